/*
 * Maps LocalPlayListType to and from an integer column for greenDAO through the enum's value
 * field, with null mapping to null in both directions.
 */
package core.music.app.base.shared.db;

import com.selvatra.sleep.music.plus.dao.LocalPlayListType;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * LOCAL_PLAY_LIST.LOCAL_PLAY_LIST_TYPE: a LocalPlayListType stored as its value.
 */
public class LocalPlayListTypeConverter implements PropertyConverter<LocalPlayListType, Integer> {

    @Override
    public LocalPlayListType convertToEntityProperty(Integer databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // A linear search over the constants; the first with a matching value wins, and a stored
        // number no constant has yields null.
        for (LocalPlayListType type : LocalPlayListType.values()) {
            if (type.value == databaseValue) {
                return type;
            }
        }
        return null;
    }

    @Override
    public Integer convertToDatabaseValue(LocalPlayListType entityProperty) {
        return entityProperty == null ? null : entityProperty.value;
    }
}
