// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service that has no ad to give.
package com.google.android.gms.ads;

/** The native-ad request, built by e_2.a_2. */
public class e_2 {

    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
