/*
 * Starts PlayService once the device finishes booting, with an empty action on Android N and later
 * and the protect-service action on older releases.
 */
package com.selvatra.sleep.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.selvatra.sleep.music.service.PlayService;

/**
 * 系统启动广播
 */
public class BootCompletedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 开机启动完毕后启动服务
		if (TextUtils.equals(Intent.ACTION_BOOT_COMPLETED, intent.getAction())) {
			// 启动播放service
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				PlayService.startAction(context, "");
			} else {
				PlayService.startAction(context, "com.selvatra.sleep.music.freemusic.ACTION_PROTECT_SERVICE");
			}
		}
	}
}
