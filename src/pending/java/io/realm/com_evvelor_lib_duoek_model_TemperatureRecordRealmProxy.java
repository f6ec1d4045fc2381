/*
 * Binds the TemperatureRecord model to a stored table. The nested column-info class resolves the
 * eleven column indices once, and the proxy's getters and setters read and write the current row
 * at those indices. Static helpers move data the other way: they build managed rows from plain
 * objects (copy, copyOrUpdate, update, insert, insertOrUpdate) or from JSON (a JSONObject or a
 * streaming JsonReader), and they produce plain detached copies of managed ones. A proxy's column
 * info and state come from the context object returned by BaseRealm.o.get(), which
 * newProxyInstance and copyOrUpdate fill with g() right before construction. Identity for equals
 * and hashCode is realm name, table name and row index, not field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.TemperatureRecord;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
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
 * Managed subclass of TemperatureRecord. Every overridden realmGet$/realmSet$ accessor goes to the
 * row held by proxyState and never calls the superclass accessors, so a managed instance's values
 * live in the table, not in inherited fields.
 */
@SuppressWarnings("all")
public class com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy extends TemperatureRecord
    implements RealmObjectProxy {

    /**
     * Holds the column index of each stored field, looked up by name in the schema, so the
     * accessors address the row by number rather than by name; these public fields are read on
     * every get and set.
     */
    public static final class TemperatureRecordColumnInfo extends ColumnInfo {
        /**
         * The primary-key column; copyOrUpdate, createOrUpdateUsingJsonObject and the insert
         * methods all search this column by id value.
         */
        public long idIndex;
        public long userIdIndex;
        public long familyIDIndex;
        public long deviceTypeIndex;
        public long measureTimeStringIndex;
        public long measureTimeIndex;
        public long temperatureIndex;
        public long uploadStateIndex;
        public long fileIdIndex;
        public long remarkIndex;
        public long downloadTimeIndex;
        /**
         * Unlike the other indices this one is not resolved by field name; it comes from c() on
         * the schema and is handed to OsObjectBuilder as its key column.
         */
        public long primaryKeyIndex;

        public TemperatureRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 passed to super matches the eleven named columns resolved below; a new field
            // means raising it and adding a lookup here, a copy in b, and a column in
            // createExpectedObjectSchema.
            super(11);
            // Every index below is resolved against the schema of the table named
            // TemperatureRecord, with the Java field name and the stored column name passed as the
            // same string.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TemperatureRecord");
            this.idIndex = this.a("id", "id", objectSchemaInfo);
            this.userIdIndex = this.a("userId", "userId", objectSchemaInfo);
            this.familyIDIndex = this.a("familyID", "familyID", objectSchemaInfo);
            this.deviceTypeIndex = this.a("deviceType", "deviceType", objectSchemaInfo);
            this.measureTimeStringIndex = this.a("measureTimeString", "measureTimeString", objectSchemaInfo);
            this.measureTimeIndex = this.a("measureTime", "measureTime", objectSchemaInfo);
            this.temperatureIndex = this.a("temperature", "temperature", objectSchemaInfo);
            this.uploadStateIndex = this.a("uploadState", "uploadState", objectSchemaInfo);
            this.fileIdIndex = this.a("fileId", "fileId", objectSchemaInfo);
            this.remarkIndex = this.a("remark", "remark", objectSchemaInfo);
            this.downloadTimeIndex = this.a("downloadTime", "downloadTime", objectSchemaInfo);
            this.primaryKeyIndex = objectSchemaInfo.c();
        }

        /**
         * Copies every index from src into dst, so dst resolves the same columns afterwards. Both
         * arguments are cast, so column info of another model throws ClassCastException. A field
         * added to this class must be copied here too, or dst keeps its old index for that field.
         */
        @Override
        public final void b(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
            final TemperatureRecordColumnInfo src = (TemperatureRecordColumnInfo) rawSrcColumnInfo;
            final TemperatureRecordColumnInfo dst = (TemperatureRecordColumnInfo) rawDstColumnInfo;
            dst.idIndex = src.idIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.familyIDIndex = src.familyIDIndex;
            dst.deviceTypeIndex = src.deviceTypeIndex;
            dst.measureTimeStringIndex = src.measureTimeStringIndex;
            dst.measureTimeIndex = src.measureTimeIndex;
            dst.temperatureIndex = src.temperatureIndex;
            dst.uploadStateIndex = src.uploadStateIndex;
            dst.fileIdIndex = src.fileIdIndex;
            dst.remarkIndex = src.remarkIndex;
            dst.downloadTimeIndex = src.downloadTimeIndex;
            dst.primaryKeyIndex = src.primaryKeyIndex;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo, so all callers share one schema object.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Assigned only by realm$injectObjectContext from the context's c(); every accessor indexes
     * the row through it.
     */
    public TemperatureRecordColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; accessors, equals, hashCode and toString all
     * dereference it.
     */
    public ProxyState<TemperatureRecord> proxyState;

    public com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy() {
        // proxyState is assigned in this class only by realm$injectObjectContext, so that method
        // must have run before this line or it throws NullPointerException.
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState is set, so a second call keeps the first context's column
        // info and row instead of rebinding the proxy.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // columnInfo is assigned before the state is built because the accessors need both; the
        // cast throws ClassCastException if the context carries another model's column info.
        this.columnInfo = (TemperatureRecordColumnInfo) context.c();
        this.proxyState = new ProxyState<TemperatureRecord>(this);
        // The values from e(), f(), b() and d() of the context go into the new state in this
        // order; they come from the same context object that newProxyInstance loads with g()
        // before constructing a proxy.
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Calls c() on the state's f() before the read, as every getter here does, then reads the
     * 64-bit integer column and narrows it to int; a stored 4294967297 would come back as 1.
     */
    @Override
    public int realmGet$id() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // When i() is true the call returns without writing, so id can be assigned while an object
        // is still being set up; otherwise every call, whatever the value, ends in the
        // RealmException below.
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        // If c() throws, its exception replaces the RealmException below.
        proxyState.f().c();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null, since userId is declared not required in
     * createExpectedObjectSchema.
     */
    @Override
    public String realmGet$userId() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        // Two write paths: when i() is true the value goes through the row's table with a trailing
        // true, and is dropped silently when d() is false; otherwise c() is called and the row is
        // written directly. Null is routed to J or setNull because this string column is nullable.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.userIdIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.userIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.userIdIndex);
        } else {
            proxyState.g().setString(columnInfo.userIdIndex, value);
        }
    }

    /**
     * Nullable string column, read the same way as userId.
     */
    @Override
    public String realmGet$familyID() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.familyIDIndex);
    }

    @Override
    public void realmSet$familyID(String value) {
        // Same two-path pattern as realmSet$userId, applied to the familyID column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.familyIDIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.familyIDIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.familyIDIndex);
        } else {
            proxyState.g().setString(columnInfo.familyIDIndex, value);
        }
    }

    /**
     * Stored as a 64-bit integer and narrowed to int on read; the setter widens the int, so values
     * written through this class round-trip unchanged.
     */
    @Override
    public int realmGet$deviceType() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.deviceTypeIndex);
    }

    @Override
    public void realmSet$deviceType(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.deviceTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.deviceTypeIndex, value);
    }

    /**
     * Nullable string column read by index; null in the row comes back as null.
     */
    @Override
    public String realmGet$measureTimeString() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.measureTimeStringIndex);
    }

    @Override
    public void realmSet$measureTimeString(String value) {
        // Same two-path pattern as realmSet$userId, applied to measureTimeString.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.measureTimeStringIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.measureTimeStringIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.measureTimeStringIndex);
        } else {
            proxyState.g().setString(columnInfo.measureTimeStringIndex, value);
        }
    }

    /**
     * Read as a full long with no narrowing, unlike the int-typed id, deviceType and fileId.
     */
    @Override
    public long realmGet$measureTime() {
        proxyState.f().c();
        return proxyState.g().getLong(columnInfo.measureTimeIndex);
    }

    @Override
    public void realmSet$measureTime(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.measureTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.measureTimeIndex, value);
    }

    /**
     * Stored in a FLOAT column, so the value keeps only float precision.
     */
    @Override
    public float realmGet$temperature() {
        proxyState.f().c();
        return proxyState.g().getFloat(columnInfo.temperatureIndex);
    }

    @Override
    public void realmSet$temperature(float value) {
        // Float columns use G on the table path and setFloat on the direct path; there is no null
        // case because the column is required.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().G(columnInfo.temperatureIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setFloat(columnInfo.temperatureIndex, value);
    }

    /**
     * Nullable string column; a null cell is returned as null.
     */
    @Override
    public String realmGet$uploadState() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.uploadStateIndex);
    }

    @Override
    public void realmSet$uploadState(String value) {
        // Same two-path pattern as realmSet$userId, applied to uploadState.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.uploadStateIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.uploadStateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.uploadStateIndex);
        } else {
            proxyState.g().setString(columnInfo.uploadStateIndex, value);
        }
    }

    /**
     * Narrowed from the stored long like id and deviceType.
     */
    @Override
    public int realmGet$fileId() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.fileIdIndex);
    }

    @Override
    public void realmSet$fileId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.fileIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.fileIdIndex, value);
    }

    @Override
    public String realmGet$remark() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.remarkIndex);
    }

    /**
     * Same two-path pattern as realmSet$userId, applied to remark.
     */
    @Override
    public void realmSet$remark(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.remarkIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.remarkIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.remarkIndex);
        } else {
            proxyState.g().setString(columnInfo.remarkIndex, value);
        }
    }

    /**
     * Full long read like measureTime.
     */
    @Override
    public long realmGet$downloadTime() {
        proxyState.f().c();
        return proxyState.g().getLong(columnInfo.downloadTimeIndex);
    }

    @Override
    public void realmSet$downloadTime(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.downloadTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.downloadTimeIndex, value);
    }

    /**
     * Describes the table this proxy expects, with eleven columns in the same order as the
     * column-info indices. Only id is primary and indexed; the five string columns are not
     * required and so accept null, while every integer and float column is required, which is why
     * the JSON importers reject null for them.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchema() {
        // The 11 is the number of b() calls below and must change with them.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TemperatureRecord", 11, 0);
        // name, type, primary key, indexed, required
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("userId", RealmFieldType.STRING, false, false, false);
        builder.b("familyID", RealmFieldType.STRING, false, false, false);
        builder.b("deviceType", RealmFieldType.INTEGER, false, false, true);
        builder.b("measureTimeString", RealmFieldType.STRING, false, false, false);
        builder.b("measureTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("temperature", RealmFieldType.FLOAT, false, false, true);
        builder.b("uploadState", RealmFieldType.STRING, false, false, false);
        builder.b("fileId", RealmFieldType.INTEGER, false, false, true);
        builder.b("remark", RealmFieldType.STRING, false, false, false);
        builder.b("downloadTime", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    /**
     * Returns the shared instance created at class initialisation instead of building a new
     * schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column info against the given schema, resolving all indices again on each
     * call, unlike the schema description which is built once.
     */
    @SuppressWarnings("cast")
    public static TemperatureRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TemperatureRecordColumnInfo(schemaInfo);
    }

    /**
     * Produces a plain TemperatureRecord holding this object's values and uses cache so that one
     * source maps to one copy within a call tree. Returns null for a null source or once
     * currentDepth passes maxDepth: with maxDepth 0, depth 0 is copied and depth 1 yields null.
     */
    public static TemperatureRecord createDetachedCopy(TemperatureRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the source object; the entry's a field is compared with
        // currentDepth and b holds the copy, matching how the entry is built two lines down.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        TemperatureRecord unmanagedObject = null;
        if (cachedObject == null) {
            unmanagedObject = new TemperatureRecord();
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        } else {
            // An entry reached again at the same or a greater depth is returned untouched; at a
            // shallower depth the same copy is reused, its recorded depth lowered and its fields
            // filled again. Example: cached at depth 2 and reached at depth 1, a becomes 1 and the
            // fields are rewritten; reached at depth 3, the cached copy returns as it is.
            if (currentDepth >= cachedObject.a) {
                return (TemperatureRecord) cachedObject.b;
            } else {
                unmanagedObject = (TemperatureRecord) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Values are read through the source's getters and written through the copy's setters;
        // none of these fields refers to another model, so nothing recurses and the depth only
        // gates this one object.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$familyID(realmObject.realmGet$familyID());
        unmanagedObject.realmSet$deviceType(realmObject.realmGet$deviceType());
        unmanagedObject.realmSet$measureTimeString(realmObject.realmGet$measureTimeString());
        unmanagedObject.realmSet$measureTime(realmObject.realmGet$measureTime());
        unmanagedObject.realmSet$temperature(realmObject.realmGet$temperature());
        unmanagedObject.realmSet$uploadState(realmObject.realmGet$uploadState());
        unmanagedObject.realmSet$fileId(realmObject.realmGet$fileId());
        unmanagedObject.realmSet$remark(realmObject.realmGet$remark());
        unmanagedObject.realmSet$downloadTime(realmObject.realmGet$downloadTime());
        return unmanagedObject;
    }

    /**
     * Writes every field of newObject into the existing row behind realmObject: the builder
     * collects the eleven values against the primary-key column and flags, and I() is called once
     * all are set. realmObject is returned as passed, so copyOrUpdate's caller gets the proxy it
     * looked up.
     */
    public static TemperatureRecord update(Realm realm, TemperatureRecordColumnInfo columnInfo, TemperatureRecord realmObject, TemperatureRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.e0(TemperatureRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.primaryKeyIndex, flags);
        // int fields go through z, long fields through A, strings through G and the float through
        // u; id is included too, and in copyOrUpdate it is the same value that located the row.
        builder.z(columnInfo.idIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$id());
        builder.G(columnInfo.userIdIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$userId());
        builder.G(columnInfo.familyIDIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$familyID());
        builder.z(columnInfo.deviceTypeIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$deviceType());
        builder.G(columnInfo.measureTimeStringIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$measureTimeString());
        builder.A(columnInfo.measureTimeIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$measureTime());
        builder.u(columnInfo.temperatureIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$temperature());
        builder.G(columnInfo.uploadStateIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$uploadState());
        builder.z(columnInfo.fileIdIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$fileId());
        builder.G(columnInfo.remarkIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$remark());
        builder.A(columnInfo.downloadTimeIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$downloadTime());
        builder.I();
        return realmObject;
    }

    /**
     * Maps a JSONObject onto a managed record. With update set and a non-null id that matches a
     * row, that row's proxy is reused; otherwise a new object is created through realm.W with the
     * id, and a JSON object with no id key is rejected. Only keys present in the JSON are written,
     * so under update an absent key keeps its stored value.
     */
    public static TemperatureRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy obj = null;
        if (update) {
            Table table = realm.e0(TemperatureRecord.class);
            // Column info comes from realm.u().e for this class, so pkColumnIndex is the id column
            // in this realm's schema.
            final TemperatureRecordColumnInfo columnInfo = (TemperatureRecordColumnInfo) realm.u().e(TemperatureRecord.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, leaving rowIndex at NO_MATCH and sending control to
            // the create branch below.
            if (!json.isNull("id")) {
                rowIndex = table.e(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                // g() loads the context with the found row before the constructor runs, and a() is
                // called in finally so the context is released even if construction throws.
                try {
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(TemperatureRecord.class), false, Collections.<String> emptyList());
                    obj = new com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                // A present but null id is passed to W as null; a missing key throws instead, so
                // creation needs the id key even when its value is null.
                if (json.isNull("id")) {
                    obj = (com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy) realm.W(TemperatureRecord.class, null, true, excludeFields);
                } else {
                    obj = (com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy) realm.W(TemperatureRecord.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Every nullable string key follows this shape: present and null writes null, present with
        // a value writes getString, absent leaves the field alone.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("familyID")) {
            if (json.isNull("familyID")) {
                ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$familyID(null);
            } else {
                ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$familyID((String) json.getString("familyID"));
            }
        }
        if (json.has("deviceType")) {
            // Required numeric fields reject JSON null with IllegalArgumentException; fields
            // handled earlier in this sequence have already been written to obj when it throws.
            if (json.isNull("deviceType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$deviceType((int) json.getInt("deviceType"));
            }
        }
        if (json.has("measureTimeString")) {
            if (json.isNull("measureTimeString")) {
                ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$measureTimeString(null);
            } else {
                ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$measureTimeString((String) json.getString("measureTimeString"));
            }
        }
        if (json.has("measureTime")) {
            if (json.isNull("measureTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'measureTime' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$measureTime(
                    (long) json.getLong("measureTime"));
            }
        }
        // The JSON number is read as a double and narrowed to float, so 36.6 is stored as the
        // nearest float, about 36.599998.
        if (json.has("temperature")) {
            if (json.isNull("temperature")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'temperature' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$temperature((float) json.getDouble("temperature"));
            }
        }
        if (json.has("uploadState")) {
            if (json.isNull("uploadState")) {
                ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$uploadState(null);
            } else {
                ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$uploadState((String) json.getString("uploadState"));
            }
        }
        if (json.has("fileId")) {
            if (json.isNull("fileId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileId' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$fileId((int) json.getInt("fileId"));
            }
        }
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$remark(null);
            } else {
                ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$remark((String) json.getString("remark"));
            }
        }
        if (json.has("downloadTime")) {
            if (json.isNull("downloadTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'downloadTime' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$downloadTime(
                    (long) json.getLong("downloadTime"));
            }
        }
        // Returns the proxy that the setters above wrote through, not a detached copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain TemperatureRecord, then passes it to
     * realm.M and returns that call's result. Unlike the JSONObject path there is no update mode
     * and no row lookup here.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static TemperatureRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        TemperatureRecord obj = new TemperatureRecord();
        reader.beginObject();
        // Keys are handled in stream order, so a key that appears twice keeps its last value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed with skipValue before throwing or setting null, which
                // leaves the reader at the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
                // Set only after a non-null id was read, since the null branch throws first; the
                // flag therefore means a real id was seen.
                jsonHasPrimaryKey = true;
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$userId(null);
                } else {
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("familyID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$familyID(null);
                } else {
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$familyID((String) reader.nextString());
                }
            } else if (name.equals("deviceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$deviceType((int) reader.nextInt());
                }
            } else if (name.equals("measureTimeString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$measureTimeString(null);
                } else {
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$measureTimeString((String) reader.nextString());
                }
            } else if (name.equals("measureTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'measureTime' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$measureTime((long) reader.nextLong());
                }
            } else if (name.equals("temperature")) {
                // nextDouble is narrowed to float, as on the JSONObject path.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'temperature' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$temperature((float) reader.nextDouble());
                }
            } else if (name.equals("uploadState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$uploadState(null);
                } else {
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$uploadState((String) reader.nextString());
                }
            } else if (name.equals("fileId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileId' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$fileId((int) reader.nextInt());
                }
            } else if (name.equals("remark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$remark(null);
                } else {
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$remark((String) reader.nextString());
                }
            } else if (name.equals("downloadTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'downloadTime' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) obj).realmSet$downloadTime((long) reader.nextLong());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check runs only after the whole object is consumed, so a missing id is reported
        // after every other field has been parsed into obj.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.M(obj);
    }

    /**
     * Returns a managed record for object by reuse, by updating an existing row, or by a fresh
     * copy. A proxy already tied to a realm with an equal r() comes back unchanged, and one whose
     * realm's d differs from this realm's is refused. A cache hit returns the earlier result, so
     * one source maps to one managed object per call tree.
     */
    public static TemperatureRecord copyOrUpdate(Realm realm, TemperatureRecordColumnInfo columnInfo, TemperatureRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm realm$realm = ((RealmObjectProxy) object).realmGet$proxyState().f();
                // Checked before the r() comparison, so a proxy from a realm with a different d is
                // refused even when the names match.
                if (realm$realm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TemperatureRecord) cachedRealmObject;
        }
        com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy realmObject = null;
        if (update) {
            Table table = realm.e0(TemperatureRecord.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks the id up in the primary-key column; the row index or NO_MATCH decides the
            // branch.
            long rowIndex = table.e(pkColumnIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // No row has this id, so update is turned off and the final line takes the copy
                // path, creating a row instead.
                update = false;
            } else {
                try {
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy();
                    // The proxy is cached before update writes into it, so a later lookup of the
                    // same source in this call tree gets this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return update ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns a proxy bound to it: the builder
     * gathers all eleven fields, and H() yields the row passed to newProxyInstance.
     */
    public static TemperatureRecord copy(Realm realm, TemperatureRecordColumnInfo columnInfo, TemperatureRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TemperatureRecord) cachedRealmObject;
        }
        Table table = realm.e0(TemperatureRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.primaryKeyIndex, flags);
        builder.z(columnInfo.idIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$id());
        builder.G(columnInfo.userIdIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$userId());
        builder.G(columnInfo.familyIDIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$familyID());
        builder.z(columnInfo.deviceTypeIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$deviceType());
        builder.G(columnInfo.measureTimeStringIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$measureTimeString());
        builder.A(columnInfo.measureTimeIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$measureTime());
        builder.u(columnInfo.temperatureIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$temperature());
        builder.G(columnInfo.uploadStateIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$uploadState());
        builder.z(columnInfo.fileIdIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$fileId());
        builder.G(columnInfo.remarkIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$remark());
        builder.A(columnInfo.downloadTimeIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) newObject).realmGet$downloadTime());
        com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy realmObject = newProxyInstance(realm, builder.H());
        // Caching after creation lets a later copy of the same source in this call tree return
        // this proxy rather than insert a second row.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes object into the table through native setters without building a proxy and returns the
     * row index. A proxy already managed by a realm with the same r() returns its own row index
     * and nothing is written. A new row is created by id; if a row with that id exists, Table.M is
     * called with the id instead of writing into it.
     */
    public static long insert(Realm realm, TemperatureRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(TemperatureRecord.class);
        // The native pointer and column info are fetched once and reused for every field write
        // below.
        long tableNativePtr = table.getNativePtr();
        TemperatureRecordColumnInfo columnInfo = (TemperatureRecordColumnInfo) realm.u().e(TemperatureRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        Object primaryKeyValue = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$id());
        } else {
            Table.M(primaryKeyValue);
        }
        // The cache maps source to row index; the iterator form reads it to skip objects already
        // written.
        cache.put(object, rowIndex);
        String realmGet$userId = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$userId();
        // Null strings are skipped entirely here, whereas insertOrUpdate writes null explicitly;
        // the integer and float columns are written unconditionally.
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        String realmGet$familyID = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$familyID();
        if (realmGet$familyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIDIndex, rowIndex, realmGet$familyID, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$deviceType(), false);
        String realmGet$measureTimeString = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$measureTimeString();
        if (realmGet$measureTimeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureTimeStringIndex, rowIndex, realmGet$measureTimeString, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$measureTime(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.temperatureIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$temperature(), false);
        String realmGet$uploadState = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$uploadState();
        if (realmGet$uploadState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uploadStateIndex, rowIndex, realmGet$uploadState, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$fileId(), false);
        String realmGet$remark = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.downloadTimeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$downloadTime(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are resolved once for the whole
     * iterator, and each element goes through the same steps as the single-object insert. Elements
     * are cast to TemperatureRecord, so an iterator holding another model type throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(TemperatureRecord.class);
        long tableNativePtr = table.getNativePtr();
        TemperatureRecordColumnInfo columnInfo = (TemperatureRecordColumnInfo) realm.u().e(TemperatureRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        TemperatureRecord object = null;
        while (objects.hasNext()) {
            object = (TemperatureRecord) objects.next();
            // An object already in the cache, such as a repeat of an earlier element, is skipped
            // so its row is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                // An object already managed by this realm is recorded under its existing row index
                // and not rewritten.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$id());
            } else {
                // Same handling as the single-object insert when the id is already present.
                Table.M(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$userId = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
            }
            String realmGet$familyID = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$familyID();
            if (realmGet$familyID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyIDIndex, rowIndex, realmGet$familyID, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$deviceType(), false);
            String realmGet$measureTimeString = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$measureTimeString();
            if (realmGet$measureTimeString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.measureTimeStringIndex, rowIndex, realmGet$measureTimeString, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$measureTime(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.temperatureIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$temperature(), false);
            String realmGet$uploadState = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$uploadState();
            if (realmGet$uploadState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uploadStateIndex, rowIndex, realmGet$uploadState, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fileIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$fileId(), false);
            String realmGet$remark = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.downloadTimeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$downloadTime(), false);
        }
    }

    /**
     * Like insert, but a row already holding this id is reused and every column is overwritten.
     * Example: a stored remark "x" and an object whose remark is null leave the row with remark
     * null, because null strings are written with nativeSetNull.
     */
    public static long insertOrUpdate(Realm realm, TemperatureRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(TemperatureRecord.class);
        long tableNativePtr = table.getNativePtr();
        TemperatureRecordColumnInfo columnInfo = (TemperatureRecordColumnInfo) realm.u().e(TemperatureRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row; an existing one falls through and is overwritten in
        // place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$userId = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$userId();
        // The else branch makes this an overwrite: without it a null in the object would leave the
        // stored string in place.
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String realmGet$familyID = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$familyID();
        if (realmGet$familyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIDIndex, rowIndex, realmGet$familyID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyIDIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$deviceType(), false);
        String realmGet$measureTimeString = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$measureTimeString();
        if (realmGet$measureTimeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureTimeStringIndex, rowIndex, realmGet$measureTimeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.measureTimeStringIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$measureTime(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.temperatureIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$temperature(), false);
        String realmGet$uploadState = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$uploadState();
        if (realmGet$uploadState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uploadStateIndex, rowIndex, realmGet$uploadState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uploadStateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$fileId(), false);
        String realmGet$remark = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.downloadTimeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$downloadTime(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with setup hoisted out of the loop and the same cache-based
     * skipping as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(TemperatureRecord.class);
        long tableNativePtr = table.getNativePtr();
        TemperatureRecordColumnInfo columnInfo = (TemperatureRecordColumnInfo) realm.u().e(TemperatureRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            // The element is cast to TemperatureRecord although the variable is a RealmModel, so
            // another model type throws ClassCastException here.
            object = (TemperatureRecord) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$id());
            }
            // As in the single-object form, only a missing id creates a row; otherwise the found
            // row is overwritten.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$userId = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
            }
            String realmGet$familyID = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$familyID();
            if (realmGet$familyID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyIDIndex, rowIndex, realmGet$familyID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.familyIDIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$deviceType(), false);
            String realmGet$measureTimeString = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$measureTimeString();
            if (realmGet$measureTimeString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.measureTimeStringIndex, rowIndex, realmGet$measureTimeString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.measureTimeStringIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$measureTime(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.temperatureIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$temperature(), false);
            String realmGet$uploadState = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$uploadState();
            if (realmGet$uploadState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uploadStateIndex, rowIndex, realmGet$uploadState, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uploadStateIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fileIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$fileId(), false);
            String realmGet$remark = ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.downloadTimeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TemperatureRecordRealmProxyInterface) object).realmGet$downloadTime(), false);
        }
    }

    /**
     * Builds a proxy bound to row: g() puts realm, row and this class's column info into the
     * context object from BaseRealm.o.get(), the constructor runs, and a() is called afterwards.
     * realm$injectObjectContext reads its column info and state values from that same context
     * object, so these steps must stay in this order.
     */
    public static com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(TemperatureRecord.class), false, Collections.<String>emptyList());
        com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy obj = new io.realm.com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public int hashCode() {
        // Hashes the realm's r(), the table name and the row index, the same three values equals
        // compares, so equal proxies get equal hashes. Example with both names null and row 5:
        // 17*31 = 527, 527*31 = 16337, plus the folded index 5 gives 16342.
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its high and low halves; for an index below
        // 2^32 this is the index itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in a realm with the same r(); field values are not compared, so two handles on
     * one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof, so a plain TemperatureRecord never equals a proxy,
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy aTemperatureRecord = (com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy)o;

        String path = proxyState.f().r();
        String otherPath = aTemperatureRecord.proxyState.f().r();
        // Null-safe comparison: two null names count as equal, one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aTemperatureRecord.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getIndex() != aTemperatureRecord.proxyState.g().getIndex()) return false;

        return true;
    }

    @Override
    public String toString() {
        // RealmObject.isValid is checked first so no row is read from an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like TemperatureRecord = proxy[{id:3},{userId:null},...,{downloadTime:0}],
        // with fields in schema order and null strings spelled out as null.
        StringBuilder stringBuilder = new StringBuilder("TemperatureRecord = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{familyID:");
        stringBuilder.append(realmGet$familyID() != null ? realmGet$familyID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceType:");
        stringBuilder.append(realmGet$deviceType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measureTimeString:");
        stringBuilder.append(realmGet$measureTimeString() != null ? realmGet$measureTimeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measureTime:");
        stringBuilder.append(realmGet$measureTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temperature:");
        stringBuilder.append(realmGet$temperature());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uploadState:");
        stringBuilder.append(realmGet$uploadState() != null ? realmGet$uploadState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileId:");
        stringBuilder.append(realmGet$fileId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remark:");
        stringBuilder.append(realmGet$remark() != null ? realmGet$remark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloadTime:");
        stringBuilder.append(realmGet$downloadTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext, or null before that has run;
     * copyOrUpdate and the insert methods read it to tell whether an object is already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
