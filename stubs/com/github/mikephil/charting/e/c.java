// Stand-in for the MPAndroidChart library, which no registry here serves: a renderer that keeps what it is given.
package com.github.mikephil.charting.e;

/** The highlighted point of a tap. */
public class c {
    private final float x;
    private final float y;

    public c(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
