/*
 * Named event with an optional key-value map; the static post methods build an instance and
 * publish it on the default EventBus.
 */
package com.evvelor.v2.event;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ZxEvent {
    public String name;
    /**
     * Empty by default, so a name-only event still has a map; the two-argument constructor stores
     * the caller's map instead.
     */
    public HashMap<String, Object> data = new HashMap<>();

    public ZxEvent(String name) {
        this.name = name;
    }

    public ZxEvent(String name, HashMap<String, Object>data) {
        this.name = name;
        this.data = data;
    }

    public static void post(String name) {
        EventBus.getDefault().post(new ZxEvent(name));
    }

    public static void post(String name, HashMap<String, Object> data) {
        EventBus.getDefault().post(new ZxEvent(name, data));
    }

    public String getName() {
        return name;
    }

    public HashMap<String, Object> getData() {
        return data;
    }
}
