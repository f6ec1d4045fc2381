package com.welsanex.lepucare.ble.data.sync;

/**
 * The watch's history sync, as the screens see it: whether a sync is running, and its end. The sync itself
 * (index request, detail download, progress by sequence) needs the watch's history index classes, which are not
 * in this tree yet.
 */
public class ProtoBufSync {

    private static final ProtoBufSync INSTANCE = new ProtoBufSync();

    private volatile boolean sync;

    public static ProtoBufSync getInstance() {
        return INSTANCE;
    }

    public boolean isSync() {
        return sync;
    }

    public void progressFinish() {
        sync = false;
    }
}
