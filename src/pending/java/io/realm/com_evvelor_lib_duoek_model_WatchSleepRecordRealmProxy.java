/*
 * Maps the WatchSleepRecord model onto a 21-column Realm table and moves its data between plain
 * Java objects, table rows, proxies and JSON. The nested column-info class resolves each field's
 * column index by name, and each proxy instance holds that info with a ProxyState; both are set by
 * realm$injectObjectContext, and every getter and setter reads the row through them. Static
 * helpers describe the schema, write unmanaged objects straight into rows (insert and
 * insertOrUpdate, for one object or an iterator), copy objects into managed proxies through
 * OsObjectBuilder and newProxyInstance, and copy proxies back out as plain objects. The insert and
 * copy helpers take a caller-owned cache map so that a source object handled once in a call maps
 * to one row or one proxy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.WatchSleepRecord;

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
 * The proxy subclasses the model, so code typed against WatchSleepRecord can hold it, and
 * overrides the realm$-prefixed accessors so that reads and writes go to the table row instead of
 * the superclass fields.
 */
@SuppressWarnings("all")
public class com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy extends WatchSleepRecord
        implements RealmObjectProxy {



    /**
     * Holds one column index per model field, resolved at runtime by column name rather than fixed
     * in code, so the accessors below stay correct even if the table's column order differs from
     * the order fields are declared.
     */
    public static final class WatchSleepRecordColumnInfo extends ColumnInfo {
        /**
         * The column and JSON key for this field are spelled "UserID", unlike the lower-camel
         * names used by the other twenty columns; the accessor pair keeps that spelling too.
         */
        public long userIdIndex;
        public long memberIdIndex;
        public long testTimeIndex;
        public long timeIndex;
        public long dataTypeIndex;
        public long fileNameIndex;
        public long filePathIndex;
        public long lastFileNameIndex;
        public long lastFileKeyIndex;
        public long durationIndex;
        public long startTimeIndex;
        public long endTimeIndex;
        public long scoreIndex;
        public long deviceNameIndex;
        public long deviceSnIndex;
        public long isUploadIndex;
        public long isDeleteIndex;
        public long isDownloadIndex;
        public long sleepIndex;
        public long remarkIndex;
        public long serverIdIndex;
        /**
         * Not a column of its own: it holds the value of c() on the object schema and is handed to
         * OsObjectBuilder as its second argument in copy.
         */
        public long maxColumnIndexValue;

        public WatchSleepRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 21 passed here equals the number of addColumnDetails calls below and the count
            // given to the schema builder in buildSchemaInfo; adding or removing a field means
            // changing all three together.
            super(21);
            // The lookup uses "WatchSleepRecord", the same string buildSchemaInfo and
            // getSimpleClassName use; if these strings drifted apart, this lookup would resolve a
            // different entry from the one the builder creates.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WatchSleepRecord");
            // Each call passes the same name twice and keeps the returned index; the accessors use
            // only these stored values, so the position of a call in this list has no effect on
            // which column a field reads.
            this.userIdIndex = addColumnDetails("UserID", "UserID", objectSchemaInfo);
            this.memberIdIndex = addColumnDetails("memberId", "memberId", objectSchemaInfo);
            this.testTimeIndex = addColumnDetails("testTime", "testTime", objectSchemaInfo);
            this.timeIndex = addColumnDetails("time", "time", objectSchemaInfo);
            this.dataTypeIndex = addColumnDetails("dataType", "dataType", objectSchemaInfo);
            this.fileNameIndex = addColumnDetails("fileName", "fileName", objectSchemaInfo);
            this.filePathIndex = addColumnDetails("filePath", "filePath", objectSchemaInfo);
            this.lastFileNameIndex = addColumnDetails("lastFileName", "lastFileName", objectSchemaInfo);
            this.lastFileKeyIndex = addColumnDetails("lastFileKey", "lastFileKey", objectSchemaInfo);
            this.durationIndex = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeIndex = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.scoreIndex = addColumnDetails("score", "score", objectSchemaInfo);
            this.deviceNameIndex = addColumnDetails("deviceName", "deviceName", objectSchemaInfo);
            this.deviceSnIndex = addColumnDetails("deviceSn", "deviceSn", objectSchemaInfo);
            this.isUploadIndex = addColumnDetails("isUpload", "isUpload", objectSchemaInfo);
            this.isDeleteIndex = addColumnDetails("isDelete", "isDelete", objectSchemaInfo);
            this.isDownloadIndex = addColumnDetails("isDownload", "isDownload", objectSchemaInfo);
            this.sleepIndex = addColumnDetails("sleep", "sleep", objectSchemaInfo);
            this.remarkIndex = addColumnDetails("remark", "remark", objectSchemaInfo);
            this.serverIdIndex = addColumnDetails("serverId", "serverId", objectSchemaInfo);
            // Read after all 21 columns have been resolved, from the same object schema entry.
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        /**
         * Copies every stored index from src into dst; both arguments are cast, so passing column
         * info for another model throws ClassCastException. A newly added index field left out of
         * this method would keep dst's old value after the copy.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final WatchSleepRecordColumnInfo src1 = (WatchSleepRecordColumnInfo) src;
            final WatchSleepRecordColumnInfo dst1 = (WatchSleepRecordColumnInfo) dst;
            dst1.userIdIndex = src1.userIdIndex;
            dst1.memberIdIndex = src1.memberIdIndex;
            dst1.testTimeIndex = src1.testTimeIndex;
            dst1.timeIndex = src1.timeIndex;
            dst1.dataTypeIndex = src1.dataTypeIndex;
            dst1.fileNameIndex = src1.fileNameIndex;
            dst1.filePathIndex = src1.filePathIndex;
            dst1.lastFileNameIndex = src1.lastFileNameIndex;
            dst1.lastFileKeyIndex = src1.lastFileKeyIndex;
            dst1.durationIndex = src1.durationIndex;
            dst1.startTimeIndex = src1.startTimeIndex;
            dst1.endTimeIndex = src1.endTimeIndex;
            dst1.scoreIndex = src1.scoreIndex;
            dst1.deviceNameIndex = src1.deviceNameIndex;
            dst1.deviceSnIndex = src1.deviceSnIndex;
            dst1.isUploadIndex = src1.isUploadIndex;
            dst1.isDeleteIndex = src1.isDeleteIndex;
            dst1.isDownloadIndex = src1.isDownloadIndex;
            dst1.sleepIndex = src1.sleepIndex;
            dst1.remarkIndex = src1.remarkIndex;
            dst1.serverIdIndex = src1.serverIdIndex;
            // maxColumnIndexValue is copied too, so a refreshed info hands OsObjectBuilder the
            // same value as its source.
            dst1.maxColumnIndexValue = src1.maxColumnIndexValue;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext; every getter and setter reads an index from it,
     * so an accessor called before injection dereferences null.
     */
    private WatchSleepRecordColumnInfo columnInfo;
    /**
     * The per-instance state every accessor goes through; it is also what realmGet$proxyState
     * hands out and what equals and hashCode read.
     */
    private ProxyState<WatchSleepRecord> proxyState;

    public com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy() {
        proxyState.p();
    }

    /**
     * Fills columnInfo and proxyState from the context object returned by BaseRealm.o.get(); the
     * column info comes from c(), and e(), f(), b() and d() of the context are passed to the new
     * ProxyState through r, s, o and q in that order.
     */
    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means injection already happened, so a second call returns without
        // replacing anything; columnInfo is kept as well because both fields are assigned together
        // below.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast throws ClassCastException if the context carries column info built for a
        // different model.
        this.columnInfo = (WatchSleepRecordColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Every getter follows this shape: call f().c() on the proxy state first, then read the row
     * from g() at the column index kept in columnInfo.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$UserID() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.userIdIndex);
    }

    /**
     * Setters take one of two paths. When i() is true, the value is written through the row's
     * table with the row index and a trailing true, and f().c() is not called; otherwise f().c()
     * runs first and the value goes through the Row's own setters.
     */
    @Override
    public void realmSet$UserID(String value) {
        if (proxyState.i()) {
            // When d() is false on that path, the setter returns at once: the value is dropped
            // with no exception and the column is left as it was.
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // A null value selects J, which takes no value argument, and a non-null value selects
            // K with the string; this mirrors the setNull/setString split of the ordinary path
            // below.
            if (value == null) {
                row.getTable().J(columnInfo.userIdIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.userIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        // The ordinary path calls f().c() before writing, the same call the getters make before
        // reading.
        proxyState.f().c();
        if (value == null) {
            // A null argument clears the column with setNull instead of passing null to setString.
            proxyState.g().setNull(columnInfo.userIdIndex);
        } else {
            proxyState.g().setString(columnInfo.userIdIndex, value);
        }
    }

    /**
     * Same read pattern as UserID, against memberIdIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$memberId() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.memberIdIndex);
    }

    /**
     * Same two-path write as realmSet$UserID, targeting memberIdIndex; null goes through J or
     * setNull.
     */
    @Override
    public void realmSet$memberId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.memberIdIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.memberIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.memberIdIndex);
        } else {
            proxyState.g().setString(columnInfo.memberIdIndex, value);
        }
    }

    /**
     * Reads testTime as a string column; the schema declares it STRING even though the name
     * suggests a time.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$testTime() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.testTimeIndex);
    }

    /**
     * Same two-path write, targeting testTimeIndex.
     */
    @Override
    public void realmSet$testTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.testTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.testTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.testTimeIndex);
        } else {
            proxyState.g().setString(columnInfo.testTimeIndex, value);
        }
    }

    /**
     * time is the one field typed long in Java, so its value is returned from getLong without
     * narrowing.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$time() {
        proxyState.f().c();
        return (long) proxyState.g().getLong(columnInfo.timeIndex);
    }

    /**
     * Primitive setters have no null branch because a long cannot be null; the i() path passes the
     * value to I, and the ordinary path to setLong.
     */
    @Override
    public void realmSet$time(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.timeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.timeIndex, value);
    }

    /**
     * dataType is stored in an INTEGER column and read back with getLong; the (int) cast keeps the
     * low 32 bits, so a stored 4294967297 would read back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$dataType() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.dataTypeIndex);
    }

    @Override
    public void realmSet$dataType(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.dataTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.dataTypeIndex, value);
    }

    /**
     * Same string-column read as UserID, against fileNameIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fileName() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.fileNameIndex);
    }

    /**
     * Same two-path string write, targeting fileNameIndex.
     */
    @Override
    public void realmSet$fileName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.fileNameIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.fileNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.fileNameIndex);
        } else {
            proxyState.g().setString(columnInfo.fileNameIndex, value);
        }
    }

    /**
     * String read against filePathIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$filePath() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.filePathIndex);
    }

    /**
     * Same two-path string write, targeting filePathIndex.
     */
    @Override
    public void realmSet$filePath(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.filePathIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.filePathIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.filePathIndex);
        } else {
            proxyState.g().setString(columnInfo.filePathIndex, value);
        }
    }

    /**
     * String read against lastFileNameIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastFileName() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.lastFileNameIndex);
    }

    /**
     * Same two-path string write, targeting lastFileNameIndex.
     */
    @Override
    public void realmSet$lastFileName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.lastFileNameIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.lastFileNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.lastFileNameIndex);
        } else {
            proxyState.g().setString(columnInfo.lastFileNameIndex, value);
        }
    }

    /**
     * String read against lastFileKeyIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastFileKey() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.lastFileKeyIndex);
    }

    /**
     * Same two-path string write, targeting lastFileKeyIndex.
     */
    @Override
    public void realmSet$lastFileKey(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.lastFileKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.lastFileKeyIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.lastFileKeyIndex);
        } else {
            proxyState.g().setString(columnInfo.lastFileKeyIndex, value);
        }
    }

    /**
     * duration is an int over an INTEGER column, so the read narrows with (int) exactly as
     * dataType does.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$duration() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.durationIndex);
    }

    @Override
    public void realmSet$duration(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.durationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.durationIndex, value);
    }

    /**
     * startTime is declared STRING in the schema, so it is read with getString rather than
     * getLong, unlike time.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$startTime() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.startTimeIndex);
    }

    /**
     * Same two-path string write, targeting startTimeIndex.
     */
    @Override
    public void realmSet$startTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.startTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.startTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.startTimeIndex);
        } else {
            proxyState.g().setString(columnInfo.startTimeIndex, value);
        }
    }

    /**
     * endTime, like startTime, is a string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$endTime() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.endTimeIndex);
    }

    /**
     * Same two-path string write, targeting endTimeIndex.
     */
    @Override
    public void realmSet$endTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.endTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.endTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.endTimeIndex);
        } else {
            proxyState.g().setString(columnInfo.endTimeIndex, value);
        }
    }

    /**
     * score is an int over an INTEGER column, narrowed on read with (int).
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$score() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.scoreIndex);
    }

    @Override
    public void realmSet$score(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.scoreIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.scoreIndex, value);
    }

    /**
     * String read against deviceNameIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceName() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.deviceNameIndex);
    }

    /**
     * Same two-path string write, targeting deviceNameIndex.
     */
    @Override
    public void realmSet$deviceName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.deviceNameIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.deviceNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.deviceNameIndex);
        } else {
            proxyState.g().setString(columnInfo.deviceNameIndex, value);
        }
    }

    /**
     * String read against deviceSnIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceSn() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.deviceSnIndex);
    }

    /**
     * Same two-path string write, targeting deviceSnIndex.
     */
    @Override
    public void realmSet$deviceSn(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.deviceSnIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.deviceSnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.deviceSnIndex);
        } else {
            proxyState.g().setString(columnInfo.deviceSnIndex, value);
        }
    }

    /**
     * Boolean fields read with getBoolean; the schema declares them BOOLEAN, so no numeric cast is
     * involved.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isUpload() {
        proxyState.f().c();
        return (boolean) proxyState.g().getBoolean(columnInfo.isUploadIndex);
    }

    /**
     * Boolean setters use D on the i() path and setBoolean otherwise; like the other primitive
     * setters, they have no null branch.
     */
    @Override
    public void realmSet$isUpload(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().D(columnInfo.isUploadIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setBoolean(columnInfo.isUploadIndex, value);
    }

    /**
     * Same boolean read, against isDeleteIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isDelete() {
        proxyState.f().c();
        return (boolean) proxyState.g().getBoolean(columnInfo.isDeleteIndex);
    }

    /**
     * Same boolean write as realmSet$isUpload, targeting isDeleteIndex.
     */
    @Override
    public void realmSet$isDelete(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().D(columnInfo.isDeleteIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setBoolean(columnInfo.isDeleteIndex, value);
    }

    /**
     * Same boolean read, against isDownloadIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isDownload() {
        proxyState.f().c();
        return (boolean) proxyState.g().getBoolean(columnInfo.isDownloadIndex);
    }

    /**
     * Same boolean write, targeting isDownloadIndex.
     */
    @Override
    public void realmSet$isDownload(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().D(columnInfo.isDownloadIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setBoolean(columnInfo.isDownloadIndex, value);
    }

    /**
     * sleep is a string column, read through getString like the other nullable fields.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$sleep() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.sleepIndex);
    }

    /**
     * Same two-path string write, targeting sleepIndex.
     */
    @Override
    public void realmSet$sleep(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.sleepIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.sleepIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.sleepIndex);
        } else {
            proxyState.g().setString(columnInfo.sleepIndex, value);
        }
    }

    /**
     * String read against remarkIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$remark() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.remarkIndex);
    }

    /**
     * Same two-path string write, targeting remarkIndex.
     */
    @Override
    public void realmSet$remark(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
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
     * serverId is an int over an INTEGER column and is narrowed on read with (int), like dataType.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$serverId() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.serverIdIndex);
    }

    @Override
    public void realmSet$serverId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.serverIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.serverIdIndex, value);
    }

    /**
     * Returns the static instance built once when the class initialises, so every caller shares
     * one object; buildSchemaInfo itself builds a fresh one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Built during static initialisation through buildSchemaInfo, so getExpectedObjectSchemaInfo
     * never returns null.
     */
    public static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    public static OsObjectSchemaInfo buildSchemaInfo() {
        // The 21 matches the number of b calls below and the super(21) in the column-info
        // constructor; the 0 is passed through unchanged.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WatchSleepRecord", 21, 0);
        // Each b call takes the column name, its RealmFieldType and three flags. The last flag is
        // false for all 13 STRING columns and true for the 8 INTEGER and BOOLEAN columns, which
        // are the same 8 fields the JSON importers refuse to set to null.
        builder.b("UserID", RealmFieldType.STRING, false, false, false);
        builder.b("memberId", RealmFieldType.STRING, false, false, false);
        builder.b("testTime", RealmFieldType.STRING, false, false, false);
        // time (a Java long) and dataType (a Java int) both map to INTEGER, which is why the int
        // getters cast the long they read.
        builder.b("time", RealmFieldType.INTEGER, false, false, true);
        builder.b("dataType", RealmFieldType.INTEGER, false, false, true);
        builder.b("fileName", RealmFieldType.STRING, false, false, false);
        builder.b("filePath", RealmFieldType.STRING, false, false, false);
        builder.b("lastFileName", RealmFieldType.STRING, false, false, false);
        builder.b("lastFileKey", RealmFieldType.STRING, false, false, false);
        builder.b("duration", RealmFieldType.INTEGER, false, false, true);
        builder.b("startTime", RealmFieldType.STRING, false, false, false);
        builder.b("endTime", RealmFieldType.STRING, false, false, false);
        builder.b("score", RealmFieldType.INTEGER, false, false, true);
        builder.b("deviceName", RealmFieldType.STRING, false, false, false);
        builder.b("deviceSn", RealmFieldType.STRING, false, false, false);
        builder.b("isUpload", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isDelete", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isDownload", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("sleep", RealmFieldType.STRING, false, false, false);
        builder.b("remark", RealmFieldType.STRING, false, false, false);
        builder.b("serverId", RealmFieldType.INTEGER, false, false, true);
        // The built schema info comes from d() on the builder after all 21 columns are added.
        return builder.d();
    }

    /**
     * Builds the column info from a whole schema; the constructor picks out the "WatchSleepRecord"
     * entry by name.
     */
    public static WatchSleepRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WatchSleepRecordColumnInfo(schemaInfo);
    }

    /**
     * Returns the same literal used for the schema entry and the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "WatchSleepRecord";
    }

    /**
     * Writes one object into a new row through the native setters and returns that row's index.
     * The caller's cache receives the source object mapped to the index, so later batch calls in
     * the same operation can skip it.
     */
    public static long insert(Realm realm, WatchSleepRecord object,
                              Map<RealmModel, Long> cache) {
        // The check short-circuits in order: the object must be a proxy, its f() must be non-null,
        // and f().r() must equal realm.r(); a plain object, or a proxy whose r() string differs,
        // falls through and gets a new row.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r()
                .equals(realm.r())) {
            // An object that passes the check is not rewritten: its current row index is returned
            // and none of its field values are copied again.
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        // The table and column info are looked up by model class on each call; the batch overloads
        // below do this once before their loop.
        Table table = realm.e0(WatchSleepRecord.class);
        long tableNativePtr = table.getNativePtr();
        WatchSleepRecordColumnInfo columnInfo = (WatchSleepRecordColumnInfo) realm.u().e(WatchSleepRecord.class);
        // The row is created before any field is read, so if a later getter throws, the new row
        // remains with only the columns set so far.
        long rowIndex = OsObject.createRow(table);
        // The cache entry is written before the field values, pairing the source object with the
        // new index.
        cache.put(object, rowIndex);
        String realmGet$UserID = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$UserID();
        // A null string is skipped rather than written, so that column keeps whatever value
        // OsObject.createRow gave the new row.
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
        }
        String realmGet$memberId = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$memberId();
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
        }
        String realmGet$testTime = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$testTime();
        if (realmGet$testTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testTimeIndex, rowIndex, realmGet$testTime, false);
        }
        // Primitive columns are written unconditionally because their getters cannot return null;
        // every native setter here gets false as its last argument.
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$dataType(), false);
        String realmGet$fileName = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        }
        String realmGet$filePath = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
        }
        String realmGet$lastFileName = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$lastFileName();
        if (realmGet$lastFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastFileNameIndex, rowIndex, realmGet$lastFileName, false);
        }
        String realmGet$lastFileKey = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$lastFileKey();
        if (realmGet$lastFileKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastFileKeyIndex, rowIndex, realmGet$lastFileKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$duration(), false);
        String realmGet$startTime = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        }
        String realmGet$endTime = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.scoreIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$score(), false);
        String realmGet$deviceName = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
        }
        String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
        }
        // The three booleans go through nativeSetBoolean, with the same trailing false.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$isUpload(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$isDelete(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$isDownload(), false);
        String realmGet$sleep = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$sleep();
        if (realmGet$sleep != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sleepIndex, rowIndex, realmGet$sleep, false);
        }
        String realmGet$remark = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.serverIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$serverId(), false);
        // Returns the index of the row just created and filled.
        return rowIndex;
    }

    /**
     * Identical to insert up to row creation: a same-realm proxy returns its index, and anything
     * else gets a new row from OsObject.createRow. The difference is that null strings are written
     * explicitly with nativeSetNull instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, WatchSleepRecord object,
                                     Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r()
                .equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(WatchSleepRecord.class);
        long tableNativePtr = table.getNativePtr();
        WatchSleepRecordColumnInfo columnInfo = (WatchSleepRecordColumnInfo) realm.u().e(WatchSleepRecord.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$UserID = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$UserID();
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
        } else {
            // Where insert leaves a null field unwritten, this writes null to the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String realmGet$memberId = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$memberId();
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberIdIndex, rowIndex, false);
        }
        String realmGet$testTime = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$testTime();
        if (realmGet$testTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testTimeIndex, rowIndex, realmGet$testTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.testTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$dataType(), false);
        String realmGet$fileName = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
        }
        String realmGet$filePath = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filePathIndex, rowIndex, false);
        }
        String realmGet$lastFileName = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$lastFileName();
        if (realmGet$lastFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastFileNameIndex, rowIndex, realmGet$lastFileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastFileNameIndex, rowIndex, false);
        }
        String realmGet$lastFileKey = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$lastFileKey();
        if (realmGet$lastFileKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastFileKeyIndex, rowIndex, realmGet$lastFileKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastFileKeyIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$duration(), false);
        String realmGet$startTime = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
        }
        String realmGet$endTime = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.scoreIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$score(), false);
        String realmGet$deviceName = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, false);
        }
        String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$isUpload(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$isDelete(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$isDownload(), false);
        String realmGet$sleep = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$sleep();
        if (realmGet$sleep != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sleepIndex, rowIndex, realmGet$sleep, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sleepIndex, rowIndex, false);
        }
        String realmGet$remark = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.serverIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$serverId(), false);
        // Returns the newly created row's index, as insert does.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column info are resolved once
     * before the loop, and each object is then handled like the single-object insert, with the
     * cache shared across the whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
                              Map<RealmModel, Long> cache) {
        Table table = realm.e0(WatchSleepRecord.class);
        long tableNativePtr = table.getNativePtr();
        WatchSleepRecordColumnInfo columnInfo = (WatchSleepRecordColumnInfo) realm.u().e(WatchSleepRecord.class);
        // Declared outside the loop and reassigned on each iteration; the cast throws
        // ClassCastException if the iterator yields another model type.
        WatchSleepRecord object = null;
        while (objects.hasNext()) {
            object = (WatchSleepRecord) objects.next();
            // Objects already in the cache are skipped, so an instance that appears twice gets one
            // row: an iterator yielding a, b, a creates two rows and leaves two cache entries.
            if(cache.containsKey(object)) {
                continue;
            }
            // A proxy from the same realm, by the f().r() comparison, gets its existing row index
            // cached and no new row, instead of returning as the single-object insert does.
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r()
                    .equals(realm.r())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }
            // Every other object gets a fresh row, cached before its fields are written.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$UserID = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$UserID();
            // As in the single insert, a null string leaves the column untouched.
            if (realmGet$UserID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
            }
            String realmGet$memberId = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$memberId();
            if (realmGet$memberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
            }
            String realmGet$testTime = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$testTime();
            if (realmGet$testTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.testTimeIndex, rowIndex, realmGet$testTime, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$time(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$dataType(), false);
            String realmGet$fileName = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
            }
            String realmGet$filePath = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$filePath();
            if (realmGet$filePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
            }
            String realmGet$lastFileName = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$lastFileName();
            if (realmGet$lastFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastFileNameIndex, rowIndex, realmGet$lastFileName, false);
            }
            String realmGet$lastFileKey = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$lastFileKey();
            if (realmGet$lastFileKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastFileKeyIndex, rowIndex, realmGet$lastFileKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$duration(), false);
            String realmGet$startTime = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$startTime();
            if (realmGet$startTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
            }
            String realmGet$endTime = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$endTime();
            if (realmGet$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.scoreIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$score(), false);
            String realmGet$deviceName = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$deviceName();
            if (realmGet$deviceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
            }
            String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$deviceSn();
            if (realmGet$deviceSn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$isUpload(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$isDelete(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$isDownload(), false);
            String realmGet$sleep = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$sleep();
            if (realmGet$sleep != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sleepIndex, rowIndex, realmGet$sleep, false);
            }
            String realmGet$remark = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
            }
            // serverId is the last column written; the loop then moves to the next object without
            // returning anything.
            Table.nativeSetLong(tableNativePtr, columnInfo.serverIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$serverId(), false);
        }
    }

    /**
     * Batch form of insertOrUpdate: the same skip and cache rules as the batch insert, but null
     * strings are written with nativeSetNull.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
                                      Map<RealmModel, Long> cache) {
        Table table = realm.e0(WatchSleepRecord.class);
        long tableNativePtr = table.getNativePtr();
        WatchSleepRecordColumnInfo columnInfo = (WatchSleepRecordColumnInfo) realm.u().e(WatchSleepRecord.class);
        WatchSleepRecord object = null;
        while (objects.hasNext()) {
            object = (WatchSleepRecord) objects.next();
            // A cache hit skips the object, so repeated instances are written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r()
                    .equals(realm.r())) {
                // A same-realm proxy contributes its existing index to the cache and no new row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }
            // A new row is made for every object that passes both checks above.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$UserID = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$UserID();
            if (realmGet$UserID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
            } else {
                // Null strings are written explicitly here, unlike the batch insert.
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
            }
            String realmGet$memberId = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$memberId();
            if (realmGet$memberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.memberIdIndex, rowIndex, false);
            }
            String realmGet$testTime = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$testTime();
            if (realmGet$testTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.testTimeIndex, rowIndex, realmGet$testTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.testTimeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$time(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$dataType(), false);
            String realmGet$fileName = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
            }
            String realmGet$filePath = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$filePath();
            if (realmGet$filePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.filePathIndex, rowIndex, false);
            }
            String realmGet$lastFileName = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$lastFileName();
            if (realmGet$lastFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastFileNameIndex, rowIndex, realmGet$lastFileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastFileNameIndex, rowIndex, false);
            }
            String realmGet$lastFileKey = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$lastFileKey();
            if (realmGet$lastFileKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastFileKeyIndex, rowIndex, realmGet$lastFileKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastFileKeyIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$duration(), false);
            String realmGet$startTime = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$startTime();
            if (realmGet$startTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
            }
            String realmGet$endTime = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$endTime();
            if (realmGet$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.scoreIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$score(), false);
            String realmGet$deviceName = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$deviceName();
            if (realmGet$deviceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, false);
            }
            String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$deviceSn();
            if (realmGet$deviceSn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$isUpload(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$isDelete(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$isDownload(), false);
            String realmGet$sleep = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$sleep();
            if (realmGet$sleep != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sleepIndex, rowIndex, realmGet$sleep, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sleepIndex, rowIndex, false);
            }
            String realmGet$remark = ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
            }
            // Last column for this object; the loop continues until the iterator is exhausted.
            Table.nativeSetLong(tableNativePtr, columnInfo.serverIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) object).realmGet$serverId(), false);
        }
    }

    /**
     * Builds a plain WatchSleepRecord from realmObject by copying all 21 fields through the
     * interface getters. The cache maps each source object to its CacheData, so one source yields
     * one detached instance within a call.
     */
    public static WatchSleepRecord createDetachedCopy(WatchSleepRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth is checked before null-ness matters: with currentDepth 3 and maxDepth 2 the result
        // is null, and a null source also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // Entries are keyed by the source object itself.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WatchSleepRecord unmanagedObject;
        // On a first visit, a new plain instance is registered with currentDepth before any field
        // is copied.
        if (cachedObject == null) {
            unmanagedObject = new WatchSleepRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An entry whose a is not above currentDepth is returned unchanged: with a 1 and
            // currentDepth 2 the cached copy comes back as is, while a 3 and currentDepth 1 falls
            // through.
            if (currentDepth >= cachedObject.a) {
                return (WatchSleepRecord) cachedObject.b;
            }
            // Falling through reuses the cached instance, overwrites a with the smaller
            // currentDepth, and then copies every field again.
            unmanagedObject = (WatchSleepRecord) cachedObject.b;
            cachedObject.a = currentDepth;
        }

        // Each value is read from the source through the interface getter; for a proxy source,
        // that runs f().c() before each read, as the getters above show.
        unmanagedObject.realmSet$UserID(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$UserID());

        unmanagedObject.realmSet$memberId(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$memberId());

        unmanagedObject.realmSet$testTime(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$testTime());

        unmanagedObject.realmSet$time(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$time());

        unmanagedObject.realmSet$dataType(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$dataType());

        unmanagedObject.realmSet$fileName(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$fileName());

        unmanagedObject.realmSet$filePath(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$filePath());

        unmanagedObject.realmSet$lastFileName(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$lastFileName());

        unmanagedObject.realmSet$lastFileKey(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$lastFileKey());

        unmanagedObject.realmSet$duration(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$duration());

        unmanagedObject.realmSet$startTime(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$startTime());

        unmanagedObject.realmSet$endTime(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$endTime());

        unmanagedObject.realmSet$score(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$score());

        unmanagedObject.realmSet$deviceName(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$deviceName());

        unmanagedObject.realmSet$deviceSn(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$deviceSn());

        unmanagedObject.realmSet$isUpload(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$isUpload());

        unmanagedObject.realmSet$isDelete(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$isDelete());

        unmanagedObject.realmSet$isDownload(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$isDownload());

        unmanagedObject.realmSet$sleep(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$sleep());

        unmanagedObject.realmSet$remark(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$remark());

        unmanagedObject.realmSet$serverId(((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) realmObject).realmGet$serverId());

        // The returned instance is the one stored in the cache, so callers holding the cached
        // entry see the same object.
        return unmanagedObject;
    }

    /**
     * Builds a proxy for an existing row. The realm, row and its column info are handed to g() on
     * the object from BaseRealm.o.get() before the constructor runs, and a() is called on it
     * afterwards; realm$injectObjectContext reads from that same expression.
     */
    public static com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The false and the empty list are passed to g() as they stand.
        objectContext.g(realm, row, realm.u().e(WatchSleepRecord.class), false, Collections.<String>emptyList());
        com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy obj = new com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy();
        // a() runs after construction, between building the proxy and returning it.
        objectContext.a();
        return obj;
    }

    /**
     * Copies newObject into a new managed row and returns its proxy, or returns the proxy already
     * cached for that source object. update is accepted but not read in this method.
     */
    public static WatchSleepRecord copy(Realm realm, WatchSleepRecordColumnInfo columnInfo, WatchSleepRecord newObject,
                                        boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the earlier proxy, so one source object maps to one managed copy
        // within a call.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WatchSleepRecord) cachedRealmObject;
        }
        Table table = realm.e0(WatchSleepRecord.class);
        // The builder is given the table, the maxColumnIndexValue from the column info and the
        // caller's flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // G receives each String value (null included), A the long time, z the int fields and k
        // the booleans, each keyed by its column index.
        builder.G(columnInfo.userIdIndex, newObject.realmGet$UserID());
        builder.G(columnInfo.memberIdIndex, newObject.realmGet$memberId());
        builder.G(columnInfo.testTimeIndex, newObject.realmGet$testTime());
        builder.A(columnInfo.timeIndex, newObject.realmGet$time());
        builder.z(columnInfo.dataTypeIndex, newObject.realmGet$dataType());
        builder.G(columnInfo.fileNameIndex, newObject.realmGet$fileName());
        builder.G(columnInfo.filePathIndex, newObject.realmGet$filePath());
        builder.G(columnInfo.lastFileNameIndex, newObject.realmGet$lastFileName());
        builder.G(columnInfo.lastFileKeyIndex, newObject.realmGet$lastFileKey());
        builder.z(columnInfo.durationIndex, newObject.realmGet$duration());
        builder.G(columnInfo.startTimeIndex, newObject.realmGet$startTime());
        builder.G(columnInfo.endTimeIndex, newObject.realmGet$endTime());
        builder.z(columnInfo.scoreIndex, newObject.realmGet$score());
        builder.G(columnInfo.deviceNameIndex, newObject.realmGet$deviceName());
        builder.G(columnInfo.deviceSnIndex, newObject.realmGet$deviceSn());
        builder.k(columnInfo.isUploadIndex, newObject.realmGet$isUpload());
        builder.k(columnInfo.isDeleteIndex, newObject.realmGet$isDelete());
        builder.k(columnInfo.isDownloadIndex, newObject.realmGet$isDownload());
        builder.G(columnInfo.sleepIndex, newObject.realmGet$sleep());
        builder.G(columnInfo.remarkIndex, newObject.realmGet$remark());
        builder.z(columnInfo.serverIdIndex, newObject.realmGet$serverId());
        // The row from H() is passed to newProxyInstance, so the proxy is created only after all
        // 21 values have been handed to the builder.
        com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy managedCopy = newProxyInstance(realm, builder.H());
        // The cache maps the source object to its managed copy for later lookups.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Chooses between returning the argument, returning a cached proxy, and copying. A proxy whose
     * f() realm has a d field different from realm.d throws; one with the same d and an equal r()
     * string is returned unchanged.
     */
    public static WatchSleepRecord copyOrUpdate(Realm realm, WatchSleepRecordColumnInfo columnInfo, WatchSleepRecord object,
                                                boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // Compares d on the two realms by identity with !=, and throws
                // IllegalArgumentException when they differ.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        // The context is fetched here but not used before the return statements below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache is consulted only after the proxy checks, so a same-realm proxy returns even
        // if it is also cached.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WatchSleepRecord) cachedRealmObject;
        }
        // Everything else, plain objects included, goes to copy with the same arguments.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Fills the object returned by realm.X from a JSONObject, one key at a time. A missing key
     * leaves that field as X returned it, and an explicit JSON null either clears a string field
     * or throws for a primitive. update is not read here.
     */
    public static WatchSleepRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The empty list is passed to X as its exclude argument.
        final List<String> excludeFields = Collections.<String>emptyList();
        WatchSleepRecord obj = realm.X(WatchSleepRecord.class, true, excludeFields);
        // has() and isNull() together separate an absent key from an explicit null: {"UserID":
        // null} sets null, while {} leaves the field alone.
        if (json.has("UserID")) {
            if (json.isNull("UserID")) {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$UserID(null);
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$UserID((String) json.getString("UserID"));
            }
        }
        // Same absent/null/string handling as UserID, for memberId.
        if (json.has("memberId")) {
            if (json.isNull("memberId")) {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$memberId(null);
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$memberId((String) json.getString("memberId"));
            }
        }
        // testTime follows the same string rules.
        if (json.has("testTime")) {
            if (json.isNull("testTime")) {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$testTime(null);
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$testTime((String) json.getString("testTime"));
            }
        }
        // For a primitive field, an explicit null throws IllegalArgumentException; fields set
        // earlier stay set on obj, so {"UserID":"x","time":null} sets UserID and then throws.
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$time((long) json.getLong("time"));
            }
        }
        // getInt throws JSONException when the value cannot be read as a number; an absent key
        // skips the field entirely.
        if (json.has("dataType")) {
            if (json.isNull("dataType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataType' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$dataType((int) json.getInt("dataType"));
            }
        }
        // fileName: absent key leaves the field, null clears it, anything else goes through
        // getString.
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$fileName(null);
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$fileName((String) json.getString("fileName"));
            }
        }
        // filePath follows the same string rules.
        if (json.has("filePath")) {
            if (json.isNull("filePath")) {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$filePath(null);
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$filePath((String) json.getString("filePath"));
            }
        }
        // lastFileName follows the same string rules.
        if (json.has("lastFileName")) {
            if (json.isNull("lastFileName")) {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$lastFileName(null);
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$lastFileName((String) json.getString("lastFileName"));
            }
        }
        // lastFileKey follows the same string rules.
        if (json.has("lastFileKey")) {
            if (json.isNull("lastFileKey")) {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$lastFileKey(null);
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$lastFileKey((String) json.getString("lastFileKey"));
            }
        }
        // duration is an int field, so a JSON null throws rather than clearing it.
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$duration((int) json.getInt("duration"));
            }
        }
        // startTime is a string field, so null is accepted here.
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$startTime(null);
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$startTime((String) json.getString("startTime"));
            }
        }
        // endTime follows the same string rules.
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$endTime(null);
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$endTime((String) json.getString("endTime"));
            }
        }
        // score, like duration, refuses null and reads through getInt.
        if (json.has("score")) {
            if (json.isNull("score")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'score' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$score((int) json.getInt("score"));
            }
        }
        // deviceName follows the string rules.
        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$deviceName(null);
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$deviceName((String) json.getString("deviceName"));
            }
        }
        // deviceSn follows the string rules.
        if (json.has("deviceSn")) {
            if (json.isNull("deviceSn")) {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$deviceSn(null);
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$deviceSn((String) json.getString("deviceSn"));
            }
        }
        // getBoolean throws JSONException when the value is not a boolean; a null throws
        // IllegalArgumentException first.
        if (json.has("isUpload")) {
            if (json.isNull("isUpload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUpload' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$isUpload((boolean) json.getBoolean("isUpload"));
            }
        }
        // isDelete refuses null like isUpload.
        if (json.has("isDelete")) {
            if (json.isNull("isDelete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$isDelete((boolean) json.getBoolean("isDelete"));
            }
        }
        // isDownload refuses null like isUpload.
        if (json.has("isDownload")) {
            if (json.isNull("isDownload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDownload' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$isDownload((boolean) json.getBoolean("isDownload"));
            }
        }
        // sleep follows the string rules.
        if (json.has("sleep")) {
            if (json.isNull("sleep")) {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$sleep(null);
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$sleep((String) json.getString("sleep"));
            }
        }
        // remark follows the string rules.
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$remark(null);
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$remark((String) json.getString("remark"));
            }
        }
        // serverId refuses null and reads through getInt, like the other int fields.
        if (json.has("serverId")) {
            if (json.isNull("serverId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverId' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$serverId((int) json.getInt("serverId"));
            }
        }
        // Returns the same object X produced, now carrying the values from the JSON.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new plain WatchSleepRecord and passes it to
     * realm.M, returning M's result. Unknown keys are skipped, repeated keys overwrite earlier
     * values, and nulls follow the same rules as the JSONObject importer.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static WatchSleepRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Starts from a plain instance, so fields absent from the stream keep the values a new
        // WatchSleepRecord has.
        WatchSleepRecord obj = new WatchSleepRecord();
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched case-sensitively, and a repeated name simply calls the setter
            // again: {"score":80,"score":90} leaves score at 90.
            String name = reader.nextName();
            // nextString also accepts a number token and returns its text, so "UserID": 42 stores
            // the string "42".
            if (name.equals("UserID")) {
                // skipValue consumes the null token before the setter runs, keeping the reader in
                // step with the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$UserID(null);
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$UserID((String) reader.nextString());
                }
            } else if (name.equals("memberId")) {
                // memberId uses the same null-then-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$memberId(null);
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$memberId((String) reader.nextString());
                }
            } else if (name.equals("testTime")) {
                // testTime uses the same null-then-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$testTime(null);
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$testTime((String) reader.nextString());
                }
            } else if (name.equals("time")) {
                // The null is consumed and then the exception is thrown, so obj is discarded and
                // the reader is left inside the object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$time((long) reader.nextLong());
                }
            } else if (name.equals("dataType")) {
                // nextInt throws NumberFormatException for a value such as 3.5 or one beyond the
                // int range.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dataType' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$dataType((int) reader.nextInt());
                }
            } else if (name.equals("fileName")) {
                // fileName uses the same null-then-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$fileName(null);
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$fileName((String) reader.nextString());
                }
            } else if (name.equals("filePath")) {
                // filePath uses the same null-then-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$filePath(null);
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$filePath((String) reader.nextString());
                }
            } else if (name.equals("lastFileName")) {
                // lastFileName uses the same null-then-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$lastFileName(null);
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$lastFileName((String) reader.nextString());
                }
            } else if (name.equals("lastFileKey")) {
                // lastFileKey uses the same null-then-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$lastFileKey(null);
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$lastFileKey((String) reader.nextString());
                }
            } else if (name.equals("duration")) {
                // duration refuses null and reads with nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$duration((int) reader.nextInt());
                }
            } else if (name.equals("startTime")) {
                // startTime uses the same null-then-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$startTime(null);
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$startTime((String) reader.nextString());
                }
            } else if (name.equals("endTime")) {
                // endTime uses the same null-then-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$endTime(null);
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$endTime((String) reader.nextString());
                }
            } else if (name.equals("score")) {
                // score refuses null and reads with nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'score' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$score((int) reader.nextInt());
                }
            } else if (name.equals("deviceName")) {
                // deviceName uses the same null-then-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$deviceName(null);
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$deviceName((String) reader.nextString());
                }
            } else if (name.equals("deviceSn")) {
                // deviceSn uses the same null-then-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$deviceSn(null);
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$deviceSn((String) reader.nextString());
                }
            } else if (name.equals("isUpload")) {
                // nextBoolean throws if the token is not a boolean, for example the string "true".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUpload' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$isUpload((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isDelete")) {
                // isDelete refuses null like isUpload.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$isDelete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isDownload")) {
                // isDownload refuses null like isUpload.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDownload' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$isDownload((boolean) reader.nextBoolean());
                }
            } else if (name.equals("sleep")) {
                // sleep uses the same null-then-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$sleep(null);
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$sleep((String) reader.nextString());
                }
            } else if (name.equals("remark")) {
                // remark uses the same null-then-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$remark(null);
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$remark((String) reader.nextString());
                }
            } else if (name.equals("serverId")) {
                // serverId refuses null and reads with nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverId' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxyInterface) obj).realmSet$serverId((int) reader.nextInt());
                }
            } else {
                // Any other name has its whole value skipped, nested objects and arrays included,
                // so unexpected keys do not stop the import.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace only after every name has been read.
        reader.endObject();
        // The plain object is handed to M, and M's result is what the caller receives.
        return realm.M(obj);
    }

    /**
     * Returns null until realm$injectObjectContext has run on this instance.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when their f().r() strings match, their tables' p() strings match and
     * they point at the same row index; the field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means a plain WatchSleepRecord is never equal to a proxy, even when
        // it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy aWatchSleepRecord = (com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy)o;

        // The r() strings are compared null-safely: two nulls count as equal, one null does not.
        String realmName = proxyState.f().r();
        String otherRealmName = aWatchSleepRecord.proxyState.f().r();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        // Table names from p() are compared with the same null-safe rule.
        String tableName = proxyState.g().getTable().p();
        String otherTableName = aWatchSleepRecord.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, and only after both names have matched.
        if (proxyState.g().getIndex() != aWatchSleepRecord.proxyState.g().getIndex()) return false;

        return true;
    }

    /**
     * Hashes the same three inputs that equals compares, so equal proxies produce equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        // With both names null and row index 5, the result is 17*31 = 527, then 527*31 = 16337,
        // then 16337*31 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int: for index 4294967299, index >>> 32 is 1, the XOR
        // gives 4294967298, and the cast keeps the low 32 bits, 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
