/*
 * Lets the user select, reorder and delete playlists in bulk. onCreate reads a boolean from the
 * arguments and builds a PlayListManager from it. loadItems sets up the adapter, drag support and
 * toolbar buttons, and initList loads the playlists into the inherited items list and shows them.
 * A tap on a row or on select-all toggles selection, and the toolbar title shows the selected
 * count. Delete asks for confirmation, removes the selected playlists through the data source, and
 * then drops them from items. onStop saves the adapter's current order when the adapter reports a
 * change.
 */
package app.plus.playlist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.event2.TaggedEvent;
import app.home.presenter.PlayListManager;
import app.home.presenter.PlayListRepo;
import app.ui.list.HeaderViewHolderCallback;
import app.ui.list.ItemTouchCallback;
import app.util2.PlayDialogs;

import androidx.appcompat.app.AlertDialog;

import c.m.a.a.observer.DefaultObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.data.IPlayList;
import com.selvatra.sleep.music.plus.main.adapter.PlayListManagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayListManagerFragment extends MusicListFragment2<IPlayList> implements View.OnClickListener,
        HeaderViewHolderCallback, BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in loadItems, and bindViewHolder uses it to start drags, so no drag can start before
     * loadItems has run.
     */
    public ItemTouchHelper touchHelper;
    public PlayListManagerAdapter adapter;
    /**
     * Read from the "PLAY_LIST_DATA" argument, false by default, and used only to build the data
     * source.
     */
    public boolean selectAllChecked;
    public PlayListRepo dataSource;

    /**
     * The dialog's positive button calls this to delete the selection.
     */
    public static void deleteSelectedAction(PlayListManagerFragment f) {
        f.deleteSelectedItems();
    }

    public static Bundle newArguments(boolean b) {
        final Bundle args = new Bundle();
        args.putBoolean("PLAY_LIST_DATA", b);
        return args;
    }

    @Override
    public void initList() {
        // Results are appended in onNext, and the list is redrawn only in onCompleted when
        // something arrived. An empty or null result leaves the adapter as it was.
        dataSource.queryPlayLists()
                .subscribe(new DefaultObserver<List<IPlayList>>() {
                    @Override
                    public void onNext(List<IPlayList> iPlayLists) {
                        super.onNext(iPlayLists);
                        if (iPlayLists != null && iPlayLists.size() > 0) {
                            items.addAll(iPlayLists);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (items.size() > 0) {
                            refreshList();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IPlayList iPlayList = this.adapter.getItem(position);
        if (iPlayList != null) {
            iPlayList.setSelected(!iPlayList.isSelected());
            this.adapter.notifyItemChanged(position);

            // The selection is counted again over the whole list on every tap. With 4 rows and 3
            // selected the title shows 3 and select-all is unchecked; selecting the fourth shows 4
            // and checks it.
            int delCount = 0;
            List<IPlayList> iPlayLists = this.adapter.getData();
            for (IPlayList i : iPlayLists) {
                if (i.isSelected()) {
                    delCount++;
                }
            }

            this.adapter.notifyDataSetChanged();
            setTitleCount(delCount);
            binding.selectAllCheckBox.setChecked(delCount == this.adapter.getItemCount());
        }
    }

    @Override
    public void loadItems() {
        adapter = new PlayListManagerAdapter(this);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // The callback is given the adapter so drag moves can reorder its data. This is what
        // onStop later detects through isChanged.
        ItemTouchCallback itemTouchCallback = new ItemTouchCallback(adapter);
        touchHelper = new ItemTouchHelper(itemTouchCallback);
        touchHelper.attachToRecyclerView(binding.recyclerView);
        setTitleCount(0);
        binding.selectAllParent.setOnClickListener(this);
        binding.deleteSelectedParent.setOnClickListener(this);
        binding.addPlaylistParent.setVisibility(View.GONE);
        binding.viewLine.setVisibility(View.GONE);
    }

    public final void deleteSelectedItems() {
        // The selection is copied before the asynchronous delete, so removeAll later removes
        // exactly these objects even if the selection changes meanwhile.
        final List<IPlayList> selected = new ArrayList<>();
        final List<IPlayList> musicItemList = adapter.getData();
        final int size = musicItemList.size();
        if (size > 0) {
            for (IPlayList item : musicItemList) {
                if (item.isSelected()) {
                    selected.add(item);
                }
            }
        }
        dataSource.deletePlayLists(selected)
                .subscribe(new TaggedEvent<Void>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Rx calls onCompleted only after the delete succeeds, so items and the
                        // title change only on success.
                        items.removeAll(selected);
                        refreshList();

                        setTitleCount(0);
                    }
                });
    }

    /**
     * No dialog is shown unless the activity is alive, the adapter exists, the list is not empty
     * and at least one row is selected.
     */
    public final void confirmDelete() {
        if (!PlayDialogs.isActivityAlive(getActivity())) {
            return;
        }

        if (adapter == null) {
            return;
        }
        List<IPlayList> list = adapter.getData();
        final int stop = list.size();
        if (stop <= 0) {
            return;
        }
        int checkedCount = 0;
        for (IPlayList music : list) {
            if (music.isSelected()) {
                checkedCount++;
            }
        }
        if (checkedCount <= 0) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(StringRes.app_plus_play_list_delete_title);
        builder.setMessage(StringRes.app_plus_play_list_delete_content);
        builder.setNegativeButton(StringRes.app_plus_common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(StringRes.app_plus_common_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PlayListManagerFragment.deleteSelectedAction(PlayListManagerFragment.this);
            }
        });
        builder.show();
    }

    public void refreshList() {
        // The adapter is always refilled from the full items list, which initList and
        // deleteSelectedItems keep up to date.
        adapter.replaceData(items);
    }

    @Override
    public void onClick(View v) {
        final int i = v.getId();
        if (i == ResourceIds.delete_selected_parent) {
            confirmDelete();
        } else if (i == ResourceIds.select_all) {
            // Select-all works from the checkbox's current state. When it is unchecked, every row
            // is selected and the title shows the row count, so 5 rows gives 5. When it is
            // checked, every row is cleared and the title shows 0. Nothing happens on an empty
            // list.
            final boolean isChecked = binding.selectAllCheckBox.isChecked();
            final List<IPlayList> data = adapter.getData();
            if (data.size() > 0) {
                for (IPlayList item : data) {
                    item.setSelected(!isChecked);
                }
                adapter.notifyDataSetChanged();
                setTitleCount(isChecked ? 0 : data.size());
                binding.selectAllCheckBox.setChecked(!isChecked);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            selectAllChecked = bundle.getBoolean("PLAY_LIST_DATA", false);
        }
        dataSource = new PlayListManager(selectAllChecked);

    }

    @Override
    public void onStop() {
        super.onStop();
        // This reads the adapter without a null check, so it needs loadItems to have run. An empty
        // list is never saved.
        if (adapter.isChanged()) {
            final List<IPlayList> data = adapter.getData();
            final int size = data.size();
            if (size <= 0) {
                return;
            }
            dataSource.savePlayLists(data);
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        // Called through HeaderViewHolderCallback to start a drag on the given row.
        touchHelper.startDrag(holder);
    }

    public final void setTitleCount(int delCount) {
        // The count fills the placeholder in the batch-manager title string.
        binding.toolbar.setTitle(getString(StringRes.app_plus_download_batch_manager_title, delCount));

    }
}
