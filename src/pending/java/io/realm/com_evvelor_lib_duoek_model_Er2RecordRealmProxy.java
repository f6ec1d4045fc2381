/*
 * Stores Er2Record objects as rows of the Er2Record table through a proxy subclass whose realmGet$
 * and realmSet$ overrides read and write the row held by the ProxyState field e, at column keys
 * kept in the Er2RecordColumnInfo field d. The nested column-info class gets one key per persisted
 * field by name, and L declares the 36 columns of that table. Static helpers move data in and out:
 * I, H and R copy objects in; O, insert, P and insertOrUpdate write rows straight through Table; K
 * makes detached copies; M and N read JSON. In this file each proxy is built between
 * objectContext.g and objectContext.a, because realm$injectObjectContext takes its realm, row and
 * column info from that shared context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.Analysis;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.Er2Record;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one row. Every accessor pairs the row from e.g() with a column key from
 * d, so both fields must be set before any realmGet$ or realmSet$ call. Within this class, only
 * realm$injectObjectContext assigns them.
 */
public class com_evvelor_lib_duoek_model_Er2RecordRealmProxy extends Er2Record
    implements RealmObjectProxy {

    /**
     * Holds the column keys for one Er2Record table layout. Each key is the value a returns for
     * the field's name and the object schema, so the fields are filled by name and not by their
     * position in this list.
     */
    public static final class Er2RecordColumnInfo extends ColumnInfo {
        /**
         * Fields f through s hold, in this order, the keys for the columns OriginalFileName
         * through lpDeviceType. Every accessor and writer in this file reaches the row through
         * these fields and never through literal column numbers.
         */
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
        /**
         * t is the key of the id column. I, M, O, insert, P and insertOrUpdate use it as
         * pkColumnIndex to find rows by id.
         */
        public long t;
        /**
         * u through x hold fileName and the three boolean columns fileDownloaded, txtFileDownload
         * and rawFileDownload.
         */
        public long u;
        public long v;
        public long w;
        public long x;
        /**
         * y and z are the two link columns, deviceInfo and analysis. They are read with isNullLink
         * and getLink and written with setLink, nullifyLink, nativeSetLink, nativeNullifyLink,
         * Table.H or the builder's D and E, and never with string or number setters.
         */
        public long y;
        public long z;
        /**
         * A through O hold the last 15 columns, fileVersion through dataLengthType, in the same
         * order as their lookups in the constructor and their builder calls in L.
         */
        public long A;
        public long B;
        /**
         * C is the key for startTime, the only long field. Every other integer column is written
         * from an int and read back through an int cast.
         */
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
         * e is not a column key. It comes from objectSchemaInfo.c() and is handed to every
         * OsObjectBuilder in H and R as the builder's second argument.
         */
        public long e;

        /**
         * Looks up every column of the Er2Record object schema in the schema passed in. The 36
         * passed to super equals the number of lookups below, so adding a persisted field means
         * raising this count and adding a lookup here, a copy line in b and a builder call in L.
         */
        public Er2RecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(36);
            // Every lookup below uses this one object schema, fetched by the name Er2Record, which
            // L also uses as the table name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Er2Record");
            this.f = a("OriginalFileName", "OriginalFileName", objectSchemaInfo);
            this.g = a("TestID", "TestID", objectSchemaInfo);
            this.h = a("AiDiagnosis", "AiDiagnosis", objectSchemaInfo);
            this.i = a("AiDiagnosisCode", "AiDiagnosisCode", objectSchemaInfo);
            this.j = a("AiSuggestion", "AiSuggestion", objectSchemaInfo);
            this.k = a("IsShowAiResult", "IsShowAiResult", objectSchemaInfo);
            this.l = a("SendTime", "SendTime", objectSchemaInfo);
            this.m = a("Dagnosis_Content", "Dagnosis_Content", objectSchemaInfo);
            this.n = a("yocalyReport", "yocalyReport", objectSchemaInfo);
            this.o = a("state", "state", objectSchemaInfo);
            this.p = a("pdfUrl", "pdfUrl", objectSchemaInfo);
            this.q = a("UserID", "UserID", objectSchemaInfo);
            this.r = a("FamilyID", "FamilyID", objectSchemaInfo);
            this.s = a("lpDeviceType", "lpDeviceType", objectSchemaInfo);
            this.t = a("id", "id", objectSchemaInfo);
            this.u = a("fileName", "fileName", objectSchemaInfo);
            this.v = a("fileDownloaded", "fileDownloaded", objectSchemaInfo);
            this.w = a("txtFileDownload", "txtFileDownload", objectSchemaInfo);
            this.x = a("rawFileDownload", "rawFileDownload", objectSchemaInfo);
            this.y = a("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.z = a("analysis", "analysis", objectSchemaInfo);
            this.A = a("fileVersion", "fileVersion", objectSchemaInfo);
            this.B = a("recordingTime", "recordingTime", objectSchemaInfo);
            this.C = a("startTime", "startTime", objectSchemaInfo);
            this.D = a("status", "status", objectSchemaInfo);
            this.E = a("note", "note", objectSchemaInfo);
            this.F = a("IsUploadService", "IsUploadService", objectSchemaInfo);
            this.G = a("isUploading", "isUploading", objectSchemaInfo);
            this.H = a("AiResult", "AiResult", objectSchemaInfo);
            this.I = a("TagsName", "TagsName", objectSchemaInfo);
            this.J = a("HR", "HR", objectSchemaInfo);
            this.K = a("FileID", "FileID", objectSchemaInfo);
            this.L = a("FileUrl", "FileUrl", objectSchemaInfo);
            this.M = a("ER1FileUrl", "ER1FileUrl", objectSchemaInfo);
            this.N = a("autoAnalysisState", "autoAnalysisState", objectSchemaInfo);
            this.O = a("dataLengthType", "dataLengthType", objectSchemaInfo);
            // Assigned after the 36 column keys; H and R read it from this field when they build
            // rows.
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies all 37 values from src into dst, e included. Both arguments are cast to
         * Er2RecordColumnInfo first, so passing any other ColumnInfo subclass throws
         * ClassCastException before any field is copied.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final Er2RecordColumnInfo srcInfo = (Er2RecordColumnInfo) src;
            final Er2RecordColumnInfo dstInfo = (Er2RecordColumnInfo) dst;
            // A field missing from this list would keep dst's old value after the copy, so each
            // new column field needs a line here as well.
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
            // e is copied too, so a builder that takes its second argument from dst after the copy
            // gets the same value as one that takes it from src.
            dstInfo.e = srcInfo.e;
        }
    }

    // Column indices of the Er2Record table
    public Er2RecordColumnInfo d;
    // Realm, row and construction state of this proxy
    public ProxyState<Er2Record> e;

    /**
     * The body uses e at once, so e must already be assigned when it runs. Within this class only
     * realm$injectObjectContext assigns e, and I, Q and M call this constructor only after filling
     * the context that method reads.
     */
    public com_evvelor_lib_duoek_model_Er2RecordRealmProxy() {
        e.p();
    }

    /**
     * Fills d and e from the context returned by BaseRealm.o.get(). The static methods in this
     * file fill that context with objectContext.g just before calling the constructor and clear it
     * with objectContext.a afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns at once when e is already set, so a second call cannot replace the row or column
        // info of a proxy that is already bound.
        if (this.e != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        d = (Er2RecordColumnInfo) context.c();
        // The ProxyState is created for this proxy and then gets four more values from the same
        // context, through r, s, o and q, in that order.
        e = new ProxyState<>(this);
        e.r(context.e());
        e.s(context.f());
        e.o(context.b());
        e.q(context.d());
    }

    /**
     * Every getter calls e.f().c() first and then reads the row from e.g() at its column key. This
     * String column has false as its last flag in L, and the setter can store null, so the result
     * may be null.
     */
    @Override
    public String realmGet$OriginalFileName() {
        e.f().c();
        return e.g().getString(d.f);
    }

    /**
     * Setters take one of two paths. When e.i() is true, the value goes through the row's Table
     * with the row index and a trailing true, and nothing is written if e.d() is false. Otherwise
     * e.f().c() runs and the value is written through the Row itself.
     */
    @Override
    public void realmSet$OriginalFileName(String value) {
        // The e.i() path never calls e.f().c(); whichever branch runs, it leaves at the return
        // below.
        if (e.i()) {
            // When e.d() is false, the call does nothing and the column keeps its previous value.
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            // J handles null and K handles any other string; both get the column key, the row
            // index and true.
            if (value == null) {
                row.getTable().J(d.f, row.getIndex(), true);
            } else {
                row.getTable().K(d.f, row.getIndex(), value, true);
            }
            return;
        }
        // Only this second path calls e.f().c() before writing.
        e.f().c();
        // A null argument clears the column with setNull instead of passing null to setString.
        if (value == null) {
            e.g().setNull(d.f);
            return;
        }
        e.g().setString(d.f, value);
    }

    /**
     * Reads TestID at column key d.g by the same steps as every String getter. The column is
     * nullable in L, so callers must allow for null.
     */
    @Override
    public String realmGet$TestID() {
        e.f().c();
        return e.g().getString(d.g);
    }

    /**
     * Writes TestID by the two-path pattern: J or K on the table when e.i() holds and e.d()
     * allows, setNull or setString on the row otherwise.
     */
    @Override
    public void realmSet$TestID(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.g, row.getIndex(), true);
            } else {
                row.getTable().K(d.g, row.getIndex(), value, true);
            }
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
     * Returns the AiDiagnosis string stored at d.h, or null when the column was cleared.
     */
    @Override
    public String realmGet$AiDiagnosis() {
        e.f().c();
        return e.g().getString(d.h);
    }

    /**
     * Writes AiDiagnosis by the same two paths as the other String setters, using d.h as the
     * column key on both.
     */
    @Override
    public void realmSet$AiDiagnosis(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.h, row.getIndex(), true);
            } else {
                row.getTable().K(d.h, row.getIndex(), value, true);
            }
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
     * Returns the AiDiagnosisCode column at d.i. It is stored as a String, so any text or null may
     * come back.
     */
    @Override
    public String realmGet$AiDiagnosisCode() {
        e.f().c();
        return e.g().getString(d.i);
    }

    /**
     * Writes AiDiagnosisCode; a null value takes the J branch on the table path and the setNull
     * branch on the row path.
     */
    @Override
    public void realmSet$AiDiagnosisCode(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.i, row.getIndex(), true);
            } else {
                row.getTable().K(d.i, row.getIndex(), value, true);
            }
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
     * Returns AiSuggestion from column key d.j, null included.
     */
    @Override
    public String realmGet$AiSuggestion() {
        e.f().c();
        return e.g().getString(d.j);
    }

    /**
     * Writes AiSuggestion at d.j; when e.i() is true but e.d() is false, the value is dropped
     * without an error.
     */
    @Override
    public void realmSet$AiSuggestion(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.j, row.getIndex(), true);
            } else {
                row.getTable().K(d.j, row.getIndex(), value, true);
            }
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
     * IsShowAiResult is declared as a String column in L, not a boolean, so this getter returns
     * text or null and no flag conversion takes place.
     */
    @Override
    public String realmGet$IsShowAiResult() {
        e.f().c();
        return e.g().getString(d.k);
    }

    /**
     * Because the column is a String, this setter takes any text or null; a null goes through J or
     * setNull like the other String setters.
     */
    @Override
    public void realmSet$IsShowAiResult(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.k, row.getIndex(), true);
            } else {
                row.getTable().K(d.k, row.getIndex(), value, true);
            }
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.k);
            return;
        }
        e.g().setString(d.k, value);
    }

    /**
     * SendTime is a String column, so the value comes back exactly as it was written, with no time
     * parsing, or as null.
     */
    @Override
    public String realmGet$SendTime() {
        e.f().c();
        return e.g().getString(d.l);
    }

    /**
     * Writes SendTime as plain text at d.l by the usual two paths.
     */
    @Override
    public void realmSet$SendTime(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.l, row.getIndex(), true);
            } else {
                row.getTable().K(d.l, row.getIndex(), value, true);
            }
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
     * Reads the Dagnosis_Content column at d.m; the column name is used exactly as spelled, here,
     * in L, in M and in N.
     */
    @Override
    public String realmGet$Dagnosis_Content() {
        e.f().c();
        return e.g().getString(d.m);
    }

    /**
     * Writes Dagnosis_Content at d.m. The JSON readers look for the same spelling, so a different
     * key in JSON would not reach this setter.
     */
    @Override
    public void realmSet$Dagnosis_Content(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.m, row.getIndex(), true);
            } else {
                row.getTable().K(d.m, row.getIndex(), value, true);
            }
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
     * Reads yocalyReport at d.n; this is the last String column before the first integer column,
     * state.
     */
    @Override
    public String realmGet$yocalyReport() {
        e.f().c();
        return e.g().getString(d.n);
    }

    /**
     * Writes yocalyReport by the same two paths as the other String setters.
     */
    @Override
    public void realmSet$yocalyReport(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.n, row.getIndex(), true);
            } else {
                row.getTable().K(d.n, row.getIndex(), value, true);
            }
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
     * Reads the stored long and narrows it to int. Every write path in this file supplies an int
     * for state, so the cast gives back the written value: 3, stored as 3L, reads back as 3.
     */
    @Override
    public int realmGet$state() {
        e.f().c();
        return (int) e.g().getLong(d.o);
    }

    /**
     * Integer setters have no null branch because the parameter is a primitive. The e.i() path
     * passes the value to Table.I, and the other path widens it to long for setLong.
     */
    @Override
    public void realmSet$state(int value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            // Table.I gets the column key, the row index, the int widened to long, and true.
            row.getTable().I(d.o, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.o, value);
    }

    /**
     * Reads pdfUrl at d.p as a plain String, which may be null.
     */
    @Override
    public String realmGet$pdfUrl() {
        e.f().c();
        return e.g().getString(d.p);
    }

    /**
     * Writes pdfUrl. Like every String setter it keeps null as null and does not turn it into an
     * empty string.
     */
    @Override
    public void realmSet$pdfUrl(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.p, row.getIndex(), true);
            } else {
                row.getTable().K(d.p, row.getIndex(), value, true);
            }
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
     * Reads UserID at d.q. It is stored as a String column, not an integer.
     */
    @Override
    public String realmGet$UserID() {
        e.f().c();
        return e.g().getString(d.q);
    }

    /**
     * Writes UserID at d.q by the two-path pattern.
     */
    @Override
    public void realmSet$UserID(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.q, row.getIndex(), true);
            } else {
                row.getTable().K(d.q, row.getIndex(), value, true);
            }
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
     * Reads FamilyID at d.r as a nullable String.
     */
    @Override
    public String realmGet$FamilyID() {
        e.f().c();
        return e.g().getString(d.r);
    }

    /**
     * Writes FamilyID at d.r; a null argument clears the column.
     */
    @Override
    public void realmSet$FamilyID(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.r, row.getIndex(), true);
            } else {
                row.getTable().K(d.r, row.getIndex(), value, true);
            }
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
     * Reads lpDeviceType at d.s. It is a String column, so no number conversion is applied.
     */
    @Override
    public String realmGet$lpDeviceType() {
        e.f().c();
        return e.g().getString(d.s);
    }

    /**
     * Writes lpDeviceType at d.s by the usual two paths.
     */
    @Override
    public void realmSet$lpDeviceType(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.s, row.getIndex(), true);
            } else {
                row.getTable().K(d.s, row.getIndex(), value, true);
            }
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
     * id is the column that every row lookup in this file searches, through table.e or
     * Table.nativeFindFirstInt; the value is narrowed from long like the other int columns.
     */
    @Override
    public int realmGet$id() {
        e.f().c();
        return (int) e.g().getLong(d.t);
    }

    /**
     * The id of an existing row cannot be changed through this proxy. On the e.i() path the call
     * is ignored without an error, and on the other path it throws RealmException after e.f().c().
     * In this file ids enter rows when rows are created, and R writes back the same id its row was
     * found by.
     */
    @Override
    public void realmSet$id(int value) {
        // This return drops the value without any error, unlike the exception thrown below.
        if (e.i()) {
            return;
        }
        e.f().c();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads fileName at d.u as a nullable String.
     */
    @Override
    public String realmGet$fileName() {
        e.f().c();
        return e.g().getString(d.u);
    }

    /**
     * Writes fileName at d.u by the two-path pattern.
     */
    @Override
    public void realmSet$fileName(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.u, row.getIndex(), true);
            } else {
                row.getTable().K(d.u, row.getIndex(), value, true);
            }
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.u);
            return;
        }
        e.g().setString(d.u, value);
    }

    /**
     * Boolean columns carry true as their last flag in L and have no null branch anywhere in this
     * class, so getBoolean yields a plain true or false.
     */
    @Override
    public boolean realmGet$fileDownloaded() {
        e.f().c();
        return e.g().getBoolean(d.v);
    }

    /**
     * Boolean setters use Table.D on the e.i() path and setBoolean on the row otherwise; like the
     * int setters they have no null branch.
     */
    @Override
    public void realmSet$fileDownloaded(boolean value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().D(d.v, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setBoolean(d.v, value);
    }

    /**
     * Reads txtFileDownload at d.w, a boolean column like fileDownloaded.
     */
    @Override
    public boolean realmGet$txtFileDownload() {
        e.f().c();
        return e.g().getBoolean(d.w);
    }

    /**
     * Writes txtFileDownload by the same two paths as realmSet$fileDownloaded.
     */
    @Override
    public void realmSet$txtFileDownload(boolean value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().D(d.w, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setBoolean(d.w, value);
    }

    /**
     * Reads rawFileDownload at d.x, the last of the three boolean columns in a row.
     */
    @Override
    public boolean realmGet$rawFileDownload() {
        e.f().c();
        return e.g().getBoolean(d.x);
    }

    /**
     * Writes rawFileDownload through Table.D or setBoolean, depending on e.i().
     */
    @Override
    public void realmSet$rawFileDownload(boolean value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().D(d.x, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setBoolean(d.x, value);
    }

    /**
     * Returns null when the link column is empty. Otherwise the linked row index from getLink is
     * passed to e.f().m with DeviceInfo.class, false and an empty list, and m returns the
     * DeviceInfo for that row.
     */
    @Override
    public DeviceInfo realmGet$deviceInfo() {
        e.f().c();
        // The empty-link case is answered before getLink is called, so a missing DeviceInfo comes
        // back as null without a lookup.
        if (e.g().isNullLink(d.y)) {
            return null;
        }
        return e.f().m(DeviceInfo.class, e.g().getLink(d.y), false, Collections.<String>emptyList());
    }

    /**
     * A link stores the row index of the target object, so the setter reads that index from the
     * target's own proxy state. On the e.i() path, nothing is written when e.d() is false or when
     * e.e() contains the name deviceInfo. There, an unmanaged value is first replaced by the
     * object that ((Realm) e.f()).M returns for it.
     */
    @Override
    public void realmSet$deviceInfo(DeviceInfo value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            // When the collection from e.e() lists deviceInfo, this path leaves the link as it
            // was.
            if (e.e().contains("deviceInfo")) {
                return;
            }
            // Only a non-null value needs converting; null clears the link below.
            if (value != null) {
                // RealmObject.isManaged reports whether value already belongs to a realm. An
                // unmanaged object has no proxy state to take a row index from, so it is swapped
                // for the result of M before that index is read.
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) e.f()).M(value);
                }
            }
            Row row = e.g();
            if (value == null) {
                row.nullifyLink(d.y);
            } else {
                // e.c(value) is called before the target's row index is read, on both paths.
                e.c(value);
                // The target's row index comes from its proxy state, so the cast to
                // RealmObjectProxy needs value to be a proxy at this point, which the conversion
                // above ensures on this path.
                row.getTable().H(d.y, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
            }
            return;
        }

        // On this path value is not converted: it goes to e.c as given and is then cast to
        // RealmObjectProxy for its row index.
        e.f().c();
        if (value == null) {
            // nullifyLink empties only this row's deviceInfo column.
            e.g().nullifyLink(d.y);
        } else {
            e.c(value);
            e.g().setLink(d.y, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
        }
    }

    /**
     * Reads the analysis link like realmGet$deviceInfo: null for an empty link, otherwise the
     * Analysis that e.f().m returns for the linked row index.
     */
    @Override
    public Analysis realmGet$analysis() {
        e.f().c();
        if (e.g().isNullLink(d.z)) {
            return null;
        }
        return e.f().m(Analysis.class, e.g().getLink(d.z), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$deviceInfo, applied to column d.z: skipped when e.e() lists analysis,
     * unmanaged values converted by M on the e.i() path, and null clears the link.
     */
    @Override
    public void realmSet$analysis(Analysis value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            // The check uses the literal column name analysis, matching the name used in L and in
            // M's excludeFields.
            if (e.e().contains("analysis")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // Converting first means the row index used below belongs to a managed
                    // Analysis object.
                    value = ((Realm) e.f()).M(value);
                }
            }
            Row row = e.g();
            if (value == null) {
                row.nullifyLink(d.z);
            } else {
                e.c(value);
                // Table.H gets the link column, this row's index, the target's row index and true.
                row.getTable().H(d.z, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
            }
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().nullifyLink(d.z);
        } else {
            // As in the deviceInfo setter, e.c runs before the target's row index is read.
            e.c(value);
            e.g().setLink(d.z, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
        }
    }

    /**
     * Reads fileVersion at d.A. It is a String column, so version text comes back unparsed.
     */
    @Override
    public String realmGet$fileVersion() {
        e.f().c();
        return e.g().getString(d.A);
    }

    /**
     * Writes fileVersion at d.A by the two-path pattern.
     */
    @Override
    public void realmSet$fileVersion(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.A, row.getIndex(), true);
            } else {
                row.getTable().K(d.A, row.getIndex(), value, true);
            }
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.A);
            return;
        }
        e.g().setString(d.A, value);
    }

    /**
     * Reads recordingTime at d.B and narrows it to int; every write here comes from an int, so no
     * value is lost.
     */
    @Override
    public int realmGet$recordingTime() {
        e.f().c();
        return (int) e.g().getLong(d.B);
    }

    /**
     * Writes recordingTime through Table.I or setLong; the int is widened to long on both paths.
     */
    @Override
    public void realmSet$recordingTime(int value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().I(d.B, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.B, value);
    }

    /**
     * startTime is the one long field, so the value is returned without narrowing and the (long)
     * cast changes nothing.
     */
    @Override
    public long realmGet$startTime() {
        e.f().c();
        return (long) e.g().getLong(d.C);
    }

    /**
     * Writes the full 64-bit value; unlike the int setters, no widening takes place, because the
     * parameter is already long.
     */
    @Override
    public void realmSet$startTime(long value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().I(d.C, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.C, value);
    }

    /**
     * Reads status at d.D, narrowed to int.
     */
    @Override
    public int realmGet$status() {
        e.f().c();
        return (int) e.g().getLong(d.D);
    }

    /**
     * Writes status at d.D; the primitive parameter rules out null.
     */
    @Override
    public void realmSet$status(int value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().I(d.D, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.D, value);
    }

    /**
     * note is an integer column, not text, so this getter returns a number narrowed from the
     * stored long.
     */
    @Override
    public int realmGet$note() {
        e.f().c();
        return (int) e.g().getLong(d.E);
    }

    /**
     * Writes note as an integer through Table.I or setLong.
     */
    @Override
    public void realmSet$note(int value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().I(d.E, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.E, value);
    }

    /**
     * IsUploadService is a String column, so it can hold any text or null and is not tied to the
     * boolean isUploading.
     */
    @Override
    public String realmGet$IsUploadService() {
        e.f().c();
        return e.g().getString(d.F);
    }

    /**
     * Writes IsUploadService as text by the usual two String paths.
     */
    @Override
    public void realmSet$IsUploadService(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.F, row.getIndex(), true);
            } else {
                row.getTable().K(d.F, row.getIndex(), value, true);
            }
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
     * Reads isUploading at d.G, a boolean column with no null case.
     */
    @Override
    public boolean realmGet$isUploading() {
        e.f().c();
        return e.g().getBoolean(d.G);
    }

    /**
     * Writes isUploading through Table.D or setBoolean.
     */
    @Override
    public void realmSet$isUploading(boolean value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().D(d.G, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setBoolean(d.G, value);
    }

    /**
     * Reads AiResult at d.H as a nullable String.
     */
    @Override
    public String realmGet$AiResult() {
        e.f().c();
        return e.g().getString(d.H);
    }

    /**
     * Writes AiResult at d.H by the two-path pattern.
     */
    @Override
    public void realmSet$AiResult(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.H, row.getIndex(), true);
            } else {
                row.getTable().K(d.H, row.getIndex(), value, true);
            }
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
     * Reads TagsName at d.I. It is stored as one String, so any splitting into tags is left to
     * callers.
     */
    @Override
    public String realmGet$TagsName() {
        e.f().c();
        return e.g().getString(d.I);
    }

    /**
     * Writes TagsName as a single String, null allowed.
     */
    @Override
    public void realmSet$TagsName(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.I, row.getIndex(), true);
            } else {
                row.getTable().K(d.I, row.getIndex(), value, true);
            }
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
     * HR is a String column, so the value comes back as text and not as a number.
     */
    @Override
    public String realmGet$HR() {
        e.f().c();
        return e.g().getString(d.J);
    }

    /**
     * Writes HR as text; a numeric value must already be converted to a String by the caller.
     */
    @Override
    public void realmSet$HR(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.J, row.getIndex(), true);
            } else {
                row.getTable().K(d.J, row.getIndex(), value, true);
            }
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
     * Reads FileID at d.K. It is a String column, kept apart from the int primary key id.
     */
    @Override
    public String realmGet$FileID() {
        e.f().c();
        return e.g().getString(d.K);
    }

    /**
     * Writes FileID. Changing it has no effect on row lookups, which use id only.
     */
    @Override
    public void realmSet$FileID(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.K, row.getIndex(), true);
            } else {
                row.getTable().K(d.K, row.getIndex(), value, true);
            }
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
     * Reads FileUrl at d.L as a nullable String.
     */
    @Override
    public String realmGet$FileUrl() {
        e.f().c();
        return e.g().getString(d.L);
    }

    /**
     * Writes FileUrl at d.L by the two-path pattern.
     */
    @Override
    public void realmSet$FileUrl(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.L, row.getIndex(), true);
            } else {
                row.getTable().K(d.L, row.getIndex(), value, true);
            }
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
     * Reads ER1FileUrl at d.M, a String column separate from FileUrl.
     */
    @Override
    public String realmGet$ER1FileUrl() {
        e.f().c();
        return e.g().getString(d.M);
    }

    /**
     * Writes ER1FileUrl at d.M by the same steps as FileUrl.
     */
    @Override
    public void realmSet$ER1FileUrl(String value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            if (value == null) {
                row.getTable().J(d.M, row.getIndex(), true);
            } else {
                row.getTable().K(d.M, row.getIndex(), value, true);
            }
            return;
        }
        e.f().c();
        if (value == null) {
            e.g().setNull(d.M);
            return;
        }
        e.g().setString(d.M, value);
    }

    /**
     * Reads autoAnalysisState at d.N, narrowed from long to int.
     */
    @Override
    public int realmGet$autoAnalysisState() {
        e.f().c();
        return (int) e.g().getLong(d.N);
    }

    /**
     * Writes autoAnalysisState through Table.I or setLong.
     */
    @Override
    public void realmSet$autoAnalysisState(int value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().I(d.N, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.N, value);
    }

    /**
     * Reads dataLengthType at d.O, the last column in L and in the column info.
     */
    @Override
    public int realmGet$dataLengthType() {
        e.f().c();
        return (int) e.g().getLong(d.O);
    }

    /**
     * Writes dataLengthType; like every int setter it has no null branch.
     */
    @Override
    public void realmSet$dataLengthType(int value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            Row row = e.g();
            row.getTable().I(d.O, row.getIndex(), value, true);
            return;
        }
        e.f().c();
        e.g().setLong(d.O, value);
    }

    // Builds the schema of the Er2Record table
    public static OsObjectSchemaInfo L() {
        // The builder gets the table name, 36 and 0. The 36 must match the number of b and a calls
        // below, two of which are link columns.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Er2Record", 36, 0);
        // String columns pass false for all three flags, matching setters that accept and store
        // null.
        builder.b("OriginalFileName", RealmFieldType.STRING, false, false, false);
        builder.b("TestID", RealmFieldType.STRING, false, false, false);
        builder.b("AiDiagnosis", RealmFieldType.STRING, false, false, false);
        builder.b("AiDiagnosisCode", RealmFieldType.STRING, false, false, false);
        builder.b("AiSuggestion", RealmFieldType.STRING, false, false, false);
        builder.b("IsShowAiResult", RealmFieldType.STRING, false, false, false);
        builder.b("SendTime", RealmFieldType.STRING, false, false, false);
        builder.b("Dagnosis_Content", RealmFieldType.STRING, false, false, false);
        builder.b("yocalyReport", RealmFieldType.STRING, false, false, false);
        // A true last flag marks each int, long and boolean column, id included. M and N throw on
        // a JSON null for each of them, except that M passes a null id on to realm.W.
        builder.b("state", RealmFieldType.INTEGER, false, false, true);
        builder.b("pdfUrl", RealmFieldType.STRING, false, false, false);
        builder.b("UserID", RealmFieldType.STRING, false, false, false);
        builder.b("FamilyID", RealmFieldType.STRING, false, false, false);
        builder.b("lpDeviceType", RealmFieldType.STRING, false, false, false);
        // id is the only column whose first two flags are also true. I, M, O, insert, P and
        // insertOrUpdate find rows by it, and realmSet$id refuses changes.
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("fileName", RealmFieldType.STRING, false, false, false);
        builder.b("fileDownloaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("txtFileDownload", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("rawFileDownload", RealmFieldType.BOOLEAN, false, false, true);
        // Link columns go through a, not b, and name their target tables, DeviceInfo and Analysis,
        // instead of passing flags.
        builder.a("deviceInfo", RealmFieldType.OBJECT, "DeviceInfo");
        builder.a("analysis", RealmFieldType.OBJECT, "Analysis");
        builder.b("fileVersion", RealmFieldType.STRING, false, false, false);
        builder.b("recordingTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("startTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("status", RealmFieldType.INTEGER, false, false, true);
        builder.b("note", RealmFieldType.INTEGER, false, false, true);
        builder.b("IsUploadService", RealmFieldType.STRING, false, false, false);
        builder.b("isUploading", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("AiResult", RealmFieldType.STRING, false, false, false);
        builder.b("TagsName", RealmFieldType.STRING, false, false, false);
        builder.b("HR", RealmFieldType.STRING, false, false, false);
        builder.b("FileID", RealmFieldType.STRING, false, false, false);
        builder.b("FileUrl", RealmFieldType.STRING, false, false, false);
        builder.b("ER1FileUrl", RealmFieldType.STRING, false, false, false);
        builder.b("autoAnalysisState", RealmFieldType.INTEGER, false, false, true);
        builder.b("dataLengthType", RealmFieldType.INTEGER, false, false, true);
        // builder.d() yields the schema that the static field f keeps from class initialization
        // on.
        return builder.d();
    }

    /**
     * Returns the schema that L built once; every call hands back that same object instead of
     * building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return f;
    }

    // Expected schema of the Er2Record table
    public static final OsObjectSchemaInfo f = L();

    // Creates the column info for the given schema
    public static Er2RecordColumnInfo J(OsSchemaInfo schemaInfo) {
        // Builds a new Er2RecordColumnInfo on every call, so its keys come from the schemaInfo
        // passed in.
        return new Er2RecordColumnInfo(schemaInfo);
    }

    // Returns the record itself if it is managed by this realm, else updates the row with the same id or copies it as a new object
    public static Er2Record I(Realm realm, Er2RecordColumnInfo columnInfo, Er2Record object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that is already a proxy with a non-null realm is not copied blindly. It is
        // rejected when its realm's d differs from this realm's d, and returned unchanged when the
        // r() values are equal. Proxies that pass the first test but have a different r() are
        // copied like plain objects.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().f();
                // The test is a reference comparison with !=, so two different d values count as
                // different even if equal by equals.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal r() values mean object is already stored here, so it is returned as is and
                // none of its values are written again.
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps source objects to proxies already made during this copy, so an object
        // reached twice, for example through two links, is copied once and both references end up
        // on the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Er2Record) cachedRealmObject;
        }

        com_evvelor_lib_duoek_model_Er2RecordRealmProxy realmObject = null;
        // rowFound starts as update and is cleared when no row has the id. So R runs only when
        // update is true and a matching row exists, and H runs in every other case.
        boolean rowFound = update;
        if (update) {
            Table table = realm.e0(Er2Record.class);
            long pkColumnIndex = columnInfo.t;
            // table.e searches the id column for object's int id and gives -1 when no row matches.
            long rowIndex = table.e(pkColumnIndex, object.realmGet$id());
            if (rowIndex != -1L) {
                try {
                    // The proxy for the found row is built inside try/finally, so objectContext.a
                    // runs even when the constructor throws.
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evvelor_lib_duoek_model_Er2RecordRealmProxy();
                    // Caching the proxy before R runs means that a link back to this object, met
                    // while R copies links, resolves to this proxy instead of starting another
                    // copy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                rowFound = false;
            }
        }

        if (rowFound) {
            // R fills the found row with the values of object and returns realmObject, the proxy
            // cached above.
            return R(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return H(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Copies the record into the realm as a new object
    public static Er2Record H(Realm realm, Er2RecordColumnInfo columnInfo, Er2Record newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied during this operation yields its proxy from the cache, which
        // also ends a loop of links that comes back to this object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Er2Record) cachedRealmObject;
        }

        Table table = realm.e0(Er2Record.class);
        // The builder gathers the new row's plain column values; the two links are not added here
        // but set on the created proxy afterwards.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // G is called for every String column, z for every int column, k for every boolean and A
        // only for the long startTime; null strings are passed to G unchanged.
        builder.G(columnInfo.f, newObject.realmGet$OriginalFileName());
        builder.G(columnInfo.g, newObject.realmGet$TestID());
        builder.G(columnInfo.h, newObject.realmGet$AiDiagnosis());
        builder.G(columnInfo.i, newObject.realmGet$AiDiagnosisCode());
        builder.G(columnInfo.j, newObject.realmGet$AiSuggestion());
        builder.G(columnInfo.k, newObject.realmGet$IsShowAiResult());
        builder.G(columnInfo.l, newObject.realmGet$SendTime());
        builder.G(columnInfo.m, newObject.realmGet$Dagnosis_Content());
        builder.G(columnInfo.n, newObject.realmGet$yocalyReport());
        builder.z(columnInfo.o, newObject.realmGet$state());
        builder.G(columnInfo.p, newObject.realmGet$pdfUrl());
        builder.G(columnInfo.q, newObject.realmGet$UserID());
        builder.G(columnInfo.r, newObject.realmGet$FamilyID());
        builder.G(columnInfo.s, newObject.realmGet$lpDeviceType());
        // The id goes into the builder like any other int column, so it is among the values handed
        // to builder.H.
        builder.z(columnInfo.t, newObject.realmGet$id());
        builder.G(columnInfo.u, newObject.realmGet$fileName());
        builder.k(columnInfo.v, newObject.realmGet$fileDownloaded());
        builder.k(columnInfo.w, newObject.realmGet$txtFileDownload());
        builder.k(columnInfo.x, newObject.realmGet$rawFileDownload());
        builder.G(columnInfo.A, newObject.realmGet$fileVersion());
        builder.z(columnInfo.B, newObject.realmGet$recordingTime());
        // A receives startTime as a long; the int columns around it use z.
        builder.A(columnInfo.C, newObject.realmGet$startTime());
        builder.z(columnInfo.D, newObject.realmGet$status());
        builder.z(columnInfo.E, newObject.realmGet$note());
        builder.G(columnInfo.F, newObject.realmGet$IsUploadService());
        builder.k(columnInfo.G, newObject.realmGet$isUploading());
        builder.G(columnInfo.H, newObject.realmGet$AiResult());
        builder.G(columnInfo.I, newObject.realmGet$TagsName());
        builder.G(columnInfo.J, newObject.realmGet$HR());
        builder.G(columnInfo.K, newObject.realmGet$FileID());
        builder.G(columnInfo.L, newObject.realmGet$FileUrl());
        builder.G(columnInfo.M, newObject.realmGet$ER1FileUrl());
        builder.z(columnInfo.N, newObject.realmGet$autoAnalysisState());
        builder.z(columnInfo.O, newObject.realmGet$dataLengthType());


        // builder.H() returns the row that Q wraps in a new proxy; Q fills and clears the shared
        // context itself.
        com_evvelor_lib_duoek_model_Er2RecordRealmProxy realmObjectCopy = Q(realm, builder.H());
        // The new proxy is cached before the links are copied, so a link loop that returns to
        // newObject reuses it.
        cache.put(newObject, realmObjectCopy);

        // The link is set through the new proxy's realmSet$deviceInfo. It receives null, a proxy
        // already made in this copy, or the result of the DeviceInfo proxy's F called with the
        // same update flag, cache and flags.
        DeviceInfo deviceInfoObj = newObject.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            // An empty source link is written as an explicit null on the new row.
            realmObjectCopy.realmSet$deviceInfo(null);
        } else {
            // The cache is keyed by source objects, so this cast gives the proxy made earlier for
            // this same DeviceInfo.
            DeviceInfo cachedDeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedDeviceInfo != null) {
                realmObjectCopy.realmSet$deviceInfo(cachedDeviceInfo);
            } else {
                // Column info for DeviceInfo comes from realm.u().e(DeviceInfo.class) and is cast
                // to the DeviceInfo proxy's own column-info class before F is called.
                realmObjectCopy.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.F(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class), deviceInfoObj, update, cache, flags));
            }
        }

        // analysis is handled the same way as deviceInfo, through the Analysis proxy's F and
        // column info.
        Analysis analysisObj = newObject.realmGet$analysis();
        if (analysisObj == null) {
            realmObjectCopy.realmSet$analysis(null);
        } else {
            Analysis cachedAnalysis = (Analysis) cache.get(analysisObj);
            if (cachedAnalysis != null) {
                realmObjectCopy.realmSet$analysis(cachedAnalysis);
            } else {
                realmObjectCopy.realmSet$analysis(com_evvelor_lib_duoek_model_AnalysisRealmProxy.F(realm, (com_evvelor_lib_duoek_model_AnalysisRealmProxy.AnalysisColumnInfo) realm.u().e(Analysis.class), analysisObj, update, cache, flags));
            }
        }

        // The result is the new proxy, not newObject; changes made to newObject later do not reach
        // the row.
        return realmObjectCopy;
    }

    // Inserts the record, skipping null strings and links, and returns its row index
    public static long O(Realm realm, Er2Record object, Map<RealmModel, Long> cache) {
        // A proxy whose realm r() equals this realm's r() is already stored here, so its row index
        // is returned and nothing is written or cached.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(Er2Record.class);
        // The native pointer is read once and passed to every static Table.native call below.
        long tableNativePtr = table.getNativePtr();
        // Column keys come from realm.u().e(Er2Record.class) rather than a parameter, so callers
        // pass only the realm, the object and the cache.
        Er2RecordColumnInfo columnInfo = (Er2RecordColumnInfo) realm.u().e(Er2Record.class);
        long pkColumnIndex = columnInfo.t;
        // primaryKeyValue is the boxed id, used only in the Table.M call on the existing-row
        // branch.
        Integer primaryKeyValue = object.realmGet$id();
        // nativeFindFirstInt gives -1 when no row has this id, and createRowWithPrimaryKey then
        // adds one. With a match, the id is passed to Table.M and, if that returns, the values
        // below are written over the matched row.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.M(primaryKeyValue);
        }
        // The row index is cached before links are followed, so a linked insert that comes back to
        // this object finds the row instead of inserting it again.
        cache.put(object, rowIndex);

        String realmGet$OriginalFileName = object.realmGet$OriginalFileName();
        // Null strings are skipped rather than cleared, so on a matched row the old value stays;
        // non-null strings are written with a trailing false.
        if (realmGet$OriginalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$OriginalFileName, false);
        }

        String realmGet$TestID = object.realmGet$TestID();
        if (realmGet$TestID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$TestID, false);
        }

        String realmGet$AiDiagnosis = object.realmGet$AiDiagnosis();
        if (realmGet$AiDiagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$AiDiagnosis, false);
        }

        String realmGet$AiDiagnosisCode = object.realmGet$AiDiagnosisCode();
        if (realmGet$AiDiagnosisCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$AiDiagnosisCode, false);
        }

        String realmGet$AiSuggestion = object.realmGet$AiSuggestion();
        if (realmGet$AiSuggestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$AiSuggestion, false);
        }

        String realmGet$IsShowAiResult = object.realmGet$IsShowAiResult();
        if (realmGet$IsShowAiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$IsShowAiResult, false);
        }

        String realmGet$SendTime = object.realmGet$SendTime();
        if (realmGet$SendTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$SendTime, false);
        }

        String realmGet$Dagnosis_Content = object.realmGet$Dagnosis_Content();
        if (realmGet$Dagnosis_Content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$Dagnosis_Content, false);
        }

        String realmGet$yocalyReport = object.realmGet$yocalyReport();
        if (realmGet$yocalyReport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$yocalyReport, false);
        }
        // Int, long and boolean columns are written without a null test, since their getters
        // return primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$state(), false);

        String realmGet$pdfUrl = object.realmGet$pdfUrl();
        if (realmGet$pdfUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$pdfUrl, false);
        }

        String realmGet$UserID = object.realmGet$UserID();
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$UserID, false);
        }

        String realmGet$FamilyID = object.realmGet$FamilyID();
        if (realmGet$FamilyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$FamilyID, false);
        }

        String realmGet$lpDeviceType = object.realmGet$lpDeviceType();
        if (realmGet$lpDeviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$lpDeviceType, false);
        }

        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$fileName, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.v, rowIndex, object.realmGet$fileDownloaded(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$txtFileDownload(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$rawFileDownload(), false);

        // The link stores the row index of the DeviceInfo row. The cache gives it when that object
        // was already inserted in this operation; otherwise the DeviceInfo proxy's L inserts it
        // now and returns its index.
        DeviceInfo deviceInfoObj = object.realmGet$deviceInfo();
        // A null deviceInfo leaves the link column untouched, so a matched row keeps its old link.
        if (deviceInfoObj != null) {
            Long cachedel = cache.get(deviceInfoObj);
            if (cachedel == null) {
                cachedel = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.L(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.y, rowIndex, cachedel, false);
        }

        // analysis follows the same rule, inserting through the Analysis proxy's L when the object
        // is not cached.
        Analysis analysisObj = object.realmGet$analysis();
        if (analysisObj != null) {
            Long cachedel = cache.get(analysisObj);
            if (cachedel == null) {
                cachedel = com_evvelor_lib_duoek_model_AnalysisRealmProxy.L(realm, analysisObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.z, rowIndex, cachedel, false);
        }

        String realmGet$fileVersion = object.realmGet$fileVersion();
        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$fileVersion, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$recordingTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.D, rowIndex, object.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, object.realmGet$note(), false);

        String realmGet$IsUploadService = object.realmGet$IsUploadService();
        if (realmGet$IsUploadService != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$IsUploadService, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.G, rowIndex, object.realmGet$isUploading(), false);

        String realmGet$AiResult = object.realmGet$AiResult();
        if (realmGet$AiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$AiResult, false);
        }

        String realmGet$TagsName = object.realmGet$TagsName();
        if (realmGet$TagsName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$TagsName, false);
        }

        String realmGet$HR = object.realmGet$HR();
        if (realmGet$HR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$HR, false);
        }

        String realmGet$FileID = object.realmGet$FileID();
        if (realmGet$FileID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, realmGet$FileID, false);
        }

        String realmGet$FileUrl = object.realmGet$FileUrl();
        if (realmGet$FileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$FileUrl, false);
        }

        String realmGet$ER1FileUrl = object.realmGet$ER1FileUrl();
        if (realmGet$ER1FileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, realmGet$ER1FileUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.N, rowIndex, object.realmGet$autoAnalysisState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.realmGet$dataLengthType(), false);
        // The returned index is the row now holding object's values, whether it was found or
        // created.
        return rowIndex;
    }

    /**
     * Bulk form of O: the table, native pointer, column info and id column are fetched once, then
     * each object from the iterator goes through the same steps. Objects already in the cache are
     * passed over, which covers repeats in the iterator and objects already inserted as link
     * targets.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(Er2Record.class);
        long tableNativePtr = table.getNativePtr();
        Er2RecordColumnInfo columnInfo = (Er2RecordColumnInfo) realm.u().e(Er2Record.class);
        long pkColumnIndex = columnInfo.t;
        Er2Record object = null;
        while (objects.hasNext()) {
            object = (Er2Record) objects.next();
            // An object that is already a key of the cache is skipped entirely, so nothing is
            // written for it twice.
            if(!cache.containsKey(object)) {
                // Objects already stored in this realm are only recorded with their own row index,
                // so later links to them point at that row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                Integer primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                // As in O, a missing id gets a new row, and an existing id goes to Table.M before
                // the row is written.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                } else {
                    Table.M(primaryKeyValue);
                }
                // Cached before any link is followed, so loops back to this object stop at the
                // cache.
                cache.put(object, rowIndex);

                String realmGet$OriginalFileName = object.realmGet$OriginalFileName();
                // Null strings are skipped, keeping the previous values on a matched row.
                if (realmGet$OriginalFileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$OriginalFileName, false);
                }

                String realmGet$TestID = object.realmGet$TestID();
                if (realmGet$TestID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$TestID, false);
                }

                String realmGet$AiDiagnosis = object.realmGet$AiDiagnosis();
                if (realmGet$AiDiagnosis != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$AiDiagnosis, false);
                }

                String realmGet$AiDiagnosisCode = object.realmGet$AiDiagnosisCode();
                if (realmGet$AiDiagnosisCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$AiDiagnosisCode, false);
                }

                String realmGet$AiSuggestion = object.realmGet$AiSuggestion();
                if (realmGet$AiSuggestion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$AiSuggestion, false);
                }

                String realmGet$IsShowAiResult = object.realmGet$IsShowAiResult();
                if (realmGet$IsShowAiResult != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$IsShowAiResult, false);
                }

                String realmGet$SendTime = object.realmGet$SendTime();
                if (realmGet$SendTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$SendTime, false);
                }

                String realmGet$Dagnosis_Content = object.realmGet$Dagnosis_Content();
                if (realmGet$Dagnosis_Content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$Dagnosis_Content, false);
                }

                String realmGet$yocalyReport = object.realmGet$yocalyReport();
                if (realmGet$yocalyReport != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$yocalyReport, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$state(), false);

                String realmGet$pdfUrl = object.realmGet$pdfUrl();
                if (realmGet$pdfUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$pdfUrl, false);
                }

                String realmGet$UserID = object.realmGet$UserID();
                if (realmGet$UserID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$UserID, false);
                }

                String realmGet$FamilyID = object.realmGet$FamilyID();
                if (realmGet$FamilyID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$FamilyID, false);
                }

                String realmGet$lpDeviceType = object.realmGet$lpDeviceType();
                if (realmGet$lpDeviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$lpDeviceType, false);
                }

                String realmGet$fileName = object.realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$fileName, false);
                }
                // The three boolean columns are written together, with no null test.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.v, rowIndex, object.realmGet$fileDownloaded(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$txtFileDownload(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$rawFileDownload(), false);

                DeviceInfo deviceInfoObj = object.realmGet$deviceInfo();
                if (deviceInfoObj != null) {
                    Long cachedel = cache.get(deviceInfoObj);
                    if (cachedel == null) {
                        cachedel = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.L(realm, deviceInfoObj, cache);
                    }
                    // Here the link is written with table.H on the Table object instead of
                    // nativeSetLink on the native pointer as in O, with the same column, row,
                    // target index and false.
                    table.H(columnInfo.y, rowIndex, cachedel, false);
                }

                Analysis analysisObj = object.realmGet$analysis();
                if (analysisObj != null) {
                    Long cachedel = cache.get(analysisObj);
                    if (cachedel == null) {
                        cachedel = com_evvelor_lib_duoek_model_AnalysisRealmProxy.L(realm, analysisObj, cache);
                    }
                    // The analysis link is written the same way, after the Analysis proxy's L has
                    // supplied a missing target row.
                    table.H(columnInfo.z, rowIndex, cachedel, false);
                }

                String realmGet$fileVersion = object.realmGet$fileVersion();
                if (realmGet$fileVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$fileVersion, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$recordingTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.realmGet$startTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.D, rowIndex, object.realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, object.realmGet$note(), false);

                String realmGet$IsUploadService = object.realmGet$IsUploadService();
                if (realmGet$IsUploadService != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$IsUploadService, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.G, rowIndex, object.realmGet$isUploading(), false);

                String realmGet$AiResult = object.realmGet$AiResult();
                if (realmGet$AiResult != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$AiResult, false);
                }

                String realmGet$TagsName = object.realmGet$TagsName();
                if (realmGet$TagsName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$TagsName, false);
                }

                String realmGet$HR = object.realmGet$HR();
                if (realmGet$HR != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$HR, false);
                }

                String realmGet$FileID = object.realmGet$FileID();
                if (realmGet$FileID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, realmGet$FileID, false);
                }

                String realmGet$FileUrl = object.realmGet$FileUrl();
                if (realmGet$FileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$FileUrl, false);
                }

                String realmGet$ER1FileUrl = object.realmGet$ER1FileUrl();
                if (realmGet$ER1FileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, realmGet$ER1FileUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.N, rowIndex, object.realmGet$autoAnalysisState(), false);
                // dataLengthType is the last column written for each object before the loop moves
                // on.
                Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.realmGet$dataLengthType(), false);
            }
        }
    }

    // Inserts or updates the record, writing nulls too, and returns its row index
    public static long P(Realm realm, Er2Record object, Map<RealmModel, Long> cache) {
        // Same early exit as O: an object already stored in this realm only returns its row index.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(Er2Record.class);
        long tableNativePtr = table.getNativePtr();
        Er2RecordColumnInfo columnInfo = (Er2RecordColumnInfo) realm.u().e(Er2Record.class);
        long pkColumnIndex = columnInfo.t;
        long rowIndex = -1L;
        // The id is boxed, and the lookup result decides below whether a row is created.
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // When no row has the id, a new row is created. Unlike O, an existing row is not passed to
        // Table.M; its values are simply overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // Cached before links are followed, as in O.
        cache.put(object, rowIndex);

        String realmGet$OriginalFileName = object.realmGet$OriginalFileName();
        // Every String column is written, null included, through nativeSetNull, so afterwards the
        // row matches object's values. O instead keeps old values where object holds null.
        if (realmGet$OriginalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$OriginalFileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }

        String realmGet$TestID = object.realmGet$TestID();
        if (realmGet$TestID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$TestID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }

        String realmGet$AiDiagnosis = object.realmGet$AiDiagnosis();
        if (realmGet$AiDiagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$AiDiagnosis, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }

        String realmGet$AiDiagnosisCode = object.realmGet$AiDiagnosisCode();
        if (realmGet$AiDiagnosisCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$AiDiagnosisCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }

        String realmGet$AiSuggestion = object.realmGet$AiSuggestion();
        if (realmGet$AiSuggestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$AiSuggestion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }

        String realmGet$IsShowAiResult = object.realmGet$IsShowAiResult();
        if (realmGet$IsShowAiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$IsShowAiResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }

        String realmGet$SendTime = object.realmGet$SendTime();
        if (realmGet$SendTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$SendTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }

        String realmGet$Dagnosis_Content = object.realmGet$Dagnosis_Content();
        if (realmGet$Dagnosis_Content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$Dagnosis_Content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }

        String realmGet$yocalyReport = object.realmGet$yocalyReport();
        if (realmGet$yocalyReport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$yocalyReport, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        // state is written unconditionally, as in O.
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$state(), false);

        String realmGet$pdfUrl = object.realmGet$pdfUrl();
        if (realmGet$pdfUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$pdfUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }

        String realmGet$UserID = object.realmGet$UserID();
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$UserID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }

        String realmGet$FamilyID = object.realmGet$FamilyID();
        if (realmGet$FamilyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$FamilyID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }

        String realmGet$lpDeviceType = object.realmGet$lpDeviceType();
        if (realmGet$lpDeviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$lpDeviceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }

        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.v, rowIndex, object.realmGet$fileDownloaded(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$txtFileDownload(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$rawFileDownload(), false);

        // The DeviceInfo proxy's M is used here, not L, so a linked object that is not yet cached
        // is also inserted or updated by its id.
        DeviceInfo deviceInfoObj = object.realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            Long cachedel = cache.get(deviceInfoObj);
            if (cachedel == null) {
                cachedel = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.M(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.y, rowIndex, cachedel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.y, rowIndex);
        }

        Analysis analysisObj = object.realmGet$analysis();
        if (analysisObj != null) {
            Long cachedel = cache.get(analysisObj);
            if (cachedel == null) {
                // The Analysis target likewise goes through its proxy's M.
                cachedel = com_evvelor_lib_duoek_model_AnalysisRealmProxy.M(realm, analysisObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.z, rowIndex, cachedel, false);
        } else {
            // Clearing an empty analysis link makes the row reflect object even when it used to
            // link somewhere.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.z, rowIndex);
        }

        String realmGet$fileVersion = object.realmGet$fileVersion();
        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$fileVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$recordingTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.D, rowIndex, object.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, object.realmGet$note(), false);

        String realmGet$IsUploadService = object.realmGet$IsUploadService();
        if (realmGet$IsUploadService != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$IsUploadService, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.G, rowIndex, object.realmGet$isUploading(), false);

        String realmGet$AiResult = object.realmGet$AiResult();
        if (realmGet$AiResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$AiResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
        }

        String realmGet$TagsName = object.realmGet$TagsName();
        if (realmGet$TagsName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$TagsName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
        }

        String realmGet$HR = object.realmGet$HR();
        if (realmGet$HR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$HR, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
        }

        String realmGet$FileID = object.realmGet$FileID();
        if (realmGet$FileID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, realmGet$FileID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
        }

        String realmGet$FileUrl = object.realmGet$FileUrl();
        if (realmGet$FileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$FileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
        }

        String realmGet$ER1FileUrl = object.realmGet$ER1FileUrl();
        if (realmGet$ER1FileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, realmGet$ER1FileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.M, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.N, rowIndex, object.realmGet$autoAnalysisState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.realmGet$dataLengthType(), false);
        // The index belongs to the found or newly created row, now filled with object's values.
        return rowIndex;
    }

    /**
     * Bulk form of P with the same skip rules as insert: cached objects are passed over, and
     * objects already stored in this realm are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(Er2Record.class);
        long tableNativePtr = table.getNativePtr();
        Er2RecordColumnInfo columnInfo = (Er2RecordColumnInfo) realm.u().e(Er2Record.class);
        long pkColumnIndex = columnInfo.t;
        Er2Record object = null;
        while (objects.hasNext()) {
            object = (Er2Record) objects.next();
            // Repeats in the iterator and objects already written through links are detected here
            // and skipped.
            if(!cache.containsKey(object)) {
                // An object already stored here is recorded with its own row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                // A missing id gets a new row; a matched row is overwritten without a Table.M
                // call.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);

                String realmGet$OriginalFileName = object.realmGet$OriginalFileName();
                // Nulls are written as nulls here too, so stale values on matched rows are
                // cleared.
                if (realmGet$OriginalFileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$OriginalFileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }

                String realmGet$TestID = object.realmGet$TestID();
                if (realmGet$TestID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$TestID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }

                String realmGet$AiDiagnosis = object.realmGet$AiDiagnosis();
                if (realmGet$AiDiagnosis != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$AiDiagnosis, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }

                String realmGet$AiDiagnosisCode = object.realmGet$AiDiagnosisCode();
                if (realmGet$AiDiagnosisCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$AiDiagnosisCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }

                String realmGet$AiSuggestion = object.realmGet$AiSuggestion();
                if (realmGet$AiSuggestion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$AiSuggestion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }

                String realmGet$IsShowAiResult = object.realmGet$IsShowAiResult();
                if (realmGet$IsShowAiResult != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$IsShowAiResult, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }

                String realmGet$SendTime = object.realmGet$SendTime();
                if (realmGet$SendTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$SendTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }

                String realmGet$Dagnosis_Content = object.realmGet$Dagnosis_Content();
                if (realmGet$Dagnosis_Content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$Dagnosis_Content, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }

                String realmGet$yocalyReport = object.realmGet$yocalyReport();
                if (realmGet$yocalyReport != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$yocalyReport, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$state(), false);

                String realmGet$pdfUrl = object.realmGet$pdfUrl();
                if (realmGet$pdfUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$pdfUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
                }

                String realmGet$UserID = object.realmGet$UserID();
                if (realmGet$UserID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$UserID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
                }

                String realmGet$FamilyID = object.realmGet$FamilyID();
                if (realmGet$FamilyID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$FamilyID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
                }

                String realmGet$lpDeviceType = object.realmGet$lpDeviceType();
                if (realmGet$lpDeviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$lpDeviceType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
                }

                String realmGet$fileName = object.realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$fileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.v, rowIndex, object.realmGet$fileDownloaded(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$txtFileDownload(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, object.realmGet$rawFileDownload(), false);

                DeviceInfo deviceInfoObj = object.realmGet$deviceInfo();
                // A linked DeviceInfo not yet cached goes through its proxy's M, the
                // insert-or-update form.
                if (deviceInfoObj != null) {
                    Long cachedel = cache.get(deviceInfoObj);
                    if (cachedel == null) {
                        cachedel = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.M(realm, deviceInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.y, rowIndex, cachedel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.y, rowIndex);
                }

                Analysis analysisObj = object.realmGet$analysis();
                if (analysisObj != null) {
                    Long cachedel = cache.get(analysisObj);
                    if (cachedel == null) {
                        cachedel = com_evvelor_lib_duoek_model_AnalysisRealmProxy.M(realm, analysisObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.z, rowIndex, cachedel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.z, rowIndex);
                }

                String realmGet$fileVersion = object.realmGet$fileVersion();
                if (realmGet$fileVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$fileVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$recordingTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.realmGet$startTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.D, rowIndex, object.realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, object.realmGet$note(), false);

                String realmGet$IsUploadService = object.realmGet$IsUploadService();
                if (realmGet$IsUploadService != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$IsUploadService, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.G, rowIndex, object.realmGet$isUploading(), false);

                String realmGet$AiResult = object.realmGet$AiResult();
                if (realmGet$AiResult != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$AiResult, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
                }

                String realmGet$TagsName = object.realmGet$TagsName();
                if (realmGet$TagsName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$TagsName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
                }

                String realmGet$HR = object.realmGet$HR();
                if (realmGet$HR != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$HR, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
                }

                String realmGet$FileID = object.realmGet$FileID();
                if (realmGet$FileID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, realmGet$FileID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
                }

                String realmGet$FileUrl = object.realmGet$FileUrl();
                if (realmGet$FileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$FileUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
                }

                String realmGet$ER1FileUrl = object.realmGet$ER1FileUrl();
                if (realmGet$ER1FileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, realmGet$ER1FileUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.M, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.N, rowIndex, object.realmGet$autoAnalysisState(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.realmGet$dataLengthType(), false);
            }
        }
    }

    // Creates a proxy bound to the given row
    public static com_evvelor_lib_duoek_model_Er2RecordRealmProxy Q(BaseRealm realm, Row row) {
        // The context gets the realm, the row and the realm's Er2Record column info, with false
        // and an empty list, and the proxy is constructed while the context holds them.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(Er2Record.class), false, Collections.<String> emptyList());
        com_evvelor_lib_duoek_model_Er2RecordRealmProxy obj = new com_evvelor_lib_duoek_model_Er2RecordRealmProxy();
        // Clearing the context after construction keeps this row out of the next proxy built from
        // the same context.
        objectContext.a();
        return obj;
    }

    // Writes the values of newObject into the existing row of realmObject
    public static Er2Record R(Realm realm, Er2RecordColumnInfo columnInfo, Er2Record realmObject, Er2Record newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.e0(Er2Record.class);
        // The builder is set up like the one in H. Unlike H, R also puts the link values into this
        // builder, so all columns are passed on by the single builder.I() call at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // String, int, boolean and long columns use the same builder calls as in H: G, z, k and A.
        builder.G(columnInfo.f, newObject.realmGet$OriginalFileName());
        builder.G(columnInfo.g, newObject.realmGet$TestID());
        builder.G(columnInfo.h, newObject.realmGet$AiDiagnosis());
        builder.G(columnInfo.i, newObject.realmGet$AiDiagnosisCode());
        builder.G(columnInfo.j, newObject.realmGet$AiSuggestion());
        builder.G(columnInfo.k, newObject.realmGet$IsShowAiResult());
        builder.G(columnInfo.l, newObject.realmGet$SendTime());
        builder.G(columnInfo.m, newObject.realmGet$Dagnosis_Content());
        builder.G(columnInfo.n, newObject.realmGet$yocalyReport());
        builder.z(columnInfo.o, newObject.realmGet$state());
        builder.G(columnInfo.p, newObject.realmGet$pdfUrl());
        builder.G(columnInfo.q, newObject.realmGet$UserID());
        builder.G(columnInfo.r, newObject.realmGet$FamilyID());
        builder.G(columnInfo.s, newObject.realmGet$lpDeviceType());
        builder.z(columnInfo.t, newObject.realmGet$id());
        builder.G(columnInfo.u, newObject.realmGet$fileName());
        builder.k(columnInfo.v, newObject.realmGet$fileDownloaded());
        builder.k(columnInfo.w, newObject.realmGet$txtFileDownload());
        builder.k(columnInfo.x, newObject.realmGet$rawFileDownload());

        // A null link is given to builder.D for column y, while a present link goes to builder.E
        // with a managed object.
        DeviceInfo deviceInfoObj = newObject.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            builder.D(columnInfo.y);
        } else {
            DeviceInfo cachedDeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedDeviceInfo != null) {
                // A DeviceInfo already copied during this operation is linked through its cached
                // proxy.
                builder.E(columnInfo.y, cachedDeviceInfo);
            } else {
                // update is passed as the literal true here, whereas H passes its own update
                // argument to F.
                builder.E(columnInfo.y, com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.F(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class), deviceInfoObj, true, cache, flags));
            }
        }

        Analysis analysisObj = newObject.realmGet$analysis();
        if (analysisObj == null) {
            // An empty analysis link in newObject is given to builder.D for column z, as for
            // deviceInfo.
            builder.D(columnInfo.z);
        } else {
            Analysis cachedAnalysis = (Analysis) cache.get(analysisObj);
            if (cachedAnalysis != null) {
                builder.E(columnInfo.z, cachedAnalysis);
            } else {
                // An uncached Analysis is copied with update fixed to true, like deviceInfo above.
                builder.E(columnInfo.z, com_evvelor_lib_duoek_model_AnalysisRealmProxy.F(realm, (com_evvelor_lib_duoek_model_AnalysisRealmProxy.AnalysisColumnInfo) realm.u().e(Analysis.class), analysisObj, true, cache, flags));
            }
        }

        // The remaining columns follow the links in the same order as in L.
        builder.G(columnInfo.A, newObject.realmGet$fileVersion());
        builder.z(columnInfo.B, newObject.realmGet$recordingTime());
        builder.A(columnInfo.C, newObject.realmGet$startTime());
        builder.z(columnInfo.D, newObject.realmGet$status());
        builder.z(columnInfo.E, newObject.realmGet$note());
        builder.G(columnInfo.F, newObject.realmGet$IsUploadService());
        builder.k(columnInfo.G, newObject.realmGet$isUploading());
        builder.G(columnInfo.H, newObject.realmGet$AiResult());
        builder.G(columnInfo.I, newObject.realmGet$TagsName());
        builder.G(columnInfo.J, newObject.realmGet$HR());
        builder.G(columnInfo.K, newObject.realmGet$FileID());
        builder.G(columnInfo.L, newObject.realmGet$FileUrl());
        builder.G(columnInfo.M, newObject.realmGet$ER1FileUrl());
        builder.z(columnInfo.N, newObject.realmGet$autoAnalysisState());
        builder.z(columnInfo.O, newObject.realmGet$dataLengthType());

        // builder.I() is the last step; realmObject itself is returned, not a new proxy.
        builder.I();
        return realmObject;
    }

    /**
     * Exposes e; the static methods in this file use it to reach another object's realm through
     * f() and its row through g().
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return e;
    }

    /**
     * Hashes the realm value r(), the table name p() and the row index, the same three values
     * equals compares, so equal proxies share a hash. With realm hash R, table hash T and index 5,
     * the result is ((17*31 + R)*31 + T)*31 + 5.
     */
    @Override
    public int hashCode() {
        String realmName = e.f().r();
        String tableName = e.g().getTable().p();
        long rowIndex = e.g().getIndex();

        int result = 17;
        // A null realm value or table name adds 0 instead of a hash.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit index is folded as index ^ (index >>> 32): index 5 gives 5, while index 2^32
        // + 1 gives (2^32 + 1) ^ 1 = 2^32, which narrows to 0 as an int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same class, same r() value, same
     * table name and same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() test makes a plain Er2Record, or any other subclass, unequal to this
        // proxy even if it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_Er2RecordRealmProxy aEr2Record = (com_evvelor_lib_duoek_model_Er2RecordRealmProxy)o;

        String path = e.f().r();
        String otherPath = aEr2Record.e.f().r();
        // The paths are equal when both are null or equal by equals; one null and one non-null
        // gives false.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = e.g().getTable().p();
        String otherTableName = aEr2Record.e.g().getTable().p();
        // The table names are compared by the same null-aware rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the row indexes must match exactly.
        if (e.g().getIndex() != aEr2Record.e.g().getIndex()) return false;

        return true;
    }

    // Creates an unmanaged copy of the record, following links down to maxDepth
    public static Er2Record K(Er2Record realmSource, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null beyond maxDepth, so links deeper than maxDepth are null in the copy, and a
        // null source also gives null. Example with maxDepth 1: the record at depth 0 is copied,
        // its deviceInfo and analysis at depth 1 are copied, and their own links at depth 2 come
        // back null.
        if (currentDepth > maxDepth || realmSource == null) {
            return null;
        }
        final Er2Record unmanagedCopy;
        // For each source, the cache keeps the copy in b and, in a, the depth at which that copy
        // was filled.
        final CacheData<RealmModel> cachedObject = cache.get(realmSource);
        if (cachedObject == null) {
            // A new unmanaged Er2Record is cached before its fields are filled, so a link loop
            // back to realmSource returns this same copy instead of recursing without end.
            unmanagedCopy = new Er2Record();
            cache.put(realmSource, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
        } else {
            // If the source was already copied at this depth or a shallower one, that copy's links
            // already reach at least as far, so it is reused untouched. Example: first filled at
            // depth 1, met again at depth 2, returned as is.
            if (currentDepth >= cachedObject.a) {
                return (Er2Record)cachedObject.b;
            }
            // When met again at a shallower depth, such as depth 1 after depth 2, the same copy is
            // filled again and the smaller depth recorded, so its links now reach one level
            // further.
            unmanagedCopy = (Er2Record)cachedObject.b;
            cachedObject.a = currentDepth; // Reset current depth to cope with recursion
        }

        // unmanagedCopy is a plain Er2Record, so these calls do not run this class's overrides,
        // including the id override that throws.
        unmanagedCopy.realmSet$OriginalFileName(realmSource.realmGet$OriginalFileName());
        unmanagedCopy.realmSet$TestID(realmSource.realmGet$TestID());
        unmanagedCopy.realmSet$AiDiagnosis(realmSource.realmGet$AiDiagnosis());
        unmanagedCopy.realmSet$AiDiagnosisCode(realmSource.realmGet$AiDiagnosisCode());
        unmanagedCopy.realmSet$AiSuggestion(realmSource.realmGet$AiSuggestion());
        unmanagedCopy.realmSet$IsShowAiResult(realmSource.realmGet$IsShowAiResult());
        unmanagedCopy.realmSet$SendTime(realmSource.realmGet$SendTime());
        unmanagedCopy.realmSet$Dagnosis_Content(realmSource.realmGet$Dagnosis_Content());
        unmanagedCopy.realmSet$yocalyReport(realmSource.realmGet$yocalyReport());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$pdfUrl(realmSource.realmGet$pdfUrl());
        unmanagedCopy.realmSet$UserID(realmSource.realmGet$UserID());
        unmanagedCopy.realmSet$FamilyID(realmSource.realmGet$FamilyID());
        unmanagedCopy.realmSet$lpDeviceType(realmSource.realmGet$lpDeviceType());
        // Copying the id through the plain object is what lets the detached copy carry the row's
        // key.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$fileName(realmSource.realmGet$fileName());
        unmanagedCopy.realmSet$fileDownloaded(realmSource.realmGet$fileDownloaded());
        unmanagedCopy.realmSet$txtFileDownload(realmSource.realmGet$txtFileDownload());
        unmanagedCopy.realmSet$rawFileDownload(realmSource.realmGet$rawFileDownload());

        // Deep copy of deviceInfo
        unmanagedCopy.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.H(realmSource.realmGet$deviceInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of analysis
        unmanagedCopy.realmSet$analysis(com_evvelor_lib_duoek_model_AnalysisRealmProxy.H(realmSource.realmGet$analysis(), currentDepth + 1, maxDepth, cache));
        // Plain fields after the links are copied with no depth check, since they are not objects.
        unmanagedCopy.realmSet$fileVersion(realmSource.realmGet$fileVersion());
        unmanagedCopy.realmSet$recordingTime(realmSource.realmGet$recordingTime());
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$note(realmSource.realmGet$note());
        unmanagedCopy.realmSet$IsUploadService(realmSource.realmGet$IsUploadService());
        unmanagedCopy.realmSet$isUploading(realmSource.realmGet$isUploading());
        unmanagedCopy.realmSet$AiResult(realmSource.realmGet$AiResult());
        unmanagedCopy.realmSet$TagsName(realmSource.realmGet$TagsName());
        unmanagedCopy.realmSet$HR(realmSource.realmGet$HR());
        unmanagedCopy.realmSet$FileID(realmSource.realmGet$FileID());
        unmanagedCopy.realmSet$FileUrl(realmSource.realmGet$FileUrl());
        unmanagedCopy.realmSet$ER1FileUrl(realmSource.realmGet$ER1FileUrl());
        unmanagedCopy.realmSet$autoAnalysisState(realmSource.realmGet$autoAnalysisState());
        unmanagedCopy.realmSet$dataLengthType(realmSource.realmGet$dataLengthType());

        // The copy has no tie to the realm; changing it later does not change the row.
        return unmanagedCopy;
    }

    // Creates a record from a JSON object, or updates the row with the same id when update is set
    public static Er2Record M(Realm realm, JSONObject json, boolean update) throws JSONException {
        // excludeFields is filled only when a new object is created, and holds at most the two
        // link names, deviceInfo and analysis.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_evvelor_lib_duoek_model_Er2RecordRealmProxy obj = null;
        // With update set, a non-null id is looked up with json.getLong; a found row is wrapped in
        // a proxy the same way as in I, with the context cleared in finally.
        if (update) {
            Table table = realm.e0(Er2Record.class);
            long pkColumnIndex = ((Er2RecordColumnInfo) realm.u().e(Er2Record.class)).t;
            long rowIndex = -1L;
            // org.json's isNull is true both for a missing key and for a JSON null, so in either
            // case no lookup is made and rowIndex stays -1.
            if (!json.isNull("id")) {
                rowIndex = table.e(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(Er2Record.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_evvelor_lib_duoek_model_Er2RecordRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }

        // obj stays null when update is false or no row matched, and then a new object is created.
        if (obj == null) {
            // Link keys present in the JSON are listed in excludeFields for realm.W; the links
            // themselves are set further down from the JSON values.
            if (json.has("deviceInfo")) {
                excludeFields.add("deviceInfo");
            }
            if (json.has("analysis")) {
                excludeFields.add("analysis");
            }
            // The id key is required. A JSON null id is passed to realm.W as null, any other value
            // is read with getInt, and a missing key throws IllegalArgumentException before the
            // new object is created.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_evvelor_lib_duoek_model_Er2RecordRealmProxy) realm.W(Er2Record.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_evvelor_lib_duoek_model_Er2RecordRealmProxy) realm.W(Er2Record.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here each key is applied only if present: an absent key leaves the column as it
        // was, which on an updated row keeps the old value, and a JSON null sets a String column
        // to null.
        if (json.has("OriginalFileName")) {
            if (json.isNull("OriginalFileName")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$OriginalFileName(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$OriginalFileName((String) json.getString("OriginalFileName"));
            }
        }
        if (json.has("TestID")) {
            if (json.isNull("TestID")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$TestID(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$TestID((String) json.getString("TestID"));
            }
        }
        if (json.has("AiDiagnosis")) {
            if (json.isNull("AiDiagnosis")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiDiagnosis(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiDiagnosis((String) json.getString("AiDiagnosis"));
            }
        }
        if (json.has("AiDiagnosisCode")) {
            if (json.isNull("AiDiagnosisCode")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiDiagnosisCode(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiDiagnosisCode((String) json.getString("AiDiagnosisCode"));
            }
        }
        if (json.has("AiSuggestion")) {
            if (json.isNull("AiSuggestion")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiSuggestion(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiSuggestion((String) json.getString("AiSuggestion"));
            }
        }
        if (json.has("IsShowAiResult")) {
            if (json.isNull("IsShowAiResult")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$IsShowAiResult(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$IsShowAiResult((String) json.getString("IsShowAiResult"));
            }
        }
        if (json.has("SendTime")) {
            if (json.isNull("SendTime")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$SendTime(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$SendTime((String) json.getString("SendTime"));
            }
        }
        if (json.has("Dagnosis_Content")) {
            if (json.isNull("Dagnosis_Content")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$Dagnosis_Content(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$Dagnosis_Content((String) json.getString("Dagnosis_Content"));
            }
        }
        if (json.has("yocalyReport")) {
            if (json.isNull("yocalyReport")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$yocalyReport(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$yocalyReport((String) json.getString("yocalyReport"));
            }
        }
        // A JSON null for a numeric or boolean key throws IllegalArgumentException, which ends the
        // method, so keys later in this sequence are not applied.
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$state((int) json.getInt("state"));
            }
        }
        if (json.has("pdfUrl")) {
            if (json.isNull("pdfUrl")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$pdfUrl(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$pdfUrl((String) json.getString("pdfUrl"));
            }
        }
        if (json.has("UserID")) {
            if (json.isNull("UserID")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$UserID(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$UserID((String) json.getString("UserID"));
            }
        }
        if (json.has("FamilyID")) {
            if (json.isNull("FamilyID")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$FamilyID(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$FamilyID((String) json.getString("FamilyID"));
            }
        }
        if (json.has("lpDeviceType")) {
            if (json.isNull("lpDeviceType")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$lpDeviceType(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$lpDeviceType((String) json.getString("lpDeviceType"));
            }
        }
        // No block for id appears in this sequence; the key was already used to find or create the
        // row.
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$fileName(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$fileName((String) json.getString("fileName"));
            }
        }
        // Boolean keys are read with getBoolean, and a JSON null throws, as for the integer keys.
        if (json.has("fileDownloaded")) {
            if (json.isNull("fileDownloaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileDownloaded' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$fileDownloaded((boolean) json.getBoolean("fileDownloaded"));
            }
        }
        if (json.has("txtFileDownload")) {
            if (json.isNull("txtFileDownload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'txtFileDownload' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$txtFileDownload((boolean) json.getBoolean("txtFileDownload"));
            }
        }
        if (json.has("rawFileDownload")) {
            if (json.isNull("rawFileDownload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rawFileDownload' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$rawFileDownload((boolean) json.getBoolean("rawFileDownload"));
            }
        }
        // A JSON null here clears the link through the proxy setter.
        if (json.has("deviceInfo")) {
            if (json.isNull("deviceInfo")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$deviceInfo(null);
            } else {
                // A nested JSON object becomes a DeviceInfo through the DeviceInfo proxy's J with
                // the same update flag, and the result is linked through the proxy setter.
                DeviceInfo deviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.J(realm, json.getJSONObject("deviceInfo"), update);
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$deviceInfo(deviceInfoObj);
            }
        }
        // analysis is read the same way, through the Analysis proxy's J.
        if (json.has("analysis")) {
            if (json.isNull("analysis")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$analysis(null);
            } else {
                Analysis analysisObj = com_evvelor_lib_duoek_model_AnalysisRealmProxy.J(realm, json.getJSONObject("analysis"), update);
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$analysis(analysisObj);
            }
        }
        if (json.has("fileVersion")) {
            if (json.isNull("fileVersion")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$fileVersion(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$fileVersion((String) json.getString("fileVersion"));
            }
        }
        if (json.has("recordingTime")) {
            if (json.isNull("recordingTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTime' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$recordingTime((int) json.getInt("recordingTime"));
            }
        }
        // startTime is read with getLong; all other integer keys use getInt.
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$note((int) json.getInt("note"));
            }
        }
        if (json.has("IsUploadService")) {
            if (json.isNull("IsUploadService")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$IsUploadService(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$IsUploadService((String) json.getString("IsUploadService"));
            }
        }
        // isUploading must be a JSON boolean; null is rejected like the other non-null columns.
        if (json.has("isUploading")) {
            if (json.isNull("isUploading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$isUploading((boolean) json.getBoolean("isUploading"));
            }
        }
        if (json.has("AiResult")) {
            if (json.isNull("AiResult")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiResult(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiResult((String) json.getString("AiResult"));
            }
        }
        if (json.has("TagsName")) {
            if (json.isNull("TagsName")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$TagsName(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$TagsName((String) json.getString("TagsName"));
            }
        }
        if (json.has("HR")) {
            if (json.isNull("HR")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$HR(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$HR((String) json.getString("HR"));
            }
        }
        if (json.has("FileID")) {
            if (json.isNull("FileID")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$FileID(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$FileID((String) json.getString("FileID"));
            }
        }
        if (json.has("FileUrl")) {
            if (json.isNull("FileUrl")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$FileUrl(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$FileUrl((String) json.getString("FileUrl"));
            }
        }
        if (json.has("ER1FileUrl")) {
            if (json.isNull("ER1FileUrl")) {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$ER1FileUrl(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$ER1FileUrl((String) json.getString("ER1FileUrl"));
            }
        }
        if (json.has("autoAnalysisState")) {
            if (json.isNull("autoAnalysisState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'autoAnalysisState' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$autoAnalysisState((int) json.getInt("autoAnalysisState"));
            }
        }
        // dataLengthType is the last key read; once it is handled, obj holds every value the JSON
        // supplied.
        if (json.has("dataLengthType")) {
            if (json.isNull("dataLengthType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataLengthType' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$dataLengthType((int) json.getInt("dataLengthType"));
            }
        }
        // obj is a proxy bound to a row of this realm, not a detached object.
        return obj;
    }

    // Reads a record from a JSON stream and copies it into the realm
    @TargetApi(11)
    public static Er2Record N(Realm realm, JsonReader reader) throws IOException {
        // jsonHasPrimaryKey turns true only when an id value is read, and is checked after the
        // whole object is parsed.
        boolean jsonHasPrimaryKey = false;
        // Values are first collected on a plain Er2Record, so the record's own values reach the
        // realm only through the final realm.M call.
        final Er2Record obj = new Er2Record();
        // beginObject needs the reader to sit at the start of a JSON object; keys are then handled
        // in whatever order they arrive.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("OriginalFileName")) {
                // A JSON null must still be consumed with skipValue before the next nextName, so
                // the reader stays in step with the stream.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$OriginalFileName(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$OriginalFileName((String) reader.nextString());
                }
            } else if (name.equals("TestID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$TestID(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$TestID((String) reader.nextString());
                }
            } else if (name.equals("AiDiagnosis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiDiagnosis(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiDiagnosis((String) reader.nextString());
                }
            } else if (name.equals("AiDiagnosisCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiDiagnosisCode(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiDiagnosisCode((String) reader.nextString());
                }
            } else if (name.equals("AiSuggestion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiSuggestion(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiSuggestion((String) reader.nextString());
                }
            } else if (name.equals("IsShowAiResult")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$IsShowAiResult(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$IsShowAiResult((String) reader.nextString());
                }
            } else if (name.equals("SendTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$SendTime(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$SendTime((String) reader.nextString());
                }
            } else if (name.equals("Dagnosis_Content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$Dagnosis_Content(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$Dagnosis_Content((String) reader.nextString());
                }
            } else if (name.equals("yocalyReport")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$yocalyReport(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$yocalyReport((String) reader.nextString());
                }
            } else if (name.equals("state")) {
                // For a non-null column, the null token is consumed and IllegalArgumentException
                // is thrown, which ends the parse.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$state((int) reader.nextInt());
                }
            } else if (name.equals("pdfUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$pdfUrl(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$pdfUrl((String) reader.nextString());
                }
            } else if (name.equals("UserID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$UserID(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$UserID((String) reader.nextString());
                }
            } else if (name.equals("FamilyID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$FamilyID(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$FamilyID((String) reader.nextString());
                }
            } else if (name.equals("lpDeviceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$lpDeviceType(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$lpDeviceType((String) reader.nextString());
                }
            } else if (name.equals("id")) {
                // Unlike M, a JSON null id is rejected here with an exception.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                    // Set only after an id value has been read, so a key with a null value never
                    // marks the id as present.
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("fileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$fileName(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$fileName((String) reader.nextString());
                }
            } else if (name.equals("fileDownloaded")) {
                // Boolean keys are read with nextBoolean, and a null is rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileDownloaded' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$fileDownloaded((boolean) reader.nextBoolean());
                }
            } else if (name.equals("txtFileDownload")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'txtFileDownload' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$txtFileDownload((boolean) reader.nextBoolean());
                }
            } else if (name.equals("rawFileDownload")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rawFileDownload' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$rawFileDownload((boolean) reader.nextBoolean());
                }
            } else if (name.equals("deviceInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$deviceInfo(null);
                } else {
                    // The DeviceInfo proxy's K gets the same realm and reader, and must consume
                    // the whole nested object, because the loop calls nextName right after it.
                    DeviceInfo deviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.K(realm, reader);
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$deviceInfo(deviceInfoObj);
                }
            } else if (name.equals("analysis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$analysis(null);
                } else {
                    // The Analysis proxy's K reads the nested analysis object from the same reader
                    // under the same rule.
                    Analysis analysisObj = com_evvelor_lib_duoek_model_AnalysisRealmProxy.K(realm, reader);
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$analysis(analysisObj);
                }
            } else if (name.equals("fileVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$fileVersion(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$fileVersion((String) reader.nextString());
                }
            } else if (name.equals("recordingTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTime' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$recordingTime((int) reader.nextInt());
                }
            } else if (name.equals("startTime")) {
                // startTime is read with nextLong; the other integer keys use nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$startTime((long) reader.nextLong());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$note((int) reader.nextInt());
                }
            } else if (name.equals("IsUploadService")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$IsUploadService(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$IsUploadService((String) reader.nextString());
                }
            } else if (name.equals("isUploading")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$isUploading((boolean) reader.nextBoolean());
                }
            } else if (name.equals("AiResult")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiResult(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$AiResult((String) reader.nextString());
                }
            } else if (name.equals("TagsName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$TagsName(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$TagsName((String) reader.nextString());
                }
            } else if (name.equals("HR")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$HR(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$HR((String) reader.nextString());
                }
            } else if (name.equals("FileID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$FileID(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$FileID((String) reader.nextString());
                }
            } else if (name.equals("FileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$FileUrl(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$FileUrl((String) reader.nextString());
                }
            } else if (name.equals("ER1FileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$ER1FileUrl(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$ER1FileUrl((String) reader.nextString());
                }
            } else if (name.equals("autoAnalysisState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'autoAnalysisState' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$autoAnalysisState((int) reader.nextInt());
                }
            } else if (name.equals("dataLengthType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dataLengthType' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2RecordRealmProxyInterface) obj).realmSet$dataLengthType((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped along with their whole value, nested objects and arrays
                // included, so extra JSON fields do not stop the parse.
                reader.skipValue();
            }
        }
        // endObject closes the object that beginObject opened.
        reader.endObject();
        // Checked only after endObject, so a stream without id is read to the end of the object
        // before being rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The filled plain object is passed to realm.M, the same call the link setters use for
        // unmanaged values, and M's result is returned.
        return realm.M(obj);
    }
}
