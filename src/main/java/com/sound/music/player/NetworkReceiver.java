/*
 * Turns connectivity broadcasts into listener calls: onReceive looks up the active network and
 * calls onNetworkConnected when it reports connected, otherwise onNetworkDisconnected.
 */
package com.sound.music.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives CONNECTIVITY_ACTION and tells its listener whether a network is connected.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public interface ConnectivityListener {
        void onNetworkConnected();

        void onNetworkDisconnected();
    }

    public final ConnectivityListener listener;

    public NetworkReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as disconnected, and every
        // broadcast produces a call, even when the state has not changed.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            listener.onNetworkConnected();
        } else {
            listener.onNetworkDisconnected();
        }
    }
}
