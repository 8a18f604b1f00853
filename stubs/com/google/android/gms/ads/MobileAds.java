// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service that has no ad to give.
package com.google.android.gms.ads;

import android.content.Context;

/** SDK start-up; there is nothing to start. */
public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
