/*
 * Hands out two lazily made single-thread executors, one for each kind of log work, so the jobs of
 * each kind run one at a time in the order they were submitted.
 */
package com.melsavia.blemidautumn.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * single threads that keep the order of their jobs
 */
public class SingleThreadUtil {

    private static ExecutorService sExecutorService;
    private static ExecutorService sLogSingleThread;

    //the thread of the ble log rows
    public static synchronized ExecutorService getExecutorService() {
        // synchronized makes sure only one executor is ever created; nothing in this class shuts
        // either one down.
        if (sExecutorService == null) {
            sExecutorService = Executors.newSingleThreadExecutor();
        }
        return sExecutorService;
    }

    //the thread of the log files
    public static synchronized ExecutorService getLogSingleThread() {
        if (sLogSingleThread == null) {
            sLogSingleThread = Executors.newSingleThreadExecutor();
        }
        return sLogSingleThread;
    }
}
