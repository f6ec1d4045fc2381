/*
 * Name-only event; post wraps the name in a new instance and publishes it on the default EventBus.
 */
package com.evvelor.v2.event;

import org.greenrobot.eventbus.EventBus;

public class O2RingEvent {
    public String name;

    public O2RingEvent(String name) {
        this.name = name;
    }

    public static void post(String name) {
        EventBus.getDefault().post(new O2RingEvent(name));
    }
}
