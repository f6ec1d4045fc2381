/*
 * Maps the BpmRecord model onto a Realm table of 22 columns and moves records between plain
 * objects, JSON and that table. BpmRecordColumnInfo caches the column index of each field, and the
 * proxy's realmGet$/realmSet$ overrides use those indexes on the row held by proxyState, calling
 * proxyState.f().c() before each access. The static methods move data in and out:
 * createOrUpdateUsingJsonObject and createUsingJsonStream read JSON, copyOrUpdate picks copy or
 * update by a primary key lookup, insert and insertOrUpdate write through Table's native setters,
 * and createDetachedCopy builds a plain BpmRecord again. Proxies are made by filling the context
 * from BaseRealm.o with objectContext.g, constructing the proxy, then calling objectContext.a(),
 * and realm$injectObjectContext reads that context into columnInfo and proxyState.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.BpmRecord;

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
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BpmRecord so that code holding a BpmRecord can be handed this proxy; every realmGet$ and
 * realmSet$ override here reads or writes a table row through proxyState instead of fields. The
 * static helpers further down are the paths by which rows are created, updated, inserted or copied
 * back out.
 */
public class com_evvelor_lib_duoek_model_BpmRecordRealmProxy extends BpmRecord
    implements RealmObjectProxy {

    /**
     * Holds the column index of every BpmRecord field, looked up by name once, so accessors never
     * search columns by name. The 22 passed to super matches the 22 columns added in the
     * constructor and the 22 properties in createExpectedObjectSchemaInfo; adding a field means
     * changing all three places and the copy in b.
     */
    public static final class BpmRecordColumnInfo extends ColumnInfo {
        /**
         * Index of the integer primary key column; copyOrUpdate, insert and insertOrUpdate all
         * search this column by the object's id.
         */
        public long idIndex;
        public long userIdIndex;
        public long familyIdIndex;
        public long lpDeviceTypeIndex;
        public long macAddressIndex;
        public long sysIndex;
        public long diaIndex;
        /**
         * Backed by an INTEGER column but read and written as a Java byte, so only the low 8 bits
         * of a stored value come back.
         */
        public long regularHrFlagIndex;
        public long prIndex;
        /**
         * Like regularHrFlagIndex, an INTEGER column handled as a byte in every accessor, JSON
         * reader and builder call.
         */
        public long deviceUserIdIndex;
        public long storeIdIndex;
        /**
         * The only DATE column; getter and setter handle null for it, and the native insert paths
         * store it as getTime() milliseconds.
         */
        public long dateIndex;
        public long measureTimeIndex;
        public long serialNumberIndex;
        public long sendTimeIndex;
        public long statusIndex;
        public long noteIndex;
        public long remarkIndex;
        public long fileIdIndex;
        /**
         * A nullable STRING column, read with getString and set with setString, not a boolean.
         */
        public long isUploadServiceIndex;
        /**
         * The only BOOLEAN column; non-nullable, so the JSON readers reject null for it.
         */
        public long isUploadingIndex;
        public long modeIndex;
        /**
         * Taken from objectSchemaInfo.c() and handed, with the table, to each OsObjectBuilder in
         * copy and update.
         */
        public long indicesMap;

        /**
         * Fills each index by calling addColumnDetails with the same string for both name
         * arguments and the BpmRecord schema; changing a column name means changing both strings
         * and the matching entry in createExpectedObjectSchemaInfo.
         */
        public BpmRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(22);
            // schemaInfo.b is given the class name BpmRecord, and every addColumnDetails call
            // below uses its result.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BpmRecord");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("UserID", "UserID", objectSchemaInfo);
            this.familyIdIndex = addColumnDetails("FamilyID", "FamilyID", objectSchemaInfo);
            this.lpDeviceTypeIndex = addColumnDetails("lpDeviceType", "lpDeviceType", objectSchemaInfo);
            this.macAddressIndex = addColumnDetails("macAddress", "macAddress", objectSchemaInfo);
            this.sysIndex = addColumnDetails("sys", "sys", objectSchemaInfo);
            this.diaIndex = addColumnDetails("dia", "dia", objectSchemaInfo);
            this.regularHrFlagIndex = addColumnDetails("regularHrFlag", "regularHrFlag", objectSchemaInfo);
            this.prIndex = addColumnDetails("pr", "pr", objectSchemaInfo);
            this.deviceUserIdIndex = addColumnDetails("deviceUserId", "deviceUserId", objectSchemaInfo);
            this.storeIdIndex = addColumnDetails("storeId", "storeId", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.measureTimeIndex = addColumnDetails("measureTime", "measureTime", objectSchemaInfo);
            this.serialNumberIndex = addColumnDetails("serialNumber", "serialNumber", objectSchemaInfo);
            this.sendTimeIndex = addColumnDetails("SendTime", "SendTime", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.noteIndex = addColumnDetails("note", "note", objectSchemaInfo);
            this.remarkIndex = addColumnDetails("remark", "remark", objectSchemaInfo);
            this.fileIdIndex = addColumnDetails("fileId", "fileId", objectSchemaInfo);
            this.isUploadServiceIndex = addColumnDetails("IsUploadService", "IsUploadService", objectSchemaInfo);
            this.isUploadingIndex = addColumnDetails("isUploading", "isUploading", objectSchemaInfo);
            this.modeIndex = addColumnDetails("mode", "mode", objectSchemaInfo);
            // Read after all columns are added, from the same schema object.
            this.indicesMap = objectSchemaInfo.c();
        }

        /**
         * Copies every cached index from rawSrc to rawDst field for field, including indicesMap.
         * Both arguments are cast, so any other ColumnInfo subclass throws ClassCastException, and
         * a field added to the class must be copied here too or the destination keeps its old
         * index.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BpmRecordColumnInfo src = (BpmRecordColumnInfo) rawSrc;
            final BpmRecordColumnInfo dst = (BpmRecordColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.familyIdIndex = src.familyIdIndex;
            dst.lpDeviceTypeIndex = src.lpDeviceTypeIndex;
            dst.macAddressIndex = src.macAddressIndex;
            dst.sysIndex = src.sysIndex;
            dst.diaIndex = src.diaIndex;
            dst.regularHrFlagIndex = src.regularHrFlagIndex;
            dst.prIndex = src.prIndex;
            dst.deviceUserIdIndex = src.deviceUserIdIndex;
            dst.storeIdIndex = src.storeIdIndex;
            dst.dateIndex = src.dateIndex;
            dst.measureTimeIndex = src.measureTimeIndex;
            dst.serialNumberIndex = src.serialNumberIndex;
            dst.sendTimeIndex = src.sendTimeIndex;
            dst.statusIndex = src.statusIndex;
            dst.noteIndex = src.noteIndex;
            dst.remarkIndex = src.remarkIndex;
            dst.fileIdIndex = src.fileIdIndex;
            dst.isUploadServiceIndex = src.isUploadServiceIndex;
            dst.isUploadingIndex = src.isUploadingIndex;
            dst.modeIndex = src.modeIndex;
            dst.indicesMap = src.indicesMap;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext from the object context; each accessor reads its
     * column index from here, so it must be set before any getter or setter runs.
     */
    public BpmRecordColumnInfo columnInfo;
    /**
     * Also assigned only in realm$injectObjectContext, which uses a non-null value here as the
     * sign that it already ran.
     */
    public ProxyState<BpmRecord> proxyState;

    /**
     * Requires proxyState to be non-null by the time the body runs; realm$injectObjectContext is
     * the shown method that assigns it from the context filled before construction.
     */
    public com_evvelor_lib_duoek_model_BpmRecordRealmProxy() {
        // Called on the freshly assigned ProxyState; without a prior injection this line throws
        // NullPointerException.
        proxyState.p();
    }

    /**
     * Returns at once when proxyState is already set, so only the first call has any effect.
     * Otherwise it takes the context from BaseRealm.o, casts its column info to
     * BpmRecordColumnInfo and feeds four further context values into a new ProxyState. The callers
     * in this class fill that context with objectContext.g(realm, row, columnInfo, false,
     * emptyList) just before constructing a proxy and call objectContext.a() afterwards, so the
     * values read here are the ones placed by the most recent g.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast throws ClassCastException if the context holds column info of another model.
        this.columnInfo = (BpmRecordColumnInfo) context.c();
        // The ProxyState is created for this proxy before the four setters below give it the
        // context's values.
        this.proxyState = new ProxyState<BpmRecord>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * The key lives in a 64-bit integer column and is narrowed with (int): a stored 4294967298
     * would read back as 2.
     */
    @Override
    public int realmGet$id() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.idIndex);
    }

    /**
     * In the proxyState.i() branch the call does nothing, so a written id is silently dropped
     * there. On every other path the f().c() call runs and a RealmException follows, even when
     * value equals the current id, because the primary key is fixed once the row exists.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.i()) {
            // Ignore setting the field
            return;
        } else {
            proxyState.f().c();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads from the row through the cached userIdIndex, so it reflects the stored value, not any
     * field of the BpmRecord superclass.
     */
    @Override
    public String realmGet$UserID() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.userIdIndex);
    }

    /**
     * Two write paths. When proxyState.i() is true the value goes through the row's Table, J for
     * null and K for text, each with the column index, row.getIndex() and true, and nothing at all
     * is written when proxyState.d() is false. Otherwise f().c() runs first and the Row's own
     * setNull or setString is used. The other nullable setters follow the same shape.
     */
    @Override
    public void realmSet$UserID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // A null must go to J, since K is handed the string itself.
            if (value == null) {
                row.getTable().J(columnInfo.userIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.userIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            // setNull is used for null so that setString is only ever given text.
            if (value == null) {
                proxyState.g().setNull(columnInfo.userIdIndex);
                return;
            }
            proxyState.g().setString(columnInfo.userIdIndex, value);
        }
    }

    /**
     * Read through familyIdIndex; a column holding null is returned as whatever getString yields
     * for it.
     */
    @Override
    public String realmGet$FamilyID() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.familyIdIndex);
    }

    /**
     * Same two-path write as UserID, keyed by familyIdIndex; a false d() in the i() branch skips
     * the write without error.
     */
    @Override
    public void realmSet$FamilyID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.familyIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.familyIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.familyIdIndex);
                return;
            }
            proxyState.g().setString(columnInfo.familyIdIndex, value);
        }
    }

    /**
     * Read as a string through lpDeviceTypeIndex.
     */
    @Override
    public String realmGet$lpDeviceType() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.lpDeviceTypeIndex);
    }

    /**
     * Same two-path write as UserID for lpDeviceType; null goes to J or setNull, text to K or
     * setString.
     */
    @Override
    public void realmSet$lpDeviceType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.lpDeviceTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.lpDeviceTypeIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.lpDeviceTypeIndex);
                return;
            }
            proxyState.g().setString(columnInfo.lpDeviceTypeIndex, value);
        }
    }

    /**
     * Read as a string through macAddressIndex.
     */
    @Override
    public String realmGet$macAddress() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.macAddressIndex);
    }

    /**
     * Same two-path write for macAddress; the i() branch ignores the value entirely when
     * proxyState.d() is false.
     */
    @Override
    public void realmSet$macAddress(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.macAddressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.macAddressIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.macAddressIndex);
                return;
            }
            proxyState.g().setString(columnInfo.macAddressIndex, value);
        }
    }

    /**
     * Narrows the stored long with (int); no null check is made because the column is
     * non-nullable.
     */
    @Override
    public int realmGet$sys() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.sysIndex);
    }

    @Override
    public void realmSet$sys(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.sysIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.sysIndex, value);
        }
    }

    /**
     * Read and narrowed to int like sys.
     */
    @Override
    public int realmGet$dia() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.diaIndex);
    }

    /**
     * Same integer write as sys, through diaIndex.
     */
    @Override
    public void realmSet$dia(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.diaIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.diaIndex, value);
        }
    }

    /**
     * Only the low 8 bits survive the (byte) cast: a stored 300 reads back as 44 and a stored 200
     * as -56.
     */
    @Override
    public byte realmGet$regularHrFlag() {
        proxyState.f().c();
        return (byte) proxyState.g().getLong(columnInfo.regularHrFlagIndex);
    }

    /**
     * The byte widens with its sign before storage, so -1 is stored as -1, not 255.
     */
    @Override
    public void realmSet$regularHrFlag(byte value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.regularHrFlagIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.regularHrFlagIndex, value);
        }
    }

    /**
     * Integer read through prIndex, narrowed with (int).
     */
    @Override
    public int realmGet$pr() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.prIndex);
    }

    /**
     * Same integer write as sys, through prIndex.
     */
    @Override
    public void realmSet$pr(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.prIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.prIndex, value);
        }
    }

    /**
     * Narrowed to byte like regularHrFlag; a stored 255 reads back as -1.
     */
    @Override
    public byte realmGet$deviceUserId() {
        proxyState.f().c();
        return (byte) proxyState.g().getLong(columnInfo.deviceUserIdIndex);
    }

    @Override
    public void realmSet$deviceUserId(byte value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.deviceUserIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.deviceUserIdIndex, value);
        }
    }

    /**
     * Integer read through storeIdIndex.
     */
    @Override
    public int realmGet$storeId() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.storeIdIndex);
    }

    /**
     * Same integer write as sys, through storeIdIndex.
     */
    @Override
    public void realmSet$storeId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.storeIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.storeIdIndex, value);
        }
    }

    /**
     * Checks isNull first and returns null for an empty cell, so getDate is only called when a
     * value is present.
     */
    @Override
    public Date realmGet$date() {
        proxyState.f().c();
        if (proxyState.g().isNull(columnInfo.dateIndex)) {
            return null;
        }
        return proxyState.g().getDate(columnInfo.dateIndex);
    }

    /**
     * Dates use E in the i() branch and setDate otherwise; null goes to J or setNull as for
     * strings.
     */
    @Override
    public void realmSet$date(Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().E(columnInfo.dateIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.dateIndex);
                return;
            }
            proxyState.g().setDate(columnInfo.dateIndex, value);
        }
    }

    /**
     * A STRING column, so any time text is returned exactly as stored with no parsing.
     */
    @Override
    public String realmGet$measureTime() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.measureTimeIndex);
    }

    /**
     * Same two-path string write for measureTime.
     */
    @Override
    public void realmSet$measureTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.measureTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.measureTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.measureTimeIndex);
                return;
            }
            proxyState.g().setString(columnInfo.measureTimeIndex, value);
        }
    }

    /**
     * Read as a string through serialNumberIndex.
     */
    @Override
    public String realmGet$serialNumber() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.serialNumberIndex);
    }

    /**
     * Same two-path string write for serialNumber.
     */
    @Override
    public void realmSet$serialNumber(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.serialNumberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.serialNumberIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.serialNumberIndex);
                return;
            }
            proxyState.g().setString(columnInfo.serialNumberIndex, value);
        }
    }

    /**
     * SendTime is a STRING column, read with getString.
     */
    @Override
    public String realmGet$SendTime() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.sendTimeIndex);
    }

    /**
     * Same two-path string write for SendTime, through sendTimeIndex.
     */
    @Override
    public void realmSet$SendTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.sendTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.sendTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.sendTimeIndex);
                return;
            }
            proxyState.g().setString(columnInfo.sendTimeIndex, value);
        }
    }

    /**
     * Integer read through statusIndex, narrowed with (int).
     */
    @Override
    public int realmGet$status() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.statusIndex);
    }

    /**
     * Same integer write as sys, through statusIndex.
     */
    @Override
    public void realmSet$status(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.statusIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.statusIndex, value);
        }
    }

    /**
     * note is an INTEGER column, returned as int; it holds no text.
     */
    @Override
    public int realmGet$note() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.noteIndex);
    }

    /**
     * Same integer write as sys, through noteIndex.
     */
    @Override
    public void realmSet$note(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.noteIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.noteIndex, value);
        }
    }

    /**
     * Read as a string through remarkIndex.
     */
    @Override
    public String realmGet$remark() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.remarkIndex);
    }

    /**
     * Same two-path string write for remark.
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
                return;
            }
            row.getTable().K(columnInfo.remarkIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.remarkIndex);
                return;
            }
            proxyState.g().setString(columnInfo.remarkIndex, value);
        }
    }

    /**
     * Integer read through fileIdIndex.
     */
    @Override
    public int realmGet$fileId() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.fileIdIndex);
    }

    /**
     * Same integer write as sys, through fileIdIndex.
     */
    @Override
    public void realmSet$fileId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.fileIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.fileIdIndex, value);
        }
    }

    /**
     * A nullable string, read through isUploadServiceIndex.
     */
    @Override
    public String realmGet$IsUploadService() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.isUploadServiceIndex);
    }

    /**
     * Same two-path string write for IsUploadService.
     */
    @Override
    public void realmSet$IsUploadService(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.isUploadServiceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.isUploadServiceIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.isUploadServiceIndex);
                return;
            }
            proxyState.g().setString(columnInfo.isUploadServiceIndex, value);
        }
    }

    /**
     * Read with getBoolean; the column is non-nullable.
     */
    @Override
    public boolean realmGet$isUploading() {
        proxyState.f().c();
        return proxyState.g().getBoolean(columnInfo.isUploadingIndex);
    }

    /**
     * Booleans use D in the i() branch and setBoolean otherwise; no null path exists.
     */
    @Override
    public void realmSet$isUploading(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().D(columnInfo.isUploadingIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setBoolean(columnInfo.isUploadingIndex, value);
        }
    }

    /**
     * Integer read through modeIndex.
     */
    @Override
    public int realmGet$mode() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.modeIndex);
    }

    /**
     * Same integer write as sys, through modeIndex.
     */
    @Override
    public void realmSet$mode(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.modeIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.modeIndex, value);
        }
    }

    /**
     * Declares the table shape this class expects: the class name, 22 properties, and per property
     * a name, a RealmFieldType and three flags. Only id has all three flags true. The last flag is
     * true for every INTEGER and BOOLEAN column and false for the STRING and DATE ones, and those
     * true columns are exactly the fields whose JSON null the readers below reject.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BpmRecord", 22, 0);
        // The primary key column; the names given here must match the strings used in
        // BpmRecordColumnInfo.
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("UserID", RealmFieldType.STRING, false, false, false);
        builder.b("FamilyID", RealmFieldType.STRING, false, false, false);
        builder.b("lpDeviceType", RealmFieldType.STRING, false, false, false);
        builder.b("macAddress", RealmFieldType.STRING, false, false, false);
        builder.b("sys", RealmFieldType.INTEGER, false, false, true);
        builder.b("dia", RealmFieldType.INTEGER, false, false, true);
        builder.b("regularHrFlag", RealmFieldType.INTEGER, false, false, true);
        builder.b("pr", RealmFieldType.INTEGER, false, false, true);
        builder.b("deviceUserId", RealmFieldType.INTEGER, false, false, true);
        builder.b("storeId", RealmFieldType.INTEGER, false, false, true);
        builder.b("date", RealmFieldType.DATE, false, false, false);
        builder.b("measureTime", RealmFieldType.STRING, false, false, false);
        builder.b("serialNumber", RealmFieldType.STRING, false, false, false);
        builder.b("SendTime", RealmFieldType.STRING, false, false, false);
        builder.b("status", RealmFieldType.INTEGER, false, false, true);
        builder.b("note", RealmFieldType.INTEGER, false, false, true);
        builder.b("remark", RealmFieldType.STRING, false, false, false);
        builder.b("fileId", RealmFieldType.INTEGER, false, false, true);
        builder.b("IsUploadService", RealmFieldType.STRING, false, false, false);
        builder.b("isUploading", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("mode", RealmFieldType.INTEGER, false, false, true);
        // The result of builder.d() becomes expectedObjectSchemaInfo.
        return builder.d();
    }

    /**
     * Returns the instance built at class load; no rebuild happens.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A new column info per call, with indexes read from the given schema.
     */
    public static BpmRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BpmRecordColumnInfo(schemaInfo);
    }

    /**
     * With update true, first looks for a row whose id equals the JSON id and wraps it in a proxy;
     * otherwise, or on no match, it creates an object through realm.W keyed by the JSON id. Then
     * only keys present in the JSON are applied, so absent keys leave current values. Example:
     * update true, JSON {"id":7,"sys":120} with row 7 present changes sys only; with row 7 absent
     * a new object with id 7 is made, then sys is set to 120.
     */
    public static BpmRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_evvelor_lib_duoek_model_BpmRecordRealmProxy obj = null;
        if (update) {
            Table table = realm.e0(BpmRecord.class);
            // The id column index comes from the column info that realm.u().e returns for
            // BpmRecord, cast to this class's type.
            long pkColumnIndex = ((BpmRecordColumnInfo) realm.u().e(BpmRecord.class)).idIndex;
            long rowIndex = -1L;
            // JSONObject.isNull is also true for a missing key, so a JSON without id skips the
            // lookup, keeps rowIndex at -1 and reaches the primary key check below, which throws.
            if (!json.isNull("id")) {
                // The id is read as a long for the lookup through table.e.
                rowIndex = table.e(pkColumnIndex, json.getLong("id"));
            }
            // -1 is the no-match value, so a proxy is only built for a found row.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                // The context is filled for the found row, the proxy constructed, and
                // objectContext.a() runs in finally so it follows g even if construction throws.
                try {
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(BpmRecord.class), false, Collections.<String> emptyList());
                    obj = new com_evvelor_lib_duoek_model_BpmRecordRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched.
        if (obj == null) {
            final boolean hasPrimaryKey = json.has("id");
            // has, not isNull, is tested here, so a key present with JSON null passes and takes
            // the null-key branch.
            if (!hasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // A JSON null id is passed to realm.W as null.
                obj = (com_evvelor_lib_duoek_model_BpmRecordRealmProxy) realm.W(BpmRecord.class, null, true, excludeFields);
            } else {
                // getInt also accepts numeric strings and truncates fractions, so "7" and 7.9 both
                // give 7.
                obj = (com_evvelor_lib_duoek_model_BpmRecordRealmProxy) realm.W(BpmRecord.class, json.getInt("id"), true, excludeFields);
            }
        }
        // Nullable string field: present and null writes null, present with a value writes
        // getString's text, absent leaves the stored value; getString turns a number such as 42
        // into "42".
        if (json.has("UserID")) {
            if (json.isNull("UserID")) {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$UserID(null);
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$UserID((String) json.getString("UserID"));
            }
        }
        // Same handling as UserID for FamilyID.
        if (json.has("FamilyID")) {
            if (json.isNull("FamilyID")) {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$FamilyID(null);
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$FamilyID((String) json.getString("FamilyID"));
            }
        }
        // Same handling as UserID for lpDeviceType.
        if (json.has("lpDeviceType")) {
            if (json.isNull("lpDeviceType")) {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$lpDeviceType(null);
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$lpDeviceType((String) json.getString("lpDeviceType"));
            }
        }
        // Same handling as UserID for macAddress.
        if (json.has("macAddress")) {
            if (json.isNull("macAddress")) {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$macAddress(null);
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$macAddress((String) json.getString("macAddress"));
            }
        }
        // Non-nullable int: a JSON null throws IllegalArgumentException, and fields handled
        // earlier in this method have already gone through their setters by then.
        if (json.has("sys")) {
            if (json.isNull("sys")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sys' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$sys((int) json.getInt("sys"));
            }
        }
        // Same non-nullable handling as sys for dia.
        if (json.has("dia")) {
            if (json.isNull("dia")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dia' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$dia((int) json.getInt("dia"));
            }
        }
        // getInt then a byte cast, so 300 is stored as 44 and -1 stays -1.
        if (json.has("regularHrFlag")) {
            if (json.isNull("regularHrFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'regularHrFlag' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$regularHrFlag((byte) json.getInt("regularHrFlag"));
            }
        }
        // Same non-nullable handling as sys for pr.
        if (json.has("pr")) {
            if (json.isNull("pr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pr' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$pr((int) json.getInt("pr"));
            }
        }
        // Cast to byte like regularHrFlag; 255 and -1 both end up as -1.
        if (json.has("deviceUserId")) {
            if (json.isNull("deviceUserId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceUserId' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$deviceUserId((byte) json.getInt("deviceUserId"));
            }
        }
        // Same non-nullable handling as sys for storeId.
        if (json.has("storeId")) {
            if (json.isNull("storeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'storeId' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$storeId((int) json.getInt("storeId"));
            }
        }
        // A string date is handed to JsonUtils.b; any other value is read with getLong as
        // milliseconds since the epoch, so 86400000 gives one day after the epoch.
        if (json.has("date")) {
            if (json.isNull("date")) {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$date(null);
            } else {
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$date(JsonUtils.b((String) timestamp));
                } else {
                    ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        // Same nullable string handling for measureTime.
        if (json.has("measureTime")) {
            if (json.isNull("measureTime")) {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$measureTime(null);
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$measureTime((String) json.getString("measureTime"));
            }
        }
        // Same nullable string handling for serialNumber.
        if (json.has("serialNumber")) {
            if (json.isNull("serialNumber")) {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$serialNumber(null);
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$serialNumber((String) json.getString("serialNumber"));
            }
        }
        // Same nullable string handling for SendTime.
        if (json.has("SendTime")) {
            if (json.isNull("SendTime")) {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$SendTime(null);
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$SendTime((String) json.getString("SendTime"));
            }
        }
        // Same non-nullable int handling for status.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        // Same non-nullable int handling for note.
        if (json.has("note")) {
            if (json.isNull("note")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$note((int) json.getInt("note"));
            }
        }
        // Same nullable string handling for remark.
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$remark(null);
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$remark((String) json.getString("remark"));
            }
        }
        // Same non-nullable int handling for fileId.
        if (json.has("fileId")) {
            if (json.isNull("fileId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileId' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$fileId((int) json.getInt("fileId"));
            }
        }
        // Same nullable string handling for IsUploadService.
        if (json.has("IsUploadService")) {
            if (json.isNull("IsUploadService")) {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$IsUploadService(null);
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$IsUploadService((String) json.getString("IsUploadService"));
            }
        }
        // getBoolean takes JSON true and false and also the strings "true" and "false" in any
        // case; null throws.
        if (json.has("isUploading")) {
            if (json.isNull("isUploading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$isUploading((boolean) json.getBoolean("isUploading"));
            }
        }
        // Same non-nullable int handling for mode.
        if (json.has("mode")) {
            if (json.isNull("mode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mode' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj).realmSet$mode((int) json.getInt("mode"));
            }
        }
        // Returns the proxy, whether it wraps a found row or a newly created object.
        return obj;
    }

    /**
     * Parses one JSON object into a plain BpmRecord field by field, then hands it to realm.M and
     * returns that result. Unlike the JSONObject path there is no update lookup, unknown keys are
     * skipped, and the id check happens only after the whole object is read. A repeated key calls
     * its setter once per occurrence, in document order.
     */
    @TargetApi(11)
    public static BpmRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain BpmRecord; the cast to the proxy interface gives access to its realmSet$
        // methods.
        final BpmRecord obj = new BpmRecord();
        final com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface objProxy = (com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        // beginObject throws if the next token is not the start of an object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token before the throw, leaving the reader after the
                // value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Set only after the value is read, so a null id has already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("UserID")) {
                // Nullable strings: the null token is consumed and null is set; any other token is
                // read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$UserID(null);
                } else {
                    objProxy.realmSet$UserID((String) reader.nextString());
                }
            } else if (name.equals("FamilyID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$FamilyID(null);
                } else {
                    objProxy.realmSet$FamilyID((String) reader.nextString());
                }
            } else if (name.equals("lpDeviceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lpDeviceType(null);
                } else {
                    objProxy.realmSet$lpDeviceType((String) reader.nextString());
                }
            } else if (name.equals("macAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$macAddress(null);
                } else {
                    objProxy.realmSet$macAddress((String) reader.nextString());
                }
            } else if (name.equals("sys")) {
                // Non-nullable ints: null throws after being skipped; otherwise nextInt, which
                // also parses a quoted number such as "120".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sys' to null.");
                } else {
                    objProxy.realmSet$sys((int) reader.nextInt());
                }
            } else if (name.equals("dia")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dia' to null.");
                } else {
                    objProxy.realmSet$dia((int) reader.nextInt());
                }
            } else if (name.equals("regularHrFlag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'regularHrFlag' to null.");
                } else {
                    // nextInt then (byte): 300 becomes 44.
                    objProxy.realmSet$regularHrFlag((byte) reader.nextInt());
                }
            } else if (name.equals("pr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pr' to null.");
                } else {
                    objProxy.realmSet$pr((int) reader.nextInt());
                }
            } else if (name.equals("deviceUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceUserId' to null.");
                } else {
                    // Same byte narrowing as regularHrFlag.
                    objProxy.realmSet$deviceUserId((byte) reader.nextInt());
                }
            } else if (name.equals("storeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'storeId' to null.");
                } else {
                    objProxy.realmSet$storeId((int) reader.nextInt());
                }
            } else if (name.equals("date")) {
                // Three cases: null sets null, a NUMBER is taken as epoch milliseconds, and
                // anything else is read as a string for JsonUtils.b.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A number of -1 or lower is consumed but dropped, leaving date unset: -5 is
                    // ignored while 0 is stored as the epoch.
                    if (timestamp > -1) {
                        objProxy.realmSet$date(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$date(JsonUtils.b((String) reader.nextString()));
                }
            } else if (name.equals("measureTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$measureTime(null);
                } else {
                    objProxy.realmSet$measureTime((String) reader.nextString());
                }
            } else if (name.equals("serialNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$serialNumber(null);
                } else {
                    objProxy.realmSet$serialNumber((String) reader.nextString());
                }
            } else if (name.equals("SendTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$SendTime(null);
                } else {
                    objProxy.realmSet$SendTime((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
                } else {
                    objProxy.realmSet$note((int) reader.nextInt());
                }
            } else if (name.equals("remark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$remark(null);
                } else {
                    objProxy.realmSet$remark((String) reader.nextString());
                }
            } else if (name.equals("fileId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileId' to null.");
                } else {
                    objProxy.realmSet$fileId((int) reader.nextInt());
                }
            } else if (name.equals("IsUploadService")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$IsUploadService(null);
                } else {
                    objProxy.realmSet$IsUploadService((String) reader.nextString());
                }
            } else if (name.equals("isUploading")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
                } else {
                    // nextBoolean throws IllegalStateException unless the token is a literal true
                    // or false.
                    objProxy.realmSet$isUploading((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mode' to null.");
                } else {
                    objProxy.realmSet$mode((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Tested after endObject, so a JSON without id is fully consumed before the exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // realm.M receives the plain object; its result, not obj, is returned.
        return realm.M(obj);
    }

    /**
     * Wraps an existing row in a proxy: fills the object context with the realm, the row and this
     * model's column info from realm.u().e, constructs the proxy between that g call and
     * objectContext.a(), and returns it. copy uses it on the Row produced by builder.H().
     */
    public static com_evvelor_lib_duoek_model_BpmRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(BpmRecord.class), false, Collections.<String> emptyList());
        com_evvelor_lib_duoek_model_BpmRecordRealmProxy proxyObject = new com_evvelor_lib_duoek_model_BpmRecordRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Checks, in order: a proxy of this realm returned as is, a cached result, an updated existing
     * row, or a fresh copy. For a proxy with non-null f(), differing d values on the two realms
     * throw, and equal r() values return the object itself with no write. Otherwise the cache
     * keyed by source object returns a result already made in this pass, so an object reached
     * twice is copied once. With update true the id is searched; no match falls back to copy, a
     * match wraps that row, caches it and passes it to update. Example: update true, id 9 absent
     * goes to copy; present goes to update.
     */
    public static BpmRecord copyOrUpdate(Realm realm, BpmRecordColumnInfo columnInfo, BpmRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache is consulted before any write, so a repeated source object costs no second
        // row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (BpmRecord) cachedRealmObject;
        }

        BpmRecord realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.e0(BpmRecord.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Searched with the source object's id through the id column index from columnInfo.
            long rowIndex = table.e(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                // No row with this id: the object is copied as new even though update was
                // requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evvelor_lib_duoek_model_BpmRecordRealmProxy();
                    // Cached before update runs, so the mapping exists while the fields are being
                    // written.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // objectContext.a() runs in finally so it follows g even if the constructor
                    // throws.
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from all 22 fields of newObject using one OsObjectBuilder, and returns a
     * proxy for it. The builder method follows the Java type: z for int values including id, y for
     * the two byte fields, G for strings, o for the Date and k for the boolean. A source already
     * in cache returns its earlier result instead.
     */
    public static BpmRecord copy(Realm realm, BpmRecordColumnInfo columnInfo, BpmRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (BpmRecord) realmObjectProxy;
        }

        Table table = realm.e0(BpmRecord.class);
        // The builder is given the table, the column index map and the caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.indicesMap, flags);
        builder.z(columnInfo.idIndex, newObject.realmGet$id());
        builder.G(columnInfo.userIdIndex, newObject.realmGet$UserID());
        builder.G(columnInfo.familyIdIndex, newObject.realmGet$FamilyID());
        builder.G(columnInfo.lpDeviceTypeIndex, newObject.realmGet$lpDeviceType());
        builder.G(columnInfo.macAddressIndex, newObject.realmGet$macAddress());
        builder.z(columnInfo.sysIndex, newObject.realmGet$sys());
        builder.z(columnInfo.diaIndex, newObject.realmGet$dia());
        builder.y(columnInfo.regularHrFlagIndex, newObject.realmGet$regularHrFlag());
        builder.z(columnInfo.prIndex, newObject.realmGet$pr());
        builder.y(columnInfo.deviceUserIdIndex, newObject.realmGet$deviceUserId());
        builder.z(columnInfo.storeIdIndex, newObject.realmGet$storeId());
        builder.o(columnInfo.dateIndex, newObject.realmGet$date());
        builder.G(columnInfo.measureTimeIndex, newObject.realmGet$measureTime());
        builder.G(columnInfo.serialNumberIndex, newObject.realmGet$serialNumber());
        builder.G(columnInfo.sendTimeIndex, newObject.realmGet$SendTime());
        builder.z(columnInfo.statusIndex, newObject.realmGet$status());
        builder.z(columnInfo.noteIndex, newObject.realmGet$note());
        builder.G(columnInfo.remarkIndex, newObject.realmGet$remark());
        builder.z(columnInfo.fileIdIndex, newObject.realmGet$fileId());
        builder.G(columnInfo.isUploadServiceIndex, newObject.realmGet$IsUploadService());
        builder.k(columnInfo.isUploadingIndex, newObject.realmGet$isUploading());
        builder.z(columnInfo.modeIndex, newObject.realmGet$mode());

        // builder.H() yields the Row that newProxyInstance wraps; the cache entry is added only
        // after that, so nothing is cached if H throws.
        com_evvelor_lib_duoek_model_BpmRecordRealmProxy managedCopy = newProxyInstance(realm, builder.H());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes one object through native setters without building a proxy and returns its row index.
     * A proxy whose f() has the same r() as this realm is already stored there, so only its index
     * is returned. Otherwise the id is searched; a miss creates a row with that key and a hit
     * passes the key to Table.M. Null strings and a null date are not written, unlike
     * insertOrUpdate, which writes null for them.
     */
    public static long insert(Realm realm, BpmRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(BpmRecord.class);
        long tableNativePtr = table.getNativePtr();
        BpmRecordColumnInfo columnInfo = (BpmRecordColumnInfo) realm.u().e(BpmRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        // Autoboxing the int id gives a non-null Integer, so the following lookup runs for every
        // object.
        Integer primaryKeyValue = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == -1L) {
            // A new row is created with the id already set as its key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$id());
        } else {
            Table.M(primaryKeyValue);
        }
        // The index is recorded before the field writes, so the caller's map holds this object's
        // row even if a later write throws.
        cache.put(object, rowIndex);
        String realmGet$UserID = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$UserID();
        // Each nullable string is written only when non-null; a null leaves the column as the row
        // already has it.
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
        }
        String realmGet$FamilyID = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$FamilyID();
        if (realmGet$FamilyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$FamilyID, false);
        }
        String realmGet$lpDeviceType = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$lpDeviceType();
        if (realmGet$lpDeviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lpDeviceTypeIndex, rowIndex, realmGet$lpDeviceType, false);
        }
        String realmGet$macAddress = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$macAddress();
        if (realmGet$macAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.macAddressIndex, rowIndex, realmGet$macAddress, false);
        }
        // Primitive columns are written for every object, int and byte widened to long; a byte of
        // -56 stays -56.
        Table.nativeSetLong(tableNativePtr, columnInfo.sysIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$sys(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.diaIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$dia(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.regularHrFlagIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$regularHrFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.prIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$pr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceUserIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$deviceUserId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$storeId(), false);
        Date realmGet$date = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            // The Date goes in as getTime() milliseconds.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        }
        String realmGet$measureTime = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$measureTime();
        if (realmGet$measureTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, realmGet$measureTime, false);
        }
        String realmGet$serialNumber = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$serialNumber();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
        }
        String realmGet$SendTime = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$SendTime();
        if (realmGet$SendTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sendTimeIndex, rowIndex, realmGet$SendTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noteIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$note(), false);
        String realmGet$remark = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$fileId(), false);
        String realmGet$IsUploadService = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$IsUploadService();
        if (realmGet$IsUploadService != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isUploadServiceIndex, rowIndex, realmGet$IsUploadService, false);
        }
        // The boolean is always written, having no null state.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$isUploading(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.modeIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$mode(), false);
        return rowIndex;
    }

    /**
     * The same writes as the single insert, for many objects, with the table, native pointer,
     * column info and id index fetched once before the loop. An object already a key in cache is
     * skipped, so one appearing twice in the iterator is written once. Each element is cast to
     * BpmRecord, so any other model in the iterator throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(BpmRecord.class);
        long tableNativePtr = table.getNativePtr();
        BpmRecordColumnInfo columnInfo = (BpmRecordColumnInfo) realm.u().e(BpmRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        BpmRecord object = null;
        while (objects.hasNext()) {
            object = (BpmRecord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                    // A managed object of this realm only has its existing row index recorded
                    // before the loop moves on.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                Integer primaryKeyValue = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$id();
                long rowIndex = -1L;
                if(primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$id());
                } else {
                    // A found id is handed to Table.M, the same step as in the single insert.
                    Table.M(primaryKeyValue);
                }
                // Recorded before the field writes, as in the single insert.
                cache.put(object, rowIndex);
                String realmGet$UserID = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$UserID();
                if (realmGet$UserID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
                }
                String realmGet$FamilyID = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$FamilyID();
                if (realmGet$FamilyID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$FamilyID, false);
                }
                String realmGet$lpDeviceType = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$lpDeviceType();
                if (realmGet$lpDeviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lpDeviceTypeIndex, rowIndex, realmGet$lpDeviceType, false);
                }
                String realmGet$macAddress = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$macAddress();
                if (realmGet$macAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.macAddressIndex, rowIndex, realmGet$macAddress, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sysIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$sys(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.diaIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$dia(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.regularHrFlagIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$regularHrFlag(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.prIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$pr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deviceUserIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$deviceUserId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$storeId(), false);
                Date realmGet$date = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                }
                String realmGet$measureTime = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$measureTime();
                if (realmGet$measureTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, realmGet$measureTime, false);
                }
                String realmGet$serialNumber = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$serialNumber();
                if (realmGet$serialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
                }
                String realmGet$SendTime = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$SendTime();
                if (realmGet$SendTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sendTimeIndex, rowIndex, realmGet$SendTime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.noteIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$note(), false);
                String realmGet$remark = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fileIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$fileId(), false);
                String realmGet$IsUploadService = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$IsUploadService();
                if (realmGet$IsUploadService != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isUploadServiceIndex, rowIndex, realmGet$IsUploadService, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$isUploading(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.modeIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$mode(), false);
            }
        }
    }

    /**
     * Like insert, but a row found by id is reused with no Table.M call, and every nullable column
     * is written, using nativeSetNull when the value is null. Example: row 5 holds remark "a"; an
     * object with id 5 and remark null leaves remark null here, while insert's path writes nothing
     * for a null remark.
     */
    public static long insertOrUpdate(Realm realm, BpmRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(BpmRecord.class);
        long tableNativePtr = table.getNativePtr();
        BpmRecordColumnInfo columnInfo = (BpmRecordColumnInfo) realm.u().e(BpmRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        // Integer.valueOf on the int id is never null, so the search runs for every object.
        if(Integer.valueOf(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$id()) != null){
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == -1L) {
            // Only a missed search creates a row; a found row is overwritten in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$UserID = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$UserID();
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
        } else {
            // Written as null so an existing row does not keep its earlier string.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String realmGet$FamilyID = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$FamilyID();
        if (realmGet$FamilyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$FamilyID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyIdIndex, rowIndex, false);
        }
        String realmGet$lpDeviceType = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$lpDeviceType();
        if (realmGet$lpDeviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lpDeviceTypeIndex, rowIndex, realmGet$lpDeviceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lpDeviceTypeIndex, rowIndex, false);
        }
        String realmGet$macAddress = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$macAddress();
        if (realmGet$macAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.macAddressIndex, rowIndex, realmGet$macAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.macAddressIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sysIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$sys(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.diaIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$dia(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.regularHrFlagIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$regularHrFlag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.prIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$pr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceUserIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$deviceUserId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$storeId(), false);
        Date realmGet$date = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        } else {
            // A null date clears the column, as the strings do.
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        String realmGet$measureTime = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$measureTime();
        if (realmGet$measureTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, realmGet$measureTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, false);
        }
        String realmGet$serialNumber = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$serialNumber();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, false);
        }
        String realmGet$SendTime = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$SendTime();
        if (realmGet$SendTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sendTimeIndex, rowIndex, realmGet$SendTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sendTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noteIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$note(), false);
        String realmGet$remark = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$fileId(), false);
        String realmGet$IsUploadService = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$IsUploadService();
        if (realmGet$IsUploadService != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isUploadServiceIndex, rowIndex, realmGet$IsUploadService, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isUploadServiceIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$isUploading(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.modeIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$mode(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, fetching the table, pointer, column info and id index once,
     * skipping objects already in cache and recording the existing index of managed objects from
     * this realm.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(BpmRecord.class);
        long tableNativePtr = table.getNativePtr();
        BpmRecordColumnInfo columnInfo = (BpmRecordColumnInfo) realm.u().e(BpmRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        BpmRecord object = null;
        while (objects.hasNext()) {
            object = (BpmRecord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                // As in the single form, this check always passes.
                if(Integer.valueOf(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$id()) != null){
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$id());
                }
                // Recorded before the writes, so later elements equal to this one are skipped by
                // containsKey.
                cache.put(object, rowIndex);
                String realmGet$UserID = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$UserID();
                if (realmGet$UserID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                String realmGet$FamilyID = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$FamilyID();
                if (realmGet$FamilyID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$FamilyID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.familyIdIndex, rowIndex, false);
                }
                String realmGet$lpDeviceType = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$lpDeviceType();
                if (realmGet$lpDeviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lpDeviceTypeIndex, rowIndex, realmGet$lpDeviceType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lpDeviceTypeIndex, rowIndex, false);
                }
                String realmGet$macAddress = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$macAddress();
                if (realmGet$macAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.macAddressIndex, rowIndex, realmGet$macAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.macAddressIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sysIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$sys(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.diaIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$dia(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.regularHrFlagIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$regularHrFlag(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.prIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$pr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deviceUserIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$deviceUserId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$storeId(), false);
                Date realmGet$date = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
                }
                String realmGet$measureTime = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$measureTime();
                if (realmGet$measureTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, realmGet$measureTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, false);
                }
                String realmGet$serialNumber = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$serialNumber();
                if (realmGet$serialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, false);
                }
                String realmGet$SendTime = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$SendTime();
                if (realmGet$SendTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sendTimeIndex, rowIndex, realmGet$SendTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sendTimeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.noteIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$note(), false);
                String realmGet$remark = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$remark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fileIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$fileId(), false);
                String realmGet$IsUploadService = ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$IsUploadService();
                if (realmGet$IsUploadService != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isUploadServiceIndex, rowIndex, realmGet$IsUploadService, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isUploadServiceIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$isUploading(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.modeIndex, rowIndex, ((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) object).realmGet$mode(), false);
            }
        }
    }

    /**
     * Builds a plain BpmRecord holding the source's current values. Returns null for a null input
     * or when currentDepth exceeds maxDepth. The cache keeps one copy per source: the first visit
     * stores a new BpmRecord with currentDepth; a later visit at depth equal to or above the
     * entry's a returns the entry's b as is, while a shallower visit lowers a and refills b.
     * Example: first at depth 2, then at depth 1 refills and sets a to 1; then at depth 3 returns
     * b without copying.
     */
    public static BpmRecord createDetachedCopy(BpmRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // maxDepth 0 still copies at depth 0; only depth 1 or more is cut off.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BpmRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BpmRecord();
            // Stored before the fields are copied, so the entry already exists for any later
            // visit.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (BpmRecord) cachedObject.b;
            }
            unmanagedObject = (BpmRecord) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // All 22 fields are copied through realmGet$ calls on the source and realmSet$ calls on
        // the copy.
        unmanagedObject.realmSet$id(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$id());
        unmanagedObject.realmSet$UserID(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$UserID());
        unmanagedObject.realmSet$FamilyID(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$FamilyID());
        unmanagedObject.realmSet$lpDeviceType(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$lpDeviceType());
        unmanagedObject.realmSet$macAddress(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$macAddress());
        unmanagedObject.realmSet$sys(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$sys());
        unmanagedObject.realmSet$dia(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$dia());
        unmanagedObject.realmSet$regularHrFlag(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$regularHrFlag());
        unmanagedObject.realmSet$pr(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$pr());
        unmanagedObject.realmSet$deviceUserId(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$deviceUserId());
        unmanagedObject.realmSet$storeId(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$storeId());
        unmanagedObject.realmSet$date(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$date());
        unmanagedObject.realmSet$measureTime(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$measureTime());
        unmanagedObject.realmSet$serialNumber(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$serialNumber());
        unmanagedObject.realmSet$SendTime(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$SendTime());
        unmanagedObject.realmSet$status(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$status());
        unmanagedObject.realmSet$note(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$note());
        unmanagedObject.realmSet$remark(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$remark());
        unmanagedObject.realmSet$fileId(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$fileId());
        unmanagedObject.realmSet$IsUploadService(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$IsUploadService());
        unmanagedObject.realmSet$isUploading(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$isUploading());
        unmanagedObject.realmSet$mode(((com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) realmObject).realmGet$mode());
        return unmanagedObject;
    }

    /**
     * Writes all 22 values of newObject through an OsObjectBuilder on the BpmRecord table and ends
     * with builder.I(). Unlike copy, it builds no new proxy and returns realmObject, the proxy
     * copyOrUpdate made on the matching row. The id is passed with the rest, taken from newObject,
     * so it equals the id copyOrUpdate searched for.
     */
    public static BpmRecord update(Realm realm, BpmRecordColumnInfo columnInfo, BpmRecord realmObject, BpmRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface realmObjectSource = (com_evvelor_lib_duoek_model_BpmRecordRealmProxyInterface) newObject;
        Table table = realm.e0(BpmRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.indicesMap, flags);
        builder.z(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.G(columnInfo.userIdIndex, realmObjectSource.realmGet$UserID());
        builder.G(columnInfo.familyIdIndex, realmObjectSource.realmGet$FamilyID());
        builder.G(columnInfo.lpDeviceTypeIndex, realmObjectSource.realmGet$lpDeviceType());
        builder.G(columnInfo.macAddressIndex, realmObjectSource.realmGet$macAddress());
        builder.z(columnInfo.sysIndex, realmObjectSource.realmGet$sys());
        builder.z(columnInfo.diaIndex, realmObjectSource.realmGet$dia());
        builder.y(columnInfo.regularHrFlagIndex, realmObjectSource.realmGet$regularHrFlag());
        builder.z(columnInfo.prIndex, realmObjectSource.realmGet$pr());
        builder.y(columnInfo.deviceUserIdIndex, realmObjectSource.realmGet$deviceUserId());
        builder.z(columnInfo.storeIdIndex, realmObjectSource.realmGet$storeId());
        builder.o(columnInfo.dateIndex, realmObjectSource.realmGet$date());
        builder.G(columnInfo.measureTimeIndex, realmObjectSource.realmGet$measureTime());
        builder.G(columnInfo.serialNumberIndex, realmObjectSource.realmGet$serialNumber());
        builder.G(columnInfo.sendTimeIndex, realmObjectSource.realmGet$SendTime());
        builder.z(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.z(columnInfo.noteIndex, realmObjectSource.realmGet$note());
        builder.G(columnInfo.remarkIndex, realmObjectSource.realmGet$remark());
        builder.z(columnInfo.fileIdIndex, realmObjectSource.realmGet$fileId());
        builder.G(columnInfo.isUploadServiceIndex, realmObjectSource.realmGet$IsUploadService());
        builder.k(columnInfo.isUploadingIndex, realmObjectSource.realmGet$isUploading());
        builder.z(columnInfo.modeIndex, realmObjectSource.realmGet$mode());
        // Called only after every column has been handed to the builder.
        builder.I();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, so no row is read then.
     * Otherwise lists each field as {name:value}, joined by commas inside "BpmRecord =
     * proxy[...]", printing the text null for null strings and date, for example BpmRecord =
     * proxy[{id:3},{UserID:null},... Each nullable getter is called twice, once for the test and
     * once for the value.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BpmRecord = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserID:");
        stringBuilder.append(realmGet$UserID() != null ? realmGet$UserID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FamilyID:");
        stringBuilder.append(realmGet$FamilyID() != null ? realmGet$FamilyID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lpDeviceType:");
        stringBuilder.append(realmGet$lpDeviceType() != null ? realmGet$lpDeviceType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{macAddress:");
        stringBuilder.append(realmGet$macAddress() != null ? realmGet$macAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sys:");
        stringBuilder.append(realmGet$sys());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dia:");
        stringBuilder.append(realmGet$dia());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regularHrFlag:");
        // The byte prints as a signed number, such as -56.
        stringBuilder.append(realmGet$regularHrFlag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pr:");
        stringBuilder.append(realmGet$pr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceUserId:");
        stringBuilder.append(realmGet$deviceUserId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeId:");
        stringBuilder.append(realmGet$storeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        // A non-null date is appended through its own toString.
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measureTime:");
        stringBuilder.append(realmGet$measureTime() != null ? realmGet$measureTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNumber:");
        stringBuilder.append(realmGet$serialNumber() != null ? realmGet$serialNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SendTime:");
        stringBuilder.append(realmGet$SendTime() != null ? realmGet$SendTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remark:");
        stringBuilder.append(realmGet$remark() != null ? realmGet$remark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileId:");
        stringBuilder.append(realmGet$fileId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsUploadService:");
        stringBuilder.append(realmGet$IsUploadService() != null ? realmGet$IsUploadService() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUploading:");
        stringBuilder.append(realmGet$isUploading());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mode:");
        stringBuilder.append(realmGet$mode());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState that copyOrUpdate, insert and insertOrUpdate inspect to see whether
     * an object is already in this realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Mixes the realm's r() string, the table's p() name and the row index with the 17 and 31
     * scheme, the same three things equals compares, so equal proxies hash alike. The long index
     * is folded by XOR of its halves: index 5 adds 5, and index 4294967297 folds to 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        // A null string adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal when it is the same instance, or another proxy of exactly this class with equal r()
     * strings, equal table names and the same row index. A plain BpmRecord is never equal to a
     * proxy because getClass must match; a null r() or p() equals only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_BpmRecordRealmProxy aBpmRecord = (com_evvelor_lib_duoek_model_BpmRecordRealmProxy)o;

        String path = proxyState.f().r();
        String otherPath = aBpmRecord.proxyState.f().r();
        // Null-aware comparison: a null path matches only a null otherPath.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aBpmRecord.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm and table, so the row index alone decides the result.
        if (proxyState.g().getIndex() != aBpmRecord.proxyState.g().getIndex()) return false;

        return true;
    }
}
