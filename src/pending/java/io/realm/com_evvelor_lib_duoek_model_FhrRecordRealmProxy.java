/*
 * Maps the FhrRecord model onto a Realm table of sixteen columns keyed by the int id field.
 * FhrRecordColumnInfo holds the column keys; the instance getters and setters read and write the
 * proxy's backing Row through those keys, while the static helpers declare the expected schema,
 * import JSON, copy objects into or out of a Realm, and insert rows in bulk. Proxies are
 * constructed only after the shared context in BaseRealm.o has been filled with g(...), and a() is
 * called on it afterwards; realm$injectObjectContext pulls columnInfo and proxyState from that
 * context. The copy and insert helpers record each source object in a caller-supplied cache map,
 * so an object met twice resolves to one proxy or one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.FhrRecord;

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
 * Each instance stands for one row of the FhrRecord table. Both columnInfo and proxyState are
 * assigned only by realm$injectObjectContext, and every accessor below goes through them, so no
 * getter or setter can be used on an instance before that method has run.
 */
@SuppressWarnings("all")
public class com_evvelor_lib_duoek_model_FhrRecordRealmProxy extends FhrRecord
    implements RealmObjectProxy {

    /**
     * Holds one column key per persisted field plus the schema's native pointer. The 16 passed to
     * super must equal the number of column fields here. Adding a field means adding it here, in
     * b(), in createExpectedObjectSchemaInfo, and in every copy, JSON and insert helper, or that
     * column is silently left out of those paths.
     */
    public static final class FhrRecordColumnInfo extends ColumnInfo {
        /**
         * Besides plain reads, this key is the column searched for an existing primary key in
         * createOrUpdateUsingJsonObject, copyOrUpdate and every insert helper.
         */
        public long idColumn;
        public long userIdColumn;
        public long familyIDColumn;
        public long deviceTypeColumn;
        public long fileNameColumn;
        public long avgHrColumn;
        public long measureDurationColumn;
        public long measureStartTimeColumn;
        public long hrFileUrlColumn;
        public long hrFileDownloadedColumn;
        public long voiceFileUrlColumn;
        public long voiceFileDownloadColumn;
        public long uploadStateColumn;
        public long fileIdColumn;
        public long birthdayColumn;
        public long isDeletedColumn;
        /**
         * Not a column key. It is taken from c() on the FhrRecord schema entry and given to each
         * OsObjectBuilder, so b() must copy it along with the column keys.
         */
        public long nativePtr;

        /**
         * Looks up the FhrRecord schema entry once and stores whatever a(...) returns for each
         * field name. Each call passes the same string twice, and the name must match the one
         * registered in createExpectedObjectSchemaInfo.
         */
        public FhrRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(16);
            // Uses the same "FhrRecord" name that createExpectedObjectSchemaInfo gives to its
            // Builder, so both refer to one schema entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FhrRecord");
            this.idColumn = a("id", "id", objectSchemaInfo);
            this.userIdColumn = a("userId", "userId", objectSchemaInfo);
            this.familyIDColumn = a("familyID", "familyID", objectSchemaInfo);
            this.deviceTypeColumn = a("deviceType", "deviceType", objectSchemaInfo);
            this.fileNameColumn = a("fileName", "fileName", objectSchemaInfo);
            this.avgHrColumn = a("avgHr", "avgHr", objectSchemaInfo);
            this.measureDurationColumn = a("measureDuration", "measureDuration", objectSchemaInfo);
            this.measureStartTimeColumn = a("measureStartTime", "measureStartTime", objectSchemaInfo);
            this.hrFileUrlColumn = a("hrFileUrl", "hrFileUrl", objectSchemaInfo);
            this.hrFileDownloadedColumn = a("hrFileDownloaded", "hrFileDownloaded", objectSchemaInfo);
            this.voiceFileUrlColumn = a("voiceFileUrl", "voiceFileUrl", objectSchemaInfo);
            this.voiceFileDownloadColumn = a("voiceFileDownload", "voiceFileDownload", objectSchemaInfo);
            this.uploadStateColumn = a("uploadState", "uploadState", objectSchemaInfo);
            this.fileIdColumn = a("fileId", "fileId", objectSchemaInfo);
            this.birthdayColumn = a("birthday", "birthday", objectSchemaInfo);
            this.isDeletedColumn = a("isDeleted", "isDeleted", objectSchemaInfo);
            // Read last, from the same schema entry as the keys above, so the pointer and the keys
            // describe one schema.
            this.nativePtr = objectSchemaInfo.c();
        }

        /**
         * Copies every key, nativePtr included, from src into dst. Both arguments are cast to
         * FhrRecordColumnInfo, so passing any other ColumnInfo subclass throws ClassCastException
         * before anything is copied.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final FhrRecordColumnInfo srcInfo = (FhrRecordColumnInfo) src;
            final FhrRecordColumnInfo dstInfo = (FhrRecordColumnInfo) dst;
            dstInfo.idColumn = srcInfo.idColumn;
            dstInfo.userIdColumn = srcInfo.userIdColumn;
            dstInfo.familyIDColumn = srcInfo.familyIDColumn;
            dstInfo.deviceTypeColumn = srcInfo.deviceTypeColumn;
            dstInfo.fileNameColumn = srcInfo.fileNameColumn;
            dstInfo.avgHrColumn = srcInfo.avgHrColumn;
            dstInfo.measureDurationColumn = srcInfo.measureDurationColumn;
            dstInfo.measureStartTimeColumn = srcInfo.measureStartTimeColumn;
            dstInfo.hrFileUrlColumn = srcInfo.hrFileUrlColumn;
            dstInfo.hrFileDownloadedColumn = srcInfo.hrFileDownloadedColumn;
            dstInfo.voiceFileUrlColumn = srcInfo.voiceFileUrlColumn;
            dstInfo.voiceFileDownloadColumn = srcInfo.voiceFileDownloadColumn;
            dstInfo.uploadStateColumn = srcInfo.uploadStateColumn;
            dstInfo.fileIdColumn = srcInfo.fileIdColumn;
            dstInfo.birthdayColumn = srcInfo.birthdayColumn;
            dstInfo.isDeletedColumn = srcInfo.isDeletedColumn;
            dstInfo.nativePtr = srcInfo.nativePtr;
        }
    }

    /**
     * Built once when the class is initialised, so getExpectedObjectSchemaInfo returns the same
     * instance on every call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned in realm$injectObjectContext from the context's column info; every accessor indexes
     * the row with these keys.
     */
    public FhrRecordColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method uses the null check to run only once
     * per instance.
     */
    public ProxyState<FhrRecord> proxyState;

    /**
     * Creation sites in this class call g(...) on the BaseRealm.o context just before this
     * constructor and a() just after it, so the context holds this proxy's row and column info
     * while the instance is being built.
     */
    public com_evvelor_lib_duoek_model_FhrRecordRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early on a second call keeps the first binding, so a later call cannot replace
        // the row and column info with those of whatever context is current at that moment.
        if (this.proxyState != null) {
            return;
        }
        // This context is the one that newProxyFromRow, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill with g(...) right before constructing a proxy, so the
        // values read here come from whichever g(...) call last filled it.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast ties this proxy to FhrRecord's column layout; a context filled with another
        // model's column info throws ClassCastException here.
        this.columnInfo = (FhrRecordColumnInfo) context.c();
        this.proxyState = new ProxyState<FhrRecord>(this);
        // Four values move from the context into proxyState in fixed pairs, e to r, f to s, b to o
        // and d to q; swapping a pair would bind the proxy to the wrong state.
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Calls proxyState.f().c() before reading, as every getter does. The column holds a long and
     * the cast narrows it to int, so a stored 4294967301 (2^32 + 5) reads back as 5.
     */
    @Override
    public int realmGet$id() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.idColumn);
    }

    /**
     * The primary key cannot be changed through a proxy. When proxyState.i() is true the call
     * returns without writing; otherwise f().c() runs and a RealmException is always thrown.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().c();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * userId is a nullable String column in the schema, so callers must be ready for a null
     * result.
     */
    @Override
    public String realmGet$userId() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.userIdColumn);
    }

    /**
     * Writes take one of two paths. When proxyState.i() is true, the value goes through the row's
     * Table with the row index and a trailing true, and only if proxyState.d() is also true.
     * Otherwise f().c() runs first and the Row's own setters write directly. In both paths null
     * gets its own call, J or setNull, while a non-null string goes to K or setString.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.i()) {
            // When d() is false the value is dropped and the method returns without error.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.userIdColumn, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.userIdColumn, row.getIndex(), value, true);
            }
        } else {
            // The f().c() call precedes every direct Row write, matching what the getters do
            // before reading.
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.userIdColumn);
            } else {
                proxyState.g().setString(columnInfo.userIdColumn, value);
            }
        }
    }

    /**
     * Like userId, familyID is nullable and may come back as null.
     */
    @Override
    public String realmGet$familyID() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.familyIDColumn);
    }

    /**
     * Same two-path pattern as realmSet$userId, writing familyIDColumn; null goes to J or setNull.
     */
    @Override
    public void realmSet$familyID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.familyIDColumn, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.familyIDColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.familyIDColumn);
            } else {
                proxyState.g().setString(columnInfo.familyIDColumn, value);
            }
        }
    }

    /**
     * Stored as a long and narrowed to int by the cast, like id.
     */
    @Override
    public int realmGet$deviceType() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.deviceTypeColumn);
    }

    /**
     * An int has no null case, so both paths write the value directly, I(...) through the Table or
     * setLong on the Row, widening the int to long on the way.
     */
    @Override
    public void realmSet$deviceType(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.deviceTypeColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.deviceTypeColumn, value);
        }
    }

    /**
     * fileName is a nullable String column, so null is a valid result.
     */
    @Override
    public String realmGet$fileName() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.fileNameColumn);
    }

    /**
     * Same two-path pattern as realmSet$userId; null reaches J on the Table path and setNull on
     * the Row path.
     */
    @Override
    public void realmSet$fileName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.fileNameColumn, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.fileNameColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.fileNameColumn);
            } else {
                proxyState.g().setString(columnInfo.fileNameColumn, value);
            }
        }
    }

    /**
     * avgHr is narrowed from the stored long to int, exactly as deviceType is.
     */
    @Override
    public int realmGet$avgHr() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.avgHrColumn);
    }

    /**
     * Same primitive pattern as realmSet$deviceType; the int is widened before I(...) or setLong
     * stores it.
     */
    @Override
    public void realmSet$avgHr(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.avgHrColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.avgHrColumn, value);
        }
    }

    /**
     * measureDuration is also a long column returned as int through the cast.
     */
    @Override
    public int realmGet$measureDuration() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.measureDurationColumn);
    }

    /**
     * No null branch: the schema marks this property like the other primitives, and both write
     * paths take the widened int.
     */
    @Override
    public void realmSet$measureDuration(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.measureDurationColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.measureDurationColumn, value);
        }
    }

    /**
     * The only long property; it is returned without a cast, so its full 64-bit range survives a
     * round trip, unlike the int fields.
     */
    @Override
    public long realmGet$measureStartTime() {
        proxyState.f().c();
        return proxyState.g().getLong(columnInfo.measureStartTimeColumn);
    }

    /**
     * Passes the long unchanged to I(...) or setLong, the same calls the int setters reach after
     * widening.
     */
    @Override
    public void realmSet$measureStartTime(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.measureStartTimeColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.measureStartTimeColumn, value);
        }
    }

    /**
     * hrFileUrl is nullable and may be returned as null.
     */
    @Override
    public String realmGet$hrFileUrl() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.hrFileUrlColumn);
    }

    /**
     * Same two-path String pattern, against hrFileUrlColumn.
     */
    @Override
    public void realmSet$hrFileUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.hrFileUrlColumn, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.hrFileUrlColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.hrFileUrlColumn);
            } else {
                proxyState.g().setString(columnInfo.hrFileUrlColumn, value);
            }
        }
    }

    /**
     * Booleans are read with getBoolean after the usual f().c() call.
     */
    @Override
    public boolean realmGet$hrFileDownloaded() {
        proxyState.f().c();
        return proxyState.g().getBoolean(columnInfo.hrFileDownloadedColumn);
    }

    /**
     * Booleans use D(...) on the Table path and setBoolean on the Row path; like the other
     * primitives they have no null branch.
     */
    @Override
    public void realmSet$hrFileDownloaded(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().D(columnInfo.hrFileDownloadedColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setBoolean(columnInfo.hrFileDownloadedColumn, value);
        }
    }

    /**
     * voiceFileUrl is a nullable String column.
     */
    @Override
    public String realmGet$voiceFileUrl() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.voiceFileUrlColumn);
    }

    /**
     * Same two-path String pattern, against voiceFileUrlColumn.
     */
    @Override
    public void realmSet$voiceFileUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.voiceFileUrlColumn, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.voiceFileUrlColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.voiceFileUrlColumn);
            } else {
                proxyState.g().setString(columnInfo.voiceFileUrlColumn, value);
            }
        }
    }

    /**
     * Read with getBoolean, the same way as hrFileDownloaded.
     */
    @Override
    public boolean realmGet$voiceFileDownload() {
        proxyState.f().c();
        return proxyState.g().getBoolean(columnInfo.voiceFileDownloadColumn);
    }

    /**
     * Same boolean pattern as realmSet$hrFileDownloaded, using D(...) or setBoolean.
     */
    @Override
    public void realmSet$voiceFileDownload(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().D(columnInfo.voiceFileDownloadColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setBoolean(columnInfo.voiceFileDownloadColumn, value);
        }
    }

    /**
     * uploadState is stored as a nullable String, not as a number.
     */
    @Override
    public String realmGet$uploadState() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.uploadStateColumn);
    }

    /**
     * Same two-path String pattern, against uploadStateColumn.
     */
    @Override
    public void realmSet$uploadState(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.uploadStateColumn, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.uploadStateColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.uploadStateColumn);
            } else {
                proxyState.g().setString(columnInfo.uploadStateColumn, value);
            }
        }
    }

    /**
     * fileId is a nullable String, separate from the int primary key id.
     */
    @Override
    public String realmGet$fileId() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.fileIdColumn);
    }

    /**
     * Same two-path String pattern, against fileIdColumn.
     */
    @Override
    public void realmSet$fileId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.fileIdColumn, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.fileIdColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.fileIdColumn);
            } else {
                proxyState.g().setString(columnInfo.fileIdColumn, value);
            }
        }
    }

    /**
     * birthday is stored as a nullable String, not as a date or number.
     */
    @Override
    public String realmGet$birthday() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.birthdayColumn);
    }

    /**
     * Same two-path String pattern, against birthdayColumn.
     */
    @Override
    public void realmSet$birthday(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.birthdayColumn, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.birthdayColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.birthdayColumn);
            } else {
                proxyState.g().setString(columnInfo.birthdayColumn, value);
            }
        }
    }

    /**
     * The last of the three boolean columns, read with getBoolean.
     */
    @Override
    public boolean realmGet$isDeleted() {
        proxyState.f().c();
        return proxyState.g().getBoolean(columnInfo.isDeletedColumn);
    }

    /**
     * Same boolean pattern as the other two flags; D(...) on the Table path, setBoolean on the Row
     * path.
     */
    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().D(columnInfo.isDeletedColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setBoolean(columnInfo.isDeletedColumn, value);
        }
    }

    /**
     * copyOrUpdate, insert and insertOrUpdate call this on incoming objects to compare their
     * proxyState's f() with the target Realm before deciding to copy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares all 16 properties in the same order as the column fields; the 16 given to the
     * Builder must match that count. The last of the three flags is true for id and for every int,
     * long and boolean property, and false for every String one, the same split the JSON importers
     * use when deciding whether a null value throws.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FhrRecord", 16, 0);
        // Only id has all three flags set; it is the column searched by table.e and
        // nativeFindFirstInt elsewhere in this class.
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("userId", RealmFieldType.STRING, false, false, false);
        builder.b("familyID", RealmFieldType.STRING, false, false, false);
        builder.b("deviceType", RealmFieldType.INTEGER, false, false, true);
        builder.b("fileName", RealmFieldType.STRING, false, false, false);
        builder.b("avgHr", RealmFieldType.INTEGER, false, false, true);
        builder.b("measureDuration", RealmFieldType.INTEGER, false, false, true);
        builder.b("measureStartTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("hrFileUrl", RealmFieldType.STRING, false, false, false);
        builder.b("hrFileDownloaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("voiceFileUrl", RealmFieldType.STRING, false, false, false);
        builder.b("voiceFileDownload", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("uploadState", RealmFieldType.STRING, false, false, false);
        builder.b("fileId", RealmFieldType.STRING, false, false, false);
        builder.b("birthday", RealmFieldType.STRING, false, false, false);
        builder.b("isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        // Whatever d() returns becomes expectedObjectSchemaInfo at class initialisation.
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new FhrRecordColumnInfo from the given schema on each call; nothing is kept here
     * between calls.
     */
    public static FhrRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FhrRecordColumnInfo(schemaInfo);
    }

    /**
     * Overwrites the row behind realmObject with every value of newObject, id included, by staging
     * all 16 columns in an OsObjectBuilder and then calling I(). String values are staged as they
     * are, null included, so a null field in newObject is written over the stored value.
     * realmObject itself is returned, not a new proxy.
     */
    public static FhrRecord update(Realm realm, FhrRecordColumnInfo columnInfo, FhrRecord realmObject, FhrRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.e0(FhrRecord.class);
        // The builder is tied to the FhrRecord table and nativePtr; the flags set is passed
        // straight through from the caller.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.nativePtr, flags);
        // z takes the int columns, A the long measureStartTime, G the strings and k the booleans;
        // copy() uses the same calls, so a new column needs a matching line in both.
        builder.z(columnInfo.idColumn, newObject.realmGet$id());
        builder.G(columnInfo.userIdColumn, newObject.realmGet$userId());
        builder.G(columnInfo.familyIDColumn, newObject.realmGet$familyID());
        builder.z(columnInfo.deviceTypeColumn, newObject.realmGet$deviceType());
        builder.G(columnInfo.fileNameColumn, newObject.realmGet$fileName());
        builder.z(columnInfo.avgHrColumn, newObject.realmGet$avgHr());
        builder.z(columnInfo.measureDurationColumn, newObject.realmGet$measureDuration());
        builder.A(columnInfo.measureStartTimeColumn, newObject.realmGet$measureStartTime());
        builder.G(columnInfo.hrFileUrlColumn, newObject.realmGet$hrFileUrl());
        builder.k(columnInfo.hrFileDownloadedColumn, newObject.realmGet$hrFileDownloaded());
        builder.G(columnInfo.voiceFileUrlColumn, newObject.realmGet$voiceFileUrl());
        builder.k(columnInfo.voiceFileDownloadColumn, newObject.realmGet$voiceFileDownload());
        builder.G(columnInfo.uploadStateColumn, newObject.realmGet$uploadState());
        builder.G(columnInfo.fileIdColumn, newObject.realmGet$fileId());
        builder.G(columnInfo.birthdayColumn, newObject.realmGet$birthday());
        builder.k(columnInfo.isDeletedColumn, newObject.realmGet$isDeleted());
        // I() is called once, after all 16 values have been staged.
        builder.I();
        return realmObject;
    }

    /**
     * Fills a managed FhrRecord from a JSONObject. With update true, a row whose id matches json's
     * "id" is reused; otherwise W creates a new object with that id. Only keys present in json are
     * written, so absent keys leave the object's values as they are. A JSON null on a String key
     * stores null, while a null on a primitive key throws IllegalArgumentException, and fields
     * handled before the failing key have already been written.
     */
    public static FhrRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Always empty; passed to W so no field is excluded when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_evvelor_lib_duoek_model_FhrRecordRealmProxy obj = null;
        if (update) {
            Table table = realm.e0(FhrRecord.class);
            final FhrRecordColumnInfo columnInfo = (FhrRecordColumnInfo) realm.u().e(FhrRecord.class);
            long pkColumnIndex = columnInfo.idColumn;
            // -1 stands for no match. It stays -1 when "id" is absent or JSON null, since
            // JSONObject.isNull is true in both cases, and the code then falls through to creating
            // an object.
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                // The comparison with -1 below treats any other result as the index of the
                // matching row.
                rowIndex = table.e(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                // g(...) puts the found row and the column info into the shared context, the proxy
                // is constructed while the context holds them, and a() runs in the finally block
                // whether or not construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(FhrRecord.class), false, Collections.<String> emptyList());
                    obj = new com_evvelor_lib_duoek_model_FhrRecordRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. A JSON null id is passed on to W as
        // null, while a missing "id" key is rejected below.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_evvelor_lib_duoek_model_FhrRecordRealmProxy) realm.W(FhrRecord.class, null, true, excludeFields);
                } else {
                    obj = (com_evvelor_lib_duoek_model_FhrRecordRealmProxy) realm.W(FhrRecord.class, (Object) json.getInt("id"), true, excludeFields);
                }
            } else {
                // Thrown before any field is written, so no half-filled object is created for JSON
                // without an "id" key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each key below follows one rule: a missing key is skipped and a present value goes
        // through the proxy setter, so that setter's own write path and checks apply.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$userId((String) json.getString("userId"));
            }
        }
        // familyID is nullable, so JSON null clears it rather than throwing.
        if (json.has("familyID")) {
            if (json.isNull("familyID")) {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$familyID(null);
            } else {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$familyID((String) json.getString("familyID"));
            }
        }
        // deviceType is a primitive int, so JSON null is refused with IllegalArgumentException
        // instead of being stored.
        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$deviceType((int) json.getInt("deviceType"));
            }
        }
        // fileName accepts JSON null and stores null.
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$fileName(null);
            } else {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$fileName((String) json.getString("fileName"));
            }
        }
        // avgHr rejects null like deviceType; a present number is read with getInt.
        if (json.has("avgHr")) {
            if (json.isNull("avgHr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avgHr' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$avgHr((int) json.getInt("avgHr"));
            }
        }
        // measureDuration also rejects null; any fields written before this key stay written if it
        // throws.
        if (json.has("measureDuration")) {
            if (json.isNull("measureDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'measureDuration' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$measureDuration((int) json.getInt("measureDuration"));
            }
        }
        // Read with getLong, so the full 64-bit value reaches the setter without narrowing.
        if (json.has("measureStartTime")) {
            if (json.isNull("measureStartTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'measureStartTime' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$measureStartTime((long) json.getLong("measureStartTime"));
            }
        }
        // hrFileUrl accepts JSON null.
        if (json.has("hrFileUrl")) {
            if (json.isNull("hrFileUrl")) {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$hrFileUrl(null);
            } else {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$hrFileUrl((String) json.getString("hrFileUrl"));
            }
        }
        // JSONObject.getBoolean also accepts the strings "true" and "false", so a quoted value is
        // taken here as well.
        if (json.has("hrFileDownloaded")) {
            if (json.isNull("hrFileDownloaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hrFileDownloaded' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$hrFileDownloaded((boolean) json.getBoolean("hrFileDownloaded"));
            }
        }
        // voiceFileUrl accepts JSON null.
        if (json.has("voiceFileUrl")) {
            if (json.isNull("voiceFileUrl")) {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$voiceFileUrl(null);
            } else {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$voiceFileUrl((String) json.getString("voiceFileUrl"));
            }
        }
        // voiceFileDownload rejects null like the other booleans.
        if (json.has("voiceFileDownload")) {
            if (json.isNull("voiceFileDownload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'voiceFileDownload' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$voiceFileDownload((boolean) json.getBoolean("voiceFileDownload"));
            }
        }
        // uploadState accepts JSON null and is read as a string.
        if (json.has("uploadState")) {
            if (json.isNull("uploadState")) {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$uploadState(null);
            } else {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$uploadState((String) json.getString("uploadState"));
            }
        }
        // fileId accepts JSON null.
        if (json.has("fileId")) {
            if (json.isNull("fileId")) {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$fileId(null);
            } else {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$fileId((String) json.getString("fileId"));
            }
        }
        // birthday accepts JSON null and is stored as the raw string.
        if (json.has("birthday")) {
            if (json.isNull("birthday")) {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$birthday(null);
            } else {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$birthday((String) json.getString("birthday"));
            }
        }
        // isDeleted is the last field handled; a null here throws after all earlier present fields
        // were already set.
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        // Returns the proxy the fields were written to, whether it was found by id or created.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged FhrRecord and hands it to realm.M only at the
     * end, so nothing reaches the Realm unless the whole object parsed and contained an id.
     * Unknown keys are skipped, a null for id or any primitive field throws
     * IllegalArgumentException, and a null for a String field stores null.
     */
    @TargetApi(11)
    public static FhrRecord createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The setters below are called on this plain FhrRecord, not on a proxy, so none of the
        // proxy write paths run during parsing.
        FhrRecord obj = new FhrRecord();
        // beginObject requires the reader to be positioned at an object; anything else makes
        // JsonReader throw before any field is read.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Peeking first lets a JSON null be told apart from a number; the null is consumed
                // with skipValue before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
                // Set only after a non-null id was read, since a null id has already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("userId")) {
                // String fields accept null by consuming it with skipValue and storing null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$userId(null);
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("familyID")) {
                // familyID handles null the same way as userId.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$familyID(null);
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$familyID((String) reader.nextString());
                }
            } else if (name.equals("deviceType")) {
                // nextInt throws NumberFormatException for a value that does not fit an int, such
                // as 3.5, so a bad deviceType stops the whole import.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$deviceType((int) reader.nextInt());
                }
            } else if (name.equals("fileName")) {
                // fileName accepts null the same way as userId.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$fileName(null);
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$fileName((String) reader.nextString());
                }
            } else if (name.equals("avgHr")) {
                // avgHr refuses null and reads the number with nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'avgHr' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$avgHr((int) reader.nextInt());
                }
            } else if (name.equals("measureDuration")) {
                // measureDuration refuses null and reads with nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'measureDuration' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$measureDuration((int) reader.nextInt());
                }
            } else if (name.equals("measureStartTime")) {
                // Read with nextLong, so values beyond the int range are kept.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'measureStartTime' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$measureStartTime((long) reader.nextLong());
                }
            } else if (name.equals("hrFileUrl")) {
                // hrFileUrl accepts null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$hrFileUrl(null);
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$hrFileUrl((String) reader.nextString());
                }
            } else if (name.equals("hrFileDownloaded")) {
                // nextBoolean needs a JSON boolean token, so unlike the JSONObject path a quoted
                // "true" makes JsonReader throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hrFileDownloaded' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$hrFileDownloaded((boolean) reader.nextBoolean());
                }
            } else if (name.equals("voiceFileUrl")) {
                // voiceFileUrl accepts null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$voiceFileUrl(null);
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$voiceFileUrl((String) reader.nextString());
                }
            } else if (name.equals("voiceFileDownload")) {
                // voiceFileDownload refuses null like the other booleans.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'voiceFileDownload' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$voiceFileDownload((boolean) reader.nextBoolean());
                }
            } else if (name.equals("uploadState")) {
                // uploadState accepts null and is read as a string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$uploadState(null);
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$uploadState((String) reader.nextString());
                }
            } else if (name.equals("fileId")) {
                // fileId accepts null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$fileId(null);
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$fileId((String) reader.nextString());
                }
            } else if (name.equals("birthday")) {
                // birthday accepts null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$birthday(null);
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$birthday((String) reader.nextString());
                }
            } else if (name.equals("isDeleted")) {
                // isDeleted refuses null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) obj).realmSet$isDeleted((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped along with their whole value, nested objects and
                // arrays included, so extra keys do not fail the import.
                reader.skipValue();
            }
        }
        // endObject runs before the id check, so the reader is already past this object when the
        // missing-id exception is thrown.
        reader.endObject();
        // A document with no "id" key parses completely and is still rejected here.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The caller receives whatever realm.M returns, not the unmanaged obj built above.
        return realm.M(obj);
    }

    /**
     * Returns a managed FhrRecord for object. A proxy whose proxyState.f() has the same r() as
     * this Realm is returned unchanged, and an object already in cache returns its cached proxy.
     * Otherwise, with update true and an existing row for the same id, that row is overwritten by
     * update(); in every other case copy() creates a new row.
     */
    public static FhrRecord copyOrUpdate(Realm realm, FhrRecordColumnInfo columnInfo, FhrRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            // This block runs only for a proxy whose proxyState.f() is non-null; other objects go
            // straight to the cache and id lookup.
            if (cachedProxy.realmGet$proxyState().f() != null) {
                final BaseRealm cachedRealm = cachedProxy.realmGet$proxyState().f();
                // A proxy whose Realm differs from this one in field d is rejected with
                // IllegalArgumentException rather than copied.
                if (cachedRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When r() matches on both sides, the object is returned as it is and nothing is
                // copied or written.
                if (cachedRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // An object already handled in this pass maps to its proxy, so repeated references resolve
        // to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FhrRecord) cachedRealmObject;
        }

        com_evvelor_lib_duoek_model_FhrRecordRealmProxy realmObject = null;
        // canUpdate starts from update and drops to false when no row has this id, which turns the
        // call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.e0(FhrRecord.class);
            long pkColumnIndex = columnInfo.idColumn;
            // id is an int and is searched in the id column; -1 means no such row.
            long rowIndex = table.e(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Same g(...), construct, a() sequence as in createOrUpdateUsingJsonObject,
                    // with a() in finally.
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evvelor_lib_duoek_model_FhrRecordRealmProxy();
                    // The new proxy is cached before update() writes the fields, so the mapping
                    // exists from this point on.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Example: with update true and an existing row for id 7, update() overwrites that row's
        // values; with no row for id 7, copy() creates one, and with update false copy() is always
        // used.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of newObject and returns a proxy for it. A cache hit
     * returns the earlier proxy instead, so the same source object is copied at most once per
     * cache.
     */
    public static FhrRecord copy(Realm realm, FhrRecordColumnInfo columnInfo, FhrRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FhrRecord) cachedRealmObject;
        }

        // Unlike update(), this builder ends with H(), whose returned Row is bound to a new proxy.
        Table table = realm.e0(FhrRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.nativePtr, flags);

        // The same z, G, A and k calls as in update(), in the same column order.
        builder.z(columnInfo.idColumn, newObject.realmGet$id());
        builder.G(columnInfo.userIdColumn, newObject.realmGet$userId());
        builder.G(columnInfo.familyIDColumn, newObject.realmGet$familyID());
        builder.z(columnInfo.deviceTypeColumn, newObject.realmGet$deviceType());
        builder.G(columnInfo.fileNameColumn, newObject.realmGet$fileName());
        builder.z(columnInfo.avgHrColumn, newObject.realmGet$avgHr());
        builder.z(columnInfo.measureDurationColumn, newObject.realmGet$measureDuration());
        builder.A(columnInfo.measureStartTimeColumn, newObject.realmGet$measureStartTime());
        builder.G(columnInfo.hrFileUrlColumn, newObject.realmGet$hrFileUrl());
        builder.k(columnInfo.hrFileDownloadedColumn, newObject.realmGet$hrFileDownloaded());
        builder.G(columnInfo.voiceFileUrlColumn, newObject.realmGet$voiceFileUrl());
        builder.k(columnInfo.voiceFileDownloadColumn, newObject.realmGet$voiceFileDownload());
        builder.G(columnInfo.uploadStateColumn, newObject.realmGet$uploadState());
        builder.G(columnInfo.fileIdColumn, newObject.realmGet$fileId());
        builder.G(columnInfo.birthdayColumn, newObject.realmGet$birthday());
        builder.k(columnInfo.isDeletedColumn, newObject.realmGet$isDeleted());

        // newProxyFromRow binds the new row through the shared context, as the other creation
        // sites do.
        com_evvelor_lib_duoek_model_FhrRecordRealmProxy realmObject = newProxyFromRow(realm, builder.H());
        // Caching by the source object lets later references to newObject return this proxy.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Produces an unmanaged FhrRecord holding the values of realmObject. The cache maps each
     * source object to its copy and the depth at which that copy was made, so an object reached
     * again is not copied twice. The schema has no link fields, so depth only affects the limit
     * and cache rules here.
     */
    public static FhrRecord createDetachedCopy(FhrRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source always yields null, and maxDepth caps the depth: with currentDepth 3 and
        // maxDepth 2 the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cache hit means this object was already copied during the current run.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FhrRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FhrRecord();
            // Registered before the fields are copied, with the depth at which the object was
            // first reached.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a copy cached at depth 2 and reached again at depth 3 is returned as it is,
            // since 3 >= 2; reached at depth 1, it is refilled and its depth lowered to 1.
            if (currentDepth >= cachedObject.a) {
                return (FhrRecord) cachedObject.b;
            }
            unmanagedObject = (FhrRecord) cachedObject.b;
            // Lowering the recorded depth means a later visit at depth 1 or deeper reuses this
            // copy.
            cachedObject.a = currentDepth;
        }
        // Every value is read through the proxy interface and written to the unmanaged object; a
        // new field needs a line here too.
        unmanagedObject.realmSet$id(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$id());
        unmanagedObject.realmSet$userId(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$userId());
        unmanagedObject.realmSet$familyID(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$familyID());
        unmanagedObject.realmSet$deviceType(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$deviceType());
        unmanagedObject.realmSet$fileName(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$fileName());
        unmanagedObject.realmSet$avgHr(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$avgHr());
        unmanagedObject.realmSet$measureDuration(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$measureDuration());
        unmanagedObject.realmSet$measureStartTime(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$measureStartTime());
        unmanagedObject.realmSet$hrFileUrl(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$hrFileUrl());
        unmanagedObject.realmSet$hrFileDownloaded(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$hrFileDownloaded());
        unmanagedObject.realmSet$voiceFileUrl(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$voiceFileUrl());
        unmanagedObject.realmSet$voiceFileDownload(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$voiceFileDownload());
        unmanagedObject.realmSet$uploadState(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$uploadState());
        unmanagedObject.realmSet$fileId(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$fileId());
        unmanagedObject.realmSet$birthday(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$birthday());
        unmanagedObject.realmSet$isDeleted(((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) realmObject).realmGet$isDeleted());
        // The same unmanaged instance is returned for every later cache hit on this source.
        return unmanagedObject;
    }

    /**
     * Puts the row and FhrRecord's column info into the BaseRealm.o context with g(...),
     * constructs the proxy, then calls a(). copy() uses this after H() to wrap the new row.
     */
    public static com_evvelor_lib_duoek_model_FhrRecordRealmProxy newProxyFromRow(BaseRealm realmContext, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realmContext, row, realmContext.u().e(FhrRecord.class), false, Collections.<String> emptyList());
        com_evvelor_lib_duoek_model_FhrRecordRealmProxy obj = new com_evvelor_lib_duoek_model_FhrRecordRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Writes one object into the table and returns its row index. A proxy whose Realm has the same
     * r() is not written; its current row index is returned. Otherwise the id is searched, a row
     * is created with that id when absent, and the non-id fields are then written with native
     * setters.
     */
    public static long insert(Realm realm, FhrRecord object, Map<RealmModel, Long> cache) {
        // This check and the one in insertOrUpdate compare r() values only, with no cache lookup
        // first.
        if (object instanceof RealmObjectProxy
           && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(FhrRecord.class);
        long tableNativePtr = table.getNativePtr();
        FhrRecordColumnInfo columnInfo = (FhrRecordColumnInfo) realm.u().e(FhrRecord.class);
        // pkColumnIndex is the id column key, used both to search and to create the row.
        long pkColumnIndex = columnInfo.idColumn;
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            // Search the id column for this id; -1 means it is absent.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Here a found id leads to Table.M with the boxed id, while insertOrUpdate has no such
        // call and writes straight into the found row.
        if (rowIndex == -1L) {
            // The new row is created with the id already set, so the id is never written again
            // below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.M(primaryKeyValue);
        }
        // The source object is mapped to its row index, the same value this method returns.
        cache.put(object, rowIndex);

        // A null String field is skipped, not written as null, so that column is left as it is;
        // insertOrUpdate writes null instead.
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColumn, rowIndex, realmGet$userId, false);
        }
        String realmGet$familyID = object.realmGet$familyID();
        if (realmGet$familyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIDColumn, rowIndex, realmGet$familyID, false);
        }
        // Primitive fields have no null case and are always written; every native setter here
        // receives false as its last argument.
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, object.realmGet$deviceType(), false);
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColumn, rowIndex, realmGet$fileName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.avgHrColumn, rowIndex, object.realmGet$avgHr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.measureDurationColumn, rowIndex, object.realmGet$measureDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.measureStartTimeColumn, rowIndex, object.realmGet$measureStartTime(), false);
        String realmGet$hrFileUrl = object.realmGet$hrFileUrl();
        if (realmGet$hrFileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hrFileUrlColumn, rowIndex, realmGet$hrFileUrl, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hrFileDownloadedColumn, rowIndex, object.realmGet$hrFileDownloaded(), false);
        String realmGet$voiceFileUrl = object.realmGet$voiceFileUrl();
        if (realmGet$voiceFileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voiceFileUrlColumn, rowIndex, realmGet$voiceFileUrl, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.voiceFileDownloadColumn, rowIndex, object.realmGet$voiceFileDownload(), false);
        String realmGet$uploadState = object.realmGet$uploadState();
        if (realmGet$uploadState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uploadStateColumn, rowIndex, realmGet$uploadState, false);
        }
        String realmGet$fileId = object.realmGet$fileId();
        if (realmGet$fileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIdColumn, rowIndex, realmGet$fileId, false);
        }
        String realmGet$birthday = object.realmGet$birthday();
        if (realmGet$birthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthdayColumn, rowIndex, realmGet$birthday, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColumn, rowIndex, object.realmGet$isDeleted(), false);
        // The index of the row written to, either found by id or newly created.
        return rowIndex;
    }

    /**
     * Bulk version of insert: looks up the table, its native pointer and the column info once,
     * then applies insert's steps to each object the iterator yields. Nothing is returned; the row
     * index of each handled object is left in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(FhrRecord.class);
        long tableNativePtr = table.getNativePtr();
        FhrRecordColumnInfo columnInfo = (FhrRecordColumnInfo) realm.u().e(FhrRecord.class);
        long pkColumnIndex = columnInfo.idColumn;
        FhrRecord object = null;
        while (objects.hasNext()) {
            object = (FhrRecord) objects.next();
            // Objects already in cache, from an earlier call or earlier in this iterator, are
            // skipped, so a duplicate reference is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy from a Realm with the same r() is recorded with its current row index and
            // not written.
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                // Same id lookup as the single-object insert, with -1 meaning absent.
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$id());
            } else {
                // Same Table.M call as the single-object insert when the id is found.
                Table.M(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // As in the single insert, null String fields are skipped and primitives are always
            // written.
            String realmGet$userId = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColumn, rowIndex, realmGet$userId, false);
            }
            String realmGet$familyID = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$familyID();
            if (realmGet$familyID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyIDColumn, rowIndex, realmGet$familyID, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$deviceType(), false);
            String realmGet$fileName = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameColumn, rowIndex, realmGet$fileName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.avgHrColumn, rowIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$avgHr(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.measureDurationColumn, rowIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$measureDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.measureStartTimeColumn, rowIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$measureStartTime(), false);
            String realmGet$hrFileUrl = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$hrFileUrl();
            if (realmGet$hrFileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hrFileUrlColumn, rowIndex, realmGet$hrFileUrl, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hrFileDownloadedColumn, rowIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$hrFileDownloaded(), false);
            String realmGet$voiceFileUrl = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$voiceFileUrl();
            if (realmGet$voiceFileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.voiceFileUrlColumn, rowIndex, realmGet$voiceFileUrl, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.voiceFileDownloadColumn, rowIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$voiceFileDownload(), false);
            String realmGet$uploadState = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$uploadState();
            if (realmGet$uploadState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uploadStateColumn, rowIndex, realmGet$uploadState, false);
            }
            String realmGet$fileId = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$fileId();
            if (realmGet$fileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileIdColumn, rowIndex, realmGet$fileId, false);
            }
            String realmGet$birthday = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$birthday();
            if (realmGet$birthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.birthdayColumn, rowIndex, realmGet$birthday, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColumn, rowIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$isDeleted(), false);
        }
    }

    /**
     * Same steps as insert, with two differences: a row found by id is written to with no Table.M
     * call, and null String fields are written as null with nativeSetNull. The whole row therefore
     * ends up matching the object, whether it existed before or not.
     */
    public static long insertOrUpdate(Realm realm, FhrRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(FhrRecord.class);
        long tableNativePtr = table.getNativePtr();
        FhrRecordColumnInfo columnInfo = (FhrRecordColumnInfo) realm.u().e(FhrRecord.class);
        long pkColumnIndex = columnInfo.idColumn;
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Only an absent id creates a row; a present one is reused as the write target.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // The source object is mapped to its row index, which is also returned.
        cache.put(object, rowIndex);

        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColumn, rowIndex, realmGet$userId, false);
        } else {
            // A null String clears the stored value rather than leaving it as insert does.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColumn, rowIndex, false);
        }
        String realmGet$familyID = object.realmGet$familyID();
        if (realmGet$familyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIDColumn, rowIndex, realmGet$familyID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyIDColumn, rowIndex, false);
        }
        // Primitives are written unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, object.realmGet$deviceType(), false);
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColumn, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.avgHrColumn, rowIndex, object.realmGet$avgHr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.measureDurationColumn, rowIndex, object.realmGet$measureDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.measureStartTimeColumn, rowIndex, object.realmGet$measureStartTime(), false);
        String realmGet$hrFileUrl = object.realmGet$hrFileUrl();
        if (realmGet$hrFileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hrFileUrlColumn, rowIndex, realmGet$hrFileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hrFileUrlColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hrFileDownloadedColumn, rowIndex, object.realmGet$hrFileDownloaded(), false);
        String realmGet$voiceFileUrl = object.realmGet$voiceFileUrl();
        if (realmGet$voiceFileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voiceFileUrlColumn, rowIndex, realmGet$voiceFileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.voiceFileUrlColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.voiceFileDownloadColumn, rowIndex, object.realmGet$voiceFileDownload(), false);
        String realmGet$uploadState = object.realmGet$uploadState();
        if (realmGet$uploadState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uploadStateColumn, rowIndex, realmGet$uploadState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uploadStateColumn, rowIndex, false);
        }
        String realmGet$fileId = object.realmGet$fileId();
        if (realmGet$fileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIdColumn, rowIndex, realmGet$fileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileIdColumn, rowIndex, false);
        }
        String realmGet$birthday = object.realmGet$birthday();
        if (realmGet$birthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthdayColumn, rowIndex, realmGet$birthday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.birthdayColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColumn, rowIndex, object.realmGet$isDeleted(), false);
        // Returns the index of the row that was written, found or created.
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate: one table and column-info lookup, then per object the same
     * upsert, including writing nulls over String columns. Results are left in cache, not
     * returned.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(FhrRecord.class);
        long tableNativePtr = table.getNativePtr();
        FhrRecordColumnInfo columnInfo = (FhrRecordColumnInfo) realm.u().e(FhrRecord.class);
        long pkColumnIndex = columnInfo.idColumn;
        FhrRecord object = null;
        while (objects.hasNext()) {
            object = (FhrRecord) objects.next();
            // Skipping cached objects means a duplicate in the iterator is written once, with the
            // values it had at its first appearance.
            if (cache.containsKey(object)) {
                continue;
            }
            // Proxies from a Realm with the same r() are recorded by row index and not written.
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$id());
            }
            // An existing id is reused without any further call; only an absent id creates a row.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            // Null Strings become nativeSetNull calls, so each column of the row is written for
            // every object.
            String realmGet$userId = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColumn, rowIndex, realmGet$userId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColumn, rowIndex, false);
            }
            String realmGet$familyID = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$familyID();
            if (realmGet$familyID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyIDColumn, rowIndex, realmGet$familyID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.familyIDColumn, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$deviceType(), false);
            String realmGet$fileName = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameColumn, rowIndex, realmGet$fileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColumn, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.avgHrColumn, rowIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$avgHr(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.measureDurationColumn, rowIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$measureDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.measureStartTimeColumn, rowIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$measureStartTime(), false);
            String realmGet$hrFileUrl = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$hrFileUrl();
            if (realmGet$hrFileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hrFileUrlColumn, rowIndex, realmGet$hrFileUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hrFileUrlColumn, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hrFileDownloadedColumn, rowIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$hrFileDownloaded(), false);
            String realmGet$voiceFileUrl = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$voiceFileUrl();
            if (realmGet$voiceFileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.voiceFileUrlColumn, rowIndex, realmGet$voiceFileUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.voiceFileUrlColumn, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.voiceFileDownloadColumn, rowIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$voiceFileDownload(), false);
            String realmGet$uploadState = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$uploadState();
            if (realmGet$uploadState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uploadStateColumn, rowIndex, realmGet$uploadState, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uploadStateColumn, rowIndex, false);
            }
            String realmGet$fileId = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$fileId();
            if (realmGet$fileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileIdColumn, rowIndex, realmGet$fileId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileIdColumn, rowIndex, false);
            }
            String realmGet$birthday = ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$birthday();
            if (realmGet$birthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.birthdayColumn, rowIndex, realmGet$birthday, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.birthdayColumn, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedColumn, rowIndex, ((com_evvelor_lib_duoek_model_FhrRecordRealmProxyInterface) object).realmGet$isDeleted(), false);
        }
    }

    /**
     * Hashes the same three values equals compares: r() of the Realm, the table name from p(), and
     * the row index. Values written to the row do not affect the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        // Starts at 17 and multiplies by 31 before adding each part, so the order of the parts
        // changes the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int: index 5 gives 5, while 4294967297 (2^32 + 1) gives
        // (2^32 + 1) ^ 1 = 2^32, which the cast turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the r() value, the table name and the row index, so
     * two proxies over one row are equal even as separate instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() check means an unmanaged FhrRecord is never equal to a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_FhrRecordRealmProxy aFhrRecord = (com_evvelor_lib_duoek_model_FhrRecordRealmProxy)o;

        String path = proxyState.f().r();
        String otherPath = aFhrRecord.proxyState.f().r();
        // Null-safe: two null r() values count as equal, one null and one non-null as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aFhrRecord.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table equal, the row index alone decides the result.
        return proxyState.g().getIndex() == aFhrRecord.proxyState.g().getIndex();
    }
}
