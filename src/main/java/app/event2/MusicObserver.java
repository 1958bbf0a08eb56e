/*
 * Watches content changes on the main thread and turns each one into a debounced background scan
 * for new local music. Each change cancels the pending subscription and starts a fresh 2-second
 * delay, so a burst of changes yields a single scan that runs after the last one. When the scan
 * reports a change, the string event "NEW_MUSIC_ADDED" is posted from the main thread.
 */
package app.event2;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import app.music.online.LocalMusicScanner;
import app.util3.AppHolder;

import org.greenrobot.eventbus.EventBus;
import c.m.a.a.observer.DefaultObserver;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MusicObserver extends ContentObserver {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public Subscription subscription;

    public MusicObserver() {
        super(mainHandler);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Changes that arrive while a scan is already running are dropped rather than queued.
        if (LocalMusicScanner.getInstance().isScanning()) return;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = Observable.just(selfChange)
                .delay(2L, TimeUnit.SECONDS)
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean ignore) {
                        // The incoming selfChange value is ignored; only the scan result flows on.
                        return LocalMusicScanner.getInstance().scanNewMusic(AppHolder.getAppContext());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean changed) {
                        super.onNext(changed);
                        if (changed) {
                            EventBus.getDefault().post("NEW_MUSIC_ADDED");
                        }
                    }
                });
    }

}
