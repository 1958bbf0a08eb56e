/*
 * Generic API envelope carrying a numeric code and a serializable data payload.
 */
package app.model;

import java.io.Serializable;

public class ApiResponse<T extends Serializable> implements Serializable {
    public int code;
    public T data;

    public T getData() {
        return data;
    }
}
