/*
 * Walks a folder tree for files whose extensions belong to named groups, reporting through a
 * Handler. It sends what=2 with the folder path at the start, what=1 with a file path and the
 * percent in arg1 whenever the percent changes, and what=0 with the group-to-paths map at the end.
 * The top level is read on the calling thread; each subdirectory found there is queued and adds
 * one task to a fixed pool sized to the processor count. Each task drains the shared queue,
 * queuing deeper directories as it finds them. Builder creates the results map and queue that scan
 * needs.
 */
package app.music.online;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class MusicScanner {

    public String folderPath;

    /**
     * Extensions in each set must be lowercase and without a dot to match, because a file's suffix
     * is lowercased before the lookup.
     */
    public Map<String,Set<String>> extensions;

    public Handler handler = null;

    /**
     * Holds the same keys as extensions; each value is a synchronized set, so workers can add
     * paths concurrently and a path is stored once per group.
     */
    public ConcurrentHashMap<String,Set<String>> results;


    public ConcurrentLinkedQueue<File> dirQueue;

    /**
     * scannedCount counts directories taken from the queue and dirCount those ever queued. Percent
     * is scannedCount*100/dirCount; for example, 3 of 8 gives 37 by integer division. Once workers
     * run, both counters change only under the instance lock.
     */
    public int scannedCount;

    public int dirCount;

    public int lastPercent;

    public MusicScanner() {
    }

    public void scan() {
        // With no folder path, or a path that is missing or names a file, scan returns without
        // sending any message.
        if(folderPath == null) {
            return;
        }
        File folder = new File(folderPath);
        if(folder.exists() && !folder.isFile()) {
            //扫描开始
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = folderPath;
            handler.sendMessage(msg);

            // Puts a fresh empty set under each group, replacing paths from an earlier scan on
            // this instance.
            for (String key:extensions.keySet()) {
                results.put(key, Collections.synchronizedSet(new HashSet<String>()));
            }

            File[] files = folder.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return !filename.startsWith(".");
                }
            });

            List<Runnable> tasks = new ArrayList<>();
            for (File file: files) {
                if(!file.isDirectory()) {
                    for (Map.Entry<String,Set<String>> item:extensions.entrySet()) {
                        // The extension is the text after the last dot, lowercased: "Song.MP3"
                        // gives "mp3", and a name with no dot yields the whole name. The first
                        // group in the map's iteration order that lists it wins, so a file lands
                        // in at most one group.
                        String ext = file.getName().substring(file.getName().lastIndexOf(".")+1).toLowerCase();
                        if(item.getValue().contains(ext)) {
                            results.get(item.getKey()).add(file.getAbsolutePath());
                            break;
                        }
                    }
                }else {
                    // Adds one task per top-level subdirectory, but any task may take any queued
                    // directory.
                    dirQueue.offer(file);
                    dirCount ++;
                    tasks.add(new Runnable() {
                        @Override
                        public void run() {
                            drainQueue();
                        }
                    });
                }

                // 尚未发现子目录时进度为 0
                int progress = dirCount == 0 ? 0 : scannedCount*100/dirCount;
                if(lastPercent != progress) {
                    lastPercent = progress;
                    //扫描进度
                    msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = file.getAbsolutePath();
                    msg.arg1 = lastPercent;
                    handler.sendMessage(msg);
                }
            }

            int nThreads = Runtime.getRuntime().availableProcessors();
            ExecutorService executors = Executors.newFixedThreadPool(nThreads);

            for (Runnable task:tasks){
                executors.submit(task);
            }
            executors.shutdown();

            // scan blocks its caller, checking once a second, until every submitted task has
            // finished; an interrupt is printed and the wait goes on.
            while(!executors.isTerminated()) {
                try {
                    TimeUnit.SECONDS.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            //扫描完成，发送结果
            msg = Message.obtain();
            msg.what = 0;
            // The results field itself is what goes into the final message.
            msg.obj = results;
            handler.sendMessage(msg);
        }

    }

    public final void drainQueue() {
        File file;
        // A worker exits as soon as it finds the queue empty.
        while((file = dirQueue.poll()) != null) {
            synchronized (this) {
                scannedCount ++;
            }
            File[] files = file.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return !filename.startsWith(".");
                }
            });
            // listFiles gives null for a directory it cannot read; that directory has still been
            // counted as scanned.
            if(files == null) {
                continue;
            }

            for (File f: files) {
                if(!f.isDirectory()) {
                    for (Map.Entry<String,Set<String>> item:extensions.entrySet()) {
                        String ext = f.getName().substring(f.getName().lastIndexOf(".")+1).toLowerCase();
                        if(item.getValue().contains(ext)) {
                            results.get(item.getKey()).add(f.getAbsolutePath());
                            break;
                        }
                    }
                }else {
                    dirQueue.offer(f);
                    synchronized (this) {
                        dirCount ++;
                    }
                }

                synchronized (this) {
                    // dirCount is at least 1 here because this directory was queued, so there is
                    // never a division by zero. Doing the work under the lock keeps lastPercent
                    // and both counters consistent across workers.
                    int progress = scannedCount*100/dirCount;
                    if(lastPercent != progress) {
                        lastPercent = progress;
                        //扫描进度
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = f.getAbsolutePath();
                        msg.arg1 = lastPercent;
                        handler.sendMessage(msg);
                    }
                }
            }
        }
    }

    public static class Builder {

        public String folderPath;

        public Map<String,Set<String>> extensions;

        public Handler handler = null;


        public Builder(Handler handler) {
            this.handler = handler;
        }

        public Builder withFolderPath(String folderPath) {
            this.folderPath = folderPath;
            return this;
        }

        public Builder withExtensions(Map<String,Set<String>> extensions) {
            this.extensions = extensions;
            return this;
        }

        /**
         * extensions must be set before applyTo or build, because the results map is sized from
         * it; each scanner gets its own new map and queue.
         */
        public final void applyTo(MusicScanner scanner) {
            scanner.folderPath = folderPath;
            scanner.extensions = extensions;
            scanner.handler = handler;
            scanner.results = new ConcurrentHashMap<>(extensions.size());
            scanner.dirQueue = new ConcurrentLinkedQueue<>();
        }


        public MusicScanner build() {
            MusicScanner musicScanner = new MusicScanner();
            applyTo(musicScanner);
            return musicScanner;
        }

    }

}
