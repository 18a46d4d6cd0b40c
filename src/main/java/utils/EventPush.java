/*
 * Process-wide wrapper over EventBus's default bus. register, unRegister and post all use that one
 * bus, so an event posted anywhere reaches every registered subscriber.
 */
package utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus wrapper used by the base activity and fragment.
 */
public class EventPush {

    private static final EventPush INS = new EventPush();

    public static EventPush ins() {
        return INS;
    }

    public void register(Object subscriber) {
        // EventBus throws if the subscriber has no @Subscribe method or is already registered.
        EventBus.getDefault().register(subscriber);
    }

    /**
     * Safe for an object that was never registered (BaseActivity can finish before registering).
     */
    public void unRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
