// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service that has no ad to give.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view that shows a native ad's media. */
public class MediaView extends FrameLayout {
    private Object mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stored only; nothing is drawn.
     */
    public void setMediaContent(Object mediaContent) {
        this.mediaContent = mediaContent;
    }
}
