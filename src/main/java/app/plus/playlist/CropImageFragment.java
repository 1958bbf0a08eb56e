/*
 * Lets the user rotate and crop an image handed in as a Uri, then saves the crop and returns its
 * Uri to the caller. initData reads the arguments, wires click listeners, fixes the crop aspect
 * ratio and starts loading the image. The ratio is the full display size for "THEME_CROP" and
 * square otherwise. cropAndSave crops and saves on an io thread. On success it hands the saved Uri
 * back as fragment result 2001 under "DATA" and closes the fragment. The action and outputFormat
 * fields are shared by the ratio choice, the storage location and the compression, so they must be
 * set before any of these run.
 */
package app.plus.playlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import app.plus.R;
import app.ui.binding.AbstractCropBinding;
import app.plus.ui.dialog.BaseFragment;
import app.util2.Storage;
import com.selvatra.sleep.music.plus.widget.simplecropview.LoadRequest;
import com.selvatra.sleep.music.plus.widget.simplecropview.SaveRequest;

import com.selvatra.sleep.music.plus.widget.simplecropview.CropImageView;

public class CropImageFragment extends BaseFragment<AbstractCropBinding> implements View.OnClickListener
{
    /**
     * Image to crop, read from the "DATA" argument; both loadSourceImage and cropAndSave read from
     * it.
     */
    public Uri sourceUri;
    /**
     * Starts empty but is overwritten from the arguments, and becomes null when newInstance got no
     * action. The checks in getOutputUri and initCropView accept null and treat it like any
     * non-theme action.
     */
    public String action = "";

    @Override
    public int getLayoutId() {
        return R.layout.app_plus_fragment_crop_image;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments nothing is wired or loaded, and the fragment stays open on an empty
        // crop view.
        if (bundle == null) {
            return;
        }

        sourceUri = bundle.getParcelable("DATA");
        // A missing source image closes the fragment at once, because nothing could be cropped.
        if (sourceUri == null) {
            pop();
            return;
        }

        // Read before initCropView because the aspect ratio depends on it.
        action = bundle.getString("ACTION");
        initCancelButton();
        initCropView();
        loadSourceImage();
    }

    /**
     * Picks the destination for the saved crop: theme storage for "THEME_CROP", the general file
     * location otherwise; both use outputFormat.
     */
    public Uri getOutputUri() {
        if (action != null && action.equals("THEME_CROP")) {
            return Storage.createThemeUri(getAppContext(), outputFormat);
        } else {
            return Storage.createFileUri(getAppContext(), outputFormat);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id: back closes, set_wallpaper crops and saves,
        // turn_right rotates the image 90 degrees with a 200 ms animation.
        int i = v.getId();
        if (i == R.id.iv_back) {
            pop();
        } else if (i == R.id.set_wallpaper) {
            cropAndSave();
        } else if (i == R.id.turn_right) {
            binding.cropImageView.rotateImage(CropImageView.Rotation.ROTATE_90D, 200);
        }
    }

    /**
     * Shows the loading layout first; the crop and save then run on an io thread and the result is
     * delivered on the main thread. On failure only the loading layout is hidden, so the user
     * stays on this screen and can try again.
     */
    public final rx.Subscription cropAndSave() {
        showLoading();
        return binding.cropImageView.crop(sourceUri).execute()
            .flatMap(new rx.functions.Func1<Bitmap, rx.Single<Uri>>() {
                @Override
                public rx.Single<Uri> call(Bitmap bitmap) {
                    // The bitmap is compressed with the same outputFormat that getOutputUri used
                    // to build the file, so the data and the destination agree.
                    SaveRequest saveRequest = binding.cropImageView.save(bitmap);
                    saveRequest.compressFormat(outputFormat);
                    return saveRequest.execute(getOutputUri());
                }
            })
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.functions.Action1<Uri>() {
                @Override
                public void call(Uri uri) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("DATA", uri);
                    // Result code 2001 with the Uri under "DATA" is what the receiving fragment
                    // reads.
                    setFragmentResult(2001, bundle);
                    pop();
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    hideLoading();
                }
            });
    }

    public void hideLoading() {
        binding.progressLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads the source into the crop view on an io thread; the completion callback is empty, so
     * nothing changes in the UI once loading ends.
     */
    public final void loadSourceImage() {
        LoadRequest loadRequest = binding.cropImageView.load(sourceUri);
        loadRequest.useThumbnail(true);
        loadRequest.initialFrameRect(null);
        loadRequest.execute().subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.functions.Action0() {
                @Override
                public void call() {

                }
            });
    }

    public final void initCancelButton() {
        binding.ivImage.setOnClickListener(this);
    }

    public final void initCropView() {
        binding.toolbarTitle.setOnClickListener(this);
        binding.turnRightLayout.setOnClickListener(this);

        // TextUtils.equals also accepts a null action. Example: a 1080x2340 display gives a crop
        // frame in the ratio 1080:2340, which matches the whole screen, while other actions get
        // 1:1.
        if (TextUtils.equals("THEME_CROP", action)) {
            Point point = new Point();
            WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                // getRealSize reports the full display, including the system bars.
                windowManager.getDefaultDisplay().getRealSize(point);
                binding.cropImageView.setCustomRatio(point.x, point.y, 0);
            }
        } else {
            binding.cropImageView.setCustomRatio(1, 1, 0);
        }
    }

    public void showLoading() {
        binding.progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * JPEG is used for both the saved file and the created Uri, unless the field is changed before
     * cropAndSave.
     */
    public Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;
    }

    /**
     * The action is stored only when it is non-empty. An empty or null action therefore reaches
     * initData as null and selects the square crop.
     */
    public static CropImageFragment newInstance(Uri sourceUri, String action) {
        CropImageFragment fragment = new CropImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", sourceUri);
        if (!TextUtils.isEmpty(action)) {
            bundle.putString("ACTION", action);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean needStatusBarPadding() {
        return true;
    }
}
