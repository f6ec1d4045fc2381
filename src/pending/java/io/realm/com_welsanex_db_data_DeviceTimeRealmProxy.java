/*
 * Backs the DeviceTime model with a row in a Realm table: getters and setters read and write the
 * row's seven columns through column keys held in DeviceTimeColumnInfo. Static methods build the
 * schema, parse JSON into objects, copy objects into a realm, insert them straight into the native
 * table and make detached copies. The schema from I() and the lookups in DeviceTimeColumnInfo must
 * name the same seven properties. E and the iterator-based insert methods consult a
 * caller-supplied cache keyed by the source object, so an instance met twice in one operation maps
 * to one row. N ties a row to a new proxy through the object from BaseRealm.o.get(), which
 * realm$injectObjectContext also reads.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.welsanex.db.data.DeviceTime;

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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for a DeviceTime tied to a realm row: every getter and setter goes through the
 * ProxyState in e and the column keys in d, both assigned in realm$injectObjectContext.
 */
public class com_welsanex_db_data_DeviceTimeRealmProxy extends DeviceTime
    implements RealmObjectProxy {

    /**
     * Maps each of the seven DeviceTime properties to its column key, looked up by name once per
     * instance and then used for every row access.
     */
    public static final class DeviceTimeColumnInfo extends ColumnInfo {
        /**
         * Column keys for year (f), month (g), date (h), hour (i), minute (j), second (k) and data
         * (l), filled in that order by the constructor.
         */
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        /**
         * Holds objectSchemaInfo.c() for the DeviceTime schema; E passes it to OsObjectBuilder
         * along with the table.
         */
        public long e;

        public DeviceTimeColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 matches the seven properties looked up below and the seven declared in I(); e
            // is not one of them.
            super(7);
            // Every key comes from this one DeviceTime entry, so the names passed to a(...) must
            // stay identical to those given to builder.b in I().
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DeviceTime");
            this.f = a("year", "year", objectSchemaInfo);
            this.g = a("month", "month", objectSchemaInfo);
            this.h = a("date", "date", objectSchemaInfo);
            this.i = a("hour", "hour", objectSchemaInfo);
            this.j = a("minute", "minute", objectSchemaInfo);
            this.k = a("second", "second", objectSchemaInfo);
            this.l = a("data", "data", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies all eight keys, e included, from src to dst; both arguments must be
         * DeviceTimeColumnInfo or the casts throw ClassCastException.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DeviceTimeColumnInfo src = (DeviceTimeColumnInfo) rawSrc;
            final DeviceTimeColumnInfo dst = (DeviceTimeColumnInfo) rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.e = src.e;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * gets the same schema object.
     */
    public static final OsObjectSchemaInfo f = I();

    /**
     * Column keys for this proxy, taken from the context in realm$injectObjectContext; null until
     * that method runs.
     */
    public DeviceTimeColumnInfo d;
    /**
     * Links this proxy to its realm and row; every accessor dereferences it, and
     * realm$injectObjectContext treats a non-null value as proof it already ran.
     */
    public ProxyState<DeviceTime> e;

    public com_welsanex_db_data_DeviceTimeRealmProxy() {
        e.p();
    }

    /**
     * Runs its body at most once per proxy: after the first call e is non-null and later calls
     * return at once. The column info and four further values come from the object
     * BaseRealm.o.get() returns, the same source N fills before constructing a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.e != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.d = (DeviceTimeColumnInfo) context.c();
        this.e = new ProxyState<>(this);
        e.r(context.e());
        e.s(context.f());
        e.o(context.b());
        e.q(context.d());
    }

    /**
     * Reads the integer column as a long and narrows it to int: a stored 70000 comes back
     * unchanged, while a stored value above Integer.MAX_VALUE would wrap.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$year() {
        e.f().c();
        return (int) e.g().getLong(d.f);
    }

    @Override
    public void realmSet$year(int value) {
        // Two write paths: when e.i() is true the value goes through the row's Table with a final
        // true flag, and the method returns without writing whenever e.d() is false; otherwise
        // e.f().c() runs first and the Row is written directly. Every setter in this class follows
        // this shape.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().I(d.f, row.getIndex(), value, true);
        } else {
            e.f().c();
            e.g().setLong(d.f, value);
        }
    }

    /**
     * Stored as a 64-bit integer but returned as a byte, so only the low eight bits survive: a
     * stored 13 reads as 13, 300 reads as 44 and 200 as -56.
     */
    @Override
    @SuppressWarnings("cast")
    public byte realmGet$month() {
        e.f().c();
        return (byte) e.g().getLong(d.g);
    }

    /**
     * The byte widens to long without loss, so -56 is stored as -56 rather than 200, and the
     * getter gives back exactly the byte that was set.
     */
    @Override
    public void realmSet$month(byte value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().I(d.g, row.getIndex(), value, true);
        } else {
            e.f().c();
            e.g().setLong(d.g, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public byte realmGet$date() {
        e.f().c();
        return (byte) e.g().getLong(d.h);
    }

    @Override
    public void realmSet$date(byte value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().I(d.h, row.getIndex(), value, true);
        } else {
            e.f().c();
            e.g().setLong(d.h, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public byte realmGet$hour() {
        e.f().c();
        return (byte) e.g().getLong(d.i);
    }

    @Override
    public void realmSet$hour(byte value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().I(d.i, row.getIndex(), value, true);
        } else {
            e.f().c();
            e.g().setLong(d.i, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public byte realmGet$minute() {
        e.f().c();
        return (byte) e.g().getLong(d.j);
    }

    @Override
    public void realmSet$minute(byte value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().I(d.j, row.getIndex(), value, true);
        } else {
            e.f().c();
            e.g().setLong(d.j, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public byte realmGet$second() {
        e.f().c();
        return (byte) e.g().getLong(d.k);
    }

    @Override
    public void realmSet$second(byte value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().I(d.k, row.getIndex(), value, true);
        } else {
            e.f().c();
            e.g().setLong(d.k, value);
        }
    }

    /**
     * Unlike the integer getters there is no narrowing: the array the Row returns is handed
     * straight back.
     */
    @Override
    public byte[] realmGet$data() {
        e.f().c();
        return e.g().getBinaryByteArray(d.l);
    }

    /**
     * Null is the one value handled separately, going to J on the table path and setNull on the
     * row path; any array, including an empty one, goes to C or setBinaryByteArray.
     */
    @Override
    public void realmSet$data(byte[] value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.l, row.getIndex(), true);
            } else {
                row.getTable().C(d.l, row.getIndex(), value, true);
            }
        } else {
            e.f().c();
            if (value == null) {
                e.g().setNull(d.l);
            } else {
                e.g().setBinaryByteArray(d.l, value);
            }
        }
    }

    /**
     * Exposes e so the static methods here can reach another proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return e;
    }

    /**
     * Declares the seven properties in the order DeviceTimeColumnInfo reads them: six INTEGER
     * columns and one BINARY column. The final boolean is true for each integer column and false
     * only for data, matching J and K, which reject JSON null for the integers but accept it for
     * data.
     */
    public static OsObjectSchemaInfo I() {
        // 7 is the property count and must equal the number of builder.b calls below and the 7
        // passed to the ColumnInfo constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeviceTime", 7, 0);
        builder.b("year", RealmFieldType.INTEGER, false, false, true);
        builder.b("month", RealmFieldType.INTEGER, false, false, true);
        builder.b("date", RealmFieldType.INTEGER, false, false, true);
        builder.b("hour", RealmFieldType.INTEGER, false, false, true);
        builder.b("minute", RealmFieldType.INTEGER, false, false, true);
        builder.b("second", RealmFieldType.INTEGER, false, false, true);
        builder.b("data", RealmFieldType.BINARY, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return f;
    }

    /**
     * Each call builds a new DeviceTimeColumnInfo, looking up all seven keys in the given schema.
     */
    public static DeviceTimeColumnInfo G(OsSchemaInfo schemaInfo) {
        return new DeviceTimeColumnInfo(schemaInfo);
    }

    /**
     * Obtains the object from realm.X before reading any key, then sets only the keys present in
     * json; absent keys leave the object as X returned it. An integer key given as JSON null
     * throws IllegalArgumentException, and month through second are read as int then narrowed, so
     * "hour": 25 stores 25 but 260 stores 4.
     */
    @SuppressWarnings("cast")
    public static DeviceTime J(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        DeviceTime obj = realm.X(DeviceTime.class, true, excludeFields);
        if (json.has("year")) {
            if (json.isNull("year")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'year' to null.");
            } else {
                ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$year((int) json.getInt("year"));
            }
        }
        if (json.has("month")) {
            if (json.isNull("month")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'month' to null.");
            } else {
                ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$month((byte) json.getInt("month"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            } else {
                ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$date((byte) json.getInt("date"));
            }
        }
        if (json.has("hour")) {
            if (json.isNull("hour")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hour' to null.");
            } else {
                ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$hour((byte) json.getInt("hour"));
            }
        }
        if (json.has("minute")) {
            if (json.isNull("minute")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minute' to null.");
            } else {
                ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$minute((byte) json.getInt("minute"));
            }
        }
        if (json.has("second")) {
            if (json.isNull("second")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'second' to null.");
            } else {
                ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$second((byte) json.getInt("second"));
            }
        }
        if (json.has("data")) {
            // Only data accepts JSON null, which stores null; a string value is passed through
            // JsonUtils.a to get the byte array.
            if (json.isNull("data")) {
                ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$data(null);
            } else {
                ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$data(JsonUtils.a(json.getString("data")));
            }
        }
        return obj;
    }

    /**
     * Fills a plain new DeviceTime, not a proxy, from a streaming reader and only at the end hands
     * it to realm.M. Key order in the input does not matter, a repeated key overwrites the earlier
     * value and unknown keys are skipped.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DeviceTime K(Realm realm, JsonReader reader)
        throws IOException {
        final DeviceTime obj = new DeviceTime();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("year")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so a caller that catches the
                    // exception finds the reader past the offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'year' to null.");
                } else {
                    ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$year((int) reader.nextInt());
                }
            } else if (name.equals("month")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'month' to null.");
                } else {
                    ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$month((byte) reader.nextInt());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
                } else {
                    ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$date((byte) reader.nextInt());
                }
            } else if (name.equals("hour")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hour' to null.");
                } else {
                    ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$hour((byte) reader.nextInt());
                }
            } else if (name.equals("minute")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minute' to null.");
                } else {
                    ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$minute((byte) reader.nextInt());
                }
            } else if (name.equals("second")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'second' to null.");
                } else {
                    ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$second((byte) reader.nextInt());
                }
            } else if (name.equals("data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$data(null);
                } else {
                    ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) obj).realmSet$data(JsonUtils.a(reader.nextString()));
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.M(obj);
    }

    /**
     * For a proxy that has a realm, the realms' d fields are compared first and a mismatch throws
     * IllegalArgumentException; if they match and the paths from r() are equal, object is returned
     * unchanged. Any other object gets its cached copy or a new one from E.
     */
    public static DeviceTime F(Realm realm, DeviceTimeColumnInfo columnInfo,
            DeviceTime object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // An instance already copied with this cache returns its first copy, so copying the same
        // instance twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceTime) cachedRealmObject;
        } else {
            return E(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes all seven values into one row through OsObjectBuilder, wraps that row in a proxy with
     * N and records the pair in cache. year goes through z, the five byte fields through y and
     * data through m, matching their Java types.
     */
    public static DeviceTime E(Realm realm, DeviceTimeColumnInfo columnInfo,
            DeviceTime newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (DeviceTime) realmObjectProxy;
        }

        Table table = realm.e0(DeviceTime.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // Add all non-"object reference" fields
        builder.z(columnInfo.f, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) newObject).realmGet$year());
        builder.y(columnInfo.g, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) newObject).realmGet$month());
        builder.y(columnInfo.h, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) newObject).realmGet$date());
        builder.y(columnInfo.i, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) newObject).realmGet$hour());
        builder.y(columnInfo.j, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) newObject).realmGet$minute());
        builder.y(columnInfo.k, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) newObject).realmGet$second());
        builder.m(columnInfo.l, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface) newObject).realmGet$data());

        // The Row from builder.H() is the one N wraps; nothing here writes to it afterwards.
        Row row = builder.H();
        com_welsanex_db_data_DeviceTimeRealmProxy realmObjectCopy = N(realm, row);
        // Caching the proxy under the source object lets F and E return this copy if the same
        // instance is met again with this cache.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into the table with native setters and returns its row index. A proxy
     * already on a realm with the same path is not rewritten: its existing index is returned and
     * cache is left alone. Otherwise a new row is created and recorded in cache before its values
     * are set, and data is written only when non-null, so a null array leaves the new row's data
     * column as createRow made it.
     */
    public static long L(Realm realm, DeviceTime object,
            Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(DeviceTime.class);
        long tableNativePtr = table.getNativePtr();
        DeviceTimeColumnInfo columnInfo = (DeviceTimeColumnInfo) realm.u().e(DeviceTime.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$year(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$month(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$date(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$hour(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$minute(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$second(), false);
        byte[] realmGet$data = object.realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$data, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of L: any object already in cache is skipped, so an instance repeated in the
     * iterator gets one row; a same-path proxy is recorded under its existing index without
     * writing; each other object gets a new row with L's handling of null data. An element that is
     * not a DeviceTime makes the cast throw ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel,Long> cache) {
        Table table = realm.e0(DeviceTime.class);
        long tableNativePtr = table.getNativePtr();
        DeviceTimeColumnInfo columnInfo = (DeviceTimeColumnInfo) realm.u().e(DeviceTime.class);
        DeviceTime object = null;
        while (objects.hasNext()) {
            object = (DeviceTime) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().f() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                    // Recording the existing index also makes a later repeat of this proxy hit the
                    // containsKey check above.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface)object).realmGet$year(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface)object).realmGet$month(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface)object).realmGet$date(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface)object).realmGet$hour(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface)object).realmGet$minute(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface)object).realmGet$second(), false);
                byte[] realmGet$data = ((com_welsanex_db_data_DeviceTimeRealmProxyInterface)object).realmGet$data();
                if (realmGet$data != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$data, false);
                }
            }
        }
    }

    /**
     * Same as L except that a null data array is written as an explicit null, so this method sets
     * every column of the new row. A new row is still created for each object that is not already
     * a same-path proxy; no existing row is looked up.
     */
    public static long M(Realm realm, DeviceTime object,
            Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(DeviceTime.class);
        long tableNativePtr = table.getNativePtr();
        DeviceTimeColumnInfo columnInfo = (DeviceTimeColumnInfo) realm.u().e(DeviceTime.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$year(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$month(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$date(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$hour(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$minute(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$second(), false);
        byte[] realmGet$data = object.realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$data, false);
        } else {
            // This else branch is the only difference from L.
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Iterator form of M, with the same cache skipping and same-path proxy handling as insert; the
     * explicit null write for data is its one difference from insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel,Long> cache) {
        Table table = realm.e0(DeviceTime.class);
        long tableNativePtr = table.getNativePtr();
        DeviceTimeColumnInfo columnInfo = (DeviceTimeColumnInfo) realm.u().e(DeviceTime.class);
        DeviceTime object = null;
        while (objects.hasNext()) {
            object = (DeviceTime) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().f() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface)object).realmGet$year(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface)object).realmGet$month(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface)object).realmGet$date(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface)object).realmGet$hour(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface)object).realmGet$minute(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((com_welsanex_db_data_DeviceTimeRealmProxyInterface)object).realmGet$second(), false);
                byte[] realmGet$data = ((com_welsanex_db_data_DeviceTimeRealmProxyInterface)object).realmGet$data();
                if (realmGet$data != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$data, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain new DeviceTime, not a proxy, holding the source's seven values. Returns null
     * for a null input or when currentDepth exceeds maxDepth, so with maxDepth 0 only a call at
     * depth 0 produces a copy.
     */
    public static DeviceTime H(DeviceTime realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // cache holds, per source object, its copy together with the smallest depth at which it
        // has been reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DeviceTime unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DeviceTime();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy first made at depth 2 is returned as is when reached again at depth 2 or 5;
            // reached at depth 1, the same copy is refilled below and its recorded depth lowered
            // to 1.
            if (currentDepth >= cachedObject.a) {
                return (DeviceTime) cachedObject.b;
            } else {
                unmanagedObject = (DeviceTime) cachedObject.b;
                cachedObject.a = currentDepth; // Reset current depth to the minimum depth that we know about
            }
        }

        // Deep copy of year
        unmanagedObject.realmSet$year(((com_welsanex_db_data_DeviceTimeRealmProxyInterface) realmObject).realmGet$year());

        // Deep copy of month
        unmanagedObject.realmSet$month(((com_welsanex_db_data_DeviceTimeRealmProxyInterface) realmObject).realmGet$month());

        // Deep copy of date
        unmanagedObject.realmSet$date(((com_welsanex_db_data_DeviceTimeRealmProxyInterface) realmObject).realmGet$date());

        // Deep copy of hour
        unmanagedObject.realmSet$hour(((com_welsanex_db_data_DeviceTimeRealmProxyInterface) realmObject).realmGet$hour());

        // Deep copy of minute
        unmanagedObject.realmSet$minute(((com_welsanex_db_data_DeviceTimeRealmProxyInterface) realmObject).realmGet$minute());

        // Deep copy of second
        unmanagedObject.realmSet$second(((com_welsanex_db_data_DeviceTimeRealmProxyInterface) realmObject).realmGet$second());

        // Deep copy of data
        unmanagedObject.realmSet$data(((com_welsanex_db_data_DeviceTimeRealmProxyInterface) realmObject).realmGet$data());

        return unmanagedObject;
    }

    /**
     * Fills the object from BaseRealm.o.get() with the realm, the row and the DeviceTime column
     * info before constructing the proxy, and calls a() on it once the proxy exists.
     */
    public static com_welsanex_db_data_DeviceTimeRealmProxy N(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(DeviceTime.class), false, Collections.<String>emptyList());
        com_welsanex_db_data_DeviceTimeRealmProxy obj = new com_welsanex_db_data_DeviceTimeRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row: same realm
     * path from r(), same table name from p() and same row index. Field values are never compared,
     * so two rows holding identical data stay unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_welsanex_db_data_DeviceTimeRealmProxy aDeviceTime = (com_welsanex_db_data_DeviceTimeRealmProxy)o;

        String path = e.f().r();
        String otherPath = aDeviceTime.e.f().r();
        // Null-safe comparison: two null paths count as equal, one null and one non-null as
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = e.g().getTable().p();
        String otherTableName = aDeviceTime.e.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (e.g().getIndex() != aDeviceTime.e.g().getIndex()) return false;

        return true;
    }

    /**
     * Combines the same three values that equals compares, so equal proxies hash alike; the 17/31
     * scheme makes the order of the parts matter.
     */
    @Override
    public int hashCode() {
        String realmName = e.f().r();
        String tableName = e.g().getTable().p();
        long rowIndex = e.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing its halves: index 5 gives 5, while index
        // 2^32 + 5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
