// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service that has no ad to give.
package com.google.android.gms.ads.formats;

/** A loaded native ad and its assets; since no ad loads, no instance is ever handed out. */
public abstract class UnifiedNativeAd {

    /** Called with a loaded native ad. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract NativeAd.Image getIcon();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract String getPrice();

    public abstract void destroy();

    public abstract Object getMediaContent();
}
