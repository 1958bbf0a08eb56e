/*
 * Wraps the library's default EventBus behind one shared instance, which getInstance returns from
 * the nested Holder. Registration and unregistration check the current state first, so a repeated
 * call never registers a subscriber twice. post forwards straight to the default bus.
 */
package app.bus;

import org.greenrobot.eventbus.EventBus;

public class AppEventBus implements EventBusApi {

    public static AppEventBus getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        /**
         * Built eagerly when Holder is first loaded; the field is public and not final, so callers
         * can replace it.
         */
        public static AppEventBus instance = new AppEventBus();

        public static AppEventBus getInstance() {
            return instance;
        }
    }

    public void registerSafe(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregisterSafe(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public void configure(EventOptions options) {
    }
}
