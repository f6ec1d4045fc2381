// Stand-in for Realm Java's io.realm.DynamicRealmObject: field access by name on a stored object;
// fields its class doesn't declare live beside it for the rest of the process.
package io.realm;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class DynamicRealmObject {
    private static final Map<Object, Map<String, Object>> EXTRA = Collections.synchronizedMap(new IdentityHashMap<>());
    private final Object target;

    DynamicRealmObject(Object target) {
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        Field f = RealmStore.fields(target.getClass()).get(fieldName);
        if (f != null) return (E) RealmStore.get(target, f);
        // Realm Java throws IllegalArgumentException for a field the class lacks; here such a
        // field is read from the side map and is null until set.
        Map<String, Object> extra = EXTRA.get(target);
        return extra == null ? null : (E) extra.get(fieldName);
    }

    public void set(String fieldName, Object value) {
        Field f = RealmStore.fields(target.getClass()).get(fieldName);
        if (f != null) {
            RealmStore.set(target, f, value);
        } else {
            EXTRA.computeIfAbsent(target, k -> new HashMap<>()).put(fieldName, value);
        }
    }

    public String getString(String fieldName) {
        Object v = get(fieldName);
        return v == null ? null : v.toString();
    }

    public int getInt(String fieldName) {
        Object v = get(fieldName);
        return v == null ? 0 : ((Number) v).intValue();
    }

    public long getLong(String fieldName) {
        Object v = get(fieldName);
        return v == null ? 0 : ((Number) v).longValue();
    }

    public boolean getBoolean(String fieldName) {
        return Boolean.TRUE.equals(get(fieldName));
    }
}
