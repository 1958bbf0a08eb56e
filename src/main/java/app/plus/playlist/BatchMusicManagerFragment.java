/*
 * Shows the local music list with a checkbox per row so the user can select several tracks and
 * then add them to a playlist or delete them. loadItems wires the adapter and the select-all,
 * delete and add-to-playlist controls, and initList fills the adapter from a background load. Each
 * row tap or select-all click changes the items' selected flags, then updates the toolbar count,
 * the select-all checkbox and the enabled state of both action buttons. Both actions collect the
 * selected items from the adapter's data at the moment they run.
 */
package app.plus.playlist;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.event2.TaggedEvent;
import app.util2.MusicUtils;
import app.util2.Navigator;
import app.util2.PlayDialogs;

import androidx.appcompat.app.AlertDialog;

import c.m.a.a.observer.DefaultObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.BaseMusic;
import com.selvatra.sleep.music.plus.like.adapter.LikeMusicManagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BatchMusicManagerFragment extends MusicListFragment2<Music> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in loadItems; its items carry the selection flags that every action here reads.
     */
    public LikeMusicManagerAdapter adapter;

    @Override
    public void initList() {
        // Loads the local list's music on an io thread and delivers it on the main thread, where
        // replaceData swaps in the whole list; onNext uses the adapter field, so loadItems must
        // have created it before the load emits.
        MusicUtils.loadLocalMusics("LOCAL_PLAY_LIST_ID")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<Music>>() {
                    @Override
                    public void onNext(List<Music> value) {
                        super.onNext(value);
                        adapter.replaceData(value);
                    }
                });
    }

    @Override
    public void loadItems() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LikeMusicManagerAdapter();
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        binding.selectAllParent.setOnClickListener(this);
        // The title starts at zero selected, and both action buttons start disabled until
        // something is selected.
        updateTitle(0);

        binding.deleteSelectedParent.setOnClickListener(this);
        binding.deleteSelected.setEnabled(false);

        binding.addPlaylistParent.setOnClickListener(this);
        binding.addPlaylist.setEnabled(false);
    }

    /**
     * Collects the flagged items in list order and opens the playlist chooser with them; nothing
     * happens when the list is empty or no item is selected.
     */
    public final void openPlayListSelect() {
        List<Music> data = adapter.getData();
        int size = data.size();
        if (size <= 0) {
            return;
        }
        ArrayList<Music> selected = new ArrayList<>();
        for (Music item : data) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        if (selected.size() > 0) {
            Navigator.navigateToFragment(getActivity(), PlayListSelectFragment.class, PlayListSelectFragment.createArgs(selected));
        }
    }

    /**
     * Asks for confirmation before deleting the selected tracks, and shows no dialog if the
     * activity is not alive, the adapter does not exist yet or nothing is selected. The selection
     * is copied before the dialog opens, so what gets deleted is what was selected when delete was
     * pressed.
     */
    public final void deleteSelected() {
        if (!PlayDialogs.isActivityAlive(getActivity())) {
            return;
        }
        if (adapter == null) {
            return;
        }
        List<Music> data = adapter.getData();
        int size = data.size();
        if (size <= 0) {
            return;
        }
        final ArrayList<Music> selected = new ArrayList<>();
        for (Music item : data) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        if (selected.size() <= 0) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(StringRes.app_plus_play_music_delete_title);
        builder.setMessage(StringRes.app_plus_play_music_delete_content);
        builder.setNegativeButton(StringRes.app_plus_common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(StringRes.app_plus_common_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteMusics(selected);
            }
        });
        builder.show();
    }

    /**
     * For each track, on an io thread, deleteMusic runs first and deleteMusicFile second; the
     * subscriber is tagged DELETE_MUSIC_EVENT. pop() runs right after subscribing, so the screen
     * closes without waiting for the deletions.
     */
    public final void deleteMusics(ArrayList<Music> list) {
        rx.Observable.from(list)
                .map(new rx.functions.Func1<Music, Music>() {
                    @Override
                    public Music call(Music music) {
                        MusicUtils.deleteMusic(music);
                        MusicUtils.deleteMusicFile(getAppContext(), music);
                        return music;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TaggedEvent<Music>("DELETE_MUSIC_EVENT") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
        pop();
    }

    public final void updateTitle(int selectSize) {
        // The selected count is the format argument of the title string, so 3 selected tracks put
        // 3 into the title.
        binding.toolbar.setTitle(getString(StringRes.app_plus_download_batch_manager_title, selectSize));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.add_playlist_parent) {
            openPlayListSelect();
        } else if (id == ResourceIds.delete_selected_parent) {
            deleteSelected();
        } else if (id == ResourceIds.select_all) {
            // isChecked is the box state before this click; every item is set to the opposite, so
            // a checked box clears all selections and an unchecked box selects all.
            boolean isChecked = binding.selectAllCheckBox.isChecked();
            int nums = 0;

            List<Music> data = adapter.getData();
            int size = data.size();
            if (size > 0) {
                for (BaseMusic item : data) {
                    item.setSelected(!isChecked);
                }
                adapter.notifyDataSetChanged();
                binding.selectAllCheckBox.setChecked(!isChecked);
                // With 5 items and an unchecked box, all 5 become selected and the title shows 5;
                // with a checked box the title shows 0.
                nums = isChecked ? 0 : data.size();
            }
            // The buttons follow !isChecked even when the list is empty, because they are set
            // outside the size check.
            updateTitle(nums);
            binding.addPlaylist.setEnabled(!isChecked);
            binding.deleteSelected.setEnabled(!isChecked);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item through the field, not the adapter parameter; a null item ends the
        // handler with nothing changed.
        BaseMusic item = (BaseMusic) this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        item.setSelected(!item.isSelected());
        this.adapter.notifyItemChanged(position);
        // Counts the selected items over the whole list after each toggle, so 2 of 4 selected
        // gives title 2, an unchecked select-all box and both buttons enabled.
        int selectNums = 0;
        for (BaseMusic baseMusic : this.adapter.getData()) {
            if (baseMusic.isSelected()) {
                selectNums++;
            }
        }
        updateTitle(selectNums);
        this.adapter.notifyDataSetChanged();
        // The select-all box is checked only when every item is selected.
        binding.selectAllCheckBox.setChecked(selectNums == this.adapter.getItemCount());
        binding.addPlaylist.setEnabled(selectNums > 0);
        binding.deleteSelected.setEnabled(selectNums > 0);
    }
}
