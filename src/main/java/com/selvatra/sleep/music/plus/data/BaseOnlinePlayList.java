/*
 * Common base for online play lists that provides a cached unique key, a selection flag and
 * equality by service id.
 */
package com.selvatra.sleep.music.plus.data;

import android.text.TextUtils;

public abstract  class BaseOnlinePlayList implements IOnlinePlayList {
    public transient String playingListId;

    public  transient boolean isSelected;


    @Override
    public String getUniqueKey() {
        // Built once from the type name and service id, for example GENRES and "42" give
        // "GENRES42", then reused on later calls.
        if (playingListId == null){
            playingListId = getPlayListType().name() + getServiceId();
        }
        return playingListId;
    }

    /**
     * Online lists keep no order, so the value is ignored.
     */
    @Override
    public void setPlayListOrder(long playListOrder) {

    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean isCustomList() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        // Any IOnlinePlayList with the same service id is equal, even one of another type;
        // hashCode uses the same id string, so equal lists hash alike.
        if (obj instanceof IOnlinePlayList){
            return TextUtils.equals( getServiceId() , ((IOnlinePlayList) obj).getServiceId() );
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        Object serviceId = getServiceId();
        return serviceId == null ? 0 : serviceId.toString().hashCode();
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
