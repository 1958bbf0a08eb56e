/*
 * Observer that, on completion, posts itself on the default EventBus so subscribers can switch on
 * its tag, which defaults to "DB_CHANGED_EVENT".
 */
package app.event2;

import org.greenrobot.eventbus.EventBus;
import c.m.a.a.observer.DefaultObserver;

public class TaggedEvent<T> extends DefaultObserver<T> {

    public String tag = "DB_CHANGED_EVENT";

    public TaggedEvent() {
    }

    public TaggedEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        EventBus.getDefault().post(this);
    }

}
