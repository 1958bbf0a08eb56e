/*
 * One page of Music results as read by Gson, with a status code, a total count and the JSON key
 * page_total mapped onto pageTotal.
 */
package app.music.model;

import com.google.gson.annotations.SerializedName;
import com.selvatra.sleep.music.data.Music;

import java.io.Serializable;
import java.util.ArrayList;

public class MusicPageResponse implements Serializable {

    @SerializedName(value = "code")
    public int code;

    @SerializedName(value = "count")
    public int count;

    @SerializedName(value = "page_total")
    public int pageTotal;

    @SerializedName(value = "data")
    public ArrayList<Music> data;

    public int getCode() {
        return code;
    }

    public ArrayList<Music> getData() {
        return data;
    }
}
