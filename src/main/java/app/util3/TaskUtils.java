/*
 * Wraps RxJava 1 scheduling for one-shot delayed, timed and background-subscribed Runnable calls,
 * each delivered on the Android main thread. Each starter returns a Subscription; passing it to
 * dispose before the Runnable runs cancels it.
 */
package app.util3;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TaskUtils {

    /**
     * Accepts null, and calls unsubscribe() only while isUnsubscribed() is false, so repeated calls do nothing more.
     */
    public static void dispose(Subscription disposable) {
        if (disposable != null && !disposable.isUnsubscribed()) {
            disposable.unsubscribe();
        }
    }

    /**
     * Observable.timer emits once after the given milliseconds, so run executes one time; errors
     * are swallowed by the empty onError.
     */
    public static Subscription runTimer(long duration, final Runnable run) {
        return Observable.timer(duration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onNext(Long aLong) {
                        run.run();
                    }

                    @Override
                    public void onError(Throwable throwable) {}
                });
    }

    public static Subscription runDelayed(long delay, final Runnable run) {
        // A single placeholder item is delayed by the given milliseconds and then switched to the
        // main thread before run executes.
        return Observable.just("").delay(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                run.run();
            }
        });
    }

    /**
     * run is called from the subscriber after .observeOn(AndroidSchedulers.mainThread()), the same switch runDelayed uses.
     */
    public static Subscription runAsync(final Runnable run) {
        // subscribeOn(Schedulers.io()) moves only the subscription onto an io thread; the single
        // placeholder item is then passed on to the main-thread subscriber.
        return Observable.just("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                run.run();
            }
        });
    }
}
