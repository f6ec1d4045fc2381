/*
 * Keeps a static map from event class to callbacks: subscribe adds a callback once per class,
 * unsubscribe removes it from every class, and post delivers an event to each callback whose class
 * the event is an instance of. Subscribing to ICBaseEvent therefore receives every posted event.
 * Delivery follows the order in which classes were first subscribed.
 */
package cn.galvilio.icdevicemanager.notify;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** In-process publish/subscribe of SDK events: subscribers get each posted event of a class they subscribed to. */
public class ICNotificationCenter {

    public interface ICNotificationCallBack {
        void onNotificationCallBack(ICBaseEvent event);
    }

    private static final Map<Class<?>, List<ICNotificationCallBack>> subscribers = new LinkedHashMap<>();

    public static synchronized void subscribe(Class<? extends ICBaseEvent> cls, ICNotificationCallBack callBack) {
        List<ICNotificationCallBack> list = subscribers.get(cls);
        if (list == null) {
            list = new ArrayList<>();
            subscribers.put(cls, list);
        }
        if (!list.contains(callBack)) list.add(callBack);
    }

    public static synchronized void unsubscribe(ICNotificationCallBack callBack) {
        for (List<ICNotificationCallBack> list : subscribers.values()) list.remove(callBack);
    }

    public static void post(ICBaseEvent event) {
        List<ICNotificationCallBack> targets = new ArrayList<>();
        // Targets are copied under the lock and called outside it, so a callback may subscribe or
        // unsubscribe without a concurrent modification. A callback registered under two matching
        // classes is called twice.
        synchronized (ICNotificationCenter.class) {
            for (Map.Entry<Class<?>, List<ICNotificationCallBack>> e : subscribers.entrySet()) {
                if (e.getKey().isInstance(event)) targets.addAll(e.getValue());
            }
        }
        for (ICNotificationCallBack cb : targets) cb.onNotificationCallBack(event);
    }
}
