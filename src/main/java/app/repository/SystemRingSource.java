/*
 * Lists the device ringtones through RingtoneManager when subscribed, emits them once as a sorted
 * list, and then completes.
 */
package app.repository;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;

import app.util3.AppHolder;
import app.util3.FormatUtils;

import com.selvatra.sleep.music.data.Ring;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class SystemRingSource implements RingSource {

    public SystemRingSource() {
    }

    @Override
    public Observable<List<Ring>> loadRings() {
        return Observable.create(new Observable.OnSubscribe<List<Ring>>() {
            @Override
            public void call(Subscriber<? super List<Ring>> subscriber) {
                RingtoneManager manager = new RingtoneManager(AppHolder.getAppContext());
                manager.setType(RingtoneManager.TYPE_RINGTONE);
                Cursor cursor = manager.getCursor();
                List<Ring> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String notificationTitle = cursor.getString(1);
                    String name = FormatUtils.stripExtension(notificationTitle);
                    Ring ring = new Ring();
                    ring.setName(name);
                    ring.setUrl(Uri.parse(cursor.getString(2) + "/" + cursor.getString(0)).toString());
                    list.add(ring);
                }
                // The cursor is closed before anything is emitted; the list is then sorted by
                // Ring's own compareTo, and a device with no ringtones yields an empty list.
                cursor.close();
                Collections.sort(list);
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }
}
