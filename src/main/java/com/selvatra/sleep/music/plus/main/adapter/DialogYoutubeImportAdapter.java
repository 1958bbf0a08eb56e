/*
 * Shows a checklist of online playlists, each row setting its title text and a checkbox that
 * mirrors the item's checked flag. The query methods scan the adapter's backing list and treat an
 * item whose isAll flag is set as a "select all" row, which the count and the full-selection check
 * skip. clearChecked and checkAll only change the flags, so callers must trigger a refresh for
 * rows to redraw.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.widget.CheckBox;

import app.databinding2.ResourceIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;

import java.util.List;

public class DialogYoutubeImportAdapter extends BaseQuickAdapter<OnlinePlayList, BaseViewHolder> {

    public DialogYoutubeImportAdapter(int layoutResId, List<OnlinePlayList> data) {
        super(layoutResId, data);
    }

    @Override public void convert(BaseViewHolder helper, OnlinePlayList item) {
        helper.setText(ResourceIds.dialog_youtube_import_txt, item.getTitle());
        CheckBox cb = helper.getView(ResourceIds.dialog_youtube_import_checkbox);
        cb.setChecked(item.checked);
    }

    /**
     * 获取已经选中的个数
     * 不包含全选
     */
    public int getCheckedCount() {
        // The isAll row is left out so only real playlists are counted; e.g. a select-all row plus
        // three playlists, two of them checked, gives 2.
        int result = 0;
        for (OnlinePlayList playList : mData) {
            if (playList.isAll) continue;
            if (playList.checked) result++;
        }
        return result;
    }

    /**
     * 是否有选中
     */
    public boolean hasChecked() {
        // Unlike the other queries, this does not skip the isAll row, so a checked select-all row
        // alone makes the result true; an empty list gives false.
        boolean result = false;
        for (OnlinePlayList playList : mData) {
            if (playList.checked) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 是否全选
     */
    public boolean isAllChecked() {
        // Starting at true means an empty list, or one holding only the isAll row, counts as all
        // checked.
        boolean result = true;
        for (OnlinePlayList playList : mData) {
            if (playList.isAll) continue;
            if (!playList.checked) {
                result = false;
                break;
            }
        }
        return result;
    }

    public void clearChecked() {
        // Clears every item, including the isAll row.
        for (OnlinePlayList onlinePlayList : mData) {
            onlinePlayList.checked = false;
        }
    }

    public void checkAll() {
        for (OnlinePlayList onlinePlayList : mData) {
            onlinePlayList.checked = true;
        }
    }

}
