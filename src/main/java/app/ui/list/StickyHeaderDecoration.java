/*
 * Draws section headers for a grouped RecyclerView and keeps the current group's header pinned at
 * the top. The subclass's getHeaderName(position) defines the groups: a row starts a group when
 * its name differs from the previous row's, and getItemOffsets opens a header-high gap above it.
 * onDrawOver paints each visible group header into that gap and records it in headerPositions for
 * tap hit-testing. It then paints the pinned header for the first visible row, pushed up as the
 * next header arrives. Headers are text on a rectangle, or bitmaps of HeaderViewProvider views
 * cached by position.
 */
package app.ui.list;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 悬浮头部
 */
public abstract class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Serves as both the gap above each group and the height of every drawn header; the first
     * offset pass replaces it with the provider view's measured height.
     */
    public int headerHeight = ScreenUtil.dpToPx(36.0F);
    public int headerPaddingLeft = ScreenUtil.dpToPx(24.0F);
    public int headerTextSize = ScreenUtil.dpToPx(18.0F);
    public int headerTextColor = Color.parseColor("#8fffffff");
    public int backgroundColor = Color.TRANSPARENT;
    public boolean headerMeasured = false;
    public Paint textPaint;
    public Paint backgroundPaint;
    public final float textBaseline;

    /**
     * Maps the adapter position of each group start among the children laid out in the last frame
     * to the y of its bottom edge; rebuilt on every onDrawOver and read by the tap handler.
     */
    public SparseIntArray headerPositions = new SparseIntArray();
    public RecyclerView recyclerView;
    public GestureDetector gestureDetector;
    public OnHeaderClickListener clickListener;
    public OnHeaderChangeListener changeListener;
    public String currentHeader;

    /**
     * 标题栏View Provider
     */
    public HeaderViewProvider headerViewProvider;
    /**
     * Provider header views keyed by adapter position; once built and laid out, a view's drawing
     * cache is reused on later frames instead of creating the view again.
     */
    public Map<Integer, View> headerViewCache = new HashMap<>();

    public StickyHeaderDecoration() {
        new HashMap<>();
        // Text size and color are read only here, so changing headerTextSize or headerTextColor
        // after construction does not affect textPaint.
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(headerTextColor);
        textPaint.setTextSize(headerTextSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        // 计算文字相对于标题栏垂直中心的基线偏移
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float ascent = -fontMetrics.ascent;
        float descent = fontMetrics.descent;
        // Example: ascent 16 and descent 4 give (16 + 4) / 2 - 4 = 6; drawing at centerY + 6 puts
        // the glyph top at centerY - 10 and its bottom at centerY + 10.
        textBaseline = (ascent + descent) / 2.0F - descent;
    }

    /**
     * 获取标题栏字段
     *
     * @param position position
     * @return header name
     */
    public abstract String getHeaderName(int position);

    public void setOnHeaderChangeListener(OnHeaderChangeListener listener) {
        changeListener = listener;
    }

    /**
     * 为每组的第一项在顶部留出标题栏的高度
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (recyclerView == null) {
            recyclerView = parent;
        }
        // 第一次调用时还是默认 headerHeight，所以此处获取一下实际 headerHeight
        if (headerViewProvider != null && !headerMeasured) {
            // Only the header for position 0 is measured, and its height is used for every group,
            // so all provider views should share one height.
            View headerView = headerViewProvider.createHeaderView(0);
            headerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            headerHeight = headerView.getMeasuredHeight();
            headerMeasured = true;
        }
        int pos = parent.getChildAdapterPosition(view);
        String curName = getHeaderName(pos);
        if (curName == null) {
            return;
        }
        // Position 0 gets no gap, since its header is only the pinned one drawn over the list top.
        // Names A, A, B give a gap above position 2 only.
        if (pos > 0) {
            String preName = getHeaderName(pos - 1);
            // A null name on the previous row counts as different, so a named row after an
            // ungrouped row starts a group.
            if (!curName.equals(preName)) {
                outRect.top = headerHeight;
            }
        }
    }

    /**
     * 绘制各组的标题栏以及顶部悬浮的标题栏
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (recyclerView == null) {
            recyclerView = parent;
        }
        // Set up once, on the first draw; setOnTouchListener replaces any touch listener the
        // RecyclerView already had.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(parent.getContext(), gestureListener);
            parent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return gestureDetector.onTouchEvent(motionEvent);
                }
            });
        }
        headerPositions.clear();
        int itemCount = parent.getChildCount();
        int left = parent.getLeft() + parent.getPaddingLeft();
        int right = parent.getRight() - parent.getPaddingRight();
        // Comes from the first child (i == 0), which decides the pinned header; it stays null with
        // no children, and then nothing is pinned.
        String firstHeaderTitle = null;
        int firstHeaderPos = 0;
        // 用于显示当前的标题栏，这里需要调整 y 坐标，使标题栏不停的向上顶出屏幕
        int translateY = 0;
        for (int i = 0; i < itemCount; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            String curName = getHeaderName(pos);
            if (i == 0) {
                firstHeaderTitle = curName;
                firstHeaderPos = pos;
            }
            if (curName == null) {
                continue;
            }
            int top = view.getTop();
            // 兼容 ClipToPadding 为 False 的情况
            if (!parent.getClipToPadding()) {
                top += parent.getPaddingTop();
            }
            if (pos > 0) {
                String preName = getHeaderName(pos - 1);
                if (!curName.equals(preName)) {
                    // 标题栏上方有足够空间时才绘制
                    if (headerHeight < top) {
                        if (headerViewProvider != null) {
                            // 通过 HeaderViewProvider 创建的标题栏
                            // 取出标题缓存
                            View headerView = headerViewCache.get(pos);
                            if (headerView == null) {
                                // 无缓存，需要通过Provider创建
                                headerView = headerViewProvider.createHeaderView(pos);
                                // measure and layout header view
                                headerView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                                headerView.setDrawingCacheEnabled(true);
                                // Laid out as wide as right and as tall as headerHeight, then
                                // drawn from its drawing cache without being attached to the
                                // RecyclerView.
                                headerView.layout(0, 0, right, headerHeight);
                                // 加入缓存
                                headerViewCache.put(pos, headerView);
                                // 绘制缓存bitmap
                                c.drawBitmap(headerView.getDrawingCache(), left, top - headerHeight, null);
                            } else {
                                // 绘制缓存bitmap
                                c.drawBitmap(headerViewCache.get(pos).getDrawingCache(), left, top - headerHeight, null);
                            }
                        } else {
                            c.drawRect(left, top - headerHeight, right, top, backgroundPaint);
                            c.drawText(curName, left + headerPaddingLeft, top - headerHeight / 2 + textBaseline, textPaint);
                        }
                    }
                    // The next group's header is within one header height of the top, so
                    // translateY pulls the pinned header up by the overlap. With headerHeight 100
                    // and top 150, translateY is -50: the pinned header spans -50..50 and meets
                    // the incoming one at 50..150.
                    if (headerHeight < top && top <= headerHeight * 2) {
                        translateY = top - headerHeight * 2;
                    }
                    // Recorded even when the header was not drawn because it sat too close to the
                    // top.
                    headerPositions.put(pos, top);
                }
            }
        }
        if (firstHeaderTitle == null) {
            return;
        }
        // TextUtils.equals copes with the initial null currentHeader, so the first frame with a
        // named row always reports it.
        if (!TextUtils.equals(currentHeader, firstHeaderTitle)) {
            currentHeader = firstHeaderTitle;
            if (changeListener != null) {
                changeListener.onHeaderChanged(currentHeader);
            }
        }

        // draw an header text at the view top
        c.save();
        c.translate(0, translateY);
        if (headerViewProvider != null) {
            // 通过 HeaderViewProvider 创建的标题栏
            // 取出标题缓存
            View headerView = headerViewCache.get(firstHeaderPos);
            if (headerView == null) {
                // 无缓存，需要通过Provider创建
                headerView = headerViewProvider.createHeaderView(firstHeaderPos);
                // measure and layout header view
                headerView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                headerView.setDrawingCacheEnabled(true);
                headerView.layout(0, 0, right, headerHeight);
                // 加入缓存
                headerViewCache.put(firstHeaderPos, headerView);
                // 绘制缓存bitmap
                c.drawBitmap(headerView.getDrawingCache(), left, 0, null);
            } else {
                // 绘制缓存bitmap
                c.drawBitmap(headerViewCache.get(firstHeaderPos).getDrawingCache(), left, 0, null);
            }
        } else {
            c.drawRect(left, 0, right, headerHeight, backgroundPaint);
            c.drawText(firstHeaderTitle, left + headerPaddingLeft, headerHeight / 2 + textBaseline, textPaint);
        }
        // Restoring undoes the translate, so drawing after this decoration is not shifted.
        c.restore();
    }


    public GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Finds a recorded header whose band from bottom - headerHeight to bottom holds the
            // tap y. Bottom 400 with headerHeight 100 catches y 300 to 400. The first match
            // consumes the tap even without a click listener.
            for (int i = 0; i < headerPositions.size(); i++) {
                int key = headerPositions.keyAt(i);
                int v = headerPositions.valueAt(i);
                if (v - headerHeight <= e.getY() && e.getY() <= v) {
                    if (clickListener != null) {
                        clickListener.onHeaderClick(key);
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    public interface OnHeaderClickListener {
        void onHeaderClick(int index);
    }

    public interface OnHeaderChangeListener {
        void onHeaderChanged(String currentHeader);
    }

    /**
     * Builds the header view for the group starting at an adapter position; called when that
     * position has no cached view, and once for position 0 to measure height.
     */
    public interface HeaderViewProvider {
        View createHeaderView(int position);
    }

}
