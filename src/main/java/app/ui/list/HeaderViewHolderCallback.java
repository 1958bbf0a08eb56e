/*
 * Callback that fills a header row's child views through its ViewHolder.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

public interface HeaderViewHolderCallback {

    /**
     * 标题栏中进行子View数据设定
     */
    void bindViewHolder(RecyclerView.ViewHolder holder);
}
