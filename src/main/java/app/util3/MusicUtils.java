/*
 * Searches lists of OnlineCategory for categories and Music entries by id or position, returning
 * null or -1 when nothing matches, and copies alarm settings between AlarmClock objects.
 * playFirstMusic hands the first track of the first category to AppSettings.setFirstMusic, which
 * stores it only when it is unlocked.
 */
package app.util3;

import com.selvatra.sleep.music.dao.entity.AlarmClock;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.OnlineCategory;

import java.util.ArrayList;
import java.util.List;

public class MusicUtils {
    /**
     * Scans the whole list without stopping, so the last track with service id 45 wins; a null
     * category, an empty list or no match gives -1.
     */
    public static int findDefaultMusicIndex(OnlineCategory onlineCategory) {
        if (onlineCategory == null) return -1;
        ArrayList<Music> musicCategoryList = onlineCategory.getList();
        if (CollectionUtils.isEmpty(musicCategoryList)) {
            return -1;
        } else {
            int index = -1;
            for (int i = 0; i < musicCategoryList.size(); i++) {
                Music music = musicCategoryList.get(i);
                if (music.getServiceId() == 45) {
                    index = i;
                }
            }
            return index;
        }
    }

    /**
     * 根据categoryId寻找包含指定categoryId的分类
     */
    public static OnlineCategory findCategoryById(List<OnlineCategory> categories, int categoryId) {
        // Returns the first category whose id matches, or null; the list itself must not be null.
        for (OnlineCategory category : categories) {
            if (categoryId == category.getCategoryId()) {
                return category;
            }
        }
        return null;
    }

    /**
     * 获取某个音频
     */
    public static Music getMusicAt(List<OnlineCategory> categories, int categoryId, int index) {
        OnlineCategory category = findCategoryById(categories,categoryId);
        if(category == null){
            return null;
        }
        ArrayList<Music> list = category.getList();
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        // An index equal to or above the size yields null instead of an exception.
        if(list.size() > index){
            return list.get(index);
        }
        return null;
    }

    /**
     * Returns {category, Integer index} or null. The inner break only leaves that category, so
     * when several categories hold the id, the last of them wins with its first matching position.
     */
    public static Object[] findMusicLocation(List<OnlineCategory> list, int serviceId) {
        Object[] object = null;
        OnlineCategory category = null;
        int index = 0;
        for (OnlineCategory onlineCategory : list) {
            ArrayList<Music> musicCategoryList = onlineCategory.getList();
            for (int i = 0; i < musicCategoryList.size(); i++) {
                Music music = musicCategoryList.get(i);
                if (music.getServiceId() == serviceId) {
                    category = onlineCategory;
                    index = i;
                    break;
                }
            }
        }
        if (category != null) {
            object = new Object[]{category, index};
        }
        return object;
    }

    /**
     * Saves rather than plays: an empty list, a null first category or an empty first category
     * leaves the stored first music unchanged.
     */
    public static void playFirstMusic(List<OnlineCategory> list){
        if(CollectionUtils.isEmpty(list)){
            return;
        }
        OnlineCategory category = list.get(0);
        if(category == null){
            return;
        }
        ArrayList<Music> categoryList = category.getList();
        if(CollectionUtils.isEmpty(categoryList)){
            return;
        }
        Music music = categoryList.get(0);
        AppSettings.setFirstMusic(music);
    }

    /**
     * Overwrites dest in place with src's settings, field by field; both must be non-null.
     */
    public static void copyAlarm(AlarmClock src, AlarmClock dest) {
        dest.setRingPager(src.getRingPager());
        dest.setOnOff(src.getOnOff());
        dest.setHour(src.getHour());
        dest.setMinute(src.getMinute());
        dest.setWeeks(src.getWeeks());
        dest.setNap(src.getNap());
        dest.setLabel(src.getLabel());
        dest.setVibrate(src.getVibrate());
        dest.setIsRing(src.getIsRing());
        dest.setRingUrl(src.getRingUrl());
        dest.setRingName(src.getRingName());
        dest.setCoverPath(src.getCoverPath());
        dest.setDelete(src.isDelete());
    }
}
