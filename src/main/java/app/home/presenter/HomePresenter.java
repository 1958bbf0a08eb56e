/*
 * Loads the home feed and signals refreshes to the view. showError picks a language from the saved
 * locale and calls loadAll, which zips the online lists, banners and genres requests into one list
 * of adapter items. A delivered list makes onNext call showLoading, which restarts a timer telling
 * the view every three seconds that refreshing has ended. refreshTimer and subscriptions hold that
 * timer and the pending loads, and onAction releases both.
 */
package app.home.presenter;

import android.content.Context;

import app.databinding2.StringRes;
import app.audio.model.CategoryData;
import app.event2.MusicEventSubscriber;
import app.model.Country;
import app.model.OnlineTypeItem;
import app.network3.ApiClient;
import app.plus.settings.page.LanguageManager;
import app.util3.AppHolder;
import app.util2.AppPrefs;

import app.bus.AppEventBus;
import app.music.model.BaseResponse;
import c.m.a.a.observer.DefaultObserver;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.data.BannerUIType;
import com.selvatra.sleep.music.plus.data.GenresFirstType;
import com.selvatra.sleep.music.plus.data.OnlineFirstType;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomePresenter implements GenresView {

    public GenresListView view;
    /**
     * clear in onAction unsubscribes pending loads yet keeps the composite usable for later ones.
     */
    public CompositeSubscription subscriptions;
    /**
     * showLoading cancels the previous timer through showEmpty before assigning, so only one is
     * kept here.
     */
    public Subscription refreshTimer;
    public Context context;

    public HomePresenter(Context context, GenresListView view) {
        this.context = context;
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    /**
     * First page of up to 20 genres for sub_id 0.
     */
    public Observable<GenresFirstType> loadGenres() {
        return ApiClient.getMapApiService(AppHolder.getAppContext()).getGenres(0, 1, 20);
    }

    @Override
    public void showLoading() {
        showEmpty();

        // First tick after 3 s, then every 3 s, each calling showRefreshEnd on the main thread
        // until showEmpty cancels it.
        refreshTimer = Observable.interval(3, 3, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        super.onNext(tick);
                        if (view != null) view.showRefreshEnd();
                    }
                });
    }

    @Override
    public void showEmpty() {
        if (refreshTimer != null && !refreshTimer.isUnsubscribed()) {
            refreshTimer.unsubscribe();
        }
    }

    @Override
    public void showError() {
        // Unsupported languages fall back to "en"; Chinese sends "zh" for an empty or CN region
        // and "TW" for any other, so region HK loads with "TW"; any other supported code passes
        // through.
        Country country = LanguageManager.getSavedLanguage();

        String language = country.getShortLanguage();
        String region = country.getShortName();

        if (!LanguageManager.getInstance().isSupported(language)) {
            language = "en";
        }

        if (language.equalsIgnoreCase("en")) {
            loadAll(language);
        } else if (language.equalsIgnoreCase("zh")) {
            if (region.equals("") || region.equalsIgnoreCase("CN")) {
                loadAll(language);
            } else {
                loadAll("TW".toUpperCase());
            }
        } else {
            loadAll(language);
        }
    }

    public Observable<BannerUIType> loadBanners() {
        return ApiClient.getMapApiService(AppHolder.getAppContext()).getBanners();
    }

    public final void loadAll(String language) {
        // zip emits only after all three sources emit, so when the filter in loadOnlineLists drops
        // a response whose code is not 200, the view gets neither onNext nor onError.
        Subscription subscription = Observable
                .zip(loadOnlineLists(language), loadBanners(), loadGenres(),
                        new Func3<List<MultiItemEntity>, BannerUIType, GenresFirstType, List<MultiItemEntity>>() {
                            @Override
                            public List<MultiItemEntity> call(List<MultiItemEntity> onlineList, BannerUIType banners, GenresFirstType genres) {
                                List<MultiItemEntity> items = new ArrayList<>();
                                if (banners != null && banners.getCode() == 200 && banners.getData().size() > 0) {
                                    items.add(banners);
                                }

                                if (onlineList != null && onlineList.size() > 0) {
                                    items.addAll(onlineList);
                                }

                                // With a banner and five lists, genres land at index 4, after the
                                // banner and three lists; with a banner and one list, at index 2,
                                // the end.
                                if (genres != null && genres.getCode() == 200 && genres.getData().size() > 0) {
                                    // Genres go at position 4, or at the end when fewer items are present
                                    items.add(Math.min(4, items.size()), genres);
                                }
                                // Sent on every combine, even when genres failed the checks, with
                                // the lists toMultiItems just cached or an older cache when this
                                // response had none.
                                AppEventBus.getInstance().post(new CategoryData(AppPrefs.getOnlineDataCache(), genres));
                                return items;
                            }
                        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MusicEventSubscriber<List<MultiItemEntity>>() {

                    @Override
                    public void onNext(List<MultiItemEntity> multiItemEntities) {
                        super.onNext(multiItemEntities);

                        if (view != null) {
                            if (multiItemEntities == null) {
                                String content = context.getResources().getString(StringRes.app_plus_tips_load_error_try_later);
                                view.showTitle(content);
                            } else {
                                view.showGenres(multiItemEntities);
                                HomePresenter.this.showLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any failure of the three requests or the combine shows the same
                        // retry-later title.
                        super.onError(throwable);
                        String content = context.getResources().getString(StringRes.app_plus_tips_load_error_try_later);
                        view.showTitle(content);
                    }
                });

        subscriptions.add(subscription);
    }

    public Observable<List<MultiItemEntity>> loadOnlineLists(String language) {
        // The language is uppercased, so "en" is sent as "EN", next to version 34.
        return ApiClient.getMapApiService(context).getOnlineLists(34, language.toUpperCase())
                .filter(new Func1<BaseResponse<List<OnlineFirstType>>, Boolean>() {
                    @Override
                    public Boolean call(BaseResponse<List<OnlineFirstType>> listApiResponse) {
                        return listApiResponse != null && listApiResponse.getCode() == 200;
                    }
                })
                .map(new Func1<BaseResponse<List<OnlineFirstType>>, List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> call(BaseResponse<List<OnlineFirstType>> listApiResponse) {
                        return toMultiItems(listApiResponse.getData());
                    }
                });
    }

    /**
     * 完整列表(包扩一级标题)
     */
    public final List<MultiItemEntity> toMultiItems(List<OnlineFirstType> data) {
        // Home order: a charts item first, then Recommendation, Daily Songs, Artists and Mixed
        // Choices as present; other sections, Genres and Charts themselves included, are not
        // added.
        List<MultiItemEntity> list = new ArrayList<>();
        if (data != null && data.size() > 0) {
            // Cached before filtering, so sections with empty contents are kept in the cache.
            AppPrefs.setOnlineDataCache(data);
            try {
                HashMap<String, OnlineFirstType> maps = new HashMap<>();
                for (OnlineFirstType itemData : data) {
                    // Empty sections are skipped, and a later section with the same primary title
                    // replaces an earlier one.
                    if (itemData != null && itemData.getContents().size() > 0) {
                        maps.put(itemData.getPrimaryTitle(), itemData);
                    }
                }

                OnlineFirstType genres = maps.get("Genres");
                if (genres != null) {

                    // Daily Songs holds only the last Genres entry and replaces any server Daily
                    // Songs; Genres with three entries yields the third alone.
                    OnlineSecondType one = genres.getContents().get(genres.getContents().size() - 1);
                    OnlineFirstType daily = new OnlineFirstType();
                    daily.setPrimaryTitle("Daily Songs");
                    daily.setTitle(genres.getTitle());
                    List<OnlineSecondType> mDailys = new ArrayList<>();
                    mDailys.add(one);
                    daily.setContents(mDailys);
                    daily.setLineNum(genres.getLineNum());
                    maps.put("Daily Songs", daily);
                }

                String[] tags = new String[]{"Recommendation", "Daily Songs", "Artists", "Mixed Choices"};
                OnlineFirstType charts = maps.get("Charts");
                if (charts != null) {
                    // Charts becomes one OnlineTypeItem paired with a "CUSTOM" second-level entry.
                    OnlineSecondType ranking = new OnlineSecondType("CUSTOM");
                    OnlineTypeItem item = new OnlineTypeItem(ranking, charts);
                    list.add(item);
                }

                // Sections Charts, Genres, Artists and News give the charts item, Daily Songs,
                // then Artists; News is dropped.
                for (String tag : tags) {
                    OnlineFirstType itemData = maps.get(tag);
                    if (itemData != null) {
                        list.add(itemData);
                    }
                }

            } catch (Exception e) {
                // An exception ends the build early, returning the items added so far.
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public void onAction() {
        // Afterwards no pending load result or timer tick reaches the view.
        showEmpty();
        subscriptions.clear();
    }
}
