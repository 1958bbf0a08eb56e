/*
 * A page of OnlineCategory entries as read by Gson. The JSON keys msg and page_total map onto
 * message and pageTotal, and the remaining keys match their field names.
 */
package app.music.model;

import com.google.gson.annotations.SerializedName;
import com.selvatra.sleep.music.data.OnlineCategory;

import java.io.Serializable;
import java.util.ArrayList;

public class OnlineCategoryResponse implements Serializable {

    @SerializedName(value = "code")
    public int code;

    @SerializedName(value = "msg")
    public String message;

    @SerializedName(value = "count")
    public int count;

    @SerializedName(value = "page_total")
    public int pageTotal;

    @SerializedName(value = "data")
    public ArrayList<OnlineCategory> data;

    public int getCode() {
        return code;
    }

    public ArrayList<OnlineCategory> getData() {
        return data;
    }
}
