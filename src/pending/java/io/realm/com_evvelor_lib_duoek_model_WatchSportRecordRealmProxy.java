/*
 * Maps the WatchSportRecord model onto a table of 25 columns. A nested class holds the column
 * indices, each field has a getter and setter that work on a backing Row, and static helpers build
 * the expected schema, import JSON, copy plain objects in, bulk-insert rows and make detached
 * copies. Proxies get their Row and column indices through a RealmObjectContext: newProxyInstance
 * fills it and realm$injectObjectContext reads it. The static writers share a pattern. An object
 * already in the same realm (same r() string) is reused by row index, and a cache map keeps each
 * source object from being written twice.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.WatchSportRecord;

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
 * Realm proxy for {@link WatchSportRecord}.
 */
public class com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy extends WatchSportRecord
    implements RealmObjectProxy {

    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo hands out this same instance, so the builder calls run only once
     * per class load.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column indices that every accessor uses. It is assigned in
     * realm$injectObjectContext by casting the context's c() result, so it stays null until that
     * method has run.
     */
    public WatchSportRecordColumnInfo columnInfo;
    /**
     * Per-proxy state whose Row, obtained through g(), every accessor reads and writes. It stays
     * null until realm$injectObjectContext runs, which is why that method treats a non-null value
     * as already injected.
     */
    public ProxyState<WatchSportRecord> proxyState;

    /**
     * Keeps one long column index per persisted field, looked up by name in the live schema, so no
     * accessor hard-codes a position. Adding a field means adding a long here, a lookup in the
     * constructor and a copy line in b. The 25 passed to super must also grow with it.
     */
    public static final class WatchSportRecordColumnInfo extends ColumnInfo {
        /**
         * Column indices follow the order of the schema builder. The constructor fills each one
         * once, and afterwards only b replaces them.
         */
        public long userIDColumnIndex;
        public long memberIdColumnIndex;
        public long measureTimeColumnIndex;
        public long deviceSnColumnIndex;
        public long deviceTypeColumnIndex;
        public long sportTypeColumnIndex;
        public long startTimeColumnIndex;
        public long endTimeColumnIndex;
        public long distanceColumnIndex;
        public long averHeartRateColumnIndex;
        public long maxHeartRateColumnIndex;
        public long stepsColumnIndex;
        public long caloriesColumnIndex;
        public long stepFreqColumnIndex;
        public long stepStrideColumnIndex;
        public long averSpeedColumnIndex;
        public long maxSpeedColumnIndex;
        public long sportDurationColumnIndex;
        public long exerciseDurationColumnIndex;
        public long hrIntervalColumnIndex;
        public long hrValuesColumnIndex;
        public long isDeletedColumnIndex;
        public long sportsHrLowColumnIndex;
        public long sportsHrHighColumnIndex;
        /**
         * Index of the only column whose accessors use long instead of int.
         */
        public long timeColumnIndex;
        /**
         * Filled from the schema's c() instead of from the count of lookups above. copy passes it
         * to OsObjectBuilder as the column count for new rows.
         */
        public long columnCount;

        public WatchSportRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 25 here matches the 25 addColumnDetails calls that follow, one per field.
            super(25);
            // The lookup key "WatchSportRecord" is the same class name given to the builder in
            // createExpectedObjectSchemaInfo, so a rename must change both places.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WatchSportRecord");
            // Each call passes the field name twice and stores the index returned for it. Every
            // one of the 25 columns uses the same string for both the Java field name and the
            // column name.
            this.userIDColumnIndex = addColumnDetails("userID", "userID", objectSchemaInfo);
            this.memberIdColumnIndex = addColumnDetails("memberId", "memberId", objectSchemaInfo);
            this.measureTimeColumnIndex = addColumnDetails("measureTime", "measureTime", objectSchemaInfo);
            this.deviceSnColumnIndex = addColumnDetails("deviceSn", "deviceSn", objectSchemaInfo);
            this.deviceTypeColumnIndex = addColumnDetails("deviceType", "deviceType", objectSchemaInfo);
            this.sportTypeColumnIndex = addColumnDetails("sportType", "sportType", objectSchemaInfo);
            this.startTimeColumnIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeColumnIndex = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.distanceColumnIndex = addColumnDetails("distance", "distance", objectSchemaInfo);
            this.averHeartRateColumnIndex = addColumnDetails("averHeartRate", "averHeartRate", objectSchemaInfo);
            this.maxHeartRateColumnIndex = addColumnDetails("maxHeartRate", "maxHeartRate", objectSchemaInfo);
            this.stepsColumnIndex = addColumnDetails("steps", "steps", objectSchemaInfo);
            this.caloriesColumnIndex = addColumnDetails("calories", "calories", objectSchemaInfo);
            this.stepFreqColumnIndex = addColumnDetails("stepFreq", "stepFreq", objectSchemaInfo);
            this.stepStrideColumnIndex = addColumnDetails("stepStride", "stepStride", objectSchemaInfo);
            this.averSpeedColumnIndex = addColumnDetails("averSpeed", "averSpeed", objectSchemaInfo);
            this.maxSpeedColumnIndex = addColumnDetails("maxSpeed", "maxSpeed", objectSchemaInfo);
            this.sportDurationColumnIndex = addColumnDetails("sportDuration", "sportDuration", objectSchemaInfo);
            this.exerciseDurationColumnIndex = addColumnDetails("exerciseDuration", "exerciseDuration", objectSchemaInfo);
            this.hrIntervalColumnIndex = addColumnDetails("hrInterval", "hrInterval", objectSchemaInfo);
            this.hrValuesColumnIndex = addColumnDetails("hrValues", "hrValues", objectSchemaInfo);
            this.isDeletedColumnIndex = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.sportsHrLowColumnIndex = addColumnDetails("sportsHrLow", "sportsHrLow", objectSchemaInfo);
            this.sportsHrHighColumnIndex = addColumnDetails("sportsHrHigh", "sportsHrHigh", objectSchemaInfo);
            this.timeColumnIndex = addColumnDetails("time", "time", objectSchemaInfo);
            this.columnCount = objectSchemaInfo.c();
        }

        /**
         * Copies every index, plus columnCount, from src into dst, one field at a time. Both
         * arguments are cast to WatchSportRecordColumnInfo, so any other ColumnInfo subclass
         * throws ClassCastException. A field missing from this list would keep dst's old index
         * after the copy.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final WatchSportRecordColumnInfo srcInfo = (WatchSportRecordColumnInfo) src;
            final WatchSportRecordColumnInfo dstInfo = (WatchSportRecordColumnInfo) dst;
            dstInfo.userIDColumnIndex = srcInfo.userIDColumnIndex;
            dstInfo.memberIdColumnIndex = srcInfo.memberIdColumnIndex;
            dstInfo.measureTimeColumnIndex = srcInfo.measureTimeColumnIndex;
            dstInfo.deviceSnColumnIndex = srcInfo.deviceSnColumnIndex;
            dstInfo.deviceTypeColumnIndex = srcInfo.deviceTypeColumnIndex;
            dstInfo.sportTypeColumnIndex = srcInfo.sportTypeColumnIndex;
            dstInfo.startTimeColumnIndex = srcInfo.startTimeColumnIndex;
            dstInfo.endTimeColumnIndex = srcInfo.endTimeColumnIndex;
            dstInfo.distanceColumnIndex = srcInfo.distanceColumnIndex;
            dstInfo.averHeartRateColumnIndex = srcInfo.averHeartRateColumnIndex;
            dstInfo.maxHeartRateColumnIndex = srcInfo.maxHeartRateColumnIndex;
            dstInfo.stepsColumnIndex = srcInfo.stepsColumnIndex;
            dstInfo.caloriesColumnIndex = srcInfo.caloriesColumnIndex;
            dstInfo.stepFreqColumnIndex = srcInfo.stepFreqColumnIndex;
            dstInfo.stepStrideColumnIndex = srcInfo.stepStrideColumnIndex;
            dstInfo.averSpeedColumnIndex = srcInfo.averSpeedColumnIndex;
            dstInfo.maxSpeedColumnIndex = srcInfo.maxSpeedColumnIndex;
            dstInfo.sportDurationColumnIndex = srcInfo.sportDurationColumnIndex;
            dstInfo.exerciseDurationColumnIndex = srcInfo.exerciseDurationColumnIndex;
            dstInfo.hrIntervalColumnIndex = srcInfo.hrIntervalColumnIndex;
            dstInfo.hrValuesColumnIndex = srcInfo.hrValuesColumnIndex;
            dstInfo.isDeletedColumnIndex = srcInfo.isDeletedColumnIndex;
            dstInfo.sportsHrLowColumnIndex = srcInfo.sportsHrLowColumnIndex;
            dstInfo.sportsHrHighColumnIndex = srcInfo.sportsHrHighColumnIndex;
            dstInfo.timeColumnIndex = srcInfo.timeColumnIndex;
            dstInfo.columnCount = srcInfo.columnCount;
        }
    }

    /**
     * p() is invoked on proxyState directly, so proxyState must already hold a ProxyState when
     * this body runs. realm$injectObjectContext is the method in this class that assigns it.
     */
    public com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy() {
        proxyState.p();
    }

    /**
     * Wires a proxy to its row using the shared context. The early return keeps the first Row and
     * column info when the method is called again, instead of rereading the context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the context through the same BaseRealm.o.get() expression that newProxyInstance
        // fills. That fill must happen before this runs for the values to belong to this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast throws ClassCastException if the context holds column info for a different
        // model class.
        this.columnInfo = (WatchSportRecordColumnInfo) context.c();
        // The ProxyState is created first, and only then are the four context values e(), f(), b()
        // and d() handed to it through r, s, o and q.
        this.proxyState = new ProxyState<WatchSportRecord>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Every getter first calls f().c() on proxyState, then reads from the Row returned by g() at
     * the field's column index. String columns come back exactly as stored, including null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userID() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.userIDColumnIndex);
    }

    /**
     * Setters take one of two paths. When proxyState.i() is true, the value goes to the row's
     * Table with the column index, the row index and a trailing true, and nothing is written if
     * d() is false. Otherwise f().c() runs and the Row's own setter writes the value.
     */
    @Override
    public void realmSet$userID(String value) {
        // This test comes first, so on this path f().c() is not called before writing.
        if (proxyState.i()) {
            // Returning here drops the value silently; the caller gets no exception and no write
            // happens.
            if (!proxyState.d()) {
                return;
            }
            // The Row supplies both its Table and its own index, so the Table call addresses
            // exactly this object's row.
            final Row row = proxyState.g();
            // A null argument goes to J with the same column and row, and a real value goes to K
            // below. Both calls end with true.
            if (value == null) {
                row.getTable().J(columnInfo.userIDColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.userIDColumnIndex, row.getIndex(), value, true);
        } else {
            // On the Row path, f().c() comes before the write, the same order the getters use.
            proxyState.f().c();
            if (value == null) {
                // setNull clears the column, and the later getter then returns null for userID.
                proxyState.g().setNull(columnInfo.userIDColumnIndex);
                return;
            }
            proxyState.g().setString(columnInfo.userIDColumnIndex, value);
        }
    }

    /**
     * Same read sequence as userID, at memberIdColumnIndex. If the read sequence changes, all 25
     * getters must change the same way.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$memberId() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.memberIdColumnIndex);
    }

    /**
     * memberId accepts null on both paths. Its schema entry, like every field that accepts null
     * here, has false as its last flag.
     */
    @Override
    public void realmSet$memberId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.memberIdColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.memberIdColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.memberIdColumnIndex);
                return;
            }
            proxyState.g().setString(columnInfo.memberIdColumnIndex, value);
        }
    }

    /**
     * The String is returned as stored. The column is declared STRING, so nothing here parses or
     * checks its format.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$measureTime() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.measureTimeColumnIndex);
    }

    /**
     * measureTime is stored as written, with no check of length or format on either path.
     */
    @Override
    public void realmSet$measureTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.measureTimeColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.measureTimeColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.measureTimeColumnIndex);
                return;
            }
            proxyState.g().setString(columnInfo.measureTimeColumnIndex, value);
        }
    }

    /**
     * Returns deviceSn, or null when the column is empty. Callers comparing serials must allow for
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceSn() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.deviceSnColumnIndex);
    }

    /**
     * Nothing here checks that deviceSn is unique; two records may carry the same value.
     */
    @Override
    public void realmSet$deviceSn(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.deviceSnColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.deviceSnColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.deviceSnColumnIndex);
                return;
            }
            proxyState.g().setString(columnInfo.deviceSnColumnIndex, value);
        }
    }

    /**
     * The stored long is narrowed with (int), which keeps only the low 32 bits. A stored
     * 4294967297 would read back as 1. Values written through realmSet$deviceType always fit,
     * since they start as int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$deviceType() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.deviceTypeColumnIndex);
    }

    @Override
    public void realmSet$deviceType(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.deviceTypeColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.deviceTypeColumnIndex, value);
        }
    }

    /**
     * Same int narrowing as deviceType. The column is INTEGER in the schema and never reads as
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$sportType() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.sportTypeColumnIndex);
    }

    /**
     * Any int is accepted; no set of allowed sportType values is checked here.
     */
    @Override
    public void realmSet$sportType(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.sportTypeColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.sportTypeColumnIndex, value);
        }
    }

    /**
     * Returns startTime as a String exactly as stored. No time parsing happens in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$startTime() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.startTimeColumnIndex);
    }

    /**
     * startTime and endTime are independent Strings; nothing compares them or checks their order.
     */
    @Override
    public void realmSet$startTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.startTimeColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.startTimeColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.startTimeColumnIndex);
                return;
            }
            proxyState.g().setString(columnInfo.startTimeColumnIndex, value);
        }
    }

    /**
     * Returns endTime, or null for an empty column, without converting it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$endTime() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.endTimeColumnIndex);
    }

    /**
     * Same two-path write as startTime. Clearing endTime to null leaves startTime untouched.
     */
    @Override
    public void realmSet$endTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.endTimeColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.endTimeColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.endTimeColumnIndex);
                return;
            }
            proxyState.g().setString(columnInfo.endTimeColumnIndex, value);
        }
    }

    /**
     * isNull is checked first because a DOUBLE column here may be empty, and getDouble returns a
     * primitive that cannot express null. A stored 5.25 is boxed and returned as 5.25.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$distance() {
        proxyState.f().c();
        // The null test uses the same column index as the read, so an empty distance returns null
        // instead of a default number.
        if (proxyState.g().isNull(columnInfo.distanceColumnIndex)) {
            return null;
        }
        return (double) proxyState.g().getDouble(columnInfo.distanceColumnIndex);
    }

    /**
     * Double setters follow the same two paths, with F as the Table write and setDouble on the
     * Row. A null value takes the J or setNull route before any unboxing could happen.
     */
    @Override
    public void realmSet$distance(Double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.distanceColumnIndex, row.getIndex(), true);
                return;
            }
            // The boxed Double is passed to F; null never reaches this line because of the branch
            // above.
            row.getTable().F(columnInfo.distanceColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.distanceColumnIndex);
                return;
            }
            proxyState.g().setDouble(columnInfo.distanceColumnIndex, value);
        }
    }

    /**
     * Same int narrowing as deviceType. An empty INTEGER column is not treated as null; the getter
     * always returns an int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$averHeartRate() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.averHeartRateColumnIndex);
    }

    /**
     * No range check applies, so a negative or very large averHeartRate is stored as given.
     */
    @Override
    public void realmSet$averHeartRate(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.averHeartRateColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.averHeartRateColumnIndex, value);
        }
    }

    /**
     * Returns maxHeartRate narrowed to int, like the other INTEGER getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$maxHeartRate() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.maxHeartRateColumnIndex);
    }

    /**
     * Nothing ties maxHeartRate to averHeartRate; each setter accepts any int on its own.
     */
    @Override
    public void realmSet$maxHeartRate(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.maxHeartRateColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.maxHeartRateColumnIndex, value);
        }
    }

    /**
     * Reads steps with the same long-to-int narrowing as the other counters.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$steps() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.stepsColumnIndex);
    }

    /**
     * steps is written without checks, so a negative count is stored unchanged.
     */
    @Override
    public void realmSet$steps(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.stepsColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.stepsColumnIndex, value);
        }
    }

    /**
     * Returns calories as an int taken from the stored long.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$calories() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.caloriesColumnIndex);
    }

    /**
     * Same int write path as steps; the int widens to long on the way in.
     */
    @Override
    public void realmSet$calories(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.caloriesColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.caloriesColumnIndex, value);
        }
    }

    /**
     * Same null-aware read as distance. An empty stepFreq returns null, and a stored 1.5 returns
     * 1.5.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$stepFreq() {
        proxyState.f().c();
        if (proxyState.g().isNull(columnInfo.stepFreqColumnIndex)) {
            return null;
        }
        return (double) proxyState.g().getDouble(columnInfo.stepFreqColumnIndex);
    }

    /**
     * stepFreq accepts null, and clearing it uses J or setNull exactly as distance does.
     */
    @Override
    public void realmSet$stepFreq(Double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.stepFreqColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().F(columnInfo.stepFreqColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.stepFreqColumnIndex);
                return;
            }
            proxyState.g().setDouble(columnInfo.stepFreqColumnIndex, value);
        }
    }

    /**
     * Returns null for an empty stepStride column and otherwise the boxed double.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$stepStride() {
        proxyState.f().c();
        if (proxyState.g().isNull(columnInfo.stepStrideColumnIndex)) {
            return null;
        }
        return (double) proxyState.g().getDouble(columnInfo.stepStrideColumnIndex);
    }

    /**
     * Same Double write as stepFreq. No unit or range is enforced here.
     */
    @Override
    public void realmSet$stepStride(Double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.stepStrideColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().F(columnInfo.stepStrideColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.stepStrideColumnIndex);
                return;
            }
            proxyState.g().setDouble(columnInfo.stepStrideColumnIndex, value);
        }
    }

    /**
     * Null-aware read of averSpeed; callers must handle null before unboxing.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$averSpeed() {
        proxyState.f().c();
        if (proxyState.g().isNull(columnInfo.averSpeedColumnIndex)) {
            return null;
        }
        return (double) proxyState.g().getDouble(columnInfo.averSpeedColumnIndex);
    }

    /**
     * averSpeed and maxSpeed are written independently; nothing checks that one is at most the
     * other.
     */
    @Override
    public void realmSet$averSpeed(Double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.averSpeedColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().F(columnInfo.averSpeedColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.averSpeedColumnIndex);
                return;
            }
            proxyState.g().setDouble(columnInfo.averSpeedColumnIndex, value);
        }
    }

    /**
     * Returns maxSpeed as a Double, or null when the column is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$maxSpeed() {
        proxyState.f().c();
        if (proxyState.g().isNull(columnInfo.maxSpeedColumnIndex)) {
            return null;
        }
        return (double) proxyState.g().getDouble(columnInfo.maxSpeedColumnIndex);
    }

    /**
     * Same two-path Double write as averSpeed, with null routed to J or setNull.
     */
    @Override
    public void realmSet$maxSpeed(Double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.maxSpeedColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().F(columnInfo.maxSpeedColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.maxSpeedColumnIndex);
                return;
            }
            proxyState.g().setDouble(columnInfo.maxSpeedColumnIndex, value);
        }
    }

    /**
     * Reads sportDuration with the same (int) narrowing as the other INTEGER columns.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$sportDuration() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.sportDurationColumnIndex);
    }

    /**
     * sportDuration is stored as given and is not compared with startTime, endTime or
     * exerciseDuration.
     */
    @Override
    public void realmSet$sportDuration(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.sportDurationColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.sportDurationColumnIndex, value);
        }
    }

    /**
     * Returns exerciseDuration as an int; the column is never null.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$exerciseDuration() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.exerciseDurationColumnIndex);
    }

    /**
     * Same int write path as sportDuration; any int is accepted.
     */
    @Override
    public void realmSet$exerciseDuration(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.exerciseDurationColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.exerciseDurationColumnIndex, value);
        }
    }

    /**
     * Reads hrInterval narrowed to int. Nothing in this class uses it to split hrValues.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$hrInterval() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.hrIntervalColumnIndex);
    }

    /**
     * hrInterval is stored as given, including zero or negative values.
     */
    @Override
    public void realmSet$hrInterval(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.hrIntervalColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.hrIntervalColumnIndex, value);
        }
    }

    /**
     * hrValues is a single String column, returned as stored with no splitting or parsing here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$hrValues() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.hrValuesColumnIndex);
    }

    /**
     * The whole String is written in one call, and null clears the column through J or setNull.
     */
    @Override
    public void realmSet$hrValues(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.hrValuesColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.hrValuesColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.hrValuesColumnIndex);
                return;
            }
            proxyState.g().setString(columnInfo.hrValuesColumnIndex, value);
        }
    }

    /**
     * isDeleted is a boxed Boolean, so an empty column reads as null rather than false. A caller
     * writing if (r.realmGet$isDeleted()) gets a NullPointerException from unboxing when the
     * column is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isDeleted() {
        proxyState.f().c();
        // The isNull check is what makes the three-state result possible: null, true or false.
        if (proxyState.g().isNull(columnInfo.isDeletedColumnIndex)) {
            return null;
        }
        return (boolean) proxyState.g().getBoolean(columnInfo.isDeletedColumnIndex);
    }

    /**
     * Boolean setter with the same two paths. D is the Table write and setBoolean is the Row
     * write.
     */
    @Override
    public void realmSet$isDeleted(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // Null clears the column, so a later read returns null, which is different from a
            // stored false.
            if (value == null) {
                row.getTable().J(columnInfo.isDeletedColumnIndex, row.getIndex(), true);
                return;
            }
            // The Boolean is handed to D only after the null branch above has returned.
            row.getTable().D(columnInfo.isDeletedColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.isDeletedColumnIndex);
                return;
            }
            proxyState.g().setBoolean(columnInfo.isDeletedColumnIndex, value);
        }
    }

    /**
     * Reads sportsHrLow narrowed to int from the stored long.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$sportsHrLow() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.sportsHrLowColumnIndex);
    }

    /**
     * No check ties sportsHrLow to sportsHrHigh; either setter accepts any int regardless of the
     * other.
     */
    @Override
    public void realmSet$sportsHrLow(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.sportsHrLowColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.sportsHrLowColumnIndex, value);
        }
    }

    /**
     * Returns sportsHrHigh as an int, with the same narrowing as sportsHrLow.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$sportsHrHigh() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.sportsHrHighColumnIndex);
    }

    /**
     * Same int write as sportsHrLow; a value below sportsHrLow is stored without complaint.
     */
    @Override
    public void realmSet$sportsHrHigh(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.sportsHrHighColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.sportsHrHighColumnIndex, value);
        }
    }

    /**
     * time is the only long field, so the (long) cast changes nothing and no truncation applies. A
     * stored 5000000000 reads back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$time() {
        proxyState.f().c();
        return (long) proxyState.g().getLong(columnInfo.timeColumnIndex);
    }

    @Override
    public void realmSet$time(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.timeColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.timeColumnIndex, value);
        }
    }

    /**
     * Declares the 25 columns in the same order as the column-info lookups, each with a name, a
     * RealmFieldType and three flags. The last flag is true only for the INTEGER fields, whose
     * accessors use int or long and whose JSON import rejects null. STRING, DOUBLE and BOOLEAN
     * fields have false there.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 25 must equal the number of b(...) calls below, and the finished object comes from
        // d() at the end.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WatchSportRecord", 25, 0);
        builder.b("userID", RealmFieldType.STRING, false, false, false);
        builder.b("memberId", RealmFieldType.STRING, false, false, false);
        builder.b("measureTime", RealmFieldType.STRING, false, false, false);
        builder.b("deviceSn", RealmFieldType.STRING, false, false, false);
        // deviceType is the first INTEGER column, and its last flag is true like every other
        // INTEGER entry.
        builder.b("deviceType", RealmFieldType.INTEGER, false, false, true);
        builder.b("sportType", RealmFieldType.INTEGER, false, false, true);
        builder.b("startTime", RealmFieldType.STRING, false, false, false);
        builder.b("endTime", RealmFieldType.STRING, false, false, false);
        // distance is the first DOUBLE column; its last flag is false, matching its nullable
        // Double accessors.
        builder.b("distance", RealmFieldType.DOUBLE, false, false, false);
        builder.b("averHeartRate", RealmFieldType.INTEGER, false, false, true);
        builder.b("maxHeartRate", RealmFieldType.INTEGER, false, false, true);
        builder.b("steps", RealmFieldType.INTEGER, false, false, true);
        builder.b("calories", RealmFieldType.INTEGER, false, false, true);
        builder.b("stepFreq", RealmFieldType.DOUBLE, false, false, false);
        builder.b("stepStride", RealmFieldType.DOUBLE, false, false, false);
        builder.b("averSpeed", RealmFieldType.DOUBLE, false, false, false);
        builder.b("maxSpeed", RealmFieldType.DOUBLE, false, false, false);
        builder.b("sportDuration", RealmFieldType.INTEGER, false, false, true);
        builder.b("exerciseDuration", RealmFieldType.INTEGER, false, false, true);
        builder.b("hrInterval", RealmFieldType.INTEGER, false, false, true);
        builder.b("hrValues", RealmFieldType.STRING, false, false, false);
        // isDeleted is the only BOOLEAN column, with false as its last flag like the other boxed
        // fields.
        builder.b("isDeleted", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("sportsHrLow", RealmFieldType.INTEGER, false, false, true);
        builder.b("sportsHrHigh", RealmFieldType.INTEGER, false, false, true);
        // time is declared INTEGER like the int fields even though its accessors use long, so the
        // same column type holds both.
        builder.b("time", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh set of column indices against the given live schema, looking up all 25 names
     * again on each call.
     */
    public static WatchSportRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WatchSportRecordColumnInfo(schemaInfo);
    }

    /**
     * Applies the keys of a JSONObject, in schema order, to an object obtained from realm.X. A
     * missing key leaves its field untouched and keys not listed here are ignored. A JSON null
     * clears a nullable field but throws IllegalArgumentException for an int or long field. Keys
     * are applied one at a time, so a throw partway through leaves the earlier fields already
     * written to obj.
     */
    public static WatchSportRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // obj is typed WatchSportRecord, and every later write goes through its realmSet$ methods.
        WatchSportRecord obj = realm.X(WatchSportRecord.class, true, Collections.<String>emptyList());
        // has() and isNull() are both needed: has() tells absent from present, and isNull() tells
        // an explicit null from a value.
        if (json.has("userID")) {
            if (json.isNull("userID")) {
                obj.realmSet$userID(null);
            } else {
                // getString follows org.json coercion, so {"userID": 42} stores the String "42"
                // instead of failing.
                obj.realmSet$userID(json.getString("userID"));
            }
        }
        if (json.has("memberId")) {
            if (json.isNull("memberId")) {
                obj.realmSet$memberId(null);
            } else {
                obj.realmSet$memberId(json.getString("memberId"));
            }
        }
        if (json.has("measureTime")) {
            if (json.isNull("measureTime")) {
                obj.realmSet$measureTime(null);
            } else {
                obj.realmSet$measureTime(json.getString("measureTime"));
            }
        }
        if (json.has("deviceSn")) {
            if (json.isNull("deviceSn")) {
                obj.realmSet$deviceSn(null);
            } else {
                obj.realmSet$deviceSn(json.getString("deviceSn"));
            }
        }
        // The null check runs before getInt, so {"deviceType": null} fails with a message naming
        // the field rather than a JSONException from getInt.
        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
            }
            // getInt coerces by org.json rules: both 3 and "3" give 3. A value that cannot be read
            // as a number throws JSONException.
            obj.realmSet$deviceType(json.getInt("deviceType"));
        }
        if (json.has("sportType")) {
            if (json.isNull("sportType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sportType' to null.");
            }
            obj.realmSet$sportType(json.getInt("sportType"));
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                obj.realmSet$startTime(null);
            } else {
                obj.realmSet$startTime(json.getString("startTime"));
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                obj.realmSet$endTime(null);
            } else {
                obj.realmSet$endTime(json.getString("endTime"));
            }
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                obj.realmSet$distance(null);
            } else {
                // getDouble returns a primitive, which is boxed for the setter; {"distance": 1200}
                // stores 1200.0.
                obj.realmSet$distance(json.getDouble("distance"));
            }
        }
        // averHeartRate follows the same non-nullable rule as deviceType: present and null throws,
        // absent is skipped.
        if (json.has("averHeartRate")) {
            if (json.isNull("averHeartRate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'averHeartRate' to null.");
            }
            obj.realmSet$averHeartRate(json.getInt("averHeartRate"));
        }
        if (json.has("maxHeartRate")) {
            if (json.isNull("maxHeartRate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxHeartRate' to null.");
            }
            obj.realmSet$maxHeartRate(json.getInt("maxHeartRate"));
        }
        if (json.has("steps")) {
            if (json.isNull("steps")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'steps' to null.");
            }
            obj.realmSet$steps(json.getInt("steps"));
        }
        if (json.has("calories")) {
            if (json.isNull("calories")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'calories' to null.");
            }
            obj.realmSet$calories(json.getInt("calories"));
        }
        if (json.has("stepFreq")) {
            if (json.isNull("stepFreq")) {
                obj.realmSet$stepFreq(null);
            } else {
                obj.realmSet$stepFreq(json.getDouble("stepFreq"));
            }
        }
        if (json.has("stepStride")) {
            if (json.isNull("stepStride")) {
                obj.realmSet$stepStride(null);
            } else {
                obj.realmSet$stepStride(json.getDouble("stepStride"));
            }
        }
        if (json.has("averSpeed")) {
            if (json.isNull("averSpeed")) {
                obj.realmSet$averSpeed(null);
            } else {
                obj.realmSet$averSpeed(json.getDouble("averSpeed"));
            }
        }
        if (json.has("maxSpeed")) {
            if (json.isNull("maxSpeed")) {
                obj.realmSet$maxSpeed(null);
            } else {
                obj.realmSet$maxSpeed(json.getDouble("maxSpeed"));
            }
        }
        // sportDuration, exerciseDuration and hrInterval below all reject an explicit null in the
        // same way.
        if (json.has("sportDuration")) {
            if (json.isNull("sportDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sportDuration' to null.");
            }
            obj.realmSet$sportDuration(json.getInt("sportDuration"));
        }
        if (json.has("exerciseDuration")) {
            if (json.isNull("exerciseDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'exerciseDuration' to null.");
            }
            obj.realmSet$exerciseDuration(json.getInt("exerciseDuration"));
        }
        if (json.has("hrInterval")) {
            if (json.isNull("hrInterval")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hrInterval' to null.");
            }
            obj.realmSet$hrInterval(json.getInt("hrInterval"));
        }
        // hrValues is taken as a String; a JSON array under this key is not converted into one
        // here.
        if (json.has("hrValues")) {
            if (json.isNull("hrValues")) {
                obj.realmSet$hrValues(null);
            } else {
                obj.realmSet$hrValues(json.getString("hrValues"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                obj.realmSet$isDeleted(null);
            } else {
                // getBoolean accepts true and false, and by org.json coercion also the strings
                // "true" and "false".
                obj.realmSet$isDeleted(json.getBoolean("isDeleted"));
            }
        }
        if (json.has("sportsHrLow")) {
            if (json.isNull("sportsHrLow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sportsHrLow' to null.");
            }
            obj.realmSet$sportsHrLow(json.getInt("sportsHrLow"));
        }
        if (json.has("sportsHrHigh")) {
            if (json.isNull("sportsHrHigh")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sportsHrHigh' to null.");
            }
            obj.realmSet$sportsHrHigh(json.getInt("sportsHrHigh"));
        }
        // time is the last key applied. An earlier throw means this line is never reached for that
        // call.
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            }
            // getLong keeps values beyond int range, so 5000000000 is stored exactly; getInt could
            // not hold it.
            obj.realmSet$time(json.getLong("time"));
        }
        // Returns the same obj that realm.X gave, now with the JSON values applied.
        return obj;
    }

    /**
     * Streams one JSON object into a new plain WatchSportRecord, then passes it to realm.M and
     * returns that result. Unlike the JSONObject variant, keys are handled in document order and a
     * repeated key overwrites the earlier value. Unknown names have their values skipped whole.
     * android.util.JsonReader exists from API level 11, which the annotation records.
     */
    @TargetApi(11)
    public static WatchSportRecord createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final WatchSportRecord obj = new WatchSportRecord();
        // beginObject throws if the next token is not the start of an object. Every branch below
        // then reads or skips exactly one value, so the stream stays aligned.
        reader.beginObject();
        // The loop runs until the reader reports no further name in the current object, so an
        // empty {} yields a record with every field left at its default.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userID")) {
                // peek() chooses the branch without consuming anything; calling nextString on a
                // NULL token would throw.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userID(reader.nextString());
                } else {
                    // skipValue consumes the null token, and the setter then receives a literal
                    // null.
                    reader.skipValue();
                    obj.realmSet$userID(null);
                }
            } else if (name.equals("memberId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$memberId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$memberId(null);
                }
            } else if (name.equals("measureTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$measureTime(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$measureTime(null);
                }
            } else if (name.equals("deviceSn")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$deviceSn(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$deviceSn(null);
                }
            } else if (name.equals("deviceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException when the number does not fit an int
                    // exactly; for example 2.5 fails instead of being truncated.
                    obj.realmSet$deviceType(reader.nextInt());
                } else {
                    // The null is consumed before the throw, but the exception still ends the
                    // whole parse and obj never reaches realm.M.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
                }
            } else if (name.equals("sportType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$sportType(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sportType' to null.");
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$startTime(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$startTime(null);
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$endTime(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$endTime(null);
                }
            } else if (name.equals("distance")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble accepts integer tokens too, so "distance": 3 is stored as 3.0.
                    obj.realmSet$distance(reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$distance(null);
                }
            } else if (name.equals("averHeartRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$averHeartRate(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'averHeartRate' to null.");
                }
            } else if (name.equals("maxHeartRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$maxHeartRate(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxHeartRate' to null.");
                }
            } else if (name.equals("steps")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$steps(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'steps' to null.");
                }
            } else if (name.equals("calories")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$calories(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'calories' to null.");
                }
            } else if (name.equals("stepFreq")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$stepFreq(reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$stepFreq(null);
                }
            } else if (name.equals("stepStride")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$stepStride(reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$stepStride(null);
                }
            } else if (name.equals("averSpeed")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$averSpeed(reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$averSpeed(null);
                }
            } else if (name.equals("maxSpeed")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$maxSpeed(reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$maxSpeed(null);
                }
            } else if (name.equals("sportDuration")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$sportDuration(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sportDuration' to null.");
                }
            } else if (name.equals("exerciseDuration")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$exerciseDuration(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'exerciseDuration' to null.");
                }
            } else if (name.equals("hrInterval")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$hrInterval(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hrInterval' to null.");
                }
            } else if (name.equals("hrValues")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$hrValues(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$hrValues(null);
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean only accepts true or false tokens; a quoted "true" throws
                    // IllegalStateException.
                    obj.realmSet$isDeleted(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$isDeleted(null);
                }
            } else if (name.equals("sportsHrLow")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$sportsHrLow(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sportsHrLow' to null.");
                }
            } else if (name.equals("sportsHrHigh")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$sportsHrHigh(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sportsHrHigh' to null.");
                }
            } else if (name.equals("time")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong keeps the full 64-bit range, so 5000000000 is read exactly.
                    obj.realmSet$time(reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                }
            } else {
                // For unknown names, skipValue drops the value, including a nested object or
                // array, so later names are still found.
                reader.skipValue();
            }
        }
        // endObject requires that every pair in the object has been consumed, which the branches
        // above ensure.
        reader.endObject();
        // realm.M receives the fully populated plain object; none of this proxy's setters ran on
        // it, because obj was created with new WatchSportRecord().
        return realm.M(obj);
    }

    /**
     * Builds a proxy over an existing Row. It fills the context from BaseRealm.o.get() with the
     * realm, the row, the column info that realm.u().e returns for WatchSportRecord, false and an
     * empty list, then constructs the proxy and calls a() on the context.
     * realm$injectObjectContext reads that same context, so the fill must come before construction
     * and a() only after it.
     */
    public static com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(WatchSportRecord.class), false, Collections.<String>emptyList());
        com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy obj = new com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the object itself when it is a proxy whose f() realm has the same r() string as the
     * target. It throws IllegalArgumentException when that realm's d differs from the target's.
     * Otherwise it returns a cached copy or makes one through copy. Plain objects, and proxies
     * whose f() is null, go straight to the cache lookup.
     */
    public static WatchSportRecord copyOrUpdate(Realm realm, WatchSportRecordColumnInfo columnInfo, WatchSportRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().f();
                // The d comparison comes before the r() check, so a differing d rejects the object
                // even when both r() strings match.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache is keyed by the source object. A hit means copy already ran for it in this
        // operation, so the earlier copy is returned and no second row is made.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WatchSportRecord) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes the 25 field values of newObject into a new row through OsObjectBuilder, then wraps
     * the Row returned by H() in a new proxy. Each column type has its own builder method: G for
     * String, z for int, p for Double, k for Boolean and A for the long time column. A new field
     * must use the method that matches its accessor type.
     */
    public static WatchSportRecord copy(Realm realm, WatchSportRecordColumnInfo columnInfo, WatchSportRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache check is repeated here so that callers invoking copy directly still get one
        // row per source object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WatchSportRecord) cachedRealmObject;
        }

        WatchSportRecord realmObjectSource = newObject;
        Table table = realm.e0(WatchSportRecord.class);
        // The builder is sized with columnCount from the column info, and flags are passed through
        // as given.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.columnCount, flags);

        // Add all non-"object reference" fields
        builder.G(columnInfo.userIDColumnIndex, realmObjectSource.realmGet$userID());
        builder.G(columnInfo.memberIdColumnIndex, realmObjectSource.realmGet$memberId());
        builder.G(columnInfo.measureTimeColumnIndex, realmObjectSource.realmGet$measureTime());
        builder.G(columnInfo.deviceSnColumnIndex, realmObjectSource.realmGet$deviceSn());
        // Primitive getters feed z directly, while the boxed Double and Boolean getters further
        // down may hand null to p and k.
        builder.z(columnInfo.deviceTypeColumnIndex, realmObjectSource.realmGet$deviceType());
        builder.z(columnInfo.sportTypeColumnIndex, realmObjectSource.realmGet$sportType());
        builder.G(columnInfo.startTimeColumnIndex, realmObjectSource.realmGet$startTime());
        builder.G(columnInfo.endTimeColumnIndex, realmObjectSource.realmGet$endTime());
        builder.p(columnInfo.distanceColumnIndex, realmObjectSource.realmGet$distance());
        builder.z(columnInfo.averHeartRateColumnIndex, realmObjectSource.realmGet$averHeartRate());
        builder.z(columnInfo.maxHeartRateColumnIndex, realmObjectSource.realmGet$maxHeartRate());
        builder.z(columnInfo.stepsColumnIndex, realmObjectSource.realmGet$steps());
        builder.z(columnInfo.caloriesColumnIndex, realmObjectSource.realmGet$calories());
        builder.p(columnInfo.stepFreqColumnIndex, realmObjectSource.realmGet$stepFreq());
        builder.p(columnInfo.stepStrideColumnIndex, realmObjectSource.realmGet$stepStride());
        builder.p(columnInfo.averSpeedColumnIndex, realmObjectSource.realmGet$averSpeed());
        builder.p(columnInfo.maxSpeedColumnIndex, realmObjectSource.realmGet$maxSpeed());
        builder.z(columnInfo.sportDurationColumnIndex, realmObjectSource.realmGet$sportDuration());
        builder.z(columnInfo.exerciseDurationColumnIndex, realmObjectSource.realmGet$exerciseDuration());
        builder.z(columnInfo.hrIntervalColumnIndex, realmObjectSource.realmGet$hrInterval());
        builder.G(columnInfo.hrValuesColumnIndex, realmObjectSource.realmGet$hrValues());
        builder.k(columnInfo.isDeletedColumnIndex, realmObjectSource.realmGet$isDeleted());
        builder.z(columnInfo.sportsHrLowColumnIndex, realmObjectSource.realmGet$sportsHrLow());
        builder.z(columnInfo.sportsHrHighColumnIndex, realmObjectSource.realmGet$sportsHrHigh());
        // time goes through A rather than z because its getter returns long.
        builder.A(columnInfo.timeColumnIndex, realmObjectSource.realmGet$time());

        // newProxyInstance gets the Row from builder.H(), so the returned proxy reflects exactly
        // the values set above.
        com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy realmObjectCopy = newProxyInstance(realm, builder.H());
        // The copy is cached under the source object only after its row exists, so later
        // references to the same source reuse it.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through Table's native setters and returns its row index,
     * without building a proxy. A proxy already in this realm (same r()) is not copied; its
     * existing row index is returned. Null String, Double and Boolean values are skipped, while
     * int and long fields are always written.
     */
    public static long insert(Realm realm, WatchSportRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // f() is tested for null before r() is called on it, so a proxy with no realm falls
            // through to a new row.
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return proxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(WatchSportRecord.class);
        // The native pointer is read once and reused for every setter call below.
        long tableNativePtr = table.getNativePtr();
        WatchSportRecordColumnInfo columnInfo = (WatchSportRecordColumnInfo) realm.u().e(WatchSportRecord.class);
        long rowIndex = OsObject.createRow(table);
        // The new index is cached before any field is read, so the cache already maps this object
        // while the values are being written.
        cache.put(object, rowIndex);
        String realmGet$userID = object.realmGet$userID();
        // Unlike insertOrUpdate, a null here produces no write at all.
        if (realmGet$userID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIDColumnIndex, rowIndex, realmGet$userID, false);
        }
        String realmGet$memberId = object.realmGet$memberId();
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdColumnIndex, rowIndex, realmGet$memberId, false);
        }
        String realmGet$measureTime = object.realmGet$measureTime();
        if (realmGet$measureTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureTimeColumnIndex, rowIndex, realmGet$measureTime, false);
        }
        String realmGet$deviceSn = object.realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColumnIndex, rowIndex, realmGet$deviceSn, false);
        }
        // deviceType and sportType widen from int to long for nativeSetLong. The final false is
        // the same in every native call in this method.
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColumnIndex, rowIndex, object.realmGet$deviceType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sportTypeColumnIndex, rowIndex, object.realmGet$sportType(), false);
        String realmGet$startTime = object.realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeColumnIndex, rowIndex, realmGet$startTime, false);
        }
        String realmGet$endTime = object.realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeColumnIndex, rowIndex, realmGet$endTime, false);
        }
        // The boxed Double is unboxed only inside the non-null branch, so an empty distance never
        // reaches nativeSetDouble.
        Double realmGet$distance = object.realmGet$distance();
        if (realmGet$distance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColumnIndex, rowIndex, realmGet$distance, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.averHeartRateColumnIndex, rowIndex, object.realmGet$averHeartRate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxHeartRateColumnIndex, rowIndex, object.realmGet$maxHeartRate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsColumnIndex, rowIndex, object.realmGet$steps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.caloriesColumnIndex, rowIndex, object.realmGet$calories(), false);
        Double realmGet$stepFreq = object.realmGet$stepFreq();
        if (realmGet$stepFreq != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.stepFreqColumnIndex, rowIndex, realmGet$stepFreq, false);
        }
        Double realmGet$stepStride = object.realmGet$stepStride();
        if (realmGet$stepStride != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.stepStrideColumnIndex, rowIndex, realmGet$stepStride, false);
        }
        Double realmGet$averSpeed = object.realmGet$averSpeed();
        if (realmGet$averSpeed != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.averSpeedColumnIndex, rowIndex, realmGet$averSpeed, false);
        }
        Double realmGet$maxSpeed = object.realmGet$maxSpeed();
        if (realmGet$maxSpeed != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.maxSpeedColumnIndex, rowIndex, realmGet$maxSpeed, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sportDurationColumnIndex, rowIndex, object.realmGet$sportDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.exerciseDurationColumnIndex, rowIndex, object.realmGet$exerciseDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hrIntervalColumnIndex, rowIndex, object.realmGet$hrInterval(), false);
        String realmGet$hrValues = object.realmGet$hrValues();
        if (realmGet$hrValues != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hrValuesColumnIndex, rowIndex, realmGet$hrValues, false);
        }
        // isDeleted is written only when it is true or false; a null value leaves the column as
        // the new row has it.
        Boolean realmGet$isDeleted = object.realmGet$isDeleted();
        if (realmGet$isDeleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColumnIndex, rowIndex, realmGet$isDeleted, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sportsHrLowColumnIndex, rowIndex, object.realmGet$sportsHrLow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sportsHrHighColumnIndex, rowIndex, object.realmGet$sportsHrHigh(), false);
        // time is passed as a long, with no narrowing.
        Table.nativeSetLong(tableNativePtr, columnInfo.timeColumnIndex, rowIndex, object.realmGet$time(), false);
        // The returned index is the one also stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Batch form of insert. It looks up the table, pointer and column info once, then handles each
     * element: skip it if the cache already holds it, map a same-realm proxy to its existing
     * index, or create and fill a new row by the single-object rules. Each element is cast to
     * WatchSportRecord, so one of another model type throws ClassCastException, after the earlier
     * elements are written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(WatchSportRecord.class);
        long tableNativePtr = table.getNativePtr();
        WatchSportRecordColumnInfo columnInfo = (WatchSportRecordColumnInfo) realm.u().e(WatchSportRecord.class);
        WatchSportRecord object = null;
        // An empty iterator writes nothing and leaves the cache unchanged.
        while (objects.hasNext()) {
            object = (WatchSportRecord) objects.next();
            // Repeated elements are written once. For [a, a], the second a is already a cache key
            // and is skipped, so one row is created.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().r().equals(realm.r())) {
                    // A same-realm proxy gets its existing index in the cache, so later code that
                    // looks it up finds a row without a new one being made.
                    cache.put(object, proxy.realmGet$proxyState().g().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            // Caching happens right after the row is created, before the fields are filled, just
            // as in the single-object insert.
            cache.put(object, rowIndex);
            // Field reads go through a cast to
            // com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface, which each element
            // must implement.
            String realmGet$userID = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$userID();
            if (realmGet$userID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIDColumnIndex, rowIndex, realmGet$userID, false);
            }
            String realmGet$memberId = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$memberId();
            if (realmGet$memberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIdColumnIndex, rowIndex, realmGet$memberId, false);
            }
            String realmGet$measureTime = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$measureTime();
            if (realmGet$measureTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.measureTimeColumnIndex, rowIndex, realmGet$measureTime, false);
            }
            String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$deviceSn();
            if (realmGet$deviceSn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColumnIndex, rowIndex, realmGet$deviceSn, false);
            }
            // Primitive fields are written unconditionally, so each new row gets a value in every
            // INTEGER column.
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$deviceType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sportTypeColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$sportType(), false);
            String realmGet$startTime = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$startTime();
            if (realmGet$startTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startTimeColumnIndex, rowIndex, realmGet$startTime, false);
            }
            String realmGet$endTime = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$endTime();
            if (realmGet$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTimeColumnIndex, rowIndex, realmGet$endTime, false);
            }
            Double realmGet$distance = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$distance();
            if (realmGet$distance != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColumnIndex, rowIndex, realmGet$distance, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.averHeartRateColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$averHeartRate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.maxHeartRateColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$maxHeartRate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stepsColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$steps(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.caloriesColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$calories(), false);
            Double realmGet$stepFreq = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$stepFreq();
            if (realmGet$stepFreq != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.stepFreqColumnIndex, rowIndex, realmGet$stepFreq, false);
            }
            Double realmGet$stepStride = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$stepStride();
            if (realmGet$stepStride != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.stepStrideColumnIndex, rowIndex, realmGet$stepStride, false);
            }
            Double realmGet$averSpeed = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$averSpeed();
            if (realmGet$averSpeed != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.averSpeedColumnIndex, rowIndex, realmGet$averSpeed, false);
            }
            Double realmGet$maxSpeed = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$maxSpeed();
            if (realmGet$maxSpeed != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.maxSpeedColumnIndex, rowIndex, realmGet$maxSpeed, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.sportDurationColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$sportDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.exerciseDurationColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$exerciseDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.hrIntervalColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$hrInterval(), false);
            String realmGet$hrValues = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$hrValues();
            if (realmGet$hrValues != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hrValuesColumnIndex, rowIndex, realmGet$hrValues, false);
            }
            Boolean realmGet$isDeleted = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$isDeleted();
            if (realmGet$isDeleted != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColumnIndex, rowIndex, realmGet$isDeleted, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.sportsHrLowColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$sportsHrLow(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sportsHrHighColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$sportsHrHigh(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$time(), false);
        }
    }

    /**
     * Same flow as the single-object insert, with one difference: a null String, Double or Boolean
     * is written explicitly with nativeSetNull instead of being skipped. A new row is created for
     * every object that is not already a proxy in this realm. No existing row is looked up by
     * field values.
     */
    public static long insertOrUpdate(Realm realm, WatchSportRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy already in this realm returns its index unchanged, and none of its fields
            // are rewritten.
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return proxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(WatchSportRecord.class);
        long tableNativePtr = table.getNativePtr();
        WatchSportRecordColumnInfo columnInfo = (WatchSportRecordColumnInfo) realm.u().e(WatchSportRecord.class);
        long rowIndex = OsObject.createRow(table);
        // The index is cached as soon as the row exists, as in insert.
        cache.put(object, rowIndex);
        String realmGet$userID = object.realmGet$userID();
        if (realmGet$userID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIDColumnIndex, rowIndex, realmGet$userID, false);
        } else {
            // Null is written explicitly, so the column ends up empty whatever the new row held at
            // creation.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIDColumnIndex, rowIndex, false);
        }
        String realmGet$memberId = object.realmGet$memberId();
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdColumnIndex, rowIndex, realmGet$memberId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberIdColumnIndex, rowIndex, false);
        }
        String realmGet$measureTime = object.realmGet$measureTime();
        if (realmGet$measureTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureTimeColumnIndex, rowIndex, realmGet$measureTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.measureTimeColumnIndex, rowIndex, false);
        }
        String realmGet$deviceSn = object.realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColumnIndex, rowIndex, realmGet$deviceSn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColumnIndex, rowIndex, object.realmGet$deviceType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sportTypeColumnIndex, rowIndex, object.realmGet$sportType(), false);
        String realmGet$startTime = object.realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeColumnIndex, rowIndex, realmGet$startTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeColumnIndex, rowIndex, false);
        }
        String realmGet$endTime = object.realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeColumnIndex, rowIndex, realmGet$endTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColumnIndex, rowIndex, false);
        }
        Double realmGet$distance = object.realmGet$distance();
        if (realmGet$distance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColumnIndex, rowIndex, realmGet$distance, false);
        } else {
            // distance is explicitly emptied when the Double is null, and the other nullable
            // columns follow the same rule.
            Table.nativeSetNull(tableNativePtr, columnInfo.distanceColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.averHeartRateColumnIndex, rowIndex, object.realmGet$averHeartRate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxHeartRateColumnIndex, rowIndex, object.realmGet$maxHeartRate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsColumnIndex, rowIndex, object.realmGet$steps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.caloriesColumnIndex, rowIndex, object.realmGet$calories(), false);
        Double realmGet$stepFreq = object.realmGet$stepFreq();
        if (realmGet$stepFreq != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.stepFreqColumnIndex, rowIndex, realmGet$stepFreq, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stepFreqColumnIndex, rowIndex, false);
        }
        Double realmGet$stepStride = object.realmGet$stepStride();
        if (realmGet$stepStride != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.stepStrideColumnIndex, rowIndex, realmGet$stepStride, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stepStrideColumnIndex, rowIndex, false);
        }
        Double realmGet$averSpeed = object.realmGet$averSpeed();
        if (realmGet$averSpeed != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.averSpeedColumnIndex, rowIndex, realmGet$averSpeed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.averSpeedColumnIndex, rowIndex, false);
        }
        Double realmGet$maxSpeed = object.realmGet$maxSpeed();
        if (realmGet$maxSpeed != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.maxSpeedColumnIndex, rowIndex, realmGet$maxSpeed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxSpeedColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sportDurationColumnIndex, rowIndex, object.realmGet$sportDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.exerciseDurationColumnIndex, rowIndex, object.realmGet$exerciseDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hrIntervalColumnIndex, rowIndex, object.realmGet$hrInterval(), false);
        String realmGet$hrValues = object.realmGet$hrValues();
        if (realmGet$hrValues != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hrValuesColumnIndex, rowIndex, realmGet$hrValues, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hrValuesColumnIndex, rowIndex, false);
        }
        Boolean realmGet$isDeleted = object.realmGet$isDeleted();
        if (realmGet$isDeleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColumnIndex, rowIndex, realmGet$isDeleted, false);
        } else {
            // An empty isDeleted is stored as null, which reads back as null rather than false.
            Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sportsHrLowColumnIndex, rowIndex, object.realmGet$sportsHrLow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sportsHrHighColumnIndex, rowIndex, object.realmGet$sportsHrHigh(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeColumnIndex, rowIndex, object.realmGet$time(), false);
        // Returns the index of the newly created row; callers that need it later can also find it
        // in the cache.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It uses the batch insert's skip rules for cached elements and
     * same-realm proxies, and writes explicit nulls for empty nullable fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(WatchSportRecord.class);
        long tableNativePtr = table.getNativePtr();
        WatchSportRecordColumnInfo columnInfo = (WatchSportRecordColumnInfo) realm.u().e(WatchSportRecord.class);
        WatchSportRecord object = null;
        while (objects.hasNext()) {
            object = (WatchSportRecord) objects.next();
            // An element already cached, whether earlier in this iterator or from an earlier call
            // sharing the map, is skipped without a second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Same f() null guard and r() comparison as the single-object version.
                if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, proxy.realmGet$proxyState().g().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$userID = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$userID();
            if (realmGet$userID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIDColumnIndex, rowIndex, realmGet$userID, false);
            } else {
                // The explicit null write here is what separates this loop from the batch insert,
                // which leaves such columns alone.
                Table.nativeSetNull(tableNativePtr, columnInfo.userIDColumnIndex, rowIndex, false);
            }
            String realmGet$memberId = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$memberId();
            if (realmGet$memberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIdColumnIndex, rowIndex, realmGet$memberId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.memberIdColumnIndex, rowIndex, false);
            }
            String realmGet$measureTime = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$measureTime();
            if (realmGet$measureTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.measureTimeColumnIndex, rowIndex, realmGet$measureTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.measureTimeColumnIndex, rowIndex, false);
            }
            String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$deviceSn();
            if (realmGet$deviceSn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColumnIndex, rowIndex, realmGet$deviceSn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnColumnIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$deviceType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sportTypeColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$sportType(), false);
            String realmGet$startTime = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$startTime();
            if (realmGet$startTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startTimeColumnIndex, rowIndex, realmGet$startTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startTimeColumnIndex, rowIndex, false);
            }
            String realmGet$endTime = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$endTime();
            if (realmGet$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTimeColumnIndex, rowIndex, realmGet$endTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColumnIndex, rowIndex, false);
            }
            Double realmGet$distance = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$distance();
            if (realmGet$distance != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.distanceColumnIndex, rowIndex, realmGet$distance, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.distanceColumnIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.averHeartRateColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$averHeartRate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.maxHeartRateColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$maxHeartRate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stepsColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$steps(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.caloriesColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$calories(), false);
            Double realmGet$stepFreq = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$stepFreq();
            if (realmGet$stepFreq != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.stepFreqColumnIndex, rowIndex, realmGet$stepFreq, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stepFreqColumnIndex, rowIndex, false);
            }
            Double realmGet$stepStride = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$stepStride();
            if (realmGet$stepStride != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.stepStrideColumnIndex, rowIndex, realmGet$stepStride, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stepStrideColumnIndex, rowIndex, false);
            }
            Double realmGet$averSpeed = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$averSpeed();
            if (realmGet$averSpeed != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.averSpeedColumnIndex, rowIndex, realmGet$averSpeed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.averSpeedColumnIndex, rowIndex, false);
            }
            Double realmGet$maxSpeed = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$maxSpeed();
            if (realmGet$maxSpeed != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.maxSpeedColumnIndex, rowIndex, realmGet$maxSpeed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maxSpeedColumnIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.sportDurationColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$sportDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.exerciseDurationColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$exerciseDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.hrIntervalColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$hrInterval(), false);
            String realmGet$hrValues = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$hrValues();
            if (realmGet$hrValues != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hrValuesColumnIndex, rowIndex, realmGet$hrValues, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hrValuesColumnIndex, rowIndex, false);
            }
            Boolean realmGet$isDeleted = ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$isDeleted();
            if (realmGet$isDeleted != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColumnIndex, rowIndex, realmGet$isDeleted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isDeletedColumnIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.sportsHrLowColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$sportsHrLow(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sportsHrHighColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$sportsHrHigh(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeColumnIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) object).realmGet$time(), false);
        }
    }

    /**
     * Makes a plain WatchSportRecord holding the same 25 values as realmObject. The cache maps
     * each source to an entry whose a is a depth and whose b is the copy. It returns null past
     * maxDepth or for a null source.
     */
    public static WatchSportRecord createDetachedCopy(WatchSportRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at currentDepth 1 returns null, while a call at currentDepth 0
        // proceeds.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WatchSportRecord unmanagedObject;
        // The first visit creates the copy and records it with the current depth before any field
        // is copied.
        if (cachedObject == null) {
            unmanagedObject = new WatchSportRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the recorded depth is 2 and this call is at depth 2 or 3, the existing copy is
            // returned as is.
            if (currentDepth >= cachedObject.a) {
                return (WatchSportRecord) cachedObject.b;
            } else {
                // If the same source is reached at a shallower depth, say 1 after 2, the copy is
                // reused, its recorded depth is lowered to 1, and the fields below are copied
                // again.
                unmanagedObject = (WatchSportRecord) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface unmanagedCopy = (com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) unmanagedObject;
        com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface realmSource = (com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface) realmObject;
        // Fields are copied one at a time from realmSource's getters into unmanagedCopy's setters.
        // There are no object-reference fields, so depth matters only for the cache bookkeeping
        // above.
        unmanagedCopy.realmSet$userID(realmSource.realmGet$userID());
        unmanagedCopy.realmSet$memberId(realmSource.realmGet$memberId());
        unmanagedCopy.realmSet$measureTime(realmSource.realmGet$measureTime());
        unmanagedCopy.realmSet$deviceSn(realmSource.realmGet$deviceSn());
        unmanagedCopy.realmSet$deviceType(realmSource.realmGet$deviceType());
        unmanagedCopy.realmSet$sportType(realmSource.realmGet$sportType());
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());
        unmanagedCopy.realmSet$endTime(realmSource.realmGet$endTime());
        // The boxed Double is passed through as is, so an empty distance stays null on the copy
        // instead of becoming 0.0.
        unmanagedCopy.realmSet$distance(realmSource.realmGet$distance());
        unmanagedCopy.realmSet$averHeartRate(realmSource.realmGet$averHeartRate());
        unmanagedCopy.realmSet$maxHeartRate(realmSource.realmGet$maxHeartRate());
        unmanagedCopy.realmSet$steps(realmSource.realmGet$steps());
        unmanagedCopy.realmSet$calories(realmSource.realmGet$calories());
        unmanagedCopy.realmSet$stepFreq(realmSource.realmGet$stepFreq());
        unmanagedCopy.realmSet$stepStride(realmSource.realmGet$stepStride());
        unmanagedCopy.realmSet$averSpeed(realmSource.realmGet$averSpeed());
        unmanagedCopy.realmSet$maxSpeed(realmSource.realmGet$maxSpeed());
        unmanagedCopy.realmSet$sportDuration(realmSource.realmGet$sportDuration());
        unmanagedCopy.realmSet$exerciseDuration(realmSource.realmGet$exerciseDuration());
        unmanagedCopy.realmSet$hrInterval(realmSource.realmGet$hrInterval());
        unmanagedCopy.realmSet$hrValues(realmSource.realmGet$hrValues());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$sportsHrLow(realmSource.realmGet$sportsHrLow());
        unmanagedCopy.realmSet$sportsHrHigh(realmSource.realmGet$sportsHrHigh());
        unmanagedCopy.realmSet$time(realmSource.realmGet$time());

        // The returned object is the same one stored in the cache entry, so repeated calls for one
        // source share it.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.isValid is false, the fixed text is returned and no accessor runs on
        // the invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like WatchSportRecord = proxy[{userID:u1},{memberId:null},...,{time:0}],
        // with fields in schema order and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("WatchSportRecord = proxy[");
        stringBuilder.append("{userID:");
        // Nullable fields call their getter twice, once for the test and once for the value, and
        // print the text null when the column is empty.
        stringBuilder.append(realmGet$userID() != null ? realmGet$userID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberId:");
        stringBuilder.append(realmGet$memberId() != null ? realmGet$memberId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measureTime:");
        stringBuilder.append(realmGet$measureTime() != null ? realmGet$measureTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSn:");
        stringBuilder.append(realmGet$deviceSn() != null ? realmGet$deviceSn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceType:");
        // Primitive fields are appended directly because they can never be null.
        stringBuilder.append(realmGet$deviceType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sportType:");
        stringBuilder.append(realmGet$sportType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance() != null ? realmGet$distance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{averHeartRate:");
        stringBuilder.append(realmGet$averHeartRate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxHeartRate:");
        stringBuilder.append(realmGet$maxHeartRate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{steps:");
        stringBuilder.append(realmGet$steps());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calories:");
        stringBuilder.append(realmGet$calories());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stepFreq:");
        stringBuilder.append(realmGet$stepFreq() != null ? realmGet$stepFreq() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stepStride:");
        stringBuilder.append(realmGet$stepStride() != null ? realmGet$stepStride() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{averSpeed:");
        stringBuilder.append(realmGet$averSpeed() != null ? realmGet$averSpeed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxSpeed:");
        stringBuilder.append(realmGet$maxSpeed() != null ? realmGet$maxSpeed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sportDuration:");
        stringBuilder.append(realmGet$sportDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exerciseDuration:");
        stringBuilder.append(realmGet$exerciseDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hrInterval:");
        stringBuilder.append(realmGet$hrInterval());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hrValues:");
        stringBuilder.append(realmGet$hrValues() != null ? realmGet$hrValues() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted() != null ? realmGet$isDeleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sportsHrLow:");
        stringBuilder.append(realmGet$sportsHrLow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sportsHrHigh:");
        stringBuilder.append(realmGet$sportsHrHigh());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        // The closing bracket ends the list; no trailing comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the field as it stands, null before realm$injectObjectContext. copyOrUpdate, insert
     * and insertOrUpdate call this on other proxies to reach their realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the r() string, the table name from p() and the row index using the 17 and 31
     * scheme. Two proxies on the same row of the same realm therefore hash alike whatever their
     * field values. It uses the same three values as equals, which keeps the two consistent.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        // A null realm or table name adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The index is folded to 32 bits by XOR with its upper half. Index 5 gives 5, and index
        // 4294967299 gives 4294967299 ^ 1 = 4294967298, which casts to int 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for proxies of this exact class that point to the same r() string, table name and
     * row index. Field values are never compared, and a plain WatchSportRecord never equals a
     * proxy because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy aWatchSportRecord = (com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy)o;

        String path = proxyState.f().r();
        String otherPath = aWatchSportRecord.proxyState.f().r();
        // A null-safe comparison: two null paths count as equal, and one null against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aWatchSportRecord.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is checked last, after the realm and table names have matched.
        if (proxyState.g().getIndex() != aWatchSportRecord.proxyState.g().getIndex()) return false;

        return true;
    }
}
