// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service that has no ad to give.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.c;
import com.google.android.gms.ads.formats.i;

/** The native-ad loader: a request loads nothing, so no loaded-ad callback is ever called. */
public class d_2 {

    public void a(e_2 request) {
    }

    /** Builds the loader from a unit id, a loaded-ad listener, options and an ad listener. */
    public static class a_2 {

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(i.a_2 onLoaded) {
            return this;
        }

        public a_2 a(c options) {
            return this;
        }

        public a_2 a(c_2 listener) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
