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
import com.db.williamchart.R;

import java.util.ArrayList;

/**
 * Paints exist only between attach and detach, so drawing relies on the view being attached.
 */
public class LineChartView extends ChartView {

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
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ChartAttrs, 0, 0);
        paints = new ChartPaints(typedArray);
        dotRadius = context.getResources().getDimension(R.dimen.dot_region_radius);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ChartPaints.prepare(paints);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ChartPaints.release(paints);
    }

    @Override
    public void onDrawChart(Canvas canvas, ArrayList<ChartSet> data) {
        for (ChartSet set : data) {
            // Every set passed here must be a LineSet, or the cast throws.
            LineSet lineSet = (LineSet) set;
            if (lineSet.d()) {
                ChartPaints.getLinePaint(paints).setColor(lineSet.g());
                ChartPaints.getLinePaint(paints).setStrokeWidth(lineSet.r());
                applyShadow(ChartPaints.getLinePaint(paints),lineSet.a(),lineSet.o(),lineSet.p(),lineSet.q(),lineSet.n());
                // The line paint is shared by all sets, so the path effect is set or cleared for
                // each one; otherwise one set's dash would carry over to the next.
                if (lineSet.v()) {
                    ChartPaints.getLinePaint(paints).setPathEffect(new
                            DashPathEffect(lineSet.h(), lineSet.i()));
                } else {
                    ChartPaints.getLinePaint(paints).setPathEffect(null);
                }

                Path trajectory = !lineSet.w() ? buildLinePath(lineSet)
                        : buildSmoothPath(lineSet);
                if (lineSet.s() || lineSet.t()) {
                    // fillArea appends segments and closes the path, so it gets a copy and the
                    // stroke follows the bare line; the fill is drawn first so the line sits on
                    // top.
                    Path fillPath = new Path(trajectory);
                    fillArea(fillPath, lineSet);
                    canvas.drawPath(fillPath, ChartPaints.getAreaPaint(paints));
                }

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
            // Every set takes its entry count from the first set, so each set and its regions row
            // must hold at least that many entries.
            nEntries = data.get(0).e();
            for (j = 0; j < nEntries; j++) {
                cX = data.get(i).a(j).h();
                cY = data.get(i).a(j).i();
                entryRegion = regions.get(i).get(j);
                // Square of side 2 * dotRadius around the point; the int casts truncate, e.g. cX
                // 100.6 with radius 10 gives left 90 and right 110.
                entryRegion.set((int) (cX - dotRadius), (int) (cY - dotRadius),
                        (int) (cX + dotRadius), (int) (cY + dotRadius));
            }
        }
    }


    public final void drawDots(Canvas canvas, LineSet lineSet) {
        Point entry;

        for (int i = lineSet.f(); i < lineSet.j(); i++) {
            entry = (Point) lineSet.a(i);

            if (entry.j()) {
                ChartPaints.getDotPaint(paints).setColor(entry.a());
                // Alpha comes after the colour because setColor also replaces the alpha; a factor
                // of 0.5 gives (int) 127.5 = 127.
                ChartPaints.getDotPaint(paints).setAlpha((int) (255 * lineSet.a()));
                applyShadow(ChartPaints.getDotPaint(paints),lineSet.a(),entry.d(),entry.e(),entry.f(),entry.c());
                canvas.drawCircle(entry.h(), entry.i(), entry.l(),
                        ChartPaints.getDotPaint(paints));
                if (entry.o()) {
                    ChartPaints.getDotStrokePaint(paints).setStrokeWidth(entry.n());
                    ChartPaints.getDotStrokePaint(paints).setColor(entry.m());
                    ChartPaints.getDotStrokePaint(paints).setAlpha((int) (255 * lineSet.a()));
                    applyShadow(ChartPaints.getDotStrokePaint(paints),lineSet.a(),entry.d(),entry.e(),entry.f(),entry.c());
                    canvas.drawCircle(entry.h(), entry.i(), entry.l(),
                            ChartPaints.getDotStrokePaint(paints));
                }
                if (entry.k() != null) {
                    Bitmap bmp = Tools.a(entry.k());
                    // Centres the bitmap on the point; sizes halve as ints, so a 25-pixel width
                    // offsets by 12.
                    canvas.drawBitmap(bmp, entry.h() - bmp.getWidth() / 2
                            , entry.i() - bmp.getHeight() / 2, ChartPaints.getDotPaint(paints));
                }
            }
        }
    }

    public Path buildLinePath(LineSet lineSet) {
        Path path = new Path();

        // The first index starts the path and each later one adds a straight segment; an empty
        // range yields an empty path.
        for (int i = lineSet.f(); i < lineSet.j(); i++) {
            if (i == lineSet.f()) {
                path.moveTo(lineSet.a(i).h(), lineSet.a(i).i());
                continue;
            }

            path.lineTo(lineSet.a(i).h(), lineSet.a(i).i());
        }
        return path;
    }

    public Path buildSmoothPath(LineSet lineSet) {
        Path path = new Path();
        float px, py, cx, cy;

        // Reads the first index before the loop, so the range needs at least one entry.
        path.moveTo(lineSet.a(lineSet.f()).h(), lineSet.a(lineSet.f()).i());

        // Neighbours beyond the entries clamp to the ends: with x at 0, 10, 20 the first segment
        // gets cx = 0 + (10 - 0) * 0.15 = 1.5 and px = 10 - (20 - 0) * 0.15 = 7.
        for (int i = lineSet.f(); i < (lineSet.j() - 1); i++) {
            // Control points follow the direction between the neighbouring entries
            cx = lineSet.a(i).h() + (lineSet.a(i + 1).h() - lineSet.a(clampIndex(lineSet.e(), i - 1)).h()) * 0.15f;
            cy = lineSet.a(i).i() + (lineSet.a(i + 1).i() - lineSet.a(clampIndex(lineSet.e(), i - 1)).i()) * 0.15f;

            px = lineSet.a(i + 1).h() - (lineSet.a(clampIndex(lineSet.e(), i + 2)).h() - lineSet.a(i).h()) * 0.15f;
            py = lineSet.a(i + 1).i() - (lineSet.a(clampIndex(lineSet.e(), i + 2)).i() - lineSet.a(i).i()) * 0.15f;

            path.cubicTo(cx, cy, px, py, lineSet.a(i + 1).h(), lineSet.a(i + 1).i());
        }

        return path;
    }


    public final Path fillArea(Path path, LineSet lineSet) {
        ChartPaints.getAreaPaint(paints).setAlpha((int) (255 * lineSet.a()));
        if (lineSet.s()) ChartPaints.getAreaPaint(paints).setColor(lineSet.k());

        if (lineSet.t()) {
            final Shader shader = new LinearGradient(
                    super.getInnerChartLeft(), super.getInnerChartTop(),
                    super.getInnerChartLeft(), super.getInnerChartBottom(),
                    lineSet.l(), lineSet.m(), Shader.TileMode.MIRROR);

            ChartPaints.getAreaPaint(paints).setShader(shader);
        }

        // Drops from the last entry to the inner chart bottom and runs back under the first,
        // closing the fill region.
        path.lineTo(lineSet.a(lineSet.j() - 1).h(), super.getInnerChartBottom());
        path.lineTo(lineSet.a(lineSet.f()).h(), super.getInnerChartBottom());
        path.close();

        return path;
    }


    /**
     * Clamps index into 0..max - 1, e.g. with max 5, 7 gives 4 and -1 gives 0.
     */
    public static int clampIndex(int max, int index) {
        int last = max - 1;
        return index > last ? last : index < 0 ? 0 : index;
    }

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
