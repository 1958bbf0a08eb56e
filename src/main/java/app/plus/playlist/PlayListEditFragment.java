/*
 * Edits the name and cover of a PlayList passed in the arguments under "PLAY_LIST_DATA". initData
 * loads the playlist, fills the name field and shows the cover. A new cover follows a chain of
 * results: the image picker returns to onActivityResult with code 1003, which starts
 * CropImageFragment with code 1004. onFragmentResult then hands the cropped Uri to
 * handlePickedImage, which stores its path and updates the database row. The name is saved when
 * the keyboard action is done, or in onDestroy if the field differs from the stored name. saveName
 * rejects blank names and names already used by another custom or favorite list.
 */
package app.plus.playlist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.event2.TaggedEvent;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.SearchBarBinding;
import app.util2.FileUtils;
import app.util2.ImageOptions;
import app.util2.SystemUtils;

import com.bumptech.glide.Glide;
import app.db.DatabaseManager;

import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayListDao;

public class PlayListEditFragment extends BaseFragment<SearchBarBinding> implements View.OnClickListener, TextView.OnEditorActionListener, View.OnFocusChangeListener {
    public PlayList playList;

    /**
     * Writes the key that loadPlayList reads back.
     */
    public static Bundle newArguments(PlayList playList) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("PLAY_LIST_DATA", playList);
        return bundle;
    }

    @Override
    public View getRootView() {
        return binding.toolbar;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cursor shows only while the field has focus.
        binding.searchInput.setCursorVisible(hasFocus);
    }

    @Override
    public boolean needStatusBarPadding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_playlist_edit;
    }

    @Override
    public void initData() {
        // The keyboard is opened as the screen starts, and onPause and saveName hide it again.
        showSoftInput(binding.searchInput);
        binding.toolbar.setTitle(StringRes.app_plus_play_list_edit_info);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        loadPlayList();
        fillName();
        loadCover();
        binding.searchInput.setOnFocusChangeListener(this);
        binding.searchInput.setOnEditorActionListener(this);
        binding.searchBar.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
    }

    /**
     * Pops when the arguments hold no playlist. initData still goes on to fillName and loadCover,
     * which is why both check for null.
     */
    public final void loadPlayList() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            this.playList = bundle.getParcelable("PLAY_LIST_DATA");
        }
        if (this.playList == null) {
            pop();
            return;
        }
        // The playlist is a copy rebuilt from a Parcel, so it is attached to the current DAO
        // session before the updates below use it.
        this.playList.attachDaoSession(DatabaseManager.getInstance().getDaoSession());
    }

    public final void loadCover() {
        if (this.playList != null) {
            Glide.with(this).load(playList.getCoverPath())
                    .apply(ImageOptions.smallPlaceholder)
                    .into(binding.avatarImage);
        }
    }

    public final void fillName() {
        if (playList != null) {
            String playListName = this.playList.getName();
            if (!TextUtils.isEmpty(playListName)) {
                binding.searchInput.setText(playListName);
                binding.searchInput.requestFocus();
                // The cursor goes to the end of the name but never past position 20. A
                // 25-character name puts it at 20; an 8-character name puts it at 8.
                binding.searchInput.setSelection(playListName.length() < 20 ? playListName.length() : 20);
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // 1004 is the request code the crop screen is started with in onActivityResult.
        if (requestCode == 1004 && resultCode == 2001) {
            // A crop result without extras is ignored.
            if (data != null) {
                handlePickedImage(data);
            }
        }
    }

    public final void handlePickedImage(Bundle data) {
        if (this.playList == null) {
            return;
        }
        // A missing Uri leaves the cover unchanged.
        final Uri uri = data.getParcelable("DATA");
        if (uri == null) {
            return;
        }
        // The content Uri is turned into a file path, and that path is what the playlist stores
        // and Glide loads.
        final String coverPath = FileUtils.getPath(getAppContext(), uri);
        playList.setCoverPath(coverPath);
        loadCover();

        // The row update is subscribed on the io scheduler and observed on the main thread, so it
        // never blocks the UI.
        DatabaseManager.getInstance().getDaoSession()
                .getPlayListDao()
                .rx()
                .update(this.playList)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TaggedEvent("EDIT_PLAY_LIST_EVENT"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with a non-null Uri moves on to cropping. A cancelled pick ends
        // the flow.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                startForResult(CropImageFragment.newInstance(data.getData(), null), 1004);
            }
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ResourceIds.edit_pic) {
            SystemUtils.pickImage(this);
        } else if (id == ResourceIds.iv_clear) {
            binding.searchInput.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.playList != null) {
            // TextUtils.equals compares the characters of the stored String and the field's text.
            // An unchanged name therefore triggers no save, while a blank field reaches saveName
            // and shows its toast.
            if (!TextUtils.equals(playList.getName(), binding.searchInput.getText())) {
                saveName(binding.searchInput.getText());
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL is the action id a hardware Enter key sends, so Enter saves like the Done
        // action. Returning true consumes the key.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
            saveName(v.getText());
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput();
    }

    public final void saveName(CharSequence newName) {
        if (playList == null) {
            return;
        }
        final String name = String.valueOf(newName);
        // A name of only spaces trims to empty and is rejected. This early return also skips the
        // clearFocus and hideSoftInput at the end.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            Toast.makeText(getAppContext(), StringRes.app_plus_play_list_name_null, Toast.LENGTH_SHORT).show();
            return;
        }
        // greenDAO joins the whereOr and where conditions with AND. The query finds a custom or
        // favorite list whose name equals the new one, and unique expects at most one such row.
        final PlayList playList = DatabaseManager.getInstance().getDaoSession()
                .getPlayListDao()
                .queryBuilder()
                .whereOr(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.CUSTOM.ordinal()),
                        PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.FAVORITE.ordinal()))
                .where(PlayListDao.Properties.PlayListName.eq(name))
                .unique();

        // A match counts as a duplicate only when the new name differs from this list's own name.
        // Re-saving "Rain" on the list named "Rain" finds that list and saves again. Renaming to
        // "Sleep" while another list has that name shows the toast and leaves the name as it was.
        if (playList != null && !TextUtils.equals(name, this.playList.getName())) {
            Toast.makeText(getAppContext(), getString(StringRes.app_plus_play_list_already_existed, name), Toast.LENGTH_SHORT).show();
        } else {
            this.playList.setPlayListName(name);
            fillName();
            Toast.makeText(getAppContext(), name, Toast.LENGTH_SHORT).show();
            // In RxJava the position of subscribeOn does not matter, so this update also runs on
            // io and delivers on the main thread, the same as in handlePickedImage.
            DatabaseManager.getInstance().getDaoSession()
                    .getPlayListDao()
                    .rx()
                    .update(this.playList)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new TaggedEvent("EDIT_PLAY_LIST_EVENT"));
        }

        // Runs after both the duplicate toast and a successful save.
        binding.searchInput.clearFocus();
        hideSoftInput();
    }
}
