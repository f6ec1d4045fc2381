/*
 * Maps the MarkBean model onto a Realm table with eleven columns: id and tagIndex (integers),
 * isUploadService (boolean) and eight nullable strings. MarkBeanColumnInfo resolves each field's
 * column key once, by name, from the schema. Every managed proxy reads and writes its row through
 * those keys via its ProxyState. Static helpers move data in and out of the table: JSON object and
 * stream readers, copy and copyOrUpdate (which build a row with OsObjectBuilder and wrap it
 * through newProxyInstance), the row-level insert and insertOrUpdate, and createDetachedCopy back
 * to a plain object. A proxy's accessors only work after realm$injectObjectContext has pulled
 * column keys and row state from the thread-local context that newProxyInstance fills first.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.MarkBean;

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
 * Extends MarkBean so a managed row can stand wherever a MarkBean is expected. Every
 * realmGet$/realmSet$ override below replaces plain field access with a read or write on the row
 * held by proxyState.
 */
@SuppressWarnings("all")
public class com_evvelor_lib_duoek_model_MarkBeanRealmProxy extends MarkBean
        implements RealmObjectProxy {

    /**
     * Holds one column key per persisted field plus maxColumnIndex. The accessors, copy, insert
     * and insertOrUpdate address columns only through these keys. A field added to the model
     * therefore needs a key here, a property in createExpectedObjectSchemaInfo, and a line in each
     * of those methods.
     */
    public static final class MarkBeanColumnInfo extends ColumnInfo {
        /**
         * Each key is set once in the constructor and is changed afterwards only when b(...)
         * copies keys in from another instance.
         */
        public long idColumn;
        public long markTimeColumn;
        public long userIdColumn;
        public long familyIdColumn;
        public long markColumn;
        public long markStrColumn;
        public long deviceNameColumn;
        public long deviceTypeColumn;
        public long fileNameColumn;
        public long isUploadServiceColumn;
        public long tagIndexColumn;
        /**
         * Not a field column: it is read from the object schema after the field keys and is handed
         * to OsObjectBuilder in copy.
         */
        public long maxColumnIndex;

        public MarkBeanColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 11 matches the eleven keys assigned below and the eleven properties
            // declared in createExpectedObjectSchemaInfo.
            super(11);
            // The schema is looked up by the string "MarkBean", the same class name that
            // createExpectedObjectSchemaInfo gives its builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MarkBean");
            // Each a(...) call passes the field name twice and stores the returned key. Every
            // getter and setter later hands that key to Row or Table.
            this.idColumn = a("id", "id", objectSchemaInfo);
            this.markTimeColumn = a("markTime", "markTime", objectSchemaInfo);
            this.userIdColumn = a("userId", "userId", objectSchemaInfo);
            this.familyIdColumn = a("familyId", "familyId", objectSchemaInfo);
            this.markColumn = a("mark", "mark", objectSchemaInfo);
            this.markStrColumn = a("markStr", "markStr", objectSchemaInfo);
            this.deviceNameColumn = a("deviceName", "deviceName", objectSchemaInfo);
            this.deviceTypeColumn = a("deviceType", "deviceType", objectSchemaInfo);
            this.fileNameColumn = a("fileName", "fileName", objectSchemaInfo);
            this.isUploadServiceColumn = a("isUploadService", "isUploadService", objectSchemaInfo);
            this.tagIndexColumn = a("tagIndex", "tagIndex", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies every key, including maxColumnIndex, from src into dst. Both arguments are cast
         * to MarkBeanColumnInfo, so passing any other ColumnInfo subclass throws
         * ClassCastException.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final MarkBeanColumnInfo src1 = (MarkBeanColumnInfo) src;
            final MarkBeanColumnInfo dst1 = (MarkBeanColumnInfo) dst;
            dst1.idColumn = src1.idColumn;
            dst1.markTimeColumn = src1.markTimeColumn;
            dst1.userIdColumn = src1.userIdColumn;
            dst1.familyIdColumn = src1.familyIdColumn;
            dst1.markColumn = src1.markColumn;
            dst1.markStrColumn = src1.markStrColumn;
            dst1.deviceNameColumn = src1.deviceNameColumn;
            dst1.deviceTypeColumn = src1.deviceTypeColumn;
            dst1.fileNameColumn = src1.fileNameColumn;
            dst1.isUploadServiceColumn = src1.isUploadServiceColumn;
            dst1.tagIndexColumn = src1.tagIndexColumn;
            dst1.maxColumnIndex = src1.maxColumnIndex;
        }
    }

    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo returns this same instance on every call.
     */
    public static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. The accessors dereference them
     * without a check, so calling a getter or setter on a proxy before injection throws
     * NullPointerException.
     */
    public MarkBeanColumnInfo columnInfo;
    /**
     * Carries the row and realm state for this proxy. realm$injectObjectContext also treats a
     * non-null value as the sign that injection has already happened.
     */
    public ProxyState<MarkBean> proxyState;

    public com_evvelor_lib_duoek_model_MarkBeanRealmProxy() {
        proxyState.p();
    }

    /**
     * Runs at most once per proxy, because a non-null proxyState makes it return at once.
     * Otherwise it reads the calling thread's RealmObjectContext from BaseRealm.o, takes the
     * column keys from it, and moves four context values into a fresh ProxyState. Since the
     * context is per thread, it must run on the thread where that context was filled for this
     * proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast relies on the context holding MarkBean's ColumnInfo, which is what
        // newProxyInstance puts there with realm.u().e(MarkBean.class).
        this.columnInfo = (MarkBeanColumnInfo) context.c();
        this.proxyState = new ProxyState<MarkBean>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Reads the integer column as a long and narrows it to int. Values written through realmSet$id
     * start as int and survive the round trip unchanged. A stored long outside int range would
     * wrap; for example, 4294967297 comes back as 1.
     */
    @Override
    public int realmGet$id() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.idColumn);
    }

    /**
     * Has two paths. When proxyState.i() is true, the write goes through the row's Table with an
     * explicit row index and a trailing true, and is dropped when proxyState.d() is false.
     * Otherwise f().c() is called and the value is written directly on the Row. Every realmSet$
     * method in this class follows the same split.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.i()) {
            // When d() is false, the value is discarded and the method returns normally, with no
            // exception and no change to the row.
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.idColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.f().c();
        // Widening int to long keeps every int exactly, negatives included. For example, -7 is
        // stored as the long -7.
        proxyState.g().setLong(columnInfo.idColumn, (long) value);
    }

    /**
     * Returns the row's value for the column, which can be null. The JSON readers and
     * insertOrUpdate all write null into these string columns.
     */
    @Override
    public String realmGet$markTime() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.markTimeColumn);
    }

    /**
     * Null and non-null values take different calls on both paths: J or setNull for null, K or
     * setString for text. The null test comes first, so neither string writer is ever handed null.
     */
    @Override
    public void realmSet$markTime(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.markTimeColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.markTimeColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.markTimeColumn);
            return;
        }
        proxyState.g().setString(columnInfo.markTimeColumn, value);
    }

    /**
     * Reads have no i() branch; only the setters split into two paths.
     */
    @Override
    public String realmGet$userId() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.userIdColumn);
    }

    /**
     * Same two-path, null-split write as realmSet$markTime, but aimed at userIdColumn.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.userIdColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.userIdColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.userIdColumn);
            return;
        }
        proxyState.g().setString(columnInfo.userIdColumn, value);
    }

    @Override
    public String realmGet$familyId() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.familyIdColumn);
    }

    /**
     * A null argument is stored as a column null, never as text. The getter then returns null, and
     * toString prints the word null.
     */
    @Override
    public void realmSet$familyId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.familyIdColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.familyIdColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.familyIdColumn);
            return;
        }
        proxyState.g().setString(columnInfo.familyIdColumn, value);
    }

    @Override
    public String realmGet$mark() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.markColumn);
    }

    /**
     * mark and markStr are separate columns with separate keys; writing one never touches the
     * other.
     */
    @Override
    public void realmSet$mark(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.markColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.markColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.markColumn);
            return;
        }
        proxyState.g().setString(columnInfo.markColumn, value);
    }

    @Override
    public String realmGet$markStr() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.markStrColumn);
    }

    @Override
    public void realmSet$markStr(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.markStrColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.markStrColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.markStrColumn);
            return;
        }
        proxyState.g().setString(columnInfo.markStrColumn, value);
    }

    @Override
    public String realmGet$deviceName() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.deviceNameColumn);
    }

    /**
     * Same pattern on deviceNameColumn. On the i() path, both branches return without reaching the
     * direct Row write below.
     */
    @Override
    public void realmSet$deviceName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.deviceNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.deviceNameColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.deviceNameColumn);
            return;
        }
        proxyState.g().setString(columnInfo.deviceNameColumn, value);
    }

    @Override
    public String realmGet$deviceType() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.deviceTypeColumn);
    }

    @Override
    public void realmSet$deviceType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.deviceTypeColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.deviceTypeColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.deviceTypeColumn);
            return;
        }
        proxyState.g().setString(columnInfo.deviceTypeColumn, value);
    }

    @Override
    public String realmGet$fileName() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.fileNameColumn);
    }

    /**
     * Same pattern on fileNameColumn. On the direct path, f().c() runs before the null test, so it
     * runs for null and non-null values alike.
     */
    @Override
    public void realmSet$fileName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.fileNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.fileNameColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.fileNameColumn);
            return;
        }
        proxyState.g().setString(columnInfo.fileNameColumn, value);
    }

    /**
     * The column is a non-null boolean, so unlike the string getters there is no null result to
     * handle.
     */
    @Override
    public boolean realmGet$isUploadService() {
        proxyState.f().c();
        return proxyState.g().getBoolean(columnInfo.isUploadServiceColumn);
    }

    /**
     * There is no null branch because the parameter is primitive. The i() path writes through
     * Table.D with the row index.
     */
    @Override
    public void realmSet$isUploadService(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().D(columnInfo.isUploadServiceColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.f().c();
        proxyState.g().setBoolean(columnInfo.isUploadServiceColumn, value);
    }

    /**
     * Narrowed from long like realmGet$id. Values come in as int through realmSet$tagIndex and the
     * JSON readers, so they fit.
     */
    @Override
    public int realmGet$tagIndex() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.tagIndexColumn);
    }

    /**
     * Same int-to-long write as realmSet$id, on tagIndexColumn. On the i() path, a false d() drops
     * the value silently.
     */
    @Override
    public void realmSet$tagIndex(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.tagIndexColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.f().c();
        proxyState.g().setLong(columnInfo.tagIndexColumn, (long) value);
    }

    /**
     * Declares the layout the table is expected to have: for each property, a name, a
     * RealmFieldType and three flags. The three properties whose last flag is true (id,
     * isUploadService, tagIndex) are exactly the ones the JSON readers refuse to set to null; the
     * eight strings carry false. The names must match the strings MarkBeanColumnInfo looks up.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 11 equals the number of b(...) calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MarkBean", 11, 0);
        builder.b("id", RealmFieldType.INTEGER, false, false, true);
        builder.b("markTime", RealmFieldType.STRING, false, false, false);
        builder.b("userId", RealmFieldType.STRING, false, false, false);
        builder.b("familyId", RealmFieldType.STRING, false, false, false);
        builder.b("mark", RealmFieldType.STRING, false, false, false);
        builder.b("markStr", RealmFieldType.STRING, false, false, false);
        builder.b("deviceName", RealmFieldType.STRING, false, false, false);
        builder.b("deviceType", RealmFieldType.STRING, false, false, false);
        builder.b("fileName", RealmFieldType.STRING, false, false, false);
        builder.b("isUploadService", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("tagIndex", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Returns a new instance on every call, with keys resolved against the OsSchemaInfo passed in.
     */
    public static MarkBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MarkBeanColumnInfo(schemaInfo);
    }

    /**
     * Creates an object through realm.X, then copies in each field the JSON contains. An absent
     * key leaves that field as created. An explicit null clears a string field but throws
     * IllegalArgumentException for id, isUploadService or tagIndex. Fields are applied in the
     * order below, so a throw partway through leaves the earlier fields already written to obj.
     */
    public static MarkBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        MarkBean obj = realm.X(MarkBean.class, true, excludeFields);
        // has() is tested before isNull(), which separates a missing key from a null one; only a
        // null one can throw.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$id((int) json.getInt("id"));
            }
        }
        // For string fields, a JSON null becomes a stored null rather than an error.
        if (json.has("markTime")) {
            if (json.isNull("markTime")) {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$markTime(null);
            } else {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$markTime((String) json.getString("markTime"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("familyId")) {
            if (json.isNull("familyId")) {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$familyId(null);
            } else {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$familyId((String) json.getString("familyId"));
            }
        }
        if (json.has("mark")) {
            if (json.isNull("mark")) {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$mark(null);
            } else {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$mark((String) json.getString("mark"));
            }
        }
        if (json.has("markStr")) {
            if (json.isNull("markStr")) {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$markStr(null);
            } else {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$markStr((String) json.getString("markStr"));
            }
        }
        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$deviceName(null);
            } else {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$deviceName((String) json.getString("deviceName"));
            }
        }
        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$deviceType(null);
            } else {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$deviceType((String) json.getString("deviceType"));
            }
        }
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$fileName(null);
            } else {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$fileName((String) json.getString("fileName"));
            }
        }
        // org.json's getBoolean accepts a JSON boolean or the strings "true" and "false" in any
        // letter case. Anything else throws JSONException.
        if (json.has("isUploadService")) {
            if (json.isNull("isUploadService")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploadService' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$isUploadService((boolean) json.getBoolean("isUploadService"));
            }
        }
        // org.json's getInt accepts any number or numeric string and truncates toward zero, so 2.9
        // is stored as 2.
        if (json.has("tagIndex")) {
            if (json.isNull("tagIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagIndex' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$tagIndex((int) json.getInt("tagIndex"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged MarkBean, then passes it to
     * realm.M. Unlike the JSONObject variant, nothing touches the realm until the whole object has
     * been read. Keys may come in any order. If a key repeats, its last value wins, because each
     * occurrence overwrites the field.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static MarkBean createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        MarkBean obj = new MarkBean();
        // Balanced by endObject below. If the next value is not an object, beginObject throws
        // before any field is read.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null is consumed with skipValue before throwing, so the reader has already
                // moved past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("markTime")) {
                // nextString would reject a null token, so the null is consumed with skipValue and
                // the field is set to null explicitly.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$markTime(null);
                } else {
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$markTime((String) reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$userId(null);
                } else {
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("familyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$familyId(null);
                } else {
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$familyId((String) reader.nextString());
                }
            } else if (name.equals("mark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$mark(null);
                } else {
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$mark((String) reader.nextString());
                }
            } else if (name.equals("markStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$markStr(null);
                } else {
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$markStr((String) reader.nextString());
                }
            } else if (name.equals("deviceName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$deviceName(null);
                } else {
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$deviceName((String) reader.nextString());
                }
            } else if (name.equals("deviceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$deviceType(null);
                } else {
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$deviceType((String) reader.nextString());
                }
            } else if (name.equals("fileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$fileName(null);
                } else {
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$fileName((String) reader.nextString());
                }
            } else if (name.equals("isUploadService")) {
                // nextBoolean accepts only a JSON boolean token; a quoted "true" makes it throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUploadService' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$isUploadService((boolean) reader.nextBoolean());
                }
            } else if (name.equals("tagIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tagIndex' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) obj).realmSet$tagIndex((int) reader.nextInt());
                }
            } else {
                // Skips the whole value, nested objects and arrays included, so an unknown key
                // never leaves the loop mid-value.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The finished plain object goes to realm.M, and the method returns what M returns, not
        // obj itself.
        return realm.M(obj);
    }

    /**
     * Returns the argument unchanged when it is already a proxy whose realm yields the same r()
     * string as this realm. It throws if that realm's d field differs from this realm's. Otherwise
     * it returns a copy already recorded in cache, or falls through to copy. update and flags are
     * passed on unchanged.
     */
    public static MarkBean copyOrUpdate(Realm realm, MarkBeanColumnInfo columnInfo, MarkBean object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // The d fields are compared by reference, and a mismatch throws before any row is
                // created.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Only equal r() strings let the object be reused. A proxy from a different realm
                // with the same d falls through and is copied.
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps each source object to the proxy made for it, so an object reached twice
        // during one import yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MarkBean) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Gathers all eleven values from newObject into one OsObjectBuilder, then creates the row and
     * its proxy through builder.H() and newProxyInstance. The source is read only through its
     * realmGet$ methods, so it can be a plain MarkBean or a proxy from another realm.
     */
    public static MarkBean copy(Realm realm, MarkBeanColumnInfo columnInfo, MarkBean newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy is public and can be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MarkBean) cachedRealmObject;
        }

        Table table = realm.e0(MarkBean.class);
        // The builder is tied to this realm's table for MarkBean, and the keys set below must come
        // from this realm's schema.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.z(columnInfo.idColumn, newObject.realmGet$id());
        // String values are passed to G as they are, null included.
        builder.G(columnInfo.markTimeColumn, newObject.realmGet$markTime());
        builder.G(columnInfo.userIdColumn, newObject.realmGet$userId());
        builder.G(columnInfo.familyIdColumn, newObject.realmGet$familyId());
        builder.G(columnInfo.markColumn, newObject.realmGet$mark());
        builder.G(columnInfo.markStrColumn, newObject.realmGet$markStr());
        builder.G(columnInfo.deviceNameColumn, newObject.realmGet$deviceName());
        builder.G(columnInfo.deviceTypeColumn, newObject.realmGet$deviceType());
        builder.G(columnInfo.fileNameColumn, newObject.realmGet$fileName());
        builder.k(columnInfo.isUploadServiceColumn, newObject.realmGet$isUploadService());
        builder.z(columnInfo.tagIndexColumn, newObject.realmGet$tagIndex());

        // Create the underlying object and cache it
        com_evvelor_lib_duoek_model_MarkBeanRealmProxy realmObjectCopy = newProxyInstance(realm, builder.H());
        // Recorded before returning, so any later reference to the same source object in this
        // import maps to this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes the object into a new row with native setters and returns that row's index. A proxy
     * already held by a realm with a matching r() string is not copied; its existing row index is
     * returned instead. Null strings are not written at all, so those columns keep whatever
     * OsObject.createRow gave the new row.
     */
    public static long insert(Realm realm, MarkBean object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy &&
            ((RealmObjectProxy)object).realmGet$proxyState().f() != null &&
            ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(MarkBean.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from this realm's schema via realm.u().e(...), not from any proxy's
        // columnInfo.
        MarkBeanColumnInfo columnInfo = (MarkBeanColumnInfo) realm.u().e(MarkBean.class);
        long rowIndex = OsObject.createRow(table);
        // The mapping is stored before any field is set, so it is already present if a later
        // setter throws.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColumn, rowIndex, (long) object.realmGet$id(), false);
        String realmGet$markTime = object.realmGet$markTime();
        if (realmGet$markTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markTimeColumn, rowIndex, realmGet$markTime, false);
        }
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColumn, rowIndex, realmGet$userId, false);
        }
        String realmGet$familyId = object.realmGet$familyId();
        if (realmGet$familyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdColumn, rowIndex, realmGet$familyId, false);
        }
        String realmGet$mark = object.realmGet$mark();
        if (realmGet$mark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markColumn, rowIndex, realmGet$mark, false);
        }
        String realmGet$markStr = object.realmGet$markStr();
        if (realmGet$markStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markStrColumn, rowIndex, realmGet$markStr, false);
        }
        String realmGet$deviceName = object.realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColumn, rowIndex, realmGet$deviceName, false);
        }
        String realmGet$deviceType = object.realmGet$deviceType();
        if (realmGet$deviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, realmGet$deviceType, false);
        }
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColumn, rowIndex, realmGet$fileName, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadServiceColumn, rowIndex, object.realmGet$isUploadService(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tagIndexColumn, rowIndex, (long) object.realmGet$tagIndex(), false);
        return rowIndex;
    }

    /**
     * Performs the same per-object writes as the single insert, but fetches the table, native
     * pointer and column keys once for the whole iterator. Objects already in cache are skipped,
     * so a duplicate in the iterator, or an object handled by an earlier call that shared the map,
     * gets only one row. Each element is cast to MarkBean, so any other model type in the iterator
     * throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(MarkBean.class);
        long tableNativePtr = table.getNativePtr();
        MarkBeanColumnInfo columnInfo = (MarkBeanColumnInfo) realm.u().e(MarkBean.class);
        MarkBean object = null;
        while (objects.hasNext()) {
            object = (MarkBean) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy &&
                    ((RealmObjectProxy)object).realmGet$proxyState().f() != null &&
                    ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                    // A managed object from the same realm is recorded with its own row index, and
                    // no new row is created for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idColumn, rowIndex, (long) object.realmGet$id(), false);
                String realmGet$markTime = object.realmGet$markTime();
                if (realmGet$markTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.markTimeColumn, rowIndex, realmGet$markTime, false);
                }
                String realmGet$userId = object.realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdColumn, rowIndex, realmGet$userId, false);
                }
                String realmGet$familyId = object.realmGet$familyId();
                if (realmGet$familyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyIdColumn, rowIndex, realmGet$familyId, false);
                }
                String realmGet$mark = object.realmGet$mark();
                if (realmGet$mark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.markColumn, rowIndex, realmGet$mark, false);
                }
                String realmGet$markStr = object.realmGet$markStr();
                if (realmGet$markStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.markStrColumn, rowIndex, realmGet$markStr, false);
                }
                String realmGet$deviceName = object.realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColumn, rowIndex, realmGet$deviceName, false);
                }
                String realmGet$deviceType = object.realmGet$deviceType();
                if (realmGet$deviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, realmGet$deviceType, false);
                }
                String realmGet$fileName = object.realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameColumn, rowIndex, realmGet$fileName, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadServiceColumn, rowIndex, object.realmGet$isUploadService(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.tagIndexColumn, rowIndex, (long) object.realmGet$tagIndex(), false);
            }
        }
    }

    /**
     * Differs from insert only in how null strings are handled: each null is written with
     * nativeSetNull instead of being skipped. Like insert, it creates a new row for every object
     * not already managed by a realm with the same r() string, and returns that row's index.
     */
    public static long insertOrUpdate(Realm realm, MarkBean object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy &&
            ((RealmObjectProxy)object).realmGet$proxyState().f() != null &&
            ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(MarkBean.class);
        long tableNativePtr = table.getNativePtr();
        MarkBeanColumnInfo columnInfo = (MarkBeanColumnInfo) realm.u().e(MarkBean.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColumn, rowIndex, (long) object.realmGet$id(), false);
        String realmGet$markTime = object.realmGet$markTime();
        if (realmGet$markTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markTimeColumn, rowIndex, realmGet$markTime, false);
        } else {
            // Explicit null write, where insert would leave this column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.markTimeColumn, rowIndex, false);
        }
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColumn, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColumn, rowIndex, false);
        }
        String realmGet$familyId = object.realmGet$familyId();
        if (realmGet$familyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdColumn, rowIndex, realmGet$familyId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyIdColumn, rowIndex, false);
        }
        String realmGet$mark = object.realmGet$mark();
        if (realmGet$mark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markColumn, rowIndex, realmGet$mark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.markColumn, rowIndex, false);
        }
        String realmGet$markStr = object.realmGet$markStr();
        if (realmGet$markStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markStrColumn, rowIndex, realmGet$markStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.markStrColumn, rowIndex, false);
        }
        String realmGet$deviceName = object.realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColumn, rowIndex, realmGet$deviceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColumn, rowIndex, false);
        }
        String realmGet$deviceType = object.realmGet$deviceType();
        if (realmGet$deviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, realmGet$deviceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, false);
        }
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColumn, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadServiceColumn, rowIndex, object.realmGet$isUploadService(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tagIndexColumn, rowIndex, (long) object.realmGet$tagIndex(), false);
        return rowIndex;
    }

    /**
     * Batch form of the single insertOrUpdate above: one table and key lookup for all objects,
     * cache.containsKey to skip objects already handled, and explicit nulls for null strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(MarkBean.class);
        long tableNativePtr = table.getNativePtr();
        MarkBeanColumnInfo columnInfo = (MarkBeanColumnInfo) realm.u().e(MarkBean.class);
        MarkBean object = null;
        while (objects.hasNext()) {
            object = (MarkBean) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy &&
                    ((RealmObjectProxy)object).realmGet$proxyState().f() != null &&
                    ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idColumn, rowIndex, (long) object.realmGet$id(), false);
                String realmGet$markTime = object.realmGet$markTime();
                if (realmGet$markTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.markTimeColumn, rowIndex, realmGet$markTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.markTimeColumn, rowIndex, false);
                }
                String realmGet$userId = object.realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdColumn, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdColumn, rowIndex, false);
                }
                String realmGet$familyId = object.realmGet$familyId();
                if (realmGet$familyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.familyIdColumn, rowIndex, realmGet$familyId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.familyIdColumn, rowIndex, false);
                }
                String realmGet$mark = object.realmGet$mark();
                if (realmGet$mark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.markColumn, rowIndex, realmGet$mark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.markColumn, rowIndex, false);
                }
                String realmGet$markStr = object.realmGet$markStr();
                if (realmGet$markStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.markStrColumn, rowIndex, realmGet$markStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.markStrColumn, rowIndex, false);
                }
                String realmGet$deviceName = object.realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColumn, rowIndex, realmGet$deviceName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColumn, rowIndex, false);
                }
                String realmGet$deviceType = object.realmGet$deviceType();
                if (realmGet$deviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, realmGet$deviceType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, false);
                }
                String realmGet$fileName = object.realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameColumn, rowIndex, realmGet$fileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColumn, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadServiceColumn, rowIndex, object.realmGet$isUploadService(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.tagIndexColumn, rowIndex, (long) object.realmGet$tagIndex(), false);
            }
        }
    }

    /**
     * Builds a plain MarkBean holding the same eleven values. It returns null for a null input or
     * when currentDepth exceeds maxDepth. The cache, keyed by the managed object, records the
     * depth at which each copy was made. A later visit at the same or greater depth returns the
     * cached copy as it is; a visit at a smaller depth refills that same copy and lowers the
     * recorded depth. For example, with a copy cached at depth 2, a visit at depth 3 returns it
     * unchanged, while a visit at depth 1 rewrites its fields and stores 1.
     */
    public static MarkBean createDetachedCopy(MarkBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A currentDepth equal to maxDepth still produces a copy; only going past it returns null,
        // for example depth 4 with a maximum of 3.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MarkBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MarkBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (MarkBean) cachedObject.b;
            }
            // The existing instance is refilled rather than replaced, so references already handed
            // out see the refreshed values.
            unmanagedObject = (MarkBean) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) unmanagedObject).realmSet$id(((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) realmObject).realmGet$id());
        ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) unmanagedObject).realmSet$markTime(((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) realmObject).realmGet$markTime());
        ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) unmanagedObject).realmSet$userId(((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) realmObject).realmGet$userId());
        ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) unmanagedObject).realmSet$familyId(((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) realmObject).realmGet$familyId());
        ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) unmanagedObject).realmSet$mark(((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) realmObject).realmGet$mark());
        ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) unmanagedObject).realmSet$markStr(((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) realmObject).realmGet$markStr());
        ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) unmanagedObject).realmSet$deviceName(((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) realmObject).realmGet$deviceName());
        ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) unmanagedObject).realmSet$deviceType(((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) realmObject).realmGet$deviceType());
        ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) unmanagedObject).realmSet$fileName(((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) realmObject).realmGet$fileName());
        ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) unmanagedObject).realmSet$isUploadService(((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) realmObject).realmGet$isUploadService());
        ((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) unmanagedObject).realmSet$tagIndex(((com_evvelor_lib_duoek_model_MarkBeanRealmProxyInterface) realmObject).realmGet$tagIndex());
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context from BaseRealm.o is filled
     * with the realm, the row, MarkBean's column info, false and an empty list before the
     * constructor runs, and a() is called on it right after. realm$injectObjectContext reads its
     * state from this same context, so these steps must stay on one thread and in this order.
     */
    public static com_evvelor_lib_duoek_model_MarkBeanRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(MarkBean.class), false, Collections.<String>emptyList());
        com_evvelor_lib_duoek_model_MarkBeanRealmProxy obj = new com_evvelor_lib_duoek_model_MarkBeanRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the field as it is, so the result is null until realm$injectObjectContext has run.
     * copyOrUpdate, insert and insertOrUpdate read it to decide whether an object is already
     * managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity, not field contents: the string from proxyState.f().r(), the table's p()
     * string and the row index, combined with the usual 17/31 scheme, with a null string counting
     * as 0. Two proxies for the same row hash alike whatever their field values, which keeps
     * hashCode consistent with equals.
     */
    @Override
    public int hashCode()
    {
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For 4294967298 (high word 1, low word 2), the XOR
        // leaves low word 3, so the index contributes 3. With both strings null and index 5, the
        // result is 31*(31*(31*17)) + 5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the same r() string, the same table p() string and the
     * same row index; field values are not compared. Because getClass() must match, a plain
     * MarkBean never equals a proxy, even when every value is the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_MarkBeanRealmProxy aMarkBean = (com_evvelor_lib_duoek_model_MarkBeanRealmProxy) o;

        String path = proxyState.f().r();
        String otherPath = aMarkBean.proxyState.f().r();
        // Null-safe comparison: two nulls count as equal, while one null and one non-null count as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aMarkBean.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after both strings have matched.
        return proxyState.g().getIndex() == aMarkBean.proxyState.g().getIndex();
    }

    /**
     * Checks validity first because every getter below reads the row; an invalid object yields
     * "Invalid object" instead. The output has the form MarkBean =
     * proxy[{id:3},{markTime:null},...,{tagIndex:0}], with null strings printed as the word null
     * and fields separated by commas.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MarkBean = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{markTime:");
        // Each nullable getter is called twice, once for the test and once for the value, so every
        // string column is read from the row twice.
        stringBuilder.append(realmGet$markTime() != null ? realmGet$markTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{familyId:");
        stringBuilder.append(realmGet$familyId() != null ? realmGet$familyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mark:");
        stringBuilder.append(realmGet$mark() != null ? realmGet$mark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{markStr:");
        stringBuilder.append(realmGet$markStr() != null ? realmGet$markStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceName:");
        stringBuilder.append(realmGet$deviceName() != null ? realmGet$deviceName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceType:");
        stringBuilder.append(realmGet$deviceType() != null ? realmGet$deviceType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUploadService:");
        stringBuilder.append(realmGet$isUploadService());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagIndex:");
        stringBuilder.append(realmGet$tagIndex());
        stringBuilder.append("}");
        // Closes the bracket opened by "MarkBean = proxy[" after the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
