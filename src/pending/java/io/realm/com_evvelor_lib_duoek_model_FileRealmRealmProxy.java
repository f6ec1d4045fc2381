/*
 * Maps the FileRealm model (integer primary key id, nullable fileName, a single link info to
 * DeviceInfo and binary data) onto a Realm table. Instances are proxies bound to one table row:
 * each getter and setter reads or writes the row through proxyState, using column keys held in a
 * FileRealmColumnInfo. The static methods move objects into the Realm from JSON (a JSONObject or a
 * streaming JsonReader), from unmanaged objects (copyOrUpdate, copy, update, insert,
 * insertOrUpdate), and back out as detached copies. Each path recurses into the matching
 * DeviceInfo proxy method for the info link, sharing a cache map so an object reached twice maps
 * to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.FileRealm;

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
 * Managed proxy for FileRealm; equality and hashing depend only on which row of which table in
 * which realm it is bound to, never on field values.
 */
public class com_evvelor_lib_duoek_model_FileRealmRealmProxy extends FileRealm
        implements RealmObjectProxy {

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * shares the same schema description.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this table; set in realm$injectObjectContext and read by every accessor, so
     * accessors must not run before that method has filled it.
     */
    public FileRealmColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method uses the null check to run its setup
     * only once per instance.
     */
    public ProxyState<FileRealm> proxyState;

    public com_evvelor_lib_duoek_model_FileRealmRealmProxy() {
        proxyState.p();
    }

    /**
     * Pulls its values from the context object returned by BaseRealm.o.get(), the same object that
     * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject pass the realm, row and
     * column info to through g(...) right before they construct a proxy and clear with a() right
     * after.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so the first context read stays bound even if the shared
        // context has changed since.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast assumes the context was loaded with FileRealm column info; any other ColumnInfo
        // subtype throws ClassCastException here.
        this.columnInfo = (FileRealmColumnInfo) context.c();
        this.proxyState = new ProxyState<FileRealm>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * The column is read as a long and narrowed to int, so a stored value outside int range wraps;
     * for example 4294967297 (2^32 + 1) comes back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.idIndex);
    }

    public void realmSet$id(int value) {
        // The primary key may only be set while the object is under construction.
        if (!proxyState.i()) {
            proxyState.f().c();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    public String realmGet$fileName() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.fileNameIndex);
    }

    /**
     * Two write paths. When proxyState.i() is true the value goes through table-level calls keyed
     * by the row index, and nothing is written if d() is false. Otherwise the row is written
     * directly after proxyState.f().c() runs, with null mapped to setNull rather than setString.
     */
    public void realmSet$fileName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.fileNameIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.fileNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.fileNameIndex);
            } else {
                proxyState.g().setString(columnInfo.fileNameIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public DeviceInfo realmGet$info() {
        proxyState.f().c();
        if (proxyState.g().isNullLink(columnInfo.infoIndex)) {
            return null;
        }
        return proxyState.f().m(DeviceInfo.class, proxyState.g().getLink(columnInfo.infoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to the row of the given DeviceInfo. Both branches cast value to
     * RealmObjectProxy to get its row index, so in the second branch value must already be a
     * proxy.
     */
    public void realmSet$info(DeviceInfo value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Skip when this link is excluded for the object under construction.
            if (proxyState.e().contains("info")) {
                return;
            }
            // An unmanaged DeviceInfo is first passed through Realm.M and the result used instead,
            // so the later RealmObjectProxy cast has a row index to read.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).M(value);
            }

            // A null value clears the link; otherwise the target row index is taken from the
            // value's own proxy state.
            Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.infoIndex);
            } else {
                proxyState.c(value);
                row.getTable().H(columnInfo.infoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().nullifyLink(columnInfo.infoIndex);
            } else {
                proxyState.c(value);
                proxyState.g().setLink(columnInfo.infoIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
            }
        }
    }

    public byte[] realmGet$data() {
        proxyState.f().c();
        return proxyState.g().getBinaryByteArray(columnInfo.dataIndex);
    }

    /**
     * Mirrors realmSet$fileName for the binary column: null clears the cell and a non-null array
     * goes through C or setBinaryByteArray depending on the branch.
     */
    public void realmSet$data(byte[] value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.dataIndex, row.getIndex(), true);
            } else {
                row.getTable().C(columnInfo.dataIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().setNull(columnInfo.dataIndex);
            } else {
                proxyState.g().setBinaryByteArray(columnInfo.dataIndex, value);
            }
        }
    }

    /**
     * Declares four properties in the same order FileRealmColumnInfo looks them up: id and
     * fileName, then info as a link to the DeviceInfo class, then data; the type name "FileRealm"
     * must match the name passed to schemaInfo.b in the column info.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FileRealm", 4, 0);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("fileName", RealmFieldType.STRING, false, false, false);
        builder.a("info", RealmFieldType.OBJECT, "DeviceInfo");
        builder.b("data", RealmFieldType.BINARY, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static FileRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FileRealmColumnInfo(schemaInfo);
    }

    /**
     * With update true, an existing row whose id matches json "id" is reused; otherwise a new
     * object is made with that id. Keys missing from the JSON leave fields untouched, while
     * explicit nulls clear them. For example {"id":5,"fileName":null} with update true and row 5
     * present clears fileName and leaves info and data unchanged.
     */
    @SuppressWarnings("cast")
    public static FileRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        FileRealm obj = null;
        if (update) {
            Table table = realm.e0(FileRealm.class);
            FileRealmColumnInfo columnInfo = (FileRealmColumnInfo) realm.u().e(FileRealm.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = -1L;
            // JSONObject.isNull is also true when the key is absent, so a missing "id" leaves
            // rowIndex at -1 and falls through to the creation branch, which then throws.
            if (!json.isNull("id")) {
                rowIndex = table.e(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    // The try/finally makes sure a() runs on the shared context even if building
                    // the proxy throws, so a stale row is not left for the next proxy.
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(FileRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_evvelor_lib_duoek_model_FileRealmRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // "info" is passed as an excluded field for the new object, because the link is set
            // explicitly further down once the nested DeviceInfo exists.
            if (json.has("info")) {
                excludeFields.add("info");
            }
            if (json.has("id")) {
                // A JSON null id is passed on as a null primary key rather than rejected here.
                if (json.isNull("id")) {
                    obj = (io.realm.com_evvelor_lib_duoek_model_FileRealmRealmProxy) realm.W(FileRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_evvelor_lib_duoek_model_FileRealmRealmProxy) realm.W(FileRealm.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface objProxy = (com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface) obj;
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                objProxy.realmSet$fileName(null);
            } else {
                objProxy.realmSet$fileName((String) json.getString("fileName"));
            }
        }
        if (json.has("info")) {
            if (json.isNull("info")) {
                objProxy.realmSet$info(null);
            } else {
                // The nested object goes through the DeviceInfo proxy with the same update flag,
                // so a matching DeviceInfo row may be reused as well.
                DeviceInfo infoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("info"), update);
                objProxy.realmSet$info(infoObj);
            }
        }
        if (json.has("data")) {
            if (json.isNull("data")) {
                objProxy.realmSet$data(null);
            } else {
                // Binary data arrives as a JSON string and is turned into bytes by JsonUtils.a
                // before storing.
                objProxy.realmSet$data(JsonUtils.a(json.getString("data")));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged FileRealm, ignoring unknown keys,
     * then hands it to Realm.M and returns that result. A null or missing "id" throws
     * IllegalArgumentException. The null case throws at once after skipping the value; the missing
     * case throws only after the whole object has been consumed.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static FileRealm createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        FileRealm obj = new FileRealm();
        com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface objProxy = (com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("fileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fileName(null);
                } else {
                    objProxy.realmSet$fileName((String) reader.nextString());
                }
            } else if (name.equals("info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$info(null);
                } else {
                    // The nested object is read from the same reader, which must be positioned on
                    // its opening brace; the DeviceInfo proxy consumes it completely before the
                    // loop continues.
                    DeviceInfo infoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$info(infoObj);
                }
            } else if (name.equals("data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$data(null);
                } else {
                    objProxy.realmSet$data(JsonUtils.a(reader.nextString()));
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.M(obj);
    }

    /**
     * Order matters: the context must be set before the constructor runs and cleared after. Unlike
     * the JSON and copyOrUpdate paths, there is no try/finally here.
     */
    public static com_evvelor_lib_duoek_model_FileRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(FileRealm.class), false, Collections.<String>emptyList());
        com_evvelor_lib_duoek_model_FileRealmRealmProxy proxy = new com_evvelor_lib_duoek_model_FileRealmRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Returns the object unchanged if it is already a proxy in this realm, rejects proxies whose
     * realm d value differs from this one, and otherwise looks in the cache. With update true and
     * an existing row for the same id it updates that row; in all other cases it makes a new row
     * through copy.
     */
    public static FileRealm copyOrUpdate(Realm realm, FileRealmColumnInfo columnInfo, FileRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same r() value on both realms means the object already lives in this Realm, so
                // no copy is made.
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps source objects to their copies for the whole operation, so an object
        // reached twice, or in a link cycle, yields a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FileRealm) cachedRealmObject;
        }

        FileRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.e0(FileRealm.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.e(pkColumnIndex, object.realmGet$id());
            // No row has this id, so the object is created instead of updated; copy still receives
            // the original update flag and passes it on to the nested DeviceInfo.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evvelor_lib_duoek_model_FileRealmRealmProxy();
                    // Cached before update() runs, so a link cycle back to this object resolves to
                    // the existing row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates the row from the scalar fields in one builder call, then sets the info link. A
     * source already in the cache returns its earlier copy at once.
     */
    public static FileRealm copy(Realm realm, FileRealmColumnInfo columnInfo, FileRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FileRealm) cachedRealmObject;
        }

        com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface realmObjectSource = (com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface) newObject;

        Table table = realm.e0(FileRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.nativeTableIndex, flags);

        // Add all non-"object reference" fields
        builder.z(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.G(columnInfo.fileNameIndex, realmObjectSource.realmGet$fileName());
        builder.m(columnInfo.dataIndex, realmObjectSource.realmGet$data());

        // Create the underlying object and cache it before setting any object references.
        Row row = builder.H();
        com_evvelor_lib_duoek_model_FileRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The copy is cached before the link is followed, so if the DeviceInfo graph refers back
        // to newObject, the recursion finds this copy instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        DeviceInfo infoObj = realmObjectSource.realmGet$info();
        if (infoObj == null) {
            realmObjectCopy.realmSet$info(null);
        } else {
            // A DeviceInfo already copied in this operation is reused; otherwise it is copied or
            // updated with the same update flag and flags.
            DeviceInfo cachedinfo = (DeviceInfo) cache.get(infoObj);
            if (cachedinfo != null) {
                realmObjectCopy.realmSet$info(cachedinfo);
            } else {
                com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo deviceInfoColumnInfo = (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class);
                DeviceInfo deviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.copyOrUpdate(realm, deviceInfoColumnInfo, infoObj, update, cache, flags);
                realmObjectCopy.realmSet$info(deviceInfoObj);
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight through native table calls and returns its row index; a proxy
     * already in this realm just returns its own index. Null fileName and data are skipped rather
     * than written as null. The returned index is what callers store in the cache for links.
     */
    public static long insert(Realm realm, FileRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(FileRealm.class);
        long tableNativePtr = table.getNativePtr();
        FileRealmColumnInfo columnInfo = (FileRealmColumnInfo) realm.u().e(FileRealm.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // A row already holds this id; Table.M is called with that id and the row is not
            // created again.
            Table.M(primaryKeyValue);
        }
        // The row index is cached before the link is written, so a DeviceInfo that links back here
        // reuses this row instead of inserting it again.
        cache.put(object, Long.valueOf(rowIndex));

        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        }

        DeviceInfo infoObj = object.realmGet$info();
        if (infoObj != null) {
            // The cache value for the DeviceInfo is its row index; on a miss, the nested insert
            // both inserts it and records it in the same cache.
            Long cacheinfo = cache.get(infoObj);
            if (cacheinfo == null) {
                cacheinfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insert(realm, infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.infoIndex, rowIndex, cacheinfo, false);
        }

        byte[] realmGet$data = object.realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert, with one table and column info lookup for all objects. Objects already
     * in the cache are skipped entirely, and proxies already in this realm are only recorded with
     * their row index. The link is written with table.H rather than Table.nativeSetLink.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(FileRealm.class);
        long tableNativePtr = table.getNativePtr();
        FileRealmColumnInfo columnInfo = (FileRealmColumnInfo) realm.u().e(FileRealm.class);
        long pkColumnIndex = columnInfo.idIndex;
        FileRealm object = null;
        while (objects.hasNext()) {
            object = (FileRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                Integer id = ((com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface) object).realmGet$id();
                long rowIndex = (id == null) ? -1L : Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface) object).realmGet$id());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.M(id);
                }
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$fileName = object.realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
                }

                DeviceInfo infoObj = object.realmGet$info();
                if (infoObj != null) {
                    Long cacheinfo = cache.get(infoObj);
                    if (cacheinfo == null) {
                        cacheinfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insert(realm, infoObj, cache);
                    }
                    table.H(columnInfo.infoIndex, rowIndex, cacheinfo, false);
                }

                byte[] realmGet$data = object.realmGet$data();
                if (realmGet$data != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused without calling Table.M, and
     * null fields are written as null or as a cleared link. The row ends up matching the object in
     * every column, instead of keeping its old values where the object has nulls.
     */
    public static long insertOrUpdate(Realm realm, FileRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(FileRealm.class);
        long tableNativePtr = table.getNativePtr();
        FileRealmColumnInfo columnInfo = (FileRealmColumnInfo) realm.u().e(FileRealm.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, Long.valueOf(rowIndex));

        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        } else {
            // Writing null explicitly is what lets this overwrite an earlier fileName; insert
            // skips this step.
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
        }

        DeviceInfo infoObj = object.realmGet$info();
        if (infoObj != null) {
            Long cacheinfo = cache.get(infoObj);
            if (cacheinfo == null) {
                cacheinfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insertOrUpdate(realm, infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.infoIndex, rowIndex, cacheinfo, false);
        } else {
            // Clears any previous link when the object has no DeviceInfo, so the row matches the
            // object.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.infoIndex, rowIndex);
        }

        byte[] realmGet$data = object.realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing the table and column info across the iterator. Objects
     * already in the cache are not written again, even if they appear twice in the iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(FileRealm.class);
        long tableNativePtr = table.getNativePtr();
        FileRealmColumnInfo columnInfo = (FileRealmColumnInfo) realm.u().e(FileRealm.class);
        long pkColumnIndex = columnInfo.idIndex;
        FileRealm object = null;
        while (objects.hasNext()) {
            object = (FileRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = ((com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex,
                            ((com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$fileName = object.realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
                }

                DeviceInfo infoObj = object.realmGet$info();
                if (infoObj != null) {
                    Long cacheinfo = cache.get(infoObj);
                    if (cacheinfo == null) {
                        cacheinfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insertOrUpdate(realm, infoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.infoIndex, rowIndex, cacheinfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.infoIndex, rowIndex);
                }

                byte[] realmGet$data = object.realmGet$data();
                if (realmGet$data != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy, following the info link one level deeper per call and returning
     * null past maxDepth. With maxDepth 0 the copy keeps id, fileName and data, but info becomes
     * null because the nested call runs at depth 1.
     */
    public static FileRealm createDetachedCopy(FileRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FileRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FileRealm();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy, refilling it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: an object cached at depth 1 and reached again at depth 2 returns the
                // existing copy. If it is reached again at depth 0, the same instance is refilled
                // with the depth lowered, so its links can go one level further.
                return (FileRealm) cachedObject.b;
            } else {
                unmanagedObject = (FileRealm) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface unmanagedCopy = (com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface) unmanagedObject;
        com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface realmSource = (com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$fileName(realmSource.realmGet$fileName());

        // Deep copy of info
        unmanagedCopy.realmSet$info(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createDetachedCopy(realmSource.realmGet$info(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$data(realmSource.realmGet$data());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing row from newObject in one builder pass and returns
     * the existing proxy realmObject, not newObject. A null info is passed to D and a present one
     * to E. A DeviceInfo not yet in the cache is copied or updated with update forced to true.
     */
    public static FileRealm update(Realm realm, FileRealmColumnInfo columnInfo, FileRealm realmObject, FileRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface realmObjectSource = (com_evvelor_lib_duoek_model_FileRealmRealmProxyInterface) newObject;
        Table table = realm.e0(FileRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.nativeTableIndex, flags);
        builder.z(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.G(columnInfo.fileNameIndex, realmObjectSource.realmGet$fileName());

        DeviceInfo infoObj = realmObjectSource.realmGet$info();
        if (infoObj == null) {
            builder.D(columnInfo.infoIndex);
        } else {
            DeviceInfo cachedinfo = (DeviceInfo) cache.get(infoObj);
            if (cachedinfo != null) {
                builder.E(columnInfo.infoIndex, cachedinfo);
            } else {
                com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo deviceInfoColumnInfo = (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class);
                DeviceInfo deviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.copyOrUpdate(realm, deviceInfoColumnInfo, infoObj, true, cache, flags);
                builder.E(columnInfo.infoIndex, deviceInfoObj);
            }
        }

        builder.m(columnInfo.dataIndex, realmObjectSource.realmGet$data());
        builder.I();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid, so none of the getters below run
     * on an invalid row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FileRealm = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{info:");
        // Only the presence of the link is shown, as the class name, so the linked DeviceInfo is
        // not loaded into the string.
        stringBuilder.append(realmGet$info() != null ? "DeviceInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        // Appending the array as an Object prints Java's default array text (type and hash), not
        // the bytes.
        stringBuilder.append(realmGet$data() != null ? (Object) realmGet$data() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the r() value, the table name and the row index with the usual 31-multiplier
     * scheme, matching the three checks in equals. The index is folded to int by XOR of its
     * halves; for row 5 that gives 5, since the high half is 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and share the r() value, table name and
     * row index, whatever their field values; null names compare equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_FileRealmRealmProxy aFileRealm = (com_evvelor_lib_duoek_model_FileRealmRealmProxy)o;

        String path = proxyState.f().r();
        String otherPath = aFileRealm.proxyState.f().r();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aFileRealm.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)  return false;

        if (proxyState.g().getIndex() != aFileRealm.proxyState.g().getIndex()) return false;

        return true;
    }

    /**
     * Holds the column key of each FileRealm property plus the table key, looked up once by
     * property name from the schema.
     */
    public static final class FileRealmColumnInfo extends ColumnInfo {
        public long idIndex;
        public long fileNameIndex;
        public long infoIndex;
        public long dataIndex;
        public long nativeTableIndex;

        public FileRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four properties declared in createExpectedObjectSchemaInfo.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FileRealm");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.fileNameIndex = a("fileName", "fileName", objectSchemaInfo);
            this.infoIndex = a("info", "info", objectSchemaInfo);
            this.dataIndex = a("data", "data", objectSchemaInfo);
            // Read from the schema itself; copy and update pass it to OsObjectBuilder together
            // with the table.
            this.nativeTableIndex = objectSchemaInfo.c();
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FileRealmColumnInfo src = (FileRealmColumnInfo) rawSrc;
            final FileRealmColumnInfo dst = (FileRealmColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.fileNameIndex = src.fileNameIndex;
            dst.infoIndex = src.infoIndex;
            dst.dataIndex = src.dataIndex;
            dst.nativeTableIndex = src.nativeTableIndex;
        }

    }
}
