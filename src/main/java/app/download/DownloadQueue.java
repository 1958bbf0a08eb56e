package app.download;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Serial FileDownloader queue for DownloadManager: runs one task at a time in enqueue order, and
 * unlike FileDownloadSerialQueue lets the manager look up and drop a task by its id.
 */
public class DownloadQueue {

    private final LinkedList<BaseDownloadTask> waiting = new LinkedList<>();
    private BaseDownloadTask working;

    private final BaseDownloadTask.FinishListener finishListener = new BaseDownloadTask.FinishListener() {
        @Override
        public void over(BaseDownloadTask task) {
            synchronized (DownloadQueue.this) {
                if (task == working) {
                    working = null;
                }
            }
            startNext();
        }
    };

    public void enqueue(BaseDownloadTask task) {
        synchronized (this) {
            waiting.add(task);
        }
        startNext();
    }

    private void startNext() {
        BaseDownloadTask next;
        synchronized (this) {
            if (working != null || waiting.isEmpty()) {
                return;
            }
            next = waiting.removeFirst();
            working = next;
        }
        next.addFinishListener(finishListener);
        next.start();
    }

    /** Pauses the running task and drops the waiting ones, which are returned. */
    public List<BaseDownloadTask> shutdown() {
        BaseDownloadTask running;
        List<BaseDownloadTask> dropped;
        synchronized (this) {
            running = working;
            working = null;
            dropped = new ArrayList<>(waiting);
            waiting.clear();
        }
        if (running != null) {
            running.removeFinishListener(finishListener);
            running.pause();
        }
        return dropped;
    }

    /** The running task's id, 0 when none runs. */
    public synchronized int getWorkingTaskId() {
        return working == null ? 0 : working.getId();
    }

    public synchronized BaseDownloadTask getWorkingTask() {
        return working;
    }

    public synchronized int getWaitingTaskCount() {
        return waiting.size();
    }

    /** True when the task with this id runs or waits here. */
    public synchronized boolean contains(int id) {
        if (working != null && working.getId() == id) {
            return true;
        }
        for (BaseDownloadTask task : waiting) {
            if (task.getId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the task with this id: a waiting one leaves the queue, the running one is paused (the
     * next one then starts). False when the queue does not hold it.
     */
    public boolean remove(int id) {
        BaseDownloadTask running = null;
        synchronized (this) {
            Iterator<BaseDownloadTask> it = waiting.iterator();
            while (it.hasNext()) {
                if (it.next().getId() == id) {
                    it.remove();
                    return true;
                }
            }
            if (working != null && working.getId() == id) {
                running = working;
            }
        }
        if (running != null) {
            running.pause();
            return true;
        }
        return false;
    }
}
