/*
 * Observer that runs the base onNext handling, then checks BaseResponse results for code 103.
 * Posting sticky means subscribers that register later still receive the last ResultCodeEvent.
 */
package app.event2;

import org.greenrobot.eventbus.EventBus;
import base.data.event.ResultCodeEvent;
import app.music.model.BaseResponse;
import c.m.a.a.observer.DefaultObserver;

public class MusicEventSubscriber<T> extends DefaultObserver<T> {

    @Override
    public void onNext(T t) {
        super.onNext(t);
        // a result carrying code 103 is reported on the event bus
        if (t instanceof BaseResponse) {
            int code = ((BaseResponse) t).getCode();
            if (code == 103) {
                EventBus.getDefault().postSticky(new ResultCodeEvent());
            }
        }
    }

}
