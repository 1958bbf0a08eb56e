/*
 * Paged response adding page and item counts to the base response; the page count is read from
 * either page_count or page_total.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class PagedResult<T> extends app.music.model.BaseResponse<T> {

    @SerializedName(alternate = {"page_total"}, value = "page_count")
    public int pageCount;

    @SerializedName("count")
    public int count;

    public PagedResult() {
    }

    public int getCount() {
        return count;
    }
}
