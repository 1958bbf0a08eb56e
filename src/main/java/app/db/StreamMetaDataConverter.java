/*
 * A Gson round trip between StreamMetaData and a text column. Null and empty text both read back
 * as null.
 */
package app.db;

import com.android.business.video.StreamMetaData;
import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * MUSIC.STREAM_META_DATA: the stream's url, format and resolution stored as JSON.
 */
public class StreamMetaDataConverter implements PropertyConverter<StreamMetaData, String> {

    /**
     * One Gson instance serves both directions; Gson instances are thread-safe.
     */
    public final Gson gson = new Gson();

    @Override
    public StreamMetaData convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        return gson.fromJson(databaseValue, StreamMetaData.class);
    }

    @Override
    public String convertToDatabaseValue(StreamMetaData entityProperty) {
        // A null property is written as an empty string rather than NULL, and
        // convertToEntityProperty reads that back as null.
        return entityProperty == null ? "" : gson.toJson(entityProperty);
    }
}
