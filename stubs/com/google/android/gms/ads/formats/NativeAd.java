// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service that has no ad to give.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Native-ad parts that every format shares. */
public abstract class NativeAd {

    /** An image asset. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
