/*
 * List entry whose adapter item type is given at construction; the field is transient, so
 * serialization and Gson skip it.
 */
package app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ItemTypeEntity implements MultiItemEntity {
    public transient int itemType;

    public ItemTypeEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
