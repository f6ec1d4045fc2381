/*
 * One sleep segment; its start and stop times are preset to empty time objects.
 */
package com.pelmenex.app.nativeinvoke;

/**
 * One sleep segment: its mode (3 deep, 4 light, 6 awake) and its start and stop times.
 */
public class SA_SleepDataInfo {
    public int sleepMode;
    public SA_TimeInfo startTime = new SA_TimeInfo();
    public SA_TimeInfo stopTime = new SA_TimeInfo();
}
