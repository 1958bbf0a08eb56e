/*
 * Stand-in for williamchart's ChartView (com.db.chart.view; the williamchart version the code was
 * written against is not served here): the base view of the in-tree LineChartView. It lays out the
 * inner chart area (room for the labels, spacing at the borders), places every entry of the sets
 * on screen from the value range, draws the axes and labels, and asks the subclass to define the
 * entries' touch regions and draw its sets. Called members only (LineChartView, EqualizerFragment);
 * attributes come from the project's chart_* attrs (chart.attrs).
 */
package com.db.chart.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.db.chart.model.ChartEntry;
import com.db.chart.model.ChartSet;
import com.db.chart.renderer.AxisRenderer.LabelPosition;

import java.text.DecimalFormat;
import java.util.ArrayList;

import chart.attrs.ChartAttrIds;
import chart.attrs.ChartDimens;

public abstract class ChartView extends View {

    /** Values run along the vertical axis, labels along the horizontal one. */
    public enum Orientation {
        VERTICAL
    }

    /** Number of value labels on the vertical axis, both ends included. */
    private static final int Y_LABELS = 5;

    private final ArrayList<ChartSet> data = new ArrayList<>();
    private final ArrayList<ArrayList<Region>> regions = new ArrayList<>();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat labelFormat = new DecimalFormat("#.#");

    private Orientation orientation = Orientation.VERTICAL;
    private boolean hasXAxis;
    private boolean hasYAxis;
    private LabelPosition xLabels = LabelPosition.OUTSIDE;
    private LabelPosition yLabels = LabelPosition.OUTSIDE;
    private float axisLabelsSpacing;
    private float topSpacing;
    private float borderSpacing;
    private boolean hasBorderValues;
    private float minValue;
    private float maxValue;
    private boolean shown;

    private float innerChartLeft;
    private float innerChartTop;
    private float innerChartRight;
    private float innerChartBottom;

    public ChartView(Context context) {
        super(context);
        init(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        Resources res = context.getResources();
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ChartAttrIds.ChartAttrs, 0, 0);
        try {
            hasXAxis = hasYAxis = a.getBoolean(ChartAttrIds.ChartAttrs_chart_axis, true);
            axisPaint.setColor(a.getColor(ChartAttrIds.ChartAttrs_chart_axisColor, Color.BLACK));
            axisPaint.setStrokeWidth(a.getDimension(ChartAttrIds.ChartAttrs_chart_axisThickness,
                    res.getDimension(ChartDimens.axis_thickness)));
            labelPaint.setColor(a.getColor(ChartAttrIds.ChartAttrs_chart_labelColor, Color.BLACK));
            labelPaint.setTextSize(a.getDimension(ChartAttrIds.ChartAttrs_chart_fontSize,
                    res.getDimension(ChartDimens.font_size)));
            axisLabelsSpacing = a.getDimension(ChartAttrIds.ChartAttrs_chart_axisLabelsSpacing,
                    res.getDimension(ChartDimens.axis_labels_spacing));
            topSpacing = a.getDimension(ChartAttrIds.ChartAttrs_chart_axisTopSpacing,
                    res.getDimension(ChartDimens.axis_top_spacing));
            borderSpacing = a.getDimension(ChartAttrIds.ChartAttrs_chart_axisBorderSpacing,
                    res.getDimension(ChartDimens.axis_border_spacing));
        } finally {
            a.recycle();
        }
    }

    void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setXAxis(boolean hasAxis) {
        hasXAxis = hasAxis;
    }

    public void setYAxis(boolean hasAxis) {
        hasYAxis = hasAxis;
    }

    public void setXLabels(LabelPosition position) {
        xLabels = position;
    }

    public void setYLabels(LabelPosition position) {
        yLabels = position;
    }

    public void setFontSize(int size) {
        labelPaint.setTextSize(size);
    }

    public void setLabelsColor(int color) {
        labelPaint.setColor(color);
    }

    /** Space between the left/right borders of the inner chart area and the first/last entry. */
    public void setBorderSpacing(int spacing) {
        borderSpacing = spacing;
    }

    /** Fixes the value range of the vertical axis instead of taking it from the data. */
    public void setAxisBorderValues(float minValue, float maxValue) {
        if (minValue >= maxValue) {
            throw new IllegalArgumentException("minimum " + minValue + " must be below maximum " + maxValue);
        }
        this.minValue = minValue;
        this.maxValue = maxValue;
        hasBorderValues = true;
    }

    public void addData(ChartSet set) {
        data.add(set);
    }

    /** Shows the added sets from the next draw on. */
    public void show() {
        shown = true;
        invalidate();
    }

    /** Redraws after the sets' values changed. */
    public void notifyDataUpdate() {
        invalidate();
    }

    public float getInnerChartLeft() {
        return innerChartLeft;
    }

    public float getInnerChartTop() {
        return innerChartTop;
    }

    public float getInnerChartBottom() {
        return innerChartBottom;
    }

    /** Touch regions of the entries, one list per set, one region per entry. */
    abstract void defineRegions(ArrayList<ArrayList<Region>> regions, ArrayList<ChartSet> data);

    protected abstract void onDrawChart(Canvas canvas, ArrayList<ChartSet> data);

    /**
     * Gives the paint the shadow (none when radius is 0), faded by the set's alpha.
     */
    protected void applyShadow(Paint paint, float alpha, float dx, float dy, float radius, int color) {
        if (radius <= 0) {
            paint.clearShadowLayer();
            return;
        }
        int shadow = Color.argb((int) (Color.alpha(color) * alpha), Color.red(color),
                Color.green(color), Color.blue(color));
        paint.setShadowLayer(radius, dx, dy, shadow);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!shown || data.isEmpty() || data.get(0).size() == 0) {
            return;
        }
        float[] range = valueRange();
        layoutChart(range);
        placeEntries(range);
        matchRegions();
        defineRegions(regions, data);
        drawAxes(canvas, range);
        onDrawChart(canvas, data);
    }

    /** One region per entry of each set, kept in step with the sets. */
    private void matchRegions() {
        for (int i = 0; i < data.size(); i++) {
            if (regions.size() == i) {
                regions.add(new ArrayList<Region>());
            }
            ArrayList<Region> setRegions = regions.get(i);
            while (setRegions.size() < data.get(i).size()) {
                setRegions.add(new Region());
            }
        }
    }

    /** The fixed border values, or the data's lowest and highest value. */
    private float[] valueRange() {
        if (hasBorderValues) {
            return new float[]{minValue, maxValue};
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ChartSet set : data) {
            for (int i = 0; i < set.size(); i++) {
                float value = set.getEntry(i).getValue();
                min = Math.min(min, value);
                max = Math.max(max, value);
            }
        }
        if (min == max) {
            // A flat line still needs a span: put it in the middle.
            min -= 1;
            max += 1;
        }
        return new float[]{min, max};
    }

    private String yLabel(float[] range, int i) {
        return labelFormat.format(range[0] + (range[1] - range[0]) * i / (Y_LABELS - 1));
    }

    private float labelHeight() {
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Inner chart area: the view's content area less the room the outside labels take. */
    private void layoutChart(float[] range) {
        innerChartLeft = getPaddingLeft();
        innerChartTop = getPaddingTop() + topSpacing;
        innerChartRight = getWidth() - getPaddingRight();
        innerChartBottom = getHeight() - getPaddingBottom();

        if (xLabels == LabelPosition.OUTSIDE) {
            innerChartBottom -= labelHeight() + axisLabelsSpacing;
        }
        if (yLabels == LabelPosition.OUTSIDE) {
            float widest = 0;
            for (int i = 0; i < Y_LABELS; i++) {
                widest = Math.max(widest, labelPaint.measureText(yLabel(range, i)));
            }
            innerChartLeft += widest + axisLabelsSpacing;
            // The top label is centred on the top line, so half of it sits above.
            innerChartTop = Math.max(innerChartTop, getPaddingTop() + labelHeight() / 2);
        }
        if (hasXAxis) {
            innerChartBottom -= axisPaint.getStrokeWidth() / 2;
        }
        if (hasYAxis) {
            innerChartLeft += axisPaint.getStrokeWidth() / 2;
        }
    }

    /** X spreads the entries evenly between the border spacings, Y maps the value range. */
    private void placeEntries(float[] range) {
        float left = innerChartLeft + borderSpacing;
        float right = innerChartRight - borderSpacing;
        float height = innerChartBottom - innerChartTop;
        for (ChartSet set : data) {
            int n = set.size();
            for (int i = 0; i < n; i++) {
                ChartEntry entry = set.getEntry(i);
                float x = n == 1 ? (left + right) / 2 : left + (right - left) * i / (n - 1);
                float y = innerChartBottom - (entry.getValue() - range[0]) / (range[1] - range[0]) * height;
                entry.setCoordinates(x, y);
            }
        }
    }

    private void drawAxes(Canvas canvas, float[] range) {
        if (hasXAxis) {
            canvas.drawLine(innerChartLeft, innerChartBottom, innerChartRight, innerChartBottom, axisPaint);
        }
        if (hasYAxis) {
            canvas.drawLine(innerChartLeft, innerChartTop, innerChartLeft, innerChartBottom, axisPaint);
        }
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        if (xLabels == LabelPosition.OUTSIDE) {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = innerChartBottom + axisLabelsSpacing - fm.ascent
                    + (hasXAxis ? axisPaint.getStrokeWidth() / 2 : 0);
            ChartSet first = data.get(0);
            for (int i = 0; i < first.size(); i++) {
                ChartEntry entry = first.getEntry(i);
                if (entry.getLabel() != null) {
                    canvas.drawText(entry.getLabel(), entry.getX(), baseline, labelPaint);
                }
            }
        }
        if (yLabels == LabelPosition.OUTSIDE) {
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            float x = innerChartLeft - axisLabelsSpacing - (hasYAxis ? axisPaint.getStrokeWidth() / 2 : 0);
            float height = innerChartBottom - innerChartTop;
            for (int i = 0; i < Y_LABELS; i++) {
                float y = innerChartBottom - height * i / (Y_LABELS - 1);
                canvas.drawText(yLabel(range, i), x, y - (fm.ascent + fm.descent) / 2, labelPaint);
            }
        }
    }
}
