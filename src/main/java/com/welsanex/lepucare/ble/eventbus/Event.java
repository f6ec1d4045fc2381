package com.welsanex.lepucare.ble.eventbus;

import java.util.HashMap;
import java.util.Map;

/**
 * EventBus message between screens: a name saying what happened and an optional map of values.
 */
public class Event {

    private String name;
    private Map<String, Object> data;

    public Event(String name) {
        this(name, new HashMap<String, Object>());
    }

    public Event(String name, Map<String, Object> data) {
        this.name = name;
        this.data = data == null ? new HashMap<String, Object>() : data;
    }

    public String getName() {
        return name;
    }

    /** The name; the receivers read it as type, action or message. */
    public String getType() {
        return name;
    }

    public String getAction() {
        return name;
    }

    public String getMsg() {
        return name;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Event{name='" + name + "', data=" + data + '}';
    }
}
