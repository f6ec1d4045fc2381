// Stand-in for Realm Java's io.realm.Sort (in-memory Realm stand-in).
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
