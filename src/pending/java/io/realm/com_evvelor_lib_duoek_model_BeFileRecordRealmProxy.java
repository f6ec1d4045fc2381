/*
 * Maps the BeFileRecord model onto a Realm table of eight columns: deviceName, fileName, version,
 * type, fileSize, downloaded, content and userId. A proxy instance stands for one stored row. Its
 * realmGet$/realmSet$ accessors read and write that row using column values kept in a
 * BeFileRecordColumnInfo, which realm$injectObjectContext takes from the context returned by
 * BaseRealm.o.get(), and N fills that context before constructing a proxy. Static helpers build
 * the schema, create records from a JSONObject or a streamed JsonReader, copy records into rows
 * (F, E), write rows through native table setters (L, M, insert, insertOrUpdate), and copy a bound
 * record back into a new unmanaged BeFileRecord (H). Identity in equals and hashCode rests on the
 * realm's r() string, the table's p() name and the row index, never on field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.BeFileRecord;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BeFileRecord so a row-backed object can be passed wherever a BeFileRecord is expected.
 * The eight realmGet$/realmSet$ pairs are overridden to go to the row.
 */
public class com_evvelor_lib_duoek_model_BeFileRecordRealmProxy extends BeFileRecord
    implements RealmObjectProxy {

    /**
     * Holds one long per property, each returned by a() for that property name in the BeFileRecord
     * schema. Every row read and write in this class passes one of these values as its column
     * argument.
     */
    public static final class BeFileRecordColumnInfo extends ColumnInfo {
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        /**
         * Filled from objectSchemaInfo.c() rather than from a(), and used only as the second
         * argument of the OsObjectBuilder constructor in E.
         */
        public long e;

        public BeFileRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 equals the number of a() calls below. The extra value e is not among them.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BeFileRecord");
            this.f = a("deviceName", "deviceName", objectSchemaInfo);
            this.g = a("fileName", "fileName", objectSchemaInfo);
            this.h = a("version", "version", objectSchemaInfo);
            this.i = a("type", "type", objectSchemaInfo);
            this.j = a("fileSize", "fileSize", objectSchemaInfo);
            this.k = a("downloaded", "downloaded", objectSchemaInfo);
            this.l = a("content", "content", objectSchemaInfo);
            this.m = a("userId", "userId", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final BeFileRecordColumnInfo srcInfo = (BeFileRecordColumnInfo) src;
            final BeFileRecordColumnInfo dstInfo = (BeFileRecordColumnInfo) dst;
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

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands back this same
     * instance on every call.
     */
    public static final OsObjectSchemaInfo f = I();

    /**
     * Assigned only in realm$injectObjectContext. Every accessor dereferences it, so it must be
     * set before any field is read or written.
     */
    public BeFileRecordColumnInfo d;
    /**
     * Also assigned only in realm$injectObjectContext. The constructor body calls e.p(), so e must
     * already be non-null by the time that body runs.
     */
    public ProxyState<BeFileRecord> e;

    public com_evvelor_lib_duoek_model_BeFileRecordRealmProxy() {
        e.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes repeated calls harmless: the first call's state and column info
        // are kept.
        if (this.e != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The column info comes from the shared context as a plain ColumnInfo, and the cast throws
        // if that context was filled for a different class.
        this.d = (BeFileRecordColumnInfo) context.c();
        this.e = new ProxyState<BeFileRecord>(this);
        e.r(context.e());
        e.s(context.f());
        e.o(context.b());
        e.q(context.d());
    }

    @Override
    public String realmGet$deviceName() {
        e.f().c();
        // The column argument d.f is the deviceName value, so swapping the d fields between
        // accessors would silently read another property.
        return e.g().getString(d.f);
    }

    @Override
    public void realmSet$deviceName(String value) {
        // Two write paths. When e.i() is true, the value goes through the row's table with a
        // trailing true, or is dropped entirely when e.d() is false. Otherwise, e.f().c() runs
        // first and the row's own setter is used. A null clears the column through J or setNull
        // instead of storing a string.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.f, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.f, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.f);
            return;
        }
        e.g().setString(d.f, value);
    }

    @Override
    public String realmGet$fileName() {
        e.f().c();
        return e.g().getString(d.g);
    }

    @Override
    public void realmSet$fileName(String value) {
        // Same two-path pattern as realmSet$deviceName, applied to the fileName column d.g.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.g, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.g, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.g);
            return;
        }
        e.g().setString(d.g, value);
    }

    @Override
    public int realmGet$version() {
        e.f().c();
        // The column is read as a long and narrowed to int, keeping the low 32 bits. For example,
        // a stored 4294967301 comes back as 5.
        return (int) e.g().getLong(d.h);
    }

    @Override
    public void realmSet$version(int value) {
        // No null branch here: an int parameter cannot be null, so both paths always write a
        // number, widened to long without loss.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().I(d.h, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.h, value);
    }

    @Override
    public int realmGet$type() {
        e.f().c();
        return (int) e.g().getLong(d.i);
    }

    @Override
    public void realmSet$type(int value) {
        // Same pattern as realmSet$version, writing the type column d.i.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().I(d.i, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.i, value);
    }

    @Override
    public int realmGet$fileSize() {
        e.f().c();
        return (int) e.g().getLong(d.j);
    }

    @Override
    public void realmSet$fileSize(int value) {
        // Same pattern as realmSet$version, writing the fileSize column d.j.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().I(d.j, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.j, value);
    }

    @Override
    public boolean realmGet$downloaded() {
        e.f().c();
        return e.g().getBoolean(d.k);
    }

    @Override
    public void realmSet$downloaded(boolean value) {
        // Boolean counterpart of the int setters: D on the table path, setBoolean on the direct
        // path, and no null case.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().D(d.k, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setBoolean(d.k, value);
    }

    @Override
    public byte[] realmGet$content() {
        e.f().c();
        return e.g().getBinaryByteArray(d.l);
    }

    @Override
    public void realmSet$content(byte[] value) {
        // Nullable like the string setters, but non-null arrays go through C on the table path and
        // setBinaryByteArray on the direct path.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.l, row.getIndex(), true);
                return;
            }
            row.getTable().C(d.l, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.l);
            return;
        }
        e.g().setBinaryByteArray(d.l, value);
    }

    @Override
    public String realmGet$userId() {
        e.f().c();
        return e.g().getString(d.m);
    }

    @Override
    public void realmSet$userId(String value) {
        // Same two-path pattern as realmSet$deviceName, applied to the userId column d.m.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.m, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.m, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.m);
            return;
        }
        e.g().setString(d.m, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns e exactly as held, so it is null if realm$injectObjectContext has not run.
        return e;
    }

    /**
     * Declares the eight properties in the same order the column info looks them up. The last
     * boolean passed to b() is true for exactly the four int and boolean properties, the same four
     * whose JSON null is rejected in J and K.
     */
    public static OsObjectSchemaInfo I() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BeFileRecord", 8, 0);
        builder.b("deviceName", RealmFieldType.STRING, false, false, false);
        builder.b("fileName", RealmFieldType.STRING, false, false, false);
        builder.b("version", RealmFieldType.INTEGER, false, false, true);
        builder.b("type", RealmFieldType.INTEGER, false, false, true);
        builder.b("fileSize", RealmFieldType.INTEGER, false, false, true);
        builder.b("downloaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("content", RealmFieldType.BINARY, false, false, false);
        builder.b("userId", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return f;
    }

    /**
     * Builds a fresh column info on every call, with values looked up in the given schema rather
     * than in the static f.
     */
    public static BeFileRecordColumnInfo G(OsSchemaInfo schemaInfo) {
        return new BeFileRecordColumnInfo(schemaInfo);
    }

    /**
     * obj is obtained from realm.X before any key is read, and keys are applied in a fixed order.
     * An exception part-way therefore leaves obj holding only the properties handled before the
     * failing key. The update argument is not read.
     */
    public static BeFileRecord J(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        BeFileRecord obj = realm.X(BeFileRecord.class, true, Collections.emptyList());
        // Keys missing from the JSON leave the property as obj already has it. An explicit JSON
        // null sets null for the four nullable properties.
        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                obj.realmSet$deviceName(null);
            } else {
                obj.realmSet$deviceName(json.getString("deviceName"));
            }
        }
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                obj.realmSet$fileName(null);
            } else {
                obj.realmSet$fileName(json.getString("fileName"));
            }
        }
        // For the non-nullable int and boolean properties, an explicit null throws instead of
        // setting a value. For example, {"version":null} raises IllegalArgumentException.
        if (json.has("version")) {
            if (json.isNull("version")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'version' to null.");
            } else {
                // JSONObject.getInt accepts numbers and numeric strings, truncating fractions, so
                // 2.9 or "2.9" both store 2. Any other value throws JSONException.
                obj.realmSet$version(json.getInt("version"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                obj.realmSet$type(json.getInt("type"));
            }
        }
        if (json.has("fileSize")) {
            if (json.isNull("fileSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
            } else {
                obj.realmSet$fileSize(json.getInt("fileSize"));
            }
        }
        if (json.has("downloaded")) {
            if (json.isNull("downloaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'downloaded' to null.");
            } else {
                obj.realmSet$downloaded(json.getBoolean("downloaded"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                obj.realmSet$content(null);
            } else {
                obj.realmSet$content(JsonUtils.a(json.getString("content")));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                obj.realmSet$userId(null);
            } else {
                obj.realmSet$userId(json.getString("userId"));
            }
        }
        return obj;
    }

    /**
     * Fills a new plain BeFileRecord in the order names arrive in the stream, so a repeated name
     * ends with its last value. The filled object is then passed to realm.M, whose result is
     * returned.
     */
    @TargetApi(11)
    public static BeFileRecord K(Realm realm, JsonReader reader)
        throws IOException {
        BeFileRecord obj = new BeFileRecord();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceName")) {
                // skipValue consumes the null token, so the reader is past the value before the
                // property is cleared or the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$deviceName(null);
                } else {
                    obj.realmSet$deviceName(reader.nextString());
                }
            } else if (name.equals("fileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$fileName(null);
                } else {
                    obj.realmSet$fileName(reader.nextString());
                }
            } else if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'version' to null.");
                } else {
                    // JsonReader.nextInt fails if the token cannot be read as an int, for example
                    // 2.5 or a string like "abc".
                    obj.realmSet$version(reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    obj.realmSet$type(reader.nextInt());
                }
            } else if (name.equals("fileSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
                } else {
                    obj.realmSet$fileSize(reader.nextInt());
                }
            } else if (name.equals("downloaded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'downloaded' to null.");
                } else {
                    obj.realmSet$downloaded(reader.nextBoolean());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$content(null);
                } else {
                    obj.realmSet$content(JsonUtils.a(reader.nextString()));
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$userId(null);
                } else {
                    obj.realmSet$userId(reader.nextString());
                }
            } else {
                // Names outside the eight properties are skipped together with their whole value,
                // nested objects and arrays included.
                reader.skipValue();
            }
        }
        // endObject only succeeds once every name in the object has been consumed, which the
        // hasNext loop guarantees.
        reader.endObject();
        return realm.M(obj);
    }

    /**
     * An object already bound to a realm whose d differs from this realm's d throws. One bound to
     * a realm with an equal r() value is returned unchanged, with no copy and no cache entry.
     * Everything else is looked up in the cache, then copied by E.
     */
    public static BeFileRecord F(Realm realm, BeFileRecordColumnInfo columnInfo, BeFileRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // This compares d by reference or primitive value, not with equals.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.o.get();
        // The cache is keyed by the source object, so copying the same source twice in one
        // operation yields the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BeFileRecord) cachedRealmObject;
        } else {
            return E(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies the eight values in column order into an OsObjectBuilder, wraps the Row that
     * builder.H() returns in a new proxy through N, and records the pair in the cache before
     * returning. The update and realm-level checks of F are not repeated here.
     */
    public static BeFileRecord E(Realm realm, BeFileRecordColumnInfo columnInfo, BeFileRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BeFileRecord) cachedRealmObject;
        } else {
            Table table = realm.e0(BeFileRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
            // If newObject is itself a proxy, each getter reads from its own row, so values are
            // taken from that row.
            builder.G(columnInfo.f, newObject.realmGet$deviceName());
            builder.G(columnInfo.g, newObject.realmGet$fileName());
            builder.z(columnInfo.h, newObject.realmGet$version());
            builder.z(columnInfo.i, newObject.realmGet$type());
            builder.z(columnInfo.j, newObject.realmGet$fileSize());
            builder.k(columnInfo.k, newObject.realmGet$downloaded());
            builder.m(columnInfo.l, newObject.realmGet$content());
            builder.G(columnInfo.m, newObject.realmGet$userId());
            com_evvelor_lib_duoek_model_BeFileRecordRealmProxy realmObject = N(realm, builder.H());
            cache.put(newObject, realmObject);
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row and returns its index. Null strings and arrays are skipped,
     * so those columns keep whatever createRow left in them. M writes explicit nulls instead.
     */
    public static long L(Realm realm, BeFileRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already bound to a realm with an equal r() value just reports its current
            // index. No row is created and nothing is cached.
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return proxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(BeFileRecord.class);
        long tableNativePtr = table.getNativePtr();
        BeFileRecordColumnInfo columnInfo = (BeFileRecordColumnInfo) realm.u().e(BeFileRecord.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry is added before any field is written, so the mapping exists even if a
        // later native setter throws.
        cache.put(object, rowIndex);
        String realmGet$deviceName = object.realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$deviceName, false);
        }
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
        }
        // Each int getter value is widened to long for nativeSetLong, so no range is lost on the
        // way in.
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$version(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$fileSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$downloaded(), false);
        byte[] realmGet$content = object.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$content, false);
        }
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$userId, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of L. Each object not yet in the cache either records its existing index, when
     * already bound to an equal r() realm, or gets a new row. The same object appearing twice in
     * the iterator creates only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(BeFileRecord.class);
        long tableNativePtr = table.getNativePtr();
        // The table pointer and column info are fetched once before the loop and reused for every
        // object.
        BeFileRecordColumnInfo columnInfo = (BeFileRecordColumnInfo) realm.u().e(BeFileRecord.class);
        BeFileRecord object = null;
        while (objects.hasNext()) {
            object = (BeFileRecord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().r().equals(realm.r())) {
                        // Bound objects are cached with their current index so later repeats in
                        // the same iterator hit the containsKey check.
                        cache.put(object, proxy.realmGet$proxyState().g().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$deviceName = object.realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$deviceName, false);
                }
                String realmGet$fileName = object.realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$version(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$fileSize(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$downloaded(), false);
                byte[] realmGet$content = object.realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$content, false);
                }
                String realmGet$userId = object.realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$userId, false);
                }
            }
        }
    }

    /**
     * Same flow as L, except that a null string or array is written as an explicit nativeSetNull
     * instead of being skipped.
     */
    public static long M(Realm realm, BeFileRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return proxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(BeFileRecord.class);
        long tableNativePtr = table.getNativePtr();
        BeFileRecordColumnInfo columnInfo = (BeFileRecordColumnInfo) realm.u().e(BeFileRecord.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$deviceName = object.realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$deviceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$version(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$fileSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$downloaded(), false);
        byte[] realmGet$content = object.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Same loop as insert, with M's explicit-null writes. Every object that is neither cached nor
     * bound to an equal r() realm gets a fresh row from createRow.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(BeFileRecord.class);
        long tableNativePtr = table.getNativePtr();
        BeFileRecordColumnInfo columnInfo = (BeFileRecordColumnInfo) realm.u().e(BeFileRecord.class);
        BeFileRecord object = null;
        while (objects.hasNext()) {
            object = (BeFileRecord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().r().equals(realm.r())) {
                        cache.put(object, proxy.realmGet$proxyState().g().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$deviceName = object.realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$deviceName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$fileName = object.realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$version(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$fileSize(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$downloaded(), false);
                byte[] realmGet$content = object.realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$content, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
                String realmGet$userId = object.realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a record into a new unmanaged BeFileRecord, with the cache recording the depth at
     * which each source was copied. For example, a source first copied at depth 3 and met again at
     * depth 1 has its fields copied again and its recorded depth lowered to 1. Met again at depth
     * 3 or deeper, the cached copy is returned as is.
     */
    public static BeFileRecord H(BeFileRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies the record and a call at depth 1 returns null.
        // A null source always returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BeFileRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BeFileRecord();
            // The cache entry is stored before the fields are copied, so a repeat of this source
            // during the copy finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (BeFileRecord) cachedObject.b;
            } else {
                unmanagedObject = (BeFileRecord) cachedObject.b;
                // Lowering the recorded depth means later visits at depth 2 or deeper reuse this
                // copy instead of refilling it.
                cachedObject.a = currentDepth;
            }
        }
        unmanagedObject.realmSet$deviceName(realmObject.realmGet$deviceName());
        unmanagedObject.realmSet$fileName(realmObject.realmGet$fileName());
        unmanagedObject.realmSet$version(realmObject.realmGet$version());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$fileSize(realmObject.realmGet$fileSize());
        unmanagedObject.realmSet$downloaded(realmObject.realmGet$downloaded());
        unmanagedObject.realmSet$content(realmObject.realmGet$content());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());

        return unmanagedObject;
    }

    // Creates a proxy bound to the given row through the thread-local object context.
    public static com_evvelor_lib_duoek_model_BeFileRecordRealmProxy N(BaseRealm realm, Row row) {
        // The context must be filled before the constructor runs, and a() must be called after it.
        // realm$injectObjectContext takes d and the state values from this same BaseRealm.o.get()
        // context, and the constructor body needs e to be already set.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(BeFileRecord.class), false, Collections.emptyList());
        com_evvelor_lib_duoek_model_BeFileRecordRealmProxy proxyObject = new com_evvelor_lib_duoek_model_BeFileRecordRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    @Override
    public String toString() {
        // An invalid object returns the fixed text without touching any accessor.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BeFileRecord = proxy[");
        stringBuilder.append("{deviceName:");
        stringBuilder.append(realmGet$deviceName() != null ? realmGet$deviceName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileSize:");
        stringBuilder.append(realmGet$fileSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloaded:");
        stringBuilder.append(realmGet$downloaded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        // The array is appended as an Object, so the text shows Java's default array form, "[B@"
        // followed by a hex hash, not the bytes.
        stringBuilder.append(realmGet$content() != null ? (Object) realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same three inputs as equals, so two equal proxies always produce the same hash.
        String realmName = e.f().r();
        String tableName = e.g().getTable().p();
        long rowIndex = e.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its halves. Index 5 contributes 5, and
        // index 4294967297 (2^32 + 1) contributes 0, because both halves are 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain BeFileRecord never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_BeFileRecordRealmProxy aBeFileRecord = (com_evvelor_lib_duoek_model_BeFileRecordRealmProxy)o;

        String path = e.f().r();
        String otherPath = aBeFileRecord.e.f().r();
        // Null-aware comparison: two null r() values count as equal, while a null on only one side
        // returns false.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = e.g().getTable().p();
        String otherTableName = aBeFileRecord.e.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Reached only when the r() values and table names match, so the row index alone decides
        // the result.
        return e.g().getIndex() == aBeFileRecord.e.g().getIndex();
    }
}
