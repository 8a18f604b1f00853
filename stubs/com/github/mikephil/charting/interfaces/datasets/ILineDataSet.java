// Stand-in for the MPAndroidChart library, which no registry here serves: a renderer that keeps what it is given.
package com.github.mikephil.charting.interfaces.datasets;

/** A set of entries drawn as one line. */
public interface ILineDataSet {

    int getEntryCount();
}
