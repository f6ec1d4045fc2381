/*
 * Holds three public long fields in a Realm ColumnInfo subclass, and copy moves all three from src
 * to dst.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class io_realm_sync_permissions_ClassPermissionsRealmProxy$ClassPermissionsColumnInfo extends ColumnInfo {
    public long e;
    public long f;
    public long g;

    protected io_realm_sync_permissions_ClassPermissionsRealmProxy$ClassPermissionsColumnInfo() {
        super(0);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // A null src or dst fails with NullPointerException at the first field access, and the
        // order of the three assignments does not affect the result.
        io_realm_sync_permissions_ClassPermissionsRealmProxy$ClassPermissionsColumnInfo srcInfo = (io_realm_sync_permissions_ClassPermissionsRealmProxy$ClassPermissionsColumnInfo) src;
        io_realm_sync_permissions_ClassPermissionsRealmProxy$ClassPermissionsColumnInfo dstInfo = (io_realm_sync_permissions_ClassPermissionsRealmProxy$ClassPermissionsColumnInfo) dst;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
        dstInfo.e = srcInfo.e;
    }
}
