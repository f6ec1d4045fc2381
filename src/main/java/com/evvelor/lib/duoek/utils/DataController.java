/*
 * Buffers ECG wave samples in static state shared across the process. addWaveData appends incoming
 * arrays to ekgvalues, and getEcgbyLen removes fixed-size chunks from the front, so the two act as
 * a first-in, first-out queue. Those two methods and clear are synchronized on the class. The
 * pushEKG overloads separately write into a circular buffer sized by bufferSize and advance the
 * shared writeIndex.
 */
package com.evvelor.lib.duoek.utils;

import com.blankj.utilcode.util.LogUtils;
import com.evvelor.v2.ble.item.BatteryInfo;

import java.util.Arrays;

public class DataController {
    /**
     * Circular buffer of bufferSize samples, created lazily by pushEKG.
     */
    public static float[] ringBuffer;
    public static int bufferSize;
    public static float scaleFactor;
    public static int writeIndex;
    public static int readIndex = 0;
    public static int frameIndex = 0;
    public static int[] ampValues = {5, 10, 20};
    public static int ampIndex = 1;
    public static int decimation = 1;
    public static float[] ekgvalues = new float[0];
    public static BatteryInfo batteryInfo;
    // Type of the last realtime packet, 0 once the realtime stream stops
    public static int dataType;
    /** Heart rate of the vbeat realtime data; 0 when there is none. */
    public static int hr;
    /** Heart rate of the DuoEK realtime data; 0 when there is none. */
    public static int heartRate;

    public static synchronized void clear() {
        // Once the queue holds more than 15 samples it is cut to its newest 10; shorter queues are
        // left intact.
        if (ekgvalues.length > 15) {
            ekgvalues = Arrays.copyOfRange(ekgvalues, ekgvalues.length - 10, ekgvalues.length);
        }
    }

    public static synchronized float[] getEcgbyLen(int len) {
        // Returns null rather than a short chunk; with 12 samples queued and len 5, the first 5
        // are returned and 7 remain.
        if (len == 0 || len > ekgvalues.length) return null;
        float[] temp = new float[len];
        float[] temp2 = new float[ekgvalues.length - len];
        System.arraycopy(ekgvalues, 0, temp, 0, len);
        System.arraycopy(ekgvalues, len, temp2, 0, ekgvalues.length - len);
        ekgvalues = temp2;
        return temp;
    }

    public static void pushEKG(float[] newArray) {
        if (newArray == null || newArray.length == 0) {
            // Null or empty input is replaced by five zero samples, so the write position still
            // advances.
            newArray = new float[5];
        }
        if (ringBuffer == null) {
            ringBuffer = new float[bufferSize];
        } else if (ringBuffer.length == 0) {
            ringBuffer = new float[bufferSize];
        }
        // With bufferSize 0 the method returns before the modulo below, which would otherwise
        // divide by zero.
        if (bufferSize == 0) {
            return;
        }
        for (int i = 0; i < newArray.length; i++) {
            if (ringBuffer.length == 0) break;
            // Writes wrap around: with 10 slots, writeIndex 8 and 4 samples, slots 8, 9, 0 and 1
            // are filled and writeIndex becomes 2.
            ringBuffer[(writeIndex + i) % ringBuffer.length] = newArray[i];
        }
        if (ringBuffer.length == 0) return;
        writeIndex = (writeIndex + newArray.length) % ringBuffer.length;
    }

    /**
     * Writes into the caller's array but advances the same static writeIndex as the other
     * overload.
     */
    public static float[] pushEKG(float[] ringBuffer, float[] newArray) {
        if (newArray == null || newArray.length == 0) {
            newArray = new float[5];
        }
        if (ringBuffer == null || ringBuffer.length == 0) {
            ringBuffer = new float[bufferSize];
        }
        for (int i = 0; i < newArray.length; i++) {
            ringBuffer[(writeIndex + i) % ringBuffer.length] = newArray[i];
        }
        writeIndex = (writeIndex + newArray.length) % ringBuffer.length;
        return ringBuffer;

    }

    public synchronized static void addWaveData(float[] newArray) {
        if (newArray == null || newArray.length == 0) return;
        LogUtils.i("receive: " + newArray.length);
        float[] temp = new float[ekgvalues.length + newArray.length];
        System.arraycopy(ekgvalues, 0, temp, 0, ekgvalues.length);
        System.arraycopy(newArray, 0, temp, ekgvalues.length, newArray.length);
        ekgvalues = temp;

    }
}
