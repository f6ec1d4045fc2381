/*
 * Named event with an optional key-value map; the static post helpers build an instance and
 * publish it on the default EventBus.
 */
package com.evvelor.v2.event;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class Er1Event {
    public String name;
    /**
     * Starts as an empty map, so an event built with only a name returns a map from getData. The
     * two-argument constructor and setData replace it with the caller's map, which may be null.
     */
    public HashMap<String, Object> data = new HashMap<>();

    public Er1Event(String name) {
        this.name = name;
    }

    public Er1Event(String name, HashMap<String, Object>data) {
        this.name = name;
        this.data = data;
    }

    public static void post(String name) {
        EventBus.getDefault().post(new Er1Event(name));
    }

    public static void post(String name, HashMap<String, Object> data) {
        EventBus.getDefault().post(new Er1Event(name, data));
    }

    public String getName() {
        return name;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }
}
