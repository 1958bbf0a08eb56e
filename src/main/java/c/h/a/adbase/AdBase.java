/*
 * Holds the state that every ad wrapper shares: the adapters set idle, shown and lastLoadTime as
 * they load and show, and needsLoad reads the first two. Events go to an AdCallback whose methods
 * all do nothing, so a listener overrides only the ones it needs.
 */
package c.h.a.adbase;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;

public abstract class AdBase {

    public String[] adUnitIds;
    /**
     * Starts true, so a wrapper that has never loaded needs a load.
     */
    public boolean idle = true;
    public boolean shown = false;
    public long lastLoadTime;

    public String name;
    public AdCallback listener;
    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    public long getLastLoadTime() {
        return lastLoadTime;
    }

    public abstract boolean isLoaded();

    // A new load is needed when nothing is loaded, the last load failed, or the ad was already shown
    public boolean needsLoad() {
        return idle || shown;
    }

    public void show() {

    }

    public void setAdUnitIds(String[] adUnitIds) {
        this.adUnitIds = adUnitIds;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void load(Context context) {

    }

    public void destroy() {

    }

    public static class AdCallback {
        public void onLoaded() {

        }

        public void onFailed() {

        }

        public void onClosed() {

        }

        public void onClicked() {

        }

        public void onImpression() {

        }

        public void onRewarded(RewardItem rewardItem) {

        }
    }
}
