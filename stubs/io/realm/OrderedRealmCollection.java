// Stand-in for Realm Java's io.realm.OrderedRealmCollection (in-memory Realm stand-in).
package io.realm;

import java.util.List;

/**
 * Extends List directly rather than RealmCollection, so Realm Java's min, max, sum and average are
 * absent.
 */
public interface OrderedRealmCollection<E> extends List<E> {
    E first();

    E last();

    RealmResults<E> sort(String fieldName);

    RealmResults<E> sort(String fieldName, Sort sortOrder);

    RealmQuery<E> where();

    boolean deleteAllFromRealm();

    boolean isValid();

    boolean isManaged();
}
