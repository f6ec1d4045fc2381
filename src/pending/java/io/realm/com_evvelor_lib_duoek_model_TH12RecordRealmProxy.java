/*
 * Maps the TH12Record model onto a stored row of 31 columns. It builds the expected schema,
 * resolves each column key by name, and sends every field getter and setter to the row held in
 * proxyState instead of to Java fields. Static helpers bring data in from a JSONObject or a
 * JsonReader stream. Others copy or update an unmanaged object into a Realm through
 * OsObjectBuilder, bulk-write rows through native Table calls keyed by the integer "id" column,
 * and make detached unmanaged copies. Factories pass the realm, row and column info to the context
 * from BaseRealm.o before constructing a proxy. A cache map passed through the copy, insert and
 * detach calls lets each source object be handled once per call tree.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.TH12Record;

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
 * A RealmObject proxy which maps calls in model to the native Realm library.
 * The proxy maps the model interface to actual getters/setters in order to access the persisted data
 */
@SuppressWarnings("all")
public class com_evvelor_lib_duoek_model_TH12RecordRealmProxy extends TH12Record
        implements RealmObjectProxy {

    /**
     * Built once when the class loads, by createSchemaInfo. getExpectedObjectSchemaInfo returns
     * this same instance, so both describe the same 31-column layout.
     */
    public static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();
    /**
     * Holds the column key of each of the 31 persisted fields plus the schema key of the
     * "TH12Record" type. Getters, setters, the native insert helpers and the OsObjectBuilder calls
     * all address cells through these values, not by name.
     */
    public static final class TH12RecordColumnInfo extends ColumnInfo {
        /**
         * Key of the integer "id" column. The JSON, insert, copy and update paths use only this
         * column to find an existing row.
         */
        public long idIndex;
        public long identifierIndex;
        public long nameIndex;
        public long headNameIndex;
        /**
         * Resolved from the stored column "UserID". Lookups by name, including the JSON keys, must
         * use that spelling and case.
         */
        public long userIdIndex;
        public long ecgTimeIndex;
        public long fileCreateTimeIndex;
        public long dataLengthTypeIndex;
        public long stateIndex;
        public long autoAnalysisStateIndex;
        /**
         * Resolved from "TagsName" with a capital first letter, which is also the key the JSON
         * readers match.
         */
        public long tagsNameIndex;
        /**
         * Despite the Is prefix, "IsUploadService" is an INTEGER column, read and written as int
         * rather than boolean.
         */
        public long isUploadServiceIndex;
        public long isUploadingIndex;
        public long isZipEndIndex;
        public long deleteIndex;
        /**
         * The only column whose getter returns a full long. The other INTEGER columns are narrowed
         * to int when read.
         */
        public long startTimeIndex;
        public long familyIdIndex;
        public long fileDownloadedIndex;
        public long fileIdIndex;
        public long fileUrlIndex;
        public long originalFileNameIndex;
        /**
         * "IsShowAiResult" is a STRING column, so unlike the BOOLEAN columns it accepts null.
         */
        public long isShowAiResultIndex;
        public long aiDiagnosisIndex;
        /**
         * Resolved from the stored name "Dagnosis_Content", which is also the key both JSON
         * readers match.
         */
        public long dagnosisContentIndex;
        public long pdfUrlIndex;
        public long aiSuggestionIndex;
        /**
         * "HR" is stored as a nullable STRING, not as a number.
         */
        public long hrIndex;
        public long yocalyReportIndex;
        public long symptomsIndex;
        public long serialNumberIndex;
        public long uploadProgressIndex;
        /**
         * Schema key of the "TH12Record" type, read from the same object schema as the column
         * keys. The copy and update methods pass it to OsObjectBuilder.
         */
        public long nativeSchemaKey;

        /**
         * Resolves each column key by name from the shared schema. The schema must already contain
         * a "TH12Record" type with all 31 properties named below.
         */
        public TH12RecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 31 given to the superclass matches the number of index fields here and the
            // property count passed to the builder in createSchemaInfo; adding a field means
            // raising all of them together.
            super(31);
            // The object schema is looked up once and reused for all 31 lookups and for the schema
            // key.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TH12Record");
            // Each lookup receives the Java field name, then the stored column name, then the
            // object schema. Every pair here is identical, so renaming a stored column means
            // changing both strings and the matching entry in createSchemaInfo.
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.identifierIndex = a("identifier", "identifier", objectSchemaInfo);
            this.nameIndex = a("name", "name", objectSchemaInfo);
            this.headNameIndex = a("headName", "headName", objectSchemaInfo);
            // The index field is spelled userIdIndex, but both names passed are "UserID", matching
            // the stored column and the JSON key.
            this.userIdIndex = a("UserID", "UserID", objectSchemaInfo);
            this.ecgTimeIndex = a("ecgTime", "ecgTime", objectSchemaInfo);
            this.fileCreateTimeIndex = a("fileCreateTime", "fileCreateTime", objectSchemaInfo);
            this.dataLengthTypeIndex = a("dataLengthType", "dataLengthType", objectSchemaInfo);
            this.stateIndex = a("state", "state", objectSchemaInfo);
            this.autoAnalysisStateIndex = a("autoAnalysisState", "autoAnalysisState", objectSchemaInfo);
            this.tagsNameIndex = a("TagsName", "TagsName", objectSchemaInfo);
            this.isUploadServiceIndex = a("IsUploadService", "IsUploadService", objectSchemaInfo);
            this.isUploadingIndex = a("isUploading", "isUploading", objectSchemaInfo);
            this.isZipEndIndex = a("isZipEnd", "isZipEnd", objectSchemaInfo);
            this.deleteIndex = a("delete", "delete", objectSchemaInfo);
            this.startTimeIndex = a("startTime", "startTime", objectSchemaInfo);
            this.familyIdIndex = a("FamilyID", "FamilyID", objectSchemaInfo);
            this.fileDownloadedIndex = a("fileDownloaded", "fileDownloaded", objectSchemaInfo);
            this.fileIdIndex = a("fileId", "fileId", objectSchemaInfo);
            this.fileUrlIndex = a("fileUrl", "fileUrl", objectSchemaInfo);
            this.originalFileNameIndex = a("originalFileName", "originalFileName", objectSchemaInfo);
            this.isShowAiResultIndex = a("IsShowAiResult", "IsShowAiResult", objectSchemaInfo);
            this.aiDiagnosisIndex = a("AiDiagnosis", "AiDiagnosis", objectSchemaInfo);
            // Both names are "Dagnosis_Content" exactly as stored; the index field name is the
            // only place spelled differently.
            this.dagnosisContentIndex = a("Dagnosis_Content", "Dagnosis_Content", objectSchemaInfo);
            this.pdfUrlIndex = a("pdfUrl", "pdfUrl", objectSchemaInfo);
            this.aiSuggestionIndex = a("AiSuggestion", "AiSuggestion", objectSchemaInfo);
            this.hrIndex = a("HR", "HR", objectSchemaInfo);
            this.yocalyReportIndex = a("yocalyReport", "yocalyReport", objectSchemaInfo);
            this.symptomsIndex = a("symptoms", "symptoms", objectSchemaInfo);
            this.serialNumberIndex = a("serialNumber", "serialNumber", objectSchemaInfo);
            this.uploadProgressIndex = a("uploadProgress", "uploadProgress", objectSchemaInfo);
            // Read last from the same object schema, so it always belongs to the type the keys
            // above came from.
            this.nativeSchemaKey = objectSchemaInfo.c();
        }

        /**
         * Copies every column key and the schema key from src into dst, so a holder can be
         * refreshed in place. Both arguments must be TH12RecordColumnInfo, or the casts below
         * throw ClassCastException.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final TH12RecordColumnInfo srcInfo = (TH12RecordColumnInfo) src;
            final TH12RecordColumnInfo dstInfo = (TH12RecordColumnInfo) dst;
            // All 31 column keys are copied one by one in the same order as the constructor. A
            // field added to the class but left out here would keep its old key in dst.
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.identifierIndex = srcInfo.identifierIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.headNameIndex = srcInfo.headNameIndex;
            dstInfo.userIdIndex = srcInfo.userIdIndex;
            dstInfo.ecgTimeIndex = srcInfo.ecgTimeIndex;
            dstInfo.fileCreateTimeIndex = srcInfo.fileCreateTimeIndex;
            dstInfo.dataLengthTypeIndex = srcInfo.dataLengthTypeIndex;
            dstInfo.stateIndex = srcInfo.stateIndex;
            dstInfo.autoAnalysisStateIndex = srcInfo.autoAnalysisStateIndex;
            dstInfo.tagsNameIndex = srcInfo.tagsNameIndex;
            dstInfo.isUploadServiceIndex = srcInfo.isUploadServiceIndex;
            dstInfo.isUploadingIndex = srcInfo.isUploadingIndex;
            dstInfo.isZipEndIndex = srcInfo.isZipEndIndex;
            dstInfo.deleteIndex = srcInfo.deleteIndex;
            dstInfo.startTimeIndex = srcInfo.startTimeIndex;
            dstInfo.familyIdIndex = srcInfo.familyIdIndex;
            dstInfo.fileDownloadedIndex = srcInfo.fileDownloadedIndex;
            dstInfo.fileIdIndex = srcInfo.fileIdIndex;
            dstInfo.fileUrlIndex = srcInfo.fileUrlIndex;
            dstInfo.originalFileNameIndex = srcInfo.originalFileNameIndex;
            dstInfo.isShowAiResultIndex = srcInfo.isShowAiResultIndex;
            dstInfo.aiDiagnosisIndex = srcInfo.aiDiagnosisIndex;
            dstInfo.dagnosisContentIndex = srcInfo.dagnosisContentIndex;
            dstInfo.pdfUrlIndex = srcInfo.pdfUrlIndex;
            dstInfo.aiSuggestionIndex = srcInfo.aiSuggestionIndex;
            dstInfo.hrIndex = srcInfo.hrIndex;
            dstInfo.yocalyReportIndex = srcInfo.yocalyReportIndex;
            dstInfo.symptomsIndex = srcInfo.symptomsIndex;
            dstInfo.serialNumberIndex = srcInfo.serialNumberIndex;
            dstInfo.uploadProgressIndex = srcInfo.uploadProgressIndex;
            // The schema key travels with the column keys, so OsObjectBuilder calls made with dst
            // use a type key that matches its columns.
            dstInfo.nativeSchemaKey = srcInfo.nativeSchemaKey;
        }
    }

    /**
     * Column keys used by every accessor. Set only in realm$injectObjectContext, from the column
     * info held by the context.
     */
    public TH12RecordColumnInfo columnInfo;
    /**
     * Per-instance link to the backing row. It is null until realm$injectObjectContext runs, and
     * the accessors dereference it without a null check.
     */
    public ProxyState<TH12Record> proxyState;

    /**
     * Calls proxyState.p() on construction. In this class new proxies are created only by
     * createOrUpdateUsingJsonObject, copyOrUpdate and newProxyFromRow, each right after passing
     * the realm, row and column info to the context from BaseRealm.o.
     */
    public com_evvelor_lib_duoek_model_TH12RecordRealmProxy() {
        proxyState.p();
    }

    /**
     * Fills columnInfo and proxyState from the context read from BaseRealm.o. A non-null
     * proxyState makes it return at once, so the body runs at most once per instance.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return keeps an already bound proxy from being bound again to whatever the
        // context holds at a later moment.
        if (this.proxyState != null) {
            return;
        }
        // Its contents are whatever the factory that constructed this proxy passed to it just
        // before calling new.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast needs the context to carry this type's column info. The factories supply either
        // the columnInfo argument or realm.u().e(TH12Record.class).
        this.columnInfo = (TH12RecordColumnInfo) context.c();
        // The ProxyState is created around this proxy, and the four values that follow are copied
        // into it before any accessor can use it.
        this.proxyState = new ProxyState<TH12Record>(this);
        // The context's e, f, b and d values go into the proxy state through r, s, o and q. The
        // getters and setters later reach the realm-side state through proxyState.f() and the row
        // through proxyState.g().
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Reads the primary key as a long and narrows it to int. Like every getter here,
     * proxyState.f().c() runs before the row is touched.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.idIndex);
    }

    /**
     * Has no write path. When proxyState.i() is false, it runs proxyState.f().c() and throws
     * RealmException; when it is true, the call returns without doing anything. Either way a
     * stored id cannot be changed through the proxy.
     */
    @Override
    public void realmSet$id(int value) {
        if (!proxyState.i()) {
            // Primary Key
            proxyState.f().c();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns the stored string as is, possibly null, since the column was declared with all flags
     * false in createSchemaInfo.
     */
    @Override
    public String realmGet$identifier() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.identifierIndex);
    }

    /**
     * Writes take one of two routes chosen by proxyState.i(). When it is true, the call returns
     * silently if proxyState.d() is false. Otherwise it writes through the row's table with the
     * column key, the row index and a trailing true, using J for null and K for a value. When it
     * is false, proxyState.f().c() runs first, then setNull or setString writes straight to the
     * row. Every setter below except the id setter follows this shape.
     */
    @Override
    public void realmSet$identifier(String value) {
        if (proxyState.i()) {
            // Returning here drops the value with no error, so a caller cannot tell from the call
            // that nothing was written.
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            // null takes the J call, which receives no value argument. A non-null string takes K
            // with the value.
            if (value == null) {
                row.getTable().J(columnInfo.identifierIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.identifierIndex, row.getIndex(), value, true);
            }
        } else {
            // Runs before the row is written, the same call the getters make before reading.
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.identifierIndex);
            } else {
                proxyState.g().setString(columnInfo.identifierIndex, value);
            }
        }
    }

    /**
     * Returns the "name" cell, possibly null.
     */
    @Override
    public String realmGet$name() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.nameIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, targeting the "name" column; null is stored as
     * a null cell.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.nameIndex);
            } else {
                proxyState.g().setString(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Returns the "headName" cell, possibly null.
     */
    @Override
    public String realmGet$headName() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.headNameIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for "headName".
     */
    @Override
    public void realmSet$headName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.headNameIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.headNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.headNameIndex);
            } else {
                proxyState.g().setString(columnInfo.headNameIndex, value);
            }
        }
    }

    /**
     * Returns the "UserID" cell through userIdIndex, possibly null.
     */
    @Override
    public String realmGet$UserID() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.userIdIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for the "UserID" column.
     */
    @Override
    public void realmSet$UserID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.userIdIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.userIdIndex, row.getIndex(), value, true);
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

    /**
     * Narrows the stored long to int. Values set through realmSet$ecgTime fit and round-trip
     * unchanged, but a stored 4294967297 would come back as 1, because only the low 32 bits
     * survive the cast.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$ecgTime() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.ecgTimeIndex);
    }

    @Override
    public void realmSet$ecgTime(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.ecgTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.ecgTimeIndex, value);
        }
    }

    /**
     * Returns "fileCreateTime" as a string. The column is STRING, so no date parsing happens here.
     */
    @Override
    public String realmGet$fileCreateTime() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.fileCreateTimeIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for "fileCreateTime"; the text is stored
     * verbatim.
     */
    @Override
    public void realmSet$fileCreateTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.fileCreateTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.fileCreateTimeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.fileCreateTimeIndex);
            } else {
                proxyState.g().setString(columnInfo.fileCreateTimeIndex, value);
            }
        }
    }

    /**
     * Narrows the stored long to int, the same as realmGet$ecgTime.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$dataLengthType() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.dataLengthTypeIndex);
    }

    /**
     * Same two-route numeric write as realmSet$ecgTime, for "dataLengthType".
     */
    @Override
    public void realmSet$dataLengthType(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.dataLengthTypeIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.dataLengthTypeIndex, value);
        }
    }

    /**
     * Narrows the stored long to int for "state".
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$state() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.stateIndex);
    }

    /**
     * Same two-route numeric write as realmSet$ecgTime, for "state".
     */
    @Override
    public void realmSet$state(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.stateIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.stateIndex, value);
        }
    }

    /**
     * Narrows the stored long to int for "autoAnalysisState".
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$autoAnalysisState() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.autoAnalysisStateIndex);
    }

    /**
     * Same two-route numeric write as realmSet$ecgTime, for "autoAnalysisState".
     */
    @Override
    public void realmSet$autoAnalysisState(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.autoAnalysisStateIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.autoAnalysisStateIndex, value);
        }
    }

    /**
     * Returns the "TagsName" cell, possibly null.
     */
    @Override
    public String realmGet$TagsName() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.tagsNameIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for "TagsName".
     */
    @Override
    public void realmSet$TagsName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.tagsNameIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.tagsNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.tagsNameIndex);
            } else {
                proxyState.g().setString(columnInfo.tagsNameIndex, value);
            }
        }
    }

    /**
     * Reads "IsUploadService" as an int, not a boolean; the stored long is narrowed as in
     * realmGet$ecgTime.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$IsUploadService() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.isUploadServiceIndex);
    }

    /**
     * Same two-route numeric write as realmSet$ecgTime, for "IsUploadService".
     */
    @Override
    public void realmSet$IsUploadService(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.isUploadServiceIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.isUploadServiceIndex, value);
        }
    }

    /**
     * Reads the BOOLEAN column with getBoolean. The column is non-nullable, so there is no null
     * case to handle.
     */
    @Override
    public boolean realmGet$isUploading() {
        proxyState.f().c();
        return proxyState.g().getBoolean(columnInfo.isUploadingIndex);
    }

    /**
     * Boolean writes use D on the table for the first route and setBoolean on the row for the
     * second. Otherwise the shape matches the numeric setters.
     */
    @Override
    public void realmSet$isUploading(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            row.getTable().D(columnInfo.isUploadingIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setBoolean(columnInfo.isUploadingIndex, value);
        }
    }

    /**
     * Reads "isZipEnd" with getBoolean.
     */
    @Override
    public boolean realmGet$isZipEnd() {
        proxyState.f().c();
        return proxyState.g().getBoolean(columnInfo.isZipEndIndex);
    }

    /**
     * Same two-route boolean write as realmSet$isUploading, for "isZipEnd".
     */
    @Override
    public void realmSet$isZipEnd(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            row.getTable().D(columnInfo.isZipEndIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setBoolean(columnInfo.isZipEndIndex, value);
        }
    }

    /**
     * Narrows the stored long to int for the "delete" column.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$delete() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.deleteIndex);
    }

    /**
     * Same two-route numeric write as realmSet$ecgTime, for "delete".
     */
    @Override
    public void realmSet$delete(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.deleteIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.deleteIndex, value);
        }
    }

    /**
     * The (long) cast has no effect, so all 64 bits of "startTime" are returned; this is the one
     * INTEGER getter that does not narrow.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$startTime() {
        proxyState.f().c();
        return (long) proxyState.g().getLong(columnInfo.startTimeIndex);
    }

    /**
     * Same two-route numeric write as realmSet$ecgTime, but the value is already a long, so
     * nothing is widened.
     */
    @Override
    public void realmSet$startTime(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.startTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.startTimeIndex, value);
        }
    }

    /**
     * Returns the "FamilyID" cell, possibly null.
     */
    @Override
    public String realmGet$FamilyID() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.familyIdIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for "FamilyID".
     */
    @Override
    public void realmSet$FamilyID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.familyIdIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.familyIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.familyIdIndex);
            } else {
                proxyState.g().setString(columnInfo.familyIdIndex, value);
            }
        }
    }

    /**
     * Reads "fileDownloaded" with getBoolean.
     */
    @Override
    public boolean realmGet$fileDownloaded() {
        proxyState.f().c();
        return proxyState.g().getBoolean(columnInfo.fileDownloadedIndex);
    }

    /**
     * Same two-route boolean write as realmSet$isUploading, for "fileDownloaded".
     */
    @Override
    public void realmSet$fileDownloaded(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            row.getTable().D(columnInfo.fileDownloadedIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setBoolean(columnInfo.fileDownloadedIndex, value);
        }
    }

    /**
     * Returns the "fileId" cell, possibly null.
     */
    @Override
    public String realmGet$fileId() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.fileIdIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for "fileId".
     */
    @Override
    public void realmSet$fileId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.fileIdIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.fileIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.fileIdIndex);
            } else {
                proxyState.g().setString(columnInfo.fileIdIndex, value);
            }
        }
    }

    /**
     * Returns the "fileUrl" cell as stored, possibly null.
     */
    @Override
    public String realmGet$fileUrl() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.fileUrlIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for "fileUrl"; the string is not checked or
     * parsed.
     */
    @Override
    public void realmSet$fileUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.fileUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.fileUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.fileUrlIndex);
            } else {
                proxyState.g().setString(columnInfo.fileUrlIndex, value);
            }
        }
    }

    /**
     * Returns the "originalFileName" cell, possibly null.
     */
    @Override
    public String realmGet$originalFileName() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.originalFileNameIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for "originalFileName".
     */
    @Override
    public void realmSet$originalFileName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.originalFileNameIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.originalFileNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.originalFileNameIndex);
            } else {
                proxyState.g().setString(columnInfo.originalFileNameIndex, value);
            }
        }
    }

    /**
     * Returns "IsShowAiResult" as a string, possibly null; callers get text, not a boolean.
     */
    @Override
    public String realmGet$IsShowAiResult() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.isShowAiResultIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for the STRING column "IsShowAiResult".
     */
    @Override
    public void realmSet$IsShowAiResult(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.isShowAiResultIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.isShowAiResultIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.isShowAiResultIndex);
            } else {
                proxyState.g().setString(columnInfo.isShowAiResultIndex, value);
            }
        }
    }

    /**
     * Returns the "AiDiagnosis" cell, possibly null.
     */
    @Override
    public String realmGet$AiDiagnosis() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.aiDiagnosisIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for "AiDiagnosis".
     */
    @Override
    public void realmSet$AiDiagnosis(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.aiDiagnosisIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.aiDiagnosisIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.aiDiagnosisIndex);
            } else {
                proxyState.g().setString(columnInfo.aiDiagnosisIndex, value);
            }
        }
    }

    /**
     * Returns the "Dagnosis_Content" cell through dagnosisContentIndex, possibly null.
     */
    @Override
    public String realmGet$Dagnosis_Content() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.dagnosisContentIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for "Dagnosis_Content".
     */
    @Override
    public void realmSet$Dagnosis_Content(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.dagnosisContentIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.dagnosisContentIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.dagnosisContentIndex);
            } else {
                proxyState.g().setString(columnInfo.dagnosisContentIndex, value);
            }
        }
    }

    /**
     * Returns the "pdfUrl" cell, possibly null.
     */
    @Override
    public String realmGet$pdfUrl() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.pdfUrlIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for "pdfUrl".
     */
    @Override
    public void realmSet$pdfUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.pdfUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.pdfUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.pdfUrlIndex);
            } else {
                proxyState.g().setString(columnInfo.pdfUrlIndex, value);
            }
        }
    }

    /**
     * Returns the "AiSuggestion" cell, possibly null.
     */
    @Override
    public String realmGet$AiSuggestion() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.aiSuggestionIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for "AiSuggestion".
     */
    @Override
    public void realmSet$AiSuggestion(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.aiSuggestionIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.aiSuggestionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.aiSuggestionIndex);
            } else {
                proxyState.g().setString(columnInfo.aiSuggestionIndex, value);
            }
        }
    }

    /**
     * Returns "HR" as a string, possibly null; no numeric conversion happens here.
     */
    @Override
    public String realmGet$HR() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.hrIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for "HR".
     */
    @Override
    public void realmSet$HR(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.hrIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.hrIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.hrIndex);
            } else {
                proxyState.g().setString(columnInfo.hrIndex, value);
            }
        }
    }

    /**
     * Returns the "yocalyReport" cell, possibly null.
     */
    @Override
    public String realmGet$yocalyReport() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.yocalyReportIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for "yocalyReport".
     */
    @Override
    public void realmSet$yocalyReport(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.yocalyReportIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.yocalyReportIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.yocalyReportIndex);
            } else {
                proxyState.g().setString(columnInfo.yocalyReportIndex, value);
            }
        }
    }

    /**
     * Returns the "symptoms" cell, possibly null.
     */
    @Override
    public String realmGet$symptoms() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.symptomsIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for "symptoms".
     */
    @Override
    public void realmSet$symptoms(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.symptomsIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.symptomsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.symptomsIndex);
            } else {
                proxyState.g().setString(columnInfo.symptomsIndex, value);
            }
        }
    }

    /**
     * Returns the "serialNumber" cell, possibly null.
     */
    @Override
    public String realmGet$serialNumber() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.serialNumberIndex);
    }

    /**
     * Same two-route write as realmSet$identifier, for "serialNumber".
     */
    @Override
    public void realmSet$serialNumber(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.serialNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.serialNumberIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.serialNumberIndex);
            } else {
                proxyState.g().setString(columnInfo.serialNumberIndex, value);
            }
        }
    }

    /**
     * Narrows the stored long to int for "uploadProgress".
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$uploadProgress() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.uploadProgressIndex);
    }

    /**
     * Same two-route numeric write as realmSet$ecgTime, for "uploadProgress".
     */
    @Override
    public void realmSet$uploadProgress(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) { return; }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.uploadProgressIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.uploadProgressIndex, value);
        }
    }

    /**
     * Declares the "TH12Record" type with 31 properties, in the same order as the column keys. The
     * 31 passed to the builder must equal the number of b calls below. Each call takes the stored
     * name, the RealmFieldType and three flags.
     */
    public static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TH12Record", 31, 0);
        // id is the only property with all three flags true. It is also the column the rest of the
        // class treats as the primary key.
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        // STRING properties pass false for all three flags. These are exactly the columns whose
        // setters and JSON readers accept null.
        builder.b("identifier", RealmFieldType.STRING, false, false, false);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        builder.b("headName", RealmFieldType.STRING, false, false, false);
        builder.b("UserID", RealmFieldType.STRING, false, false, false);
        // INTEGER and BOOLEAN properties pass true only in the last flag. They are exactly the
        // fields whose JSON null raises IllegalArgumentException in both readers.
        builder.b("ecgTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("fileCreateTime", RealmFieldType.STRING, false, false, false);
        builder.b("dataLengthType", RealmFieldType.INTEGER, false, false, true);
        builder.b("state", RealmFieldType.INTEGER, false, false, true);
        builder.b("autoAnalysisState", RealmFieldType.INTEGER, false, false, true);
        builder.b("TagsName", RealmFieldType.STRING, false, false, false);
        builder.b("IsUploadService", RealmFieldType.INTEGER, false, false, true);
        builder.b("isUploading", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isZipEnd", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("delete", RealmFieldType.INTEGER, false, false, true);
        // startTime is declared as a plain INTEGER like the int fields. The difference is only on
        // the Java side, where it is read and written as long.
        builder.b("startTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("FamilyID", RealmFieldType.STRING, false, false, false);
        builder.b("fileDownloaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("fileId", RealmFieldType.STRING, false, false, false);
        builder.b("fileUrl", RealmFieldType.STRING, false, false, false);
        builder.b("originalFileName", RealmFieldType.STRING, false, false, false);
        builder.b("IsShowAiResult", RealmFieldType.STRING, false, false, false);
        builder.b("AiDiagnosis", RealmFieldType.STRING, false, false, false);
        builder.b("Dagnosis_Content", RealmFieldType.STRING, false, false, false);
        builder.b("pdfUrl", RealmFieldType.STRING, false, false, false);
        builder.b("AiSuggestion", RealmFieldType.STRING, false, false, false);
        builder.b("HR", RealmFieldType.STRING, false, false, false);
        builder.b("yocalyReport", RealmFieldType.STRING, false, false, false);
        builder.b("symptoms", RealmFieldType.STRING, false, false, false);
        builder.b("serialNumber", RealmFieldType.STRING, false, false, false);
        builder.b("uploadProgress", RealmFieldType.INTEGER, false, false, true);
        // The result of builder.d() becomes the shared schemaInfo field.
        return builder.d();
    }

    /**
     * Returns the instance built at class load, not a freshly built one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Returns a new holder on each call, resolved against the given schema, so the result reflects
     * that schema's column keys.
     */
    public static TH12RecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TH12RecordColumnInfo(schemaInfo);
    }

    /**
     * Turns a JSONObject into a managed TH12Record. With update true and a non-null "id" matching
     * a stored row, it binds a proxy to that row and overwrites only the keys present in the JSON.
     * Otherwise it creates the object through realm.W with the JSON id. Fields are then applied
     * one by one in a fixed order.
     */
    @SuppressWarnings("cast")
    public static TH12Record createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The empty list is passed to realm.W, so no column is excluded when an object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        TH12Record obj = null;
        // The lookup happens only when update is true. With update false the method always goes to
        // the creation branch below.
        if (update) {
            Table table = realm.e0(TH12Record.class);
            TH12RecordColumnInfo columnInfo = (TH12RecordColumnInfo) realm.u().e(TH12Record.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex;
            // A JSON null "id" skips the lookup and leaves rowIndex at -1. So update true with
            // "id": null still ends in creation.
            if (!json.isNull("id")) {
                // Any result of -1 from table.e is treated as no matching row.
                rowIndex = table.e(pkColumnIndex, json.getLong("id"));
            } else {
                rowIndex = -1L;
            }
            // A match is wrapped in a new proxy. Fields written later in this method then change
            // that existing row.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                // The realm, found row and column info are passed to the context; the proxy is
                // built; and a is called in finally whether or not construction throws.
                try {
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(TH12Record.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_evvelor_lib_duoek_model_TH12RecordRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // obj is still null when update is false, when "id" is JSON null, or when no row had that
        // id.
        if (obj == null) {
            // Without an "id" key the method throws before writing any field. For example
            // {"name":"x"} raises IllegalArgumentException even with update false.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null "id" reaches realm.W as a null key.
                    obj = (io.realm.com_evvelor_lib_duoek_model_TH12RecordRealmProxy) realm.W(TH12Record.class, null, true, excludeFields);
                } else {
                    // The id for creation is read with getInt, while the lookup above used
                    // getLong. On Android, getInt also accepts a numeric string, so "12" becomes
                    // 12.
                    obj = (io.realm.com_evvelor_lib_duoek_model_TH12RecordRealmProxy) realm.W(TH12Record.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The field blocks share one rule. An absent key leaves the column untouched. A null for a
        // string field writes null. Any other value is converted by the JSONObject getter and
        // written through the proxy setter.
        if (json.has("identifier")) {
            // getString on Android turns a non-string value into text, so a JSON number 42 is
            // stored as "42".
            if (json.isNull("identifier")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("headName")) {
            if (json.isNull("headName")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$headName(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$headName((String) json.getString("headName"));
            }
        }
        if (json.has("UserID")) {
            if (json.isNull("UserID")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$UserID(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$UserID((String) json.getString("UserID"));
            }
        }
        // A null for a non-nullable field throws here. Fields handled earlier in this method have
        // already been written, and nothing in this method undoes them.
        if (json.has("ecgTime")) {
            if (json.isNull("ecgTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ecgTime' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$ecgTime((int) json.getInt("ecgTime"));
            }
        }
        if (json.has("fileCreateTime")) {
            if (json.isNull("fileCreateTime")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$fileCreateTime(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$fileCreateTime((String) json.getString("fileCreateTime"));
            }
        }
        if (json.has("dataLengthType")) {
            if (json.isNull("dataLengthType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataLengthType' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$dataLengthType((int) json.getInt("dataLengthType"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$state((int) json.getInt("state"));
            }
        }
        if (json.has("autoAnalysisState")) {
            if (json.isNull("autoAnalysisState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'autoAnalysisState' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$autoAnalysisState((int) json.getInt("autoAnalysisState"));
            }
        }
        if (json.has("TagsName")) {
            if (json.isNull("TagsName")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$TagsName(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$TagsName((String) json.getString("TagsName"));
            }
        }
        if (json.has("IsUploadService")) {
            if (json.isNull("IsUploadService")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IsUploadService' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$IsUploadService((int) json.getInt("IsUploadService"));
            }
        }
        // getBoolean on Android also accepts the strings "true" and "false", ignoring case.
        if (json.has("isUploading")) {
            if (json.isNull("isUploading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$isUploading((boolean) json.getBoolean("isUploading"));
            }
        }
        if (json.has("isZipEnd")) {
            if (json.isNull("isZipEnd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isZipEnd' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$isZipEnd((boolean) json.getBoolean("isZipEnd"));
            }
        }
        if (json.has("delete")) {
            if (json.isNull("delete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'delete' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$delete((int) json.getInt("delete"));
            }
        }
        // The one field read with getLong, so values beyond int range are kept whole.
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        if (json.has("FamilyID")) {
            if (json.isNull("FamilyID")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$FamilyID(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$FamilyID((String) json.getString("FamilyID"));
            }
        }
        if (json.has("fileDownloaded")) {
            if (json.isNull("fileDownloaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileDownloaded' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$fileDownloaded((boolean) json.getBoolean("fileDownloaded"));
            }
        }
        if (json.has("fileId")) {
            if (json.isNull("fileId")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$fileId(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$fileId((String) json.getString("fileId"));
            }
        }
        if (json.has("fileUrl")) {
            if (json.isNull("fileUrl")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$fileUrl(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$fileUrl((String) json.getString("fileUrl"));
            }
        }
        if (json.has("originalFileName")) {
            if (json.isNull("originalFileName")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$originalFileName(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$originalFileName((String) json.getString("originalFileName"));
            }
        }
        if (json.has("IsShowAiResult")) {
            if (json.isNull("IsShowAiResult")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$IsShowAiResult(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$IsShowAiResult((String) json.getString("IsShowAiResult"));
            }
        }
        if (json.has("AiDiagnosis")) {
            if (json.isNull("AiDiagnosis")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$AiDiagnosis(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$AiDiagnosis((String) json.getString("AiDiagnosis"));
            }
        }
        if (json.has("Dagnosis_Content")) {
            if (json.isNull("Dagnosis_Content")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$Dagnosis_Content(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$Dagnosis_Content((String) json.getString("Dagnosis_Content"));
            }
        }
        if (json.has("pdfUrl")) {
            if (json.isNull("pdfUrl")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$pdfUrl(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$pdfUrl((String) json.getString("pdfUrl"));
            }
        }
        if (json.has("AiSuggestion")) {
            if (json.isNull("AiSuggestion")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$AiSuggestion(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$AiSuggestion((String) json.getString("AiSuggestion"));
            }
        }
        if (json.has("HR")) {
            if (json.isNull("HR")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$HR(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$HR((String) json.getString("HR"));
            }
        }
        if (json.has("yocalyReport")) {
            if (json.isNull("yocalyReport")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$yocalyReport(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$yocalyReport((String) json.getString("yocalyReport"));
            }
        }
        if (json.has("symptoms")) {
            if (json.isNull("symptoms")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$symptoms(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$symptoms((String) json.getString("symptoms"));
            }
        }
        if (json.has("serialNumber")) {
            if (json.isNull("serialNumber")) {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$serialNumber(null);
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$serialNumber((String) json.getString("serialNumber"));
            }
        }
        // The last field in the sequence. A null here throws after the other 30 fields have been
        // applied.
        if (json.has("uploadProgress")) {
            if (json.isNull("uploadProgress")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uploadProgress' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TH12RecordRealmProxyInterface) obj).realmSet$uploadProgress((int) json.getInt("uploadProgress"));
            }
        }
        // obj is a managed proxy, whether found by id or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged TH12Record, then passes it to realm.M and returns
     * its result. Unlike the JSONObject path there is no update lookup. Keys can come in any
     * order, and each one is handled as it is read.
     */
    @TargetApi(11)
    public static TH12Record createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set only after an "id" value has been read successfully. A missing key is reported once
        // the whole object is consumed.
        boolean jsonHasPrimaryKey = false;
        // A plain model object, so the setters below are the model's own. No row is touched until
        // realm.M runs.
        final TH12Record obj = new TH12Record();
        reader.beginObject();
        // With a repeated key the later value wins, because each name just calls the setter again;
        // {"state":1,"state":2} leaves state at 2.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null is consumed by skipValue before the exception, so the reader has
                // already moved past the value when the caller sees the error.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // JsonReader.nextInt accepts a quoted number such as "12". A fractional value
                    // such as 1.5 makes it throw NumberFormatException.
                    obj.realmSet$id((int) reader.nextInt());
                }
                // Only a successful read of "id" sets the flag; a JSON null has already thrown
                // above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$identifier(null);
                } else {
                    // nextString also returns numbers and booleans as their text, so 42 is stored
                    // as "42".
                    obj.realmSet$identifier((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$name(null);
                } else {
                    obj.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("headName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$headName(null);
                } else {
                    obj.realmSet$headName((String) reader.nextString());
                }
            } else if (name.equals("UserID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$UserID(null);
                } else {
                    obj.realmSet$UserID((String) reader.nextString());
                }
            } else if (name.equals("ecgTime")) {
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
            } else if (name.equals("dataLengthType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dataLengthType' to null.");
                } else {
                    obj.realmSet$dataLengthType((int) reader.nextInt());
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
                    obj.realmSet$IsUploadService((int) reader.nextInt());
                }
            } else if (name.equals("isUploading")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
                } else {
                    // nextBoolean accepts only true or false tokens. Quoted text or numbers make
                    // it throw IllegalStateException.
                    obj.realmSet$isUploading((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isZipEnd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isZipEnd' to null.");
                } else {
                    obj.realmSet$isZipEnd((boolean) reader.nextBoolean());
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
                    // The only field read with nextLong, so startTime keeps its full range.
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
            } else if (name.equals("pdfUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$pdfUrl(null);
                } else {
                    obj.realmSet$pdfUrl((String) reader.nextString());
                }
            } else if (name.equals("AiSuggestion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$AiSuggestion(null);
                } else {
                    obj.realmSet$AiSuggestion((String) reader.nextString());
                }
            } else if (name.equals("HR")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$HR(null);
                } else {
                    obj.realmSet$HR((String) reader.nextString());
                }
            } else if (name.equals("yocalyReport")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$yocalyReport(null);
                } else {
                    obj.realmSet$yocalyReport((String) reader.nextString());
                }
            } else if (name.equals("symptoms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$symptoms(null);
                } else {
                    obj.realmSet$symptoms((String) reader.nextString());
                }
            } else if (name.equals("serialNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$serialNumber(null);
                } else {
                    obj.realmSet$serialNumber((String) reader.nextString());
                }
            } else if (name.equals("uploadProgress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uploadProgress' to null.");
                } else {
                    obj.realmSet$uploadProgress((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object.
        reader.endObject();
        // The missing-key check runs after the object is fully read. An object with no "id" still
        // has all its other fields read first.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The filled object is handed to realm.M, and its result is returned instead of the
        // unmanaged object.
        return realm.M(obj);
    }

    /**
     * Writes one object straight to the table through native calls and returns its row index. If
     * the object already belongs to this realm, the existing index is returned with nothing
     * written. Null strings are left unwritten rather than cleared.
     */
    public static long insertObject(Realm realm, TH12Record object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // The check compares r() of the object's realm with realm.r(). A match returns the
            // object's own row index at once and skips the cache.
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return realmObjectProxy.realmGet$proxyState().g().getIndex();
            }
        }
        // The table, its native pointer and the column keys are fetched once and reused for all
        // writes below.
        Table table = realm.e0(TH12Record.class);
        long tableNativePtr = table.getNativePtr();
        TH12RecordColumnInfo columnInfo = (TH12RecordColumnInfo) realm.u().e(TH12Record.class);
        long pkColumnIndex = columnInfo.idIndex;
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue != null) {
            // nativeFindFirstInt searches the id column, and -1 means no row holds that key.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        } else {
            rowIndex = -1L;
        }
        // With no match a new row is created with the id as its key. Only then are the other
        // fields written into it.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // a row with this primary key already exists
            Table.M(primaryKeyValue);
        }
        // The mapping is recorded before the fields are written, so the cache already holds the
        // row index if a later write throws.
        cache.put(object, rowIndex);
        // A null string is skipped, not written. For a new row with id 7 and a null name, the name
        // column keeps whatever the new row started with.
        String identifierValue = object.realmGet$identifier();
        if (identifierValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, identifierValue, false);
        }
        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        }
        String headNameValue = object.realmGet$headName();
        if (headNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headNameIndex, rowIndex, headNameValue, false);
        }
        String userIdValue = object.realmGet$UserID();
        if (userIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, userIdValue, false);
        }
        // Numeric and boolean columns are written unconditionally, since their getters return
        // primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.ecgTimeIndex, rowIndex, object.realmGet$ecgTime(), false);
        String fileCreateTimeValue = object.realmGet$fileCreateTime();
        if (fileCreateTimeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileCreateTimeIndex, rowIndex, fileCreateTimeValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dataLengthTypeIndex, rowIndex, object.realmGet$dataLengthType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.autoAnalysisStateIndex, rowIndex, object.realmGet$autoAnalysisState(), false);
        String tagsNameValue = object.realmGet$TagsName();
        if (tagsNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsNameIndex, rowIndex, tagsNameValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isUploadServiceIndex, rowIndex, object.realmGet$IsUploadService(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, object.realmGet$isUploading(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isZipEndIndex, rowIndex, object.realmGet$isZipEnd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deleteIndex, rowIndex, object.realmGet$delete(), false);
        // startTime goes through nativeSetLong untouched, while the int fields are widened to long
        // on the way.
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, object.realmGet$startTime(), false);
        String familyIdValue = object.realmGet$FamilyID();
        if (familyIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, familyIdValue, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedIndex, rowIndex, object.realmGet$fileDownloaded(), false);
        String fileIdValue = object.realmGet$fileId();
        if (fileIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIdIndex, rowIndex, fileIdValue, false);
        }
        String fileUrlValue = object.realmGet$fileUrl();
        if (fileUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, fileUrlValue, false);
        }
        String originalFileNameValue = object.realmGet$originalFileName();
        if (originalFileNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalFileNameIndex, rowIndex, originalFileNameValue, false);
        }
        String isShowAiResultValue = object.realmGet$IsShowAiResult();
        if (isShowAiResultValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isShowAiResultIndex, rowIndex, isShowAiResultValue, false);
        }
        String aiDiagnosisValue = object.realmGet$AiDiagnosis();
        if (aiDiagnosisValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisIndex, rowIndex, aiDiagnosisValue, false);
        }
        String dagnosisContentValue = object.realmGet$Dagnosis_Content();
        if (dagnosisContentValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dagnosisContentIndex, rowIndex, dagnosisContentValue, false);
        }
        String pdfUrlValue = object.realmGet$pdfUrl();
        if (pdfUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, pdfUrlValue, false);
        }
        String aiSuggestionValue = object.realmGet$AiSuggestion();
        if (aiSuggestionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionIndex, rowIndex, aiSuggestionValue, false);
        }
        String hrValue = object.realmGet$HR();
        if (hrValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hrIndex, rowIndex, hrValue, false);
        }
        String yocalyReportValue = object.realmGet$yocalyReport();
        if (yocalyReportValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yocalyReportIndex, rowIndex, yocalyReportValue, false);
        }
        String symptomsValue = object.realmGet$symptoms();
        if (symptomsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symptomsIndex, rowIndex, symptomsValue, false);
        }
        String serialNumberValue = object.realmGet$serialNumber();
        if (serialNumberValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, serialNumberValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.uploadProgressIndex, rowIndex, object.realmGet$uploadProgress(), false);
        // The index of the found or created row is also the value stored in the cache.
        return rowIndex;
    }

    /**
     * Batch form of insertObject. The table and column keys are fetched once outside the loop, and
     * each object goes through the same find-or-create and write steps.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(TH12Record.class);
        long tableNativePtr = table.getNativePtr();
        TH12RecordColumnInfo columnInfo = (TH12RecordColumnInfo) realm.u().e(TH12Record.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            TH12Record object = (TH12Record) objects.next();
            // An object already in the cache is skipped, so one instance appearing twice in the
            // iterator is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                // An object already managed by this realm is only recorded with its own row index,
                // and nothing is written for it.
                if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().g().getIndex());
                    continue;
                }
            }
            Integer primaryKeyValue = object.realmGet$id();
            long rowIndex;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            } else {
                rowIndex = -1L;
            }
            // Same find-or-create decision as in insertObject, made per object.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                // a row with this primary key already exists
                Table.M(primaryKeyValue);
            }
            // Recorded before the field writes, as in insertObject.
            cache.put(object, rowIndex);
            // As in insertObject, a null string leaves its column unwritten.
            String identifierValue = object.realmGet$identifier();
            if (identifierValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, identifierValue, false);
            }
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
            }
            String headNameValue = object.realmGet$headName();
            if (headNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.headNameIndex, rowIndex, headNameValue, false);
            }
            String userIdValue = object.realmGet$UserID();
            if (userIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, userIdValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ecgTimeIndex, rowIndex, object.realmGet$ecgTime(), false);
            String fileCreateTimeValue = object.realmGet$fileCreateTime();
            if (fileCreateTimeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileCreateTimeIndex, rowIndex, fileCreateTimeValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dataLengthTypeIndex, rowIndex, object.realmGet$dataLengthType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.autoAnalysisStateIndex, rowIndex, object.realmGet$autoAnalysisState(), false);
            String tagsNameValue = object.realmGet$TagsName();
            if (tagsNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagsNameIndex, rowIndex, tagsNameValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isUploadServiceIndex, rowIndex, object.realmGet$IsUploadService(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, object.realmGet$isUploading(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isZipEndIndex, rowIndex, object.realmGet$isZipEnd(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.deleteIndex, rowIndex, object.realmGet$delete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, object.realmGet$startTime(), false);
            String familyIdValue = object.realmGet$FamilyID();
            if (familyIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, familyIdValue, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedIndex, rowIndex, object.realmGet$fileDownloaded(), false);
            String fileIdValue = object.realmGet$fileId();
            if (fileIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileIdIndex, rowIndex, fileIdValue, false);
            }
            String fileUrlValue = object.realmGet$fileUrl();
            if (fileUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, fileUrlValue, false);
            }
            String originalFileNameValue = object.realmGet$originalFileName();
            if (originalFileNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalFileNameIndex, rowIndex, originalFileNameValue, false);
            }
            String isShowAiResultValue = object.realmGet$IsShowAiResult();
            if (isShowAiResultValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isShowAiResultIndex, rowIndex, isShowAiResultValue, false);
            }
            String aiDiagnosisValue = object.realmGet$AiDiagnosis();
            if (aiDiagnosisValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisIndex, rowIndex, aiDiagnosisValue, false);
            }
            String dagnosisContentValue = object.realmGet$Dagnosis_Content();
            if (dagnosisContentValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dagnosisContentIndex, rowIndex, dagnosisContentValue, false);
            }
            String pdfUrlValue = object.realmGet$pdfUrl();
            if (pdfUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, pdfUrlValue, false);
            }
            String aiSuggestionValue = object.realmGet$AiSuggestion();
            if (aiSuggestionValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionIndex, rowIndex, aiSuggestionValue, false);
            }
            String hrValue = object.realmGet$HR();
            if (hrValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hrIndex, rowIndex, hrValue, false);
            }
            String yocalyReportValue = object.realmGet$yocalyReport();
            if (yocalyReportValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.yocalyReportIndex, rowIndex, yocalyReportValue, false);
            }
            String symptomsValue = object.realmGet$symptoms();
            if (symptomsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.symptomsIndex, rowIndex, symptomsValue, false);
            }
            String serialNumberValue = object.realmGet$serialNumber();
            if (serialNumberValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, serialNumberValue, false);
            }
            // Last write for this object. The loop then moves to the next item, with nothing
            // returned per object.
            Table.nativeSetLong(tableNativePtr, columnInfo.uploadProgressIndex, rowIndex, object.realmGet$uploadProgress(), false);
        }
    }

    /**
     * Like insertObject, but an existing row with the same id is reused as is, and null strings
     * are written as nulls. The row therefore ends up matching the object in every column. Returns
     * the row index.
     */
    public static long insertOrUpdateObject(Realm realm, TH12Record object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return realmObjectProxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(TH12Record.class);
        long tableNativePtr = table.getNativePtr();
        TH12RecordColumnInfo columnInfo = (TH12RecordColumnInfo) realm.u().e(TH12Record.class);
        long pkColumnIndex = columnInfo.idIndex;
        long foundRowIndex;
        // Same id lookup as insertObject. A return of -1 means no row holds the key.
        if (Integer.valueOf(object.realmGet$id()) != null) {
            foundRowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        } else {
            foundRowIndex = -1L;
        }
        // An existing row is reused directly; only a missing key creates a new row.
        long rowIndex = foundRowIndex == -1L
                ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id())) : foundRowIndex;
        // The mapping is recorded before any column is written.
        cache.put(object, rowIndex);
        String identifierValue = object.realmGet$identifier();
        if (identifierValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, identifierValue, false);
        } else {
            // An explicit null clears the old value. If the stored name was "A" and the object's
            // name is null, the row's name becomes null, where insertObject would have left "A".
            Table.nativeSetNull(tableNativePtr, columnInfo.identifierIndex, rowIndex, false);
        }
        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String headNameValue = object.realmGet$headName();
        if (headNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headNameIndex, rowIndex, headNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headNameIndex, rowIndex, false);
        }
        String userIdValue = object.realmGet$UserID();
        if (userIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, userIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        // Primitive columns are overwritten unconditionally, the same as in insertObject.
        Table.nativeSetLong(tableNativePtr, columnInfo.ecgTimeIndex, rowIndex, object.realmGet$ecgTime(), false);
        String fileCreateTimeValue = object.realmGet$fileCreateTime();
        if (fileCreateTimeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileCreateTimeIndex, rowIndex, fileCreateTimeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileCreateTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dataLengthTypeIndex, rowIndex, object.realmGet$dataLengthType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.autoAnalysisStateIndex, rowIndex, object.realmGet$autoAnalysisState(), false);
        String tagsNameValue = object.realmGet$TagsName();
        if (tagsNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsNameIndex, rowIndex, tagsNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagsNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isUploadServiceIndex, rowIndex, object.realmGet$IsUploadService(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, object.realmGet$isUploading(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isZipEndIndex, rowIndex, object.realmGet$isZipEnd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deleteIndex, rowIndex, object.realmGet$delete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, object.realmGet$startTime(), false);
        String familyIdValue = object.realmGet$FamilyID();
        if (familyIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, familyIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedIndex, rowIndex, object.realmGet$fileDownloaded(), false);
        String fileIdValue = object.realmGet$fileId();
        if (fileIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIdIndex, rowIndex, fileIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileIdIndex, rowIndex, false);
        }
        String fileUrlValue = object.realmGet$fileUrl();
        if (fileUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, fileUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, false);
        }
        String originalFileNameValue = object.realmGet$originalFileName();
        if (originalFileNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalFileNameIndex, rowIndex, originalFileNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalFileNameIndex, rowIndex, false);
        }
        String isShowAiResultValue = object.realmGet$IsShowAiResult();
        if (isShowAiResultValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isShowAiResultIndex, rowIndex, isShowAiResultValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isShowAiResultIndex, rowIndex, false);
        }
        String aiDiagnosisValue = object.realmGet$AiDiagnosis();
        if (aiDiagnosisValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisIndex, rowIndex, aiDiagnosisValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aiDiagnosisIndex, rowIndex, false);
        }
        String dagnosisContentValue = object.realmGet$Dagnosis_Content();
        if (dagnosisContentValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dagnosisContentIndex, rowIndex, dagnosisContentValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dagnosisContentIndex, rowIndex, false);
        }
        String pdfUrlValue = object.realmGet$pdfUrl();
        if (pdfUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, pdfUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, false);
        }
        String aiSuggestionValue = object.realmGet$AiSuggestion();
        if (aiSuggestionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionIndex, rowIndex, aiSuggestionValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aiSuggestionIndex, rowIndex, false);
        }
        String hrValue = object.realmGet$HR();
        if (hrValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hrIndex, rowIndex, hrValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hrIndex, rowIndex, false);
        }
        String yocalyReportValue = object.realmGet$yocalyReport();
        if (yocalyReportValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yocalyReportIndex, rowIndex, yocalyReportValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.yocalyReportIndex, rowIndex, false);
        }
        String symptomsValue = object.realmGet$symptoms();
        if (symptomsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symptomsIndex, rowIndex, symptomsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.symptomsIndex, rowIndex, false);
        }
        String serialNumberValue = object.realmGet$serialNumber();
        if (serialNumberValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, serialNumberValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.uploadProgressIndex, rowIndex, object.realmGet$uploadProgress(), false);
        // Returns the same index that was put in the cache.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdateObject. Cached or already managed objects are skipped, and every
     * other object overwrites or creates the row for its id.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(TH12Record.class);
        long tableNativePtr = table.getNativePtr();
        TH12RecordColumnInfo columnInfo = (TH12RecordColumnInfo) realm.u().e(TH12Record.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            TH12Record object = (TH12Record) objects.next();
            // The cache check keeps a repeated instance from being written twice in one call.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                // Objects managed by this realm are recorded with their own row index and not
                // rewritten.
                if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().g().getIndex());
                    continue;
                }
            }
            long rowIndex;
            if (Integer.valueOf(object.realmGet$id()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            } else {
                rowIndex = -1L;
            }
            // There is no else branch, so an existing row is reused silently and then overwritten
            // column by column.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            String identifierValue = object.realmGet$identifier();
            if (identifierValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, identifierValue, false);
            } else {
                // As in insertOrUpdateObject, a null string clears the stored value instead of
                // leaving it.
                Table.nativeSetNull(tableNativePtr, columnInfo.identifierIndex, rowIndex, false);
            }
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String headNameValue = object.realmGet$headName();
            if (headNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.headNameIndex, rowIndex, headNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.headNameIndex, rowIndex, false);
            }
            String userIdValue = object.realmGet$UserID();
            if (userIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, userIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ecgTimeIndex, rowIndex, object.realmGet$ecgTime(), false);
            String fileCreateTimeValue = object.realmGet$fileCreateTime();
            if (fileCreateTimeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileCreateTimeIndex, rowIndex, fileCreateTimeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileCreateTimeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dataLengthTypeIndex, rowIndex, object.realmGet$dataLengthType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.autoAnalysisStateIndex, rowIndex, object.realmGet$autoAnalysisState(), false);
            String tagsNameValue = object.realmGet$TagsName();
            if (tagsNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagsNameIndex, rowIndex, tagsNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tagsNameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isUploadServiceIndex, rowIndex, object.realmGet$IsUploadService(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingIndex, rowIndex, object.realmGet$isUploading(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isZipEndIndex, rowIndex, object.realmGet$isZipEnd(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.deleteIndex, rowIndex, object.realmGet$delete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, object.realmGet$startTime(), false);
            String familyIdValue = object.realmGet$FamilyID();
            if (familyIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, familyIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.familyIdIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.fileDownloadedIndex, rowIndex, object.realmGet$fileDownloaded(), false);
            String fileIdValue = object.realmGet$fileId();
            if (fileIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileIdIndex, rowIndex, fileIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileIdIndex, rowIndex, false);
            }
            String fileUrlValue = object.realmGet$fileUrl();
            if (fileUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, fileUrlValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, false);
            }
            String originalFileNameValue = object.realmGet$originalFileName();
            if (originalFileNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalFileNameIndex, rowIndex, originalFileNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originalFileNameIndex, rowIndex, false);
            }
            String isShowAiResultValue = object.realmGet$IsShowAiResult();
            if (isShowAiResultValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isShowAiResultIndex, rowIndex, isShowAiResultValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isShowAiResultIndex, rowIndex, false);
            }
            String aiDiagnosisValue = object.realmGet$AiDiagnosis();
            if (aiDiagnosisValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisIndex, rowIndex, aiDiagnosisValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aiDiagnosisIndex, rowIndex, false);
            }
            String dagnosisContentValue = object.realmGet$Dagnosis_Content();
            if (dagnosisContentValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dagnosisContentIndex, rowIndex, dagnosisContentValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dagnosisContentIndex, rowIndex, false);
            }
            String pdfUrlValue = object.realmGet$pdfUrl();
            if (pdfUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, pdfUrlValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, false);
            }
            String aiSuggestionValue = object.realmGet$AiSuggestion();
            if (aiSuggestionValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionIndex, rowIndex, aiSuggestionValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aiSuggestionIndex, rowIndex, false);
            }
            String hrValue = object.realmGet$HR();
            if (hrValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hrIndex, rowIndex, hrValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hrIndex, rowIndex, false);
            }
            String yocalyReportValue = object.realmGet$yocalyReport();
            if (yocalyReportValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.yocalyReportIndex, rowIndex, yocalyReportValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.yocalyReportIndex, rowIndex, false);
            }
            String symptomsValue = object.realmGet$symptoms();
            if (symptomsValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.symptomsIndex, rowIndex, symptomsValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.symptomsIndex, rowIndex, false);
            }
            String serialNumberValue = object.realmGet$serialNumber();
            if (serialNumberValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, serialNumberValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, false);
            }
            // Last column for this object; the loop continues with the next item.
            Table.nativeSetLong(tableNativePtr, columnInfo.uploadProgressIndex, rowIndex, object.realmGet$uploadProgress(), false);
        }
    }

    /**
     * Returns a managed TH12Record for object. Objects already in this realm come back unchanged,
     * and cached ones return their cached proxy. With update true and a matching id, the stored
     * row is overwritten through update; otherwise a new row is built through copy.
     */
    public static TH12Record copyOrUpdate(Realm realm, TH12RecordColumnInfo columnInfo, TH12Record object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            // Only objects with a non-null proxyState.f() are checked. A plain unmanaged model
            // skips straight to the cache lookup.
            if (realmObjectProxy.realmGet$proxyState().f() != null) {
                final BaseRealm currentRealm = realmObjectProxy.realmGet$proxyState().f();
                // When the d values of the two realms differ, the copy is refused with
                // IllegalArgumentException.
                if (currentRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When r() matches, the object is returned as is, with no copy and no cache entry.
                if (currentRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        // The context is fetched before the cache lookup but is used only on the update path
        // below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // A cached proxy is returned directly, so an object met twice in one copy tree maps to one
        // managed object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (TH12Record) cachedRealmObject;
        }

        TH12Record realmObject = null;
        // canUpdate begins as update and turns false when no row holds the id, which sends the
        // call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.e0(TH12Record.class);
            long pkColumnIndex = columnInfo.idIndex;
            // table.e is given the id column and the object's id. A result of -1 is treated as not
            // found.
            long rowIndex = table.e(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The found row is wrapped in a proxy the same way as in
                    // createOrUpdateUsingJsonObject, with a called in finally.
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evvelor_lib_duoek_model_TH12RecordRealmProxy();
                    // The proxy is cached before update runs, so further lookups of the same
                    // source object return it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // copy receives the original update flag, even when canUpdate was turned off because no
        // row matched.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from all 31 field values of newObject and returns a proxy bound to it. A
     * source object already in the cache returns its earlier proxy.
     */
    public static TH12Record copy(Realm realm, TH12RecordColumnInfo columnInfo, TH12Record newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TH12Record) cachedRealmObject;
        }

        Table table = realm.e0(TH12Record.class);
        // The builder is tied to this table, the type's schema key and the caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.nativeSchemaKey, flags);
        // Values are passed by column type: z for int columns, G for strings (including null), k
        // for booleans and A for the long startTime. The id goes in like any other int column.
        builder.z(columnInfo.idIndex, newObject.realmGet$id());
        builder.G(columnInfo.identifierIndex, newObject.realmGet$identifier());
        builder.G(columnInfo.nameIndex, newObject.realmGet$name());
        builder.G(columnInfo.headNameIndex, newObject.realmGet$headName());
        builder.G(columnInfo.userIdIndex, newObject.realmGet$UserID());
        builder.z(columnInfo.ecgTimeIndex, newObject.realmGet$ecgTime());
        builder.G(columnInfo.fileCreateTimeIndex, newObject.realmGet$fileCreateTime());
        builder.z(columnInfo.dataLengthTypeIndex, newObject.realmGet$dataLengthType());
        builder.z(columnInfo.stateIndex, newObject.realmGet$state());
        builder.z(columnInfo.autoAnalysisStateIndex, newObject.realmGet$autoAnalysisState());
        builder.G(columnInfo.tagsNameIndex, newObject.realmGet$TagsName());
        builder.z(columnInfo.isUploadServiceIndex, newObject.realmGet$IsUploadService());
        builder.k(columnInfo.isUploadingIndex, newObject.realmGet$isUploading());
        builder.k(columnInfo.isZipEndIndex, newObject.realmGet$isZipEnd());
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
        builder.G(columnInfo.pdfUrlIndex, newObject.realmGet$pdfUrl());
        builder.G(columnInfo.aiSuggestionIndex, newObject.realmGet$AiSuggestion());
        builder.G(columnInfo.hrIndex, newObject.realmGet$HR());
        builder.G(columnInfo.yocalyReportIndex, newObject.realmGet$yocalyReport());
        builder.G(columnInfo.symptomsIndex, newObject.realmGet$symptoms());
        builder.G(columnInfo.serialNumberIndex, newObject.realmGet$serialNumber());
        builder.z(columnInfo.uploadProgressIndex, newObject.realmGet$uploadProgress());
        // The row produced by builder.H() is wrapped through newProxyFromRow.
        com_evvelor_lib_duoek_model_TH12RecordRealmProxy realmObject = newProxyFromRow(realm, builder.H());
        // The new proxy is cached under the source object, so a second copy request in the same
        // tree returns it.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Binds a new proxy to row. The realm, row and this type's column info are passed to the
     * context, the proxy is constructed, and then a is called on the context.
     */
    public static com_evvelor_lib_duoek_model_TH12RecordRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(TH12Record.class), false, Collections.<String> emptyList());
        com_evvelor_lib_duoek_model_TH12RecordRealmProxy newProxy = new com_evvelor_lib_duoek_model_TH12RecordRealmProxy();
        // Runs after construction, when the proxy has already taken what it needs from the
        // context.
        objectContext.a();
        return newProxy;
    }

    /**
     * Overwrites the row behind realmObject with all 31 values of newObject, passing them to the
     * builder in the same order and with the same typed calls as copy. It then calls builder.I()
     * and returns realmObject, the proxy copyOrUpdate already bound to the found row.
     */
    public static TH12Record update(Realm realm, TH12RecordColumnInfo columnInfo, TH12Record realmObject, TH12Record newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.e0(TH12Record.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.nativeSchemaKey, flags);

        // The id is passed too. It equals the found row's key, since copyOrUpdate located the row
        // by this same id.
        builder.z(columnInfo.idIndex, newObject.realmGet$id());
        builder.G(columnInfo.identifierIndex, newObject.realmGet$identifier());
        builder.G(columnInfo.nameIndex, newObject.realmGet$name());
        builder.G(columnInfo.headNameIndex, newObject.realmGet$headName());
        builder.G(columnInfo.userIdIndex, newObject.realmGet$UserID());
        builder.z(columnInfo.ecgTimeIndex, newObject.realmGet$ecgTime());
        builder.G(columnInfo.fileCreateTimeIndex, newObject.realmGet$fileCreateTime());
        builder.z(columnInfo.dataLengthTypeIndex, newObject.realmGet$dataLengthType());
        builder.z(columnInfo.stateIndex, newObject.realmGet$state());
        builder.z(columnInfo.autoAnalysisStateIndex, newObject.realmGet$autoAnalysisState());
        builder.G(columnInfo.tagsNameIndex, newObject.realmGet$TagsName());
        builder.z(columnInfo.isUploadServiceIndex, newObject.realmGet$IsUploadService());
        builder.k(columnInfo.isUploadingIndex, newObject.realmGet$isUploading());
        builder.k(columnInfo.isZipEndIndex, newObject.realmGet$isZipEnd());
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
        builder.G(columnInfo.pdfUrlIndex, newObject.realmGet$pdfUrl());
        builder.G(columnInfo.aiSuggestionIndex, newObject.realmGet$AiSuggestion());
        builder.G(columnInfo.hrIndex, newObject.realmGet$HR());
        builder.G(columnInfo.yocalyReportIndex, newObject.realmGet$yocalyReport());
        builder.G(columnInfo.symptomsIndex, newObject.realmGet$symptoms());
        builder.G(columnInfo.serialNumberIndex, newObject.realmGet$serialNumber());
        builder.z(columnInfo.uploadProgressIndex, newObject.realmGet$uploadProgress());

        builder.I();
        // Returns the proxy passed in, not a new object, so callers keep the one cached by
        // copyOrUpdate.
        return realmObject;
    }

    /**
     * Makes an unmanaged TH12Record holding the current values of realmObject. The cache maps each
     * source object to its copy together with the depth at which it was made.
     */
    public static TH12Record createDetachedCopy(TH12Record realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth past maxDepth yields null. With maxDepth 0, only a call at
        // depth 0 produces a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TH12Record unmanagedObject;
        // On a first visit a new model is created and cached with currentDepth before its fields
        // are filled.
        if (cachedObject == null) {
            unmanagedObject = new TH12Record();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The cached entry's a value is compared with currentDepth. If the copy was cached at
            // depth 2, a request at depth 3 returns it untouched, while a request at depth 1
            // refills it and lowers a to 1.
            if (currentDepth >= cachedObject.a) {
                return (TH12Record) cachedObject.b;
            } else {
                unmanagedObject = (TH12Record) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Values are read through the source's getters and stored with the unmanaged model's
        // setters, so all 31 fields are copied, nulls included.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$identifier(realmObject.realmGet$identifier());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$headName(realmObject.realmGet$headName());
        unmanagedObject.realmSet$UserID(realmObject.realmGet$UserID());
        unmanagedObject.realmSet$ecgTime(realmObject.realmGet$ecgTime());
        unmanagedObject.realmSet$fileCreateTime(realmObject.realmGet$fileCreateTime());
        unmanagedObject.realmSet$dataLengthType(realmObject.realmGet$dataLengthType());
        unmanagedObject.realmSet$state(realmObject.realmGet$state());
        unmanagedObject.realmSet$autoAnalysisState(realmObject.realmGet$autoAnalysisState());
        unmanagedObject.realmSet$TagsName(realmObject.realmGet$TagsName());
        unmanagedObject.realmSet$IsUploadService(realmObject.realmGet$IsUploadService());
        unmanagedObject.realmSet$isUploading(realmObject.realmGet$isUploading());
        unmanagedObject.realmSet$isZipEnd(realmObject.realmGet$isZipEnd());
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
        unmanagedObject.realmSet$pdfUrl(realmObject.realmGet$pdfUrl());
        unmanagedObject.realmSet$AiSuggestion(realmObject.realmGet$AiSuggestion());
        unmanagedObject.realmSet$HR(realmObject.realmGet$HR());
        unmanagedObject.realmSet$yocalyReport(realmObject.realmGet$yocalyReport());
        unmanagedObject.realmSet$symptoms(realmObject.realmGet$symptoms());
        unmanagedObject.realmSet$serialNumber(realmObject.realmGet$serialNumber());
        unmanagedObject.realmSet$uploadProgress(realmObject.realmGet$uploadProgress());

        // The copy is detached from the realm, so later changes to the stored row do not reach it.
        return unmanagedObject;
    }

    /**
     * Exposes the per-instance proxy state. The insert and copy helpers read it through the
     * RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when their realms' r() values, their tables' p() values and their row
     * indexes all match. Field values play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a plain unmanaged TH12Record is never equal to a proxy,
        // even with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_TH12RecordRealmProxy aTH12Record = (com_evvelor_lib_duoek_model_TH12RecordRealmProxy)o;

        // Both r() values null counts as a match; only one null does not.
        String path = proxyState.f().r();
        String otherPath = aTH12Record.proxyState.f().r();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Table p() values are compared with the same null handling as the realm values.
        String tableName = proxyState.g().getTable().p();
        String otherTableName = aTH12Record.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With the same realm and table, the row index alone decides equality.
        if (proxyState.g().getIndex() != aTH12Record.proxyState.g().getIndex()) return false;

        return true;
    }

    /**
     * Combines the same three inputs used by equals, so equal proxies hash alike. Starts at 17 and
     * folds in each part with a multiplier of 31.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        // A null r() contributes 0, the same as a null table p() on the next line.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int by XORing its high half into its low half. For
        // index 5 this adds 5; for index 4294967296 it adds (4294967296 ^ 1) cast to int, which is
        // 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
