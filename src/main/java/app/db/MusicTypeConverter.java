/*
 * Converts MusicType to and from its integer column by matching each constant's value field.
 */
package app.db;

import com.selvatra.sleep.music.plus.dao.MusicType;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * MUSIC.MUSIC_TYPE: a MusicType stored as its value.
 */
public class MusicTypeConverter implements PropertyConverter<MusicType, Integer> {

    @Override
    public MusicType convertToEntityProperty(Integer databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // This is a linear scan. A stored number that no constant's value matches reads back as
        // null, the same as a NULL column.
        for (MusicType type : MusicType.values()) {
            if (type.value == databaseValue) {
                return type;
            }
        }
        return null;
    }

    @Override
    public Integer convertToDatabaseValue(MusicType entityProperty) {
        return entityProperty == null ? null : entityProperty.value;
    }
}
