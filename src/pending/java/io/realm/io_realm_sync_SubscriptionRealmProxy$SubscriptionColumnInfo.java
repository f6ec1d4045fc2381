/*
 * Holds eleven public long fields in a Realm ColumnInfo subclass, and copy moves all eleven from
 * one instance into another.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class io_realm_sync_SubscriptionRealmProxy$SubscriptionColumnInfo extends ColumnInfo {
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;
    public long o;
    public long e;

    protected io_realm_sync_SubscriptionRealmProxy$SubscriptionColumnInfo() {
        super(0);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Both casts throw ClassCastException if either argument is another ColumnInfo type; copy
        // reads and writes only src and dst, never this, and passing the same object as both
        // leaves it unchanged.
        io_realm_sync_SubscriptionRealmProxy$SubscriptionColumnInfo srcInfo = (io_realm_sync_SubscriptionRealmProxy$SubscriptionColumnInfo) src;
        io_realm_sync_SubscriptionRealmProxy$SubscriptionColumnInfo dstInfo = (io_realm_sync_SubscriptionRealmProxy$SubscriptionColumnInfo) dst;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
        dstInfo.h = srcInfo.h;
        dstInfo.i = srcInfo.i;
        dstInfo.j = srcInfo.j;
        dstInfo.k = srcInfo.k;
        dstInfo.l = srcInfo.l;
        dstInfo.m = srcInfo.m;
        dstInfo.n = srcInfo.n;
        dstInfo.o = srcInfo.o;
        dstInfo.e = srcInfo.e;
    }
}
