/*
 * Maps the DeviceTime model onto a Realm table of seven columns: year as an int, month through
 * second as bytes kept in integer columns, and a nullable byte array. DeviceTimeColumnInfo holds a
 * column key per property, obtained through a() from the DeviceTime object schema. Each proxy
 * keeps that info in d beside a ProxyState in e, which supplies the realm and Row its accessors
 * work on. Static helpers give the other ways in: J and K fill objects from JSON, F and E copy an
 * object into a realm through OsObjectBuilder, L, M, insert and insertOrUpdate write rows through
 * native table calls, and H copies a managed object back out to a plain DeviceTime. equals and
 * hashCode identify a proxy by its realm's r() string, table name and row index, never by field
 * values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.DeviceTime;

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
 * Every accessor override works on the Row returned by e.g() and the column keys in d, so both
 * must be in place before any getter or setter runs.
 */
public class com_evvelor_lib_duoek_model_DeviceTimeRealmProxy extends DeviceTime implements
    RealmObjectProxy {

    /**
     * Holds one long per property, used as the column argument of every Row and Table read or
     * write in this class.
     */
    public static final class DeviceTimeColumnInfo extends ColumnInfo {
        public long f; // year
        public long g; // month
        public long h; // date
        public long i; // hour
        public long j; // minute
        public long k; // second
        public long l; // data
        public long e; // schema info handle passed to OsObjectBuilder

        public DeviceTimeColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven matches the seven a() calls below and the property count passed to the builder
            // in I().
            super(7);
            // The same class name I() registers; every lookup below and c() read from this one
            // object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DeviceTime");
            this.f = this.a("year", "year", objectSchemaInfo);
            this.g = this.a("month", "month", objectSchemaInfo);
            this.h = this.a("date", "date", objectSchemaInfo);
            this.i = this.a("hour", "hour", objectSchemaInfo);
            this.j = this.a("minute", "minute", objectSchemaInfo);
            this.k = this.a("second", "second", objectSchemaInfo);
            this.l = this.a("data", "data", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies every key field by field from src to dst, including e; both arguments must be
         * DeviceTimeColumnInfo or the casts throw ClassCastException, and a key field left out
         * here would keep its old value in dst.
         */
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            DeviceTimeColumnInfo src = (DeviceTimeColumnInfo) rawSrc;
            DeviceTimeColumnInfo dst = (DeviceTimeColumnInfo) rawDst;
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
     * Column keys used by every accessor; assigned only in realm$injectObjectContext, from the
     * thread's object context.
     */
    public DeviceTimeColumnInfo d;
    /**
     * Gives each accessor the owning realm through f() and the Row through g(); null until
     * realm$injectObjectContext assigns it.
     */
    public ProxyState<DeviceTime> e;
    /**
     * Built once at class initialization by I() and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo f = I();

    public com_evvelor_lib_duoek_model_DeviceTimeRealmProxy() {
        this.e.p();
    }

    /**
     * Does its work only while e is null, so a second call leaves the existing state and column
     * keys untouched. It reads everything from BaseRealm.o, which N prepares with context.g(...)
     * just before constructing a proxy.
     */
    public void realm$injectObjectContext() {
        if(this.e == null) {
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.o.get();
            // The cast assumes the context was prepared with DeviceTime column info, as N does by
            // passing realm.u().e(DeviceTime.class).
            this.d = (DeviceTimeColumnInfo)context.c();
            this.e = new ProxyState(this);
            this.e.r(context.e());
            this.e.s(context.f());
            this.e.o(context.b());
            this.e.q(context.d());
        }

    }

    public ProxyState<?> realmGet$proxyState() {
        return this.e;
    }

    /**
     * Calls c() on the owning realm before each read; the column value comes back as a long and is
     * narrowed to int, so only values written through the int setter round-trip unchanged.
     */
    public int realmGet$year() {
        this.e.f().c();
        return (int)this.e.g().getLong(this.d.f);
    }

    /**
     * Setters take one of two paths. When e.i() is true the write goes through the row's Table by
     * row index and is silently dropped when e.d() is false; otherwise c() runs on the owning
     * realm and the Row is written directly. The int widens to long with no change in value.
     */
    public void realmSet$year(int value) {
        if(this.e.i()) {
            if(!this.e.d()) {
                return;
            }

            Row row = this.e.g();
            row.getTable().I(this.d.f, row.getIndex(), (long)value, true);
        } else {
            this.e.f().c();
            this.e.g().setLong(this.d.f, (long)value);
        }

    }

    /**
     * Stored as a 64-bit integer but narrowed back to byte: a stored 200 would read as -56, while
     * values written through realmSet$month always lie in -128..127.
     */
    public byte realmGet$month() {
        this.e.f().c();
        return (byte)((int)this.e.g().getLong(this.d.g));
    }

    /**
     * Same two-path write as realmSet$year; the byte is sign-extended, so (byte) -1 is stored as
     * -1, not 255.
     */
    public void realmSet$month(byte value) {
        if(this.e.i()) {
            if(!this.e.d()) {
                return;
            }

            Row row = this.e.g();
            row.getTable().I(this.d.g, row.getIndex(), (long)value, true);
        } else {
            this.e.f().c();
            this.e.g().setLong(this.d.g, (long)value);
        }

    }

    /**
     * Same byte narrowing as realmGet$month.
     */
    public byte realmGet$date() {
        this.e.f().c();
        return (byte)((int)this.e.g().getLong(this.d.h));
    }

    public void realmSet$date(byte value) {
        if(this.e.i()) {
            if(!this.e.d()) {
                return;
            }

            Row row = this.e.g();
            row.getTable().I(this.d.h, row.getIndex(), (long)value, true);
        } else {
            this.e.f().c();
            this.e.g().setLong(this.d.h, (long)value);
        }

    }

    /**
     * Same byte narrowing as realmGet$month.
     */
    public byte realmGet$hour() {
        this.e.f().c();
        return (byte)((int)this.e.g().getLong(this.d.i));
    }

    public void realmSet$hour(byte value) {
        if(this.e.i()) {
            if(!this.e.d()) {
                return;
            }

            Row row = this.e.g();
            row.getTable().I(this.d.i, row.getIndex(), (long)value, true);
        } else {
            this.e.f().c();
            this.e.g().setLong(this.d.i, (long)value);
        }

    }

    public byte realmGet$minute() {
        this.e.f().c();
        return (byte)((int)this.e.g().getLong(this.d.j));
    }

    public void realmSet$minute(byte value) {
        if(this.e.i()) {
            if(!this.e.d()) {
                return;
            }

            Row row = this.e.g();
            row.getTable().I(this.d.j, row.getIndex(), (long)value, true);
        } else {
            this.e.f().c();
            this.e.g().setLong(this.d.j, (long)value);
        }

    }

    /**
     * Same byte narrowing as realmGet$month.
     */
    public byte realmGet$second() {
        this.e.f().c();
        return (byte)((int)this.e.g().getLong(this.d.k));
    }

    public void realmSet$second(byte value) {
        if(this.e.i()) {
            if(!this.e.d()) {
                return;
            }

            Row row = this.e.g();
            row.getTable().I(this.d.k, row.getIndex(), (long)value, true);
        } else {
            this.e.f().c();
            this.e.g().setLong(this.d.k, (long)value);
        }

    }

    /**
     * May return null, since realmSet$data stores a column null when given null.
     */
    public byte[] realmGet$data() {
        this.e.f().c();
        return this.e.g().getBinaryByteArray(this.d.l);
    }

    /**
     * Unlike the integer setters, null is accepted: it becomes a column null through Table.J or
     * Row.setNull, while any other array goes through Table.C or setBinaryByteArray.
     */
    public void realmSet$data(byte[] value) {
        if(this.e.i()) {
            if(!this.e.d()) {
                return;
            }

            Row row = this.e.g();
            if(value == null) {
                row.getTable().J(this.d.l, row.getIndex(), true);
            } else {
                row.getTable().C(this.d.l, row.getIndex(), value, true);
            }
        } else {
            this.e.f().c();
            if(value == null) {
                this.e.g().setNull(this.d.l);
            } else {
                this.e.g().setBinaryByteArray(this.d.l, value);
            }
        }

    }

    /**
     * Registers the seven properties in the same order as the a() calls in DeviceTimeColumnInfo.
     * The last flag of b() is true for the six INTEGER fields and false only for data, the one
     * property the JSON readers and setters let be null.
     */
    public static OsObjectSchemaInfo I() {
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
     * Builds a fresh column info on each call; nothing here caches it.
     */
    public static DeviceTimeColumnInfo G(OsSchemaInfo schemaInfo) {
        return new DeviceTimeColumnInfo(schemaInfo);
    }

    /**
     * Fills the object returned by realm.X(DeviceTime.class, ...) with only the keys present in
     * json, so absent keys keep whatever X produced. A JSON null on any integer key throws
     * IllegalArgumentException, and fields set before that key stay set.
     */
    public static DeviceTime J(Realm realm, JSONObject json, boolean update) throws JSONException {
        DeviceTime obj = (DeviceTime)realm.X(DeviceTime.class, true, Collections.emptyList());
        if(json.has("year")) {
            if(json.isNull("year")) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'year\' to null.");
            }

            // getInt already returns an int, so the cast changes nothing here.
            obj.realmSet$year((int)json.getInt("year"));
        }

        if(json.has("month")) {
            if(json.isNull("month")) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'month\' to null.");
            }

            // Narrowed by a plain cast with no range check: a month of 300 is stored as 44 (300 -
            // 256), and 13 passes through unchanged.
            obj.realmSet$month((byte)json.getInt("month"));
        }

        if(json.has("date")) {
            if(json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'date\' to null.");
            }

            obj.realmSet$date((byte)json.getInt("date"));
        }

        if(json.has("hour")) {
            if(json.isNull("hour")) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'hour\' to null.");
            }

            obj.realmSet$hour((byte)json.getInt("hour"));
        }

        if(json.has("minute")) {
            if(json.isNull("minute")) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'minute\' to null.");
            }

            obj.realmSet$minute((byte)json.getInt("minute"));
        }

        if(json.has("second")) {
            if(json.isNull("second")) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'second\' to null.");
            }

            obj.realmSet$second((byte)json.getInt("second"));
        }

        // data alone may be null; a string value is turned into bytes by JsonUtils.a before it is
        // set.
        if(json.has("data")) {
            if(json.isNull("data")) {
                obj.realmSet$data((byte[])null);
            } else {
                String data = json.getString("data");
                obj.realmSet$data(JsonUtils.a(data));
            }
        }

        return obj;
    }

    /**
     * Streams one JSON object into a new plain DeviceTime and passes it to realm.M only after
     * endObject, so realm.M is never reached when parsing throws midway. A name that repeats
     * overwrites the earlier value.
     */
    @TargetApi(11)
    public static DeviceTime K(Realm realm, JsonReader reader) throws IOException {
        DeviceTime obj = new DeviceTime();
        reader.beginObject();

        while(reader.hasNext()) {
            String name = reader.nextName();
            if(name.equals("year")) {
                if(reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is left past the
                    // bad value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field \'year\' to null.");
                }

                obj.realmSet$year((int)reader.nextInt());
            } else if(name.equals("month")) {
                if(reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field \'month\' to null.");
                }

                // Same unchecked narrowing as J: 300 becomes 44.
                obj.realmSet$month((byte)reader.nextInt());
            } else if(name.equals("date")) {
                if(reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field \'date\' to null.");
                }

                obj.realmSet$date((byte)reader.nextInt());
            } else if(name.equals("hour")) {
                if(reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field \'hour\' to null.");
                }

                obj.realmSet$hour((byte)reader.nextInt());
            } else if(name.equals("minute")) {
                if(reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field \'minute\' to null.");
                }

                obj.realmSet$minute((byte)reader.nextInt());
            } else if(name.equals("second")) {
                if(reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field \'second\' to null.");
                }

                obj.realmSet$second((byte)reader.nextInt());
            } else if(name.equals("data")) {
                if(reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$data((byte[])null);
                } else {
                    obj.realmSet$data(JsonUtils.a(reader.nextString()));
                }
            } else {
                // Names outside the seven properties are consumed and ignored, not rejected.
                reader.skipValue();
            }
        }

        reader.endObject();
        // The caller gets whatever realm.M returns for the filled object, not obj itself.
        return (DeviceTime)realm.M(obj);
    }

    /**
     * Used by E to wrap the Row that OsObjectBuilder produced.
     */
    public static com_evvelor_lib_duoek_model_DeviceTimeRealmProxy N(BaseRealm realm, Row row) {
        // The new proxy takes its realm, row and column info from the thread's object context
        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // Must come before the constructor on the next line, since realm$injectObjectContext
        // copies realm, row and column info out of this same context.
        context.g(realm, row, realm.u().e(DeviceTime.class), false, Collections.emptyList());
        com_evvelor_lib_duoek_model_DeviceTimeRealmProxy proxy = new com_evvelor_lib_duoek_model_DeviceTimeRealmProxy();
        // Runs only once the new proxy has copied its state out of the context.
        context.a();
        return proxy;
    }

    /**
     * Returns the object itself when it is a proxy whose realm has the same r() string as this
     * realm, so copying a managed object into its own realm makes no second row. A proxy whose
     * realm has a different d value throws first. Otherwise an object already in cache yields its
     * earlier copy, and anything else goes to E.
     */
    public static DeviceTime F(Realm realm, DeviceTimeColumnInfo columnInfo, DeviceTime object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> set) {
        if(object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().f() != null) {
                BaseRealm realm$realm = ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().f();
                if (realm$realm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (realm$realm.r().equals(realm.r())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        Object realmObject = ((Map) cache).get(object);
        return realmObject != null?(DeviceTime)realmObject:E(realm, columnInfo, object, update, cache, set);
    }

    /**
     * Reads all seven values from newObject, writes them into a new row of the DeviceTime table
     * through OsObjectBuilder and wraps the result with N. The cache maps newObject to the new
     * proxy, so a later lookup of the same source returns it instead of building another row.
     */
    public static DeviceTime E(Realm realm, DeviceTimeColumnInfo columnInfo, DeviceTime newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> set) {
        RealmObjectProxy realmObject = (RealmObjectProxy)((Map) cache).get(newObject);
        if(realmObject != null) {
            return (DeviceTime)realmObject;
        } else {
            OsObjectBuilder builder = new OsObjectBuilder(realm.e0(DeviceTime.class), columnInfo.e, set);
            // year goes through z, while the five byte fields are widened to long and go through
            // y.
            builder.z(columnInfo.f, newObject.realmGet$year());
            builder.y(columnInfo.g, (long)newObject.realmGet$month());
            builder.y(columnInfo.h, (long)newObject.realmGet$date());
            builder.y(columnInfo.i, (long)newObject.realmGet$hour());
            builder.y(columnInfo.j, (long)newObject.realmGet$minute());
            builder.y(columnInfo.k, (long)newObject.realmGet$second());
            // data may be null here and is passed to m as is.
            builder.m(columnInfo.l, newObject.realmGet$data());
            // builder.H() yields the Row that N wraps.
            com_evvelor_lib_duoek_model_DeviceTimeRealmProxy realmCopy = N(realm, builder.H());
            ((Map) cache).put(newObject, realmCopy);
            return realmCopy;
        }
    }

    /**
     * Returns the existing row index, writing nothing, for a proxy whose realm's r() string equals
     * this realm's. Otherwise it creates a row, records it in cache before filling it, and writes
     * the six integer columns through the table's native pointer.
     */
    public static long L(Realm realm, DeviceTime object, Map<RealmModel, Long> cache) {
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        } else {
            Table table = realm.e0(DeviceTime.class);
            long tableNativePtr = table.getNativePtr();
            DeviceTimeColumnInfo columnInfo = (DeviceTimeColumnInfo)realm.u().e(DeviceTime.class);
            long rowIndex = OsObject.createRow(table);
            ((Map) cache).put(object, Long.valueOf(rowIndex));
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long)object.realmGet$year(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, (long)object.realmGet$month(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, (long)object.realmGet$date(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, (long)object.realmGet$hour(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, (long)object.realmGet$minute(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, (long)object.realmGet$second(), false);
            // Only a non-null array is written; a null data skips the call and leaves the column
            // as createRow made it.
            byte[] realmGet$data = object.realmGet$data();
            if(realmGet$data != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$data, false);
            }

            return rowIndex;
        }
    }

    /**
     * Inserts each DeviceTime from the iterator, skipping any object already in cache, so an
     * object repeated in the iterator yields one row. Objects managed by this realm are recorded
     * with their own row index and not rewritten. Table, pointer and column info are looked up
     * once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(DeviceTime.class);
        long tableNativePtr = table.getNativePtr();
        DeviceTimeColumnInfo columnInfo = (DeviceTimeColumnInfo)realm.u().e(DeviceTime.class);

        while(objects.hasNext()) {
            // Every element must be a DeviceTime; anything else fails this cast with
            // ClassCastException.
            com_evvelor_lib_duoek_model_DeviceTimeRealmProxyInterface object = (DeviceTime)objects.next();
            if(!((Map) cache).containsKey(object)) {
                if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                    ((Map) cache).put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().g().getIndex()));
                } else {
                    // The index is cached before the columns are written, so the entry exists even
                    // if a later native write throws.
                    long rowIndex = OsObject.createRow(table);
                    ((Map) cache).put(object, Long.valueOf(rowIndex));
                    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long)object.realmGet$year(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, (long)object.realmGet$month(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, (long)object.realmGet$date(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, (long)object.realmGet$hour(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, (long)object.realmGet$minute(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, (long)object.realmGet$second(), false);
                    byte[] realmGet$data = object.realmGet$data();
                    if(realmGet$data != null) {
                        Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$data, false);
                    }

                }
            }
        }
    }

    /**
     * Follows L step for step, except that a null data is written as an explicit null through
     * nativeSetNull instead of being skipped.
     */
    public static long M(Realm realm, DeviceTime object, Map<RealmModel, Long> cache) {
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        } else {
            Table table = realm.e0(DeviceTime.class);
            long tableNativePtr = table.getNativePtr();
            DeviceTimeColumnInfo columnInfo = (DeviceTimeColumnInfo)realm.u().e(DeviceTime.class);
            long rowIndex = OsObject.createRow(table);
            ((Map) cache).put(object, Long.valueOf(rowIndex));
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long)object.realmGet$year(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, (long)object.realmGet$month(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, (long)object.realmGet$date(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, (long)object.realmGet$hour(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, (long)object.realmGet$minute(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, (long)object.realmGet$second(), false);
            byte[] realmGet$data = object.realmGet$data();
            if(realmGet$data != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$data, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }

            return rowIndex;
        }
    }

    /**
     * Batch form of M, with the same cache and same-realm rules as insert; a null data is written
     * as an explicit null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(DeviceTime.class);
        long tableNativePtr = table.getNativePtr();
        DeviceTimeColumnInfo columnInfo = (DeviceTimeColumnInfo)realm.u().e(DeviceTime.class);

        while(objects.hasNext()) {
            com_evvelor_lib_duoek_model_DeviceTimeRealmProxyInterface object = (DeviceTime)objects.next();
            if(!((Map) cache).containsKey(object)) {
                if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                    ((Map) cache).put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().g().getIndex()));
                } else {
                    long rowIndex = OsObject.createRow(table);
                    ((Map) cache).put(object, Long.valueOf(rowIndex));
                    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long)object.realmGet$year(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, (long)object.realmGet$month(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, (long)object.realmGet$date(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, (long)object.realmGet$hour(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, (long)object.realmGet$minute(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, (long)object.realmGet$second(), false);
                    byte[] realmGet$data = object.realmGet$data();
                    if(realmGet$data != null) {
                        Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$data, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                    }
                }
            }
        }

    }

    /**
     * Copies a managed object into a plain DeviceTime, returning null when realmObject is null or
     * currentDepth exceeds maxDepth. The cache keeps each source's copy with a recorded depth a:
     * met again at the same or a deeper depth, the earlier copy is returned untouched; met
     * shallower, that copy is refilled and a lowered. Example: cached at depth 2 and met at depth
     * 1, the copy is rewritten and a becomes 1.
     */
    public static DeviceTime H(DeviceTime realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if(currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData)((Map) cache).get(realmObject);
            DeviceTime unmanagedObject;
            if(cachedObject == null) {
                unmanagedObject = new DeviceTime();
                ((Map) cache).put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                if(currentDepth >= cachedObject.a) {
                    return (DeviceTime)cachedObject.b;
                }

                unmanagedObject = (DeviceTime)cachedObject.b;
                cachedObject.a = currentDepth;
            }

            unmanagedObject.realmSet$year(realmObject.realmGet$year());
            unmanagedObject.realmSet$month(realmObject.realmGet$month());
            unmanagedObject.realmSet$date(realmObject.realmGet$date());
            unmanagedObject.realmSet$hour(realmObject.realmGet$hour());
            unmanagedObject.realmSet$minute(realmObject.realmGet$minute());
            unmanagedObject.realmSet$second(realmObject.realmGet$second());
            unmanagedObject.realmSet$data(realmObject.realmGet$data());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Combines the realm's r() string, the table name from p() and the row index, starting at 17
     * and multiplying by 31 before each part; a null name adds 0. Example: both names null and row
     * index 5 give 31 * (31 * (31 * 17)) + 5 = 506452.
     */
    public int hashCode() {
        String realmName = this.e.f().r();
        String tableName = this.e.g().getTable().p();
        long rowIndex = this.e.g().getIndex();
        int result = 17;
        result = 31 * result + (realmName != null?realmName.hashCode():0);
        result = 31 * result + (tableName != null?tableName.hashCode():0);
        // Folds the 64-bit index into an int by XORing its high half into the low half; for an
        // index of 5 the high half is 0 and the term is 5.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Two proxies are equal only when they share class, r() string, table name from p() and row
     * index, with a null string matching only another null. Field values are never compared, so
     * two rows holding the same time are unequal, which keeps equals consistent with hashCode.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            com_evvelor_lib_duoek_model_DeviceTimeRealmProxy aDeviceTime = (com_evvelor_lib_duoek_model_DeviceTimeRealmProxy)o;
            String path = this.e.f().r();
            String otherPath = aDeviceTime.e.f().r();
            if(path != null) {
                if(!path.equals(otherPath)) {
                    return false;
                }
            } else if(otherPath != null) {
                return false;
            }

            String tableName = this.e.g().getTable().p();
            String otherTableName = aDeviceTime.e.g().getTable().p();
            if(tableName != null) {
                if(!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if(otherTableName != null) {
                return false;
            }

            return this.e.g().getIndex() == aDeviceTime.e.g().getIndex();
        } else {
            return false;
        }
    }
}
