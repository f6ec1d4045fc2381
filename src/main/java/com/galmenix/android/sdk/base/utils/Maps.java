/*
 * Builds mutable HashMaps of request parameters from a fixed number of key/value pairs. Each
 * larger builder calls the next smaller one and then adds its own pair, so the pairs go in left to
 * right and a repeated key keeps its later value.
 */
package com.galmenix.android.sdk.base.utils;

import java.util.HashMap;

/**
 * Small builders for request parameter maps.
 */
public final class Maps {
    private Maps() {
    }

    public static HashMap<String, Object> ofOne(String k1, Object v1) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(k1, v1);
        return map;
    }

    public static HashMap<String, Object> ofTwo(String k1, Object v1, String k2, Object v2) {
        // Building on the smaller map means a repeated key is overwritten: ofTwo("a", 1, "a", 2)
        // gives {a=2}.
        HashMap<String, Object> map = ofOne(k1, v1);
        map.put(k2, v2);
        return map;
    }

    public static HashMap<String, Object> ofThree(String k1, Object v1, String k2, Object v2, String k3, Object v3) {
        HashMap<String, Object> map = ofTwo(k1, v1, k2, v2);
        map.put(k3, v3);
        return map;
    }

    public static HashMap<String, Object> ofFour(String k1, Object v1, String k2, Object v2, String k3, Object v3,
                                                 String k4, Object v4) {
        HashMap<String, Object> map = ofThree(k1, v1, k2, v2, k3, v3);
        map.put(k4, v4);
        return map;
    }

    /**
     * The long is boxed to a Long in the map, not stored as a String.
     */
    public static HashMap<String, Object> ofStringAndLong(String k1, String v1, String k2, long v2) {
        return ofTwo(k1, v1, k2, v2);
    }

    /**
     * Key/value pairs given in turn: key1, value1, key2, value2...
     */
    public static HashMap<String, Object> ofStrings(String... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        // Stops before a last key that has no value, so an odd-length argument list drops that
        // key: ("a", "1", "b") gives {a=1}, and no arguments give an empty map.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
