/*
 * Stand-in for williamchart's Point (com.db.chart.model; the williamchart version the code was
 * written against is not served here): an entry of a line set. Its dot is hidden unless styled,
 * and no caller styles dots, so the line is drawn without them. Called members only
 * (LineChartView.drawDots, LineSet.addPoint).
 */
package com.db.chart.model;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.db.chart.util.Tools;

public class Point extends ChartEntry {

    public Point(String label, float value) {
        super(label, value);
        visible = false;
    }

    public float getRadius() {
        return Tools.fromDpToPx(3f);
    }

    public boolean hasStroke() {
        return false;
    }

    public float getStrokeThickness() {
        return 0f;
    }

    public int getStrokeColor() {
        return Color.BLACK;
    }

    public Drawable getDrawable() {
        return null;
    }
}
