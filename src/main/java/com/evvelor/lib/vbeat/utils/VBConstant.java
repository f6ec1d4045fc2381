/*
 * Keeps rolling per-index byte buffers of heart-rate samples, fed once a second by one shared
 * Timer. startTimer binds that Timer to a single index. Its task reads the current rate from
 * DataController and calls appendSample, which filters the value and appends it to that index's
 * buffer in the static sampleBuffers map.
 */
package com.evvelor.lib.vbeat.utils;

import android.util.SparseArray;

import com.evvelor.lib.duoek.utils.DataController;

import java.util.Timer;
import java.util.TimerTask;

import java8.util.function.Predicate;

import org.apache.commons.lang3.ArrayUtils;

public class VBConstant {
    public static int currentIndex;
    /**
     * Values of 30 or more are stored as they are; anything lower, including 0, is stored as 0.
     */
    public static Predicate<Integer> sampleFilter = integer -> isAboveThreshold(integer);
    public static SparseArray<byte[]> sampleBuffers = new SparseArray<>();
    public static Timer timer;
    public static TimerTask timerTask;

    /**
     * A new buffer starts with a single 0 byte. Once a buffer holds 900 entries, the oldest is
     * dropped before the append, so it never grows past 900.
     */
    public static void appendSample(int sample, int index) {
        if (sampleBuffers.get(index) == null) {
            byte[] buffer = new byte[]{0};
            sampleBuffers.put(index, buffer);
        }
        if (sampleBuffers.get(index).length == 900) {
            byte[] buffer = ArrayUtils.remove(sampleBuffers.get(index), 0);
            sampleBuffers.put(index, buffer);
        }
        if (sampleFilter != null && sampleFilter.test(sample)) {
            sampleBuffers.put(index, ArrayUtils.add(sampleBuffers.get(index), (byte) sample));
        } else {
            sampleBuffers.put(index, ArrayUtils.add(sampleBuffers.get(index), (byte) 0));
        }
    }

    public static void startTimer(final int index) {
        // Switching index cancels the old Timer and drops the references.
        if (currentIndex != index) {
            if (timer != null) {
                timer.cancel();
            }
            timer = null;
            timerTask = null;
        }
        currentIndex = index;
        // With an unchanged index and a live Timer, nothing is rescheduled. The running task keeps
        // the index it was created with.
        if (timer == null || timerTask == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // DataController.hr is used when it is non-zero; when it is 0, DataController.heartRate
                    // is used instead.
                    if (DataController.hr == 0) {
                        appendSample(DataController.heartRate, index);
                    } else {
                        appendSample(DataController.hr, index);
                    }
                }
            };
            // The first sample comes after one second, then one more every second.
            timer.scheduleAtFixedRate(timerTask, 1000, 1000);
        }
    }

    public static boolean isAboveThreshold(Integer value) {
        return value > 29;
    }

    public static void clearBuffers() {
        sampleBuffers.clear();
    }
}
