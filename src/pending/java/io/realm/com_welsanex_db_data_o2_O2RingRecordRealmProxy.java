/*
 * Maps the O2RingRecord model onto a database table through a subclass whose accessors read and
 * write a row instead of Java fields, plus static helpers that declare the table, import JSON,
 * copy objects in and out, and bulk-insert them. O2RingRecordColumnInfo resolves every column
 * index once, and each accessor reaches its column by that index. A proxy binds to its row through
 * the object context in BaseRealm.o, which the creating code fills just before the no-argument
 * constructor runs and releases afterwards. The integer id keys every row, and the deviceInfo link
 * is handed to the O2DeviceInfo proxy's own static helpers.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.welsanex.db.data.o2.O2DeviceInfo;
import com.welsanex.db.data.o2.O2RingRecord;

import io.realm.exceptions.RealmException;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/** 氧气环记录表 */
public class com_welsanex_db_data_o2_O2RingRecordRealmProxy extends O2RingRecord
    implements RealmObjectProxy {

    /**
     * Holds the column index of every O2RingRecord field, looked up by field name from the schema.
     * Each accessor reads its index from here, so these values must match the live table and not
     * the declaration order.
     */
    public static final class O2RingRecordColumnInfo extends ColumnInfo {
        /**
         * Index of the primary-key column. copyOrUpdate (when update is true), the JSON import
         * with update, and all four insert methods search this column for the source's id to
         * decide whether a row already exists, so it must point at the integer key column and
         * nothing else.
         */
        public long idIndex;
        /**
         * First of eleven nullable string columns: UserID, OximeterID, FamilyID, FileUrl,
         * SerialNumber, fileName, OriginalFileName, AvgOCDropGTFourPercent, Remake,
         * IsUploadService and prFileUrl. Each is read with getString and may come back null, and
         * the insert methods either skip or clear it, depending on which one runs.
         */
        public long UserIDIndex;
        public long OximeterIDIndex;
        public long FamilyIDIndex;
        public long FileUrlIndex;
        public long SerialNumberIndex;
        public long additionalDeviceIndex;
        public long fileNameIndex;
        public long OriginalFileNameIndex;
        /**
         * Besides id, eleven fields are Java ints stored in integer columns: additionalDevice,
         * RecordDuration, OCLTNinetyPercentDuration, AvgPulseRate, DropTimes, Size, SleepTime,
         * StepResult, RecordIsDeleted, avgOCLower90Duration and oxyDataType. Their getters narrow
         * the stored long with an (int) cast.
         */
        public long RecordDurationIndex;
        public long OCLTNinetyPercentDurationIndex;
        /**
         * This column and those of AvgOC, MinOC, OxygenScore, PercentOfAsleepTime, PercentODI_3,
         * FileVer and DeviceMode are ordinary integer columns in the schema. Only the Java
         * accessors treat these eight fields as bytes, so the byte range is kept by casts in this
         * class and not by the table.
         */
        public long OCDropGTFourPercentIndex;
        public long AvgOCDropGTFourPercentIndex;
        public long AvgOCIndex;
        public long MinOCIndex;
        public long OxygenScoreIndex;
        public long AvgPulseRateIndex;
        public long PercentOfAsleepTimeIndex;
        public long PercentODI_3Index;
        public long DropTimesIndex;
        /**
         * The only binary column. Like the string columns and StartTime it is nullable, so the
         * setters, the builder and insertOrUpdate each have a separate path for a null array.
         */
        public long dataBufIndex;
        public long FileVerIndex;
        public long DeviceModeIndex;
        /**
         * The only column whose getter returns a boxed Long. It is declared INTEGER but not
         * required, so it can hold null where every other integer column holds a number.
         */
        public long StartTimeIndex;
        public long SizeIndex;
        public long SleepTimeIndex;
        public long StepResultIndex;
        public long RemakeIndex;
        public long RecordIsDeletedIndex;
        public long IsUploadServiceIndex;
        /**
         * One of two boolean columns, the other being fileDownloadedIndex. Both are required, so
         * neither has a null path: the JSON importers throw on null, and the insert methods always
         * write them.
         */
        public long isUploadingIndex;
        public long fileDownloadedIndex;
        /**
         * The only link column. It refers to a row of the O2DeviceInfo table, so it is read with
         * isNullLink and getLink rather than as a value. Every write path handles it apart from
         * the plain columns, usually by calling a static method of the O2DeviceInfo proxy.
         */
        public long deviceInfoIndex;
        public long avgOCLower90DurationIndex;
        public long oxyDataTypeIndex;
        public long prFileUrlIndex;
        public long maxColumnIndex;

        /**
         * The 36 passed up matches the number of fields registered below and in
         * createExpectedObjectSchemaInfo. Adding or removing a field means changing all three
         * places together, or the index lookup and the builder sizes drift apart.
         */
        public O2RingRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(36);
            // The object schema is fetched once, under the table name "O2RingRecord", the same
            // name that createExpectedObjectSchemaInfo gives its builder, and is then passed to
            // every index lookup that follows.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("O2RingRecord");
            // Every lookup passes the same property name twice, and the two are identical in all
            // 36 calls. A field left out of this list keeps the Java default index 0, so its
            // accessors would address column 0 instead of failing.
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.UserIDIndex = a("UserID", "UserID", objectSchemaInfo);
            this.OximeterIDIndex = a("OximeterID", "OximeterID", objectSchemaInfo);
            this.FamilyIDIndex = a("FamilyID", "FamilyID", objectSchemaInfo);
            this.FileUrlIndex = a("FileUrl", "FileUrl", objectSchemaInfo);
            this.SerialNumberIndex = a("SerialNumber", "SerialNumber", objectSchemaInfo);
            this.additionalDeviceIndex = a("additionalDevice", "additionalDevice", objectSchemaInfo);
            this.fileNameIndex = a("fileName", "fileName", objectSchemaInfo);
            this.OriginalFileNameIndex = a("OriginalFileName", "OriginalFileName", objectSchemaInfo);
            this.RecordDurationIndex = a("RecordDuration", "RecordDuration", objectSchemaInfo);
            this.OCLTNinetyPercentDurationIndex = a("OCLTNinetyPercentDuration", "OCLTNinetyPercentDuration", objectSchemaInfo);
            this.OCDropGTFourPercentIndex = a("OCDropGTFourPercent", "OCDropGTFourPercent", objectSchemaInfo);
            this.AvgOCDropGTFourPercentIndex = a("AvgOCDropGTFourPercent", "AvgOCDropGTFourPercent", objectSchemaInfo);
            this.AvgOCIndex = a("AvgOC", "AvgOC", objectSchemaInfo);
            this.MinOCIndex = a("MinOC", "MinOC", objectSchemaInfo);
            this.OxygenScoreIndex = a("OxygenScore", "OxygenScore", objectSchemaInfo);
            this.AvgPulseRateIndex = a("AvgPulseRate", "AvgPulseRate", objectSchemaInfo);
            this.PercentOfAsleepTimeIndex = a("PercentOfAsleepTime", "PercentOfAsleepTime", objectSchemaInfo);
            this.PercentODI_3Index = a("PercentODI_3", "PercentODI_3", objectSchemaInfo);
            this.DropTimesIndex = a("DropTimes", "DropTimes", objectSchemaInfo);
            this.dataBufIndex = a("dataBuf", "dataBuf", objectSchemaInfo);
            this.FileVerIndex = a("FileVer", "FileVer", objectSchemaInfo);
            this.DeviceModeIndex = a("DeviceMode", "DeviceMode", objectSchemaInfo);
            this.StartTimeIndex = a("StartTime", "StartTime", objectSchemaInfo);
            this.SizeIndex = a("Size", "Size", objectSchemaInfo);
            this.SleepTimeIndex = a("SleepTime", "SleepTime", objectSchemaInfo);
            this.StepResultIndex = a("StepResult", "StepResult", objectSchemaInfo);
            this.RemakeIndex = a("Remake", "Remake", objectSchemaInfo);
            this.RecordIsDeletedIndex = a("RecordIsDeleted", "RecordIsDeleted", objectSchemaInfo);
            this.IsUploadServiceIndex = a("IsUploadService", "IsUploadService", objectSchemaInfo);
            this.isUploadingIndex = a("isUploading", "isUploading", objectSchemaInfo);
            this.fileDownloadedIndex = a("fileDownloaded", "fileDownloaded", objectSchemaInfo);
            // The link column is resolved by the same lookup as the value columns; only the
            // accessors and the write paths treat it differently.
            this.deviceInfoIndex = a("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.avgOCLower90DurationIndex = a("avgOCLower90Duration", "avgOCLower90Duration", objectSchemaInfo);
            this.oxyDataTypeIndex = a("oxyDataType", "oxyDataType", objectSchemaInfo);
            this.prFileUrlIndex = a("prFileUrl", "prFileUrl", objectSchemaInfo);
            // maxColumnIndex is taken from the schema itself rather than counted here. copy and
            // update size their OsObjectBuilder with it, so it must cover every column, the
            // deviceInfo link included.
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies every index from another column info of the same type. Any field added to this
         * class has to be copied here too, or a refreshed instance keeps a stale index for it.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument belongs to another model, so
            // callers must pair column infos of this class only.
            final O2RingRecordColumnInfo src = (O2RingRecordColumnInfo) rawSrc;
            final O2RingRecordColumnInfo dst = (O2RingRecordColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.UserIDIndex = src.UserIDIndex;
            dst.OximeterIDIndex = src.OximeterIDIndex;
            dst.FamilyIDIndex = src.FamilyIDIndex;
            dst.FileUrlIndex = src.FileUrlIndex;
            dst.SerialNumberIndex = src.SerialNumberIndex;
            dst.additionalDeviceIndex = src.additionalDeviceIndex;
            dst.fileNameIndex = src.fileNameIndex;
            dst.OriginalFileNameIndex = src.OriginalFileNameIndex;
            dst.RecordDurationIndex = src.RecordDurationIndex;
            dst.OCLTNinetyPercentDurationIndex = src.OCLTNinetyPercentDurationIndex;
            dst.OCDropGTFourPercentIndex = src.OCDropGTFourPercentIndex;
            dst.AvgOCDropGTFourPercentIndex = src.AvgOCDropGTFourPercentIndex;
            dst.AvgOCIndex = src.AvgOCIndex;
            dst.MinOCIndex = src.MinOCIndex;
            dst.OxygenScoreIndex = src.OxygenScoreIndex;
            dst.AvgPulseRateIndex = src.AvgPulseRateIndex;
            dst.PercentOfAsleepTimeIndex = src.PercentOfAsleepTimeIndex;
            dst.PercentODI_3Index = src.PercentODI_3Index;
            dst.DropTimesIndex = src.DropTimesIndex;
            dst.dataBufIndex = src.dataBufIndex;
            dst.FileVerIndex = src.FileVerIndex;
            dst.DeviceModeIndex = src.DeviceModeIndex;
            dst.StartTimeIndex = src.StartTimeIndex;
            dst.SizeIndex = src.SizeIndex;
            dst.SleepTimeIndex = src.SleepTimeIndex;
            dst.StepResultIndex = src.StepResultIndex;
            dst.RemakeIndex = src.RemakeIndex;
            dst.RecordIsDeletedIndex = src.RecordIsDeletedIndex;
            dst.IsUploadServiceIndex = src.IsUploadServiceIndex;
            dst.isUploadingIndex = src.isUploadingIndex;
            dst.fileDownloadedIndex = src.fileDownloadedIndex;
            dst.deviceInfoIndex = src.deviceInfoIndex;
            dst.avgOCLower90DurationIndex = src.avgOCLower90DurationIndex;
            dst.oxyDataTypeIndex = src.oxyDataTypeIndex;
            dst.prFileUrlIndex = src.prFileUrlIndex;
            // maxColumnIndex travels with the indexes, so a builder sized from the destination
            // after a refresh covers the same columns as one sized from the source.
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads. createExpectedObjectSchemaInfo must not depend on any
     * instance state.
     */
    public static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, from the column info held in the object context.
     * Every accessor reads its index through this field, so it must be the O2RingRecord column
     * info of the realm that owns the row; an info built from another schema could hold different
     * indexes.
     */
    public O2RingRecordColumnInfo columnInfo;
    /**
     * Also assigned only in realm$injectObjectContext, and null before that. The accessors,
     * hashCode and equals all dereference it, and realmGet$proxyState hands it to copyOrUpdate,
     * the insert methods and realmSet$deviceInfo when they inspect an object they were given.
     */
    public ProxyState<O2RingRecord> proxyState;

    /**
     * The body dereferences proxyState, which has no initializer, so the object must already be
     * bound through realm$injectObjectContext when this line runs, or it throws
     * NullPointerException. For that reason every construction in this class happens while the
     * object context is filled.
     */
    public com_welsanex_db_data_o2_O2RingRecordRealmProxy() {
        proxyState.p();
    }

    /**
     * Binds this proxy to the realm, row and column info held in the thread-local object context.
     * The early return makes a second call a no-op, so a proxy keeps the binding it got first.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is read from a thread-local, so whoever creates the proxy must fill it on
        // the same thread just before construction. createRowProxy and copyOrUpdate do this and
        // then release it in the same block.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast requires the context to hold an O2RingRecordColumnInfo; any other ColumnInfo
        // throws ClassCastException here. createRowProxy and the JSON import pass the info looked
        // up for O2RingRecord.class, and copyOrUpdate passes its own columnInfo argument.
        this.columnInfo = (O2RingRecordColumnInfo) context.c();
        // The state is built around this object first and is then handed the four remaining
        // context values before the method returns. Releasing the context afterwards does not
        // clear columnInfo, because this field keeps its own reference.
        this.proxyState = new ProxyState<O2RingRecord>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Exposes the binding to other code. copyOrUpdate and the insert methods call it on their
     * input to compare realms and fetch row indexes, and realmSet$deviceInfo calls it on the
     * linked object to read that object's row index, so it must return the same state the
     * accessors use.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * copyOrUpdate, insert and insertOrUpdate call this getter on the source object to get the key
     * they search for.
     */
    @Override
    public int realmGet$id() {
        proxyState.f().c();
        // The column is stored as a 64-bit integer and narrowed here. A stored value of 4294967301
        // (2^32 + 5) would come back as 5, because only the low 32 bits survive.
        return (int) proxyState.g().getLong(columnInfo.idIndex);
    }

    /**
     * id is the primary key. Outside the first branch every call throws, whatever the value, so
     * the only way to set it is when the row is created (realm.W,
     * OsObject.createRowWithPrimaryKey, or the builder in copy).
     */
    @Override
    public void realmSet$id(int value) {
        // When this check holds the call returns without writing or throwing, so the value passed
        // in is dropped silently.
        if (proxyState.i()) {
            return;
        }
        // In the second branch this call runs before the throw, so any exception it raises reaches
        // the caller in place of the RealmException below.
        proxyState.f().c();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * The schema marks this column as not required, so the result can be null; callers must not
     * assume a value just because the record exists.
     */
    @Override
    public String realmGet$UserID() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.UserIDIndex);
    }

    /**
     * Same shape as every nullable setter below. In the first branch the write goes through the
     * row's table and its row index, and nothing happens if the inner check fails. Otherwise the
     * row is written directly, and null turns into an explicit null rather than an empty string.
     */
    @Override
    public void realmSet$UserID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Values are addressed by column index plus row index here, so both must come from
            // this proxy's own row and column info.
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.UserIDIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.UserIDIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.UserIDIndex);
        } else {
            proxyState.g().setString(columnInfo.UserIDIndex, value);
        }
    }

    @Override
    public String realmGet$OximeterID() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.OximeterIDIndex);
    }

    /**
     * Same two-branch shape as realmSet$UserID, differing only in the column index. When this
     * block is copied for a new field, every index inside it has to change, because nothing here
     * checks that the index passed belongs to OximeterID.
     */
    @Override
    public void realmSet$OximeterID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.OximeterIDIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.OximeterIDIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.OximeterIDIndex);
        } else {
            proxyState.g().setString(columnInfo.OximeterIDIndex, value);
        }
    }

    @Override
    public String realmGet$FamilyID() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.FamilyIDIndex);
    }

    @Override
    public void realmSet$FamilyID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.FamilyIDIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.FamilyIDIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.FamilyIDIndex);
        } else {
            proxyState.g().setString(columnInfo.FamilyIDIndex, value);
        }
    }

    @Override
    public String realmGet$FileUrl() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.FileUrlIndex);
    }

    @Override
    public void realmSet$FileUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.FileUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.FileUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.FileUrlIndex);
        } else {
            proxyState.g().setString(columnInfo.FileUrlIndex, value);
        }
    }

    @Override
    public String realmGet$SerialNumber() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.SerialNumberIndex);
    }

    @Override
    public void realmSet$SerialNumber(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.SerialNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.SerialNumberIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.SerialNumberIndex);
        } else {
            proxyState.g().setString(columnInfo.SerialNumberIndex, value);
        }
    }

    /**
     * Non-nullable integer field: the setter takes a primitive, so a missing value cannot be
     * written, only 0.
     */
    @Override
    public int realmGet$additionalDevice() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.additionalDeviceIndex);
    }

    /**
     * The first setter with a primitive parameter. There is no null branch because an int cannot
     * be null. The first branch writes through the row's table at the row's index, and the second
     * writes through the row itself with setLong, which widens the int without change.
     */
    @Override
    public void realmSet$additionalDevice(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.additionalDeviceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.additionalDeviceIndex, value);
    }

    @Override
    public String realmGet$fileName() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.fileNameIndex);
    }

    @Override
    public void realmSet$fileName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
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

    @Override
    public String realmGet$OriginalFileName() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.OriginalFileNameIndex);
    }

    @Override
    public void realmSet$OriginalFileName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.OriginalFileNameIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.OriginalFileNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.OriginalFileNameIndex);
        } else {
            proxyState.g().setString(columnInfo.OriginalFileNameIndex, value);
        }
    }

    /**
     * Every write path in this class hands this column an int, whether from getInt, nextInt, the
     * int setter or a source object's int getter, so the narrowing cast gives back exactly what
     * was written.
     */
    @Override
    public int realmGet$RecordDuration() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.RecordDurationIndex);
    }

    @Override
    public void realmSet$RecordDuration(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.RecordDurationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.RecordDurationIndex, value);
    }

    @Override
    public int realmGet$OCLTNinetyPercentDuration() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.OCLTNinetyPercentDurationIndex);
    }

    @Override
    public void realmSet$OCLTNinetyPercentDuration(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.OCLTNinetyPercentDurationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.OCLTNinetyPercentDurationIndex, value);
    }

    /**
     * Stored as a 64-bit integer but returned as a byte, so only the low 8 bits come back. A
     * stored 300 reads as 44 (300 - 256), and a stored 200 reads as -56.
     */
    @Override
    public byte realmGet$OCDropGTFourPercent() {
        proxyState.f().c();
        return (byte) proxyState.g().getLong(columnInfo.OCDropGTFourPercentIndex);
    }

    /**
     * A byte argument widens on the way in, so negative bytes are stored as negative longs. -56 is
     * stored as -56, not as 200.
     */
    @Override
    public void realmSet$OCDropGTFourPercent(byte value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.OCDropGTFourPercentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.OCDropGTFourPercentIndex, value);
    }

    /**
     * Despite the name sharing a prefix with the byte fields, this one is a nullable string
     * column. Callers must not expect a number here.
     */
    @Override
    public String realmGet$AvgOCDropGTFourPercent() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.AvgOCDropGTFourPercentIndex);
    }

    /**
     * Takes any string, numeric-looking or not. No parsing or range check happens, so "abc" is
     * stored as readily as "3.5".
     */
    @Override
    public void realmSet$AvgOCDropGTFourPercent(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.AvgOCDropGTFourPercentIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.AvgOCDropGTFourPercentIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.AvgOCDropGTFourPercentIndex);
        } else {
            proxyState.g().setString(columnInfo.AvgOCDropGTFourPercentIndex, value);
        }
    }

    /**
     * Byte-backed like OCDropGTFourPercent: anything above 127 written through another path reads
     * back negative.
     */
    @Override
    public byte realmGet$AvgOC() {
        proxyState.f().c();
        return (byte) proxyState.g().getLong(columnInfo.AvgOCIndex);
    }

    /**
     * The byte parameter means callers must reduce larger values themselves: (byte) 150 stores
     * -106, and realmGet$AvgOC then returns -106.
     */
    @Override
    public void realmSet$AvgOC(byte value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.AvgOCIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.AvgOCIndex, value);
    }

    /**
     * A byte widened by setLong and narrowed by this cast comes back unchanged, so any value
     * written through realmSet$MinOC reads back exactly: -106 in, -106 out.
     */
    @Override
    public byte realmGet$MinOC() {
        proxyState.f().c();
        return (byte) proxyState.g().getLong(columnInfo.MinOCIndex);
    }

    @Override
    public void realmSet$MinOC(byte value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.MinOCIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.MinOCIndex, value);
    }

    @Override
    public byte realmGet$OxygenScore() {
        proxyState.f().c();
        return (byte) proxyState.g().getLong(columnInfo.OxygenScoreIndex);
    }

    @Override
    public void realmSet$OxygenScore(byte value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.OxygenScoreIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.OxygenScoreIndex, value);
    }

    /**
     * Unlike its neighbours AvgOC and MinOC, this field is an int, so a value such as 130 is
     * stored and read back as 130, where the byte fields would give -126.
     */
    @Override
    public int realmGet$AvgPulseRate() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.AvgPulseRateIndex);
    }

    @Override
    public void realmSet$AvgPulseRate(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.AvgPulseRateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.AvgPulseRateIndex, value);
    }

    @Override
    public byte realmGet$PercentOfAsleepTime() {
        proxyState.f().c();
        return (byte) proxyState.g().getLong(columnInfo.PercentOfAsleepTimeIndex);
    }

    @Override
    public void realmSet$PercentOfAsleepTime(byte value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.PercentOfAsleepTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.PercentOfAsleepTimeIndex, value);
    }

    @Override
    public byte realmGet$PercentODI_3() {
        proxyState.f().c();
        return (byte) proxyState.g().getLong(columnInfo.PercentODI_3Index);
    }

    @Override
    public void realmSet$PercentODI_3(byte value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.PercentODI_3Index, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.PercentODI_3Index, value);
    }

    @Override
    public int realmGet$DropTimes() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.DropTimesIndex);
    }

    @Override
    public void realmSet$DropTimes(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.DropTimesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.DropTimesIndex, value);
    }

    /**
     * Returns the stored binary column, or null when the column holds null.
     */
    @Override
    public byte[] realmGet$dataBuf() {
        proxyState.f().c();
        return (byte[]) proxyState.g().getBinaryByteArray(columnInfo.dataBufIndex);
    }

    /**
     * A null array clears the column instead of storing a zero-length value. In the first branch
     * this goes through the same null path as the string fields.
     */
    @Override
    public void realmSet$dataBuf(byte[] value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.dataBufIndex, row.getIndex(), true);
            } else {
                row.getTable().C(columnInfo.dataBufIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.dataBufIndex);
        } else {
            proxyState.g().setBinaryByteArray(columnInfo.dataBufIndex, value);
        }
    }

    /**
     * Another byte field. The JSON importers cast getInt or nextInt to byte before calling the
     * setter, so a value of 258 in the JSON arrives here as 2.
     */
    @Override
    public byte realmGet$FileVer() {
        proxyState.f().c();
        return (byte) proxyState.g().getLong(columnInfo.FileVerIndex);
    }

    @Override
    public void realmSet$FileVer(byte value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.FileVerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.FileVerIndex, value);
    }

    @Override
    public byte realmGet$DeviceMode() {
        proxyState.f().c();
        return (byte) proxyState.g().getLong(columnInfo.DeviceModeIndex);
    }

    @Override
    public void realmSet$DeviceMode(byte value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.DeviceModeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.DeviceModeIndex, value);
    }

    /**
     * StartTime is the only nullable integer column. The null check must come before getLong,
     * because the boxed result is the only way to tell "unset" from 0.
     */
    @Override
    public Long realmGet$StartTime() {
        proxyState.f().c();
        if (proxyState.g().isNull(columnInfo.StartTimeIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.g().getLong(columnInfo.StartTimeIndex);
    }

    /**
     * A null Long writes a real null into the column. Any other value is unboxed into the long
     * column unchanged, with no narrowing.
     */
    @Override
    public void realmSet$StartTime(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.StartTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().I(columnInfo.StartTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.StartTimeIndex);
        } else {
            // setLong takes a primitive long, so value is unboxed here. The null check above is
            // what keeps a null Long from reaching this call and throwing NullPointerException.
            proxyState.g().setLong(columnInfo.StartTimeIndex, value);
        }
    }

    @Override
    public int realmGet$Size() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.SizeIndex);
    }

    @Override
    public void realmSet$Size(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.SizeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.SizeIndex, value);
    }

    @Override
    public int realmGet$SleepTime() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.SleepTimeIndex);
    }

    @Override
    public void realmSet$SleepTime(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.SleepTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.SleepTimeIndex, value);
    }

    @Override
    public int realmGet$StepResult() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.StepResultIndex);
    }

    @Override
    public void realmSet$StepResult(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.StepResultIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.StepResultIndex, value);
    }

    @Override
    public String realmGet$Remake() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.RemakeIndex);
    }

    @Override
    public void realmSet$Remake(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.RemakeIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.RemakeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.RemakeIndex);
        } else {
            proxyState.g().setString(columnInfo.RemakeIndex, value);
        }
    }

    /**
     * Despite its flag-like name this is a plain integer column, so any int can be stored; nothing
     * in this class limits it to 0 and 1.
     */
    @Override
    public int realmGet$RecordIsDeleted() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.RecordIsDeletedIndex);
    }

    @Override
    public void realmSet$RecordIsDeleted(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.RecordIsDeletedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.RecordIsDeletedIndex, value);
    }

    /**
     * IsUploadService is a nullable string column, while isUploading below is a required boolean.
     * The JSON importers accept any text or null here but reject null there.
     */
    @Override
    public String realmGet$IsUploadService() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.IsUploadServiceIndex);
    }

    @Override
    public void realmSet$IsUploadService(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.IsUploadServiceIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.IsUploadServiceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.IsUploadServiceIndex);
        } else {
            proxyState.g().setString(columnInfo.IsUploadServiceIndex, value);
        }
    }

    /**
     * Non-nullable boolean: the cast is redundant, and false is also what an unset column reads
     * as.
     */
    @Override
    public boolean realmGet$isUploading() {
        proxyState.f().c();
        return (boolean) proxyState.g().getBoolean(columnInfo.isUploadingIndex);
    }

    @Override
    public void realmSet$isUploading(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().D(columnInfo.isUploadingIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setBoolean(columnInfo.isUploadingIndex, value);
    }

    @Override
    public boolean realmGet$fileDownloaded() {
        proxyState.f().c();
        return (boolean) proxyState.g().getBoolean(columnInfo.fileDownloadedIndex);
    }

    /**
     * Booleans have their own write calls: D on the table in the first branch and setBoolean in
     * the second. There is no null branch, which matches the required flag the schema gives this
     * column.
     */
    @Override
    public void realmSet$fileDownloaded(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().D(columnInfo.fileDownloadedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setBoolean(columnInfo.fileDownloadedIndex, value);
    }

    /**
     * A null link returns null before any lookup. Otherwise the linked row is wrapped in a new
     * O2DeviceInfo proxy on every call, so two reads may give different Java objects for the same
     * row.
     */
    @Override
    public O2DeviceInfo realmGet$deviceInfo() {
        proxyState.f().c();
        if (proxyState.g().isNullLink(columnInfo.deviceInfoIndex)) {
            return null;
        }
        // m receives the O2DeviceInfo class and the row index read by getLink, so the returned
        // proxy is bound to whatever row the link points at when this line runs.
        return proxyState.f().m(O2DeviceInfo.class, proxyState.g().getLink(columnInfo.deviceInfoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter. In the first branch, the early return when "deviceInfo" is in the excluded list
     * keeps JSON import from writing the link twice; createOrUpdateUsingJsonObject puts the name
     * there and sets it itself afterwards.
     */
    @Override
    public void realmSet$deviceInfo(O2DeviceInfo value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("deviceInfo")) {
                return;
            }
            // An unmanaged O2DeviceInfo is first copied into the realm through M, so the link
            // always points at a managed row. The caller's object itself stays unmanaged.
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.f()).M(value);
                }
            }

            Row row = proxyState.g();
            if (value == null) {
                // Clearing the link touches only this row; no O2DeviceInfo row is removed here.
                row.nullifyLink(columnInfo.deviceInfoIndex);
            } else {
                // Called with the value before the link is written, on both paths, so the target
                // is checked against this proxy's state before the row index is taken from it.
                proxyState.c(value);
                // The link stores the target's row index, taken from the target proxy's own row,
                // so the value must be a RealmObjectProxy at this point.
                row.getTable().H(columnInfo.deviceInfoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
            }
            return;
        }
        // In the direct path an unmanaged value is not copied first. The cast to RealmObjectProxy
        // below throws ClassCastException for a plain O2DeviceInfo.
        proxyState.f().c();
        if (value == null) {
            proxyState.g().nullifyLink(columnInfo.deviceInfoIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().setLink(columnInfo.deviceInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
    }

    @Override
    public int realmGet$avgOCLower90Duration() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.avgOCLower90DurationIndex);
    }

    @Override
    public void realmSet$avgOCLower90Duration(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.avgOCLower90DurationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.avgOCLower90DurationIndex, value);
    }

    /**
     * Plain int column with no range check here. The value is stored as given, and the JSON
     * importers take it from getInt or nextInt without narrowing.
     */
    @Override
    public int realmGet$oxyDataType() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.oxyDataTypeIndex);
    }

    @Override
    public void realmSet$oxyDataType(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.oxyDataTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.oxyDataTypeIndex, value);
    }

    /**
     * prFileUrl is the last field in every sequence in this class, after deviceInfo,
     * avgOCLower90Duration and oxyDataType, matching the property order of the schema.
     */
    @Override
    public String realmGet$prFileUrl() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.prFileUrlIndex);
    }

    @Override
    public void realmSet$prFileUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.prFileUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.prFileUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.prFileUrlIndex);
        } else {
            proxyState.g().setString(columnInfo.prFileUrlIndex, value);
        }
    }

    /**
     * Describes the table this proxy expects: 36 properties, none computed. Field order here fixes
     * the property order but not the column indexes, which O2RingRecordColumnInfo looks up by
     * name.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 36 equals the calls that follow: 35 calls to b for value properties and one call to
        // a for the deviceInfo link.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("O2RingRecord", 36, 0);
        // The three flags on id are all true, which marks it as the primary key, indexed and
        // required. Every other field passes false for the first two.
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("UserID", RealmFieldType.STRING, false, false, false);
        builder.b("OximeterID", RealmFieldType.STRING, false, false, false);
        builder.b("FamilyID", RealmFieldType.STRING, false, false, false);
        builder.b("FileUrl", RealmFieldType.STRING, false, false, false);
        builder.b("SerialNumber", RealmFieldType.STRING, false, false, false);
        // The last flag marks required columns. Every primitive field passes true and every
        // String, binary or Long field passes false, matching which setters accept null.
        builder.b("additionalDevice", RealmFieldType.INTEGER, false, false, true);
        builder.b("fileName", RealmFieldType.STRING, false, false, false);
        builder.b("OriginalFileName", RealmFieldType.STRING, false, false, false);
        builder.b("RecordDuration", RealmFieldType.INTEGER, false, false, true);
        builder.b("OCLTNinetyPercentDuration", RealmFieldType.INTEGER, false, false, true);
        // OCDropGTFourPercent is a byte in Java but is declared INTEGER here, like the other seven
        // byte fields. The byte range exists only in the casts of the accessors and importers, so
        // another writer could store 300 in this column.
        builder.b("OCDropGTFourPercent", RealmFieldType.INTEGER, false, false, true);
        builder.b("AvgOCDropGTFourPercent", RealmFieldType.STRING, false, false, false);
        builder.b("AvgOC", RealmFieldType.INTEGER, false, false, true);
        builder.b("MinOC", RealmFieldType.INTEGER, false, false, true);
        builder.b("OxygenScore", RealmFieldType.INTEGER, false, false, true);
        builder.b("AvgPulseRate", RealmFieldType.INTEGER, false, false, true);
        builder.b("PercentOfAsleepTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("PercentODI_3", RealmFieldType.INTEGER, false, false, true);
        builder.b("DropTimes", RealmFieldType.INTEGER, false, false, true);
        // dataBuf is the only BINARY property, and its required flag is false, so the setters, the
        // builder and insertOrUpdate may store null in it.
        builder.b("dataBuf", RealmFieldType.BINARY, false, false, false);
        builder.b("FileVer", RealmFieldType.INTEGER, false, false, true);
        builder.b("DeviceMode", RealmFieldType.INTEGER, false, false, true);
        // StartTime's false required flag pairs with its Long accessors. Every other INTEGER
        // property is required and pairs with an int or byte accessor that cannot carry null.
        builder.b("StartTime", RealmFieldType.INTEGER, false, false, false);
        builder.b("Size", RealmFieldType.INTEGER, false, false, true);
        builder.b("SleepTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("StepResult", RealmFieldType.INTEGER, false, false, true);
        builder.b("Remake", RealmFieldType.STRING, false, false, false);
        builder.b("RecordIsDeleted", RealmFieldType.INTEGER, false, false, true);
        builder.b("IsUploadService", RealmFieldType.STRING, false, false, false);
        // Both boolean properties are required, so their accessors take a primitive boolean and
        // both JSON importers throw when the value is null.
        builder.b("isUploading", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("fileDownloaded", RealmFieldType.BOOLEAN, false, false, true);
        // deviceInfo is the only link column and points at the O2DeviceInfo table. That class must
        // be in the same schema, or building the schema fails.
        builder.a("deviceInfo", RealmFieldType.OBJECT, "O2DeviceInfo");
        // The property order here, with deviceInfo between fileDownloaded and
        // avgOCLower90Duration, is also the order used by the column-info lookups, both JSON
        // importers, copy, update, createDetachedCopy and the insert methods. Keeping them aligned
        // makes a missing field easy to spot.
        builder.b("avgOCLower90Duration", RealmFieldType.INTEGER, false, false, true);
        builder.b("oxyDataType", RealmFieldType.INTEGER, false, false, true);
        builder.b("prFileUrl", RealmFieldType.STRING, false, false, false);
        // The finished description is what expectedSchemaInfo holds. Because that field is static
        // final, the description is built once when the class loads and is not rebuilt.
        return builder.d();
    }

    /**
     * Returns the same instance on every call, the one built when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Unlike getExpectedObjectSchemaInfo, this builds a new column info on each call, with indexes
     * resolved from the schema passed in rather than from expectedSchemaInfo.
     */
    public static O2RingRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new O2RingRecordColumnInfo(schemaInfo);
    }

    /**
     * Builds or updates a managed record from a JSONObject. Only keys present in the JSON are
     * written; absent keys leave defaults on a new row and old values on an updated one.
     */
    public static O2RingRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                             boolean update)
        throws JSONException {
        // Capacity 1 because deviceInfo is the only name this method ever adds.
        final List<String> excludeFields = new ArrayList<String>(1);
        // Stays null unless update is true and a row with the JSON id already exists; a null here
        // sends control to the creation branch further down.
        com_welsanex_db_data_o2_O2RingRecordRealmProxy obj = null;
        // With update, an existing row with the same id is reused. When "id" is missing or JSON
        // null, rowIndex stays -1 and the code falls through to creating a new object.
        if (update) {
            Table table = realm.e0(O2RingRecord.class);
            // The key index comes from the realm's current column info for O2RingRecord, not from
            // a parameter, so it matches the live table the lookup runs on.
            long pkColumnIndex = ((O2RingRecordColumnInfo) realm.u().e(O2RingRecord.class)).idIndex;
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                // getLong is used for the lookup but getInt is used on creation. An id above
                // Integer.MAX_VALUE finds nothing here, and on creation getInt either throws or
                // wraps depending on the JSON value.
                rowIndex = table.e(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                // The object context is filled just long enough for the no-argument constructor to
                // pick it up through realm$injectObjectContext. The finally block clears it even
                // if construction throws.
                try {
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(O2RingRecord.class), false, Collections.<String> emptyList());
                    // On this path the proxy wraps the existing row, so each field written below
                    // overwrites that row's value one setter at a time.
                    obj = new io.realm.com_welsanex_db_data_o2_O2RingRecordRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no existing row matched. This branch either creates the
        // row or throws.
        if (obj == null) {
            // deviceInfo is excluded from row creation so the link setter skips it then. It is
            // filled further down from the nested object.
            if (json.has("deviceInfo")) {
                excludeFields.add("deviceInfo");
            }
            // A present but null id is passed on as null, so the outcome is left to realm.W.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_welsanex_db_data_o2_O2RingRecordRealmProxy) realm.W(O2RingRecord.class, null, true, excludeFields);
                } else {
                    // On creation the id comes from getInt, which truncates a fractional number,
                    // so an id of 7.9 in the JSON creates a row with id 7.
                    obj = (io.realm.com_welsanex_db_data_o2_O2RingRecordRealmProxy) realm.W(O2RingRecord.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // A JSON object with no "id" key is rejected even when update is false.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // On Android's org.json, getString turns a non-string value into text, so a UserID given
        // as the number 42 is stored as the string "42".
        if (json.has("UserID")) {
            if (json.isNull("UserID")) {
                // An explicit JSON null writes null into the column, so on an updated row it
                // erases the earlier string.
                obj.realmSet$UserID(null);
            } else {
                obj.realmSet$UserID((String) json.getString("UserID"));
            }
        }
        if (json.has("OximeterID")) {
            if (json.isNull("OximeterID")) {
                obj.realmSet$OximeterID(null);
            } else {
                obj.realmSet$OximeterID((String) json.getString("OximeterID"));
            }
        }
        if (json.has("FamilyID")) {
            if (json.isNull("FamilyID")) {
                obj.realmSet$FamilyID(null);
            } else {
                obj.realmSet$FamilyID((String) json.getString("FamilyID"));
            }
        }
        if (json.has("FileUrl")) {
            if (json.isNull("FileUrl")) {
                obj.realmSet$FileUrl(null);
            } else {
                obj.realmSet$FileUrl((String) json.getString("FileUrl"));
            }
        }
        if (json.has("SerialNumber")) {
            if (json.isNull("SerialNumber")) {
                obj.realmSet$SerialNumber(null);
            } else {
                obj.realmSet$SerialNumber((String) json.getString("SerialNumber"));
            }
        }
        // Non-nullable fields reject JSON null with IllegalArgumentException. Fields written
        // earlier in this call stay written, because nothing is rolled back here.
        if (json.has("additionalDevice")) {
            if (json.isNull("additionalDevice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'additionalDevice' to null.");
            } else {
                // getInt also accepts a numeric string such as "5", but it throws JSONException
                // for text like "abc" or for a boolean. The (int) cast on its result has no
                // effect.
                obj.realmSet$additionalDevice((int) json.getInt("additionalDevice"));
            }
        }
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                obj.realmSet$fileName(null);
            } else {
                obj.realmSet$fileName((String) json.getString("fileName"));
            }
        }
        if (json.has("OriginalFileName")) {
            if (json.isNull("OriginalFileName")) {
                obj.realmSet$OriginalFileName(null);
            } else {
                obj.realmSet$OriginalFileName((String) json.getString("OriginalFileName"));
            }
        }
        if (json.has("RecordDuration")) {
            if (json.isNull("RecordDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RecordDuration' to null.");
            } else {
                obj.realmSet$RecordDuration((int) json.getInt("RecordDuration"));
            }
        }
        if (json.has("OCLTNinetyPercentDuration")) {
            if (json.isNull("OCLTNinetyPercentDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'OCLTNinetyPercentDuration' to null.");
            } else {
                obj.realmSet$OCLTNinetyPercentDuration((int) json.getInt("OCLTNinetyPercentDuration"));
            }
        }
        if (json.has("OCDropGTFourPercent")) {
            if (json.isNull("OCDropGTFourPercent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'OCDropGTFourPercent' to null.");
            } else {
                // The int is narrowed to byte before storing: 200 in the JSON becomes -56 and 256
                // becomes 0. The same holds for every byte-typed field below.
                obj.realmSet$OCDropGTFourPercent((byte) json.getInt("OCDropGTFourPercent"));
            }
        }
        if (json.has("AvgOCDropGTFourPercent")) {
            if (json.isNull("AvgOCDropGTFourPercent")) {
                obj.realmSet$AvgOCDropGTFourPercent(null);
            } else {
                obj.realmSet$AvgOCDropGTFourPercent((String) json.getString("AvgOCDropGTFourPercent"));
            }
        }
        if (json.has("AvgOC")) {
            if (json.isNull("AvgOC")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'AvgOC' to null.");
            } else {
                obj.realmSet$AvgOC((byte) json.getInt("AvgOC"));
            }
        }
        if (json.has("MinOC")) {
            if (json.isNull("MinOC")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'MinOC' to null.");
            } else {
                obj.realmSet$MinOC((byte) json.getInt("MinOC"));
            }
        }
        if (json.has("OxygenScore")) {
            if (json.isNull("OxygenScore")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'OxygenScore' to null.");
            } else {
                obj.realmSet$OxygenScore((byte) json.getInt("OxygenScore"));
            }
        }
        if (json.has("AvgPulseRate")) {
            if (json.isNull("AvgPulseRate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'AvgPulseRate' to null.");
            } else {
                obj.realmSet$AvgPulseRate((int) json.getInt("AvgPulseRate"));
            }
        }
        if (json.has("PercentOfAsleepTime")) {
            if (json.isNull("PercentOfAsleepTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'PercentOfAsleepTime' to null.");
            } else {
                obj.realmSet$PercentOfAsleepTime((byte) json.getInt("PercentOfAsleepTime"));
            }
        }
        if (json.has("PercentODI_3")) {
            if (json.isNull("PercentODI_3")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'PercentODI_3' to null.");
            } else {
                obj.realmSet$PercentODI_3((byte) json.getInt("PercentODI_3"));
            }
        }
        if (json.has("DropTimes")) {
            if (json.isNull("DropTimes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DropTimes' to null.");
            } else {
                obj.realmSet$DropTimes((int) json.getInt("DropTimes"));
            }
        }
        if (json.has("dataBuf")) {
            if (json.isNull("dataBuf")) {
                obj.realmSet$dataBuf(null);
            } else {
                // dataBuf arrives as a string and is turned into bytes by JsonUtils.a. A JSON null
                // clears the column instead.
                obj.realmSet$dataBuf(JsonUtils.a(json.getString("dataBuf")));
            }
        }
        if (json.has("FileVer")) {
            if (json.isNull("FileVer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'FileVer' to null.");
            } else {
                obj.realmSet$FileVer((byte) json.getInt("FileVer"));
            }
        }
        if (json.has("DeviceMode")) {
            if (json.isNull("DeviceMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DeviceMode' to null.");
            } else {
                obj.realmSet$DeviceMode((byte) json.getInt("DeviceMode"));
            }
        }
        if (json.has("StartTime")) {
            if (json.isNull("StartTime")) {
                // A JSON null stores a real null here, so StartTime is the one integer field whose
                // null is accepted instead of rejected.
                obj.realmSet$StartTime(null);
            } else {
                // getLong keeps the full 64-bit value, unlike the int fields above, which go
                // through getInt.
                obj.realmSet$StartTime((long) json.getLong("StartTime"));
            }
        }
        if (json.has("Size")) {
            if (json.isNull("Size")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Size' to null.");
            } else {
                obj.realmSet$Size((int) json.getInt("Size"));
            }
        }
        if (json.has("SleepTime")) {
            if (json.isNull("SleepTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'SleepTime' to null.");
            } else {
                obj.realmSet$SleepTime((int) json.getInt("SleepTime"));
            }
        }
        if (json.has("StepResult")) {
            if (json.isNull("StepResult")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'StepResult' to null.");
            } else {
                obj.realmSet$StepResult((int) json.getInt("StepResult"));
            }
        }
        if (json.has("Remake")) {
            if (json.isNull("Remake")) {
                obj.realmSet$Remake(null);
            } else {
                obj.realmSet$Remake((String) json.getString("Remake"));
            }
        }
        if (json.has("RecordIsDeleted")) {
            if (json.isNull("RecordIsDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RecordIsDeleted' to null.");
            } else {
                // getInt converts "1" to 1, but true or false throws JSONException, since booleans
                // are not coerced to numbers. A boolean cannot be fed into this int field.
                obj.realmSet$RecordIsDeleted((int) json.getInt("RecordIsDeleted"));
            }
        }
        if (json.has("IsUploadService")) {
            if (json.isNull("IsUploadService")) {
                obj.realmSet$IsUploadService(null);
            } else {
                // A boolean true given for this string field is stored as the text "true" through
                // getString's conversion.
                obj.realmSet$IsUploadService((String) json.getString("IsUploadService"));
            }
        }
        if (json.has("isUploading")) {
            if (json.isNull("isUploading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
            } else {
                // getBoolean also accepts the strings "true" and "false" in any letter case, so
                // "TRUE" stores true; any other value throws JSONException.
                obj.realmSet$isUploading((boolean) json.getBoolean("isUploading"));
            }
        }
        if (json.has("fileDownloaded")) {
            if (json.isNull("fileDownloaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileDownloaded' to null.");
            } else {
                obj.realmSet$fileDownloaded((boolean) json.getBoolean("fileDownloaded"));
            }
        }
        // The nested object is created or updated with the same update flag as the parent, then
        // linked. A JSON null removes the link and leaves the old O2DeviceInfo row in place.
        if (json.has("deviceInfo")) {
            if (json.isNull("deviceInfo")) {
                obj.realmSet$deviceInfo(null);
            } else {
                // getJSONObject throws JSONException when the value is not an object, so a string
                // or number under deviceInfo aborts the import after all earlier fields have
                // already been written to the row.
                O2DeviceInfo deviceInfoObj = com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deviceInfo"), update);
                obj.realmSet$deviceInfo(deviceInfoObj);
            }
        }
        if (json.has("avgOCLower90Duration")) {
            if (json.isNull("avgOCLower90Duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avgOCLower90Duration' to null.");
            } else {
                obj.realmSet$avgOCLower90Duration((int) json.getInt("avgOCLower90Duration"));
            }
        }
        if (json.has("oxyDataType")) {
            if (json.isNull("oxyDataType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'oxyDataType' to null.");
            } else {
                obj.realmSet$oxyDataType((int) json.getInt("oxyDataType"));
            }
        }
        if (json.has("prFileUrl")) {
            if (json.isNull("prFileUrl")) {
                obj.realmSet$prFileUrl(null);
            } else {
                obj.realmSet$prFileUrl((String) json.getString("prFileUrl"));
            }
        }
        // Returns the proxy found or created above, bound to its row, not a copy of the JSON
        // values.
        return obj;
    }

    /**
     * Streaming import: fills an unmanaged O2RingRecord and copies it into the realm only after
     * the whole object has been read. A failure partway leaves nothing in the realm from this
     * record.
     */
    @TargetApi(11)
    public static O2RingRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Becomes true only after a non-null id has been read; the loop itself never checks it.
        boolean jsonHasPrimaryKey = false;
        final O2RingRecord obj = new O2RingRecord();
        // The reader must be positioned at the start of an object; beginObject throws otherwise,
        // before any field is read.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are compared exactly, so "userID" or "userid" do not match UserID and fall
            // through to skipValue at the end of the chain.
            String name = reader.nextName();
            if (name.equals("id")) {
                // Null ids are rejected here, unlike createOrUpdateUsingJsonObject, which passes a
                // null id on.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader already stands
                    // past the value when the exception leaves this method.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws NumberFormatException if the value does not fit in an int, so
                    // oversized ids fail instead of wrapping.
                    obj.realmSet$id((int) reader.nextInt());
                }
                // Set only after a successful read, so a failed id value never counts as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("UserID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$UserID(null);
                } else {
                    // nextString also accepts a number token and returns its text, so 42 in the
                    // stream is stored as "42".
                    obj.realmSet$UserID((String) reader.nextString());
                }
            } else if (name.equals("OximeterID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$OximeterID(null);
                } else {
                    obj.realmSet$OximeterID((String) reader.nextString());
                }
            } else if (name.equals("FamilyID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$FamilyID(null);
                } else {
                    obj.realmSet$FamilyID((String) reader.nextString());
                }
            } else if (name.equals("FileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$FileUrl(null);
                } else {
                    obj.realmSet$FileUrl((String) reader.nextString());
                }
            } else if (name.equals("SerialNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$SerialNumber(null);
                } else {
                    obj.realmSet$SerialNumber((String) reader.nextString());
                }
            } else if (name.equals("additionalDevice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'additionalDevice' to null.");
                } else {
                    // nextInt accepts a number or a numeric string, but it throws
                    // NumberFormatException for 3.5, where the JSONObject path would store 3.
                    obj.realmSet$additionalDevice((int) reader.nextInt());
                }
            } else if (name.equals("fileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$fileName(null);
                } else {
                    obj.realmSet$fileName((String) reader.nextString());
                }
            } else if (name.equals("OriginalFileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$OriginalFileName(null);
                } else {
                    obj.realmSet$OriginalFileName((String) reader.nextString());
                }
            } else if (name.equals("RecordDuration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RecordDuration' to null.");
                } else {
                    obj.realmSet$RecordDuration((int) reader.nextInt());
                }
            } else if (name.equals("OCLTNinetyPercentDuration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'OCLTNinetyPercentDuration' to null.");
                } else {
                    obj.realmSet$OCLTNinetyPercentDuration((int) reader.nextInt());
                }
            } else if (name.equals("OCDropGTFourPercent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'OCDropGTFourPercent' to null.");
                } else {
                    // Narrowed like the JSONObject path: 130 in the stream is stored as -126.
                    obj.realmSet$OCDropGTFourPercent((byte) reader.nextInt());
                }
            } else if (name.equals("AvgOCDropGTFourPercent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$AvgOCDropGTFourPercent(null);
                } else {
                    obj.realmSet$AvgOCDropGTFourPercent((String) reader.nextString());
                }
            } else if (name.equals("AvgOC")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'AvgOC' to null.");
                } else {
                    obj.realmSet$AvgOC((byte) reader.nextInt());
                }
            } else if (name.equals("MinOC")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'MinOC' to null.");
                } else {
                    obj.realmSet$MinOC((byte) reader.nextInt());
                }
            } else if (name.equals("OxygenScore")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'OxygenScore' to null.");
                } else {
                    obj.realmSet$OxygenScore((byte) reader.nextInt());
                }
            } else if (name.equals("AvgPulseRate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'AvgPulseRate' to null.");
                } else {
                    // A numeric string such as "72" is accepted by nextInt and parsed to 72, so
                    // quoted and unquoted numbers give the same result.
                    obj.realmSet$AvgPulseRate((int) reader.nextInt());
                }
            } else if (name.equals("PercentOfAsleepTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'PercentOfAsleepTime' to null.");
                } else {
                    obj.realmSet$PercentOfAsleepTime((byte) reader.nextInt());
                }
            } else if (name.equals("PercentODI_3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'PercentODI_3' to null.");
                } else {
                    obj.realmSet$PercentODI_3((byte) reader.nextInt());
                }
            } else if (name.equals("DropTimes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DropTimes' to null.");
                } else {
                    obj.realmSet$DropTimes((int) reader.nextInt());
                }
            } else if (name.equals("dataBuf")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dataBuf(null);
                } else {
                    // dataBuf must arrive as a string token; nextString throws for an array or an
                    // object, so a byte array written as a JSON array is not accepted.
                    obj.realmSet$dataBuf(JsonUtils.a(reader.nextString()));
                }
            } else if (name.equals("FileVer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'FileVer' to null.");
                } else {
                    obj.realmSet$FileVer((byte) reader.nextInt());
                }
            } else if (name.equals("DeviceMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DeviceMode' to null.");
                } else {
                    obj.realmSet$DeviceMode((byte) reader.nextInt());
                }
            } else if (name.equals("StartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$StartTime(null);
                } else {
                    // nextLong keeps the full 64-bit range, so 5000000000 fits here, while the int
                    // fields would reject it because it is above 2147483647.
                    obj.realmSet$StartTime((long) reader.nextLong());
                }
            } else if (name.equals("Size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Size' to null.");
                } else {
                    obj.realmSet$Size((int) reader.nextInt());
                }
            } else if (name.equals("SleepTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'SleepTime' to null.");
                } else {
                    obj.realmSet$SleepTime((int) reader.nextInt());
                }
            } else if (name.equals("StepResult")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'StepResult' to null.");
                } else {
                    obj.realmSet$StepResult((int) reader.nextInt());
                }
            } else if (name.equals("Remake")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$Remake(null);
                } else {
                    obj.realmSet$Remake((String) reader.nextString());
                }
            } else if (name.equals("RecordIsDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RecordIsDeleted' to null.");
                } else {
                    // A boolean literal makes nextInt throw, so true or false is not accepted for
                    // this integer field even though its name reads like a flag.
                    obj.realmSet$RecordIsDeleted((int) reader.nextInt());
                }
            } else if (name.equals("IsUploadService")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$IsUploadService(null);
                } else {
                    obj.realmSet$IsUploadService((String) reader.nextString());
                }
            } else if (name.equals("isUploading")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
                } else {
                    // nextBoolean takes only a true or false literal; the string "true" throws,
                    // unlike getBoolean in the JSONObject path.
                    obj.realmSet$isUploading((boolean) reader.nextBoolean());
                }
            } else if (name.equals("fileDownloaded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileDownloaded' to null.");
                } else {
                    obj.realmSet$fileDownloaded((boolean) reader.nextBoolean());
                }
            } else if (name.equals("deviceInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$deviceInfo(null);
                } else {
                    // The nested object is read from the same reader, so it consumes exactly the
                    // tokens of the deviceInfo value before the loop reads the next name.
                    O2DeviceInfo deviceInfoObj = com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$deviceInfo(deviceInfoObj);
                }
            } else if (name.equals("avgOCLower90Duration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'avgOCLower90Duration' to null.");
                } else {
                    obj.realmSet$avgOCLower90Duration((int) reader.nextInt());
                }
            } else if (name.equals("oxyDataType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'oxyDataType' to null.");
                } else {
                    obj.realmSet$oxyDataType((int) reader.nextInt());
                }
            } else if (name.equals("prFileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$prFileUrl(null);
                } else {
                    obj.realmSet$prFileUrl((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra keys never stop the import.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving a caller's reader after this record, for
        // example at the next element of an array.
        reader.endObject();
        // Checked only after the whole object is consumed. A stream with no "id" key is still read
        // to its end before being rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The copy goes through M, so whether an existing row with the same id is overwritten
        // depends on that call and not on this method.
        return realm.M(obj);
    }

    /**
     * Returns a managed O2RingRecord for the given object, reusing a matching row by id when
     * update is true.
     */
    public static O2RingRecord copyOrUpdate(Realm realm, O2RingRecordColumnInfo columnInfo, O2RingRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects that already belong to this realm's path are returned as they are. Objects from
        // the same path on another thread are rejected, because the d values differ.
        if (object instanceof RealmObjectProxy) {
            // Only proxies are inspected here; a plain O2RingRecord always goes on to the cache
            // check and key lookup.
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose f() is null skips both checks and is handled like an unmanaged object.
            if (cachedRealmObject.realmGet$proxyState().f() != null) {
                io.realm.BaseRealm realm$realm = cachedRealmObject.realmGet$proxyState().f();
                if (realm$realm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy from this thread but a different path passes the thread check, fails
                // this one, and is copied into this realm like an unmanaged object.
                if (realm$realm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        // Fetched before the cache check even though it is used only when an existing row is
        // found.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps source objects to results already produced in this pass, so an object
        // reached twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (O2RingRecord) cachedRealmObject;
        }

        O2RingRecord realmObject = null;
        // canUpdate starts as the caller's flag and turns false when no row has the id, which
        // routes the call to copy. copy still receives the original update value, and it passes
        // that value on for the linked O2DeviceInfo.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.e0(O2RingRecord.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The id lookup runs only when update is true. Without update, copy creates the row
            // with the source id, so a clash is left to the row creation.
            long rowIndex = table.e(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_welsanex_db_data_o2_O2RingRecordRealmProxy();
                    // The cache entry is added before update runs, so a reference back to this
                    // object during update resolves to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Released in finally, so a throwing constructor or cache put does not leave
                    // the context filled on this path.
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged source. All plain columns go through one builder, and
     * the deviceInfo link is set afterwards on the created proxy.
     */
    public static O2RingRecord copy(Realm realm, O2RingRecordColumnInfo columnInfo, O2RingRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy repeats the cache check, so a direct call also returns the row already produced for
        // this source in the current pass.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (O2RingRecord) cachedRealmObject;
        }

        O2RingRecord realmObjectSource = newObject;

        Table table = realm.e0(O2RingRecord.class);
        // Sized with maxColumnIndex so every column index used below fits in the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // The id goes into the builder with the other values, so the row is created with its key
        // already in place. realmSet$id could not set it later, because it refuses to change the
        // key after creation.
        builder.z(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.G(columnInfo.UserIDIndex, realmObjectSource.realmGet$UserID());
        builder.G(columnInfo.OximeterIDIndex, realmObjectSource.realmGet$OximeterID());
        builder.G(columnInfo.FamilyIDIndex, realmObjectSource.realmGet$FamilyID());
        builder.G(columnInfo.FileUrlIndex, realmObjectSource.realmGet$FileUrl());
        builder.G(columnInfo.SerialNumberIndex, realmObjectSource.realmGet$SerialNumber());
        builder.z(columnInfo.additionalDeviceIndex, realmObjectSource.realmGet$additionalDevice());
        builder.G(columnInfo.fileNameIndex, realmObjectSource.realmGet$fileName());
        builder.G(columnInfo.OriginalFileNameIndex, realmObjectSource.realmGet$OriginalFileName());
        builder.z(columnInfo.RecordDurationIndex, realmObjectSource.realmGet$RecordDuration());
        builder.z(columnInfo.OCLTNinetyPercentDurationIndex, realmObjectSource.realmGet$OCLTNinetyPercentDuration());
        // y is used for byte fields and z for int fields. Both end up in the same integer column
        // type, so the source values are written as they are, with no narrowing.
        builder.y(columnInfo.OCDropGTFourPercentIndex, realmObjectSource.realmGet$OCDropGTFourPercent());
        // AvgOCDropGTFourPercent sits among the byte fields but is a string, so it goes through
        // the same builder call as the other string fields.
        builder.G(columnInfo.AvgOCDropGTFourPercentIndex, realmObjectSource.realmGet$AvgOCDropGTFourPercent());
        builder.y(columnInfo.AvgOCIndex, realmObjectSource.realmGet$AvgOC());
        builder.y(columnInfo.MinOCIndex, realmObjectSource.realmGet$MinOC());
        builder.y(columnInfo.OxygenScoreIndex, realmObjectSource.realmGet$OxygenScore());
        builder.z(columnInfo.AvgPulseRateIndex, realmObjectSource.realmGet$AvgPulseRate());
        builder.y(columnInfo.PercentOfAsleepTimeIndex, realmObjectSource.realmGet$PercentOfAsleepTime());
        builder.y(columnInfo.PercentODI_3Index, realmObjectSource.realmGet$PercentODI_3());
        builder.z(columnInfo.DropTimesIndex, realmObjectSource.realmGet$DropTimes());
        builder.m(columnInfo.dataBufIndex, realmObjectSource.realmGet$dataBuf());
        builder.y(columnInfo.FileVerIndex, realmObjectSource.realmGet$FileVer());
        builder.y(columnInfo.DeviceModeIndex, realmObjectSource.realmGet$DeviceMode());
        // StartTime is passed as a Long, the only boxed value in the sequence, so a null source
        // value reaches the builder as null rather than 0.
        builder.A(columnInfo.StartTimeIndex, realmObjectSource.realmGet$StartTime());
        builder.z(columnInfo.SizeIndex, realmObjectSource.realmGet$Size());
        builder.z(columnInfo.SleepTimeIndex, realmObjectSource.realmGet$SleepTime());
        builder.z(columnInfo.StepResultIndex, realmObjectSource.realmGet$StepResult());
        builder.G(columnInfo.RemakeIndex, realmObjectSource.realmGet$Remake());
        builder.z(columnInfo.RecordIsDeletedIndex, realmObjectSource.realmGet$RecordIsDeleted());
        builder.G(columnInfo.IsUploadServiceIndex, realmObjectSource.realmGet$IsUploadService());
        builder.k(columnInfo.isUploadingIndex, realmObjectSource.realmGet$isUploading());
        builder.k(columnInfo.fileDownloadedIndex, realmObjectSource.realmGet$fileDownloaded());
        builder.z(columnInfo.avgOCLower90DurationIndex, realmObjectSource.realmGet$avgOCLower90Duration());
        builder.z(columnInfo.oxyDataTypeIndex, realmObjectSource.realmGet$oxyDataType());
        builder.G(columnInfo.prFileUrlIndex, realmObjectSource.realmGet$prFileUrl());

        // The row is created here, before deviceInfo is handled. The link needs this row to exist
        // before realmSet$deviceInfo can write it.
        com_welsanex_db_data_o2_O2RingRecordRealmProxy realmObjectCopy = createRowProxy(realm, builder.H());
        // Cached before the linked object is copied, so a cycle back to this record reuses this
        // proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        O2DeviceInfo deviceInfoObj = realmObjectSource.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            // A source without device info still gets an explicit null link written on the new
            // row.
            realmObjectCopy.realmSet$deviceInfo(null);
        } else {
            // The cache is checked first, so an O2DeviceInfo shared by several records in one pass
            // is linked to the row already produced for it instead of being copied again.
            O2DeviceInfo cachedDeviceInfo = (O2DeviceInfo) cache.get(deviceInfoObj);
            if (cachedDeviceInfo != null) {
                realmObjectCopy.realmSet$deviceInfo(cachedDeviceInfo);
            } else {
                // The linked O2DeviceInfo goes through copyOrUpdate and is passed the
                // same update flag and cache.
                realmObjectCopy.realmSet$deviceInfo(com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.copyOrUpdate(realm, (com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo) realm.u().e(O2DeviceInfo.class), deviceInfoObj, update, cache, flags));
            }
        }

        // The returned proxy is the one registered in the cache, so later lookups for newObject in
        // this pass get the same object.
        return realmObjectCopy;
    }

    /**
     * Makes an unmanaged copy down to maxDepth links. Past that depth, or for a null input, it
     * returns null, so deviceInfo becomes null on a copy made with maxDepth 0.
     */
    public static O2RingRecord createDetachedCopy(O2RingRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // When maxDepth is below the starting currentDepth, even the top-level object comes back
        // null, for example with currentDepth 0 and maxDepth -1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps one detached copy per source, tagged with the shallowest depth it was
        // filled at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        O2RingRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new O2RingRecord();
            // The new copy is registered before its fields are filled, so a link chain leading
            // back to this record returns this same object rather than a second copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already detached at this depth or shallower
            if (currentDepth >= cachedObject.a) {
                return (O2RingRecord) cachedObject.b;
            }
            unmanagedObject = (O2RingRecord) cachedObject.b;
            // This record is being reached again at a shallower depth, so the depth is lowered and
            // every field is copied again, letting the link be followed one level further. If it
            // was cached at depth 2 and is now reached at depth 1, the device info is re-copied at
            // depth 2 instead of 3.
            cachedObject.a = currentDepth;
        }
        O2RingRecord unmanagedCopy = unmanagedObject;
        O2RingRecord realmSource = realmObject;
        // unmanagedCopy is a plain O2RingRecord, not this proxy, so this call uses the model's own
        // setter and the primary-key guard in this class does not apply.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$UserID(realmSource.realmGet$UserID());
        unmanagedCopy.realmSet$OximeterID(realmSource.realmGet$OximeterID());
        unmanagedCopy.realmSet$FamilyID(realmSource.realmGet$FamilyID());
        unmanagedCopy.realmSet$FileUrl(realmSource.realmGet$FileUrl());
        unmanagedCopy.realmSet$SerialNumber(realmSource.realmGet$SerialNumber());
        unmanagedCopy.realmSet$additionalDevice(realmSource.realmGet$additionalDevice());
        unmanagedCopy.realmSet$fileName(realmSource.realmGet$fileName());
        unmanagedCopy.realmSet$OriginalFileName(realmSource.realmGet$OriginalFileName());
        unmanagedCopy.realmSet$RecordDuration(realmSource.realmGet$RecordDuration());
        unmanagedCopy.realmSet$OCLTNinetyPercentDuration(realmSource.realmGet$OCLTNinetyPercentDuration());
        unmanagedCopy.realmSet$OCDropGTFourPercent(realmSource.realmGet$OCDropGTFourPercent());
        unmanagedCopy.realmSet$AvgOCDropGTFourPercent(realmSource.realmGet$AvgOCDropGTFourPercent());
        unmanagedCopy.realmSet$AvgOC(realmSource.realmGet$AvgOC());
        unmanagedCopy.realmSet$MinOC(realmSource.realmGet$MinOC());
        unmanagedCopy.realmSet$OxygenScore(realmSource.realmGet$OxygenScore());
        unmanagedCopy.realmSet$AvgPulseRate(realmSource.realmGet$AvgPulseRate());
        unmanagedCopy.realmSet$PercentOfAsleepTime(realmSource.realmGet$PercentOfAsleepTime());
        unmanagedCopy.realmSet$PercentODI_3(realmSource.realmGet$PercentODI_3());
        unmanagedCopy.realmSet$DropTimes(realmSource.realmGet$DropTimes());
        unmanagedCopy.realmSet$dataBuf(realmSource.realmGet$dataBuf());
        unmanagedCopy.realmSet$FileVer(realmSource.realmGet$FileVer());
        unmanagedCopy.realmSet$DeviceMode(realmSource.realmGet$DeviceMode());
        // StartTime copies as a boxed Long, so an unset value stays null in the detached copy
        // instead of becoming 0.
        unmanagedCopy.realmSet$StartTime(realmSource.realmGet$StartTime());
        unmanagedCopy.realmSet$Size(realmSource.realmGet$Size());
        unmanagedCopy.realmSet$SleepTime(realmSource.realmGet$SleepTime());
        unmanagedCopy.realmSet$StepResult(realmSource.realmGet$StepResult());
        unmanagedCopy.realmSet$Remake(realmSource.realmGet$Remake());
        unmanagedCopy.realmSet$RecordIsDeleted(realmSource.realmGet$RecordIsDeleted());
        unmanagedCopy.realmSet$IsUploadService(realmSource.realmGet$IsUploadService());
        unmanagedCopy.realmSet$isUploading(realmSource.realmGet$isUploading());
        unmanagedCopy.realmSet$fileDownloaded(realmSource.realmGet$fileDownloaded());
        // The link is copied one level deeper with currentDepth + 1, so with maxDepth 1 the device
        // info is copied but its own links are not.
        unmanagedCopy.realmSet$deviceInfo(com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.createDetachedCopy(realmSource.realmGet$deviceInfo(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$avgOCLower90Duration(realmSource.realmGet$avgOCLower90Duration());
        unmanagedCopy.realmSet$oxyDataType(realmSource.realmGet$oxyDataType());
        unmanagedCopy.realmSet$prFileUrl(realmSource.realmGet$prFileUrl());
        // unmanagedObject and unmanagedCopy name the same object, so the filled copy is what is
        // returned.
        return unmanagedObject;
    }

    /**
     * Writes one object into the table and returns its row index. Objects already managed by this
     * realm path are not rewritten; their row index is returned directly.
     */
    public static long insert(Realm realm, O2RingRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // This early return adds no cache entry, unlike the batch forms, which record the
            // managed object's row index before moving on.
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return realmObjectProxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(O2RingRecord.class);
        // The native table pointer is read once, and every nativeSet call below uses it, so all
        // writes go to the same table.
        long tableNativePtr = table.getNativePtr();
        O2RingRecordColumnInfo columnInfo = (O2RingRecordColumnInfo) realm.u().e(O2RingRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        // Boxing the int id always gives a non-null value, so the lookup always runs.
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A new row is created with the id when none matches. When one matches, the existing row
        // is kept and the branch calls Table.M with the key.
        if (rowIndex == -1L) {
            // A new row is created with the key, and the writes below fill its other columns.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.M(primaryKeyValue);
        }
        // Cached before the link is written, so a cycle through deviceInfo finds this row instead
        // of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$UserID = object.realmGet$UserID();
        // Null values are skipped, so a fresh row keeps its default for that column. On a row that
        // already existed, the old value also stays.
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserIDIndex, rowIndex, realmGet$UserID, false);
        }
        String realmGet$OximeterID = object.realmGet$OximeterID();
        if (realmGet$OximeterID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OximeterIDIndex, rowIndex, realmGet$OximeterID, false);
        }
        String realmGet$FamilyID = object.realmGet$FamilyID();
        if (realmGet$FamilyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FamilyIDIndex, rowIndex, realmGet$FamilyID, false);
        }
        String realmGet$FileUrl = object.realmGet$FileUrl();
        if (realmGet$FileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FileUrlIndex, rowIndex, realmGet$FileUrl, false);
        }
        String realmGet$SerialNumber = object.realmGet$SerialNumber();
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberIndex, rowIndex, realmGet$SerialNumber, false);
        }
        // Primitive fields have no null check and are written every time, so a source value of 0
        // or false is stored as such.
        Table.nativeSetLong(tableNativePtr, columnInfo.additionalDeviceIndex, rowIndex, object.realmGet$additionalDevice(), false);
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        }
        String realmGet$OriginalFileName = object.realmGet$OriginalFileName();
        if (realmGet$OriginalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OriginalFileNameIndex, rowIndex, realmGet$OriginalFileName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.RecordDurationIndex, rowIndex, object.realmGet$RecordDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.OCLTNinetyPercentDurationIndex, rowIndex, object.realmGet$OCLTNinetyPercentDuration(), false);
        // Byte fields widen to long here, so a byte -56 is stored as -56.
        Table.nativeSetLong(tableNativePtr, columnInfo.OCDropGTFourPercentIndex, rowIndex, object.realmGet$OCDropGTFourPercent(), false);
        String realmGet$AvgOCDropGTFourPercent = object.realmGet$AvgOCDropGTFourPercent();
        if (realmGet$AvgOCDropGTFourPercent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AvgOCDropGTFourPercentIndex, rowIndex, realmGet$AvgOCDropGTFourPercent, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.AvgOCIndex, rowIndex, object.realmGet$AvgOC(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.MinOCIndex, rowIndex, object.realmGet$MinOC(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.OxygenScoreIndex, rowIndex, object.realmGet$OxygenScore(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.AvgPulseRateIndex, rowIndex, object.realmGet$AvgPulseRate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.PercentOfAsleepTimeIndex, rowIndex, object.realmGet$PercentOfAsleepTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.PercentODI_3Index, rowIndex, object.realmGet$PercentODI_3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.DropTimesIndex, rowIndex, object.realmGet$DropTimes(), false);
        byte[] realmGet$dataBuf = object.realmGet$dataBuf();
        if (realmGet$dataBuf != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.dataBufIndex, rowIndex, realmGet$dataBuf, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.FileVerIndex, rowIndex, object.realmGet$FileVer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.DeviceModeIndex, rowIndex, object.realmGet$DeviceMode(), false);
        Long realmGet$StartTime = object.realmGet$StartTime();
        if (realmGet$StartTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.SizeIndex, rowIndex, object.realmGet$Size(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.SleepTimeIndex, rowIndex, object.realmGet$SleepTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.StepResultIndex, rowIndex, object.realmGet$StepResult(), false);
        String realmGet$Remake = object.realmGet$Remake();
        if (realmGet$Remake != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RemakeIndex, rowIndex, realmGet$Remake, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.RecordIsDeletedIndex, rowIndex, object.realmGet$RecordIsDeleted(), false);
        String realmGet$IsUploadService = object.realmGet$IsUploadService();
        if (realmGet$IsUploadService != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IsUploadServiceIndex, rowIndex, realmGet$IsUploadService, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, object.realmGet$isUploading(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedIndex, rowIndex, object.realmGet$fileDownloaded(), false);

        O2DeviceInfo realmGet$deviceInfo = object.realmGet$deviceInfo();
        if (realmGet$deviceInfo != null) {
            // A device info inserted earlier in the same pass is linked by its cached row index
            // instead of being inserted again.
            Long cacheDeviceinfo = cache.get(realmGet$deviceInfo);
            if (cacheDeviceinfo == null) {
                cacheDeviceinfo = com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.insert(realm, realmGet$deviceInfo, cache);
            }
            // The link stores the row index found in the cache or returned by O2DeviceInfo's
            // insert just above.
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex, cacheDeviceinfo, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.avgOCLower90DurationIndex, rowIndex, object.realmGet$avgOCLower90Duration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.oxyDataTypeIndex, rowIndex, object.realmGet$oxyDataType(), false);
        String realmGet$prFileUrl = object.realmGet$prFileUrl();
        if (realmGet$prFileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prFileUrlIndex, rowIndex, realmGet$prFileUrl, false);
        }
        // The returned index is the same value placed in the cache for this object.
        return rowIndex;
    }

    /**
     * Batch form of insert: objects already in the cache are skipped entirely. A managed object
     * from this realm path only gets its existing row index cached.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, pointer, column info and key index are read once for the whole batch, before the
        // loop starts.
        Table table = realm.e0(O2RingRecord.class);
        long tableNativePtr = table.getNativePtr();
        O2RingRecordColumnInfo columnInfo = (O2RingRecordColumnInfo) realm.u().e(O2RingRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            // Every element is cast to O2RingRecord, so an iterator that yields another model type
            // throws ClassCastException at that element, after the earlier elements have already
            // been written.
            O2RingRecord object = (O2RingRecord) objects.next();
            // An object already in the cache, for example one reached earlier through a link or
            // listed twice, is skipped without any write.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().g().getIndex());
                        continue;
                    }
                }
                long rowIndex = -1L;
                // Accessors are called through
                // com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface, so each element must
                // implement it or this cast throws.
                Object primaryKeyValue = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.M(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$UserID = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$UserID();
                if (realmGet$UserID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UserIDIndex, rowIndex, realmGet$UserID, false);
                }
                String realmGet$OximeterID = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$OximeterID();
                if (realmGet$OximeterID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.OximeterIDIndex, rowIndex, realmGet$OximeterID, false);
                }
                String realmGet$FamilyID = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$FamilyID();
                if (realmGet$FamilyID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FamilyIDIndex, rowIndex, realmGet$FamilyID, false);
                }
                String realmGet$FileUrl = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$FileUrl();
                if (realmGet$FileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FileUrlIndex, rowIndex, realmGet$FileUrl, false);
                }
                String realmGet$SerialNumber = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$SerialNumber();
                if (realmGet$SerialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberIndex, rowIndex, realmGet$SerialNumber, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.additionalDeviceIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$additionalDevice(), false);
                String realmGet$fileName = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
                }
                String realmGet$OriginalFileName = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$OriginalFileName();
                if (realmGet$OriginalFileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.OriginalFileNameIndex, rowIndex, realmGet$OriginalFileName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.RecordDurationIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$RecordDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.OCLTNinetyPercentDurationIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$OCLTNinetyPercentDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.OCDropGTFourPercentIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$OCDropGTFourPercent(), false);
                String realmGet$AvgOCDropGTFourPercent = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$AvgOCDropGTFourPercent();
                if (realmGet$AvgOCDropGTFourPercent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AvgOCDropGTFourPercentIndex, rowIndex, realmGet$AvgOCDropGTFourPercent, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.AvgOCIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$AvgOC(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.MinOCIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$MinOC(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.OxygenScoreIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$OxygenScore(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.AvgPulseRateIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$AvgPulseRate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.PercentOfAsleepTimeIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$PercentOfAsleepTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.PercentODI_3Index, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$PercentODI_3(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.DropTimesIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$DropTimes(), false);
                byte[] realmGet$dataBuf = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$dataBuf();
                if (realmGet$dataBuf != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.dataBufIndex, rowIndex, realmGet$dataBuf, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.FileVerIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$FileVer(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.DeviceModeIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$DeviceMode(), false);
                Long realmGet$StartTime = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$StartTime();
                if (realmGet$StartTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.SizeIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$Size(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.SleepTimeIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$SleepTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.StepResultIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$StepResult(), false);
                String realmGet$Remake = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$Remake();
                if (realmGet$Remake != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RemakeIndex, rowIndex, realmGet$Remake, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.RecordIsDeletedIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$RecordIsDeleted(), false);
                String realmGet$IsUploadService = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$IsUploadService();
                if (realmGet$IsUploadService != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IsUploadServiceIndex, rowIndex, realmGet$IsUploadService, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$isUploading(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$fileDownloaded(), false);

                O2DeviceInfo realmGet$deviceInfo = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$deviceInfo();
                if (realmGet$deviceInfo != null) {
                    Long cacheDeviceinfo = cache.get(realmGet$deviceInfo);
                    if (cacheDeviceinfo == null) {
                        cacheDeviceinfo = com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.insert(realm, realmGet$deviceInfo, cache);
                    }
                    // This loop links through table.H rather than Table.nativeSetLink, unlike the
                    // single-object insert.
                    table.H(columnInfo.deviceInfoIndex, rowIndex, cacheDeviceinfo, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.avgOCLower90DurationIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$avgOCLower90Duration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.oxyDataTypeIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$oxyDataType(), false);
                String realmGet$prFileUrl = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$prFileUrl();
                if (realmGet$prFileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prFileUrlIndex, rowIndex, realmGet$prFileUrl, false);
                }
            }
        }
    }

    /**
     * Like insert, but every nullable column is written even when null. Updating an existing row
     * clears old values the source no longer has.
     */
    public static long insertOrUpdate(Realm realm, O2RingRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Managed objects of this realm path return early here too, so nothing is written for
            // them and only their row index comes back.
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return realmObjectProxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(O2RingRecord.class);
        long tableNativePtr = table.getNativePtr();
        O2RingRecordColumnInfo columnInfo = (O2RingRecordColumnInfo) realm.u().e(O2RingRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // An existing row with the same id is updated in place without any further call, unlike
        // insert.
        if (rowIndex == -1L) {
            // A found row is not recreated. Because every column is written below, all of its
            // values end up replaced by the source's.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$UserID = object.realmGet$UserID();
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserIDIndex, rowIndex, realmGet$UserID, false);
        } else {
            // An explicit null is written so a previous string does not survive the update.
            Table.nativeSetNull(tableNativePtr, columnInfo.UserIDIndex, rowIndex, false);
        }
        String realmGet$OximeterID = object.realmGet$OximeterID();
        if (realmGet$OximeterID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OximeterIDIndex, rowIndex, realmGet$OximeterID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.OximeterIDIndex, rowIndex, false);
        }
        String realmGet$FamilyID = object.realmGet$FamilyID();
        if (realmGet$FamilyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FamilyIDIndex, rowIndex, realmGet$FamilyID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FamilyIDIndex, rowIndex, false);
        }
        String realmGet$FileUrl = object.realmGet$FileUrl();
        if (realmGet$FileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FileUrlIndex, rowIndex, realmGet$FileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FileUrlIndex, rowIndex, false);
        }
        String realmGet$SerialNumber = object.realmGet$SerialNumber();
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberIndex, rowIndex, realmGet$SerialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SerialNumberIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.additionalDeviceIndex, rowIndex, object.realmGet$additionalDevice(), false);
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
        }
        String realmGet$OriginalFileName = object.realmGet$OriginalFileName();
        if (realmGet$OriginalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.OriginalFileNameIndex, rowIndex, realmGet$OriginalFileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.OriginalFileNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.RecordDurationIndex, rowIndex, object.realmGet$RecordDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.OCLTNinetyPercentDurationIndex, rowIndex, object.realmGet$OCLTNinetyPercentDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.OCDropGTFourPercentIndex, rowIndex, object.realmGet$OCDropGTFourPercent(), false);
        String realmGet$AvgOCDropGTFourPercent = object.realmGet$AvgOCDropGTFourPercent();
        if (realmGet$AvgOCDropGTFourPercent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AvgOCDropGTFourPercentIndex, rowIndex, realmGet$AvgOCDropGTFourPercent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AvgOCDropGTFourPercentIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.AvgOCIndex, rowIndex, object.realmGet$AvgOC(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.MinOCIndex, rowIndex, object.realmGet$MinOC(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.OxygenScoreIndex, rowIndex, object.realmGet$OxygenScore(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.AvgPulseRateIndex, rowIndex, object.realmGet$AvgPulseRate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.PercentOfAsleepTimeIndex, rowIndex, object.realmGet$PercentOfAsleepTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.PercentODI_3Index, rowIndex, object.realmGet$PercentODI_3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.DropTimesIndex, rowIndex, object.realmGet$DropTimes(), false);
        byte[] realmGet$dataBuf = object.realmGet$dataBuf();
        if (realmGet$dataBuf != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.dataBufIndex, rowIndex, realmGet$dataBuf, false);
        } else {
            // A null dataBuf stores null rather than an empty array, so a later realmGet$dataBuf
            // returns null for this row.
            Table.nativeSetNull(tableNativePtr, columnInfo.dataBufIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.FileVerIndex, rowIndex, object.realmGet$FileVer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.DeviceModeIndex, rowIndex, object.realmGet$DeviceMode(), false);
        Long realmGet$StartTime = object.realmGet$StartTime();
        if (realmGet$StartTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.SizeIndex, rowIndex, object.realmGet$Size(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.SleepTimeIndex, rowIndex, object.realmGet$SleepTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.StepResultIndex, rowIndex, object.realmGet$StepResult(), false);
        String realmGet$Remake = object.realmGet$Remake();
        if (realmGet$Remake != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RemakeIndex, rowIndex, realmGet$Remake, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RemakeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.RecordIsDeletedIndex, rowIndex, object.realmGet$RecordIsDeleted(), false);
        String realmGet$IsUploadService = object.realmGet$IsUploadService();
        if (realmGet$IsUploadService != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IsUploadServiceIndex, rowIndex, realmGet$IsUploadService, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IsUploadServiceIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, object.realmGet$isUploading(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedIndex, rowIndex, object.realmGet$fileDownloaded(), false);

        O2DeviceInfo realmGet$deviceInfo = object.realmGet$deviceInfo();
        if (realmGet$deviceInfo != null) {
            Long cacheDeviceinfo = cache.get(realmGet$deviceInfo);
            if (cacheDeviceinfo == null) {
                // The nested O2DeviceInfo goes through insertOrUpdate rather than insert, matching
                // the parent call.
                cacheDeviceinfo = com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.insertOrUpdate(realm, realmGet$deviceInfo, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex, cacheDeviceinfo, false);
        } else {
            // A null deviceInfo removes any existing link; insert would leave it in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.avgOCLower90DurationIndex, rowIndex, object.realmGet$avgOCLower90Duration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.oxyDataTypeIndex, rowIndex, object.realmGet$oxyDataType(), false);
        String realmGet$prFileUrl = object.realmGet$prFileUrl();
        if (realmGet$prFileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prFileUrlIndex, rowIndex, realmGet$prFileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prFileUrlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache skipping as the batch insert. Nulls and the
     * link are written or cleared the same way as for a single object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Same setup and cache skipping as the batch insert. Only the writes differ: nullable
        // columns and the link are cleared instead of left as they were.
        Table table = realm.e0(O2RingRecord.class);
        long tableNativePtr = table.getNativePtr();
        O2RingRecordColumnInfo columnInfo = (O2RingRecordColumnInfo) realm.u().e(O2RingRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            O2RingRecord object = (O2RingRecord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().g().getIndex());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    // A found row is reused with no further call, as in the single-object
                    // insertOrUpdate.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$UserID = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$UserID();
                if (realmGet$UserID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UserIDIndex, rowIndex, realmGet$UserID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UserIDIndex, rowIndex, false);
                }
                String realmGet$OximeterID = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$OximeterID();
                if (realmGet$OximeterID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.OximeterIDIndex, rowIndex, realmGet$OximeterID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.OximeterIDIndex, rowIndex, false);
                }
                String realmGet$FamilyID = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$FamilyID();
                if (realmGet$FamilyID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FamilyIDIndex, rowIndex, realmGet$FamilyID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FamilyIDIndex, rowIndex, false);
                }
                String realmGet$FileUrl = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$FileUrl();
                if (realmGet$FileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FileUrlIndex, rowIndex, realmGet$FileUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FileUrlIndex, rowIndex, false);
                }
                String realmGet$SerialNumber = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$SerialNumber();
                if (realmGet$SerialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberIndex, rowIndex, realmGet$SerialNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SerialNumberIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.additionalDeviceIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$additionalDevice(), false);
                String realmGet$fileName = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
                }
                String realmGet$OriginalFileName = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$OriginalFileName();
                if (realmGet$OriginalFileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.OriginalFileNameIndex, rowIndex, realmGet$OriginalFileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.OriginalFileNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.RecordDurationIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$RecordDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.OCLTNinetyPercentDurationIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$OCLTNinetyPercentDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.OCDropGTFourPercentIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$OCDropGTFourPercent(), false);
                String realmGet$AvgOCDropGTFourPercent = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$AvgOCDropGTFourPercent();
                if (realmGet$AvgOCDropGTFourPercent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AvgOCDropGTFourPercentIndex, rowIndex, realmGet$AvgOCDropGTFourPercent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AvgOCDropGTFourPercentIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.AvgOCIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$AvgOC(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.MinOCIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$MinOC(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.OxygenScoreIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$OxygenScore(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.AvgPulseRateIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$AvgPulseRate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.PercentOfAsleepTimeIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$PercentOfAsleepTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.PercentODI_3Index, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$PercentODI_3(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.DropTimesIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$DropTimes(), false);
                byte[] realmGet$dataBuf = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$dataBuf();
                if (realmGet$dataBuf != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.dataBufIndex, rowIndex, realmGet$dataBuf, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataBufIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.FileVerIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$FileVer(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.DeviceModeIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$DeviceMode(), false);
                Long realmGet$StartTime = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$StartTime();
                if (realmGet$StartTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.SizeIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$Size(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.SleepTimeIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$SleepTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.StepResultIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$StepResult(), false);
                String realmGet$Remake = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$Remake();
                if (realmGet$Remake != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RemakeIndex, rowIndex, realmGet$Remake, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RemakeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.RecordIsDeletedIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$RecordIsDeleted(), false);
                String realmGet$IsUploadService = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$IsUploadService();
                if (realmGet$IsUploadService != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IsUploadServiceIndex, rowIndex, realmGet$IsUploadService, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IsUploadServiceIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$isUploading(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$fileDownloaded(), false);

                O2DeviceInfo realmGet$deviceInfo = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$deviceInfo();
                if (realmGet$deviceInfo != null) {
                    Long cacheDeviceinfo = cache.get(realmGet$deviceInfo);
                    if (cacheDeviceinfo == null) {
                        cacheDeviceinfo = com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.insertOrUpdate(realm, realmGet$deviceInfo, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex, cacheDeviceinfo, false);
                } else {
                    // The batch form clears a missing link just as the single-object form does.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.avgOCLower90DurationIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$avgOCLower90Duration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.oxyDataTypeIndex, rowIndex, ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$oxyDataType(), false);
                String realmGet$prFileUrl = ((com_welsanex_db_data_o2_O2RingRecordRealmProxyInterface) object).realmGet$prFileUrl();
                if (realmGet$prFileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prFileUrlIndex, rowIndex, realmGet$prFileUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prFileUrlIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. The context must be filled before the constructor
     * runs, because the proxy reads it through realm$injectObjectContext.
     */
    public static com_welsanex_db_data_o2_O2RingRecordRealmProxy createRowProxy(io.realm.BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The column info placed in the context is looked up from the realm for
        // O2RingRecord.class, which is the type realm$injectObjectContext casts it to.
        objectContext.g(realm, row, realm.u().e(O2RingRecord.class), false, Collections.<String> emptyList());
        io.realm.com_welsanex_db_data_o2_O2RingRecordRealmProxy obj = new io.realm.com_welsanex_db_data_o2_O2RingRecordRealmProxy();
        // Released without a finally block, so if construction throws the context stays filled on
        // this thread.
        objectContext.a();
        // The proxy is returned bound to row; copy uses it straight away to set the deviceInfo
        // link.
        return obj;
    }

    /**
     * Overwrites every column of the row found by copyOrUpdate with the source values. The builder
     * writes into the row that matches the primary key, not into realmObject directly.
     */
    public static O2RingRecord update(Realm realm, O2RingRecordColumnInfo columnInfo, O2RingRecord realmObject, O2RingRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.e0(O2RingRecord.class);
        // The builder is sized from maxColumnIndex exactly as in copy and is filled in the same
        // field order. The difference is that the link is added inside the sequence rather than
        // after the row exists.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        O2RingRecord realmObjectSource = newObject;

        // The id is written along with the other columns. It is the value already used to find the
        // row, so the key does not change.
        builder.z(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.G(columnInfo.UserIDIndex, realmObjectSource.realmGet$UserID());
        builder.G(columnInfo.OximeterIDIndex, realmObjectSource.realmGet$OximeterID());
        builder.G(columnInfo.FamilyIDIndex, realmObjectSource.realmGet$FamilyID());
        builder.G(columnInfo.FileUrlIndex, realmObjectSource.realmGet$FileUrl());
        builder.G(columnInfo.SerialNumberIndex, realmObjectSource.realmGet$SerialNumber());
        builder.z(columnInfo.additionalDeviceIndex, realmObjectSource.realmGet$additionalDevice());
        builder.G(columnInfo.fileNameIndex, realmObjectSource.realmGet$fileName());
        builder.G(columnInfo.OriginalFileNameIndex, realmObjectSource.realmGet$OriginalFileName());
        builder.z(columnInfo.RecordDurationIndex, realmObjectSource.realmGet$RecordDuration());
        builder.z(columnInfo.OCLTNinetyPercentDurationIndex, realmObjectSource.realmGet$OCLTNinetyPercentDuration());
        builder.y(columnInfo.OCDropGTFourPercentIndex, realmObjectSource.realmGet$OCDropGTFourPercent());
        builder.G(columnInfo.AvgOCDropGTFourPercentIndex, realmObjectSource.realmGet$AvgOCDropGTFourPercent());
        builder.y(columnInfo.AvgOCIndex, realmObjectSource.realmGet$AvgOC());
        builder.y(columnInfo.MinOCIndex, realmObjectSource.realmGet$MinOC());
        builder.y(columnInfo.OxygenScoreIndex, realmObjectSource.realmGet$OxygenScore());
        builder.z(columnInfo.AvgPulseRateIndex, realmObjectSource.realmGet$AvgPulseRate());
        builder.y(columnInfo.PercentOfAsleepTimeIndex, realmObjectSource.realmGet$PercentOfAsleepTime());
        builder.y(columnInfo.PercentODI_3Index, realmObjectSource.realmGet$PercentODI_3());
        builder.z(columnInfo.DropTimesIndex, realmObjectSource.realmGet$DropTimes());
        builder.m(columnInfo.dataBufIndex, realmObjectSource.realmGet$dataBuf());
        builder.y(columnInfo.FileVerIndex, realmObjectSource.realmGet$FileVer());
        builder.y(columnInfo.DeviceModeIndex, realmObjectSource.realmGet$DeviceMode());
        builder.A(columnInfo.StartTimeIndex, realmObjectSource.realmGet$StartTime());
        builder.z(columnInfo.SizeIndex, realmObjectSource.realmGet$Size());
        builder.z(columnInfo.SleepTimeIndex, realmObjectSource.realmGet$SleepTime());
        builder.z(columnInfo.StepResultIndex, realmObjectSource.realmGet$StepResult());
        builder.G(columnInfo.RemakeIndex, realmObjectSource.realmGet$Remake());
        builder.z(columnInfo.RecordIsDeletedIndex, realmObjectSource.realmGet$RecordIsDeleted());
        builder.G(columnInfo.IsUploadServiceIndex, realmObjectSource.realmGet$IsUploadService());
        builder.k(columnInfo.isUploadingIndex, realmObjectSource.realmGet$isUploading());
        builder.k(columnInfo.fileDownloadedIndex, realmObjectSource.realmGet$fileDownloaded());

        O2DeviceInfo deviceInfoObj = realmObjectSource.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            // A null deviceInfo clears the link instead of leaving the old one in place.
            builder.D(columnInfo.deviceInfoIndex);
        } else {
            O2DeviceInfo cachedDeviceInfo = (O2DeviceInfo) cache.get(deviceInfoObj);
            if (cachedDeviceInfo != null) {
                // A device info already produced in this pass is linked without another copy.
                builder.E(columnInfo.deviceInfoIndex, cachedDeviceInfo);
            } else {
                // A linked object not yet in the cache goes through copyOrUpdate with update forced to true,
                // whatever flag the parent was called with.
                builder.E(columnInfo.deviceInfoIndex, com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.copyOrUpdate(realm, (com_welsanex_db_data_o2_O2DeviceInfoRealmProxy.O2DeviceInfoColumnInfo) realm.u().e(O2DeviceInfo.class), deviceInfoObj, true, cache, flags));
            }
        }

        builder.z(columnInfo.avgOCLower90DurationIndex, realmObjectSource.realmGet$avgOCLower90Duration());
        builder.z(columnInfo.oxyDataTypeIndex, realmObjectSource.realmGet$oxyDataType());
        builder.G(columnInfo.prFileUrlIndex, realmObjectSource.realmGet$prFileUrl());

        // All columns are written in one step here. Until this line runs, none of the values above
        // reach the row.
        builder.I();

        // The proxy that was passed in is returned. It was bound to the same row, so it now reads
        // the updated values.
        return realmObject;
    }

    /**
     * The hash is built from realm path, table name and row index, so two proxies on the same row
     * hash alike. The hash of a row changes if its row index changes.
     */
    @Override
    public int hashCode() {
        // realmName may be null, which the formula maps to 0; the table name is handled the same
        // way.
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        // Expanded, result = 31 * (31 * (31 * 17 + hash(path)) + hash(table)) + fold(rowIndex),
        // with 17 as the seed and 31 as the multiplier.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. Row 5 gives 5, and row 2^32 + 5 gives 1 ^ 5 =
        // 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the same three parts that hashCode uses, so two proxies that are equal here
        // always hash alike.
        if (this == o) return true;
        // Proxies of other classes are never equal, even for the same row, because getClass must
        // match exactly.
        if (o == null || getClass() != o.getClass()) return false;

        // This cast cannot fail, since the getClass check above has passed.
        com_welsanex_db_data_o2_O2RingRecordRealmProxy aO2RingRecord = (com_welsanex_db_data_o2_O2RingRecordRealmProxy)o;

        String path = proxyState.f().r();
        String otherPath = aO2RingRecord.proxyState.f().r();
        // A null path on both sides counts as equal; a null path on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aO2RingRecord.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Identity is realm path, table and row index, not field values. Two rows holding the same
        // data are not equal.
        if (proxyState.g().getIndex() != aO2RingRecord.proxyState.g().getIndex()) return false;

        return true;
    }
}
