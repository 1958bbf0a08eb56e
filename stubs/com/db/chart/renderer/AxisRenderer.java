/*
 * Stand-in for williamchart's AxisRenderer (com.db.chart.renderer; the williamchart version the
 * code was written against is not served here). Only its LabelPosition is called; ChartView lays
 * out and draws the axes itself.
 */
package com.db.chart.renderer;

public abstract class AxisRenderer {

    /** Where an axis's labels go: none, or outside the inner chart area. */
    public enum LabelPosition {
        NONE, OUTSIDE
    }
}
