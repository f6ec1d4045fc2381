// Stand-in for Realm Java's io.realm.RealmObject: base of the model classes; managed means held by
// an in-memory store.
package io.realm;

public abstract class RealmObject implements RealmModel {
    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.OWNER.get(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkWrite();
        store.remove(object);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && !RealmStore.DELETED.contains(object);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object != null && RealmStore.OWNER.get(object) != null;
    }

    public final boolean isLoaded() {
        return true;
    }

    public final boolean load() {
        return true;
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        RealmStore store = RealmStore.OWNER.get(this);
        if (store == null) throw new IllegalArgumentException("Only RealmObjects managed by Realm can be observed.");
        store.addListener(this, listener);
    }

    public final void removeAllChangeListeners() {
        RealmStore store = RealmStore.OWNER.get(this);
        // An object held by no store is silently skipped here, unlike Realm, which throws
        // IllegalArgumentException for an unmanaged object.
        if (store != null) store.removeListener(this, null);
    }
}
