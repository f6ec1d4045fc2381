/*
 * Immutable holder of one mark's five strings, set once in the constructor. Only markTime is
 * exposed through a getter.
 */
package com.example.model.markui;

/** One ECG event mark shown on the wave and seek bar: when, by whom, which mark, on which device. */
public class MarkDataBean {
    private final String markTime;
    private final String userId;
    private final String mark;
    private final String markStr;
    private final String deviceName;

    public MarkDataBean(String markTime, String userId, String mark, String markStr, String deviceName) {
        // Values are stored as given, with no null checks.
        this.markTime = markTime;
        this.userId = userId;
        this.mark = mark;
        this.markStr = markStr;
        this.deviceName = deviceName;
    }

    /** Time of the mark, "yyyy-MM-dd HH:mm:ss". */
    public String getMarkTime() {
        return markTime;
    }
}
