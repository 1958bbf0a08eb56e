/*
 * Picks at most 50 custom videos for the user. getIdsJson reads the saved customized music classes
 * and encodes their ids as JSON. fetchPlaylists sends that JSON to the custom-list endpoint, and
 * pickVideos samples videos from each returned list. getCustomVideos chains these three steps in
 * that order.
 */
package app.music.online;

import app.network3.ApiClient;
import app.home.presenter.CustomizedMusicRepository;
import app.model.ApiResponse;
import app.model.CustomClass;
import app.util3.AppHolder;

import com.selvatra.sleep.music.plus.data.CustomVideoData;
import com.selvatra.sleep.music.plus.data.CustomizedMusicList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CustomVideoRepository implements CustomVideoProvider {
    public final com.google.gson.Gson gson;

    public CustomVideoRepository() {
        gson = new com.google.gson.GsonBuilder().create();
    }

    public final Observable<String> getIdsJson() {
        // The saved classes are read when getIdsJson is called, not on subscription, because
        // just() takes an already computed value.
        return Observable.<List<CustomClass>>just(new CustomizedMusicRepository(AppHolder.getAppContext()).getCustomizedMusic())
                .map(new Func1<List<CustomClass>, String>() {
                    @Override
                    public String call(List<CustomClass> customClasses) {
                        // Ids are copied into a long array so Gson writes a plain JSON array;
                        // classes with ids 3 and 7 give "[3,7]".
                        long[] classes = new long[customClasses.size()];
                        for (int i = 0; i < customClasses.size(); i++) {
                            CustomClass aClass = customClasses.get(i);
                            classes[i] = aClass.getClassId();
                        }
                        return gson.toJson(classes);
                    }
                });
    }

    @Override
    public Observable<List<CustomVideoData>> getCustomVideos() {
        return getIdsJson().flatMap(new Func1<String, Observable<List<CustomVideoData>>>() {
            @Override
            public Observable<List<CustomVideoData>> call(String s) {
                return fetchPlaylists(s);
            }
        });
    }

    public final Observable<List<CustomVideoData>> fetchPlaylists(String s) {
        // The request and the later steps run on new threads. takeLast(1) keeps only the final
        // emission of pickVideos, which holds every pick, so subscribers receive the selection
        // once.
        return ApiClient.getMapApiService(AppHolder.getAppContext()).getCustomList(s, -1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<ApiResponse<ArrayList<CustomizedMusicList>>, Observable<List<CustomVideoData>>>() {
                    @Override
                    public Observable<List<CustomVideoData>> call(ApiResponse<ArrayList<CustomizedMusicList>> list) {
                        if (list == null || list.getData() == null) {
                            return null;
                        }
                        return pickVideos(list.getData());

                    }
                })
                .filter(new Func1<List<CustomVideoData>, Boolean>() {
                    @Override
                    public Boolean call(List<CustomVideoData> customVideoData) {
                        return customVideoData != null;
                    }
                })
                .takeLast(1);
    }

    public final Observable<List<CustomVideoData>> pickVideos(final List<CustomizedMusicList> data) {
        // The result list is shared by every mapped call below, so each emission returns the same
        // list, growing as each returned list is processed.
        final List<CustomVideoData> result = new ArrayList<>();
        final int size = data.size();
        if (size <= 0) {
            return Observable.<List<CustomVideoData>>just(result);
        }
        // at most 50/size videos from each list, chosen at random when a list is longer
        final int perList = 50/size;

        // For example, with 3 lists perList is 16: a list of 10 adds its non-null entries, and a
        // list of 40 adds 16 distinct random positions. With more than 50 lists, perList is 0 and
        // nothing is added. Because perList times the number of lists never exceeds 50, the total
        // stays at 50 or fewer.
        return Observable.from(data).map(new Func1<CustomizedMusicList, List<CustomVideoData>>() {
            @Override
            public List<CustomVideoData> call(CustomizedMusicList customizedMusicList) {
                ArrayList<CustomVideoData> videos = customizedMusicList.getCustomVideoData();
                if (videos != null) {
                    int listSize = videos.size();
                    if (listSize <= perList) {
                        for (int i = 0; i < listSize; i++) {
                            CustomVideoData video = videos.get(i);
                            if (video != null) {
                                result.add(video);
                            }
                        }
                    } else {
                        // Distinct positions are drawn until perList are found; null entries at
                        // those positions are skipped, so a list may add fewer than perList.
                        Set<Integer> indices = new HashSet<Integer>();
                        while (indices.size() < perList && indices.size() < listSize) {
                            int idx = new Random().nextInt(listSize);
                            indices.add(idx);
                        }
                        for (int idx : indices) {
                            CustomVideoData video = videos.get(idx);
                            if (video != null) {
                                result.add(video);
                            }
                        }
                    }
                }
                return result;
            }
        });
    }
}
