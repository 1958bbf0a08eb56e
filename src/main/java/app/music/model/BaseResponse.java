/*
 * A generic response wrapper read by Gson: a code, a message and a payload of type T taken from
 * either a data or a datas key.
 */
package app.music.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    public int code;

    @SerializedName(value = "data", alternate = "datas")
    public T data;

    public String message;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
