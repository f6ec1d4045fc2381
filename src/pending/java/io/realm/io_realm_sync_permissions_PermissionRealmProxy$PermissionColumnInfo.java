/*
 * Holds nine public long fields in a Realm ColumnInfo subclass and copies every one of them from
 * src to dst. The instance copy is called on is left untouched unless it is one of the two
 * arguments.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class io_realm_sync_permissions_PermissionRealmProxy$PermissionColumnInfo extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;

    /**
     * Calls super with 0 and sets no field, so a new instance reads 0 in all nine until copy fills
     * it.
     */
    protected io_realm_sync_permissions_PermissionRealmProxy$PermissionColumnInfo() {
        super(0);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        io_realm_sync_permissions_PermissionRealmProxy$PermissionColumnInfo srcInfo = (io_realm_sync_permissions_PermissionRealmProxy$PermissionColumnInfo) src;
        io_realm_sync_permissions_PermissionRealmProxy$PermissionColumnInfo dstInfo = (io_realm_sync_permissions_PermissionRealmProxy$PermissionColumnInfo) dst;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
        dstInfo.h = srcInfo.h;
        dstInfo.i = srcInfo.i;
        dstInfo.j = srcInfo.j;
        dstInfo.k = srcInfo.k;
        dstInfo.l = srcInfo.l;
        dstInfo.m = srcInfo.m;
        dstInfo.e = srcInfo.e;
    }
}
