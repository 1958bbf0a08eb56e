/*
 * Builds the online music home page from mixed items, choosing a holder by view type: banner,
 * recommendation, daily songs, artists, genres, title row, or a common holder for anything else.
 * View types are compared with the hash codes of fixed strings, so items must report those same
 * hashes as their item type. Both refreshDailySongs and updatePlayingHighlight call
 * notifyItemChanged with payload 1, which onBindViewHolder routes to the holder's partial bind.
 * playingPosition keeps the row last marked as playing from one highlight call to the next.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.AbstractOnlineTitleBinding;
import app.ui.binding.BannerBinding;
import app.ui.binding.HolderOnlineCommonBinding;
import app.ui.binding.OnlineDailyHolderBinding;
import app.util2.AppPrefs;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;
import com.selvatra.sleep.music.plus.data.OnlineFirstType;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;
import com.selvatra.sleep.music.plus.data.PlayListData;
import com.selvatra.sleep.music.plus.main.holder.GenresHolder;
import com.selvatra.sleep.music.plus.main.holder.OnlineArtistHolder;
import com.selvatra.sleep.music.plus.main.holder.OnlineBannerHolder;
import com.selvatra.sleep.music.plus.main.holder.OnlineCommonHolder;
import com.selvatra.sleep.music.plus.main.holder.OnlineDailyItemViewHolder;
import com.selvatra.sleep.music.plus.main.holder.OnlineTitleHolder;
import com.selvatra.sleep.music.plus.main.holder.RecommendationHolder;

import java.util.List;

public class OnlineMusicAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Index of the row last highlighted as playing, or -1 for none; only updatePlayingHighlight
     * changes it.
     */
    public int playingPosition = -1;
    public OnlineMusicAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        // Only BaseQuickHolder instances receive the item; other holders are left unbound.
        if (baseViewHolder instanceof BaseQuickHolder) ((BaseQuickHolder) baseViewHolder).setData(multiItemEntity);
    }

    // 视图类型为各标题字符串的hashCode
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Each branch compares the view type with the hash of a fixed string, and a type that
        // matches none falls through to OnlineCommonHolder.
        int bannerType = "BANNER".hashCode();
        if (bannerType == viewType) {
            return new OnlineBannerHolder(BannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        int recommendationType = "Recommendation".hashCode();
        if (recommendationType == viewType) {
            // Recommendation, daily-free artist and genre rows share HolderOnlineCommonBinding and
            // differ only in the holder class that fills it.
            return new RecommendationHolder(HolderOnlineCommonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        int dailySongsType = "Daily Songs".hashCode();
        if (dailySongsType == viewType) {
            return new OnlineDailyItemViewHolder(OnlineDailyHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        int artistsType = "Artists".hashCode();
        if (artistsType == viewType) {
            return new OnlineArtistHolder(HolderOnlineCommonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        int genresType = "Genres".hashCode();
        if (genresType == viewType) {
            return new GenresHolder(HolderOnlineCommonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        int onlineTitleType = "ONLINE_TITLE".hashCode();
        if (onlineTitleType == viewType) {
            return new OnlineTitleHolder(AbstractOnlineTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        // Any section whose type matches none of the strings above is drawn as a common list.
        return new OnlineCommonHolder(HolderOnlineCommonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            // 部分刷新处理
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                // On partial updates, holders that are not BaseQuickHolder are skipped.
                if (holder instanceof BaseQuickHolder) ((BaseQuickHolder) holder).bind(mData.get(position), payloads);
            }
    }

    // 刷新DailySongs列表
    public void refreshDailySongs() {
        // There is no break, so every first-level item titled "Daily Songs" is redrawn, not just
        // the first.
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                MultiItemEntity item = mData.get(i);
                if (item == null) continue;
                if (item instanceof OnlineFirstType) {
                    OnlineFirstType firstType = (OnlineFirstType) item;
                    if (TextUtils.equals("Daily Songs", firstType.getPrimaryTitle())) {
                        notifyItemChanged(i, 1);
                    }
                }
            }
        }
    }

    /**
     * 更新播放列表高亮状态
     */
    public void updatePlayingHighlight() {
        try {
            if (mData == null || mData.size() <= 0) {
                return;
            }
            // The old row is redrawn first so it can drop its highlight against the new playing
            // id.
            if (playingPosition != -1) {
                notifyItemChanged(playingPosition, 1);
            }
            String playingPlayListId = AppPrefs.getPlayingListId();
            // With no playing list, the remembered row is reset and no new row is highlighted.
            if (TextUtils.isEmpty(playingPlayListId)) {
                playingPosition = -1;
                return;
            }

            for (int i = 0; i < mData.size(); i++) {
                MultiItemEntity multiItem = mData.get(i);
                if (multiItem == null) continue;
                if (multiItem instanceof OnlineFirstType) {
                    OnlineFirstType firstType = (OnlineFirstType) multiItem;
                    // Items with no contents are skipped entirely, including a Daily Songs row.
                    if (firstType.getContents() == null) continue;
                    // The Daily Songs row is redrawn on every call that reaches this point,
                    // without changing playingPosition, and the checks below continue for the same
                    // row.
                    if (TextUtils.equals("Daily Songs", firstType.getPrimaryTitle())) {
						notifyItemChanged(i, 1);
                    }
                    if (TextUtils.equals("Genres", firstType.getPrimaryTitle())) {
                        // Genres and Artists rows match by prefix of the enum name; e.g. an id
                        // starting with the GENRES name highlights the Genres row, and the break
                        // ends the scan over all rows.
                        if (playingPlayListId.startsWith(OnlinePlayListType.GENRES.name())) {
                            notifyItemChanged(i, 1);
                            playingPosition = i;
                            break;
                        }
                    }
                    if (TextUtils.equals("Artists", firstType.getPrimaryTitle())) {
                        if (playingPlayListId.startsWith(OnlinePlayListType.ARTIST_SONGS.name())) {
                            notifyItemChanged(i, 1);
                            playingPosition = i;
                            break;
                        }
                    }
                    // Other rows match by exact unique key against any playlist under any
                    // second-level entry.
                    for (OnlineSecondType secondType : firstType.getContents()) {
                        if (secondType == null) continue;
                        if (secondType.getPlayListData() == null) continue;
                        for (PlayListData playListData : secondType.getPlayListData()) {
                            if (playListData == null) continue;
                            if (TextUtils.equals(playListData.getUniqueKey(), playingPlayListId)) {
                                playingPosition = i;
                                notifyItemChanged(i, 1);
                                // This break only leaves the innermost loop, so the scan goes on
                                // through later entries and rows, and playingPosition ends up as
                                // the last matching row.
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }
}
