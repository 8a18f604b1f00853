// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service that has no ad to give.
package com.google.android.gms.ads.formats;

/** Native-ad options, built by c.a_2. */
public class c {

    public static class a_2 {
        public c a() {
            return new c();
        }
    }
}
