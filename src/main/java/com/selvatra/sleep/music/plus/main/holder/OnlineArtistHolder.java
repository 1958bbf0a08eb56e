/*
 * Binds the artists section of an online page. The constructor collapses the row to zero height
 * and fetches the singer list. When a non-empty result arrives on the main thread, setupArtistGrid
 * expands the row once, builds a two-column grid and wires clicks before the adapter receives the
 * artists. Artist clicks open a playlist screen for that artist, child clicks go to the parent
 * adapter's listener captured in setAdapter, and the title or see-more opens the default fragment.
 * Binding only sets the title from OnlineFirstType.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import c.m.a.a.observer.DefaultObserver;
import app.music.model.BaseResponse;
import app.network3.ApiClient;
import app.databinding2.ResourceIds;
import app.util2.Navigator;
import app.util2.ScreenUtil;
import app.ui.binding.HolderOnlineCommonBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.OnlineArtist;
import com.selvatra.sleep.music.plus.data.OnlineFirstType;
import com.selvatra.sleep.music.plus.main.adapter.OnlineArtistAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class OnlineArtistHolder extends BaseQuickHolder<OnlineFirstType, HolderOnlineCommonBinding> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Null until setAdapter runs; child clicks before that are dropped.
     */
    public BaseQuickAdapter mParentAdapter;
    /**
     * Made in the constructor without data, so payload rebinds find it even before any artists
     * load.
     */
    public OnlineArtistAdapter artistAdapter;

    public OnlineArtistHolder(HolderOnlineCommonBinding binding) {
        super(binding);
        // Zero height hides the section until artists arrive, and setupArtistGrid reads this zero
        // as its not-yet-set-up marker.
        itemView.getLayoutParams().height = 0;

        artistAdapter = new OnlineArtistAdapter(null);

        // The request starts at construction, not at bind, so every new holder sends its own
        // request.
        loadArtists();
    }

    public final void loadArtists() {
        ApiClient.getMapApiService(context.getApplicationContext())
                .getSingerList(1, 4)
                .map(new Func1<BaseResponse<ArrayList<OnlineArtist>>, List<OnlineArtist>>() {
                    @Override
                    public List<OnlineArtist> call(BaseResponse<ArrayList<OnlineArtist>> response) {
                        // The observer gets only the response's data list, which may be null.
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<OnlineArtist>>() {
                    @Override
                    public void onNext(List<OnlineArtist> artists) {
                        super.onNext(artists);
                        if (artists != null && artists.size() > 0) {
                            // Setup runs before replaceData so the grid already has its adapter
                            // when the data arrives; on later results it does nothing.
                            setupArtistGrid();
                            artistAdapter.replaceData(artists);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.title_layout || id == ResourceIds.tv_see_more) {
            Navigator.openDefaultFragment(context);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mParentAdapter == null) {
            return;
        }

        BaseQuickAdapter.OnItemChildClickListener listener = mParentAdapter.getOnItemChildClickListener();
        if (listener != null) {
            listener.onItemChildClick(adapter, view, position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OnlineArtist item = artistAdapter.getData().get(position);
        if (item == null) return;
        Navigator.openPlayList(context, item);
    }

    @Override
    public BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        mParentAdapter = adapter;
        return super.setAdapter(adapter);
    }

    @Override
    public void bind(OnlineFirstType data, List<Object> payloads) {
        super.bind(data, payloads);
        if (payloads.isEmpty()) {
            setData(data);
        } else {
            // Payload rebinds redraw the existing tiles with payload 1 and do nothing before the
            // first load.
            if (artistAdapter.getItemCount() > 0) {
                artistAdapter.notifyItemRangeChanged(0, artistAdapter.getItemCount(), 1);
            }
        }
    }

    @Override
    public void setData(OnlineFirstType data) {
        super.setData(data);
        // A null title leaves the title view's current text.
        if (!(this.data.getTitle() == null)) {
            binding.tvTitle.setText(this.data.getTitle());
        }
    }

    // Sets up the grid once, the first time artists arrive
    public final void setupArtistGrid() {
        // Once the height becomes WRAP_CONTENT this block is skipped, so the layout manager and
        // listeners are set once per holder.
        if (itemView.getLayoutParams().height == 0) {
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            binding.recyclerView.setFocusableInTouchMode(false);
            binding.recyclerView.requestFocus();
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

            binding.titleLayout.setPadding(0, ScreenUtil.dpToPx(16), 0, 0);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvSeeMore.getLayoutParams();
            layoutParams.topMargin = ScreenUtil.dpToPx(8);

            binding.recyclerView.setAdapter(artistAdapter);
            artistAdapter.setOnItemClickListener(this);
            artistAdapter.setOnItemChildClickListener(this);
            binding.titleLayout.setOnClickListener(this);
            binding.tvSeeMore.setOnClickListener(this);
        }
    }
}
