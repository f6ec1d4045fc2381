/*
 * Plain output holder of the sleep algorithm. Its array and time objects are created up front, so
 * a fresh instance has no null fields.
 */
package com.pelmenex.app.nativeinvoke;

/**
 * Result buffer of the sleep algorithm: the status (0 or 1 is valid), the segments and the times of falling asleep
 * and waking up.
 */
public class SA_SleepBufInfo {
    public int datastatus;
    public SA_SleepDataInfo[] sleepdata = new SA_SleepDataInfo[0];
    public SA_TimeInfo inSleepTime = new SA_TimeInfo();
    public SA_TimeInfo outSleepTime = new SA_TimeInfo();
}
