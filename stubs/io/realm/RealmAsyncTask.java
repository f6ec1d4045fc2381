// Stand-in for Realm Java's io.realm.RealmAsyncTask (in-memory Realm stand-in).
package io.realm;

import java.util.concurrent.Future;

public class RealmAsyncTask {
    private final Future<?> future;
    private volatile boolean cancelled;

    RealmAsyncTask(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        cancelled = true;
        future.cancel(false);
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
