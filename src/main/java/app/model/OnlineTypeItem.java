/*
 * List entry pairing a first-level and a second-level online type. Every instance reports the same
 * fixed item type to the adapter.
 */
package app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.data.OnlineFirstType;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;

public class OnlineTypeItem implements MultiItemEntity {
    /**
     * The type code is the string's hashCode, which the Java spec defines exactly, so the value is
     * identical on every run and device.
     */
    public static final int ONLINE_TITLE = "ONLINE_TITLE".hashCode();

    public OnlineSecondType secondType;
    public OnlineFirstType firstType;

    
    public OnlineTypeItem(final OnlineSecondType secondType, final OnlineFirstType firstType) {
        this.secondType = secondType;
        this.firstType = firstType;
    }

    @Override
    public int getItemType() {
        return ONLINE_TITLE;
    }

    public OnlineFirstType getFirstType() {
        return firstType;
    }

    public OnlineSecondType getSecondType() {
        return secondType;
    }
}
