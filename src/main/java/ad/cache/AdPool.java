/*
 * Keeps one shared map from resource id to ad object, so an ad can be created and loaded early and
 * shown later. loadAd creates an instance of the given class on a miss, stores it, and fills its
 * unit ids from the string-array resource whose id is the key. getAd reads entries and removeAd
 * drops them.
 */
package ad.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import c.h.a.adbase.AdBase;
import c.h.a.adbase.AdHolder;

public class AdPool extends AdHolder<Integer, AdBase> {
    //广告缓存池，key 是adId，多个广告尽早load,比较准备好的，可以随时show
    public Map<Integer, AdBase> ads = new HashMap<>();

    public static AdPool getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        public static AdPool instance = new AdPool();

        public static AdPool getInstance() {
            return instance;
        }
    }

    /**
     * If the reflective create fails on a miss, null is returned and nothing is stored, while a
     * null cls on a miss throws before the later null check. The adId doubles as an Android array
     * resource id, so it must name a string-array resource.
     */
    public AdBase loadAd(Context context, Class<?> cls , Integer adId) {
        AdBase adbase =getAd(adId);
        if (adbase ==null){
            try {
                adbase = (AdBase)cls.newInstance();
                adbase.setName("");
                ads.put(adId,adbase);
            } catch (InstantiationException e) {
                e.printStackTrace();
                return adbase;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return adbase;
            }
        }

        if (context!=null&&cls!=null){
            adbase.setAdUnitIds(context.getResources().getStringArray(adId));
        }
        return adbase;
    }

    public  AdBase getAd(Integer adId){
        if (ads==null){
            ads = new HashMap<>();
        }
        return ads.get(adId);
    }

    public AdBase removeAd(Integer adId){
        if (ads==null){
            return null;
        }
        return ads.remove(adId);
    }

}
