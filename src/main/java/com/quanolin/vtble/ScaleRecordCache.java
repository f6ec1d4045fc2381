/*
 * Keeps one process-wide map from device address to the last reported weight, reached through
 * getInstance. Every method synchronizes on that single instance.
 */
package com.quanolin.vtble;

import java.util.HashMap;
import java.util.Map;

/** Remembers the last weight reported per scale, so one measurement is reported once. */
public class ScaleRecordCache {

    private static final ScaleRecordCache instance = new ScaleRecordCache();
    private final Map<String, Double> records = new HashMap<>();

    public static ScaleRecordCache getInstance() {
        return instance;
    }

    /** True when this weight was already reported for the address; otherwise records it. */
    public synchronized boolean isDuplicate(String address, double weight) {
        Double last = records.get(address);
        // Weights within 0.001 count as equal, so 70.0004 after 70.0 is a duplicate, while 70.01
        // is recorded and reported.
        if (last != null && Math.abs(last - weight) < 0.001) return true;
        records.put(address, weight);
        return false;
    }

    /**
     * Once the address is removed, the next identical weight is reported again.
     */
    public synchronized void removeRecord(String address) {
        records.remove(address);
    }

    public synchronized void clear() {
        records.clear();
    }
}
