/*
 * Keeps PlayService alive with a self-renewing job: scheduleAlarmJob books job 1, and each run
 * books the next job and starts PlayService if it is not running.
 */
package com.selvatra.sleep.music.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import app.util3.AppHolder;
import app.util3.DeviceUtils;

import java.util.concurrent.TimeUnit;

/**
 * 定时检查播放服务，未运行时重新启动
 */
public class AlarmJobService extends JobService {

	public static void scheduleAlarmJob(Context context) {
		JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(AppHolder.getAppContext(), AlarmJobService.class));
		// The job runs no sooner than 1,500,000 ms (25 minutes) and no later than 1,800,000 ms (30
		// minutes) after scheduling; toMillis on milliseconds returns the value unchanged.
		builder.setMinimumLatency(TimeUnit.MILLISECONDS.toMillis(1500000));
		builder.setOverrideDeadline(TimeUnit.MILLISECONDS.toMillis(1800000));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// On Android N and later the job also waits for a non-roaming network.
			builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING);
		}
		if (scheduler != null) {
			scheduler.schedule(builder.build());
		}
	}

	@Override
	public boolean onStartJob(JobParameters params) {
		if (params.getJobId() == 1) {
			scheduleAlarmJob(getApplicationContext());
			if (!DeviceUtils.isServiceRunning(this, PlayService.class)) {
				PlayService.startAction(this, "");
			}
		}
		// False tells JobScheduler that the work finished synchronously.
		return false;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		return false;
	}
}
