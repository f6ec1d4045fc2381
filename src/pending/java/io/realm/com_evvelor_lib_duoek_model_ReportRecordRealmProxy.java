/*
 * Backs a ReportRecord with a Realm table row of eleven columns, keyed by the integer id. Each
 * realmGet$ accessor reads its column from proxyState.g() using an index held in
 * ReportRecordColumnInfo. Each realmSet$ accessor picks one of two write routes depending on
 * proxyState.i(). The static methods bring data in: createOrUpdateUsingJsonObject and
 * createUsingJsonStream parse JSON, copyOrUpdate chooses between copy and update by looking up id,
 * and insert and insertOrUpdate write columns straight through native Table calls.
 * createDetachedCopy goes the other way and produces plain ReportRecord objects, while equals and
 * hashCode identify a proxy by the proxyState.f().r() string, the table's p() string and the row
 * index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.ReportRecord;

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

public class com_evvelor_lib_duoek_model_ReportRecordRealmProxy extends ReportRecord
    implements RealmObjectProxy {

    /**
     * Built once when the class is initialised, by createExpectedObjectSchemaInfo further down.
     * Because this is a static initialiser, it runs before any proxy exists, and
     * getExpectedObjectSchemaInfo hands back this same instance every time.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext and null until that runs. Every accessor dereferences it
     * for its column index, so no getter or setter works on an instance whose context was never
     * injected.
     */
    public ReportRecordColumnInfo columnInfo;
    /**
     * Assigned only in realm$injectObjectContext, whose null check on this field makes a second
     * injection a no-op. equals, hashCode and realmGet$proxyState all read it.
     */
    public ProxyState<ReportRecord> proxyState;

    /**
     * Maps each ReportRecord field to the long column index found in the live schema, so accessors
     * never hard-code positions. The indices come from whatever schema the constructor is given,
     * not from the order the fields are listed here.
     */
    public static final class ReportRecordColumnInfo extends ColumnInfo {
        public long idIndex;
        public long reportIdIndex;
        public long userIdIndex;
        public long familyIDIndex;
        public long deviceTypeIndex;
        public long deviceSnIndex;
        public long dataTypeIndex;
        public long startTimeIndex;
        public long dataBodyIndex;
        public long isDeletedIndex;
        public long endTimeIndex;
        /**
         * Taken from the schema rather than counted here. copy and update pass it to
         * OsObjectBuilder when they build a new or rewritten row.
         */
        public long maxColumnIndex;

        public ReportRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 passed to the superclass matches the eleven addColumnDetails calls below and
            // the property count given to the schema builder in createExpectedObjectSchemaInfo.
            // Adding or removing a field means changing all three together.
            super(11);
            // The lookup uses the same "ReportRecord" class name that
            // createExpectedObjectSchemaInfo registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ReportRecord");
            // Each call passes the Java field name and the stored column name, which are identical
            // for every field of this class, and keeps the returned index for the accessors.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.reportIdIndex = addColumnDetails("reportId", "reportId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.familyIDIndex = addColumnDetails("familyID", "familyID", objectSchemaInfo);
            this.deviceTypeIndex = addColumnDetails("deviceType", "deviceType", objectSchemaInfo);
            this.deviceSnIndex = addColumnDetails("deviceSn", "deviceSn", objectSchemaInfo);
            this.dataTypeIndex = addColumnDetails("dataType", "dataType", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.dataBodyIndex = addColumnDetails("dataBody", "dataBody", objectSchemaInfo);
            this.isDeletedIndex = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.endTimeIndex = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies all twelve index fields, maxColumnIndex included, from src into dst. Both
         * arguments must be ReportRecordColumnInfo instances, or the casts throw
         * ClassCastException before anything is written.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ReportRecordColumnInfo srcInfo = (ReportRecordColumnInfo) src;
            final ReportRecordColumnInfo dstInfo = (ReportRecordColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.reportIdIndex = srcInfo.reportIdIndex;
            dstInfo.userIdIndex = srcInfo.userIdIndex;
            dstInfo.familyIDIndex = srcInfo.familyIDIndex;
            dstInfo.deviceTypeIndex = srcInfo.deviceTypeIndex;
            dstInfo.deviceSnIndex = srcInfo.deviceSnIndex;
            dstInfo.dataTypeIndex = srcInfo.dataTypeIndex;
            dstInfo.startTimeIndex = srcInfo.startTimeIndex;
            dstInfo.dataBodyIndex = srcInfo.dataBodyIndex;
            dstInfo.isDeletedIndex = srcInfo.isDeletedIndex;
            dstInfo.endTimeIndex = srcInfo.endTimeIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Every place in this class that constructs a proxy (createOrUpdateUsingJsonObject,
     * newProxyInstance and copyOrUpdate) does so between a call to objectContext.g(...) and
     * objectContext.a(), on the context from BaseRealm.o.get().
     */
    public com_evvelor_lib_duoek_model_ReportRecordRealmProxy() {
        proxyState.p();
    }

    /**
     * Fills columnInfo and proxyState from the context returned by BaseRealm.o.get(), the same
     * call the factory methods use before constructing a proxy. The early return when proxyState
     * is already set keeps a second call from replacing the state. Otherwise a new ProxyState is
     * created around this object, and four values from the context are passed into it through r,
     * s, o and q, in that order.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast assumes the context holds a ReportRecordColumnInfo; any other ColumnInfo
        // subclass throws ClassCastException here.
        this.columnInfo = (ReportRecordColumnInfo) context.c();
        this.proxyState = new ProxyState<ReportRecord>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Calls proxyState.f().c() before every read, the same first step as all getters in this
     * class, then reads the column as a long and narrows it to int. Narrowing keeps only the low
     * 32 bits, so a stored 4294967297 would come back as 1.
     */
    @Override
    public int realmGet$id() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.idIndex);
    }

    /**
     * When proxyState.i() is true, the value is ignored and nothing is written; id reaches the
     * table as the primary key only during row creation, through createRowWithPrimaryKey in insert
     * or OsObjectBuilder in copy. When it is false, the method runs proxyState.f().c() and then
     * throws RealmException, so a created object's key is never changed through this setter.
     */
    @Override
    public void realmSet$id(int value) {
        if (!proxyState.i()) {
            proxyState.f().c();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public long realmGet$reportId() {
        proxyState.f().c();
        return proxyState.g().getLong(columnInfo.reportIdIndex);
    }

    /**
     * Shared pattern for the setters. If proxyState.i() is true, the write goes through the row's
     * table with Table.I, passing the row index and a final true, but only when proxyState.d() is
     * also true; otherwise the call returns silently and the value is dropped. If proxyState.i()
     * is false, proxyState.f().c() runs first and the value is written with Row.setLong.
     */
    @Override
    public void realmSet$reportId(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            proxyState.g().getTable().I(columnInfo.reportIdIndex, proxyState.g().getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.reportIdIndex, value);
        }
    }

    @Override
    public String realmGet$userId() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.userIdIndex);
    }

    /**
     * String setters follow the same two routes as realmSet$reportId but split on null: a null
     * value goes to Table.J or Row.setNull, and any other value goes to Table.K or Row.setString.
     * Null is accepted on both routes, and the JSON importers pass a JSON null straight through to
     * this setter.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (value == null) {
                proxyState.g().getTable().J(columnInfo.userIdIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().getTable().K(columnInfo.userIdIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.userIdIndex);
            } else {
                proxyState.g().setString(columnInfo.userIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$familyID() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.familyIDIndex);
    }

    /**
     * Identical in shape to realmSet$userId, differing only in the column index it writes. The
     * same holds for the deviceSn, startTime, dataBody and endTime setters below.
     */
    @Override
    public void realmSet$familyID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (value == null) {
                proxyState.g().getTable().J(columnInfo.familyIDIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().getTable().K(columnInfo.familyIDIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.familyIDIndex);
            } else {
                proxyState.g().setString(columnInfo.familyIDIndex, value);
            }
        }
    }

    /**
     * The column is stored as a long. The int cast keeps the low 32 bits, which loses nothing for
     * values written through realmSet$deviceType, because that setter only accepts an int.
     */
    @Override
    public int realmGet$deviceType() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.deviceTypeIndex);
    }

    /**
     * The int argument widens to long for Table.I and Row.setLong, so a value of -1 is stored as
     * -1L and reads back unchanged through the getter's cast.
     */
    @Override
    public void realmSet$deviceType(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            proxyState.g().getTable().I(columnInfo.deviceTypeIndex, proxyState.g().getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.deviceTypeIndex, value);
        }
    }

    @Override
    public String realmGet$deviceSn() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.deviceSnIndex);
    }

    @Override
    public void realmSet$deviceSn(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (value == null) {
                proxyState.g().getTable().J(columnInfo.deviceSnIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().getTable().K(columnInfo.deviceSnIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.deviceSnIndex);
            } else {
                proxyState.g().setString(columnInfo.deviceSnIndex, value);
            }
        }
    }

    /**
     * dataType uses the same long-backed int storage as deviceType, so the same widening on write
     * and narrowing on read apply.
     */
    @Override
    public int realmGet$dataType() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.dataTypeIndex);
    }

    @Override
    public void realmSet$dataType(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            proxyState.g().getTable().I(columnInfo.dataTypeIndex, proxyState.g().getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.dataTypeIndex, value);
        }
    }

    /**
     * Returned exactly as stored, or null for a cleared column; the proxy does no parsing of the
     * text.
     */
    @Override
    public String realmGet$startTime() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.startTimeIndex);
    }

    @Override
    public void realmSet$startTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (value == null) {
                proxyState.g().getTable().J(columnInfo.startTimeIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().getTable().K(columnInfo.startTimeIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.startTimeIndex);
            } else {
                proxyState.g().setString(columnInfo.startTimeIndex, value);
            }
        }
    }

    @Override
    public String realmGet$dataBody() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.dataBodyIndex);
    }

    @Override
    public void realmSet$dataBody(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (value == null) {
                proxyState.g().getTable().J(columnInfo.dataBodyIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().getTable().K(columnInfo.dataBodyIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.dataBodyIndex);
            } else {
                proxyState.g().setString(columnInfo.dataBodyIndex, value);
            }
        }
    }

    /**
     * Reads the boolean column directly. Unlike the string columns, both JSON importers refuse
     * null for it, so its setter has no null route.
     */
    @Override
    public boolean realmGet$isDeleted() {
        proxyState.f().c();
        return proxyState.g().getBoolean(columnInfo.isDeletedIndex);
    }

    /**
     * Same two routes as the other setters, using Table.D and Row.setBoolean for this column.
     */
    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            proxyState.g().getTable().D(columnInfo.isDeletedIndex, proxyState.g().getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setBoolean(columnInfo.isDeletedIndex, value);
        }
    }

    @Override
    public String realmGet$endTime() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.endTimeIndex);
    }

    @Override
    public void realmSet$endTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (value == null) {
                proxyState.g().getTable().J(columnInfo.endTimeIndex, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().getTable().K(columnInfo.endTimeIndex, proxyState.g().getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.endTimeIndex);
            } else {
                proxyState.g().setString(columnInfo.endTimeIndex, value);
            }
        }
    }

    /**
     * Declares the eleven properties in the order the column info resolves them. Only id has the
     * second and third flags set, and id is also the column every lookup in this class uses as
     * pkColumnIndex. The fifth flag is true for exactly the INTEGER and BOOLEAN properties, the
     * same five fields createUsingJsonStream rejects null for, and false for the six STRING
     * properties.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 11 must agree with super(11) in ReportRecordColumnInfo and with the number of b(...)
        // calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ReportRecord", 11, 0);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("reportId", RealmFieldType.INTEGER, false, false, true);
        builder.b("userId", RealmFieldType.STRING, false, false, false);
        builder.b("familyID", RealmFieldType.STRING, false, false, false);
        builder.b("deviceType", RealmFieldType.INTEGER, false, false, true);
        builder.b("deviceSn", RealmFieldType.STRING, false, false, false);
        builder.b("dataType", RealmFieldType.INTEGER, false, false, true);
        builder.b("startTime", RealmFieldType.STRING, false, false, false);
        builder.b("dataBody", RealmFieldType.STRING, false, false, false);
        builder.b("isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("endTime", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Returns the single instance built at class initialisation, so callers share one object
     * rather than rebuilding the schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolving happens in the ReportRecordColumnInfo constructor, so each call yields a fresh set
     * of indices for the schema passed in.
     */
    public static ReportRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReportRecordColumnInfo(schemaInfo);
    }

    /**
     * Creates or reuses a managed ReportRecord, then sets every field whose key is present in the
     * JSON; absent keys leave the column untouched. With update true, it first looks for an
     * existing row by id and, if one is found, wraps that row in a proxy; otherwise, or with
     * update false, a new object is made through realm.W. For example, {"id":5,"userId":null} with
     * update true and an existing row 5 reuses that row, clears userId and leaves the other
     * columns as they were.
     */
    public static ReportRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ReportRecord obj = null;
        if (update) {
            Table table = realm.e0(ReportRecord.class);
            ReportRecordColumnInfo columnInfo = (ReportRecordColumnInfo) realm.u().e(ReportRecord.class);
            long pkColumnIndex = columnInfo.idIndex;
            // -1 is the not-found value compared against table.e's result. It stays -1 when id is
            // null or absent, which sends the code to the creation branch below.
            long rowIndex = -1L;
            // JSONObject.isNull is also true when the key is missing, so an object without id
            // skips the lookup here and then fails at the has check below.
            if (!json.isNull("id")) {
                // getLong throws JSONException when the id value cannot be converted to a number.
                rowIndex = table.e(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                // The finally block runs objectContext.a() even if constructing the proxy throws,
                // so the context set by objectContext.g(...) is not left in place for the next
                // construction.
                try {
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(ReportRecord.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_evvelor_lib_duoek_model_ReportRecordRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Reached when no existing row was reused. A missing id key is an error, but an
            // explicit JSON null id is passed on to realm.W as null.
            if (!json.has("id")) {
              throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            } else {
              if (json.isNull("id")) {
                obj = (io.realm.com_evvelor_lib_duoek_model_ReportRecordRealmProxy) realm.W(ReportRecord.class, null, true, excludeFields);
              } else {
                obj = (io.realm.com_evvelor_lib_duoek_model_ReportRecordRealmProxy) realm.W(ReportRecord.class, json.getInt("id"), true, excludeFields);
              }
            }
        }

        // From here on, each field goes through the proxy's own setters, so the route chosen by
        // proxyState.i() in each setter applies to a new or a reused row alike.
        final com_evvelor_lib_duoek_model_ReportRecordRealmProxyInterface objProxy = (com_evvelor_lib_duoek_model_ReportRecordRealmProxyInterface) obj;
        // The integer and boolean fields reject an explicit JSON null with
        // IllegalArgumentException. Any fields handled before the failing one have already been
        // written by then. String fields accept null and clear the column.
        if (json.has("reportId")) {
            if (json.isNull("reportId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reportId' to null.");
            } else {
                // reportId is the one long field and is read with getLong; deviceType and dataType
                // use getInt.
                objProxy.realmSet$reportId(json.getLong("reportId"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId(json.getString("userId"));
            }
        }
        if (json.has("familyID")) {
            if (json.isNull("familyID")) {
                objProxy.realmSet$familyID(null);
            } else {
                objProxy.realmSet$familyID(json.getString("familyID"));
            }
        }
        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
            } else {
                objProxy.realmSet$deviceType(json.getInt("deviceType"));
            }
        }
        if (json.has("deviceSn")) {
            if (json.isNull("deviceSn")) {
                objProxy.realmSet$deviceSn(null);
            } else {
                objProxy.realmSet$deviceSn(json.getString("deviceSn"));
            }
        }
        if (json.has("dataType")) {
            if (json.isNull("dataType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataType' to null.");
            } else {
                objProxy.realmSet$dataType(json.getInt("dataType"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                objProxy.realmSet$startTime(null);
            } else {
                objProxy.realmSet$startTime(json.getString("startTime"));
            }
        }
        if (json.has("dataBody")) {
            if (json.isNull("dataBody")) {
                objProxy.realmSet$dataBody(null);
            } else {
                objProxy.realmSet$dataBody(json.getString("dataBody"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case,
                // and throws JSONException for anything else.
                objProxy.realmSet$isDeleted(json.getBoolean("isDeleted"));
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                objProxy.realmSet$endTime(null);
            } else {
                objProxy.realmSet$endTime(json.getString("endTime"));
            }
        }
        // The returned object is the managed proxy, whichever branch produced it.
        return obj;
    }

    /**
     * Parses one JSON object into a plain ReportRecord held in memory and only then hands it to
     * realm.M, so realm.M is never reached if parsing throws. Keys are matched exactly and
     * case-sensitively, and unknown keys are skipped. If a key appears twice, its setter runs
     * twice and the later value wins; for example, {"id":1,"id":2} ends with id 2.
     */
    @TargetApi(11)
    public static ReportRecord createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain ReportRecord rather than a proxy. It is cast to the proxy interface so the same
        // realmSet$ calls used elsewhere can fill it.
        final ReportRecord obj = new ReportRecord();
        final com_evvelor_lib_duoek_model_ReportRecordRealmProxyInterface objProxy = (com_evvelor_lib_duoek_model_ReportRecordRealmProxyInterface) obj;
        // beginObject throws if the next token is not the start of an object, so the stream must
        // be positioned at a single object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the throw, so the reader is left
                    // after that value rather than on it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id(reader.nextInt());
                }
                // Set only after a value was read, since the null branch throws before reaching
                // this line.
                jsonHasPrimaryKey = true;
            } else if (name.equals("reportId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'reportId' to null.");
                } else {
                    objProxy.realmSet$reportId(reader.nextLong());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                } else {
                    objProxy.realmSet$userId(reader.nextString());
                }
            } else if (name.equals("familyID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$familyID(null);
                } else {
                    objProxy.realmSet$familyID(reader.nextString());
                }
            } else if (name.equals("deviceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
                } else {
                    objProxy.realmSet$deviceType(reader.nextInt());
                }
            } else if (name.equals("deviceSn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceSn(null);
                } else {
                    objProxy.realmSet$deviceSn(reader.nextString());
                }
            } else if (name.equals("dataType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dataType' to null.");
                } else {
                    objProxy.realmSet$dataType(reader.nextInt());
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startTime(null);
                } else {
                    objProxy.realmSet$startTime(reader.nextString());
                }
            } else if (name.equals("dataBody")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataBody(null);
                } else {
                    objProxy.realmSet$dataBody(reader.nextString());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    objProxy.realmSet$isDeleted(reader.nextBoolean());
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endTime(null);
                } else {
                    objProxy.realmSet$endTime(reader.nextString());
                }
            } else {
                // skipValue discards the whole value, nested objects and arrays included, so
                // unrecognised keys never reach a setter.
                reader.skipValue();
            }
        }
        // endObject runs before the primary-key check, so a missing id is reported only after the
        // whole object has been consumed.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // realm.M receives the filled plain object; its return value, not obj, is what callers
        // get.
        return realm.M(obj);
    }

    /**
     * Builds a proxy for an existing row. objectContext.g(...) is given the realm, the row and the
     * ReportRecord column info from realm.u(); then the constructor runs, and objectContext.a() is
     * called afterwards. copy uses this for the row returned by builder.H().
     */
    public static com_evvelor_lib_duoek_model_ReportRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(ReportRecord.class), false, Collections.<String> emptyList());
        com_evvelor_lib_duoek_model_ReportRecordRealmProxy proxyObject = new io.realm.com_evvelor_lib_duoek_model_ReportRecordRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns a managed ReportRecord for object. A proxy whose proxyState.f() is set is checked
     * first: differing d values throw IllegalArgumentException, and equal r() strings return the
     * object unchanged. Then the cache is consulted, and with update true the id column is
     * searched. Only a found row leads to update; a missing row or update false leads to copy. For
     * example, update true with id 7 present updates row 7, while an absent id 8 is copied as a
     * new row.
     */
    public static ReportRecord copyOrUpdate(Realm realm, ReportRecordColumnInfo columnInfo, ReportRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // A source already in the cache returns the proxy made for it earlier instead of producing
        // another row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ReportRecord) cachedRealmObject;
        } else {
            ReportRecord realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.e0(ReportRecord.class);
                long pkColumnIndex = columnInfo.idIndex;
                // The id comes from the source through the proxy interface and is searched in the
                // primary key column; -1 means no row holds it.
                long rowIndex = table.e(pkColumnIndex, ((com_evvelor_lib_duoek_model_ReportRecordRealmProxyInterface) object).realmGet$id());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_evvelor_lib_duoek_model_ReportRecordRealmProxy();
                        // Cached under the source object, so later lookups with the same cache map
                        // return this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            // canUpdate is still true only if a row was found, in which case realmObject is the
            // proxy over that row.
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row holding all eleven values from newObject, unless the cache already has a
     * proxy for it. Values go into an OsObjectBuilder built with maxColumnIndex: z for int
     * columns, A for the long reportId, G for strings and k for the boolean. builder.H() produces
     * the row, newProxyInstance wraps it, and the result is cached under newObject.
     */
    public static ReportRecord copy(Realm realm, ReportRecordColumnInfo columnInfo, ReportRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ReportRecord) cachedRealmObject;
        } else {
            com_evvelor_lib_duoek_model_ReportRecordRealmProxyInterface realmObjectSource = (com_evvelor_lib_duoek_model_ReportRecordRealmProxyInterface) newObject;
            Table table = realm.e0(ReportRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            // id is written through the same builder as every other column rather than set
            // separately.
            builder.z(columnInfo.idIndex, realmObjectSource.realmGet$id());
            builder.A(columnInfo.reportIdIndex, realmObjectSource.realmGet$reportId());
            builder.G(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
            builder.G(columnInfo.familyIDIndex, realmObjectSource.realmGet$familyID());
            builder.z(columnInfo.deviceTypeIndex, realmObjectSource.realmGet$deviceType());
            builder.G(columnInfo.deviceSnIndex, realmObjectSource.realmGet$deviceSn());
            builder.z(columnInfo.dataTypeIndex, realmObjectSource.realmGet$dataType());
            builder.G(columnInfo.startTimeIndex, realmObjectSource.realmGet$startTime());
            builder.G(columnInfo.dataBodyIndex, realmObjectSource.realmGet$dataBody());
            builder.k(columnInfo.isDeletedIndex, realmObjectSource.realmGet$isDeleted());
            builder.G(columnInfo.endTimeIndex, realmObjectSource.realmGet$endTime());

            com_evvelor_lib_duoek_model_ReportRecordRealmProxy realmObject = newProxyInstance(realm, builder.H());
            cache.put(newObject, realmObject);
            return realmObject;
        }
    }

    /**
     * Writes object into the table without producing a proxy and returns the row index. An object
     * that is already a proxy of this realm, judged by equal proxyState.f().r() strings, just
     * returns its current index. Otherwise, the id column is searched: a miss creates a row with
     * that key through OsObject.createRowWithPrimaryKey, a hit passes the key to Table.M, and the
     * remaining columns are then written with native calls.
     */
    public static long insert(Realm realm, ReportRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }
        // The table, its native pointer and the column info are fetched on each call here; the
        // iterator version fetches them once for all objects.
        Table table = realm.e0(ReportRecord.class);
        long tableNativePtr = table.getNativePtr();
        ReportRecordColumnInfo columnInfo = (ReportRecordColumnInfo) realm.u().e(ReportRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.M(primaryKeyValue);
        }
        // The index is cached before any column is written, mapping the source object to its row
        // for the caller.
        cache.put(object, rowIndex);
        // Integer and boolean columns are written unconditionally, since their getters return
        // primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.reportIdIndex, rowIndex, object.realmGet$reportId(), false);
        String realmGet$userId = object.realmGet$userId();
        // Null strings are skipped rather than written, so a column left null on the object keeps
        // whatever the row already held; insertOrUpdate writes nativeSetNull in this case instead.
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        String realmGet$familyID = object.realmGet$familyID();
        if (realmGet$familyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIDIndex, rowIndex, realmGet$familyID, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, object.realmGet$deviceType(), false);
        String realmGet$deviceSn = object.realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, object.realmGet$dataType(), false);
        String realmGet$startTime = object.realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        }
        String realmGet$dataBody = object.realmGet$dataBody();
        if (realmGet$dataBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataBodyIndex, rowIndex, realmGet$dataBody, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, object.realmGet$isDeleted(), false);
        String realmGet$endTime = object.realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer, column info and key index are looked up once
     * before the loop. Objects already present in cache are skipped, so one instance repeated in
     * the iterator is written once. Each element is cast to ReportRecord, which throws
     * ClassCastException for any other model type.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(ReportRecord.class);
        long tableNativePtr = table.getNativePtr();
        ReportRecordColumnInfo columnInfo = (ReportRecordColumnInfo) realm.u().e(ReportRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        ReportRecord object = null;
        while (objects.hasNext()) {
            object = (ReportRecord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                    // A proxy already in this realm is recorded with its existing index, and no
                    // columns are written for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                } else {
                    Table.M(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.reportIdIndex, rowIndex, object.realmGet$reportId(), false);
                String realmGet$userId = object.realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                }
                String realmGet$familyID = object.realmGet$familyID();
                if (realmGet$familyID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyIDIndex, rowIndex, realmGet$familyID, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, object.realmGet$deviceType(), false);
                String realmGet$deviceSn = object.realmGet$deviceSn();
                if (realmGet$deviceSn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, object.realmGet$dataType(), false);
                String realmGet$startTime = object.realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
                }
                String realmGet$dataBody = object.realmGet$dataBody();
                if (realmGet$dataBody != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dataBodyIndex, rowIndex, realmGet$dataBody, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, object.realmGet$isDeleted(), false);
                String realmGet$endTime = object.realmGet$endTime();
                if (realmGet$endTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
                }
            }
        }
    }

    /**
     * Same lookup as insert, except that a found row is reused without the Table.M call and every
     * column is overwritten, with null strings written as nativeSetNull. For example, if row id 3
     * holds userId "a" and the object has id 3 and userId null, the row ends with userId cleared.
     */
    public static long insertOrUpdate(Realm realm, ReportRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(ReportRecord.class);
        long tableNativePtr = table.getNativePtr();
        ReportRecordColumnInfo columnInfo = (ReportRecordColumnInfo) realm.u().e(ReportRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.reportIdIndex, rowIndex, object.realmGet$reportId(), false);
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String realmGet$familyID = object.realmGet$familyID();
        if (realmGet$familyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIDIndex, rowIndex, realmGet$familyID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyIDIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, object.realmGet$deviceType(), false);
        String realmGet$deviceSn = object.realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, object.realmGet$dataType(), false);
        String realmGet$startTime = object.realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
        }
        String realmGet$dataBody = object.realmGet$dataBody();
        if (realmGet$dataBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataBodyIndex, rowIndex, realmGet$dataBody, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataBodyIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, object.realmGet$isDeleted(), false);
        String realmGet$endTime = object.realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate, with the per-call lookups hoisted out of the loop. Objects
     * already in cache are skipped, and managed objects of this realm are cached with their
     * current index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(ReportRecord.class);
        long tableNativePtr = table.getNativePtr();
        ReportRecordColumnInfo columnInfo = (ReportRecordColumnInfo) realm.u().e(ReportRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        ReportRecord object = null;
        while (objects.hasNext()) {
            object = (ReportRecord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.reportIdIndex, rowIndex, object.realmGet$reportId(), false);
                String realmGet$userId = object.realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                String realmGet$familyID = object.realmGet$familyID();
                if (realmGet$familyID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyIDIndex, rowIndex, realmGet$familyID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.familyIDIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, object.realmGet$deviceType(), false);
                String realmGet$deviceSn = object.realmGet$deviceSn();
                if (realmGet$deviceSn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, object.realmGet$dataType(), false);
                String realmGet$startTime = object.realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
                }
                String realmGet$dataBody = object.realmGet$dataBody();
                if (realmGet$dataBody != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dataBodyIndex, rowIndex, realmGet$dataBody, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataBodyIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, object.realmGet$isDeleted(), false);
                String realmGet$endTime = object.realmGet$endTime();
                if (realmGet$endTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain ReportRecord from a managed one, returning null when realmObject is null or
     * currentDepth exceeds maxDepth. The cache maps each source to its copy and the depth it was
     * made at, so a source met again returns that copy instead of a new one. Every field here is
     * scalar, so depth only decides whether fields are copied again. For example, a copy made at
     * depth 2 and met again at depth 1 gets its depth set to 1 and is refilled, while meeting it
     * at depth 3 returns it untouched.
     */
    public static ReportRecord createDetachedCopy(ReportRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ReportRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ReportRecord();
            // Cached before the fields are copied, pairing the copy with the depth it was created
            // at.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless this object is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ReportRecord) cachedObject.b;
            } else {
                unmanagedObject = (ReportRecord) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Every field, id included, is read from the source through the proxy interface and set on
        // the copy in declaration order.
        com_evvelor_lib_duoek_model_ReportRecordRealmProxyInterface unmanagedCopy = (com_evvelor_lib_duoek_model_ReportRecordRealmProxyInterface) unmanagedObject;
        com_evvelor_lib_duoek_model_ReportRecordRealmProxyInterface realmSource = (com_evvelor_lib_duoek_model_ReportRecordRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$reportId(realmSource.realmGet$reportId());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$familyID(realmSource.realmGet$familyID());
        unmanagedCopy.realmSet$deviceType(realmSource.realmGet$deviceType());
        unmanagedCopy.realmSet$deviceSn(realmSource.realmGet$deviceSn());
        unmanagedCopy.realmSet$dataType(realmSource.realmGet$dataType());
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());
        unmanagedCopy.realmSet$dataBody(realmSource.realmGet$dataBody());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$endTime(realmSource.realmGet$endTime());

        return unmanagedObject;
    }

    /**
     * Rewrites the existing row behind realmObject with every value from newObject: all eleven
     * columns, id included, are placed in an OsObjectBuilder for the ReportRecord table, and then
     * builder.I() is called. The returned object is realmObject, the proxy over the existing row,
     * not newObject, which is what copyOrUpdate hands back to its caller.
     */
    public static ReportRecord update(Realm realm, ReportRecordColumnInfo columnInfo, ReportRecord realmObject, ReportRecord newObject, Map<RealmModel, RealmObjectProxy> cache,
                               Set<ImportFlag> flags) {
        com_evvelor_lib_duoek_model_ReportRecordRealmProxyInterface realmObjectSource = (com_evvelor_lib_duoek_model_ReportRecordRealmProxyInterface) newObject;
        Table table = realm.e0(ReportRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.z(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.A(columnInfo.reportIdIndex, realmObjectSource.realmGet$reportId());
        builder.G(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.G(columnInfo.familyIDIndex, realmObjectSource.realmGet$familyID());
        builder.z(columnInfo.deviceTypeIndex, realmObjectSource.realmGet$deviceType());
        builder.G(columnInfo.deviceSnIndex, realmObjectSource.realmGet$deviceSn());
        builder.z(columnInfo.dataTypeIndex, realmObjectSource.realmGet$dataType());
        builder.G(columnInfo.startTimeIndex, realmObjectSource.realmGet$startTime());
        builder.G(columnInfo.dataBodyIndex, realmObjectSource.realmGet$dataBody());
        builder.k(columnInfo.isDeletedIndex, realmObjectSource.realmGet$isDeleted());
        builder.G(columnInfo.endTimeIndex, realmObjectSource.realmGet$endTime());
        builder.I();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid(this) is false and does no column reads in
     * that case. Otherwise every field is printed in braces, with null strings shown as null. For
     * example, id 5, reportId 9 and userId null begin "ReportRecord =
     * proxy[{id:5},{reportId:9},{userId:null},".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ReportRecord = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reportId:");
        stringBuilder.append(realmGet$reportId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        // Each non-null string getter is called twice here, once for the test and once for the
        // value, and each call repeats proxyState.f().c().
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
        stringBuilder.append("{deviceSn:");
        stringBuilder.append(realmGet$deviceSn() != null ? realmGet$deviceSn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataType:");
        stringBuilder.append(realmGet$dataType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataBody:");
        stringBuilder.append(realmGet$dataBody() != null ? realmGet$dataBody() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the field as is, so it is null until realm$injectObjectContext has run. The static
     * methods reach another object's realm and row through this accessor.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the same three values that equals compares (the proxyState.f().r() string, the
     * table's p() string and the row index), so equal proxies get equal hash codes. The long index
     * is folded by xoring its high half into its low half: index 5 gives 5, while 4294967297 gives
     * 4294967296, whose int cast is 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        // A null string contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires the exact same class, so a proxy is never equal to a plain ReportRecord with the
     * same field values, while two distinct proxy instances on the same row of the same realm are
     * equal. The string comparisons treat two nulls as equal and one null as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_ReportRecordRealmProxy aReportRecord = (com_evvelor_lib_duoek_model_ReportRecordRealmProxy)o;

        String path = proxyState.f().r();
        String otherPath = aReportRecord.proxyState.f().r();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aReportRecord.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Only the row index is compared here, not field values, so two different rows with
        // identical contents stay unequal.
        if (proxyState.g().getIndex() != aReportRecord.proxyState.g().getIndex()) return false;

        return true;
    }
}
