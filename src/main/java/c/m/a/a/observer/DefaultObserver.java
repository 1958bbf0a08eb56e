package c.m.a.a.observer;

import p.f_2;

/**
 * Observer whose callbacks do nothing, so subclasses override only what they need.
 */
public class DefaultObserver<T> implements f_2<T> {
    @Override
    public void a(T t) {

    }

    @Override
    public void a(Throwable e) {
        e.toString();
    }

    @Override
    public void c() {

    }
}
