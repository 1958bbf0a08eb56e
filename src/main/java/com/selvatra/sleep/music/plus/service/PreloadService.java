/*
 * Runs background tasks queued through JobIntentService. start enqueues an intent whose action
 * selects the task in onHandleWork. For promo users, INIT_APPLICATION starts PlayService and arms
 * the AlarmJobService job on API 24 and up; on older versions it starts PlayService with the
 * protect action and launches ProtectService instead. INIT_SPLASH fetches version information and
 * stores it in preferences, while UPDATE_CONTROL and unknown actions do nothing.
 */
package com.selvatra.sleep.music.plus.service;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.JobIntentService;

import app.music.model.BaseResponse;
import c.h.a.billing.SubscriptionPrefs;
import app.network3.ApiClient;
import app.event2.MusicEventSubscriber;
import app.model.VersionInfo;
import app.util3.AppHolder;
import app.util2.AppPrefs;
import app.util.PrefsHelper;
import rx.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PreloadService extends JobIntentService {

    /**
     * All work for this class is enqueued under this one id, as JobIntentService requires.
     */
    private static final int JOB_ID = 1048577;

    public PreloadService(){
        super();
        long time = System.currentTimeMillis();
    }
    @Override
    public void onHandleWork(Intent intent) {
        // A null action falls through every branch, because equals is called on the constant.
        String action = intent.getAction();
        if (INIT_APPLICATION.equals(action)) {
            initApplication();
        } else if (INIT_SPLASH.equals(action)) {
            fetchVersionInfo();
        } else {
            if (UPDATE_CONTROL.equals(action)) {
            }
        }
    }

    private static final String INIT_APPLICATION = "INIT_APPLICATION";
    private static final String INIT_SPLASH = "INIT_SPLASH";
    private static final String UPDATE_CONTROL = "UPDATE_CONTROL";


    /**
     * Subscription, execution and delivery all use the io scheduler, so the preference writes in
     * onNext happen off the main thread.
     */
    public final void fetchVersionInfo() {
        ApiClient.getApiService(getApplicationContext()).checkUpdate(-1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new MusicEventSubscriber<BaseResponse<VersionInfo>>() {
                    @Override
                    public void onNext(BaseResponse<VersionInfo> versionInfoApiResponse) {
                        super.onNext(versionInfoApiResponse);
                        // Preferences change only for code 200 with non-null data. The YouTube API
                        // list is stored only when non-empty, so a missing list keeps the previous
                        // configuration.
                        if (versionInfoApiResponse != null && versionInfoApiResponse.getCode() == 200) {
                            VersionInfo versionInfo = versionInfoApiResponse.getData();
                            if (versionInfo != null) {
                                PrefsHelper.setInt("last_version", versionInfo.getLatestVersion());
                                PrefsHelper.setInt("force_version", versionInfo.getForceVersion());
                                PrefsHelper.setInt("mild_version", versionInfo.getMildVersion());
                                PrefsHelper.setString("PACKAGE_NAME", versionInfo.getPath());

                                List<String> apis = versionInfo.getYoutubeDataApis();
                                if (apis != null && apis.size() != 0) {
                                    AppPrefs.setYoutubeApiConfig(apis);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                });
    }

    /**
     * Builds the same job as AlarmJobService.scheduleJob, with the same id 1 and component, but
     * adds a backoff policy. Scheduling an id that is already pending replaces that job instead of
     * adding a second one.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public class AlarmScheduler {

        public void schedule() {
            JobScheduler jobScheduler = (JobScheduler) AppHolder.getAppContext()
                    .getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo.Builder builder = new JobInfo.Builder(1,
                    new ComponentName(AppHolder.getAppContext(), AlarmJobService.class));

            builder.setMinimumLatency(TimeUnit.MILLISECONDS.toMillis(1000 * 60 * 25));//25min minLatencyMillis 最小耗时
            builder.setOverrideDeadline(TimeUnit.MILLISECONDS.toMillis(1000 * 60 * 30));//30min 最大等待耗时
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING);
            }
            // The linear backoff starts from 10 minutes, which is 600,000 ms.
            builder.setBackoffCriteria(TimeUnit.MINUTES.toMillis(10), JobInfo.BACKOFF_POLICY_LINEAR);
            if (jobScheduler != null) {
                jobScheduler.schedule(builder.build());
            }
        }
    }

    public final void scheduleAlarm() {
        AlarmScheduler scheduler = new AlarmScheduler();
        scheduler.schedule();
    }


    /**
     * Non-promo users get nothing. API 24 and up rely on the job timer, while older versions rely
     * on ProtectService's binding.
     */
    public final void initApplication() {
        if (SubscriptionPrefs.isPromoUser()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PlayService.startPlayAction(this, "");
                scheduleAlarm();
            } else {
                PlayService.startPlayAction(this, "com.selvatra.sleep.music.plus.ACTION_PROTECT_SERVICE");
                ProtectService.start(this);
            }
        }
    }

    /**
     * Enqueues the work rather than starting a service directly; the action string chooses the
     * branch in onHandleWork.
     */
    public static void start(Context context, String action) {
        Intent intent = new Intent(context, PreloadService.class);
        intent.setAction(action);
        JobIntentService.enqueueWork(context, PreloadService.class, JOB_ID, intent);
    }
}
