// Stand-in for Realm Java's io.realm.RealmSchema: class schemas of a store, kept as metadata and
// derived from the model classes the store holds.
package io.realm;

import io.realm.annotations.RealmClass;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RealmSchema {
    private final RealmStore store;
    private final Map<String, RealmObjectSchema> schemas = new LinkedHashMap<>();

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    static String className(Class<?> clazz) {
        RealmClass rc = clazz.getAnnotation(RealmClass.class);
        return rc != null && !rc.name().isEmpty() ? rc.name() : clazz.getSimpleName();
    }

    public RealmObjectSchema get(String className) {
        synchronized (store) {
            RealmObjectSchema s = schemas.get(className);
            if (s != null) return s;
            for (Class<?> c : store.tables.keySet()) {
                if (className(c).equals(className)) {
                    s = new RealmObjectSchema(store, className, c);
                    schemas.put(className, s);
                    return s;
                }
            }
            return null;
        }
    }

    public RealmObjectSchema create(String className) {
        if (contains(className)) throw new IllegalArgumentException("Class already exists: " + className);
        synchronized (store) {
            RealmObjectSchema s = new RealmObjectSchema(store, className, null);
            schemas.put(className, s);
            return s;
        }
    }

    public boolean contains(String className) {
        return get(className) != null;
    }

    /**
     * Only drops the cached schema entry: the class's stored objects stay, and get() rebuilds the
     * entry from them, whereas Realm's remove deletes the class table.
     */
    public void remove(String className) {
        synchronized (store) {
            schemas.remove(className);
        }
    }

    public Set<RealmObjectSchema> getAll() {
        synchronized (store) {
            for (Class<?> c : store.tables.keySet()) get(className(c));
            return new LinkedHashSet<>(schemas.values());
        }
    }
}
