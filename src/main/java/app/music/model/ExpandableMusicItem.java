/*
 * A titled, expandable group row whose child items are Music entries, for a multi-type adapter
 * from the com.chad adapter library.
 */
package app.music.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.data.Music;

public class ExpandableMusicItem extends AbstractExpandableItem<Music> implements MultiItemEntity {

    public String title;

    public ExpandableMusicItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Type 1 selects this row's view type in the adapter, and level 0 marks it as a top-level
     * group.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
