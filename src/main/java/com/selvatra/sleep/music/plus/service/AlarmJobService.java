/*
 * Runs job id 1 as a self-renewing timer. Each run schedules the next one 25 to 30 minutes ahead,
 * restricted to non-roaming networks on API 24 and up. When PlayService is not running and the
 * user is a promo user, each run also starts PlayService with an empty action.
 * PreloadService.AlarmScheduler arms the first run with the same id and component.
 */
package com.selvatra.sleep.music.plus.service;

import app.util3.DeviceUtils;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.os.Build;

import c.h.a.billing.SubscriptionPrefs;
import app.util3.AppHolder;

import java.util.concurrent.TimeUnit;

public class AlarmJobService extends JobService {

    public final void scheduleJob() {
        JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = new JobInfo.Builder(1,
                new ComponentName(AppHolder.getAppContext(), AlarmJobService.class));
        // 1000 * 60 * 25 is 1,500,000 ms and the deadline is 1,800,000 ms; toMillis on
        // MILLISECONDS returns its argument unchanged.
        builder.setMinimumLatency(TimeUnit.MILLISECONDS.toMillis(1000 * 60 * 25));
        builder.setOverrideDeadline(TimeUnit.MILLISECONDS.toMillis(1000 * 60 * 30));
        if (Build.VERSION.SDK_INT >= 24) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING);
        }
        if (jobScheduler != null) {
            jobScheduler.schedule(builder.build());
        }
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        int id = jobParameters.getJobId();
        // Only id 1 is acted on, and rescheduling happens before the PlayService check so the
        // chain continues whatever that check finds.
        if (id == 1) {
            scheduleJob();
            if (!DeviceUtils.isServiceRunning(this, PlayService.class)
                    && SubscriptionPrefs.isPromoUser()) {
                PlayService.startPlayAction(this, "");
            }
        }
        // False reports the work as already finished; the next run comes from scheduleJob, not
        // from the scheduler.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // False tells the scheduler not to reschedule a job that was stopped early.
        return false;
    }
}
