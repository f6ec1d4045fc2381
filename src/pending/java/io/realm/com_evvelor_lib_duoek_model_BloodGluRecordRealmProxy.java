/*
 * Stores BloodGluRecord objects as rows of a Realm table named "BloodGluRecord", with 13 columns
 * keyed by an integer id. A proxy instance is tied to one row. realm$injectObjectContext takes the
 * column indexes and ProxyState from the BaseRealm.o context, which newProxyInstance, copyOrUpdate
 * and createOrUpdateUsingJsonObject fill just before building a proxy and hand back through a()
 * right after. Each realmGet$/realmSet$ pair then reads or writes that row at the column index
 * held in columnInfo. The static methods bring data in from JSON, single objects or iterators,
 * writing through OsObjectBuilder (copy, update), direct Table native calls (the insert methods)
 * or realm methods (the JSON paths), with caches keyed by the source object. createDetachedCopy
 * goes the other way, into a plain BloodGluRecord, while equals, hashCode and toString identify a
 * proxy by its realm's r() string, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.BloodGluRecord;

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
 * Subclass of BloodGluRecord whose field accessors are overridden so that every read and write
 * goes to a table row rather than to Java fields. It also implements RealmObjectProxy, which the
 * insert and copy methods test with instanceof to spot objects that already have a row.
 */
public class com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy extends BloodGluRecord
        implements RealmObjectProxy {

    /**
     * 当前对象的每个属性在表中的列索引
     * */
    public static final class BloodGluRecordColumnInfo extends ColumnInfo {
        /**
         * Each ...Index field holds the column position of the property of the same name. The
         * constructor sets them once from the schema, and b replaces them all at once. Every
         * accessor, insert method and OsObjectBuilder call in this class reads them, so they must
         * describe the same table the rows come from.
         */
        public long idIndex;
        public long userIdIndex;
        public long familyIdIndex;
        public long deviceTypeIndex;
        public long measureTimeStringIndex;
        public long measureTimeIndex;
        public long uploadStateIndex;
        public long fileIdIndex;
        public long remarkIndex;
        public long valueIndex;
        public long typeIndex;
        public long deviceNameIndex;
        public long deviceSnIndex;

        /*传给OsObjectBuilder的表结构信息*/
        public long primaryKeyIndex;


        /*当前对象的每个属性在表中的索引位置*/
        public BloodGluRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // 13 is the property count. It matches the 13 a(...) lookups below and the 13
            // properties added in createExpectedObjectSchemaInfo, so adding or removing a field
            // means changing all three places together.
            super(13);

            // 获取当前对象的表（table）信息
            OsObjectSchemaInfo realmObjectInfo = schemaInfo.b("BloodGluRecord");
            /*获取当前对象每个属性在表中对应的索引*/
            this.idIndex = a("id", "id", realmObjectInfo);
            this.userIdIndex = a("userId", "userId", realmObjectInfo);
            // The Java field familyIdIndex is looked up under the spelling "familyID". The schema,
            // the JSON keys and realmGet$familyID use that same spelling, and it is this string,
            // not the field name, that has to match.
            this.familyIdIndex = a("familyID", "familyID", realmObjectInfo);
            this.deviceTypeIndex = a("deviceType", "deviceType", realmObjectInfo);
            this.measureTimeStringIndex = a("measureTimeString", "measureTimeString", realmObjectInfo);
            this.measureTimeIndex = a("measureTime", "measureTime", realmObjectInfo);
            this.uploadStateIndex = a("uploadState", "uploadState", realmObjectInfo);
            this.fileIdIndex = a("fileId", "fileId", realmObjectInfo);
            this.remarkIndex = a("remark", "remark", realmObjectInfo);
            this.valueIndex = a("value", "value", realmObjectInfo);
            this.typeIndex = a("type", "type", realmObjectInfo);
            this.deviceNameIndex = a("deviceName", "deviceName", realmObjectInfo);
            this.deviceSnIndex = a("deviceSn", "deviceSn", realmObjectInfo);

            // Unlike the 13 column indexes, this value comes from realmObjectInfo.c() rather than
            // from a(...). copy and update pass it as the second argument of every OsObjectBuilder
            // they create.
            this.primaryKeyIndex = realmObjectInfo.c();
        }

        /**
         * Overwrites every index in dst with the one from src: 14 fields, primaryKeyIndex
         * included. Both arguments must be BloodGluRecordColumnInfo or the casts throw
         * ClassCastException. A column field added to the class must also be copied here, or dst
         * keeps its old value for it.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            BloodGluRecordColumnInfo srcInfo = (BloodGluRecordColumnInfo) src;
            BloodGluRecordColumnInfo realmRecordInfo = (BloodGluRecordColumnInfo) dst;
            realmRecordInfo.idIndex = srcInfo.idIndex;
            realmRecordInfo.userIdIndex = srcInfo.userIdIndex;
            realmRecordInfo.familyIdIndex = srcInfo.familyIdIndex;
            realmRecordInfo.deviceTypeIndex = srcInfo.deviceTypeIndex;
            realmRecordInfo.measureTimeStringIndex = srcInfo.measureTimeStringIndex;
            realmRecordInfo.measureTimeIndex = srcInfo.measureTimeIndex;
            realmRecordInfo.uploadStateIndex = srcInfo.uploadStateIndex;
            realmRecordInfo.fileIdIndex = srcInfo.fileIdIndex;
            realmRecordInfo.remarkIndex = srcInfo.remarkIndex;
            realmRecordInfo.valueIndex = srcInfo.valueIndex;
            realmRecordInfo.typeIndex = srcInfo.typeIndex;
            realmRecordInfo.deviceNameIndex = srcInfo.deviceNameIndex;
            realmRecordInfo.deviceSnIndex = srcInfo.deviceSnIndex;
            realmRecordInfo.primaryKeyIndex = srcInfo.primaryKeyIndex;
        }
    }


    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext assigns them. Every
     * accessor, equals and hashCode dereferences them, so calling those before injection throws
     * NullPointerException.
     */
    public BloodGluRecordColumnInfo columnInfo; // 记录属性在表中的位置索引
    public ProxyState<BloodGluRecord> proxyState; // 代理对象的状态

    /**
     * Built once, when the class is initialised. getExpectedObjectSchemaInfo hands back this same
     * instance on every call, while a direct call to createExpectedObjectSchemaInfo builds a new
     * one.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState has no field initializer, so a value assigned to it before this body runs is
     * kept. p() is then called on it, and if it is still null at this point the constructor throws
     * NullPointerException.
     */
    public com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen at most once per instance: later calls return here. The context
        // read below must therefore already hold this object's row and column info the first time
        // the method runs.
        if (this.proxyState != null) {
            return;
        }

        // 此处初始化内部维持的proxyState
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast needs context.c() to yield a BloodGluRecordColumnInfo; any other ColumnInfo
        // subclass ends in ClassCastException before the ProxyState is created.
        this.columnInfo = (BloodGluRecordColumnInfo) context.c();

        // The four remaining values are moved from the context into the new ProxyState, and the
        // context is not read again after this. That is why callers can call objectContext.a()
        // immediately after the constructor returns.
        this.proxyState = new ProxyState<BloodGluRecord>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    // 获取属性值
    @Override
    public String realmGet$deviceName() {
        // Every getter follows the same pattern: call proxyState.f().c() first, then read from the
        // Row returned by proxyState.g() at the index stored in columnInfo. String getters return
        // whatever the row holds, null included.
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.deviceNameIndex);
    }

    // 设置属性值
    @Override
    public void realmSet$deviceName(String value) {
        // There are two write paths. When proxyState.i() is true, the value goes through the row's
        // Table with row.getIndex() and a trailing true argument, and it is discarded without
        // error if proxyState.d() is false. Otherwise control falls through to proxyState.f().c()
        // and a direct write on the Row.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return; // 不允许改变realm表中的值
            }

            Row row = proxyState.g();
            if (value == null) {

                // 若value为null，则直接将表中属性对应的位置设置为null
                row.getTable().J(columnInfo.deviceNameIndex, row.getIndex(), true);
                return;
            } else {

                // 若不null, 则对映表中属性对应的位置设置为value
                row.getTable().K(columnInfo.deviceNameIndex, row.getIndex(), value, true);
                return;
            }
        }

        // This is the same call the getters make before touching the Row. The i() branch above
        // returns before reaching it.
        proxyState.f().c();

        if (value == null) {
            // A string column receives null through setNull rather than setString. The integer
            // setters have no null branch because their parameters are primitives.
            proxyState.g().setNull(columnInfo.deviceNameIndex);
            return;
        } else {
            proxyState.g().setString(columnInfo.deviceNameIndex,  value);
            return;
        }
    }

    @Override
    public String realmGet$deviceSn() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.deviceSnIndex);
    }

    @Override
    public void realmSet$deviceSn(String value) {
        if (proxyState.i()) {
            // Same rule as in realmSet$deviceName: with i() true and d() false, the serial string
            // is dropped and the row is left as it was.
            if (!proxyState.d()) {
                return; // 不允许改变realm表中的值
            }

            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.deviceSnIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().K(columnInfo.deviceSnIndex, row.getIndex(), value, true);
                return;
            }
        }

        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.deviceSnIndex);
            return;
        } else {
            proxyState.g().setString(columnInfo.deviceSnIndex,  value);
            return;
        }
    }

    @Override
    public int realmGet$deviceType() {
        proxyState.f().c();
        // getLong returns the stored 64-bit value, and the (int) cast keeps only its low 32 bits.
        // For example, a stored 4294967297 would read back as 1. Values written through
        // realmSet$deviceType come from an int, so they always fit.
        return (int) proxyState.g().getLong(columnInfo.deviceTypeIndex);
    }

    @Override
    public void realmSet$deviceType(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return; // 不允许改变realm表中的值
            }

            Row row = proxyState.g();
            row.getTable().I(columnInfo.deviceTypeIndex, row.getIndex(), value, true);

            return;
        }

        proxyState.f().c();
        // setLong widens the int, so a negative value such as -1 is stored as -1L and reads back
        // as -1.
        proxyState.g().setLong(columnInfo.deviceTypeIndex, value);
    }

    @Override
    public String realmGet$familyID() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.familyIdIndex);
    }

    @Override
    public void realmSet$familyID(String value) {
        // Behaves exactly like realmSet$deviceName. The explicit else only wraps the direct-Row
        // path that the other setters reach by falling through.
        if (proxyState.i()) {

            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();

            if (value == null) {
                row.getTable().J(columnInfo.familyIdIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().K(columnInfo.familyIdIndex, row.getIndex(), value, true);
                return;
            }
        } else {

            proxyState.f().c();

            if (value == null) {
                proxyState.g().setNull(columnInfo.familyIdIndex);
                return;
            } else {
                proxyState.g().setString(columnInfo.familyIdIndex, value);

                return;
            }
        }
    }

    @Override
    public int realmGet$fileId() {
        proxyState.f().c();
        // Same int narrowing as realmGet$deviceType: only the low 32 bits of the stored long are
        // returned.
        return (int) proxyState.g().getLong(columnInfo.fileIdIndex);
    }

    @Override
    public void realmSet$fileId(int value) {

        if (proxyState.i()) {
            if (!proxyState.d()) {
                return; // 不允许改变realm表中的值
            }

            Row row = proxyState.g();
            // The int argument is widened to long for I, so fileId values stored this way never
            // exceed int range.
            row.getTable().I(columnInfo.fileIdIndex, row.getIndex(), value, true);

            return;
        }

        proxyState.f().c();
        proxyState.g().setLong(columnInfo.fileIdIndex, value);
    }

    @Override
    public int realmGet$id() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // While proxyState.i() is true, the call returns without writing anything. The id a row
        // carries is fixed when the row is made: by OsObjectBuilder in copy, by
        // OsObject.createRowWithPrimaryKey in the insert methods, or by realm.W in the JSON path.
        if (proxyState.i()) {
            // 构造中的对象不修改主键
            return;
        }

        // Outside the i() branch, every call ends in RealmException after proxyState.f().c(), even
        // when the value equals the current id. A different id therefore means a different row.
        proxyState.f().c();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public long realmGet$measureTime() {
        proxyState.f().c();
        // measureTime is the only long property, so unlike the five int getters it returns getLong
        // without any narrowing.
        return proxyState.g().getLong(columnInfo.measureTimeIndex);
    }

    @Override
    public void realmSet$measureTime(long value) {
        if (proxyState.i()) {

            // Same no-op rule as the other setters: with i() true and d() false, the long is
            // discarded.
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();

            row.getTable().I(columnInfo.measureTimeIndex, row.getIndex(), value, true);
            return;
        } else {
            proxyState.f().c();
            proxyState.g().setLong(columnInfo.measureTimeIndex, value);
            return;
        }
    }

    @Override
    public String realmGet$measureTimeString() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.measureTimeStringIndex);
    }

    @Override
    public void realmSet$measureTimeString(String value) {
        if (proxyState.i()) {

            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                // A null measureTimeString is stored as a real null through J, not as an empty
                // string, so realmGet$measureTimeString returns null afterwards.
                row.getTable().J(columnInfo.measureTimeStringIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().K(columnInfo.measureTimeStringIndex, row.getIndex(), value, true);
                return;
            }
        }

        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.measureTimeStringIndex);
            return;
        } else {
            proxyState.g().setString(columnInfo.measureTimeStringIndex, value);
            return;
        }
    }

    @Override
    public String realmGet$remark() {
        proxyState.f().c();
        // remark is a STRING column in the schema, so this may return null; toString prints such a
        // value as the text null.
        return proxyState.g().getString(columnInfo.remarkIndex);
    }

    @Override
    public void realmSet$remark(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.remarkIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().K(columnInfo.remarkIndex, row.getIndex(), value, true);
                return;
            }
        }

        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.remarkIndex);
            return;
        } else {
            proxyState.g().setString(columnInfo.remarkIndex, value);
            return;
        }
    }

    @Override
    public int realmGet$type() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(int value) {

        if (proxyState.i()) {
            if (!proxyState.d()) {
                // Same no-op rule applies to type when d() is false during the i() branch.
                return; // 不允许改变realm表中的值
            }

            Row row = proxyState.g();
            row.getTable().I(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.f().c();
        proxyState.g().setLong(columnInfo.typeIndex, value);
    }

    @Override
    public String realmGet$uploadState() {
        proxyState.f().c();
        // uploadState is a STRING column in the schema below, so it can hold null, unlike the five
        // INTEGER properties.
        return proxyState.g().getString(columnInfo.uploadStateIndex);
    }

    @Override
    public void realmSet$uploadState(String value) {
        if (proxyState.i()) {

            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.uploadStateIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().K(columnInfo.uploadStateIndex, row.getIndex(), value, true);
                return;
            }
        }

        proxyState.f().c();
        if (value ==  null) {
            proxyState.g().setNull(columnInfo.uploadStateIndex);
            return;
        } else {
            proxyState.g().setString(columnInfo.uploadStateIndex, value);
            return;
        }
    }

    @Override
    public String realmGet$userId() {
        proxyState.f().c();
        // userId is stored as text, even though familyID, deviceName and deviceSn share the same
        // string handling; all four follow identical null rules.
        return proxyState.g().getString(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {

        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                row.getTable().J(columnInfo.userIdIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().K(columnInfo.userIdIndex, row.getIndex(), value, true);
                return;
            }
        }

        proxyState.f().c();
        if (value == null) {
            proxyState.g().setNull(columnInfo.userIdIndex);
            return;
        } else {
            proxyState.g().setString(columnInfo.userIdIndex, value);
            return;
        }
    }

    @Override
    public int realmGet$value() {
        proxyState.f().c();
        // Same low-32-bit narrowing as the other int getters.
        return (int) proxyState.g().getLong(columnInfo.valueIndex);
    }

    @Override
    public void realmSet$value(int value) {
        if (proxyState.i()) {

            if (!proxyState.d()) {
                return; // 不允许改变realm表中的值
            }
            Row row = proxyState.g();
            // The int value is widened to long for I. A negative reading such as -5 is stored and
            // read back unchanged.
            row.getTable().I(columnInfo.valueIndex, row.getIndex(), value, true);

            return;
        }

        proxyState.f().c();
        proxyState.g().setLong(columnInfo.valueIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the field as is, so the result is null before realm$injectObjectContext has run.
        // insertRecord, the batch inserts and copyOrUpdate call f() on this result for any
        // RealmObjectProxy they are given.
        return proxyState;
    }

    /** 创建当前对象期望的表结构（schema）*/
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {

        /*使用builder逐个添加属性来构建schema*/
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BloodGluRecord", 13, 0);

        // id is the only property whose three boolean arguments are all true. Every other property
        // has false in the first two positions, and the last one is true exactly for the INTEGER
        // columns: deviceType, measureTime, fileId, value and type.
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        // The STRING properties (userId, familyID, measureTimeString, uploadState, remark,
        // deviceName, deviceSn) all pass false as the last argument. These are the fields whose
        // JSON null is accepted and written as null below.
        builder.b("userId", RealmFieldType.STRING, false, false, false);
        builder.b("familyID", RealmFieldType.STRING, false, false, false);
        builder.b("deviceType", RealmFieldType.INTEGER, false, false, true);
        builder.b("measureTimeString", RealmFieldType.STRING, false, false, false);
        builder.b("measureTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("uploadState", RealmFieldType.STRING, false, false, false);
        builder.b("fileId", RealmFieldType.INTEGER, false, false, true);
        builder.b("remark", RealmFieldType.STRING, false, false, false);
        builder.b("value", RealmFieldType.INTEGER, false, false, true);
        builder.b("type", RealmFieldType.INTEGER, false, false, true);
        builder.b("deviceName", RealmFieldType.STRING, false, false, false);
        builder.b("deviceSn", RealmFieldType.STRING, false, false, false);

        // Returns the result of builder.d(). Each direct call builds and returns a new schema
        // object, whereas the static schemaInfo field holds one built at class initialisation.
        return builder.d();
    }

    /**
     * Never rebuilds: callers all share the instance created when the class was loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /*创建列索引信息*/
    public static BloodGluRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a new BloodGluRecordColumnInfo on each call, resolving all 13 columns and the
        // primary key index from the given schemaInfo; nothing here caches the result.
        return new BloodGluRecordColumnInfo(schemaInfo);
    }

    /**
     * 创建不受Realm管理的对象副本，超过最大深度时返回null
     * @param realmObject 源对象
     * @param currentDepth 当前深度
     * @param maxDepth 最大深度
     * @param cache 已复制对象的缓存
     * */
    public static BloodGluRecord createDetachedCopy(BloodGluRecord realmObject, int currentDepth, int maxDepth,
                                                    Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth guard. With maxDepth 0, the top-level call at depth 0 is still copied and any call
        // at depth 1 returns null. A null source also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // The cache is keyed by the source object and shared across one whole copy operation, so
        // one source maps to a single unmanaged copy however many times it is reached.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BloodGluRecord unmanagedObject;
        // First visit: a new plain BloodGluRecord is made and recorded together with the depth at
        // which it was reached, before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new BloodGluRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // 已在同样或更浅的深度复制过则直接复用
            if (currentDepth >= cachedObject.a) {
                return (BloodGluRecord) cachedObject.b;
            }
            // The source is reached at a shallower depth than before. For example, if it was
            // cached at depth 3 and is now reached at depth 1, the same copy is reused, its
            // recorded depth is lowered to 1, and its fields are filled again below.
            unmanagedObject = (BloodGluRecord) cachedObject.b;
            cachedObject.a = currentDepth;
        }

        // All 13 fields are copied one at a time from the source's realmGet$ methods into the
        // copy's realmSet$ methods. For a row-backed source, each getter reads its row at this
        // point.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$familyID(realmObject.realmGet$familyID());
        unmanagedObject.realmSet$deviceType(realmObject.realmGet$deviceType());
        unmanagedObject.realmSet$measureTimeString(realmObject.realmGet$measureTimeString());
        unmanagedObject.realmSet$measureTime(realmObject.realmGet$measureTime());
        unmanagedObject.realmSet$uploadState(realmObject.realmGet$uploadState());
        unmanagedObject.realmSet$fileId(realmObject.realmGet$fileId());
        unmanagedObject.realmSet$remark(realmObject.realmGet$remark());
        unmanagedObject.realmSet$value(realmObject.realmGet$value());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$deviceName(realmObject.realmGet$deviceName());
        unmanagedObject.realmSet$deviceSn(realmObject.realmGet$deviceSn());

        // The returned object is the one also held in the cache, so later lookups for the same
        // source get this instance.
        return unmanagedObject;
    }

    /**
     * @param realm 数据库
     * @param json JSONObject对象
     * @param update 是否更新
     *
     * 依据真实数据库对象和json对象来创建realmObject
     * */
    @SuppressWarnings("cast")
    public static BloodGluRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {

        /*定义RealmObject本身*/
        com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy obj = null;


        // Always the empty list here. It is passed to realm.W in both creation branches, so no
        // field is excluded.
        List<String> excludeFields = Collections.emptyList(); //定义排除字段列表

        // 如果 update 参数允许
        if (update) {
            // Update path, taken only when update is true and the JSON holds a non-null id. In
            // every other case obj stays null and a new object is requested further down.
            Table table = realm.e0(BloodGluRecord.class); // 根据业务实体class类型获取对应的table
            final long pkColumnIndex = ((BloodGluRecordColumnInfo) realm.u().e(BloodGluRecord.class))
                    .idIndex; // 获取主键字段在表中的列号

            // 若主键字段不为null
            if (!json.isNull("id")) {
                // -1 means no row holds this id; obj then stays null and creation below takes
                // over. Any other value is the row that the new proxy will wrap.
                final long index = table.e(pkColumnIndex, json.getLong("id")); // 根据主键列号和主键值查找表中的行号
                if (index != -1) {

                    /*
                    * 使用辅助类RealmObjectContext把已有的行绑定到新建的代理对象上
                    * */
                    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                    try {
                        // Order matters here. The context is filled with the found row before the
                        // proxy constructor runs, and objectContext.a() sits in finally so that it
                        // runs even if construction throws.
                        objectContext.g(realm, table.s(index), realm.u()
                                .e(BloodGluRecord.class), false, Collections.<String> emptyList()); //将Realm与Javabean关联生成Realm proxy

                        obj = new io.realm.com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy();
                    } finally {
                        objectContext.a(); // 清理上下文
                    }
                }
            }
        }

        //判断依据，其实主要还是看realm返回的对象是否为空
        if (obj == null) {

            // JSON对象中没有主键字段
            if (!json.has("id")) {
                // Reached only when the key is absent. org.json's isNull is also true for an
                // absent key, so a call with update true and no id skips the lookup above and ends
                // here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
             else { // 有主键
                // A present key holding JSON null passes a null primary key to realm.W. A non-null
                // id is read with json.getInt before being passed.
                if (json.isNull("id")) { // 主键字段为 null

                    // 根据业务实体类创建对象并返回代理对象
                    obj = (io.realm.com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy)
                            realm.W(BloodGluRecord.class, null, true, excludeFields);
                } else {
                    // 根据业务实体类创建对象并返回代理对象
                    obj = (io.realm.com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy)
                            realm.W(BloodGluRecord.class, json.getInt("id"), true, excludeFields);
                }
            }
        }

        /**
         *将JSON中的数值内容一次性添加/更新到RealmObject本身
         * */
        if (json.has("userId")) {
            // Each key is applied only when present. An absent key leaves obj's current value, so
            // for an updated row the stored value survives. A present JSON null writes null into a
            // string column.
            if (json.isNull("userId")) {
                obj.realmSet$userId(null);
            } else {
                obj.realmSet$userId(json.getString("userId"));
            }
        }

        if (json.has("familyID")) {
            if (json.isNull("familyID")) {
                obj.realmSet$familyID(null);
            } else {
                obj.realmSet$familyID(json.getString("familyID"));
            }
        }

        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                // Integer keys reject JSON null with IllegalArgumentException. By this point
                // userId and familyID, if present, have already been written to obj.
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
            } else {
                obj.realmSet$deviceType((int) json.getInt("deviceType"));
            }
        }

        if (json.has("measureTimeString")) {
            if (json.isNull("measureTimeString")) {
                obj.realmSet$measureTimeString(null);
            } else {
                obj.realmSet$measureTimeString(json.getString("measureTimeString"));
            }
        }

        if (json.has("measureTime")) {
            if (json.isNull("measureTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'measureTime' to null.");
            } else {
                // measureTime is read with getLong, so a value beyond int range such as 5000000000
                // is kept whole, unlike the getInt-based fields.
                obj.realmSet$measureTime((long) json.getLong("measureTime"));
            }
        }

        if (json.has("uploadState")) {
            if (json.isNull("uploadState")) {
                obj.realmSet$uploadState(null);
            } else {
                obj.realmSet$uploadState(json.getString("uploadState"));
            }
        }

        if (json.has("fileId")) {
            if (json.isNull("fileId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileId' to null.");
            } else {
                obj.realmSet$fileId((int) json.getInt("fileId"));
            }
        }

        if (json.has("remark")) {
            if (json.isNull("remark")) {
                obj.realmSet$remark(null);
            } else {
                obj.realmSet$remark(json.getString("remark"));
            }
        }

        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            } else {
                // getInt on a JSON number with a fraction truncates it, so 5.9 becomes 5. A string
                // that cannot be read as a number raises JSONException.
                obj.realmSet$value((int) json.getInt("value"));
            }
        }

        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                obj.realmSet$type((int) json.getInt("type"));
            }
        }

        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                obj.realmSet$deviceName(null);
            } else {
                obj.realmSet$deviceName(json.getString("deviceName"));
            }
        }

        if (json.has("deviceSn")) {
            if (json.isNull("deviceSn")) {
                obj.realmSet$deviceSn(null);
            } else {
                obj.realmSet$deviceSn(json.getString("deviceSn"));
            }
        }
        // Returns the proxy itself; each key above has already been written through its row-backed
        // setters.
        return obj;
    }

    /**
     * @param realm 数据库
     * @param reader json记录字段流数据
     *  逐个读取字段并填充对象，最后复制到Realm中
     * */
    @TargetApi(11)
    public static BloodGluRecord createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Set only after a non-null id has been read; a null id throws before reaching it. At the
        // end, false therefore means the id key never appeared.
        boolean jsonHasPrimaryKey = false;

        // 创建未托管的业务实体对象
        final BloodGluRecord obj = new BloodGluRecord();

        // Consumes exactly one JSON object. Keys may come in any order, and a repeated key calls
        // its setter again with the later value.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token first, so the reader has moved past the
                    // value when the exception leaves this method.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws NumberFormatException for a value that is not exactly an int,
                    // such as 3000000000 or 1.5.
                    obj.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$userId(null);
                } else {
                    obj.realmSet$userId(reader.nextString());
                }
            } else if (name.equals("familyID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$familyID(null);
                } else {
                    obj.realmSet$familyID(reader.nextString());
                }
            } else if (name.equals("deviceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
                } else {
                    obj.realmSet$deviceType((int) reader.nextInt());
                }
            } else if (name.equals("measureTimeString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$measureTimeString(null);
                } else {
                    obj.realmSet$measureTimeString(reader.nextString());
                }
            } else if (name.equals("measureTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'measureTime' to null.");
                } else {
                    // measureTime uses nextLong, so values up to the long range are accepted,
                    // where the int fields would reject them.
                    obj.realmSet$measureTime((long) reader.nextLong());
                }
            } else if (name.equals("uploadState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$uploadState(null);
                } else {
                    obj.realmSet$uploadState(reader.nextString());
                }
            } else if (name.equals("fileId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileId' to null.");
                } else {
                    obj.realmSet$fileId((int) reader.nextInt());
                }
            } else if (name.equals("remark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$remark(null);
                } else {
                    obj.realmSet$remark(reader.nextString());
                }
            } else if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
                } else {
                    obj.realmSet$value((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    obj.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("deviceName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$deviceName(null);
                } else {
                    obj.realmSet$deviceName(reader.nextString());
                }
            } else if (name.equals("deviceSn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$deviceSn(null);
                } else {
                    obj.realmSet$deviceSn(reader.nextString());
                }
            } else {
                // Any other name has its value skipped, including nested objects or arrays, so
                // unknown keys do not stop parsing.
                reader.skipValue();
            }
        }
        // endObject needs the closing brace next; the loop above stops as soon as hasNext reports
        // no more names.
        reader.endObject();

        // A missing id is detected only after the whole object has been read, so the reader has
        // already moved past it when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn\'t have the primary key field 'id'.");
        }

        // Unlike createOrUpdateUsingJsonObject, the fields are gathered on a plain BloodGluRecord
        // first. Only once the whole object has parsed without error is it handed to realm.M,
        // whose result is what callers receive.
        return realm.M(obj);
    }

    /* 往Realm对应的table中插入单个对象，null值的字符串字段不写入 */
    public static long insertRecord(Realm realm, BloodGluRecord object, Map<RealmModel, Long> cache) {
        // An object already backed by a row of this realm (same r() string on its BaseRealm) is
        // not copied. Its existing row index is returned, and the cache is left untouched.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
        }

        Table table = realm.e0(BloodGluRecord.class);
        long tableNativePtr = table.getNativePtr();

        BloodGluRecordColumnInfo columnInfo = (BloodGluRecordColumnInfo) realm.u().e(BloodGluRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;

        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt returns -1 when no row holds this id. In that case a new row is
            // created under the id just below.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }

        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // A found row is not reused here: Table.M is called with the id instead.
            // insertOrUpdateRecord, by contrast, simply carries on with the found row.
            Table.M(primaryKeyValue);
        }

        // The cache entry mapping the source object to its row index is made before any column is
        // written.
        cache.put(object, rowIndex);

        String realmGet$userId = object.realmGet$userId();
        // String columns are written only when non-null, so a null leaves whatever the new row
        // holds. The integer columns below are always written.
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }

        String realmGet$familyID = object.realmGet$familyID();
        if (realmGet$familyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$familyID, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, object.realmGet$deviceType(), false);

        String realmGet$measureTimeString = object.realmGet$measureTimeString();
        if (realmGet$measureTimeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureTimeStringIndex, rowIndex, realmGet$measureTimeString, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, object.realmGet$measureTime(), false);

        String realmGet$uploadState = object.realmGet$uploadState();
        if (realmGet$uploadState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uploadStateIndex, rowIndex, realmGet$uploadState, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.fileIdIndex, rowIndex, object.realmGet$fileId(), false);

        String realmGet$remark = object.realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        }

        // value and type are widened to long before writing; deviceType and fileId are widened the
        // same way without an explicit cast.
        Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, (long)object.realmGet$value(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, (long)object.realmGet$type(), false);

        String realmGet$deviceName = object.realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
        }

        String realmGet$deviceSn = object.realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
        }

        // Returns the row index that was also stored in the cache for this object.
        return rowIndex;
    }

    /**
     * 往Realm对象对应的table中插入或更新单个对象
     * @param realm 数据库
     * @param object 要写入的对象
     * @param cache 对象到行号的缓存
     * */
    public static long insertOrUpdateRecord(Realm realm, BloodGluRecord object, Map<RealmModel, Long> cache) {

        // 对象已属于当前Realm时直接返回其行号
        if (object instanceof RealmObjectProxy &&
                ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {

            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }

        // 获取proxy对象对应的表 -- 数据映射关系
        Table table = realm.e0(BloodGluRecord.class);
        // The native pointer is taken once and used for every nativeSet call below, all on the
        // same row index.
        long tableNativePtr = table.getNativePtr(); // 获取当前表的本地指针


        BloodGluRecordColumnInfo columnInfo = (BloodGluRecordColumnInfo) realm.u().e(BloodGluRecord.class);
        long pkColumnIndex = columnInfo.idIndex; // 获取 primary key (id) index

        // 根据主键值查找已有的行
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }

        if (rowIndex == -1L) { // 不存在该数据则创建新数据（新行）
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }

        // 记录对象对应的行号
        cache.put(object, rowIndex);

        // 判断，若对象的属性值为空，则将表中对应位置置null，反之则写入属性值
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            // Writing null explicitly matters because the row may already exist. Without it, an
            // old value would survive an update whose field is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }

        String realmGet$familyID = object.realmGet$familyID();
        if (realmGet$familyID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$familyID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.familyIdIndex, rowIndex, false);
        }

        // Integer columns are written whether or not the row is new, so their stored values always
        // end up equal to the object's.
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, object.realmGet$deviceType(), false);

        String realmGet$measureTimeString = object.realmGet$measureTimeString();
        if (realmGet$measureTimeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureTimeStringIndex, rowIndex, realmGet$measureTimeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.measureTimeStringIndex, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, object.realmGet$measureTime(), false);

        String realmGet$uploadState = object.realmGet$uploadState();
        if (realmGet$uploadState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uploadStateIndex, rowIndex, realmGet$uploadState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uploadStateIndex, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.fileIdIndex, rowIndex, object.realmGet$fileId(), false);

        String realmGet$remark = object.realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, (long) object.realmGet$value(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex,  (long)object.realmGet$type(), false);

        String realmGet$deviceName = object.realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, false);
        }

        String realmGet$deviceSn = object.realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, false);
        }

        // The same index is in the cache; for a found row it is that row's existing index, not a
        // new one.
        return rowIndex;
    }

    /*批量插入对象*/
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, native pointer and column info are looked up once and reused for every object
        // in the iterator.
        Table table = realm.e0(BloodGluRecord.class);
        long tableNativePtr = table.getNativePtr();

        BloodGluRecordColumnInfo columnInfo = (BloodGluRecordColumnInfo) realm.u().e(BloodGluRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        BloodGluRecord object = null;
        while (objects.hasNext()) {
            object = (BloodGluRecord) objects.next();
            // Objects already in the cache, from an earlier item or an earlier call sharing this
            // map, are skipped entirely. The same instance listed twice is therefore written only
            // once.
            if(cache.containsKey(object)) {
                continue;
            }
            // A row-backed object from this realm is recorded with its own row index and not
            // rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                // Each element must be a BloodGluRecord because of the cast above. Its values are
                // then read through casts to
                // com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface.
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$id());
            } else {
                // Same handling as in insertRecord: an id that is already present goes to Table.M
                // rather than having its row reused.
                Table.M(primaryKeyValue);
            }
            cache.put(object, rowIndex);


            String realmGet$userId = ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$userId();
            // Null strings are skipped, as in insertRecord, leaving the new row's value in place.
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
            }

            String realmGet$familyID = ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$familyID();
            if (realmGet$familyID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$familyID, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$deviceType(), false);
            String realmGet$measureTimeString = ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$measureTimeString();
            if (realmGet$measureTimeString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.measureTimeStringIndex, rowIndex, realmGet$measureTimeString, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$measureTime(), false);
            String realmGet$uploadState = ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$uploadState();
            if (realmGet$uploadState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uploadStateIndex, rowIndex, realmGet$uploadState, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fileIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$fileId(), false);
            String realmGet$remark = ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$value(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$type(), false);
            String realmGet$deviceName = ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$deviceName();
            if (realmGet$deviceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
            }
            String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$deviceSn();
            if (realmGet$deviceSn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
            }
        }
    }

    /**
     * 往Realm对象对应的table中批量插入或更新对象
     * @param realm 数据库
     * @param objects 要写入的对象
     * @param cache 对象到行号的缓存
     * */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {

        // 获取proxy对象对应的表 -- 数据映射关系
        Table table = realm.e0(BloodGluRecord.class);
        long tableNativePtr = table.getNativePtr(); // 获取当前表的本地指针


        BloodGluRecordColumnInfo columnInfo = (BloodGluRecordColumnInfo) realm.u().e(BloodGluRecord.class);
        long pkColumnIndex = columnInfo.idIndex; // 获取 primary key (id) index

        BloodGluRecord object = null;
        while (objects.hasNext()) {
            object = (BloodGluRecord) objects.next();
            // Same cache skip as in insert, so an instance that appears twice is written only the
            // first time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
                // Row-backed objects of this realm are only recorded, not rewritten, even under
                // update semantics.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
                continue;
            }

            // 根据主键值查找已有的行
            long rowIndex = -1L;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }

            // A found row is reused here and overwritten column by column, unlike in insert.
            if (rowIndex == -1L) { // 不存在该数据则创建新数据（新行）
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }

            // 记录对象对应的行号
            cache.put(object, rowIndex);

            // 判断，若对象的属性值为空，则将表中对应位置置null，反之则写入属性值
            String realmGet$userId = ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
            } else {
                // Each null string is written as null so that values in a reused row are cleared.
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
            }
            String realmGet$familyID = ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$familyID();
            if (realmGet$familyID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.familyIdIndex, rowIndex, realmGet$familyID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.familyIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$deviceType(), false);
            String realmGet$measureTimeString = ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$measureTimeString();
            if (realmGet$measureTimeString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.measureTimeStringIndex, rowIndex, realmGet$measureTimeString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.measureTimeStringIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.measureTimeIndex, rowIndex, ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$measureTime(), false);
            String realmGet$uploadState = ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$uploadState();
            if (realmGet$uploadState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uploadStateIndex, rowIndex, realmGet$uploadState, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uploadStateIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fileIdIndex, rowIndex, ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$fileId(), false);
            String realmGet$remark = ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, rowIndex, ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$value(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$type(), false);
            String realmGet$deviceName = ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$deviceName();
            if (realmGet$deviceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, false);
            }
            String realmGet$deviceSn = ((com_evvelor_lib_duoek_model_BloodGluRecordRealmProxyInterface) object).realmGet$deviceSn();
            if (realmGet$deviceSn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, realmGet$deviceSn, false);
            } else {
                // Every one of the 12 non-key columns is written for each object, so a reused row
                // ends up matching the object exactly.
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnIndex, rowIndex, false);
            }
        }
    }

    /**
     * 为给定的行创建代理对象
     * @param realm 数据库
     * @param row 表中的行
     * */
    public static com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // row must belong to the BloodGluRecord table of realm, because the column info handed
        // over is taken from realm.u().e(BloodGluRecord.class).
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // 设置上下文，供代理对象的realm$injectObjectContext读取
        context.g(realm, row, realm.u().e(BloodGluRecord.class),
                false, Collections.<String>emptyList());
        // The proxy is constructed between filling the context and calling context.a(), which is
        // the window in which realm$injectObjectContext can find the row in BaseRealm.o.
        com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy obj = new com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy();
        context.a();

        // Returns the new proxy; its row and column info are those the context held when it was
        // constructed.
        return obj;
    }

    /* 把对象复制到Realm，可选按主键更新已有的行*/
    public static BloodGluRecord copyOrUpdate(Realm realm, BloodGluRecordColumnInfo columnInfo,
                                                                BloodGluRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                                                Set<ImportFlag> flags) {
        // 已属于当前Realm的对象直接返回
        if (object instanceof  RealmObjectProxy) {
            // Only RealmObjectProxy instances with a non-null BaseRealm are checked. An unmanaged
            // object goes straight to the cache lookup.
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().f();
            if(otherRealm != null) {
                // When the two BaseRealm instances have different d values, the copy ends with
                // IllegalArgumentException before anything is written.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances" +
                            " in other threads cannot be" +
                            " copied into this Realm instance.");
                }
                // Same r() string: the object already lives here and is returned as is, with no
                // copy and no cache entry.
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps source objects to proxies made earlier in the same operation, so a
        // repeated source returns the same proxy.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (BloodGluRecord) cachedProxy;
        } else {
            BloodGluRecord realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.e0(BloodGluRecord.class);

                // 获取主键索引，根据对应的索引以及主键值获取 行索引
                long pkColumnIndex = columnInfo.idIndex;
                // With update requested, the id decides the path. For example, id 7 with no row
                // holding 7 gives -1, canUpdate becomes false, and the object is copied as a new
                // row. If a row holds 7, it is wrapped in a proxy and overwritten by update.
                long rowIndex = table.e(pkColumnIndex, object.realmGet$id());
                if (rowIndex == -1L) { // 行不存在时不予以更新
                    canUpdate = false;
                } else {
                    try {
                        // The proxy is created while the context holds the found row, and it is
                        // cached before update writes to it.
                        objectContext.g(realm, table.s(rowIndex),
                                columnInfo, false, Collections.<String>emptyList()); // 根据Row创建proxy
                        realmObject = new com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }

            /*存在同主键的行则更新，否则新建*/
            return canUpdate
                    ? update(realm, columnInfo, realmObject, object, cache, flags)
                    : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /* 新建行并返回其代理对象*/
    public static BloodGluRecord copy(Realm realm, BloodGluRecordColumnInfo columnInfo,
                                                        BloodGluRecord newObject, boolean update,
                                                        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached source returns its earlier proxy without building another row.
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (BloodGluRecord) cachedProxy;
        } else {
            // rather than creating the proxy and in the process of doing so, applying the underlying row to the proxy object - we create the underlying row
            // i.e. we do the expensive construction of the underlying row first, then we construct the proxy with all the trimmings.
            Table table = realm.e0(BloodGluRecord.class);
            // All 13 values, the id included, are collected in the builder before the row exists.
            // builder.H() then yields the Row that newProxyInstance wraps.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.primaryKeyIndex, flags);
            // The int fields go through z, measureTime (a long) through A, and strings through G.
            // A null string is passed to G unchanged.
            builder.z(columnInfo.idIndex, newObject.realmGet$id());
            builder.G(columnInfo.userIdIndex, newObject.realmGet$userId());
            builder.G(columnInfo.familyIdIndex, newObject.realmGet$familyID());
            builder.z(columnInfo.deviceTypeIndex, newObject.realmGet$deviceType());
            builder.G(columnInfo.measureTimeStringIndex, newObject.realmGet$measureTimeString());
            builder.A(columnInfo.measureTimeIndex, newObject.realmGet$measureTime());
            builder.G(columnInfo.uploadStateIndex, newObject.realmGet$uploadState());
            builder.z(columnInfo.fileIdIndex, newObject.realmGet$fileId());
            builder.G(columnInfo.remarkIndex, newObject.realmGet$remark());
            builder.z(columnInfo.valueIndex, newObject.realmGet$value());
            builder.z(columnInfo.typeIndex, newObject.realmGet$type());
            builder.G(columnInfo.deviceNameIndex, newObject.realmGet$deviceName());
            builder.G(columnInfo.deviceSnIndex, newObject.realmGet$deviceSn());

            com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy realmObject = newProxyInstance(realm, builder.H());
            // Cached only after the row exists, keyed by the unmanaged source, so later references
            // to the same source reuse this proxy.
            cache.put(newObject, realmObject);
            return realmObject;
        }
    }

    /*用 newObject 的值更新 realmObject 对应的已有行*/
    public static BloodGluRecord update(Realm realm, BloodGluRecordColumnInfo columnInfo,
                                                          BloodGluRecord realmObject, BloodGluRecord newObject, Map<RealmModel, RealmObjectProxy> cache,
                                                          Set<ImportFlag> flags) {

        Table table = realm.e0(BloodGluRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.primaryKeyIndex, flags);
        // Every column is rewritten from newObject, null strings included, using the same z/A/G
        // calls as copy. The id must match the row that realmObject wraps, which copyOrUpdate
        // ensures by having found that row through this id.
        builder.z(columnInfo.idIndex, newObject.realmGet$id());
        builder.G(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.G(columnInfo.familyIdIndex, newObject.realmGet$familyID());
        builder.z(columnInfo.deviceTypeIndex, newObject.realmGet$deviceType());
        builder.G(columnInfo.measureTimeStringIndex, newObject.realmGet$measureTimeString());
        builder.A(columnInfo.measureTimeIndex, newObject.realmGet$measureTime());
        builder.G(columnInfo.uploadStateIndex, newObject.realmGet$uploadState());
        builder.z(columnInfo.fileIdIndex, newObject.realmGet$fileId());
        builder.G(columnInfo.remarkIndex, newObject.realmGet$remark());
        builder.z(columnInfo.valueIndex, newObject.realmGet$value());
        builder.z(columnInfo.typeIndex, newObject.realmGet$type());
        builder.G(columnInfo.deviceNameIndex, newObject.realmGet$deviceName());
        builder.G(columnInfo.deviceSnIndex, newObject.realmGet$deviceSn());

        // builder.I() ends this path where copy ends with builder.H(). No new proxy is made, and
        // the realmObject passed in is returned.
        builder.I();

        return realmObject;
    }

    /** 重写equals, 重点是对 Realm proxy 相关条件进行检测*/
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain BloodGluRecord never equals a proxy, even
        // with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy aBloodGluRecord = (com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy) o;
        // Both proxies need their ProxyState set. Three values must all agree: the BaseRealm r()
        // string, the table's p() name and the row index.
        String path = proxyState.f().r();
        String otherPath = aBloodGluRecord.proxyState.f().r();

        // Null-safe comparison: two null strings count as equal, while a null against a non-null
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aBloodGluRecord.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The field values themselves are never compared; two proxies on the same row are equal
        // whatever they hold.
        if (proxyState.g().getIndex() != aBloodGluRecord.proxyState.g().getIndex()) return false;

        return true;
    }

    /**
     * @return 由Realm路径、表名和行号计算的哈希值
     */
    @Override
    public int hashCode() {
        // Uses the same three values as equals, so proxies that are equal also hash alike.
        String realmName = proxyState.f().r(); // 获取RealmPath
        String tableName = proxyState.g().getTable().p(); // 获取TableName
        long rowIndex = proxyState.g().getIndex(); // 获取表中行号

        // Worked example with both strings null and row index 5: 17 × 31 = 527, 527 × 31 = 16337,
        // and 16337 + 5 = 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long is folded into an int by XOR of its two halves. Index 5 contributes 5. Index
        // 4294967297, whose high and low halves are both 1, contributes 0, because 4294967297 ^ 1
        // = 4294967296 and casting that to int gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }


    /** 重写toString方法*/
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An invalid object prints fixed text without touching its row, since every getter below
        // reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }

        // The output looks like BloodGluRecord =
        // proxy[{id:3},{userId:null},{deviceType:1},...,{deviceSn:null}], with fields in schema
        // order and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("BloodGluRecord").append(" = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        // Nullable strings print the literal text null; the getter runs once for the test and
        // again for the value.
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{familyID:");
        stringBuilder.append(realmGet$familyID() != null ? realmGet$familyID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceType:");
        stringBuilder.append(realmGet$deviceType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measureTimeString:");
        stringBuilder.append(realmGet$measureTimeString() != null ? realmGet$measureTimeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measureTime:");
        stringBuilder.append(realmGet$measureTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uploadState:");
        stringBuilder.append(realmGet$uploadState() != null ? realmGet$uploadState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileId:");
        stringBuilder.append(realmGet$fileId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remark:");
        stringBuilder.append(realmGet$remark() != null ? realmGet$remark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceName:");
        stringBuilder.append(realmGet$deviceName() != null ? realmGet$deviceName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSn:");
        stringBuilder.append(realmGet$deviceSn() != null ? realmGet$deviceSn() : "null");
        stringBuilder.append("}");
        // A single closing bracket ends the list opened by proxy[ above.
        stringBuilder.append("]");
        // Every value is read at the moment of the call, so the text reflects the row's current
        // contents.
        return stringBuilder.toString();
    }
}
