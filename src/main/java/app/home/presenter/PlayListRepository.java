/*
 * Builds home screen adapter rows from the local database as multi-type items, each list wrapped
 * in an Observable. Local and online playlists are read through greenDAO query builders; fixed
 * playlists are pulled to the top, the rest go into expandable groups, and ItemTypeEntity markers
 * with negative codes fill the gaps for the adapter. loadBannerItems, loadChartItems and
 * loadArtistItems query synchronously when called, while loadRecommendItems uses greenDAO's rx
 * query. AppPrefs.isSupported decides whether download playlists appear in the chart and artist
 * rows.
 */
package app.home.presenter;

import app.databinding2.StringRes;
import app.db.DatabaseManager;
import app.db.dao.DaoSession2;
import app.model.ExpandableGroup;
import app.model.ItemTypeEntity;
import app.util2.AppPrefs;
import app.util.PrefsHelper;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayListDao;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayListDao;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

public class PlayListRepository implements HomeDataSource {

    /**
     * Checked together: the import row is added only while both flags are false.
     */
    private static final String PREFS_KEY_YOUTUBE_IMPORT_SUCCESS = "PREFS_KEY_YOUTUBE_IMPORT_SUCCESS";
    private static final String PREFS_KEY_YOUTUBE_IMPORT_LIBRARY_CLOSE = "PREFS_KEY_YOUTUBE_IMPORT_LIBRARY_CLOSE";

    /**
     * Layout: fixed local playlists, then marker -5, then a custom group of the other local
     * playlists plus YOUTUBE_IMPORT online playlists, then an online group when other online
     * playlists exist. Download playlists are always left out here.
     */
    @Override public Observable<List<MultiItemEntity>> loadBannerItems() {
        List<MultiItemEntity> entities = new ArrayList<>();
        DaoSession2 daoSession = DatabaseManager.getInstance().getDaoSession();
        AbstractDao<PlayList, ?> dao = daoSession.getPlayListDao();
        AbstractDao<OnlinePlayList, ?> onlineDao = daoSession
                .getOnlinePlayListDao();

        // Sorted by playListOrder then type ascending, newest first on ties; the fixed and
        // non-fixed split keeps this order.
        List<PlayList> localPlayLists = dao.queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.notEq(LocalPlayListType.DOWNLOAD.ordinal()))
                .orderAsc(
                        PlayListDao.Properties.PlayListOrder,
                        PlayListDao.Properties.LocalPlayListType)
                .orderDesc(PlayListDao.Properties.CreateTime).list();
        List<OnlinePlayList> onlineYoutubeImportPlayLists = onlineDao
                .queryBuilder().where(OnlinePlayListDao.Properties.OnlinePlayListType.eq
                        (OnlinePlayListType.YOUTUBE_IMPORT.ordinal()))
                .list();
        List<PlayList> fixedPlayLists = new ArrayList<>();
        for (PlayList playList : localPlayLists) {
            if (playList.isFixed()) {
                fixedPlayLists.add(playList);
                entities.add(playList);
            }
        }

        if (fixedPlayLists.size() > 0) {
            // The removed objects are the same instances taken from this list, so each fixed
            // playlist leaves the group list.
            localPlayLists.removeAll(fixedPlayLists);
        }

        entities.add(new ItemTypeEntity(-5));
        List<MultiItemEntity> subItems = new ArrayList<>(localPlayLists);
        if (onlineYoutubeImportPlayLists != null && onlineYoutubeImportPlayLists.size() > 0) {
            subItems.addAll(onlineYoutubeImportPlayLists);
        }
        // extra counts marker rows placed in the group, 0 to 2; example: no local or imported
        // playlists and neither flag set gives sub-items -3, -1 and extra 2.
        int extra = 0;
        if (subItems.size() <= 0) {
            subItems.add(new ItemTypeEntity(-1));
            extra += 1;
        }
        if (!PrefsHelper.getBoolean(PREFS_KEY_YOUTUBE_IMPORT_SUCCESS, false) && !PrefsHelper.getBoolean
                (PREFS_KEY_YOUTUBE_IMPORT_LIBRARY_CLOSE, false)) {
            // Inserted at index 0 so it comes before the playlists or the -1 marker.
            subItems.add(0, new ItemTypeEntity(-3));
            extra += 1;
        }
        ExpandableGroup expandableGroup = new ExpandableGroup(
                StringRes.app_plus_play_list_custom_title);
        expandableGroup.extra = extra;
        expandableGroup.setSubItems(subItems);
        entities.add(expandableGroup);
        // add online title
        List<OnlinePlayList> onlinePlayLists = onlineDao.queryBuilder()
                .where(OnlinePlayListDao.Properties.OnlinePlayListType.notEq
                        (OnlinePlayListType.YOUTUBE_IMPORT.ordinal()))
                .orderAsc(OnlinePlayListDao.Properties.PlayListOrder)
                .orderDesc(OnlinePlayListDao.Properties.CreateTime).list();
        // The online group is added only when there is at least one non-import online playlist.
        if (onlinePlayLists != null && onlinePlayLists.size() > 0) {
            ExpandableGroup expandableGroup1 = new ExpandableGroup(
                    StringRes.app_plus_play_list_online_title);
            expandableGroup1.setSubItems(new ArrayList<>(onlinePlayLists));
            entities.add(expandableGroup1);
        }
        return Observable.just(entities);
    }

    /**
     * Returns marker -1 followed by CUSTOM and FAVORITE playlists in the banner sort order; with
     * no rows the list holds only the marker.
     */
    @Override public Observable<List<MultiItemEntity>> loadRecommendItems() {
        return DatabaseManager.getInstance().getDaoSession().getPlayListDao()
                .queryBuilder()
                .orderAsc(
                        PlayListDao.Properties.PlayListOrder,
                        PlayListDao.Properties.LocalPlayListType)
                .orderDesc(PlayListDao.Properties.CreateTime)
                .whereOr(
                        PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.CUSTOM
                                .ordinal()),
                        PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.FAVORITE
                                .ordinal()))
                .rx()
                .list()
                .map(new Func1<List<PlayList>, List<PlayList>>() {
                    @Override public List<PlayList> call(List<PlayList> playLists) {
                        // Turns a null result into an empty list so the next step always gets a
                        // list.
                        return playLists == null ? new ArrayList<>() :
                                playLists;
                    }
                })
                .map(new Func1<List<PlayList>, List<MultiItemEntity>>() {
                    @Override public List<MultiItemEntity> call(List<PlayList> playLists) {
                        List<MultiItemEntity> entities = new ArrayList<>();
                        entities.add(0, new ItemTypeEntity(-1));
                        if (playLists != null && playLists.size() > 0) {
                            entities.addAll(playLists);
                        }
                        return entities;
                    }
                });
    }

    /**
     * Like loadBannerItems but without online playlists or the import row, and with marker -4
     * between the fixed playlists and marker -5.
     */
    @Override public Observable<List<MultiItemEntity>> loadChartItems() {
        List<MultiItemEntity> entities = new ArrayList<>();
        QueryBuilder<PlayList> query = DatabaseManager.getInstance()
                .getDaoSession()
                .getPlayListDao()
                .queryBuilder();
        // where changes the builder in place, so the condition carries into the list query below;
        // download playlists are included only when supported.
        if (!AppPrefs.isSupported()) {
            query.where(PlayListDao.Properties.LocalPlayListType.notEq(LocalPlayListType.DOWNLOAD.ordinal()));
        }
        List<PlayList> localPlayLists = query
                .orderAsc(
                        PlayListDao.Properties.PlayListOrder,
                        PlayListDao.Properties.LocalPlayListType)
                .orderDesc(PlayListDao.Properties.CreateTime)
                .list();
        List<PlayList> fixedPlayLists = new ArrayList<>();
        for (PlayList playList : localPlayLists) {
            if (playList.isFixed()) {
                fixedPlayLists.add(playList);
                entities.add(playList);
            }
        }

        // Added before the fixed playlists are removed, so it sits right after them in entities.
        entities.add(new ItemTypeEntity(-4));

        if (fixedPlayLists.size() > 0) {
            localPlayLists.removeAll(fixedPlayLists);
        }

        entities.add(new ItemTypeEntity(-5));
        List<MultiItemEntity> subItems = new ArrayList<>(localPlayLists);
        int extra = 0;
        if (subItems.size() <= 0) {
            subItems.add(new ItemTypeEntity(-1));
            extra += 1;
        }
        ExpandableGroup expandableGroup = new ExpandableGroup(
                StringRes.app_plus_play_list_custom_title);
        expandableGroup.extra = extra;
        expandableGroup.setSubItems(subItems);
        entities.add(expandableGroup);
        return Observable.just(entities);
    }

    /**
     * When supported, the first download playlist the query returns (no ordering applied) leads,
     * then marker -4; otherwise the list holds only the marker.
     */
    @Override public Observable<List<MultiItemEntity>> loadArtistItems() {
        List<MultiItemEntity> entities = new ArrayList<>();
        if (AppPrefs.isSupported()) {
            List<PlayList> downloadPlayLists = DatabaseManager.getInstance().getDaoSession().getPlayListDao()
                    .queryBuilder()
                    .where(PlayListDao.Properties.LocalPlayListType.eq
                            (LocalPlayListType.DOWNLOAD.ordinal()))
                    .list();
            if (downloadPlayLists != null && downloadPlayLists.size() > 0) {
                entities.add(downloadPlayLists.get(0));
            }
        }
        entities.add(new ItemTypeEntity(-4));

        return Observable.just(entities);
    }
}
