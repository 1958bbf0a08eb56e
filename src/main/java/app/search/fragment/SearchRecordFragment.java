/*
 * Shows saved search keywords in a list with a delete-all header, kept in step with a history
 * presenter handed in through onValue. Keywords enter the history when SearchItem or SearchRequest
 * events arrive. Tapping a row posts a SearchKeywordEvent, its close icon removes that one
 * keyword, and the header button asks for confirmation before clearing all. Each change goes to
 * the presenter first and then through updateRecordList, which reloads the rows from
 * presenter.getHistory() and hides the list when that is empty. onValue must run before initData,
 * because initData reads the history without a null check on the presenter.
 */
package app.search.fragment;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.R;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.RecyclerViewBinding;
import app.search.model.SearchItem;
import app.search.model.SearchKeywordEvent;
import app.search.model.SearchRequest;
import app.search.view.SearchHistoryPageView;
import app.search.view.SearchHistoryView;
import app.util2.CollectionUtil;
import app.util2.PlayDialogs;

import app.bus.AppEventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.search.adapter.SearchRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SearchRecordFragment extends BaseFragment<RecyclerViewBinding> implements SearchHistoryPageView,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    public SearchHistoryView presenter;
    /**
     * Starts as the adapter's backing list. updateRecordList works with its own local list and
     * never assigns this field.
     */
    public List<String> historyList = new ArrayList<>();
    public SearchRecordAdapter recordAdapter;
    public View headerView;

    @Override
    public int getLayoutId() {

        return R.layout.app_plus_common_recycler;
    }

    @Override
    public void onValue(SearchHistoryView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initData() {
        // Guarded so a repeated initData on the same instance does not add a second header or a
        // second set of listeners.
        if (recordAdapter == null) {
            headerView = View.inflate(getActivity(), R.layout.app_plus_search_record_header, null);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recordAdapter = new SearchRecordAdapter(R.layout.app_plus_search_record_item, historyList);
            binding.recyclerView.setAdapter(recordAdapter);
            recordAdapter.addHeaderView(headerView);
            recordAdapter.setOnItemClickListener(this);
            recordAdapter.setOnItemChildClickListener(this);
            headerView.findViewById(R.id.search_record_header_delete).setOnClickListener(this);
            updateRecordList();
        }
    }

    public final void updateRecordList() {
        // This local shadows the field of the same name.
        List<String> historyList = presenter.getHistory();
        if (!CollectionUtil.isNullOrEmpty(historyList)) {
            recordAdapter.replaceData(historyList);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            // On empty history the adapter's rows are left as they were and only hidden.
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    public void addHistoryItem(String keyword) {
        // Events that arrive before a presenter is set are dropped, not queued.
        if (presenter != null) {
            presenter.addHistory(keyword);
            updateRecordList();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_record_header_delete) {
            showClearHistoryDialog();
        }
    }


    public final void showClearHistoryDialog() {
        // Skips the dialog when the activity is no longer alive, since the builder is created from
        // that activity.
        if (PlayDialogs.isActivityAlive(getActivity())) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.app_plus_search_clear_history_tips_title);
            builder.setMessage(R.string.app_plus_search_clear_history_tips_content);
            builder.setNegativeButton(R.string.app_plus_common_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setPositiveButton(R.string.app_plus_common_delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    presenter.clearHistory();
                    // Clears the adapter rows as well. updateRecordList only replaces rows when
                    // history is non-empty, so without this the old keywords would stay in the
                    // hidden list.
                    recordAdapter.getData().clear();
                    updateRecordList();
                }
            });
            builder.show();
        }
    }

    @Subscribe
    public void onEvent(SearchItem searchItem) {
        // Invalid items are not recorded.
        if (searchItem.isValid()) {
            addHistoryItem(searchItem.getValue());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.search_record_item_close) {
            // A position outside the adapter's data is ignored, so neither the presenter nor the
            // list is touched.
            if (position >= 0 && position < recordAdapter.getData().size()) {
                // The keyword is read before the row is removed, because removing shifts the later
                // rows down.
                presenter.removeHistory(recordAdapter.getData().get(position));
                recordAdapter.remove(position);
                updateRecordList();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This path has no range check, unlike the close-icon path.
        AppEventBus.getInstance()
                .post(new SearchKeywordEvent(recordAdapter.getData().get(position)));
    }


    @Subscribe
    public void onEvent(SearchRequest searchRequest) {
        // Unlike a SearchItem, this keyword is recorded without a validity check.
        addHistoryItem(searchRequest.getKeyword());
    }
}
