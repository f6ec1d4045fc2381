/*
 * Backs the O2DeviceInfo model with a Realm managed proxy whose getters and setters go to one
 * table row through the ProxyState in e and the column keys in d. Static helpers build the
 * fifteen-property schema, read objects from JSONObject or JsonReader input (J, K), and copy
 * unmanaged objects in by creating a row or overwriting the row whose id matches (F, E, O). Others
 * write straight to native columns (L, insert, M, insertOrUpdate), and H copies managed objects
 * back out up to a depth limit. Each path hands the DeviceTime link to the DeviceTime proxy's
 * matching helper with the same cache map, so a DeviceTime already in the cache is reused.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.welsanex.db.data.DeviceTime;
import com.welsanex.db.data.o2.O2DeviceInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so each realmGet$/realmSet$ accessor is overridden to work on a row. An
 * instance needs realm$injectObjectContext to have filled d and e before any accessor is called,
 * because every accessor reads them.
 */
public class com_welsanex_db_data_o2_O2DeviceInfoRealmProxy extends O2DeviceInfo
    implements RealmObjectProxy {

    /**
     * Writes in one of two branches, as every nullable setter here does. When e.i() is false, it
     * calls e.f().c() and writes through the Row from e.g(), storing null with setNull. Otherwise
     * it writes only if e.d() is true, through the row's table with a trailing true flag. When
     * e.i() is true and e.d() is false, the value is dropped and nothing is stored.
     */
    @Override
    public void realmSet$blVersion(String value) {
        if (!e.i()) {
            e.f().c();
            if (value == null) {
                // blVersion accepts null and stores it as a column null, unlike deviceName and
                // deviceMacAddress, whose setters throw on null.
                e.g().setNull(d.l);
            } else {
                e.g().setString(d.l, value);
            }
            return;
        }

        if (e.d()) {
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.l, row.getIndex(), true);
            } else {
                // The table-level write takes the column key from d, this row's index and the
                // value, followed by the same trailing true flag that the other second-branch
                // writes use.
                row.getTable().K(d.l, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Follows the same two-branch write as realmSet$blVersion, on column d.m. Null is stored as a
     * column null rather than rejected.
     */
    @Override
    public void realmSet$branchCode(String value) {
        if (!e.i()) {
            e.f().c();
            if (value == null) {
                e.g().setNull(d.m);
            } else {
                e.g().setString(d.m, value);
            }
            return;
        }

        if (e.d()) {
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.m, row.getIndex(), true);
            } else {
                row.getTable().K(d.m, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Link setter for the one-to-one DeviceTime reference in column d.p. The link stores the row
     * index that the value's own proxy state reports. A value that is not a RealmObjectProxy
     * therefore fails the cast with ClassCastException in the first branch. The second branch
     * avoids that by first converting an unmanaged value through Realm.M.
     */
    @Override
    public void realmSet$currentTime(DeviceTime value) {
        if (!e.i()) {
            e.f().c();
            if (value == null) {
                // A null value clears the link with nullifyLink and returns before e.c is reached,
                // so e.c only ever sees non-null values.
                e.g().nullifyLink(d.p);
                return;
            }
            // e.c receives the value before its row index is read for setLink. This order holds in
            // both branches.
            e.c(value);
            e.g().setLink(d.p, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
        } else if (e.d()) {
            // If the list from e.e() contains "currentTime", the call returns, leaving the stored
            // link as it was and ignoring value.
            if (e.e().contains("currentTime")) {
                return;
            }
            // An unmanaged DeviceTime is handed to Realm.M, reached by casting e.f() to Realm, and
            // the result replaces value. This gives the link a proxy with a row index to point at.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) e.f()).M(value);
            }
            Row row = e.g();
            if (value == null) {
                row.nullifyLink(d.p);
            } else {
                e.c(value);
                // Links to the row index of the managed DeviceTime through the table's H, with the
                // trailing true flag used by the other second-branch writes.
                row.getTable().H(d.p, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().g().getIndex(), true);
            }
        }
    }

    /**
     * Byte-array column d.t. Null becomes a column null. Otherwise the array goes through
     * setBinaryByteArray in the first branch or through the table's C in the second.
     */
    @Override
    public void realmSet$data(byte[] value) {
        if (!e.i()) {
            e.f().c();
            if (value == null) {
                e.g().setNull(d.t);
            } else {
                e.g().setBinaryByteArray(d.t, value);
            }
            return;
        }

        if (e.d()) {
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.t, row.getIndex(), true);
            } else {
                row.getTable().C(d.t, row.getIndex(), value, true);
            }
        }
    }

    /**
     * deviceMacAddress is a required string. Null throws IllegalArgumentException in both branches
     * before anything is written, so the stored value stays as it was. In the first branch
     * e.f().c() still runs before the check.
     */
    @Override
    public void realmSet$deviceMacAddress(String value) {
        if (!e.i()) {
            e.f().c();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceMacAddress' to null.");
            }
            e.g().setString(d.h, value);
            return;
        }

        if (e.d()) {
            Row row = e.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceMacAddress' to null.");
            }
            row.getTable().K(d.h, row.getIndex(), value, true);
        }
    }

    /**
     * Uses the same required-string rule as realmSet$deviceMacAddress, on column d.g. A JSON null
     * for deviceName in J or K ends here and throws.
     */
    @Override
    public void realmSet$deviceName(String value) {
        if (!e.i()) {
            e.f().c();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceName' to null.");
            }
            e.g().setString(d.g, value);
            return;
        }

        if (e.d()) {
            Row row = e.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceName' to null.");
            }
            row.getTable().K(d.g, row.getIndex(), value, true);
        }
    }

    /**
     * The primitive int is widened to long for the integer column d.n, so there is no null case.
     * For example, 7 is stored as 7L.
     */
    @Override
    public void realmSet$deviceType(int value) {
        if (!e.i()) {
            e.f().c();
            e.g().setLong(d.n, (long) value);
            return;
        }

        if (e.d()) {
            Row row = e.g();
            row.getTable().I(d.n, row.getIndex(), value, true);
        }
    }

    /**
     * Optional string on column d.k, written with the same two branches as realmSet$blVersion.
     */
    @Override
    public void realmSet$fwVersion(String value) {
        if (!e.i()) {
            e.f().c();
            if (value == null) {
                e.g().setNull(d.k);
            } else {
                e.g().setString(d.k, value);
            }
            return;
        }

        if (e.d()) {
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.k, row.getIndex(), true);
            } else {
                row.getTable().K(d.k, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Optional string on column d.j, written with the same two branches as realmSet$blVersion.
     */
    @Override
    public void realmSet$hwVersion(String value) {
        if (!e.i()) {
            e.f().c();
            if (value == null) {
                e.g().setNull(d.j);
            } else {
                e.g().setString(d.j, value);
            }
            return;
        }

        if (e.d()) {
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.j, row.getIndex(), true);
            } else {
                row.getTable().K(d.j, row.getIndex(), value, true);
            }
        }
    }

    /**
     * The id is the primary key and cannot change once the object exists. When e.i() is true, the
     * call returns without storing anything. Otherwise e.f().c() runs and RealmException is thrown
     * for any value, including one equal to the current id, because no comparison is made.
     */
    @Override
    public void realmSet$id(int value) {
        if (e.i()) {
            // Primary Key
            return;
        }

        // Primary Key
        e.f().c();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");

    }

    /**
     * Optional string on column d.i. Null is stored as a column null in either branch.
     */
    @Override
    public void realmSet$productTypeName(String value) {
        if (!e.i()) {
            e.f().c();
            if (value == null) {
                e.g().setNull(d.i);
            } else {
                e.g().setString(d.i, value);
            }
            return;
        }

        if (e.d()) {
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.i, row.getIndex(), true);
            } else {
                row.getTable().K(d.i, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Widened to long for column d.q. For example, 512 is stored as 512L and read back unchanged
     * by realmGet$protocolDataMaxLen.
     */
    @Override
    public void realmSet$protocolDataMaxLen(int value) {
        if (!e.i()) {
            e.f().c();
            e.g().setLong(d.q, (long) value);
            return;
        }

        if (e.d()) {
            Row row = e.g();
            row.getTable().I(d.q, row.getIndex(), value, true);
        }
    }

    /**
     * Optional string on column d.o, following the realmSet$blVersion pattern.
     */
    @Override
    public void realmSet$protocolVersion(String value) {
        if (!e.i()) {
            e.f().c();
            if (value == null) {
                e.g().setNull(d.o);
            } else {
                e.g().setString(d.o, value);
            }
            return;
        }

        if (e.d()) {
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.o, row.getIndex(), true);
            } else {
                row.getTable().K(d.o, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Optional string on column d.s, following the realmSet$blVersion pattern.
     */
    @Override
    public void realmSet$serialNum(String value) {
        if (!e.i()) {
            e.f().c();
            if (value == null) {
                e.g().setNull(d.s);
            } else {
                e.g().setString(d.s, value);
            }
            return;
        }

        if (e.d()) {
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.s, row.getIndex(), true);
            } else {
                row.getTable().K(d.s, row.getIndex(), value, true);
            }
        }
    }

    /**
     * The byte is sign-extended to long before storage. A byte of -1 is stored as -1L and
     * realmGet$snLength narrows it back to -1.
     */
    @Override
    public void realmSet$snLength(byte value) {
        if (!e.i()) {
            e.f().c();
            e.g().setLong(d.r, (long) value);
            return;
        }

        if (e.d()) {
            Row row = e.g();
            row.getTable().I(d.r, row.getIndex(), value, true);
        }
    }


    /**
     * Holds one long per schema property, resolved once by name so that accessors and writers can
     * use fields such as d.g without looking names up. f is for id, g deviceName, h
     * deviceMacAddress, i productTypeName, j hwVersion, k fwVersion, l blVersion, m branchCode, n
     * deviceType, o protocolVersion, p currentTime, q protocolDataMaxLen, r snLength, s serialNum
     * and t data.
     */
    public static final class O2DeviceInfoColumnInfo extends ColumnInfo {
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
        public long p;
        public long q;
        public long r;
        public long s;
        public long t;
        /**
         * This is not a property column. It is filled from objectSchemaInfo.c() and passed to
         * every OsObjectBuilder made in E and O.
         */
        public long e;

        /**
         * Reads the "O2DeviceInfo" object schema out of schemaInfo and resolves each of the 15
         * properties announced to super. The order of the calls matches the property order built
         * in I.
         */
        public O2DeviceInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("O2DeviceInfo");
            this.f = a("id", "id", objectSchemaInfo);
            this.g = a("deviceName", "deviceName", objectSchemaInfo);
            this.h = a("deviceMacAddress", "deviceMacAddress", objectSchemaInfo);
            this.i = a("productTypeName", "productTypeName", objectSchemaInfo);
            this.j = a("hwVersion", "hwVersion", objectSchemaInfo);
            this.k = a("fwVersion", "fwVersion", objectSchemaInfo);
            this.l = a("blVersion", "blVersion", objectSchemaInfo);
            this.m = a("branchCode", "branchCode", objectSchemaInfo);
            this.n = a("deviceType", "deviceType", objectSchemaInfo);
            this.o = a("protocolVersion", "protocolVersion", objectSchemaInfo);
            this.p = a("currentTime", "currentTime", objectSchemaInfo);
            this.q = a("protocolDataMaxLen", "protocolDataMaxLen", objectSchemaInfo);
            this.r = a("snLength", "snLength", objectSchemaInfo);
            this.s = a("serialNum", "serialNum", objectSchemaInfo);
            this.t = a("data", "data", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies all sixteen longs, including e, from src to dst. Both arguments are cast to
         * O2DeviceInfoColumnInfo, so passing a ColumnInfo of another model throws
         * ClassCastException.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final O2DeviceInfoColumnInfo src = (O2DeviceInfoColumnInfo) rawSrc;
            final O2DeviceInfoColumnInfo dst = (O2DeviceInfoColumnInfo) rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.e = src.e;
        }
    }

    /**
     * Built once when the class is initialised, by calling I(). getExpectedObjectSchemaInfo
     * returns this same instance on every call.
     */
    public static final OsObjectSchemaInfo f = I();

    /**
     * Column keys for this proxy, taken from the thread-local object context in
     * realm$injectObjectContext. They stay null until then.
     */
    public com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo d;
    /**
     * Per-proxy state. e.f() yields the owning BaseRealm and e.g() the Row this object reads and
     * writes. The field is null until realm$injectObjectContext runs.
     */
    public ProxyState<O2DeviceInfo> e;

    public com_welsanex_db_data_o2_O2DeviceInfoRealmProxy() {
        e.p();
    }

    /**
     * Runs its body at most once per proxy, since a non-null e means the context was already
     * taken. It reads the thread-local BaseRealm.o context that objectContext.g filled in N, J or
     * F, so it must run while that context is filled, before the caller's objectContext.a().
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.e != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The column info from the context is cast to this class's ColumnInfo. The context must
        // therefore have been filled with O2DeviceInfo column info, which N, J and F do with
        // realm.u().e(O2DeviceInfo.class) or columnInfo.
        this.d = (com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo) context.c();
        // e is created before its four setters are called, so these four calls cannot run on a
        // null state.
        this.e = new ProxyState<>(this);
        e.r(context.e());
        e.s(context.f());
        e.o(context.b());
        e.q(context.d());
    }

    /**
     * Every getter calls e.f().c() before touching the row. Here the stored long is narrowed to
     * int, keeping its low 32 bits: 4294967297L would read back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        e.f().c();
        return (int) e.g().getLong(d.f);
    }

    /**
     * Returns the string from column d.g as stored. No null handling is added here because the
     * setter refuses null for this column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceName() {
        e.f().c();
        return (java.lang.String) e.g().getString(d.g);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceMacAddress() {
        e.f().c();
        return (java.lang.String) e.g().getString(d.h);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$productTypeName() {
        e.f().c();
        return (java.lang.String) e.g().getString(d.i);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$hwVersion() {
        e.f().c();
        return (java.lang.String) e.g().getString(d.j);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fwVersion() {
        e.f().c();
        return (java.lang.String) e.g().getString(d.k);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$blVersion() {
        e.f().c();
        return (java.lang.String) e.g().getString(d.l);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$branchCode() {
        e.f().c();
        return (java.lang.String) e.g().getString(d.m);
    }

    /**
     * The stored long is narrowed to int, keeping its low 32 bits, the same way realmGet$id does.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$deviceType() {
        e.f().c();
        return (int) e.g().getLong(d.n);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$protocolVersion() {
        e.f().c();
        return (java.lang.String) e.g().getString(d.o);
    }

    /**
     * Returns null when isNullLink reports no link. Otherwise e.f().m builds a DeviceTime for the
     * row key from getLink, passing false and an empty list.
     */
    @Override
    @SuppressWarnings("cast")
    public DeviceTime realmGet$currentTime() {
        e.f().c();
        if (e.g().isNullLink(d.p)) {
            return null;
        }
        return e.f().m(com.welsanex.db.data.DeviceTime.class, e.g().getLink(d.p), false, Collections.<String>emptyList());
    }

    /**
     * Narrowed to int like realmGet$id. A value written through the int setter always fits, so it
     * comes back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$protocolDataMaxLen() {
        e.f().c();
        return (int) e.g().getLong(d.q);
    }

    /**
     * Narrowed to byte, so only the low 8 bits survive. A stored 200 would read back as -56, while
     * anything written through realmSet$snLength is already in -128..127.
     */
    @Override
    @SuppressWarnings("cast")
    public byte realmGet$snLength() {
        e.f().c();
        return (byte) e.g().getLong(d.r);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$serialNum() {
        e.f().c();
        return (java.lang.String) e.g().getString(d.s);
    }

    /**
     * Returns whatever getBinaryByteArray produces for column d.t, or null when the column holds
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public byte[] realmGet$data() {
        e.f().c();
        return (byte[]) e.g().getBinaryByteArray(d.t);
    }

    /**
     * Returns e itself. Other code reads this object's realm and row through it, as
     * realmSet$currentTime, F, L and insert do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return e;
    }

    /**
     * Describes the O2DeviceInfo table as 15 properties, in the same order as the ColumnInfo
     * constructor. In the builder.b calls, only id has the first flag true, and only id and
     * productTypeName have the second flag true. The last flag is true exactly for id, deviceName,
     * deviceMacAddress, deviceType, protocolDataMaxLen and snLength, which are the properties
     * whose setters reject null or take primitives. currentTime goes through builder.a as an
     * OBJECT link to "DeviceTime".
     */
    public static OsObjectSchemaInfo I() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("O2DeviceInfo", 15, 0);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("deviceName", RealmFieldType.STRING, false, false, true);
        builder.b("deviceMacAddress", RealmFieldType.STRING, false, false, true);
        builder.b("productTypeName", RealmFieldType.STRING, false, true, false);
        builder.b("hwVersion", RealmFieldType.STRING, false, false, false);
        builder.b("fwVersion", RealmFieldType.STRING, false, false, false);
        builder.b("blVersion", RealmFieldType.STRING, false, false, false);
        builder.b("branchCode", RealmFieldType.STRING, false, false, false);
        builder.b("deviceType", RealmFieldType.INTEGER, false, false, true);
        builder.b("protocolVersion", RealmFieldType.STRING, false, false, false);
        builder.a("currentTime", RealmFieldType.OBJECT, "DeviceTime");
        builder.b("protocolDataMaxLen", RealmFieldType.INTEGER, false, false, true);
        builder.b("snLength", RealmFieldType.INTEGER, false, false, true);
        builder.b("serialNum", RealmFieldType.STRING, false, false, false);
        builder.b("data", RealmFieldType.BINARY, false, false, false);
        return builder.d();
    }

    /**
     * Returns the schema cached in f instead of building a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return f;
    }

    /**
     * Makes a fresh ColumnInfo for the given schema. Its constructor resolves all 15 columns, so a
     * schema without an "O2DeviceInfo" entry cannot yield usable keys.
     */
    public static com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo G(
        OsSchemaInfo schemaInfo) {
        return new com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo(schemaInfo);
    }

    /**
     * Builds or updates an O2DeviceInfo from a JSONObject. When update is true and a non-null "id"
     * matches a row, it wraps that row in a new proxy. Otherwise it creates the object through
     * realm.W, and a json without "id" throws IllegalArgumentException. Then only the keys present
     * in json are applied, so missing keys leave fields untouched. A JSON null clears optional
     * fields and throws for required ones.
     */
    @SuppressWarnings("cast")
    public static com.welsanex.db.data.o2.O2DeviceInfo J(Realm realm,
        JSONObject json, boolean update) throws JSONException {
        // Sized for one entry because currentTime is the only name that can ever be added.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.welsanex.db.data.o2.O2DeviceInfo obj = null;
        if (update) {
            Table table = realm.e0(com.welsanex.db.data.o2.O2DeviceInfo.class);
            // Uses f, the id column key, from the realm's column info for this class, rather than
            // the proxy's own d.
            long pkColumnIndex = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo) realm.u().e(com.welsanex.db.data.o2.O2DeviceInfo.class)).f;
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                // A result of -1 from table.e, or a null "id", leaves obj null, so the create path
                // below runs even though update was requested.
                rowIndex = table.e(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                // The context is filled only for the constructor call, letting
                // realm$injectObjectContext pick up this row and column info. The finally makes
                // objectContext.a() run even if construction throws.
                try {
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(com.welsanex.db.data.o2.O2DeviceInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_welsanex_db_data_o2_O2DeviceInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // When json carries currentTime, that name goes into excludeFields for creation, and
            // the link is set afterwards from the nested object further down.
            if (json.has("currentTime")) {
                excludeFields.add("currentTime");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed on to realm.W as null rather than rejected here.
                    obj = (com_welsanex_db_data_o2_O2DeviceInfoRealmProxy) realm.W(com.welsanex.db.data.o2.O2DeviceInfo.class, null, true, excludeFields);
                } else {
                    obj = (com_welsanex_db_data_o2_O2DeviceInfoRealmProxy) realm.W(com.welsanex.db.data.o2.O2DeviceInfo.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Each field from here on follows one rule: an absent key is skipped, a JSON null goes to
        // the setter as null, and anything else is read with getString or getInt and passed on.
        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$deviceName(null);
            } else {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$deviceName((String) json.getString("deviceName"));
            }
        }
        // A JSON null for this required field reaches realmSet$deviceMacAddress(null), which
        // throws IllegalArgumentException.
        if (json.has("deviceMacAddress")) {
            if (json.isNull("deviceMacAddress")) {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$deviceMacAddress(null);
            } else {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$deviceMacAddress((String) json.getString("deviceMacAddress"));
            }
        }
        if (json.has("productTypeName")) {
            if (json.isNull("productTypeName")) {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$productTypeName(null);
            } else {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$productTypeName((String) json.getString("productTypeName"));
            }
        }
        if (json.has("hwVersion")) {
            if (json.isNull("hwVersion")) {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$hwVersion(null);
            } else {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$hwVersion((String) json.getString("hwVersion"));
            }
        }
        if (json.has("fwVersion")) {
            if (json.isNull("fwVersion")) {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$fwVersion(null);
            } else {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$fwVersion((String) json.getString("fwVersion"));
            }
        }
        if (json.has("blVersion")) {
            if (json.isNull("blVersion")) {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$blVersion(null);
            } else {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$blVersion((String) json.getString("blVersion"));
            }
        }
        if (json.has("branchCode")) {
            if (json.isNull("branchCode")) {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$branchCode(null);
            } else {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$branchCode((String) json.getString("branchCode"));
            }
        }
        // For this required int field, a JSON null throws here instead of calling the setter. A
        // number is read with getInt and stored as an int.
        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
            } else {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$deviceType((int) json.getInt("deviceType"));
            }
        }
        if (json.has("protocolVersion")) {
            if (json.isNull("protocolVersion")) {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$protocolVersion(null);
            } else {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$protocolVersion((String) json.getString("protocolVersion"));
            }
        }
        // A JSON null clears the link. An object is first imported through the DeviceTime proxy's
        // J with the same update flag and then linked.
        if (json.has("currentTime")) {
            if (json.isNull("currentTime")) {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$currentTime(null);
            } else {
                com.welsanex.db.data.DeviceTime currentTimeObj = com_welsanex_db_data_DeviceTimeRealmProxy.J(realm, json.getJSONObject("currentTime"), update);
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$currentTime(currentTimeObj);
            }
        }
        // Required int field. A JSON null throws before any write, and a number is read with
        // getInt.
        if (json.has("protocolDataMaxLen")) {
            if (json.isNull("protocolDataMaxLen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'protocolDataMaxLen' to null.");
            } else {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$protocolDataMaxLen((int) json.getInt("protocolDataMaxLen"));
            }
        }
        // The (byte) cast keeps the low 8 bits, so a JSON 300 is stored as 44 and 128 as -128.
        if (json.has("snLength")) {
            if (json.isNull("snLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'snLength' to null.");
            } else {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$snLength((byte) json.getInt("snLength"));
            }
        }
        if (json.has("serialNum")) {
            if (json.isNull("serialNum")) {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$serialNum(null);
            } else {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$serialNum((String) json.getString("serialNum"));
            }
        }
        // The string value is converted by JsonUtils.a into the byte array handed to
        // realmSet$data. A JSON null stores null.
        if (json.has("data")) {
            if (json.isNull("data")) {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$data(null);
            } else {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$data(JsonUtils.a(json.getString("data")));
            }
        }
        return obj;
    }

    /**
     * Streaming variant of J. Fields are read into a new unmanaged O2DeviceInfo in whatever order
     * the keys arrive, unknown names are skipped, and the presence of "id" is checked only after
     * endObject. The filled object is then handed to realm.M. There is no update flag or lookup of
     * an existing row, and a null id throws as soon as it is read.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.welsanex.db.data.o2.O2DeviceInfo K(Realm realm,
        JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        final com.welsanex.db.data.o2.O2DeviceInfo obj = new com.welsanex.db.data.o2.O2DeviceInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek inspects the next token without consuming it, so the null check does not
                // disturb the value read that follows.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
                // Set only after a non-null id was stored, because the null case has already
                // thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("deviceName")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the JSON null so that the next nextName call sees the
                    // following key.
                    reader.skipValue();
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$deviceName(null);
                } else {
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$deviceName((String) reader.nextString());
                }
            } else if (name.equals("deviceMacAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null here still reaches the model setter. On this plain object that is the
                    // model class's own realmSet$deviceMacAddress, not the proxy override that
                    // throws.
                    reader.skipValue();
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$deviceMacAddress(null);
                } else {
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$deviceMacAddress((String) reader.nextString());
                }
            } else if (name.equals("productTypeName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$productTypeName(null);
                } else {
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$productTypeName((String) reader.nextString());
                }
            } else if (name.equals("hwVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$hwVersion(null);
                } else {
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$hwVersion((String) reader.nextString());
                }
            } else if (name.equals("fwVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$fwVersion(null);
                } else {
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$fwVersion((String) reader.nextString());
                }
            } else if (name.equals("blVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$blVersion(null);
                } else {
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$blVersion((String) reader.nextString());
                }
            } else if (name.equals("branchCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$branchCode(null);
                } else {
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$branchCode((String) reader.nextString());
                }
            } else if (name.equals("deviceType")) {
                // A null token for a required int is consumed and then rejected with
                // IllegalArgumentException, aborting the whole read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
                } else {
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$deviceType((int) reader.nextInt());
                }
            } else if (name.equals("protocolVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$protocolVersion(null);
                } else {
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$protocolVersion((String) reader.nextString());
                }
            } else if (name.equals("currentTime")) {
                // A null token clears the link. Otherwise the nested object is parsed from the
                // same reader by the DeviceTime proxy's K, and the object it returns is linked.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$currentTime(null);
                } else {
                    com.welsanex.db.data.DeviceTime currentTimeObj = com_welsanex_db_data_DeviceTimeRealmProxy.K(realm, reader);
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$currentTime(currentTimeObj);
                }
            } else if (name.equals("protocolDataMaxLen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'protocolDataMaxLen' to null.");
                } else {
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$protocolDataMaxLen((int) reader.nextInt());
                }
            } else if (name.equals("snLength")) {
                // The (byte) cast of nextInt keeps the low 8 bits, as in J: 300 becomes 44.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'snLength' to null.");
                } else {
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$snLength((byte) reader.nextInt());
                }
            } else if (name.equals("serialNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$serialNum(null);
                } else {
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$serialNum((String) reader.nextString());
                }
            } else if (name.equals("data")) {
                // The string is turned into bytes by JsonUtils.a, exactly as J does for this
                // field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$data(null);
                } else {
                    ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) obj).realmSet$data(JsonUtils.a(reader.nextString()));
                }
            } else {
                // Skipping unknown names lets extra JSON keys pass without failing the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after the whole object is read, so an id anywhere among the keys counts,
        // whether first or last.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Only this final call involves the realm. Everything before it fills a plain object.
        return realm.M(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It fills the thread-local context with realm, row and
     * this class's column info, constructs the proxy, which reads that context in
     * realm$injectObjectContext, and then calls objectContext.a().
     */
    public static com_welsanex_db_data_o2_O2DeviceInfoRealmProxy N(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(com.welsanex.db.data.o2.O2DeviceInfo.class), false, Collections.<String>emptyList());
        io.realm.com_welsanex_db_data_o2_O2DeviceInfoRealmProxy obj = new io.realm.com_welsanex_db_data_o2_O2DeviceInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Copy-or-update entry point. A proxy already bound to a realm is rejected with
     * IllegalArgumentException when that realm's d differs from realm.d, and is returned unchanged
     * when r() matches. Otherwise a copy cached earlier in this call is reused. With update true,
     * an existing row with the same id is wrapped, cached and overwritten through O. In every
     * other case E creates a new row.
     */
    public static com.welsanex.db.data.o2.O2DeviceInfo F(Realm realm,
        com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo columnInfo,
        com.welsanex.db.data.o2.O2DeviceInfo object, boolean update,
        Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Matching r() values mean the object already lives in this realm, so it is
                // returned as is with nothing copied.
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps source objects to the proxies made for them in this call. A hit returns
        // that proxy, so one source never produces two copies.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.welsanex.db.data.o2.O2DeviceInfo) cachedRealmObject;
        }

        com.welsanex.db.data.o2.O2DeviceInfo realmObject = null;
        // canUpdate becomes false when no row has the id, so a requested update falls through to
        // creating a row with E, and update is still passed on to E.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.e0(com.welsanex.db.data.o2.O2DeviceInfo.class);
            long pkColumnIndex = columnInfo.f;
            long rowIndex = table.e(pkColumnIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context fill and construction follow the same pattern as in J. The proxy
                    // is cached before O runs, so nested copies that reach this object again get
                    // this proxy.
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_welsanex_db_data_o2_O2DeviceInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // O receives the proxy wrapping the found row. E receives the original object and builds
        // the row itself.
        return (canUpdate) ? O(realm, columnInfo, realmObject, object, cache, flags) : E(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's scalar fields, then sets the currentTime link on the
     * managed copy. A cache hit returns the copy already made for newObject, so the same object
     * passed twice yields one row.
     */
    public static com.welsanex.db.data.o2.O2DeviceInfo E(Realm realm,
        com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo columnInfo,
        com.welsanex.db.data.o2.O2DeviceInfo newObject, boolean update,
        Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (com.welsanex.db.data.o2.O2DeviceInfo) realmObjectProxy;
        }

        Table table = realm.e0(com.welsanex.db.data.o2.O2DeviceInfo.class);
        // The builder is given the table, columnInfo.e and the import flags. Each following call
        // pairs a column key with the value read from newObject.
        OsObjectBuilder builder = new OsObjectBuilder(table,columnInfo.e, flags);
        // Add all non-"object reference" fields
        builder.z(columnInfo.f, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$id());
        builder.G(columnInfo.g, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$deviceName());
        builder.G(columnInfo.h, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$deviceMacAddress());
        builder.G(columnInfo.i, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$productTypeName());
        builder.G(columnInfo.j, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$hwVersion());
        builder.G(columnInfo.k, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$fwVersion());
        builder.G(columnInfo.l, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$blVersion());
        builder.G(columnInfo.m, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$branchCode());
        builder.z(columnInfo.n, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$deviceType());
        builder.G(columnInfo.o, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$protocolVersion());
        builder.z(columnInfo.q, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$protocolDataMaxLen());
        builder.y(columnInfo.r, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$snLength());
        builder.G(columnInfo.s, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$serialNum());
        // The byte array is passed through builder.m, the only binary column.
        builder.m(columnInfo.t, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$data());

        // Create the underlying object and cache it before setting any object/objectlist references
        io.realm.com_welsanex_db_data_o2_O2DeviceInfoRealmProxy realmObjectCopy = N(realm, builder.H());
        cache.put(newObject, realmObjectCopy);

        com.welsanex.db.data.DeviceTime currentTimeObj = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$currentTime();
        if (currentTimeObj == null) {
            ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$currentTime(null);
        } else {
            // A DeviceTime already copied in this call is linked directly. Otherwise it is copied
            // through the DeviceTime proxy's F with the same update flag, cache and flags.
            com.welsanex.db.data.DeviceTime cachecurrentTime = (com.welsanex.db.data.DeviceTime) cache.get(currentTimeObj);
            if (cachecurrentTime != null) {
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$currentTime(cachecurrentTime);
            } else {
                com_welsanex_db_data_DeviceTimeRealmProxy.DeviceTimeColumnInfo currentTimeColumnInfo = (com_welsanex_db_data_DeviceTimeRealmProxy.DeviceTimeColumnInfo) realm.u().e(com.welsanex.db.data.DeviceTime.class);
                com.welsanex.db.data.DeviceTime currentTimeRealmObjCopy = com_welsanex_db_data_DeviceTimeRealmProxy.F(realm, currentTimeColumnInfo, currentTimeObj, update, cache, flags);
                ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$currentTime(currentTimeRealmObjCopy);
            }
        }
        // The returned proxy is the same instance stored in cache for newObject.
        return realmObjectCopy;
    }

	/**
	 * Inserts one object without creating proxies and returns its row index. A proxy of this same
	 * realm, with equal r(), just returns its own row index. Otherwise the row is found by id or
	 * created with it, and cached before the link is followed. Null strings and a null data array
	 * are skipped rather than written as null, unlike in M. The three integer columns are always
	 * written.
	 */
	public static long L(Realm realm, com.welsanex.db.data.o2.O2DeviceInfo object, Map<RealmModel,Long> cache) {
		if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
			// No column is written in this case, even if the object's fields differ from the row.
			return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
		}
		Table table = realm.e0(com.welsanex.db.data.o2.O2DeviceInfo.class);
		long tableNativePtr = table.getNativePtr();
		com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo columnInfo = (com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo) realm.u().e(com.welsanex.db.data.o2.O2DeviceInfo.class);
		long pkColumnIndex = columnInfo.f;
		long rowIndex = -1L;
		Object primaryKeyValue = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$id();
		if (primaryKeyValue != null) {
			rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$id());
		}
		// -1 means no row has this id, so createRowWithPrimaryKey makes one keyed by the id.
		if (rowIndex == -1L) {
			rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$id());
		} else {
			Table.M(primaryKeyValue);
		}
		// Recorded before the link is handled, so a later lookup of this object in the same cache
		// returns this row index.
		cache.put(object, rowIndex);
		String realmGet$deviceName = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$deviceName();
		if (realmGet$deviceName != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$deviceName, false);
		}
		String realmGet$deviceMacAddress = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$deviceMacAddress();
		if (realmGet$deviceMacAddress != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$deviceMacAddress, false);
		}
		String realmGet$productTypeName = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$productTypeName();
		if (realmGet$productTypeName != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$productTypeName, false);
		}
		String realmGet$hwVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$hwVersion();
		if (realmGet$hwVersion != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$hwVersion, false);
		}
		String realmGet$fwVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$fwVersion();
		if (realmGet$fwVersion != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$fwVersion, false);
		}
		String realmGet$blVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$blVersion();
		if (realmGet$blVersion != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$blVersion, false);
		}
		String realmGet$branchCode = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$branchCode();
		if (realmGet$branchCode != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$branchCode, false);
		}
		Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$deviceType(), false);
		String realmGet$protocolVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$protocolVersion();
		if (realmGet$protocolVersion != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$protocolVersion, false);
		}
		com.welsanex.db.data.DeviceTime currentTimeObj = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$currentTime();
		if (currentTimeObj != null) {
			// A DeviceTime already in the cache reuses its row index. Otherwise the DeviceTime
			// proxy's L inserts it and returns the index to link to.
			Long cachecurrentTime = cache.get(currentTimeObj);
			if (cachecurrentTime == null) {
				cachecurrentTime = com_welsanex_db_data_DeviceTimeRealmProxy.L(realm, currentTimeObj, cache);
			}
			Table.nativeSetLink(tableNativePtr, columnInfo.p, rowIndex, cachecurrentTime, false);
		}
		Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$protocolDataMaxLen(), false);
		// snLength is widened from byte to long, keeping its sign, before the native write.
		Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$snLength(), false);
		String realmGet$serialNum = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$serialNum();
		if (realmGet$serialNum != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$serialNum, false);
		}
		byte[] realmGet$data = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$data();
		if (realmGet$data != null) {
			Table.nativeSetByteArray(tableNativePtr, columnInfo.t, rowIndex, realmGet$data, false);
		}
		return rowIndex;
	}

	/**
	 * Bulk form of L. The table, native pointer and column info are fetched once, and then each
	 * object is handled as L does. Objects already in cache, including ones added by earlier
	 * iterations, are skipped. A same-realm proxy only records its row index and writes nothing.
	 */
	public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
		Table table = realm.e0(com.welsanex.db.data.o2.O2DeviceInfo.class);
		long tableNativePtr = table.getNativePtr();
		com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo columnInfo = (com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo) realm.u().e(com.welsanex.db.data.o2.O2DeviceInfo.class);
		long pkColumnIndex = columnInfo.f;
		com.welsanex.db.data.o2.O2DeviceInfo object = null;
		while (objects.hasNext()) {
			object = (com.welsanex.db.data.o2.O2DeviceInfo) objects.next();
			// Skipping cached objects means an object that appears twice in the iterator, or was
			// already reached as a link, is written once.
			if(cache.containsKey(object)) {
				continue;
			}
			if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
				cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
				continue;
			}
			long rowIndex = -1L;
			Object primaryKeyValue = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$id();
			if (primaryKeyValue != null) {
				rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$id());
			}
			if (rowIndex == -1L) {
				rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$id());
			} else {
				Table.M(primaryKeyValue);
			}
			cache.put(object, rowIndex);
			String realmGet$deviceName = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$deviceName();
			if (realmGet$deviceName != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$deviceName, false);
			}
			String realmGet$deviceMacAddress = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$deviceMacAddress();
			if (realmGet$deviceMacAddress != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$deviceMacAddress, false);
			}
			String realmGet$productTypeName = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$productTypeName();
			if (realmGet$productTypeName != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$productTypeName, false);
			}
			String realmGet$hwVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$hwVersion();
			if (realmGet$hwVersion != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$hwVersion, false);
			}
			String realmGet$fwVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$fwVersion();
			if (realmGet$fwVersion != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$fwVersion, false);
			}
			String realmGet$blVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$blVersion();
			if (realmGet$blVersion != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$blVersion, false);
			}
			String realmGet$branchCode = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$branchCode();
			if (realmGet$branchCode != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$branchCode, false);
			}
			Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$deviceType(), false);
			String realmGet$protocolVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$protocolVersion();
			if (realmGet$protocolVersion != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$protocolVersion, false);
			}
			com.welsanex.db.data.DeviceTime currentTimeObj = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$currentTime();
			if (currentTimeObj != null) {
				Long cachecurrentTime = cache.get(currentTimeObj);
				if (cachecurrentTime == null) {
					cachecurrentTime = com_welsanex_db_data_DeviceTimeRealmProxy.L(realm, currentTimeObj, cache);
				}
				// This loop sets the link through table.H, where L calls Table.nativeSetLink
				// directly. Both pass the cached or freshly inserted DeviceTime row index.
				table.H(columnInfo.p, rowIndex, cachecurrentTime, false);
			}
			Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$protocolDataMaxLen(), false);
			Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$snLength(), false);
			String realmGet$serialNum = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$serialNum();
			if (realmGet$serialNum != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$serialNum, false);
			}
			byte[] realmGet$data = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$data();
			if (realmGet$data != null) {
				Table.nativeSetByteArray(tableNativePtr, columnInfo.t, rowIndex, realmGet$data, false);
			}
		}
	}

	/**
	 * Insert-or-update form of L. It finds or creates the row by id, then writes every column.
	 * Null strings and null data become column nulls, and the link is cleared when currentTime is
	 * null, so each column ends up matching the object. The linked DeviceTime goes through that
	 * proxy's M, so it is upserted too.
	 */
	public static long M(Realm realm, com.welsanex.db.data.o2.O2DeviceInfo object, Map<RealmModel,Long> cache) {
		if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
			return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
		}
		Table table = realm.e0(com.welsanex.db.data.o2.O2DeviceInfo.class);
		long tableNativePtr = table.getNativePtr();
		com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo columnInfo = (com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo) realm.u().e(com.welsanex.db.data.o2.O2DeviceInfo.class);
		long pkColumnIndex = columnInfo.f;
		long rowIndex = -1L;
		Object primaryKeyValue = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$id();
		if (primaryKeyValue != null) {
			rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$id());
		}
		// An existing row with this id is reused and every column below is overwritten. No extra
		// step runs when the row is found.
		if (rowIndex == -1L) {
			rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$id());
		}
		cache.put(object, rowIndex);
		String realmGet$deviceName = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$deviceName();
		if (realmGet$deviceName != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$deviceName, false);
		} else {
			// Writing null explicitly replaces any value left from an earlier write, which L would
			// leave in place.
			Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
		}
		String realmGet$deviceMacAddress = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$deviceMacAddress();
		if (realmGet$deviceMacAddress != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$deviceMacAddress, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
		}
		String realmGet$productTypeName = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$productTypeName();
		if (realmGet$productTypeName != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$productTypeName, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
		}
		String realmGet$hwVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$hwVersion();
		if (realmGet$hwVersion != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$hwVersion, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
		}
		String realmGet$fwVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$fwVersion();
		if (realmGet$fwVersion != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$fwVersion, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
		}
		String realmGet$blVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$blVersion();
		if (realmGet$blVersion != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$blVersion, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
		}
		String realmGet$branchCode = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$branchCode();
		if (realmGet$branchCode != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$branchCode, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
		}
		Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$deviceType(), false);
		String realmGet$protocolVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$protocolVersion();
		if (realmGet$protocolVersion != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$protocolVersion, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
		}
		com.welsanex.db.data.DeviceTime currentTimeObj = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$currentTime();
		if (currentTimeObj != null) {
			Long cachecurrentTime = cache.get(currentTimeObj);
			if (cachecurrentTime == null) {
				// Uses the DeviceTime proxy's M, not L, so the linked object is also updated
				// rather than only inserted.
				cachecurrentTime = com_welsanex_db_data_DeviceTimeRealmProxy.M(realm, currentTimeObj, cache);
			}
			Table.nativeSetLink(tableNativePtr, columnInfo.p, rowIndex, cachecurrentTime, false);
		} else {
			// Clears a link left from an earlier write when the object no longer has a
			// currentTime.
			Table.nativeNullifyLink(tableNativePtr, columnInfo.p, rowIndex);
		}
		Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$protocolDataMaxLen(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$snLength(), false);
		String realmGet$serialNum = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$serialNum();
		if (realmGet$serialNum != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$serialNum, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
		}
		byte[] realmGet$data = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$data();
		if (realmGet$data != null) {
			Table.nativeSetByteArray(tableNativePtr, columnInfo.t, rowIndex, realmGet$data, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
		}
		return rowIndex;
	}

	/**
	 * Bulk form of M. It shares the one-time setup of insert, skips objects already in cache,
	 * records same-realm proxies without writing, and otherwise writes every column, including
	 * nulls and a cleared link.
	 */
	public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
		Table table = realm.e0(com.welsanex.db.data.o2.O2DeviceInfo.class);
		long tableNativePtr = table.getNativePtr();
		com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo columnInfo = (com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo) realm.u().e(com.welsanex.db.data.o2.O2DeviceInfo.class);
		long pkColumnIndex = columnInfo.f;
		com.welsanex.db.data.o2.O2DeviceInfo object = null;
		while (objects.hasNext()) {
			object = (com.welsanex.db.data.o2.O2DeviceInfo) objects.next();
			if(cache.containsKey(object)) {
				continue;
			}
			if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
				cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
				continue;
			}
			long rowIndex = -1L;
			Object primaryKeyValue = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$id();
			if (primaryKeyValue != null) {
				rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$id());
			}
			if (rowIndex == -1L) {
				// For new ids a row is created. Existing rows are overwritten column by column, as
				// in M.
				rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$id());
			}
			cache.put(object, rowIndex);
			String realmGet$deviceName = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$deviceName();
			if (realmGet$deviceName != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$deviceName, false);
			} else {
				Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
			}
			String realmGet$deviceMacAddress = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$deviceMacAddress();
			if (realmGet$deviceMacAddress != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$deviceMacAddress, false);
			} else {
				Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
			}
			String realmGet$productTypeName = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$productTypeName();
			if (realmGet$productTypeName != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$productTypeName, false);
			} else {
				Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
			}
			String realmGet$hwVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$hwVersion();
			if (realmGet$hwVersion != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$hwVersion, false);
			} else {
				Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
			}
			String realmGet$fwVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$fwVersion();
			if (realmGet$fwVersion != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$fwVersion, false);
			} else {
				Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
			}
			String realmGet$blVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$blVersion();
			if (realmGet$blVersion != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$blVersion, false);
			} else {
				Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
			}
			String realmGet$branchCode = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$branchCode();
			if (realmGet$branchCode != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$branchCode, false);
			} else {
				Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
			}
			Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$deviceType(), false);
			String realmGet$protocolVersion = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$protocolVersion();
			if (realmGet$protocolVersion != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$protocolVersion, false);
			} else {
				Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
			}
			com.welsanex.db.data.DeviceTime currentTimeObj = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$currentTime();
			if (currentTimeObj != null) {
				Long cachecurrentTime = cache.get(currentTimeObj);
				if (cachecurrentTime == null) {
					cachecurrentTime = com_welsanex_db_data_DeviceTimeRealmProxy.M(realm, currentTimeObj, cache);
				}
				// The link target's row index comes from the cache or from the DeviceTime proxy's
				// M, then is written with nativeSetLink.
				Table.nativeSetLink(tableNativePtr, columnInfo.p, rowIndex, cachecurrentTime, false);
			} else {
				Table.nativeNullifyLink(tableNativePtr, columnInfo.p, rowIndex);
			}
			Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$protocolDataMaxLen(), false);
			Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$snLength(), false);
			String realmGet$serialNum = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$serialNum();
			if (realmGet$serialNum != null) {
				Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$serialNum, false);
			} else {
				Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
			}
			byte[] realmGet$data = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) object).realmGet$data();
			if (realmGet$data != null) {
				Table.nativeSetByteArray(tableNativePtr, columnInfo.t, rowIndex, realmGet$data, false);
			} else {
				Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
			}
		}
	}

    /**
     * Copies a managed object into a new plain O2DeviceInfo, reading each field through the
     * proxy's getters. The DeviceTime link is copied at currentDepth + 1, so with currentDepth 0
     * and maxDepth 0 the copy's currentTime is null, and with maxDepth 1 it is copied. The cache
     * maps each source to its copy and the depth at which it was reached.
     */
    public static com.welsanex.db.data.o2.O2DeviceInfo H(
        com.welsanex.db.data.o2.O2DeviceInfo realmObject, int currentDepth, int maxDepth,
        Map<RealmModel, CacheData<RealmModel>> cache) {
        // Also returns null for a null source, which is how an unset currentTime ends up null in
        // the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.welsanex.db.data.o2.O2DeviceInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.welsanex.db.data.o2.O2DeviceInfo();
            // Cached before the fields are filled, so a later reach of the same source during the
            // recursion gets this instance instead of a new copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Return the cached copy unless this object is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Reached at the same or a deeper level than before, so the earlier copy already
                // went at least as deep and is returned unchanged.
                return (com.welsanex.db.data.o2.O2DeviceInfo) cachedObject.b;
            } else {
                // Reached closer to the root than before, so the same copy is refilled below,
                // letting its link be copied one level further than the first time.
                unmanagedObject = (com.welsanex.db.data.o2.O2DeviceInfo) cachedObject.b;
                cachedObject.a = currentDepth; // Reset depth on object for future invocations.
            }
        }
        ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) unmanagedObject).realmSet$id(((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObject).realmGet$id());
        ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) unmanagedObject).realmSet$deviceName(((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObject).realmGet$deviceName());
        ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) unmanagedObject).realmSet$deviceMacAddress(((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObject).realmGet$deviceMacAddress());
        ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) unmanagedObject).realmSet$productTypeName(((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObject).realmGet$productTypeName());
        ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) unmanagedObject).realmSet$hwVersion(((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObject).realmGet$hwVersion());
        ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) unmanagedObject).realmSet$fwVersion(((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObject).realmGet$fwVersion());
        ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) unmanagedObject).realmSet$blVersion(((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObject).realmGet$blVersion());
        ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) unmanagedObject).realmSet$branchCode(((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObject).realmGet$branchCode());
        ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) unmanagedObject).realmSet$deviceType(((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObject).realmGet$deviceType());
        ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) unmanagedObject).realmSet$protocolVersion(((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObject).realmGet$protocolVersion());

        // Deep copy of currentTime
        ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) unmanagedObject).realmSet$currentTime(com_welsanex_db_data_DeviceTimeRealmProxy.H(((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObject).realmGet$currentTime(), currentDepth + 1, maxDepth, cache));

        ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) unmanagedObject).realmSet$protocolDataMaxLen(((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObject).realmGet$protocolDataMaxLen());
        ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) unmanagedObject).realmSet$snLength(((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObject).realmGet$snLength());
        ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) unmanagedObject).realmSet$serialNum(((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObject).realmGet$serialNum());
        ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) unmanagedObject).realmSet$data(((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) realmObject).realmGet$data());
        // Scalar fields are copied at any depth that passes the check at the top. Only the link is
        // cut off by maxDepth.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, including the
     * currentTime link. Values are gathered in the builder, and builder.I() is called only after
     * every column has been set. It returns the realmObject that was passed in, not a new proxy.
     */
    public static com.welsanex.db.data.o2.O2DeviceInfo O(Realm realm,
        com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo columnInfo,
        com.welsanex.db.data.o2.O2DeviceInfo realmObject, com.welsanex.db.data.o2.O2DeviceInfo newObject,
        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.e0(com.welsanex.db.data.o2.O2DeviceInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table,columnInfo.e, flags);
        // Add all non-"object reference" fields
        builder.z(columnInfo.f, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$id());
        builder.G(columnInfo.g, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$deviceName());
        builder.G(columnInfo.h, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$deviceMacAddress());
        builder.G(columnInfo.i, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$productTypeName());
        builder.G(columnInfo.j, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$hwVersion());
        builder.G(columnInfo.k, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$fwVersion());
        builder.G(columnInfo.l, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$blVersion());
        builder.G(columnInfo.m, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$branchCode());
        builder.z(columnInfo.n, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$deviceType());
        builder.G(columnInfo.o, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$protocolVersion());

        com.welsanex.db.data.DeviceTime currentTimeObj = ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$currentTime();
        if (currentTimeObj == null) {
            // A null currentTime goes to builder.D. A non-null one is first resolved to a managed
            // DeviceTime, then passed to builder.E.
            builder.D(columnInfo.p);
        } else {
            com.welsanex.db.data.DeviceTime cachecurrentTime = (com.welsanex.db.data.DeviceTime) cache.get(currentTimeObj);
            if (cachecurrentTime != null) {
                builder.E(columnInfo.p, cachecurrentTime);
            } else {
                com_welsanex_db_data_DeviceTimeRealmProxy.DeviceTimeColumnInfo currentTimeColumnInfo = (com_welsanex_db_data_DeviceTimeRealmProxy.DeviceTimeColumnInfo) realm.u().e(com.welsanex.db.data.DeviceTime.class);
                // The nested copy always uses update true here, whereas E forwards its own update
                // flag.
                com.welsanex.db.data.DeviceTime currentTimeRealmObjCopy = com_welsanex_db_data_DeviceTimeRealmProxy.F(realm, currentTimeColumnInfo, currentTimeObj, true, cache, flags);
                builder.E(columnInfo.p, currentTimeRealmObjCopy);
            }
        }

        builder.z(columnInfo.q, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$protocolDataMaxLen());
        builder.y(columnInfo.r, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$snLength());
        builder.G(columnInfo.s, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$serialNum());
        builder.m(columnInfo.t, ((com_welsanex_db_data_o2_O2DeviceInfoRealmProxyInterface) newObject).realmGet$data());

        // Without this call the values gathered above would stay in the builder. It comes after
        // the last column is set.
        builder.I();
        return realmObject;
    }

    /**
     * The isValid check runs first, so no getter is called on an object that fails it. currentTime
     * appears only as the word "DeviceTime", not its contents. data is appended through the
     * array's own toString, which gives "[B@" followed by a hex hash rather than the bytes.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("O2DeviceInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceName:");
        stringBuilder.append(realmGet$deviceName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceMacAddress:");
        stringBuilder.append(realmGet$deviceMacAddress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productTypeName:");
        stringBuilder.append(realmGet$productTypeName() != null ? realmGet$productTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hwVersion:");
        stringBuilder.append(realmGet$hwVersion() != null ? realmGet$hwVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fwVersion:");
        stringBuilder.append(realmGet$fwVersion() != null ? realmGet$fwVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blVersion:");
        stringBuilder.append(realmGet$blVersion() != null ? realmGet$blVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branchCode:");
        stringBuilder.append(realmGet$branchCode() != null ? realmGet$branchCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceType:");
        stringBuilder.append(realmGet$deviceType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{protocolVersion:");
        stringBuilder.append(realmGet$protocolVersion() != null ? realmGet$protocolVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentTime:");
        stringBuilder.append(realmGet$currentTime() != null ? "DeviceTime" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{protocolDataMaxLen:");
        stringBuilder.append(realmGet$protocolDataMaxLen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{snLength:");
        stringBuilder.append(realmGet$snLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNum:");
        stringBuilder.append(realmGet$serialNum() != null ? realmGet$serialNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append(realmGet$data() != null ? realmGet$data() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm's r(), the table name from p() and the row index, the same three
        // things equals compares, so equal proxies hash alike. With both strings null and row
        // index 5: 17 becomes 527, then 16337, then 506447 + 5 = 506452.
        String realmName = e.f().r();
        String tableName = e.g().getTable().p();
        long rowIndex = e.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For small indexes like 5, the shift gives 0, so the
        // index is added as is.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality means the same row, not the same field values. Two proxies are equal when their
     * classes match, their realms' r() and table names from p() are equal (both null also counts),
     * and their row indexes are the same. Two rows with identical fields but different indexes are
     * not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain O2DeviceInfo never equals a proxy, even with the
        // same id.
        if (o == null || getClass() != o.getClass()) return false;
        com_welsanex_db_data_o2_O2DeviceInfoRealmProxy aO2DeviceInfo = (com_welsanex_db_data_o2_O2DeviceInfoRealmProxy)o;

        String path = e.f().r();
        String otherPath = aO2DeviceInfo.e.f().r();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = e.g().getTable().p();
        String otherTableName = aO2DeviceInfo.e.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after the cheaper null-safe string checks have passed.
        if (e.g().getIndex() != aO2DeviceInfo.e.g().getIndex()) return false;

        return true;
    }
}
