/*
 * Java bindings for sleep and AF calculations done in a native library. Each call returns an int,
 * and the sleep calls also take an SA_SleepBufInfo.
 */
package com.pelmenex.app.nativeinvoke;

public class NativeInvoker {

    static {
        // Loads when the class is first set up, before any native method can run.
        System.loadLibrary("algoSleep20210108");
    }

    public native int calculateSleep(String userPath ,long epoch, String pid ,String uuid , int h_buf_size,SA_SleepBufInfo buf_info);

    public native int calculateSleepFile(String userPath , String deviceId , String timeId , int shiftCount ,SA_SleepBufInfo buf_info);

    public native int calculateSleepFileWithAF(String userPath , String deviceId , String timeId,int shiftCount , double[] afs , double[] rris , SA_SleepBufInfo buf_info);

    public native int calculateAFByRRI(double[] rris);
}
