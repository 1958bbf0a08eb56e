/*
 * History presenter contract: add, remove or clear keywords, and read the current list.
 */
package app.search.view;

import app.plus.ui.dialog.OnActionListener;

import java.util.List;

public interface SearchHistoryView extends OnActionListener {
    void addHistory(String key);

    void removeHistory(String str);

    void clearHistory();

    List<String> getHistory();
}
