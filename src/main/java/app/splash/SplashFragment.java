/*
 * Splash page that waits one second on an Rx timer, then opens the main activity and finishes its
 * host. The subscription is kept in a field so onDestroy can dispose it.
 */
package app.splash;

import android.app.Activity;

import app.R;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.EmptyBinding;
import app.util3.TaskUtils;
import app.util2.Navigator;

import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class SplashFragment extends BaseFragment<EmptyBinding> {

    public Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.app_plus_fragment_splash;
    }

    @Override
    public void initData() {
        // opens the main screen after one second
        subscription = Observable.just("")
                .delay(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        Activity activity = getActivity();
                        // The timer can fire after the fragment is detached, when getActivity()
                        // returns null, or while the host is already closing; either case skips
                        // navigation.
                        if (activity == null || activity.isFinishing()) return;

                        Navigator.startActivityClass(MainActivity.class, activity);
                        activity.finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops a timer that is still pending, so a page closed within the first
        // second never navigates.
        TaskUtils.dispose(subscription);
    }
}
