package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.Analysis;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.Record;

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
 * Extends Record so that a proxy can be used wherever a Record is expected. Each realmGet$ and
 * realmSet$ override replaces the inherited field access with a read or write on the row held in
 * e, using a column key from d. The inherited fields are not read by these overrides.
 */
public class com_evvelor_lib_duoek_model_RecordRealmProxy extends Record implements RealmObjectProxy {
    /**
     * Built once, when the class loads, by calling L; getExpectedObjectSchemaInfo returns this
     * same object on every call.
     */
    public static final OsObjectSchemaInfo g = L();
    /**
     * Column keys for this table, taken from the object context when realm$injectObjectContext
     * first runs. Every scalar, link and list accessor passes one of its fields to the bound row.
     */
    public RecordColumnInfo d;
    /**
     * Realm and row binding for this instance. It is null until realm$injectObjectContext fills
     * it, and that method tests for null so that it runs its body at most once per instance.
     */
    public ProxyState<Record> e;
    /**
     * Wrapper around the row's double list. It is made on the first realmGet$filterWaveDataList
     * call and then returned by every later call on the same proxy.
     */
    public RealmList<Double> f;

    /**
     * Resolves each Record field name to its column key in the stored schema, one long per field.
     * The fields f through U follow the order in which L adds the columns: f is OriginalFileName,
     * v is the id primary key, z and A are the two link columns, and U is the double list. The key
     * order here must stay aligned with L and with the copy in b.
     */
    public static final class RecordColumnInfo extends ColumnInfo {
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
        public long u;
        public long v;
        public long w;
        public long x;
        public long y;
        public long z;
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
        public long P;
        public long Q;
        public long R;
        public long S;
        public long T;
        public long U;
        /**
         * Not a column key. It is set last in the constructor from c() on the object schema, and H
         * and R pass it to OsObjectBuilder together with the table.
         */
        public long e;

        public RecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 42 passed up must equal both the 42 addColumnDetails calls below and the
            // property count given to the schema builder in L. A new persisted field needs all
            // three changed together, plus a new line in b.
            super(42);
            // Looks the schema up by the same "Record" name that L gives the builder. Renaming one
            // without the other would make this lookup find a different schema, or none.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Record");
            // Each call passes the field name twice, as the Java name and as the stored name. They
            // are identical for every field in this class, so JSON keys, schema names and column
            // names all match one to one.
            this.f = addColumnDetails("OriginalFileName", "OriginalFileName", objectSchemaInfo);
            this.g = addColumnDetails("TestID", "TestID", objectSchemaInfo);
            this.h = addColumnDetails("AiDiagnosis", "AiDiagnosis", objectSchemaInfo);
            this.i = addColumnDetails("AiDiagnosisCode", "AiDiagnosisCode", objectSchemaInfo);
            this.j = addColumnDetails("AiSuggestion", "AiSuggestion", objectSchemaInfo);
            this.k = addColumnDetails("eventMarker", "eventMarker", objectSchemaInfo);
            this.l = addColumnDetails("IsShowAiResult", "IsShowAiResult", objectSchemaInfo);
            this.m = addColumnDetails("SendTime", "SendTime", objectSchemaInfo);
            this.n = addColumnDetails("Dagnosis_Content", "Dagnosis_Content", objectSchemaInfo);
            this.o = addColumnDetails("yocalyReport", "yocalyReport", objectSchemaInfo);
            this.p = addColumnDetails("Wear_Id", "Wear_Id", objectSchemaInfo);
            this.q = addColumnDetails("RecordIsDeleted", "RecordIsDeleted", objectSchemaInfo);
            this.r = addColumnDetails("State", "State", objectSchemaInfo);
            this.s = addColumnDetails("Callback_Time", "Callback_Time", objectSchemaInfo);
            this.t = addColumnDetails("UserID", "UserID", objectSchemaInfo);
            this.u = addColumnDetails("FamilyID", "FamilyID", objectSchemaInfo);
            // v is the primary key column. M, I, O, P, insert and insertOrUpdate all search it by
            // id before deciding whether to reuse a row or create one.
            this.v = addColumnDetails("id", "id", objectSchemaInfo);
            this.w = addColumnDetails("fileName", "fileName", objectSchemaInfo);
            this.x = addColumnDetails("RawER1Filename", "RawER1Filename", objectSchemaInfo);
            this.y = addColumnDetails("fileDownloaded", "fileDownloaded", objectSchemaInfo);
            // z, and A on the next line, are link columns. They are read with isNullLink and
            // getLink and written with setLink, nullifyLink or the table's H, never with the
            // scalar setters.
            this.z = addColumnDetails("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.A = addColumnDetails("analysis", "analysis", objectSchemaInfo);
            this.B = addColumnDetails("fileVersion", "fileVersion", objectSchemaInfo);
            this.C = addColumnDetails("recordingTime", "recordingTime", objectSchemaInfo);
            this.D = addColumnDetails("dataCrc", "dataCrc", objectSchemaInfo);
            this.E = addColumnDetails("magic", "magic", objectSchemaInfo);
            this.F = addColumnDetails("result", "result", objectSchemaInfo);
            this.G = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.H = addColumnDetails("note", "note", objectSchemaInfo);
            this.I = addColumnDetails("IsUploadService", "IsUploadService", objectSchemaInfo);
            this.J = addColumnDetails("isUploading", "isUploading", objectSchemaInfo);
            this.K = addColumnDetails("AiResult", "AiResult", objectSchemaInfo);
            this.L = addColumnDetails("TagsName", "TagsName", objectSchemaInfo);
            this.M = addColumnDetails("HR", "HR", objectSchemaInfo);
            this.N = addColumnDetails("FileID", "FileID", objectSchemaInfo);
            this.O = addColumnDetails("FileUrl", "FileUrl", objectSchemaInfo);
            this.P = addColumnDetails("ER1FileUrl", "ER1FileUrl", objectSchemaInfo);
            this.Q = addColumnDetails("pdfUrl", "pdfUrl", objectSchemaInfo);
            this.R = addColumnDetails("ecgExecuteId", "ecgExecuteId", objectSchemaInfo);
            this.S = addColumnDetails("autoAnalysisState", "autoAnalysisState", objectSchemaInfo);
            this.T = addColumnDetails("dataLengthType", "dataLengthType", objectSchemaInfo);
            // U is reached only through getValueList with DOUBLE_LIST, never through a plain Row
            // getter like the scalar columns.
            this.U = addColumnDetails("filterWaveDataList", "filterWaveDataList", objectSchemaInfo);
            // Taken last, after all 42 column keys have been assigned, from c() on the same object
            // schema.
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies all 43 longs from src to dst: the 42 column keys plus e. A key added to the class
         * but left out here would keep its old value in dst after the copy, with no error.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if b is given column info that belongs to
            // another model.
            RecordColumnInfo src = (RecordColumnInfo) rawSrc;
            RecordColumnInfo dst = (RecordColumnInfo) rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.y = src.y;
            dst.z = src.z;
            dst.A = src.A;
            dst.B = src.B;
            dst.C = src.C;
            dst.D = src.D;
            dst.E = src.E;
            dst.F = src.F;
            dst.G = src.G;
            dst.H = src.H;
            dst.I = src.I;
            dst.J = src.J;
            dst.K = src.K;
            dst.L = src.L;
            dst.M = src.M;
            dst.N = src.N;
            dst.O = src.O;
            dst.P = src.P;
            dst.Q = src.Q;
            dst.R = src.R;
            dst.S = src.S;
            dst.T = src.T;
            dst.U = src.U;
            dst.e = src.e;
        }
    }

    public com_evvelor_lib_duoek_model_RecordRealmProxy() {
        this.e.p();
    }

    /**
     * Moves the column info, the realm, the row and two further values from the context in
     * BaseRealm.o into a new ProxyState. Because of the null test, a later call does nothing, so a
     * proxy already bound to a row cannot be rebound.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.e == null) {
            BaseRealm.RealmObjectContext context = BaseRealm.o.get();
            this.d = (RecordColumnInfo) context.c();
            this.e = new ProxyState<>(this);
            this.e.r(context.e());
            this.e.s(context.f());
            this.e.o(context.b());
            this.e.q(context.d());
        }
    }

    /**
     * Other code reaches this proxy's realm through f() and its row through g() on the returned
     * state. I, O, P, insert and insertOrUpdate use both to find objects that are already stored
     * in the same realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.e;
    }

    /**
     * Every getter in this class calls c() on the realm first and then reads the bound row by a
     * key from d. For this string column, the result is null when the column holds null.
     */
    @Override
    public String realmGet$OriginalFileName() {
        // Runs before the row is touched, in every accessor here, so whatever it checks applies
        // equally to each read and each write.
        this.e.f().c();
        return this.e.g().getString(this.d.f);
    }

    /**
     * Picks one of two write paths with i() on the state. When i() is false, the row is written
     * directly, and null goes through setNull. When i() is true, the write happens only if d() is
     * also true, and it goes through the row's table with a final true argument. When i() is true
     * and d() is false, the value is dropped without an error.
     */
    @Override
    public void realmSet$OriginalFileName(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                // Null is accepted because L adds string columns with a false last flag. The JSON
                // readers, by contrast, throw on null only for columns that L adds with true.
                this.e.g().setNull(this.d.f);
            } else {
                this.e.g().setString(this.d.f, value);
            }
        } else if (this.e.d()) {
            // On this path the write goes through the row's table by column key and row index, not
            // through the Row setters used in the first branch.
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.f, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.f, row.getIndex(), value, true);
            }
        }
    }

    /**
     * TestID is column g. M writes null here when the JSON key is present with a null value, and
     * leaves the column untouched when the key is absent.
     */
    @Override
    public String realmGet$TestID() {
        this.e.f().c();
        return this.e.g().getString(this.d.g);
    }

    /**
     * Uses the same two-branch write as realmSet$OriginalFileName, on column g. A null value
     * reaches setNull or the table's J, depending on i().
     */
    @Override
    public void realmSet$TestID(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.g);
            } else {
                this.e.g().setString(this.d.g, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.g, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.g, row.getIndex(), value, true);
            }
        }
    }

    /**
     * AiDiagnosis is column h. O skips null strings, so a row it creates for an object with a null
     * value here never has this column written.
     */
    @Override
    public String realmGet$AiDiagnosis() {
        this.e.f().c();
        return this.e.g().getString(this.d.h);
    }

    /**
     * Writes column h. Null is passed to setNull in the direct branch and to the table's J in the
     * other branch.
     */
    @Override
    public void realmSet$AiDiagnosis(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.h);
            } else {
                this.e.g().setString(this.d.h, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.h, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.h, row.getIndex(), value, true);
            }
        }
    }

    /**
     * AiDiagnosisCode is column i. L declares it as a string, so whatever text was written comes
     * back unchanged, with no numeric conversion.
     */
    @Override
    public String realmGet$AiDiagnosisCode() {
        this.e.f().c();
        return this.e.g().getString(this.d.i);
    }

    /**
     * Writes column i. On the table branch, the row index comes from getIndex on the same bound
     * row that the getter reads.
     */
    @Override
    public void realmSet$AiDiagnosisCode(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.i);
            } else {
                this.e.g().setString(this.d.i, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.i, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.i, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Column j, returned as the stored string or as null.
     */
    @Override
    public String realmGet$AiSuggestion() {
        this.e.f().c();
        return this.e.g().getString(this.d.j);
    }

    /**
     * Writes column j. The branch taken when i() is true also needs d(), so a call that meets
     * neither condition leaves column j unchanged.
     */
    @Override
    public void realmSet$AiSuggestion(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.j);
            } else {
                this.e.g().setString(this.d.j, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.j, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.j, row.getIndex(), value, true);
            }
        }
    }

    /**
     * eventMarker is column k. When it is null, toString prints it as the text null.
     */
    @Override
    public String realmGet$eventMarker() {
        this.e.f().c();
        return this.e.g().getString(this.d.k);
    }

    /**
     * Writes column k. Null goes to setNull in the direct branch and to the table's J in the
     * other.
     */
    @Override
    public void realmSet$eventMarker(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.k);
            } else {
                this.e.g().setString(this.d.k, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.k, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.k, row.getIndex(), value, true);
            }
        }
    }

    /**
     * IsShowAiResult is column l and is a string column, unlike the boolean fileDownloaded, so any
     * text written here is returned exactly as it was stored.
     */
    @Override
    public String realmGet$IsShowAiResult() {
        this.e.f().c();
        return this.e.g().getString(this.d.l);
    }

    /**
     * Writes column l with the same null handling as the other string setters.
     */
    @Override
    public void realmSet$IsShowAiResult(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.l);
            } else {
                this.e.g().setString(this.d.l, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.l, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.l, row.getIndex(), value, true);
            }
        }
    }

    /**
     * SendTime is column m. It is kept as a string, whereas startTime is a long, so no time
     * conversion happens here.
     */
    @Override
    public String realmGet$SendTime() {
        this.e.f().c();
        return this.e.g().getString(this.d.m);
    }

    /**
     * Writes column m.
     */
    @Override
    public void realmSet$SendTime(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.m);
            } else {
                this.e.g().setString(this.d.m, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.m, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.m, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Column n is named Dagnosis_Content in the schema, the JSON keys and toString alike. N skips
     * a JSON key spelled any other way, and M ignores it.
     */
    @Override
    public String realmGet$Dagnosis_Content() {
        this.e.f().c();
        return this.e.g().getString(this.d.n);
    }

    /**
     * Writes column n.
     */
    @Override
    public void realmSet$Dagnosis_Content(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.n);
            } else {
                this.e.g().setString(this.d.n, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.n, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.n, row.getIndex(), value, true);
            }
        }
    }

    /**
     * yocalyReport is column o, a nullable string.
     */
    @Override
    public String realmGet$yocalyReport() {
        this.e.f().c();
        return this.e.g().getString(this.d.o);
    }

    /**
     * Writes column o.
     */
    @Override
    public void realmSet$yocalyReport(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.o);
            } else {
                this.e.g().setString(this.d.o, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.o, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.o, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Wear_Id is column p, a nullable string.
     */
    @Override
    public String realmGet$Wear_Id() {
        this.e.f().c();
        return this.e.g().getString(this.d.p);
    }

    /**
     * Writes column p.
     */
    @Override
    public void realmSet$Wear_Id(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.p);
            } else {
                this.e.g().setString(this.d.p, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.p, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.p, row.getIndex(), value, true);
            }
        }
    }

    /**
     * RecordIsDeleted is stored as a long in column q and narrowed to int on read. A stored
     * 4294967297 would read back as 1, because the cast keeps only the low 32 bits.
     */
    @Override
    public int realmGet$RecordIsDeleted() {
        this.e.f().c();
        return (int) this.e.g().getLong(this.d.q);
    }

    /**
     * The value is widened to long without loss, so any int survives the round trip. There is no
     * null case, because the parameter is a primitive and L adds this column with a true last
     * flag.
     */
    @Override
    public void realmSet$RecordIsDeleted(int value) {
        if (!this.e.i()) {
            this.e.f().c();
            this.e.g().setLong(this.d.q, (long) value);
        } else if (this.e.d()) {
            Row row = this.e.g();
            // The table branch passes the widened value to the table's I, with the same final true
            // argument as the string branch.
            row.getTable().I(this.d.q, row.getIndex(), (long) value, true);
        }
    }

    /**
     * State is column r. It is a string column, so whatever text was written comes back unchanged.
     */
    @Override
    public String realmGet$State() {
        this.e.f().c();
        return this.e.g().getString(this.d.r);
    }

    /**
     * Writes column r.
     */
    @Override
    public void realmSet$State(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.r);
            } else {
                this.e.g().setString(this.d.r, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.r, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.r, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Callback_Time is column s and is stored as text.
     */
    @Override
    public String realmGet$Callback_Time() {
        this.e.f().c();
        return this.e.g().getString(this.d.s);
    }

    /**
     * Writes column s.
     */
    @Override
    public void realmSet$Callback_Time(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.s);
            } else {
                this.e.g().setString(this.d.s, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.s, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.s, row.getIndex(), value, true);
            }
        }
    }

    /**
     * UserID is column t, a nullable string.
     */
    @Override
    public String realmGet$UserID() {
        this.e.f().c();
        return this.e.g().getString(this.d.t);
    }

    /**
     * Writes column t.
     */
    @Override
    public void realmSet$UserID(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.t);
            } else {
                this.e.g().setString(this.d.t, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.t, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.t, row.getIndex(), value, true);
            }
        }
    }

    /**
     * FamilyID is column u, a nullable string.
     */
    @Override
    public String realmGet$FamilyID() {
        this.e.f().c();
        return this.e.g().getString(this.d.u);
    }

    /**
     * Writes column u.
     */
    @Override
    public void realmSet$FamilyID(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.u);
            } else {
                this.e.g().setString(this.d.u, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.u, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.u, row.getIndex(), value, true);
            }
        }
    }

    /**
     * id lives in column v, the primary key. Like the other int getters, it is narrowed from the
     * stored long.
     */
    @Override
    public int realmGet$id() {
        this.e.f().c();
        return (int) this.e.g().getLong(this.d.v);
    }

    /**
     * Never writes the column. When i() is false, it throws a RealmException after the realm call.
     * When i() is true, it returns without effect, so the value is ignored. The id reaches a row
     * when the row is created, through realm.W in M, createRowWithPrimaryKey in O and P, or the
     * builder in H. R passes the id to its builder again, with the value the row was found by.
     */
    @Override
    public void realmSet$id(int value) {
        if (!this.e.i()) {
            this.e.f().c();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * fileName is column w, separate from OriginalFileName in f and RawER1Filename in x. The three
     * are independent columns.
     */
    @Override
    public String realmGet$fileName() {
        this.e.f().c();
        return this.e.g().getString(this.d.w);
    }

    /**
     * Writes column w.
     */
    @Override
    public void realmSet$fileName(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.w);
            } else {
                this.e.g().setString(this.d.w, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.w, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.w, row.getIndex(), value, true);
            }
        }
    }

    /**
     * RawER1Filename is column x, a nullable string.
     */
    @Override
    public String realmGet$RawER1Filename() {
        this.e.f().c();
        return this.e.g().getString(this.d.x);
    }

    /**
     * Writes column x.
     */
    @Override
    public void realmSet$RawER1Filename(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.x);
            } else {
                this.e.g().setString(this.d.x, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.x, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.x, row.getIndex(), value, true);
            }
        }
    }

    /**
     * fileDownloaded is column y, a non-nullable boolean. A row created by H carries the value of
     * the plain object it came from.
     */
    @Override
    public boolean realmGet$fileDownloaded() {
        this.e.f().c();
        return this.e.g().getBoolean(this.d.y);
    }

    /**
     * The table branch passes the boolean to the table's D, with the same final true argument used
     * by the other table writes.
     */
    @Override
    public void realmSet$fileDownloaded(boolean value) {
        if (!this.e.i()) {
            this.e.f().c();
            this.e.g().setBoolean(this.d.y, value);
        } else if (this.e.d()) {
            Row row = this.e.g();
            row.getTable().D(this.d.y, row.getIndex(), value, true);
        }
    }

    /**
     * Returns null when the link in z is empty. Otherwise it asks the realm's m for a DeviceInfo
     * bound to the linked row key, passing false and an empty exclude list.
     */
    @Override
    public DeviceInfo realmGet$deviceInfo() {
        this.e.f().c();
        // The null-link test comes before getLink, so an empty link returns null without asking
        // the realm for an object.
        if (this.e.g().isNullLink(this.d.z)) {
            return null;
        }
        return this.e.f().m(DeviceInfo.class, this.e.g().getLink(this.d.z), false, Collections.<String>emptyList());
    }

    /**
     * Links this row's z column to another stored object. On the direct branch, value must already
     * be a proxy, because its row index is read through a RealmObjectProxy cast; a plain
     * DeviceInfo there throws ClassCastException. The other branch first passes an unmanaged
     * object through Realm.M.
     */
    @Override
    public void realmSet$deviceInfo(DeviceInfo value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().nullifyLink(this.d.z);
                return;
            }
            // c() on this state receives the value before the value's row index is read and
            // written into z.
            this.e.c(value);
            this.e.g().setLink(this.d.z, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
        } else if (this.e.d() && !this.e.e().contains("deviceInfo")) {
            DeviceInfo deviceInfo;
            // Null and managed values are used as they are. Only an unmanaged object goes through
            // Realm.M, the same call N ends with, and the link is then set to the row behind the
            // result.
            if (value == null || RealmObject.isManaged(value)) {
                deviceInfo = value;
            } else {
                deviceInfo = ((Realm) this.e.f()).M(value);
            }
            Row row = this.e.g();
            if (deviceInfo == null) {
                row.nullifyLink(this.d.z);
                return;
            }
            this.e.c(deviceInfo);
            // Sets the link by row index through the table's H, with the same final true used by
            // the other table-branch writes.
            row.getTable().H(this.d.z, row.getIndex(), ((RealmObjectProxy) deviceInfo).realmGet$proxyState().g().getIndex(), true);
        }
    }

    /**
     * The analysis link lives in column A. It uses the same null-link test and realm lookup as
     * realmGet$deviceInfo, with Analysis.class as the target.
     */
    @Override
    public Analysis realmGet$analysis() {
        this.e.f().c();
        if (this.e.g().isNullLink(this.d.A)) {
            return null;
        }
        return this.e.f().m(Analysis.class, this.e.g().getLink(this.d.A), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$deviceInfo on column A. The table branch checks the name "analysis" in e()
     * instead.
     */
    @Override
    public void realmSet$analysis(Analysis value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().nullifyLink(this.d.A);
                return;
            }
            this.e.c(value);
            this.e.g().setLink(this.d.A, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
        } else if (this.e.d() && !this.e.e().contains("analysis")) {
            Analysis analysis;
            if (value == null || RealmObject.isManaged(value)) {
                analysis = value;
            } else {
                // Handled as for deviceInfo: an unmanaged Analysis goes through Realm.M, and the
                // link points to the row behind the returned object.
                analysis = ((Realm) this.e.f()).M(value);
            }
            Row row = this.e.g();
            if (analysis == null) {
                row.nullifyLink(this.d.A);
                return;
            }
            this.e.c(analysis);
            row.getTable().H(this.d.A, row.getIndex(), ((RealmObjectProxy) analysis).realmGet$proxyState().g().getIndex(), true);
        }
    }

    /**
     * fileVersion is column B. It is kept as text, so version strings are not parsed here.
     */
    @Override
    public String realmGet$fileVersion() {
        this.e.f().c();
        return this.e.g().getString(this.d.B);
    }

    /**
     * Writes column B.
     */
    @Override
    public void realmSet$fileVersion(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.B);
            } else {
                this.e.g().setString(this.d.B, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.B, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.B, row.getIndex(), value, true);
            }
        }
    }

    /**
     * recordingTime is column C, a long narrowed to int in the same way as RecordIsDeleted.
     */
    @Override
    public int realmGet$recordingTime() {
        this.e.f().c();
        return (int) this.e.g().getLong(this.d.C);
    }

    /**
     * Writes column C, widened to long.
     */
    @Override
    public void realmSet$recordingTime(int value) {
        if (!this.e.i()) {
            this.e.f().c();
            this.e.g().setLong(this.d.C, (long) value);
        } else if (this.e.d()) {
            Row row = this.e.g();
            row.getTable().I(this.d.C, row.getIndex(), (long) value, true);
        }
    }

    /**
     * dataCrc is column D. A negative int such as -1 is stored as the long -1 and read back as -1,
     * so signed values survive the round trip.
     */
    @Override
    public int realmGet$dataCrc() {
        this.e.f().c();
        return (int) this.e.g().getLong(this.d.D);
    }

    /**
     * The (long) cast keeps the sign, so -1 stays -1 in the column rather than becoming
     * 4294967295.
     */
    @Override
    public void realmSet$dataCrc(int value) {
        if (!this.e.i()) {
            this.e.f().c();
            this.e.g().setLong(this.d.D, (long) value);
        } else if (this.e.d()) {
            Row row = this.e.g();
            row.getTable().I(this.d.D, row.getIndex(), (long) value, true);
        }
    }

    /**
     * magic is column E, read with the same narrowing cast as the other int columns.
     */
    @Override
    public int realmGet$magic() {
        this.e.f().c();
        return (int) this.e.g().getLong(this.d.E);
    }

    /**
     * Writes column E.
     */
    @Override
    public void realmSet$magic(int value) {
        if (!this.e.i()) {
            this.e.f().c();
            this.e.g().setLong(this.d.E, (long) value);
        } else if (this.e.d()) {
            Row row = this.e.g();
            row.getTable().I(this.d.E, row.getIndex(), (long) value, true);
        }
    }

    /**
     * result is column F, a non-nullable int.
     */
    @Override
    public int realmGet$result() {
        this.e.f().c();
        return (int) this.e.g().getLong(this.d.F);
    }

    /**
     * Writes column F.
     */
    @Override
    public void realmSet$result(int value) {
        if (!this.e.i()) {
            this.e.f().c();
            this.e.g().setLong(this.d.F, (long) value);
        } else if (this.e.d()) {
            Row row = this.e.g();
            row.getTable().I(this.d.F, row.getIndex(), (long) value, true);
        }
    }

    /**
     * startTime is column G. It is the one integer field kept as a full long, so no cast happens
     * on read.
     */
    @Override
    public long realmGet$startTime() {
        this.e.f().c();
        return this.e.g().getLong(this.d.G);
    }

    /**
     * Passes the long through unchanged, so a value above the int range, such as 4294967297, is
     * stored and read back intact.
     */
    @Override
    public void realmSet$startTime(long value) {
        if (!this.e.i()) {
            this.e.f().c();
            this.e.g().setLong(this.d.G, value);
        } else if (this.e.d()) {
            Row row = this.e.g();
            row.getTable().I(this.d.G, row.getIndex(), value, true);
        }
    }

    /**
     * note is column H. Despite its name it is an int, and it is read with the same narrowing
     * cast.
     */
    @Override
    public int realmGet$note() {
        this.e.f().c();
        return (int) this.e.g().getLong(this.d.H);
    }

    /**
     * Writes column H.
     */
    @Override
    public void realmSet$note(int value) {
        if (!this.e.i()) {
            this.e.f().c();
            this.e.g().setLong(this.d.H, (long) value);
        } else if (this.e.d()) {
            Row row = this.e.g();
            row.getTable().I(this.d.H, row.getIndex(), (long) value, true);
        }
    }

    @Override
    public String realmGet$IsUploadService() {
        this.e.f().c();
        return this.e.g().getString(this.d.I);
    }

    /**
     * Writes column I.
     */
    @Override
    public void realmSet$IsUploadService(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.I);
            } else {
                this.e.g().setString(this.d.I, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.I, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.I, row.getIndex(), value, true);
            }
        }
    }

    /**
     * isUploading is column J, a non-nullable boolean.
     */
    @Override
    public boolean realmGet$isUploading() {
        this.e.f().c();
        return this.e.g().getBoolean(this.d.J);
    }

    /**
     * Writes column J, through the table's D on the second branch.
     */
    @Override
    public void realmSet$isUploading(boolean value) {
        if (!this.e.i()) {
            this.e.f().c();
            this.e.g().setBoolean(this.d.J, value);
        } else if (this.e.d()) {
            Row row = this.e.g();
            row.getTable().D(this.d.J, row.getIndex(), value, true);
        }
    }

    /**
     * AiResult is column K, a nullable string.
     */
    @Override
    public String realmGet$AiResult() {
        this.e.f().c();
        return this.e.g().getString(this.d.K);
    }

    /**
     * Writes column K.
     */
    @Override
    public void realmSet$AiResult(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.K);
            } else {
                this.e.g().setString(this.d.K, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.K, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.K, row.getIndex(), value, true);
            }
        }
    }

    /**
     * TagsName is column L, a single string column rather than a list.
     */
    @Override
    public String realmGet$TagsName() {
        this.e.f().c();
        return this.e.g().getString(this.d.L);
    }

    /**
     * Writes column L.
     */
    @Override
    public void realmSet$TagsName(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.L);
            } else {
                this.e.g().setString(this.d.L, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.L, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.L, row.getIndex(), value, true);
            }
        }
    }

    /**
     * HR is column M and is stored as text, not as a number.
     */
    @Override
    public String realmGet$HR() {
        this.e.f().c();
        return this.e.g().getString(this.d.M);
    }

    /**
     * Writes column M.
     */
    @Override
    public void realmSet$HR(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.M);
            } else {
                this.e.g().setString(this.d.M, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.M, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.M, row.getIndex(), value, true);
            }
        }
    }

    /**
     * FileID is column N, a nullable string.
     */
    @Override
    public String realmGet$FileID() {
        this.e.f().c();
        return this.e.g().getString(this.d.N);
    }

    /**
     * Writes column N.
     */
    @Override
    public void realmSet$FileID(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.N);
            } else {
                this.e.g().setString(this.d.N, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.N, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.N, row.getIndex(), value, true);
            }
        }
    }

    /**
     * FileUrl is column O, a nullable string.
     */
    @Override
    public String realmGet$FileUrl() {
        this.e.f().c();
        return this.e.g().getString(this.d.O);
    }

    /**
     * Writes column O.
     */
    @Override
    public void realmSet$FileUrl(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.O);
            } else {
                this.e.g().setString(this.d.O, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.O, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.O, row.getIndex(), value, true);
            }
        }
    }

    /**
     * ER1FileUrl is column P, a nullable string.
     */
    @Override
    public String realmGet$ER1FileUrl() {
        this.e.f().c();
        return this.e.g().getString(this.d.P);
    }

    /**
     * Writes column P.
     */
    @Override
    public void realmSet$ER1FileUrl(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.P);
            } else {
                this.e.g().setString(this.d.P, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.P, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.P, row.getIndex(), value, true);
            }
        }
    }

    /**
     * pdfUrl is column Q, a nullable string.
     */
    @Override
    public String realmGet$pdfUrl() {
        this.e.f().c();
        return this.e.g().getString(this.d.Q);
    }

    /**
     * Writes column Q.
     */
    @Override
    public void realmSet$pdfUrl(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.Q);
            } else {
                this.e.g().setString(this.d.Q, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.Q, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.Q, row.getIndex(), value, true);
            }
        }
    }

    /**
     * ecgExecuteId is column R, a nullable string.
     */
    @Override
    public String realmGet$ecgExecuteId() {
        this.e.f().c();
        return this.e.g().getString(this.d.R);
    }

    /**
     * Writes column R.
     */
    @Override
    public void realmSet$ecgExecuteId(String value) {
        if (!this.e.i()) {
            this.e.f().c();
            if (value == null) {
                this.e.g().setNull(this.d.R);
            } else {
                this.e.g().setString(this.d.R, value);
            }
        } else if (this.e.d()) {
            Row row = this.e.g();
            if (value == null) {
                row.getTable().J(this.d.R, row.getIndex(), true);
            } else {
                row.getTable().K(this.d.R, row.getIndex(), value, true);
            }
        }
    }

    /**
     * autoAnalysisState is column S, a non-nullable int read with the narrowing cast.
     */
    @Override
    public int realmGet$autoAnalysisState() {
        this.e.f().c();
        return (int) this.e.g().getLong(this.d.S);
    }

    /**
     * Writes column S.
     */
    @Override
    public void realmSet$autoAnalysisState(int value) {
        if (!this.e.i()) {
            this.e.f().c();
            this.e.g().setLong(this.d.S, (long) value);
        } else if (this.e.d()) {
            Row row = this.e.g();
            row.getTable().I(this.d.S, row.getIndex(), (long) value, true);
        }
    }

    /**
     * dataLengthType is column T, a non-nullable int.
     */
    @Override
    public int realmGet$dataLengthType() {
        this.e.f().c();
        return (int) this.e.g().getLong(this.d.T);
    }

    /**
     * Writes column T. This is the last scalar column in L's order.
     */
    @Override
    public void realmSet$dataLengthType(int value) {
        if (!this.e.i()) {
            this.e.f().c();
            this.e.g().setLong(this.d.T, (long) value);
        } else if (this.e.d()) {
            Row row = this.e.g();
            row.getTable().I(this.d.T, row.getIndex(), (long) value, true);
        }
    }

    /**
     * Returns a live wrapper over column U, cached in f. The c() call still runs on every read,
     * even when the cached wrapper is returned.
     */
    @Override
    public RealmList<Double> realmGet$filterWaveDataList() {
        this.e.f().c();
        if (this.f != null) {
            return this.f;
        }
        Class cls = Double.class;
        // The wrapper is built from the element class, the row's DOUBLE_LIST view and the realm,
        // and it is stored in f so that later calls reuse it.
        this.f = new RealmList(cls, this.e.g().getValueList(this.d.U, RealmFieldType.DOUBLE_LIST), this.e.f());
        return this.f;
    }

    /**
     * Rewrites the whole stored list. It runs when i() is false, or when d() is true and e() does
     * not name the field. Otherwise it does nothing.
     */
    @Override
    public void realmSet$filterWaveDataList(RealmList<Double> value) {
        if (!this.e.i() || (this.e.d() && !this.e.e().contains("filterWaveDataList"))) {
            this.e.f().c();
            OsList osList = this.e.g().getValueList(this.d.U, RealmFieldType.DOUBLE_LIST);
            // z() is called on the stored list before any element is passed to d(). This runs even
            // when value is null.
            osList.z();
            if (value != null) {
                Iterator it = value.iterator();
                while (it.hasNext()) {
                    Double element = (Double) it.next();
                    if (element == null) {
                        // Throws in the middle of the loop. For [1.0, null, 2.0], 1.0 has already
                        // been passed to d() when the exception leaves.
                        throw new IllegalArgumentException("Storing 'null' into filterWaveDataList' is not allowed by the schema.");
                    }
                    osList.d(element.doubleValue());
                }
            }
        }
    }

    // Builds the schema of the "Record" table.
    public static OsObjectSchemaInfo L() {
        // The 42 here must agree with super(42) in RecordColumnInfo, and "Record" is the name its
        // constructor looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Record", 42, 0);
        // Columns are added in the same order in which RecordColumnInfo assigns its keys, starting
        // with OriginalFileName. String columns pass false as the last flag.
        builder.b("OriginalFileName", RealmFieldType.STRING, false, false, false);
        builder.b("TestID", RealmFieldType.STRING, false, false, false);
        builder.b("AiDiagnosis", RealmFieldType.STRING, false, false, false);
        builder.b("AiDiagnosisCode", RealmFieldType.STRING, false, false, false);
        builder.b("AiSuggestion", RealmFieldType.STRING, false, false, false);
        builder.b("eventMarker", RealmFieldType.STRING, false, false, false);
        builder.b("IsShowAiResult", RealmFieldType.STRING, false, false, false);
        builder.b("SendTime", RealmFieldType.STRING, false, false, false);
        builder.b("Dagnosis_Content", RealmFieldType.STRING, false, false, false);
        builder.b("yocalyReport", RealmFieldType.STRING, false, false, false);
        builder.b("Wear_Id", RealmFieldType.STRING, false, false, false);
        // Integer columns such as RecordIsDeleted, and the boolean columns, pass true as the last
        // flag. M and N throw on a JSON null for each of these columns.
        builder.b("RecordIsDeleted", RealmFieldType.INTEGER, false, false, true);
        builder.b("State", RealmFieldType.STRING, false, false, false);
        builder.b("Callback_Time", RealmFieldType.STRING, false, false, false);
        builder.b("UserID", RealmFieldType.STRING, false, false, false);
        builder.b("FamilyID", RealmFieldType.STRING, false, false, false);
        // id is the only column that passes true for all three flags, and its key v is the one
        // every id lookup in this class searches.
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("fileName", RealmFieldType.STRING, false, false, false);
        builder.b("RawER1Filename", RealmFieldType.STRING, false, false, false);
        builder.b("fileDownloaded", RealmFieldType.BOOLEAN, false, false, true);
        // Links are added with a and the target class name instead of b. These names must match
        // the schema names of the DeviceInfo and Analysis models.
        builder.a("deviceInfo", RealmFieldType.OBJECT, "DeviceInfo");
        builder.a("analysis", RealmFieldType.OBJECT, "Analysis");
        builder.b("fileVersion", RealmFieldType.STRING, false, false, false);
        builder.b("recordingTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("dataCrc", RealmFieldType.INTEGER, false, false, true);
        builder.b("magic", RealmFieldType.INTEGER, false, false, true);
        builder.b("result", RealmFieldType.INTEGER, false, false, true);
        builder.b("startTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("note", RealmFieldType.INTEGER, false, false, true);
        builder.b("IsUploadService", RealmFieldType.STRING, false, false, false);
        builder.b("isUploading", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("AiResult", RealmFieldType.STRING, false, false, false);
        builder.b("TagsName", RealmFieldType.STRING, false, false, false);
        builder.b("HR", RealmFieldType.STRING, false, false, false);
        builder.b("FileID", RealmFieldType.STRING, false, false, false);
        builder.b("FileUrl", RealmFieldType.STRING, false, false, false);
        builder.b("ER1FileUrl", RealmFieldType.STRING, false, false, false);
        builder.b("pdfUrl", RealmFieldType.STRING, false, false, false);
        builder.b("ecgExecuteId", RealmFieldType.STRING, false, false, false);
        builder.b("autoAnalysisState", RealmFieldType.INTEGER, false, false, true);
        builder.b("dataLengthType", RealmFieldType.INTEGER, false, false, true);
        // The list column is added with c, the DOUBLE_LIST element type and a true flag.
        builder.c("filterWaveDataList", RealmFieldType.DOUBLE_LIST, true);
        // The result of d() is what g holds for the lifetime of the class.
        return builder.d();
    }

    /**
     * Returns the schema in g, which is built once; every call gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return g;
    }

    public static RecordColumnInfo J(OsSchemaInfo schemaInfo) {
        // Each call builds a new RecordColumnInfo and resolves all 42 keys against the schema it
        // is given.
        return new RecordColumnInfo(schemaInfo);
    }

    // Creates or updates a managed record from a JSON object.
    public static Record M(Realm realm, JSONObject json, boolean update) throws JSONException {
        com_evvelor_lib_duoek_model_RecordRealmProxy obj = null;
        // Capacity 3 fits the three names this method can add: deviceInfo, analysis and
        // filterWaveDataList.
        List<String> excludeFields = new ArrayList<>(3);
        if (update) {
            Table table = realm.e0(Record.class);
            RecordColumnInfo columnInfo = (RecordColumnInfo) realm.u().e(Record.class);
            // Stays -1 when the JSON has no id or a null id, which sends the code to the creation
            // branch even when update is true.
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                // id is read as a long for this lookup, while the creation branch reads it with
                // getInt.
                rowIndex = table.e(columnInfo.v, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    // Before the constructor runs, g gives the context the realm, the found row
                    // and the column info. The finally block calls a() even if construction
                    // throws.
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(Record.class), false, Collections.<String>emptyList());
                    obj = new com_evvelor_lib_duoek_model_RecordRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or when no row matched the id; the proxy then comes from
        // realm.W.
        if (obj == null) {
            // Link and list names that appear in the JSON go into the exclude list passed to W,
            // because those fields are filled further down.
            if (json.has("deviceInfo")) {
                excludeFields.add("deviceInfo");
            }
            if (json.has("analysis")) {
                excludeFields.add("analysis");
            }
            if (json.has("filterWaveDataList")) {
                excludeFields.add("filterWaveDataList");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id passes a null key to W instead of throwing.
                    obj = (com_evvelor_lib_duoek_model_RecordRealmProxy) realm.W(Record.class, null, true, excludeFields);
                } else {
                    obj = (com_evvelor_lib_duoek_model_RecordRealmProxy) realm.W(Record.class, Integer.valueOf(json.getInt("id")), true, excludeFields);
                }
            } else {
                // Without an id key, the method throws before any row is created or any field is
                // touched.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each field is set only when its key is present. On update, an absent key therefore keeps
        // the stored value, while an explicit null writes null.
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
        if (json.has("eventMarker")) {
            if (json.isNull("eventMarker")) {
                obj.realmSet$eventMarker(null);
            } else {
                obj.realmSet$eventMarker(json.getString("eventMarker"));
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
        // Integer and boolean fields reject a JSON null. Fields set earlier stay written when this
        // throws: {"id":1,"TestID":"x","RecordIsDeleted":null} sets TestID on the row first and
        // then throws.
        if (json.has("RecordIsDeleted")) {
            if (json.isNull("RecordIsDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RecordIsDeleted' to null.");
            }
            obj.realmSet$RecordIsDeleted(json.getInt("RecordIsDeleted"));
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
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                obj.realmSet$fileName(null);
            } else {
                obj.realmSet$fileName(json.getString("fileName"));
            }
        }
        if (json.has("RawER1Filename")) {
            if (json.isNull("RawER1Filename")) {
                obj.realmSet$RawER1Filename(null);
            } else {
                obj.realmSet$RawER1Filename(json.getString("RawER1Filename"));
            }
        }
        if (json.has("fileDownloaded")) {
            if (json.isNull("fileDownloaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileDownloaded' to null.");
            }
            obj.realmSet$fileDownloaded(json.getBoolean("fileDownloaded"));
        }
        if (json.has("deviceInfo")) {
            if (json.isNull("deviceInfo")) {
                obj.realmSet$deviceInfo(null);
            } else {
                // The nested object is built by the DeviceInfo proxy's J with the same update
                // flag, and the returned object is linked through realmSet$deviceInfo.
                obj.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.J(realm, json.getJSONObject("deviceInfo"), update));
            }
        }
        if (json.has("analysis")) {
            if (json.isNull("analysis")) {
                obj.realmSet$analysis(null);
            } else {
                // The nested analysis object goes through the Analysis proxy's J with the same
                // update flag, and is then linked through realmSet$analysis.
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
            }
            obj.realmSet$recordingTime(json.getInt("recordingTime"));
        }
        if (json.has("dataCrc")) {
            if (json.isNull("dataCrc")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataCrc' to null.");
            }
            obj.realmSet$dataCrc(json.getInt("dataCrc"));
        }
        if (json.has("magic")) {
            if (json.isNull("magic")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'magic' to null.");
            }
            obj.realmSet$magic(json.getInt("magic"));
        }
        if (json.has("result")) {
            if (json.isNull("result")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
            }
            obj.realmSet$result(json.getInt("result"));
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            }
            // startTime is read with getLong, unlike the int fields read with getInt, so values
            // above the int range keep their full value.
            obj.realmSet$startTime(json.getLong("startTime"));
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
            }
            obj.realmSet$note(json.getInt("note"));
        }
        if (json.has("IsUploadService")) {
            if (json.isNull("IsUploadService")) {
                obj.realmSet$IsUploadService(null);
            } else {
                obj.realmSet$IsUploadService(json.getString("IsUploadService"));
            }
        }
        if (json.has("isUploading")) {
            if (json.isNull("isUploading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
            }
            obj.realmSet$isUploading(json.getBoolean("isUploading"));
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
        if (json.has("ER1FileUrl")) {
            if (json.isNull("ER1FileUrl")) {
                obj.realmSet$ER1FileUrl(null);
            } else {
                obj.realmSet$ER1FileUrl(json.getString("ER1FileUrl"));
            }
        }
        if (json.has("pdfUrl")) {
            if (json.isNull("pdfUrl")) {
                obj.realmSet$pdfUrl(null);
            } else {
                obj.realmSet$pdfUrl(json.getString("pdfUrl"));
            }
        }
        if (json.has("ecgExecuteId")) {
            if (json.isNull("ecgExecuteId")) {
                obj.realmSet$ecgExecuteId(null);
            } else {
                obj.realmSet$ecgExecuteId(json.getString("ecgExecuteId"));
            }
        }
        if (json.has("autoAnalysisState")) {
            if (json.isNull("autoAnalysisState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'autoAnalysisState' to null.");
            }
            obj.realmSet$autoAnalysisState(json.getInt("autoAnalysisState"));
        }
        if (json.has("dataLengthType")) {
            if (json.isNull("dataLengthType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataLengthType' to null.");
            }
            obj.realmSet$dataLengthType(json.getInt("dataLengthType"));
        }
        // The list is handled last, by ProxyUtils.b with the live list, the JSON and the key name.
        // No json.has check guards this call.
        ProxyUtils.b(obj.realmGet$filterWaveDataList(), json, "filterWaveDataList");
        return obj;
    }

    // Reads a record from a JSON stream and copies it into the Realm.
    @TargetApi(11)
    public static Record N(Realm realm, JsonReader reader) throws IOException {
        // A plain Record, not a proxy, so these setters only fill Java fields. Nothing reaches the
        // realm until realm.M at the end.
        Record obj = new Record();
        // Set only by a non-null id; a null id throws at once instead.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        // Keys are handled in stream order, and a repeated key overwrites the earlier value, so
        // {"id":3,"id":4} ends with id 4.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("OriginalFileName")) {
                // Peeking first lets a JSON null be consumed with skipValue and stored as null;
                // nextString would throw on a null token.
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
            } else if (name.equals("eventMarker")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$eventMarker(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$eventMarker(null);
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
            } else if (name.equals("RecordIsDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$RecordIsDeleted(reader.nextInt());
                } else {
                    // skipValue consumes the null before the exception, the same way the nullable
                    // fields consume theirs.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RecordIsDeleted' to null.");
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
                    // This calls Record's own setter on the plain object, not the proxy setter
                    // that refuses id changes, so the id is recorded here.
                    obj.realmSet$id(reader.nextInt());
                    jsonHasPrimaryKey = true;
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
            } else if (name.equals("fileName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$fileName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$fileName(null);
                }
            } else if (name.equals("RawER1Filename")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$RawER1Filename(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$RawER1Filename(null);
                }
            } else if (name.equals("fileDownloaded")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$fileDownloaded(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileDownloaded' to null.");
                }
            } else if (name.equals("deviceInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$deviceInfo(null);
                } else {
                    // The nested object is read from the same reader by the DeviceInfo proxy's K,
                    // which takes the realm too. The plain Record keeps whatever K returns.
                    obj.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.K(realm, reader));
                }
            } else if (name.equals("analysis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$analysis(null);
                } else {
                    // The nested analysis object is read in the same way, by the Analysis proxy's
                    // K.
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
            } else if (name.equals("dataCrc")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$dataCrc(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dataCrc' to null.");
                }
            } else if (name.equals("magic")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$magic(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'magic' to null.");
                }
            } else if (name.equals("result")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$result(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() != JsonToken.NULL) {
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
            } else if (name.equals("ER1FileUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$ER1FileUrl(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$ER1FileUrl(null);
                }
            } else if (name.equals("pdfUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$pdfUrl(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$pdfUrl(null);
                }
            } else if (name.equals("ecgExecuteId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$ecgExecuteId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$ecgExecuteId(null);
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
                // The whole list is read by ProxyUtils.a with Double as the element class. There
                // is no null-token check before this call, unlike the other fields.
                obj.realmSet$filterWaveDataList(ProxyUtils.a(Double.class, reader));
            } else {
                // An unknown key is skipped together with its whole value, nested objects
                // included, so extra JSON fields do no harm to the parse.
                reader.skipValue();
            }
        }
        // The id check comes after endObject, so a missing id is reported only once the whole
        // object has been read.
        reader.endObject();
        if (jsonHasPrimaryKey) {
            // The plain obj is passed to realm.M, and the method returns realm.M's result, not
            // obj.
            return realm.M(obj);
        }
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }

    // Returns the managed counterpart of a record, updating an existing row with the same id when allowed.
    public static Record I(Realm realm, RecordColumnInfo columnInfo, Record object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy already bound to a realm short-circuits. If its realm's d differs from this
        // realm's d, the method throws. If the two r() values are equal (equals() compares r() as
        // the path), the object is returned as is.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache is checked before any table work, so an object reached twice during one copy
        // yields the proxy made the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Record) cachedRealmObject;
        }
        com_evvelor_lib_duoek_model_RecordRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.e0(Record.class);
            long pkColumnIndex = columnInfo.v;
            // Looks up the object's id in column v. A result of -1 turns canUpdate off, and the
            // record then goes to H.
            long rowIndex = table.e(pkColumnIndex, (long) object.realmGet$id());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_evvelor_lib_duoek_model_RecordRealmProxy();
                    // The proxy is cached before R runs, so a chain of links that leads back to
                    // this object finds the same proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // R overwrites the found row. H creates a new row but still receives the caller's update
        // flag for the linked objects.
        return canUpdate ? R(realm, columnInfo, realmObject, object, cache, flags) : H(realm, columnInfo, object, update, cache, flags);
    }

    // Copies an unmanaged record into a new managed row.
    public static Record H(Realm realm, RecordColumnInfo columnInfo, Record newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // When this object was already copied earlier in the same call tree, the copy made then is
        // returned.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Record) cachedRealmObject;
        }
        Record record = newObject;
        Table table = realm.e0(Record.class);
        // The builder gathers the scalar columns and the list. The two links are left out and set
        // through the proxy after the row exists.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.G(columnInfo.f, record.realmGet$OriginalFileName());
        builder.G(columnInfo.g, record.realmGet$TestID());
        builder.G(columnInfo.h, record.realmGet$AiDiagnosis());
        builder.G(columnInfo.i, record.realmGet$AiDiagnosisCode());
        builder.G(columnInfo.j, record.realmGet$AiSuggestion());
        builder.G(columnInfo.k, record.realmGet$eventMarker());
        builder.G(columnInfo.l, record.realmGet$IsShowAiResult());
        builder.G(columnInfo.m, record.realmGet$SendTime());
        builder.G(columnInfo.n, record.realmGet$Dagnosis_Content());
        builder.G(columnInfo.o, record.realmGet$yocalyReport());
        builder.G(columnInfo.p, record.realmGet$Wear_Id());
        builder.z(columnInfo.q, Integer.valueOf(record.realmGet$RecordIsDeleted()));
        builder.G(columnInfo.r, record.realmGet$State());
        builder.G(columnInfo.s, record.realmGet$Callback_Time());
        builder.G(columnInfo.t, record.realmGet$UserID());
        builder.G(columnInfo.u, record.realmGet$FamilyID());
        // id is added like any other int column, so the row that builder.H() returns already
        // carries it.
        builder.z(columnInfo.v, Integer.valueOf(record.realmGet$id()));
        builder.G(columnInfo.w, record.realmGet$fileName());
        builder.G(columnInfo.x, record.realmGet$RawER1Filename());
        builder.k(columnInfo.y, Boolean.valueOf(record.realmGet$fileDownloaded()));
        builder.G(columnInfo.B, record.realmGet$fileVersion());
        builder.z(columnInfo.C, Integer.valueOf(record.realmGet$recordingTime()));
        builder.z(columnInfo.D, Integer.valueOf(record.realmGet$dataCrc()));
        builder.z(columnInfo.E, Integer.valueOf(record.realmGet$magic()));
        builder.z(columnInfo.F, Integer.valueOf(record.realmGet$result()));
        builder.A(columnInfo.G, Long.valueOf(record.realmGet$startTime()));
        builder.z(columnInfo.H, Integer.valueOf(record.realmGet$note()));
        builder.G(columnInfo.I, record.realmGet$IsUploadService());
        builder.k(columnInfo.J, Boolean.valueOf(record.realmGet$isUploading()));
        builder.G(columnInfo.K, record.realmGet$AiResult());
        builder.G(columnInfo.L, record.realmGet$TagsName());
        builder.G(columnInfo.M, record.realmGet$HR());
        builder.G(columnInfo.N, record.realmGet$FileID());
        builder.G(columnInfo.O, record.realmGet$FileUrl());
        builder.G(columnInfo.P, record.realmGet$ER1FileUrl());
        builder.G(columnInfo.Q, record.realmGet$pdfUrl());
        builder.G(columnInfo.R, record.realmGet$ecgExecuteId());
        builder.z(columnInfo.S, Integer.valueOf(record.realmGet$autoAnalysisState()));
        builder.z(columnInfo.T, Integer.valueOf(record.realmGet$dataLengthType()));
        builder.q(columnInfo.U, record.realmGet$filterWaveDataList());
        // builder.H() returns the row, and Q wraps it in a fresh proxy.
        com_evvelor_lib_duoek_model_RecordRealmProxy realmObjectCopy = Q(realm, builder.H());
        // The copy is cached before the links are followed, so a DeviceInfo or Analysis that leads
        // back to this record reuses this proxy instead of producing a second row.
        cache.put(newObject, realmObjectCopy);
        DeviceInfo deviceInfoObj = record.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            // A null link is written explicitly as null through the proxy setter, not skipped.
            realmObjectCopy.realmSet$deviceInfo(null);
        } else {
            // A linked object already copied in this call is reused from the cache, so two records
            // that share a DeviceInfo end up linked to one row.
            DeviceInfo cachedobject = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedobject != null) {
                realmObjectCopy.realmSet$deviceInfo(cachedobject);
            } else {
                // Otherwise the DeviceInfo proxy's F copies the object, with the same update flag,
                // cache and flags, using that model's column info.
                realmObjectCopy.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.F(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class), deviceInfoObj, update, cache, flags));
            }
        }
        Analysis analysisObj = record.realmGet$analysis();
        if (analysisObj == null) {
            realmObjectCopy.realmSet$analysis(null);
        } else {
            Analysis cachedobject2 = (Analysis) cache.get(analysisObj);
            if (cachedobject2 != null) {
                realmObjectCopy.realmSet$analysis(cachedobject2);
            } else {
                // An uncached Analysis is copied by the Analysis proxy's F in the same way.
                realmObjectCopy.realmSet$analysis(com_evvelor_lib_duoek_model_AnalysisRealmProxy.F(realm, (com_evvelor_lib_duoek_model_AnalysisRealmProxy.AnalysisColumnInfo) realm.u().e(Analysis.class), analysisObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    // Inserts a record row; an existing row with the same id is a duplicate key error.
    public static long O(Realm realm, Record object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An object already stored in this realm, judged by the r() test, returns its own row
            // index and nothing is written.
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return realmObjectProxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(Record.class);
        long tableNativePtr = table.getNativePtr();
        RecordColumnInfo columnInfo = (RecordColumnInfo) realm.u().e(Record.class);
        long pkColumnKey = columnInfo.v;
        Object primaryKeyValue = Integer.valueOf(object.realmGet$id());

        long rowKey = -1;
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        // When no row matches, a new row is created with the id. When one does match, the id is
        // handed to Table.M and no row is created.
        if (rowKey == -1) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(object.realmGet$id()));
        } else {
            Table.M(primaryKeyValue);
        }
        // The row key is cached before the links are followed, so a link cycle back to this object
        // finds the key instead of inserting again.
        cache.put(object, Long.valueOf(rowKey));
        String realmGet$OriginalFileName = object.realmGet$OriginalFileName();
        // Null strings are skipped rather than written as null, so the row keeps whatever that
        // column held before.
        if (realmGet$OriginalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$OriginalFileName, false);
        }
        String realmGet$TestID = object.realmGet$TestID();
        if (realmGet$TestID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$TestID, false);
        }
        String realmGet$AiDiagnosis = object.realmGet$AiDiagnosis();
        if (realmGet$AiDiagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$AiDiagnosis, false);
        }
        String realmGet$AiDiagnosisCode = object.realmGet$AiDiagnosisCode();
        if (realmGet$AiDiagnosisCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$AiDiagnosisCode, false);
        }
        String realmGet$AiSuggestion = object.realmGet$AiSuggestion();
        if (realmGet$AiSuggestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$AiSuggestion, false);
        }
        String realmGet$eventMarker = object.realmGet$eventMarker();
        if (realmGet$eventMarker != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowKey, realmGet$eventMarker, false);
        }
        String realmGet$IsShowAiResult = object.realmGet$IsShowAiResult();
        if (realmGet$IsShowAiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowKey, realmGet$IsShowAiResult, false);
        }
        String realmGet$SendTime = object.realmGet$SendTime();
        if (realmGet$SendTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowKey, realmGet$SendTime, false);
        }
        String realmGet$Dagnosis_Content = object.realmGet$Dagnosis_Content();
        if (realmGet$Dagnosis_Content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowKey, realmGet$Dagnosis_Content, false);
        }
        String realmGet$yocalyReport = object.realmGet$yocalyReport();
        if (realmGet$yocalyReport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowKey, realmGet$yocalyReport, false);
        }
        String realmGet$Wear_Id = object.realmGet$Wear_Id();
        if (realmGet$Wear_Id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowKey, realmGet$Wear_Id, false);
        }
        // Int and boolean columns are written unconditionally, with the ints widened to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowKey, (long) object.realmGet$RecordIsDeleted(), false);
        String realmGet$State = object.realmGet$State();
        if (realmGet$State != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowKey, realmGet$State, false);
        }
        String realmGet$Callback_Time = object.realmGet$Callback_Time();
        if (realmGet$Callback_Time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowKey, realmGet$Callback_Time, false);
        }
        String realmGet$UserID = object.realmGet$UserID();
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowKey, realmGet$UserID, false);
        }
        String realmGet$FamilyID = object.realmGet$FamilyID();
        if (realmGet$FamilyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowKey, realmGet$FamilyID, false);
        }
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowKey, realmGet$fileName, false);
        }
        String realmGet$RawER1Filename = object.realmGet$RawER1Filename();
        if (realmGet$RawER1Filename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowKey, realmGet$RawER1Filename, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowKey, object.realmGet$fileDownloaded(), false);
        DeviceInfo deviceInfoObj = object.realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            // A linked DeviceInfo already inserted during this call supplies its cached key.
            // Otherwise the DeviceInfo proxy's L inserts it and returns its key.
            Long cacheDeviceInfo = cache.get(deviceInfoObj);
            if (cacheDeviceInfo == null) {
                cacheDeviceInfo = Long.valueOf(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.L(realm, deviceInfoObj, cache));
            }
            // The link is set by the raw row key through nativeSetLink.
            Table.nativeSetLink(tableNativePtr, columnInfo.z, rowKey, cacheDeviceInfo.longValue(), false);
        }
        Analysis analysisObj = object.realmGet$analysis();
        if (analysisObj != null) {
            Long cacheAnalysis = cache.get(analysisObj);
            if (cacheAnalysis == null) {
                cacheAnalysis = Long.valueOf(com_evvelor_lib_duoek_model_AnalysisRealmProxy.L(realm, analysisObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.A, rowKey, cacheAnalysis.longValue(), false);
        }
        String realmGet$fileVersion = object.realmGet$fileVersion();
        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, rowKey, realmGet$fileVersion, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowKey, (long) object.realmGet$recordingTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.D, rowKey, (long) object.realmGet$dataCrc(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.E, rowKey, (long) object.realmGet$magic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.F, rowKey, (long) object.realmGet$result(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.G, rowKey, object.realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.H, rowKey, (long) object.realmGet$note(), false);
        String realmGet$IsUploadService = object.realmGet$IsUploadService();
        if (realmGet$IsUploadService != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowKey, realmGet$IsUploadService, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.J, rowKey, object.realmGet$isUploading(), false);
        String realmGet$AiResult = object.realmGet$AiResult();
        if (realmGet$AiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowKey, realmGet$AiResult, false);
        }
        String realmGet$TagsName = object.realmGet$TagsName();
        if (realmGet$TagsName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowKey, realmGet$TagsName, false);
        }
        String realmGet$HR = object.realmGet$HR();
        if (realmGet$HR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.M, rowKey, realmGet$HR, false);
        }
        String realmGet$FileID = object.realmGet$FileID();
        if (realmGet$FileID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.N, rowKey, realmGet$FileID, false);
        }
        String realmGet$FileUrl = object.realmGet$FileUrl();
        if (realmGet$FileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.O, rowKey, realmGet$FileUrl, false);
        }
        String realmGet$ER1FileUrl = object.realmGet$ER1FileUrl();
        if (realmGet$ER1FileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.P, rowKey, realmGet$ER1FileUrl, false);
        }
        String realmGet$pdfUrl = object.realmGet$pdfUrl();
        if (realmGet$pdfUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Q, rowKey, realmGet$pdfUrl, false);
        }
        String realmGet$ecgExecuteId = object.realmGet$ecgExecuteId();
        if (realmGet$ecgExecuteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.R, rowKey, realmGet$ecgExecuteId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.S, rowKey, (long) object.realmGet$autoAnalysisState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.T, rowKey, (long) object.realmGet$dataLengthType(), false);
        RealmList<Double> filterWaveDataListList = object.realmGet$filterWaveDataList();
        // A null list ends the method without touching column U. An empty list still gets an
        // OsList, but nothing is added to it.
        if (filterWaveDataListList == null) {
            return rowKey;
        }
        OsList osList = new OsList(table.s(rowKey), columnInfo.U);
        Iterator i$ = filterWaveDataListList.iterator();
        while (i$.hasNext()) {
            Double element = (Double) i$.next();
            if (element == null) {
                // A null element goes to h() and every other element to d(), so each element keeps
                // its position.
                osList.h();
            } else {
                osList.d(element.doubleValue());
            }
        }
        return rowKey;
    }

    /**
     * Bulk form of O. The table, its native pointer, the column info and the id key are fetched
     * once, and each object is then written the same way O writes one. An object already in cache
     * is skipped, so an object listed twice is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(Record.class);
        long tableNativePtr = table.getNativePtr();
        RecordColumnInfo columnInfo = (RecordColumnInfo) realm.u().e(Record.class);
        long pkColumnKey = columnInfo.v;
        while (objects.hasNext()) {
            Record object = (Record) objects.next();
            // The cache test also skips objects that were already written as links of earlier
            // objects in this loop.
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                    // A proxy of this realm is recorded with its own row index and is not written
                    // again.
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().g().getIndex()));
                } else {
                    Object primaryKeyValue = Integer.valueOf(((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$id());

                    long rowKey = -1;
                    if (primaryKeyValue != null) {
                        rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$id());
                    }
                    if (rowKey == -1) {
                        rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$id()));
                    } else {
                        // An id that already has a row goes to Table.M, as in O.
                        Table.M(primaryKeyValue);
                    }
                    cache.put(object, Long.valueOf(rowKey));
                    String realmGet$OriginalFileName = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$OriginalFileName();
                    if (realmGet$OriginalFileName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$OriginalFileName, false);
                    }
                    String realmGet$TestID = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$TestID();
                    if (realmGet$TestID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$TestID, false);
                    }
                    String realmGet$AiDiagnosis = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$AiDiagnosis();
                    if (realmGet$AiDiagnosis != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$AiDiagnosis, false);
                    }
                    String realmGet$AiDiagnosisCode = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$AiDiagnosisCode();
                    if (realmGet$AiDiagnosisCode != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$AiDiagnosisCode, false);
                    }
                    String realmGet$AiSuggestion = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$AiSuggestion();
                    if (realmGet$AiSuggestion != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$AiSuggestion, false);
                    }
                    String realmGet$eventMarker = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$eventMarker();
                    if (realmGet$eventMarker != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.k, rowKey, realmGet$eventMarker, false);
                    }
                    String realmGet$IsShowAiResult = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$IsShowAiResult();
                    if (realmGet$IsShowAiResult != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.l, rowKey, realmGet$IsShowAiResult, false);
                    }
                    String realmGet$SendTime = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$SendTime();
                    if (realmGet$SendTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.m, rowKey, realmGet$SendTime, false);
                    }
                    String realmGet$Dagnosis_Content = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$Dagnosis_Content();
                    if (realmGet$Dagnosis_Content != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.n, rowKey, realmGet$Dagnosis_Content, false);
                    }
                    String realmGet$yocalyReport = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$yocalyReport();
                    if (realmGet$yocalyReport != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.o, rowKey, realmGet$yocalyReport, false);
                    }
                    String realmGet$Wear_Id = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$Wear_Id();
                    if (realmGet$Wear_Id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.p, rowKey, realmGet$Wear_Id, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.q, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$RecordIsDeleted(), false);
                    String realmGet$State = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$State();
                    if (realmGet$State != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.r, rowKey, realmGet$State, false);
                    }
                    String realmGet$Callback_Time = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$Callback_Time();
                    if (realmGet$Callback_Time != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.s, rowKey, realmGet$Callback_Time, false);
                    }
                    String realmGet$UserID = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$UserID();
                    if (realmGet$UserID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.t, rowKey, realmGet$UserID, false);
                    }
                    String realmGet$FamilyID = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$FamilyID();
                    if (realmGet$FamilyID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.u, rowKey, realmGet$FamilyID, false);
                    }
                    String realmGet$fileName = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$fileName();
                    if (realmGet$fileName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.w, rowKey, realmGet$fileName, false);
                    }
                    String realmGet$RawER1Filename = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$RawER1Filename();
                    if (realmGet$RawER1Filename != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.x, rowKey, realmGet$RawER1Filename, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowKey, ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$fileDownloaded(), false);
                    DeviceInfo deviceInfoObj = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$deviceInfo();
                    if (deviceInfoObj != null) {
                        Long cacheDeviceInfo = cache.get(deviceInfoObj);
                        if (cacheDeviceInfo == null) {
                            cacheDeviceInfo = Long.valueOf(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.L(realm, deviceInfoObj, cache));
                        }
                        // Links here go through the table's H with false, where O calls
                        // nativeSetLink.
                        table.H(columnInfo.z, rowKey, cacheDeviceInfo.longValue(), false);
                    }
                    Analysis analysisObj = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$analysis();
                    if (analysisObj != null) {
                        Long cacheAnalysis = cache.get(analysisObj);
                        if (cacheAnalysis == null) {
                            cacheAnalysis = Long.valueOf(com_evvelor_lib_duoek_model_AnalysisRealmProxy.L(realm, analysisObj, cache));
                        }
                        table.H(columnInfo.A, rowKey, cacheAnalysis.longValue(), false);
                    }
                    String realmGet$fileVersion = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$fileVersion();
                    if (realmGet$fileVersion != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.B, rowKey, realmGet$fileVersion, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.C, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$recordingTime(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.D, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$dataCrc(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.E, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$magic(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.F, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$result(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.G, rowKey, ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$startTime(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.H, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$note(), false);
                    String realmGet$IsUploadService = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$IsUploadService();
                    if (realmGet$IsUploadService != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.I, rowKey, realmGet$IsUploadService, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.J, rowKey, ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$isUploading(), false);
                    String realmGet$AiResult = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$AiResult();
                    if (realmGet$AiResult != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.K, rowKey, realmGet$AiResult, false);
                    }
                    String realmGet$TagsName = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$TagsName();
                    if (realmGet$TagsName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.L, rowKey, realmGet$TagsName, false);
                    }
                    String realmGet$HR = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$HR();
                    if (realmGet$HR != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.M, rowKey, realmGet$HR, false);
                    }
                    String realmGet$FileID = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$FileID();
                    if (realmGet$FileID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.N, rowKey, realmGet$FileID, false);
                    }
                    String realmGet$FileUrl = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$FileUrl();
                    if (realmGet$FileUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.O, rowKey, realmGet$FileUrl, false);
                    }
                    String realmGet$ER1FileUrl = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$ER1FileUrl();
                    if (realmGet$ER1FileUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.P, rowKey, realmGet$ER1FileUrl, false);
                    }
                    String realmGet$pdfUrl = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$pdfUrl();
                    if (realmGet$pdfUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.Q, rowKey, realmGet$pdfUrl, false);
                    }
                    String realmGet$ecgExecuteId = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$ecgExecuteId();
                    if (realmGet$ecgExecuteId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.R, rowKey, realmGet$ecgExecuteId, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.S, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$autoAnalysisState(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.T, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$dataLengthType(), false);
                    RealmList<Double> filterWaveDataListList = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$filterWaveDataList();
                    if (filterWaveDataListList != null) {
                        // Elements are passed to the row's list as they come, with no z() call
                        // first, unlike insertOrUpdate.
                        OsList osList = new OsList(table.s(rowKey), columnInfo.U);
                        Iterator i$ = filterWaveDataListList.iterator();
                        while (i$.hasNext()) {
                            Double element = (Double) i$.next();
                            if (element == null) {
                                osList.h();
                            } else {
                                osList.d(element.doubleValue());
                            }
                        }
                    }
                }
            }
        }
    }

    // Inserts a record row or overwrites the row with the same id.
    public static long P(Realm realm, Record object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return realmObjectProxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(Record.class);
        long tableNativePtr = table.getNativePtr();
        RecordColumnInfo columnInfo = (RecordColumnInfo) realm.u().e(Record.class);

        long pkColumnKey = columnInfo.v;
        Object primaryKeyValue = Integer.valueOf(object.realmGet$id());

        long rowKey;
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        } else {
            rowKey = -1;
        }
        // An existing row with the same id is reused as it is; a new row is created only when none
        // matches.
        if (rowKey == -1) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(object.realmGet$id()));
        }
        // The row key is cached before the links are followed, as in O, so cycles resolve to this
        // row.
        cache.put(object, Long.valueOf(rowKey));
        String realmGet$OriginalFileName = object.realmGet$OriginalFileName();
        if (realmGet$OriginalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$OriginalFileName, false);
        } else {
            // Unlike O, a null string here writes null into the column, so every column ends up
            // matching the object.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
        }
        String realmGet$TestID = object.realmGet$TestID();
        if (realmGet$TestID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$TestID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
        }
        String realmGet$AiDiagnosis = object.realmGet$AiDiagnosis();
        if (realmGet$AiDiagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$AiDiagnosis, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
        }
        String realmGet$AiDiagnosisCode = object.realmGet$AiDiagnosisCode();
        if (realmGet$AiDiagnosisCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$AiDiagnosisCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
        }
        String realmGet$AiSuggestion = object.realmGet$AiSuggestion();
        if (realmGet$AiSuggestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$AiSuggestion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
        }
        String realmGet$eventMarker = object.realmGet$eventMarker();
        if (realmGet$eventMarker != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowKey, realmGet$eventMarker, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowKey, false);
        }
        String realmGet$IsShowAiResult = object.realmGet$IsShowAiResult();
        if (realmGet$IsShowAiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowKey, realmGet$IsShowAiResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowKey, false);
        }
        String realmGet$SendTime = object.realmGet$SendTime();
        if (realmGet$SendTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowKey, realmGet$SendTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowKey, false);
        }
        String realmGet$Dagnosis_Content = object.realmGet$Dagnosis_Content();
        if (realmGet$Dagnosis_Content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowKey, realmGet$Dagnosis_Content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowKey, false);
        }
        String realmGet$yocalyReport = object.realmGet$yocalyReport();
        if (realmGet$yocalyReport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowKey, realmGet$yocalyReport, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowKey, false);
        }
        String realmGet$Wear_Id = object.realmGet$Wear_Id();
        if (realmGet$Wear_Id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowKey, realmGet$Wear_Id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowKey, (long) object.realmGet$RecordIsDeleted(), false);
        String realmGet$State = object.realmGet$State();
        if (realmGet$State != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowKey, realmGet$State, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowKey, false);
        }
        String realmGet$Callback_Time = object.realmGet$Callback_Time();
        if (realmGet$Callback_Time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowKey, realmGet$Callback_Time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowKey, false);
        }
        String realmGet$UserID = object.realmGet$UserID();
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowKey, realmGet$UserID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowKey, false);
        }
        String realmGet$FamilyID = object.realmGet$FamilyID();
        if (realmGet$FamilyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowKey, realmGet$FamilyID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowKey, false);
        }
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowKey, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowKey, false);
        }
        String realmGet$RawER1Filename = object.realmGet$RawER1Filename();
        if (realmGet$RawER1Filename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowKey, realmGet$RawER1Filename, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowKey, object.realmGet$fileDownloaded(), false);
        DeviceInfo deviceInfoObj = object.realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            Long cacheDeviceInfo = cache.get(deviceInfoObj);
            if (cacheDeviceInfo == null) {
                // Links follow the other proxy's M, which is also the entry that insertOrUpdate
                // uses, rather than L as in O.
                cacheDeviceInfo = Long.valueOf(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.M(realm, deviceInfoObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.z, rowKey, cacheDeviceInfo.longValue(), false);
        } else {
            // A null link clears the stored link instead of leaving it as it was.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.z, rowKey);
        }
        Analysis analysisObj = object.realmGet$analysis();
        if (analysisObj != null) {
            Long cacheAnalysis = cache.get(analysisObj);
            if (cacheAnalysis == null) {
                cacheAnalysis = Long.valueOf(com_evvelor_lib_duoek_model_AnalysisRealmProxy.M(realm, analysisObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.A, rowKey, cacheAnalysis.longValue(), false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.A, rowKey);
        }
        String realmGet$fileVersion = object.realmGet$fileVersion();
        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, rowKey, realmGet$fileVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.B, rowKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowKey, (long) object.realmGet$recordingTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.D, rowKey, (long) object.realmGet$dataCrc(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.E, rowKey, (long) object.realmGet$magic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.F, rowKey, (long) object.realmGet$result(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.G, rowKey, object.realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.H, rowKey, (long) object.realmGet$note(), false);
        String realmGet$IsUploadService = object.realmGet$IsUploadService();
        if (realmGet$IsUploadService != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowKey, realmGet$IsUploadService, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.I, rowKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.J, rowKey, object.realmGet$isUploading(), false);
        String realmGet$AiResult = object.realmGet$AiResult();
        if (realmGet$AiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowKey, realmGet$AiResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.K, rowKey, false);
        }
        String realmGet$TagsName = object.realmGet$TagsName();
        if (realmGet$TagsName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowKey, realmGet$TagsName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.L, rowKey, false);
        }
        String realmGet$HR = object.realmGet$HR();
        if (realmGet$HR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.M, rowKey, realmGet$HR, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.M, rowKey, false);
        }
        String realmGet$FileID = object.realmGet$FileID();
        if (realmGet$FileID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.N, rowKey, realmGet$FileID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.N, rowKey, false);
        }
        String realmGet$FileUrl = object.realmGet$FileUrl();
        if (realmGet$FileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.O, rowKey, realmGet$FileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.O, rowKey, false);
        }
        String realmGet$ER1FileUrl = object.realmGet$ER1FileUrl();
        if (realmGet$ER1FileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.P, rowKey, realmGet$ER1FileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.P, rowKey, false);
        }
        String realmGet$pdfUrl = object.realmGet$pdfUrl();
        if (realmGet$pdfUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Q, rowKey, realmGet$pdfUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Q, rowKey, false);
        }
        String realmGet$ecgExecuteId = object.realmGet$ecgExecuteId();
        if (realmGet$ecgExecuteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.R, rowKey, realmGet$ecgExecuteId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.R, rowKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.S, rowKey, (long) object.realmGet$autoAnalysisState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.T, rowKey, (long) object.realmGet$dataLengthType(), false);
        OsList osList = new OsList(table.s(rowKey), columnInfo.U);
        // z() runs before the list field is read, so it runs even when the object's list is null
        // and the method returns right after.
        osList.z();
        RealmList<Double> filterWaveDataListList = object.realmGet$filterWaveDataList();
        if (filterWaveDataListList == null) {
            return rowKey;
        }
        Iterator i$ = filterWaveDataListList.iterator();
        while (i$.hasNext()) {
            Double element = (Double) i$.next();
            if (element == null) {
                osList.h();
            } else {
                osList.d(element.doubleValue());
            }
        }
        return rowKey;
    }

    /**
     * Bulk form of P, fetching the table, pointer, column info and id key once. Objects already in
     * cache are skipped, and a proxy of this realm is only recorded with its row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(Record.class);
        long tableNativePtr = table.getNativePtr();
        RecordColumnInfo columnInfo = (RecordColumnInfo) realm.u().e(Record.class);
        long pkColumnKey = columnInfo.v;

        while (objects.hasNext()) {
            Record object = (Record) objects.next();
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().g().getIndex()));
                } else {
                    long rowKey;
                    if (Integer.valueOf(((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$id()) != null) {
                        rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$id());
                    } else {
                        rowKey = -1;
                    }
                    // As in P, a matching row is reused and only a missing id creates a row.
                    if (rowKey == -1) {
                        rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$id()));
                    }
                    cache.put(object, Long.valueOf(rowKey));
                    String realmGet$OriginalFileName = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$OriginalFileName();
                    if (realmGet$OriginalFileName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$OriginalFileName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
                    }
                    String realmGet$TestID = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$TestID();
                    if (realmGet$TestID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$TestID, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                    }
                    String realmGet$AiDiagnosis = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$AiDiagnosis();
                    if (realmGet$AiDiagnosis != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$AiDiagnosis, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
                    }
                    String realmGet$AiDiagnosisCode = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$AiDiagnosisCode();
                    if (realmGet$AiDiagnosisCode != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, realmGet$AiDiagnosisCode, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
                    }
                    String realmGet$AiSuggestion = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$AiSuggestion();
                    if (realmGet$AiSuggestion != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, realmGet$AiSuggestion, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
                    }
                    String realmGet$eventMarker = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$eventMarker();
                    if (realmGet$eventMarker != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.k, rowKey, realmGet$eventMarker, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.k, rowKey, false);
                    }
                    String realmGet$IsShowAiResult = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$IsShowAiResult();
                    if (realmGet$IsShowAiResult != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.l, rowKey, realmGet$IsShowAiResult, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.l, rowKey, false);
                    }
                    String realmGet$SendTime = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$SendTime();
                    if (realmGet$SendTime != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.m, rowKey, realmGet$SendTime, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.m, rowKey, false);
                    }
                    String realmGet$Dagnosis_Content = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$Dagnosis_Content();
                    if (realmGet$Dagnosis_Content != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.n, rowKey, realmGet$Dagnosis_Content, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.n, rowKey, false);
                    }
                    String realmGet$yocalyReport = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$yocalyReport();
                    if (realmGet$yocalyReport != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.o, rowKey, realmGet$yocalyReport, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.o, rowKey, false);
                    }
                    String realmGet$Wear_Id = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$Wear_Id();
                    if (realmGet$Wear_Id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.p, rowKey, realmGet$Wear_Id, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.p, rowKey, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.q, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$RecordIsDeleted(), false);
                    String realmGet$State = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$State();
                    if (realmGet$State != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.r, rowKey, realmGet$State, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.r, rowKey, false);
                    }
                    String realmGet$Callback_Time = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$Callback_Time();
                    if (realmGet$Callback_Time != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.s, rowKey, realmGet$Callback_Time, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.s, rowKey, false);
                    }
                    String realmGet$UserID = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$UserID();
                    if (realmGet$UserID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.t, rowKey, realmGet$UserID, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.t, rowKey, false);
                    }
                    String realmGet$FamilyID = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$FamilyID();
                    if (realmGet$FamilyID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.u, rowKey, realmGet$FamilyID, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.u, rowKey, false);
                    }
                    String realmGet$fileName = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$fileName();
                    if (realmGet$fileName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.w, rowKey, realmGet$fileName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.w, rowKey, false);
                    }
                    String realmGet$RawER1Filename = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$RawER1Filename();
                    if (realmGet$RawER1Filename != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.x, rowKey, realmGet$RawER1Filename, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.x, rowKey, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.y, rowKey, ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$fileDownloaded(), false);
                    DeviceInfo deviceInfoObj = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$deviceInfo();
                    if (deviceInfoObj != null) {
                        Long cacheDeviceInfo = cache.get(deviceInfoObj);
                        if (cacheDeviceInfo == null) {
                            cacheDeviceInfo = Long.valueOf(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.M(realm, deviceInfoObj, cache));
                        }
                        // Links are set with nativeSetLink, as in P, while the bulk insert uses
                        // the table's H.
                        Table.nativeSetLink(tableNativePtr, columnInfo.z, rowKey, cacheDeviceInfo.longValue(), false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.z, rowKey);
                    }
                    Analysis analysisObj = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$analysis();
                    if (analysisObj != null) {
                        Long cacheAnalysis = cache.get(analysisObj);
                        if (cacheAnalysis == null) {
                            cacheAnalysis = Long.valueOf(com_evvelor_lib_duoek_model_AnalysisRealmProxy.M(realm, analysisObj, cache));
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.A, rowKey, cacheAnalysis.longValue(), false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.A, rowKey);
                    }
                    String realmGet$fileVersion = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$fileVersion();
                    if (realmGet$fileVersion != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.B, rowKey, realmGet$fileVersion, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.B, rowKey, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.C, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$recordingTime(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.D, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$dataCrc(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.E, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$magic(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.F, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$result(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.G, rowKey, ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$startTime(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.H, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$note(), false);
                    String realmGet$IsUploadService = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$IsUploadService();
                    if (realmGet$IsUploadService != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.I, rowKey, realmGet$IsUploadService, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.I, rowKey, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.J, rowKey, ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$isUploading(), false);
                    String realmGet$AiResult = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$AiResult();
                    if (realmGet$AiResult != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.K, rowKey, realmGet$AiResult, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.K, rowKey, false);
                    }
                    String realmGet$TagsName = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$TagsName();
                    if (realmGet$TagsName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.L, rowKey, realmGet$TagsName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.L, rowKey, false);
                    }
                    String realmGet$HR = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$HR();
                    if (realmGet$HR != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.M, rowKey, realmGet$HR, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.M, rowKey, false);
                    }
                    String realmGet$FileID = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$FileID();
                    if (realmGet$FileID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.N, rowKey, realmGet$FileID, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.N, rowKey, false);
                    }
                    String realmGet$FileUrl = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$FileUrl();
                    if (realmGet$FileUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.O, rowKey, realmGet$FileUrl, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.O, rowKey, false);
                    }
                    String realmGet$ER1FileUrl = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$ER1FileUrl();
                    if (realmGet$ER1FileUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.P, rowKey, realmGet$ER1FileUrl, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.P, rowKey, false);
                    }
                    String realmGet$pdfUrl = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$pdfUrl();
                    if (realmGet$pdfUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.Q, rowKey, realmGet$pdfUrl, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.Q, rowKey, false);
                    }
                    String realmGet$ecgExecuteId = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$ecgExecuteId();
                    if (realmGet$ecgExecuteId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.R, rowKey, realmGet$ecgExecuteId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.R, rowKey, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.S, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$autoAnalysisState(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.T, rowKey, (long) ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$dataLengthType(), false);
                    OsList osList = new OsList(table.s(rowKey), columnInfo.U);
                    // z() runs on the list before the object's list is read, matching P.
                    osList.z();
                    RealmList<Double> filterWaveDataListList = ((com_evvelor_lib_duoek_model_RecordRealmProxyInterface) object).realmGet$filterWaveDataList();
                    if (filterWaveDataListList != null) {
                        Iterator i$ = filterWaveDataListList.iterator();
                        while (i$.hasNext()) {
                            Double element = (Double) i$.next();
                            if (element == null) {
                                osList.h();
                            } else {
                                osList.d(element.doubleValue());
                            }
                        }
                    }
                }
            }
        }
    }

    // Makes an unmanaged copy of a record, following links up to maxDepth.
    public static Record K(Record realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth check comes first. With maxDepth 0, the record itself is copied at depth 0,
        // but its links are requested at depth 1 and come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Record unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // First visit: a new plain Record is cached together with the depth at which it was met.
        if (cachedObject == null) {
            unmanagedObject = new Record();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.a) {
            return (Record) cachedObject.b;
        } else {
            // Seen before only at a deeper level, where links may have been cut off, so the same
            // object is refilled from this shallower depth. For example, with maxDepth 2, a record
            // met first at depth 2 gets null links; when it is met again at depth 1, the refill
            // copies those links at depth 2.
            unmanagedObject = (Record) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$OriginalFileName(realmObject.realmGet$OriginalFileName());
        unmanagedObject.realmSet$TestID(realmObject.realmGet$TestID());
        unmanagedObject.realmSet$AiDiagnosis(realmObject.realmGet$AiDiagnosis());
        unmanagedObject.realmSet$AiDiagnosisCode(realmObject.realmGet$AiDiagnosisCode());
        unmanagedObject.realmSet$AiSuggestion(realmObject.realmGet$AiSuggestion());
        unmanagedObject.realmSet$eventMarker(realmObject.realmGet$eventMarker());
        unmanagedObject.realmSet$IsShowAiResult(realmObject.realmGet$IsShowAiResult());
        unmanagedObject.realmSet$SendTime(realmObject.realmGet$SendTime());
        unmanagedObject.realmSet$Dagnosis_Content(realmObject.realmGet$Dagnosis_Content());
        unmanagedObject.realmSet$yocalyReport(realmObject.realmGet$yocalyReport());
        unmanagedObject.realmSet$Wear_Id(realmObject.realmGet$Wear_Id());
        unmanagedObject.realmSet$RecordIsDeleted(realmObject.realmGet$RecordIsDeleted());
        unmanagedObject.realmSet$State(realmObject.realmGet$State());
        unmanagedObject.realmSet$Callback_Time(realmObject.realmGet$Callback_Time());
        unmanagedObject.realmSet$UserID(realmObject.realmGet$UserID());
        unmanagedObject.realmSet$FamilyID(realmObject.realmGet$FamilyID());
        // This is the plain Record's setter, so the id can be set here, unlike on a proxy.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$fileName(realmObject.realmGet$fileName());
        unmanagedObject.realmSet$RawER1Filename(realmObject.realmGet$RawER1Filename());
        unmanagedObject.realmSet$fileDownloaded(realmObject.realmGet$fileDownloaded());
        // Links are copied one level deeper by the other proxies' H, sharing this cache and
        // maxDepth.
        unmanagedObject.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.H(realmObject.realmGet$deviceInfo(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$analysis(com_evvelor_lib_duoek_model_AnalysisRealmProxy.H(realmObject.realmGet$analysis(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$fileVersion(realmObject.realmGet$fileVersion());
        unmanagedObject.realmSet$recordingTime(realmObject.realmGet$recordingTime());
        unmanagedObject.realmSet$dataCrc(realmObject.realmGet$dataCrc());
        unmanagedObject.realmSet$magic(realmObject.realmGet$magic());
        unmanagedObject.realmSet$result(realmObject.realmGet$result());
        unmanagedObject.realmSet$startTime(realmObject.realmGet$startTime());
        unmanagedObject.realmSet$note(realmObject.realmGet$note());
        unmanagedObject.realmSet$IsUploadService(realmObject.realmGet$IsUploadService());
        unmanagedObject.realmSet$isUploading(realmObject.realmGet$isUploading());
        unmanagedObject.realmSet$AiResult(realmObject.realmGet$AiResult());
        unmanagedObject.realmSet$TagsName(realmObject.realmGet$TagsName());
        unmanagedObject.realmSet$HR(realmObject.realmGet$HR());
        unmanagedObject.realmSet$FileID(realmObject.realmGet$FileID());
        unmanagedObject.realmSet$FileUrl(realmObject.realmGet$FileUrl());
        unmanagedObject.realmSet$ER1FileUrl(realmObject.realmGet$ER1FileUrl());
        unmanagedObject.realmSet$pdfUrl(realmObject.realmGet$pdfUrl());
        unmanagedObject.realmSet$ecgExecuteId(realmObject.realmGet$ecgExecuteId());
        unmanagedObject.realmSet$autoAnalysisState(realmObject.realmGet$autoAnalysisState());
        unmanagedObject.realmSet$dataLengthType(realmObject.realmGet$dataLengthType());
        // A new RealmList is filled with addAll, so the copy holds its own list rather than the
        // managed one.
        unmanagedObject.realmSet$filterWaveDataList(new RealmList<>());
        unmanagedObject.realmGet$filterWaveDataList().addAll(realmObject.realmGet$filterWaveDataList());
        return unmanagedObject;
    }

    // Overwrites the existing managed row of realmObject with the values of newObject.
    public static Record R(Realm realm, RecordColumnInfo columnInfo, Record realmObject, Record newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Record record2 = newObject;
        Table table = realm.e0(Record.class);
        // Unlike H, this builder takes every column, including both links, so the whole existing
        // row is given new values.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.G(columnInfo.f, record2.realmGet$OriginalFileName());
        builder.G(columnInfo.g, record2.realmGet$TestID());
        builder.G(columnInfo.h, record2.realmGet$AiDiagnosis());
        builder.G(columnInfo.i, record2.realmGet$AiDiagnosisCode());
        builder.G(columnInfo.j, record2.realmGet$AiSuggestion());
        builder.G(columnInfo.k, record2.realmGet$eventMarker());
        builder.G(columnInfo.l, record2.realmGet$IsShowAiResult());
        builder.G(columnInfo.m, record2.realmGet$SendTime());
        builder.G(columnInfo.n, record2.realmGet$Dagnosis_Content());
        builder.G(columnInfo.o, record2.realmGet$yocalyReport());
        builder.G(columnInfo.p, record2.realmGet$Wear_Id());
        builder.z(columnInfo.q, Integer.valueOf(record2.realmGet$RecordIsDeleted()));
        builder.G(columnInfo.r, record2.realmGet$State());
        builder.G(columnInfo.s, record2.realmGet$Callback_Time());
        builder.G(columnInfo.t, record2.realmGet$UserID());
        builder.G(columnInfo.u, record2.realmGet$FamilyID());
        // The id is written again, with the value the row was found by in I.
        builder.z(columnInfo.v, Integer.valueOf(record2.realmGet$id()));
        builder.G(columnInfo.w, record2.realmGet$fileName());
        builder.G(columnInfo.x, record2.realmGet$RawER1Filename());
        builder.k(columnInfo.y, Boolean.valueOf(record2.realmGet$fileDownloaded()));
        DeviceInfo deviceInfoObj = record2.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            // A null link is passed to D so that the stored link is cleared.
            builder.D(columnInfo.z);
        } else {
            DeviceInfo cacheDeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
            if (cacheDeviceInfo != null) {
                builder.E(columnInfo.z, cacheDeviceInfo);
            } else {
                builder.E(columnInfo.z, com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.F(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class), deviceInfoObj, true, cache, flags));
            }
        }
        Analysis analysisObj = record2.realmGet$analysis();
        if (analysisObj == null) {
            builder.D(columnInfo.A);
        } else {
            Analysis cacheAnalysis = (Analysis) cache.get(analysisObj);
            if (cacheAnalysis != null) {
                builder.E(columnInfo.A, cacheAnalysis);
            } else {
                // An uncached Analysis goes through the Analysis proxy's F, also with update fixed
                // at true.
                builder.E(columnInfo.A, com_evvelor_lib_duoek_model_AnalysisRealmProxy.F(realm, (com_evvelor_lib_duoek_model_AnalysisRealmProxy.AnalysisColumnInfo) realm.u().e(Analysis.class), analysisObj, true, cache, flags));
            }
        }
        builder.G(columnInfo.B, record2.realmGet$fileVersion());
        builder.z(columnInfo.C, Integer.valueOf(record2.realmGet$recordingTime()));
        builder.z(columnInfo.D, Integer.valueOf(record2.realmGet$dataCrc()));
        builder.z(columnInfo.E, Integer.valueOf(record2.realmGet$magic()));
        builder.z(columnInfo.F, Integer.valueOf(record2.realmGet$result()));
        builder.A(columnInfo.G, Long.valueOf(record2.realmGet$startTime()));
        builder.z(columnInfo.H, Integer.valueOf(record2.realmGet$note()));
        builder.G(columnInfo.I, record2.realmGet$IsUploadService());
        builder.k(columnInfo.J, Boolean.valueOf(record2.realmGet$isUploading()));
        builder.G(columnInfo.K, record2.realmGet$AiResult());
        builder.G(columnInfo.L, record2.realmGet$TagsName());
        builder.G(columnInfo.M, record2.realmGet$HR());
        builder.G(columnInfo.N, record2.realmGet$FileID());
        builder.G(columnInfo.O, record2.realmGet$FileUrl());
        builder.G(columnInfo.P, record2.realmGet$ER1FileUrl());
        builder.G(columnInfo.Q, record2.realmGet$pdfUrl());
        builder.G(columnInfo.R, record2.realmGet$ecgExecuteId());
        builder.z(columnInfo.S, Integer.valueOf(record2.realmGet$autoAnalysisState()));
        builder.z(columnInfo.T, Integer.valueOf(record2.realmGet$dataLengthType()));
        builder.q(columnInfo.U, record2.realmGet$filterWaveDataList());
        builder.I();
        return realmObject;
    }

    // Wraps an existing row in a new proxy instance.
    public static com_evvelor_lib_duoek_model_RecordRealmProxy Q(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(Record.class), false, Collections.<String>emptyList());
        com_evvelor_lib_duoek_model_RecordRealmProxy obj = new com_evvelor_lib_duoek_model_RecordRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public String toString() {
        // An invalid object, for example one whose row was deleted, prints a fixed string instead
        // of reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like Record = proxy[{OriginalFileName:null},{TestID:abc},...]. Each
        // field sits in braces, and the fields are separated by commas.
        StringBuilder stringBuilder = new StringBuilder("Record = proxy[");
        stringBuilder.append("{OriginalFileName:");
        // Each nullable string getter is called twice, once for the null test and once for the
        // append, so each call runs c() again.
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
        stringBuilder.append("{eventMarker:");
        stringBuilder.append(realmGet$eventMarker() != null ? realmGet$eventMarker() : "null");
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
        stringBuilder.append("{RecordIsDeleted:");
        stringBuilder.append(realmGet$RecordIsDeleted());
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
        stringBuilder.append("{RawER1Filename:");
        stringBuilder.append(realmGet$RawER1Filename() != null ? realmGet$RawER1Filename() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileDownloaded:");
        stringBuilder.append(realmGet$fileDownloaded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceInfo:");
        // Links print only their type name or null, so nested objects are never walked.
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
        stringBuilder.append("{dataCrc:");
        stringBuilder.append(realmGet$dataCrc());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{magic:");
        stringBuilder.append(realmGet$magic());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{result:");
        stringBuilder.append(realmGet$result());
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
        stringBuilder.append("{ER1FileUrl:");
        stringBuilder.append(realmGet$ER1FileUrl() != null ? realmGet$ER1FileUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfUrl:");
        stringBuilder.append(realmGet$pdfUrl() != null ? realmGet$pdfUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ecgExecuteId:");
        stringBuilder.append(realmGet$ecgExecuteId() != null ? realmGet$ecgExecuteId() : "null");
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
        // The list prints only its size, for example RealmList<Double>[250].
        stringBuilder.append("RealmList<Double>[").append(realmGet$filterWaveDataList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from the realm path, the table name and the row index, the same three
        // values that equals compares, so equal proxies hash equally.
        String realmName = this.e.f().r();
        String tableName = this.e.g().getTable().p();
        long index = this.e.g().getIndex();
        int i = 0;
        // 527 is 17 times 31. With a null path and a null table name, result is 527 * 31 = 16337.
        int result = ((527 + (realmName != null ? realmName.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0);
        // Leaving i at 0 for index 0 gives the same value the fold below would produce.
        if (index != 0) {
            // Folds the 64-bit index into an int. For index 5 this gives 5; for 4294967296 it
            // gives 1, the high word 1 XOR the low word 0.
            i = (int) (index ^ (index >>> 32));
        }
        return (result * 31) + i;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        // Requires the exact proxy class, so a plain Record never equals a proxy, even when the
        // field values match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_evvelor_lib_duoek_model_RecordRealmProxy aRecord = (com_evvelor_lib_duoek_model_RecordRealmProxy) o;
        String path = this.e.f().r();
        String otherPath = aRecord.e.f().r();
        // The paths are compared with null handled on both sides, and a mismatch ends the check
        // before any table is read.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        String tableName = this.e.g().getTable().p();
        String otherTableName = aRecord.e.g().getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            z = false;
        }
        // The same path, table name and row index mean the same stored row, so two different proxy
        // instances for one row compare equal.
        if (!z || this.e.g().getIndex() != aRecord.e.g().getIndex()) {
            return false;
        }
        return true;
    }
}
