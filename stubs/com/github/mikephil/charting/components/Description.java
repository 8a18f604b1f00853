// Stand-in for the MPAndroidChart library, which no registry here serves: a renderer that keeps what it is given.
package com.github.mikephil.charting.components;

/** The chart's description text. */
public class Description extends ComponentBase {
}
