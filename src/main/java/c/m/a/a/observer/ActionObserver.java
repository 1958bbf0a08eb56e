/*
 * Subscriber that passes each item to DefaultObserver, then reads the code of any BaseResponse
 * item.
 */
package c.m.a.a.observer;

import app.music.model.BaseResponse;

public class ActionObserver<T> extends DefaultObserver<T> {
    @Override
    public void onNext(T t) {
        super.onNext(t);
        if (t instanceof BaseResponse) {
            ((BaseResponse) t).getCode();
        }
    }

}
