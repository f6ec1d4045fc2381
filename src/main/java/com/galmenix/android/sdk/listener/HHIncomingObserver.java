/*
 * Process-wide singleton holding the host's incoming-call callback.
 */
package com.galmenix.android.sdk.listener;

/**
 * The host's observer of incoming doctor calls; it is let go once the incoming screen has been
 * asked to start.
 */
public final class HHIncomingObserver {
    private static final HHIncomingObserver instance = new HHIncomingObserver();
    private Runnable observer;

    private HHIncomingObserver() {
    }

    public static HHIncomingObserver getInstance() {
        return instance;
    }

    /**
     * Drops the reference under the instance lock so that the host's observer can be
     * garbage-collected.
     */
    public synchronized void clear() {
        observer = null;
    }
}
