// Stand-in for the MPAndroidChart library, which no registry here serves: a renderer that keeps what it is given.
package com.github.mikephil.charting.j;

/** A point, such as a marker's offset. */
public class d {
    public float x;
    public float y;

    public d(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
