// Stand-in for the MPAndroidChart library, which no registry here serves: a renderer that keeps what it is given.
package com.github.mikephil.charting.data;

/** A candle point; its high is the value a marker shows. */
public class CandleEntry extends Entry {
    /**
     * The library sets y to the shadow midpoint, not the high.
     */
    public CandleEntry(float x, float high) {
        super(x, high, null);
    }

    /** The high value, kept as the entry's y. */
    public float getHigh() {
        return getY();
    }
}
