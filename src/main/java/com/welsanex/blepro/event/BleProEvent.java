/*
 * Wraps a named event and an optional payload and posts it on the default EventBus through the
 * static helpers. Subscribers read the name and payload through the getters or the public fields.
 */
package com.welsanex.blepro.event;

import org.greenrobot.eventbus.EventBus;

public class BleProEvent {
    public String name;
    public Object payload;

    public BleProEvent(String name) {
        this.name = name;
    }

    public BleProEvent(String name, Object payload) {
        this.name = name;
        this.payload = payload;
    }

    /**
     * The one-argument constructor leaves payload unset, so events posted here carry a null
     * payload.
     */
    public static void postEvent(String name) {
        EventBus.getDefault().post(new BleProEvent(name));
    }

    public static void postEventWithData(String name, Object payload) {
        EventBus.getDefault().post(new BleProEvent(name, payload));
    }

    public String getName() {
        return name;
    }

    public Object getPayload() {
        return payload;
    }
}
