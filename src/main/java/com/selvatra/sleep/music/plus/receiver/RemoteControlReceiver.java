/*
 * Turns media button presses into PlayService actions. Only the key-up half of each press is
 * handled, so one physical press sends one action; intents without a KeyEvent and presses from
 * non-promo users are dropped, as are key codes not listed below.
 */
package com.selvatra.sleep.music.plus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import c.h.a.billing.SubscriptionPrefs;

import com.selvatra.sleep.music.plus.service.PlayService;

public class RemoteControlReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (!SubscriptionPrefs.isPromoUser()) {
                return;
            }
            final int keyCode = keyEvent.getKeyCode();
            switch (keyCode) {
                // Headset hook, play, pause and play/pause all map to the same toggle action, so a
                // dedicated pause key also toggles.
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    PlayService.sendPlayAction(context, "com.selvatra.sleep.music.plus.ACTION_MEDIA_PLAY_PAUSE");
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    PlayService.sendPlayAction(context, "com.selvatra.sleep.music.plus.ACTION_MEDIA_NEXT");
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    PlayService.sendPlayAction(context, "com.selvatra.sleep.music.plus.ACTION_MEDIA_PREVIOUS");
                    break;
            }
        }
    }
}
