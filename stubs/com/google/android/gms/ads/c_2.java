// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service that has no ad to give.
package com.google.android.gms.ads;

/** The native-ad loader's listener; a(errorCode) would report a failed load. */
public abstract class c_2 {

    public void a(int errorCode) {
    }
}
