// Stand-in for Realm's storage core: one in-memory store of model objects per realm file (its path),
// shared by every Realm instance of that file in the process; fields are reached by reflection.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();
    static final Map<Object, RealmStore> OWNER = Collections.synchronizedMap(new IdentityHashMap<>());
    static final Set<Object> DELETED = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
    static final ExecutorService ASYNC = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "realm-async");
        t.setDaemon(true);
        return t;
    });

    final String name;
    /**
     * All data lives only in these in-memory lists, so nothing outlives the process, whereas Realm
     * writes its data to the file at the configured path.
     */
    final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    final ReentrantLock writeLock = new ReentrantLock();
    final RealmSchema schema = new RealmSchema(this);
    long schemaVersion = -1;
    volatile long version;
    int openCount;
    final ThreadLocal<int[]> threadOpen = ThreadLocal.withInitial(() -> new int[1]);
    private Map<Class<?>, List<Object>> snapTables;
    private IdentityHashMap<Object, Object[]> snapValues;
    private final List<Listener> listeners = new ArrayList<>();

    private static final class Listener {
        final WeakReference<Object> owner;
        final RealmChangeListener<Object> listener;
        final Handler handler;

        Listener(Object owner, RealmChangeListener<Object> listener) {
            this.owner = new WeakReference<>(owner);
            this.listener = listener;
            Looper looper = Looper.myLooper();
            this.handler = looper == null ? null : new Handler(looper);
        }
    }

    private RealmStore(String name) {
        this.name = name;
    }

    static synchronized RealmStore open(RealmConfiguration config) {
        RealmStore store = STORES.get(config.getPath());
        if (store == null) {
            store = new RealmStore(config.getPath());
            STORES.put(store.name, store);
        }
        store.openCount++;
        return store;
    }

    static synchronized boolean delete(RealmConfiguration config) {
        RealmStore store = STORES.get(config.getPath());
        if (store != null && store.openCount > 0) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm.");
        }
        return STORES.remove(config.getPath()) != null;
    }

    static synchronized void closed(RealmStore store) {
        store.openCount--;
    }

    // ---- tables ----

    synchronized List<Object> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    synchronized List<Object> snapshot(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    synchronized void add(Object obj) {
        table(obj.getClass()).add(obj);
        OWNER.put(obj, this);
        DELETED.remove(obj);
    }

    synchronized void remove(Object obj) {
        List<Object> t = tables.get(obj.getClass());
        if (t != null) {
            for (int i = 0; i < t.size(); i++) {
                if (t.get(i) == obj) {
                    t.remove(i);
                    break;
                }
            }
        }
        OWNER.remove(obj);
        DELETED.add(obj);
    }

    synchronized Object findByPrimaryKey(Class<?> clazz, Object key) {
        Field pk = primaryKey(clazz);
        if (pk == null) return null;
        for (Object o : table(clazz)) {
            if (RealmQuery.valueEquals(get(o, pk), key, true)) return o;
        }
        return null;
    }

    // ---- transactions ----

    void begin() {
        writeLock.lock();
        if (writeLock.getHoldCount() > 1) {
            writeLock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        synchronized (this) {
            snapTables = new HashMap<>();
            snapValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                snapTables.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (Object o : e.getValue()) snapValues.put(o, values(o));
            }
        }
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void commit() {
        checkInTransaction();
        synchronized (this) {
            snapTables = null;
            snapValues = null;
            version++;
        }
        writeLock.unlock();
        notifyListeners();
    }

    void cancel() {
        checkInTransaction();
        synchronized (this) {
            for (List<Object> t : tables.values()) {
                for (Object o : t) OWNER.remove(o);
            }
            tables.clear();
            for (Map.Entry<Class<?>, List<Object>> e : snapTables.entrySet()) {
                tables.put(e.getKey(), e.getValue());
                for (Object o : e.getValue()) {
                    OWNER.put(o, this);
                    DELETED.remove(o);
                }
            }
            for (Map.Entry<Object, Object[]> e : snapValues.entrySet()) restore(e.getKey(), e.getValue());
            snapTables = null;
            snapValues = null;
        }
        writeLock.unlock();
    }

    private void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void checkWrite() {
        checkInTransaction();
    }

    // ---- change listeners ----

    @SuppressWarnings("unchecked")
    synchronized void addListener(Object owner, RealmChangeListener<?> listener) {
        listeners.add(new Listener(owner, (RealmChangeListener<Object>) listener));
    }

    synchronized void removeListener(Object owner, RealmChangeListener<?> listener) {
        listeners.removeIf(l -> l.owner.get() == null || (l.owner.get() == owner && (listener == null || l.listener == listener)));
    }

    private void notifyListeners() {
        List<Listener> copy;
        synchronized (this) {
            listeners.removeIf(l -> l.owner.get() == null);
            copy = new ArrayList<>(listeners);
        }
        for (Listener l : copy) {
            Runnable r = () -> {
                Object owner = l.owner.get();
                if (owner == null) return;
                if (owner instanceof BaseRealm && ((BaseRealm) owner).isClosed()) return;
                l.listener.onChange(owner);
            };
            if (l.handler == null || l.handler.getLooper() == Looper.myLooper()) r.run();
            else l.handler.post(r);
        }
    }

    // ---- reflection ----

    static Map<String, Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            Map<String, Field> map = new LinkedHashMap<>();
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> k = c; k != null && k != Object.class && k != RealmObject.class; k = k.getSuperclass()) chain.add(0, k);
            for (Class<?> k : chain) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    map.put(f.getName(), f);
                }
            }
            return map;
        });
    }

    static Field field(Class<?> clazz, String name) {
        Field f = fields(clazz).get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        return f;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object get(Object obj, Field f) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    static void set(Object obj, Field f, Object value) {
        try {
            if (value == null && f.getType().isPrimitive()) return;
            if (value instanceof Number && f.getType() != value.getClass()) value = convertNumber((Number) value, f.getType());
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    static Object convertNumber(Number n, Class<?> type) {
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        return n;
    }

    private static Object[] values(Object o) {
        Collection<Field> fs = fields(o.getClass()).values();
        Object[] v = new Object[fs.size()];
        int i = 0;
        for (Field f : fs) {
            Object x = get(o, f);
            v[i++] = x instanceof RealmList ? new ArrayList<>((RealmList<?>) x) : x;
        }
        return v;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void restore(Object o, Object[] v) {
        int i = 0;
        for (Field f : fields(o.getClass()).values()) {
            Object x = v[i++];
            Object cur = get(o, f);
            if (x instanceof ArrayList && cur instanceof RealmList) {
                ((RealmList) cur).clear();
                ((RealmList) cur).addAll((ArrayList) x);
            } else {
                set(o, f, x);
            }
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    // ---- copying ----

    /** Stores a copy of an unmanaged object (links copied too); update=true merges into the row with the same key. */
    @SuppressWarnings("unchecked")
    <E> E copyIn(E src, boolean update, IdentityHashMap<Object, Object> done) {
        if (src == null) return null;
        if (OWNER.get(src) == this) return src;
        Object prev = done.get(src);
        if (prev != null) return (E) prev;
        Class<E> clazz = (Class<E>) src.getClass();
        Field pk = primaryKey(clazz);
        E target = null;
        if (pk != null) {
            Object existing = findByPrimaryKey(clazz, get(src, pk));
            if (existing != null) {
                if (!update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + get(src, pk));
                }
                target = (E) existing;
            }
        }
        boolean fresh = target == null;
        if (fresh) target = newInstance(clazz);
        done.put(src, target);
        for (Field f : fields(clazz).values()) {
            set(target, f, storedValue(get(src, f), update, done));
        }
        if (fresh) add(target);
        return target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object storedValue(Object v, boolean update, IdentityHashMap<Object, Object> done) {
        if (v instanceof RealmModel) {
            return copyIn(v, update && primaryKey(v.getClass()) != null, done);
        }
        if (v instanceof List) {
            RealmList out = new RealmList();
            for (Object e : (List) v) out.add(e instanceof RealmModel ? copyIn(e, update && primaryKey(e.getClass()) != null, done) : e);
            return out;
        }
        if (v instanceof byte[]) return ((byte[]) v).clone();
        if (v instanceof Date) return new Date(((Date) v).getTime());
        return v;
    }

    /** Detached deep copy of a stored object, links followed down to maxDepth. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E> E copyOut(E src, int depth, int maxDepth, IdentityHashMap<Object, Object> done) {
        if (src == null) return null;
        Object prev = done.get(src);
        if (prev != null) return (E) prev;
        E out = newInstance((Class<E>) src.getClass());
        done.put(src, out);
        for (Field f : fields(src.getClass()).values()) {
            Object v = get(src, f);
            if (v instanceof RealmModel) {
                v = depth < maxDepth ? copyOut(v, depth + 1, maxDepth, done) : null;
            } else if (v instanceof List) {
                RealmList l = new RealmList();
                if (depth < maxDepth) {
                    for (Object e : (List) v) l.add(e instanceof RealmModel ? copyOut(e, depth + 1, maxDepth, done) : e);
                }
                v = l;
            } else if (v instanceof byte[]) {
                v = ((byte[]) v).clone();
            }
            set(out, f, v);
        }
        return out;
    }
}
