/*
 * List row model that carries an integer type tag and an insertion-ordered map of arbitrary values
 * under String keys. Callers put values by key and read them back with an unchecked generic get or
 * with getString.
 */
package com.welsanex.lepucare.mvp.ui.adapter.Entity;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;

public class NormalMultipleEntity implements Cloneable{
    public static final int HEALTH_ECG=0;
    public static final int HEALTH_SLEEP=1;
    public static final int HEALTH_HR=2;
    public static final int HEALTH_BP=3;
    public static final int HEALTH_REMIND =4;
    public static final int HEALTH_VIDEO_CHAT =5;
    public static final int HEALTH_PPG_AND_ACC = 10;

    /**
     * Values here repeat those in other groups (5, 6 and 7 appear twice), so a type number only
     * identifies a row kind within the list that uses that group.
     */
    public static final int DISCOVERY_BANNER=5;
    public static final int DISCOVERY_INFORMATION=6;
    public static final int DISCOVERY_SPECIAL=7;
    public static final int DISCOVERY_ORGANIZE=8;
    public static final int DISCOVERY_MALL=9;
    public static final int HISTORY_ECG=6;
    public static final int HISTORY_ECG_SIMPLE=7;
    public static final int DISCOVERY_GUIDELIST = 11;


    public int type;
    private LinkedHashMap<String, Object> mMap;
    public NormalMultipleEntity(int type) {
        this.type=type;
        mMap=new LinkedHashMap<>();
    }
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow, so the copy shares the same mMap; a put on either instance is
        // seen by both.
        return (NormalMultipleEntity) super.clone();
    }
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) mMap.get(key);
    }
    public String getString(String key) {
        // Returns null for a missing key and throws ClassCastException if the stored value is not
        // a String.
        return (String) mMap.get(key);
    }

    public void put(String key, Object value) {
        mMap.put(key, value);
    }
}
