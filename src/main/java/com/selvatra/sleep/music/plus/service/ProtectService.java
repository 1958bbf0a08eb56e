/*
 * Binds to PlayService with the protect action and BIND_IMPORTANT. onCreate builds the binder and
 * a single reusable intent, and every start command binds again and returns START_STICKY so the
 * system may recreate the service after killing it. A dropped connection triggers a fresh start
 * and bind of PlayService. onDestroy unbinds using this same object as the connection.
 */
package com.selvatra.sleep.music.plus.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.databinding2.PlayAidlInterface;

/**
 * Keeps the play service bound and starts it again when the connection drops.
 */
public class ProtectService extends Service implements ServiceConnection {

    public ProtectBinder binder;
    public Intent serviceIntent;

    public static void start(Context context){
        try{
            context.startService(new Intent(context, ProtectService.class));
        }catch(Exception ex){
            // Starting the service may be refused; ignore.
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        binder = new ProtectBinder();
        // Built once and reused by onStartCommand and onServiceDisconnected, so every bind and
        // restart carries the protect action.
        serviceIntent = new Intent(this, PlayService.class);
        serviceIntent.setAction("com.selvatra.sleep.music.plus.ACTION_PROTECT_SERVICE");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        this.unbindService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId){
        // Called on each start command, not only the first one.
        this.bindService(this.serviceIntent, this, Context.BIND_IMPORTANT);
        return START_STICKY;
    }

    public class ProtectBinder extends PlayAidlInterface.Stub {

        /**
         * The AIDL method has an empty body; clients binding here can call it but nothing happens.
         */
        @Override
        public void play(int index, long position, boolean isPlaying, float volume, double balance, String name) {

        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        try{
            // Starting before binding leaves PlayService running as a started service,
            // independently of this binding. Any failure is printed and otherwise ignored.
            startService(this.serviceIntent);
            bindService(this.serviceIntent, this, Context.BIND_IMPORTANT);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
