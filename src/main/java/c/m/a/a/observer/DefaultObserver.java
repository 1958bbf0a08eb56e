/*
 * RxJava Subscriber whose onNext and onCompleted do nothing; onError does not rethrow, and
 * subclasses override the events they need.
 */
package c.m.a.a.observer;

import rx.Subscriber;

public class DefaultObserver<T> extends Subscriber<T> {
    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        e.toString();
    }

    @Override
    public void onCompleted() {

    }
}
