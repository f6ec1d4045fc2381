/*
 * Maps the ItemResult model onto a Realm table with eight columns: a string primary key "id", six
 * integer columns (result, hr, qrs, pvcs, qtc, analysisId) and a string "note" that is the only
 * column the setters allow to be null. Each proxy instance wraps one row, and every accessor goes
 * through proxyState, using column keys cached in an ItemResultColumnInfo. Static methods build
 * the expected schema, create or update rows from a JSONObject or a JsonReader stream, copy
 * unmanaged objects in, make detached copies, and write rows straight through native Table calls.
 * The object returned by BaseRealm.o.get() is the shared hand-off: callers pass it the realm, row
 * and column info through g(...) just before constructing a proxy, and realm$injectObjectContext
 * reads its values back from it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.ItemResult;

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
 * Row-backed subclass of ItemResult. Its columnInfo and proxyState fields stay null until
 * realm$injectObjectContext runs, and every accessor, equals and hashCode dereference them, so an
 * instance is only usable once that method has run.
 */
public class com_evvelor_lib_duoek_model_ItemResultRealmProxy extends ItemResult
        implements RealmObjectProxy {

    /**
     * Column keys for the ItemResult table, one per field, resolved by field name from the
     * "ItemResult" object schema. Adding or renaming a field needs matching changes here, in b, in
     * createExpectedObjectSchemaInfo and in every copy, insert and JSON method below.
     */
    public static final class ItemResultColumnInfo extends ColumnInfo {
        public long idColumn;
        public long resultColumn;
        public long hrColumn;
        public long qrsColumn;
        public long pvcsColumn;
        public long qtcColumn;
        public long noteColumn;
        public long analysisIdColumn;
        public long primaryKeyColumn;

        public ItemResultColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 passed to super matches the eight name lookups that follow.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ItemResult");
            this.idColumn = this.a("id", "id", objectSchemaInfo);
            this.resultColumn = this.a("result", "result", objectSchemaInfo);
            this.hrColumn = this.a("hr", "hr", objectSchemaInfo);
            this.qrsColumn = this.a("qrs", "qrs", objectSchemaInfo);
            this.pvcsColumn = this.a("pvcs", "pvcs", objectSchemaInfo);
            this.qtcColumn = this.a("qtc", "qtc", objectSchemaInfo);
            this.noteColumn = this.a("note", "note", objectSchemaInfo);
            this.analysisIdColumn = this.a("analysisId", "analysisId", objectSchemaInfo);
            // primaryKeyColumn comes from the object schema itself rather than from a name lookup;
            // the OsObjectBuilder calls in copy and update are keyed by it.
            this.primaryKeyColumn = objectSchemaInfo.c();
        }

        /**
         * Copies all nine keys from src to dst. Both arguments must be ItemResultColumnInfo
         * instances, otherwise the casts throw ClassCastException before any field is copied.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ItemResultColumnInfo src = (ItemResultColumnInfo) rawSrc;
            final ItemResultColumnInfo dst = (ItemResultColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.resultColumn = src.resultColumn;
            dst.hrColumn = src.hrColumn;
            dst.qrsColumn = src.qrsColumn;
            dst.pvcsColumn = src.pvcsColumn;
            dst.qtcColumn = src.qtcColumn;
            dst.noteColumn = src.noteColumn;
            dst.analysisIdColumn = src.analysisIdColumn;
            dst.primaryKeyColumn = src.primaryKeyColumn;
        }
    }

    /**
     * Built once, when the class is initialised, and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public ItemResultColumnInfo columnInfo;
    public ProxyState<ItemResult> proxyState;

    /**
     * proxyState must already be set when this body runs; if realm$injectObjectContext has not run
     * first, the p() call throws NullPointerException.
     */
    public com_evvelor_lib_duoek_model_ItemResultRealmProxy() {
        proxyState.p();
    }

    /**
     * Binds this proxy to the values a caller last passed into the context from BaseRealm.o. The
     * early return makes later calls no-ops, so the first binding is kept.
     * createOrUpdateUsingJsonObject, copyOrUpdate and newProxyFromRow all call g(...) on that
     * context immediately before constructing a proxy so the right row is picked up here.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The column info is taken from the context rather than looked up again; the cast assumes
        // the caller passed ItemResult column info.
        this.columnInfo = (ItemResultColumnInfo) context.c();
        this.proxyState = new ProxyState<ItemResult>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Every getter runs the f().c() pre-call before reading the row at the cached column key.
     */
    @Override
    public String realmGet$id() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.idColumn);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            return;
        }
        proxyState.f().c();
        // The primary key cannot be set through a proxy: on the i() path the call does nothing,
        // and otherwise it throws after the pre-call. New ids enter only through realm.W,
        // OsObjectBuilder or createRowWithPrimaryKey in the static methods below.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$result() {
        proxyState.f().c();
        // Integers are stored as long and narrowed with (int), so only the low 32 bits survive; a
        // stored 4294967297 (2^32 + 1) reads back as 1.
        return (int) proxyState.g().getLong(columnInfo.resultColumn);
    }

    /**
     * Setter pattern shared by all integer columns. When proxyState.i() is true the value either
     * is dropped (d() false) or is written through the Table with the row's index and a true flag;
     * otherwise the pre-call runs and setLong writes the row directly.
     */
    @Override
    public void realmSet$result(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().getTable().I(columnInfo.resultColumn, proxyState.g().getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.resultColumn, value);
    }

    @Override
    public int realmGet$hr() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.hrColumn);
    }

    @Override
    public void realmSet$hr(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Same two-path write as realmSet$result, on hrColumn.
            proxyState.g().getTable().I(columnInfo.hrColumn, proxyState.g().getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.hrColumn, value);
    }

    @Override
    public int realmGet$qrs() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.qrsColumn);
    }

    @Override
    public void realmSet$qrs(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Same two-path write as realmSet$result, on qrsColumn.
            proxyState.g().getTable().I(columnInfo.qrsColumn, proxyState.g().getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.qrsColumn, value);
    }

    @Override
    public int realmGet$pvcs() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.pvcsColumn);
    }

    @Override
    public void realmSet$pvcs(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Same two-path write as realmSet$result, on pvcsColumn.
            proxyState.g().getTable().I(columnInfo.pvcsColumn, proxyState.g().getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.pvcsColumn, value);
    }

    @Override
    public int realmGet$qtc() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.qtcColumn);
    }

    @Override
    public void realmSet$qtc(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Same two-path write as realmSet$result, on qtcColumn.
            proxyState.g().getTable().I(columnInfo.qtcColumn, proxyState.g().getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.qtcColumn, value);
    }

    @Override
    public String realmGet$note() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.noteColumn);
    }

    /**
     * note is the one nullable field, so each write path splits on null: J versus K on the Table
     * in the i() branch, and setNull versus setString on the row otherwise. Passing null to
     * setString is never attempted.
     */
    @Override
    public void realmSet$note(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (value == null) {
                proxyState.g().getTable().J(columnInfo.noteColumn, proxyState.g().getIndex(), true);
            } else {
                proxyState.g().getTable().K(columnInfo.noteColumn, proxyState.g().getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.noteColumn);
        } else {
            proxyState.g().setString(columnInfo.noteColumn, value);
        }
    }

    @Override
    public int realmGet$analysisId() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.analysisIdColumn);
    }

    @Override
    public void realmSet$analysisId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Same two-path write as realmSet$result, on analysisIdColumn.
            proxyState.g().getTable().I(columnInfo.analysisIdColumn, proxyState.g().getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.analysisIdColumn, value);
    }

    /**
     * Declares the eight properties, with 8 given to the Builder up front as the property count.
     * Names must match the lookups in the ItemResultColumnInfo constructor; "id" is the only entry
     * with all three flags true, and "note" is the only one whose last flag is false.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ItemResult", 8, 0);
        builder.b("id", RealmFieldType.STRING, true, true, true);
        builder.b("result", RealmFieldType.INTEGER, false, false, true);
        builder.b("hr", RealmFieldType.INTEGER, false, false, true);
        builder.b("qrs", RealmFieldType.INTEGER, false, false, true);
        builder.b("pvcs", RealmFieldType.INTEGER, false, false, true);
        builder.b("qtc", RealmFieldType.INTEGER, false, false, true);
        builder.b("note", RealmFieldType.STRING, false, false, false);
        builder.b("analysisId", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ItemResultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ItemResultColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates a row from a JSONObject. With update set, the "id" string is looked up
     * first and, on a hit (rowIndex not -1), a proxy over the existing row is built. With no hit,
     * or without update, "id" must be present as a key, though its value may be null, and realm.W
     * creates the object with that id. Only keys present in the JSON are applied, so absent fields
     * keep their current values. An explicit null on an integer field throws after earlier fields
     * were already written: for {"id":"a","result":3,"hr":null} row "a" gets result 3, then the hr
     * check throws.
     */
    public static ItemResult createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ItemResult obj = null;
        if (update) {
            Table table = realm.e0(ItemResult.class);
            long pkColumnIndex = ((ItemResultColumnInfo) realm.u().e(ItemResult.class)).idColumn;
            long rowIndex = -1L;
            // A null "id" skips the lookup, leaving rowIndex at -1, so the code falls through to
            // creating an object with a null id.
            if (!json.isNull("id")) {
                rowIndex = table.g(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1L) {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    // The context receives this row and column info right before the constructor
                    // so realm$injectObjectContext binds the new proxy to it; a() sits in finally
                    // so it runs whether or not the constructor throws.
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(ItemResult.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_evvelor_lib_duoek_model_ItemResultRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Checked with has, not isNull, so {"id":null} passes this test and reaches the null
            // branch below.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }

            if (json.isNull("id")) {
                obj = (io.realm.com_evvelor_lib_duoek_model_ItemResultRealmProxy) realm.W(ItemResult.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_evvelor_lib_duoek_model_ItemResultRealmProxy) realm.W(ItemResult.class, json.getString("id"), true, excludeFields);
            }
        }
        if (json.has("result")) {
            if (json.isNull("result")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$result((int) json.getInt("result"));
            }
        }
        if (json.has("hr")) {
            if (json.isNull("hr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hr' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$hr((int) json.getInt("hr"));
            }
        }
        if (json.has("qrs")) {
            if (json.isNull("qrs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'qrs' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$qrs((int) json.getInt("qrs"));
            }
        }
        if (json.has("pvcs")) {
            if (json.isNull("pvcs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pvcs' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$pvcs((int) json.getInt("pvcs"));
            }
        }
        if (json.has("qtc")) {
            if (json.isNull("qtc")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'qtc' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$qtc((int) json.getInt("qtc"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$note(null);
            } else {
                ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$note((String) json.getString("note"));
            }
        }
        if (json.has("analysisId")) {
            if (json.isNull("analysisId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'analysisId' to null.");
            } else {
                ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$analysisId((int) json.getInt("analysisId"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged ItemResult from a streamed JSON object, then passes it to realm.M and
     * returns that result. Unlike the JSONObject path it never looks for an existing row itself.
     * Each name is handled as it arrives, unknown names are skipped, and a repeated name
     * overwrites the earlier value. For {"id":"x","extra":5,"qtc":400} id becomes "x", "extra" is
     * skipped, qtc becomes 400, and every other field keeps what the new ItemResult holds.
     */
    @TargetApi(11)
    public static ItemResult createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final ItemResult obj = new ItemResult();
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The NULL token has to be consumed with skipValue before setting null, otherwise
                // the next nextName call would find a value where it expects a name.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$id(null);
                }
                // Set even when the id value is null, so an explicit "id": null satisfies the
                // check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("result")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, but the object built so far is
                    // discarded and nothing reaches the realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$result((int) reader.nextInt());
                }
            } else if (name.equals("hr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hr' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$hr((int) reader.nextInt());
                }
            } else if (name.equals("qrs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'qrs' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$qrs((int) reader.nextInt());
                }
            } else if (name.equals("pvcs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pvcs' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$pvcs((int) reader.nextInt());
                }
            } else if (name.equals("qtc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'qtc' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$qtc((int) reader.nextInt());
                }
            } else if (name.equals("note")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$note((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$note(null);
                }
            } else if (name.equals("analysisId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'analysisId' to null.");
                } else {
                    ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) obj).realmSet$analysisId((int) reader.nextInt());
                }
            } else {
                // Unknown names and their whole values, including nested objects or arrays, are
                // skipped.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This runs only after the whole object has been read, so a missing "id" is reported even
        // if every other field parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.M(obj);
    }

    /**
     * Entry point for copying an object into this realm. A proxy already attached to some realm
     * either causes an exception when that realm's d differs from this one's, or is returned
     * unchanged when the r() values are equal. Otherwise the cache, shared across one copy
     * operation, returns the proxy already made for this same object. With update, the id is
     * looked up: on a hit a proxy over that row is cached and update overwrites it; on a miss
     * canUpdate turns false and copy creates a new row.
     */
    public static ItemResult copyOrUpdate(Realm realm, ItemResultColumnInfo columnInfo,
            ItemResult object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // Checked before any table work, so an object reached twice in one operation is copied
        // only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ItemResult) cachedRealmObject;
        }

        ItemResult realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.e0(ItemResult.class);
            long pkColumnIndex = columnInfo.idColumn;
            String value = ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$id();
            long rowIndex = table.g(pkColumnIndex, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evvelor_lib_duoek_model_ItemResultRealmProxy();
                    // Cached before update runs, so the cache already points at this proxy while
                    // its columns are written.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // copy receives the original update flag, not canUpdate, so a miss during an update still
        // passes true to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all eight current values of newObject into a fresh OsObjectBuilder keyed by the
     * primary key column, creates the row with H(), wraps it with newProxyFromRow and caches that
     * proxy under newObject. The cache check at the top repeats the one in copyOrUpdate for
     * callers that come here directly.
     */
    public static ItemResult copy(Realm realm, ItemResultColumnInfo columnInfo, ItemResult newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ItemResult) cachedRealmObject;
        }

        Table table = realm.e0(ItemResult.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.primaryKeyColumn, flags);

        // Strings go through G and integers through z; a null note is passed through unchanged.
        builder.G(columnInfo.idColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$id());
        builder.z(columnInfo.resultColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$result());
        builder.z(columnInfo.hrColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$hr());
        builder.z(columnInfo.qrsColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$qrs());
        builder.z(columnInfo.pvcsColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$pvcs());
        builder.z(columnInfo.qtcColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$qtc());
        builder.G(columnInfo.noteColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$note());
        builder.z(columnInfo.analysisIdColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$analysisId());

        com_evvelor_lib_duoek_model_ItemResultRealmProxy realmObject = newProxyFromRow(realm, builder.H());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Pushes every field of newObject, including id, into a builder over the same table and
     * finishes with I() instead of H(), then returns the existing realmObject. The cache is not
     * touched here because copyOrUpdate already stored the proxy.
     */
    public static ItemResult update(Realm realm, ItemResultColumnInfo columnInfo, ItemResult realmObject, ItemResult newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.e0(ItemResult.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.primaryKeyColumn, flags);

        builder.G(columnInfo.idColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$id());
        builder.z(columnInfo.resultColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$result());
        builder.z(columnInfo.hrColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$hr());
        builder.z(columnInfo.qrsColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$qrs());
        builder.z(columnInfo.pvcsColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$pvcs());
        builder.z(columnInfo.qtcColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$qtc());
        builder.G(columnInfo.noteColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$note());
        builder.z(columnInfo.analysisIdColumn, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) newObject).realmGet$analysisId());

        builder.I();
        return realmObject;
    }

    /**
     * Makes a standalone ItemResult holding the row's current values. Past maxDepth or for null
     * input it returns null. The cache maps a source object to CacheData, whose a is the depth it
     * was copied at and b the copy. A cached entry at the same or a shallower depth is returned as
     * is; one first reached deeper is refilled and its depth lowered. Example: cached at depth 2,
     * now depth 1 gives 1 < 2, so fields are copied again and a becomes 1; now depth 3 returns the
     * cached copy untouched.
     */
    public static ItemResult createDetachedCopy(ItemResult realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ItemResult standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new ItemResult();
            // The cache entry is stored before the fields are copied, so the object is registered
            // even though it is still being filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (ItemResult) cachedObject.b;
            }
            standaloneObject = (ItemResult) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // All eight fields are plain values, so depth affects only the null cut-off and the cache
        // rule, never how these fields are copied.
        standaloneObject.realmSet$id(((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) realmObject).realmGet$id());
        standaloneObject.realmSet$result(((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) realmObject).realmGet$result());
        standaloneObject.realmSet$hr(((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) realmObject).realmGet$hr());
        standaloneObject.realmSet$qrs(((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) realmObject).realmGet$qrs());
        standaloneObject.realmSet$pvcs(((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) realmObject).realmGet$pvcs());
        standaloneObject.realmSet$qtc(((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) realmObject).realmGet$qtc());
        standaloneObject.realmSet$note(((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) realmObject).realmGet$note());
        standaloneObject.realmSet$analysisId(((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) realmObject).realmGet$analysisId());
        return standaloneObject;
    }

    /**
     * Wraps an existing row: the context receives this realm, row and the realm's ItemResult
     * column info just before construction, and a() follows once the proxy exists.
     */
    public static com_evvelor_lib_duoek_model_ItemResultRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(ItemResult.class), false, Collections.<String> emptyList());
        com_evvelor_lib_duoek_model_ItemResultRealmProxy obj = new io.realm.com_evvelor_lib_duoek_model_ItemResultRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Writes one object straight into the table by native calls and returns its row index. A proxy
     * already attached to a realm with the same r() value is not written; its own index is
     * returned. Otherwise the id is looked up (a null id skips the lookup), a row is created when
     * none exists, and when one does, Table.M is called with the id before the columns are
     * written.
     */
    public static long insert(Realm realm, ItemResult object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(ItemResult.class);
        long tableNativePtr = table.getNativePtr();
        ItemResultColumnInfo columnInfo = (ItemResultColumnInfo) realm.u().e(ItemResult.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.M(primaryKeyValue);
        }
        // The row index is cached before any column is written, so callers see the mapping even
        // for rows still being filled.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.resultColumn, rowIndex, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$result(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hrColumn, rowIndex, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$hr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qrsColumn, rowIndex, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$qrs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pvcsColumn, rowIndex, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$pvcs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qtcColumn, rowIndex, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$qtc(), false);
        String realmGet$note = ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$note();
        // A null note is simply not written, so the row's note column keeps whatever it already
        // held; insertOrUpdate writes an explicit null instead.
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteColumn, rowIndex, realmGet$note, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.analysisIdColumn, rowIndex, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$analysisId(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, column info and key column are fetched once
     * for the whole iterator. Objects already in the cache are skipped, so an object appearing
     * twice is written once; a proxy attached to a realm with the same r() is only recorded with
     * its existing index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(ItemResult.class);
        long tableNativePtr = table.getNativePtr();
        ItemResultColumnInfo columnInfo = (ItemResultColumnInfo) realm.u().e(ItemResult.class);
        long pkColumnIndex = columnInfo.idColumn;
        ItemResult object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another class.
            object = (ItemResult) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.M(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.resultColumn, rowIndex, object.realmGet$result(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.hrColumn, rowIndex, object.realmGet$hr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.qrsColumn, rowIndex, object.realmGet$qrs(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pvcsColumn, rowIndex, object.realmGet$pvcs(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.qtcColumn, rowIndex, object.realmGet$qtc(), false);
                String realmGet$note = object.realmGet$note();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteColumn, rowIndex, realmGet$note, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.analysisIdColumn, rowIndex, object.realmGet$analysisId(), false);
            }
        }
    }

    /**
     * Like the single-object insert, with two differences: a found row is reused without the
     * Table.M call, and a null note is written as an explicit null. So for an existing row "a"
     * with note "x", passing an object with id "a" and null note leaves the note null afterwards.
     */
    public static long insertOrUpdate(Realm realm, ItemResult object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(ItemResult.class);
        long tableNativePtr = table.getNativePtr();
        ItemResultColumnInfo columnInfo = (ItemResultColumnInfo) realm.u().e(ItemResult.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The cache gets the row index before the columns are overwritten, matching insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.resultColumn, rowIndex, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$result(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hrColumn, rowIndex, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$hr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qrsColumn, rowIndex, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$qrs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pvcsColumn, rowIndex, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$pvcs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qtcColumn, rowIndex, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$qtc(), false);
        String realmGet$note = ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteColumn, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.analysisIdColumn, rowIndex, ((com_evvelor_lib_duoek_model_ItemResultRealmProxyInterface) object).realmGet$analysisId(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing the single-object rules: cached objects are skipped,
     * attached proxies are recorded with their own index, found rows are overwritten and a null
     * note is written as null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(ItemResult.class);
        long tableNativePtr = table.getNativePtr();
        ItemResultColumnInfo columnInfo = (ItemResultColumnInfo) realm.u().e(ItemResult.class);
        long pkColumnIndex = columnInfo.idColumn;
        ItemResult object = null;
        while (objects.hasNext()) {
            object = (ItemResult) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.resultColumn, rowIndex, object.realmGet$result(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.hrColumn, rowIndex, object.realmGet$hr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.qrsColumn, rowIndex, object.realmGet$qrs(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pvcsColumn, rowIndex, object.realmGet$pvcs(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.qtcColumn, rowIndex, object.realmGet$qtc(), false);
                String realmGet$note = object.realmGet$note();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteColumn, rowIndex, realmGet$note, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noteColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.analysisIdColumn, rowIndex, object.realmGet$analysisId(), false);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when their realms' r() values, their tables' p() names and their row
     * indices all match; field values are not compared. Because getClass must match, an unmanaged
     * ItemResult never equals a proxy, and both proxies need proxyState set or this throws.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        com_evvelor_lib_duoek_model_ItemResultRealmProxy aItemResult = (com_evvelor_lib_duoek_model_ItemResultRealmProxy) o;

        String path = proxyState.f().r();
        String otherPath = aItemResult.proxyState.f().r();
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;
        String tableName = proxyState.g().getTable().p();
        String otherTableName = aItemResult.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        return proxyState.g().getIndex() == aItemResult.proxyState.g().getIndex();
    }

    /**
     * Hashes the same three parts equals compares, so equal proxies hash alike. The 64-bit row
     * index is folded to an int by XOR-ing its halves: 4294967297 has high and low halves of 1,
     * giving 1 ^ 1 = 0.
     */
    @Override
    public int hashCode() {
        String path = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Checked first so no getter runs on an object that is no longer valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like ItemResult =
        // proxy[{id:a},{result:1},{hr:72},...,{note:null},{analysisId:5}], with fields in schema
        // order.
        StringBuilder stringBuilder = new StringBuilder("ItemResult = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{result:");
        stringBuilder.append(realmGet$result());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hr:");
        stringBuilder.append(realmGet$hr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qrs:");
        stringBuilder.append(realmGet$qrs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pvcs:");
        stringBuilder.append(realmGet$pvcs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qtc:");
        stringBuilder.append(realmGet$qtc());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{analysisId:");
        stringBuilder.append(realmGet$analysisId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
