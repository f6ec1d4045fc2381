/*
 * Carries three public long fields in a Realm ColumnInfo subclass, which copy transfers field by
 * field from src to dst.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class io_realm_sync_permissions_RoleRealmProxy$RoleColumnInfo extends ColumnInfo {
    public long e;
    public long f;
    public long g;

    protected io_realm_sync_permissions_RoleRealmProxy$RoleColumnInfo() {
        super(0);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Copying an instance onto itself is a no-op, since each field is assigned its own value.
        io_realm_sync_permissions_RoleRealmProxy$RoleColumnInfo srcInfo = (io_realm_sync_permissions_RoleRealmProxy$RoleColumnInfo) src;
        io_realm_sync_permissions_RoleRealmProxy$RoleColumnInfo dstInfo = (io_realm_sync_permissions_RoleRealmProxy$RoleColumnInfo) dst;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
        dstInfo.e = srcInfo.e;
    }
}
