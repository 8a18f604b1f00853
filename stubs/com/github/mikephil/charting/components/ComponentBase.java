// Stand-in for the MPAndroidChart library, which no registry here serves: a renderer that keeps what it is given.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** Settings that every chart part shares. */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float textSize = 10f;
    protected int textColor;
    protected Typeface typeface;
    protected float xOffset;
    protected float yOffset;

    public boolean isEnabled() {
        return enabled;
    }

    /** Turns the part on or off. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    /** Sets the text size. */
    public void setTextSize(float size) {
        // Stored as given; MPAndroidChart clamps it to 6-24 and converts dp to pixels.
        textSize = size;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Sets the text colour. */
    public void setTextColor(int color) {
        textColor = color;
    }

    /** Sets the horizontal offset. */
    public void setXOffset(float offset) {
        xOffset = offset;
    }

    /** Sets the vertical offset. */
    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
