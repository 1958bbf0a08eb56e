/*
 * Adds lock-screen handling to the player service. On create it registers a MusicObserver for
 * external audio media and subscribes to the screen-state and user-present monitors, and onDestroy
 * undoes all three. Screen events arrive in update as Booleans: true calls the onLockChanged hook,
 * opens LockerActivity when canShowLocker allows it and calls the listener's onLock, while false
 * calls the hook and onUnlock. The static lockActive flag is cleared on a true screen event and
 * set again when the user-present monitor reports true.
 */
package com.selvatra.sleep.music.plus.service;

import app.util3.DeviceUtils;
import android.content.Intent;
import android.os.IBinder;
import android.provider.MediaStore;

import app.event2.MusicObserver;
import app.receiver.ScreenStateMonitor;
import app.receiver.UserPresentMonitor;
import app.util2.AppPrefs;

import com.selvatra.sleep.music.plus.locker.LockerActivity;

import java.util.Observable;
import java.util.Observer;

public abstract class LockerService extends AbstractPlayService implements Observer {

    /**
     * Static, so it is shared by every instance and read across screen and user-present events.
     */
    public static boolean lockActive = true;

    public interface LockerListener {
        void onUnlock();

        void onLock();
    }

    public MusicObserver contentObserver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public LockerListener listener;

    public void setListener(LockerListener listener) {
        this.listener = listener;
    }

    /**
     * Both conditions are required: the locker preference must be on and DeviceUtils must report
     * no call in progress.
     */
    public boolean canShowLocker() {
        return AppPrefs.isLockerEnabled() && DeviceUtils.isCallIdle(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.contentObserver = new MusicObserver();
        getContentResolver().registerContentObserver(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                true,
                this.contentObserver);

        ScreenStateMonitor.getInstance(this).addObserver(this);
        UserPresentMonitor monitor = UserPresentMonitor.getInstance(this);
        monitor.addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.contentObserver != null) {
            getContentResolver().unregisterContentObserver(this.contentObserver);
        }

        ScreenStateMonitor.getInstance(this).deleteObserver(this);
        UserPresentMonitor.getInstance(this).deleteObserver(this);


    }

    @Override
    public void update(Observable observable, Object object) {
        if (observable instanceof ScreenStateMonitor) {
            if (object instanceof Boolean) {
                // The subclass hook runs before the activity launch and the listener, and
                // lockActive is cleared last.
                if ((boolean) object) {
                    onLockChanged(true);
                    if (canShowLocker()) {
                        LockerActivity.launch(this, false);
                    }
                    if (this.listener != null) {
                        this.listener.onLock();
                    }
                    lockActive = false;
                } else {
                    onLockChanged(false);
                    if (this.listener != null) this.listener.onUnlock();
                }
            }
        } else if (observable instanceof UserPresentMonitor) {
            //Not Locked.
            if (object instanceof Boolean && (boolean) object && !lockActive) {
                lockActive = true;
            }
        }
    }

    /**
     * Empty hooks for subclasses to override.
     */
    public void onLockChanged(boolean locked) {

    }

    public void onUnlockChanged(boolean unlocked) {

    }

}
