/*
 * Stand-in for williamchart's ChartEntry (com.db.chart.model; the williamchart version the code was
 * written against is not served here): one labelled value of a chart set and the screen position
 * the chart view gives it. Called members only (LineChartView, ChartView).
 */
package com.db.chart.model;

import android.graphics.Color;

public abstract class ChartEntry {

    private final String label;
    private float value;
    private float x;
    private float y;
    boolean visible = true;

    ChartEntry(String label, float value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /** Screen position, set by the chart view when it lays the entries out. */
    public void setCoordinates(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getColor() {
        return Color.BLACK;
    }

    // No caller gives an entry a shadow: radius 0 draws none.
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
