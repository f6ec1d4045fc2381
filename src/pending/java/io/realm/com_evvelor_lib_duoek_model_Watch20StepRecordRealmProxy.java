/*
 * Binds the Watch20StepRecord model to a nine-column Realm table. A proxy instance reads and
 * writes one table row through its ProxyState, using column indexes that
 * Watch20StepRecordColumnInfo resolves by name from the schema. Static helpers move data in the
 * other direction: two JSON readers fill a record from a JSONObject or a JsonReader, copyOrUpdate
 * and copy turn a record into a new row plus proxy, and the insert and insertOrUpdate overloads
 * write rows through native table setters and return row indexes. createDetachedCopy fills a fresh
 * plain Watch20StepRecord from a proxy. Within this class, proxies are built in newProxyFromRow,
 * which fills the shared context object from BaseRealm.o before running the constructor;
 * realm$injectObjectContext reads its column info and ProxyState values from that same context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.Watch20StepRecord;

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
 * Managed view of a Watch20StepRecord. Every realmGet$ and realmSet$ override goes to the row held
 * by proxyState instead of to the superclass, and identity in equals and hashCode is the row's
 * position, not its contents.
 */
public class com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy extends Watch20StepRecord
    implements RealmObjectProxy {

    /**
     * Column indexes for the nine persisted fields, resolved once per schema so that accessors and
     * the static writers below can use plain long indexes instead of looking columns up by name on
     * every access.
     */
    public static final class Watch20StepRecordColumnInfo extends ColumnInfo {
        public long userIdIndex;
        public long memberIdIndex;
        public long deviceSnIndex;
        public long deviceTypeIndex;
        public long measureTimeIndex;
        public long intervalIndex;
        public long isDeletedIndex;
        public long intervalItemsIndex;
        public long timeIndex;
        /**
         * Taken from the object schema after the nine lookups; copy passes it to OsObjectBuilder
         * along with the caller's flags.
         */
        public long maxColumnIndex;

        public Watch20StepRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 given to the superclass matches the nine a(...) lookups below and the nine
            // columns declared in createExpectedObjectSchemaInfo, so adding a persisted field
            // means changing all three places together.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Watch20StepRecord");
            this.userIdIndex = a("userId", "userId", objectSchemaInfo);
            this.memberIdIndex = a("memberId", "memberId", objectSchemaInfo);
            this.deviceSnIndex = a("deviceSn", "deviceSn", objectSchemaInfo);
            this.deviceTypeIndex = a("deviceType", "deviceType", objectSchemaInfo);
            this.measureTimeIndex = a("measureTime", "measureTime", objectSchemaInfo);
            this.intervalIndex = a("interval", "interval", objectSchemaInfo);
            this.isDeletedIndex = a("isDeleted", "isDeleted", objectSchemaInfo);
            this.intervalItemsIndex = a("intervalItems", "intervalItems", objectSchemaInfo);
            this.timeIndex = a("time", "time", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies every index, including maxColumnIndex, from one instance to the other. Both
         * arguments are cast first, so passing the column info of any other model throws
         * ClassCastException before any field is copied.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final Watch20StepRecordColumnInfo src = (Watch20StepRecordColumnInfo) rawSrc;
            final Watch20StepRecordColumnInfo dst = (Watch20StepRecordColumnInfo) rawDst;
            dst.userIdIndex = src.userIdIndex;
            dst.memberIdIndex = src.memberIdIndex;
            dst.deviceSnIndex = src.deviceSnIndex;
            dst.deviceTypeIndex = src.deviceTypeIndex;
            dst.measureTimeIndex = src.measureTimeIndex;
            dst.intervalIndex = src.intervalIndex;
            dst.isDeletedIndex = src.isDeletedIndex;
            dst.intervalItemsIndex = src.intervalItemsIndex;
            dst.timeIndex = src.timeIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once during class initialization by createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo returns this same instance on every call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in realm$injectObjectContext from the shared context. Every accessor dereferences it, so
     * accessors can only work after injection has run.
     */
    public Watch20StepRecordColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method treats null as its signal to
     * initialize and leaves an existing value alone.
     */
    public ProxyState<Watch20StepRecord> proxyState;

    public com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy is initialized only once. A second call returns here and keeps the existing
        // ProxyState and column info, instead of taking whatever the shared context holds at that
        // moment.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The context hands back a base ColumnInfo. The cast assumes the context was filled for
        // Watch20StepRecord, as newProxyFromRow does through realm.u().e(Watch20StepRecord.class).
        this.columnInfo = (Watch20StepRecordColumnInfo) context.c();
        this.proxyState = new ProxyState<Watch20StepRecord>(this);
        // The four values copied into the fresh ProxyState all come from the same context, so they
        // reflect whatever its most recent fill stored, such as the g(...) call in
        // newProxyFromRow.
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$userId() {
        // Every getter makes this call on proxyState.f() before touching the row, and the row is
        // read only if the call returns normally.
        proxyState.f().c();
        // A null result is possible here, because realmSet$userId, both JSON readers and
        // insertOrUpdate can all store null in this column.
        return proxyState.g().getString(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        // Setters take one of two paths, chosen by proxyState.i(). The first writes through the
        // row's table with the row's index and true, and does nothing when proxyState.d() is
        // false. The second makes the same proxyState.f().c() call as the getters and then writes
        // to the row itself.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                // Returning here drops the value with no exception, so the caller gets no sign
                // that nothing was written.
                return;
            }
            Row row = proxyState.g();
            // Null goes to J, which takes no value argument; any other string goes to K with the
            // value.
            if (value == null) {
                row.getTable().J(columnInfo.userIdIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.userIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                // Null clears the cell through setNull rather than being handed to setString.
                proxyState.g().setNull(columnInfo.userIdIndex);
            } else {
                proxyState.g().setString(columnInfo.userIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$memberId() {
        // memberId uses the same read pattern as userId, differing only in its column index; the
        // index comes from columnInfo, so it is correct only if injection supplied
        // Watch20StepRecord column info.
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.memberIdIndex);
    }

    @Override
    public void realmSet$memberId(String value) {
        // Same two-path write as realmSet$userId, including the silent return when proxyState.d()
        // is false.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.memberIdIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.memberIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.memberIdIndex);
            } else {
                proxyState.g().setString(columnInfo.memberIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$deviceSn() {
        // deviceSn is read like the other nullable strings; null comes back as null, not as an
        // empty string.
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.deviceSnIndex);
    }

    @Override
    public void realmSet$deviceSn(String value) {
        // Same two-path write as realmSet$userId, applied to deviceSnIndex.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.deviceSnIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.deviceSnIndex, row.getIndex(), value, true);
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

    @Override
    public int realmGet$deviceType() {
        proxyState.f().c();
        // The column holds a long and the cast keeps only its low 32 bits: a stored 4294967297
        // (2^32 + 1) reads back as 1, and 2147483648 reads back as -2147483648. Values written
        // through realmSet$deviceType always fit, since they start out as an int.
        return (int) proxyState.g().getLong(columnInfo.deviceTypeIndex);
    }

    @Override
    public void realmSet$deviceType(int value) {
        // Primitive setters have no null branch; only the presence check on proxyState.d() can
        // stop the write.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.deviceTypeIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            // The explicit widening to long is lossless, so every int written here round-trips
            // through realmGet$deviceType unchanged.
            proxyState.g().setLong(columnInfo.deviceTypeIndex, (long) value);
        }
    }

    @Override
    public String realmGet$measureTime() {
        proxyState.f().c();
        // measureTime is kept as a nullable string column; nothing in this class parses or checks
        // its format.
        return proxyState.g().getString(columnInfo.measureTimeIndex);
    }

    @Override
    public void realmSet$measureTime(String value) {
        // Same two-path write as realmSet$userId, applied to measureTimeIndex.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.measureTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.measureTimeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.measureTimeIndex);
            } else {
                proxyState.g().setString(columnInfo.measureTimeIndex, value);
            }
        }
    }

    @Override
    public long realmGet$interval() {
        proxyState.f().c();
        // interval is stored and returned as a full long with no cast, unlike deviceType.
        return proxyState.g().getLong(columnInfo.intervalIndex);
    }

    @Override
    public void realmSet$interval(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Long values go through I, the same table call the int setter uses.
            row.getTable().I(columnInfo.intervalIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.intervalIndex, value);
        }
    }

    @Override
    public boolean realmGet$isDeleted() {
        proxyState.f().c();
        // isDeleted is an ordinary stored boolean column; it does not reflect whether the row
        // still exists, which toString checks separately through RealmObject.isValid.
        return proxyState.g().getBoolean(columnInfo.isDeletedIndex);
    }

    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // The boolean setter is the only one that uses D.
            row.getTable().D(columnInfo.isDeletedIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setBoolean(columnInfo.isDeletedIndex, value);
        }
    }

    @Override
    public String realmGet$intervalItems() {
        proxyState.f().c();
        // intervalItems is read as a single string; any structure inside it is left to the caller.
        return proxyState.g().getString(columnInfo.intervalItemsIndex);
    }

    @Override
    public void realmSet$intervalItems(String value) {
        // Same two-path write as realmSet$userId, applied to intervalItemsIndex.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.intervalItemsIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.intervalItemsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.intervalItemsIndex);
            } else {
                proxyState.g().setString(columnInfo.intervalItemsIndex, value);
            }
        }
    }

    @Override
    public long realmGet$time() {
        proxyState.f().c();
        // time is returned as a full long with no cast.
        return proxyState.g().getLong(columnInfo.timeIndex);
    }

    @Override
    public void realmSet$time(long value) {
        // Same primitive two-path write as realmSet$interval, applied to timeIndex.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.timeIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.timeIndex, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // The static helpers in this class reach another proxy's state through this method; it
        // returns null before injection.
        return proxyState;
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares nine columns, in the same order as the lookups in Watch20StepRecordColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Watch20StepRecord", 9, 0);
        builder.b("userId", RealmFieldType.STRING, false, false, false);
        builder.b("memberId", RealmFieldType.STRING, false, false, false);
        builder.b("deviceSn", RealmFieldType.STRING, false, false, false);
        // The last argument is true for deviceType, interval, isDeleted and time, the four columns
        // that both JSON readers refuse to set to null, and false for the five string columns.
        builder.b("deviceType", RealmFieldType.INTEGER, false, false, true);
        builder.b("measureTime", RealmFieldType.STRING, false, false, false);
        builder.b("interval", RealmFieldType.INTEGER, false, false, true);
        builder.b("isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("intervalItems", RealmFieldType.STRING, false, false, false);
        builder.b("time", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves indexes against the given schema on each call; nothing is cached here.
     */
    public static Watch20StepRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new Watch20StepRecordColumnInfo(schemaInfo);
    }

    /**
     * Fills a record field by field from a JSONObject. An absent key leaves that field as realm.X
     * produced it. A JSON null clears a string field but throws IllegalArgumentException for
     * deviceType, interval, isDeleted and time. Keys are handled in a fixed order, so a failure on
     * a later key comes after earlier fields were already written to obj.
     */
    public static Watch20StepRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // No field is excluded; the empty list is passed to realm.X together with true.
        final List<String> excludeFields = Collections.<String> emptyList();
        Watch20StepRecord obj = realm.X(Watch20StepRecord.class, true, excludeFields);
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("memberId")) {
            if (json.isNull("memberId")) {
                ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$memberId(null);
            } else {
                ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$memberId((String) json.getString("memberId"));
            }
        }
        if (json.has("deviceSn")) {
            if (json.isNull("deviceSn")) {
                ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$deviceSn(null);
            } else {
                ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$deviceSn((String) json.getString("deviceSn"));
            }
        }
        // A JSON null for a primitive column is an error rather than a reset to 0 or false,
        // because the int, long and boolean setters cannot express null.
        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$deviceType((int) json.getInt("deviceType"));
            }
        }
        if (json.has("measureTime")) {
            if (json.isNull("measureTime")) {
                ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$measureTime(null);
            } else {
                ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$measureTime((String) json.getString("measureTime"));
            }
        }
        // org.json converts numbers for getLong, so 12.9 arrives as 12 and the numeric string "30"
        // as 30; a value that cannot be converted raises JSONException.
        if (json.has("interval")) {
            if (json.isNull("interval")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'interval' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$interval((long) json.getLong("interval"));
            }
        }
        // A value that cannot be read as a boolean raises JSONException before the setter runs.
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("intervalItems")) {
            if (json.isNull("intervalItems")) {
                ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$intervalItems(null);
            } else {
                ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$intervalItems((String) json.getString("intervalItems"));
            }
        }
        // time follows the same rule as interval: converted with getLong, and null is rejected.
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$time((long) json.getLong("time"));
            }
        }
        // Returns the object from realm.X, with only the keys present in json applied to it.
        return obj;
    }

    /**
     * Streams one JSON object into a new Watch20StepRecord, then passes it to realm.M and returns
     * that call's result rather than obj itself. Keys may come in any order, a repeated key
     * overwrites the earlier value, and unknown keys are skipped.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Watch20StepRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // This is the plain model type, not this proxy; the only place it is handed on is realm.M
        // at the end.
        final Watch20StepRecord obj = new Watch20StepRecord();
        // beginObject requires the reader to be positioned at an opening brace; otherwise
        // JsonReader throws IllegalStateException.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userId")) {
                // Peeking first lets a JSON null be consumed with skipValue, because calling
                // nextString on a null token would throw.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$userId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$userId(null);
                }
            } else if (name.equals("memberId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$memberId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$memberId(null);
                }
            } else if (name.equals("deviceSn")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$deviceSn((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$deviceSn(null);
                }
            } else if (name.equals("deviceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$deviceType((int) reader.nextInt());
                } else {
                    // The null is consumed before the throw, but the exception still ends the
                    // parse, and obj never reaches realm.M.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
                }
            } else if (name.equals("measureTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$measureTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$measureTime(null);
                }
            } else if (name.equals("interval")) {
                // nextLong accepts a number token or a numeric string; a value that has no exact
                // long form, such as 1.5, raises NumberFormatException.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$interval((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'interval' to null.");
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$isDeleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                }
            } else if (name.equals("intervalItems")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$intervalItems((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$intervalItems(null);
                }
            } else if (name.equals("time")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) obj).realmSet$time((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                }
            } else {
                // An unknown name is skipped together with its whole value, including any nested
                // object or array, so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned just after this object for the
        // caller.
        reader.endObject();
        return realm.M(obj);
    }

    /**
     * Returns the object itself when it is already a proxy whose realm gives the same r() string
     * as this realm; otherwise returns the copy cached for it, or delegates to copy. A proxy whose
     * realm's d field differs from this realm's is rejected with IllegalArgumentException before
     * anything is copied.
     */
    public static Watch20StepRecord copyOrUpdate(Realm realm, Watch20StepRecordColumnInfo columnInfo, Watch20StepRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A proxy whose proxyState.f() is null skips both checks below and is copied like a
            // plain record.
            if (realmObjectProxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // When the r() strings match, the caller gets the same instance back and no row is
                // created.
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache lookup makes an object that recurs within one import resolve to the single
        // copy made on its first encounter.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Watch20StepRecord) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates one row holding all nine values of newObject and returns a new proxy bound to it,
     * recording the pair in cache. The getters run on newObject before the row exists, so
     * newObject may be a plain record or a proxy from another realm.
     */
    public static Watch20StepRecord copy(Realm realm, Watch20StepRecordColumnInfo columnInfo, Watch20StepRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy is public and may be called directly; a cached source
        // returns its earlier copy and no second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Watch20StepRecord) cachedRealmObject;
        }

        // The builder targets the Watch20StepRecord table from realm.e0 and receives
        // columnInfo.maxColumnIndex and the caller's flags unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(realm.e0(Watch20StepRecord.class), columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.G(columnInfo.userIdIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) newObject).realmGet$userId());
        builder.G(columnInfo.memberIdIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) newObject).realmGet$memberId());
        builder.G(columnInfo.deviceSnIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) newObject).realmGet$deviceSn());
        // Each value type has its own builder call: G for the five strings, z for the int, A for
        // the two longs and k for the boolean.
        builder.z(columnInfo.deviceTypeIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) newObject).realmGet$deviceType());
        builder.G(columnInfo.measureTimeIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) newObject).realmGet$measureTime());
        builder.A(columnInfo.intervalIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) newObject).realmGet$interval());
        builder.k(columnInfo.isDeletedIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) newObject).realmGet$isDeleted());
        builder.G(columnInfo.intervalItemsIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) newObject).realmGet$intervalItems());
        builder.A(columnInfo.timeIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) newObject).realmGet$time());

        // Create the underlying object and cache it
        com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy realmObjectCopy = newProxyFromRow(realm, builder.H());
        // Caching after creation means a later encounter of newObject in the same operation
        // returns this proxy instead of adding another row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Wraps an existing row in a new proxy. It fills the shared context object from BaseRealm.o,
     * runs the constructor and then calls a() on the context; the column info placed there is the
     * realm's own Watch20StepRecord entry from realm.u().e(...).
     */
    public static com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        // The new proxy picks up realm, row and column info from the shared object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The context is filled before the proxy exists, since realm$injectObjectContext takes its
        // column info and ProxyState values from whatever this context holds.
        objectContext.g(realm, row, realm.u().e(Watch20StepRecord.class), false, Collections.<String>emptyList());
        com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy obj = new com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy();
        // Runs only after the constructor returns; if the constructor throws, this call is
        // skipped.
        objectContext.a();
        return obj;
    }

    /**
     * Writes object into a new row and returns that row's index, or returns the existing index
     * without writing when object is already a proxy whose realm gives the same r() string. The
     * cache entry is added right after the row is created, before any field is written. A null
     * string is left unwritten, so that column keeps whatever the new row starts with;
     * insertOrUpdate writes null explicitly instead.
     */
    public static long insert(Realm realm, Watch20StepRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(Watch20StepRecord.class);
        // The native pointer is read once and reused for every field write on this row.
        long tableNativePtr = table.getNativePtr();
        Watch20StepRecordColumnInfo columnInfo = (Watch20StepRecordColumnInfo) realm.u().e(Watch20StepRecord.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$userId = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        String realmGet$memberId = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$memberId();
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
        }
        String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
        }
        // The int from the getter is widened to long for nativeSetLong; primitive fields are
        // always written, with no null check.
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$deviceType(), false);
        String realmGet$measureTime = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$measureTime();
        if (realmGet$measureTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, realmGet$measureTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.intervalIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$interval(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$isDeleted(), false);
        String realmGet$intervalItems = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$intervalItems();
        if (realmGet$intervalItems != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.intervalItemsIndex, rowIndex, realmGet$intervalItems, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$time(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table, native pointer and column info once, then
     * loops. An object already in cache is skipped, so one that appears twice in the iterator, or
     * was handled earlier with the same cache, produces a single row. Every element is cast to
     * Watch20StepRecord, so an element of another model type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(Watch20StepRecord.class);
        long tableNativePtr = table.getNativePtr();
        Watch20StepRecordColumnInfo columnInfo = (Watch20StepRecordColumnInfo) realm.u().e(Watch20StepRecord.class);
        Watch20StepRecord object = null;
        while (objects.hasNext()) {
            object = (Watch20StepRecord) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                // An object already in this realm adds no row; its existing index goes into cache
                // so later elements referring to it see it as done.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
                continue;
            }
            // A row is appended for each new object; nothing here looks for an existing row with
            // the same values, so inserting two equal plain records gives two rows.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$userId = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
            }
            String realmGet$memberId = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$memberId();
            if (realmGet$memberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
            }
            String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$deviceSn();
            if (realmGet$deviceSn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$deviceType(), false);
            String realmGet$measureTime = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$measureTime();
            if (realmGet$measureTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, realmGet$measureTime, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.intervalIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$interval(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$isDeleted(), false);
            String realmGet$intervalItems = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$intervalItems();
            if (realmGet$intervalItems != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.intervalItemsIndex, rowIndex, realmGet$intervalItems, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$time(), false);
        }
    }

    /**
     * Same flow as the single insert, and it returns the new row's index. The difference is that a
     * null string is written as an explicit null through nativeSetNull rather than skipped, so
     * every column gets a value from object. Like insert, it creates a new row for each object
     * that is not already in this realm.
     */
    public static long insertOrUpdate(Realm realm, Watch20StepRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(Watch20StepRecord.class);
        long tableNativePtr = table.getNativePtr();
        Watch20StepRecordColumnInfo columnInfo = (Watch20StepRecordColumnInfo) realm.u().e(Watch20StepRecord.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$userId = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            // An explicit null here, where insert would leave the column as the new row created
            // it.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String realmGet$memberId = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$memberId();
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberIdIndex, rowIndex, false);
        }
        String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$deviceType(), false);
        String realmGet$measureTime = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$measureTime();
        if (realmGet$measureTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, realmGet$measureTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.intervalIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$interval(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$isDeleted(), false);
        String realmGet$intervalItems = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$intervalItems();
        if (realmGet$intervalItems != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.intervalItemsIndex, rowIndex, realmGet$intervalItems, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.intervalItemsIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$time(), false);
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate, with the same cache skipping and same-realm shortcut as the
     * batch insert; only the explicit nulls for string columns differ.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(Watch20StepRecord.class);
        long tableNativePtr = table.getNativePtr();
        Watch20StepRecordColumnInfo columnInfo = (Watch20StepRecordColumnInfo) realm.u().e(Watch20StepRecord.class);
        Watch20StepRecord object = null;
        while (objects.hasNext()) {
            object = (Watch20StepRecord) objects.next();
            // Skipping cached objects keeps a duplicate in the iterator from producing a second
            // row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$userId = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
            }
            String realmGet$memberId = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$memberId();
            if (realmGet$memberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.memberIdIndex, rowIndex, false);
            }
            String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$deviceSn();
            if (realmGet$deviceSn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$deviceType(), false);
            String realmGet$measureTime = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$measureTime();
            if (realmGet$measureTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, realmGet$measureTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.intervalIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$interval(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$isDeleted(), false);
            String realmGet$intervalItems = ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$intervalItems();
            if (realmGet$intervalItems != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.intervalItemsIndex, rowIndex, realmGet$intervalItems, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.intervalItemsIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) object).realmGet$time(), false);
        }
    }

    /**
     * Copies a record into a new plain Watch20StepRecord, returning null past maxDepth or for null
     * input. cache maps each source to its copy and the depth at which it was made. A source met
     * again at the same or a deeper depth returns the cached copy as it is; one met at a shallower
     * depth refills that same copy and lowers its stored depth. With maxDepth 2, depth 3 returns
     * null, while a source cached at depth 2 and met again at depth 1 is refilled and stored with
     * depth 1.
     */
    public static Watch20StepRecord createDetachedCopy(Watch20StepRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Watch20StepRecord unmanagedObject;
        // The copy is cached before its fields are filled, so a lookup of the same source during
        // the fill finds it instead of starting another copy.
        if (cachedObject == null) {
            unmanagedObject = new Watch20StepRecord();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Returned without copying the fields again, so it holds the values read when it
                // was first filled.
                return (Watch20StepRecord) cachedObject.b;
            } else {
                unmanagedObject = (Watch20StepRecord) cachedObject.b;
                cachedObject.a = currentDepth; // Reset depth
            }
        }
        // Copy all fields
        ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) unmanagedObject).realmSet$userId(((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) realmObject).realmGet$userId());
        ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) unmanagedObject).realmSet$memberId(((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) realmObject).realmGet$memberId());
        ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) unmanagedObject).realmSet$deviceSn(((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) realmObject).realmGet$deviceSn());
        ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) unmanagedObject).realmSet$deviceType(((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) realmObject).realmGet$deviceType());
        ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) unmanagedObject).realmSet$measureTime(((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) realmObject).realmGet$measureTime());
        ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) unmanagedObject).realmSet$interval(((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) realmObject).realmGet$interval());
        ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) unmanagedObject).realmSet$isDeleted(((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) realmObject).realmGet$isDeleted());
        ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) unmanagedObject).realmSet$intervalItems(((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) realmObject).realmGet$intervalItems());
        ((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) unmanagedObject).realmSet$time(((com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxyInterface) realmObject).realmGet$time());
        // Every field is set from the source before returning, including on the refill path, so a
        // refilled copy shows the source's current values.
        return unmanagedObject;
    }

    /**
     * For a valid proxy, builds text like Watch20StepRecord =
     * proxy[{userId:u1},{memberId:null},...,{time:42}], writing the word null for null strings. A
     * proxy that fails RealmObject.isValid yields the fixed text Invalid object, and no getter
     * runs.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Watch20StepRecord = proxy[");
        stringBuilder.append("{userId:");
        // Each non-null string getter is called twice, once for the test and once for the append,
        // so each such field is read from the row twice.
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberId:");
        stringBuilder.append(realmGet$memberId() != null ? realmGet$memberId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSn:");
        stringBuilder.append(realmGet$deviceSn() != null ? realmGet$deviceSn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceType:");
        stringBuilder.append(realmGet$deviceType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measureTime:");
        stringBuilder.append(realmGet$measureTime() != null ? realmGet$measureTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{interval:");
        stringBuilder.append(realmGet$interval());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{intervalItems:");
        stringBuilder.append(realmGet$intervalItems() != null ? realmGet$intervalItems() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three inputs that equals compares: the realm name, the table name and the
     * row index. Two proxies on the same row of the same table therefore always hash alike.
     */
    @Override
    public int hashCode() {
        // All three inputs come from the realm, table and row, never from field values, so editing
        // a field does not change the hash.
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        // A null name contributes 0 instead of throwing, matching equals, which also treats two
        // nulls as equal.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high half into its low half: index 5
        // gives 5, while 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, whose low 32
        // bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity is based on the row. Two proxies are equal only when both are exactly this class,
     * their realms report the same path string, their tables have the same name and their rows
     * have the same index; field contents are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used instead of instanceof, so a plain Watch20StepRecord holding identical
        // values is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy aWatch20StepRecord = (com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy)o;

        String path = proxyState.f().r();
        String otherPath = aWatch20StepRecord.proxyState.f().r();
        // Two null paths count as equal; one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aWatch20StepRecord.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows in the same realm and table that have different indexes differ here, even if every
        // field value matches.
        if (proxyState.g().getIndex() != aWatch20StepRecord.proxyState.g().getIndex()) return false;

        return true;
    }
}
