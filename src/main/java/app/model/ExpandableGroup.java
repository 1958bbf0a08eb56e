/*
 * Top-level expandable list group that holds child entries and is identified by groupIndex; it
 * always reports level 0 and the fixed item type -2.
 */
package app.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandableGroup extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
    public int groupIndex;
    public int extra;

    public ExpandableGroup(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return -2;
    }
}
