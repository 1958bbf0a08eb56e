/*
 * Stand-in for williamchart's LineSet (com.db.chart.model; the williamchart version the code was
 * written against is not served here): a line of points with its colour, thickness and smoothing.
 * Called members only (LineChartView, EqualizerFragment); no caller sets a dash, fill, shadow or
 * sub-range, so those answer "none" and the whole set.
 */
package com.db.chart.model;

import android.graphics.Color;

import com.db.chart.util.Tools;

public class LineSet extends ChartSet {

    private int color = Color.BLACK;
    private float thickness = Tools.fromDpToPx(2f);
    private boolean smooth;

    public void addPoint(String label, float value) {
        addEntry(new Point(label, value));
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setThickness(float thickness) {
        this.thickness = thickness;
    }

    public float getThickness() {
        return thickness;
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public boolean isDashed() {
        return false;
    }

    public float[] getDashedIntervals() {
        return null;
    }

    public int getDashedPhase() {
        return 0;
    }

    public boolean hasFill() {
        return false;
    }

    public int getFillColor() {
        return Color.TRANSPARENT;
    }

    public boolean hasGradientFill() {
        return false;
    }

    public int[] getGradientColors() {
        return null;
    }

    public float[] getGradientPositions() {
        return null;
    }

    /** First entry drawn. */
    public int getBegin() {
        return 0;
    }

    /** One past the last entry drawn. */
    public int getEnd() {
        return size();
    }

    public float getShadowRadius() {
        return 0f;
    }

    public float getShadowDx() {
        return 0f;
    }

    public float getShadowDy() {
        return 0f;
    }

    public int getShadowColor() {
        return Color.TRANSPARENT;
    }
}
