// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy: the in-memory stand-in makes no
// proxies, so model classes never implement it at run time.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
