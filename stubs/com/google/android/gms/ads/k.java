// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service that has no ad to give.
package com.google.android.gms.ads;

import android.content.Context;

/** SDK start-up under the short name AgeCalculator calls; there is nothing to start. */
public class k {

    public static void a(Context context, String appId) {
    }
}
