/*
 * Contract for the home screen's four list loaders (banners, recommendations, charts, artists),
 * each delivering adapter items asynchronously as an Observable.
 */
package app.home.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import rx.Observable;

public interface HomeDataSource {
    Observable<List<MultiItemEntity>> loadBannerItems();

    Observable<List<MultiItemEntity>> loadRecommendItems();

    Observable<List<MultiItemEntity>> loadChartItems();

    Observable<List<MultiItemEntity>> loadArtistItems();
}
