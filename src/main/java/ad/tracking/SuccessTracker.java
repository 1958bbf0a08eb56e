/*
 * Turns ad success counts into Firebase events at fixed milestones and forwards free-form events,
 * always using the context held by AdsInitializer.
 */
package ad.tracking;

import java.util.Map;

import ads.AdsInitializer;

public class SuccessTracker {

    /**
     * Only the exact counts 10, 30, 50 and 100 log an event, so an index of 20 or 101 logs
     * nothing.
     */
    public static void trackInterSuccess(int index){
        if (index==10){
            AnalyticsLogger.logEvent2(AdsInitializer.getInstance().getContext(),"inter_success_10");
        }else if (index==30){
            AnalyticsLogger.logEvent2(AdsInitializer.getInstance().getContext(),"inter_success_30");
        }else if (index==50){
            AnalyticsLogger.logEvent2(AdsInitializer.getInstance().getContext(),"inter_success_50");
        }else if (index==100){
            AnalyticsLogger.logEvent2(AdsInitializer.getInstance().getContext(),"inter_success_100");
        }
    }
    /**
     * Uses the same milestones as the interstitial tracker, but with video event names.
     */
    public static void trackVideoSuccess(int index){
        if (index==10){
            AnalyticsLogger.logEvent2(AdsInitializer.getInstance().getContext(),"video_success_10");
        }else if (index==30){
            AnalyticsLogger.logEvent2(AdsInitializer.getInstance().getContext(),"video_success_30");
        }else if (index==50){
            AnalyticsLogger.logEvent2(AdsInitializer.getInstance().getContext(),"video_success_50");
        }else if (index==100){
            AnalyticsLogger.logEvent2(AdsInitializer.getInstance().getContext(),"video_success_100");
        }
    }

    public static void trackEvent(String eventName){
        AnalyticsLogger.logEvent2(AdsInitializer.getInstance().getContext(),eventName);
    }

    /**
     * Parameters pass straight through to AnalyticsLogger, so a null map throws there.
     */
    public static void trackEventWithParams(String eventName, Map<String,String> params){
        AnalyticsLogger.logEventWithParams(AdsInitializer.getInstance().getContext(),eventName,params);
    }
}
