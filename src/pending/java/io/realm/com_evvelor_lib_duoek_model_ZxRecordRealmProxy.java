/*
 * Maps ZxRecord onto a Realm table. A proxy subclass reads and writes one row through its
 * accessors, and static helpers describe the schema, build records from JSON, copy plain objects
 * in, insert rows directly and copy rows back out as plain objects. Column keys are resolved once
 * per schema into ZxRecordColumnInfo, and each accessor reaches its column through the instance in
 * d while the ProxyState in e supplies the realm and row. A proxy takes d and e from the thread's
 * BaseRealm.o context, so the factories fill that context with g(...) before constructing a proxy
 * and call a() afterwards. The integer id column is the key used to find existing rows during
 * copy, insert and update, and nested DeviceInfo and Analysis objects are handed to their own
 * proxy classes at each of these steps.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.Analysis;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.ZxRecord;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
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

/**
 * Stands in for a ZxRecord by overriding each realmGet$ and realmSet$ accessor so that values come
 * from and go to the row held in e. Implementing RealmObjectProxy exposes that state to other code
 * through realmGet$proxyState.
 */
public class com_evvelor_lib_duoek_model_ZxRecordRealmProxy extends ZxRecord implements RealmObjectProxy {

    @Override
    public void realm$injectObjectContext() {
        if (this.e != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.d = (ZxRecordColumnInfo) context.c();
        this.e = new ProxyState<ZxRecord>(this);
        e.r(context.e());
        e.s(context.f());
        e.o(context.b());
        e.q(context.d());
    }

    /**
     * Other proxies and the static helpers reach this object's realm (f()) and row (g()) through
     * this state, for example in I, O and the link setters.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return e;
    }

    /**
     * Holds one column key per persisted field, each looked up by name in the "ZxRecord" object
     * schema. The fields f to z and then A to P follow the order of the properties in L, so f
     * belongs to OriginalFileName and P to filterWaveDataList.
     */
    public static final class ZxRecordColumnInfo extends ColumnInfo {
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;
        public long q;
        public long r;
        public long s;
        public long t;
        /**
         * u is the key of the id column. M, I, O, insert, P and insertOrUpdate all search this
         * column to find an existing row.
         */
        public long u;
        public long v;
        public long w;
        public long x;
        public long y;
        public long z;
        /**
         * w and x are the link columns for deviceInfo and analysis. The link getters test them
         * with isNullLink before following them.
         */
        public long A;
        public long B;
        public long C;
        public long D;
        public long E;
        public long F;
        public long G;
        public long H;
        public long I;
        public long J;
        public long K;
        public long L;
        public long M;
        public long N;
        public long O;
        /**
         * P addresses the double-list column, which is read with getValueList and written through
         * OsList.
         */
        public long P;
        /**
         * e is not a column key. It holds objectSchemaInfo.c(), which H and R pass to every
         * OsObjectBuilder they create.
         */
        public long e;

        /**
         * super(37) matches the 37 a(...) calls below. Each call passes the property name twice
         * and stores the returned key in the matching field. Adding a property therefore needs a
         * key here, a copy line in b and a declaration in L, with the count kept in step.
         */
        public ZxRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(37);
            // The names looked up below must match the names declared in L, since both refer to
            // the same "ZxRecord" schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ZxRecord");
            this.f = this.a("OriginalFileName", "OriginalFileName", objectSchemaInfo);
            this.g = this.a("TestID", "TestID", objectSchemaInfo);
            this.h = this.a("AiDiagnosis", "AiDiagnosis", objectSchemaInfo);
            this.i = this.a("AiDiagnosisCode", "AiDiagnosisCode", objectSchemaInfo);
            this.j = this.a("AiSuggestion", "AiSuggestion", objectSchemaInfo);
            this.k = this.a("RecordIsDeleted", "RecordIsDeleted", objectSchemaInfo);
            this.l = this.a("IsShowAiResult", "IsShowAiResult", objectSchemaInfo);
            this.m = this.a("SendTime", "SendTime", objectSchemaInfo);
            this.n = this.a("Dagnosis_Content", "Dagnosis_Content", objectSchemaInfo);
            this.o = this.a("yocalyReport", "yocalyReport", objectSchemaInfo);
            this.p = this.a("Wear_Id", "Wear_Id", objectSchemaInfo);
            this.q = this.a("State", "State", objectSchemaInfo);
            this.r = this.a("Callback_Time", "Callback_Time", objectSchemaInfo);
            this.s = this.a("UserID", "UserID", objectSchemaInfo);
            this.t = this.a("FamilyID", "FamilyID", objectSchemaInfo);
            this.u = this.a("id", "id", objectSchemaInfo);
            this.v = this.a("fileName", "fileName", objectSchemaInfo);
            this.w = this.a("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.x = this.a("analysis", "analysis", objectSchemaInfo);
            this.y = this.a("fileVersion", "fileVersion", objectSchemaInfo);
            this.z = this.a("recordingTime", "recordingTime", objectSchemaInfo);
            this.A = this.a("startTime", "startTime", objectSchemaInfo);
            this.B = this.a("note", "note", objectSchemaInfo);
            this.C = this.a("IsUploadService", "IsUploadService", objectSchemaInfo);
            this.D = this.a("isUploading", "isUploading", objectSchemaInfo);
            this.E = this.a("AiResult", "AiResult", objectSchemaInfo);
            this.F = this.a("TagsName", "TagsName", objectSchemaInfo);
            this.G = this.a("HR", "HR", objectSchemaInfo);
            this.H = this.a("FileID", "FileID", objectSchemaInfo);
            this.I = this.a("FileUrl", "FileUrl", objectSchemaInfo);
            this.J = this.a("BflFileUrl", "BflFileUrl", objectSchemaInfo);
            this.K = this.a("SerialNumber", "SerialNumber", objectSchemaInfo);
            this.L = this.a("RawZxFilename", "RawZxFilename", objectSchemaInfo);
            this.M = this.a("fileDownloaded", "fileDownloaded", objectSchemaInfo);
            this.N = this.a("autoAnalysisState", "autoAnalysisState", objectSchemaInfo);
            this.O = this.a("dataLengthType", "dataLengthType", objectSchemaInfo);
            this.P = this.a("filterWaveDataList", "filterWaveDataList", objectSchemaInfo);
            // Taken after all column keys are resolved and not tied to any property name.
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies every key from src into dst, including e. Both arguments must be
         * ZxRecordColumnInfo or the casts throw ClassCastException. Any field left out of this
         * list would keep its old key in dst after the copy.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final ZxRecordColumnInfo srcInfo = (ZxRecordColumnInfo) src;
            final ZxRecordColumnInfo dstInfo = (ZxRecordColumnInfo) dst;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
            dstInfo.t = srcInfo.t;
            dstInfo.u = srcInfo.u;
            dstInfo.v = srcInfo.v;
            dstInfo.w = srcInfo.w;
            dstInfo.x = srcInfo.x;
            dstInfo.y = srcInfo.y;
            dstInfo.z = srcInfo.z;
            dstInfo.A = srcInfo.A;
            dstInfo.B = srcInfo.B;
            dstInfo.C = srcInfo.C;
            dstInfo.D = srcInfo.D;
            dstInfo.E = srcInfo.E;
            dstInfo.F = srcInfo.F;
            dstInfo.G = srcInfo.G;
            dstInfo.H = srcInfo.H;
            dstInfo.I = srcInfo.I;
            dstInfo.J = srcInfo.J;
            dstInfo.K = srcInfo.K;
            dstInfo.L = srcInfo.L;
            dstInfo.M = srcInfo.M;
            dstInfo.N = srcInfo.N;
            dstInfo.O = srcInfo.O;
            dstInfo.P = srcInfo.P;
            dstInfo.e = srcInfo.e;
        }
    }

    /**
     * Built once when the class loads, by L(), and returned by getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo g = L();

    /**
     * Declares the properties in column order: 34 through b(name, type, flag, flag, flag), the two
     * object links through a(name, OBJECT, target name) and the double list through c. The last
     * flag of b is true exactly for the integer and boolean properties, and false for every
     * string. These are the same properties whose JSON nulls the readers turn into
     * IllegalArgumentException; for id, only N does this. id is the only property with all three
     * flags true.
     */
    public static OsObjectSchemaInfo L() {
        // 37 is the number of b, a and c calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ZxRecord", 37, 0);
        builder.b("OriginalFileName", RealmFieldType.STRING, false, false, false);
        builder.b("TestID", RealmFieldType.STRING, false, false, false);
        builder.b("AiDiagnosis", RealmFieldType.STRING, false, false, false);
        builder.b("AiDiagnosisCode", RealmFieldType.STRING, false, false, false);
        builder.b("AiSuggestion", RealmFieldType.STRING, false, false, false);
        builder.b("RecordIsDeleted", RealmFieldType.INTEGER, false, false, true);
        builder.b("IsShowAiResult", RealmFieldType.STRING, false, false, false);
        builder.b("SendTime", RealmFieldType.STRING, false, false, false);
        builder.b("Dagnosis_Content", RealmFieldType.STRING, false, false, false);
        builder.b("yocalyReport", RealmFieldType.STRING, false, false, false);
        builder.b("Wear_Id", RealmFieldType.STRING, false, false, false);
        builder.b("State", RealmFieldType.STRING, false, false, false);
        builder.b("Callback_Time", RealmFieldType.STRING, false, false, false);
        builder.b("UserID", RealmFieldType.STRING, false, false, false);
        builder.b("FamilyID", RealmFieldType.STRING, false, false, false);
        // id is the column that key u resolves to, and every row lookup in this class searches it.
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("fileName", RealmFieldType.STRING, false, false, false);
        // Link columns name their target types. Their proxies handle the nested copies in H, R, K,
        // O, P and the bulk inserts.
        builder.a("deviceInfo", RealmFieldType.OBJECT, "DeviceInfo");
        builder.a("analysis", RealmFieldType.OBJECT, "Analysis");
        builder.b("fileVersion", RealmFieldType.STRING, false, false, false);
        builder.b("recordingTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("startTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("note", RealmFieldType.INTEGER, false, false, true);
        builder.b("IsUploadService", RealmFieldType.STRING, false, false, false);
        builder.b("isUploading", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("AiResult", RealmFieldType.STRING, false, false, false);
        builder.b("TagsName", RealmFieldType.STRING, false, false, false);
        builder.b("HR", RealmFieldType.STRING, false, false, false);
        builder.b("FileID", RealmFieldType.STRING, false, false, false);
        builder.b("FileUrl", RealmFieldType.STRING, false, false, false);
        builder.b("BflFileUrl", RealmFieldType.STRING, false, false, false);
        builder.b("SerialNumber", RealmFieldType.STRING, false, false, false);
        builder.b("RawZxFilename", RealmFieldType.STRING, false, false, false);
        builder.b("fileDownloaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("autoAnalysisState", RealmFieldType.INTEGER, false, false, true);
        builder.b("dataLengthType", RealmFieldType.INTEGER, false, false, true);
        // filterWaveDataList is the only list column. Its writers call h() for null elements and
        // d() for the others.
        builder.c("filterWaveDataList", RealmFieldType.DOUBLE_LIST, false);
        return builder.d();
    }

    /**
     * Column keys for this proxy, set from the context in realm$injectObjectContext. Each accessor
     * passes one of its fields to the row.
     */
    public ZxRecordColumnInfo d;
    /**
     * Per-object state: f() yields the BaseRealm and g() the Row this proxy works on. It is
     * assigned only in realm$injectObjectContext.
     */
    public ProxyState<ZxRecord> e;
    /**
     * Wrapper for the double list, created on the first realmGet$filterWaveDataList call and
     * returned unchanged after that.
     */
    public RealmList<Double> f;

    /**
     * Calls p() on e, so e must already be set when this body runs, and in this class that happens
     * only in realm$injectObjectContext. d, e and f have no initializers, so values assigned
     * before this body runs are kept.
     */
    public com_evvelor_lib_duoek_model_ZxRecordRealmProxy() {
        e.p();
    }

    /**
     * Each getter calls c() on the realm from e.f() before touching the row from e.g(). Here the
     * string is read by key d.f.
     */
    @Override
    public String realmGet$OriginalFileName() {
        e.f().c();
        return e.g().getString(d.f);
    }

    /**
     * Writes take one of two paths. When e.i() is true, the value goes through the row's Table
     * with the column key, the row index and a trailing true, and the call does nothing if e.d()
     * is false. Otherwise c() runs on the realm first and the row is written directly. In both
     * paths null goes to a null write (J or setNull) instead of a string write.
     */
    @Override
    public void realmSet$OriginalFileName(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            // null uses J and a non-null string uses K. Both take the column key, the row index
            // and true.
            if (value == null) {
                row.getTable().J(d.f, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.f, row.getIndex(), value, true);
            return;
        }
        // The direct path calls c() first, in the same way as the getters.
        e.f().c();
        if (value == null) {
            e.g().setNull(d.f);
            return;
        }
        e.g().setString(d.f, value);
    }

    /**
     * Reads TestID by key d.g, with the same c() call first as every other getter.
     */
    @Override
    public String realmGet$TestID() {
        e.f().c();
        return e.g().getString(d.g);
    }

    /**
     * Same two write paths as realmSet$OriginalFileName, on key d.g. A null argument clears the
     * column instead of storing text.
     */
    @Override
    public void realmSet$TestID(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.g, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.g, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.g);
            return;
        }
        e.g().setString(d.g, value);
    }

    /**
     * Reads AiDiagnosis by key d.h. M and N map a JSON null for this key to null rather than
     * rejecting it.
     */
    @Override
    public String realmGet$AiDiagnosis() {
        e.f().c();
        return e.g().getString(d.h);
    }

    /**
     * Writes AiDiagnosis on key d.h. When e.i() is true and e.d() is false, the value is dropped
     * without any error.
     */
    @Override
    public void realmSet$AiDiagnosis(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.h, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.h, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.h);
            return;
        }
        e.g().setString(d.h, value);
    }

    /**
     * Reads AiDiagnosisCode by key d.i. The column is a STRING in L, so codes are kept as text.
     */
    @Override
    public String realmGet$AiDiagnosisCode() {
        e.f().c();
        return e.g().getString(d.i);
    }

    /**
     * Writes AiDiagnosisCode on key d.i. null goes to J on the table path or to setNull on the row
     * path.
     */
    @Override
    public void realmSet$AiDiagnosisCode(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.i, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.i, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.i);
            return;
        }
        e.g().setString(d.i, value);
    }

    /**
     * Reads AiSuggestion by key d.j.
     */
    @Override
    public String realmGet$AiSuggestion() {
        e.f().c();
        return e.g().getString(d.j);
    }

    /**
     * Writes AiSuggestion on key d.j, with the same gates and null handling as the other string
     * setters.
     */
    @Override
    public void realmSet$AiSuggestion(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.j, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.j, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.j);
            return;
        }
        e.g().setString(d.j, value);
    }

    /**
     * Stored as a 64-bit integer and narrowed with (int), which keeps the low 32 bits. For
     * example, a stored 4294967297 (2^32+1) would read back as 1. Values written through this
     * class's int setter fit in int and come back unchanged.
     */
    @Override
    public int realmGet$RecordIsDeleted() {
        e.f().c();
        return (int) e.g().getLong(d.k);
    }

    /**
     * The int widens to long for I(...) and setLong, so any int such as -1 is stored exactly.
     * There is no null branch because the parameter is a primitive, and the JSON readers throw
     * before reaching this setter when the value is null.
     */
    @Override
    public void realmSet$RecordIsDeleted(int value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            row.getTable().I(d.k, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.k, value);
    }

    /**
     * Reads IsShowAiResult by key d.l. L declares it as STRING, so any text can be stored, not
     * only two states.
     */
    @Override
    public String realmGet$IsShowAiResult() {
        e.f().c();
        return e.g().getString(d.l);
    }

    /**
     * Writes IsShowAiResult on key d.l. A null argument clears the column.
     */
    @Override
    public void realmSet$IsShowAiResult(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.l, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.l, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.l);
            return;
        }
        e.g().setString(d.l, value);
    }

    /**
     * Reads SendTime by key d.m. The column is a string, so the stored text is returned exactly as
     * written, without parsing.
     */
    @Override
    public String realmGet$SendTime() {
        e.f().c();
        return e.g().getString(d.m);
    }

    /**
     * Writes SendTime on key d.m as text, with the usual e.i() and e.d() gates.
     */
    @Override
    public void realmSet$SendTime(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.m, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.m, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.m);
            return;
        }
        e.g().setString(d.m, value);
    }

    /**
     * Reads Dagnosis_Content by key d.n. The property name is used exactly as spelled in L, in M
     * and in N.
     */
    @Override
    public String realmGet$Dagnosis_Content() {
        e.f().c();
        return e.g().getString(d.n);
    }

    /**
     * Writes Dagnosis_Content on key d.n. null is written as a null value, never as the empty
     * string.
     */
    @Override
    public void realmSet$Dagnosis_Content(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.n, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.n, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.n);
            return;
        }
        e.g().setString(d.n, value);
    }

    /**
     * Reads yocalyReport by key d.o.
     */
    @Override
    public String realmGet$yocalyReport() {
        e.f().c();
        return e.g().getString(d.o);
    }

    /**
     * Writes yocalyReport on key d.o through J and K or setNull and setString, depending on e.i().
     */
    @Override
    public void realmSet$yocalyReport(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.o, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.o, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.o);
            return;
        }
        e.g().setString(d.o, value);
    }

    /**
     * Reads Wear_Id by key d.p.
     */
    @Override
    public String realmGet$Wear_Id() {
        e.f().c();
        return e.g().getString(d.p);
    }

    /**
     * Writes Wear_Id on key d.p. On the table path the call is ignored when e.d() is false.
     */
    @Override
    public void realmSet$Wear_Id(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.p, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.p, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.p);
            return;
        }
        e.g().setString(d.p, value);
    }

    /**
     * Reads State by key d.q. It is a string column, so no range of values is enforced here.
     */
    @Override
    public String realmGet$State() {
        e.f().c();
        return e.g().getString(d.q);
    }

    /**
     * Writes State on key d.q. null clears the column.
     */
    @Override
    public void realmSet$State(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.q, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.q, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.q);
            return;
        }
        e.g().setString(d.q, value);
    }

    /**
     * Reads Callback_Time by key d.r as text.
     */
    @Override
    public String realmGet$Callback_Time() {
        e.f().c();
        return e.g().getString(d.r);
    }

    /**
     * Writes Callback_Time on key d.r, with the same two paths as the other string setters.
     */
    @Override
    public void realmSet$Callback_Time(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.r, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.r, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.r);
            return;
        }
        e.g().setString(d.r, value);
    }

    /**
     * Reads UserID by key d.s. It is an ordinary string column and is not used for row lookup.
     */
    @Override
    public String realmGet$UserID() {
        e.f().c();
        return e.g().getString(d.s);
    }

    /**
     * Writes UserID on key d.s. null clears the column.
     */
    @Override
    public void realmSet$UserID(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.s, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.s, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.s);
            return;
        }
        e.g().setString(d.s, value);
    }

    /**
     * Reads FamilyID by key d.t.
     */
    @Override
    public String realmGet$FamilyID() {
        e.f().c();
        return e.g().getString(d.t);
    }

    /**
     * Writes FamilyID on key d.t through the same two paths.
     */
    @Override
    public void realmSet$FamilyID(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.t, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.t, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.t);
            return;
        }
        e.g().setString(d.t, value);
    }

    /**
     * Narrowed from long like the other int columns. This column, key u, is the one M, I, O, P and
     * the bulk inserts search to find rows.
     */
    @Override
    public int realmGet$id() {
        e.f().c();
        return (int) e.g().getLong(d.u);
    }

    /**
     * Never changes the stored id. With e.i() true it returns silently; otherwise it calls c() and
     * then throws RealmException. M therefore skips id when filling a proxy, and R writes id only
     * through its builder.
     */
    @Override
    public void realmSet$id(int value) {
        if (e.i()) {
            // Primary key
            return;
        }
        e.f().c();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads fileName by key d.v.
     */
    @Override
    public String realmGet$fileName() {
        e.f().c();
        return e.g().getString(d.v);
    }

    /**
     * Writes fileName on key d.v. A null argument clears the column.
     */
    @Override
    public void realmSet$fileName(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.v, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.v, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.v);
            return;
        }
        e.g().setString(d.v, value);
    }

    /**
     * Returns null when the link column is empty. Otherwise it asks the realm from e.f() for a
     * DeviceInfo at the linked row, passing false and an empty list of names.
     */
    @Override
    public DeviceInfo realmGet$deviceInfo() {
        e.f().c();
        if (e.g().isNullLink(d.w)) {
            return null;
        }
        return e.f().m(DeviceInfo.class, e.g().getLink(d.w), false, Collections.<String>emptyList());
    }

    /**
     * On the e.i() path, the call is skipped when e.d() is false or when "deviceInfo" is among the
     * names from e.e(). A value that RealmObject.isManaged reports as unmanaged is first replaced
     * by the result of the realm's M(...), so the link targets a row-backed object. On both paths
     * null clears the link with nullifyLink, and e.c(value) runs before the link is written.
     */
    @Override
    public void realmSet$deviceInfo(DeviceInfo value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            if (e.e().contains("deviceInfo")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) e.f()).M(value);
                }
            }
            final Row row = this.e.g();
            if (value == null) {
                row.nullifyLink(d.w);
                return;
            }
            e.c(value);
            // Links by the target's row index, read from that object's own ProxyState. The cast
            // requires value to be a RealmObjectProxy by this point.
            row.getTable().H(d.w, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().nullifyLink(d.w);
            return;
        }
        e.c(value);
        // The direct path links by row index in the same way. A value passed here must already be
        // a proxy for the cast to succeed.
        e.g().setLink(d.w, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
    }

    /**
     * Same as realmGet$deviceInfo but for column x and type Analysis. An empty link gives null.
     */
    @Override
    public Analysis realmGet$analysis() {
        e.f().c();
        if (e.g().isNullLink(d.x)) {
            return null;
        }
        return e.f().m(Analysis.class, e.g().getLink(d.x), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$deviceInfo on column x. The name checked against e.e() is "analysis", and
     * unmanaged values pass through the realm's M(...) first.
     */
    @Override
    public void realmSet$analysis(Analysis value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            if (e.e().contains("analysis")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) e.f()).M(value);
                }
            }
            final Row row = this.e.g();
            if (value == null) {
                row.nullifyLink(d.x);
                return;
            }
            e.c(value);
            row.getTable().H(d.x, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().nullifyLink(d.x);
            return;
        }
        e.c(value);
        e.g().setLink(d.x, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
    }

    /**
     * Reads fileVersion by key d.y as text.
     */
    @Override
    public String realmGet$fileVersion() {
        e.f().c();
        return e.g().getString(d.y);
    }

    /**
     * Writes fileVersion on key d.y. A null argument clears the column.
     */
    @Override
    public void realmSet$fileVersion(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.y, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.y, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.y);
            return;
        }
        e.g().setString(d.y, value);
    }

    /**
     * Narrowed from a long column with (int). This is exact for values written by the int setter,
     * but a stored 2147483648 would read as -2147483648.
     */
    @Override
    public int realmGet$recordingTime() {
        e.f().c();
        return (int) e.g().getLong(d.z);
    }

    /**
     * Stores recordingTime widened to long on key d.z. A JSON null never reaches here because the
     * readers throw first.
     */
    @Override
    public void realmSet$recordingTime(int value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            row.getTable().I(d.z, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.z, value);
    }

    /**
     * Unlike the int columns, this is returned without a cast, so the full 64-bit range
     * round-trips. A value such as 1700000000000 is kept exactly.
     */
    @Override
    public long realmGet$startTime() {
        e.f().c();
        return e.g().getLong(d.A);
    }

    /**
     * Writes the long unchanged on key d.A. startTime is the only long property, and both JSON
     * readers read it with a long call.
     */
    @Override
    public void realmSet$startTime(long value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            row.getTable().I(d.A, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.A, value);
    }

    /**
     * Reads note by key d.B. Despite the property name, it is an INTEGER column in L and is
     * narrowed with (int).
     */
    @Override
    public int realmGet$note() {
        e.f().c();
        return (int) e.g().getLong(d.B);
    }

    /**
     * Writes note as an int widened to long on key d.B. The JSON readers reject a null note.
     */
    @Override
    public void realmSet$note(int value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            row.getTable().I(d.B, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.B, value);
    }

    /**
     * Reads IsUploadService by key d.C. It is declared as STRING in L, so it holds text, not a
     * boolean.
     */
    @Override
    public String realmGet$IsUploadService() {
        e.f().c();
        return e.g().getString(d.C);
    }

    /**
     * Writes IsUploadService on key d.C. null clears the column.
     */
    @Override
    public void realmSet$IsUploadService(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.C, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.C, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.C);
            return;
        }
        e.g().setString(d.C, value);
    }

    /**
     * Reads isUploading with getBoolean by key d.D. The column has the last flag set in L, and the
     * JSON readers reject null for it.
     */
    @Override
    public boolean realmGet$isUploading() {
        e.f().c();
        return e.g().getBoolean(d.D);
    }

    /**
     * The table path writes booleans through D(...) with the row index and true, and the direct
     * path uses setBoolean.
     */
    @Override
    public void realmSet$isUploading(boolean value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            row.getTable().D(d.D, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setBoolean(d.D, value);
    }

    /**
     * Reads AiResult by key d.E.
     */
    @Override
    public String realmGet$AiResult() {
        e.f().c();
        return e.g().getString(d.E);
    }

    /**
     * Writes AiResult on key d.E with the usual gates and null clearing.
     */
    @Override
    public void realmSet$AiResult(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.E, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.E, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.E);
            return;
        }
        e.g().setString(d.E, value);
    }

    /**
     * Reads TagsName by key d.F as a single string. Any separator inside it is not interpreted
     * here.
     */
    @Override
    public String realmGet$TagsName() {
        e.f().c();
        return e.g().getString(d.F);
    }

    /**
     * Writes TagsName on key d.F. null clears the column.
     */
    @Override
    public void realmSet$TagsName(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.F, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.F, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.F);
            return;
        }
        e.g().setString(d.F, value);
    }

    /**
     * Reads HR by key d.G. It is stored as a string, not a number.
     */
    @Override
    public String realmGet$HR() {
        e.f().c();
        return e.g().getString(d.G);
    }

    /**
     * Writes HR on key d.G through the string paths.
     */
    @Override
    public void realmSet$HR(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.G, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.G, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.G);
            return;
        }
        e.g().setString(d.G, value);
    }

    /**
     * Reads FileID by key d.H. It is an ordinary string column and not the lookup key, which is
     * id.
     */
    @Override
    public String realmGet$FileID() {
        e.f().c();
        return e.g().getString(d.H);
    }

    /**
     * Writes FileID on key d.H. null clears the column.
     */
    @Override
    public void realmSet$FileID(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.H, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.H, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.H);
            return;
        }
        e.g().setString(d.H, value);
    }

    /**
     * Reads FileUrl by key d.I as stored text.
     */
    @Override
    public String realmGet$FileUrl() {
        e.f().c();
        return e.g().getString(d.I);
    }

    /**
     * Writes FileUrl on key d.I, with no validation of the text.
     */
    @Override
    public void realmSet$FileUrl(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.I, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.I, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.I);
            return;
        }
        e.g().setString(d.I, value);
    }

    /**
     * Reads BflFileUrl by key d.J.
     */
    @Override
    public String realmGet$BflFileUrl() {
        e.f().c();
        return e.g().getString(d.J);
    }

    /**
     * Writes BflFileUrl on key d.J. null clears the column.
     */
    @Override
    public void realmSet$BflFileUrl(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.J, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.J, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.J);
            return;
        }
        e.g().setString(d.J, value);
    }

    /**
     * Reads SerialNumber by key d.K.
     */
    @Override
    public String realmGet$SerialNumber() {
        e.f().c();
        return e.g().getString(d.K);
    }

    /**
     * Writes SerialNumber on key d.K, with the same two paths as the other strings.
     */
    @Override
    public void realmSet$SerialNumber(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.K, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.K, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.K);
            return;
        }
        e.g().setString(d.K, value);
    }

    /**
     * Reads RawZxFilename by key d.L.
     */
    @Override
    public String realmGet$RawZxFilename() {
        e.f().c();
        return e.g().getString(d.L);
    }

    /**
     * Writes RawZxFilename on key d.L. null clears the column.
     */
    @Override
    public void realmSet$RawZxFilename(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            if (value == null) {
                row.getTable().J(d.L, row.getIndex(), true);
                return;
            }
            row.getTable().K(d.L, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.L);
            return;
        }
        e.g().setString(d.L, value);
    }

    /**
     * Reads fileDownloaded with getBoolean by key d.M. A stored boolean has no null state here.
     */
    @Override
    public boolean realmGet$fileDownloaded() {
        e.f().c();
        return e.g().getBoolean(d.M);
    }

    /**
     * Writes fileDownloaded through D(...) on the table path or setBoolean on the direct path.
     */
    @Override
    public void realmSet$fileDownloaded(boolean value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            row.getTable().D(d.M, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setBoolean(d.M, value);
    }

    /**
     * Narrowed from long to int by key d.N, in the same way as the other int columns.
     */
    @Override
    public int realmGet$autoAnalysisState() {
        e.f().c();
        return (int) e.g().getLong(d.N);
    }

    /**
     * Stores autoAnalysisState widened to long. Any int, including negatives, is kept as is.
     */
    @Override
    public void realmSet$autoAnalysisState(int value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            row.getTable().I(d.N, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.N, value);
    }

    /**
     * Reads dataLengthType by key d.O, narrowed with (int).
     */
    @Override
    public int realmGet$dataLengthType() {
        e.f().c();
        return (int) e.g().getLong(d.O);
    }

    /**
     * Writes dataLengthType on key d.O. The JSON readers reject null for it before this setter is
     * reached.
     */
    @Override
    public void realmSet$dataLengthType(int value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = this.e.g();
            row.getTable().I(d.O, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.O, value);
    }

    /**
     * c() still runs on every call, before the cached f is returned. On the first call, the value
     * list for column P is wrapped in a RealmList<Double> bound to the realm, and later calls
     * return that same instance, so all callers share one view.
     */
    @Override
    public RealmList<Double> realmGet$filterWaveDataList() {
        e.f().c();
        if (f != null) {
            return f;
        }
        OsList osList = e.g().getValueList(d.P, RealmFieldType.DOUBLE_LIST);
        f = new RealmList<Double>(Double.class, osList, e.f());
        return f;
    }

    /**
     * On the e.i() path, the call returns early when e.d() is false or when "filterWaveDataList"
     * is among the names from e.e(). Otherwise both paths run the same code below, unlike the
     * scalar setters.
     */
    @Override
    public void realmSet$filterWaveDataList(RealmList<Double> value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            if (e.e().contains("filterWaveDataList")) {
                return;
            }
        }
        e.f().c();
        OsList osList = e.g().getValueList(d.P, RealmFieldType.DOUBLE_LIST);
        // z() is applied before the null check, so a null argument gets z() and then nothing
        // appended.
        osList.z();
        if (value == null) return;
        Iterator<Double> it = value.iterator();
        // Elements are appended in iteration order, nulls through h() and others through d(). For
        // example, [1.5, null, 2.0] gives d(1.5), h(), d(2.0).
        while (it.hasNext()) {
            Double item = it.next();
            if (item == null) {
                osList.h();
            } else {
                osList.d(item);
            }
        }
    }

    /**
     * Returns the schema built once into g. Every caller receives the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return g;
    }

    /**
     * Builds a fresh ZxRecordColumnInfo for schemaInfo, so each call repeats the 37 name lookups.
     */
    public static ZxRecordColumnInfo J(OsSchemaInfo schemaInfo) {
        return new ZxRecordColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates a record from an org.json object. With update true and a non-null id that
     * already has a row, that row is wrapped in a new proxy. Otherwise "id" must be present, and a
     * new object is made through realm.W with that id and a list of excluded names. Each property
     * present in the JSON is then written through the proxy setters, and absent keys leave the
     * field as it was. A JSON null becomes null for strings and links and raises
     * IllegalArgumentException for the integer and boolean fields.
     */
    public static ZxRecord M(Realm realm, JSONObject json, boolean update) throws JSONException {
        // A capacity of 3 fits the most names added below: deviceInfo, analysis and
        // filterWaveDataList.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_evvelor_lib_duoek_model_ZxRecordRealmProxy obj = null;
        if (update) {
            Table table = realm.e0(ZxRecord.class);
            long pkColumnKey = ((ZxRecordColumnInfo) realm.u().e(ZxRecord.class)).u;
            long rowIndex = -1L;
            // isNull is also true when the key is absent. A JSON without "id" therefore leaves
            // rowIndex at -1 and reaches the creation branch, which then throws for the missing
            // key.
            if (!json.isNull("id")) {
                // Returns -1 when no row has this id, for example id 42 in an empty table.
                rowIndex = table.e(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    // The context is filled before the proxy is built, because its injection reads
                    // from the context. a() sits in finally, so it runs even if construction
                    // throws.
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(ZxRecord.class), false, Collections.emptyList());
                    obj = new com_evvelor_lib_duoek_model_ZxRecordRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false, when the id is null or absent, or when no row has the id.
        // excludeFields only receives entries on this path.
        if (obj == null) {
            if (json.has("deviceInfo")) {
                excludeFields.add("deviceInfo");
            }
            if (json.has("analysis")) {
                excludeFields.add("analysis");
            }
            if (json.has("filterWaveDataList")) {
                excludeFields.add("filterWaveDataList");
            }
            // A JSON with "id": null passes this check and creates the object with a null id
            // passed to W.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (com_evvelor_lib_duoek_model_ZxRecordRealmProxy) realm.W(ZxRecord.class, null, true, excludeFields);
            } else {
                obj = (com_evvelor_lib_duoek_model_ZxRecordRealmProxy) realm.W(ZxRecord.class, json.getInt("id"), true, excludeFields);
            }
        }
        // Every string property follows one rule: an absent key leaves the field untouched, a JSON
        // null stores null, and any other value is read with getString.
        if (json.has("OriginalFileName")) {
            if (json.isNull("OriginalFileName")) {
                obj.realmSet$OriginalFileName(null);
            } else {
                obj.realmSet$OriginalFileName(json.getString("OriginalFileName"));
            }
        }
        if (json.has("TestID")) {
            if (json.isNull("TestID")) {
                obj.realmSet$TestID(null);
            } else {
                obj.realmSet$TestID(json.getString("TestID"));
            }
        }
        if (json.has("AiDiagnosis")) {
            if (json.isNull("AiDiagnosis")) {
                obj.realmSet$AiDiagnosis(null);
            } else {
                obj.realmSet$AiDiagnosis(json.getString("AiDiagnosis"));
            }
        }
        if (json.has("AiDiagnosisCode")) {
            if (json.isNull("AiDiagnosisCode")) {
                obj.realmSet$AiDiagnosisCode(null);
            } else {
                obj.realmSet$AiDiagnosisCode(json.getString("AiDiagnosisCode"));
            }
        }
        if (json.has("AiSuggestion")) {
            if (json.isNull("AiSuggestion")) {
                obj.realmSet$AiSuggestion(null);
            } else {
                obj.realmSet$AiSuggestion(json.getString("AiSuggestion"));
            }
        }
        // For a non-nullable int, a JSON null throws IllegalArgumentException. Setters already
        // called above are not undone by this method.
        if (json.has("RecordIsDeleted")) {
            if (json.isNull("RecordIsDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RecordIsDeleted' to null.");
            } else {
                obj.realmSet$RecordIsDeleted(json.getInt("RecordIsDeleted"));
            }
        }
        if (json.has("IsShowAiResult")) {
            if (json.isNull("IsShowAiResult")) {
                obj.realmSet$IsShowAiResult(null);
            } else {
                obj.realmSet$IsShowAiResult(json.getString("IsShowAiResult"));
            }
        }
        if (json.has("SendTime")) {
            if (json.isNull("SendTime")) {
                obj.realmSet$SendTime(null);
            } else {
                obj.realmSet$SendTime(json.getString("SendTime"));
            }
        }
        if (json.has("Dagnosis_Content")) {
            if (json.isNull("Dagnosis_Content")) {
                obj.realmSet$Dagnosis_Content(null);
            } else {
                obj.realmSet$Dagnosis_Content(json.getString("Dagnosis_Content"));
            }
        }
        if (json.has("yocalyReport")) {
            if (json.isNull("yocalyReport")) {
                obj.realmSet$yocalyReport(null);
            } else {
                obj.realmSet$yocalyReport(json.getString("yocalyReport"));
            }
        }
        if (json.has("Wear_Id")) {
            if (json.isNull("Wear_Id")) {
                obj.realmSet$Wear_Id(null);
            } else {
                obj.realmSet$Wear_Id(json.getString("Wear_Id"));
            }
        }
        if (json.has("State")) {
            if (json.isNull("State")) {
                obj.realmSet$State(null);
            } else {
                obj.realmSet$State(json.getString("State"));
            }
        }
        if (json.has("Callback_Time")) {
            if (json.isNull("Callback_Time")) {
                obj.realmSet$Callback_Time(null);
            } else {
                obj.realmSet$Callback_Time(json.getString("Callback_Time"));
            }
        }
        if (json.has("UserID")) {
            if (json.isNull("UserID")) {
                obj.realmSet$UserID(null);
            } else {
                obj.realmSet$UserID(json.getString("UserID"));
            }
        }
        if (json.has("FamilyID")) {
            if (json.isNull("FamilyID")) {
                obj.realmSet$FamilyID(null);
            } else {
                obj.realmSet$FamilyID(json.getString("FamilyID"));
            }
        }
        // id is not part of this sequence, because realmSet$id would throw on a proxy outside the
        // e.i() path.
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                obj.realmSet$fileName(null);
            } else {
                obj.realmSet$fileName(json.getString("fileName"));
            }
        }
        // A nested object is built by the DeviceInfo proxy's J with the same realm and update
        // flag, and the result is linked through realmSet$deviceInfo.
        if (json.has("deviceInfo")) {
            if (json.isNull("deviceInfo")) {
                obj.realmSet$deviceInfo(null);
            } else {
                obj.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.J(realm, json.getJSONObject("deviceInfo"), update));
            }
        }
        // analysis is handled the same way, with the Analysis proxy's J building the nested
        // object.
        if (json.has("analysis")) {
            if (json.isNull("analysis")) {
                obj.realmSet$analysis(null);
            } else {
                obj.realmSet$analysis(com_evvelor_lib_duoek_model_AnalysisRealmProxy.J(realm, json.getJSONObject("analysis"), update));
            }
        }
        if (json.has("fileVersion")) {
            if (json.isNull("fileVersion")) {
                obj.realmSet$fileVersion(null);
            } else {
                obj.realmSet$fileVersion(json.getString("fileVersion"));
            }
        }
        if (json.has("recordingTime")) {
            if (json.isNull("recordingTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTime' to null.");
            } else {
                obj.realmSet$recordingTime(json.getInt("recordingTime"));
            }
        }
        // startTime is the only numeric property read with getLong. The others use getInt or
        // getBoolean.
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            } else {
                obj.realmSet$startTime(json.getLong("startTime"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
            } else {
                obj.realmSet$note(json.getInt("note"));
            }
        }
        if (json.has("IsUploadService")) {
            if (json.isNull("IsUploadService")) {
                obj.realmSet$IsUploadService(null);
            } else {
                obj.realmSet$IsUploadService(json.getString("IsUploadService"));
            }
        }
        // Boolean properties are read with getBoolean, and a JSON null is rejected like the int
        // properties.
        if (json.has("isUploading")) {
            if (json.isNull("isUploading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
            } else {
                obj.realmSet$isUploading(json.getBoolean("isUploading"));
            }
        }
        if (json.has("AiResult")) {
            if (json.isNull("AiResult")) {
                obj.realmSet$AiResult(null);
            } else {
                obj.realmSet$AiResult(json.getString("AiResult"));
            }
        }
        if (json.has("TagsName")) {
            if (json.isNull("TagsName")) {
                obj.realmSet$TagsName(null);
            } else {
                obj.realmSet$TagsName(json.getString("TagsName"));
            }
        }
        if (json.has("HR")) {
            if (json.isNull("HR")) {
                obj.realmSet$HR(null);
            } else {
                obj.realmSet$HR(json.getString("HR"));
            }
        }
        if (json.has("FileID")) {
            if (json.isNull("FileID")) {
                obj.realmSet$FileID(null);
            } else {
                obj.realmSet$FileID(json.getString("FileID"));
            }
        }
        if (json.has("FileUrl")) {
            if (json.isNull("FileUrl")) {
                obj.realmSet$FileUrl(null);
            } else {
                obj.realmSet$FileUrl(json.getString("FileUrl"));
            }
        }
        if (json.has("BflFileUrl")) {
            if (json.isNull("BflFileUrl")) {
                obj.realmSet$BflFileUrl(null);
            } else {
                obj.realmSet$BflFileUrl(json.getString("BflFileUrl"));
            }
        }
        if (json.has("SerialNumber")) {
            if (json.isNull("SerialNumber")) {
                obj.realmSet$SerialNumber(null);
            } else {
                obj.realmSet$SerialNumber(json.getString("SerialNumber"));
            }
        }
        if (json.has("RawZxFilename")) {
            if (json.isNull("RawZxFilename")) {
                obj.realmSet$RawZxFilename(null);
            } else {
                obj.realmSet$RawZxFilename(json.getString("RawZxFilename"));
            }
        }
        if (json.has("fileDownloaded")) {
            if (json.isNull("fileDownloaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileDownloaded' to null.");
            } else {
                obj.realmSet$fileDownloaded(json.getBoolean("fileDownloaded"));
            }
        }
        if (json.has("autoAnalysisState")) {
            if (json.isNull("autoAnalysisState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'autoAnalysisState' to null.");
            } else {
                obj.realmSet$autoAnalysisState(json.getInt("autoAnalysisState"));
            }
        }
        if (json.has("dataLengthType")) {
            if (json.isNull("dataLengthType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataLengthType' to null.");
            } else {
                obj.realmSet$dataLengthType(json.getInt("dataLengthType"));
            }
        }
        // Always called, even when the key is absent. ProxyUtils.b receives the managed list, the
        // whole JSON object and the key name.
        ProxyUtils.b(obj.realmGet$filterWaveDataList(), json, "filterWaveDataList");
        return obj;
    }

    /**
     * Streams one JSON object into a new plain ZxRecord, then passes it to realm.M and returns
     * that result. Keys may come in any order, and unknown keys are skipped. Nulls for strings and
     * links become null, while nulls for id and the integer and boolean fields are consumed and
     * then rejected.
     */
    @TargetApi(11)
    public static ZxRecord N(Realm realm, JsonReader reader) throws IOException {
        // Set only after a non-null id has been read, because a null id throws before that point.
        boolean jsonHasPrimaryKey = false;
        final ZxRecord obj = new ZxRecord();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("OriginalFileName")) {
                // peek lets the null case consume its token with skipValue, so the reader stays on
                // the next name.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$OriginalFileName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$OriginalFileName(null);
                }
            } else if (name.equals("TestID")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$TestID(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$TestID(null);
                }
            } else if (name.equals("AiDiagnosis")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$AiDiagnosis(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$AiDiagnosis(null);
                }
            } else if (name.equals("AiDiagnosisCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$AiDiagnosisCode(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$AiDiagnosisCode(null);
                }
            } else if (name.equals("AiSuggestion")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$AiSuggestion(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$AiSuggestion(null);
                }
            } else if (name.equals("RecordIsDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException if the value cannot be read as an int,
                    // for example 1.5.
                    obj.realmSet$RecordIsDeleted(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RecordIsDeleted' to null.");
                }
            } else if (name.equals("IsShowAiResult")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$IsShowAiResult(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$IsShowAiResult(null);
                }
            } else if (name.equals("SendTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$SendTime(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$SendTime(null);
                }
            } else if (name.equals("Dagnosis_Content")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$Dagnosis_Content(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$Dagnosis_Content(null);
                }
            } else if (name.equals("yocalyReport")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$yocalyReport(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$yocalyReport(null);
                }
            } else if (name.equals("Wear_Id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$Wear_Id(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$Wear_Id(null);
                }
            } else if (name.equals("State")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$State(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$State(null);
                }
            } else if (name.equals("Callback_Time")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$Callback_Time(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$Callback_Time(null);
                }
            } else if (name.equals("UserID")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$UserID(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$UserID(null);
                }
            } else if (name.equals("FamilyID")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$FamilyID(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$FamilyID(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The id is set on the plain object; this is not the throwing override in this
                    // class.
                    obj.realmSet$id(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
                // Marks that the key was seen, which the check after endObject relies on.
                jsonHasPrimaryKey = true;
            } else if (name.equals("fileName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$fileName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$fileName(null);
                }
            } else if (name.equals("deviceInfo")) {
                // The null test is inverted here, but the result matches the other properties:
                // null clears the link, and otherwise the DeviceInfo proxy's K reads the nested
                // object from the same reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$deviceInfo(null);
                } else {
                    obj.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.K(realm, reader));
                }
            } else if (name.equals("analysis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$analysis(null);
                } else {
                    obj.realmSet$analysis(com_evvelor_lib_duoek_model_AnalysisRealmProxy.K(realm, reader));
                }
            } else if (name.equals("fileVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$fileVersion(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$fileVersion(null);
                }
            } else if (name.equals("recordingTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$recordingTime(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTime' to null.");
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The only field read with nextLong, so values beyond the int range are
                    // accepted.
                    obj.realmSet$startTime(reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
                }
            } else if (name.equals("note")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$note(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
                }
            } else if (name.equals("IsUploadService")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$IsUploadService(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$IsUploadService(null);
                }
            } else if (name.equals("isUploading")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isUploading(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
                }
            } else if (name.equals("AiResult")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$AiResult(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$AiResult(null);
                }
            } else if (name.equals("TagsName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$TagsName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$TagsName(null);
                }
            } else if (name.equals("HR")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$HR(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$HR(null);
                }
            } else if (name.equals("FileID")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$FileID(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$FileID(null);
                }
            } else if (name.equals("FileUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$FileUrl(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$FileUrl(null);
                }
            } else if (name.equals("BflFileUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$BflFileUrl(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$BflFileUrl(null);
                }
            } else if (name.equals("SerialNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$SerialNumber(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$SerialNumber(null);
                }
            } else if (name.equals("RawZxFilename")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$RawZxFilename(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$RawZxFilename(null);
                }
            } else if (name.equals("fileDownloaded")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$fileDownloaded(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileDownloaded' to null.");
                }
            } else if (name.equals("autoAnalysisState")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$autoAnalysisState(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'autoAnalysisState' to null.");
                }
            } else if (name.equals("dataLengthType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$dataLengthType(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dataLengthType' to null.");
                }
            } else if (name.equals("filterWaveDataList")) {
                // There is no null check here. ProxyUtils.a reads the array as Double values, and
                // the result replaces the plain object's list.
                obj.realmSet$filterWaveDataList(ProxyUtils.a(Double.class, reader));
            } else {
                // Unknown names are consumed whole, including nested objects or arrays, so the
                // following names still line up.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a body without id is read completely before the
        // exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // realm.M is the same call the link setters use for objects that are not managed.
        return realm.M(obj);
    }

    /**
     * Wraps an existing row in a proxy of this class. g(...) loads the realm, row and this class's
     * column info into the thread's context, the constructor's injection reads them back, and a()
     * is called afterwards. H uses it to wrap the row produced by builder.H().
     */
    public static com_evvelor_lib_duoek_model_ZxRecordRealmProxy Q(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(ZxRecord.class), false, Collections.emptyList());
        com_evvelor_lib_duoek_model_ZxRecordRealmProxy obj = new com_evvelor_lib_duoek_model_ZxRecordRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Creates a new row for a plain object. All scalar columns and the double list are gathered in
     * an OsObjectBuilder and committed by builder.H(), and Q wraps the resulting row. The copy is
     * cached under the source before links are resolved, so a link path that leads back to
     * newObject gets this copy from the first cache check. Each link then reuses a cached target
     * or is copied by the target proxy's F with the same update flag and cache.
     */
    public static ZxRecord H(Realm realm, ZxRecordColumnInfo columnInfo, ZxRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this pass returns its earlier copy, which is what stops
        // reference cycles from recursing.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ZxRecord) cachedRealmObject;
        }

        Table table = realm.e0(ZxRecord.class);
        // The links w and x are not added to this builder. They are set through the proxy once the
        // row exists.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        builder.G(columnInfo.f, newObject.realmGet$OriginalFileName());
        builder.G(columnInfo.g, newObject.realmGet$TestID());
        builder.G(columnInfo.h, newObject.realmGet$AiDiagnosis());
        builder.G(columnInfo.i, newObject.realmGet$AiDiagnosisCode());
        builder.G(columnInfo.j, newObject.realmGet$AiSuggestion());
        builder.z(columnInfo.k, newObject.realmGet$RecordIsDeleted());
        builder.G(columnInfo.l, newObject.realmGet$IsShowAiResult());
        builder.G(columnInfo.m, newObject.realmGet$SendTime());
        builder.G(columnInfo.n, newObject.realmGet$Dagnosis_Content());
        builder.G(columnInfo.o, newObject.realmGet$yocalyReport());
        builder.G(columnInfo.p, newObject.realmGet$Wear_Id());
        builder.G(columnInfo.q, newObject.realmGet$State());
        builder.G(columnInfo.r, newObject.realmGet$Callback_Time());
        builder.G(columnInfo.s, newObject.realmGet$UserID());
        builder.G(columnInfo.t, newObject.realmGet$FamilyID());
        // The id goes in with the other columns, so the row is created with its key already set.
        builder.z(columnInfo.u, newObject.realmGet$id());
        builder.G(columnInfo.v, newObject.realmGet$fileName());
        builder.G(columnInfo.y, newObject.realmGet$fileVersion());
        builder.z(columnInfo.z, newObject.realmGet$recordingTime());
        builder.A(columnInfo.A, newObject.realmGet$startTime());
        builder.z(columnInfo.B, newObject.realmGet$note());
        builder.G(columnInfo.C, newObject.realmGet$IsUploadService());
        builder.k(columnInfo.D, newObject.realmGet$isUploading());
        builder.G(columnInfo.E, newObject.realmGet$AiResult());
        builder.G(columnInfo.F, newObject.realmGet$TagsName());
        builder.G(columnInfo.G, newObject.realmGet$HR());
        builder.G(columnInfo.H, newObject.realmGet$FileID());
        builder.G(columnInfo.I, newObject.realmGet$FileUrl());
        builder.G(columnInfo.J, newObject.realmGet$BflFileUrl());
        builder.G(columnInfo.K, newObject.realmGet$SerialNumber());
        builder.G(columnInfo.L, newObject.realmGet$RawZxFilename());
        builder.k(columnInfo.M, newObject.realmGet$fileDownloaded());
        builder.z(columnInfo.N, newObject.realmGet$autoAnalysisState());
        builder.z(columnInfo.O, newObject.realmGet$dataLengthType());
        // q takes the source object's list, so the elements are stored when H() creates the row.
        builder.q(columnInfo.P, newObject.realmGet$filterWaveDataList());

        // builder.H() creates the row, and Q turns it into a proxy of this class.
        com_evvelor_lib_duoek_model_ZxRecordRealmProxy managedCopy = Q(realm, builder.H());
        cache.put(newObject, managedCopy);

        // Links are set after the row exists
        DeviceInfo deviceInfoObj = newObject.realmGet$deviceInfo();
        // A source with no DeviceInfo gets an explicit null link.
        if (deviceInfoObj == null) {
            managedCopy.realmSet$deviceInfo(null);
        } else {
            // The cache maps source objects to the copies made in this pass, so one DeviceInfo
            // shared by several records is copied only once.
            DeviceInfo cachedDeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedDeviceInfo != null) {
                managedCopy.realmSet$deviceInfo(cachedDeviceInfo);
            } else {
                managedCopy.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.F(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class), deviceInfoObj, update, cache, flags));
            }
        }
        // Analysis follows the same three cases: null, already cached, or copied through the
        // Analysis proxy's F.
        Analysis analysisObj = newObject.realmGet$analysis();
        if (analysisObj == null) {
            managedCopy.realmSet$analysis(null);
        } else {
            Analysis cachedAnalysis = (Analysis) cache.get(analysisObj);
            if (cachedAnalysis != null) {
                managedCopy.realmSet$analysis(cachedAnalysis);
            } else {
                managedCopy.realmSet$analysis(com_evvelor_lib_duoek_model_AnalysisRealmProxy.F(realm, (com_evvelor_lib_duoek_model_AnalysisRealmProxy.AnalysisColumnInfo) realm.u().e(Analysis.class), analysisObj, update, cache, flags));
            }
        }
        return managedCopy;
    }

    /**
     * Entry point for copying a record into the realm, optionally updating by id. A proxy whose
     * realm has the same r() is returned unchanged, and a proxy whose realm's d differs is
     * rejected. With update true and an existing row for the id, that row is wrapped, cached and
     * overwritten by R. Otherwise H creates a new row and still receives the original update flag
     * for its nested copies.
     */
    public static ZxRecord I(Realm realm, ZxRecordColumnInfo columnInfo, ZxRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // The exception text describes this case as objects from Realm instances on other
                // threads.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        // Fetched here but used only on the update path below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ZxRecord) cachedRealmObject;
        }

        com_evvelor_lib_duoek_model_ZxRecordRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.e0(ZxRecord.class);
            // Searches the id column. For example, id 7 in an empty table gives -1 and falls back
            // to H.
            long rowIndex = table.e(columnInfo.u, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new com_evvelor_lib_duoek_model_ZxRecordRealmProxy();
                    // Cached before R runs, so nested objects that lead back to this record
                    // resolve to the existing proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // canUpdate is true only when a row was found. H still receives update, so nested links
        // are copied with the caller's flag.
        return canUpdate ? R(realm, columnInfo, realmObject, object, cache, flags) : H(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes one object straight into the table without creating proxies, and returns its row
     * index. A proxy already in this realm, matched by r(), just returns its own index. Otherwise
     * the row with the same id is found, or created with that id by
     * OsObject.createRowWithPrimaryKey, and Table.M is called with the id when a row was found.
     * Null strings and null links are skipped rather than written as null, and links are resolved
     * through the target proxy's L with the shared cache.
     */
    public static long O(Realm realm, ZxRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(ZxRecord.class);
        long tableNativePtr = table.getNativePtr();
        com_evvelor_lib_duoek_model_ZxRecordRealmProxy.ZxRecordColumnInfo columnInfo = (com_evvelor_lib_duoek_model_ZxRecordRealmProxy.ZxRecordColumnInfo) realm.u().e(ZxRecord.class);
        long pkColumnKey = columnInfo.u;
        long rowIndex = -1L;
        Integer primaryKeyValue = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$id());
        } else {
            Table.M(primaryKeyValue);
        }
        // Cached before the links are followed, so this object's row index is available to any
        // later lookup in the same cache.
        cache.put(object, rowIndex);
        String realmGet$OriginalFileName = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$OriginalFileName();
        // A null string is skipped, leaving whatever the row already holds in that column. P
        // writes null in this case instead.
        if (realmGet$OriginalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$OriginalFileName, false);
        }
        String realmGet$TestID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$TestID();
        if (realmGet$TestID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$TestID, false);
        }
        String realmGet$AiDiagnosis = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiDiagnosis();
        if (realmGet$AiDiagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$AiDiagnosis, false);
        }
        String realmGet$AiDiagnosisCode = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiDiagnosisCode();
        if (realmGet$AiDiagnosisCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$AiDiagnosisCode, false);
        }
        String realmGet$AiSuggestion = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiSuggestion();
        if (realmGet$AiSuggestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$AiSuggestion, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$RecordIsDeleted(), false);
        String realmGet$IsShowAiResult = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$IsShowAiResult();
        if (realmGet$IsShowAiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$IsShowAiResult, false);
        }
        String realmGet$SendTime = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$SendTime();
        if (realmGet$SendTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$SendTime, false);
        }
        String realmGet$Dagnosis_Content = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$Dagnosis_Content();
        if (realmGet$Dagnosis_Content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$Dagnosis_Content, false);
        }
        String realmGet$yocalyReport = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$yocalyReport();
        if (realmGet$yocalyReport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$yocalyReport, false);
        }
        String realmGet$Wear_Id = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$Wear_Id();
        if (realmGet$Wear_Id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$Wear_Id, false);
        }
        String realmGet$State = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$State();
        if (realmGet$State != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$State, false);
        }
        String realmGet$Callback_Time = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$Callback_Time();
        if (realmGet$Callback_Time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$Callback_Time, false);
        }
        String realmGet$UserID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$UserID();
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$UserID, false);
        }
        String realmGet$FamilyID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$FamilyID();
        if (realmGet$FamilyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$FamilyID, false);
        }
        String realmGet$fileName = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$fileName, false);
        }

        DeviceInfo deviceInfoObj = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            // A DeviceInfo already written in this pass is linked by its cached row index.
            // Otherwise the DeviceInfo proxy's L writes it and returns its index.
            Long cacheDeviceInfoObj = cache.get(deviceInfoObj);
            if (cacheDeviceInfoObj == null) {
                cacheDeviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.L(realm, deviceInfoObj, cache);
            }
            // A null DeviceInfo leaves the link column as it is.
            Table.nativeSetLink(tableNativePtr, columnInfo.w, rowIndex, cacheDeviceInfoObj, false);
        }
        Analysis analysisObj = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$analysis();
        if (analysisObj != null) {
            // Analysis follows the same cache-or-write steps through the Analysis proxy's L.
            Long cacheanalysisObj = cache.get(analysisObj);
            if (cacheanalysisObj == null) {
                cacheanalysisObj = com_evvelor_lib_duoek_model_AnalysisRealmProxy.L(realm, analysisObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.x, rowIndex, cacheanalysisObj, false);
        }
        String realmGet$fileVersion = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$fileVersion();
        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$fileVersion, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.z, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$recordingTime(), false);
        // startTime is passed as a long, while the other integer columns are widened from int.
        Table.nativeSetLong(tableNativePtr, columnInfo.A, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$note(), false);
        String realmGet$IsUploadService = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$IsUploadService();
        if (realmGet$IsUploadService != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$IsUploadService, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.D, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$isUploading(), false);
        String realmGet$AiResult = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiResult();
        if (realmGet$AiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$AiResult, false);
        }
        String realmGet$TagsName = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$TagsName();
        if (realmGet$TagsName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$TagsName, false);
        }
        String realmGet$HR = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$HR();
        if (realmGet$HR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$HR, false);
        }
        String realmGet$FileID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$FileID();
        if (realmGet$FileID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$FileID, false);
        }
        String realmGet$FileUrl = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$FileUrl();
        if (realmGet$FileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$FileUrl, false);
        }
        String realmGet$BflFileUrl = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$BflFileUrl();
        if (realmGet$BflFileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$BflFileUrl, false);
        }
        String realmGet$SerialNumber = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$SerialNumber();
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, realmGet$SerialNumber, false);
        }
        String realmGet$RawZxFilename = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$RawZxFilename();
        if (realmGet$RawZxFilename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$RawZxFilename, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.M, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$fileDownloaded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.N, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$autoAnalysisState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$dataLengthType(), false);

        // Items are appended in order to the OsList for column P of this row, nulls through h()
        // and others through d(). For example, [0.5, null] gives d(0.5), h().
        RealmList<Double> filterWaveDataListList = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$filterWaveDataList();
        if (filterWaveDataListList != null) {
            OsList filterWaveDataListOsList = new OsList(table.s(rowIndex), columnInfo.P);
            for (Double filterWaveDataListItem : filterWaveDataListList) {
                if (filterWaveDataListItem == null) {
                    filterWaveDataListOsList.h();
                } else {
                    filterWaveDataListOsList.d(filterWaveDataListItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of O. The table, native pointer and column info are fetched once, and each object
     * from the iterator is then written as O does. Objects already in cache are skipped, a proxy
     * of this realm is recorded under its own row index, and links go through table.H instead of
     * Table.nativeSetLink.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(ZxRecord.class);
        long tableNativePtr = table.getNativePtr();
        com_evvelor_lib_duoek_model_ZxRecordRealmProxy.ZxRecordColumnInfo columnInfo = (com_evvelor_lib_duoek_model_ZxRecordRealmProxy.ZxRecordColumnInfo) realm.u().e(ZxRecord.class);
        long pkColumnKey = columnInfo.u;
        RealmModel object = null;
        while (objects.hasNext()) {
            // The cast requires the iterator to yield only ZxRecord objects; anything else throws
            // ClassCastException.
            object = (ZxRecord) objects.next();
            // An object already in cache, such as a duplicate in the iterator, is written only
            // once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy of this realm is only recorded under its row index, and none of its columns
            // are rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }
            long rowIndex = -1L;
            Integer primaryKeyValue = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$id());
            } else {
                // Called only when the id already had a row, as in O.
                Table.M(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$OriginalFileName = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$OriginalFileName();
            if (realmGet$OriginalFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$OriginalFileName, false);
            }
            String realmGet$TestID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$TestID();
            if (realmGet$TestID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$TestID, false);
            }
            String realmGet$AiDiagnosis = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiDiagnosis();
            if (realmGet$AiDiagnosis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$AiDiagnosis, false);
            }
            String realmGet$AiDiagnosisCode = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiDiagnosisCode();
            if (realmGet$AiDiagnosisCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$AiDiagnosisCode, false);
            }
            String realmGet$AiSuggestion = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiSuggestion();
            if (realmGet$AiSuggestion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$AiSuggestion, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$RecordIsDeleted(), false);
            String realmGet$IsShowAiResult = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$IsShowAiResult();
            if (realmGet$IsShowAiResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$IsShowAiResult, false);
            }
            String realmGet$SendTime = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$SendTime();
            if (realmGet$SendTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$SendTime, false);
            }
            String realmGet$Dagnosis_Content = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$Dagnosis_Content();
            if (realmGet$Dagnosis_Content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$Dagnosis_Content, false);
            }
            String realmGet$yocalyReport = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$yocalyReport();
            if (realmGet$yocalyReport != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$yocalyReport, false);
            }
            String realmGet$Wear_Id = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$Wear_Id();
            if (realmGet$Wear_Id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$Wear_Id, false);
            }
            String realmGet$State = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$State();
            if (realmGet$State != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$State, false);
            }
            String realmGet$Callback_Time = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$Callback_Time();
            if (realmGet$Callback_Time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$Callback_Time, false);
            }
            String realmGet$UserID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$UserID();
            if (realmGet$UserID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$UserID, false);
            }
            String realmGet$FamilyID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$FamilyID();
            if (realmGet$FamilyID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$FamilyID, false);
            }
            String realmGet$fileName = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$fileName, false);
            }

            DeviceInfo deviceInfoObj = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$deviceInfo();
            if (deviceInfoObj != null) {
                Long cacheDeviceInfoObj = cache.get(deviceInfoObj);
                if (cacheDeviceInfoObj == null) {
                    cacheDeviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.L(realm, deviceInfoObj, cache);
                }
                // Links are written through table.H with the cached or newly written target index.
                table.H(columnInfo.w, rowIndex, cacheDeviceInfoObj, false);
            }
            Analysis analysisObj = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$analysis();
            if (analysisObj != null) {
                Long cacheanalysisObj = cache.get(analysisObj);
                if (cacheanalysisObj == null) {
                    cacheanalysisObj = com_evvelor_lib_duoek_model_AnalysisRealmProxy.L(realm, analysisObj, cache);
                }
                table.H(columnInfo.x, rowIndex, cacheanalysisObj, false);
            }
            String realmGet$fileVersion = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$fileVersion();
            if (realmGet$fileVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$fileVersion, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.z, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$recordingTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.A, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$startTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$note(), false);
            String realmGet$IsUploadService = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$IsUploadService();
            if (realmGet$IsUploadService != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$IsUploadService, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.D, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$isUploading(), false);
            String realmGet$AiResult = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiResult();
            if (realmGet$AiResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$AiResult, false);
            }
            String realmGet$TagsName = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$TagsName();
            if (realmGet$TagsName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$TagsName, false);
            }
            String realmGet$HR = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$HR();
            if (realmGet$HR != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$HR, false);
            }
            String realmGet$FileID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$FileID();
            if (realmGet$FileID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$FileID, false);
            }
            String realmGet$FileUrl = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$FileUrl();
            if (realmGet$FileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$FileUrl, false);
            }
            String realmGet$BflFileUrl = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$BflFileUrl();
            if (realmGet$BflFileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$BflFileUrl, false);
            }
            String realmGet$SerialNumber = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$SerialNumber();
            if (realmGet$SerialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, realmGet$SerialNumber, false);
            }
            String realmGet$RawZxFilename = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$RawZxFilename();
            if (realmGet$RawZxFilename != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$RawZxFilename, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.M, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$fileDownloaded(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.N, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$autoAnalysisState(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$dataLengthType(), false);

            RealmList<Double> filterWaveDataListList = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$filterWaveDataList();
            if (filterWaveDataListList != null) {
                // The list elements are appended to this row's list for column P, nulls through
                // h() and others through d().
                OsList filterWaveDataListOsList = new OsList(table.s(rowIndex), columnInfo.P);
                for (Double filterWaveDataListItem : filterWaveDataListList) {
                    if (filterWaveDataListItem == null) {
                        filterWaveDataListOsList.h();
                    } else {
                        filterWaveDataListOsList.d(filterWaveDataListItem);
                    }
                }
            }
        }
    }

    /**
     * Like O, but overwriting. Null strings are written as null with nativeSetNull, a null link is
     * cleared with nativeNullifyLink, the double list gets z() before it is refilled, and nested
     * objects go through the target proxies' M. No Table.M call is made when the id already has a
     * row.
     */
    public static long P(Realm realm, ZxRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(ZxRecord.class);
        long tableNativePtr = table.getNativePtr();
        com_evvelor_lib_duoek_model_ZxRecordRealmProxy.ZxRecordColumnInfo columnInfo = (com_evvelor_lib_duoek_model_ZxRecordRealmProxy.ZxRecordColumnInfo) realm.u().e(ZxRecord.class);
        long pkColumnKey = columnInfo.u;
        long rowIndex = -1L;
        Integer primaryKeyValue = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$OriginalFileName = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$OriginalFileName();
        if (realmGet$OriginalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$OriginalFileName, false);
        } else {
            // Writing null here, instead of skipping, replaces any earlier value stored in the
            // row.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$TestID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$TestID();
        if (realmGet$TestID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$TestID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$AiDiagnosis = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiDiagnosis();
        if (realmGet$AiDiagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$AiDiagnosis, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$AiDiagnosisCode = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiDiagnosisCode();
        if (realmGet$AiDiagnosisCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$AiDiagnosisCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$AiSuggestion = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiSuggestion();
        if (realmGet$AiSuggestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$AiSuggestion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$RecordIsDeleted(), false);
        String realmGet$IsShowAiResult = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$IsShowAiResult();
        if (realmGet$IsShowAiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$IsShowAiResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$SendTime = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$SendTime();
        if (realmGet$SendTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$SendTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$Dagnosis_Content = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$Dagnosis_Content();
        if (realmGet$Dagnosis_Content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$Dagnosis_Content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$yocalyReport = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$yocalyReport();
        if (realmGet$yocalyReport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$yocalyReport, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$Wear_Id = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$Wear_Id();
        if (realmGet$Wear_Id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$Wear_Id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$State = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$State();
        if (realmGet$State != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$State, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$Callback_Time = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$Callback_Time();
        if (realmGet$Callback_Time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$Callback_Time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        String realmGet$UserID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$UserID();
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$UserID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        String realmGet$FamilyID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$FamilyID();
        if (realmGet$FamilyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$FamilyID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        String realmGet$fileName = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }

        DeviceInfo deviceInfoObj = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            Long cacheDeviceInfoObj = cache.get(deviceInfoObj);
            if (cacheDeviceInfoObj == null) {
                // Nested objects use the target proxy's M, so they are written in the same
                // overwrite manner.
                cacheDeviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.M(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.w, rowIndex, cacheDeviceInfoObj, false);
        } else {
            // A source with no DeviceInfo clears any existing link on the row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.w, rowIndex);
        }

        Analysis analysisObj = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$analysis();
        if (analysisObj != null) {
            Long cacheanalysisObj = cache.get(analysisObj);
            if (cacheanalysisObj == null) {
                cacheanalysisObj = com_evvelor_lib_duoek_model_AnalysisRealmProxy.M(realm, analysisObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.x, rowIndex, cacheanalysisObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.x, rowIndex);
        }

        String realmGet$fileVersion = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$fileVersion();
        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$fileVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.z, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$recordingTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.A, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$note(), false);
        String realmGet$IsUploadService = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$IsUploadService();
        if (realmGet$IsUploadService != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$IsUploadService, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.D, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$isUploading(), false);
        String realmGet$AiResult = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiResult();
        if (realmGet$AiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$AiResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
        }
        String realmGet$TagsName = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$TagsName();
        if (realmGet$TagsName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$TagsName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
        }
        String realmGet$HR = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$HR();
        if (realmGet$HR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$HR, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
        }
        String realmGet$FileID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$FileID();
        if (realmGet$FileID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$FileID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
        }
        String realmGet$FileUrl = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$FileUrl();
        if (realmGet$FileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$FileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
        }
        String realmGet$BflFileUrl = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$BflFileUrl();
        if (realmGet$BflFileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$BflFileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
        }
        String realmGet$SerialNumber = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$SerialNumber();
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, realmGet$SerialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
        }
        String realmGet$RawZxFilename = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$RawZxFilename();
        if (realmGet$RawZxFilename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$RawZxFilename, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.M, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$fileDownloaded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.N, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$autoAnalysisState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$dataLengthType(), false);

        // The OsList is created and z() applied even when the source list is null, so a null list
        // leaves the stored list as z() leaves it.
        OsList filterWaveDataListOsList = new OsList(table.s(rowIndex), columnInfo.P);
        filterWaveDataListOsList.z();
        RealmList<Double> filterWaveDataListList = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$filterWaveDataList();
        if (filterWaveDataListList != null) {
            for (Double filterWaveDataListItem : filterWaveDataListList) {
                if (filterWaveDataListItem == null) {
                    filterWaveDataListOsList.h();
                } else {
                    filterWaveDataListOsList.d(filterWaveDataListItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of P with the same per-object steps. The table, pointer and column info are looked
     * up once for the whole iterator, links use Table.nativeSetLink, and duplicates or proxies
     * already in this realm are handled as in insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(ZxRecord.class);
        long tableNativePtr = table.getNativePtr();
        com_evvelor_lib_duoek_model_ZxRecordRealmProxy.ZxRecordColumnInfo columnInfo = (com_evvelor_lib_duoek_model_ZxRecordRealmProxy.ZxRecordColumnInfo) realm.u().e(ZxRecord.class);
        long pkColumnKey = columnInfo.u;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (ZxRecord) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy of this realm is only recorded in cache, and its row is not rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }
            long rowIndex = -1L;
            Integer primaryKeyValue = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$OriginalFileName = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$OriginalFileName();
            if (realmGet$OriginalFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$OriginalFileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$TestID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$TestID();
            if (realmGet$TestID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$TestID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String realmGet$AiDiagnosis = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiDiagnosis();
            if (realmGet$AiDiagnosis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$AiDiagnosis, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            String realmGet$AiDiagnosisCode = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiDiagnosisCode();
            if (realmGet$AiDiagnosisCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$AiDiagnosisCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            String realmGet$AiSuggestion = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiSuggestion();
            if (realmGet$AiSuggestion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$AiSuggestion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$RecordIsDeleted(), false);
            String realmGet$IsShowAiResult = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$IsShowAiResult();
            if (realmGet$IsShowAiResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$IsShowAiResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            String realmGet$SendTime = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$SendTime();
            if (realmGet$SendTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$SendTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
            String realmGet$Dagnosis_Content = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$Dagnosis_Content();
            if (realmGet$Dagnosis_Content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$Dagnosis_Content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
            }
            String realmGet$yocalyReport = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$yocalyReport();
            if (realmGet$yocalyReport != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$yocalyReport, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
            }
            String realmGet$Wear_Id = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$Wear_Id();
            if (realmGet$Wear_Id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$Wear_Id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
            }
            String realmGet$State = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$State();
            if (realmGet$State != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$State, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
            }
            String realmGet$Callback_Time = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$Callback_Time();
            if (realmGet$Callback_Time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$Callback_Time, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
            }
            String realmGet$UserID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$UserID();
            if (realmGet$UserID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$UserID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
            }
            String realmGet$FamilyID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$FamilyID();
            if (realmGet$FamilyID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$FamilyID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
            }
            String realmGet$fileName = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$fileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
            }

            DeviceInfo deviceInfoObj = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$deviceInfo();
            if (deviceInfoObj != null) {
                Long cacheDeviceInfoObj = cache.get(deviceInfoObj);
                if (cacheDeviceInfoObj == null) {
                    // Nested DeviceInfo objects are written through the DeviceInfo proxy's M,
                    // keeping the overwrite behaviour one level down.
                    cacheDeviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.M(realm, deviceInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.w, rowIndex, cacheDeviceInfoObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.w, rowIndex);
            }

            Analysis analysisObj = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$analysis();
            if (analysisObj != null) {
                Long cacheanalysisObj = cache.get(analysisObj);
                if (cacheanalysisObj == null) {
                    cacheanalysisObj = com_evvelor_lib_duoek_model_AnalysisRealmProxy.M(realm, analysisObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.x, rowIndex, cacheanalysisObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.x, rowIndex);
            }

            String realmGet$fileVersion = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$fileVersion();
            if (realmGet$fileVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$fileVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.z, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$recordingTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.A, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$startTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$note(), false);
            String realmGet$IsUploadService = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$IsUploadService();
            if (realmGet$IsUploadService != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$IsUploadService, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.D, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$isUploading(), false);
            String realmGet$AiResult = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$AiResult();
            if (realmGet$AiResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$AiResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
            }
            String realmGet$TagsName = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$TagsName();
            if (realmGet$TagsName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$TagsName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
            }
            String realmGet$HR = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$HR();
            if (realmGet$HR != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$HR, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
            }
            String realmGet$FileID = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$FileID();
            if (realmGet$FileID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$FileID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
            }
            String realmGet$FileUrl = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$FileUrl();
            if (realmGet$FileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$FileUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
            }
            String realmGet$BflFileUrl = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$BflFileUrl();
            if (realmGet$BflFileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$BflFileUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
            }
            String realmGet$SerialNumber = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$SerialNumber();
            if (realmGet$SerialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, realmGet$SerialNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
            }
            String realmGet$RawZxFilename = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$RawZxFilename();
            if (realmGet$RawZxFilename != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$RawZxFilename, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.M, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$fileDownloaded(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.N, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$autoAnalysisState(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$dataLengthType(), false);

            OsList filterWaveDataListOsList = new OsList(table.s(rowIndex), columnInfo.P);
            // z() runs before refilling, as in P, for every object in the loop.
            filterWaveDataListOsList.z();
            RealmList<Double> filterWaveDataListList = ((com_evvelor_lib_duoek_model_ZxRecordRealmProxyInterface) object).realmGet$filterWaveDataList();
            if (filterWaveDataListList != null) {
                for (Double filterWaveDataListItem : filterWaveDataListList) {
                    if (filterWaveDataListItem == null) {
                        filterWaveDataListOsList.h();
                    } else {
                        filterWaveDataListOsList.d(filterWaveDataListItem);
                    }
                }
            }
        }
    }

    /**
     * Copies a managed record into a new plain ZxRecord, following links up to maxDepth. The cache
     * maps each source object to the depth at which it was copied and to the copy itself. Reaching
     * a source again at an equal or greater depth returns the stored copy, while reaching it at a
     * smaller depth refills the same copy so its links can be followed further. For example, with
     * maxDepth 1 the root at depth 0 copies its links at depth 1, and a call at depth 2 returns
     * null.
     */
    public static ZxRecord K(ZxRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The result is null beyond the depth limit or for a null source.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ZxRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ZxRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // For example, a record copied first at depth 1 and met again at depth 2 gives 2
                // >= 1, so the depth-1 copy is returned unchanged.
                return (ZxRecord) cachedObject.b;
            } else {
                // For example, a record copied first at depth 3 and met again at depth 1 has the
                // same object refilled, and its recorded depth drops to 1.
                unmanagedObject = (ZxRecord) cachedObject.b;
                cachedObject.a = currentDepth; // Reset index for future encounters
            }
        }
        unmanagedObject.realmSet$OriginalFileName(realmObject.realmGet$OriginalFileName());
        unmanagedObject.realmSet$TestID(realmObject.realmGet$TestID());
        unmanagedObject.realmSet$AiDiagnosis(realmObject.realmGet$AiDiagnosis());
        unmanagedObject.realmSet$AiDiagnosisCode(realmObject.realmGet$AiDiagnosisCode());
        unmanagedObject.realmSet$AiSuggestion(realmObject.realmGet$AiSuggestion());
        unmanagedObject.realmSet$RecordIsDeleted(realmObject.realmGet$RecordIsDeleted());
        unmanagedObject.realmSet$IsShowAiResult(realmObject.realmGet$IsShowAiResult());
        unmanagedObject.realmSet$SendTime(realmObject.realmGet$SendTime());
        unmanagedObject.realmSet$Dagnosis_Content(realmObject.realmGet$Dagnosis_Content());
        unmanagedObject.realmSet$yocalyReport(realmObject.realmGet$yocalyReport());
        unmanagedObject.realmSet$Wear_Id(realmObject.realmGet$Wear_Id());
        unmanagedObject.realmSet$State(realmObject.realmGet$State());
        unmanagedObject.realmSet$Callback_Time(realmObject.realmGet$Callback_Time());
        unmanagedObject.realmSet$UserID(realmObject.realmGet$UserID());
        unmanagedObject.realmSet$FamilyID(realmObject.realmGet$FamilyID());
        // unmanagedObject is a plain ZxRecord, so this calls ZxRecord's realmSet$id, not the
        // throwing override in this class.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$fileName(realmObject.realmGet$fileName());

        // Deep copy of deviceInfo
        unmanagedObject.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.H(realmObject.realmGet$deviceInfo(), currentDepth + 1, maxDepth, cache));
        // Analysis is copied through its own proxy, one level deeper than this record.
        unmanagedObject.realmSet$analysis(com_evvelor_lib_duoek_model_AnalysisRealmProxy.H(realmObject.realmGet$analysis(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.realmSet$fileVersion(realmObject.realmGet$fileVersion());
        unmanagedObject.realmSet$recordingTime(realmObject.realmGet$recordingTime());
        unmanagedObject.realmSet$startTime(realmObject.realmGet$startTime());
        unmanagedObject.realmSet$note(realmObject.realmGet$note());
        unmanagedObject.realmSet$IsUploadService(realmObject.realmGet$IsUploadService());
        unmanagedObject.realmSet$isUploading(realmObject.realmGet$isUploading());
        unmanagedObject.realmSet$AiResult(realmObject.realmGet$AiResult());
        unmanagedObject.realmSet$TagsName(realmObject.realmGet$TagsName());
        unmanagedObject.realmSet$HR(realmObject.realmGet$HR());
        unmanagedObject.realmSet$FileID(realmObject.realmGet$FileID());
        unmanagedObject.realmSet$FileUrl(realmObject.realmGet$FileUrl());
        unmanagedObject.realmSet$BflFileUrl(realmObject.realmGet$BflFileUrl());
        unmanagedObject.realmSet$SerialNumber(realmObject.realmGet$SerialNumber());
        unmanagedObject.realmSet$RawZxFilename(realmObject.realmGet$RawZxFilename());
        unmanagedObject.realmSet$fileDownloaded(realmObject.realmGet$fileDownloaded());
        unmanagedObject.realmSet$autoAnalysisState(realmObject.realmGet$autoAnalysisState());
        unmanagedObject.realmSet$dataLengthType(realmObject.realmGet$dataLengthType());
        // The copy gets a new RealmList holding the current elements, so it does not hold the
        // managed list itself. For example, a stored list of 250 values gives a plain list of 250.
        unmanagedObject.realmSet$filterWaveDataList(new RealmList<Double>());
        unmanagedObject.realmGet$filterWaveDataList().addAll(realmObject.realmGet$filterWaveDataList());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, links included, in a
     * single builder. A null link is added with D, a cached target with E, and a target not yet
     * copied is first copied by the target proxy's F with update true. builder.I() applies the
     * values to the existing row, and realmObject itself is returned rather than a new proxy.
     */
    public static ZxRecord R(Realm realm, ZxRecordColumnInfo columnInfo, ZxRecord realmObject, ZxRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.e0(ZxRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        builder.G(columnInfo.f, newObject.realmGet$OriginalFileName());
        builder.G(columnInfo.g, newObject.realmGet$TestID());
        builder.G(columnInfo.h, newObject.realmGet$AiDiagnosis());
        builder.G(columnInfo.i, newObject.realmGet$AiDiagnosisCode());
        builder.G(columnInfo.j, newObject.realmGet$AiSuggestion());
        builder.z(columnInfo.k, newObject.realmGet$RecordIsDeleted());
        builder.G(columnInfo.l, newObject.realmGet$IsShowAiResult());
        builder.G(columnInfo.m, newObject.realmGet$SendTime());
        builder.G(columnInfo.n, newObject.realmGet$Dagnosis_Content());
        builder.G(columnInfo.o, newObject.realmGet$yocalyReport());
        builder.G(columnInfo.p, newObject.realmGet$Wear_Id());
        builder.G(columnInfo.q, newObject.realmGet$State());
        builder.G(columnInfo.r, newObject.realmGet$Callback_Time());
        builder.G(columnInfo.s, newObject.realmGet$UserID());
        builder.G(columnInfo.t, newObject.realmGet$FamilyID());
        builder.z(columnInfo.u, newObject.realmGet$id());
        builder.G(columnInfo.v, newObject.realmGet$fileName());

        DeviceInfo deviceInfoObj = newObject.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            // D is the builder call for an empty link, and E the call for a linked object.
            builder.D(columnInfo.w);
        } else {
            DeviceInfo cachedDeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedDeviceInfo != null) {
                builder.E(columnInfo.w, cachedDeviceInfo);
            } else {
                // update is fixed to true here, whatever the original caller passed to I.
                builder.E(columnInfo.w, com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.F(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class), deviceInfoObj, true, cache, flags));
            }
        }
        // replace Analysis
        Analysis analysisObj = newObject.realmGet$analysis();
        if (analysisObj == null) {
            builder.D(columnInfo.x);
        } else {
            Analysis cachedAnalysis = (Analysis) cache.get(analysisObj);
            if (cachedAnalysis != null) {
                builder.E(columnInfo.x, cachedAnalysis);
            } else {
                builder.E(columnInfo.x, com_evvelor_lib_duoek_model_AnalysisRealmProxy.F(realm, (com_evvelor_lib_duoek_model_AnalysisRealmProxy.AnalysisColumnInfo) realm.u().e(Analysis.class), analysisObj, true, cache, flags));
            }
        }
        builder.G(columnInfo.y, newObject.realmGet$fileVersion());
        builder.z(columnInfo.z, newObject.realmGet$recordingTime());
        builder.A(columnInfo.A, newObject.realmGet$startTime());
        builder.z(columnInfo.B, newObject.realmGet$note());
        builder.G(columnInfo.C, newObject.realmGet$IsUploadService());
        builder.k(columnInfo.D, newObject.realmGet$isUploading());
        builder.G(columnInfo.E, newObject.realmGet$AiResult());
        builder.G(columnInfo.F, newObject.realmGet$TagsName());
        builder.G(columnInfo.G, newObject.realmGet$HR());
        builder.G(columnInfo.H, newObject.realmGet$FileID());
        builder.G(columnInfo.I, newObject.realmGet$FileUrl());
        builder.G(columnInfo.J, newObject.realmGet$BflFileUrl());
        builder.G(columnInfo.K, newObject.realmGet$SerialNumber());
        builder.G(columnInfo.L, newObject.realmGet$RawZxFilename());
        builder.k(columnInfo.M, newObject.realmGet$fileDownloaded());
        builder.z(columnInfo.N, newObject.realmGet$autoAnalysisState());
        builder.z(columnInfo.O, newObject.realmGet$dataLengthType());
        builder.q(columnInfo.P, newObject.realmGet$filterWaveDataList());

        // Nothing reaches the row until I() runs, so all columns are applied together.
        builder.I();
        return realmObject;
    }

    /**
     * An invalid object gives "Invalid object" without touching any column. Otherwise each field
     * is printed as {name:value}, joined by commas inside "ZxRecord = proxy[...]". Null strings
     * print as null, links show only their type name or null, and the list shows only its size,
     * for example {filterWaveDataList:RealmList<Double>[3]} for three values.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ZxRecord = proxy[");
        stringBuilder.append("{OriginalFileName:");
        // Each nullable getter runs twice, once for the test and once for the value, and each call
        // goes through the row.
        stringBuilder.append(realmGet$OriginalFileName() != null ? realmGet$OriginalFileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TestID:");
        stringBuilder.append(realmGet$TestID() != null ? realmGet$TestID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AiDiagnosis:");
        stringBuilder.append(realmGet$AiDiagnosis() != null ? realmGet$AiDiagnosis() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AiDiagnosisCode:");
        stringBuilder.append(realmGet$AiDiagnosisCode() != null ? realmGet$AiDiagnosisCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AiSuggestion:");
        stringBuilder.append(realmGet$AiSuggestion() != null ? realmGet$AiSuggestion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RecordIsDeleted:");
        stringBuilder.append(realmGet$RecordIsDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsShowAiResult:");
        stringBuilder.append(realmGet$IsShowAiResult() != null ? realmGet$IsShowAiResult() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SendTime:");
        stringBuilder.append(realmGet$SendTime() != null ? realmGet$SendTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Dagnosis_Content:");
        stringBuilder.append(realmGet$Dagnosis_Content() != null ? realmGet$Dagnosis_Content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yocalyReport:");
        stringBuilder.append(realmGet$yocalyReport() != null ? realmGet$yocalyReport() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Wear_Id:");
        stringBuilder.append(realmGet$Wear_Id() != null ? realmGet$Wear_Id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{State:");
        stringBuilder.append(realmGet$State() != null ? realmGet$State() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Callback_Time:");
        stringBuilder.append(realmGet$Callback_Time() != null ? realmGet$Callback_Time() : "null");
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
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceInfo:");
        // Only the type name is printed, so nested objects are neither read nor formatted.
        stringBuilder.append(realmGet$deviceInfo() != null ? "DeviceInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{analysis:");
        stringBuilder.append(realmGet$analysis() != null ? "Analysis" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{fileVersion:");
        stringBuilder.append(realmGet$fileVersion() != null ? realmGet$fileVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordingTime:");
        stringBuilder.append(realmGet$recordingTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note());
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
        stringBuilder.append("{AiResult:");
        stringBuilder.append(realmGet$AiResult() != null ? realmGet$AiResult() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TagsName:");
        stringBuilder.append(realmGet$TagsName() != null ? realmGet$TagsName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{HR:");
        stringBuilder.append(realmGet$HR() != null ? realmGet$HR() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FileID:");
        stringBuilder.append(realmGet$FileID() != null ? realmGet$FileID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FileUrl:");
        stringBuilder.append(realmGet$FileUrl() != null ? realmGet$FileUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BflFileUrl:");
        stringBuilder.append(realmGet$BflFileUrl() != null ? realmGet$BflFileUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SerialNumber:");
        stringBuilder.append(realmGet$SerialNumber() != null ? realmGet$SerialNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RawZxFilename:");
        stringBuilder.append(realmGet$RawZxFilename() != null ? realmGet$RawZxFilename() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileDownloaded:");
        stringBuilder.append(realmGet$fileDownloaded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoAnalysisState:");
        stringBuilder.append(realmGet$autoAnalysisState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataLengthType:");
        stringBuilder.append(realmGet$dataLengthType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filterWaveDataList:");
        // Calling the getter here also creates the cached list wrapper if it did not exist yet.
        stringBuilder.append("RealmList<Double>[").append(realmGet$filterWaveDataList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm's r() string, the table name from p() and the row index, the same three
     * values equals compares, so equal proxies give equal hashes. Starting at 17, each part is
     * added after multiplying by 31, and a null string counts as 0.
     */
    @Override
    public int hashCode() {
        String realmName = e.f().r();
        String tableName = e.g().getTable().p();
        long rowIndex = e.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR with its high half. Index 5 gives 5, and
        // index 2^32+3 gives 3 XOR 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have this exact class and share the realm's r() string, the
     * table name and the row index. Field values are not compared, so two rows with identical data
     * but different indexes are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means a plain ZxRecord never equals a proxy, even when the data
        // match.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_ZxRecordRealmProxy aZxRecord = (com_evvelor_lib_duoek_model_ZxRecordRealmProxy)o;

        String path = e.f().r();
        String otherPath = aZxRecord.e.f().r();
        // The comparison handles null: two null strings count as equal, and one null against a
        // non-null string does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = e.g().getTable().p();
        String otherTableName = aZxRecord.e.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // The row index is the last test, once the realm and table are known to match.
        if (e.g().getIndex() != aZxRecord.e.g().getIndex()) return false;

        return true;
    }
}
