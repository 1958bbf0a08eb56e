/*
 * Stand-in for williamchart's ChartSet (com.db.chart.model; the williamchart version the code was
 * written against is not served here): the entries of one data set, in order. Called members only
 * (LineChartView, ChartView, EqualizerFragment).
 */
package com.db.chart.model;

import java.util.ArrayList;

public abstract class ChartSet {

    private final ArrayList<ChartEntry> entries = new ArrayList<>();

    void addEntry(ChartEntry entry) {
        entries.add(entry);
    }

    public ChartEntry getEntry(int index) {
        return entries.get(index);
    }

    public int size() {
        return entries.size();
    }

    /** New values for the entries, one per entry in order; the view shows them on its next update. */
    public void updateValues(float[] values) {
        if (values.length != entries.size()) {
            throw new IllegalArgumentException("expected " + entries.size() + " values, got " + values.length);
        }
        for (int i = 0; i < values.length; i++) {
            entries.get(i).setValue(values[i]);
        }
    }

    public float getAlpha() {
        return 1f;
    }

    public boolean isVisible() {
        return true;
    }
}
