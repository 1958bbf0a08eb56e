/*
 * Binds a liked track row and keeps its download state painted. setData picks the starting state
 * from the task queue, the downloader's stored status and whether the file or its temporary file
 * exists; after that, the listener callbacks repaint the same views. showProgressStatus fills the
 * bar and sizes, showProgress shows paused or error text, and showPending and showCompleted set
 * fixed states. Each of these ends by choosing whether the progress container or the count text is
 * visible.
 */
package com.selvatra.sleep.music.plus.like.holder;

import android.text.format.Formatter;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.databinding2.ColorRes;
import app.databinding2.StringRes;
import app.ui.binding.LikingHolderBinding;
import app.download.DownloadProgressListener;
import app.download.MusicTaskManager;
import app.util2.AppPrefs;
import app.util2.CoverUrlResolver;
import app.util2.ImageOptions;
import app.util3.NetworkUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.io.File;

public class LikingMusicHolder extends BaseQuickHolder<Music, LikingHolderBinding> implements DownloadProgressListener {

    public LikingMusicHolder(LikingHolderBinding binding) {
        super(binding);
    }

    @Override
    public void onStart(BaseDownloadTask downloadTask) {
        // Only the text changes; the bar, the sizes and the visibility keep their previous state.
        binding.count.setText(StringRes.app_plus_download_status_pending);
    }

    @Override
    public void onProgress(BaseDownloadTask downloadTask, int downloadSize, int totalSize) {
        // 3 is the only status for which showProgressStatus makes the progress container visible.
        showProgressStatus(3, downloadSize, totalSize);
    }

    @Override
    public void onFinish(BaseDownloadTask downloadTask, String filePath, boolean isBreakpowerPoint, int downloadSize, int totalSize) {
        // Status 2 hides the progress container. The completed state is then shown.
        showProgressStatus(2, downloadSize, totalSize);
        showCompleted();
    }

    @Override
    public void onError(BaseDownloadTask downloadTask, Throwable error) {
        // Passing -1 selects the failure branch of showProgress. The sizes are read from the task
        // itself.
        showProgress(-1, downloadTask.getSmallFileSoFarBytes(), downloadTask.getSmallFileTotalBytes());
    }

    @Override
    public void onUpdateProgress(BaseDownloadTask downloadTask, int downloadSize, int totalSize) {
        showProgress(-2, downloadSize, totalSize);
        // With -2, showProgress sets paused or Wi-Fi error text; this line then replaces the text
        // with paused, but an error colour set there stays.
        binding.count.setText(StringRes.app_plus_download_status_paused);
    }

    @Override
    public void onResumeProgress(BaseDownloadTask downloadTask, int downloadSize, int totalSize) {
        showProgressStatus(1, downloadSize, totalSize);
        // Status 1 above has already hidden the container and shown the count; this sets the
        // pending text again.
        binding.count.setText(StringRes.app_plus_download_status_pending);
    }

    @Override
    public void onPause2(BaseDownloadTask downloadTask) {

    }

    @Override
    public void setData(Music music) {
        super.setData(music);

        binding.title.setText(data.getDisplayTitle());

        com.bumptech.glide.Glide.with(context)
                .load(CoverUrlResolver.resolve(data))
                .apply(ImageOptions.smallPlaceholder)
                .into(binding.avatar);

        // Registers the like button for the adapter's item-child click callback.
        addOnClickListener(binding.likeButton.getId());

        boolean isYouTube = music.getMusicType() == MusicType.YOUTUBE;
        binding.icon.setVisibility(isYouTube ? View.VISIBLE : View.GONE);

        // A YouTube track with a queued task shows pending whatever its download status says.
        if (data.getMusicType() == MusicType.YOUTUBE && MusicTaskManager.getInstance().isActive(data)) {
            showPending();
        } else {
            // The status is derived from the stored download id and file path; the same id also
            // supplies both sizes below.
            byte status = FileDownloader.getImpl().getStatus(data.getDownloadId(), data.getFilePath());
            // statuses 1, 6 and 2 always show the live progress view
            if (status == 1
                    || status == 6
                    || status == 2) {
                // For these statuses the container stays hidden, because showProgressStatus shows
                // it only for 3. The row therefore shows pending text, while the bar and sizes are
                // still set.
                showProgressStatus(status, FileDownloader.getImpl().getSoFar(data.getDownloadId()), FileDownloader.getImpl().getTotal(data.getDownloadId()));
            } else if (new File(data.getFilePath()).exists() || new File(FileDownloadUtils.getTempPath(data.getFilePath())).exists()) {
                // A finished track shows completed whatever the downloader status is.
                if (data.isFinished()) {
                    showCompleted();
                } else {
                    if (status == 3) {
                        showProgressStatus(status, FileDownloader.getImpl().getSoFar(data.getDownloadId()), FileDownloader.getImpl().getTotal(data.getDownloadId()));
                    } else {
                        // The status is passed as err, so -1 shows the error text and any other
                        // value shows the paused or Wi-Fi text.
                        showProgress(status, FileDownloader.getImpl().getSoFar(data.getDownloadId()), FileDownloader.getImpl().getTotal(data.getDownloadId()));
                    }
                }
            } else {
                // With no file on disk, zero sizes give an empty bar, and the text again follows
                // the status.
                showProgress(status, 0L, 0L);
            }
        }
    }

    public void showProgressStatus(int status, long progress, long total) {
        binding.progress.setMax(100);
        // Percent of total: 2,621,440 of 10,485,760 bytes gives 0.25 * 100 = 25. A total of 0
        // makes the float division NaN or infinite, which the int cast turns into 0 or
        // Integer.MAX_VALUE.
        binding.progress.setProgress((int) (progress / (float) total * 100));
        // Both branches set the pending text, so the label does not depend on status here.
        switch (status) {
            case 1:
                binding.count.setText(StringRes.app_plus_download_status_pending);
                break;
            default:
                binding.count.setText(StringRes.app_plus_download_status_pending);
                break;
        }
        binding.count.setTextColor(ContextCompat.getColor(context, ColorRes.app_plus_download_normal_text_color));
        // Shows bytes so far and the total, each formatted by Formatter.formatFileSize and joined
        // by a slash.
        binding.subtitle.setText(String.valueOf(Formatter.formatFileSize(context, progress) + "/" + Formatter.formatFileSize(context, total)));
        // only a running download (status 3) shows the progress container
        boolean visible = status == 3;
        binding.container.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.count.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void showProgress(int err, long progress, long total) {
        // Both sizes must be positive to compute a percentage. Otherwise max 1 with progress 0
        // draws an empty bar without dividing.
        if (progress > 0 && total > 0) {
            binding.progress.setMax(100);
            binding.progress.setProgress((int) (progress / (float) total * 100));
        } else {
            binding.progress.setMax(1);
            binding.progress.setProgress(0);
        }
        // -1 marks a failed download
        if (err != -1) {
            // Wi-Fi-only mode combined with FileDownloadUtils.isNetworkNotOnWifiType() shows the error text and colour even on the
            // non-failure path.
            if (AppPrefs.isWifiDownloadOnly() && FileDownloadUtils.isNetworkNotOnWifiType()) {
                binding.count.setText(StringRes.app_plus_download_status_error);
                binding.count.setTextColor(ContextCompat.getColor(context, ColorRes.app_plus_download_error_text_color));
            } else {
                binding.count.setText(StringRes.app_plus_download_status_paused);
                binding.count.setTextColor(ContextCompat.getColor(context, ColorRes.app_plus_download_normal_text_color));
            }
        } else {
            // This branch tests NetworkUtils network type 4, while the branch above tests
            // isNetworkNotOnWifiType. With Wi-Fi-only on and that type, the Wi-Fi-off tip replaces
            // the generic error text.
            if (AppPrefs.isWifiDownloadOnly() && NetworkUtils.getNetworkType(context) == 4) {
                binding.count.setText(StringRes.app_plus_download_only_wifi_off_tips);
            } else {
                binding.count.setText(StringRes.app_plus_download_status_error);
            }
            binding.count.setTextColor(ContextCompat.getColor(context, ColorRes.app_plus_download_error_text_color));
        }

        // Every showProgress call ends by hiding the container and showing the count, whatever err
        // is.
        binding.container.setVisibility(View.GONE);
        binding.count.setVisibility(View.VISIBLE);
    }


    public void showPending() {
        // Leaves the bar and the size text as they were; only the label, colour and visibility
        // change.
        binding.count.setText(StringRes.app_plus_download_status_pending);
        binding.count.setTextColor(ContextCompat.getColor(context, ColorRes.app_plus_download_normal_text_color));
        binding.container.setVisibility(View.GONE);
        binding.count.setVisibility(View.VISIBLE);
    }

    public void showCompleted() {
        // Max 1 with progress 1 draws a full bar without needing the byte sizes.
        binding.progress.setMax(1);
        binding.progress.setProgress(1);
        binding.count.setText(StringRes.app_plus_download_status_completed);
        binding.count.setTextColor(ContextCompat.getColor(context, ColorRes.app_plus_download_normal_text_color));
        binding.container.setVisibility(View.GONE);
        binding.count.setVisibility(View.VISIBLE);
    }
}
