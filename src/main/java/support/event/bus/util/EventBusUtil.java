/*
 * Wraps register and unregister on the default EventBus in an isRegistered check, so each call
 * does nothing when the subscriber is already in the wanted state.
 */
package support.event.bus.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration helpers over the default EventBus that tolerate repeated calls: a subscriber
 * already registered (for example by the framework's own useEventBus handling) is not registered
 * twice, which EventBus would reject.
 */
public final class EventBusUtil {
    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * Unregistering a subscriber that is not registered is skipped, so teardown code can call this
     * whether or not register ran.
     */
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
