package app.download;

import c.j.a.a_2;

/**
 * Every event carries the a_2 task. Progress events also pass index and now values.
 */
public interface DownloadProgressListener {

    void onStart(a_2 downloadTask);

    void onProgress(a_2 downloadTask, int index, int now);

    void onFinish(a_2 downloadTask, String url2, boolean continued, int index, int now);

    void onError(a_2 downloadTask, Throwable throwable);

    void onPause2(a_2 downloadTask);

    void onResumeProgress(a_2 downloadTask, int index, int now);

    void onUpdateProgress(a_2 downloadTask, int index, int now);
}
