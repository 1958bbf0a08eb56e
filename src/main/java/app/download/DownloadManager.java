/*
 * Queues and runs downloads of Downloadable items through the FileDownloader library and keeps the
 * download notifications in step with them. A request first passes the subscription or daily-limit
 * gate in requestDownload, then the repository check in checkDownloadPermission, then
 * recordAddedDownload, which calls startDownloadTask. startDownloadTask builds one FileDownloader
 * task at a time off the main thread and holds it as currentTask while it is built. Requests that
 * arrive meanwhile go to waitingList, and built tasks are handed to downloadQueue. Library
 * callbacks arrive in downloadListener, which updates the item, the id sets and both listener
 * sets. Each state change calls postDelayedRefresh, which redraws the notification a second later
 * from those same sets.
 */
package app.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.R;
import app.audio.model.DownloadableHolder;
import app.audio.model.QueueModel;
import app.event2.TaggedEvent;
import app.model.IntPair;
import app.model.LabeledPair;
import app.notification2.DownloadedNotify;
import app.notification2.DownloadingNotify;
import app.notification3.NotificationHelper;
import app.plus.ui.dialog.OnFinishListener;
import app.plus.settings.SettingsActivity;
import app.ui.reward.RewardVideoDialog;
import app.util3.AppHolder;
import app.util2.AppPrefs;
import app.util2.FileUtils;
import app.util2.MusicUtils;
import app.util2.Navigator;
import app.util.PrefsHelper;
import app.util2.ToastHelper;

import app.bus.AppEventBus;
import c.m.a.a.observer.DefaultObserver;
import c.h.a.billing.SubscriptionPrefs;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import com.selvatra.sleep.music.plus.data.Downloadable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Subclasses supply the repository and notification ids through createComponents, and the bus
 * event for a finished item through createDownloadEvent.
 */
public abstract class DownloadManager<D extends Downloadable> implements DownloadManagerApi<D> {
    public Context context;
    public DownloadComponents components;

    public DownloadManager(Context context) {
        this.context = context;
        // createComponents runs inside this constructor, before any subclass field initializers,
        // so it must not read subclass fields. It must also come before loadDownloads, which reads
        // components.repository; this class's own field initializers have already run, so the sets
        // exist when loadDownloads fills them.
        components = createComponents();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        loadDownloads();
    }

    public abstract DownloadComponents createComponents();

    public DownloadTask currentTask;
    public DownloadQueue downloadQueue = new DownloadQueue();

    /**
     * Music keys of finished downloads, filled by loadDownloads and by the completed callback;
     * hasDownloadKey and getKeyCount read it.
     */
    public Set<String> downloadedKeys = new HashSet<>();
    /**
     * Items not yet finished: added by startDownloadTask and by loadDownloads for unfinished rows,
     * removed on completion or delete; restartPending starts each of them again.
     */
    public Set<D> pendingSet = new HashSet<>();
    /**
     * Items requested while currentTask was still being built, kept in request order; the head is
     * the next to start.
     */
    public ArrayList<D> waitingList = new ArrayList<>();
    // Ids finished / failed since the last summary notification.
    public Set<Integer> completedIds = new HashSet<>();
    public Set<Integer> failedIds = new HashSet<>();
    /**
     * Items requested since the last summary; its size is the total shown in the downloading
     * notification, and clearPendingSets empties it.
     */
    public Set<D> queuedItems = new HashSet<>();
    public NotificationManager notificationManager;
    /**
     * listeners get per-task progress from downloadListener, while taskListeners hear about items
     * entering, leaving or finishing, mostly through cancelAll.
     */
    public Set<DownloadProgressListener> listeners = new HashSet<>();
    public Set<DownloadCallback> taskListeners = new HashSet<>();

    /**
     * @param listener callback listener
     */
    public void addListener(DownloadProgressListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadProgressListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void addTaskListener(DownloadCallback listener) {
        if (listener != null) {
            taskListeners.add(listener);
        }
    }

    public void removeTaskListener(DownloadCallback listenerImpl) {
        if (listenerImpl != null) {
            taskListeners.remove(listenerImpl);
        }
    }

    /**
     * Starts the gated request with the cellular tip flag off.
     */
    public void startDownload(Activity activity, D downloadable) {
        requestDownload(activity, downloadable, false);
    }

    /**
     * Request Download permission.
     *
     * @param activity activity
     * @param d        item to download
     */
    public void requestDownload(final Activity activity, final D d, final boolean showCellularTip) {
        // The quality dialog appears only when quality is not auto, the item reports isYoutube
        // and the activity is a live FragmentActivity; the chosen quality then leads to the same
        // permission check.
        Runnable runnable = () -> {
            if (!AppPrefs.isStreamLikeAutoQuality() && d.isYoutube()
                    && activity instanceof FragmentActivity && !activity.isFinishing()) {
                StreamQualityDialog dialog = new StreamQualityDialog();
                dialog.setMode(0);
                dialog.showSafely(((FragmentActivity) activity).getSupportFragmentManager());
                dialog.setOnQualitySelectedListener(new DownloadResolutionCallback(this, d, activity, showCellularTip));
            } else {
                checkDownloadPermission(activity, d, showCellularTip);
            }
        };
        // Subscribers run the request at once. Other users with a daily count below 5 first see
        // the reward video dialog, whose finish listener runs the same request; at 5 or more they
        // only get a prompt that opens settings. The count rises in recordAddedDownload, so with a
        // count of 4 one more add is allowed and the next request shows the prompt.
        if (SubscriptionPrefs.isSubscribed()) {
            runnable.run();
        } else if (PrefsHelper.getInt("PREFS_KEY_LIKE_DAILY_COUNT", 0) < 5) {
            // On this path the activity must be an AppCompatActivity, or the cast fails.
            RewardVideoDialog dialog = RewardVideoDialog.newInstance(((AppCompatActivity)activity).getSupportFragmentManager());
            dialog.setFinishListener(new OnFinishListener() {
                @Override
                public void onFinish() {
                    runnable.run();
                }
            });
            dialog.withArgs();
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setTitle("Go to subscription");
            builder.setMessage("Unsubscribed users can only download 5 per day, Go to subscription");
            builder.setPositiveButton("Go", (dialog, which) -> Navigator.navigateToFragment(activity, SettingsActivity.class, null));
            builder.show();
        }
    }

    /**
     * Runs the repository's playlist add on an io thread and hands its Boolean, on the main
     * thread, to DownloadPermissionSubscriber, which chooses between a Wi-Fi dialog,
     * recordAddedDownload and a toast. The quality dialog and the Wi-Fi dialog both lead back
     * here.
     */
    public final void checkDownloadPermission(Activity activity, D d, boolean showCellularTip) {
        components.repository.addToDownloadPlaylist(d)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadPermissionSubscriber(this, activity, d, showCellularTip));
    }

    /**
     * Runs once the repository has accepted the item: posts a QueueModel event, starts the task
     * and counts the add toward the daily limit checked in requestDownload.
     */
    public final void recordAddedDownload(D d) {
        AppEventBus.getInstance().post(new QueueModel());
        startDownloadTask(d);
        ToastHelper.showShortToast(R.string.app_plus_download_add_to_download);
        PrefsHelper.setInt("PREFS_KEY_LIKE_DAILY_COUNT", PrefsHelper.getInt("PREFS_KEY_LIKE_DAILY_COUNT", 0) + 1);
    }

    /**
     * Download.
     *
     * @param d item to download
     */
    public void startDownloadTask(D d) {
        if (d == null) {
            return;
        }
        // queuedItems and pendingSet are updated even when the item only goes to waitingList.
        // newlyAdded is false when the item was already pending, as when restartPending or the
        // waiting head starts it again.
        queuedItems.add(d);
        boolean newlyAdded = pendingSet.add(d);
        // While another task is still being built, the item waits. A repeated request is not added
        // twice and does not notify again, but it still refreshes the notification.
        if (hasCurrentTask()) {
            if (!waitingList.contains(d)) {
                waitingList.add(d);
                for (DownloadCallback listener : taskListeners) {
                    listener.onDownloadStart(d);
                }
            }
            postDelayedRefresh();
            return;
        }
        // Builds the FileDownloader task on an io thread and enqueues it on the main thread.
        // Observable.just emits one item, so the chain completes right after the enqueue and
        // onCompleted frees currentTask; currentTask therefore covers only the build, not the
        // download itself.
        Subscription subscribe = Observable.just(d)
                .map(new Func1<Downloadable, BaseDownloadTask>() {
                    @Override
                    public BaseDownloadTask call(Downloadable d) {
                        String uri = d.getUrl();
                        String destPath = d.getFilePath();
                        FileDownloader instance = FileDownloader.getImpl();
                        BaseDownloadTask task = instance.create(uri);
                        task.setPath(destPath);
                        task.setWifiRequired(AppPrefs.isWifiDownloadOnly());
                        // Caps how many progress callbacks the library sends for this task.
                        task.setCallbackProgressTimes(100);
                        // The tag carries the item to downloadListener and getCurrentTitle, which
                        // read it back under the same resource id.
                        task.setTag(R.id.app_plus_download_music_id, d);
                        task.setListener(downloadListener);
                        // The id is derived from url and path, so it changes when either one
                        // changes. A stored id that differs is replaced and saved, so that lookups
                        // by getDownloadId in cancelDownload, deleteDownload and downloadQueue use
                        // the id generated here.
                        int downloadId = FileDownloadUtils.generateId(d.getUrl(), d.getFilePath());
                        if (d.getDownloadId() != downloadId) {
                            d.setDownloadId(downloadId);
                            components.repository.updateMusic(d).subscribe(new DefaultObserver());
                        }
                        return task;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseDownloadTask>() {
                    @Override
                    public void onNext(BaseDownloadTask task) {
                        super.onNext(task);
                        downloadQueue.enqueue(task);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An item whose id was never stored (0) gets the same generated id, so the
                        // failure is counted under the id its task would have had.
                        int downloadId = d.getDownloadId();
                        if (downloadId == 0) {
                            downloadId = FileDownloadUtils.generateId(d.getUrl(), d.getFilePath());
                        }
                        failedIds.add(downloadId);
                        // Calling onCompleted directly makes the error path free currentTask and
                        // start the next waiting item, just as success does.
                        onCompleted();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The item can still sit in waitingList when it was started as the head by
                        // the code below; removing it here keeps it from starting twice.
                        if (waitingList.contains(d)) {
                            waitingList.remove(d);
                        }
                        currentTask = null;
                        // The head is started but stays in waitingList until its own chain
                        // completes. Example: with A building and B and C waiting, A's completion
                        // starts B, and B's completion removes B and starts C.
                        if (waitingList.size() > 0) {
                            startDownloadTask(waitingList.get(0));
                        }
                    }
                });
        /**
         * Store a current task.
         * Work like Queue.
         */
        currentTask = new DownloadTask(subscribe, d);
        // A newly pending item announces its start; an item that was already pending only makes
        // the listeners cancelAll.
        for (DownloadCallback listener : taskListeners) {
            if (newlyAdded) {
                listener.onDownloadStart(d);
            } else {
                listener.cancelAll();
            }
        }
        postDelayedRefresh();
    }

    /**
     * Relays each FileDownloader callback to the progress listeners under this class's own method
     * names: connected goes to onFinish, pending to onResumeProgress, paused to onUpdateProgress
     * and completed to onPause2.
     */
    public FileDownloadListener downloadListener = new FileDownloadSampleListener() {
        @Override
        public void started(BaseDownloadTask task) {
            super.started(task);
            for (DownloadProgressListener listener : listeners) {
                listener.onStart(task);
            }
            postDelayedRefresh();
        }

        @Override
        public void connected(BaseDownloadTask task, String eTag, boolean isCompleted, int totalOffset, int totalLength) {
            super.connected(task, eTag, isCompleted, totalOffset, totalLength);
            for (DownloadProgressListener listener : listeners) {
                listener.onFinish(task, eTag, isCompleted, totalOffset, totalLength);
            }
        }

        @Override
        public void pending(BaseDownloadTask task, int totalOffset, int totalLength) {
            super.pending(task, totalOffset, totalLength);
            for (DownloadProgressListener listener : listeners) {
                listener.onResumeProgress(task, totalOffset, totalLength);
            }
        }

        @Override
        public void completed(BaseDownloadTask task) {
            super.completed(task);
            // Only tasks tagged in startDownloadTask carry an item; the cast to D for the bus
            // event below assumes the tag holds this manager's item type.
            Object downloadableObj = task.getTag(R.id.app_plus_download_music_id);
            if (downloadableObj instanceof Downloadable) {
                Downloadable downloadable = (Downloadable) downloadableObj;
                File file = new File(task.getPath());
                // The file's size on disk becomes the downloaded byte count before the item is
                // saved as downloaded.
                downloadable.setDownloadedBytes(file.length());
                downloadable.setDownloaded(true);
                // The refresh and the bus event are posted only after the save completes, on the
                // main thread.
                components.repository.updateMusic(downloadable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TaggedEvent<Downloadable>() {
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                postDelayedRefresh();
                                AppEventBus.getInstance().post(createDownloadEvent((D) downloadable));
                            }
                        });
                MusicUtils.scanMediaFile(context, file);
                // These updates feed the summary count, hasDownloadKey and restartPending; because
                // a completed item leaves pendingSet, a later pause and resume does not start it
                // again.
                completedIds.add(task.getId());
                downloadedKeys.add(downloadable.getMusicKey());
                pendingSet.remove(downloadable);
            }
            for (DownloadProgressListener listener : listeners) {
                listener.onPause2(task);
            }
            for (DownloadCallback listener : taskListeners) {
                listener.cancelAll();
            }
        }

        @Override
        public void progress(BaseDownloadTask task, int sofarOffset, int sofarLength) {
            super.progress(task, sofarOffset, sofarLength);
            for (DownloadProgressListener listener : listeners) {
                listener.onProgress(task, sofarOffset, sofarLength);
            }
        }

        @Override
        public void paused(BaseDownloadTask task, int sofarOffset, int sofarLength) {
            super.paused(task, sofarOffset, sofarLength);
            for (DownloadProgressListener listener : listeners) {
                listener.onUpdateProgress(task, sofarOffset, sofarLength);
            }
            for (DownloadCallback listener : taskListeners) {
                listener.cancelAll();
            }
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            // Out-of-space errors get their own toast; every error is still reported below.
            if (e instanceof FileDownloadOutOfSpaceException) {
                ToastHelper.showShortToast(R.string.app_plus_download_error_out_of_space);
            }
            for (DownloadProgressListener listener : listeners) {
                listener.onError(task, e);
            }
            for (DownloadCallback listener : taskListeners) {
                listener.cancelAll();
            }
            String errMsg = "error:" + e.toString();
            Object downloadableObj = task.getTag(R.id.app_plus_download_music_id);
            if (downloadableObj instanceof Downloadable) {
                Downloadable downloadable = (Downloadable) downloadableObj;
                // Clears the item's stored stream URL through the repository, discarding the
                // result.
                components.repository.clearStreamData(downloadable).subscribe(new DefaultObserver());
            }
            postDelayedRefresh();
            // failedIds is keyed by the library task id, the same id startDownloadTask stores on
            // the item.
            failedIds.add(task.getId());
        }
    };

    /**
     * <b>Pause Or Resume</b> manually, not by wifi off.
     */
    public void pauseOrResume() {
        // Any pending work means a pause through stopDownloads(false), which also clears the
        // summary sets; with nothing pending, every item in pendingSet starts again.
        if (hasPendingWork()) {
            stopDownloads(false);
        } else {
            restartPending();
        }
    }

    /**
     * Continue download and add to queue.
     */
    public final void restartPending() {
        // The first item becomes currentTask synchronously, so each later item in the loop goes to
        // waitingList. Adding an element the set already holds leaves pendingSet unchanged while
        // the loop iterates over it.
        if (pendingSet != null && pendingSet.size() > 0) {
            for (D d : pendingSet) {
                startDownloadTask(d);
            }
            for (DownloadCallback callback : taskListeners) {
                callback.cancelAll();
                callback.clearAll();
            }
        }
    }

    /**
     * @param pause true: put all download items into failedList.
     *              false: paused.
     */
    public void stopDownloads(boolean pause) {
        if (hasCurrentTask()) {
            // Cancelling unsubscribes the build chain, so hasCurrentTask turns false while
            // currentTask stays set.
            currentTask.cancel();
            // With pause true, the stopped ids are counted as failed so the summary reports them.
            if (pause) {
                int downloadId = currentTask.getDownloadId();
                failedIds.add(downloadId);
            }
        }
        if (!waitingList.isEmpty()) {
            if (pause) {
                for (D d : waitingList) {
                    failedIds.add(d.getDownloadId());
                }
            }
            waitingList.clear();
        }
        // remove all requests
        downloadQueue.shutdown();
        // The old queue is shut down and replaced, not reused.
        downloadQueue = new DownloadQueue();

        for (DownloadCallback callback : taskListeners) {
            callback.cancelAll();
            callback.refresh();
        }
        // With nothing completed or failed, the downloading notification is removed at once;
        // otherwise the delayed refresh shows the summary. The counts are read here, before the
        // pause-false branch below clears them.
        if (failedIds.size() <= 0 && completedIds.size() <= 0) {
            notificationManager.cancel(components.downloadNotificationId);
        } else {
            postDelayedRefresh();
        }
        // Only a manual pause clears the id sets and queuedItems; a Wi-Fi stop keeps them for the
        // summary.
        if (!pause) {
            clearPendingSets();
        }
    }

    public void stopWhenWifiOff(boolean showToast) {
        if (!hasPendingWork()) {
            return;
        }
        // Stops only in wifi-only mode when the network is not Wi-Fi, and counts everything
        // stopped as failed.
        if (AppPrefs.isWifiDownloadOnly() && FileDownloadUtils.isNetworkNotOnWifiType()) {
            stopDownloads(true);
            if (showToast) {
                Toast.makeText(AppHolder.getAppContext(),
                        R.string.app_plus_download_only_wifi_off_tips,
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Download Or wait or running.
     *
     * @param downloadable Downloadable
     */
    public final boolean isInQueue(D downloadable) {
        if (downloadable == null) {
            return false;
        }
        // For Downloadable only download wifi, mobile returns false.
        if (AppPrefs.isWifiDownloadOnly() && FileDownloadUtils.isNetworkNotOnWifiType()) {
            return false;
        }
        // Counts only items that are waiting or being built; an item already handed to
        // downloadQueue is covered by isActive instead.
        return waitingList.contains(downloadable)
                || hasCurrentTask() && currentTask.downloadable.equals(downloadable);
    }

    public boolean isActive(D item) {
        if (item == null) {
            return false;
        }
        if (isInQueue(item)) {
            return true;
        }
        // Beyond isInQueue, an item counts as active when downloadQueue holds its id or its stored
        // status is 1 through 6; any other status returns false.
        if (downloadQueue.contains(item.getDownloadId())) {
            return true;
        }
        switch (item.getStatus()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    public void deleteDownload(D item) {
        if (item == null) {
            return;
        }
        // Removes the item from every tracking set first, including its failure and its downloaded
        // key, so later refreshes and hasDownloadKey no longer count it.
        queuedItems.remove(item);
        downloadedKeys.remove(item.getMusicKey());
        pendingSet.remove(item);
        failedIds.remove(item.getDownloadId());
        // There are three cases. The item being built is cancelled and dropped from waitingList,
        // where it may still be the head, and the next one starts. A waiting item is just dropped.
        // Any other item is removed from downloadQueue, or paused in FileDownloader if the queue
        // does not hold it, and the next waiting item starts.
        if (hasCurrentTask() && item.equals(currentTask.downloadable)) {
            currentTask.cancel();
            waitingList.remove(item);
            startNextQueued();
        } else if (waitingList.contains(item)) {
            waitingList.remove(item);
        } else {
            if (!downloadQueue.remove(item.getDownloadId())) {
                FileDownloader.getImpl().pause(item.getDownloadId());
            }
            startNextQueued();
        }
        for (DownloadCallback listener : taskListeners) {
            listener.onDownloadStop(item);
        }
        postDelayedRefresh();
    }


    public boolean hasPendingWork() {
        // True while anything is building, waiting or held by downloadQueue; pauseOrResume,
        // refreshNotification and stopWhenWifiOff all branch on it.
        return hasQueuedRequests() || waitingList.size() > 0 || hasCurrentTask();
    }

    public final boolean hasQueuedRequests() {
        // Treats a working task id of 0 as no running task.
        return downloadQueue.getWorkingTaskId() != 0 || downloadQueue.getWaitingTaskCount() > 0;
    }

    public final boolean hasCurrentTask() {
        return currentTask != null && !currentTask.isDone();
    }

    public final void postDelayedRefresh() {
        // Debounces the refresh: removing the queued message first means a burst of calls gives
        // one refreshNotification, 1000 ms after the last call. Calls at 0 ms and 400 ms refresh
        // once, at 1400 ms.
        handler.removeMessages(REFRESH_NOTIFICATION);
        handler.sendEmptyMessageDelayed(REFRESH_NOTIFICATION, 1000);
    }

    /**
     * Message code matched in handleMessage and used by postDelayedRefresh to find and replace the
     * queued refresh.
     */
    private static final int REFRESH_NOTIFICATION = 1000;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_NOTIFICATION:
                    refreshNotification();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Resets the counts behind both notifications, so the next batch counts from zero.
     */
    public final void clearPendingSets() {
        completedIds.clear();
        failedIds.clear();
        queuedItems.clear();
    }

    /**
     * Builds the bus event posted after a completed item has been saved.
     */
    public abstract DownloadableHolder<D> createDownloadEvent(D downloadable);

    public final void refreshNotification() {
        // While work is pending, the downloading notification shows completed plus failed against
        // queuedItems with the current title, and any earlier summary is removed. Example: five
        // queued, two completed and one failed give LabeledPair(3, 5, title).
        if (hasPendingWork()) {
            NotificationHelper.getInstance()
                    .createBuilder(new DownloadingNotify(context, new LabeledPair(completedIds.size() + failedIds.size(), queuedItems.size(), getCurrentTitle())))
                    .show(components.downloadNotificationId);
            notificationManager.cancel(components.progressNotificationId);
        } else {
            // With no work left, a summary goes out under progressNotificationId only if something
            // completed or failed. The downloading notification is then removed and the counts
            // reset, so a later batch starts a new summary.
            int completedNum = completedIds.size();
            int failedNum = failedIds.size();
            if (completedNum > 0 || failedNum > 0) {
                NotificationHelper.getInstance()
                        .createBuilder(new DownloadedNotify(context, new IntPair(completedNum, failedNum)))
                        .show(components.progressNotificationId);
            }
            notificationManager.cancel(components.downloadNotificationId);
            clearPendingSets();
        }
    }

    public Set<D> getPendingDownloads() {
        // Returns the live set, not a copy, so a caller's changes affect restartPending.
        return pendingSet;
    }

    public void cancelDownload(D item) {
        if (item == null) {
            return;
        }
        // Unlike deleteDownload, this keeps the item in pendingSet and keeps its failure and
        // downloaded key.
        queuedItems.remove(item);
        if (hasCurrentTask() && item.equals(currentTask.downloadable)) {
            currentTask.cancel();
            startNextQueued();
        } else if (waitingList.contains(item)) {
            waitingList.remove(item);
        } else {
            // For an item that is neither running nor waiting: -4, -2 and -1 start again; -3
            // deletes the file first so the restart begins without it; 0 starts only when
            // downloadQueue.remove does not find the id; 1 to 6 pause the id in FileDownloader and
            // start the next item.
            switch (item.getStatus()) {
                case -4:
                case -2:
                case -1:
                    startDownloadTask(item);
                    break;
                case -3:
                    FileUtils.deleteRecursive(new File(item.getFilePath()));
                    startDownloadTask(item);
                    break;
                case 0:
                    if (!downloadQueue.remove(item.getDownloadId())) {
                        startDownloadTask(item);
                    }
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    FileDownloader.getImpl().pause(item.getDownloadId());
                    startNextQueued();
                    break;
            }
        }
        postDelayedRefresh();
    }

    public int getKeyCount() {
        return downloadedKeys.size();
    }

    public void loadDownloads() {
        // Both sets are cleared synchronously, but the refill arrives later from the io thread, so
        // right after construction they may still be empty.
        pendingSet.clear();
        downloadedKeys.clear();
        components.repository.fetchAll()
                .flatMap(new Func1<List<D>, Observable<D>>() {
                    @Override
                    public Observable<D> call(List<D> downloadables) {
                        return Observable.from(downloadables);
                    }
                })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<D, Boolean>() {
                    @Override
                    public Boolean call(D downloadable) {
                        boolean b = downloadable.isFinished();
                        if (!b) {
                            pendingSet.add(downloadable);
                        }
                        return b;
                    }
                })
                .map(new Func1<D, String>() {
                    @Override
                    public String call(D downloadable) {
                        return downloadable.getMusicKey();
                    }
                })
                .buffer(100)
                .subscribe(new DefaultObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        super.onNext(strings);
                        if (strings != null && strings.size() > 0) {
                            downloadedKeys.addAll(strings);
                        }
                    }
                });
    }

    public boolean hasDownloadKey(String key) {
        // Null or empty keys are never reported as downloaded.
        return !TextUtils.isEmpty(key) && downloadedKeys.contains(key);
    }

    public final void startNextQueued() {
        // Starts the waiting head only when downloadQueue has no waiting tasks of its own. Unlike
        // the onCompleted path, this removes the head from waitingList before starting it.
        if (downloadQueue.getWaitingTaskCount() <= 0 && waitingList.size() > 0) {
            D preserved = waitingList.get(0);
            waitingList.remove(0);
            startDownloadTask(preserved);
        }
    }

    public String getCurrentTitle() {
        // Title order: the queue's running task, then the running task, then the head of
        // waitingList, else "--".
        BaseDownloadTask downloadTask = downloadQueue.getWorkingTask();
        if (downloadTask != null) {
            // The tag is the item set in startDownloadTask; a task without one falls through to
            // the other sources.
            Downloadable d = (Downloadable) downloadTask.getTag(R.id.app_plus_download_music_id);
            if (d != null) {
                return d.getTitle();
            }
        }
        if (hasCurrentTask()) {
            return currentTask.getTitle2();
        }
        int size = waitingList.size();
        if (size > 0) {
            D preserved = waitingList.get(0);
            return preserved.getTitle();
        }
        return "--";
    }

    /**
     * Pairs the build subscription with its item; a finished chain and a cancelled one both count
     * as done, because both leave the subscription unsubscribed.
     */
    public static class DownloadTask<D extends Downloadable> {
        public Subscription subscription;
        public D downloadable;

        public DownloadTask(Subscription subscription, D d) {
            this.subscription = subscription;
            this.downloadable = d;
        }

        public String getTitle2() {
            return downloadable.getTitle();
        }

        public boolean isDone() {
            return subscription.isUnsubscribed();
        }

        public void cancel() {
            subscription.unsubscribe();
        }

        public int getDownloadId() {
            return downloadable.getDownloadId();
        }
    }
}
