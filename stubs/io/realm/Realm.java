// Stand-in for Realm Java's io.realm.Realm: an in-memory object store per configuration name,
// with real queries, transactions, copies and deletes over the app's model objects.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm extends BaseRealm {
    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    // Once per app install: a host that starts the app anew in the same JVM (Robolectric, with a new files dir per
    // test) gets a fresh default configuration, as a new process would.
    public static synchronized void init(Context context) {
        File dir = context.getApplicationContext() != null ? context.getApplicationContext().getFilesDir() : context.getFilesDir();
        if (filesDir == null || !filesDir.equals(dir)) {
            filesDir = dir;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized File filesDir() {
        if (filesDir == null) throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        return filesDir;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration c = getDefaultConfiguration();
        if (c == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return getInstance(c);
    }

    // As Realm Java does, one instance per thread and file, counted: getInstance on a thread that holds it open gives
    // the same instance, and close() releases one count; the instance closes at the last.
    private static final ThreadLocal<java.util.Map<String, Realm>> instances = ThreadLocal.withInitial(java.util.HashMap::new);
    private int references = 1;

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        Realm held = instances.get().get(configuration.getPath());
        if (held != null && !held.isClosed()) {
            held.references++;
            return held;
        }
        Realm realm = new Realm(configuration);
        realm.checkSchemaVersion();
        instances.get().put(configuration.getPath(), realm);
        return realm;
    }

    @Override
    public void close() {
        if (isClosed() || --references > 0) return;
        instances.get().remove(configuration.getPath(), this);
        super.close();
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    private void checkSchemaVersion() {
        long wanted = configuration.getSchemaVersion();
        synchronized (RealmStore.class) {
            if (store.schemaVersion < 0) {
                store.schemaVersion = wanted;
                return;
            }
            if (wanted == store.schemaVersion) return;
            if (wanted < store.schemaVersion) {
                close();
                throw new IllegalArgumentException("Provided schema version " + wanted + " is less than last set version " + store.schemaVersion + ".");
            }
            // When the versions differ and no migration is set, this stub just adopts the new
            // version; Realm Java throws RealmMigrationNeededException unless the configuration
            // deletes the file when a migration is needed.
            RealmMigration migration = configuration.getMigration();
            if (migration != null) {
                DynamicRealm dynamic = new DynamicRealm(configuration);
                try {
                    dynamic.beginTransaction();
                    migration.migrate(dynamic, store.schemaVersion, wanted);
                    dynamic.commitTransaction();
                } finally {
                    dynamic.close();
                }
            }
            store.schemaVersion = wanted;
        }
    }

    // ---- queries ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, () -> store.snapshot(clazz));
    }

    // ---- writes ----

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkOpen();
        store.checkWrite();
        if (RealmStore.primaryKey(clazz) != null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        E obj = RealmStore.newInstance(clazz);
        store.add(obj);
        return obj;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        store.checkWrite();
        Field pk = RealmStore.primaryKey(clazz);
        if (pk == null) throw new RealmException("'" + clazz.getSimpleName() + "' has no primary key defined.");
        if (store.findByPrimaryKey(clazz, primaryKeyValue) != null) {
            throw new io.realm.exceptions.RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue);
        }
        E obj = RealmStore.newInstance(clazz);
        RealmStore.set(obj, pk, primaryKeyValue);
        store.add(obj);
        return obj;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkWritable(object);
        return store.copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(copyToRealm(e));
        return out;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWritable(object);
        checkHasPrimaryKey(object.getClass());
        return store.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(copyToRealmOrUpdate(e));
        return out;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) insert(o);
    }

    public void insertOrUpdate(RealmModel object) {
        checkWritable(object);
        store.copyIn(object, RealmStore.primaryKey(object.getClass()) != null, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) insertOrUpdate(o);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    /**
     * Realm Java rejects a negative maxDepth with IllegalArgumentException; this stub passes any
     * value on to copyOut.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        checkOpen();
        checkManaged(realmObject);
        return RealmStore.copyOut(realmObject, 0, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        return copyFromRealm(realmObjects, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects, int maxDepth) {
        checkOpen();
        List<E> out = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E e : realmObjects) {
            checkManaged(e);
            out.add(RealmStore.copyOut(e, 0, maxDepth, done));
        }
        return out;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.checkWrite();
        for (Object o : store.snapshot(clazz)) store.remove(o);
    }

    private void checkWritable(Object object) {
        checkOpen();
        store.checkWrite();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (RealmStore.primaryKey(clazz) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    private static void checkManaged(Object o) {
        if (o == null || RealmStore.OWNER.get(o) == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    // ---- transaction helpers ----

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            if (e instanceof Error) throw (Error) e;
            throw new RealmException("Exception in transaction", e);
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        Looper looper = Looper.myLooper();
        final Handler handler = looper == null ? null : new Handler(looper);
        final RealmAsyncTask[] task = new RealmAsyncTask[1];
        final java.util.concurrent.CountDownLatch ready = new java.util.concurrent.CountDownLatch(1);
        task[0] = new RealmAsyncTask(RealmStore.ASYNC.submit(() -> {
            try {
                ready.await();
            } catch (InterruptedException ignored) {
                return;
            }
            Throwable failure = null;
            Realm bg = Realm.getInstance(configuration);
            try {
                bg.executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            } finally {
                bg.close();
            }
            final Throwable error = failure;
            Runnable callback = () -> {
                if (task[0].isCancelled()) return;
                if (error == null) {
                    if (onSuccess != null) onSuccess.onSuccess();
                } else if (onError != null) {
                    onError.onError(error);
                } else {
                    throw new RealmException("Async transaction failed", error);
                }
            };
            // Without a Looper the callback runs on the pool thread here, whereas Realm Java
            // throws IllegalStateException when onSuccess or onError is given on a thread without
            // a Looper.
            if (handler != null) handler.post(callback);
            else callback.run();
        }));
        ready.countDown();
        return task[0];
    }

    // ---- listeners ----

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        // Realm Java throws IllegalStateException when a listener is added on a thread without a
        // Looper; this stub adds it on any thread.
        checkOpen();
        store.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        // Realm Java throws IllegalArgumentException for a null listener; no such check is made
        // here, and null is the same argument removeAllChangeListeners passes.
        store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        store.removeListener(this, null);
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
