// Stand-in for Realm Java's io.realm.RealmList: a plain list of values or model objects; stored
// objects hold their own copy.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    @Override
    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return get(0);
    }

    @Override
    public E last() {
        if (isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return get(size() - 1);
    }

    @Override
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @Override
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        // Queries run over a copy of this plain list, unlike Realm, which throws
        // UnsupportedOperationException for an unmanaged list; here isManaged is always false.
        return new RealmQuery<>(null, null, () -> new ArrayList<>((List<Object>) this));
    }

    @Override
    public boolean deleteAllFromRealm() {
        boolean any = false;
        for (E e : new ArrayList<>(this)) {
            RealmStore store = RealmStore.OWNER.get(e);
            if (store != null) {
                store.checkWrite();
                store.remove(e);
                any = true;
            }
        }
        clear();
        return any;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isManaged() {
        return false;
    }
}
