/*
 * Binds the seven stored fields of a VbEcgItemResult (string key id, int result, hr, maxHr and
 * minHr, nullable string note, long analysisId) to one row of the "VbEcgItemResult" table, and
 * moves data between rows, plain objects and JSON. VbEcgItemResultColumnInfo resolves each field's
 * column key from the schema. The accessors read and write that row through proxyState and
 * columnInfo, so realm$injectObjectContext has to have run on an instance before any accessor is
 * called. The static helpers write objects into a Realm: copyOrUpdate hands off to copy or update,
 * the insert and insertOrUpdate pairs write through native Table calls, and two readers take JSON
 * objects or streams. createDetachedCopy goes the other way and builds a plain object from a row;
 * equals and hashCode compare proxies by realm, table and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.vbeat.model.VbEcgItemResult;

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
 * Extends the model type and implements the accessor interface, so a proxy can stand wherever a
 * VbEcgItemResult is expected. Every cast of a plain VbEcgItemResult to that interface, as in
 * createUsingJsonStream and createDetachedCopy, relies on the model type implementing the
 * interface too.
 */
@SuppressWarnings("all")
public class com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy extends VbEcgItemResult
    implements RealmObjectProxy, com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface {

    /**
     * Holds one column key per stored field, plus classKeyIndex, which is passed to each
     * OsObjectBuilder. The accessors and static writers read keys from here and never look up a
     * column by name.
     */
    public static final class VbEcgItemResultColumnInfo extends ColumnInfo {
        public long idIndex;
        public long resultIndex;
        public long hrIndex;
        public long maxHrIndex;
        public long minHrIndex;
        public long noteIndex;
        public long analysisIdIndex;
        public long classKeyIndex;

        /**
         * super(7) matches the seven field lookups below. classKeyIndex comes from the schema
         * object's c() and not from a(...), so it is not counted among them. Adding a field means
         * raising this count and adding both a lookup here and a copy line in b.
         */
        public VbEcgItemResultColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("VbEcgItemResult");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.resultIndex = a("result", "result", objectSchemaInfo);
            this.hrIndex = a("hr", "hr", objectSchemaInfo);
            this.maxHrIndex = a("maxHr", "maxHr", objectSchemaInfo);
            this.minHrIndex = a("minHr", "minHr", objectSchemaInfo);
            this.noteIndex = a("note", "note", objectSchemaInfo);
            this.analysisIdIndex = a("analysisId", "analysisId", objectSchemaInfo);
            this.classKeyIndex = objectSchemaInfo.c();
        }

        /**
         * Copies all eight keys from src to dst, both cast to this class. A key left out here
         * would keep its old value in dst while the others change.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VbEcgItemResultColumnInfo src = (VbEcgItemResultColumnInfo) rawSrc;
            final VbEcgItemResultColumnInfo dst = (VbEcgItemResultColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.resultIndex = src.resultIndex;
            dst.hrIndex = src.hrIndex;
            dst.maxHrIndex = src.maxHrIndex;
            dst.minHrIndex = src.minHrIndex;
            dst.noteIndex = src.noteIndex;
            dst.analysisIdIndex = src.analysisIdIndex;
            dst.classKeyIndex = src.classKeyIndex;
        }
    }

    /**
     * Built once when the class is initialized and then returned unchanged by
     * getExpectedObjectSchemaInfo; it is not rebuilt per Realm.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null on a fresh instance until realm$injectObjectContext assigns it from the shared object
     * context; every accessor dereferences it.
     */
    public VbEcgItemResultColumnInfo columnInfo;
    /**
     * Also assigned only in realm$injectObjectContext; the accessors, equals, hashCode and
     * realmGet$proxyState all read it.
     */
    public ProxyState<VbEcgItemResult> proxyState;

    public com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy() {
        proxyState.p();
    }

    /**
     * Fills columnInfo and proxyState from the RealmObjectContext returned by BaseRealm.o.get(),
     * so it depends on that context having been filled first, as newProxyInstance and copyOrUpdate
     * do before they construct a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call finds proxyState already set and returns, so the first injected state is
        // kept and not overwritten.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The context's c() is cast to this class's column info; the cast fails if the context was
        // filled for another model class.
        this.columnInfo = (VbEcgItemResultColumnInfo) context.c();
        this.proxyState = new ProxyState<VbEcgItemResult>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Calls proxyState.f().c() before every row read, as every getter here does, and then reads
     * the string at the id column.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.idIndex);
    }

    /**
     * When proxyState.i() is true the call returns without writing. Otherwise, after f().c(), it
     * always throws, so the key column cannot be changed through this setter once the row exists.
     */
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }

        proxyState.f().c();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * The stored long is narrowed to int. A stored 4294967297 (2^32 + 1) keeps only its low 32
     * bits and reads back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$result() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.resultIndex);
    }

    /**
     * Shared setter shape: when proxyState.i() is true the value goes to the row's table through
     * I(...) with a trailing true, and is dropped without error when d() is false; otherwise
     * f().c() runs and the value is set on the row directly.
     */
    public void realmSet$result(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.resultIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.resultIndex, value);
        }
    }

    /**
     * Same read and int narrowing as realmGet$result, against the hr column.
     */
    @SuppressWarnings("cast")
    public int realmGet$hr() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.hrIndex);
    }

    /**
     * Same two-branch write as realmSet$result, against the hr column.
     */
    public void realmSet$hr(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.hrIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.hrIndex, value);
        }
    }

    /**
     * Reads the maxHr column. It has a get name instead of realmGet$, and copy, update, toString
     * and the insert methods call it under that name.
     */
    public int getMaxHr() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.maxHrIndex);
    }

    /**
     * Writes the maxHr column through the same two branches as the other int setters.
     */
    public void setMaxHr(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.maxHrIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.maxHrIndex, value);
        }
    }

    /**
     * Reads the minHr column with the same int narrowing.
     */
    public int getMinHr() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.minHrIndex);
    }

    /**
     * Writes the minHr column through the same two branches.
     */
    public void setMinHr(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.minHrIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.minHrIndex, value);
        }
    }

    /**
     * Returns null when the note column holds null, since note is the one non-key column the JSON
     * readers accept as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$note() {
        proxyState.f().c();
        return (java.lang.String) proxyState.g().getString(columnInfo.noteIndex);
    }

    /**
     * A null value goes through the null writers, J(...) on the table or setNull on the row, and
     * any other value through the string writers. In each branch the null test comes before the
     * string write.
     */
    public void realmSet$note(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.noteIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.noteIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.noteIndex);
            } else {
                proxyState.g().setString(columnInfo.noteIndex, value);
            }
        }
    }

    /**
     * Returned as a full long with no narrowing, unlike the four int columns.
     */
    @SuppressWarnings("cast")
    public long realmGet$analysisId() {
        proxyState.f().c();
        return (long) proxyState.g().getLong(columnInfo.analysisIdIndex);
    }

    /**
     * Writes the analysisId column with the same two-branch shape, passing the long unchanged.
     */
    public void setAnalysisId(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.analysisIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.analysisIdIndex, value);
        }
    }

    /**
     * Describes the table this class expects: the name "VbEcgItemResult", a count of 7 matching
     * the seven b(...) calls, and each column's name, type and three flags. This is the schema
     * that getExpectedObjectSchemaInfo returns.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VbEcgItemResult", 7, 0);
        // Only id has its first two flags set; it is the column every writer below uses as the
        // primary key when it looks up or creates a row.
        builder.b("id", RealmFieldType.STRING, true, true, false);
        builder.b("result", RealmFieldType.INTEGER, false, false, true);
        builder.b("hr", RealmFieldType.INTEGER, false, false, true);
        builder.b("maxHr", RealmFieldType.INTEGER, false, false, true);
        builder.b("minHr", RealmFieldType.INTEGER, false, false, true);
        // note is the one string column with all three flags false. The last flag is true on
        // exactly the columns the JSON readers refuse to set to null.
        builder.b("note", RealmFieldType.STRING, false, false, false);
        builder.b("analysisId", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    /**
     * Returns the instance built once at class initialization.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for the given schema each time; nothing is cached here.
     */
    public static VbEcgItemResultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VbEcgItemResultColumnInfo(schemaInfo);
    }

    /**
     * Fills the shared object context with the realm, the row and the column info registered for
     * VbEcgItemResult, constructs the proxy so that it can take its state from that context, and
     * then calls a() on the context. The steps have to run in this order.
     */
    public static com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(VbEcgItemResult.class), false, Collections.<String>emptyList());
        com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy obj = new com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed object for the given one. It gives back the same object when it already
     * belongs to this Realm, a proxy from cache when this call chain already handled the object,
     * the updated existing row when update is set and a row with the same id exists, and otherwise
     * a new row made by copy.
     */
    public static VbEcgItemResult copyOrUpdate(Realm realm, VbEcgItemResultColumnInfo columnInfo, VbEcgItemResult object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().f();
                // Compares the d field of both realms. The exception message ties a mismatch to
                // objects from another thread, and the check runs before the r() comparison.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal r() values mean the object is already managed by this Realm, so it is
                // returned as it is and nothing is written.
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache is keyed by source object, so an object reached twice in one call chain maps
        // to a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VbEcgItemResult) cachedRealmObject;
        }

        VbEcgItemResult realmObject = null;
        boolean canUpdate = update;
        // With update set, the id is looked up first. A null id uses f(...) and any other id uses
        // g(...) on the key column.
        if (canUpdate) {
            Table table = realm.e0(VbEcgItemResult.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = ((com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) object).realmGet$id();
            long rowIndex = -1L;
            if (value == null) {
                rowIndex = table.f(pkColumnIndex);
            } else {
                rowIndex = table.g(pkColumnIndex, value);
            }
            // -1 means no row holds this id, and canUpdate turns false so the object goes to copy
            // and a new row is made.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy is built on the found row and cached before update runs. a() sits in
                // finally so it runs even if construction throws.
                try {
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // When update was requested but no row matched, copy still receives update as true; copy
        // does not read that flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes a new row with all seven fields of newObject and returns a proxy on it, or returns
     * the cached proxy if newObject was handled earlier in the same call chain.
     */
    public static VbEcgItemResult copy(Realm realm, VbEcgItemResultColumnInfo columnInfo, VbEcgItemResult newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VbEcgItemResult) cachedRealmObject;
        }

        // Every field is read through the accessor interface, so newObject may be a plain model
        // object or a proxy from another Realm.
        com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface realmObjectSource = (com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) newObject;

        Table table = realm.e0(VbEcgItemResult.class);
        // classKeyIndex and the caller's flags go to the builder, and flags is not read anywhere
        // else here.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.classKeyIndex, flags);

        // The seven columns are passed in schema order: strings through G, ints through z and the
        // long through A. update passes them the same way, so a new field must be added in both
        // methods.
        builder.G(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.z(columnInfo.resultIndex, realmObjectSource.realmGet$result());
        builder.z(columnInfo.hrIndex, realmObjectSource.realmGet$hr());
        builder.z(columnInfo.maxHrIndex, realmObjectSource.getMaxHr());
        builder.z(columnInfo.minHrIndex, realmObjectSource.getMinHr());
        builder.G(columnInfo.noteIndex, realmObjectSource.realmGet$note());
        builder.A(columnInfo.analysisIdIndex, realmObjectSource.realmGet$analysisId());

        // The Row returned by H() becomes the row behind the new proxy.
        com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy managedCopy = newProxyInstance(realm, builder.H());
        // The proxy is cached under the source object so later lookups in the same call chain
        // reuse it.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes all seven fields of newObject, the id included, and returns realmObject, the proxy
     * that copyOrUpdate already bound to the matching row.
     */
    public static VbEcgItemResult update(Realm realm, VbEcgItemResultColumnInfo columnInfo, VbEcgItemResult realmObject, VbEcgItemResult newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface realmObjectSource = (com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) newObject;

        Table table = realm.e0(VbEcgItemResult.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.classKeyIndex, flags);

        builder.G(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.z(columnInfo.resultIndex, realmObjectSource.realmGet$result());
        builder.z(columnInfo.hrIndex, realmObjectSource.realmGet$hr());
        builder.z(columnInfo.maxHrIndex, realmObjectSource.getMaxHr());
        builder.z(columnInfo.minHrIndex, realmObjectSource.getMinHr());
        builder.G(columnInfo.noteIndex, realmObjectSource.realmGet$note());
        builder.A(columnInfo.analysisIdIndex, realmObjectSource.realmGet$analysisId());

        // Writes the values onto the existing row found by primary key
        builder.I();
        // Returns the proxy passed in, not a new one, so the caller keeps its reference to the
        // same managed object.
        return realmObject;
    }

    /**
     * Writes one object directly through native Table calls and returns its row index. It never
     * builds a proxy, and the cache maps the object to that index.
     */
    public static long insert(Realm realm, VbEcgItemResult object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An object already managed by this Realm (equal r() values) returns its current row
            // index and nothing is written.
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return realmObjectProxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(VbEcgItemResult.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgItemResultColumnInfo columnInfo = (VbEcgItemResultColumnInfo) realm.u().e(VbEcgItemResult.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) object).realmGet$id();
        // -1 stands for "not found". A null key is searched with nativeFindFirstNull and any other
        // key with nativeFindFirstString.
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a row holding it. A found key calls Table.M(primaryKeyValue)
        // instead, which is where this method differs from insertOrUpdate, since that one goes on
        // to write the found row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.M(primaryKeyValue);
        }
        // The object is cached before its fields are written.
        cache.put(object, rowIndex);
        com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface objectSource = (com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) object;
        // Each int is widened to long on write, and each native set passes false as its last
        // argument.
        Table.nativeSetLong(tableNativePtr, columnInfo.resultIndex, rowIndex, objectSource.realmGet$result(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hrIndex, rowIndex, objectSource.realmGet$hr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxHrIndex, rowIndex, objectSource.getMaxHr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minHrIndex, rowIndex, objectSource.getMinHr(), false);
        String realmGet$note = objectSource.realmGet$note();
        // A null note is skipped, not written as null, so the column keeps whatever the row
        // already holds.
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.analysisIdIndex, rowIndex, objectSource.realmGet$analysisId(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column keys are fetched once and used for
     * every object in the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(VbEcgItemResult.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgItemResultColumnInfo columnInfo = (VbEcgItemResultColumnInfo) realm.u().e(VbEcgItemResult.class);
        long pkColumnIndex = columnInfo.idIndex;
        VbEcgItemResult object = null;
        while (objects.hasNext()) {
            object = (VbEcgItemResult) objects.next();
            // Objects already in cache are skipped. If the same instance appears twice, only its
            // first occurrence is written.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    // A managed object from this Realm is recorded under its current row index and
                    // the loop moves on without writing it.
                    if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().g().getIndex());
                        continue;
                    }
                }
                // From here each object takes the same lookup, create-or-Table.M, cache and field
                // writes as the single-object insert.
                String primaryKeyValue = ((com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.M(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface objectSource = (com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) object;

                Table.nativeSetLong(tableNativePtr, columnInfo.resultIndex, rowIndex, objectSource.realmGet$result(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.hrIndex, rowIndex, objectSource.realmGet$hr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxHrIndex, rowIndex, objectSource.getMaxHr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.minHrIndex, rowIndex, objectSource.getMinHr(), false);
                String realmGet$note = objectSource.realmGet$note();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.analysisIdIndex, rowIndex, objectSource.realmGet$analysisId(), false);
            }
        }
    }

    /**
     * Like insert, but an id that matches an existing row has its fields overwritten there rather
     * than going to Table.M.
     */
    public static long insertOrUpdate(Realm realm, VbEcgItemResult object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return realmObjectProxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(VbEcgItemResult.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgItemResultColumnInfo columnInfo = (VbEcgItemResultColumnInfo) realm.u().e(VbEcgItemResult.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created only when no row holds the key; a found row index is written over
        // in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface objectSource = (com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.resultIndex, rowIndex, objectSource.realmGet$result(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hrIndex, rowIndex, objectSource.realmGet$hr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxHrIndex, rowIndex, objectSource.getMaxHr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minHrIndex, rowIndex, objectSource.getMinHr(), false);
        String realmGet$note = objectSource.realmGet$note();
        // Unlike insert, a null note is written as null, so running this on an existing row clears
        // any note it had.
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.analysisIdIndex, rowIndex, objectSource.realmGet$analysisId(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same cache skip and same-Realm shortcut as the bulk
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(VbEcgItemResult.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgItemResultColumnInfo columnInfo = (VbEcgItemResultColumnInfo) realm.u().e(VbEcgItemResult.class);
        long pkColumnIndex = columnInfo.idIndex;
        VbEcgItemResult object = null;
        while (objects.hasNext()) {
            object = (VbEcgItemResult) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().g().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A matching row is reused, and the same field writes follow, including the
                // explicit null for note.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface objectSource = (com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) object;

                Table.nativeSetLong(tableNativePtr, columnInfo.resultIndex, rowIndex, objectSource.realmGet$result(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.hrIndex, rowIndex, objectSource.realmGet$hr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxHrIndex, rowIndex, objectSource.getMaxHr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.minHrIndex, rowIndex, objectSource.getMinHr(), false);
                String realmGet$note = objectSource.realmGet$note();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.analysisIdIndex, rowIndex, objectSource.realmGet$analysisId(), false);
            }
        }
    }

    /**
     * Sets fields on a managed object from a JSON object. With update set, an existing row whose
     * id matches is reused; otherwise a new object is made through realm.W with the id taken from
     * the JSON.
     */
    public static VbEcgItemResult createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        VbEcgItemResult obj = null;
        if (update) {
            Table table = realm.e0(VbEcgItemResult.class);
            VbEcgItemResultColumnInfo columnInfo = (VbEcgItemResultColumnInfo) realm.u().e(VbEcgItemResult.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = -1L;
            // JSONObject.isNull is also true for a missing key, so with update set and no "id"
            // field the lookup searches for a row whose key is null.
            if (json.isNull("id")) {
                rowIndex = table.f(pkColumnIndex);
            } else {
                rowIndex = table.g(pkColumnIndex, json.getString("id"));
            }
            // -1 leaves obj null, and the creation path below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(VbEcgItemResult.class), false, Collections.<String> emptyList());
                    obj = new com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // has("id") is false only when the key is absent. "id": null passes and creates the
            // object with a null key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (io.realm.com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy) realm.W(VbEcgItemResult.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy) realm.W(VbEcgItemResult.class, json.getString("id"), true, excludeFields);
            }
        }
        // An absent field is left as it is. A present null on a non-nullable field throws, and by
        // then obj may already exist and hold the fields handled before it, since fields are set
        // one by one in this order.
        if (json.has("result")) {
            if (json.isNull("result")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
            } else {
                ((com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) obj).realmSet$result((int) json.getInt("result"));
            }
        }
        if (json.has("hr")) {
            if (json.isNull("hr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hr' to null.");
            } else {
                ((com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) obj).realmSet$hr((int) json.getInt("hr"));
            }
        }
        if (json.has("maxHr")) {
            if (json.isNull("maxHr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxHr' to null.");
            } else {
                ((com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) obj).setMaxHr((int) json.getInt("maxHr"));
            }
        }
        if (json.has("minHr")) {
            if (json.isNull("minHr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minHr' to null.");
            } else {
                ((com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) obj).setMinHr((int) json.getInt("minHr"));
            }
        }
        // note is the only field whose null value is stored instead of rejected.
        if (json.has("note")) {
            if (json.isNull("note")) {
                ((com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) obj).realmSet$note(null);
            } else {
                ((com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) obj).realmSet$note((String) json.getString("note"));
            }
        }
        if (json.has("analysisId")) {
            if (json.isNull("analysisId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'analysisId' to null.");
            } else {
                ((com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) obj).setAnalysisId((long) json.getLong("analysisId"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new plain VbEcgItemResult and passes it to
     * realm.M, which returns the result.
     */
    @TargetApi(11)
    public static VbEcgItemResult createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        VbEcgItemResult obj = new VbEcgItemResult();
        com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface objProxy = (com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) obj;
        reader.beginObject();
        // Set by any "id" name, null value included; the missing-key check runs after the whole
        // object has been read.
        boolean foundPrimaryKeyValue = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                foundPrimaryKeyValue = true;
            } else if (name.equals("result")) {
                // A null on a non-nullable field is consumed with skipValue before the throw, so
                // the reader is past that value when the exception leaves.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
                } else {
                    objProxy.realmSet$result((int) reader.nextInt());
                }
            } else if (name.equals("hr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hr' to null.");
                } else {
                    objProxy.realmSet$hr((int) reader.nextInt());
                }
            } else if (name.equals("maxHr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxHr' to null.");
                } else {
                    objProxy.setMaxHr((int) reader.nextInt());
                }
            } else if (name.equals("minHr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minHr' to null.");
                } else {
                    objProxy.setMinHr((int) reader.nextInt());
                }
            } else if (name.equals("note")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$note((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$note(null);
                }
            } else if (name.equals("analysisId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'analysisId' to null.");
                } else {
                    objProxy.setAnalysisId((long) reader.nextLong());
                }
            } else {
                // Unknown names have their value skipped, so extra JSON fields are ignored, not
                // rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check comes after endObject. For example {"hr": 70} is read to its end and then
        // rejected for lacking "id".
        if (!foundPrimaryKeyValue) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.M(obj);
    }

    /**
     * Builds a plain VbEcgItemResult that holds the row's seven field values. It returns null when
     * realmObject is null or currentDepth is past maxDepth, and the cache makes one source map to
     * one copy.
     */
    public static VbEcgItemResult createDetachedCopy(VbEcgItemResult realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VbEcgItemResult unmanagedObject;
        // First visit: a new plain object is cached together with the current depth before its
        // fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new VbEcgItemResult();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A source seen before at the same or a smaller depth returns the earlier copy as it
            // is. If it was cached at depth 2 and is now reached at depth 1, the copy is kept, its
            // a is lowered to 1 and the fields are filled again.
            if (currentDepth >= cachedObject.a) {
                return (VbEcgItemResult) cachedObject.b;
            }
            unmanagedObject = (VbEcgItemResult) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface unmanagedCopy = (com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) unmanagedObject;
        com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface realmSource = (com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxyInterface) realmObject;
        // All seven values, the id included, are copied from the row into the plain object.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$result(realmSource.realmGet$result());
        unmanagedCopy.realmSet$hr(realmSource.realmGet$hr());
        unmanagedCopy.setMaxHr(realmSource.getMaxHr());
        unmanagedCopy.setMinHr(realmSource.getMinHr());
        unmanagedCopy.realmSet$note(realmSource.realmGet$note());
        unmanagedCopy.setAnalysisId(realmSource.realmGet$analysisId());
        return unmanagedObject;
    }

    /**
     * Returns the state injected by realm$injectObjectContext, or null before that has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they share their class, the f().r() value held as path, the
     * table's p() name and the row index. Two proxies on the same row of the same table are equal
     * even if they are separate instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy aVbEcgItemResult = (com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy)o;

        String path = proxyState.f().r();
        String otherPath = aVbEcgItemResult.proxyState.f().r();
        // Null-safe: two null paths count as equal, and one null path against a non-null one does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aVbEcgItemResult.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test compares row indexes, so rows at the same index in the same table and path
        // are treated as the same object.
        return proxyState.g().getIndex() == aVbEcgItemResult.proxyState.g().getIndex();
    }

    /**
     * Mixes the same three values that equals compares, so equal proxies get equal hashes. It
     * starts from 17 and multiplies by 31 before each value is added.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int by XOR of its high and low halves. Index 5 gives 5,
        // while 4294967297 (2^32 + 1) gives 1 ^ 1 = 0 for the low bits, so it hashes like index 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails, and reads no fields in that case.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With id "a1", result 2, hr 70, maxHr 90, minHr 60, a null note and analysisId 5, this
        // builds "VbEcgItemResult =
        // proxy[{id:a1},{result:2},{hr:70},{maxHr:90},{minHr:60},{note:null},{analysisId:5}]".
        StringBuilder stringBuilder = new StringBuilder("VbEcgItemResult = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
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
        stringBuilder.append("{maxHr:");
        stringBuilder.append(getMaxHr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minHr:");
        stringBuilder.append(getMinHr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        // A null note prints as null, the same text as a note that holds the string "null".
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
