/*
 * Maps the VbEcgAnalysis model onto a Realm table with four columns: an integer primary key id, a
 * single link to DeviceInfo, an integer result and a list of links to VbEcgItemResult. A proxy
 * instance is a managed view whose accessors read and write the row held in proxyState, using
 * column indices that VbEcgAnalysisColumnInfo resolves from the schema. The static helpers bring
 * unmanaged objects in: copyOrUpdate looks up the primary key and then hands off to update or
 * copy, insert and insertOrUpdate write directly to the native table, and the two JSON methods
 * parse a stream or a JSONObject. createDetachedCopy goes the other way and builds unmanaged
 * copies down to a depth limit. Each import path threads an identity cache through nested calls,
 * so an object reached twice, or through a cycle, maps to a single row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.vbeat.model.VbEcgAnalysis;
import com.evvelor.lib.vbeat.model.VbEcgItemResult;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for {@link VbEcgAnalysis}.
 */
@SuppressWarnings("all")
public class com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy extends VbEcgAnalysis
    implements RealmObjectProxy {

    /**
     * Holds the column index of each VbEcgAnalysis field as found in the object schema; the
     * accessors and static helpers use these indices instead of looking columns up by name.
     */
    public static final class VbEcgAnalysisColumnInfo extends ColumnInfo {
        public long idColumnIndex;
        public long deviceInfoColumnIndex;
        public long resultColumnIndex;
        public long resultRealmListColumnIndex;
        /**
         * Taken from the schema info when this object is built, and passed as a size to every
         * OsObjectBuilder in copy and update.
         */
        public long maxColumnIndexValue;

        public VbEcgAnalysisColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four addColumnDetails calls below and the field count given to the
            // schema builder in createExpectedObjectSchemaInfo.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("VbEcgAnalysis");
            // Each call passes the field name twice because the Java field and the column have the
            // same name here.
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.deviceInfoColumnIndex = addColumnDetails("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.resultColumnIndex = addColumnDetails("result", "result", objectSchemaInfo);
            this.resultRealmListColumnIndex = addColumnDetails("resultRealmList", "resultRealmList", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        @SuppressWarnings("cast")
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final VbEcgAnalysisColumnInfo src2 = (VbEcgAnalysisColumnInfo) src;
            final VbEcgAnalysisColumnInfo dst2 = (VbEcgAnalysisColumnInfo) dst;
            dst2.idColumnIndex = src2.idColumnIndex;
            dst2.deviceInfoColumnIndex = src2.deviceInfoColumnIndex;
            dst2.resultColumnIndex = src2.resultColumnIndex;
            dst2.resultRealmListColumnIndex = src2.resultRealmListColumnIndex;
            dst2.maxColumnIndexValue = src2.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    @SuppressWarnings("unused")
    public VbEcgAnalysisColumnInfo columnInfo;
    public ProxyState<VbEcgAnalysis> proxyState;
    /**
     * Caches the list wrapper that realmGet$resultRealmList builds lazily, so one proxy hands back
     * the same RealmList object on each call.
     */
    public RealmList<VbEcgItemResult> resultRealmListRealmList;

    public com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // Repeated calls are no-ops, so a proxy keeps the realm and row from its first injection.
        if (this.proxyState != null) {
            return;
        }

        // newInstance, copyOrUpdate and createOrUpdateUsingJsonObject call g on this same
        // per-thread context with a realm, a row and column info just before they construct a
        // proxy, and that is where these values come from.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast requires the context to carry column info built for VbEcgAnalysis; column info
        // for any other class would throw ClassCastException here.
        this.columnInfo = (VbEcgAnalysisColumnInfo) context.c();
        this.proxyState = new ProxyState<VbEcgAnalysis>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // Each getter calls c() on the realm from proxyState.f() before it touches the row, and
        // the setters in their second branch do the same.
        proxyState.f().c();
        // The column holds a long, so the id comes back without narrowing, unlike result below.
        return (long) proxyState.g().getLong(columnInfo.idColumnIndex);
    }

    @Override
    public void setId(long value) {
        // Outside that early return this setter can only throw, so a managed object's id is fixed
        // once its row exists; callers that need a different id have to create a new object.
        if (proxyState.i()) {
            // the primary key is ignored while the object is being built
            return;
        }
        proxyState.f().c();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public com.evvelor.lib.duoek.model.DeviceInfo realmGet$deviceInfo() {
        proxyState.f().c();
        // A null link gives null instead of a proxy for a missing row.
        if (proxyState.g().isNullLink(columnInfo.deviceInfoColumnIndex)) {
            return null;
        }
        // Builds a DeviceInfo for the linked row index, with an empty list of excluded field
        // names.
        return proxyState.f().m(com.evvelor.lib.duoek.model.DeviceInfo.class, proxyState.g().getLink(columnInfo.deviceInfoColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$deviceInfo(com.evvelor.lib.duoek.model.DeviceInfo value) {
        // The first branch writes through the Table with a trailing true flag, while the second
        // writes through the Row directly; the branch taken depends on proxyState.i().
        if (proxyState.i()) {
            // The write is skipped when the field name appears in proxyState.e(), which gives a
            // caller a way to hold certain link fields back.
            if (!proxyState.d() || proxyState.e().contains("deviceInfo")) {
                return;
            }
            // An unmanaged DeviceInfo goes through realm.M first, the same call
            // createUsingJsonStream makes on its finished object, so the link below always gets a
            // row index taken from a proxy.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.f();
                value = realm.M(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.deviceInfoColumnIndex);
            } else {
                proxyState.c(value);
                // Links this row to the target row by index; both indices come from the proxies'
                // rows.
                row.getTable().H(columnInfo.deviceInfoColumnIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().nullifyLink(columnInfo.deviceInfoColumnIndex);
            } else {
                proxyState.c(value);
                // The cast to RealmObjectProxy requires the value to be a managed proxy here,
                // because its row index is read through realmGet$proxyState.
                proxyState.g().setLink(columnInfo.deviceInfoColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$result() {
        proxyState.f().c();
        // The column stores a long and the cast keeps only its low 32 bits: a stored 4294967297
        // reads back as 1, and a value that fits in an int is returned unchanged.
        return (int) proxyState.g().getLong(columnInfo.resultColumnIndex);
    }

    @Override
    public void realmSet$result(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().I(columnInfo.resultColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().c();
            // The int widens to long without loss, so any value written here reads back the same
            // through realmGet$result.
            proxyState.g().setLong(columnInfo.resultColumnIndex, value);
        }
    }

    /**
     * The wrapper sits on the row's native list, so items added or removed through it change the
     * stored list directly and no separate save is needed.
     */
    @Override
    public RealmList<VbEcgItemResult> realmGet$resultRealmList() {
        proxyState.f().c();
        // use the cached value if available
        if (resultRealmListRealmList != null) {
            return resultRealmListRealmList;
        } else {
            OsList osList = proxyState.g().getModelList(columnInfo.resultRealmListColumnIndex);
            // The wrapper is built once per proxy and cached in resultRealmListRealmList; later
            // calls return the same instance.
            resultRealmListRealmList = new RealmList<VbEcgItemResult>(VbEcgItemResult.class, osList, proxyState.f());
            return resultRealmListRealmList;
        }
    }

    @Override
    public void realmSet$resultRealmList(RealmList<VbEcgItemResult> value) {
        // In this branch a field name listed in proxyState.e() makes the setter return without
        // touching the stored list.
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("resultRealmList")) {
                return;
            }
            // The incoming list is rebuilt item by item: null items and items that are already
            // managed are kept as they are, and each unmanaged item is replaced by the result of
            // realm.M.
            if (value != null && !value.y()) {
                final Realm realm = (Realm) this.proxyState.f();
                final RealmList<VbEcgItemResult> original = value;
                value = new RealmList<VbEcgItemResult>();
                for (VbEcgItemResult item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.M(item));
                    }
                }
            }
        }

        // From here on both branches share one path that rewrites the stored list to match value.
        proxyState.f().c();
        OsList osList = proxyState.g().getModelList(columnInfo.resultRealmListColumnIndex);
        int i;
        // When the sizes match, each position is overwritten in place; otherwise the list is
        // cleared and refilled. For example, a stored list of 3 and a new list of 3 gives three
        // overwrites at 0, 1 and 2, while a new list of 2 gives a clear followed by two appends.
        if (value != null && value.size() == osList.K()) {
            int count = value.size();
            for (i = 0; i < count; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.I(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getIndex());
            }
        } else {
            // Clearing comes before the null check, so passing null leaves the stored list empty
            // rather than unchanged.
            osList.z();
            if (value == null) {
                return;
            }
            int count = value.size();
            for (i = 0; i < count; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getIndex());
            }
        }
    }

    /**
     * Describes the table layout this class expects: one class name, four fields, and each link
     * column naming its target class.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VbEcgAnalysis", 4, 0);
        // id and result are both INTEGER columns, and they differ only in the boolean flags passed
        // here.
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("deviceInfo", RealmFieldType.OBJECT, "DeviceInfo");
        builder.b("result", RealmFieldType.INTEGER, false, false, true);
        // The LIST column names VbEcgItemResult as its element class, which matches the RealmList
        // type used by the accessors.
        builder.a("resultRealmList", RealmFieldType.LIST, "VbEcgItemResult");
        return builder.d();
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static VbEcgAnalysis createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        VbEcgAnalysis obj = new VbEcgAnalysis();
        final VbEcgAnalysis objProxy = obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null for id is consumed first and then rejected, because the id field
                // cannot hold null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.setId((long) reader.nextLong());
                    // Records that id was present; the check after endObject depends on this flag,
                    // since the key may show up anywhere in the object.
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("deviceInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceInfo(null);
                } else {
                    // A nested object is parsed by the DeviceInfo proxy's own stream parser and
                    // then stored on the unmanaged object.
                    com.evvelor.lib.duoek.model.DeviceInfo deviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$deviceInfo(deviceInfoObj);
                }
            } else if (name.equals("result")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
                } else {
                    objProxy.realmSet$result((int) reader.nextInt());
                }
            } else if (name.equals("resultRealmList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$resultRealmList(null);
                } else {
                    // A fresh empty list is installed first so that each parsed item can be
                    // appended through the getter in array order.
                    objProxy.realmSet$resultRealmList(new RealmList<VbEcgItemResult>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        VbEcgItemResult item = com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$resultRealmList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields are ignored instead of causing an
                // error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so the reader has already consumed the whole object
        // when the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.M(obj);
    }

    /**
     * Resolves an object to its managed form in this realm: objects already managed here are
     * returned as they are, objects already handled in this pass come from the cache, and the rest
     * are updated in place or copied as new rows.
     */
    public static VbEcgAnalysis copyOrUpdate(Realm realm, VbEcgAnalysisColumnInfo columnInfo, VbEcgAnalysis object, boolean update,
        Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().f();
                // The d fields of the two realms are compared, and a mismatch is rejected with the
                // message about other threads.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // A proxy whose realm has the same r() value as the target is returned unchanged,
                // with no copy.
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A cache hit returns the managed copy made earlier in the same operation, so shared or
        // cyclic references resolve to one row.
        if (cachedRealmObject != null) {
            return (VbEcgAnalysis) cachedRealmObject;
        }

        VbEcgAnalysis realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.e0(VbEcgAnalysis.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            // Looks up an existing row by the source object's id; NO_MATCH turns the update path
            // into a plain copy.
            long rowIndex = table.e(pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is given the realm, the found row and this column info just
                    // before the constructor runs, because realm$injectObjectContext reads them
                    // from it.
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // a() runs in finally, so it is called even if construction throws.
                    objectContext.a();
                }
            }
        }

        // update writes into the row that was found, while copy creates a new one; both use the
        // same cache and flags.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static VbEcgAnalysis copy(Realm realm, VbEcgAnalysisColumnInfo columnInfo, VbEcgAnalysis newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VbEcgAnalysis) cachedRealmObject;
        }

        com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface unmanagedSource = (com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) newObject;
        Table table = realm.e0(VbEcgAnalysis.class);
        // Scalar fields go into the builder first; link fields are set afterwards through the
        // managed proxy.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.A(columnInfo.idColumnIndex, unmanagedSource.realmGet$id());
        builder.z(columnInfo.resultColumnIndex, unmanagedSource.realmGet$result());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.H();
        // newInstance wraps the new row in a proxy that realmSet$deviceInfo and
        // realmGet$resultRealmList can then write through.
        com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy managedCopy = newInstance(realm, row);
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.evvelor.lib.duoek.model.DeviceInfo deviceInfoObj = unmanagedSource.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            managedCopy.realmSet$deviceInfo(null);
        } else {
            // A DeviceInfo already copied in this pass is reused; otherwise it is copied or
            // updated with the same update flag the caller passed.
            com.evvelor.lib.duoek.model.DeviceInfo cachederviceInfo = (com.evvelor.lib.duoek.model.DeviceInfo) cache.get(deviceInfoObj);
            if (cachederviceInfo != null) {
                managedCopy.realmSet$deviceInfo(cachederviceInfo);
            } else {
                managedCopy.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(com.evvelor.lib.duoek.model.DeviceInfo.class), deviceInfoObj, update, cache, flags));
            }
        }

        RealmList<VbEcgItemResult> resultRealmListList = unmanagedSource.realmGet$resultRealmList();
        // A null source list leaves the new row's list as it was created, while a non-null one is
        // copied item by item in order.
        if (resultRealmListList != null) {
            RealmList<VbEcgItemResult> resultRealmListManagedCopy = managedCopy.realmGet$resultRealmList();
            resultRealmListManagedCopy.clear();
            for (int i = 0; i < resultRealmListList.size(); i++) {
                VbEcgItemResult resultRealmListItem = resultRealmListList.get(i);
                // Each list item is looked up in the cache first, so an item that appears twice
                // links to the same managed row both times.
                VbEcgItemResult cacheresultRealmList = (VbEcgItemResult) cache.get(resultRealmListItem);
                if (cacheresultRealmList != null) {
                    resultRealmListManagedCopy.add(cacheresultRealmList);
                } else {
                    resultRealmListManagedCopy.add(com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.VbEcgItemResultColumnInfo) realm.u().e(VbEcgItemResult.class), resultRealmListItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes one object straight into the table and returns its row index, recursing into linked
     * objects and recording every row it touches in cache.
     */
    public static long insert(Realm realm, VbEcgAnalysis object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same r() value is not copied; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(VbEcgAnalysis.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgAnalysisColumnInfo columnInfo = (VbEcgAnalysisColumnInfo) realm.u().e(VbEcgAnalysis.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        Long primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // When no row has this id, a new row is created with the key already set.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.M(primaryKeyValue);
        }
        // The row index is cached before the links are followed, so a linked object that points
        // back here finds this row instead of inserting it again.
        cache.put(object, rowIndex);

        VbEcgAnalysisColumnInfo columnInfo_deviceInfo = columnInfo;
        com.evvelor.lib.duoek.model.DeviceInfo deviceInfoObj = object.realmGet$deviceInfo();
        // A null deviceInfo leaves the link column as it is; unlike insertOrUpdate, insert never
        // nullifies it.
        if (deviceInfoObj != null) {
            Long cachederviceInfo = cache.get(deviceInfoObj);
            if (cachederviceInfo == null) {
                cachederviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insert(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo_deviceInfo.deviceInfoColumnIndex, rowIndex, cachederviceInfo, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.resultColumnIndex, rowIndex, object.realmGet$result(), false);

        RealmList<VbEcgItemResult> resultRealmListList = object.realmGet$resultRealmList();
        // Items are appended to the row's list in source order, and each one is looked up in the
        // cache or inserted first to get its row index.
        if (resultRealmListList != null) {
            OsList resultRealmListOsList = new OsList(table.s(rowIndex), columnInfo.resultRealmListColumnIndex);
            for (VbEcgItemResult resultRealmListItem : resultRealmListList) {
                Long cacheresultRealmList = cache.get(resultRealmListItem);
                if (cacheresultRealmList == null) {
                    cacheresultRealmList = com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.insert(realm, resultRealmListItem, cache);
                }
                resultRealmListOsList.i(cacheresultRealmList);
            }
        }

        return rowIndex;
    }

    /**
     * Runs the single-object insert steps for each object in the iterator, with one table and
     * column info lookup shared by all of them.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(VbEcgAnalysis.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgAnalysisColumnInfo columnInfo = (VbEcgAnalysisColumnInfo) realm.u().e(VbEcgAnalysis.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        VbEcgAnalysis object = null;
        while (objects.hasNext()) {
            object = (VbEcgAnalysis) objects.next();
            // Objects already in cache, whether from an earlier iteration or a nested call, are
            // skipped, so each object is written once even if it appears several times.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                    // A same-realm managed object is only recorded with its existing row index,
                    // and nothing is written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                Long primaryKeyValue = ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.M(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                VbEcgAnalysisColumnInfo columnInfo_deviceInfo = columnInfo;
                com.evvelor.lib.duoek.model.DeviceInfo deviceInfoObj = ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$deviceInfo();
                if (deviceInfoObj != null) {
                    Long cachederviceInfo = cache.get(deviceInfoObj);
                    if (cachederviceInfo == null) {
                        cachederviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insert(realm, deviceInfoObj, cache);
                    }
                    // Sets the link through the Table method with the same arguments the
                    // single-object insert passes to nativeSetLink.
                    table.H(columnInfo_deviceInfo.deviceInfoColumnIndex, rowIndex, cachederviceInfo, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.resultColumnIndex, rowIndex, ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$result(), false);

                RealmList<VbEcgItemResult> resultRealmListList = ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$resultRealmList();
                if (resultRealmListList != null) {
                    OsList resultRealmListOsList = new OsList(table.s(rowIndex), columnInfo.resultRealmListColumnIndex);
                    for (VbEcgItemResult resultRealmListItem : resultRealmListList) {
                        Long cacheresultRealmList = cache.get(resultRealmListItem);
                        if (cacheresultRealmList == null) {
                            cacheresultRealmList = com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.insert(realm, resultRealmListItem, cache);
                        }
                        resultRealmListOsList.i(cacheresultRealmList);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten: a null
     * deviceInfo clears the link and the list is resynced to match the source.
     */
    public static long insertOrUpdate(Realm realm, VbEcgAnalysis object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(VbEcgAnalysis.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgAnalysisColumnInfo columnInfo = (VbEcgAnalysisColumnInfo) realm.u().e(VbEcgAnalysis.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$id());
        }
        // No extra call is made when the row is found, so an existing id simply selects the row
        // that gets overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);

        VbEcgAnalysisColumnInfo columnInfo_deviceInfo = columnInfo;
        com.evvelor.lib.duoek.model.DeviceInfo deviceInfoObj = ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            Long cachederviceInfo = cache.get(deviceInfoObj);
            if (cachederviceInfo == null) {
                cachederviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo_deviceInfo.deviceInfoColumnIndex, rowIndex, cachederviceInfo, false);
        } else {
            // A null deviceInfo here clears an existing link, so the stored row always ends up
            // matching the source object.
            Table.nativeNullifyLink(tableNativePtr, columnInfo_deviceInfo.deviceInfoColumnIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.resultColumnIndex, rowIndex, ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$result(), false);

        OsList resultRealmListOsList = new OsList(table.s(rowIndex), columnInfo.resultRealmListColumnIndex);
        RealmList<VbEcgItemResult> resultRealmListList = ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$resultRealmList();
        // Equal sizes are overwritten position by position; any other case clears and refills. For
        // example, stored 2 and source 2 gives two overwrites, stored 2 and source 5 gives a clear
        // and five appends, and a null source gives a clear with nothing appended.
        if (resultRealmListList != null && resultRealmListList.size() == resultRealmListOsList.K()) {
            int objects = resultRealmListList.size();
            for (int i = 0; i < objects; i++) {
                VbEcgItemResult resultRealmListItem = resultRealmListList.get(i);
                Long cacheresultRealmList = cache.get(resultRealmListItem);
                if (cacheresultRealmList == null) {
                    cacheresultRealmList = com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                }
                resultRealmListOsList.I(i, cacheresultRealmList);
            }
        } else {
            resultRealmListOsList.z();
            if (resultRealmListList != null) {
                for (VbEcgItemResult resultRealmListItem : resultRealmListList) {
                    Long cacheresultRealmList = cache.get(resultRealmListItem);
                    if (cacheresultRealmList == null) {
                        cacheresultRealmList = com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                    }
                    resultRealmListOsList.i(cacheresultRealmList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Runs the single-object insertOrUpdate steps for each object in the iterator, skipping any
     * object already in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.e0(VbEcgAnalysis.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgAnalysisColumnInfo columnInfo = (VbEcgAnalysisColumnInfo) realm.u().e(VbEcgAnalysis.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        VbEcgAnalysis object = null;
        while (objects.hasNext()) {
            object = (VbEcgAnalysis) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);

                VbEcgAnalysisColumnInfo columnInfo_deviceInfo = columnInfo;
                com.evvelor.lib.duoek.model.DeviceInfo deviceInfoObj = ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$deviceInfo();
                if (deviceInfoObj != null) {
                    Long cachederviceInfo = cache.get(deviceInfoObj);
                    if (cachederviceInfo == null) {
                        cachederviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo_deviceInfo.deviceInfoColumnIndex, rowIndex, cachederviceInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo_deviceInfo.deviceInfoColumnIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.resultColumnIndex, rowIndex, ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$result(), false);

                OsList resultRealmListOsList = new OsList(table.s(rowIndex), columnInfo.resultRealmListColumnIndex);
                RealmList<VbEcgItemResult> resultRealmListList = ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) object).realmGet$resultRealmList();
                if (resultRealmListList != null && resultRealmListList.size() == resultRealmListOsList.K()) {
                    // Named objectsCount because the parameter is already called objects and Java
                    // does not allow a local variable to share a parameter's name.
                    int objectsCount = resultRealmListList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        VbEcgItemResult resultRealmListItem = resultRealmListList.get(i);
                        Long cacheresultRealmList = cache.get(resultRealmListItem);
                        if (cacheresultRealmList == null) {
                            cacheresultRealmList = com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                        }
                        resultRealmListOsList.I(i, cacheresultRealmList);
                    }
                } else {
                    resultRealmListOsList.z();
                    if (resultRealmListList != null) {
                        for (VbEcgItemResult resultRealmListItem : resultRealmListList) {
                            Long cacheresultRealmList = cache.get(resultRealmListItem);
                            if (cacheresultRealmList == null) {
                                cacheresultRealmList = com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                            }
                            resultRealmListOsList.i(cacheresultRealmList);
                        }
                    }
                }

            }
        }
    }

    /**
     * Wraps an existing row in a new proxy by giving the per-thread context the realm, the row and
     * the column info that realm.u().e returns for this class, then constructing the proxy.
     */
    public static com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy newInstance(
            BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(VbEcgAnalysis.class), false, Collections.<String>emptyList());
        com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy obj = new com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy();
        // a() is called after construction, once the proxy has read its context.
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites every field of the row behind realmObject with the values of newObject through a
     * single builder, then returns realmObject itself rather than a new object.
     */
    public static VbEcgAnalysis update(Realm realm, VbEcgAnalysisColumnInfo columnInfo, VbEcgAnalysis realmObject, VbEcgAnalysis newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.e0(VbEcgAnalysis.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.A(columnInfo.idColumnIndex, ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) newObject).realmGet$id());

        VbEcgAnalysisColumnInfo columnInfo_deviceInfo = columnInfo;
        com.evvelor.lib.duoek.model.DeviceInfo deviceInfoObj = ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) newObject).realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            // A null deviceInfo is written through builder.D, so updating with no device clears
            // the stored link.
            builder.D(columnInfo_deviceInfo.deviceInfoColumnIndex);
        } else {
            com.evvelor.lib.duoek.model.DeviceInfo cachederviceInfo = (com.evvelor.lib.duoek.model.DeviceInfo) cache.get(deviceInfoObj);
            if (cachederviceInfo != null) {
                builder.E(columnInfo_deviceInfo.deviceInfoColumnIndex, cachederviceInfo);
            } else {
                // Linked objects are always copied with update set to true here, whatever flag the
                // outer copyOrUpdate call received.
                builder.E(columnInfo_deviceInfo.deviceInfoColumnIndex, com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(com.evvelor.lib.duoek.model.DeviceInfo.class), deviceInfoObj, true, cache, flags));
            }
        }

        builder.z(columnInfo.resultColumnIndex, ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) newObject).realmGet$result());

        RealmList<VbEcgItemResult> resultRealmListList = ((com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) newObject).realmGet$resultRealmList();
        if (resultRealmListList != null) {
            RealmList<VbEcgItemResult> resultRealmListManagedCopy = new RealmList<VbEcgItemResult>();
            for (int i = 0; i < resultRealmListList.size(); i++) {
                VbEcgItemResult resultRealmListItem = resultRealmListList.get(i);
                VbEcgItemResult cacheresultRealmList = (VbEcgItemResult) cache.get(resultRealmListItem);
                if (cacheresultRealmList != null) {
                    resultRealmListManagedCopy.add(cacheresultRealmList);
                } else {
                    resultRealmListManagedCopy.add(com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.VbEcgItemResultColumnInfo) realm.u().e(VbEcgItemResult.class), resultRealmListItem, true, cache, flags));
                }
            }
            builder.F(columnInfo.resultRealmListColumnIndex, resultRealmListManagedCopy);
        } else {
            // A null source list is written as an empty list, so an update with no list empties
            // the stored one.
            builder.F(columnInfo.resultRealmListColumnIndex, new RealmList<VbEcgItemResult>());
        }

        // Nothing set on the builder above reaches the row until this call.
        builder.I();
        return realmObject;
    }

    /**
     * Returns an unmanaged copy that follows links down to maxDepth. For example, with maxDepth 1
     * the root at depth 0 copies its scalars, its deviceInfo and its list items at depth 1; each
     * item's own links, at depth 2, come back null.
     */
    public static VbEcgAnalysis createDetachedCopy(VbEcgAnalysis realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VbEcgAnalysis unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VbEcgAnalysis();
            // The copy is cached before any recursion, so a cycle back to this object returns the
            // partly filled copy instead of looping.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless this object is now reached at a smaller depth
            if (currentDepth >= cachedObject.a) {
                return (VbEcgAnalysis) cachedObject.b;
            }
            unmanagedObject = (VbEcgAnalysis) cachedObject.b;
            // Reaching an object at a smaller depth records the new depth and fills the same copy
            // again, so deeper links get expanded. For example, an object first reached at depth 2
            // with maxDepth 2 has a null list, but reaching it later at depth 1 gives it a copied
            // list.
            cachedObject.a = currentDepth;
        }
        unmanagedObject.setId(realmObject.realmGet$id());

        com.evvelor.lib.duoek.model.DeviceInfo deviceInfoObj = realmObject.realmGet$deviceInfo();
        int nextDepth = currentDepth + 1;
        unmanagedObject.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createDetachedCopy(deviceInfoObj, nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$result(realmObject.realmGet$result());

        // At the depth limit the list is set to null instead of being copied, so callers see null,
        // not an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$resultRealmList(null);
        } else {
            RealmList<VbEcgItemResult> managedResultRealmList = realmObject.realmGet$resultRealmList();
            RealmList<VbEcgItemResult> unmanagedResultRealmList = new RealmList<VbEcgItemResult>();
            // The list is attached before it is filled, so the finished copy holds the same list
            // instance that the loop fills.
            unmanagedObject.realmSet$resultRealmList(unmanagedResultRealmList);
            int size = managedResultRealmList.size();
            for (int i = 0; i < size; i++) {
                VbEcgItemResult item = com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.createDetachedCopy(managedResultRealmList.get(i), nextDepth, maxDepth, cache);
                unmanagedResultRealmList.add(item);
            }
        }
        return unmanagedObject;
    }

    public static VbEcgAnalysisColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VbEcgAnalysisColumnInfo(schemaInfo);
    }

    /**
     * Takes the object from an existing row when update is true and the id matches; otherwise it
     * creates a new object with that id. It then applies only the keys the JSON contains, so
     * fields the JSON does not mention keep their current values.
     */
    public static VbEcgAnalysis createOrUpdateUsingJsonObject(Realm realm,
            JSONObject json, boolean update) throws JSONException {
        // Capacity 2 fits the two link field names that may be added below.
        final List<String> excludeFields = new ArrayList<String>(2);
        VbEcgAnalysis obj = null;
        if (update) {
            Table table = realm.e0(VbEcgAnalysis.class);
            VbEcgAnalysisColumnInfo columnInfo = (VbEcgAnalysisColumnInfo) realm.u().e(VbEcgAnalysis.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, so obj stays null and the code falls through to
            // creating a new object.
            if (!json.isNull("id")) {
                rowIndex = table.e(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(VbEcgAnalysis.class), false, Collections.<String> emptyList());
                    obj = new com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Link fields that appear in the JSON are passed as excludeFields, and those same
            // fields are then set from the JSON further down.
            if (json.has("deviceInfo")) {
                excludeFields.add("deviceInfo");
            }
            if (json.has("resultRealmList")) {
                excludeFields.add("resultRealmList");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy) realm.W(VbEcgAnalysis.class, null, true, excludeFields);
                } else {
                    obj = (com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy) realm.W(VbEcgAnalysis.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Reached only when no existing row was used, so a missing id is an error only
                // when a new object has to be created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface objProxy = (com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxyInterface) obj;
        if (json.has("deviceInfo")) {
            if (json.isNull("deviceInfo")) {
                objProxy.realmSet$deviceInfo(null);
            } else {
                com.evvelor.lib.duoek.model.DeviceInfo deviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deviceInfo"), update);
                objProxy.realmSet$deviceInfo(deviceInfoObj);
            }
        }
        if (json.has("result")) {
            if (json.isNull("result")) {
                // A present but null result is rejected, while an absent result leaves the field
                // as it is.
                throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
            } else {
                objProxy.realmSet$result((int) json.getInt("result"));
            }
        }
        if (json.has("resultRealmList")) {
            if (json.isNull("resultRealmList")) {
                objProxy.realmSet$resultRealmList(null);
            } else {
                // A present list replaces the stored one completely: it is cleared, then each
                // array element is created or updated with the same update flag and appended in
                // order.
                objProxy.realmGet$resultRealmList().clear();
                JSONArray array = json.getJSONArray("resultRealmList");
                for (int i = 0; i < array.length(); i++) {
                    VbEcgItemResult item = com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$resultRealmList().add(item);
                }
            }
        }
        return obj;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Combines r(), the table name and the row index, the same three values equals compares, so
     * equal proxies give equal hash codes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its high and low halves. For example,
        // index 5 contributes 5, and index 4294967297 contributes 0, because 4294967297 ^ 1 is
        // 4294967296 and casting that to int gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requiring the exact same class means a plain unmanaged VbEcgAnalysis never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy aVbEcgAnalysis = (com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy)o;

        String path = proxyState.f().r();
        String otherPath = aVbEcgAnalysis.proxyState.f().r();
        // Two r() values that are both null count as equal, and a single null counts as a
        // mismatch.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aVbEcgAnalysis.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once the realm and table match, identity depends only on the row index, not on field
        // values.
        return proxyState.g().getIndex() == aVbEcgAnalysis.proxyState.g().getIndex();
    }

    @Override
    public String toString() {
        // A proxy that fails RealmObject.isValid prints as "Invalid object" without reading any
        // field.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("VbEcgAnalysis = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceInfo:");
        // Linked objects are shown only by class name or null, and the list only by its size, for
        // example VbEcgAnalysis =
        // proxy[{id:7},{deviceInfo:null},{result:0},{resultRealmList:RealmList<VbEcgItemResult>[2]}].
        stringBuilder.append(realmGet$deviceInfo() != null ? "DeviceInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{result:");
        stringBuilder.append(realmGet$result());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultRealmList:");
        stringBuilder.append("RealmList<VbEcgItemResult>[").append(realmGet$resultRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run; copyOrUpdate and insert read this to
     * decide which realm an object belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
