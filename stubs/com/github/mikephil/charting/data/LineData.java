// Stand-in for the MPAndroidChart library, which no registry here serves: a renderer that keeps what it is given.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** The data sets a line chart shows. */
public class LineData {
    private final List<ILineDataSet> dataSets;
    private float valueTextSize;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    /** The number of data sets. */
    public int getDataSetCount() {
        return dataSets.size();
    }

    /** The data set at an index. */
    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Sets the value text size of every data set. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
        // Casts every set to LineDataSet, which the library does not, so other ILineDataSet types
        // fail.
        for (ILineDataSet set : dataSets) {
            ((LineDataSet) set).setValueTextSize(size);
        }
    }

    /** Recomputes each data set's range after its entries changed. */
    public void notifyDataChanged() {
        for (ILineDataSet set : dataSets) {
            LineDataSet lineDataSet = (LineDataSet) set;
            lineDataSet.setValues(lineDataSet.getValues());
        }
    }
}
