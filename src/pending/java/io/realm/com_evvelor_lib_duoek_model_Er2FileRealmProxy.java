/*
 * Binds the Er2File model to a stored table of 13 columns: I() declares them, Er2FileColumnInfo
 * resolves them to column keys, and each property gets a getter and setter that read and write the
 * current row through the ProxyState held in e. Objects enter the table along three paths. J and K
 * parse JSON; F and E copy an object through OsObjectBuilder and wrap the new row with N; L,
 * insert, M and insertOrUpdate write columns directly through Table's native setters and return or
 * record row indexes. H goes the other way, building a detached Er2File up to a depth limit, and
 * every one of these paths passes the single deviceInfo link to a static method of the DeviceInfo
 * proxy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.Er2File;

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

public class com_evvelor_lib_duoek_model_Er2FileRealmProxy extends Er2File
    implements RealmObjectProxy {

    /**
     * Holds one long per stored property, obtained by a(...) with that property's name, plus e,
     * taken from the object schema's c(). E passes e to OsObjectBuilder, and the getters and
     * setters pass the other fields as column arguments.
     */
    public static final class Er2FileColumnInfo extends ColumnInfo {
        /**
         * f through r follow the property order of I(): f OriginalFileName, g fileName, h UserID,
         * i lpDeviceType, j deviceInfo, k fileVersion, l waveData, m recordingTime, n dataCrc, o
         * magic, p result, q startTime, r filterWaveDataLength.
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
        /**
         * Unlike f through r, e is not looked up by a property name; it is filled from
         * objectSchemaInfo.c() and copied together with the other keys in b.
         */
        public long e;

        public Er2FileColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 given to super matches the thirteen properties looked up below and declared
            // in I(); e is the extra, fourteenth long and has no lookup of its own.
            super(13);
            // Every lookup below reads from this one schema entry. Each property name appears here
            // twice in a(...) and once more in I(), so renaming a property means changing all
            // three strings.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Er2File");
            this.f = a("OriginalFileName", "OriginalFileName", objectSchemaInfo);
            this.g = a("fileName", "fileName", objectSchemaInfo);
            this.h = a("UserID", "UserID", objectSchemaInfo);
            this.i = a("lpDeviceType", "lpDeviceType", objectSchemaInfo);
            this.j = a("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.k = a("fileVersion", "fileVersion", objectSchemaInfo);
            this.l = a("waveData", "waveData", objectSchemaInfo);
            this.m = a("recordingTime", "recordingTime", objectSchemaInfo);
            this.n = a("dataCrc", "dataCrc", objectSchemaInfo);
            this.o = a("magic", "magic", objectSchemaInfo);
            this.p = a("result", "result", objectSchemaInfo);
            this.q = a("startTime", "startTime", objectSchemaInfo);
            this.r = a("filterWaveDataLength", "filterWaveDataLength", objectSchemaInfo);
            // Read once here; E later passes this value to the OsObjectBuilder constructor
            // together with the table and import flags.
            this.e = objectSchemaInfo.c();
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final Er2FileColumnInfo src = (Er2FileColumnInfo) rawSrc;
            final Er2FileColumnInfo dst = (Er2FileColumnInfo) rawDst;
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
            dst.e = src.e;
        }
    }

    /**
     * Built once, when the class loads, by I(). getExpectedObjectSchemaInfo returns this same
     * instance on every call, so the schema is never rebuilt.
     */
    public static final OsObjectSchemaInfo f = I();

    /**
     * Column keys used by every getter and setter. They are set only in realm$injectObjectContext,
     * so that method must have run before any accessor on this proxy is used.
     */
    public Er2FileColumnInfo d;
    /**
     * State of this proxy, created in realm$injectObjectContext and returned by
     * realmGet$proxyState. equals, hashCode and every accessor reach the row and the realm through
     * it.
     */
    public ProxyState<Er2File> e;

    public com_evvelor_lib_duoek_model_Er2FileRealmProxy() {
        e.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // The guard makes injection happen once: a second call keeps the existing column info and
        // state and does not read the context again.
        if (this.e != null) {
            return;
        }
        // The column info and the four values handed to the new ProxyState all come from the one
        // context object taken from BaseRealm.o, the object N fills just before it constructs a
        // proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.d = (Er2FileColumnInfo) context.c();
        // The ProxyState is created around this proxy first, and r, s, o and q are called on it
        // with the context's e, f, b and d values, in that order.
        this.e = new ProxyState<Er2File>(this);
        e.r(context.e());
        e.s(context.f());
        e.o(context.b());
        e.q(context.d());
    }

    @Override
    public String realmGet$OriginalFileName() {
        // The string getters each call c() on e.f() before reading, then read the column whose key
        // d holds. Here that column is f, the one looked up under "OriginalFileName".
        e.f().c();
        return e.g().getString(d.f);
    }

    @Override
    public void realmSet$OriginalFileName(String value) {
        // Setters split on e.i(). When it is true, the write goes through Table methods with the
        // row index and a final true, and is dropped entirely when e.d() is false. Otherwise c()
        // is called on e.f() first and the row is written directly.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            // A null value goes to Table J or row setNull instead of K or setString, so clearing a
            // string column never passes null to the string-writing call.
            if (value == null) {
                row.getTable().J(d.f, row.getIndex(), true);
            } else {
                row.getTable().K(d.f, row.getIndex(), value, true);
            }
        } else {
            e.f().c();
            if (value == null) {
                e.g().setNull(d.f);
            } else {
                e.g().setString(d.f, value);
            }
        }
    }

    @Override
    public String realmGet$fileName() {
        // Same pattern as OriginalFileName, reading column g.
        e.f().c();
        return e.g().getString(d.g);
    }

    @Override
    public void realmSet$fileName(String value) {
        // Same two-branch write as realmSet$OriginalFileName, aimed at column g; null clears the
        // column instead of storing a string.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            if (value == null) {
                row.getTable().J(d.g, row.getIndex(), true);
            } else {
                row.getTable().K(d.g, row.getIndex(), value, true);
            }
        } else {
            e.f().c();
            if (value == null) {
                e.g().setNull(d.g);
            } else {
                e.g().setString(d.g, value);
            }
        }
    }

    @Override
    public String realmGet$UserID() {
        // Reads column h after the same c() call on e.f().
        e.f().c();
        return e.g().getString(d.h);
    }

    @Override
    public void realmSet$UserID(String value) {
        // Same two-branch write as the other string setters, aimed at column h.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            if (value == null) {
                row.getTable().J(d.h, row.getIndex(), true);
            } else {
                row.getTable().K(d.h, row.getIndex(), value, true);
            }
        } else {
            e.f().c();
            if (value == null) {
                e.g().setNull(d.h);
            } else {
                e.g().setString(d.h, value);
            }
        }
    }

    @Override
    public String realmGet$lpDeviceType() {
        // Reads column i after the same c() call on e.f().
        e.f().c();
        return e.g().getString(d.i);
    }

    @Override
    public void realmSet$lpDeviceType(String value) {
        // Same two-branch write as the other string setters, aimed at column i.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            if (value == null) {
                row.getTable().J(d.i, row.getIndex(), true);
            } else {
                row.getTable().K(d.i, row.getIndex(), value, true);
            }
        } else {
            e.f().c();
            if (value == null) {
                e.g().setNull(d.i);
            } else {
                e.g().setString(d.i, value);
            }
        }
    }

    @Override
    public DeviceInfo realmGet$deviceInfo() {
        e.f().c();
        // A null link returns null before any lookup, so the m(...) call below is only reached
        // when the link column j points at a row.
        if (e.g().isNullLink(d.j)) {
            return null;
        }
        // The linked DeviceInfo is fetched through e.f().m with the class, the target row index
        // from getLink on column j, false and an empty list.
        return e.f().m(DeviceInfo.class, e.g().getLink(d.j), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$deviceInfo(DeviceInfo value) {
        // Link setter. In the e.i() branch it has two early exits: when e.d() is false, and when
        // e.e() names this field.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            // Returns with nothing written when the list from e.e() contains "deviceInfo". J puts
            // exactly that name into the list it passes to realm.X whenever the incoming JSON has
            // a deviceInfo key.
            if (e.e().contains("deviceInfo")) {
                return;
            }
            // An unmanaged value is first passed to M on the realm from e.f(), cast to Realm, and
            // the result replaces value. The cast to RealmObjectProxy below is therefore applied
            // to what M returned, not to the plain object; an already managed value is linked as
            // it is.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) e.f()).M(value);
            }

            final Row row = e.g();
            if (value == null) {
                row.nullifyLink(d.j);
            } else {
                // e.c(value) runs before the link is written, in both branches. The target row
                // index is always read from the value's own proxy state, never from this row.
                e.c(value);
                Table table = row.getTable();
                // Table H receives the column key j, this row's index, the target's row index and
                // true, the same final flag the other writes in this branch use.
                table.H(d.j, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
            }
        } else {
            e.f().c();
            if (value == null) {
                // Outside the e.i() branch there is no exclude-list check and no call to M; a null
                // value just clears the link on the row.
                e.g().nullifyLink(d.j);
            } else {
                e.c(value);
                e.g().setLink(d.j, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
            }
        }
    }

    @Override
    public String realmGet$fileVersion() {
        // Reads column k after the same c() call on e.f().
        e.f().c();
        return e.g().getString(d.k);
    }

    @Override
    public void realmSet$fileVersion(String value) {
        // Same two-branch write as the other string setters, aimed at column k.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            if (value == null) {
                row.getTable().J(d.k, row.getIndex(), true);
            } else {
                row.getTable().K(d.k, row.getIndex(), value, true);
            }
        } else {
            e.f().c();
            if (value == null) {
                e.g().setNull(d.k);
            } else {
                e.g().setString(d.k, value);
            }
        }
    }

    @Override
    public byte[] realmGet$waveData() {
        e.f().c();
        // The waveData column l is read as a byte array, after the same c() call on e.f() as the
        // other getters.
        return e.g().getBinaryByteArray(d.l);
    }

    @Override
    public void realmSet$waveData(byte[] value) {
        // Same shape as the string setters, but a non-null array goes through Table C or
        // setBinaryByteArray instead of the string calls.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            if (value == null) {
                row.getTable().J(d.l, row.getIndex(), true);
            } else {
                row.getTable().C(d.l, row.getIndex(), value, true);
            }
        } else {
            e.f().c();
            if (value == null) {
                e.g().setNull(d.l);
            } else {
                e.g().setBinaryByteArray(d.l, value);
            }
        }
    }

    @Override
    public int realmGet$recordingTime() {
        e.f().c();
        // The stored long is narrowed to int, and the cast keeps only the low 32 bits: a stored
        // 4294967297 (2^32 + 1) would read back as 1. Values written by the int setters of this
        // class are widened ints, so they read back unchanged.
        return (int) e.g().getLong(d.m);
    }

    @Override
    public void realmSet$recordingTime(int value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            row.getTable().I(d.m, row.getIndex(), value, true);
        } else {
            e.f().c();
            e.g().setLong(d.m, value);
        }
    }

    @Override
    public int realmGet$dataCrc() {
        e.f().c();
        // Column n, read as a long and narrowed to int, like recordingTime.
        return (int) e.g().getLong(d.n);
    }

    @Override
    public void realmSet$dataCrc(int value) {
        // Same widened-int write as realmSet$recordingTime, aimed at column n.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            row.getTable().I(d.n, row.getIndex(), value, true);
        } else {
            e.f().c();
            e.g().setLong(d.n, value);
        }
    }

    @Override
    public int realmGet$magic() {
        e.f().c();
        // Column o, narrowed to int, like the other int getters.
        return (int) e.g().getLong(d.o);
    }

    @Override
    public void realmSet$magic(int value) {
        // Same widened-int write, aimed at column o.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            row.getTable().I(d.o, row.getIndex(), value, true);
        } else {
            e.f().c();
            e.g().setLong(d.o, value);
        }
    }

    @Override
    public int realmGet$result() {
        e.f().c();
        // Column p, narrowed to int.
        return (int) e.g().getLong(d.p);
    }

    @Override
    public void realmSet$result(int value) {
        // Same widened-int write, aimed at column p.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            row.getTable().I(d.p, row.getIndex(), value, true);
        } else {
            e.f().c();
            e.g().setLong(d.p, value);
        }
    }

    @Override
    public long realmGet$startTime() {
        e.f().c();
        // startTime is the one integer property kept at full long width. The cast here changes
        // nothing, so values beyond the int range read back intact.
        return (long) e.g().getLong(d.q);
    }

    @Override
    public void realmSet$startTime(long value) {
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            row.getTable().I(d.q, row.getIndex(), value, true);
        } else {
            e.f().c();
            e.g().setLong(d.q, value);
        }
    }

    @Override
    public int realmGet$filterWaveDataLength() {
        e.f().c();
        // Column r, narrowed to int like the other int properties.
        return (int) e.g().getLong(d.r);
    }

    @Override
    public void realmSet$filterWaveDataLength(int value) {
        // Same widened-int write, aimed at column r.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            row.getTable().I(d.r, row.getIndex(), value, true);
        } else {
            e.f().c();
            e.g().setLong(d.r, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns e as it stands; it stays null until realm$injectObjectContext has run.
        return e;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built once by I() and stored in the static f, not a freshly built
        // schema.
        return f;
    }

    public static OsObjectSchemaInfo I() {
        // Declares "Er2File" with 13 and 0 as the counts; 13 matches the thirteen properties added
        // below. The six INTEGER properties are the only ones given true as the last argument of
        // b. They are also exactly the six whose JSON null J and K reject.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Er2File", 13, 0);
        builder.b("OriginalFileName", RealmFieldType.STRING, false, false, false);
        builder.b("fileName", RealmFieldType.STRING, false, false, false);
        builder.b("UserID", RealmFieldType.STRING, false, false, false);
        builder.b("lpDeviceType", RealmFieldType.STRING, false, false, false);
        // The only property added through a(...), as an OBJECT whose target is named by the string
        // "DeviceInfo" instead of by a class.
        builder.a("deviceInfo", RealmFieldType.OBJECT, "DeviceInfo");
        builder.b("fileVersion", RealmFieldType.STRING, false, false, false);
        builder.b("waveData", RealmFieldType.BINARY, false, false, false);
        builder.b("recordingTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("dataCrc", RealmFieldType.INTEGER, false, false, true);
        builder.b("magic", RealmFieldType.INTEGER, false, false, true);
        builder.b("result", RealmFieldType.INTEGER, false, false, true);
        builder.b("startTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("filterWaveDataLength", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static Er2FileColumnInfo G(OsSchemaInfo schemaInfo) {
        // Builds a fresh Er2FileColumnInfo on each call, resolving all 13 keys again from the
        // schema it is given.
        return new Er2FileColumnInfo(schemaInfo);
    }

    /**
     * Creates the object through realm.X before reading any values, then applies only the keys
     * present in the JSON; an absent key leaves whatever X produced. The update flag is used only
     * when passed on to the DeviceInfo proxy's J.
     */
    public static Er2File J(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The list holds at most the one name "deviceInfo", so an initial capacity of 1 is enough.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("deviceInfo")) {
            excludeFields.add("deviceInfo");
        }
        // X receives Er2File.class, true and excludeFields. Every setter call below runs on the
        // object X returns, cast to the proxy interface.
        Er2File obj = realm.X(Er2File.class, true, excludeFields);
        if (json.has("OriginalFileName")) {
            // For string fields, an explicit JSON null sets the property to null, while a missing
            // key leaves it untouched. {"fileName":null} clears fileName, but {} leaves it as X
            // created it.
            if (json.isNull("OriginalFileName")) {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$OriginalFileName(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$OriginalFileName((String) json.getString("OriginalFileName"));
            }
        }
        if (json.has("fileName")) {
            // Same present, null or value handling as OriginalFileName.
            if (json.isNull("fileName")) {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$fileName(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$fileName((String) json.getString("fileName"));
            }
        }
        if (json.has("UserID")) {
            // Same present, null or value handling.
            if (json.isNull("UserID")) {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$UserID(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$UserID((String) json.getString("UserID"));
            }
        }
        if (json.has("lpDeviceType")) {
            // Same present, null or value handling.
            if (json.isNull("lpDeviceType")) {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$lpDeviceType(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$lpDeviceType((String) json.getString("lpDeviceType"));
            }
        }
        if (json.has("deviceInfo")) {
            // A JSON null clears the link. Otherwise the nested object is parsed by the DeviceInfo
            // proxy's J, with the same realm and update flag, and the object it returns is linked.
            if (json.isNull("deviceInfo")) {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$deviceInfo(null);
            } else {
                DeviceInfo deviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.J(realm, json.getJSONObject("deviceInfo"), update);
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$deviceInfo(deviceInfoObj);
            }
        }
        if (json.has("fileVersion")) {
            // Same present, null or value handling as the other strings.
            if (json.isNull("fileVersion")) {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$fileVersion(null);
            } else {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$fileVersion((String) json.getString("fileVersion"));
            }
        }
        if (json.has("waveData")) {
            if (json.isNull("waveData")) {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$waveData(null);
            } else {
                // waveData arrives as a JSON string and is turned into bytes by JsonUtils.a before
                // being set; a JSON null clears it instead.
                String jsonStr = json.getString("waveData");
                byte[] decodedByte = JsonUtils.a(jsonStr);
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$waveData(decodedByte);
            }
        }
        if (json.has("recordingTime")) {
            // Integer fields reject JSON null with IllegalArgumentException. Properties handled
            // earlier in this method are already written when it throws. org.json's getInt also
            // accepts numeric strings, and raises JSONException when the value cannot be read as a
            // number.
            if (json.isNull("recordingTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTime' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$recordingTime((int) json.getInt("recordingTime"));
            }
        }
        if (json.has("dataCrc")) {
            // Same null rejection and getInt conversion as recordingTime.
            if (json.isNull("dataCrc")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataCrc' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$dataCrc((int) json.getInt("dataCrc"));
            }
        }
        if (json.has("magic")) {
            // Same null rejection and getInt conversion.
            if (json.isNull("magic")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'magic' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$magic((int) json.getInt("magic"));
            }
        }
        if (json.has("result")) {
            // Same null rejection and getInt conversion.
            if (json.isNull("result")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$result((int) json.getInt("result"));
            }
        }
        // startTime uses getLong, so values outside the int range keep their full width, unlike
        // the five int properties.
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        if (json.has("filterWaveDataLength")) {
            // Same null rejection and getInt conversion as the other int properties.
            if (json.isNull("filterWaveDataLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'filterWaveDataLength' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$filterWaveDataLength((int) json.getInt("filterWaveDataLength"));
            }
        }
        // Returns the object from X, not a new copy, with every key present in the JSON applied.
        return obj;
    }

    @TargetApi(11)
    public static Er2File K(Realm realm, JsonReader reader) throws IOException {
        final Er2File obj = new Er2File();
        // beginObject and the endObject below bracket the loop. The reader must be at the start of
        // an object, or beginObject throws before any field is read.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("OriginalFileName")) {
                // For nullable fields the null token is consumed with skipValue before the setter
                // runs, so the reader stays lined up with the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$OriginalFileName(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$OriginalFileName((String) reader.nextString());
                }
            } else if (name.equals("fileName")) {
                // Same null-or-string handling as OriginalFileName.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$fileName(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$fileName((String) reader.nextString());
                }
            } else if (name.equals("UserID")) {
                // Same null-or-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$UserID(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$UserID((String) reader.nextString());
                }
            } else if (name.equals("lpDeviceType")) {
                // Same null-or-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$lpDeviceType(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$lpDeviceType((String) reader.nextString());
                }
            } else if (name.equals("deviceInfo")) {
                // A null is consumed and the link cleared. Otherwise the DeviceInfo proxy's K is
                // handed the same reader, so the nested value is read there and not by this loop.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$deviceInfo(null);
                } else {
                    DeviceInfo deviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.K(realm, reader);
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$deviceInfo(deviceInfoObj);
                }
            } else if (name.equals("fileVersion")) {
                // Same null-or-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$fileVersion(null);
                } else {
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$fileVersion((String) reader.nextString());
                }
            } else if (name.equals("waveData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$waveData(null);
                } else {
                    // The string is turned into bytes with JsonUtils.a, as in J.
                    String jsonStr = reader.nextString();
                    byte[] decodedByte = JsonUtils.a(jsonStr);
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$waveData(decodedByte);
                }
            } else if (name.equals("recordingTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing. realm.M is never reached in that case,
                    // so the partly filled object stays unmanaged and is dropped.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTime' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$recordingTime((int) reader.nextInt());
                }
            } else if (name.equals("dataCrc")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Same consume-then-throw handling of null as recordingTime.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dataCrc' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$dataCrc((int) reader.nextInt());
                }
            } else if (name.equals("magic")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Same consume-then-throw handling of null.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'magic' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$magic((int) reader.nextInt());
                }
            } else if (name.equals("result")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Same consume-then-throw handling of null.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$result((int) reader.nextInt());
                }
            } else if (name.equals("startTime")) {
                // Same null rejection as the int fields, but the value is read with nextLong,
                // keeping its 64-bit width.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$startTime((long) reader.nextLong());
                }
            } else if (name.equals("filterWaveDataLength")) {
                // Same consume-then-throw handling of null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'filterWaveDataLength' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) obj).realmSet$filterWaveDataLength((int) reader.nextInt());
                }
            } else {
                // The whole value of an unknown name is skipped, nested objects and arrays
                // included, so extra keys in the input are ignored without error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only a fully parsed object reaches realm.M, and its return value, not obj, is what the
        // caller receives.
        return realm.M(obj);
    }

    /**
     * An object that is already a proxy attached to a realm whose r() equals this realm's r() is
     * returned unchanged. A proxy attached to a realm with a different d is rejected first, with
     * IllegalArgumentException. Otherwise an entry already in the cache is returned, and only an
     * object not yet seen reaches E.
     */
    public static Er2File F(Realm realm, Er2FileColumnInfo columnInfo, Er2File object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().f() != null) {
                BaseRealm objectRealm = objProxy.realmGet$proxyState().f();
                // The d check comes first: a proxy whose realm has another d value throws here,
                // whether or not its r() would match.
                if (objectRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (objectRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache is keyed by the source object, so a second call with the same object during
        // one copy returns the first copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Er2File) cachedRealmObject;
        } else {
            return E(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds the row in one OsObjectBuilder pass over the twelve non-link columns, wraps it with
     * N, and only then sets the link, because the link setter works on a proxy with an existing
     * row.
     */
    public static Er2File E(Realm realm, Er2FileColumnInfo columnInfo, Er2File newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Er2File) cachedRealmObject;
        } else {
            Table table = realm.e0(Er2File.class);
            // The builder gets the table, columnInfo.e and the flags. The deviceInfo column j is
            // not added here; it gets its value after the row exists.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

            builder.G(columnInfo.f, newObject.realmGet$OriginalFileName());
            builder.G(columnInfo.g, newObject.realmGet$fileName());
            builder.G(columnInfo.h, newObject.realmGet$UserID());
            builder.G(columnInfo.i, newObject.realmGet$lpDeviceType());
            builder.G(columnInfo.k, newObject.realmGet$fileVersion());
            builder.m(columnInfo.l, newObject.realmGet$waveData());
            // recordingTime, dataCrc, magic, result and filterWaveDataLength go through z, and
            // startTime goes through A, matching the int and long return types of their getters.
            builder.z(columnInfo.m, newObject.realmGet$recordingTime());
            builder.z(columnInfo.n, newObject.realmGet$dataCrc());
            builder.z(columnInfo.o, newObject.realmGet$magic());
            builder.z(columnInfo.p, newObject.realmGet$result());
            builder.A(columnInfo.q, newObject.realmGet$startTime());
            builder.z(columnInfo.r, newObject.realmGet$filterWaveDataLength());

            // builder.H() yields the row that N wraps in a new proxy.
            com_evvelor_lib_duoek_model_Er2FileRealmProxy realmObjectCopy = N(realm, builder.H());
            // The copy is registered before the link is followed. Any lookup of newObject in this
            // cache during the DeviceInfo copy therefore returns realmObjectCopy, and no second
            // row is built for it.
            cache.put(newObject, realmObjectCopy);

            DeviceInfo deviceInfoObj = newObject.realmGet$deviceInfo();
            if (deviceInfoObj == null) {
                realmObjectCopy.realmSet$deviceInfo(null);
            } else {
                // A DeviceInfo already copied during this call is linked straight from the cache.
                // Otherwise the DeviceInfo proxy's F copies it, using the column info realm.u().e
                // returns for DeviceInfo and the same update flag, cache and flags.
                DeviceInfo cacheddeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
                if (cacheddeviceInfo != null) {
                    realmObjectCopy.realmSet$deviceInfo(cacheddeviceInfo);
                } else {
                    realmObjectCopy.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.F(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class), deviceInfoObj, update, cache, flags));
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes one object into a new row with native setters and returns its row index, recording
     * object to index in the cache first. An object already attached to a realm whose r() equals
     * this one's is not written again; its existing row index is returned instead.
     */
    public static long L(Realm realm, Er2File object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(Er2File.class);
        long tableNativePtr = table.getNativePtr();
        Er2FileColumnInfo columnInfo = (Er2FileColumnInfo) realm.u().e(Er2File.class);
        long rowIndex = OsObject.createRow(table);
        // The index is recorded before any field is written, so a lookup of this object in the
        // cache during the DeviceInfo insert finds this row.
        cache.put(object, rowIndex);
        String realmGet$OriginalFileName = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$OriginalFileName();
        // Null strings and arrays are skipped rather than written, leaving those columns as
        // createRow left them. M writes explicit nulls at the same points.
        if (realmGet$OriginalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$OriginalFileName, false);
        }
        String realmGet$fileName = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
        }
        String realmGet$UserID = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$UserID();
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$UserID, false);
        }
        String realmGet$lpDeviceType = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$lpDeviceType();
        if (realmGet$lpDeviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$lpDeviceType, false);
        }

        DeviceInfo deviceInfoObj = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) object).realmGet$deviceInfo();
        // The DeviceInfo row index comes from the cache when that object was already inserted
        // through this map. Otherwise it comes from the DeviceInfo proxy's L, and a null
        // deviceInfo leaves the link unset.
        if (deviceInfoObj != null) {
            Long cacheddeviceInfo = cache.get(deviceInfoObj);
            if (cacheddeviceInfo == null) {
                cacheddeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.L(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.j, rowIndex, cacheddeviceInfo, false);
        }
        String realmGet$fileVersion = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$fileVersion();
        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$fileVersion, false);
        }
        byte[] realmGet$waveData = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$waveData();
        if (realmGet$waveData != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$waveData, false);
        }
        // The six integer columns are written on every call with no null branch, since their
        // getters return primitives. The five int values are widened to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$recordingTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$dataCrc(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$magic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$result(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$filterWaveDataLength(), false);
        return rowIndex;
    }

    /**
     * Batch form of L over an iterator. The table, its native pointer and the column info are
     * looked up once and shared by every element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(Er2File.class);
        long tableNativePtr = table.getNativePtr();
        Er2FileColumnInfo columnInfo = (Er2FileColumnInfo) realm.u().e(Er2File.class);
        while (objects.hasNext()) {
            Er2File object = (Er2File) objects.next();
            // An object already in the cache is skipped, so an object repeated in the iterator, or
            // inserted earlier through the same map, gets only one row.
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object of this same realm only has its existing row index recorded. Later
            // links that look it up use that row.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
                continue;
            }
            // Every element that passes both checks gets a new row from createRow.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$OriginalFileName = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$OriginalFileName();
            if (realmGet$OriginalFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$OriginalFileName, false);
            }
            String realmGet$fileName = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
            }
            String realmGet$UserID = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$UserID();
            if (realmGet$UserID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$UserID, false);
            }
            String realmGet$lpDeviceType = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$lpDeviceType();
            if (realmGet$lpDeviceType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$lpDeviceType, false);
            }

            DeviceInfo deviceInfoObj = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) object).realmGet$deviceInfo();
            if (deviceInfoObj != null) {
                Long cacheddeviceInfo = cache.get(deviceInfoObj);
                if (cacheddeviceInfo == null) {
                    cacheddeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.L(realm, deviceInfoObj, cache);
                }
                // Unlike L, the link here is set through table.H, with false as its last argument,
                // rather than Table.nativeSetLink.
                table.H(columnInfo.j, rowIndex, cacheddeviceInfo, false);
            }
            String realmGet$fileVersion = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$fileVersion();
            if (realmGet$fileVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$fileVersion, false);
            }
            byte[] realmGet$waveData = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$waveData();
            if (realmGet$waveData != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$waveData, false);
            }
            // The six integer columns are written unconditionally, as in L.
            Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$recordingTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$dataCrc(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$magic(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$result(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$startTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$filterWaveDataLength(), false);
        }
    }

    /**
     * Same walk as L, but every nullable column is written even when null: strings and arrays
     * through nativeSetNull, and a null deviceInfo through nativeNullifyLink. DeviceInfo targets
     * go to the DeviceInfo proxy's M, and a new row is created for each object not already
     * attached to this realm, as in L.
     */
    public static long M(Realm realm, Er2File object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(Er2File.class);
        long tableNativePtr = table.getNativePtr();
        Er2FileColumnInfo columnInfo = (Er2FileColumnInfo) realm.u().e(Er2File.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the fields, as in L, so the DeviceInfo proxy's M can find this object's
        // row through the cache.
        cache.put(object, rowIndex);
        String realmGet$OriginalFileName = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$OriginalFileName();
        if (realmGet$OriginalFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$OriginalFileName, false);
        } else {
            // Here null is written explicitly; the else branches that follow treat fileName,
            // UserID, lpDeviceType, fileVersion and waveData the same way.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$fileName = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$UserID = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$UserID();
        if (realmGet$UserID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$UserID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$lpDeviceType = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$lpDeviceType();
        if (realmGet$lpDeviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$lpDeviceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }

        DeviceInfo deviceInfoObj = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) object).realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            Long cacheddeviceInfo = cache.get(deviceInfoObj);
            if (cacheddeviceInfo == null) {
                cacheddeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.M(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.j, rowIndex, cacheddeviceInfo, false);
        } else {
          // A missing DeviceInfo still leads to a write: the link column is cleared explicitly
          // instead of being left as createRow made it.
          Table.nativeNullifyLink(tableNativePtr, columnInfo.j, rowIndex);
        }
        String realmGet$fileVersion = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$fileVersion();
        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$fileVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        byte[] realmGet$waveData = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$waveData();
        if (realmGet$waveData != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$waveData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        // Integer columns are written the same way as in L.
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$recordingTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$dataCrc(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$magic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$result(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$filterWaveDataLength(), false);
        return rowIndex;
    }

    /**
     * Batch form of M. It uses the same two skip rules as insert, M's explicit null writes, and
     * the DeviceInfo proxy's M for links.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(Er2File.class);
        long tableNativePtr = table.getNativePtr();
        Er2FileColumnInfo columnInfo = (Er2FileColumnInfo) realm.u().e(Er2File.class);
        while (objects.hasNext()) {
            Er2File object = (Er2File) objects.next();
            // Objects already in the cache are skipped, so duplicates in the iterator produce one
            // row.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already attached to this realm keep their row, and only their index is
            // recorded.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
                continue;
            }
            // createRow is called for every element that gets past both checks, so each new object
            // gets its own row here as well.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$OriginalFileName = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$OriginalFileName();
            if (realmGet$OriginalFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$OriginalFileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$fileName = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String realmGet$UserID = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$UserID();
            if (realmGet$UserID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$UserID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            String realmGet$lpDeviceType = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$lpDeviceType();
            if (realmGet$lpDeviceType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$lpDeviceType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }

            DeviceInfo deviceInfoObj = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) object).realmGet$deviceInfo();
            if (deviceInfoObj != null) {
                Long cacheddeviceInfo = cache.get(deviceInfoObj);
                if (cacheddeviceInfo == null) {
                    // Uses the DeviceInfo proxy's M, so nulls inside the linked object are written
                    // explicitly too.
                    cacheddeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.M(realm, deviceInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.j, rowIndex, cacheddeviceInfo, false);
            } else {
                // A null deviceInfo clears the link column explicitly, as in M.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.j, rowIndex);
            }
            String realmGet$fileVersion = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$fileVersion();
            if (realmGet$fileVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$fileVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            byte[] realmGet$waveData = ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$waveData();
            if (realmGet$waveData != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.l, rowIndex, realmGet$waveData, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$recordingTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$dataCrc(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$magic(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$result(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$startTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface)object).realmGet$filterWaveDataLength(), false);
        }
    }

    /**
     * Builds an unmanaged Er2File holding the values of realmObject, following deviceInfo one
     * level deeper. A null object, or currentDepth above maxDepth, yields null. With maxDepth 0,
     * the root is copied at depth 0 and depth 1 is passed to the DeviceInfo proxy's H, one past
     * the limit.
     */
    public static Er2File H(Er2File realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // For each source object, the cache records the copy and the depth it was made at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Er2File unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Er2File();
            // The new copy is registered before its fields are filled, so any lookup of
            // realmObject in the cache while the fields are filled finds this entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is returned as is: first made at depth
            // 1, it is returned again when reached at depth 2. Reached at a shallower depth, for
            // example first at 3 and then at 1, the same copy is refilled with depth 1 recorded,
            // so its link can be followed further before maxDepth stops it.
            if (currentDepth >= cachedObject.a) {
                return (Er2File) cachedObject.b;
            }
            unmanagedObject = (Er2File) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) unmanagedObject).realmSet$OriginalFileName(((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) realmObject).realmGet$OriginalFileName());
        ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) unmanagedObject).realmSet$fileName(((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) realmObject).realmGet$fileName());
        ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) unmanagedObject).realmSet$UserID(((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) realmObject).realmGet$UserID());
        ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) unmanagedObject).realmSet$lpDeviceType(((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) realmObject).realmGet$lpDeviceType());

        // Deep copy of deviceInfo
        ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) unmanagedObject).realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.H(((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) realmObject).realmGet$deviceInfo(), currentDepth + 1, maxDepth, cache));
        ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) unmanagedObject).realmSet$fileVersion(((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) realmObject).realmGet$fileVersion());
        ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) unmanagedObject).realmSet$waveData(((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) realmObject).realmGet$waveData());
        ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) unmanagedObject).realmSet$recordingTime(((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) realmObject).realmGet$recordingTime());
        ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) unmanagedObject).realmSet$dataCrc(((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) realmObject).realmGet$dataCrc());
        ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) unmanagedObject).realmSet$magic(((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) realmObject).realmGet$magic());
        ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) unmanagedObject).realmSet$result(((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) realmObject).realmGet$result());
        ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) unmanagedObject).realmSet$startTime(((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) realmObject).realmGet$startTime());
        ((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) unmanagedObject).realmSet$filterWaveDataLength(((com_evvelor_lib_duoek_model_Er2FileRealmProxyInterface) realmObject).realmGet$filterWaveDataLength());
        // The copy is not attached to any realm; every value, including the deviceInfo result, was
        // set through the interface setters.
        return unmanagedObject;
    }

    /**
     * Wraps row in a new proxy. The context from BaseRealm.o is filled by g with the realm, the
     * row, the Er2File column info from realm.u().e, false and an empty list; the proxy is then
     * constructed and a() is called on the context. realm$injectObjectContext takes its column
     * info and state from that same context object.
     */
    public static com_evvelor_lib_duoek_model_Er2FileRealmProxy N(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(Er2File.class), false, Collections.<String>emptyList());
        com_evvelor_lib_duoek_model_Er2FileRealmProxy obj = new com_evvelor_lib_duoek_model_Er2FileRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they have the same class and their e.f().r() strings,
        // table p() names and row indexes all match. Field values are never compared, so two rows
        // holding identical data are unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_evvelor_lib_duoek_model_Er2FileRealmProxy aEr2File = (com_evvelor_lib_duoek_model_Er2FileRealmProxy)o;

        String path = e.f().r();
        String otherPath = aEr2File.e.f().r();
        // A null on both sides counts as a match, and a null on one side as a mismatch; the
        // table-name check below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = e.g().getTable().p();
        String otherTableName = aEr2File.e.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, as longs.
        if (e.g().getIndex() != aEr2File.e.g().getIndex()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values equals compares, so proxies that are equal get the same
        // hash.
        String realmName = e.f().r();
        String tableName = e.g().getTable().p();
        long rowIndex = e.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int by XOR of its two halves: rowIndex 4294967303 (2^32
        // + 7) gives 7 ^ 1 = 6. With both strings null and rowIndex 5, the result is 31 * (31 *
        // (31 * 17)) + 5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object prints "Invalid object" before any getter is called, so the getters
        // are never reached for it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each property is printed as {name:value}, the entries joined by commas inside "Er2File =
        // proxy[" and "]".
        StringBuilder stringBuilder = new StringBuilder("Er2File = proxy[");
        stringBuilder.append("{OriginalFileName:");
        stringBuilder.append(realmGet$OriginalFileName() != null ? realmGet$OriginalFileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserID:");
        stringBuilder.append(realmGet$UserID() != null ? realmGet$UserID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lpDeviceType:");
        stringBuilder.append(realmGet$lpDeviceType() != null ? realmGet$lpDeviceType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceInfo:");
        // Prints only the word DeviceInfo, or null, never the linked object's own values.
        stringBuilder.append(realmGet$deviceInfo() != null ? "DeviceInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileVersion:");
        stringBuilder.append(realmGet$fileVersion() != null ? realmGet$fileVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waveData:");
        // The array is appended as an Object, so it prints through the array's default toString,
        // as its type and hash code, not its bytes.
        stringBuilder.append(realmGet$waveData() != null ? (Object) realmGet$waveData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordingTime:");
        // The int and long properties are appended directly; they have no null case.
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
        stringBuilder.append("{filterWaveDataLength:");
        stringBuilder.append(realmGet$filterWaveDataLength());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
