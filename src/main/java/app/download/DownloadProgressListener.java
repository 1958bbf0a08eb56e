package app.download;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * Every event carries the FileDownloader task. Progress events also pass index and now values.
 */
public interface DownloadProgressListener {

    void onStart(BaseDownloadTask downloadTask);

    void onProgress(BaseDownloadTask downloadTask, int index, int now);

    void onFinish(BaseDownloadTask downloadTask, String url2, boolean continued, int index, int now);

    void onError(BaseDownloadTask downloadTask, Throwable throwable);

    void onPause2(BaseDownloadTask downloadTask);

    void onResumeProgress(BaseDownloadTask downloadTask, int index, int now);

    void onUpdateProgress(BaseDownloadTask downloadTask, int index, int now);
}
