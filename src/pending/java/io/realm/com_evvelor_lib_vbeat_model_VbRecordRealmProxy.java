/*
 * Stores VbRecord objects in a Realm table with seven columns: an integer id key, a nullable
 * fileName string, links to DeviceInfo, VbHrRecord and VbEcgRecord rows, and the int columns
 * recordType and status. A proxy instance reads and writes its own row through proxyState, using
 * the column indexes held in VbRecordColumnInfo. Static methods build or update rows from
 * JSONObject trees or JsonReader streams, bulk-insert objects by writing straight to the native
 * table, copy objects in through an OsObjectBuilder, and make unmanaged detached copies. Every
 * linked object is handed to its own sibling proxy class, and an identity map passed down each
 * call stops shared or cyclic links from being written twice.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.vbeat.model.VbEcgRecord;
import com.evvelor.lib.vbeat.model.VbHrRecord;
import com.evvelor.lib.vbeat.model.VbRecord;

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

public class com_evvelor_lib_vbeat_model_VbRecordRealmProxy extends VbRecord
    implements RealmObjectProxy {

    /**
     * Stays null until realm$injectObjectContext fills it, and every getter and setter below
     * dereferences it, so accessors work only after that call has run.
     */
    public ProxyState<VbRecord> proxyState;
    /**
     * Column indexes this proxy uses to address its row. They are set in realm$injectObjectContext
     * together with proxyState.
     */
    public VbRecordColumnInfo columnInfo;

    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo, and handed out unchanged
     * by getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the table column index of each VbRecord property, so accessors and bulk writers
     * address columns by number instead of by name.
     */
    public static final class VbRecordColumnInfo extends ColumnInfo {
        public long idIndex;
        public long fileNameIndex;
        public long deviceInfoIndex;
        public long hrRecordIndex;
        public long ecgRecordIndex;
        public long recordTypeIndex;
        public long statusIndex;
        public long maxColumnIndex;

        public VbRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 matches the seven column lookups that follow; a new persisted field needs both
            // a new lookup here and a larger count.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("VbRecord");
            // Each index comes from a(...) with the property name, given twice, and the VbRecord
            // schema; the names must match those declared in createExpectedObjectSchemaInfo or the
            // lookup will not line up with the table.
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.fileNameIndex = a("fileName", "fileName", objectSchemaInfo);
            this.deviceInfoIndex = a("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.hrRecordIndex = a("hrRecord", "hrRecord", objectSchemaInfo);
            this.ecgRecordIndex = a("ecgRecord", "ecgRecord", objectSchemaInfo);
            this.recordTypeIndex = a("recordType", "recordType", objectSchemaInfo);
            this.statusIndex = a("status", "status", objectSchemaInfo);
            // Kept alongside the per-field indexes because copy and update pass it to every
            // OsObjectBuilder they create.
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VbRecordColumnInfo src = (VbRecordColumnInfo) rawSrc;
            final VbRecordColumnInfo dst = (VbRecordColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.fileNameIndex = src.fileNameIndex;
            dst.deviceInfoIndex = src.deviceInfoIndex;
            dst.hrRecordIndex = src.hrRecordIndex;
            dst.ecgRecordIndex = src.ecgRecordIndex;
            dst.recordTypeIndex = src.recordTypeIndex;
            dst.statusIndex = src.statusIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    public com_evvelor_lib_vbeat_model_VbRecordRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (VbRecordColumnInfo) context.c();
        this.proxyState = new ProxyState<VbRecord>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public long realmGet$id() {
        proxyState.f().c();
        return proxyState.g().getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(long value) {
        if (!proxyState.i()) {
            proxyState.f().c();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$fileName() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.fileNameIndex);
    }

    @Override
    public void realmSet$fileName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                // A null name goes through J and any other value through K, both with the column
                // index, this row's index and the true flag.
                row.getTable().J(columnInfo.fileNameIndex, row.getIndex(), true);
            } else {
                row.getTable().K(columnInfo.fileNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f().c();
        // Null is stored with setNull, not setString, because fileName is the one nullable string
        // column; an empty string is stored as it is.
        if (value == null) {
            proxyState.g().setNull(columnInfo.fileNameIndex);
            return;
        }
        proxyState.g().setString(columnInfo.fileNameIndex, value);
    }

    @Override
    public DeviceInfo realmGet$deviceInfo() {
        proxyState.f().c();
        if (proxyState.g().isNullLink(columnInfo.deviceInfoIndex)) {
            return null;
        }
        return proxyState.f().m(DeviceInfo.class, proxyState.g().getLink(columnInfo.deviceInfoIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$deviceInfo(DeviceInfo value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // When "deviceInfo" is among the names in proxyState.e(), the call returns before
            // anything is written.
            if (proxyState.e().contains("deviceInfo")) {
                return;
            }
            if (value != null) {
                // A value that RealmObject.isManaged reports as unmanaged is first passed to
                // realm.M, and the link is then built from the object M returns, not from the
                // caller's instance.
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.f()).M(value);
                }
            }

            Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.deviceInfoIndex);
                return;
            }
            // proxyState.c(value) is called before the link is written, on both paths, so the
            // value is always handed to c first.
            proxyState.c(value);
            // The link is stored as the target object's own row index, taken from its proxyState
            // row, so value must be a RealmObjectProxy by this point.
            row.getTable().H(columnInfo.deviceInfoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
            return;
        }
        proxyState.f().c();
        if (value == null) {
            // Null clears the link with nullifyLink; the linked row itself is left in its table.
            proxyState.g().nullifyLink(columnInfo.deviceInfoIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().setLink(columnInfo.deviceInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
    }

    @Override
    public VbHrRecord getHrRecord() {
        proxyState.f().c();
        if (proxyState.g().isNullLink(columnInfo.hrRecordIndex)) {
            return null;
        }
        return proxyState.f().m(VbHrRecord.class, proxyState.g().getLink(columnInfo.hrRecordIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setHrRecord(VbHrRecord value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("hrRecord")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.f()).M(value);
                }
            }

            Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.hrRecordIndex);
                return;
            }
            proxyState.c(value);
            row.getTable().H(columnInfo.hrRecordIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().nullifyLink(columnInfo.hrRecordIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().setLink(columnInfo.hrRecordIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
    }

    @Override
    public VbEcgRecord getEcgRecord() {
        proxyState.f().c();
        if (proxyState.g().isNullLink(columnInfo.ecgRecordIndex)) {
            return null;
        }
        return proxyState.f().m(VbEcgRecord.class, proxyState.g().getLink(columnInfo.ecgRecordIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setEcgRecord(VbEcgRecord value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("ecgRecord")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.f()).M(value);
                }
            }

            Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.ecgRecordIndex);
                return;
            }
            proxyState.c(value);
            row.getTable().H(columnInfo.ecgRecordIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
            return;
        }
        proxyState.f().c();
        if (value == null) {
            proxyState.g().nullifyLink(columnInfo.ecgRecordIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().setLink(columnInfo.ecgRecordIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
    }

    @Override
    public int getState() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.recordTypeIndex);
    }

    @Override
    public void setState(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.recordTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.recordTypeIndex, value);
    }

    @Override
    public int realmGet$status() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.getTable().I(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().c();
        proxyState.g().setLong(columnInfo.statusIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns a new VbRecordColumnInfo on every call; nothing is cached here.
     */
    public static VbRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VbRecordColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the seven properties under the name "VbRecord" in the same order as the column
        // lookups; the link properties name their target class by its schema name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VbRecord", 7, 0);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("fileName", RealmFieldType.STRING, false, false, false);
        builder.a("deviceInfo", RealmFieldType.OBJECT, "DeviceInfo");
        builder.a("hrRecord", RealmFieldType.OBJECT, "VbHrRecord");
        builder.a("ecgRecord", RealmFieldType.OBJECT, "VbEcgRecord");
        builder.b("recordType", RealmFieldType.INTEGER, false, false, true);
        builder.b("status", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static VbRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 because at most the three link names can be added.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_evvelor_lib_vbeat_model_VbRecordRealmProxy obj = null;
        if (update) {
            final Table table = realm.e0(VbRecord.class);
            final VbRecordColumnInfo columnInfo = (VbRecordColumnInfo) realm.u().e(VbRecord.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = -1L;
            // JSONObject.isNull is also true for a missing key, so both a missing and a null id
            // skip the lookup and leave rowIndex at -1.
            if (!json.isNull("id")) {
                rowIndex = table.e(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    // objectContext.g(...) is given the found row before the proxy is built, and
                    // the finally block makes sure objectContext.a() still runs if construction
                    // throws.
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(VbRecord.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_evvelor_lib_vbeat_model_VbRecordRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }

        // Reached when update is false or no row matched the id. For example {"id":4} with update
        // true and no row 4 falls through to here and creates the object with key 4.
        if (obj == null) {
            // Link names present in the JSON are collected and passed to realm.W; those links are
            // then set further down from the nested JSON.
            if (json.has("deviceInfo")) {
                excludeFields.add("deviceInfo");
            }
            if (json.has("hrRecord")) {
                excludeFields.add("hrRecord");
            }
            if (json.has("ecgRecord")) {
                excludeFields.add("ecgRecord");
            }
            if (json.has("id")) {
                // A present but null id is passed on as a null key; only a missing key throws.
                if (json.isNull("id")) {
                    obj = (io.realm.com_evvelor_lib_vbeat_model_VbRecordRealmProxy) realm.W(VbRecord.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_evvelor_lib_vbeat_model_VbRecordRealmProxy) realm.W(VbRecord.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Absent keys leave the stored value as it is, while a present null clears fileName.
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                obj.realmSet$fileName(null);
            } else {
                obj.realmSet$fileName(json.getString("fileName"));
            }
        }
        if (json.has("deviceInfo")) {
            if (json.isNull("deviceInfo")) {
                obj.realmSet$deviceInfo(null);
            } else {
                // The nested object is built or updated with the same update flag before it is
                // linked, so nested ids follow the same reuse rule as this one.
                DeviceInfo deviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deviceInfo"), update);
                obj.realmSet$deviceInfo(deviceInfoObj);
            }
        }
        if (json.has("hrRecord")) {
            if (json.isNull("hrRecord")) {
                obj.setHrRecord(null);
            } else {
                VbHrRecord hrRecordObj = io.realm.com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("hrRecord"), update);
                obj.setHrRecord(hrRecordObj);
            }
        }
        if (json.has("ecgRecord")) {
            if (json.isNull("ecgRecord")) {
                obj.setEcgRecord(null);
            } else {
                VbEcgRecord ecgRecordObj = io.realm.com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("ecgRecord"), update);
                obj.setEcgRecord(ecgRecordObj);
            }
        }
        // recordType is written through setState. A null value throws after the object already
        // exists, so earlier fields stay written; for example
        // {"id":1,"fileName":"a","recordType":null} leaves fileName as "a" and then throws.
        if (json.has("recordType")) {
            if (json.isNull("recordType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordType' to null.");
            } else {
                obj.setState(json.getInt("recordType"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                obj.realmSet$status(json.getInt("status"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static VbRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        VbRecord obj = new VbRecord();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token before the throw, so the reader is past the
                // value when the exception leaves.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // setId here runs on the plain model object, not on this proxy, so the id is
                    // simply stored.
                    obj.setId(reader.nextLong());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("fileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$fileName(null);
                } else {
                    obj.realmSet$fileName(reader.nextString());
                }
            } else if (name.equals("deviceInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$deviceInfo(null);
                } else {
                    // The sibling proxy reads the nested object from the same reader, so the
                    // stream is past that object when control returns here.
                    DeviceInfo deviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$deviceInfo(deviceInfoObj);
                }
            } else if (name.equals("hrRecord")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHrRecord(null);
                } else {
                    VbHrRecord hrRecordObj = io.realm.com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setHrRecord(hrRecordObj);
                }
            } else if (name.equals("ecgRecord")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEcgRecord(null);
                } else {
                    VbEcgRecord ecgRecordObj = io.realm.com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setEcgRecord(ecgRecordObj);
                }
            } else if (name.equals("recordType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recordType' to null.");
                } else {
                    obj.setState(reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    obj.realmSet$status(reader.nextInt());
                }
            } else {
                // Unknown names have their value skipped so the loop can move on to the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a stream with no id is read to the end and then
        // rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.M(obj);
    }

    public static long insertObject(Realm realm, VbRecord object, Map<RealmModel, Long> cache) {
        // Writes object into the table without building proxies and returns its row index. Null
        // fileName and null links leave the existing column values untouched, and linked objects
        // are inserted through the cache so each is written at most once.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An object that is already a proxy whose proxyState.f() has the same r() value as
            // this realm is not written again; its current row index is returned.
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return realmObjectProxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(VbRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbRecordColumnInfo columnInfo = (VbRecordColumnInfo) realm.u().e(VbRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        Long primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            // Looks for an existing row with the same id; -1 means none was found.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            // No match, so a new row is created with the id as its key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.M(primaryKeyValue);
        }
        // The object is cached before its links are followed, so a link that leads back to this
        // object finds its row index here and does not insert it again.
        cache.put(object, rowIndex);

        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        }

        DeviceInfo realmGet$deviceInfo = object.realmGet$deviceInfo();
        if (realmGet$deviceInfo != null) {
            // A linked object already in the cache reuses its row index; otherwise it is inserted
            // first and its new index is used for the link.
            Long cacheDeviceInfo = cache.get(realmGet$deviceInfo);
            if (cacheDeviceInfo == null) {
                cacheDeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insertObject(realm, realmGet$deviceInfo, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex, cacheDeviceInfo, false);
        }

        VbHrRecord realmGet$hrRecord = object.getHrRecord();
        if (realmGet$hrRecord != null) {
            Long cacheHrRecord = cache.get(realmGet$hrRecord);
            if (cacheHrRecord == null) {
                cacheHrRecord = io.realm.com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.insertObject(realm, realmGet$hrRecord, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hrRecordIndex, rowIndex, cacheHrRecord, false);
        }

        VbEcgRecord realmGet$ecgRecord = object.getEcgRecord();
        if (realmGet$ecgRecord != null) {
            Long cacheEcgRecord = cache.get(realmGet$ecgRecord);
            if (cacheEcgRecord == null) {
                cacheEcgRecord = io.realm.com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.insertObject(realm, realmGet$ecgRecord, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ecgRecordIndex, rowIndex, cacheEcgRecord, false);
        }
        // recordType takes getState and status takes realmGet$status; both ints are written as
        // longs, and these two are written whether or not they are zero.
        Table.nativeSetLong(tableNativePtr, columnInfo.recordTypeIndex, rowIndex, object.getState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, object.realmGet$status(), false);
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, its native pointer and the column info are looked up once, before the loop,
        // and shared by every object.
        Table table = realm.e0(VbRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbRecordColumnInfo columnInfo = (VbRecordColumnInfo) realm.u().e(VbRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        VbRecord object = null;
        while (objects.hasNext()) {
            object = (VbRecord) objects.next();
            // Objects already in the cache, whether from this loop or from a link followed
            // earlier, are skipped so a duplicate in the iterator is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                        // A proxy of this realm is recorded in the cache with its own row index
                        // and no write is made.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().g().getIndex());
                        continue;
                    }
                }
                Long primaryKeyValue = object.realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                } else {
                    Table.M(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                String realmGet$fileName = object.realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
                }

                DeviceInfo realmGet$deviceInfo = object.realmGet$deviceInfo();
                if (realmGet$deviceInfo != null) {
                    Long cacheDeviceInfo = cache.get(realmGet$deviceInfo);
                    if (cacheDeviceInfo == null) {
                        cacheDeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insertObject(realm, realmGet$deviceInfo, cache);
                    }
                    // Unlike insertObject, links in this loop are written with table.H and a false
                    // flag, not with Table.nativeSetLink.
                    table.H(columnInfo.deviceInfoIndex, rowIndex, cacheDeviceInfo, false);
                }

                VbHrRecord realmGet$hrRecord = object.getHrRecord();
                if (realmGet$hrRecord != null) {
                    Long cacheHrRecord = cache.get(realmGet$hrRecord);
                    if (cacheHrRecord == null) {
                        cacheHrRecord = io.realm.com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.insertObject(realm, realmGet$hrRecord, cache);
                    }
                    table.H(columnInfo.hrRecordIndex, rowIndex, cacheHrRecord, false);
                }

                VbEcgRecord realmGet$ecgRecord = object.getEcgRecord();
                if (realmGet$ecgRecord != null) {
                    Long cacheEcgRecord = cache.get(realmGet$ecgRecord);
                    if (cacheEcgRecord == null) {
                        cacheEcgRecord = io.realm.com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.insertObject(realm, realmGet$ecgRecord, cache);
                    }
                    table.H(columnInfo.ecgRecordIndex, rowIndex, cacheEcgRecord, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.recordTypeIndex, rowIndex, object.getState(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, object.realmGet$status(), false);
            }
        }
    }

    public static long insertOrUpdateObject(Realm realm, VbRecord object, Map<RealmModel, Long> cache) {
        // Same flow as insertObject, but a matching id overwrites that row, a null fileName is
        // written as null and a null link clears the column, so the row ends up matching the
        // object in every column.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                return realmObjectProxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.e0(VbRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbRecordColumnInfo columnInfo = (VbRecordColumnInfo) realm.u().e(VbRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        if (Long.valueOf(object.realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Only a missing row is created; an existing row with the same id is reused and
        // overwritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);

        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
        }

        DeviceInfo realmGet$deviceInfo = object.realmGet$deviceInfo();
        if (realmGet$deviceInfo != null) {
            Long cacheDeviceInfo = cache.get(realmGet$deviceInfo);
            if (cacheDeviceInfo == null) {
                // Linked objects are written with insertOrUpdateObject too, so existing linked
                // rows with the same key are overwritten as well.
                cacheDeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insertOrUpdateObject(realm, realmGet$deviceInfo, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex, cacheDeviceInfo, false);
        } else {
            // A null link removes any link the row already had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex);
        }

        VbHrRecord realmGet$hrRecord = object.getHrRecord();
        if (realmGet$hrRecord != null) {
            Long cacheHrRecord = cache.get(realmGet$hrRecord);
            if (cacheHrRecord == null) {
                cacheHrRecord = io.realm.com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.insertOrUpdateObject(realm, realmGet$hrRecord, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hrRecordIndex, rowIndex, cacheHrRecord, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.hrRecordIndex, rowIndex);
        }

        VbEcgRecord realmGet$ecgRecord = object.getEcgRecord();
        if (realmGet$ecgRecord != null) {
            Long cacheEcgRecord = cache.get(realmGet$ecgRecord);
            if (cacheEcgRecord == null) {
                cacheEcgRecord = io.realm.com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.insertOrUpdateObject(realm, realmGet$ecgRecord, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ecgRecordIndex, rowIndex, cacheEcgRecord, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ecgRecordIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.recordTypeIndex, rowIndex, object.getState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, object.realmGet$status(), false);
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The bulk form of insertOrUpdateObject: each object not yet in the cache is matched by
        // id, created or overwritten, and has every column written.
        Table table = realm.e0(VbRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbRecordColumnInfo columnInfo = (VbRecordColumnInfo) realm.u().e(VbRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        VbRecord object = null;
        while (objects.hasNext()) {
            object = (VbRecord) objects.next();
            // The cache check keeps duplicates in the iterator, and objects already reached
            // through links, from being written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().r().equals(realm.r())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().g().getIndex());
                        continue;
                    }
                }
                long rowIndex = -1L;
                if (Long.valueOf(object.realmGet$id()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);

                String realmGet$fileName = object.realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
                }

                DeviceInfo realmGet$deviceInfo = object.realmGet$deviceInfo();
                if (realmGet$deviceInfo != null) {
                    Long cacheDeviceInfo = cache.get(realmGet$deviceInfo);
                    if (cacheDeviceInfo == null) {
                        cacheDeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insertOrUpdateObject(realm, realmGet$deviceInfo, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex, cacheDeviceInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex);
                }

                VbHrRecord realmGet$hrRecord = object.getHrRecord();
                if (realmGet$hrRecord != null) {
                    Long cacheHrRecord = cache.get(realmGet$hrRecord);
                    if (cacheHrRecord == null) {
                        cacheHrRecord = io.realm.com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.insertOrUpdateObject(realm, realmGet$hrRecord, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.hrRecordIndex, rowIndex, cacheHrRecord, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.hrRecordIndex, rowIndex);
                }

                VbEcgRecord realmGet$ecgRecord = object.getEcgRecord();
                if (realmGet$ecgRecord != null) {
                    Long cacheEcgRecord = cache.get(realmGet$ecgRecord);
                    if (cacheEcgRecord == null) {
                        cacheEcgRecord = io.realm.com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.insertOrUpdateObject(realm, realmGet$ecgRecord, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.ecgRecordIndex, rowIndex, cacheEcgRecord, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.ecgRecordIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.recordTypeIndex, rowIndex, object.getState(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, object.realmGet$status(), false);
            }
        }
    }

    public static VbRecord createDetachedCopy(VbRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Builds an unmanaged copy, following links to maxDepth. For example, with maxDepth 0 the
        // record is copied at depth 0 but its three links are copied at depth 1, which exceeds 0,
        // so they come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VbRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VbRecord();
            // The new copy is cached with its depth before links are followed, so a cycle back to
            // this record returns the same copy and does not recurse forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or refill it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // For example, a record first reached at depth 2 and reached again at depth 2 or 3
                // is returned as it is.
                return (VbRecord) cachedObject.b;
            } else {
                unmanagedObject = (VbRecord) cachedObject.b;
                // Reached again at a smaller depth, say 1 after 2, the cached copy is refilled and
                // its depth lowered, so its links are copied one level deeper than the first pass
                // allowed.
                cachedObject.a = currentDepth;
            }
        }
        // The copy is a plain VbRecord, so setId stores the id directly, without the proxy's
        // primary key rule.
        unmanagedObject.setId(realmObject.realmGet$id());
        unmanagedObject.realmSet$fileName(realmObject.realmGet$fileName());

        // Deep copy of deviceInfo
        unmanagedObject.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createDetachedCopy(realmObject.realmGet$deviceInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of hrRecord
        unmanagedObject.setHrRecord(io.realm.com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.createDetachedCopy(realmObject.getHrRecord(), currentDepth + 1, maxDepth, cache));

        // Deep copy of ecgRecord
        unmanagedObject.setEcgRecord(io.realm.com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.createDetachedCopy(realmObject.getEcgRecord(), currentDepth + 1, maxDepth, cache));
        // getState is copied into setState, carrying the recordType column value over.
        unmanagedObject.setState(realmObject.getState());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        return unmanagedObject;
    }

    public static VbRecord copy(Realm realm, VbRecordColumnInfo columnInfo, VbRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Writes newObject as a new row. Scalars go through an OsObjectBuilder, the proxy is
        // created from the row the builder returns, and links are then set one by one through the
        // proxy's setters.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VbRecord) cachedRealmObject;
        }
        Table table = realm.e0(VbRecord.class);
        // maxColumnIndex and flags from the caller are passed to the builder; the four scalar
        // columns are added before the row exists.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.A(columnInfo.idIndex, newObject.realmGet$id());
        builder.G(columnInfo.fileNameIndex, newObject.realmGet$fileName());
        builder.z(columnInfo.recordTypeIndex, newObject.getState());
        builder.z(columnInfo.statusIndex, newObject.realmGet$status());

        // builder.H() supplies the row that newProxyInstance wraps in a proxy.
        com_evvelor_lib_vbeat_model_VbRecordRealmProxy realmObjectCopy = newProxyInstance(realm, builder.H());
        // The proxy is cached before any link is copied, so a link that leads back to newObject
        // resolves to this same proxy.
        cache.put(newObject, realmObjectCopy);

        DeviceInfo deviceInfoObj = newObject.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            realmObjectCopy.realmSet$deviceInfo(null);
        } else {
            // A linked object already copied in this run is reused; otherwise the sibling proxy
            // copies or updates it with the same update flag and flags.
            DeviceInfo cachedDeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedDeviceInfo != null) {
                realmObjectCopy.realmSet$deviceInfo(cachedDeviceInfo);
            } else {
                realmObjectCopy.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class), deviceInfoObj, update, cache, flags));
            }
        }

        VbHrRecord hrRecordObj = newObject.getHrRecord();
        if (hrRecordObj == null) {
            realmObjectCopy.setHrRecord(null);
        } else {
            VbHrRecord cachedVbHrRecord = (VbHrRecord) cache.get(hrRecordObj);
            if (cachedVbHrRecord != null) {
                realmObjectCopy.setHrRecord(cachedVbHrRecord);
            } else {
                realmObjectCopy.setHrRecord(com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.VbHrRecordColumnInfo) realm.u().e(VbHrRecord.class), hrRecordObj, update, cache, flags));
            }
        }

        VbEcgRecord ecgRecordObj = newObject.getEcgRecord();
        if (ecgRecordObj == null) {
            realmObjectCopy.setEcgRecord(null);
        } else {
            VbEcgRecord cachedVbEcgRecord = (VbEcgRecord) cache.get(ecgRecordObj);
            if (cachedVbEcgRecord != null) {
                realmObjectCopy.setEcgRecord(cachedVbEcgRecord);
            } else {
                realmObjectCopy.setEcgRecord(com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.VbEcgRecordColumnInfo) realm.u().e(VbEcgRecord.class), ecgRecordObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    public static VbRecord copyOrUpdate(Realm realm, VbRecordColumnInfo columnInfo, VbRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns objects that already belong to this realm as they are. Otherwise, with update
        // true and an existing row for the id, the row is overwritten through update; in every
        // other case a new row is written through copy.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().f();
                // The d fields of the two realms must match; if they differ the object is rejected
                // with an IllegalArgumentException.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Objects whose realm has the same r() value as this realm need no copying and are
                // returned unchanged.
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // An object already copied in this run returns the proxy made then, so shared links
        // resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VbRecord) cachedRealmObject;
        }

        com_evvelor_lib_vbeat_model_VbRecordRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.e0(VbRecord.class);
            long pkColumnIndex = columnInfo.idIndex;
            // A result of -1 means no row has this id, and the call falls back to copy.
            long rowIndex = table.e(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is built between objectContext.g(...) and
                    // objectContext.a(), with a() in the finally block so it runs even if
                    // construction throws.
                    objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_evvelor_lib_vbeat_model_VbRecordRealmProxy();
                    // Cached before update runs, so links inside object that lead back to it point
                    // at this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com_evvelor_lib_vbeat_model_VbRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wraps an existing row in a new proxy: objectContext.g(...) is called with the row and
        // VbRecord column info, then the proxy is constructed, then objectContext.a() is called.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(VbRecord.class), false, Collections.<String>emptyList());
        com_evvelor_lib_vbeat_model_VbRecordRealmProxy obj = new io.realm.com_evvelor_lib_vbeat_model_VbRecordRealmProxy();
        objectContext.a();
        return obj;
    }

    public static VbRecord update(Realm realm, VbRecordColumnInfo columnInfo, VbRecord realmObject, VbRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Overwrites the row behind realmObject with every value from newObject through one
        // OsObjectBuilder, and returns realmObject.
        Table table = realm.e0(VbRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.A(columnInfo.idIndex, newObject.realmGet$id());
        builder.G(columnInfo.fileNameIndex, newObject.realmGet$fileName());

        DeviceInfo deviceInfoObj = newObject.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            // A null link is written with D, so any link the row had is cleared.
            builder.D(columnInfo.deviceInfoIndex);
        } else {
            DeviceInfo cachedDeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedDeviceInfo != null) {
                builder.E(columnInfo.deviceInfoIndex, cachedDeviceInfo);
            } else {
                // Linked objects are always copied with update true here, whatever update flag the
                // outer call got, so existing linked rows with the same key are overwritten.
                builder.E(columnInfo.deviceInfoIndex, com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class), deviceInfoObj, true, cache, flags));
            }
        }

        VbHrRecord hrRecordObj = newObject.getHrRecord();
        if (hrRecordObj == null) {
            builder.D(columnInfo.hrRecordIndex);
        } else {
            VbHrRecord cachedVbHrRecord = (VbHrRecord) cache.get(hrRecordObj);
            if (cachedVbHrRecord != null) {
                builder.E(columnInfo.hrRecordIndex, cachedVbHrRecord);
            } else {
                builder.E(columnInfo.hrRecordIndex, com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.VbHrRecordColumnInfo) realm.u().e(VbHrRecord.class), hrRecordObj, true, cache, flags));
            }
        }

        VbEcgRecord ecgRecordObj = newObject.getEcgRecord();
        if (ecgRecordObj == null) {
            builder.D(columnInfo.ecgRecordIndex);
        } else {
            VbEcgRecord cachedVbEcgRecord = (VbEcgRecord) cache.get(ecgRecordObj);
            if (cachedVbEcgRecord != null) {
                builder.E(columnInfo.ecgRecordIndex, cachedVbEcgRecord);
            } else {
                builder.E(columnInfo.ecgRecordIndex, com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.VbEcgRecordColumnInfo) realm.u().e(VbEcgRecord.class), ecgRecordObj, true, cache, flags));
            }
        }
        // recordType is filled from getState and status from realmGet$status, so both ints are
        // part of every update.
        builder.z(columnInfo.recordTypeIndex, newObject.getState());
        builder.z(columnInfo.statusIndex, newObject.realmGet$status());

        // builder.I() is called only after all seven columns have been added to the builder.
        builder.I();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that RealmObject.isValid rejects prints "Invalid object" and no field is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VbRecord = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceInfo:");
        // Links print only their type name or "null", never their contents, so a cycle cannot make
        // toString recurse.
        stringBuilder.append(realmGet$deviceInfo() != null ? "DeviceInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hrRecord:");
        stringBuilder.append(getHrRecord() != null ? "VbHrRecord" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ecgRecord:");
        stringBuilder.append(getEcgRecord() != null ? "VbEcgRecord" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordType:");
        // The value printed under the recordType label comes from getState.
        stringBuilder.append(getState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they are the same class, their realms have equal r() strings,
        // their tables have equal p() strings and they point at the same row index; two null
        // strings count as equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_vbeat_model_VbRecordRealmProxy aVbRecord = (com_evvelor_lib_vbeat_model_VbRecordRealmProxy)o;

        String path = proxyState.f().r();
        String otherPath = aVbRecord.proxyState.f().r();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aVbRecord.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getIndex() != aVbRecord.proxyState.g().getIndex()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR-ing its high half into its low half; for
        // index 5 the high half is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
