/*
 * Process-wide holder of ER1 session flags, created lazily with double-checked locking. The flags
 * are volatile, so a write on one thread is seen by readers on other threads. Each flag is a plain
 * get/set pair with no checks between them. showAiResult navigates to the AI result screen by
 * route path through ARouter.
 */
package com.evvelor.lib.vbeat.utils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Shared ER1 session state: whether the device is connected, whether the running measurement went
 * over its time limit, and whether the clinical mode is on. Also opens the AI result screen of a
 * record.
 */
public class Er1Helper {
    /**
     * Public as well as volatile, so code can also read or replace the instance directly instead
     * of going through getInstance.
     */
    public static volatile Er1Helper instance;

    public volatile boolean connected;
    public volatile boolean overtime;
    public volatile boolean measureOvertime;
    public volatile boolean clinicalMode;

    public static Er1Helper getInstance() {
        if (instance == null) {
            synchronized (Er1Helper.class) {
                if (instance == null) {
                    instance = new Er1Helper();
                }
            }
        }
        return instance;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isOvertime() {
        return overtime;
    }

    public void setOvertime(boolean overtime) {
        this.overtime = overtime;
    }

    /** Same flag as setOvertime. */
    public void setOverTime(boolean overtime) {
        setOvertime(overtime);
    }

    public boolean isMeasureOvertime() {
        return measureOvertime;
    }

    public void setMeasureOvertime(boolean measureOvertime) {
        this.measureOvertime = measureOvertime;
    }

    public boolean isClinicalMode() {
        return clinicalMode;
    }

    public void setClinicalMode(boolean clinicalMode) {
        this.clinicalMode = clinicalMode;
    }

    /** Opens the AI result screen of the record; a record without a result opens nothing. */
    public void showAiResult(String aiResult, int recordId) {
        // aiResult only decides whether to navigate. Only the record id travels in the route.
        if (aiResult == null || aiResult.isEmpty()) {
            return;
        }
        // This path must match the route registered on the target activity, or ARouter finds no
        // destination.
        ARouter.getInstance().build("/app/Er1AiResultActivity")
                .withInt("recordId", recordId)
                .navigation();
    }
}
