// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service that has no ad to give.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** The native-ad loader: a request loads nothing, so no loaded-ad callback is ever called. */
public class AdLoader {

    public void loadAd(AdRequest request) {
    }

    /** Builds the loader from a unit id, a loaded-ad listener, options and an ad listener. */
    public static class Builder {

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /**
         * Dropped, unlike in the SDK, so no load failure ever reaches it.
         */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
