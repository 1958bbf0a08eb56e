package app.event2;

import base.core.event.EventBus;
import base.data.event.ResultCodeEvent;
import base.data.net.model.ApiResult;
import c.m.a.a.observer.DefaultObserver;

/**
 * Sticky posting lets subscribers that register later still receive the event.
 */
public class MusicEventSubscriber<T> extends DefaultObserver<T> {

    @Override
    public void onNext(T t) {
        super.onNext(t);
        // a result carrying code 103 is reported on the event bus
        if (t instanceof ApiResult) {
            int code = ((ApiResult) t).getCode();
            if (code == 103) {
                EventBus.getInstance().postSticky(new ResultCodeEvent());
            }
        }
    }

}
