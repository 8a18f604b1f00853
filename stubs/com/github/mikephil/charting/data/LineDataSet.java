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
        a(values);
    }

    /** Replaces the entries and recomputes their range. */
    public void a(List<Entry> entries) {
        values = entries == null ? new ArrayList<Entry>() : entries;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (Entry entry : values) {
            yMin = Math.min(yMin, entry.b());
            yMax = Math.max(yMax, entry.b());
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
    public void c(int color) {
        this.color = color;
    }

    /** Sets the circle colours. */
    public void b(List<Integer> colors) {
        circleColors = colors;
    }

    /** Sets the circle radius. */
    public void c(float radius) {
        circleRadius = radius;
    }

    /** Sets the line width. */
    public void d(float width) {
        lineWidth = width;
    }

    /** Sets the value text size. */
    public void a(float size) {
        valueTextSize = size;
    }

    /** Draws the values or not. */
    public void a(boolean enabled) {
        drawValues = enabled;
    }

    /** Draws the circles or not. */
    public void b(boolean enabled) {
        drawCircles = enabled;
    }

    /** Draws the circle holes or not. */
    public void c(boolean enabled) {
        drawCircleHole = enabled;
    }

    /** Draws the highlight lines or not. */
    public void d(boolean enabled) {
        drawHighlightIndicators = enabled;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }
}
