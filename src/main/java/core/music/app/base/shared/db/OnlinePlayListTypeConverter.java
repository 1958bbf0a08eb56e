/*
 * Stores an OnlinePlayListType in an integer column for greenDAO as the constant's value field and
 * reads it back, with null staying null both ways.
 */
package core.music.app.base.shared.db;

import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * ONLINE_PLAY_LIST.ONLINE_PLAY_LIST_TYPE: a OnlinePlayListType stored as its value.
 */
public class OnlinePlayListTypeConverter implements PropertyConverter<OnlinePlayListType, Integer> {

    @Override
    public OnlinePlayListType convertToEntityProperty(Integer databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // Searches the constants in declaration order and returns the first with a matching value;
        // an unknown stored number gives null.
        for (OnlinePlayListType type : OnlinePlayListType.values()) {
            if (type.value == databaseValue) {
                return type;
            }
        }
        return null;
    }

    @Override
    public Integer convertToDatabaseValue(OnlinePlayListType entityProperty) {
        return entityProperty == null ? null : entityProperty.value;
    }
}
