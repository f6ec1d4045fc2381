// Stand-in for Realm Java's io.realm.BaseRealm: transactions, closing and listeners over the
// in-memory store of the configuration.
package io.realm;

public abstract class BaseRealm implements java.io.Closeable {
    final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.open(configuration);
        store.threadOpen.get()[0]++;
    }

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        store.cancel();
    }

    public boolean isInTransaction() {
        return !closed && store.inTransaction();
    }

    /**
     * Only checks that the instance is open, while Realm Java's refresh also moves the instance to
     * the newest version and runs its change listeners.
     */
    public void refresh() {
        checkOpen();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public long getVersion() {
        return store.schemaVersion;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isEmpty() {
        checkOpen();
        synchronized (store) {
            for (java.util.List<Object> t : store.tables.values()) {
                if (!t.isEmpty()) return false;
            }
        }
        return true;
    }

    public void deleteAll() {
        checkOpen();
        store.checkWrite();
        synchronized (store) {
            for (java.util.List<Object> t : store.tables.values()) {
                for (Object o : new java.util.ArrayList<>(t)) store.remove(o);
            }
        }
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        if (--store.threadOpen.get()[0] <= 0 && store.inTransaction()) store.cancel();
        store.removeListener(this, null);
        RealmStore.closed(store);
    }

    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }
}
