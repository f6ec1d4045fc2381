/*
 * Carries a named event with a payload on the default EventBus. Because it is its own class,
 * EventBus sends it only to subscribers that take this type.
 */
package com.welsanex.blepro.event;

import org.greenrobot.eventbus.EventBus;

public class O2RTEvent {
    public String name;
    public Object payload;

    public O2RTEvent(String name, Object payload) {
        this.name = name;
        this.payload = payload;
    }

    public static void postEvent(String name, Object payload) {
        EventBus.getDefault().post(new O2RTEvent(name, payload));
    }

    public String getName() {
        return name;
    }

    public Object getPayload() {
        return payload;
    }
}
