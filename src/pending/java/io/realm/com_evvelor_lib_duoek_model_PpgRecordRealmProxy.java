/*
 * Maps the PpgRecord model onto a Realm table of 23 columns and moves its data into and out of
 * that table. PpgRecordColumnInfo resolves each column's index by name from the stored schema. A
 * proxy instance holds that column info plus a ProxyState and sends every realmGet$ and realmSet$
 * call to the Row returned by proxyState.g(). Static methods cover the other entry points: insert
 * and insertOrUpdate write rows through native Table calls keyed by the integer id, copyOrUpdate
 * chooses between copy and update, two JSON readers build records, and createDetachedCopy reads a
 * record back into a plain PpgRecord. Equality and hashing go by realm path, table name and row
 * index, not field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.PpgRecord;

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
 * Extends PpgRecord, so a proxy can be used wherever a PpgRecord is expected. Each realmGet$ and
 * realmSet$ accessor is overridden to read or write the backing row instead of Java fields, and
 * equals and hashCode are overridden to compare rows.
 */
@SuppressWarnings("all")
public class com_evvelor_lib_duoek_model_PpgRecordRealmProxy extends PpgRecord
        implements RealmObjectProxy {

    /**
     * Built once when the class is initialised by calling createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo hands out this same instance instead of rebuilding the schema on
     * each call.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Holds one column index per model field, resolved by name when the object is built, so
     * accessors and insert paths index columns directly instead of looking up names on every call.
     * The b override copies all of them from one instance to another.
     */
    public static final class PpgRecordColumnInfo extends ColumnInfo {

        /**
         * Every index below is filled by addColumnDetails in the constructor and then used as the
         * column argument of each Row, Table and builder call for its field. Inside this class
         * only the constructor and b write them.
         */
        public long idIndex;
        public long nameIndex;
        public long userIdIndex;
        public long ecgTimeIndex;
        public long fileCreateTimeIndex;
        public long tagsNameIndex;
        public long isUploadServiceIndex;
        public long isUploadingIndex;
        public long deleteIndex;
        public long startTimeIndex;
        public long familyIdIndex;
        public long fileDownloadedIndex;
        public long fileIdIndex;
        public long fileUrlIndex;
        public long originalFileNameIndex;
        public long isShowAiResultIndex;
        public long aiDiagnosisIndex;
        public long dagnosisContentIndex;
        public long serialNumberIndex;
        public long lpDeviceTypeIndex;
        public long testIdIndex;
        public long autoAnalysisStateIndex;
        public long fileServerPathIndex;
        /**
         * Taken from c() of the object schema info rather than counted here. copy and update pass
         * it to the OsObjectBuilder constructor.
         */
        public long maxColumnIndexValue;

        /**
         * The 23 given to super matches the 23 addColumnDetails calls below and the 23 properties
         * declared in createExpectedObjectSchemaInfo. Adding or removing a field means changing
         * all three places together, plus b.
         */
        public PpgRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(23);
            // Looks up the class by the name PpgRecord, the same name
            // createExpectedObjectSchemaInfo uses. Each addColumnDetails call passes identical
            // Java and stored names, so renaming a field means changing both strings in its call.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PpgRecord");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("UserID", "UserID", objectSchemaInfo);
            this.ecgTimeIndex = addColumnDetails("ecgTime", "ecgTime", objectSchemaInfo);
            this.fileCreateTimeIndex = addColumnDetails("fileCreateTime", "fileCreateTime", objectSchemaInfo);
            this.tagsNameIndex = addColumnDetails("TagsName", "TagsName", objectSchemaInfo);
            this.isUploadServiceIndex = addColumnDetails("IsUploadService", "IsUploadService", objectSchemaInfo);
            this.isUploadingIndex = addColumnDetails("isUploading", "isUploading", objectSchemaInfo);
            this.deleteIndex = addColumnDetails("delete", "delete", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.familyIdIndex = addColumnDetails("FamilyID", "FamilyID", objectSchemaInfo);
            this.fileDownloadedIndex = addColumnDetails("fileDownloaded", "fileDownloaded", objectSchemaInfo);
            this.fileIdIndex = addColumnDetails("fileId", "fileId", objectSchemaInfo);
            this.fileUrlIndex = addColumnDetails("fileUrl", "fileUrl", objectSchemaInfo);
            this.originalFileNameIndex = addColumnDetails("originalFileName", "originalFileName", objectSchemaInfo);
            this.isShowAiResultIndex = addColumnDetails("IsShowAiResult", "IsShowAiResult", objectSchemaInfo);
            this.aiDiagnosisIndex = addColumnDetails("AiDiagnosis", "AiDiagnosis", objectSchemaInfo);
            this.dagnosisContentIndex = addColumnDetails("Dagnosis_Content", "Dagnosis_Content", objectSchemaInfo);
            this.serialNumberIndex = addColumnDetails("serialNumber", "serialNumber", objectSchemaInfo);
            this.lpDeviceTypeIndex = addColumnDetails("lpDeviceType", "lpDeviceType", objectSchemaInfo);
            this.testIdIndex = addColumnDetails("testId", "testId", objectSchemaInfo);
            this.autoAnalysisStateIndex = addColumnDetails("autoAnalysisState", "autoAnalysisState", objectSchemaInfo);
            this.fileServerPathIndex = addColumnDetails("fileServerPath", "fileServerPath", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        /**
         * Copies all 24 fields (23 column indices plus maxColumnIndexValue) from src into dst.
         * Both arguments must be PpgRecordColumnInfo instances, or the casts throw
         * ClassCastException. A field added to the class but left out here keeps dst's old value.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final PpgRecordColumnInfo src1 = (PpgRecordColumnInfo) src;
            final PpgRecordColumnInfo dst1 = (PpgRecordColumnInfo) dst;
            dst1.idIndex = src1.idIndex;
            dst1.nameIndex = src1.nameIndex;
            dst1.userIdIndex = src1.userIdIndex;
            dst1.ecgTimeIndex = src1.ecgTimeIndex;
            dst1.fileCreateTimeIndex = src1.fileCreateTimeIndex;
            dst1.tagsNameIndex = src1.tagsNameIndex;
            dst1.isUploadServiceIndex = src1.isUploadServiceIndex;
            dst1.isUploadingIndex = src1.isUploadingIndex;
            dst1.deleteIndex = src1.deleteIndex;
            dst1.startTimeIndex = src1.startTimeIndex;
            dst1.familyIdIndex = src1.familyIdIndex;
            dst1.fileDownloadedIndex = src1.fileDownloadedIndex;
            dst1.fileIdIndex = src1.fileIdIndex;
            dst1.fileUrlIndex = src1.fileUrlIndex;
            dst1.originalFileNameIndex = src1.originalFileNameIndex;
            dst1.isShowAiResultIndex = src1.isShowAiResultIndex;
            dst1.aiDiagnosisIndex = src1.aiDiagnosisIndex;
            dst1.dagnosisContentIndex = src1.dagnosisContentIndex;
            dst1.serialNumberIndex = src1.serialNumberIndex;
            dst1.lpDeviceTypeIndex = src1.lpDeviceTypeIndex;
            dst1.testIdIndex = src1.testIdIndex;
            dst1.autoAnalysisStateIndex = src1.autoAnalysisStateIndex;
            dst1.fileServerPathIndex = src1.fileServerPathIndex;
            dst1.maxColumnIndexValue = src1.maxColumnIndexValue;
        }
    }

    /**
     * Both fields are assigned only in realm$injectObjectContext, and every accessor dereferences
     * them, so they stay null until that method has run.
     */
    public PpgRecordColumnInfo columnInfo;
    public ProxyState<PpgRecord> proxyState;

    public com_evvelor_lib_duoek_model_PpgRecordRealmProxy() {
        proxyState.p();
    }

    /**
     * Reads the thread-local context held in BaseRealm.o and copies its values into a new
     * ProxyState. The early return on a non-null proxyState makes any later call a no-op, so the
     * first context seen stays in force. The static factories below call g(...) on the same
     * BaseRealm.o context just before constructing a proxy, and call a() on it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The context's c() is cast to PpgRecordColumnInfo, so the context must have been filled
        // for this model. A column info from another model class would throw ClassCastException at
        // this point.
        this.columnInfo = (PpgRecordColumnInfo) context.c();
        this.proxyState = new ProxyState<PpgRecord>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Every getter calls c() on f() before it reads the row. Integer columns are read as long and
     * narrowed by the (int) cast, so a stored 4294967301 (2^32 + 5) would come back as 5. Values
     * written through the setters and insert methods come from int fields, so they stay within int
     * range.
     */
    @Override
    public int realmGet$id() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.idIndex);
    }

    /**
     * The id is the primary key. In the i() branch the new value is dropped without any error;
     * otherwise c() runs on f() and the call ends in a RealmException. No path in this class
     * writes the id through a setter: rows receive their id when they are created, in insert,
     * insertOrUpdate and copy.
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
     * May return null, because realmSet$name and insertOrUpdate both write null into this column.
     */
    @Override
    public String realmGet$name() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.nameIndex);
    }

    /**
     * In the i() branch nothing is written when d() is false. Otherwise the value goes through the
     * Table, addressed by the row's index, using J for null and K for text, instead of through the
     * Row setters. Outside that branch, c() runs on f() first, then a null value becomes setNull
     * and any other value becomes setString.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.g().setString(columnInfo.nameIndex, value);
    }

    /**
     * Returns null when the column holds null, which realmSet$UserID and insertOrUpdate can both
     * write.
     */
    @Override
    public String realmGet$UserID() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.userIdIndex);
    }

    /**
     * Follows the same two paths as realmSet$name, applied to the UserID column. The JSON readers
     * call it with null when the JSON value is an explicit null.
     */
    @Override
    public void realmSet$UserID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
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
            return;
        }
        proxyState.g().setString(columnInfo.userIdIndex, value);
    }

    /**
     * Read through getLong and narrowed to int, like the other int fields.
     */
    @Override
    public int realmGet$ecgTime() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.ecgTimeIndex);
    }

    @Override
    public void realmSet$ecgTime(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.ecgTimeIndex, row.getIndex(), value, true);

            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.ecgTimeIndex, value);
    }

    /**
     * Stored as text, not as a number, so no parsing or range check happens here. Any string, or
     * null, round-trips unchanged.
     */
    @Override
    public String realmGet$fileCreateTime() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.fileCreateTimeIndex);
    }

    /**
     * Null handling matches the other string setters: J or setNull for null, K or setString for
     * text, chosen by the i() check.
     */
    @Override
    public void realmSet$fileCreateTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.fileCreateTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.fileCreateTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.fileCreateTimeIndex);
            return;
        }
        proxyState.g().setString(columnInfo.fileCreateTimeIndex, value);
    }

    /**
     * May return null, like every string getter in this class.
     */
    @Override
    public String realmGet$TagsName() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.tagsNameIndex);
    }

    /**
     * Follows the same path as realmSet$name, applied to the TagsName column index.
     */
    @Override
    public void realmSet$TagsName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.tagsNameIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.tagsNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.tagsNameIndex);
            return;
        }
        proxyState.g().setString(columnInfo.tagsNameIndex, value);
    }

    /**
     * Although it is read through getLong, the value is narrowed to int, so only int-sized values
     * survive a round trip.
     */
    @Override
    public int realmGet$IsUploadService() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.isUploadServiceIndex);
    }

    @Override
    public void realmSet$IsUploadService(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.isUploadServiceIndex, row.getIndex(), value, true);

            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.isUploadServiceIndex, value);
    }

    /**
     * Boolean columns are read with getBoolean and never yield null.
     */
    @Override
    public boolean realmGet$isUploading() {
        proxyState.f().c();
        return proxyState.g().getBoolean(columnInfo.isUploadingIndex);
    }

    /**
     * Boolean values go through D in the i() branch and through setBoolean otherwise. As with
     * every setter here, when d() is false inside the i() branch, the call returns without writing
     * anything.
     */
    @Override
    public void realmSet$isUploading(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            row.getTable().D(columnInfo.isUploadingIndex, row.getIndex(), value, true);

            return;
        }
        proxyState.f().c();
        proxyState.g().setBoolean(columnInfo.isUploadingIndex, value);
    }

    /**
     * Another int column narrowed from getLong; a stored 0 reads back as 0.
     */
    @Override
    public int realmGet$delete() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.deleteIndex);
    }

    @Override
    public void realmSet$delete(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.deleteIndex, row.getIndex(), value, true);

            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.deleteIndex, value);
    }

    /**
     * The only long field, so no cast is applied: the full 64-bit range round-trips. For example,
     * 1700000000000 survives intact, whereas an int field could not hold it.
     */
    @Override
    public long realmGet$startTime() {
        proxyState.f().c();
        return proxyState.g().getLong(columnInfo.startTimeIndex);
    }

    @Override
    public void realmSet$startTime(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.startTimeIndex, row.getIndex(), value, true);

            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.startTimeIndex, value);
    }

    /**
     * May return null, since the column accepts null writes.
     */
    @Override
    public String realmGet$FamilyID() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.familyIdIndex);
    }

    /**
     * Follows the string setter path, applied to the FamilyID column.
     */
    @Override
    public void realmSet$FamilyID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.familyIdIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.familyIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.familyIdIndex);
            return;
        }
        proxyState.g().setString(columnInfo.familyIdIndex, value);
    }

    /**
     * Read with getBoolean; the insert methods always write this column, so it has a definite
     * value.
     */
    @Override
    public boolean realmGet$fileDownloaded() {
        proxyState.f().c();
        return proxyState.g().getBoolean(columnInfo.fileDownloadedIndex);
    }

    /**
     * Follows the boolean path of realmSet$isUploading, applied to the fileDownloaded column.
     */
    @Override
    public void realmSet$fileDownloaded(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            row.getTable().D(columnInfo.fileDownloadedIndex, row.getIndex(), value, true);

            return;
        }
        proxyState.f().c();
        proxyState.g().setBoolean(columnInfo.fileDownloadedIndex, value);
    }

    /**
     * Text column; null is a possible result.
     */
    @Override
    public String realmGet$fileId() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.fileIdIndex);
    }

    /**
     * Follows the string setter path, applied to the fileId column index.
     */
    @Override
    public void realmSet$fileId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.fileIdIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.fileIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.fileIdIndex);
            return;
        }
        proxyState.g().setString(columnInfo.fileIdIndex, value);
    }

    /**
     * Text column; the value is returned without any parsing.
     */
    @Override
    public String realmGet$fileUrl() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.fileUrlIndex);
    }

    /**
     * Follows the same null and text split as the other string setters, applied to the fileUrl
     * column.
     */
    @Override
    public void realmSet$fileUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.fileUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.fileUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.fileUrlIndex);
            return;
        }
        proxyState.g().setString(columnInfo.fileUrlIndex, value);
    }

    /**
     * Text column that may hold null.
     */
    @Override
    public String realmGet$originalFileName() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.originalFileNameIndex);
    }

    /**
     * Follows the string setter path, applied to the originalFileName column.
     */
    @Override
    public void realmSet$originalFileName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.originalFileNameIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.originalFileNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.originalFileNameIndex);
            return;
        }
        proxyState.g().setString(columnInfo.originalFileNameIndex, value);
    }

    /**
     * Stored and returned as a string, not as a boolean: the schema declares it STRING, and both
     * JSON readers fetch it as text.
     */
    @Override
    public String realmGet$IsShowAiResult() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.isShowAiResultIndex);
    }

    /**
     * Follows the string setter path. JSONObject.getString turns a JSON true into the text "true"
     * before it arrives here, while JsonReader.nextString accepts only string or number tokens.
     */
    @Override
    public void realmSet$IsShowAiResult(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.isShowAiResultIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.isShowAiResultIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.isShowAiResultIndex);
            return;
        }
        proxyState.g().setString(columnInfo.isShowAiResultIndex, value);
    }

    /**
     * Text column; null is a possible result.
     */
    @Override
    public String realmGet$AiDiagnosis() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.aiDiagnosisIndex);
    }

    /**
     * Follows the string setter path, applied to the AiDiagnosis column.
     */
    @Override
    public void realmSet$AiDiagnosis(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.aiDiagnosisIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.aiDiagnosisIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.aiDiagnosisIndex);
            return;
        }
        proxyState.g().setString(columnInfo.aiDiagnosisIndex, value);
    }

    /**
     * The getter name and the stored column name both keep the spelling Dagnosis_Content, so JSON
     * input must use that exact key.
     */
    @Override
    public String realmGet$Dagnosis_Content() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.dagnosisContentIndex);
    }

    /**
     * Follows the string setter path, applied to the Dagnosis_Content column index.
     */
    @Override
    public void realmSet$Dagnosis_Content(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.dagnosisContentIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.dagnosisContentIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.dagnosisContentIndex);
            return;
        }
        proxyState.g().setString(columnInfo.dagnosisContentIndex, value);
    }

    /**
     * Kept as text, so leading zeros in a value such as "0042" are preserved.
     */
    @Override
    public String realmGet$serialNumber() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.serialNumberIndex);
    }

    /**
     * Follows the string setter path, applied to the serialNumber column.
     */
    @Override
    public void realmSet$serialNumber(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.serialNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.serialNumberIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.serialNumberIndex);
            return;
        }
        proxyState.g().setString(columnInfo.serialNumberIndex, value);
    }

    /**
     * Stored as a string column, not as a number.
     */
    @Override
    public String realmGet$lpDeviceType() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.lpDeviceTypeIndex);
    }

    /**
     * Follows the string setter path, applied to the lpDeviceType column.
     */
    @Override
    public void realmSet$lpDeviceType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.lpDeviceTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.lpDeviceTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.lpDeviceTypeIndex);
            return;
        }
        proxyState.g().setString(columnInfo.lpDeviceTypeIndex, value);
    }

    /**
     * Unlike id, testId is an ordinary nullable string column. It plays no part in the row lookups
     * done by the insert, copy and JSON methods.
     */
    @Override
    public String realmGet$testId() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.testIdIndex);
    }

    /**
     * Follows the string setter path, applied to the testId column.
     */
    @Override
    public void realmSet$testId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.testIdIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.testIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.testIdIndex);
            return;
        }
        proxyState.g().setString(columnInfo.testIdIndex, value);
    }

    /**
     * Narrowed from getLong to int, like ecgTime and delete.
     */
    @Override
    public int realmGet$autoAnalysisState() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.autoAnalysisStateIndex);
    }

    @Override
    public void realmSet$autoAnalysisState(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.autoAnalysisStateIndex, row.getIndex(), value, true);

            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.autoAnalysisStateIndex, value);
    }

    /**
     * Text column; null is a possible result.
     */
    @Override
    public String realmGet$fileServerPath() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.fileServerPathIndex);
    }

    /**
     * Follows the string setter path, applied to the fileServerPath column index.
     */
    @Override
    public void realmSet$fileServerPath(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return ;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.fileServerPathIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.fileServerPathIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.fileServerPathIndex);
            return;
        }
        proxyState.g().setString(columnInfo.fileServerPathIndex, value);
    }

    /**
     * Returns the field as it is, which is null before realm$injectObjectContext has run. The
     * insert paths and copyOrUpdate call this on any RealmObjectProxy to reach its realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares the 23 properties in the same order as the column info constructor, under the class
     * name PpgRecord, with 23 passed to the Builder. Across the entries, the last flag is true for
     * every INTEGER and BOOLEAN property and false for every STRING one. This is the same split
     * the JSON readers use when they throw on null only for numeric and boolean fields.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PpgRecord", 23, 0);
        // id is the only entry with all three flags true, and it is the column that every insert,
        // update and JSON lookup below searches by.
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        builder.b("UserID", RealmFieldType.STRING, false, false, false);
        builder.b("ecgTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("fileCreateTime", RealmFieldType.STRING, false, false, false);
        builder.b("TagsName", RealmFieldType.STRING, false, false, false);
        builder.b("IsUploadService", RealmFieldType.INTEGER, false, false, true);
        builder.b("isUploading", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("delete", RealmFieldType.INTEGER, false, false, true);
        // startTime is declared INTEGER like the int fields. The difference between long and int
        // is handled only by the getters, where startTime has no cast.
        builder.b("startTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("FamilyID", RealmFieldType.STRING, false, false, false);
        builder.b("fileDownloaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("fileId", RealmFieldType.STRING, false, false, false);
        builder.b("fileUrl", RealmFieldType.STRING, false, false, false);
        builder.b("originalFileName", RealmFieldType.STRING, false, false, false);
        builder.b("IsShowAiResult", RealmFieldType.STRING, false, false, false);
        builder.b("AiDiagnosis", RealmFieldType.STRING, false, false, false);
        builder.b("Dagnosis_Content", RealmFieldType.STRING, false, false, false);
        builder.b("serialNumber", RealmFieldType.STRING, false, false, false);
        builder.b("lpDeviceType", RealmFieldType.STRING, false, false, false);
        builder.b("testId", RealmFieldType.STRING, false, false, false);
        builder.b("autoAnalysisState", RealmFieldType.INTEGER, false, false, true);
        builder.b("fileServerPath", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Gives back the shared instance built for SCHEMA_INFO.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Builds a new PpgRecordColumnInfo on each call, with indices resolved against the given
     * schemaInfo. This method keeps no cache.
     */
    public static PpgRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PpgRecordColumnInfo(schemaInfo);
    }

    /**
     * Writes one record through native table calls and returns its row index, recording object to
     * row in cache before the field writes. An object that is already a proxy whose f() has the
     * same r() as this realm is not written at all; its current row index is returned. String
     * fields holding null are skipped, while int, long and boolean fields are always written.
     */
    public static long insert(Realm realm, PpgRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(PpgRecord.class);
        long tableNativePtr = table.getNativePtr();
        // u().e(...) is cast to PpgRecordColumnInfo, so the realm's schema must contain this
        // model. Its idIndex is the key column searched below.
        PpgRecordColumnInfo columnInfo = (PpgRecordColumnInfo) realm.u().e(PpgRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // Searches the key column for the object's id. NO_MATCH means no row has that id yet.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A missing id creates a new row that already holds the key. An id that is already present
        // is passed to Table.M, rather than having its row reused as insertOrUpdate does.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.M(primaryKeyValue);
        }
        // The cache entry is made before any field is written, so the map already lists this
        // object while the writes below run.
        cache.put(object, rowIndex);
        // A null string is skipped rather than written as null. insertOrUpdate calls nativeSetNull
        // for the same case.
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$UserID = object.realmGet$UserID();
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
        }
        // Primitive fields have no null case and are written unconditionally; the int widens to
        // the long that nativeSetLong takes.
        Table.nativeSetLong(tableNativePtr, columnInfo.ecgTimeIndex, rowIndex, object.realmGet$ecgTime(), false);
        String realmGet$fileCreateTime = object.realmGet$fileCreateTime();
        if (realmGet$fileCreateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileCreateTimeIndex, rowIndex, realmGet$fileCreateTime, false);
        }
        String realmGet$TagsName = object.realmGet$TagsName();
        if (realmGet$TagsName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsNameIndex, rowIndex, realmGet$TagsName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isUploadServiceIndex, rowIndex, object.realmGet$IsUploadService(), false);
        // Booleans use nativeSetBoolean and are always written, even when false.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, object.realmGet$isUploading(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deleteIndex, rowIndex, object.realmGet$delete(), false);
        // startTime is passed as its full long value, with no narrowing.
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, object.realmGet$startTime(), false);
        String realmGet$FamilyID = object.realmGet$FamilyID();
        if (realmGet$FamilyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$FamilyID, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedIndex, rowIndex, object.realmGet$fileDownloaded(), false);
        String realmGet$fileId = object.realmGet$fileId();
        if (realmGet$fileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIdIndex, rowIndex, realmGet$fileId, false);
        }
        String realmGet$fileUrl = object.realmGet$fileUrl();
        if (realmGet$fileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, realmGet$fileUrl, false);
        }
        String realmGet$originalFileName = object.realmGet$originalFileName();
        if (realmGet$originalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalFileNameIndex, rowIndex, realmGet$originalFileName, false);
        }
        String realmGet$IsShowAiResult = object.realmGet$IsShowAiResult();
        if (realmGet$IsShowAiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isShowAiResultIndex, rowIndex, realmGet$IsShowAiResult, false);
        }
        String realmGet$AiDiagnosis = object.realmGet$AiDiagnosis();
        if (realmGet$AiDiagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisIndex, rowIndex, realmGet$AiDiagnosis, false);
        }
        String realmGet$Dagnosis_Content = object.realmGet$Dagnosis_Content();
        if (realmGet$Dagnosis_Content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dagnosisContentIndex, rowIndex, realmGet$Dagnosis_Content, false);
        }
        String realmGet$serialNumber = object.realmGet$serialNumber();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
        }
        String realmGet$lpDeviceType = object.realmGet$lpDeviceType();
        if (realmGet$lpDeviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lpDeviceTypeIndex, rowIndex, realmGet$lpDeviceType, false);
        }
        String realmGet$testId = object.realmGet$testId();
        if (realmGet$testId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testIdIndex, rowIndex, realmGet$testId, false);
        }
        // autoAnalysisState is written like the other int fields, with the same unconditional
        // widening.
        Table.nativeSetLong(tableNativePtr, columnInfo.autoAnalysisStateIndex, rowIndex, object.realmGet$autoAnalysisState(), false);
        String realmGet$fileServerPath = object.realmGet$fileServerPath();
        if (realmGet$fileServerPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileServerPathIndex, rowIndex, realmGet$fileServerPath, false);
        }
        // Returns the index of the created or matched row, the same value just stored in cache.
        return rowIndex;
    }

    /**
     * Runs the per-object steps of the single-object insert, but fetches the table, its native
     * pointer and the column info once for the whole iterator. Objects already in cache are
     * skipped, so an object that appears twice is written once. A proxy of this same realm is only
     * recorded in cache with its current row index. Each element is cast to PpgRecord, so an
     * iterator holding another model class throws ClassCastException partway through, after
     * earlier rows have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(PpgRecord.class);
        long tableNativePtr = table.getNativePtr();
        PpgRecordColumnInfo columnInfo = (PpgRecordColumnInfo) realm.u().e(PpgRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        PpgRecord object = null;
        while (objects.hasNext()) {
            object = (PpgRecord) objects.next();
            // containsKey relies on the map's key equality. For proxies that means equals below,
            // so two proxy instances over the same row count as one object.
            if (cache.containsKey(object)) {
                continue;
            }
            // Only the same-realm test is made here: a proxy whose f() is null, or which belongs
            // to another realm path, is written as a new row like any plain object.
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }
            Object primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            // As in the single-object insert, a new id creates a row, while an id that already
            // exists goes to Table.M.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                Table.M(primaryKeyValue);
            }
            // The mapping is recorded before the fields are written, so a later element equal to
            // this one is skipped by the containsKey check above.
            cache.put(object, rowIndex);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            String realmGet$UserID = object.realmGet$UserID();
            if (realmGet$UserID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ecgTimeIndex, rowIndex, object.realmGet$ecgTime(), false);
            String realmGet$fileCreateTime = object.realmGet$fileCreateTime();
            if (realmGet$fileCreateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileCreateTimeIndex, rowIndex, realmGet$fileCreateTime, false);
            }
            String realmGet$TagsName = object.realmGet$TagsName();
            if (realmGet$TagsName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagsNameIndex, rowIndex, realmGet$TagsName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isUploadServiceIndex, rowIndex, object.realmGet$IsUploadService(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, object.realmGet$isUploading(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.deleteIndex, rowIndex, object.realmGet$delete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, object.realmGet$startTime(), false);
            String realmGet$FamilyID = object.realmGet$FamilyID();
            if (realmGet$FamilyID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$FamilyID, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedIndex, rowIndex, object.realmGet$fileDownloaded(), false);
            String realmGet$fileId = object.realmGet$fileId();
            if (realmGet$fileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileIdIndex, rowIndex, realmGet$fileId, false);
            }
            String realmGet$fileUrl = object.realmGet$fileUrl();
            if (realmGet$fileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, realmGet$fileUrl, false);
            }
            String realmGet$originalFileName = object.realmGet$originalFileName();
            if (realmGet$originalFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalFileNameIndex, rowIndex, realmGet$originalFileName, false);
            }
            String realmGet$IsShowAiResult = object.realmGet$IsShowAiResult();
            if (realmGet$IsShowAiResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isShowAiResultIndex, rowIndex, realmGet$IsShowAiResult, false);
            }
            String realmGet$AiDiagnosis = object.realmGet$AiDiagnosis();
            if (realmGet$AiDiagnosis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisIndex, rowIndex, realmGet$AiDiagnosis, false);
            }
            String realmGet$Dagnosis_Content = object.realmGet$Dagnosis_Content();
            if (realmGet$Dagnosis_Content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dagnosisContentIndex, rowIndex, realmGet$Dagnosis_Content, false);
            }
            String realmGet$serialNumber = object.realmGet$serialNumber();
            if (realmGet$serialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
            }
            String realmGet$lpDeviceType = object.realmGet$lpDeviceType();
            if (realmGet$lpDeviceType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lpDeviceTypeIndex, rowIndex, realmGet$lpDeviceType, false);
            }
            String realmGet$testId = object.realmGet$testId();
            if (realmGet$testId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.testIdIndex, rowIndex, realmGet$testId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.autoAnalysisStateIndex, rowIndex, object.realmGet$autoAnalysisState(), false);
            String realmGet$fileServerPath = object.realmGet$fileServerPath();
            if (realmGet$fileServerPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileServerPathIndex, rowIndex, realmGet$fileServerPath, false);
            }
        }
    }

    /**
     * Works like insert, but a row that already has the same id is reused and overwritten instead
     * of going to Table.M. Null strings are also written as null, so after the call all 22 non-key
     * columns match the object. For example, a record with id 7 and a null fileUrl, written over
     * an existing row 7 that has a fileUrl, leaves that column null.
     */
    public static long insertOrUpdate(Realm realm, PpgRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(PpgRecord.class);
        long tableNativePtr = table.getNativePtr();
        PpgRecordColumnInfo columnInfo = (PpgRecordColumnInfo) realm.u().e(PpgRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // The id is boxed with Integer.valueOf before the lookup, and boxed again when a row is
        // created below.
        Object primaryKeyValue = Integer.valueOf(object.realmGet$id());
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // When no row has the id, one is created holding the key. When a row does, its index is
        // reused as found, and no key is written because it already matches.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()));
        }

        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Explicitly clears the column, so a stale value from an earlier write of the same id
            // does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$UserID = object.realmGet$UserID();
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        // Int, long and boolean columns are always overwritten with the object's current value.
        Table.nativeSetLong(tableNativePtr, columnInfo.ecgTimeIndex, rowIndex, object.realmGet$ecgTime(), false);
        String realmGet$fileCreateTime = object.realmGet$fileCreateTime();
        if (realmGet$fileCreateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileCreateTimeIndex, rowIndex, realmGet$fileCreateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileCreateTimeIndex, rowIndex, false);
        }
        String realmGet$TagsName = object.realmGet$TagsName();
        if (realmGet$TagsName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsNameIndex, rowIndex, realmGet$TagsName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagsNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isUploadServiceIndex, rowIndex, object.realmGet$IsUploadService(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, object.realmGet$isUploading(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deleteIndex, rowIndex, object.realmGet$delete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, object.realmGet$startTime(), false);
        String realmGet$FamilyID = object.realmGet$FamilyID();
        if (realmGet$FamilyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$FamilyID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedIndex, rowIndex, object.realmGet$fileDownloaded(), false);
        String realmGet$fileId = object.realmGet$fileId();
        if (realmGet$fileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIdIndex, rowIndex, realmGet$fileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileIdIndex, rowIndex, false);
        }
        String realmGet$fileUrl = object.realmGet$fileUrl();
        if (realmGet$fileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, realmGet$fileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, false);
        }
        String realmGet$originalFileName = object.realmGet$originalFileName();
        if (realmGet$originalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalFileNameIndex, rowIndex, realmGet$originalFileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalFileNameIndex, rowIndex, false);
        }
        String realmGet$IsShowAiResult = object.realmGet$IsShowAiResult();
        if (realmGet$IsShowAiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isShowAiResultIndex, rowIndex, realmGet$IsShowAiResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isShowAiResultIndex, rowIndex, false);
        }
        String realmGet$AiDiagnosis = object.realmGet$AiDiagnosis();
        if (realmGet$AiDiagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisIndex, rowIndex, realmGet$AiDiagnosis, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aiDiagnosisIndex, rowIndex, false);
        }
        String realmGet$Dagnosis_Content = object.realmGet$Dagnosis_Content();
        if (realmGet$Dagnosis_Content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dagnosisContentIndex, rowIndex, realmGet$Dagnosis_Content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dagnosisContentIndex, rowIndex, false);
        }
        String realmGet$serialNumber = object.realmGet$serialNumber();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, false);
        }
        String realmGet$lpDeviceType = object.realmGet$lpDeviceType();
        if (realmGet$lpDeviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lpDeviceTypeIndex, rowIndex, realmGet$lpDeviceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lpDeviceTypeIndex, rowIndex, false);
        }
        String realmGet$testId = object.realmGet$testId();
        if (realmGet$testId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testIdIndex, rowIndex, realmGet$testId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.testIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.autoAnalysisStateIndex, rowIndex, object.realmGet$autoAnalysisState(), false);
        String realmGet$fileServerPath = object.realmGet$fileServerPath();
        if (realmGet$fileServerPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileServerPathIndex, rowIndex, realmGet$fileServerPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileServerPathIndex, rowIndex, false);
        }
        // Returns the index of the reused or created row.
        return rowIndex;
    }

    /**
     * Runs the bulk form of insertOrUpdate: the same skip rules as bulk insert (objects already in
     * cache, and proxies of this realm), followed by the upsert steps of the single-object version
     * for each remaining element. A later object with the same id as an earlier one overwrites
     * that row, because existing ids are reused rather than refused.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(PpgRecord.class);
        long tableNativePtr = table.getNativePtr();
        PpgRecordColumnInfo columnInfo = (PpgRecordColumnInfo) realm.u().e(PpgRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        PpgRecord object = null;
        while (objects.hasNext()) {
            object = (PpgRecord) objects.next();
            // Skipping cached objects keeps one object from being written twice when it appears
            // twice in the iterator.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            // The boxed id is found or created exactly as in the single-object insertOrUpdate.
            Object primaryKeyValue = Integer.valueOf(object.realmGet$id());
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()));
            }
            // The row index is recorded before the writes, matching the other insert paths.
            cache.put(object, rowIndex);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                // Null strings clear the column here, unlike bulk insert, which leaves it
                // untouched.
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$UserID = object.realmGet$UserID();
            if (realmGet$UserID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$UserID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ecgTimeIndex, rowIndex, object.realmGet$ecgTime(), false);
            String realmGet$fileCreateTime = object.realmGet$fileCreateTime();
            if (realmGet$fileCreateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileCreateTimeIndex, rowIndex, realmGet$fileCreateTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileCreateTimeIndex, rowIndex, false);
            }
            String realmGet$TagsName = object.realmGet$TagsName();
            if (realmGet$TagsName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagsNameIndex, rowIndex, realmGet$TagsName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tagsNameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isUploadServiceIndex, rowIndex, object.realmGet$IsUploadService(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, object.realmGet$isUploading(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.deleteIndex, rowIndex, object.realmGet$delete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, object.realmGet$startTime(), false);
            String realmGet$FamilyID = object.realmGet$FamilyID();
            if (realmGet$FamilyID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$FamilyID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.familyIdIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedIndex, rowIndex, object.realmGet$fileDownloaded(), false);
            String realmGet$fileId = object.realmGet$fileId();
            if (realmGet$fileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileIdIndex, rowIndex, realmGet$fileId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileIdIndex, rowIndex, false);
            }
            String realmGet$fileUrl = object.realmGet$fileUrl();
            if (realmGet$fileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, realmGet$fileUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, false);
            }
            String realmGet$originalFileName = object.realmGet$originalFileName();
            if (realmGet$originalFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalFileNameIndex, rowIndex, realmGet$originalFileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originalFileNameIndex, rowIndex, false);
            }
            String realmGet$IsShowAiResult = object.realmGet$IsShowAiResult();
            if (realmGet$IsShowAiResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isShowAiResultIndex, rowIndex, realmGet$IsShowAiResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isShowAiResultIndex, rowIndex, false);
            }
            String realmGet$AiDiagnosis = object.realmGet$AiDiagnosis();
            if (realmGet$AiDiagnosis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisIndex, rowIndex, realmGet$AiDiagnosis, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aiDiagnosisIndex, rowIndex, false);
            }
            String realmGet$Dagnosis_Content = object.realmGet$Dagnosis_Content();
            if (realmGet$Dagnosis_Content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dagnosisContentIndex, rowIndex, realmGet$Dagnosis_Content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dagnosisContentIndex, rowIndex, false);
            }
            String realmGet$serialNumber = object.realmGet$serialNumber();
            if (realmGet$serialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, false);
            }
            String realmGet$lpDeviceType = object.realmGet$lpDeviceType();
            if (realmGet$lpDeviceType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lpDeviceTypeIndex, rowIndex, realmGet$lpDeviceType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lpDeviceTypeIndex, rowIndex, false);
            }
            String realmGet$testId = object.realmGet$testId();
            if (realmGet$testId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.testIdIndex, rowIndex, realmGet$testId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.testIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.autoAnalysisStateIndex, rowIndex, object.realmGet$autoAnalysisState(), false);
            String realmGet$fileServerPath = object.realmGet$fileServerPath();
            if (realmGet$fileServerPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileServerPathIndex, rowIndex, realmGet$fileServerPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileServerPathIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds or updates a record from a JSONObject. With update true, it first looks for a row
     * whose key equals the JSON id, and wraps that row in a proxy if one is found. Otherwise the
     * object comes from realm.W with the id, or with null when the JSON id is null. Each known key
     * present in json is then applied through the setters in the order written below. Absent keys
     * leave the column unchanged, unknown keys are ignored, and a JSON null on an int, long or
     * boolean field throws IllegalArgumentException after the earlier fields were already set.
     */
    public static PpgRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The same empty list is passed to both W calls below.
        final List<String> excludeFields = Collections.emptyList();
        com_evvelor_lib_duoek_model_PpgRecordRealmProxy obj = null;
        if (update) {
            Table table = realm.e0(PpgRecord.class);
            PpgRecordColumnInfo columnInfo = (PpgRecordColumnInfo) realm.u().e(PpgRecord.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id gives no lookup, so rowIndex stays NO_MATCH and the creation path
            // below runs.
            if (!json.isNull("id")) {
                // e() on the table is given the key column and the id read as a long; its result
                // is compared with NO_MATCH.
                rowIndex = table.e(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy is constructed while the BaseRealm.o context holds the values passed
                // to g(...). Because a() is in finally, it runs even if the constructor throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(PpgRecord.class), false, Collections.<String> emptyList());
                    obj = new com_evvelor_lib_duoek_model_PpgRecordRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. A JSON object without an id key fails
        // here with IllegalArgumentException before any field is read. An id key holding JSON null
        // still goes ahead and passes null as the key to W.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_evvelor_lib_duoek_model_PpgRecordRealmProxy) realm.W(PpgRecord.class, null, true, excludeFields);
                } else {
                    obj = (com_evvelor_lib_duoek_model_PpgRecordRealmProxy) realm.W(PpgRecord.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // A JSON null sets the column to null. Any other value goes through getString, which turns
        // non-string JSON values into text, so 12 becomes "12".
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        // UserID follows the same null-or-text rule as name.
        if (json.has("UserID")) {
            if (json.isNull("UserID")) {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$UserID(null);
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$UserID((String) json.getString("UserID"));
            }
        }
        // For int fields, an explicit null throws instead of storing 0. getInt truncates a JSON
        // 12.9 to 12 and parses a numeric string such as "12".
        if (json.has("ecgTime")) {
            if (json.isNull("ecgTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ecgTime' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$ecgTime((int) json.getInt("ecgTime"));
            }
        }
        // fileCreateTime is taken as text, so a JSON number here is stored as its string form.
        if (json.has("fileCreateTime")) {
            if (json.isNull("fileCreateTime")) {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$fileCreateTime(null);
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$fileCreateTime((String) json.getString("fileCreateTime"));
            }
        }
        // TagsName follows the same null-or-text rule as the other string keys.
        if (json.has("TagsName")) {
            if (json.isNull("TagsName")) {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$TagsName(null);
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$TagsName((String) json.getString("TagsName"));
            }
        }
        // Same int rule as ecgTime: null throws, and a fractional number is truncated.
        if (json.has("IsUploadService")) {
            if (json.isNull("IsUploadService")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IsUploadService' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$IsUploadService((int) json.getInt("IsUploadService"));
            }
        }
        // getBoolean accepts JSON true or false and also the strings "true" and "false" in any
        // letter case. Any other value throws JSONException.
        if (json.has("isUploading")) {
            if (json.isNull("isUploading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$isUploading((boolean) json.getBoolean("isUploading"));
            }
        }
        // Same int rule as ecgTime, applied to the delete column.
        if (json.has("delete")) {
            if (json.isNull("delete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'delete' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$delete((int) json.getInt("delete"));
            }
        }
        // startTime is read with getLong, so values beyond int range, such as 1700000000000, are
        // kept whole.
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        // FamilyID follows the null-or-text rule.
        if (json.has("FamilyID")) {
            if (json.isNull("FamilyID")) {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$FamilyID(null);
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$FamilyID((String) json.getString("FamilyID"));
            }
        }
        // Same boolean rule as isUploading; an explicit null throws.
        if (json.has("fileDownloaded")) {
            if (json.isNull("fileDownloaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileDownloaded' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$fileDownloaded((boolean) json.getBoolean("fileDownloaded"));
            }
        }
        // fileId is stored as text, with JSON null clearing it.
        if (json.has("fileId")) {
            if (json.isNull("fileId")) {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$fileId(null);
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$fileId((String) json.getString("fileId"));
            }
        }
        // fileUrl follows the same string rule.
        if (json.has("fileUrl")) {
            if (json.isNull("fileUrl")) {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$fileUrl(null);
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$fileUrl((String) json.getString("fileUrl"));
            }
        }
        // originalFileName follows the same string rule.
        if (json.has("originalFileName")) {
            if (json.isNull("originalFileName")) {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$originalFileName(null);
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$originalFileName((String) json.getString("originalFileName"));
            }
        }
        // Read as text even though the name suggests a flag, so JSON true is stored as "true".
        if (json.has("IsShowAiResult")) {
            if (json.isNull("IsShowAiResult")) {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$IsShowAiResult(null);
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$IsShowAiResult((String) json.getString("IsShowAiResult"));
            }
        }
        // AiDiagnosis follows the string rule.
        if (json.has("AiDiagnosis")) {
            if (json.isNull("AiDiagnosis")) {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$AiDiagnosis(null);
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$AiDiagnosis((String) json.getString("AiDiagnosis"));
            }
        }
        // The key must be spelled Dagnosis_Content exactly, or the value is ignored.
        if (json.has("Dagnosis_Content")) {
            if (json.isNull("Dagnosis_Content")) {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$Dagnosis_Content(null);
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$Dagnosis_Content((String) json.getString("Dagnosis_Content"));
            }
        }
        // serialNumber follows the string rule.
        if (json.has("serialNumber")) {
            if (json.isNull("serialNumber")) {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$serialNumber(null);
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$serialNumber((String) json.getString("serialNumber"));
            }
        }
        // lpDeviceType follows the string rule.
        if (json.has("lpDeviceType")) {
            if (json.isNull("lpDeviceType")) {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$lpDeviceType(null);
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$lpDeviceType((String) json.getString("lpDeviceType"));
            }
        }
        // testId follows the string rule and does not affect which row is chosen.
        if (json.has("testId")) {
            if (json.isNull("testId")) {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$testId(null);
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$testId((String) json.getString("testId"));
            }
        }
        // Same int rule as ecgTime; an explicit null throws.
        if (json.has("autoAnalysisState")) {
            if (json.isNull("autoAnalysisState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'autoAnalysisState' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$autoAnalysisState((int) json.getInt("autoAnalysisState"));
            }
        }
        // fileServerPath is the last key handled. Its null or text value is applied like the other
        // strings.
        if (json.has("fileServerPath")) {
            if (json.isNull("fileServerPath")) {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$fileServerPath(null);
            } else {
                ((com_evvelor_lib_duoek_model_PpgRecordRealmProxyInterface) obj).realmSet$fileServerPath((String) json.getString("fileServerPath"));
            }
        }
        // Returns the proxy over the found or created row, with every present key already written.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new plain PpgRecord, then passes it to realm.M
     * and returns the result. Unlike the JSONObject path, a null id throws, the id must appear
     * somewhere in the object (checked only after endObject), and a key that appears twice keeps
     * its last value. Keys that are not columns are skipped, so the reader moves on to the next
     * name.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PpgRecord createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        PpgRecord obj = new PpgRecord();
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token before the throw, so the reader is already
                // past the value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws NumberFormatException for a number that is not an exact int,
                    // such as 1.5, and parses a numeric string such as "5".
                    obj.realmSet$id((int) reader.nextInt());
                }
                // Set only after a non-null id has been stored, so the check after the loop proves
                // that a usable key was read.
                foundPrimaryKey = true;
            } else if (name.equals("name")) {
                // A JSON null for a string field stores null instead of throwing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$name(null);
                } else {
                    obj.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("UserID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$UserID(null);
                } else {
                    obj.realmSet$UserID((String) reader.nextString());
                }
            } else if (name.equals("ecgTime")) {
                // Int fields reject null, just as id does.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ecgTime' to null.");
                } else {
                    obj.realmSet$ecgTime((int) reader.nextInt());
                }
            } else if (name.equals("fileCreateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$fileCreateTime(null);
                } else {
                    obj.realmSet$fileCreateTime((String) reader.nextString());
                }
            } else if (name.equals("TagsName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$TagsName(null);
                } else {
                    obj.realmSet$TagsName((String) reader.nextString());
                }
            } else if (name.equals("IsUploadService")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IsUploadService' to null.");
                } else {
                    // IsUploadService goes through nextInt, with the same exact-int requirement.
                    obj.realmSet$IsUploadService((int) reader.nextInt());
                }
            } else if (name.equals("isUploading")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
                } else {
                    // nextBoolean requires a JSON boolean token, and throws IllegalStateException
                    // for anything else.
                    obj.realmSet$isUploading((boolean) reader.nextBoolean());
                }
            } else if (name.equals("delete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'delete' to null.");
                } else {
                    obj.realmSet$delete((int) reader.nextInt());
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
                } else {
                    // nextLong keeps the full range for startTime.
                    obj.realmSet$startTime((long) reader.nextLong());
                }
            } else if (name.equals("FamilyID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$FamilyID(null);
                } else {
                    obj.realmSet$FamilyID((String) reader.nextString());
                }
            } else if (name.equals("fileDownloaded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileDownloaded' to null.");
                } else {
                    obj.realmSet$fileDownloaded((boolean) reader.nextBoolean());
                }
            } else if (name.equals("fileId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$fileId(null);
                } else {
                    obj.realmSet$fileId((String) reader.nextString());
                }
            } else if (name.equals("fileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$fileUrl(null);
                } else {
                    obj.realmSet$fileUrl((String) reader.nextString());
                }
            } else if (name.equals("originalFileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$originalFileName(null);
                } else {
                    obj.realmSet$originalFileName((String) reader.nextString());
                }
            } else if (name.equals("IsShowAiResult")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$IsShowAiResult(null);
                } else {
                    // nextString accepts string or number tokens, so a number arrives as its text
                    // form.
                    obj.realmSet$IsShowAiResult((String) reader.nextString());
                }
            } else if (name.equals("AiDiagnosis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$AiDiagnosis(null);
                } else {
                    obj.realmSet$AiDiagnosis((String) reader.nextString());
                }
            } else if (name.equals("Dagnosis_Content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$Dagnosis_Content(null);
                } else {
                    obj.realmSet$Dagnosis_Content((String) reader.nextString());
                }
            } else if (name.equals("serialNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$serialNumber(null);
                } else {
                    obj.realmSet$serialNumber((String) reader.nextString());
                }
            } else if (name.equals("lpDeviceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$lpDeviceType(null);
                } else {
                    obj.realmSet$lpDeviceType((String) reader.nextString());
                }
            } else if (name.equals("testId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$testId(null);
                } else {
                    obj.realmSet$testId((String) reader.nextString());
                }
            } else if (name.equals("autoAnalysisState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'autoAnalysisState' to null.");
                } else {
                    obj.realmSet$autoAnalysisState((int) reader.nextInt());
                }
            } else if (name.equals("fileServerPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$fileServerPath(null);
                } else {
                    obj.realmSet$fileServerPath((String) reader.nextString());
                }
            } else {
                // An unknown key's value is skipped whole, including any nested object or array,
                // so parsing resumes at the next name.
                reader.skipValue();
            }
        }
        // endObject requires that the loop has consumed every member; the object's closing brace
        // must come next.
        reader.endObject();
        // The key check runs only after the whole object is read, so a missing id is reported
        // after all other fields were parsed.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The filled plain object goes to realm.M, and that result is what the caller receives,
        // not obj itself.
        return realm.M(obj);
    }

    /**
     * Returns a record for this realm that matches object. A proxy already belonging to this realm
     * is returned as is. Objects already in cache return their cached proxy. With update true and
     * a row holding the same id, the existing row is overwritten through update; in every other
     * case a new row is made through copy.
     */
    public static PpgRecord copyOrUpdate(Realm realm, PpgRecordColumnInfo columnInfo, PpgRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm realm1 = proxy.realmGet$proxyState().f();
                // The two realms' d values are compared by reference. If they differ, the copy is
                // refused with IllegalArgumentException before anything is written.
                if (realm1.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                // When the realm paths match, the object is already stored here, so it is returned
                // without copying.
                if (realm1.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.o.get();
        // The cache lets one plain object passed several times within one operation map to a
        // single proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PpgRecord) cachedRealmObject;
        }

        PpgRecord realmObject = null;
        // canUpdate starts from update and is cleared when no row holds the id, so a missing row
        // falls back to copy even in update mode.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.e0(PpgRecord.class);
            long pkColumnIndex = columnInfo.idIndex;
            // e() on the table is given the key column and the object's id; its result is compared
            // with NO_MATCH.
            long rowIndex = table.e(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy over the matched row is built between g(...) and a() on the
                    // thread-local context, and is cached before update writes into it.
                    realmObjectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evvelor_lib_duoek_model_PpgRecordRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmObjectContext.a();
                }
            }
        }

        // Which method runs depends on canUpdate alone; copy still receives the original update
        // flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of newObject through an OsObjectBuilder, returns a proxy
     * over it, and caches newObject to that proxy. All 23 values go to the builder, including id.
     * It uses z for int fields, A for the long startTime, k for booleans and G for strings. A
     * cached object returns early without a second row.
     */
    public static PpgRecord copy(Realm realm, PpgRecordColumnInfo columnInfo, PpgRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PpgRecord) cachedRealmObject;
        }

        Table table = realm.e0(PpgRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.z(columnInfo.idIndex, newObject.realmGet$id());
        builder.G(columnInfo.nameIndex, newObject.realmGet$name());
        builder.G(columnInfo.userIdIndex, newObject.realmGet$UserID());
        builder.z(columnInfo.ecgTimeIndex, newObject.realmGet$ecgTime());
        builder.G(columnInfo.fileCreateTimeIndex, newObject.realmGet$fileCreateTime());
        builder.G(columnInfo.tagsNameIndex, newObject.realmGet$TagsName());
        builder.z(columnInfo.isUploadServiceIndex, newObject.realmGet$IsUploadService());
        builder.k(columnInfo.isUploadingIndex, newObject.realmGet$isUploading());
        builder.z(columnInfo.deleteIndex, newObject.realmGet$delete());
        builder.A(columnInfo.startTimeIndex, newObject.realmGet$startTime());
        builder.G(columnInfo.familyIdIndex, newObject.realmGet$FamilyID());
        builder.k(columnInfo.fileDownloadedIndex, newObject.realmGet$fileDownloaded());
        builder.G(columnInfo.fileIdIndex, newObject.realmGet$fileId());
        builder.G(columnInfo.fileUrlIndex, newObject.realmGet$fileUrl());
        builder.G(columnInfo.originalFileNameIndex, newObject.realmGet$originalFileName());
        builder.G(columnInfo.isShowAiResultIndex, newObject.realmGet$IsShowAiResult());
        builder.G(columnInfo.aiDiagnosisIndex, newObject.realmGet$AiDiagnosis());
        builder.G(columnInfo.dagnosisContentIndex, newObject.realmGet$Dagnosis_Content());
        builder.G(columnInfo.serialNumberIndex, newObject.realmGet$serialNumber());
        builder.G(columnInfo.lpDeviceTypeIndex, newObject.realmGet$lpDeviceType());
        builder.G(columnInfo.testIdIndex, newObject.realmGet$testId());
        builder.z(columnInfo.autoAnalysisStateIndex, newObject.realmGet$autoAnalysisState());
        builder.G(columnInfo.fileServerPathIndex, newObject.realmGet$fileServerPath());

        // H() yields the Row, which newInstanceFromRow wraps in a proxy.
        com_evvelor_lib_duoek_model_PpgRecordRealmProxy realmObject = newInstanceFromRow(realm, builder.H());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes every field of newObject into the row behind realmObject, which copyOrUpdate built
     * over the matching row, and returns that same proxy. Nothing new is cached here, because
     * copyOrUpdate has already cached it. The id is sent too, with the same value used to find the
     * row, so the key is unchanged.
     */
    public static PpgRecord update(Realm realm, PpgRecordColumnInfo columnInfo, PpgRecord realmObject, PpgRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.e0(PpgRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.z(columnInfo.idIndex, newObject.realmGet$id());
        builder.G(columnInfo.nameIndex, newObject.realmGet$name());
        builder.G(columnInfo.userIdIndex, newObject.realmGet$UserID());
        builder.z(columnInfo.ecgTimeIndex, newObject.realmGet$ecgTime());
        builder.G(columnInfo.fileCreateTimeIndex, newObject.realmGet$fileCreateTime());
        builder.G(columnInfo.tagsNameIndex, newObject.realmGet$TagsName());
        builder.z(columnInfo.isUploadServiceIndex, newObject.realmGet$IsUploadService());
        builder.k(columnInfo.isUploadingIndex, newObject.realmGet$isUploading());
        builder.z(columnInfo.deleteIndex, newObject.realmGet$delete());
        builder.A(columnInfo.startTimeIndex, newObject.realmGet$startTime());
        builder.G(columnInfo.familyIdIndex, newObject.realmGet$FamilyID());
        builder.k(columnInfo.fileDownloadedIndex, newObject.realmGet$fileDownloaded());
        builder.G(columnInfo.fileIdIndex, newObject.realmGet$fileId());
        builder.G(columnInfo.fileUrlIndex, newObject.realmGet$fileUrl());
        builder.G(columnInfo.originalFileNameIndex, newObject.realmGet$originalFileName());
        builder.G(columnInfo.isShowAiResultIndex, newObject.realmGet$IsShowAiResult());
        builder.G(columnInfo.aiDiagnosisIndex, newObject.realmGet$AiDiagnosis());
        builder.G(columnInfo.dagnosisContentIndex, newObject.realmGet$Dagnosis_Content());
        builder.G(columnInfo.serialNumberIndex, newObject.realmGet$serialNumber());
        builder.G(columnInfo.lpDeviceTypeIndex, newObject.realmGet$lpDeviceType());
        builder.G(columnInfo.testIdIndex, newObject.realmGet$testId());
        builder.z(columnInfo.autoAnalysisStateIndex, newObject.realmGet$autoAnalysisState());
        builder.G(columnInfo.fileServerPathIndex, newObject.realmGet$fileServerPath());
        // I() runs once, after all 23 values have been handed to the builder.
        builder.I();
        return realmObject;
    }

    /**
     * Builds a proxy over the given row. The proxy is constructed between g(...) and a() on the
     * thread-local BaseRealm.o context, using the PpgRecord column info taken from the realm. copy
     * relies on this method to wrap the Row from builder.H().
     */
    public static com_evvelor_lib_duoek_model_PpgRecordRealmProxy newInstanceFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(PpgRecord.class), false, Collections.<String> emptyList());
        com_evvelor_lib_duoek_model_PpgRecordRealmProxy obj = new com_evvelor_lib_duoek_model_PpgRecordRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Copies a record into a new plain PpgRecord field by field, through the getters and setters.
     * Returns null when realmObject is null or currentDepth exceeds maxDepth, for example
     * currentDepth 3 with maxDepth 2. The cache maps each source object to its copy and a depth. A
     * record met again at the same or a deeper level returns the copy it already has, while one
     * met at a shallower level refills that copy and lowers the stored depth.
     */
    public static PpgRecord createDetachedCopy(PpgRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PpgRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PpgRecord();
            // The cache entry is made before the fields are copied, so a repeat visit during the
            // copy finds this object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the copy already made at this or a shallower depth
            if (currentDepth >= cachedObject.a) {
                return (PpgRecord) cachedObject.b;
            }
            unmanagedObject = (PpgRecord) cachedObject.b;
            // For example, a record first copied at depth 2 and then reached at depth 1 fails the
            // check 1 >= 2, so a is lowered to 1 and the same object is refilled below.
            cachedObject.a = currentDepth;
        }
        // unmanagedObject is a plain PpgRecord, not this proxy, so each call reaches PpgRecord's
        // own setter. The id is copied here even though realmSet$id on a proxy never writes it.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$UserID(realmObject.realmGet$UserID());
        unmanagedObject.realmSet$ecgTime(realmObject.realmGet$ecgTime());
        unmanagedObject.realmSet$fileCreateTime(realmObject.realmGet$fileCreateTime());
        unmanagedObject.realmSet$TagsName(realmObject.realmGet$TagsName());
        unmanagedObject.realmSet$IsUploadService(realmObject.realmGet$IsUploadService());
        unmanagedObject.realmSet$isUploading(realmObject.realmGet$isUploading());
        unmanagedObject.realmSet$delete(realmObject.realmGet$delete());
        unmanagedObject.realmSet$startTime(realmObject.realmGet$startTime());
        unmanagedObject.realmSet$FamilyID(realmObject.realmGet$FamilyID());
        unmanagedObject.realmSet$fileDownloaded(realmObject.realmGet$fileDownloaded());
        unmanagedObject.realmSet$fileId(realmObject.realmGet$fileId());
        unmanagedObject.realmSet$fileUrl(realmObject.realmGet$fileUrl());
        unmanagedObject.realmSet$originalFileName(realmObject.realmGet$originalFileName());
        unmanagedObject.realmSet$IsShowAiResult(realmObject.realmGet$IsShowAiResult());
        unmanagedObject.realmSet$AiDiagnosis(realmObject.realmGet$AiDiagnosis());
        unmanagedObject.realmSet$Dagnosis_Content(realmObject.realmGet$Dagnosis_Content());
        unmanagedObject.realmSet$serialNumber(realmObject.realmGet$serialNumber());
        unmanagedObject.realmSet$lpDeviceType(realmObject.realmGet$lpDeviceType());
        unmanagedObject.realmSet$testId(realmObject.realmGet$testId());
        unmanagedObject.realmSet$autoAnalysisState(realmObject.realmGet$autoAnalysisState());
        unmanagedObject.realmSet$fileServerPath(realmObject.realmGet$fileServerPath());
        // The same copy object is returned whether it is new or refilled.
        return unmanagedObject;
    }

    /**
     * Combines the realm path, the table name and the row index with the usual 17 and 31
     * multipliers. Proxies over the same row therefore hash alike, in step with equals, whatever
     * their field values. A null path or table name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. For an index of 2^32 + 3, the expression gives 3 ^ 1
        // = 2, while any index below 2^32 contributes itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share a realm path, a table name and a row index, so
     * separate proxy instances over one row compare equal. Null paths or table names are equal
     * only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so a plain PpgRecord never equals a proxy, even when all
        // its values match.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_PpgRecordRealmProxy aPpgRecord = (com_evvelor_lib_duoek_model_PpgRecordRealmProxy)o;

        String path = proxyState.f().r();
        String otherPath = aPpgRecord.proxyState.f().r();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aPpgRecord.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after the cheaper identity, class, path and table checks
        // have passed.
        return proxyState.g().getIndex() == aPpgRecord.proxyState.g().getIndex();
    }
}
