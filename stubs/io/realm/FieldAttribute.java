// Stand-in for Realm Java's io.realm.FieldAttribute (in-memory Realm stand-in).
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
