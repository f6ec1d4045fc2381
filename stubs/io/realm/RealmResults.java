// Stand-in for Realm Java's io.realm.RealmResults: a live query result, re-run whenever a write
// transaction on the store has been committed since it was last read.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final BaseRealm realm;
    final Class<?> clazz;
    private final Supplier<List<E>> evaluator;
    private List<E> items;
    private long seenVersion = -1;
    boolean asyncPending;

    RealmResults(BaseRealm realm, Class<?> clazz, Supplier<List<E>> evaluator) {
        this.realm = realm;
        this.clazz = clazz;
        this.evaluator = evaluator;
    }

    private List<E> items() {
        RealmStore store = realm == null ? null : realm.store;
        if (items == null || (store != null && store.version != seenVersion && !store.inTransaction())) {
            if (store != null) seenVersion = store.version;
            items = evaluator.get();
        }
        return items;
    }

    @Override
    public E get(int location) {
        return items().get(location);
    }

    @Override
    public int size() {
        return items().size();
    }

    @Override
    public E first() {
        List<E> l = items();
        if (l.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return l.get(0);
    }

    public E first(E defaultValue) {
        List<E> l = items();
        return l.isEmpty() ? defaultValue : l.get(0);
    }

    @Override
    public E last() {
        List<E> l = items();
        if (l.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return l.get(l.size() - 1);
    }

    public E last(E defaultValue) {
        List<E> l = items();
        return l.isEmpty() ? defaultValue : l.get(l.size() - 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, () -> new ArrayList<>((List<Object>) items()));
    }

    @Override
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @Override
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return where().sort(fieldNames, sortOrders).findAll();
    }

    private void checkWrite() {
        if (realm != null) realm.store.checkWrite();
    }

    @Override
    public boolean deleteAllFromRealm() {
        checkWrite();
        List<E> l = new ArrayList<>(items());
        for (E e : l) realm.store.remove(e);
        items = new ArrayList<>();
        return !l.isEmpty();
    }

    public boolean deleteFirstFromRealm() {
        checkWrite();
        if (items().isEmpty()) return false;
        realm.store.remove(items.remove(0));
        return true;
    }

    public boolean deleteLastFromRealm() {
        checkWrite();
        if (items().isEmpty()) return false;
        realm.store.remove(items.remove(items.size() - 1));
        return true;
    }

    public void deleteFromRealm(int location) {
        checkWrite();
        realm.store.remove(items().remove(location));
    }

    @Override
    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    /**
     * Always true in this stub, which has no asynchronous loading state; in Realm the results of
     * an asynchronous query report false until they have loaded.
     */
    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public Number max(String fieldName) {
        return RealmQuery.extreme(column(fieldName), 1);
    }

    public Number min(String fieldName) {
        return RealmQuery.extreme(column(fieldName), -1);
    }

    public Number sum(String fieldName) {
        return RealmQuery.sum(column(fieldName));
    }

    public double average(String fieldName) {
        return RealmQuery.average(column(fieldName));
    }

    public Date maxDate(String fieldName) {
        // On an empty column Collections.max throws NoSuchElementException, whereas Realm's
        // maxDate returns null when there are no rows or only null values.
        return (Date) Collections.max(column(fieldName), RealmQuery::compareValues);
    }

    private List<Object> column(String fieldName) {
        List<Object> out = new ArrayList<>();
        for (E e : items()) {
            Object v = RealmQuery.first(e, fieldName);
            if (v != null) out.add(v);
        }
        return out;
    }

    public void setString(String fieldName, String value) {
        checkWrite();
        for (E e : items()) RealmStore.set(e, RealmStore.field(e.getClass(), fieldName), value);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        // This stub registers the listener on any thread, unlike Realm, which throws
        // IllegalStateException when a listener is added on a thread without a Looper.
        realm.store.addListener(this, listener);
        if (asyncPending) {
            asyncPending = false;
            Looper looper = Looper.myLooper();
            if (looper != null) new Handler(looper).post(() -> listener.onChange(this));
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        realm.store.removeListener(this, null);
    }
}
