/*
 * Pager adapter for the player banner, with up to three pages (previous, current and next) and
 * position 1 as the current track. refreshPageCount sets 3 pages when there is a current track and
 * a non-empty playlist, otherwise 1. Page views come from a queue of recycled holders.
 * POSITION_NONE makes every page rebuild on each data change, so the banner follows the playlist
 * as it moves.
 */
package app.plus.player.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.model2.PlayMode;
import app.ui.binding.PlayerBannerItemBinding;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.service.PlayService;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class PlayPagerAdapter extends PagerAdapter implements View.OnClickListener {

    public PlayService playService;
    public int pageCount;
    /**
     * Holders released by destroyItem wait here for the next instantiateItem.
     */
    public Queue<PlayingViewHolder> recycledViews;
    public View.OnClickListener clickListener;

    public PlayPagerAdapter(PlayService playService) {
        this.playService = playService;
        recycledViews = new ArrayDeque<>();
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * Wraps forward: with 5 tracks, index 2 gives 3, while index 4 or a negative index gives 0.
     * SINGLE mode repeats the current track.
     */
    public final Music getNextMusic() {
        if (playService == null) return null;
        if (playService.getPlayMode() == PlayMode.SINGLE) {
            return playService.getCurrentMusic();
        }
        List<Music> playList = playService.getPlayList();
        if (playList != null && playList.size() > 0) {
            int index = playService.getCurrentIndex();
            if (index < 0 || index >= playList.size() - 1) index = 0;
            else index++;
            return playList.get(index);
        }
        return null;
    }

    /**
     * Wraps backward: with 5 tracks, index 3 gives 2, while index 0, a negative index or an
     * out-of-range index gives 4.
     */
    public final Music getPreviousMusic() {
        if (playService == null) return null;
        if (playService.getPlayMode() == PlayMode.SINGLE) {
            return playService.getCurrentMusic();
        }
        List<Music> playList = playService.getPlayList();
        if (playList != null && playList.size() > 0) {
            int index = playService.getCurrentIndex();
            if (index < 1 || index >= playList.size()) index = playList.size() - 1;
            else index--;
            return playList.get(index);
        }
        return null;
    }

    public void refreshPageCount() {
        pageCount = (playService != null && playService.getCurrentMusic() != null && !playService.getPlayList().isEmpty()) ? 3 : 1;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PlayingViewHolder holder = recycledViews.poll();
        if (holder == null) {
            PlayerBannerItemBinding binding = PlayerBannerItemBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            holder = new PlayingViewHolder(binding);
        }
        // The tag links the root view back to its holder so destroyItem can recycle it.
        holder.root.setTag(holder);
        holder.root.setOnClickListener(this);
        // Position 1 is the current track, 2 the next and 0 the previous.
        holder.bind((position == 1) ? playService.getCurrentMusic() : position > 1 ? getNextMusic() : getPreviousMusic());
        container.addView(holder.root);
        return holder.root;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);
            // Every view here came from instantiateItem, so its tag is always a holder.
            PlayingViewHolder holder = (PlayingViewHolder) view.getTag();
            holder.clear();
            recycledViews.add(holder);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate each page, which rebinds
        // its track.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
