/*
 * Theme picker screen: shows the current wallpaper preview and a horizontal theme list whose
 * header item starts adding a custom image, with cropping and saving handed to a
 * ThemeCropPresenter built in initData. Choosing an entry, or a saved theme arriving in
 * onThemeSaved, stores it in AppPrefs and posts THEME_CHANGED_EVENT; onEvent reloads the preview
 * when it receives that type. The header runs the StoragePermissions flow before pickImage. A
 * picker result with code 1003 goes to presenter.cropTheme, and fragment results 1004 and 1006
 * carrying code 2001 go back to the presenter.
 */
package app.wallpaper.preview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.R;
import app.model.ThemeEntry;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.HomeBinding;
import app.ui.binding.ThemeHeaderHolderBinding;
import app.util2.AppPrefs;
import app.util2.PermissionUtils;
import app.util2.SystemUtils;
import app.util.transform.ThemeCutTransformation;
import app.wallpaper.WallpaperBitmaps;
import app.theme.crop.ThemeCropCallback;
import app.theme.crop.ThemeCropPresenter;
import app.theme.crop.ThemeView;
import app.bus.AppEventBus;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.theme.adapter.ThemeSelectAdapter;

import java.util.List;

public class ThemeFragment extends BaseFragment<HomeBinding>
    implements ThemeView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    public ThemeSelectAdapter adapter;
    /**
     * Null until initData assigns it through onValue; every presenter call below checks for null
     * first.
     */
    public ThemeCropCallback presenter;

    public void onValue(ThemeCropCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public View getRootView() {
        return binding.toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_plus_fragment_theme;
    }

    @Override
    public void initData() {
        // The adapter is created by initRecycler before onAction runs, because onThemeSaved reads
        // its data.
        onValue(new ThemeCropPresenter(getAppContext(), this));
        initRecycler();
        startPresenter();
    }

    public final void startPresenter() {
        if (presenter != null) {
            presenter.onAction();
        }
    }

    @Override
    public boolean needStatusBarPadding() {
        return true;
    }

    public final void initRecycler() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack(ThemeFragment.this);
            }
        });
        loadPreviewImage();
        adapter = new ThemeSelectAdapter(null);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter.bindToRecyclerView(binding.recyclerView);
        ViewDataBinding headerBinding = ThemeHeaderHolderBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        headerBinding.getRoot().setOnClickListener(this);
        adapter.addHeaderView(headerBinding.getRoot(), 0, 0);
    }

    @Override
    public void onThemeSaved(ThemeEntry entry) {
        if (entry == null) return;
        List<ThemeEntry> data = adapter.getData();
        // An empty list is left as is, yet the theme is still saved and the event posted.
        // Otherwise the entry named CUSTOM_THEME_NAME, if there is one, is removed and the new
        // entry goes to the front, e.g. [custom, a, b] becomes [new, a, b].
        if (data.size() > 0) {
            ThemeEntry customTheme = null;
            for (ThemeEntry theme : data) {
                if (TextUtils.equals(theme.getName(), "CUSTOM_THEME_NAME")) {
                    theme.setUrl(entry.getUrl());
                    customTheme = theme;
                    break;
                }
            }
            if (customTheme != null) {
                data.remove(customTheme);
            }
            data.add(0, entry);
            adapter.notifyDataSetChanged();
        }
        AppPrefs.saveCurrentTheme(entry);
        AppEventBus.getInstance().post("THEME_CHANGED_EVENT");
    }

    /**
     * Called by StoragePermissions once the read permission is granted.
     */
    public void pickImage() {
        SystemUtils.pickImage(this);
    }

    public void showStoragePermissionDialog() {
        PermissionUtils.requestPermissionDefault(getActivity(),
            R.string.app_plus_permission_dialog_storage_content);
    }

    public void requestStoragePermissionWithRationale() {
        PermissionUtils.requestPermission(getActivity(),
            R.string.app_plus_permission_dialog_storage_content,
            new Runnable() {
                @Override
                public void run() {
                    StoragePermissions.requestStoragePermission(ThemeFragment.this);
                }
            });
    }

    public final void loadPreviewImage() {
        String url = AppPrefs.getCurrentThemeUrl();
        Object background = WallpaperBitmaps.createBackground(url);

        // Color themes yield an in-memory bitmap that is not disk cached; other models cache the
        // transformed resource.
        boolean isScaledBitmap = background instanceof Bitmap;

        Glide.with(getAppContext())
            .load(background)
            .diskCacheStrategy(isScaledBitmap ? DiskCacheStrategy.NONE : DiskCacheStrategy.RESOURCE)
            .transform(new ThemeCutTransformation(2))
            .transition(new DrawableTransitionOptions().crossFade())
            .into(binding.imageView);
    }

    @Override
    public void onThemeError(String message) {
        Toast.makeText(getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean releaseImages() {
        // Cancels the preview's Glide request and frees its resource before the base class result
        // is returned.
        Glide.with(binding.imageView).clear(binding.imageView);
        return super.releaseImages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result with RESULT_OK and a data Uri is handed to the presenter for cropping;
        // cancelled results are ignored.
        if (requestCode == 1003
            && resultCode == Activity.RESULT_OK) {
            if (presenter != null && data.getData() != null) {
                presenter.cropTheme(this, data.getData());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.theme_header) {
            // The Runnable given to checkPermissionAndRun starts the StoragePermissions flow,
            // which picks an image or requests access.
            PermissionUtils.checkPermissionAndRun(getActivity(), new Runnable() {
                @Override
                public void run() {
                    StoragePermissions.requestStoragePermission(ThemeFragment.this);
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onEvent(String type) {
        if (TextUtils.equals("THEME_CHANGED_EVENT", type)) {
            loadPreviewImage();
        } else {
            super.onEvent(type);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ThemeEntry item = this.adapter.getItem(position);
        if (item == null) return;
        // Rebinds all rows, then stores the tapped entry as current and posts the change event,
        // which onEvent answers by reloading the preview.
        this.adapter.notifyDataSetChanged();

        AppPrefs.saveCurrentTheme(item);
        AppEventBus.getInstance().post("THEME_CHANGED_EVENT");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result; StoragePermissions acts only on request code 14.
        StoragePermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // 1004 passes the bundle to pickTheme even when it is null; 1006 is handled only with a
        // non-null bundle.
        if (requestCode == 1004 && resultCode == 2001) {
            if (presenter != null) {
                presenter.pickTheme(this, data);
            }
        } else if (requestCode == 1006 && resultCode == 2001 && data != null) {
            if (presenter != null) {
                presenter.applyThemeFromBundle(data);
            }
        }
    }

    public static void goBack(ThemeFragment fragment) {
        fragment.popBack();
    }
}
