/*
 * Lets the user tune a blurred version of a picked image and save it as a theme wallpaper. The
 * image Uri travels in the "DATA" argument, and loadImage shows it twice at reduced size: plain in
 * prevButton and blurred in nextButton. Seek-bar changes store ambiguityLevel, which fades the
 * plain preview, and transparencyLevel, which sets the divider overlay alpha. The set-wallpaper
 * click reloads the bitmap; processAndSave then applies both levels on an io thread, writes the
 * file and returns its Uri under "DATA" with result code 2001 before popping.
 */
package app.wallpaper.preview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import app.R;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.PlayerControlsBinding;
import app.util2.FileUtils;
import app.util2.BitmapBlur;
import app.util3.BitmapUtils;
import app.util2.BlurTransformation;
import app.util2.ScreenUtil;
import app.util2.Storage;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.FileNotFoundException;
import java.io.OutputStream;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BlurImageFragment extends BaseFragment<PlayerControlsBinding> implements
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Used both for the output Uri and for encoding, so the saved file's type matches its content.
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.WEBP;

    /**
     * Static, so every instance shares it; the previews and the saved bitmap load at screen size
     * divided by this, e.g. 108x240 for 1080x2400.
     */
    public static int sampleDivisor = 10;
    /**
     * Raw seek-bar progress; the plain preview's image alpha is 255 minus this, and processAndSave
     * turns it into a blur radius.
     */
    public int ambiguityLevel = 0;
    public int transparencyLevel = 0;
    public Uri imageUri;

    public static BlurImageFragment newInstance(Uri uri) {
        BlurImageFragment fragment = new BlurImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", uri);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_plus_fragment_blur_image;
    }

    @Override
    public void initData() {
        bindClickListeners();
        bindSeekBars();
        loadImage();
    }

    public final void loadImage() {
        Bundle arguments = getArguments();
        // Without arguments or a Uri nothing loads, imageUri is left null and the seek bars keep
        // their defaults.
        if (arguments == null) return;
        imageUri = arguments.getParcelable("DATA");
        if (imageUri == null) return;
        showProgress();

        Glide.with(getAppContext())
            .load(imageUri)
            .apply(new RequestOptions()
                .override(ScreenUtil.getScreenWidth() / sampleDivisor, ScreenUtil.getScreenHeight() / sampleDivisor))
            .into(binding.prevButton);

        Glide.with(getAppContext())
            .asBitmap().load(imageUri)
            .apply(new RequestOptions()
                .transform(new BlurTransformation(getAppContext(), 25))
                .override(ScreenUtil.getScreenWidth() / sampleDivisor, ScreenUtil.getScreenHeight() / sampleDivisor))
            .into(binding.nextButton);

        // The seek-bar listeners are attached before this method runs, so these calls reach
        // onProgressChanged when the value changes and update the levels and previews.
        binding.seekBar.setProgress(123);
        binding.volumeSeekBar.setProgress(123);
        hideProgress();
    }

    public final void bindClickListeners() {
        binding.coverImage.setOnClickListener(this);
    }

    public final void bindSeekBars() {
        binding.timeText.setOnClickListener(this);
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.volumeSeekBar.setOnSeekBarChangeListener(this);
    }

    public final void saveWallpaper() {
        showProgress();
        // Decodes at the same reduced size as the previews; the bitmap reaches processAndSave
        // through onResourceReady, while a failed load leaves the progress indicator visible.
        Glide.with(getAppContext())
            .asBitmap()
            .load(imageUri)
            .override(ScreenUtil.getScreenWidth() / sampleDivisor, ScreenUtil.getScreenHeight() / sampleDivisor)
            .addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                    boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target,
                    DataSource dataSource, boolean isFirstResource) {
                    setBlurredBitmap(BlurImageFragment.this, bitmap);
                    return false;
                }
            }).submit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        needWallpaper = true;
    }

    @Override
    public boolean needStatusBarPadding() {
        return true;
    }

    /**
     * Applies the chosen blur and overlay levels off the main thread, saves the image and passes its uri back.
     */
    public final void processAndSave(Bitmap bitmap) {
        // Null or recycled bitmaps are dropped without a result.
        if (bitmap == null) return;
        if (bitmap.isRecycled()) return;

        // subscribeOn below moves blurring, scaling and file writing to the io scheduler; results
        // come back on the main thread.
        Observable.just(bitmap)
            .map(new Func1<Bitmap, Bitmap>() {
                @Override
                public Bitmap call(Bitmap bitmap) {
                    if (getAmbiguity(BlurImageFragment.this) > 0) {
                        // Scales the level by 25/255 to get the stack-blur radius, e.g. 123 gives
                        // 123 * 25 / 255 ≈ 12.06, truncated to 12.
                        return BitmapBlur.stackBlur(bitmap, (int) (getAmbiguity(BlurImageFragment.this) * 25f / 255f), true);
                    }
                    return bitmap;
                }
            })
            .map(new Func1<Bitmap, Bitmap>() {
                @Override
                public Bitmap call(Bitmap bitmap) {
                    if (getTransparency(BlurImageFragment.this) > 0) {
                        // Integer half of the level, e.g. 123 becomes 61, matching the halving in
                        // updateTransparency.
                        int scaleRatio = getTransparency(BlurImageFragment.this) / 2;
                        return BitmapUtils.scaleBitmap(bitmap, scaleRatio);
                    }
                    return bitmap;
                }
            })
            .flatMap(new Func1<Bitmap, Observable<Uri>>() {
                @Override
                public Observable<Uri> call(Bitmap bitmap) {
                    Uri uri = getOutputUri();
                    OutputStream stream = null;
                    try {
                        stream = getAppContext().getContentResolver().openOutputStream(uri);
                        // Quality 100, in the same format the Uri was created for.
                        bitmap.compress(getCompressFormat(BlurImageFragment.this), 100, stream);
                        FileUtils.scanFile(getAppContext(), uri);
                    } catch (FileNotFoundException e) {
                        // On FileNotFoundException only the stack trace is printed and the Uri is
                        // still emitted; finally closes the stream in every case.
                        e.printStackTrace();
                    } finally {
                        FileUtils.closeQuietly(stream);
                    }
                    return Observable.just(uri);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Uri>() {
                @Override
                public void call(Uri uri) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("DATA", uri);
                    // On success the page pops straight away; only the error path hides the
                    // progress bar.
                    setFragmentResult(2001, bundle);
                    pop();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    hideProgress();
                }
            });
    }

    public Uri getOutputUri() {
        return Storage.createThemeUri(getAppContext(), compressFormat);
    }

    public static Bitmap.CompressFormat getCompressFormat(BlurImageFragment fragment) {
        return fragment.compressFormat;
    }

    public void showProgress() {
        binding.controlBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.controlBar.setVisibility(View.INVISIBLE);
    }

    public void updateTransparency() {
        // Halves the level before mapping it to a 0..1 alpha, e.g. 123 gives 61.5 / 255 ≈ 0.24.
        binding.divider.setAlpha((transparencyLevel / 2f) / 255f);
    }

    public void updateAmbiguity() {
        // Higher ambiguity makes the plain preview more transparent; 0 keeps it fully opaque.
        binding.prevButton.setImageAlpha(255 - ambiguityLevel);
    }

    public static int getAmbiguity(BlurImageFragment fragment) {
        return fragment.ambiguityLevel;
    }

    public static int getTransparency(BlurImageFragment fragment) {
        return fragment.transparencyLevel;
    }

    /**
     * Entry point from the Glide listener into processAndSave.
     */
    public static void setBlurredBitmap(BlurImageFragment fragment, Bitmap bitmap) {
        fragment.processAndSave(bitmap);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            pop();
        } else if (id == R.id.set_wallpaper) {
            saveWallpaper();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == R.id.ambiguity_seekbar) {
            ambiguityLevel = progress;
            updateAmbiguity();
        } else if (id == R.id.transparency_seekbar) {
            transparencyLevel = progress;
            updateTransparency();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
