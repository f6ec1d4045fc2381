/*
 * Binds the TopResult model to Realm storage. TopResultColumnInfo maps the two properties,
 * fileVersion and recordingTime, to column indices, and the instance accessors read and write
 * those columns on the row held by proxyState. Static helpers bring data in from JSON objects and
 * streams, make detached copies, insert single objects or batches as rows, and copy objects in
 * through OsObjectBuilder. realm$injectObjectContext must set proxyState and columnInfo before any
 * accessor runs, and createProxyFromRow prepares the shared object context around the constructor
 * for that. Equality and hashing rest on the r() value, the table name and the row index, never on
 * field contents.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.TopResult;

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
 * Extends the model and overrides its realmGet$/realmSet$ methods, so calls on a managed TopResult
 * go to the stored row.
 */
public class com_evvelor_lib_duoek_model_TopResultRealmProxy extends TopResult
    implements RealmObjectProxy {

    /**
     * Holds the column index of each TopResult property as found in the opened schema.
     */
    public static final class TopResultColumnInfo extends ColumnInfo {
        public long fileVersionIndex;
        public long recordingTimeIndex;
        /**
         * Read from the schema and passed as OsObjectBuilder's second argument in copyIntoRealm.
         */
        public long maxColumnIndex;

        public TopResultColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the two properties registered below and the count given to the builder
            // in createExpectedSchemaInfo; a new field needs both raised.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TopResult");
            this.fileVersionIndex = a("fileVersion", "fileVersion", objectSchemaInfo);
            this.recordingTimeIndex = a("recordingTime", "recordingTime", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies every index from src to dst, so a new column also needs a line here. Both
         * arguments must be TopResultColumnInfo or the casts throw ClassCastException.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final TopResultColumnInfo srcInfo = (TopResultColumnInfo) src;
            final TopResultColumnInfo dstInfo = (TopResultColumnInfo) dst;
            dstInfo.fileVersionIndex = srcInfo.fileVersionIndex;
            dstInfo.recordingTimeIndex = srcInfo.recordingTimeIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads, so every getExpectedObjectSchemaInfo call returns the same
     * instance.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Both stay null until realm$injectObjectContext runs; the accessors, toString, hashCode and
     * equals all dereference them.
     */
    public TopResultColumnInfo columnInfo;
    public ProxyState<TopResult> proxyState;

    public com_evvelor_lib_duoek_model_TopResultRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // Once proxyState exists the method returns, so a later call never replaces the context of
        // a live proxy.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast needs the context to carry TopResultColumnInfo; createProxyFromRow passes it
        // the same realm.u().e(TopResult.class) value that insert casts to this type.
        this.columnInfo = (TopResultColumnInfo) context.c();
        this.proxyState = new ProxyState<TopResult>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    public String realmGet$fileVersion() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.fileVersionIndex);
    }

    /**
     * Picks one of two write paths by proxyState.i(). In the first, nothing is written when d() is
     * false, and the write goes through the row's Table with the row index. In the second, f().c()
     * runs first and the row is written directly. Both send null to a separate null call, not to
     * the string setter.
     */
    public void realmSet$fileVersion(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.fileVersionIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.fileVersionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.fileVersionIndex);
            } else {
                proxyState.g().setString(columnInfo.fileVersionIndex, value);
            }
        }
    }

    public int realmGet$recordingTime() {
        proxyState.f().c();
        // The column is read as a long and narrowed: a stored 4294967297 comes back as 1, since
        // the int cast keeps only the low 32 bits.
        return (int) proxyState.g().getLong(columnInfo.recordingTimeIndex);
    }

    /**
     * Same two paths as realmSet$fileVersion, but with no null branch, since an int cannot be
     * null.
     */
    public void realmSet$recordingTime(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.recordingTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.recordingTimeIndex, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares the two properties in the order TopResultColumnInfo looks them up. The last flag is
     * false for fileVersion, which the setters and JSON readers allow to be null, and true for
     * recordingTime, which the JSON readers reject as null.
     */
    public static OsObjectSchemaInfo createExpectedSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TopResult", 2, 0);
        builder.b("fileVersion", RealmFieldType.STRING, false, false, false);
        builder.b("recordingTime", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static TopResultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TopResultColumnInfo(schemaInfo);
    }

    public static TopResult createDetachedCopy(TopResult realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies the object and any call at depth 1 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object, so one source maps to one unmanaged copy. An
        // entry recorded at the same or a shallower depth is returned untouched. One recorded
        // deeper, say at 2 and reached again at 1, is refilled and its depth lowered to 1.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TopResult unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TopResult();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (TopResult) cachedObject.b;
            } else {
                unmanagedObject = (TopResult) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Values go through the accessors into a plain TopResult, so the copy no longer reads from
        // the row.
        unmanagedObject.realmSet$fileVersion(realmObject.realmGet$fileVersion());
        unmanagedObject.realmSet$recordingTime(realmObject.realmGet$recordingTime());
        return unmanagedObject;
    }

    /**
     * Applies only the keys present in json, so a missing key leaves the current value; update is
     * not read. A null recordingTime throws after fileVersion may already be set, leaving the
     * object partly written.
     */
    public static TopResult createOrUpdateFromJson(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        TopResult obj = realm.X(TopResult.class, true, excludeFields);
        if (json.has("fileVersion")) {
            if (json.isNull("fileVersion")) {
                ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) obj).realmSet$fileVersion(null);
            } else {
                ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) obj).realmSet$fileVersion((String) json.getString("fileVersion"));
            }
        }
        if (json.has("recordingTime")) {
            if (json.isNull("recordingTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTime' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) obj).realmSet$recordingTime((int) json.getInt("recordingTime"));
            }
        }
        return obj;
    }

    /**
     * android.util.JsonReader first appeared in API level 11, hence the annotation.
     */
    @TargetApi(11)
    public static TopResult createFromJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Values collect on an unmanaged TopResult, which reaches realm.M only after the closing
        // brace has been read.
        TopResult obj = new TopResult();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("fileVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the setter runs, so the reader moves on to
                    // the next name.
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) obj).realmSet$fileVersion(null);
                } else {
                    ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) obj).realmSet$fileVersion((String) reader.nextString());
                }
            } else if (name.equals("recordingTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null first, so the reader has moved past it when the
                    // exception is thrown, and no object reaches realm.M.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTime' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) obj).realmSet$recordingTime((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped with their values, so extra JSON fields are ignored
                // instead of failing the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.M(obj);
    }

    /**
     * An object that is already a proxy whose realm has the same r() value keeps its row index and
     * is not written. Any other object always gets a new row.
     */
    public static long insert(Realm realm, TopResult object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(TopResult.class);
        long tableNativePtr = table.getNativePtr();
        TopResultColumnInfo columnInfo = (TopResultColumnInfo) realm.u().e(TopResult.class);
        long rowIndex = OsObject.createRow(table);
        // The object is mapped to its row before any value is written.
        cache.put(object, rowIndex);
        String realmGet$fileVersion = ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) object).realmGet$fileVersion();
        // A null fileVersion is not written, so the new row's column is left as created;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileVersionIndex, rowIndex, realmGet$fileVersion, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) object).realmGet$recordingTime(), false);
        return rowIndex;
    }

    /**
     * Looks up the table, its pointer and the column info once for the whole batch. An object
     * already in the cache, including one repeated in the iterator, is skipped, so it gets a
     * single row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(TopResult.class);
        long tableNativePtr = table.getNativePtr();
        TopResultColumnInfo columnInfo = (TopResultColumnInfo) realm.u().e(TopResult.class);
        TopResult object = null;
        while (objects.hasNext()) {
            object = (TopResult) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$fileVersion = ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) object).realmGet$fileVersion();
            if (realmGet$fileVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileVersionIndex, rowIndex, realmGet$fileVersion, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) object).realmGet$recordingTime(), false);
        }
    }

    /**
     * Same flow as the single insert, except that a null fileVersion is written as null. No
     * existing row is searched for, so each object not already in this realm gets a new row.
     */
    public static long insertOrUpdate(Realm realm, TopResult object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(TopResult.class);
        long tableNativePtr = table.getNativePtr();
        TopResultColumnInfo columnInfo = (TopResultColumnInfo) realm.u().e(TopResult.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$fileVersion = ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) object).realmGet$fileVersion();
        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileVersionIndex, rowIndex, realmGet$fileVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileVersionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) object).realmGet$recordingTime(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-realm skips as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(TopResult.class);
        long tableNativePtr = table.getNativePtr();
        TopResultColumnInfo columnInfo = (TopResultColumnInfo) realm.u().e(TopResult.class);
        TopResult object = null;
        while (objects.hasNext()) {
            object = (TopResult) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$fileVersion = ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) object).realmGet$fileVersion();
            if (realmGet$fileVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileVersionIndex, rowIndex, realmGet$fileVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileVersionIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeIndex, rowIndex, ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) object).realmGet$recordingTime(), false);
        }
    }

    /**
     * The proxy is built between objectContext.g and objectContext.a, on the same BaseRealm.o
     * context that realm$injectObjectContext reads its column info from.
     */
    public static com_evvelor_lib_duoek_model_TopResultRealmProxy createProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(TopResult.class), false, Collections.<String> emptyList());
        com_evvelor_lib_duoek_model_TopResultRealmProxy obj = new com_evvelor_lib_duoek_model_TopResultRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the proxy already made for the same source object, so nothing is copied twice in one
     * pass; update is not read.
     */
    public static TopResult copyIntoRealm(Realm realm, TopResultColumnInfo columnInfo, TopResult newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TopResult) cachedRealmObject;
        }

        Table table = realm.e0(TopResult.class);
        // Each property is staged on the builder under its column index, and builder.H() yields
        // the Row the new proxy wraps.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        builder.G(columnInfo.fileVersionIndex, ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) newObject).realmGet$fileVersion());
        builder.z(columnInfo.recordingTimeIndex, ((com_evvelor_lib_duoek_model_TopResultRealmProxyInterface) newObject).realmGet$recordingTime());

        com_evvelor_lib_duoek_model_TopResultRealmProxy realmObject = createProxyFromRow(realm, builder.H());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * A proxy managed by this realm comes back unchanged. A managed object whose realm differs in
     * d throws IllegalArgumentException. Anything else goes through the cache check and then to
     * copyIntoRealm.
     */
    public static TopResult copyOrUpdate(Realm realm, TopResultColumnInfo columnInfo, TopResult object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TopResult) cachedRealmObject;
        }

        return copyIntoRealm(realm, columnInfo, object, update, cache, flags);
    }

    @Override
    public String toString() {
        // An invalid object gives the fixed text without touching its row. For fileVersion 1.2 and
        // recordingTime 30 the result is TopResult = proxy[{fileVersion:1.2},{recordingTime:30}],
        // and a null fileVersion prints as null.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TopResult = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("fileVersion");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$fileVersion() != null ? realmGet$fileVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("recordingTime");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$recordingTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the three values equals compares, so equal proxies hash alike and field values play
     * no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its halves: index 5 adds 5, while
        // 4294967297 (2^32+1) adds 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain TopResult never equals a proxy, even with the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_TopResultRealmProxy aTopResult = (com_evvelor_lib_duoek_model_TopResultRealmProxy)o;

        String path = proxyState.f().r();
        String otherPath = aTopResult.proxyState.f().r();
        // Two null r() values count as equal here, and the table names below are compared the same
        // way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aTopResult.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getIndex() != aTopResult.proxyState.g().getIndex()) return false;

        return true;
    }
}
