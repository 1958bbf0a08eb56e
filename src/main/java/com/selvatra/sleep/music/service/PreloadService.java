/*
 * A background job queued through enqueueWork. For the INIT_APPLICATION action it starts the
 * playback services and preloads a default ring; INIT_SPLASH does nothing. On Lollipop and later
 * it starts PlayService with no action and schedules the alarm job. On older releases it starts
 * PlayService with the protect action and also starts ProtectService. Rings are loaded on the io
 * scheduler only when no first ring is stored, and the first result is saved on the main thread.
 */
package com.selvatra.sleep.music.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.JobIntentService;

import app.repository.SystemRingSource;
import c.m.a.a.observer.DefaultObserver;
import app.util3.AppSettings;
import app.util3.CollectionUtils;

import com.selvatra.sleep.music.data.Ring;

import java.util.List;

public class PreloadService extends JobIntentService{
    public static final String ACTION_INIT_APPLICATION = "INIT_APPLICATION";
    public static final String ACTION_INIT_SPLASH = "INIT_SPLASH";

    static {
        System.currentTimeMillis();
    }

    @Override
    public void onHandleWork(Intent intent) {
        String action = intent.getAction();
        if (ACTION_INIT_APPLICATION.equals(action)) {
            startPlayerServices();
            preloadRings();
        } else if (ACTION_INIT_SPLASH.equals(action)) {
        }
    }

    public final void scheduleAlarmJob() {
        AlarmJobService.scheduleAlarmJob(getApplicationContext());
    }

    public final void startPlayerServices() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The empty action makes PlayService start without running a command.
            PlayService.startAction(this, "");
            scheduleAlarmJob();
        } else {
            PlayService.startAction(this, "com.selvatra.sleep.music.freemusic.ACTION_PROTECT_SERVICE");
            ProtectService.startProtectService(this);
        }
    }

    public final void preloadRings() {
        // Skips the query once a first ring has been stored.
        if (AppSettings.getFirstRing() != null) {
            return;
        }
        new SystemRingSource()
                .loadRings()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<Ring>>() {
                    @Override
                    public void onNext(List<Ring> rings) {
                        super.onNext(rings);
                        // An empty or null result leaves the stored ring unset, so the next
                        // INIT_APPLICATION job queries again.
                        if (!CollectionUtils.isEmpty(rings)) {
                            AppSettings.setFirstRing(rings.get(0));
                        }
                    }

                });
    }

    public static void enqueueWork(Context context, String action) {
        Intent intent = new Intent(context, PreloadService.class);
        intent.setAction(action);
        // JobIntentService requires every enqueue for one service class to use the same job id.
        enqueueWork(context,PreloadService.class, 1048577, intent);
    }
}
