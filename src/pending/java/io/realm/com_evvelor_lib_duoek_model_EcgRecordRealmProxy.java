/*
 * Maps the EcgRecord model onto a 28-column table and moves its values between plain objects, JSON
 * and stored rows. EcgRecordColumnInfo resolves each field's column index from the schema. A proxy
 * holds one such index set and a ProxyState for its row, and its realmGet$/realmSet$ overrides
 * read and write that row on every call instead of keeping field values. Proxies receive both
 * through realm$injectObjectContext, which reads the object context from BaseRealm.o. The helpers
 * that build proxies therefore give realm, row and column info to that context with g(...) before
 * constructing a proxy, and call a() afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.EcgRecord;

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
 * Subclasses EcgRecord so that a managed instance can be used wherever an EcgRecord is expected,
 * while every accessor override goes to the table instead of the superclass fields. Two proxies
 * count as equal when they share the value of proxyState.f().r(), the table name and the row
 * index, whatever their column values are.
 */
public class com_evvelor_lib_duoek_model_EcgRecordRealmProxy extends EcgRecord
    implements RealmObjectProxy {

    /**
     * Holds the column index of every EcgRecord field, so accessors address the row by number
     * instead of looking up a name on each call. The fields are public and mutable so that b can
     * overwrite them in place. Proxies reach these indexes through their columnInfo field.
     */
    public static final class EcgRecordColumnInfo extends ColumnInfo {
        /**
         * Index of the primary-key column. copyOrUpdate, createOrUpdateFromJson and the insert
         * helpers search this column to find an existing row for an id before they decide to
         * create one.
         */
        public long idColumn;
        public long localFileNameColumn;
        public long userIDColumn;
        public long ecgTimeColumn;
        public long fileCreateTimeColumn;
        public long hrColumn;
        public long dataLengthTypeColumn;
        public long deviceTypeColumn;
        public long stateColumn;
        public long autoAnalysisStateColumn;
        /**
         * Column registered under the schema name "TagsName", with a capital T. The Java field
         * name differs in case, so any lookup by name has to use the schema spelling, not this
         * field's.
         */
        public long tagsNameColumn;
        public long identifierColumn;
        public long isUploadServiceColumn;
        public long isUploadingColumn;
        public long deleteColumn;
        public long startTimeColumn;
        public long familyIDColumn;
        public long fileDownloadedColumn;
        public long fileIdColumn;
        public long fileUrlColumn;
        public long originalFileNameColumn;
        public long isShowAiResultColumn;
        public long aiDiagnosisColumn;
        /**
         * Column registered under the schema name "dagnosis_Content", underscore included. The
         * Java field drops the underscore, but realmGet$dagnosis_Content and
         * realmSet$dagnosis_Content keep the schema spelling.
         */
        public long dagnosisContentColumn;
        public long pdfUrlColumn;
        public long aiSuggestionColumn;
        public long yocalyReportColumn;
        public long serialNumberColumn;
        /**
         * Comes from objectSchemaInfo.c(), not from counting the indexes above. copy and
         * updateRecord pass it to OsObjectBuilder together with the table.
         */
        public long maxColumnIndex;

        /**
         * Looks up the "EcgRecord" object schema and records one index per field. The 28 passed to
         * super equals the number of addColumnDetails calls that follow, and those names are
         * spelled exactly as the entries declared in createExpectedObjectSchemaInfo.
         */
        public EcgRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(28);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("EcgRecord");
            // Every call passes one name twice, as both arguments of addColumnDetails. Renaming a
            // column therefore means changing both strings here and the matching builder.b entry
            // in createExpectedObjectSchemaInfo together, or the lookup and the declared schema
            // drift apart.
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.localFileNameColumn = addColumnDetails("localFileName", "localFileName", objectSchemaInfo);
            this.userIDColumn = addColumnDetails("userID", "userID", objectSchemaInfo);
            this.ecgTimeColumn = addColumnDetails("ecgTime", "ecgTime", objectSchemaInfo);
            this.fileCreateTimeColumn = addColumnDetails("fileCreateTime", "fileCreateTime", objectSchemaInfo);
            this.hrColumn = addColumnDetails("hr", "hr", objectSchemaInfo);
            this.dataLengthTypeColumn = addColumnDetails("dataLengthType", "dataLengthType", objectSchemaInfo);
            this.deviceTypeColumn = addColumnDetails("deviceType", "deviceType", objectSchemaInfo);
            this.stateColumn = addColumnDetails("state", "state", objectSchemaInfo);
            this.autoAnalysisStateColumn = addColumnDetails("autoAnalysisState", "autoAnalysisState", objectSchemaInfo);
            this.tagsNameColumn = addColumnDetails("TagsName", "TagsName", objectSchemaInfo);
            this.identifierColumn = addColumnDetails("identifier", "identifier", objectSchemaInfo);
            this.isUploadServiceColumn = addColumnDetails("isUploadService", "isUploadService", objectSchemaInfo);
            this.isUploadingColumn = addColumnDetails("isUploading", "isUploading", objectSchemaInfo);
            this.deleteColumn = addColumnDetails("delete", "delete", objectSchemaInfo);
            this.startTimeColumn = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.familyIDColumn = addColumnDetails("familyID", "familyID", objectSchemaInfo);
            this.fileDownloadedColumn = addColumnDetails("fileDownloaded", "fileDownloaded", objectSchemaInfo);
            this.fileIdColumn = addColumnDetails("fileId", "fileId", objectSchemaInfo);
            this.fileUrlColumn = addColumnDetails("fileUrl", "fileUrl", objectSchemaInfo);
            this.originalFileNameColumn = addColumnDetails("originalFileName", "originalFileName", objectSchemaInfo);
            this.isShowAiResultColumn = addColumnDetails("isShowAiResult", "isShowAiResult", objectSchemaInfo);
            this.aiDiagnosisColumn = addColumnDetails("aiDiagnosis", "aiDiagnosis", objectSchemaInfo);
            this.dagnosisContentColumn = addColumnDetails("dagnosis_Content", "dagnosis_Content", objectSchemaInfo);
            this.pdfUrlColumn = addColumnDetails("pdfUrl", "pdfUrl", objectSchemaInfo);
            this.aiSuggestionColumn = addColumnDetails("aiSuggestion", "aiSuggestion", objectSchemaInfo);
            this.yocalyReportColumn = addColumnDetails("yocalyReport", "yocalyReport", objectSchemaInfo);
            this.serialNumberColumn = addColumnDetails("serialNumber", "serialNumber", objectSchemaInfo);
            // Read only after all 28 columns are registered. The value is whatever the schema's
            // c() reports and is not derived from the indexes stored above.
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies all 29 values, the 28 column indexes plus maxColumnIndex, from src into dst.
         * Accessors read columnInfo fields on every call, so a proxy whose columnInfo is dst sees
         * the new indexes at its next access without being rebuilt. Both casts are unchecked: a
         * ColumnInfo belonging to another model throws ClassCastException before any field is
         * copied.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final void b(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
            final EcgRecordColumnInfo src = (EcgRecordColumnInfo) rawSrcColumnInfo;
            final EcgRecordColumnInfo dst = (EcgRecordColumnInfo) rawDstColumnInfo;
            dst.idColumn = src.idColumn;
            dst.localFileNameColumn = src.localFileNameColumn;
            dst.userIDColumn = src.userIDColumn;
            dst.ecgTimeColumn = src.ecgTimeColumn;
            dst.fileCreateTimeColumn = src.fileCreateTimeColumn;
            dst.hrColumn = src.hrColumn;
            dst.dataLengthTypeColumn = src.dataLengthTypeColumn;
            dst.deviceTypeColumn = src.deviceTypeColumn;
            dst.stateColumn = src.stateColumn;
            dst.autoAnalysisStateColumn = src.autoAnalysisStateColumn;
            dst.tagsNameColumn = src.tagsNameColumn;
            dst.identifierColumn = src.identifierColumn;
            dst.isUploadServiceColumn = src.isUploadServiceColumn;
            dst.isUploadingColumn = src.isUploadingColumn;
            dst.deleteColumn = src.deleteColumn;
            dst.startTimeColumn = src.startTimeColumn;
            dst.familyIDColumn = src.familyIDColumn;
            dst.fileDownloadedColumn = src.fileDownloadedColumn;
            dst.fileIdColumn = src.fileIdColumn;
            dst.fileUrlColumn = src.fileUrlColumn;
            dst.originalFileNameColumn = src.originalFileNameColumn;
            dst.isShowAiResultColumn = src.isShowAiResultColumn;
            dst.aiDiagnosisColumn = src.aiDiagnosisColumn;
            dst.dagnosisContentColumn = src.dagnosisContentColumn;
            dst.pdfUrlColumn = src.pdfUrlColumn;
            dst.aiSuggestionColumn = src.aiSuggestionColumn;
            dst.yocalyReportColumn = src.yocalyReportColumn;
            dst.serialNumberColumn = src.serialNumberColumn;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext. Every getter and setter reads its column index
     * through this reference, so it has to be set before the first field access.
     */
    public EcgRecordColumnInfo columnInfo;
    /**
     * Assigned in realm$injectObjectContext together with columnInfo. The constructor, every
     * accessor, hashCode and equals dereference it, so a proxy that never had its context injected
     * fails on first use with NullPointerException.
     */
    public ProxyState<EcgRecord> proxyState;
    /**
     * Built once when the class is initialised. getExpectedObjectSchemaInfo returns this same
     * instance on every call instead of building a new one.
     */
    public static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Calls p() on proxyState, so proxyState must already be assigned when this body runs. In this
     * class a proxy is constructed right after g(...) has given the object context its realm, row
     * and column info.
     */
    public com_evvelor_lib_duoek_model_EcgRecordRealmProxy() {
        proxyState.p();
    }

    /**
     * Returns early when proxyState is already set, so a second call keeps the first binding.
     * Otherwise it reads the context from BaseRealm.o.get(): c() supplies the column info, cast to
     * EcgRecordColumnInfo, and e(), f(), b() and d() supply four values handed to the new
     * ProxyState through r, s, o and q in that order. A context prepared for a different model
     * makes the cast throw ClassCastException.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (EcgRecordColumnInfo) context.c();
        // The ProxyState is created before any of its values are set, and all four setters run on
        // that same instance. Reordering these calls below the assignment would leave accessors
        // with a state that has missing parts.
        this.proxyState = new ProxyState<EcgRecord>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Like every getter here, this calls proxyState.f().c() first and reads the row only
     * afterwards, so whatever c() enforces applies before any column is touched. The String cast
     * has no run-time effect; the value comes straight from getString at localFileNameColumn.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$localFileName() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.localFileNameColumn);
    }

    /**
     * Reads userIDColumn on every call. The proxy keeps no copy of the value, so a change written
     * to the row by any route shows up at the next read.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userID() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.userIDColumn);
    }

    /**
     * fileCreateTime is a STRING column, so no parsing happens on the way out. The caller gets
     * exactly the text last stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fileCreateTime() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.fileCreateTimeColumn);
    }

    /**
     * hr is declared STRING in the schema, so a caller that needs a number has to parse the result
     * itself, including any text that is not numeric.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$hr() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.hrColumn);
    }

    /**
     * Reads the column registered as "TagsName" through tagsNameColumn. The capitalised accessor
     * name follows the schema spelling.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$TagsName() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.tagsNameColumn);
    }

    /**
     * Same read pattern as the other string getters, aimed at identifierColumn. Nothing in this
     * class requires identifier to be unique; only id serves as the lookup key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.identifierColumn);
    }

    /**
     * Reads familyIDColumn after the same proxyState.f().c() call that precedes every read. No
     * check ties this value to userID or to any other column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$familyID() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.familyIDColumn);
    }

    /**
     * fileId and fileUrl are separate columns that are written independently. Each getter reports
     * only its own cell, with no consistency between them enforced here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fileId() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.fileIdColumn);
    }

    /**
     * Returns fileUrlColumn as stored text. Nothing here validates its form, neither on this read
     * nor in realmSet$fileUrl.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fileUrl() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.fileUrlColumn);
    }

    /**
     * Reads originalFileNameColumn, which is separate from localFileNameColumn. The two are read
     * and written independently of each other.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$originalFileName() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.originalFileNameColumn);
    }

    /**
     * Returns a String, not a boolean: the column is declared STRING, so any text can come back.
     * Callers must compare the exact text themselves, and "true" and "True" are different values.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$isShowAiResult() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.isShowAiResultColumn);
    }

    /**
     * Reads aiDiagnosisColumn. Like every string column here it can be cleared, since each
     * matching setter has a branch for null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$aiDiagnosis() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.aiDiagnosisColumn);
    }

    /**
     * Reads the column registered as "dagnosis_Content" through dagnosisContentColumn. The
     * accessor keeps the underscore of the schema name.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$dagnosis_Content() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.dagnosisContentColumn);
    }

    /**
     * Reads pdfUrlColumn as plain text, with the same guard call before the row access as the
     * other getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$pdfUrl() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.pdfUrlColumn);
    }

    /**
     * Reads aiSuggestionColumn; the value is returned unchanged from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$aiSuggestion() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.aiSuggestionColumn);
    }

    /**
     * Reads yocalyReportColumn, which is declared STRING in createExpectedObjectSchemaInfo like
     * the other report text fields.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$yocalyReport() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.yocalyReportColumn);
    }

    /**
     * Reads serialNumberColumn. No uniqueness or format rule applies to it in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$serialNumber() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.serialNumberColumn);
    }

    /**
     * Reads the primary key as a 64-bit cell and narrows it to int. The setters and importers in
     * this class store only int ids, but a larger stored value would wrap: 4294967297 reads back
     * as 1.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.idColumn);
    }

    /**
     * The argument is ignored in both branches. Outside the proxyState.i() route, the method calls
     * proxyState.f().c() and then throws RealmException whatever the value, even one equal to the
     * current id. Code that copies every field onto a managed proxy therefore has to leave id out.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.i()) {
            // The primary key is only set while the object is created.
            return;
        }
        // Runs before the exception is built, so anything c() raises takes precedence over the
        // RealmException below.
        proxyState.f().c();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Writes one nullable string column by one of two routes, chosen by proxyState.i(). In that
     * route nothing is stored unless proxyState.d() is true, and the write goes through the row's
     * Table using the row index: J for null, K for text, each with a trailing true. In the other
     * route, proxyState.f().c() runs first, and the Row's setNull or setString stores the value. A
     * null argument clears the column instead of storing text.
     */
    @Override
    public void realmSet$localFileName(String value) {
        if (proxyState.i()) {
            // When d() is false the call returns silently, without storing and without an error,
            // so a caller on this route cannot tell that the value was dropped.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                // The null case returns right after J, so K is only ever given non-null text.
                row.getTable().J(columnInfo.localFileNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.localFileNameColumn, row.getIndex(), value, true);
        } else {
            // This guard call comes before either Row write, matching the order the getters use.
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.localFileNameColumn);
                return;
            }
            proxyState.g().setString(columnInfo.localFileNameColumn, value);
        }
    }

    /**
     * Same two-route write as realmSet$localFileName, aimed at userIDColumn. Passing null clears
     * the column instead of writing text.
     */
    @Override
    public void realmSet$userID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.userIDColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.userIDColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.userIDColumn);
                return;
            }
            proxyState.g().setString(columnInfo.userIDColumn, value);
        }
    }

    /**
     * Narrows the stored long to int like realmGet$id. Values written through realmSet$ecgTime are
     * ints to begin with, so they come back unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$ecgTime() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.ecgTimeColumn);
    }

    /**
     * A primitive int cannot be null, so unlike the string setters there is no clearing branch.
     * The int is widened to long for storage: -1 is stored as -1 and reads back as -1.
     */
    @Override
    public void realmSet$ecgTime(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Table.I takes the column index, the row index, the widened value and a trailing
            // true, the same argument shape that J and K use in the string setters.
            row.getTable().I(columnInfo.ecgTimeColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.ecgTimeColumn, value);
        }
    }

    /**
     * Stores the text exactly as given. Nothing here parses or checks a date form, so "abc" is
     * written as readily as any timestamp string.
     */
    @Override
    public void realmSet$fileCreateTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.fileCreateTimeColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.fileCreateTimeColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.fileCreateTimeColumn);
                return;
            }
            proxyState.g().setString(columnInfo.fileCreateTimeColumn, value);
        }
    }

    /**
     * Kept as a STRING column. A JSON number such as 72 reaches this setter as "72", after
     * getString or nextString in the importers below turns it into text.
     */
    @Override
    public void realmSet$hr(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.hrColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.hrColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.hrColumn);
                return;
            }
            proxyState.g().setString(columnInfo.hrColumn, value);
        }
    }

    /**
     * Same narrowing read as the other int getters. With no writes outside the int setters and
     * importers, the stored value stays within int range.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$dataLengthType() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.dataLengthTypeColumn);
    }

    @Override
    public void realmSet$dataLengthType(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.dataLengthTypeColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.dataLengthTypeColumn, value);
        }
    }

    /**
     * Returns the int form of deviceTypeColumn. No mapping to named values happens here; callers
     * get the raw number.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$deviceType() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.deviceTypeColumn);
    }

    /**
     * No range check: any int, negative ones included, is written unchanged, e.g. -7 is stored and
     * read back as -7.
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
     * Reads stateColumn as an int. The meaning of particular numbers is not defined anywhere in
     * this class.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$state() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.stateColumn);
    }

    /**
     * Writes the int unchanged through either route; repeating the same value is an ordinary
     * write, not a no-op that this class detects.
     */
    @Override
    public void realmSet$state(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.stateColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.stateColumn, value);
        }
    }

    /**
     * Reads autoAnalysisStateColumn, narrowed from the stored long like every other int column.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$autoAnalysisState() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.autoAnalysisStateColumn);
    }

    /**
     * Same two-route int write as realmSet$state, aimed at autoAnalysisStateColumn.
     */
    @Override
    public void realmSet$autoAnalysisState(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.autoAnalysisStateColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.autoAnalysisStateColumn, value);
        }
    }

    /**
     * Targets tagsNameColumn, registered under "TagsName". null clears it; an empty list of tags
     * is not modelled separately, only as text.
     */
    @Override
    public void realmSet$TagsName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.tagsNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.tagsNameColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.tagsNameColumn);
                return;
            }
            proxyState.g().setString(columnInfo.tagsNameColumn, value);
        }
    }

    /**
     * Same two-route string write, aimed at identifierColumn. Unlike id, this column can be
     * rewritten freely after the object exists.
     */
    @Override
    public void realmSet$identifier(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.identifierColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.identifierColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.identifierColumn);
                return;
            }
            proxyState.g().setString(columnInfo.identifierColumn, value);
        }
    }

    /**
     * isUploadService is an INTEGER column, not BOOLEAN, so the getter returns the stored number
     * as is.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$isUploadService() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.isUploadServiceColumn);
    }

    /**
     * Values other than 0 and 1 are stored as given, e.g. 2 is written and read back as 2; nothing
     * here maps the value onto a flag.
     */
    @Override
    public void realmSet$isUploadService(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.isUploadServiceColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.isUploadServiceColumn, value);
        }
    }

    /**
     * BOOLEAN column read with getBoolean; the cast to boolean has no effect at run time.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isUploading() {
        proxyState.f().c();
        return (boolean) proxyState.g().getBoolean(columnInfo.isUploadingColumn);
    }

    @Override
    public void realmSet$isUploading(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().D(columnInfo.isUploadingColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setBoolean(columnInfo.isUploadingColumn, value);
        }
    }

    /**
     * delete is an INTEGER column. Reading it removes nothing; the getter only returns the stored
     * number.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$delete() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.deleteColumn);
    }

    /**
     * Setting this value writes one int into the row and does not remove the row; row removal is
     * not done anywhere in this class.
     */
    @Override
    public void realmSet$delete(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.deleteColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.deleteColumn, value);
        }
    }

    /**
     * startTime is the only long-typed field, so this read needs no narrowing; the cast to long
     * has no effect.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$startTime() {
        proxyState.f().c();
        return (long) proxyState.g().getLong(columnInfo.startTimeColumn);
    }

    /**
     * The long is stored without any change in either route, so a value such as 5000000000, beyond
     * int range, round-trips exactly; the int getters would wrap a number that large.
     */
    @Override
    public void realmSet$startTime(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.startTimeColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.startTimeColumn, value);
        }
    }

    /**
     * Same two-route string write, aimed at familyIDColumn; null clears it.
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
                return;
            }
            row.getTable().K(columnInfo.familyIDColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.familyIDColumn);
                return;
            }
            proxyState.g().setString(columnInfo.familyIDColumn, value);
        }
    }

    /**
     * Reads fileDownloadedColumn with getBoolean, after the usual guard call.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$fileDownloaded() {
        proxyState.f().c();
        return (boolean) proxyState.g().getBoolean(columnInfo.fileDownloadedColumn);
    }

    /**
     * Boolean write through D or setBoolean. The flag is stored alone; no check against fileUrl or
     * localFileName happens here.
     */
    @Override
    public void realmSet$fileDownloaded(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().D(columnInfo.fileDownloadedColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setBoolean(columnInfo.fileDownloadedColumn, value);
        }
    }

    /**
     * Same two-route string write, aimed at fileIdColumn.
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
                return;
            }
            row.getTable().K(columnInfo.fileIdColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.fileIdColumn);
                return;
            }
            proxyState.g().setString(columnInfo.fileIdColumn, value);
        }
    }

    /**
     * Same two-route string write, aimed at fileUrlColumn; the text is stored unvalidated.
     */
    @Override
    public void realmSet$fileUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.fileUrlColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.fileUrlColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.fileUrlColumn);
                return;
            }
            proxyState.g().setString(columnInfo.fileUrlColumn, value);
        }
    }

    /**
     * Same two-route string write, aimed at originalFileNameColumn, independent of
     * localFileNameColumn.
     */
    @Override
    public void realmSet$originalFileName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.originalFileNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.originalFileNameColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.originalFileNameColumn);
                return;
            }
            proxyState.g().setString(columnInfo.originalFileNameColumn, value);
        }
    }

    /**
     * Stores text, not a boolean, so "1", "true" and "yes" are all kept as distinct strings.
     */
    @Override
    public void realmSet$isShowAiResult(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.isShowAiResultColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.isShowAiResultColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.isShowAiResultColumn);
                return;
            }
            proxyState.g().setString(columnInfo.isShowAiResultColumn, value);
        }
    }

    /**
     * Same two-route string write, aimed at aiDiagnosisColumn.
     */
    @Override
    public void realmSet$aiDiagnosis(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.aiDiagnosisColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.aiDiagnosisColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.aiDiagnosisColumn);
                return;
            }
            proxyState.g().setString(columnInfo.aiDiagnosisColumn, value);
        }
    }

    /**
     * Same two-route string write, aimed at the column registered as "dagnosis_Content".
     */
    @Override
    public void realmSet$dagnosis_Content(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.dagnosisContentColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.dagnosisContentColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.dagnosisContentColumn);
                return;
            }
            proxyState.g().setString(columnInfo.dagnosisContentColumn, value);
        }
    }

    /**
     * Same two-route string write, aimed at pdfUrlColumn.
     */
    @Override
    public void realmSet$pdfUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.pdfUrlColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.pdfUrlColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.pdfUrlColumn);
                return;
            }
            proxyState.g().setString(columnInfo.pdfUrlColumn, value);
        }
    }

    /**
     * Same two-route string write, aimed at aiSuggestionColumn.
     */
    @Override
    public void realmSet$aiSuggestion(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.aiSuggestionColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.aiSuggestionColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.aiSuggestionColumn);
                return;
            }
            proxyState.g().setString(columnInfo.aiSuggestionColumn, value);
        }
    }

    /**
     * Same two-route string write, aimed at yocalyReportColumn.
     */
    @Override
    public void realmSet$yocalyReport(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.yocalyReportColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.yocalyReportColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.yocalyReportColumn);
                return;
            }
            proxyState.g().setString(columnInfo.yocalyReportColumn, value);
        }
    }

    /**
     * Same two-route string write, aimed at serialNumberColumn; it is the last of the 28 columns
     * in schema order.
     */
    @Override
    public void realmSet$serialNumber(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.serialNumberColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.serialNumberColumn, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.serialNumberColumn);
                return;
            }
            proxyState.g().setString(columnInfo.serialNumberColumn, value);
        }
    }

    /**
     * Returns the live field, not a copy. copyOrUpdate and the insert helpers call it on any
     * RealmObjectProxy to decide whether an object already belongs to the target realm. Before
     * injection it returns null.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares the "EcgRecord" schema entry by entry, in the same order as the EcgRecordColumnInfo
     * constructor registers columns. The third boolean is true for every INTEGER and BOOLEAN entry
     * and false for every STRING entry. That is the same split the JSON importers use when they
     * reject null only for numeric and boolean fields.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EcgRecord", 28, 0);
        // id is the only entry with all three booleans true; the other INTEGER and BOOLEAN entries
        // set only the third, and every STRING entry sets none.
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("localFileName", RealmFieldType.STRING, false, false, false);
        builder.b("userID", RealmFieldType.STRING, false, false, false);
        builder.b("ecgTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("fileCreateTime", RealmFieldType.STRING, false, false, false);
        builder.b("hr", RealmFieldType.STRING, false, false, false);
        builder.b("dataLengthType", RealmFieldType.INTEGER, false, false, true);
        builder.b("deviceType", RealmFieldType.INTEGER, false, false, true);
        builder.b("state", RealmFieldType.INTEGER, false, false, true);
        builder.b("autoAnalysisState", RealmFieldType.INTEGER, false, false, true);
        builder.b("TagsName", RealmFieldType.STRING, false, false, false);
        builder.b("identifier", RealmFieldType.STRING, false, false, false);
        builder.b("isUploadService", RealmFieldType.INTEGER, false, false, true);
        builder.b("isUploading", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("delete", RealmFieldType.INTEGER, false, false, true);
        // startTime is declared INTEGER like the int fields; the schema does not tell int from
        // long, and the width difference only shows in the accessors.
        builder.b("startTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("familyID", RealmFieldType.STRING, false, false, false);
        builder.b("fileDownloaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("fileId", RealmFieldType.STRING, false, false, false);
        builder.b("fileUrl", RealmFieldType.STRING, false, false, false);
        builder.b("originalFileName", RealmFieldType.STRING, false, false, false);
        // isShowAiResult is declared STRING, so it follows the string rules for null, not the
        // boolean ones.
        builder.b("isShowAiResult", RealmFieldType.STRING, false, false, false);
        builder.b("aiDiagnosis", RealmFieldType.STRING, false, false, false);
        builder.b("dagnosis_Content", RealmFieldType.STRING, false, false, false);
        builder.b("pdfUrl", RealmFieldType.STRING, false, false, false);
        builder.b("aiSuggestion", RealmFieldType.STRING, false, false, false);
        builder.b("yocalyReport", RealmFieldType.STRING, false, false, false);
        builder.b("serialNumber", RealmFieldType.STRING, false, false, false);
        // builder.d() produces the finished schema; expectedSchemaInfo keeps the one instance made
        // when the class is initialised.
        return builder.d();
    }

    /**
     * Returns the cached instance; changing createExpectedObjectSchemaInfo takes effect only when
     * the class is loaded again.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Builds a fresh index set on each call. The constructor looks up "EcgRecord" in the given
     * schema, so that schema has to contain this class.
     */
    public static EcgRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EcgRecordColumnInfo(schemaInfo);
    }

    /**
     * Produces a plain EcgRecord holding the values of realmObject. It returns null for a null
     * source or once currentDepth exceeds maxDepth: with maxDepth 0 and currentDepth 1, nothing is
     * copied. cache maps each source to its copy and the depth it was made at, so repeated visits
     * return one shared copy.
     */
    public static EcgRecord createDetachedCopy(EcgRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        EcgRecord unmanagedObject;
        // The cache is keyed by the source object, so every visit to the same source within one
        // detach run finds the same entry.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new EcgRecord();
            // The entry is stored before the fields are copied, so a visit that reaches this
            // source again during the copy already finds it in the cache.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse a copy that was already made at the same or a shallower depth.
            if (currentDepth >= cachedObject.a) {
                return (EcgRecord) cachedObject.b;
            }
            // Reached only when the current depth is smaller than the stored one. The existing
            // copy is refilled and its entry lowered to currentDepth. Example: first reached at
            // depth 2, later at depth 1; 1 < 2, so the fields are copied again and the entry now
            // records 1.
            unmanagedObject = (EcgRecord) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The setters are called on a plain EcgRecord, not on a proxy, so realmSet$id here does
        // not reach the throwing proxy version. For a managed source, each realmGet$ call on
        // realmObject reads the row again.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$localFileName(realmObject.realmGet$localFileName());
        unmanagedObject.realmSet$userID(realmObject.realmGet$userID());
        unmanagedObject.realmSet$ecgTime(realmObject.realmGet$ecgTime());
        unmanagedObject.realmSet$fileCreateTime(realmObject.realmGet$fileCreateTime());
        unmanagedObject.realmSet$hr(realmObject.realmGet$hr());
        unmanagedObject.realmSet$dataLengthType(realmObject.realmGet$dataLengthType());
        unmanagedObject.realmSet$deviceType(realmObject.realmGet$deviceType());
        unmanagedObject.realmSet$state(realmObject.realmGet$state());
        unmanagedObject.realmSet$autoAnalysisState(realmObject.realmGet$autoAnalysisState());
        unmanagedObject.realmSet$TagsName(realmObject.realmGet$TagsName());
        unmanagedObject.realmSet$identifier(realmObject.realmGet$identifier());
        unmanagedObject.realmSet$isUploadService(realmObject.realmGet$isUploadService());
        unmanagedObject.realmSet$isUploading(realmObject.realmGet$isUploading());
        unmanagedObject.realmSet$delete(realmObject.realmGet$delete());
        unmanagedObject.realmSet$startTime(realmObject.realmGet$startTime());
        unmanagedObject.realmSet$familyID(realmObject.realmGet$familyID());
        unmanagedObject.realmSet$fileDownloaded(realmObject.realmGet$fileDownloaded());
        unmanagedObject.realmSet$fileId(realmObject.realmGet$fileId());
        unmanagedObject.realmSet$fileUrl(realmObject.realmGet$fileUrl());
        unmanagedObject.realmSet$originalFileName(realmObject.realmGet$originalFileName());
        unmanagedObject.realmSet$isShowAiResult(realmObject.realmGet$isShowAiResult());
        unmanagedObject.realmSet$aiDiagnosis(realmObject.realmGet$aiDiagnosis());
        unmanagedObject.realmSet$dagnosis_Content(realmObject.realmGet$dagnosis_Content());
        unmanagedObject.realmSet$pdfUrl(realmObject.realmGet$pdfUrl());
        unmanagedObject.realmSet$aiSuggestion(realmObject.realmGet$aiSuggestion());
        unmanagedObject.realmSet$yocalyReport(realmObject.realmGet$yocalyReport());
        unmanagedObject.realmSet$serialNumber(realmObject.realmGet$serialNumber());
        return unmanagedObject;
    }

    /**
     * Finds or creates a managed EcgRecord for json, then copies each key that is present. A key
     * that is absent leaves its column untouched, while an explicit null clears a string column
     * or, for a numeric or boolean one, throws IllegalArgumentException. Example:
     * {"id":5,"hr":null} with update true and row 5 present clears hr and keeps every other
     * column.
     */
    public static EcgRecord createOrUpdateFromJson(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty on purpose here: every field is applied below, so no column is skipped when the
        // object is created through realm.W.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_evvelor_lib_duoek_model_EcgRecordRealmProxy obj = null;
        if (update) {
            // The update lookup only runs when update is true; with update false the method goes
            // straight to realm.W even if a row with this id already exists.
            Table table = realm.e0(EcgRecord.class);
            long pkColumnIndex = ((EcgRecordColumnInfo) realm.u().e(EcgRecord.class)).idColumn;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a missing key and for an explicit null, so neither case
            // searches the table. Both then fall through to the creation branch, where a missing
            // key throws and a null one reaches realm.W with null.
            if (!json.isNull("id")) {
                rowIndex = table.e(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    // The context receives the realm, the found row and the column info before the
                    // proxy is constructed, so realm$injectObjectContext in that constructor reads
                    // these values.
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(EcgRecord.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_evvelor_lib_duoek_model_EcgRecordRealmProxy();
                } finally {
                    // Runs in finally, so a() is called even when constructing the proxy throws; a
                    // failed lookup does not leave the context holding the row.
                    objectContext.a();
                }
            }
        }
        // obj is still null when update was false or no row matched the id; only then is a new
        // object requested.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit "id": null is passed on as a null key; unlike
                    // createFromJsonReader, this path does not reject a null id itself.
                    obj = (io.realm.com_evvelor_lib_duoek_model_EcgRecordRealmProxy) realm.W(EcgRecord.class, null, true, excludeFields);
                } else {
                    // getInt converts the JSON value: 7 and "7" both give 7, and 7.9 gives 7,
                    // since a string is parsed as a double and then truncated. Text that is not
                    // numeric makes getInt throw JSONException.
                    obj = (io.realm.com_evvelor_lib_duoek_model_EcgRecordRealmProxy) realm.W(EcgRecord.class, (int) json.getInt("id"), true, excludeFields);
                }
            } else {
                // A missing "id" key is fatal even with update false, because no object can be
                // made without a primary key value.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // getString turns any non-null JSON value into text, so {"localFileName": 12} stores "12"
        // instead of failing.
        if (json.has("localFileName")) {
            if (json.isNull("localFileName")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$localFileName(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$localFileName((String) json.getString("localFileName"));
            }
        }
        if (json.has("userID")) {
            if (json.isNull("userID")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$userID(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$userID((String) json.getString("userID"));
            }
        }
        // Keys are applied in this fixed order, and earlier keys are already written when a later
        // one throws. A null "ecgTime" leaves localFileName and userID set on obj.
        if (json.has("ecgTime")) {
            if (json.isNull("ecgTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ecgTime' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$ecgTime((int) json.getInt("ecgTime"));
            }
        }
        // Present-but-null clears the column; an absent key keeps whatever an updated row already
        // held.
        if (json.has("fileCreateTime")) {
            if (json.isNull("fileCreateTime")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$fileCreateTime(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$fileCreateTime((String) json.getString("fileCreateTime"));
            }
        }
        // A numeric heart-rate value such as 72 becomes "72" through getString, since the column
        // stores text.
        if (json.has("hr")) {
            if (json.isNull("hr")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$hr(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$hr((String) json.getString("hr"));
            }
        }
        // getInt truncates fractions: "dataLengthType": 3.8 stores 3.
        if (json.has("dataLengthType")) {
            if (json.isNull("dataLengthType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataLengthType' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$dataLengthType((int) json.getInt("dataLengthType"));
            }
        }
        // null is rejected for deviceType because the setter takes a primitive int with no way to
        // clear the column.
        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$deviceType((int) json.getInt("deviceType"));
            }
        }
        // Same null rule and getInt conversion as the other int keys.
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$state((int) json.getInt("state"));
            }
        }
        // Same null rule and getInt conversion as the other int keys.
        if (json.has("autoAnalysisState")) {
            if (json.isNull("autoAnalysisState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'autoAnalysisState' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$autoAnalysisState((int) json.getInt("autoAnalysisState"));
            }
        }
        // TagsName is matched with a capital T; a key spelled "tagsName" is ignored, because has()
        // is case-sensitive.
        if (json.has("TagsName")) {
            if (json.isNull("TagsName")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$TagsName(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$TagsName((String) json.getString("TagsName"));
            }
        }
        // Same null-clears rule and getString conversion as the other string keys.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // Stored through the int setter, so a JSON true here fails getInt with JSONException
        // instead of becoming 1.
        if (json.has("isUploadService")) {
            if (json.isNull("isUploadService")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploadService' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$isUploadService((int) json.getInt("isUploadService"));
            }
        }
        // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case, so
        // "TRUE" stores true; a number such as 1 throws JSONException.
        if (json.has("isUploading")) {
            if (json.isNull("isUploading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$isUploading((boolean) json.getBoolean("isUploading"));
            }
        }
        // Same null rule and getInt conversion as the other int keys; the value is only stored,
        // nothing is removed.
        if (json.has("delete")) {
            if (json.isNull("delete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'delete' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$delete((int) json.getInt("delete"));
            }
        }
        // getLong keeps values beyond int range, e.g. 5000000000 is stored exactly; a numeric
        // string is parsed as a double first and then truncated.
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        // Same null-clears rule and getString conversion as the other string keys.
        if (json.has("familyID")) {
            if (json.isNull("familyID")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$familyID(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$familyID((String) json.getString("familyID"));
            }
        }
        // Same getBoolean rules as isUploading: JSON booleans or "true"/"false" text only.
        if (json.has("fileDownloaded")) {
            if (json.isNull("fileDownloaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileDownloaded' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$fileDownloaded((boolean) json.getBoolean("fileDownloaded"));
            }
        }
        // Same null-clears rule and getString conversion as the other string keys.
        if (json.has("fileId")) {
            if (json.isNull("fileId")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$fileId(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$fileId((String) json.getString("fileId"));
            }
        }
        if (json.has("fileUrl")) {
            if (json.isNull("fileUrl")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$fileUrl(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$fileUrl((String) json.getString("fileUrl"));
            }
        }
        if (json.has("originalFileName")) {
            if (json.isNull("originalFileName")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$originalFileName(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$originalFileName((String) json.getString("originalFileName"));
            }
        }
        // Although the name reads like a flag, this key goes through getString, so a JSON true is
        // stored as the text "true".
        if (json.has("isShowAiResult")) {
            if (json.isNull("isShowAiResult")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$isShowAiResult(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$isShowAiResult((String) json.getString("isShowAiResult"));
            }
        }
        if (json.has("aiDiagnosis")) {
            if (json.isNull("aiDiagnosis")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$aiDiagnosis(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$aiDiagnosis((String) json.getString("aiDiagnosis"));
            }
        }
        // The key has to be spelled "dagnosis_Content", exactly as registered in the schema.
        if (json.has("dagnosis_Content")) {
            if (json.isNull("dagnosis_Content")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$dagnosis_Content(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$dagnosis_Content((String) json.getString("dagnosis_Content"));
            }
        }
        if (json.has("pdfUrl")) {
            if (json.isNull("pdfUrl")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$pdfUrl(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$pdfUrl((String) json.getString("pdfUrl"));
            }
        }
        if (json.has("aiSuggestion")) {
            if (json.isNull("aiSuggestion")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$aiSuggestion(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$aiSuggestion((String) json.getString("aiSuggestion"));
            }
        }
        if (json.has("yocalyReport")) {
            if (json.isNull("yocalyReport")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$yocalyReport(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$yocalyReport((String) json.getString("yocalyReport"));
            }
        }
        // Last key handled; any key not named above is never read, so unknown keys in json are
        // ignored.
        if (json.has("serialNumber")) {
            if (json.isNull("serialNumber")) {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$serialNumber(null);
            } else {
                ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) obj).realmSet$serialNumber((String) json.getString("serialNumber"));
            }
        }
        // Returned as the proxy type; obj is never null here, since every path that leaves it null
        // has already thrown.
        return obj;
    }

    /**
     * Streams one JSON object into a new plain EcgRecord and passes that to realm.M. It requires
     * API level 11, where android.util.JsonReader first appeared. The JSON object's members may
     * come in any order, and for a repeated key the later value overwrites the earlier one in obj.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static EcgRecord createFromJsonReader(Realm realm, JsonReader reader)
        throws IOException {
        // Values are gathered on an unmanaged object, so no accessor on a proxy is involved until
        // realm.M receives it at the end.
        EcgRecord obj = new EcgRecord();
        // The id is only known to be present after the whole object has been read, so presence is
        // tracked here and checked after endObject.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed with skipValue before throwing. Unlike
                // createOrUpdateFromJson, this path refuses a null id outright.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt reads a number token or a numeric string: 7 and "7" both give 7, but
                    // 7.5 throws NumberFormatException instead of being truncated.
                    obj.realmSet$id((int) reader.nextInt());
                }
                // Set only after a successful read; a failed nextInt throws before the flag
                // changes.
                jsonHasPrimaryKey = true;
            } else if (name.equals("localFileName")) {
                // For nullable string fields, skipValue consumes the null so that the next
                // nextName call sees the following member.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$localFileName(null);
                } else {
                    // nextString also accepts a number token and returns its text, so 12 becomes
                    // "12".
                    obj.realmSet$localFileName((String) reader.nextString());
                }
            } else if (name.equals("userID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$userID(null);
                } else {
                    obj.realmSet$userID((String) reader.nextString());
                }
            } else if (name.equals("ecgTime")) {
                // Non-nullable ints throw on null just as createOrUpdateFromJson does, but by then
                // only the members read so far are set on obj, and obj is not yet stored.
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
            } else if (name.equals("hr")) {
                // As in the JSONObject path, a numeric hr such as 72 is kept as the text "72".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$hr(null);
                } else {
                    obj.realmSet$hr((String) reader.nextString());
                }
            } else if (name.equals("dataLengthType")) {
                // nextInt rejects fractions here, so 3.8 fails instead of storing 3 as the
                // JSONObject path would.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dataLengthType' to null.");
                } else {
                    obj.realmSet$dataLengthType((int) reader.nextInt());
                }
            } else if (name.equals("deviceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
                } else {
                    obj.realmSet$deviceType((int) reader.nextInt());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
                } else {
                    obj.realmSet$state((int) reader.nextInt());
                }
            } else if (name.equals("autoAnalysisState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'autoAnalysisState' to null.");
                } else {
                    obj.realmSet$autoAnalysisState((int) reader.nextInt());
                }
            } else if (name.equals("TagsName")) {
                // Matched case-sensitively against "TagsName"; other spellings fall into the final
                // skipValue branch.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$TagsName(null);
                } else {
                    obj.realmSet$TagsName((String) reader.nextString());
                }
            } else if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$identifier(null);
                } else {
                    obj.realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("isUploadService")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUploadService' to null.");
                } else {
                    obj.realmSet$isUploadService((int) reader.nextInt());
                }
            } else if (name.equals("isUploading")) {
                // nextBoolean accepts only a JSON true or false token; the string "true" is
                // refused here, unlike JSONObject.getBoolean.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
                } else {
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
                    // nextLong keeps the full 64-bit value, e.g. 5000000000 is stored exactly.
                    obj.realmSet$startTime((long) reader.nextLong());
                }
            } else if (name.equals("familyID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$familyID(null);
                } else {
                    obj.realmSet$familyID((String) reader.nextString());
                }
            } else if (name.equals("fileDownloaded")) {
                // Same boolean rule as isUploading: only literal true or false tokens.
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
            } else if (name.equals("isShowAiResult")) {
                // Read with nextString although the name suggests a flag, so a JSON true token
                // makes nextString throw instead of storing "true".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$isShowAiResult(null);
                } else {
                    obj.realmSet$isShowAiResult((String) reader.nextString());
                }
            } else if (name.equals("aiDiagnosis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$aiDiagnosis(null);
                } else {
                    obj.realmSet$aiDiagnosis((String) reader.nextString());
                }
            } else if (name.equals("dagnosis_Content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dagnosis_Content(null);
                } else {
                    obj.realmSet$dagnosis_Content((String) reader.nextString());
                }
            } else if (name.equals("pdfUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$pdfUrl(null);
                } else {
                    obj.realmSet$pdfUrl((String) reader.nextString());
                }
            } else if (name.equals("aiSuggestion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$aiSuggestion(null);
                } else {
                    obj.realmSet$aiSuggestion((String) reader.nextString());
                }
            } else if (name.equals("yocalyReport")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$yocalyReport(null);
                } else {
                    obj.realmSet$yocalyReport((String) reader.nextString());
                }
            } else if (name.equals("serialNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$serialNumber(null);
                } else {
                    obj.realmSet$serialNumber((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped whole, nested objects and arrays included, so extra
                // members do not break the loop.
                reader.skipValue();
            }
        }
        // Consumes the closing brace only after every member is processed; the reader is then
        // positioned after this object.
        reader.endObject();
        // Checked after endObject, so any error in a field value is reported before a missing id.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The finished unmanaged object is passed to realm.M, and whatever that returns is the
        // method's result.
        return realm.M(obj);
    }

    /**
     * Returns a managed EcgRecord for object in this realm. An object already managed by a realm
     * whose r() value matches is returned as is; one found in cache returns its earlier result.
     * With update true and a matching id row present, that row is overwritten through
     * updateRecord; otherwise copy builds a new row.
     */
    public static EcgRecord copyOrUpdate(Realm realm, EcgRecordColumnInfo columnInfo, EcgRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().f() != null) {
                BaseRealm realm$cachedRealm = cachedRealmObject.realmGet$proxyState().f();
                // When the d fields of the two realms differ, the copy is refused with the message
                // below; this check precedes the r() comparison, so a mismatch throws even when
                // the r() values match.
                if (realm$cachedRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same realm by r() value: the object is returned unchanged and no row is written,
                // so even with update true its fields are not rewritten.
                if (realm$cachedRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        com_evvelor_lib_duoek_model_EcgRecordRealmProxy realmObject = null;
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // Checked before the id lookup, so an object met twice in one import is written only once
        // and keeps mapping to one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EcgRecord) cachedRealmObject;
        }
        if (update) {
            Table table = realm.e0(EcgRecord.class);
            long pkColumnIndex = columnInfo.idColumn;
            // The id comes from the unmanaged object; the search compares it against the
            // primary-key column of this realm's table.
            long rowIndex = table.e(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // No row holds this id, so the method falls back to copy, and copy receives update
                // as false.
                update = false;
            } else {
                try {
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evvelor_lib_duoek_model_EcgRecordRealmProxy();
                    // The new proxy is cached before updateRecord runs, so any later visit to the
                    // same object during this import gets this proxy back.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // a() runs in finally, so the context is reset even when constructing the
                    // proxy throws.
                    objectContext.a();
                }
            }
        }
        return update ? updateRecord(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of newObject and returns a proxy bound to it. An object
     * already in cache returns its earlier proxy, so nothing is written twice.
     */
    public static EcgRecord copy(Realm realm, EcgRecordColumnInfo columnInfo, EcgRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EcgRecord) cachedRealmObject;
        }
        Table table = realm.e0(EcgRecord.class);
        // The builder is given the table, maxColumnIndex and flags; values are then added one
        // column at a time, keyed by column index.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.z(columnInfo.idColumn, newObject.realmGet$id());
        // Each field type uses its own builder call: z for int, G for String, k for boolean and A
        // for the long startTime. A null string is handed to G as is.
        builder.G(columnInfo.localFileNameColumn, newObject.realmGet$localFileName());
        builder.G(columnInfo.userIDColumn, newObject.realmGet$userID());
        builder.z(columnInfo.ecgTimeColumn, newObject.realmGet$ecgTime());
        builder.G(columnInfo.fileCreateTimeColumn, newObject.realmGet$fileCreateTime());
        builder.G(columnInfo.hrColumn, newObject.realmGet$hr());
        builder.z(columnInfo.dataLengthTypeColumn, newObject.realmGet$dataLengthType());
        builder.z(columnInfo.deviceTypeColumn, newObject.realmGet$deviceType());
        builder.z(columnInfo.stateColumn, newObject.realmGet$state());
        builder.z(columnInfo.autoAnalysisStateColumn, newObject.realmGet$autoAnalysisState());
        builder.G(columnInfo.tagsNameColumn, newObject.realmGet$TagsName());
        builder.G(columnInfo.identifierColumn, newObject.realmGet$identifier());
        builder.z(columnInfo.isUploadServiceColumn, newObject.realmGet$isUploadService());
        builder.k(columnInfo.isUploadingColumn, newObject.realmGet$isUploading());
        builder.z(columnInfo.deleteColumn, newObject.realmGet$delete());
        builder.A(columnInfo.startTimeColumn, newObject.realmGet$startTime());
        builder.G(columnInfo.familyIDColumn, newObject.realmGet$familyID());
        builder.k(columnInfo.fileDownloadedColumn, newObject.realmGet$fileDownloaded());
        builder.G(columnInfo.fileIdColumn, newObject.realmGet$fileId());
        builder.G(columnInfo.fileUrlColumn, newObject.realmGet$fileUrl());
        builder.G(columnInfo.originalFileNameColumn, newObject.realmGet$originalFileName());
        builder.G(columnInfo.isShowAiResultColumn, newObject.realmGet$isShowAiResult());
        builder.G(columnInfo.aiDiagnosisColumn, newObject.realmGet$aiDiagnosis());
        builder.G(columnInfo.dagnosisContentColumn, newObject.realmGet$dagnosis_Content());
        builder.G(columnInfo.pdfUrlColumn, newObject.realmGet$pdfUrl());
        builder.G(columnInfo.aiSuggestionColumn, newObject.realmGet$aiSuggestion());
        builder.G(columnInfo.yocalyReportColumn, newObject.realmGet$yocalyReport());
        builder.G(columnInfo.serialNumberColumn, newObject.realmGet$serialNumber());

        // builder.H() is called only after all 28 values are added; its result is passed to
        // createFromRow as the Row of the new proxy.
        com_evvelor_lib_duoek_model_EcgRecordRealmProxy realmObject = createFromRow(realm, builder.H());
        // Cached after creation, keyed by the unmanaged source, so copyOrUpdate and later calls in
        // the same import map it to this proxy.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes object into the table through native setters without building a proxy, and returns
     * the row index. An object already managed by a realm whose r() value matches returns its own
     * row index with nothing written. Otherwise the row with this id is found or created. Every
     * number and boolean is then written, but a null string leaves its column as it was.
     */
    public static long insert(Realm realm, EcgRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return objProxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(EcgRecord.class);
        long tableNativePtr = table.getNativePtr();
        EcgRecordColumnInfo columnInfo = (EcgRecordColumnInfo) realm.u().e(EcgRecord.class);
        long pkColumnIndex = columnInfo.idColumn;
        long rowIndex = Table.NO_MATCH;
        // The int id is boxed here, so primaryKeyValue is never null and the search below runs for
        // every object.
        Integer primaryKeyValue = (Integer) object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // No row holds this id, so a new row is created with the key already set; later writes go
        // to that row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // An existing row with this id sends primaryKeyValue to Table.M instead of creating a
            // row; if Table.M returns, the fields below are written into that found row.
            Table.M(primaryKeyValue);
        }
        // Cached before the field writes, mapping the source to its row index for any later lookup
        // during the same import.
        cache.put(object, rowIndex);
        String realmGet$localFileName = object.realmGet$localFileName();
        // Null strings are skipped rather than cleared: on a found row the old text stays.
        // insertOrUpdate differs exactly here, writing null instead.
        if (realmGet$localFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localFileNameColumn, rowIndex, realmGet$localFileName, false);
        }
        String realmGet$userID = object.realmGet$userID();
        if (realmGet$userID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIDColumn, rowIndex, realmGet$userID, false);
        }
        // Numeric and boolean columns are written unconditionally, since a primitive cannot be
        // null.
        Table.nativeSetLong(tableNativePtr, columnInfo.ecgTimeColumn, rowIndex, object.realmGet$ecgTime(), false);
        String realmGet$fileCreateTime = object.realmGet$fileCreateTime();
        if (realmGet$fileCreateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileCreateTimeColumn, rowIndex, realmGet$fileCreateTime, false);
        }
        String realmGet$hr = object.realmGet$hr();
        if (realmGet$hr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hrColumn, rowIndex, realmGet$hr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dataLengthTypeColumn, rowIndex, object.realmGet$dataLengthType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, object.realmGet$deviceType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stateColumn, rowIndex, object.realmGet$state(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.autoAnalysisStateColumn, rowIndex, object.realmGet$autoAnalysisState(), false);
        String realmGet$TagsName = object.realmGet$TagsName();
        if (realmGet$TagsName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsNameColumn, rowIndex, realmGet$TagsName, false);
        }
        String realmGet$identifier = object.realmGet$identifier();
        if (realmGet$identifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identifierColumn, rowIndex, realmGet$identifier, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isUploadServiceColumn, rowIndex, object.realmGet$isUploadService(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingColumn, rowIndex, object.realmGet$isUploading(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deleteColumn, rowIndex, object.realmGet$delete(), false);
        // startTime goes through the same nativeSetLong as the int fields, but its value is not
        // narrowed, so the full long is stored.
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColumn, rowIndex, object.realmGet$startTime(), false);
        String realmGet$familyID = object.realmGet$familyID();
        if (realmGet$familyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIDColumn, rowIndex, realmGet$familyID, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedColumn, rowIndex, object.realmGet$fileDownloaded(), false);
        String realmGet$fileId = object.realmGet$fileId();
        if (realmGet$fileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIdColumn, rowIndex, realmGet$fileId, false);
        }
        String realmGet$fileUrl = object.realmGet$fileUrl();
        if (realmGet$fileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUrlColumn, rowIndex, realmGet$fileUrl, false);
        }
        String realmGet$originalFileName = object.realmGet$originalFileName();
        if (realmGet$originalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalFileNameColumn, rowIndex, realmGet$originalFileName, false);
        }
        String realmGet$isShowAiResult = object.realmGet$isShowAiResult();
        if (realmGet$isShowAiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isShowAiResultColumn, rowIndex, realmGet$isShowAiResult, false);
        }
        String realmGet$aiDiagnosis = object.realmGet$aiDiagnosis();
        if (realmGet$aiDiagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisColumn, rowIndex, realmGet$aiDiagnosis, false);
        }
        String realmGet$dagnosis_Content = object.realmGet$dagnosis_Content();
        if (realmGet$dagnosis_Content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dagnosisContentColumn, rowIndex, realmGet$dagnosis_Content, false);
        }
        String realmGet$pdfUrl = object.realmGet$pdfUrl();
        if (realmGet$pdfUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlColumn, rowIndex, realmGet$pdfUrl, false);
        }
        String realmGet$aiSuggestion = object.realmGet$aiSuggestion();
        if (realmGet$aiSuggestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionColumn, rowIndex, realmGet$aiSuggestion, false);
        }
        String realmGet$yocalyReport = object.realmGet$yocalyReport();
        if (realmGet$yocalyReport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yocalyReportColumn, rowIndex, realmGet$yocalyReport, false);
        }
        String realmGet$serialNumber = object.realmGet$serialNumber();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberColumn, rowIndex, realmGet$serialNumber, false);
        }
        // Returns the row index that was found or created, the same number cached for object
        // above.
        return rowIndex;
    }

    /**
     * Batch form of insert with one table and column-info lookup for the whole iterator. Objects
     * already in cache are skipped, so a duplicate in the iterator is written only once. Each
     * element is cast to EcgRecord, so an element of another model type throws ClassCastException
     * mid-batch, after earlier elements are already written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(EcgRecord.class);
        long tableNativePtr = table.getNativePtr();
        EcgRecordColumnInfo columnInfo = (EcgRecordColumnInfo) realm.u().e(EcgRecord.class);
        long pkColumnIndex = columnInfo.idColumn;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (EcgRecord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // A proxy of the same realm only has its row index cached; no field of it is
                    // rewritten.
                    if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                        cache.put(object, objProxy.realmGet$proxyState().g().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                // The boxed int id is never null, so every object is searched for by id before a
                // row is created.
                Integer primaryKeyValue = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$id());
                } else {
                    // As in the single-object insert, a found row goes to Table.M; the field
                    // writes below apply only if it returns.
                    Table.M(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // Null strings are skipped, leaving the column as it was, as in the single-object
                // insert.
                String realmGet$localFileName = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$localFileName();
                if (realmGet$localFileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localFileNameColumn, rowIndex, realmGet$localFileName, false);
                }
                String realmGet$userID = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$userID();
                if (realmGet$userID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIDColumn, rowIndex, realmGet$userID, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ecgTimeColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$ecgTime(), false);
                String realmGet$fileCreateTime = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$fileCreateTime();
                if (realmGet$fileCreateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileCreateTimeColumn, rowIndex, realmGet$fileCreateTime, false);
                }
                String realmGet$hr = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$hr();
                if (realmGet$hr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hrColumn, rowIndex, realmGet$hr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dataLengthTypeColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$dataLengthType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$deviceType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stateColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$state(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.autoAnalysisStateColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$autoAnalysisState(), false);
                String realmGet$TagsName = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$TagsName();
                if (realmGet$TagsName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsNameColumn, rowIndex, realmGet$TagsName, false);
                }
                String realmGet$identifier = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$identifier();
                if (realmGet$identifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.identifierColumn, rowIndex, realmGet$identifier, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isUploadServiceColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$isUploadService(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$isUploading(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deleteColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$delete(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$startTime(), false);
                String realmGet$familyID = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$familyID();
                if (realmGet$familyID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyIDColumn, rowIndex, realmGet$familyID, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$fileDownloaded(), false);
                String realmGet$fileId = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$fileId();
                if (realmGet$fileId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileIdColumn, rowIndex, realmGet$fileId, false);
                }
                String realmGet$fileUrl = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$fileUrl();
                if (realmGet$fileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileUrlColumn, rowIndex, realmGet$fileUrl, false);
                }
                String realmGet$originalFileName = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$originalFileName();
                if (realmGet$originalFileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalFileNameColumn, rowIndex, realmGet$originalFileName, false);
                }
                String realmGet$isShowAiResult = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$isShowAiResult();
                if (realmGet$isShowAiResult != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isShowAiResultColumn, rowIndex, realmGet$isShowAiResult, false);
                }
                String realmGet$aiDiagnosis = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$aiDiagnosis();
                if (realmGet$aiDiagnosis != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisColumn, rowIndex, realmGet$aiDiagnosis, false);
                }
                String realmGet$dagnosis_Content = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$dagnosis_Content();
                if (realmGet$dagnosis_Content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dagnosisContentColumn, rowIndex, realmGet$dagnosis_Content, false);
                }
                String realmGet$pdfUrl = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$pdfUrl();
                if (realmGet$pdfUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlColumn, rowIndex, realmGet$pdfUrl, false);
                }
                String realmGet$aiSuggestion = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$aiSuggestion();
                if (realmGet$aiSuggestion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionColumn, rowIndex, realmGet$aiSuggestion, false);
                }
                String realmGet$yocalyReport = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$yocalyReport();
                if (realmGet$yocalyReport != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.yocalyReportColumn, rowIndex, realmGet$yocalyReport, false);
                }
                String realmGet$serialNumber = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$serialNumber();
                if (realmGet$serialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNumberColumn, rowIndex, realmGet$serialNumber, false);
                }
            }
        }
    }

    /**
     * Like insert, but it overwrites an existing row with the same id instead of passing it to
     * Table.M. Null strings are written as null, so every column ends up matching object. Example:
     * a row with hr "72" and an object whose hr is null leaves hr cleared, where insert would have
     * kept "72".
     */
    public static long insertOrUpdate(Realm realm, EcgRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return objProxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(EcgRecord.class);
        long tableNativePtr = table.getNativePtr();
        EcgRecordColumnInfo columnInfo = (EcgRecordColumnInfo) realm.u().e(EcgRecord.class);
        long pkColumnIndex = columnInfo.idColumn;
        long rowIndex = Table.NO_MATCH;
        // The boxed id is never null, so the search always runs; rowIndex stays NO_MATCH only when
        // no row holds this id.
        if (Integer.valueOf(object.realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // No else branch: a found row is simply reused and every column below is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$localFileName = object.realmGet$localFileName();
        if (realmGet$localFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localFileNameColumn, rowIndex, realmGet$localFileName, false);
        } else {
            // Clearing instead of skipping is what lets an update remove a value that object no
            // longer has.
            Table.nativeSetNull(tableNativePtr, columnInfo.localFileNameColumn, rowIndex, false);
        }
        String realmGet$userID = object.realmGet$userID();
        if (realmGet$userID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIDColumn, rowIndex, realmGet$userID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIDColumn, rowIndex, false);
        }
        // Numbers and booleans are written the same way in insert and insertOrUpdate; only the
        // string handling differs.
        Table.nativeSetLong(tableNativePtr, columnInfo.ecgTimeColumn, rowIndex, object.realmGet$ecgTime(), false);
        String realmGet$fileCreateTime = object.realmGet$fileCreateTime();
        if (realmGet$fileCreateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileCreateTimeColumn, rowIndex, realmGet$fileCreateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileCreateTimeColumn, rowIndex, false);
        }
        String realmGet$hr = object.realmGet$hr();
        if (realmGet$hr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hrColumn, rowIndex, realmGet$hr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hrColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dataLengthTypeColumn, rowIndex, object.realmGet$dataLengthType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, object.realmGet$deviceType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stateColumn, rowIndex, object.realmGet$state(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.autoAnalysisStateColumn, rowIndex, object.realmGet$autoAnalysisState(), false);
        String realmGet$TagsName = object.realmGet$TagsName();
        if (realmGet$TagsName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsNameColumn, rowIndex, realmGet$TagsName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagsNameColumn, rowIndex, false);
        }
        String realmGet$identifier = object.realmGet$identifier();
        if (realmGet$identifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identifierColumn, rowIndex, realmGet$identifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.identifierColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isUploadServiceColumn, rowIndex, object.realmGet$isUploadService(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingColumn, rowIndex, object.realmGet$isUploading(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deleteColumn, rowIndex, object.realmGet$delete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColumn, rowIndex, object.realmGet$startTime(), false);
        String realmGet$familyID = object.realmGet$familyID();
        if (realmGet$familyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIDColumn, rowIndex, realmGet$familyID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyIDColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedColumn, rowIndex, object.realmGet$fileDownloaded(), false);
        String realmGet$fileId = object.realmGet$fileId();
        if (realmGet$fileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIdColumn, rowIndex, realmGet$fileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileIdColumn, rowIndex, false);
        }
        String realmGet$fileUrl = object.realmGet$fileUrl();
        if (realmGet$fileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUrlColumn, rowIndex, realmGet$fileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileUrlColumn, rowIndex, false);
        }
        String realmGet$originalFileName = object.realmGet$originalFileName();
        if (realmGet$originalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalFileNameColumn, rowIndex, realmGet$originalFileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalFileNameColumn, rowIndex, false);
        }
        String realmGet$isShowAiResult = object.realmGet$isShowAiResult();
        if (realmGet$isShowAiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isShowAiResultColumn, rowIndex, realmGet$isShowAiResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isShowAiResultColumn, rowIndex, false);
        }
        String realmGet$aiDiagnosis = object.realmGet$aiDiagnosis();
        if (realmGet$aiDiagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisColumn, rowIndex, realmGet$aiDiagnosis, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aiDiagnosisColumn, rowIndex, false);
        }
        String realmGet$dagnosis_Content = object.realmGet$dagnosis_Content();
        if (realmGet$dagnosis_Content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dagnosisContentColumn, rowIndex, realmGet$dagnosis_Content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dagnosisContentColumn, rowIndex, false);
        }
        String realmGet$pdfUrl = object.realmGet$pdfUrl();
        if (realmGet$pdfUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlColumn, rowIndex, realmGet$pdfUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfUrlColumn, rowIndex, false);
        }
        String realmGet$aiSuggestion = object.realmGet$aiSuggestion();
        if (realmGet$aiSuggestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionColumn, rowIndex, realmGet$aiSuggestion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aiSuggestionColumn, rowIndex, false);
        }
        String realmGet$yocalyReport = object.realmGet$yocalyReport();
        if (realmGet$yocalyReport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yocalyReportColumn, rowIndex, realmGet$yocalyReport, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.yocalyReportColumn, rowIndex, false);
        }
        String realmGet$serialNumber = object.realmGet$serialNumber();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberColumn, rowIndex, realmGet$serialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberColumn, rowIndex, false);
        }
        // Returns the found or newly created row index, the same value cached for object.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Objects already in cache are skipped, same-realm proxies only
     * record their row index, and every other object fully overwrites or creates the row for its
     * id, null strings included. Each element is cast to EcgRecord, so a foreign model type throws
     * ClassCastException after earlier elements are already written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(EcgRecord.class);
        long tableNativePtr = table.getNativePtr();
        EcgRecordColumnInfo columnInfo = (EcgRecordColumnInfo) realm.u().e(EcgRecord.class);
        long pkColumnIndex = columnInfo.idColumn;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (EcgRecord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                        cache.put(object, objProxy.realmGet$proxyState().g().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                // The boxed id is never null, so each object is searched for, and a row is created
                // only when none matches.
                if (Integer.valueOf(((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$id()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$id());
                }
                // Cached before the writes, so an object repeated later in the iterator is skipped
                // even though its first write may still be under way.
                cache.put(object, rowIndex);
                String realmGet$localFileName = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$localFileName();
                if (realmGet$localFileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localFileNameColumn, rowIndex, realmGet$localFileName, false);
                } else {
                    // Null strings clear their column, matching the single-object insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.localFileNameColumn, rowIndex, false);
                }
                String realmGet$userID = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$userID();
                if (realmGet$userID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIDColumn, rowIndex, realmGet$userID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIDColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ecgTimeColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$ecgTime(), false);
                String realmGet$fileCreateTime = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$fileCreateTime();
                if (realmGet$fileCreateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileCreateTimeColumn, rowIndex, realmGet$fileCreateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileCreateTimeColumn, rowIndex, false);
                }
                String realmGet$hr = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$hr();
                if (realmGet$hr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hrColumn, rowIndex, realmGet$hr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hrColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dataLengthTypeColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$dataLengthType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$deviceType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stateColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$state(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.autoAnalysisStateColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$autoAnalysisState(), false);
                String realmGet$TagsName = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$TagsName();
                if (realmGet$TagsName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsNameColumn, rowIndex, realmGet$TagsName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tagsNameColumn, rowIndex, false);
                }
                String realmGet$identifier = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$identifier();
                if (realmGet$identifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.identifierColumn, rowIndex, realmGet$identifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.identifierColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isUploadServiceColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$isUploadService(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$isUploading(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deleteColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$delete(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$startTime(), false);
                String realmGet$familyID = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$familyID();
                if (realmGet$familyID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyIDColumn, rowIndex, realmGet$familyID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.familyIDColumn, rowIndex, false);
                }
                // Booleans go through nativeSetBoolean unconditionally, like numbers, since they
                // cannot be null.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedColumn, rowIndex, ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$fileDownloaded(), false);
                String realmGet$fileId = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$fileId();
                if (realmGet$fileId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileIdColumn, rowIndex, realmGet$fileId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileIdColumn, rowIndex, false);
                }
                String realmGet$fileUrl = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$fileUrl();
                if (realmGet$fileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileUrlColumn, rowIndex, realmGet$fileUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileUrlColumn, rowIndex, false);
                }
                String realmGet$originalFileName = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$originalFileName();
                if (realmGet$originalFileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalFileNameColumn, rowIndex, realmGet$originalFileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originalFileNameColumn, rowIndex, false);
                }
                String realmGet$isShowAiResult = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$isShowAiResult();
                if (realmGet$isShowAiResult != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isShowAiResultColumn, rowIndex, realmGet$isShowAiResult, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isShowAiResultColumn, rowIndex, false);
                }
                String realmGet$aiDiagnosis = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$aiDiagnosis();
                if (realmGet$aiDiagnosis != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisColumn, rowIndex, realmGet$aiDiagnosis, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aiDiagnosisColumn, rowIndex, false);
                }
                String realmGet$dagnosis_Content = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$dagnosis_Content();
                if (realmGet$dagnosis_Content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dagnosisContentColumn, rowIndex, realmGet$dagnosis_Content, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dagnosisContentColumn, rowIndex, false);
                }
                String realmGet$pdfUrl = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$pdfUrl();
                if (realmGet$pdfUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlColumn, rowIndex, realmGet$pdfUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pdfUrlColumn, rowIndex, false);
                }
                String realmGet$aiSuggestion = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$aiSuggestion();
                if (realmGet$aiSuggestion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionColumn, rowIndex, realmGet$aiSuggestion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aiSuggestionColumn, rowIndex, false);
                }
                String realmGet$yocalyReport = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$yocalyReport();
                if (realmGet$yocalyReport != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.yocalyReportColumn, rowIndex, realmGet$yocalyReport, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.yocalyReportColumn, rowIndex, false);
                }
                String realmGet$serialNumber = ((com_evvelor_lib_duoek_model_EcgRecordRealmProxyInterface) object).realmGet$serialNumber();
                if (realmGet$serialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNumberColumn, rowIndex, realmGet$serialNumber, false);
                } else {
                    // Last column of the row; nothing is returned, and callers read row indexes
                    // from cache.
                    Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. The context receives realm, row and the column info
     * for EcgRecord before the constructor runs, so realm$injectObjectContext reads these values.
     * a() is called after construction, and the finished proxy is returned.
     */
    public static com_evvelor_lib_duoek_model_EcgRecordRealmProxy createFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.o.get();
        realmObjectContext.g(realm, row, realm.u().e(EcgRecord.class), false, Collections.<String> emptyList());
        com_evvelor_lib_duoek_model_EcgRecordRealmProxy newObj = new io.realm.com_evvelor_lib_duoek_model_EcgRecordRealmProxy();
        // Unlike createOrUpdateFromJson and copyOrUpdate, a() is not in a finally block here, so
        // it runs only when construction succeeds.
        realmObjectContext.a();
        return newObj;
    }

    /**
     * Rewrites every column of an existing row from newObject and returns realmObject, the proxy
     * already bound to that row by copyOrUpdate. The cache is not touched here; copyOrUpdate has
     * already stored the proxy.
     */
    public static EcgRecord updateRecord(Realm realm, EcgRecordColumnInfo columnInfo, EcgRecord realmObject, EcgRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.e0(EcgRecord.class);
        // Same builder setup as in copy; only the final call differs, I() here instead of H().
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.z(columnInfo.idColumn, newObject.realmGet$id());
        // String values go to G unchanged, null included, so a null field in newObject is passed
        // on for this column rather than skipped.
        builder.G(columnInfo.localFileNameColumn, newObject.realmGet$localFileName());
        builder.G(columnInfo.userIDColumn, newObject.realmGet$userID());
        builder.z(columnInfo.ecgTimeColumn, newObject.realmGet$ecgTime());
        builder.G(columnInfo.fileCreateTimeColumn, newObject.realmGet$fileCreateTime());
        builder.G(columnInfo.hrColumn, newObject.realmGet$hr());
        builder.z(columnInfo.dataLengthTypeColumn, newObject.realmGet$dataLengthType());
        builder.z(columnInfo.deviceTypeColumn, newObject.realmGet$deviceType());
        builder.z(columnInfo.stateColumn, newObject.realmGet$state());
        builder.z(columnInfo.autoAnalysisStateColumn, newObject.realmGet$autoAnalysisState());
        builder.G(columnInfo.tagsNameColumn, newObject.realmGet$TagsName());
        builder.G(columnInfo.identifierColumn, newObject.realmGet$identifier());
        builder.z(columnInfo.isUploadServiceColumn, newObject.realmGet$isUploadService());
        builder.k(columnInfo.isUploadingColumn, newObject.realmGet$isUploading());
        builder.z(columnInfo.deleteColumn, newObject.realmGet$delete());
        // startTime is added with A, the long-valued call, like in copy; the int fields use z.
        builder.A(columnInfo.startTimeColumn, newObject.realmGet$startTime());
        builder.G(columnInfo.familyIDColumn, newObject.realmGet$familyID());
        builder.k(columnInfo.fileDownloadedColumn, newObject.realmGet$fileDownloaded());
        builder.G(columnInfo.fileIdColumn, newObject.realmGet$fileId());
        builder.G(columnInfo.fileUrlColumn, newObject.realmGet$fileUrl());
        builder.G(columnInfo.originalFileNameColumn, newObject.realmGet$originalFileName());
        builder.G(columnInfo.isShowAiResultColumn, newObject.realmGet$isShowAiResult());
        builder.G(columnInfo.aiDiagnosisColumn, newObject.realmGet$aiDiagnosis());
        builder.G(columnInfo.dagnosisContentColumn, newObject.realmGet$dagnosis_Content());
        builder.G(columnInfo.pdfUrlColumn, newObject.realmGet$pdfUrl());
        builder.G(columnInfo.aiSuggestionColumn, newObject.realmGet$aiSuggestion());
        builder.G(columnInfo.yocalyReportColumn, newObject.realmGet$yocalyReport());
        builder.G(columnInfo.serialNumberColumn, newObject.realmGet$serialNumber());

        // Called once after all 28 columns are added; the proxy returned below keeps reading the
        // same row afterwards.
        builder.I();
        return realmObject;
    }

    /**
     * Combines the value of proxyState.f().r(), the table name and the row index with the usual
     * 31-multiplier scheme, treating a null string as 0. With both strings null and row 5: 17 →
     * 527 → 16337 → 31·16337 + 5 = 506452. The index is folded as rowIndex ^ (rowIndex >>> 32):
     * 4294967297 becomes 4294967296, which narrows to 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The fold keeps the high half of the 64-bit index in the hash; a plain cast alone would
        // drop it.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Uses the same three inputs as hashCode, so equal proxies always hash alike. Two proxies from
     * different realm instances count as equal when their r() values, table names and row indexes
     * match, even though they are separate objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a plain EcgRecord holding the same values is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_evvelor_lib_duoek_model_EcgRecordRealmProxy aEcgRecord = (com_evvelor_lib_duoek_model_EcgRecordRealmProxy)o;

        String path = proxyState.f().r();
        String otherPath = aEcgRecord.proxyState.f().r();
        // Null-safe comparison: two null values match, while a null and a non-null value do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aEcgRecord.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, since a row index alone is only meaningful within one table of one realm.
        return proxyState.g().getIndex() == aEcgRecord.proxyState.g().getIndex();
    }
}
