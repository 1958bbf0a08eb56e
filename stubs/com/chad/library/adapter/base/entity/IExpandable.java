// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): a row that owns child rows
// which the adapter shows or hides (expand/collapse).
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
