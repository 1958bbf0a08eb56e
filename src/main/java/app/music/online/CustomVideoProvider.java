/*
 * Supplies the custom video entries as an Observable list.
 */
package app.music.online;

import com.selvatra.sleep.music.plus.data.CustomVideoData;

import java.util.List;

import rx.Observable;

public interface CustomVideoProvider {
    Observable<List<CustomVideoData>> getCustomVideos();
}
