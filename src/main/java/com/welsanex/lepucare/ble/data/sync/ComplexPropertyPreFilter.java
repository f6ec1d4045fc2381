package com.welsanex.lepucare.ble.data.sync;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * A fastjson filter that picks the properties written, class by class. A property listed among its
 * class's excludes is left out. When includes are given, a property is written only if it is listed
 * among its class's includes; with no includes, every property not excluded is written.
 */
public class ComplexPropertyPreFilter implements PropertyPreFilter {

    private Map<Class<?>, String[]> includes = new HashMap<>();

    private Map<Class<?>, String[]> excludes = new HashMap<>();

    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {
        if (source == null) {
            return true;
        }
        Class<?> clazz = source.getClass();
        for (Map.Entry<Class<?>, String[]> item : excludes.entrySet()) {
            if (item.getKey().isAssignableFrom(clazz) && contains(item.getValue(), name)) {
                return false;
            }
        }
        if (includes.isEmpty()) {
            return true;
        }
        for (Map.Entry<Class<?>, String[]> item : includes.entrySet()) {
            if (item.getKey().isAssignableFrom(clazz) && contains(item.getValue(), name)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(String[] names, String name) {
        if (names == null) {
            return false;
        }
        for (String n : names) {
            if (n.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public void setIncludes(Map<Class<?>, String[]> includes) {
        this.includes = includes == null ? new HashMap<Class<?>, String[]>() : includes;
    }

    public void setExcludes(Map<Class<?>, String[]> excludes) {
        this.excludes = excludes == null ? new HashMap<Class<?>, String[]>() : excludes;
    }
}
