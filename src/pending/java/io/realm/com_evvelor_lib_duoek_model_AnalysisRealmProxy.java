/*
 * Maps the Analysis model onto a Realm table row. The proxy's realmGet$/realmSet$ accessors read
 * and write columns whose indexes are held in AnalysisColumnInfo, and static helpers build, copy,
 * detach and bulk-insert Analysis objects. createExpectedObjectSchemaInfo declares seven
 * properties: an int id used as primary key, fileName, result, links to DeviceInfo, TopResult and
 * Analysis itself, and a list of ItemResult. The copy paths (copyOrUpdate, copy, update,
 * createDetachedCopy) share an identity cache, and the insert paths share a map from object to row
 * index, so shared or circular references are handled once. A proxy is made by filling the context
 * from BaseRealm.o.get(), constructing the proxy and then calling a() on that context;
 * realm$injectObjectContext reads that same context once per instance.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.Analysis;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.ItemResult;
import com.evvelor.lib.duoek.model.TopResult;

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

public class com_evvelor_lib_duoek_model_AnalysisRealmProxy extends Analysis
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the seven Analysis properties, resolved by name against
     * the "Analysis" object schema. super(7) must match the number of lookups. A new property
     * needs a field here, a lookup in the constructor and a line in b().
     */
    public static final class AnalysisColumnInfo extends ColumnInfo {
        public long idIndex;
        public long fileNameIndex;
        public long deviceInfoIndex;
        public long analysisIndex;
        public long resultIndex;
        public long topResultIndex;
        public long resultRealmListIndex;
        public long columnCount;

        public AnalysisColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            // Each a(...) call below takes the property name twice plus this schema, and its
            // result is stored as that property's index.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Analysis");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.fileNameIndex = a("fileName", "fileName", objectSchemaInfo);
            this.deviceInfoIndex = a("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.analysisIndex = a("analysis", "analysis", objectSchemaInfo);
            this.resultIndex = a("result", "result", objectSchemaInfo);
            this.topResultIndex = a("topResult", "topResult", objectSchemaInfo);
            this.resultRealmListIndex = a("resultRealmList", "resultRealmList", objectSchemaInfo);
            // Taken from objectSchemaInfo.c(); copy and update pass this value as the second
            // OsObjectBuilder argument.
            this.columnCount = objectSchemaInfo.c();
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to AnalysisColumnInfo, so passing any other ColumnInfo
            // subclass throws ClassCastException; every field, columnCount included, is copied
            // from src to dst.
            final AnalysisColumnInfo src = (AnalysisColumnInfo) rawSrc;
            final AnalysisColumnInfo dst = (AnalysisColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.fileNameIndex = src.fileNameIndex;
            dst.deviceInfoIndex = src.deviceInfoIndex;
            dst.analysisIndex = src.analysisIndex;
            dst.resultIndex = src.resultIndex;
            dst.topResultIndex = src.topResultIndex;
            dst.resultRealmListIndex = src.resultRealmListIndex;
            dst.columnCount = src.columnCount;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext fills them, and every accessor
     * dereferences them, so they must be set before any getter or setter runs.
     */
    public AnalysisColumnInfo columnInfo;
    public ProxyState<Analysis> proxyState;
    /**
     * Lazily built wrapper for the resultRealmList column; realmGet$resultRealmList creates it on
     * the first call and returns the same instance afterwards.
     */
    public RealmList<ItemResult> resultRealmListRealmList;

    public com_evvelor_lib_duoek_model_AnalysisRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes every call after the first a no-op, so the column info and state
        // captured first are never replaced.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
        // fill through objectContext.g(...) just before they construct a proxy and clear with a()
        // just after.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (AnalysisColumnInfo) context.c();
        this.proxyState = new ProxyState<Analysis>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.f().c();
        // The column is read as a long and narrowed to int. Values written through this class come
        // from int, so they round-trip unchanged.
        return (int) proxyState.g().getLong(columnInfo.idIndex);
    }

    public void realmSet$id(int value) {
        // Primary Key redefinition is not allowed
        if (proxyState.i()) {
        } else {
            proxyState.f().c();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$fileName() {
        proxyState.f().c();
        return proxyState.g().getString(columnInfo.fileNameIndex);
    }

    public void realmSet$fileName(String value) {
        // Two write paths. When proxyState.i() is true, the write is skipped entirely if
        // proxyState.d() is false, and otherwise goes through Table.J or Table.K with the row
        // index and a final true argument. Otherwise proxyState.f().c() runs first and the Row is
        // written directly. Null becomes a null cell in both paths.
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

    public DeviceInfo realmGet$deviceInfo() {
        proxyState.f().c();
        // An empty link returns null without calling proxyState.f().m(...); otherwise the linked
        // row index is resolved into a DeviceInfo with an empty exclusion list.
        if (proxyState.g().isNullLink(columnInfo.deviceInfoIndex)) {
            return null;
        }
        return proxyState.f().m(DeviceInfo.class, proxyState.g().getLink(columnInfo.deviceInfoIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$deviceInfo(DeviceInfo value) {
        // Same pattern as the other link setters. Under proxyState.i(), it returns early when
        // proxyState.d() is false or when "deviceInfo" is in proxyState.e(), and it replaces an
        // unmanaged value with realm.M(value) before linking. The other branch links the value as
        // given. A non-null value is passed to proxyState.c in both branches.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("deviceInfo")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                // The cast requires proxyState.f() to be a Realm; any other BaseRealm subclass
                // makes this throw ClassCastException.
                value = ((Realm) proxyState.f()).M(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.deviceInfoIndex);
            } else {
                proxyState.c(value);
                // Links by the target's own row index, read through a RealmObjectProxy cast, so
                // the value must be row-backed by this point.
                row.getTable().H(columnInfo.deviceInfoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
            }
        } else {
            // No conversion happens in this branch, so an unmanaged DeviceInfo here fails the
            // RealmObjectProxy cast below.
            proxyState.f().c();
            if (value == null) {
                proxyState.g().nullifyLink(columnInfo.deviceInfoIndex);
            } else {
                proxyState.c(value);
                proxyState.g().setLink(columnInfo.deviceInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
            }
        }
    }

    public Analysis realmGet$analysis() {
        proxyState.f().c();
        // Analysis links to its own type, so a chain can be followed one getter call at a time.
        // Each call goes through proxyState.f().m(...) again; unlike resultRealmList, nothing is
        // cached here.
        if (proxyState.g().isNullLink(columnInfo.analysisIndex)) {
            return null;
        }
        return proxyState.f().m(Analysis.class, proxyState.g().getLink(columnInfo.analysisIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$analysis(Analysis value) {
        // Mirrors realmSet$deviceInfo for the self-typed link, checking the name "analysis". The
        // value may be this same object, in which case the row links to its own index.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("analysis")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.f()).M(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.analysisIndex);
            } else {
                proxyState.c(value);
                row.getTable().H(columnInfo.analysisIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().nullifyLink(columnInfo.analysisIndex);
            } else {
                proxyState.c(value);
                proxyState.g().setLink(columnInfo.analysisIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$result() {
        proxyState.f().c();
        return (int) proxyState.g().getLong(columnInfo.resultIndex);
    }

    public void realmSet$result(int value) {
        // Same d() early return as the other setters, then a write through Table.I with a final
        // true argument. The int is widened to long, and the getter narrows it back, so -7 is
        // stored as -7L and read as -7.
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

    public TopResult realmGet$topResult() {
        proxyState.f().c();
        if (proxyState.g().isNullLink(columnInfo.topResultIndex)) {
            return null;
        }
        return proxyState.f().m(TopResult.class, proxyState.g().getLink(columnInfo.topResultIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$topResult(TopResult value) {
        // Same early returns and unmanaged-value conversion as realmSet$deviceInfo, keyed on the
        // name "topResult".
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("topResult")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.f()).M(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.nullifyLink(columnInfo.topResultIndex);
            } else {
                proxyState.c(value);
                row.getTable().H(columnInfo.topResultIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
            }
        } else {
            proxyState.f().c();
            if (value == null) {
                proxyState.g().nullifyLink(columnInfo.topResultIndex);
            } else {
                proxyState.c(value);
                proxyState.g().setLink(columnInfo.topResultIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
            }
        }
    }

    public RealmList<ItemResult> realmGet$resultRealmList() {
        // proxyState.f().c() runs on every call, even when the cached wrapper is returned. Callers
        // therefore share one RealmList instance per proxy, and it stays bound to the row's model
        // list from its first creation.
        proxyState.f().c();
        // use the cached value if available
        if (resultRealmListRealmList != null) {
            return resultRealmListRealmList;
        } else {
            OsList osList = proxyState.g().getModelList(columnInfo.resultRealmListIndex);
            resultRealmListRealmList = new RealmList<ItemResult>(ItemResult.class, osList, proxyState.f());
            return resultRealmListRealmList;
        }
    }

    public void realmSet$resultRealmList(RealmList<ItemResult> value) {
        // Only this branch can return early or convert elements. After it, both paths fall through
        // to the same write code.
        boolean underConstruction = proxyState.i();
        if (underConstruction) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("resultRealmList")) {
                return;
            }
            // When value.y() is false, a new RealmList is built in which each unmanaged item is
            // replaced by realm.M(item); null and managed items are kept as they are. The caller's
            // list object is not modified.
            if (value != null && !value.y()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<ItemResult> original = value;
                value = new RealmList<ItemResult>();
                for (ItemResult item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.M(item));
                    }
                }
            }
        }

        proxyState.f().c();
        OsList osList = proxyState.g().getModelList(columnInfo.resultRealmListIndex);
        // Example: the target holds 3 rows and value has 3 elements, so positions 0 to 2 are
        // overwritten in place with osList.I. With 2 elements instead, osList.z() runs and the 2
        // row indexes are appended with osList.i. Every element is cast to RealmObjectProxy, so an
        // unmanaged element that was not converted above throws ClassCastException.
        if (value != null && value.size() == osList.K()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c((ItemResult) linkedObject);
                osList.I(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getIndex());
            }
        } else {
            // Runs before the null check, so passing null leaves the list emptied rather than
            // unchanged.
            osList.z();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c((ItemResult) linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is reported without reading any column. Links print only their type
        // name or null and the list prints only its size, so output never recurses through the
        // self-link. Example: Analysis =
        // proxy[{id:5},{fileName:null},{deviceInfo:null},{analysis:Analysis},{result:0},{topResult:null},{resultRealmList:RealmList<ItemResult>[2]}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Analysis = proxy[");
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
        stringBuilder.append("{analysis:");
        stringBuilder.append(realmGet$analysis() != null ? "Analysis" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{result:");
        stringBuilder.append(realmGet$result());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topResult:");
        stringBuilder.append(realmGet$topResult() != null ? "TopResult" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultRealmList:");
        stringBuilder.append("RealmList<ItemResult>[").append(realmGet$resultRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal; a plain Analysis never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_duoek_model_AnalysisRealmProxy aAnalysis = (com_evvelor_lib_duoek_model_AnalysisRealmProxy)o;

        // Identity is the triple of path, table name and row index, so two distinct proxy
        // instances for the same row compare equal. A null path or table name equals only another
        // null.
        String path = proxyState.f().r();
        String otherPath = aAnalysis.proxyState.f().r();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().getTable().p();
        String otherTableName = aAnalysis.proxyState.g().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getIndex() != aAnalysis.proxyState.g().getIndex()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three values as equals, so equal proxies hash alike.
        String realmName = proxyState.f().r();
        String tableName = proxyState.g().getTable().p();
        long rowIndex = proxyState.g().getIndex();

        // Worked example: with both strings null and row index 5, result goes 17, 527, 16337 and
        // then 31*16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR with the upper 32 bits folds row indexes larger than an int into the hash
        // instead of dropping their high bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Built once when the class initializes; getExpectedObjectSchemaInfo returns this same
     * instance each time.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the properties in the same order as the lookups in AnalysisColumnInfo, and the
        // count 7 must match the number of declarations. id is the only property passed three true
        // flags; result differs from it in the first two. Link and list properties name their
        // target class, and "analysis" names Analysis itself.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Analysis", 7, 0);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("fileName", RealmFieldType.STRING, false, false, false);
        builder.a("deviceInfo", RealmFieldType.OBJECT, "DeviceInfo");
        builder.a("analysis", RealmFieldType.OBJECT, "Analysis");
        builder.b("result", RealmFieldType.INTEGER, false, false, true);
        builder.a("topResult", RealmFieldType.OBJECT, "TopResult");
        builder.a("resultRealmList", RealmFieldType.LIST, "ItemResult");
        return builder.d();
    }

    public static AnalysisColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AnalysisColumnInfo(schemaInfo);
    }

    /**
     * First resolves the target: the existing row when update is true and the id matches,
     * otherwise a new object from realm.W. Then it applies only the keys present in json, so
     * absent keys leave the target's current values in place. Nested objects are resolved
     * recursively with the same update flag.
     */
    public static Analysis createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link and list keys present in json (at most four, hence the capacity) and
        // passes them to realm.W. The strings match the names that the link setters check against
        // proxyState.e().
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("deviceInfo")) {
            excludeFields.add("deviceInfo");
        }
        if (json.has("analysis")) {
            excludeFields.add("analysis");
        }
        if (json.has("topResult")) {
            excludeFields.add("topResult");
        }
        if (json.has("resultRealmList")) {
            excludeFields.add("resultRealmList");
        }
        com_evvelor_lib_duoek_model_AnalysisRealmProxy obj = null;
        if (update) {
            Table table = realm.e0(Analysis.class);
            AnalysisColumnInfo columnInfo = (AnalysisColumnInfo) realm.u().e(Analysis.class);
            long pkColumnIndex = columnInfo.idIndex;
            // A rowIndex of -1 means no row was found. org.json's isNull is true for both a
            // missing and a null "id", so either case skips the lookup and falls through to the
            // create path below.
            long rowIndex = -1L;
            if (!json.isNull("id")) {
              rowIndex = table.e(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    // The context is filled right before construction and cleared in finally, so a
                    // failure while constructing cannot leave stale values for the next proxy that
                    // reads this context.
                    objectContext.g(realm, table.s(rowIndex), realm.u().e(Analysis.class), false, Collections.<String> emptyList());
                    obj = new com_evvelor_lib_duoek_model_AnalysisRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. A present but null id is passed to
            // realm.W as a null key, and a missing id throws. Example: update true with no "id"
            // key skips the lookup and ends here with IllegalArgumentException.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_evvelor_lib_duoek_model_AnalysisRealmProxy) realm.W(Analysis.class, null, true, excludeFields);
                } else {
                    obj = (com_evvelor_lib_duoek_model_AnalysisRealmProxy) realm.W(Analysis.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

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
                DeviceInfo deviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deviceInfo"), update);
                obj.realmSet$deviceInfo(deviceInfoObj);
            }
        }
        if (json.has("analysis")) {
            if (json.isNull("analysis")) {
                obj.realmSet$analysis(null);
            } else {
                Analysis analysisObj = com_evvelor_lib_duoek_model_AnalysisRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("analysis"), update);
                obj.realmSet$analysis(analysisObj);
            }
        }
        // result is non-nullable, so an explicit JSON null throws instead of being stored. By then
        // obj exists and the fields handled above have already been written.
        if (json.has("result")) {
            if (json.isNull("result")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
            } else {
                obj.realmSet$result((int) json.getInt("result"));
            }
        }
        if (json.has("topResult")) {
            if (json.isNull("topResult")) {
                obj.realmSet$topResult(null);
            } else {
                TopResult topResultObj = com_evvelor_lib_duoek_model_TopResultRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("topResult"), update);
                obj.realmSet$topResult(topResultObj);
            }
        }
        if (json.has("resultRealmList")) {
            if (json.isNull("resultRealmList")) {
                obj.realmSet$resultRealmList(null);
            } else {
                // The list is cleared and rebuilt from the array in order, so JSON replaces the
                // stored list rather than merging with it; an empty array leaves it empty.
                obj.realmGet$resultRealmList().clear();
                JSONArray array = json.getJSONArray("resultRealmList");
                for (int i = 0; i < array.length(); i++) {
                    ItemResult item = com_evvelor_lib_duoek_model_ItemResultRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$resultRealmList().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Analysis createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Fills a new unmanaged Analysis and hands it to realm.M at the end. Unlike the JSONObject
        // path, this one never looks up an existing row by id. Keys not handled here are skipped,
        // and nested objects are read recursively from the same reader.
        Analysis obj = new Analysis();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader stands after the
                    // value when the exception reaches the caller.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    obj.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("fileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$fileName(null);
                } else {
                    obj.realmSet$fileName((String) reader.nextString());
                }
            } else if (name.equals("deviceInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$deviceInfo(null);
                } else {
                    DeviceInfo deviceInfoObj = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$deviceInfo(deviceInfoObj);
                }
            } else if (name.equals("analysis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$analysis(null);
                } else {
                    Analysis analysisObj = com_evvelor_lib_duoek_model_AnalysisRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$analysis(analysisObj);
                }
            } else if (name.equals("result")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
                } else {
                    obj.realmSet$result((int) reader.nextInt());
                }
            } else if (name.equals("topResult")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$topResult(null);
                } else {
                    TopResult topResultObj = com_evvelor_lib_duoek_model_TopResultRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$topResult(topResultObj);
                }
            } else if (name.equals("resultRealmList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$resultRealmList(null);
                } else {
                    // A fresh unmanaged list is set first so that the getter in the loop returns
                    // it; each array element is then read as a nested ItemResult object.
                    obj.realmSet$resultRealmList(new RealmList<ItemResult>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ItemResult item = com_evvelor_lib_duoek_model_ItemResultRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$resultRealmList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed. Example: {"fileName":"a"} sets
        // fileName and then throws here.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The caller receives the value returned by realm.M, not the unmanaged obj built above.
        return realm.M(obj);
    }

    public static Analysis copyOrUpdate(Realm realm, AnalysisColumnInfo columnInfo, Analysis object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Decides between reusing, updating and copying. An object whose Realm has a different d
        // value is rejected. An object managed by a Realm with the same r() value is returned as
        // is.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.r().equals(realm.r())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache is keyed by the source object. A hit returns the copy already made in this
        // operation, which ends recursion for shared and circular references such as an Analysis
        // that links back to itself.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Analysis) cachedRealmObject;
        } else {
            com_evvelor_lib_duoek_model_AnalysisRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.e0(Analysis.class);
                long pkColumnIndex = columnInfo.idIndex;
                // A result of -1 switches to copy, so a missing row is created rather than
                // updated. Example: update true and id 9 absent takes the copy path, and copy
                // still passes update true to the nested objects.
                long rowIndex = table.e(pkColumnIndex, object.realmGet$id());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new com_evvelor_lib_duoek_model_AnalysisRealmProxy();
                        // Cached before update runs, so nested references back to object resolve
                        // to this proxy instead of recursing again.
                        cache.put(object, realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the scalar fields, then fills the links and the list. Each target is
     * resolved through its class's copyOrUpdate with the shared cache and the caller's update
     * flag.
     */
    public static Analysis copy(Realm realm, AnalysisColumnInfo columnInfo, Analysis newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Analysis) cachedRealmObject;
        } else {
            // Only scalar columns go into the builder; builder.H() yields the Row that
            // newProxyInstance wraps.
            OsObjectBuilder builder = new OsObjectBuilder(realm.e0(Analysis.class), columnInfo.columnCount, flags);

            // Add all non-"object reference" fields
            builder.z(columnInfo.idIndex, newObject.realmGet$id());
            builder.G(columnInfo.fileNameIndex, newObject.realmGet$fileName());
            builder.z(columnInfo.resultIndex, newObject.realmGet$result());
            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            com_evvelor_lib_duoek_model_AnalysisRealmProxy realmObjectCopy = newProxyInstance(realm, builder.H());
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            DeviceInfo deviceInfoObj = newObject.realmGet$deviceInfo();
            if (deviceInfoObj == null) {
                realmObjectCopy.realmSet$deviceInfo(null);
            } else {
                // Checking the cache before recursing means a DeviceInfo shared by several
                // Analysis objects is copied once.
                DeviceInfo cachedubjDeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
                if (cachedubjDeviceInfo != null) {
                    realmObjectCopy.realmSet$deviceInfo(cachedubjDeviceInfo);
                } else {
                    realmObjectCopy.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class), deviceInfoObj, update, cache, flags));
                }
            }

            Analysis analysisObj = newObject.realmGet$analysis();
            if (analysisObj == null) {
                realmObjectCopy.realmSet$analysis(null);
            } else {
                Analysis cachedubjAnalysis = (Analysis) cache.get(analysisObj);
                if (cachedubjAnalysis != null) {
                    realmObjectCopy.realmSet$analysis(cachedubjAnalysis);
                } else {
                    // The self-typed link recurses into this class's copyOrUpdate. A cycle back to
                    // newObject hits the entry put above and links to realmObjectCopy.
                    realmObjectCopy.realmSet$analysis(com_evvelor_lib_duoek_model_AnalysisRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_AnalysisRealmProxy.AnalysisColumnInfo) realm.u().e(Analysis.class), analysisObj, update, cache, flags));
                }
            }

            TopResult topResultObj = newObject.realmGet$topResult();
            if (topResultObj == null) {
                realmObjectCopy.realmSet$topResult(null);
            } else {
                TopResult cachedubjTopResult = (TopResult) cache.get(topResultObj);
                if (cachedubjTopResult != null) {
                    realmObjectCopy.realmSet$topResult(cachedubjTopResult);
                } else {
                    realmObjectCopy.realmSet$topResult(com_evvelor_lib_duoek_model_TopResultRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_TopResultRealmProxy.TopResultColumnInfo) realm.u().e(TopResult.class), topResultObj, update, cache, flags));
                }
            }

            RealmList<ItemResult> resultRealmListList = newObject.realmGet$resultRealmList();
            // The new row's list is cleared and each element appended in source order, using the
            // cached copy when the same ItemResult was already handled.
            if (resultRealmListList != null) {
                RealmList<ItemResult> resultRealmListRealmList = realmObjectCopy.realmGet$resultRealmList();
                resultRealmListRealmList.clear();
                for (int i = 0; i < resultRealmListList.size(); i++) {
                    ItemResult resultRealmListItem = resultRealmListList.get(i);
                    ItemResult cacheresultRealmList = (ItemResult) cache.get(resultRealmListItem);
                    if (cacheresultRealmList != null) {
                        resultRealmListRealmList.add(cacheresultRealmList);
                    } else {
                        resultRealmListRealmList.add(com_evvelor_lib_duoek_model_ItemResultRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_ItemResultRealmProxy.ItemResultColumnInfo) realm.u().e(ItemResult.class), resultRealmListItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    public static Analysis createDetachedCopy(Analysis realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Builds an unmanaged copy down to maxDepth levels of links. Links are requested at
        // currentDepth + 1, and anything past maxDepth becomes null. Example with maxDepth 1: the
        // root at depth 0 gets its scalars, its links copied at depth 1 and its list filled. A
        // linked Analysis at depth 1 keeps its scalars, but its links come back null from depth 2
        // and its list is set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Analysis unmanagedObject;
        // The cache records the depth at which each copy was made. Example: a copy made at depth 2
        // and met again at depth 1 is reused but refilled, and its depth lowered to 1, so links
        // cut off at depth 2 are filled one level further.
        if (cachedObject == null) {
            unmanagedObject = new Analysis();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless this visit is shallower than the one that made it
            if (currentDepth >= cachedObject.a) {
                return (Analysis) cachedObject.b;
            }
            unmanagedObject = (Analysis) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$fileName(realmObject.realmGet$fileName());
        DeviceInfo deviceInfoObj = realmObject.realmGet$deviceInfo();
        int nextDepth = currentDepth + 1;
        unmanagedObject.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createDetachedCopy(deviceInfoObj, nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$analysis(createDetachedCopy(realmObject.realmGet$analysis(), nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$result(realmObject.realmGet$result());
        unmanagedObject.realmSet$topResult(com_evvelor_lib_duoek_model_TopResultRealmProxy.createDetachedCopy(realmObject.realmGet$topResult(), nextDepth, maxDepth, cache));

        // At the depth limit the list is set to null rather than to an empty list; below it, each
        // item is detached at the next depth.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$resultRealmList(null);
        } else {
            RealmList<ItemResult> managedresultRealmListList = realmObject.realmGet$resultRealmList();
            RealmList<ItemResult> unmanagedresultRealmListList = new RealmList<ItemResult>();
            unmanagedObject.realmSet$resultRealmList(unmanagedresultRealmListList);
            int size = managedresultRealmListList.size();
            for (int i = 0; i < size; i++) {
                ItemResult item = com_evvelor_lib_duoek_model_ItemResultRealmProxy.createDetachedCopy(managedresultRealmListList.get(i), nextDepth, maxDepth, cache);
                unmanagedresultRealmListList.add(item);
            }
        }

        return unmanagedObject;
    }

    public static long insert(Realm realm, Analysis object, Map<RealmModel,Long> cache) {
        // Writes the fields into a row found or created by id and returns that row index. An
        // object managed by a Realm with the same r() value is not written; its row index is
        // returned. Unlike insertOrUpdate, a null fileName and null links are skipped rather than
        // written, and list items are appended without clearing.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(Analysis.class);
        long tableNativePtr = table.getNativePtr();
        AnalysisColumnInfo columnInfo = (AnalysisColumnInfo) realm.u().e(Analysis.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A missing row is created with the id already set. When a row with this id exists,
        // Table.M(primaryKeyValue) is called and the found index is kept.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.M(primaryKeyValue);
        }
        // Recorded before links are followed, so a chain that returns to this object, for example
        // through the analysis link, finds the row index here instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$fileName = object.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        }

        DeviceInfo deviceInfoObj = object.realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            Long cachedeviceInfo = cache.get(deviceInfoObj);
            if (cachedeviceInfo == null) {
                cachedeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insert(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex, cachedeviceInfo, false);
        }

        Analysis analysisObj = object.realmGet$analysis();
        if (analysisObj != null) {
            Long cacheanalysis = cache.get(analysisObj);
            if (cacheanalysis == null) {
                cacheanalysis = com_evvelor_lib_duoek_model_AnalysisRealmProxy.insert(realm, analysisObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.analysisIndex, rowIndex, cacheanalysis, false);
        }
        // result has no null case, so it is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.resultIndex, rowIndex, object.realmGet$result(), false);

        TopResult topResultObj = object.realmGet$topResult();
        if (topResultObj != null) {
            Long cachetopResult = cache.get(topResultObj);
            if (cachetopResult == null) {
                cachetopResult = com_evvelor_lib_duoek_model_TopResultRealmProxy.insert(realm, topResultObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.topResultIndex, rowIndex, cachetopResult, false);
        }

        RealmList<ItemResult> resultRealmListList = object.realmGet$resultRealmList();
        if (resultRealmListList != null) {
            // Items are appended to whatever the list already holds; each item is inserted first
            // unless the cache already has its row index.
            OsList resultRealmListOsList = new OsList(table.s(rowIndex), columnInfo.resultRealmListIndex);
            for (ItemResult resultRealmListItem : resultRealmListList) {
                Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                if (cacheItemIndexresultRealmList == null) {
                    cacheItemIndexresultRealmList = com_evvelor_lib_duoek_model_ItemResultRealmProxy.insert(realm, resultRealmListItem, cache);
                }
                resultRealmListOsList.i(cacheItemIndexresultRealmList);
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insert writes to each object in turn, looking up the table and
     * column info once for the whole batch. Every element is cast to Analysis, so another model
     * type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(Analysis.class);
        long tableNativePtr = table.getNativePtr();
        AnalysisColumnInfo columnInfo = (AnalysisColumnInfo) realm.u().e(Analysis.class);
        long pkColumnIndex = columnInfo.idIndex;
        Analysis object = null;
        while (objects.hasNext()) {
            object = (Analysis) objects.next();
            // An object already handled earlier in the batch, directly or as the link target of
            // another, is not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                    // A same-Realm managed object only has its existing row index recorded, so
                    // later objects linking to it reuse that index.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = object.realmGet$id();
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

                DeviceInfo deviceInfoObj = object.realmGet$deviceInfo();
                if (deviceInfoObj != null) {
                    Long cachedeviceInfo = cache.get(deviceInfoObj);
                    if (cachedeviceInfo == null) {
                        cachedeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insert(realm, deviceInfoObj, cache);
                    }
                    // This batch version links through table.H, where the single-object version
                    // calls Table.nativeSetLink.
                    table.H(columnInfo.deviceInfoIndex, rowIndex, cachedeviceInfo, false);
                }

                Analysis analysisObj = object.realmGet$analysis();
                if (analysisObj != null) {
                    Long cacheanalysis = cache.get(analysisObj);
                    if (cacheanalysis == null) {
                        cacheanalysis = com_evvelor_lib_duoek_model_AnalysisRealmProxy.insert(realm, analysisObj, cache);
                    }
                    table.H(columnInfo.analysisIndex, rowIndex, cacheanalysis, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.resultIndex, rowIndex, object.realmGet$result(), false);

                TopResult topResultObj = object.realmGet$topResult();
                if (topResultObj != null) {
                    Long cachetopResult = cache.get(topResultObj);
                    if (cachetopResult == null) {
                        cachetopResult = com_evvelor_lib_duoek_model_TopResultRealmProxy.insert(realm, topResultObj, cache);
                    }
                    table.H(columnInfo.topResultIndex, rowIndex, cachetopResult, false);
                }

                RealmList<ItemResult> resultRealmListList = object.realmGet$resultRealmList();
                if (resultRealmListList != null) {
                    OsList resultRealmListOsList = new OsList(table.s(rowIndex), columnInfo.resultRealmListIndex);
                    for (ItemResult resultRealmListItem : resultRealmListList) {
                        Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                        if (cacheItemIndexresultRealmList == null) {
                            cacheItemIndexresultRealmList = com_evvelor_lib_duoek_model_ItemResultRealmProxy.insert(realm, resultRealmListItem, cache);
                        }
                        resultRealmListOsList.i(cacheItemIndexresultRealmList);
                    }
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, Analysis object, Map<RealmModel,Long> cache) {
        // Like insert, but an existing row with the same id is overwritten without calling
        // Table.M. A null fileName is written as null, null links are cleared, and the list is
        // made to match the object's list.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }
        Table table = realm.e0(Analysis.class);
        long tableNativePtr = table.getNativePtr();
        AnalysisColumnInfo columnInfo = (AnalysisColumnInfo) realm.u().e(Analysis.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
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

        DeviceInfo deviceInfoObj = object.realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            Long cachedeviceInfo = cache.get(deviceInfoObj);
            if (cachedeviceInfo == null) {
                cachedeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex, cachedeviceInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex);
        }

        Analysis analysisObj = object.realmGet$analysis();
        if (analysisObj != null) {
            Long cacheanalysis = cache.get(analysisObj);
            if (cacheanalysis == null) {
                cacheanalysis = com_evvelor_lib_duoek_model_AnalysisRealmProxy.insertOrUpdate(realm, analysisObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.analysisIndex, rowIndex, cacheanalysis, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.analysisIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.resultIndex, rowIndex, object.realmGet$result(), false);

        TopResult topResultObj = object.realmGet$topResult();
        if (topResultObj != null) {
            Long cachetopResult = cache.get(topResultObj);
            if (cachetopResult == null) {
                cachetopResult = com_evvelor_lib_duoek_model_TopResultRealmProxy.insertOrUpdate(realm, topResultObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.topResultIndex, rowIndex, cachetopResult, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.topResultIndex, rowIndex);
        }

        // The list handle is built for every object. Example: the stored list has 2 rows and the
        // object has 3 items, so z() empties it and 3 row indexes are appended. With 2 items they
        // overwrite positions 0 and 1. With a null list, z() runs and nothing is added.
        OsList resultRealmListOsList = new OsList(table.s(rowIndex), columnInfo.resultRealmListIndex);
        RealmList<ItemResult> resultRealmListList = object.realmGet$resultRealmList();
        if (resultRealmListList != null && resultRealmListList.size() == resultRealmListOsList.K()) {
            // For lists of equal lengths, we need to set each element directly as clearing
            // the receiver list can be wrong if the input and target list are the same.
            int objectCount = resultRealmListList.size();
            for (int i = 0; i < objectCount; i++) {
                ItemResult resultRealmListItem = resultRealmListList.get(i);
                Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                if (cacheItemIndexresultRealmList == null) {
                    cacheItemIndexresultRealmList = com_evvelor_lib_duoek_model_ItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                }
                resultRealmListOsList.I(i, cacheItemIndexresultRealmList);
            }
        } else {
            resultRealmListOsList.z();
            if (resultRealmListList != null) {
                for (ItemResult resultRealmListItem : resultRealmListList) {
                    Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                    if (cacheItemIndexresultRealmList == null) {
                        cacheItemIndexresultRealmList = com_evvelor_lib_duoek_model_ItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                    }
                    resultRealmListOsList.i(cacheItemIndexresultRealmList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same rules as the batch insert: cached objects are
     * skipped, and same-Realm managed objects only record their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.e0(Analysis.class);
        long tableNativePtr = table.getNativePtr();
        AnalysisColumnInfo columnInfo = (AnalysisColumnInfo) realm.u().e(Analysis.class);
        long pkColumnIndex = columnInfo.idIndex;
        Analysis object = null;
        while (objects.hasNext()) {
            object = (Analysis) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().r().equals(realm.r())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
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

                DeviceInfo deviceInfoObj = object.realmGet$deviceInfo();
                if (deviceInfoObj != null) {
                    Long cachedeviceInfo = cache.get(deviceInfoObj);
                    if (cachedeviceInfo == null) {
                        cachedeviceInfo = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex, cachedeviceInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex);
                }

                Analysis analysisObj = object.realmGet$analysis();
                if (analysisObj != null) {
                    Long cacheanalysis = cache.get(analysisObj);
                    if (cacheanalysis == null) {
                        cacheanalysis = com_evvelor_lib_duoek_model_AnalysisRealmProxy.insertOrUpdate(realm, analysisObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.analysisIndex, rowIndex, cacheanalysis, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.analysisIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.resultIndex, rowIndex, object.realmGet$result(), false);

                TopResult topResultObj = object.realmGet$topResult();
                if (topResultObj != null) {
                    Long cachetopResult = cache.get(topResultObj);
                    if (cachetopResult == null) {
                        cachetopResult = com_evvelor_lib_duoek_model_TopResultRealmProxy.insertOrUpdate(realm, topResultObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.topResultIndex, rowIndex, cachetopResult, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.topResultIndex, rowIndex);
                }

                // Same list rules as the single-object insertOrUpdate: equal sizes overwrite by
                // position, anything else clears and appends, and null leaves the list empty.
                OsList resultRealmListOsList = new OsList(table.s(rowIndex), columnInfo.resultRealmListIndex);
                RealmList<ItemResult> resultRealmListList = object.realmGet$resultRealmList();
                if (resultRealmListList != null && resultRealmListList.size() == resultRealmListOsList.K()) {
                    // For lists of equal lengths, we need to set each element directly as clearing
                    // the receiver list can be wrong if the input and target list are the same.
                    int objectCount = resultRealmListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ItemResult resultRealmListItem = resultRealmListList.get(i);
                        Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                        if (cacheItemIndexresultRealmList == null) {
                            cacheItemIndexresultRealmList = com_evvelor_lib_duoek_model_ItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                        }
                        resultRealmListOsList.I(i, cacheItemIndexresultRealmList);
                    }
                } else {
                    resultRealmListOsList.z();
                    if (resultRealmListList != null) {
                        for (ItemResult resultRealmListItem : resultRealmListList) {
                            Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                            if (cacheItemIndexresultRealmList == null) {
                                cacheItemIndexresultRealmList = com_evvelor_lib_duoek_model_ItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                            }
                            resultRealmListOsList.i(cacheItemIndexresultRealmList);
                        }
                    }
                }
            }
        }
    }

    public static com_evvelor_lib_duoek_model_AnalysisRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Fills the shared context with realm, row and the Analysis column info, constructs the
        // proxy, then calls a(). realm$injectObjectContext reads this same context object, so
        // construction must fall between the two calls.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.u().e(Analysis.class), false, Collections.<String>emptyList());
        com_evvelor_lib_duoek_model_AnalysisRealmProxy obj = new com_evvelor_lib_duoek_model_AnalysisRealmProxy();
        objectContext.a();
        return obj;
    }

    public static Analysis update(Realm realm, AnalysisColumnInfo columnInfo, Analysis realmObject, Analysis newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Rewrites every column of realmObject's row from newObject in one OsObjectBuilder pass
        // that ends with builder.I(). Nested objects always go through copyOrUpdate with update
        // true, so linked rows with matching ids are updated as well. Returns realmObject, the
        // proxy copyOrUpdate made for that row.
        Table table = realm.e0(Analysis.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.columnCount, flags);
        builder.z(columnInfo.idIndex, newObject.realmGet$id());
        builder.G(columnInfo.fileNameIndex, newObject.realmGet$fileName());

        DeviceInfo deviceInfoObj = newObject.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            // A null link is passed to builder.D instead of being left out, so every link column
            // is handed to the builder.
            builder.D(columnInfo.deviceInfoIndex);
        } else {
            DeviceInfo cachedubjDeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedubjDeviceInfo != null) {
                builder.E(columnInfo.deviceInfoIndex, cachedubjDeviceInfo);
            } else {
                builder.E(columnInfo.deviceInfoIndex, com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class), deviceInfoObj, true, cache, flags));
            }
        }

        Analysis analysisObj = newObject.realmGet$analysis();
        if (analysisObj == null) {
            builder.D(columnInfo.analysisIndex);
        } else {
            Analysis cachedubjAnalysis = (Analysis) cache.get(analysisObj);
            if (cachedubjAnalysis != null) {
                builder.E(columnInfo.analysisIndex, cachedubjAnalysis);
            } else {
                builder.E(columnInfo.analysisIndex, com_evvelor_lib_duoek_model_AnalysisRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_AnalysisRealmProxy.AnalysisColumnInfo) realm.u().e(Analysis.class), analysisObj, true, cache, flags));
            }
        }
        builder.z(columnInfo.resultIndex, newObject.realmGet$result());

        TopResult topResultObj = newObject.realmGet$topResult();
        if (topResultObj == null) {
            builder.D(columnInfo.topResultIndex);
        } else {
            TopResult cachedubjTopResult = (TopResult) cache.get(topResultObj);
            if (cachedubjTopResult != null) {
                builder.E(columnInfo.topResultIndex, cachedubjTopResult);
            } else {
                builder.E(columnInfo.topResultIndex, com_evvelor_lib_duoek_model_TopResultRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_TopResultRealmProxy.TopResultColumnInfo) realm.u().e(TopResult.class), topResultObj, true, cache, flags));
            }
        }

        RealmList<ItemResult> resultRealmListList = newObject.realmGet$resultRealmList();
        if (resultRealmListList != null) {
            // Each item is resolved to a managed object first, from the cache or through
            // copyOrUpdate, and the resolved list goes to the builder in source order.
            RealmList<ItemResult> resultRealmListManagedCopy = new RealmList<ItemResult>();
            for (int i = 0; i < resultRealmListList.size(); i++) {
                ItemResult resultRealmListItem = resultRealmListList.get(i);
                ItemResult cacheresultRealmList = (ItemResult) cache.get(resultRealmListItem);
                if (cacheresultRealmList != null) {
                    resultRealmListManagedCopy.add(cacheresultRealmList);
                } else {
                    resultRealmListManagedCopy.add(com_evvelor_lib_duoek_model_ItemResultRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_ItemResultRealmProxy.ItemResultColumnInfo) realm.u().e(ItemResult.class), resultRealmListItem, true, cache, flags));
                }
            }
            builder.F(columnInfo.resultRealmListIndex, resultRealmListManagedCopy);
        } else {
            // A null list is passed as an empty RealmList rather than skipped.
            builder.F(columnInfo.resultRealmListIndex, new RealmList<ItemResult>());
        }

        builder.I();
        return realmObject;
    }
}
