/*
 * Reads the install referrer extra, URL-decodes it, parses it as a query string and stores its
 * utm_term value as the user channel.
 */
package com.selvatra.sleep.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import c.h.a.billing.SubscriptionPrefs;
import app.util.QueryParser;

import java.util.Map;

public class InstallBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing referrer, a failed parse or a utm_term that is not a String is swallowed, and
        // the channel is left unchanged.
        try {
            Map<?, ?> map = QueryParser.parseQuery(Uri.decode(intent.getStringExtra("referrer")));
            SubscriptionPrefs.setUserChannel((String) map.get("utm_term"), false);
        } catch (Exception ignored) {
        }
    }
}
