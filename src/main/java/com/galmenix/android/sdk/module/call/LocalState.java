/*
 * Process-wide singleton that holds one flag for whether a call is running. Every accessor is
 * synchronized, so calls from different threads see the latest value.
 */
package com.galmenix.android.sdk.module.call;

/**
 * Whether this device is in a call, so a second call is refused while one runs.
 */
public final class LocalState {
    private static final LocalState instance = new LocalState();
    private boolean calling;

    private LocalState() {
    }

    public static LocalState getInstance() {
        return instance;
    }

    public synchronized void setCalling() {
        calling = true;
    }

    public synchronized void setIdle() {
        calling = false;
    }

    /**
     * Clears the flag, the same as setIdle.
     */
    public synchronized void reset() {
        calling = false;
    }

    public synchronized boolean isCalling() {
        return calling;
    }

    /**
     * Returns the same flag as isCalling.
     */
    public synchronized boolean isBusy() {
        return calling;
    }
}
