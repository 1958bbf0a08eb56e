/*
 * Pages a list of banners in an endless loop. It reports a huge page count and maps each position
 * back onto the list by remainder. Page holders are reused: destroyItem releases a holder and
 * queues it, and instantiateItem takes one from that queue before inflating a new one. Touching a
 * page clears autoScroll and posts a stop-timer event on the app bus; lifting or cancelling the
 * touch posts a start event and sets autoScroll again. A click opens the banner's playlist and
 * logs an analytics event chosen by the banner's index.
 */
package app.plus.banner;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.binding.BannerItemBinding;
import app.util3.AppHolder;
import app.util2.Navigator;

import app.util.analytics.AnalyticsLogger;
import app.bus.AppEventBus;

import com.selvatra.sleep.music.plus.data.BannerType;
import com.selvatra.sleep.music.plus.main.holder.BannerItemHolder;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class BannerPagerAdapter extends PagerAdapter implements View.OnTouchListener {

    /**
     * Holds holders whose pages were removed. destroyItem fills it and instantiateItem empties it.
     * Each page view's tag points back to its holder, and that tag is the only link between the
     * two.
     */
    public Queue<BannerItemHolder> holderPool;
    public List<BannerType> banners;
    /**
     * Stays false from a touch down until the matching up or cancel. isAutoScroll exposes it to
     * whoever drives the paging.
     */
    public boolean autoScroll = true;

    public BannerPagerAdapter(List<BannerType> banners) {
        this.banners = banners;
        holderPool = new ArrayDeque<>();
    }

    /**
     * Only indexes 1 and 2 change the event name. Index 0, and any index above 2, log the first
     * name, so a list of five banners logs the same event for its first, fourth and fifth entries.
     */
    public final void logBannerEvent(int index) {
        String eventName = "轮播Banner_1";
        switch (index) {
            case 1:
                eventName = "轮播Banner_2";
                break;
            case 2:
                eventName = "轮播Banner_3";
                break;
        }
        AnalyticsLogger.logEvent(AppHolder.getAppContext(), eventName);
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every branch returns false so the touch is not consumed. The view still gets the event
        // and turns ACTION_UP into a click for the listener set in instantiateItem.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                autoScroll = false;
                AppEventBus.getInstance().post("STOP_ONLINE_BANNER_TIMER");
                return false;
            case MotionEvent.ACTION_CANCEL:
            // Cancel is handled like up. When the pager takes over a gesture to swipe, the timer
            // still restarts and autoScroll comes back on.
            case MotionEvent.ACTION_UP:
                AppEventBus.getInstance().post("START_ONLINE_BANNER_TIMER");
                autoScroll = true;
                return false;
            default:
                return false;
        }
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // poll returns null on an empty queue, and only then is a new page inflated. With
        // attachToParent false, the container does not get the view yet; addView below attaches
        // it.
        BannerItemHolder holder = holderPool.poll();
        if (holder == null) {
            holder = new BannerItemHolder(BannerItemBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        }
        // destroyItem reads this tag and casts it to BannerItemHolder, so every page the adapter
        // returns must carry it.
        holder.itemView.setTag(holder);

        // The banner list must not be empty, because a size of zero makes this remainder throw
        // ArithmeticException. With three banners, position 7 gives index 1, the second banner.
        final int index = position % banners.size();
        final BannerType banner = banners.get(index);
        holder.itemView.setOnTouchListener(this);
        // A new listener is set on each bind, so a reused holder captures the banner and index of
        // its current position and not of its earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openPlayList(v.getContext(), banner);
                logBannerEvent(index);
            }
        });

        holder.bind(banner);
        container.addView(holder.itemView);
        return holder.itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are always plain Views, because instantiateItem returns the holder's itemView.
        if (object instanceof View) {
            View view = ((View) object);
            container.removeView(view);
            BannerItemHolder holder = ((BannerItemHolder) view.getTag());
            // The holder is released before it is queued, so a later bind starts from a released
            // holder.
            holder.release();
            holderPool.add(holder);
        }
    }

    // Practically endless so the banners can be paged in a loop.
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so the check is plain identity.
        return view == object;
    }
}
