/*
 * Maps the WatchHrRecord model onto a 13-column Realm table and carries its data in every
 * direction between plain objects, JSON and stored rows. A static schema lists the columns, and
 * the nested column-info class resolves each column's index by name. Proxy instances answer the
 * model's realmGet$ and realmSet$ accessors by reading and writing the Row held in proxyState,
 * using those indices. Both proxyState and columnInfo come from a shared context object, read once
 * by realm$injectObjectContext; createFromRow sets that context up around the constructor call.
 * Static helpers parse JSON into records, write plain objects straight into the table, build rows
 * through OsObjectBuilder, and copy rows back into detached WatchHrRecord objects, with
 * caller-supplied cache maps tying each source object to its row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.WatchHrRecord;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses WatchHrRecord so a proxy can be handed out wherever a record is expected, while every
 * overridden accessor goes to the table row held in proxyState.
 */
public class com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy extends WatchHrRecord
        implements RealmObjectProxy {

    /**
     * Built once, when the class is initialized, by buildSchemaInfo; getExpectedObjectSchemaInfo
     * returns this same instance on every call.
     */
    public static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor, equals and hashCode dereference
     * it through the index fields below.
     */
    private WatchHrRecordColumnInfo columnInfo;
    /**
     * Also assigned only in realm$injectObjectContext; its f() and g() results are what every
     * accessor, equals and hashCode go through.
     */
    private ProxyState<WatchHrRecord> proxyState;

    /**
     * Holds one long column index per persisted field, so accessors and writers address columns by
     * number rather than by name on each call.
     */
    public static final class WatchHrRecordColumnInfo extends ColumnInfo {
        public long userIdIndex;
        public long memberIdIndex;
        public long testTimeIndex;
        public long timeIndex;
        public long dataTypeIndex;
        public long avgBpmIndex;
        public long minBpmIndex;
        public long maxBpmIndex;
        public long deviceNameIndex;
        public long deviceSnIndex;
        public long isUploadIndex;
        public long isDeleteIndex;
        public long hrTypeIndex;
        public long maxColumnIndex;

        public WatchHrRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 passed up matches the 13 lookups that follow and the 13 columns declared in
            // buildSchemaInfo; a field added to one place must be added to all three.
            super(13);
            // Looks up the schema by the literal class name "WatchHrRecord", the same string
            // getSimpleClassName returns and buildSchemaInfo registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WatchHrRecord");
            // Each lookup passes the same string twice and it must match the column name in
            // buildSchemaInfo exactly, including the capitalised "UserID", even though the Java
            // index field is named userIdIndex.
            this.userIdIndex = this.a("UserID", "UserID", objectSchemaInfo);
            this.memberIdIndex = this.a("memberId", "memberId", objectSchemaInfo);
            this.testTimeIndex = this.a("testTime", "testTime", objectSchemaInfo);

            this.timeIndex = this.a("time", "time", objectSchemaInfo);
            this.dataTypeIndex = this.a("dataType", "dataType", objectSchemaInfo);
            this.avgBpmIndex = this.a("avgBpm", "avgBpm", objectSchemaInfo);
            this.minBpmIndex = this.a("minBpm", "minBpm", objectSchemaInfo);
            this.maxBpmIndex = this.a("maxBpm", "maxBpm", objectSchemaInfo);

            this.deviceNameIndex = this.a("deviceName", "deviceName", objectSchemaInfo);
            this.deviceSnIndex = this.a("deviceSn", "deviceSn", objectSchemaInfo);
            this.isUploadIndex = this.a("isUpload", "isUpload", objectSchemaInfo);
            this.isDeleteIndex = this.a("isDelete", "isDelete", objectSchemaInfo);
            this.hrTypeIndex = this.a("hrType", "hrType", objectSchemaInfo);
            // Taken from the schema object rather than counted here; copy passes it to
            // OsObjectBuilder alongside the indices.
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies all fourteen index values field by field; both arguments are cast, so passing any
         * other ColumnInfo subclass raises ClassCastException.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            WatchHrRecordColumnInfo srcInfo = (WatchHrRecordColumnInfo) src;
            WatchHrRecordColumnInfo dstInfo = (WatchHrRecordColumnInfo) dst;
            dstInfo.userIdIndex = srcInfo.userIdIndex;
            dstInfo.memberIdIndex = srcInfo.memberIdIndex;
            dstInfo.testTimeIndex = srcInfo.testTimeIndex;
            dstInfo.timeIndex = srcInfo.timeIndex;
            dstInfo.dataTypeIndex = srcInfo.dataTypeIndex;
            dstInfo.avgBpmIndex = srcInfo.avgBpmIndex;
            dstInfo.minBpmIndex = srcInfo.minBpmIndex;
            dstInfo.maxBpmIndex = srcInfo.maxBpmIndex;
            dstInfo.deviceNameIndex = srcInfo.deviceNameIndex;
            dstInfo.deviceSnIndex = srcInfo.deviceSnIndex;
            dstInfo.isUploadIndex = srcInfo.isUploadIndex;
            dstInfo.isDeleteIndex = srcInfo.isDeleteIndex;
            dstInfo.hrTypeIndex = srcInfo.hrTypeIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * The body calls p() on proxyState, so proxyState must already be non-null when it runs, and
     * realm$injectObjectContext is the only code here that assigns it.
     */
    public com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy() {
        this.proxyState.p();
    }

    /**
     * Pulls the column info and four pieces of state from the object returned by
     * BaseRealm.o.get(), the same object createFromRow prepares with g before it calls the
     * constructor.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent: once proxyState is set, later calls keep the first context
        // even if the shared context object has changed since.
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast succeeds only when the context holds a WatchHrRecordColumnInfo; a context
        // prepared for another model class would make this throw ClassCastException.
        this.columnInfo = (WatchHrRecordColumnInfo) context.c();
        // The ProxyState is created around this proxy first and then receives the context values
        // one by one through r, s, o and q.
        this.proxyState = new ProxyState<>(this);
        this.proxyState.r(context.e());
        this.proxyState.s(context.f());
        this.proxyState.o(context.b());
        this.proxyState.q(context.d());
    }

    /**
     * Every getter follows this pattern: call c() on proxyState.f(), then read from the Row
     * returned by g() at the index stored in columnInfo, so nothing is cached in the proxy between
     * calls.
     */
    @Override
    public String realmGet$UserID() {
        this.proxyState.f().c();
        return this.proxyState.g().getString(this.columnInfo.userIdIndex);
    }

    /**
     * When i() is true, the value is written only if d() also returns true, through the row's
     * Table with the row index and a trailing true; if d() is false the call returns and the value
     * is dropped without any error.
     */
    @Override
    public void realmSet$UserID(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            // A null string goes through J, the null-writing call, and a non-null string through
            // K, both keyed by column index and row index.
            if (value == null) {
                row.getTable().J(this.columnInfo.userIdIndex, row.getIndex(), true);
            } else {
                row.getTable().K(this.columnInfo.userIdIndex, row.getIndex(), value, true);
            }
        } else {
            // When i() is false, c() on f() runs first, and the write goes through the Row itself,
            // with setNull standing in for a null value.
            this.proxyState.f().c();
            if (value == null) {
                this.proxyState.g().setNull(this.columnInfo.userIdIndex);
            } else {
                this.proxyState.g().setString(this.columnInfo.userIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$memberId() {
        this.proxyState.f().c();
        return this.proxyState.g().getString(this.columnInfo.memberIdIndex);
    }

    @Override
    public void realmSet$memberId(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (value == null) {
                row.getTable().J(this.columnInfo.memberIdIndex, row.getIndex(), true);
            } else {
                row.getTable().K(this.columnInfo.memberIdIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.f().c();
            if (value == null) {
                this.proxyState.g().setNull(this.columnInfo.memberIdIndex);
            } else {
                this.proxyState.g().setString(this.columnInfo.memberIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$testTime() {
        this.proxyState.f().c();
        return this.proxyState.g().getString(this.columnInfo.testTimeIndex);
    }

    /**
     * Same two paths as the other String setters, with the test inverted: the Row path comes first
     * and the Table path applies only when i() and d() are both true.
     */
    @Override
    public void realmSet$testTime(String value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().c();
            if (value == null) {
                this.proxyState.g().setNull(this.columnInfo.testTimeIndex);
            } else {
                this.proxyState.g().setString(this.columnInfo.testTimeIndex, value);
            }
        } else if (this.proxyState.d()) {

            Row row = this.proxyState.g();
            if (value == null) {
                row.getTable().J(this.columnInfo.testTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().K(this.columnInfo.testTimeIndex, row.getIndex(), value, true);
            }

        }
    }

    /**
     * Read at full long width, unlike the int getters below, so every value the column can hold
     * comes back unchanged.
     */
    @Override
    public long realmGet$time() {
        this.proxyState.f().c();
        return this.proxyState.g().getLong(this.columnInfo.timeIndex);
    }

    @Override
    public void realmSet$time(long value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().c();
            this.proxyState.g().setLong(this.columnInfo.timeIndex, value);
        } else if (this.proxyState.d()) {

            Row row = this.proxyState.g();
            row.getTable().I(this.columnInfo.timeIndex, row.getIndex(), value, true);

        }
    }

    /**
     * The stored long is narrowed to int, so only its low 32 bits survive: a stored 4294967301
     * comes back as 5.
     */
    @Override
    public int realmGet$dataType() {
        this.proxyState.f().c();
        return (int) this.proxyState.g().getLong(this.columnInfo.dataTypeIndex);
    }

    /**
     * The int is widened to long before storage, so every int round-trips exactly through this
     * setter and realmGet$dataType.
     */
    @Override
    public void realmSet$dataType(int value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().c();
            this.proxyState.g().setLong(this.columnInfo.dataTypeIndex, (long) value);
        } else if (this.proxyState.d()) {

            Row row = this.proxyState.g();
            row.getTable().I(this.columnInfo.dataTypeIndex, row.getIndex(), (long) value, true);

        }
    }

    /**
     * Narrowed from the stored long to int exactly as in realmGet$dataType.
     */
    @Override
    public int realmGet$avgBpm() {
        this.proxyState.f().c();
        return (int) this.proxyState.g().getLong(this.columnInfo.avgBpmIndex);
    }

    /**
     * Widens to long and writes through the same two paths as realmSet$dataType.
     */
    @Override
    public void realmSet$avgBpm(int value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().c();
            this.proxyState.g().setLong(this.columnInfo.avgBpmIndex, (long) value);
        } else if (this.proxyState.d()) {

            Row row = this.proxyState.g();
            row.getTable().I(this.columnInfo.avgBpmIndex, row.getIndex(), (long) value, true);

        }
    }

    /**
     * Narrowed from the stored long to int like the other int getters.
     */
    @Override
    public int realmGet$minBpm() {
        this.proxyState.f().c();
        return (int) this.proxyState.g().getLong(this.columnInfo.minBpmIndex);
    }

    @Override
    public void realmSet$minBpm(int value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().c();
            this.proxyState.g().setLong(this.columnInfo.minBpmIndex, (long) value);
        } else if (this.proxyState.d()) {

            Row row = this.proxyState.g();
            row.getTable().I(this.columnInfo.minBpmIndex, row.getIndex(), (long) value, true);

        }
    }

    /**
     * Narrowed from the stored long to int like the other int getters.
     */
    @Override
    public int realmGet$maxBpm() {
        this.proxyState.f().c();
        return (int) this.proxyState.g().getLong(this.columnInfo.maxBpmIndex);
    }

    @Override
    public void realmSet$maxBpm(int value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().c();
            this.proxyState.g().setLong(this.columnInfo.maxBpmIndex, (long) value);
        } else if (this.proxyState.d()) {

            Row row = this.proxyState.g();
            row.getTable().I(this.columnInfo.maxBpmIndex, row.getIndex(), (long) value, true);

        }
    }

    /**
     * Read with getString, so a column written through setNull or J comes back as null.
     */
    @Override
    public String realmGet$deviceName() {
        this.proxyState.f().c();
        return this.proxyState.g().getString(this.columnInfo.deviceNameIndex);
    }

    /**
     * Null and non-null values take the same split as the UserID setter: J or setNull for null, K
     * or setString otherwise.
     */
    @Override
    public void realmSet$deviceName(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (value == null) {
                row.getTable().J(this.columnInfo.deviceNameIndex, row.getIndex(), true);
            } else {
                row.getTable().K(this.columnInfo.deviceNameIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.f().c();
            if (value == null) {
                this.proxyState.g().setNull(this.columnInfo.deviceNameIndex);
            } else {
                this.proxyState.g().setString(this.columnInfo.deviceNameIndex, value);
            }
        }
    }

    /**
     * Read with getString at deviceSnIndex; a null column yields null.
     */
    @Override
    public String realmGet$deviceSn() {
        this.proxyState.f().c();
        return this.proxyState.g().getString(this.columnInfo.deviceSnIndex);
    }

    @Override
    public void realmSet$deviceSn(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
            if (value == null) {
                row.getTable().J(this.columnInfo.deviceSnIndex, row.getIndex(), true);
            } else {
                row.getTable().K(this.columnInfo.deviceSnIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.f().c();
            if (value == null) {
                this.proxyState.g().setNull(this.columnInfo.deviceSnIndex);
            } else {
                this.proxyState.g().setString(this.columnInfo.deviceSnIndex, value);
            }
        }
    }

    /**
     * Boolean columns use getBoolean here and, in the setter, setBoolean on the Row path or D on
     * the Table path.
     */
    @Override
    public boolean realmGet$isUpload() {
        this.proxyState.f().c();
        return this.proxyState.g().getBoolean(this.columnInfo.isUploadIndex);
    }

    /**
     * Booleans have no null case, so both paths write the value as given.
     */
    @Override
    public void realmSet$isUpload(boolean value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().c();
            this.proxyState.g().setBoolean(this.columnInfo.isUploadIndex, value);
        } else if (this.proxyState.d()) {

            Row row = this.proxyState.g();
            row.getTable().D(this.columnInfo.isUploadIndex, row.getIndex(), value, true);

        }
    }

    /**
     * Read with getBoolean at isDeleteIndex, following the same pattern as realmGet$isUpload.
     */
    @Override
    public boolean realmGet$isDelete() {
        this.proxyState.f().c();
        return this.proxyState.g().getBoolean(this.columnInfo.isDeleteIndex);
    }

    @Override
    public void realmSet$isDelete(boolean value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().c();
            this.proxyState.g().setBoolean(this.columnInfo.isDeleteIndex, value);
        } else if (this.proxyState.d()) {

            Row row = this.proxyState.g();
            row.getTable().D(this.columnInfo.isDeleteIndex, row.getIndex(), value, true);

        }
    }

    /**
     * Read as long and narrowed to int, like the other int getters.
     */
    @Override
    public int realmGet$hrType() {
        this.proxyState.f().c();
        return (int) this.proxyState.g().getLong(this.columnInfo.hrTypeIndex);
    }

    @Override
    public void realmSet$hrType(int value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().c();
            this.proxyState.g().setLong(this.columnInfo.hrTypeIndex, (long) value);
        } else if (this.proxyState.d()) {

            Row row = this.proxyState.g();
            row.getTable().I(this.columnInfo.hrTypeIndex, row.getIndex(), (long) value, true);

        }
    }

    /**
     * Returns the shared static schemaInfo built at class load, not a fresh copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Each call builds a new column-info object, resolving every index again from the schema
     * passed in.
     */
    public static WatchHrRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WatchHrRecordColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo buildSchemaInfo() {
        // The 13 is the column count and must stay equal to the number of builder.b calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WatchHrRecord", 13, 0);
        // For each STRING column the last argument is false, while every INTEGER and BOOLEAN
        // column passes true; the same split decides which fields accept JSON null in the parsers
        // below.
        builder.b("UserID", RealmFieldType.STRING, false, false, false);
        builder.b("memberId", RealmFieldType.STRING, false, false, false);
        builder.b("testTime", RealmFieldType.STRING, false, false, false);

        // The five numeric columns all use RealmFieldType.INTEGER, whether the Java field is long
        // like time or int like dataType.
        builder.b("time", RealmFieldType.INTEGER, false, false, true);
        builder.b("dataType", RealmFieldType.INTEGER, false, false, true);
        builder.b("avgBpm", RealmFieldType.INTEGER, false, false, true);
        builder.b("minBpm", RealmFieldType.INTEGER, false, false, true);
        builder.b("maxBpm", RealmFieldType.INTEGER, false, false, true);

        builder.b("deviceName", RealmFieldType.STRING, false, false, false);
        builder.b("deviceSn", RealmFieldType.STRING, false, false, false);
        builder.b("isUpload", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isDelete", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("hrType", RealmFieldType.INTEGER, false, false, true);

        return builder.d();
    }

    /**
     * Returns the same literal that buildSchemaInfo and the column-info lookup use.
     */
    public static String getSimpleClassName() {
        return "WatchHrRecord";
    }

    /**
     * Keys absent from the JSON leave the matching field untouched, an explicit null clears a
     * String field, and any other value is read through org.json getters, which raise
     * JSONException when the value cannot be converted to the needed type.
     */
    public static WatchHrRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The record comes from realm.X with the model class, true and an empty list; every field
        // below is then set on that object through its realmSet$ accessors.
        WatchHrRecord obj = (WatchHrRecord) realm.X(WatchHrRecord.class, true, Collections.emptyList());
        // Keys are checked in this fixed order, not in the JSON's own order, so for
        // {"UserID":"u","time":null} UserID is already set to "u" when the time null throws.
        if (json.has("UserID")) {
            if (json.isNull("UserID")) {
                obj.realmSet$UserID((String) null);
            } else {
                obj.realmSet$UserID(json.getString("UserID"));
            }
        }

        if (json.has("memberId")) {
            if (json.isNull("memberId")) {
                obj.realmSet$memberId((String) null);
            } else {
                obj.realmSet$memberId(json.getString("memberId"));
            }
        }

        if (json.has("testTime")) {
            if (json.isNull("testTime")) {
                obj.realmSet$testTime((String) null);
            } else {
                obj.realmSet$testTime(json.getString("testTime"));
            }
        }

        // A null for any numeric or boolean key throws IllegalArgumentException, and the fields
        // handled before it stay set on obj.
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                obj.realmSet$time(json.getLong("time"));
            }
        }

        // getInt converts the JSON value to int; a key whose value cannot be converted raises
        // JSONException instead of the IllegalArgumentException used for nulls.
        if (json.has("dataType")) {
            if (json.isNull("dataType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataType' to null.");
            } else {
                obj.realmSet$dataType(json.getInt("dataType"));
            }
        }

        if (json.has("avgBpm")) {
            if (json.isNull("avgBpm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avgBpm' to null.");
            } else {
                obj.realmSet$avgBpm(json.getInt("avgBpm"));
            }
        }

        if (json.has("minBpm")) {
            if (json.isNull("minBpm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minBpm' to null.");
            } else {
                obj.realmSet$minBpm(json.getInt("minBpm"));
            }
        }

        if (json.has("maxBpm")) {
            if (json.isNull("maxBpm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxBpm' to null.");
            } else {
                obj.realmSet$maxBpm(json.getInt("maxBpm"));
            }
        }

        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                obj.realmSet$deviceName((String) null);
            } else {
                obj.realmSet$deviceName(json.getString("deviceName"));
            }
        }

        if (json.has("deviceSn")) {
            if (json.isNull("deviceSn")) {
                obj.realmSet$deviceSn((String) null);
            } else {
                obj.realmSet$deviceSn(json.getString("deviceSn"));
            }
        }

        // getBoolean accepts only a value org.json can convert to boolean; anything else raises
        // JSONException.
        if (json.has("isUpload")) {
            if (json.isNull("isUpload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUpload' to null.");
            } else {
                obj.realmSet$isUpload(json.getBoolean("isUpload"));
            }
        }

        if (json.has("isDelete")) {
            if (json.isNull("isDelete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
            } else {
                obj.realmSet$isDelete(json.getBoolean("isDelete"));
            }
        }

        if (json.has("hrType")) {
            if (json.isNull("hrType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hrType' to null.");
            } else {
                obj.realmSet$hrType(json.getInt("hrType"));
            }
        }
        // For {"avgBpm":72,"deviceSn":null} only avgBpm becomes 72 and deviceSn becomes null; the
        // other eleven fields keep whatever obj already held.
        return obj;
    }

    /**
     * Fields are applied in the order they appear in the stream, so a key that repeats overwrites
     * the value set by its earlier occurrence.
     */
    @TargetApi(11)
    public static WatchHrRecord createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Built as a plain WatchHrRecord, so every realmSet$ call below only fills a Java object;
        // only the finished object is handed to realm.M.
        WatchHrRecord obj = new WatchHrRecord();

        reader.beginObject();
        // The outer loop never repeats: after the inner loop drains the object's keys, the method
        // closes the object and returns.
        while (true) {
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("UserID")) {
                    // The null token is consumed with skipValue before null is set, so the reader
                    // stays positioned at the next key.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$UserID((String) null);
                    } else {
                        obj.realmSet$UserID(reader.nextString());
                    }
                } else if (name.equals("memberId")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$memberId((String) null);
                    } else {
                        obj.realmSet$memberId(reader.nextString());
                    }
                } else if (name.equals("testTime")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$testTime((String) null);
                    } else {
                        obj.realmSet$testTime(reader.nextString());
                    }
                } else if (name.equals("time")) {
                    // The null is consumed before the throw, and the half-filled obj is abandoned
                    // without ever reaching realm.M.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                    } else {
                        obj.realmSet$time(reader.nextLong());
                    }
                } else if (name.equals("dataType")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'dataType' to null.");
                    } else {
                        // JsonReader.nextInt throws NumberFormatException when the value cannot be
                        // read exactly as an int, such as 72.5.
                        obj.realmSet$dataType(reader.nextInt());
                    }
                } else if (name.equals("avgBpm")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'avgBpm' to null.");
                    } else {
                        obj.realmSet$avgBpm(reader.nextInt());
                    }
                } else if (name.equals("minBpm")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'minBpm' to null.");
                    } else {
                        obj.realmSet$minBpm(reader.nextInt());
                    }
                } else if (name.equals("maxBpm")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'maxBpm' to null.");
                    } else {
                        obj.realmSet$maxBpm(reader.nextInt());
                    }
                } else if (name.equals("deviceName")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$deviceName((String) null);
                    } else {
                        obj.realmSet$deviceName(reader.nextString());
                    }
                } else if (name.equals("deviceSn")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$deviceSn((String) null);
                    } else {
                        obj.realmSet$deviceSn(reader.nextString());
                    }
                } else if (name.equals("isUpload")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'isUpload' to null.");
                    } else {
                        obj.realmSet$isUpload(reader.nextBoolean());
                    }
                } else if (name.equals("isDelete")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
                    } else {
                        obj.realmSet$isDelete(reader.nextBoolean());
                    }
                } else if (name.equals("hrType")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'hrType' to null.");
                    } else {
                        obj.realmSet$hrType(reader.nextInt());
                    }
                } else {
                    // Unknown keys are skipped together with their whole value, nested objects and
                    // arrays included, so extra JSON members do not stop parsing.
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Whatever realm.M returns is cast back to WatchHrRecord and returned to the caller.
            return (WatchHrRecord) realm.M(obj);
        }
    }


    /**
     * Writes one plain object into a new row and returns that row's index, recording the pair in
     * cache; the cache is written here but never checked before inserting.
     */
    public static long insert(Realm realm, WatchHrRecord object, Map<RealmModel, Long> cache) {
        // When the object is a proxy whose state has a non-null f() with the same r() string as
        // this realm, its current row index is returned and nothing is written or cached.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        } else {
            // The table pointer and column info are fetched once and reused for every native
            // setter call below.
            Table table = realm.e0(WatchHrRecord.class);
            long tableNativePtr = table.getNativePtr();
            WatchHrRecordColumnInfo columnInfo = (WatchHrRecordColumnInfo) realm.u().e(WatchHrRecord.class);
            long rowIndex = OsObject.createRow(table);
            // The cache entry is stored before any column is filled, so it holds the index even if
            // a later setter fails.
            cache.put(object, rowIndex);

            // Null strings are skipped, so that column keeps whatever value the freshly created
            // row starts with.
            String realmGet$UserID = object.realmGet$UserID();
            if (realmGet$UserID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
            }

            String realmGet$memberId = object.realmGet$memberId();
            if (realmGet$memberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
            }

            String realmGet$testTime = object.realmGet$testTime();
            if (realmGet$testTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.testTimeIndex, rowIndex, realmGet$testTime, false);
            }

            // Primitive fields are always written; the int fields are widened to long for
            // nativeSetLong.
            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, object.realmGet$time(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, object.realmGet$dataType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.avgBpmIndex, rowIndex, object.realmGet$avgBpm(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.minBpmIndex, rowIndex, object.realmGet$minBpm(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.maxBpmIndex, rowIndex, object.realmGet$maxBpm(), false);

            String realmGet$deviceName = object.realmGet$deviceName();
            if (realmGet$deviceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
            }
            String realmGet$deviceSn = object.realmGet$deviceSn();
            if (realmGet$deviceSn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
            }

            // Both booleans and hrType are written unconditionally since they cannot be null.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadIndex, rowIndex, object.realmGet$isUpload(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteIndex, rowIndex, object.realmGet$isDelete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.hrTypeIndex, rowIndex, object.realmGet$hrType(), false);
            // The returned index is the one just created by OsObject.createRow, the same value
            // stored in cache.
            return rowIndex;
        }
    }

    /**
     * Has no lookup for an existing row, so, like insert, it always appends a new row; it differs
     * only by writing an explicit null for each null String field.
     */
    public static long insertOrUpdate(Realm realm, WatchHrRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        } else {
            Table table = realm.e0(WatchHrRecord.class);
            long tableNativePtr = table.getNativePtr();
            WatchHrRecordColumnInfo columnInfo = (WatchHrRecordColumnInfo) realm.u().e(WatchHrRecord.class);
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$UserID = object.realmGet$UserID();
            if (realmGet$UserID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
            } else {
                // Unlike insert, a null string is stored by nativeSetNull rather than skipped, so
                // every column of the row is set explicitly.
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
            }
            String realmGet$memberId = object.realmGet$memberId();
            if (realmGet$memberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.memberIdIndex, rowIndex, false);
            }

            String realmGet$testTime = object.realmGet$testTime();
            if (realmGet$testTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.testTimeIndex, rowIndex, realmGet$testTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.testTimeIndex, rowIndex, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, object.realmGet$time(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, object.realmGet$dataType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.avgBpmIndex, rowIndex, object.realmGet$avgBpm(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.minBpmIndex, rowIndex, object.realmGet$minBpm(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.maxBpmIndex, rowIndex, object.realmGet$maxBpm(), false);

            String realmGet$deviceName = object.realmGet$deviceName();
            if (realmGet$deviceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, false);
            }
            String realmGet$deviceSn = object.realmGet$deviceSn();
            if (realmGet$deviceSn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadIndex, rowIndex, object.realmGet$isUpload(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteIndex, rowIndex, object.realmGet$isDelete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.hrTypeIndex, rowIndex, object.realmGet$hrType(), false);
            return rowIndex;
        }
    }

    /**
     * Bulk form of insert: the table, pointer and column info are looked up once for the whole
     * iterator instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(WatchHrRecord.class);
        long tableNativePtr = table.getNativePtr();
        WatchHrRecordColumnInfo columnInfo = (WatchHrRecordColumnInfo) realm.u().e(WatchHrRecord.class);

        while (objects.hasNext()) {
            // Each element is cast to WatchHrRecord, so an iterator holding other model types
            // fails with ClassCastException.
            WatchHrRecord object = (WatchHrRecord) objects.next();
            // Objects already in cache are skipped, so for an iterator [a, b, a] only two rows are
            // created and the second a is ignored.
            if (!cache.containsKey(object)) {
                // A proxy already in this realm, matched by the r() string, is recorded with its
                // existing row index and gets no new row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                } else {
                    // The cache entry is made before the fields are written, as in the
                    // single-object insert.
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);

                    // Null strings are skipped here exactly as in the single-object insert.
                    String realmGet$UserID = ((WatchHrRecord) object).realmGet$UserID();
                    if (realmGet$UserID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
                    }

                    String realmGet$memberId = ((WatchHrRecord) object).realmGet$memberId();
                    if (realmGet$memberId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
                    }

                    String realmGet$testTime = ((WatchHrRecord) object).realmGet$testTime();
                    if (realmGet$testTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.testTimeIndex, rowIndex, realmGet$testTime, false);
                    }

                    Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((WatchHrRecord) object).realmGet$time(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, ((WatchHrRecord) object).realmGet$dataType(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.avgBpmIndex, rowIndex, ((WatchHrRecord) object).realmGet$avgBpm(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.minBpmIndex, rowIndex, ((WatchHrRecord) object).realmGet$minBpm(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.maxBpmIndex, rowIndex, ((WatchHrRecord) object).realmGet$maxBpm(), false);

                    String realmGet$deviceName = object.realmGet$deviceName();
                    if (realmGet$deviceName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
                    }
                    String realmGet$deviceSn = object.realmGet$deviceSn();
                    if (realmGet$deviceSn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadIndex, rowIndex, object.realmGet$isUpload(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteIndex, rowIndex, object.realmGet$isDelete(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.hrTypeIndex, rowIndex, object.realmGet$hrType(), false);
                }
            }
        }

    }

    /**
     * Bulk form of insertOrUpdate: it also appends a new row for each object not yet in cache and
     * writes nativeSetNull for null strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(WatchHrRecord.class);
        long tableNativePtr = table.getNativePtr();
        WatchHrRecordColumnInfo columnInfo = (WatchHrRecordColumnInfo) realm.u().e(WatchHrRecord.class);
        while (objects.hasNext()) {
            WatchHrRecord object = (WatchHrRecord) objects.next();
            // The same cache check as bulk insert, so a repeated object yields one row.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);

                    // A null string produces an explicit nativeSetNull, matching the single-object
                    // insertOrUpdate.
                    String realmGet$UserID = ((WatchHrRecord) object).realmGet$UserID();
                    if (realmGet$UserID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                    }

                    String realmGet$memberId = ((WatchHrRecord) object).realmGet$memberId();
                    if (realmGet$memberId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.memberIdIndex, rowIndex, false);
                    }

                    String realmGet$testTime = ((WatchHrRecord) object).realmGet$testTime();
                    if (realmGet$testTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.testTimeIndex, rowIndex, realmGet$testTime, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.testTimeIndex, rowIndex, false);
                    }

                    Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((WatchHrRecord) object).realmGet$time(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, ((WatchHrRecord) object).realmGet$dataType(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.avgBpmIndex, rowIndex, ((WatchHrRecord) object).realmGet$avgBpm(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.minBpmIndex, rowIndex, ((WatchHrRecord) object).realmGet$minBpm(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.maxBpmIndex, rowIndex, ((WatchHrRecord) object).realmGet$maxBpm(), false);

                    String realmGet$deviceName = object.realmGet$deviceName();
                    if (realmGet$deviceName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, false);
                    }
                    String realmGet$deviceSn = object.realmGet$deviceSn();
                    if (realmGet$deviceSn != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadIndex, rowIndex, object.realmGet$isUpload(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteIndex, rowIndex, object.realmGet$isDelete(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.hrTypeIndex, rowIndex, object.realmGet$hrType(), false);
                }
            }
        }

    }

    /**
     * Wraps an existing row in a new proxy: g loads the realm, row and column info into the shared
     * context object, the constructor runs, and a is called on that same context afterwards.
     */
    public static com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy createFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        // Must come before the constructor, because realm$injectObjectContext reads columnInfo and
        // the ProxyState values back from the object BaseRealm.o.get() returns.
        context.g(realm, row, realm.u().e(WatchHrRecord.class), false, Collections.emptyList());
        com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy obj = new com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy();
        // Called only after the proxy is built, so the values set by g are still in place while
        // construction reads them.
        context.a();
        return obj;
    }

    /**
     * Returns the cached proxy when realmObject was already copied in this operation; otherwise it
     * builds one new row from all 13 fields and caches the resulting proxy.
     */
    public static WatchHrRecord copy(Realm realm, WatchHrRecordColumnInfo columnInfo, WatchHrRecord realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (WatchHrRecord) cachedRealmObject;
        } else {
            Table table = realm.e0(WatchHrRecord.class);
            // The builder gets the table, maxColumnIndex and the import flags; each value below is
            // then added under its column index.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.G(columnInfo.userIdIndex, realmObject.realmGet$UserID());
            builder.G(columnInfo.memberIdIndex, realmObject.realmGet$memberId());
            builder.G(columnInfo.testTimeIndex, realmObject.realmGet$testTime());

            // time goes to the builder through A as a long, while dataType, the three bpm fields
            // and hrType go through z; the strings use G and the booleans k.
            builder.A(columnInfo.timeIndex, realmObject.realmGet$time());
            builder.z(columnInfo.dataTypeIndex, realmObject.realmGet$dataType());
            builder.z(columnInfo.avgBpmIndex, realmObject.realmGet$avgBpm());
            builder.z(columnInfo.minBpmIndex, realmObject.realmGet$minBpm());
            builder.z(columnInfo.maxBpmIndex, realmObject.realmGet$maxBpm());

            builder.G(columnInfo.deviceNameIndex, realmObject.realmGet$deviceName());
            builder.G(columnInfo.deviceSnIndex, realmObject.realmGet$deviceSn());

            builder.k(columnInfo.isUploadIndex, realmObject.realmGet$isUpload());
            builder.k(columnInfo.isDeleteIndex, realmObject.realmGet$isDelete());
            builder.z(columnInfo.hrTypeIndex, realmObject.realmGet$hrType());

            // The row produced by builder.H() is wrapped by createFromRow, so the returned object
            // is a proxy rather than the plain input.
            com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy proxy = createFromRow(realm, builder.H());
            // Keyed by the source object, so a later copy of the same object within this operation
            // returns this proxy instead of making another row.
            cache.put(realmObject, proxy);
            return proxy;
        }
    }

    /**
     * Proxies are returned as they are when their state's r() string matches this realm;
     * everything else is copied, or found in cache, through copy.
     */
    public static WatchHrRecord copyOrUpdate(Realm realm, WatchHrRecordColumnInfo columnInfo, WatchHrRecord realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (realmObject instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // When the d fields of the two realms differ, the method throws
                // IllegalArgumentException before any comparison by r() happens.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // A proxy already in this realm is returned unchanged, so no second row is made
                // for it.
                if (otherRealm.r().equals(realm.r())) {
                    return realmObject;
                }
            }
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(realmObject);
        // A cache hit returns the earlier proxy; otherwise copy runs, and it looks in cache once
        // more before building a row.
        return cachedRealmObject != null ? (WatchHrRecord) cachedRealmObject : copy(realm, columnInfo, realmObject, update, cache, flags);
    }

    /**
     * Copies a record into a plain WatchHrRecord, using cache so one source maps to one detached
     * copy and depth limits how far the copying goes.
     */
    public static WatchHrRecord createDetachedCopy(WatchHrRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null when realmObject is null or currentDepth exceeds maxDepth: with maxDepth 0,
        // a call at depth 0 copies and a call at depth 1 returns null.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            WatchHrRecord unmanagedObject;
            // A first visit creates the detached object and stores it together with currentDepth
            // before its fields are filled.
            if (cachedObject == null) {
                unmanagedObject = new WatchHrRecord();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // Reuses the earlier copy without refilling when this visit is no shallower:
                // stored 1, now 2, returns at once.
                if (currentDepth >= cachedObject.a) {
                    return (WatchHrRecord) cachedObject.b;
                }

                unmanagedObject = (WatchHrRecord) cachedObject.b;
                // When this visit is shallower (stored 2, now 1), the same object is refilled
                // below and the a field takes the smaller depth.
                cachedObject.a = currentDepth;
            }

            // Fields are copied one by one through the accessors, so a proxy source is read from
            // its row and the target only holds Java values.
            unmanagedObject.realmSet$UserID(realmObject.realmGet$UserID());
            unmanagedObject.realmSet$memberId(realmObject.realmGet$memberId());
            unmanagedObject.realmSet$testTime(realmObject.realmGet$testTime());

            unmanagedObject.realmSet$time(realmObject.realmGet$time());
            unmanagedObject.realmSet$dataType(realmObject.realmGet$dataType());
            unmanagedObject.realmSet$avgBpm(realmObject.realmGet$avgBpm());
            unmanagedObject.realmSet$minBpm(realmObject.realmGet$minBpm());
            unmanagedObject.realmSet$maxBpm(realmObject.realmGet$maxBpm());

            unmanagedObject.realmSet$deviceName(realmObject.realmGet$deviceName());
            unmanagedObject.realmSet$deviceSn(realmObject.realmGet$deviceSn());

            unmanagedObject.realmSet$isUpload(realmObject.realmGet$isUpload());
            unmanagedObject.realmSet$isDelete(realmObject.realmGet$isDelete());
            unmanagedObject.realmSet$hrType(realmObject.realmGet$hrType());

            return unmanagedObject;
        }
        // Reached only when the depth limit is exceeded or realmObject is null.
        return null;
    }

    /**
     * Returns the field set by realm$injectObjectContext, or null if that method has not run yet.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when the strings from f().r(), the names from their tables' p(), and
     * their row indices all match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain WatchHrRecord is never equal to a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy aWatchHrRecord = (com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy) o;

        String realmName = this.proxyState.f().r();
        String otherRealmName = aWatchHrRecord.proxyState.f().r();
        // Null on both sides counts as a match; null on only one side makes the objects unequal.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) {
            return false;
        }

        // Table names are compared with the same null rules as realmName.
        String tableName = this.proxyState.g().getTable().p();
        String otherTableName = aWatchHrRecord.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Field values are never compared, so two rows holding identical data are still unequal if
        // their indices differ.
        return this.proxyState.g().getIndex() == aWatchHrRecord.proxyState.g().getIndex();

    }

    /**
     * Combines the same three values equals compares, so equal proxies always get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.f().r();
        String tableName = this.proxyState.g().getTable().p();
        long rowIndex = this.proxyState.g().getIndex();

        // With both names null and rowIndex 5, the result runs 17, then 527, then 16337, then
        // 506447 + 5 = 506452.
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // The shift binds tighter than the XOR, so the high 32 bits are folded into the low ones
        // before the cast: 4294967298 becomes 3.
        result = 31 * result + (int) (rowIndex ^ rowIndex >>> 32);
        return result;
    }

}
