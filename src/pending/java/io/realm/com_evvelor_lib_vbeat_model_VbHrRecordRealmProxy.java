/*
 * Stores VbHrRecord objects as rows of a Realm table named "VbHrRecord" with 13 columns keyed by
 * the long "id". A proxy is bound to one row through the ProxyState in A and the column keys in z,
 * and each getter and setter reads or writes that row rather than Java fields. Static helpers
 * build the schema, create or update rows from a JSONObject or a JsonReader, copy unmanaged
 * objects in (S, R, b0), write them straight to the native table (Y, insert, Z, insertOrUpdate)
 * and copy managed ones back out (U). The one link, deviceInfo, is always handed to the matching
 * static helper of the DeviceInfo proxy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.vbeat.model.VbHrRecord;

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

/**
 * Extends the model class so a proxy can stand wherever a VbHrRecord is expected, with every
 * accessor rerouted to the bound row. The short-named interface methods map to columns as their
 * bodies show: a(long) is the id setter, b() and c(String) read and write noteStr, i() and
 * v(byte[]) hrDataSet, j() and A(byte[]) motionDataSet, and l() and x(byte[]) vibrationDataSet.
 * The JSON, copy and insert helpers below pair them with the same columns.
 */
public class com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy extends VbHrRecord
    implements RealmObjectProxy, com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface {

    /**
     * Holds one long column key for each of the 13 persisted properties, resolved by name in the
     * "VbHrRecord" object schema, plus e taken from the schema itself. f is the key of "id", and
     * every primary-key lookup below uses it.
     */
    public static final class VbHrRecordColumnInfo extends ColumnInfo {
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
        public long e;

        public VbHrRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 passed to the superclass matches the 13 properties resolved below and the 13
            // declared in V.
            super(13);
            // Each a(...) call below resolves one property name in this object schema and returns
            // the key stored in the field on its left. Both names passed are the same for every
            // column here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("VbHrRecord");
            this.f = a("id", "id", objectSchemaInfo);
            this.g = a("fileName", "fileName", objectSchemaInfo);
            this.h = a("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.i = a("fileVersion", "fileVersion", objectSchemaInfo);
            this.j = a("recordingTime", "recordingTime", objectSchemaInfo);
            this.k = a("magic", "magic", objectSchemaInfo);
            this.l = a("status", "status", objectSchemaInfo);
            this.m = a("note", "note", objectSchemaInfo);
            this.n = a("noteStr", "noteStr", objectSchemaInfo);
            this.o = a("hrDataSet", "hrDataSet", objectSchemaInfo);
            this.p = a("motionDataSet", "motionDataSet", objectSchemaInfo);
            this.q = a("vibrationDataSet", "vibrationDataSet", objectSchemaInfo);
            this.r = a("waveData", "waveData", objectSchemaInfo);
            // e is the value that R and b0 pass, together with the table, to the OsObjectBuilder
            // constructor.
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies all 14 keys from src into dst. Each field must be listed, because dst is
         * overwritten field by field and one that is left out would keep its old key.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final VbHrRecordColumnInfo src2 = (VbHrRecordColumnInfo) src;
            final VbHrRecordColumnInfo dst2 = (VbHrRecordColumnInfo) dst;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
            dst2.k = src2.k;
            dst2.l = src2.l;
            dst2.m = src2.m;
            dst2.n = src2.n;
            dst2.o = src2.o;
            dst2.p = src2.p;
            dst2.q = src2.q;
            dst2.r = src2.r;
            dst2.e = src2.e;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * them, so a proxy can be used only after that call.
     */
    public VbHrRecordColumnInfo z;
    public ProxyState<VbHrRecord> A;

    public com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy() {
        A.p();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        if (this.A != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.z = (VbHrRecordColumnInfo) context.c();
        this.A = new ProxyState<VbHrRecord>(this);
        A.r(context.e());
        A.s(context.f());
        A.o(context.b());
        A.q(context.d());
    }

    /**
     * Reads column f as a long. There is no realmSet$id; the interface setter for id is a(long),
     * just below.
     */
    @Override
    public long realmGet$id() {
        A.f().c();
        return (long) A.g().getLong(z.f);
    }

    /**
     * A bound row's id cannot be changed. When A.i() is false, the method calls A.f().c() and
     * throws RealmException. When A.i() is true, the value is ignored silently. The id of a new
     * row is fixed when the row is created, by realm.W, OsObject.createRowWithPrimaryKey or
     * builder.A.
     */
    @Override
    public void a(long value) {
        if (!A.i()) {
            A.f().c();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$fileName() {
        A.f().c();
        return (java.lang.String) A.g().getString(z.g);
    }

    /**
     * String setters share one shape. When A.i() is true and A.d() is false, they return without
     * writing. When both are true, they write through the row's Table: J for null, K for text,
     * with the row index and a final true. Otherwise they call A.f().c() and then setNull or
     * setString on the row itself. A null value is written as-is in both branches.
     */
    @Override
    public void realmSet$fileName(String value) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            final Row row = A.g();
            if (value == null) {
                row.getTable().J(z.g, row.getIndex(), true);
            } else {
                row.getTable().K(z.g, row.getIndex(), value, true);
            }
        } else {
            A.f().c();
            if (value == null) {
                A.g().setNull(z.g);
            } else {
                A.g().setString(z.g, value);
            }
        }
    }

    /**
     * A null link returns null without touching the DeviceInfo table. Otherwise A.f().m builds a
     * DeviceInfo for the linked row index, with false and an empty list as its other arguments.
     */
    @Override
    public DeviceInfo realmGet$deviceInfo() {
        A.f().c();
        if (A.g().isNullLink(z.h)) {
            return null;
        }
        return A.f().m(DeviceInfo.class, A.g().getLink(z.h), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$deviceInfo(DeviceInfo value) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }

            // In the A.i() branch, the call does nothing when the collection returned by A.e()
            // contains the name "deviceInfo".
            if (A.e().contains("deviceInfo")) {
                return;
            }
            // An unmanaged DeviceInfo, as reported by RealmObject.isManaged, is first passed
            // through Realm.M. The cast to RealmObjectProxy below needs a proxy so it can read
            // that object's row index for the link. A managed value is used as-is.
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) A.f()).M(value);
                }
            }

            final Row row = A.g();
            if (value == null) {
                row.nullifyLink(z.h);
            } else {
                // A.c(value) runs before the link is written, in both branches.
                A.c(value);
                Table table = row.getTable();
                // The link is stored as the target row's index, taken from the target proxy's own
                // row.
                table.H(z.h, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
            }
        } else {
            A.f().c();
            if (value == null) {
                A.g().nullifyLink(z.h);
            } else {
                A.c(value);
                A.g().setLink(z.h, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
            }
        }
    }

    @Override
    public String realmGet$fileVersion() {
        A.f().c();
        return (java.lang.String) A.g().getString(z.i);
    }

    @Override
    public void realmSet$fileVersion(String value) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            final Row row = A.g();
            if (value == null) {
                row.getTable().J(z.i, row.getIndex(), true);
            } else {
                row.getTable().K(z.i, row.getIndex(), value, true);
            }
        } else {
            A.f().c();
            if (value == null) {
                A.g().setNull(z.i);
            } else {
                A.g().setString(z.i, value);
            }
        }
    }

    /**
     * The column is read as a long and narrowed with (int), which keeps the low 32 bits. A stored
     * 4294967303 (2^32 + 7) would read as 7. Values written through realmSet$recordingTime are
     * ints, so they come back unchanged.
     */
    @Override
    public int realmGet$recordingTime() {
        A.f().c();
        return (int) A.g().getLong(z.j);
    }

    /**
     * Widening the int to a long is lossless, so -1 is stored as -1. The A.i() branch writes
     * through Table.I with the row index and a final true. The other branch calls A.f().c() first
     * and then setLong on the row.
     */
    @Override
    public void realmSet$recordingTime(int value) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            final Row row = A.g();
            row.getTable().I(z.j, row.getIndex(), value, true);
        } else {
            A.f().c();
            A.g().setLong(z.j, value);
        }
    }

    /**
     * Same narrowing read as recordingTime, on column k.
     */
    @Override
    public int realmGet$magic() {
        A.f().c();
        return (int) A.g().getLong(z.k);
    }

    @Override
    public void realmSet$magic(int value) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            final Row row = A.g();
            row.getTable().I(z.k, row.getIndex(), value, true);
        } else {
            A.f().c();
            A.g().setLong(z.k, value);
        }
    }

    /**
     * Same narrowing read as recordingTime, on column l.
     */
    @Override
    public int realmGet$status() {
        A.f().c();
        return (int) A.g().getLong(z.l);
    }

    @Override
    public void realmSet$status(int value) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            final Row row = A.g();
            row.getTable().I(z.l, row.getIndex(), value, true);
        } else {
            A.f().c();
            A.g().setLong(z.l, value);
        }
    }

    /**
     * The column is named "note" and holds an int. The text field is the separate "noteStr"
     * column, read by b().
     */
    @Override
    public int realmGet$note() {
        A.f().c();
        return (int) A.g().getLong(z.m);
    }

    @Override
    public void realmSet$note(int value) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            final Row row = A.g();
            row.getTable().I(z.m, row.getIndex(), value, true);
        } else {
            A.f().c();
            A.g().setLong(z.m, value);
        }
    }

    /**
     * Returns the bytes stored in column r, or null when the column is null.
     */
    @Override
    public byte[] realmGet$waveData() {
        A.f().c();
        return A.g().getBinaryByteArray(z.r);
    }

    /**
     * Same shape as the string setters, except that Table.C or setBinaryByteArray writes the
     * bytes. Null clears the column through J or setNull.
     */
    @Override
    public void realmSet$waveData(byte[] value) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            final Row row = A.g();
            if (value == null) {
                row.getTable().J(z.r, row.getIndex(), true);
            } else {
                row.getTable().C(z.r, row.getIndex(), value, true);
            }
        } else {
            A.f().c();
            if (value == null) {
                A.g().setNull(z.r);
            } else {
                A.g().setBinaryByteArray(z.r, value);
            }
        }
    }

    /**
     * Interface getter for the "vibrationDataSet" column (q). It returns the stored bytes or null.
     */
    @Override
    public byte[] l() {
        A.f().c();
        return A.g().getBinaryByteArray(z.q);
    }

    /**
     * Interface getter for the "noteStr" column (n). toString and the JSON, copy and insert
     * helpers all use it under that name.
     */
    @Override
    public String b() {
        A.f().c();
        return (java.lang.String) A.g().getString(z.n);
    }

    /**
     * Interface setter for "vibrationDataSet" (column q). It follows the same two-branch shape as
     * realmSet$waveData.
     */
    @Override
    public void x(byte[] value) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            final Row row = A.g();
            if (value == null) {
                row.getTable().J(z.q, row.getIndex(), true);
            } else {
                row.getTable().C(z.q, row.getIndex(), value, true);
            }
        } else {
            A.f().c();
            if (value == null) {
                A.g().setNull(z.q);
            } else {
                A.g().setBinaryByteArray(z.q, value);
            }
        }
    }

    /**
     * Interface setter for "noteStr" (column n). It follows the same two-branch shape as
     * realmSet$fileName.
     */
    @Override
    public void c(String value) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            final Row row = A.g();
            if (value == null) {
                row.getTable().J(z.n, row.getIndex(), true);
            } else {
                row.getTable().K(z.n, row.getIndex(), value, true);
            }
        } else {
            A.f().c();
            if (value == null) {
                A.g().setNull(z.n);
            } else {
                A.g().setString(z.n, value);
            }
        }
    }

    /**
     * Interface getter for "motionDataSet" (column p).
     */
    @Override
    public byte[] j() {
        A.f().c();
        return A.g().getBinaryByteArray(z.p);
    }

    /**
     * Interface getter for "hrDataSet" (column o).
     */
    @Override
    public byte[] i() {
        A.f().c();
        return A.g().getBinaryByteArray(z.o);
    }

    /**
     * Interface setter for "motionDataSet" (column p). The method shares its name with the field
     * A, but A.i() and A.g() inside it still reach the ProxyState field, because a name followed
     * by a dot resolves as a variable, not a method.
     */
    @Override
    public void A(byte[] value) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            final Row row = A.g();
            if (value == null) {
                row.getTable().J(z.p, row.getIndex(), true);
            } else {
                row.getTable().C(z.p, row.getIndex(), value, true);
            }
        } else {
            A.f().c();
            if (value == null) {
                A.g().setNull(z.p);
            } else {
                A.g().setBinaryByteArray(z.p, value);
            }
        }
    }

    /**
     * Interface setter for "hrDataSet" (column o). It has the same shape as the other binary
     * setters.
     */
    @Override
    public void v(byte[] value) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            final Row row = A.g();
            if (value == null) {
                row.getTable().J(z.o, row.getIndex(), true);
            } else {
                row.getTable().C(z.o, row.getIndex(), value, true);
            }
        } else {
            A.f().c();
            if (value == null) {
                A.g().setNull(z.o);
            } else {
                A.g().setBinaryByteArray(z.o, value);
            }
        }
    }

    /**
     * Declares the 13 properties in the same order as the column info resolves them. "deviceInfo"
     * is added through a(...) as an OBJECT link to the "DeviceInfo" class. All others go through
     * b(...) with three boolean flags. "id" is the only property with all three flags true. The
     * four int columns, whose JSON readers reject null, have only the last flag true. The strings
     * and byte arrays have all three false.
     */
    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo V() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VbHrRecord", 13, 0);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("fileName", RealmFieldType.STRING, false, false, false);
        builder.a("deviceInfo", RealmFieldType.OBJECT, "DeviceInfo");
        builder.b("fileVersion", RealmFieldType.STRING, false, false, false);
        builder.b("recordingTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("magic", RealmFieldType.INTEGER, false, false, true);
        builder.b("status", RealmFieldType.INTEGER, false, false, true);
        builder.b("note", RealmFieldType.INTEGER, false, false, true);
        builder.b("noteStr", RealmFieldType.STRING, false, false, false);
        builder.b("hrDataSet", RealmFieldType.BINARY, false, false, false);
        builder.b("motionDataSet", RealmFieldType.BINARY, false, false, false);
        builder.b("vibrationDataSet", RealmFieldType.BINARY, false, false, false);
        builder.b("waveData", RealmFieldType.BINARY, false, false, false);
        return builder.d();
    }

    /**
     * Returns B, the schema built once by V when the class is initialized.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return B;
    }

    /**
     * Creates a new column info by resolving every name against the given schema. The static
     * helpers below instead take the one already registered in realm.u().
     */
    public static VbHrRecordColumnInfo T(OsSchemaInfo osSchemaInfo) {
        return new VbHrRecordColumnInfo(osSchemaInfo);
    }

    /**
     * Java runs this initializer when the class is initialized, even though it sits below the
     * methods that read it. After initialization, getExpectedObjectSchemaInfo therefore returns a
     * built schema.
     */
    public static final OsObjectSchemaInfo B = V();

    @SuppressWarnings("cast")
    public static VbHrRecord W(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Lists "deviceInfo" only when the JSON has that key, and is passed to realm.W only when a
        // new row is created. The deviceInfo value itself is applied further down.
        final List<String> excludeFields = new ArrayList<String>(1);
        io.realm.com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy obj = null;
        if (update) {
            Table table = realm.e0(VbHrRecord.class);
            long pkColumnIndex = ((VbHrRecordColumnInfo) realm.u().e(VbHrRecord.class)).f;
            long rowIndex = -1L;
            // JSONObject.isNull is true both for an absent key and for an explicit null. Either
            // case leaves rowIndex at -1 and falls through to creating a row.
            if (!json.isNull("id")) {
                rowIndex = table.e(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                // The thread context is loaded only for the proxy's construction, and the finally
                // block makes objectContext.a() run even when the constructor throws.
                try {
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(VbHrRecord.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("deviceInfo")) {
                excludeFields.add("deviceInfo");
            }
            if (json.has("id")) {
                // An explicit JSON null for id passes a null primary key to realm.W. A JSON
                // without an "id" key throws just below, whatever the update flag was.
                if (json.isNull("id")) {
                    obj = (io.realm.com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy) realm.W(VbHrRecord.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy) realm.W(VbHrRecord.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // An absent key leaves the column untouched. A present null clears it, for the nullable
        // string, link and byte-array columns.
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                obj.realmSet$fileName(null);
            } else {
                obj.realmSet$fileName((String) json.getString("fileName"));
            }
        }
        if (json.has("deviceInfo")) {
            if (json.isNull("deviceInfo")) {
                obj.realmSet$deviceInfo(null);
            } else {
                // The nested object is created or updated by the DeviceInfo proxy's J with the
                // same update flag, and the result is linked.
                DeviceInfo deviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.J(realm, json.getJSONObject("deviceInfo"), update);
                obj.realmSet$deviceInfo(deviceInfoObj);
            }
        }
        if (json.has("fileVersion")) {
            if (json.isNull("fileVersion")) {
                obj.realmSet$fileVersion(null);
            } else {
                obj.realmSet$fileVersion((String) json.getString("fileVersion"));
            }
        }
        // A null for any of the four int columns throws IllegalArgumentException. By that point
        // fileName, deviceInfo and fileVersion have already been written to obj, because keys are
        // applied in this fixed order, not in JSON order.
        if (json.has("recordingTime")) {
            if (json.isNull("recordingTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTime' to null.");
            } else {
                obj.realmSet$recordingTime((int) json.getInt("recordingTime"));
            }
        }
        if (json.has("magic")) {
            if (json.isNull("magic")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'magic' to null.");
            } else {
                obj.realmSet$magic((int) json.getInt("magic"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                obj.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
            } else {
                obj.realmSet$note((int) json.getInt("note"));
            }
        }
        if (json.has("noteStr")) {
            if (json.isNull("noteStr")) {
                obj.c(null);
            } else {
                obj.c((String) json.getString("noteStr"));
            }
        }
        if (json.has("hrDataSet")) {
            if (json.isNull("hrDataSet")) {
                obj.v(null);
            } else {
                // The byte-array columns take their JSON value as a string, converted by
                // JsonUtils.a before it is stored.
                obj.v(JsonUtils.a(json.getString("hrDataSet")));
            }
        }
        if (json.has("motionDataSet")) {
            if (json.isNull("motionDataSet")) {
                obj.A(null);
            } else {
                obj.A(JsonUtils.a(json.getString("motionDataSet")));
            }
        }
        if (json.has("vibrationDataSet")) {
            if (json.isNull("vibrationDataSet")) {
                obj.x(null);
            } else {
                obj.x(JsonUtils.a(json.getString("vibrationDataSet")));
            }
        }
        if (json.has("waveData")) {
            if (json.isNull("waveData")) {
                obj.realmSet$waveData(null);
            } else {
                obj.realmSet$waveData(JsonUtils.a(json.getString("waveData")));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static VbHrRecord X(Realm realm, JsonReader reader)
        throws IOException {
        final VbHrRecord obj = new VbHrRecord();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null before the exception, so the reader does not stop on
                // the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
                obj.a((long) reader.nextLong());
                // Set only after a non-null id was read. A null id has already thrown above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("fileName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$fileName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$fileName(null);
                }
            } else if (name.equals("deviceInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$deviceInfo(null);
                } else {
                    // The DeviceInfo proxy's K reads the whole nested object from the same reader,
                    // so the loop resumes at the next key of this object.
                    DeviceInfo deviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.K(realm, reader);
                    obj.realmSet$deviceInfo(deviceInfoObj);
                }
            } else if (name.equals("fileVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$fileVersion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$fileVersion(null);
                }
            } else if (name.equals("recordingTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTime' to null.");
                }
                obj.realmSet$recordingTime((int) reader.nextInt());
            } else if (name.equals("magic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'magic' to null.");
                }
                obj.realmSet$magic((int) reader.nextInt());
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                }
                obj.realmSet$status((int) reader.nextInt());
            } else if (name.equals("note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
                }
                obj.realmSet$note((int) reader.nextInt());
            } else if (name.equals("noteStr")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.c((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.c((java.lang.String) null);
                }
            } else if (name.equals("hrDataSet")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.v((byte[]) JsonUtils.a(reader.nextString()));
                } else {
                    reader.skipValue();
                    obj.v((byte[]) null);
                }
            } else if (name.equals("motionDataSet")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.A((byte[]) JsonUtils.a(reader.nextString()));
                } else {
                    reader.skipValue();
                    obj.A((byte[]) null);
                }
            } else if (name.equals("vibrationDataSet")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.x((byte[]) JsonUtils.a(reader.nextString()));
                } else {
                    reader.skipValue();
                    obj.x((byte[]) null);
                }
            } else if (name.equals("waveData")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$waveData((byte[]) JsonUtils.a(reader.nextString()));
                } else {
                    reader.skipValue();
                    obj.realmSet$waveData(null);
                }
            } else {
                // Unknown keys are skipped, value and all, including nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check comes after endObject, so the whole object has been consumed before a missing
        // id throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.M(obj);
    }

    /**
     * Brings a VbHrRecord into this realm and returns the managed result. The order of checks is:
     * same-realm objects are returned as-is, cached objects are returned from the cache, and with
     * update an existing row matching the id is overwritten through b0. Everything else gets a new
     * row through R.
     */
    public static VbHrRecord S(Realm realm, VbHrRecordColumnInfo columnInfo, VbHrRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm realm$realm = proxy.realmGet$proxyState().f();
                // The two realms' d values must match. If they differ, the call throws before
                // anything is read from the source object.
                if (realm$realm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal r() strings mean the object already lives in this realm, so it is returned
                // unchanged and nothing is copied.
                if (realm$realm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps source objects to the proxies already made in this operation, so an
        // object met a second time gets the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VbHrRecord) cachedRealmObject;
        }

        VbHrRecord realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.e0(VbHrRecord.class);
            long pkColumnIndex = columnInfo.f;
            long rowIndex = table.e(pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$id());
            // -1 means no row holds this id. canUpdate drops to false and R creates a new row,
            // while R still receives the original update flag for its nested DeviceInfo copy.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy();
                    // The proxy is cached before b0 copies fields, so an object reached again
                    // while b0 copies deviceInfo maps back to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? b0(realm, columnInfo, realmObject, object, cache, flags) : R(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject unless the cache already has its proxy. The id goes to
     * builder.A along with the other plain columns. deviceInfo is linked only after the row
     * exists, using the cached copy when one is present, or else a copy made by F with this call's
     * update flag, cache and flags.
     */
    @SuppressWarnings("cast")
    public static VbHrRecord R(Realm realm, VbHrRecordColumnInfo columnInfo, VbHrRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VbHrRecord) cachedRealmObject;
        }

        Table table = realm.e0(VbHrRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // Add all non-"object reference" fields
        builder.A(columnInfo.f, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$id());
        builder.G(columnInfo.g, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$fileName());
        builder.G(columnInfo.i, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$fileVersion());
        builder.z(columnInfo.j, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$recordingTime());
        builder.z(columnInfo.k, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$magic());
        builder.z(columnInfo.l, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$status());
        builder.z(columnInfo.m, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$note());
        builder.G(columnInfo.n, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).b());
        builder.m(columnInfo.o, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).i());
        builder.m(columnInfo.p, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).j());
        builder.m(columnInfo.q, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).l());
        builder.m(columnInfo.r, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$waveData());

        // Create the underlying object and cache it before setting any object/objectlist references. This will allow us to break any circular dependencies by using the object cache.
        io.realm.com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy realmObjectCopy = a0(realm, builder.H());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        DeviceInfo deviceInfoObj = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            realmObjectCopy.realmSet$deviceInfo(null);
        } else {
            DeviceInfo cachedDeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedDeviceInfo != null) {
                realmObjectCopy.realmSet$deviceInfo(cachedDeviceInfo);
            } else {
                // F receives the DeviceInfo column info registered in realm.u() and the same
                // cache, so it can see objects already copied in this call.
                realmObjectCopy.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.F(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class), deviceInfoObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Binds a new proxy to an existing row. objectContext.g loads the thread's context with this
     * realm, the row, the VbHrRecord column info registered in realm.u(), false and an empty list.
     * The constructor then runs, and objectContext.a() follows.
     */
    public static com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy a0(BaseRealm realm, Row row) {
        // The new proxy picks up the row and column info from the thread's object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(VbHrRecord.class), false, Collections.<String> emptyList());
        io.realm.com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy obj = new io.realm.com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Fills an OsObjectBuilder with every column of newObject, including null strings, null byte
     * arrays and a null deviceInfo (through D), then calls builder.I() and returns realmObject,
     * the proxy that S bound to the matched row. The id is set again to the same value that found
     * the row.
     */
    public static VbHrRecord b0(Realm realm, VbHrRecordColumnInfo columnInfo, VbHrRecord realmObject, VbHrRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.e0(VbHrRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        builder.A(columnInfo.f, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$id());
        builder.G(columnInfo.g, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$fileName());

        DeviceInfo deviceInfoObj = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            builder.D(columnInfo.h);
        } else {
            DeviceInfo cachedDeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedDeviceInfo != null) {
                builder.E(columnInfo.h, cachedDeviceInfo);
            } else {
                // Unlike R, which passes its own update flag, this nested copy is always made with
                // update set to true.
                builder.E(columnInfo.h, com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.F(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class), deviceInfoObj, true, cache, flags));
            }
        }

        builder.G(columnInfo.i, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$fileVersion());
        builder.z(columnInfo.j, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$recordingTime());
        builder.z(columnInfo.k, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$magic());
        builder.z(columnInfo.l, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$status());
        builder.z(columnInfo.m, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$note());
        builder.G(columnInfo.n, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).b());
        builder.m(columnInfo.o, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).i());
        builder.m(columnInfo.p, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).j());
        builder.m(columnInfo.q, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).l());
        builder.m(columnInfo.r, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) newObject).realmGet$waveData());

        builder.I();
        return realmObject;
    }

    @SuppressWarnings("cast")
    public static long Y(Realm realm, VbHrRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by a realm whose r() equals this one is not written again;
            // its current row index is returned.
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(VbHrRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbHrRecordColumnInfo columnInfo = (VbHrRecordColumnInfo) realm.u().e(VbHrRecord.class);
        long pkColumnIndex = columnInfo.f;
        long rowIndex = -1L;
        // realmGet$id returns a primitive long, so the boxed value is not null and the lookup by
        // id always runs. -1 means no row has that id.
        Object primaryKeyValue = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$id());
        }
        // A missing id creates a new row through OsObject.createRowWithPrimaryKey. A found row
        // instead reaches Table.M(primaryKeyValue), and if that returns, the row's columns are
        // written below just as for a new row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$id());
        } else {
            Table.M(primaryKeyValue);
        }
        // The row is cached before the link is followed, so the nested DeviceInfo call, which
        // receives the same map, can find this object's row.
        cache.put(object, rowIndex);
        String realmGet$fileName = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$fileName();
        // A null value is skipped, not written. On an existing row, that column keeps its old
        // value. Z is the variant that writes nulls.
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
        }

        DeviceInfo deviceInfoObj = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            // A DeviceInfo already in the cache reuses its row index. Otherwise L inserts it and
            // returns the index to link.
            Long cacheDeviceInfo = cache.get(deviceInfoObj);
            if (cacheDeviceInfo == null) {
                cacheDeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.L(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.h, rowIndex, cacheDeviceInfo, false);
        }

        String realmGet$fileVersion = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$fileVersion();
        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$fileVersion, false);
        }
        // The int columns are written unconditionally, because they cannot hold null.
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$recordingTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$magic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$note(), false);
        String realmGet$noteStr = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).b();
        if (realmGet$noteStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$noteStr, false);
        }
        byte[] realmGet$hrDataSet = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).i();
        if (realmGet$hrDataSet != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.o, rowIndex, realmGet$hrDataSet, false);
        }
        byte[] realmGet$motionDataSet = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).j();
        if (realmGet$motionDataSet != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.p, rowIndex, realmGet$motionDataSet, false);
        }
        byte[] realmGet$vibrationDataSet = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).l();
        if (realmGet$vibrationDataSet != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.q, rowIndex, realmGet$vibrationDataSet, false);
        }
        byte[] realmGet$waveData = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$waveData();
        if (realmGet$waveData != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.r, rowIndex, realmGet$waveData, false);
        }
        return rowIndex;
    }

    @SuppressWarnings("cast")
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(VbHrRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbHrRecordColumnInfo columnInfo = (VbHrRecordColumnInfo) realm.u().e(VbHrRecord.class);
        long pkColumnIndex = columnInfo.f;
        VbHrRecord object = null;
        while (objects.hasNext()) {
            object = (VbHrRecord) objects.next();
            // An object already in the cache, whether repeated in the iterator or added by an
            // earlier call sharing the map, is not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().r().equals(realm.r())) {
                        cache.put(object, proxy.realmGet$proxyState().g().getIndex());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.M(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$fileName = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
                }

                DeviceInfo deviceInfoObj = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$deviceInfo();
                if (deviceInfoObj != null) {
                    Long cacheDeviceInfo = cache.get(deviceInfoObj);
                    if (cacheDeviceInfo == null) {
                        cacheDeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.L(realm, deviceInfoObj, cache);
                    }
                    // The link is written through the Table wrapper here, with false as the last
                    // argument like the native setters around it.
                    table.H(columnInfo.h, rowIndex, cacheDeviceInfo, false);
                }

                String realmGet$fileVersion = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$fileVersion();
                if (realmGet$fileVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$fileVersion, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$recordingTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$magic(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$note(), false);
                String realmGet$noteStr = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).b();
                if (realmGet$noteStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$noteStr, false);
                }
                byte[] realmGet$hrDataSet = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).i();
                if (realmGet$hrDataSet != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.o, rowIndex, realmGet$hrDataSet, false);
                }
                byte[] realmGet$motionDataSet = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).j();
                if (realmGet$motionDataSet != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.p, rowIndex, realmGet$motionDataSet, false);
                }
                byte[] realmGet$vibrationDataSet = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).l();
                if (realmGet$vibrationDataSet != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.q, rowIndex, realmGet$vibrationDataSet, false);
                }
                byte[] realmGet$waveData = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$waveData();
                if (realmGet$waveData != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.r, rowIndex, realmGet$waveData, false);
                }
            }
        }
    }

    @SuppressWarnings("cast")
    public static long Z(Realm realm, VbHrRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(VbHrRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbHrRecordColumnInfo columnInfo = (VbHrRecordColumnInfo) realm.u().e(VbHrRecord.class);
        long pkColumnIndex = columnInfo.f;
        Object primaryKeyValue = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$id());
        }
        // Whether found or new, the row index is used the same way from here on.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$fileName = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }

        DeviceInfo deviceInfoObj = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            Long cacheDeviceInfo = cache.get(deviceInfoObj);
            if (cacheDeviceInfo == null) {
                cacheDeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.M(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.h, rowIndex, cacheDeviceInfo, false);
        } else {
            // A null deviceInfo removes any existing link, so the row matches the object exactly.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.h, rowIndex);
        }

        String realmGet$fileVersion = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$fileVersion();
        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$fileVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$recordingTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$magic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$note(), false);
        String realmGet$noteStr = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).b();
        if (realmGet$noteStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$noteStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        byte[] realmGet$hrDataSet = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).i();
        if (realmGet$hrDataSet != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.o, rowIndex, realmGet$hrDataSet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        byte[] realmGet$motionDataSet = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).j();
        if (realmGet$motionDataSet != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.p, rowIndex, realmGet$motionDataSet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        byte[] realmGet$vibrationDataSet = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).l();
        if (realmGet$vibrationDataSet != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.q, rowIndex, realmGet$vibrationDataSet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        byte[] realmGet$waveData = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$waveData();
        if (realmGet$waveData != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.r, rowIndex, realmGet$waveData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        return rowIndex;
    }

    @SuppressWarnings("cast")
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(VbHrRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbHrRecordColumnInfo columnInfo = (VbHrRecordColumnInfo) realm.u().e(VbHrRecord.class);
        long pkColumnIndex = columnInfo.f;
        VbHrRecord object = null;
        while (objects.hasNext()) {
            object = (VbHrRecord) objects.next();
            // Objects already in the cache are skipped, and same-realm managed objects only have
            // their row index recorded in the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().r().equals(realm.r())) {
                        cache.put(object, proxy.realmGet$proxyState().g().getIndex());
                        continue;
                    }
                }
                Object primaryKeyValue = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$fileName = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }

                DeviceInfo deviceInfoObj = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$deviceInfo();
                if (deviceInfoObj != null) {
                    Long cacheDeviceInfo = cache.get(deviceInfoObj);
                    if (cacheDeviceInfo == null) {
                        cacheDeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.M(realm, deviceInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.h, rowIndex, cacheDeviceInfo, false);
                } else {
                    // As in Z, a null deviceInfo clears the link instead of leaving the old one.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.h, rowIndex);
                }

                String realmGet$fileVersion = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$fileVersion();
                if (realmGet$fileVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$fileVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$recordingTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$magic(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$note(), false);
                String realmGet$noteStr = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).b();
                if (realmGet$noteStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$noteStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                }
                byte[] realmGet$hrDataSet = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).i();
                if (realmGet$hrDataSet != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.o, rowIndex, realmGet$hrDataSet, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                }
                byte[] realmGet$motionDataSet = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).j();
                if (realmGet$motionDataSet != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.p, rowIndex, realmGet$motionDataSet, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
                }
                byte[] realmGet$vibrationDataSet = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).l();
                if (realmGet$vibrationDataSet != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.q, rowIndex, realmGet$vibrationDataSet, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
                }
                byte[] realmGet$waveData = ((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) object).realmGet$waveData();
                if (realmGet$waveData != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.r, rowIndex, realmGet$waveData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
                }
            }
        }
    }

    @SuppressWarnings("cast")
    public static VbHrRecord U(VbHrRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a record at depth 0 is copied, and H is called for its deviceInfo with
        // depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        VbHrRecord standaloneObject;
        if (cachedObject != null) {
            // Reuse the cached copy, or refill it when it is now reached at a smaller depth.
            if (currentDepth >= cachedObject.a) {
                return (VbHrRecord) cachedObject.b;
            } else {
                // Example: a copy first filled at depth 2 passed depth 3 to H for deviceInfo.
                // Reached again at depth 1, the same copy is refilled and H now gets depth 2.
                standaloneObject = (VbHrRecord) cachedObject.b;
                cachedObject.a = currentDepth; // Update depth value
            }
        } else {
            standaloneObject = new VbHrRecord();
            // A new copy is cached before its fields are filled, so a path that leads back to this
            // object finds the entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        // Deep copy of all fields, including unmanaged objects
        standaloneObject.a(((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) realmObject).realmGet$id());
        standaloneObject.realmSet$fileName(((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) realmObject).realmGet$fileName());
        standaloneObject.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.H(((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) realmObject).realmGet$deviceInfo(), currentDepth + 1, maxDepth, cache));
        standaloneObject.realmSet$fileVersion(((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) realmObject).realmGet$fileVersion());
        standaloneObject.realmSet$recordingTime(((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) realmObject).realmGet$recordingTime());
        standaloneObject.realmSet$magic(((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) realmObject).realmGet$magic());
        standaloneObject.realmSet$status(((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) realmObject).realmGet$status());
        standaloneObject.realmSet$note(((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) realmObject).realmGet$note());
        standaloneObject.c(((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) realmObject).b());
        standaloneObject.v(((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) realmObject).i());
        standaloneObject.A(((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) realmObject).j());
        standaloneObject.x(((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) realmObject).l());
        standaloneObject.realmSet$waveData(((com_evvelor_lib_vbeat_model_VbHrRecordRealmProxyInterface) realmObject).realmGet$waveData());
        return standaloneObject;
    }

    /**
     * Static helpers read an object's realm and row through this accessor. It returns null before
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return A;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy aVbHrRecord = (com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy)o;

        String path = A.f().r();
        String otherPath = aVbHrRecord.A.f().r();
        if (path != null ? !path.equals(otherPath) : otherPath != null) { return false; }

        String tableName = A.g().getTable().p();
        String otherTableName = aVbHrRecord.A.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) { return false; }

        if (A.g().getIndex() != aVbHrRecord.A.g().getIndex()) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = A.f().r();
        String tableName = A.g().getTable().p();
        long rowIndex = A.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VbHrRecord = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceInfo:");
        stringBuilder.append(realmGet$deviceInfo() != null ? "DeviceInfo" : "null");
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
        stringBuilder.append("{magic:");
        stringBuilder.append(realmGet$magic());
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
        stringBuilder.append("{noteStr:");
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hrDataSet:");
        stringBuilder.append(i() != null ? (Object) i() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{motionDataSet:");
        stringBuilder.append(j() != null ? (Object) j() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vibrationDataSet:");
        stringBuilder.append(l() != null ? (Object) l() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waveData:");
        stringBuilder.append(realmGet$waveData() != null ? (Object) realmGet$waveData() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
