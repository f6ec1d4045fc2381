/*
 * Maps the WatchFatigueRecord model onto a Realm table row: each getter and setter reads or writes
 * one column through a ProxyState that holds the Realm and the row, using column indices kept in
 * WatchFatigueRecordColumnInfo. The static methods build the expected schema of ten persisted
 * properties and create managed objects from a JSONObject or a streamed JsonReader. They also copy
 * unmanaged objects into a Realm through copyOrUpdate and copy, write rows directly with native
 * table calls in insert and insertOrUpdate, and turn managed objects back into unmanaged ones in
 * createDetachedCopy. newProxyInstance has to place the Realm, row and column info in the
 * thread-local object context before it constructs a proxy, because realm$injectObjectContext
 * reads them from there. equals and hashCode compare the Realm path, table name and row index, not
 * field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.WatchFatigueRecord;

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
 * Managed subclass of WatchFatigueRecord whose realmGet$ and realmSet$ overrides go to the bound
 * row instead of Java fields, so a managed instance keeps no field values of its own.
 */
public class com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy extends WatchFatigueRecord
    implements RealmObjectProxy {

    /**
     * Built once when the class loads; the same instance is returned by
     * getExpectedObjectSchemaInfo, so every caller sees one schema description.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; every accessor reads its column index from here, so
     * it must be set before any getter or setter runs.
     */
    private WatchFatigueRecordColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; holds the Realm, the row, the accept-default flag
     * and the excluded fields used by the accessors.
     */
    private ProxyState<WatchFatigueRecord> proxyState;

    /**
     * Resolves each persisted property to its column index in the live schema, so the accessors
     * never look columns up by name.
     */
    public static final class WatchFatigueRecordColumnInfo extends ColumnInfo {
        public long userIdColumnIndex;
        public long memberIdColumnIndex;
        public long testTimeColumnIndex;
        public long timeColumnIndex;
        public long dataTypeColumnIndex;
        public long fatigueColumnIndex;
        public long deviceNameColumnIndex;
        public long deviceSnColumnIndex;
        public long isUploadColumnIndex;
        public long isDeleteColumnIndex;
        /**
         * Highest column index reported by the object schema; copy passes it to OsObjectBuilder to
         * size the builder for this table's columns.
         */
        public long maxColumnIndexValue;

        /**
         * super(10) reserves room for the ten columns registered below, and the object schema is
         * found under the same "WatchFatigueRecord" name that createExpectedObjectSchemaInfo
         * declares.
         */
        public WatchFatigueRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WatchFatigueRecord");
            // The Java name and the stored name are both "UserID", with an upper-case U that
            // differs from the other properties; a lookup under any other spelling would not find
            // this column.
            this.userIdColumnIndex = addColumnDetails("UserID", "UserID", objectSchemaInfo);
            this.memberIdColumnIndex = addColumnDetails("memberId", "memberId", objectSchemaInfo);
            this.testTimeColumnIndex = addColumnDetails("testTime", "testTime", objectSchemaInfo);
            this.timeColumnIndex = addColumnDetails("time", "time", objectSchemaInfo);
            this.dataTypeColumnIndex = addColumnDetails("dataType", "dataType", objectSchemaInfo);
            this.fatigueColumnIndex = addColumnDetails("fatigue", "fatigue", objectSchemaInfo);
            this.deviceNameColumnIndex = addColumnDetails("deviceName", "deviceName", objectSchemaInfo);
            this.deviceSnColumnIndex = addColumnDetails("deviceSn", "deviceSn", objectSchemaInfo);
            this.isUploadColumnIndex = addColumnDetails("isUpload", "isUpload", objectSchemaInfo);
            this.isDeleteColumnIndex = addColumnDetails("isDelete", "isDelete", objectSchemaInfo);
            // Taken after all columns are registered, so it covers every index assigned above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index in dst with the one in src, including maxColumnIndexValue, so dst
         * resolves exactly the same columns; both arguments must be WatchFatigueRecordColumnInfo
         * or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WatchFatigueRecordColumnInfo src = (WatchFatigueRecordColumnInfo) rawSrc;
            final WatchFatigueRecordColumnInfo dst = (WatchFatigueRecordColumnInfo) rawDst;
            dst.userIdColumnIndex = src.userIdColumnIndex;
            dst.memberIdColumnIndex = src.memberIdColumnIndex;
            dst.testTimeColumnIndex = src.testTimeColumnIndex;
            dst.timeColumnIndex = src.timeColumnIndex;
            dst.dataTypeColumnIndex = src.dataTypeColumnIndex;
            dst.fatigueColumnIndex = src.fatigueColumnIndex;
            dst.deviceNameColumnIndex = src.deviceNameColumnIndex;
            dst.deviceSnColumnIndex = src.deviceSnColumnIndex;
            dst.isUploadColumnIndex = src.isUploadColumnIndex;
            dst.isDeleteColumnIndex = src.isDeleteColumnIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Creates a proxy; newProxyInstance is the path shown here, and it fills the thread-local
     * context that realm$injectObjectContext reads.
     */
    public com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy() {
        // After this call isUnderConstruction is false, so every later setter call takes the
        // branch that checks the Realm and writes straight to the row.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info, default-value flag and excluded fields that
     * newProxyInstance placed in the current thread's object context.
     */
    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means the object is already bound, so repeated calls keep the
        // first binding and do not pick up whatever context is current later.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so it must be filled on the same thread that constructs the
        // proxy, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WatchFatigueRecordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<WatchFatigueRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the owning Realm and only then reads the column, so
     * an unusable Realm fails before the row is touched.
     */
    @Override
    public String realmGet$UserID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdColumnIndex);
    }

    /**
     * A setter has two paths: during construction it writes only when default values are accepted,
     * through the table with the trailing true flag; after construction it checks the Realm and
     * writes through the row.
     */
    @Override
    public void realmSet$UserID(String value) {
        // While the object is being created only default values are written, if accepted
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // UserID is a nullable string column, so null is stored as a column null rather than
            // being turned into an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userIdColumnIndex, row.getIndex(), value, true);
            }
        } else {
            // The Realm is checked only on this path; during construction the row was just handed
            // over by newProxyInstance.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.userIdColumnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.userIdColumnIndex, value);
            }
        }
    }

    /**
     * Returns null when the column holds null, because memberId is declared nullable in the
     * schema.
     */
    @Override
    public String realmGet$memberId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.memberIdColumnIndex);
    }

    @Override
    public void realmSet$memberId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.memberIdColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.memberIdColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.memberIdColumnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.memberIdColumnIndex, value);
            }
        }
    }

    /**
     * testTime is stored as a plain string; nothing here checks or parses its contents.
     */
    @Override
    public String realmGet$testTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.testTimeColumnIndex);
    }

    @Override
    public void realmSet$testTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.testTimeColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.testTimeColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.testTimeColumnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.testTimeColumnIndex, value);
            }
        }
    }

    /**
     * time is a required INTEGER column, so the row always yields a long and never null.
     */
    @Override
    public long realmGet$time() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.timeColumnIndex);
    }

    @Override
    public void realmSet$time(long value) {
        // Primitive setters have no null branch because their columns are declared required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timeColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.timeColumnIndex, value);
        }
    }

    /**
     * Stored as a 64-bit integer and narrowed to int on read.
     */
    @Override
    public int realmGet$dataType() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast keeps only the low 32 bits: a stored 2147483648 would read as -2147483648,
        // although realmSet$dataType only ever stores int-sized values.
        return (int) proxyState.getRow$realm().getLong(columnInfo.dataTypeColumnIndex);
    }

    @Override
    public void realmSet$dataType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dataTypeColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dataTypeColumnIndex, value);
        }
    }

    /**
     * fatigue is a required FLOAT column, read back as a Java float.
     */
    @Override
    public float realmGet$fatigue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.fatigueColumnIndex);
    }

    @Override
    public void realmSet$fatigue(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.fatigueColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setFloat(columnInfo.fatigueColumnIndex, value);
        }
    }

    /**
     * deviceName follows the same nullable-string pattern as UserID, with null stored as a column
     * null.
     */
    @Override
    public String realmGet$deviceName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceNameColumnIndex);
    }

    @Override
    public void realmSet$deviceName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceNameColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.deviceNameColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.deviceNameColumnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.deviceNameColumnIndex, value);
            }
        }
    }

    /**
     * deviceSn is read as a nullable string from its own column index.
     */
    @Override
    public String realmGet$deviceSn() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceSnColumnIndex);
    }

    @Override
    public void realmSet$deviceSn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceSnColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.deviceSnColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.deviceSnColumnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.deviceSnColumnIndex, value);
            }
        }
    }

    /**
     * isUpload is a required BOOLEAN column, so a row always yields true or false.
     */
    @Override
    public boolean realmGet$isUpload() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isUploadColumnIndex);
    }

    @Override
    public void realmSet$isUpload(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUploadColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isUploadColumnIndex, value);
        }
    }

    /**
     * isDelete is read straight from its boolean column; nothing in this class filters rows on it.
     */
    @Override
    public boolean realmGet$isDelete() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isDeleteColumnIndex);
    }

    @Override
    public void realmSet$isDelete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDeleteColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isDeleteColumnIndex, value);
        }
    }

    /**
     * Gives copyOrUpdate, insert and insertOrUpdate access to another object's Realm and row when
     * they test whether it is already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the schema built once in the static initializer rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh set of column indices from the given schema each time it is called.
     */
    public static WatchFatigueRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WatchFatigueRecordColumnInfo(schemaInfo);
    }

    /**
     * Same name the schema builder and the column info use to find this class's table.
     */
    public static String getSimpleClassName() {
        return "WatchFatigueRecord";
    }

    /**
     * Declares the ten persisted properties; the booleans are, in order, primary key, indexed and
     * required, so no property here is a key or indexed, strings are optional and numbers and
     * booleans are required.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 10 is the number of persisted properties and 0 the number of computed ones, matching the
        // ten addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WatchFatigueRecord", 10, 0);
        builder.addPersistedProperty("UserID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("memberId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("testTime", RealmFieldType.STRING, false, false, false);
        // Required flag true: time cannot hold null, which is why the JSON paths throw on a null
        // time.
        builder.addPersistedProperty("time", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("dataType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("fatigue", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("deviceName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceSn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isUpload", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isDelete", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Creates a new managed row first and then applies only the keys present in the JSON; the
     * update argument is not read here.
     */
    public static WatchFatigueRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // An empty exclude list means no field is marked as excluded on the new object.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object is created in the Realm before any JSON is read, so it is managed and every
        // setter below writes straight to its row.
        WatchFatigueRecord obj = realm.createObjectInternal(WatchFatigueRecord.class, true, excludeFields);
        final com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface objProxy = (com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) obj;
        // Keys missing from the JSON are skipped, leaving those columns as the new row holds them;
        // a present null clears a string column.
        if (json.has("UserID")) {
            if (json.isNull("UserID")) {
                objProxy.realmSet$UserID(null);
            } else {
                objProxy.realmSet$UserID(json.getString("UserID"));
            }
        }
        if (json.has("memberId")) {
            if (json.isNull("memberId")) {
                objProxy.realmSet$memberId(null);
            } else {
                objProxy.realmSet$memberId(json.getString("memberId"));
            }
        }
        if (json.has("testTime")) {
            if (json.isNull("testTime")) {
                objProxy.realmSet$testTime(null);
            } else {
                objProxy.realmSet$testTime(json.getString("testTime"));
            }
        }
        // For required columns a JSON null raises IllegalArgumentException, e.g. {"time": null},
        // while a missing "time" key leaves the column untouched.
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                objProxy.realmSet$time(json.getLong("time"));
            }
        }
        if (json.has("dataType")) {
            if (json.isNull("dataType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataType' to null.");
            } else {
                // getInt is used for dataType to match its int setter.
                objProxy.realmSet$dataType(json.getInt("dataType"));
            }
        }
        if (json.has("fatigue")) {
            if (json.isNull("fatigue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fatigue' to null.");
            } else {
                // JSONObject has no float getter, so the value is read as double and narrowed,
                // e.g. 0.1 becomes the nearest float, 0.100000001490116...
                objProxy.realmSet$fatigue((float) json.getDouble("fatigue"));
            }
        }
        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                objProxy.realmSet$deviceName(null);
            } else {
                objProxy.realmSet$deviceName(json.getString("deviceName"));
            }
        }
        if (json.has("deviceSn")) {
            if (json.isNull("deviceSn")) {
                objProxy.realmSet$deviceSn(null);
            } else {
                objProxy.realmSet$deviceSn(json.getString("deviceSn"));
            }
        }
        if (json.has("isUpload")) {
            if (json.isNull("isUpload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUpload' to null.");
            } else {
                objProxy.realmSet$isUpload(json.getBoolean("isUpload"));
            }
        }
        if (json.has("isDelete")) {
            if (json.isNull("isDelete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
            } else {
                objProxy.realmSet$isDelete(json.getBoolean("isDelete"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged WatchFatigueRecord from the stream and only then copies it into the
     * Realm, so no row exists until the whole object has been read.
     */
    @TargetApi(11)
    public static WatchFatigueRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy, so the setters below run on the model class itself,
        // not the row-backed overrides in this file.
        final WatchFatigueRecord obj = new WatchFatigueRecord();
        final com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface objProxy = (com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("UserID")) {
                // A JSON null has to be consumed with skipValue, otherwise the reader stays on
                // that token and the next nextName call fails.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$UserID(null);
                } else {
                    objProxy.realmSet$UserID(reader.nextString());
                }
            } else if (name.equals("memberId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$memberId(null);
                } else {
                    objProxy.realmSet$memberId(reader.nextString());
                }
            } else if (name.equals("testTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$testTime(null);
                } else {
                    objProxy.realmSet$testTime(reader.nextString());
                }
            } else if (name.equals("time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, so the reader sits past the
                    // value when the exception propagates.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                } else {
                    objProxy.realmSet$time(reader.nextLong());
                }
            } else if (name.equals("dataType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dataType' to null.");
                } else {
                    objProxy.realmSet$dataType(reader.nextInt());
                }
            } else if (name.equals("fatigue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fatigue' to null.");
                } else {
                    // JsonReader has no nextFloat, so the double is narrowed to float as in the
                    // JSONObject path.
                    objProxy.realmSet$fatigue((float) reader.nextDouble());
                }
            } else if (name.equals("deviceName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceName(null);
                } else {
                    objProxy.realmSet$deviceName(reader.nextString());
                }
            } else if (name.equals("deviceSn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceSn(null);
                } else {
                    objProxy.realmSet$deviceSn(reader.nextString());
                }
            } else if (name.equals("isUpload")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUpload' to null.");
                } else {
                    objProxy.realmSet$isUpload(reader.nextBoolean());
                }
            } else if (name.equals("isDelete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
                } else {
                    objProxy.realmSet$isDelete(reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject; the reader must be at the end of that object
        // for this to succeed.
        reader.endObject();
        // copyToRealm creates the managed row from the finished object and returns the managed
        // instance, which differs from obj.
        return realm.copyToRealm(obj);
    }

    // Wraps the given row in a new managed proxy
    public static com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Fetches this thread's context, the same one realm$injectObjectContext reads.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for accepting default values, so setter calls made while the proxy is under
        // construction return without writing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(WatchFatigueRecord.class), false, Collections.<String> emptyList());
        // Constructing the proxy is what consumes the context set just above.
        com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy obj = new com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy();
        // Clearing right after construction keeps the Realm and row from leaking into the next
        // proxy built on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself if it is already managed by a Realm at the same path, a cached
     * managed copy if one exists, and otherwise a new copy; the update argument only flows through
     * to copy.
     */
    public static WatchFatigueRecord copyOrUpdate(Realm realm, WatchFatigueRecordColumnInfo columnInfo,
        WatchFatigueRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Only managed objects, those whose proxy state has a Realm, go through the thread and
        // path checks; plain objects go straight to the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects managed by a Realm open on another thread are rejected outright rather than
            // read across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this Realm, so it is returned unchanged
            // and nothing is written.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies already made during this call, so an
        // object reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WatchFatigueRecord) cachedRealmObject;
        }
        // Only objects that are neither managed here nor cached reach copy.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all ten values into a new row through OsObjectBuilder and wraps it; callers normally
     * come through copyOrUpdate, which has already handled managed inputs.
     */
    public static WatchFatigueRecord copy(Realm realm, WatchFatigueRecordColumnInfo columnInfo,
        WatchFatigueRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Checked again here so a direct call to copy also avoids creating a second row for the
        // same source.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WatchFatigueRecord) cachedRealmObject;
        }
        Table table = realm.getTable(WatchFatigueRecord.class);
        // maxColumnIndexValue sizes the builder, and flags is handed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // Values are read through the model's getters; a null string is passed on as null.
        builder.addString(columnInfo.userIdColumnIndex, newObject.realmGet$UserID());
        builder.addString(columnInfo.memberIdColumnIndex, newObject.realmGet$memberId());
        builder.addString(columnInfo.testTimeColumnIndex, newObject.realmGet$testTime());
        builder.addInteger(columnInfo.timeColumnIndex, newObject.realmGet$time());
        builder.addInteger(columnInfo.dataTypeColumnIndex, newObject.realmGet$dataType());
        builder.addFloat(columnInfo.fatigueColumnIndex, newObject.realmGet$fatigue());
        builder.addString(columnInfo.deviceNameColumnIndex, newObject.realmGet$deviceName());
        builder.addString(columnInfo.deviceSnColumnIndex, newObject.realmGet$deviceSn());
        builder.addBoolean(columnInfo.isUploadColumnIndex, newObject.realmGet$isUpload());
        builder.addBoolean(columnInfo.isDeleteColumnIndex, newObject.realmGet$isDelete());

        // createNewObject inserts the row holding the collected values, and newProxyInstance binds
        // a fresh proxy to it.
        com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded after the row exists, so a later lookup for the same source returns this copy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Inserts one object and returns its row index; an object already managed by a Realm at this
     * path is not written and its existing index is returned.
     */
    public static long insert(Realm realm, WatchFatigueRecord object,
        Map<RealmModel, Long> cache) {
        // The path match is what decides "already here"; a managed object from a Realm at a
        // different path falls through and is written as a new row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(WatchFatigueRecord.class);
        long tableNativePtr = table.getNativePtr();
        WatchFatigueRecordColumnInfo columnInfo = (WatchFatigueRecordColumnInfo) realm.getSchema().getColumnInfo(WatchFatigueRecord.class);
        // A new row is created on every call past the check above; no lookup by field values is
        // made.
        long rowIndex = OsObject.createRow(table);
        // The index is cached before the columns are filled, so it is recorded even if a later
        // write throws.
        cache.put(object, rowIndex);
        String realmGet$UserID = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$UserID();
        // A null string is not written, so that column keeps the value the freshly created row
        // starts with.
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColumnIndex, rowIndex, realmGet$UserID, false);
        }
        String realmGet$memberId = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$memberId();
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdColumnIndex, rowIndex, realmGet$memberId, false);
        }
        String realmGet$testTime = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$testTime();
        if (realmGet$testTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testTimeColumnIndex, rowIndex, realmGet$testTime, false);
        }
        // Primitive columns are written unconditionally; the final false passed to each native
        // setter is the same for every column in this method.
        Table.nativeSetLong(tableNativePtr, columnInfo.timeColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$dataType(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.fatigueColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$fatigue(), false);
        String realmGet$deviceName = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColumnIndex, rowIndex, realmGet$deviceName, false);
        }
        String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColumnIndex, rowIndex, realmGet$deviceSn, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$isUpload(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$isDelete(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table pointer and column info are looked up once for all objects,
     * and nothing is returned; the created indices are only recorded in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(WatchFatigueRecord.class);
        long tableNativePtr = table.getNativePtr();
        WatchFatigueRecordColumnInfo columnInfo = (WatchFatigueRecordColumnInfo) realm.getSchema().getColumnInfo(WatchFatigueRecord.class);
        WatchFatigueRecord object = null;
        while (objects.hasNext()) {
            object = (WatchFatigueRecord) objects.next();
            // Objects already in cache, whether from earlier in this batch or from the caller, are
            // skipped, so duplicates in the iterator produce one row.
            if(!cache.containsKey(object)) {
                // An object already managed at this path gets its existing row index cached and is
                // not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Every other object gets a new row, filled the same way as in the single-object
                // insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$UserID = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$UserID();
                if (realmGet$UserID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdColumnIndex, rowIndex, realmGet$UserID, false);
                }
                String realmGet$memberId = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$memberId();
                if (realmGet$memberId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memberIdColumnIndex, rowIndex, realmGet$memberId, false);
                }
                String realmGet$testTime = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$testTime();
                if (realmGet$testTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.testTimeColumnIndex, rowIndex, realmGet$testTime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$time(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$dataType(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.fatigueColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$fatigue(), false);
                String realmGet$deviceName = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColumnIndex, rowIndex, realmGet$deviceName, false);
                }
                String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$deviceSn();
                if (realmGet$deviceSn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColumnIndex, rowIndex, realmGet$deviceSn, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$isUpload(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$isDelete(), false);
            }
        }
    }

    /**
     * Same flow as insert with one difference: a null string column is explicitly written as null
     * instead of being skipped, so the row does not keep its starting value; a new row is created
     * because no lookup by field values is made.
     */
    public static long insertOrUpdate(Realm realm, WatchFatigueRecord object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(WatchFatigueRecord.class);
        long tableNativePtr = table.getNativePtr();
        WatchFatigueRecordColumnInfo columnInfo = (WatchFatigueRecordColumnInfo) realm.getSchema().getColumnInfo(WatchFatigueRecord.class);
        // Like insert, the index is cached before any column is written.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$UserID = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$UserID();
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColumnIndex, rowIndex, realmGet$UserID, false);
        } else {
            // Explicit null write for a null UserID, where insert writes nothing.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColumnIndex, rowIndex, false);
        }
        String realmGet$memberId = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$memberId();
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdColumnIndex, rowIndex, realmGet$memberId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberIdColumnIndex, rowIndex, false);
        }
        String realmGet$testTime = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$testTime();
        if (realmGet$testTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testTimeColumnIndex, rowIndex, realmGet$testTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.testTimeColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$dataType(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.fatigueColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$fatigue(), false);
        String realmGet$deviceName = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColumnIndex, rowIndex, realmGet$deviceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColumnIndex, rowIndex, false);
        }
        String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColumnIndex, rowIndex, realmGet$deviceSn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnColumnIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$isUpload(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$isDelete(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: table and column info are fetched once, duplicates and
     * already-managed objects are handled as in the batch insert, and null strings are written as
     * null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(WatchFatigueRecord.class);
        long tableNativePtr = table.getNativePtr();
        WatchFatigueRecordColumnInfo columnInfo = (WatchFatigueRecordColumnInfo) realm.getSchema().getColumnInfo(WatchFatigueRecord.class);
        WatchFatigueRecord object = null;
        while (objects.hasNext()) {
            object = (WatchFatigueRecord) objects.next();
            // The cache check comes before the managed check, so an object handled earlier in the
            // batch is never written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object gets a freshly created row.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$UserID = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$UserID();
                if (realmGet$UserID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdColumnIndex, rowIndex, realmGet$UserID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdColumnIndex, rowIndex, false);
                }
                String realmGet$memberId = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$memberId();
                if (realmGet$memberId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memberIdColumnIndex, rowIndex, realmGet$memberId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.memberIdColumnIndex, rowIndex, false);
                }
                String realmGet$testTime = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$testTime();
                if (realmGet$testTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.testTimeColumnIndex, rowIndex, realmGet$testTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.testTimeColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$time(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$dataType(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.fatigueColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$fatigue(), false);
                String realmGet$deviceName = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColumnIndex, rowIndex, realmGet$deviceName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColumnIndex, rowIndex, false);
                }
                String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$deviceSn();
                if (realmGet$deviceSn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColumnIndex, rowIndex, realmGet$deviceSn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnColumnIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$isUpload(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) object).realmGet$isDelete(), false);
            }
        }
    }

    /**
     * Builds an unmanaged WatchFatigueRecord with the same ten values; cache maps each source to
     * its copy and the shallowest depth at which it was copied.
     */
    public static WatchFatigueRecord createDetachedCopy(WatchFatigueRecord realmObject,
        int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, no copy is made, e.g. currentDepth 3 with maxDepth
        // 2 returns null; currentDepth 0 with maxDepth 0 still copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        WatchFatigueRecord unmanagedObject;
        // The first visit creates the copy and records currentDepth as its minDepth.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if(cachedObject == null) {
            unmanagedObject = new WatchFatigueRecord();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A repeat visit at the same or a greater depth reuses the existing copy as is, e.g. a
            // copy recorded at depth 1 is returned unchanged when reached again at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (WatchFatigueRecord) cachedObject.object;
            } else {
                // A repeat visit at a shallower depth reuses the same instance, lowers minDepth
                // and refills its fields below.
                unmanagedObject = (WatchFatigueRecord) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface unmanagedCopy = (com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) unmanagedObject;
        com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface realmSource = (com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxyInterface) realmObject;
        // The copy is unmanaged, so these setters run on the plain model; the source's getters
        // each check that its Realm is still valid.
        unmanagedCopy.realmSet$UserID(realmSource.realmGet$UserID());
        unmanagedCopy.realmSet$memberId(realmSource.realmGet$memberId());
        unmanagedCopy.realmSet$testTime(realmSource.realmGet$testTime());
        unmanagedCopy.realmSet$time(realmSource.realmGet$time());
        unmanagedCopy.realmSet$dataType(realmSource.realmGet$dataType());
        unmanagedCopy.realmSet$fatigue(realmSource.realmGet$fatigue());
        unmanagedCopy.realmSet$deviceName(realmSource.realmGet$deviceName());
        unmanagedCopy.realmSet$deviceSn(realmSource.realmGet$deviceSn());
        unmanagedCopy.realmSet$isUpload(realmSource.realmGet$isUpload());
        unmanagedCopy.realmSet$isDelete(realmSource.realmGet$isDelete());

        // The same instance stored in the cache is returned, so every reference to one source maps
        // to one copy.
        return unmanagedObject;
    }

    /**
     * Formats all ten columns as {name:value} pairs joined by commas inside "WatchFatigueRecord =
     * proxy[...]"; an object that is no longer valid prints only "Invalid object".
     */
    @Override
    public String toString() {
        // Checked first because each getter below would otherwise fail on a closed Realm or a
        // deleted row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WatchFatigueRecord = proxy[");
        stringBuilder.append("{UserID:");
        // A null string is shown as the text "null"; the getter is called twice for a non-null
        // value.
        stringBuilder.append(realmGet$UserID() != null ? realmGet$UserID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberId:");
        stringBuilder.append(realmGet$memberId() != null ? realmGet$memberId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{testTime:");
        stringBuilder.append(realmGet$testTime() != null ? realmGet$testTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        // Numbers and booleans are appended through StringBuilder's own formatting, e.g. a fatigue
        // of 2.5 prints as 2.5.
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataType:");
        stringBuilder.append(realmGet$dataType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fatigue:");
        stringBuilder.append(realmGet$fatigue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceName:");
        stringBuilder.append(realmGet$deviceName() != null ? realmGet$deviceName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSn:");
        stringBuilder.append(realmGet$deviceSn() != null ? realmGet$deviceSn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpload:");
        stringBuilder.append(realmGet$isUpload());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDelete:");
        stringBuilder.append(realmGet$isDelete());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three parts equals compares, so equal proxies always get equal hash codes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starting at 17 and multiplying by 31 at each step makes the order of path, table name
        // and row index matter to the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: index 5 gives 5, while 4294967297 gives
        // (int)(4294967297 ^ 1) = (int)4294967296 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, Realm path, table name and row index,
     * whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match: a plain WatchFatigueRecord is never equal to a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy aWatchFatigueRecord = (com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aWatchFatigueRecord.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWatchFatigueRecord.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table already equal, the row index decides whether both proxies point at
        // the same row.
        if (proxyState.getRow$realm().getIndex() != aWatchFatigueRecord.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
