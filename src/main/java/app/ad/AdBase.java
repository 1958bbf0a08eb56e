/*
 * Holds the state shared by ad wrappers: the id, the current load state, the caller's callback and
 * an autoShow flag that subclasses check when a load completes. Showing is left to subclasses.
 */
package app.ad;

import ads.callback.AdCallback;
import ads.model.LoadState;

public abstract class AdBase {
    public boolean autoShow;
    public AdCallback callback;
    public String adId;
    public LoadState state;

    public AdBase(String adId) {
        this.adId = adId;
        autoShow = false;
    }

    public abstract void show2(AdCallback adCallback);

    public AdCallback getCallback() {
        return callback;
    }

    public LoadState getState() {
        return state;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }
}
