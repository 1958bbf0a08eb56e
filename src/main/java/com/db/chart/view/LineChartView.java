/*
 * Draws line charts on top of ChartView. For each visible LineSet it styles a shared line paint
 * and builds a straight or smoothed path through the entries from begin to end. It optionally
 * fills the area under the path, then draws the dots. The four paints live in ChartPaints; they
 * are created when the view attaches and dropped when it detaches, so drawing expects the view to
 * be attached. Touch regions are squares of half-width dotRadius around each entry.
 */
package com.db.chart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.db.chart.model.ChartSet;
import com.db.chart.model.LineSet;
import com.db.chart.model.Point;
import com.db.chart.util.Tools;
import chart.attrs.R;

import java.util.ArrayList;

public class LineChartView extends ChartView {

    /**
     * Half the side of each entry's touch square, read from a dimension resource in both
     * constructors.
     */
    public float dotRadius;

    public final ChartPaints paints;

    public LineChartView(Context context) {
        super(context);
        super.setOrientation(Orientation.VERTICAL);
        paints = new ChartPaints();
        dotRadius = context.getResources().getDimension(R.dimen.dot_region_radius);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOrientation(Orientation.VERTICAL);
        // The typed array is recycled right after ChartPaints is constructed with it, so it must
        // not be kept beyond that call.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, chart.attrs.ChartAttrIds.ChartAttrs, 0, 0);
        paints = new ChartPaints(typedArray);
        typedArray.recycle();
        dotRadius = context.getResources().getDimension(R.dimen.dot_region_radius);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The paints exist only from here until detach, and onDrawChart expects them to be
        // present.
        ChartPaints.prepare(paints);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ChartPaints.release(paints);
    }

    @Override
    public void onDrawChart(Canvas canvas, ArrayList<ChartSet> data) {
        // Every set is cast to LineSet, so data must hold only LineSet instances.
        for (ChartSet set : data) {
            LineSet lineSet = (LineSet) set;
            if (lineSet.isVisible()) {
                ChartPaints.getLinePaint(paints).setColor(lineSet.getColor());
                ChartPaints.getLinePaint(paints).setStrokeWidth(lineSet.getThickness());
                applyShadow(ChartPaints.getLinePaint(paints),lineSet.getAlpha(),lineSet.getShadowDx(),lineSet.getShadowDy(),lineSet.getShadowRadius(),lineSet.getShadowColor());
                // The path effect is reset for solid sets because the same paint object carries
                // over from the previous set.
                if (lineSet.isDashed()) {
                    ChartPaints.getLinePaint(paints).setPathEffect(new
                            DashPathEffect(lineSet.getDashedIntervals(), lineSet.getDashedPhase()));
                } else {
                    ChartPaints.getLinePaint(paints).setPathEffect(null);
                }

                Path trajectory = !lineSet.isSmooth() ? buildLinePath(lineSet)
                        : buildSmoothPath(lineSet);
                if (lineSet.hasFill() || lineSet.hasGradientFill()) {
                    // The fill closes a copy of the path. The trajectory stays open, so the stroke
                    // below is not drawn along the bottom edge.
                    Path fillPath = new Path(trajectory);
                    fillArea(fillPath, lineSet);
                    canvas.drawPath(fillPath, ChartPaints.getAreaPaint(paints));
                }

                // The line is drawn after the fill and before the dots, so the dots sit on top.
                canvas.drawPath(trajectory, ChartPaints.getLinePaint(paints));
                drawDots(canvas, lineSet);
            }
        }
    }

    @Override
    public void defineRegions(ArrayList<ArrayList<Region>> regions, ArrayList<ChartSet> data) {
        int nSets = data.size();
        int i, j, nEntries;
        Region entryRegion;
        float cX, cY;
        for (i = 0; i < nSets; i++) {
            nEntries = data.get(0).size();
            for (j = 0; j < nEntries; j++) {
                cX = data.get(i).getEntry(j).getX();
                cY = data.get(i).getEntry(j).getY();
                entryRegion = regions.get(i).get(j);
                // Each region is a square of side 2*dotRadius centred on the entry, truncated to
                // ints. For example, centre (50.7, 20) with radius 10 gives (40, 10, 60, 30).
                entryRegion.set((int) (cX - dotRadius), (int) (cY - dotRadius),
                        (int) (cX + dotRadius), (int) (cY + dotRadius));
            }
        }
    }


    public final void drawDots(Canvas canvas, LineSet lineSet) {
        Point entry;

        // Covers entries from begin up to but excluding end, and hidden entries are skipped.
        for (int i = lineSet.getBegin(); i < lineSet.getEnd(); i++) {
            entry = (Point) lineSet.getEntry(i);

            if (entry.isVisible()) {
                ChartPaints.getDotPaint(paints).setColor(entry.getColor());
                // Alpha is set after setColor because setColor replaces the whole ARGB value. A
                // set alpha of 0.5 gives (int) 127.5 = 127.
                ChartPaints.getDotPaint(paints).setAlpha((int) (255 * lineSet.getAlpha()));
                applyShadow(ChartPaints.getDotPaint(paints),lineSet.getAlpha(),entry.getShadowDx(),entry.getShadowDy(),entry.getShadowRadius(),entry.getShadowColor());
                canvas.drawCircle(entry.getX(), entry.getY(), entry.getRadius(),
                        ChartPaints.getDotPaint(paints));
                if (entry.hasStroke()) {
                    ChartPaints.getDotStrokePaint(paints).setStrokeWidth(entry.getStrokeThickness());
                    ChartPaints.getDotStrokePaint(paints).setColor(entry.getStrokeColor());
                    ChartPaints.getDotStrokePaint(paints).setAlpha((int) (255 * lineSet.getAlpha()));
                    applyShadow(ChartPaints.getDotStrokePaint(paints),lineSet.getAlpha(),entry.getShadowDx(),entry.getShadowDy(),entry.getShadowRadius(),entry.getShadowColor());
                    canvas.drawCircle(entry.getX(), entry.getY(), entry.getRadius(),
                            ChartPaints.getDotStrokePaint(paints));
                }
                if (entry.getDrawable() != null) {
                    Bitmap bmp = Tools.drawableToBitmap(entry.getDrawable());
                    // Centres the bitmap on the entry by subtracting half its integer width and
                    // height.
                    canvas.drawBitmap(bmp, entry.getX() - bmp.getWidth() / 2
                            , entry.getY() - bmp.getHeight() / 2, ChartPaints.getDotPaint(paints));
                }
            }
        }
    }

    /**
     * The first entry in range starts the path and each later entry adds a straight segment; an
     * empty range yields an empty path.
     */
    public Path buildLinePath(LineSet lineSet) {
        Path path = new Path();

        for (int i = lineSet.getBegin(); i < lineSet.getEnd(); i++) {
            if (i == lineSet.getBegin()) {
                path.moveTo(lineSet.getEntry(i).getX(), lineSet.getEntry(i).getY());
                continue;
            }

            path.lineTo(lineSet.getEntry(i).getX(), lineSet.getEntry(i).getY());
        }
        return path;
    }

    public Path buildSmoothPath(LineSet lineSet) {
        Path path = new Path();
        float px, py, cx, cy;

        path.moveTo(lineSet.getEntry(lineSet.getBegin()).getX(), lineSet.getEntry(lineSet.getBegin()).getY());

        // Each cubic segment runs from entry i to entry i+1. Neighbour indices are clamped, so the
        // first and last segments use the endpoint itself as the missing neighbour. With x values
        // 0, 10, 20, the first segment gets cx = 0 + (10 - 0) * 0.15 = 1.5 and px = 10 - (20 - 0)
        // * 0.15 = 7.
        for (int i = lineSet.getBegin(); i < (lineSet.getEnd() - 1); i++) {
            // Control points follow the direction between the neighbouring entries
            cx = lineSet.getEntry(i).getX() + (lineSet.getEntry(i + 1).getX() - lineSet.getEntry(clampIndex(lineSet.size(), i - 1)).getX()) * 0.15f;
            cy = lineSet.getEntry(i).getY() + (lineSet.getEntry(i + 1).getY() - lineSet.getEntry(clampIndex(lineSet.size(), i - 1)).getY()) * 0.15f;

            px = lineSet.getEntry(i + 1).getX() - (lineSet.getEntry(clampIndex(lineSet.size(), i + 2)).getX() - lineSet.getEntry(i).getX()) * 0.15f;
            py = lineSet.getEntry(i + 1).getY() - (lineSet.getEntry(clampIndex(lineSet.size(), i + 2)).getY() - lineSet.getEntry(i).getY()) * 0.15f;

            path.cubicTo(cx, cy, px, py, lineSet.getEntry(i + 1).getX(), lineSet.getEntry(i + 1).getY());
        }

        return path;
    }


    public final Path fillArea(Path path, LineSet lineSet) {
        // A solid colour is set only when hasFill is true; otherwise the paint keeps its previous
        // colour. When a gradient shader is set, it paints over that colour while the alpha still
        // applies.
        if (lineSet.hasFill()) ChartPaints.getAreaPaint(paints).setColor(lineSet.getFillColor());
        ChartPaints.getAreaPaint(paints).setAlpha((int) (255 * lineSet.getAlpha()));

        if (lineSet.hasGradientFill()) {
            // The gradient runs vertically from the inner chart top to its bottom, mirrored
            // outside that span.
            final Shader shader = new LinearGradient(
                    super.getInnerChartLeft(), super.getInnerChartTop(),
                    super.getInnerChartLeft(), super.getInnerChartBottom(),
                    lineSet.getGradientColors(), lineSet.getGradientPositions(), Shader.TileMode.MIRROR);

            ChartPaints.getAreaPaint(paints).setShader(shader);
        } else {
            ChartPaints.getAreaPaint(paints).setShader(null);
        }

        // Drops from the last entry to the inner bottom, runs back under the first entry and
        // closes, so the area between the line and the chart bottom is filled.
        path.lineTo(lineSet.getEntry(lineSet.getEnd() - 1).getX(), super.getInnerChartBottom());
        path.lineTo(lineSet.getEntry(lineSet.getBegin()).getX(), super.getInnerChartBottom());
        path.close();

        return path;
    }


    /**
     * Clamps index into 0..max-1; with max 5, an index of -1 gives 0 and 6 gives 4.
     */
    public static int clampIndex(int max, int index) {
        int last = max - 1;
        return index > last ? last : index < 0 ? 0 : index;
    }

    /**
     * Holds the four paints shared by all drawing calls; the static accessors read the fields of
     * the instance passed in.
     */
    public static class ChartPaints {

        public Paint linePaint;
        public Paint areaPaint;

        public Paint dotPaint;
        public Paint dotStrokePaint;

        public ChartPaints(TypedArray typedArray) {
        }

        public static void prepare(ChartPaints paints) {
            paints.init();
        }

        public static void release(ChartPaints paints) {
            paints.clear();
        }
        public ChartPaints() {
        }

        public static Paint getLinePaint(ChartPaints paints) {
            return paints.linePaint;
        }

        public static Paint getAreaPaint(ChartPaints paints) {
            return paints.areaPaint;
        }

        public static Paint getDotPaint(ChartPaints paints) {
            return paints.dotPaint;
        }

        public static Paint getDotStrokePaint(ChartPaints paints) {
            return paints.dotStrokePaint;
        }

        public final void clear() {
            linePaint = null;
            areaPaint = null;
            dotPaint = null;
        }

        /**
         * Creates fresh paints on every attach. Line and dot-stroke paints outline, the area paint
         * fills, and the dot paint both fills and outlines; all except the area paint are
         * antialiased.
         */
        public final void init() {
            dotPaint = new Paint();
            dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            dotPaint.setAntiAlias(true);

            dotStrokePaint = new Paint();
            dotStrokePaint.setStyle(Paint.Style.STROKE);
            dotStrokePaint.setAntiAlias(true);

            linePaint = new Paint();
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setAntiAlias(true);

            areaPaint = new Paint();
            areaPaint.setStyle(Paint.Style.FILL);
        }
    }
}
