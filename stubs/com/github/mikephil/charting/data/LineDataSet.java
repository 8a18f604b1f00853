// Stand-in for the MPAndroidChart library, which no registry here serves: a renderer that keeps what it is given.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The entries of one line and how it is drawn. */
public class LineDataSet implements ILineDataSet {
    private List<Entry> values;
    private final String label;
    private float yMin;
    private float yMax;
    private int color;
    private List<Integer> circleColors = new ArrayList<>();
    /**
     * The library's defaults are a radius of 8 and a line width of 2.5.
     */
    private float circleRadius = 4f;
    private float lineWidth = 1f;
    private float valueTextSize;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawHighlightIndicators = true;
    private Typeface valueTypeface;

    public LineDataSet(List<Entry> values, String label) {
        this.label = label;
        setValues(values);
    }

    /** Replaces the entries and recomputes their range. */
    public void setValues(List<Entry> entries) {
        values = entries == null ? new ArrayList<Entry>() : entries;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (Entry entry : values) {
            yMin = Math.min(yMin, entry.getY());
            yMax = Math.max(yMax, entry.getY());
        }
    }

    public List<Entry> getValues() {
        return values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public int getColor() {
        return color;
    }

    /** Sets the line colour. */
    public void setColor(int color) {
        this.color = color;
    }

    /** Sets the circle colours. */
    public void setCircleColors(List<Integer> colors) {
        circleColors = colors;
    }

    /** Sets the circle radius. */
    public void setCircleRadius(float radius) {
        // Kept as given; the library ignores radii below 1 and converts dp to pixels.
        circleRadius = radius;
    }

    /** Sets the line width. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /** Sets the value text size. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /** Draws the values or not. */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    /** Draws the circles or not. */
    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    /** Draws the circle holes or not. */
    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    /** Draws the highlight lines or not. */
    public void setDrawHighlightIndicators(boolean enabled) {
        drawHighlightIndicators = enabled;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }
}
