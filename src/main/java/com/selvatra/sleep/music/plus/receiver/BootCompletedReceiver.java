/*
 * Starts PlayService after the device finishes booting, but only for promo users; other broadcasts
 * are ignored. On API 24 and later it passes an empty action, and below that the protect-service
 * action.
 */
package com.selvatra.sleep.music.plus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import c.h.a.billing.SubscriptionPrefs;

import com.selvatra.sleep.music.plus.service.PlayService;

public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SubscriptionPrefs.isPromoUser()) {
            return;
        }
        if (TextUtils.equals(Intent.ACTION_BOOT_COMPLETED, intent.getAction())) {
            if (Build.VERSION.SDK_INT >= 24) {
                PlayService.startPlayAction(context, "");
            } else {
                PlayService.startPlayAction(context, "com.selvatra.sleep.music.plus.ACTION_PROTECT_SERVICE");
            }
        }
    }
}
