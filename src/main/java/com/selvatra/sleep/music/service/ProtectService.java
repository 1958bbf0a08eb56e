/*
 * A companion service paired with PlayService. Each start command makes it start PlayService with
 * the protect action and bind it with BIND_IMPORTANT, and it binds again when that connection
 * drops. The protect action makes PlayService bind back the same way. START_STICKY asks the system
 * to recreate it after it is killed. Its binder's play method does nothing.
 */
package com.selvatra.sleep.music.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.databinding2.PlayAidlInterface;

public class ProtectService extends Service implements ServiceConnection {

    public Intent playServiceIntent;
    public ProtectBinder binder;

    public static void startProtectService(Context context) {
        try {
            context.startService(new Intent(context, ProtectService.class));
        } catch (Exception ignored) {
        }
    }

    public class ProtectBinder extends PlayAidlInterface.Stub {
        @Override
        public void play(int what, long when, boolean playWhenReady,
                            float playWhenRatio, double position, String cause) {
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returns the binder created in onCreate, which runs before any bind.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new ProtectBinder();
        playServiceIntent = new Intent(this, PlayService.class);
        // This action makes PlayService call bindProtectService, binding back to this service.
        playServiceIntent.setAction("com.selvatra.sleep.music.freemusic.ACTION_PROTECT_SERVICE");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bindPlayService();
        return START_STICKY;
    }

    public final void bindPlayService() {
        startService(playServiceIntent);
        bindService(playServiceIntent, ProtectService.this, Context.BIND_IMPORTANT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindService(ProtectService.this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // A failed rebind is printed, and the service keeps running.
        try {
            bindPlayService();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
