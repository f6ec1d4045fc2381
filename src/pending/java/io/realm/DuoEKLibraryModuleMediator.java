/*
 * Routes Realm's persistence operations for this module's 31 model classes to the matching
 * per-class proxy, using one if/else chain per operation that tests for exact Class equality.
 * Incoming objects are first reduced to their model class, because a managed object's runtime
 * class is a proxy subclass of the model. The static MODEL_CLASSES set, the expected-schema map,
 * the name table and every dispatch chain list the same classes in the same order, and all of them
 * must change together when a model is added or removed. The only state held here is the immutable
 * class set; newInstance also passes values to proxy constructors through BaseRealm.objectContext,
 * which it sets and then clears.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DuoEKLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 31 model classes this mediator accepts. getModelClasses returns this same instance
     * on every call, so all callers share one object. Because it is wrapped with
     * Collections.unmodifiableSet, an add, remove or clear on it throws
     * UnsupportedOperationException instead of changing what the module reports.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 31 matches the number of adds below, but HashMap rounds it up to a
        // 32-bucket table whose 0.75 load factor allows 24 entries before growing. Adding all 31
        // classes therefore triggers one internal resize while the set is built. This affects only
        // how the set is stored, never which classes it contains, and it happens once in the
        // static initializer.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(31);
        // A HashSet ignores insertion order, but this list follows the order of every dispatch
        // chain in the file, duoek classes first and vbeat classes after. Keeping the same order
        // makes it easy to check, line by line, that a class added here also has a branch in
        // insert, insertOrUpdate, copyOrUpdate, createColumnInfo, newInstance, both JSON methods,
        // createDetachedCopy, the schema map and the name table.
        modelClasses.add(com.evvelor.lib.duoek.model.Analysis.class);
        modelClasses.add(com.evvelor.lib.duoek.model.BeFileRecord.class);
        modelClasses.add(com.evvelor.lib.duoek.model.BloodGluRecord.class);
        modelClasses.add(com.evvelor.lib.duoek.model.BpmManageRecord.class);
        modelClasses.add(com.evvelor.lib.duoek.model.BpmRecord.class);
        modelClasses.add(com.evvelor.lib.duoek.model.DeviceInfo.class);
        modelClasses.add(com.evvelor.lib.duoek.model.DeviceTime.class);
        modelClasses.add(com.evvelor.lib.duoek.model.EcgRecord.class);
        modelClasses.add(com.evvelor.lib.duoek.model.Er2File.class);
        modelClasses.add(com.evvelor.lib.duoek.model.Er2Record.class);
        modelClasses.add(com.evvelor.lib.duoek.model.FhrRecord.class);
        modelClasses.add(com.evvelor.lib.duoek.model.FileRealm.class);
        modelClasses.add(com.evvelor.lib.duoek.model.ItemResult.class);
        modelClasses.add(com.evvelor.lib.duoek.model.MarkBean.class);
        modelClasses.add(com.evvelor.lib.duoek.model.PpgRecord.class);
        modelClasses.add(com.evvelor.lib.duoek.model.Record.class);
        modelClasses.add(com.evvelor.lib.duoek.model.ReportRecord.class);
        modelClasses.add(com.evvelor.lib.duoek.model.TemperatureRecord.class);
        modelClasses.add(com.evvelor.lib.duoek.model.TH12Record.class);
        modelClasses.add(com.evvelor.lib.duoek.model.TopResult.class);
        modelClasses.add(com.evvelor.lib.duoek.model.Watch20StepRecord.class);
        modelClasses.add(com.evvelor.lib.duoek.model.WatchFatigueRecord.class);
        modelClasses.add(com.evvelor.lib.duoek.model.WatchHrRecord.class);
        modelClasses.add(com.evvelor.lib.duoek.model.WatchSleepRecord.class);
        modelClasses.add(com.evvelor.lib.duoek.model.WatchSportRecord.class);
        modelClasses.add(com.evvelor.lib.duoek.model.ZxRecord.class);
        // The last five classes come from com.evvelor.lib.vbeat.model. Every method treats them
        // exactly like the duoek classes, and only their simple names, not their packages, are
        // returned by getSimpleClassNameImpl.
        modelClasses.add(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class);
        modelClasses.add(com.evvelor.lib.vbeat.model.VbEcgItemResult.class);
        modelClasses.add(com.evvelor.lib.vbeat.model.VbEcgRecord.class);
        modelClasses.add(com.evvelor.lib.vbeat.model.VbHrRecord.class);
        modelClasses.add(com.evvelor.lib.vbeat.model.VbRecord.class);
        // The mutable local set is wrapped and then dropped, so once the static initializer
        // finishes no writable reference to the contents remains anywhere in this class.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Writes a single object, either a plain model instance or a managed proxy, through the static
     * insert of its model's proxy. The cache comes from the caller, so a caller that writes
     * several objects can pass one map to every call and share whatever the proxies record in it.
     * Nothing is returned. A null object fails with NullPointerException at getClass, because
     * instanceof is false for null and the plain getClass branch is taken.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Reduces the object to its model class. For a managed Analysis, the runtime class is
        // com_evvelor_lib_duoek_model_AnalysisRealmProxy, which implements RealmObjectProxy, so
        // getSuperclass yields Analysis. An unmanaged Analysis is not a RealmObjectProxy, so its
        // own class, Analysis, is used. Both therefore reach the same branch below. The unchecked
        // cast is needed because getSuperclass returns a raw Class of an unknown type.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Class.equals compares identity, and the 31 classes are distinct, so at most one branch
        // can match. The order of the tests changes only how many comparisons run: Analysis is
        // found after one test, while VbRecord, tested last, needs 31.
        if (clazz.equals(com.evvelor.lib.duoek.model.Analysis.class)) {
            // The cast narrows the RealmModel parameter to the type that the proxy's static insert
            // expects. It matches the object's actual type because clazz was taken from the object
            // itself, either directly or as the superclass of its proxy.
            com_evvelor_lib_duoek_model_AnalysisRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.Analysis) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BeFileRecord.class)) {
            com_evvelor_lib_duoek_model_BeFileRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.BeFileRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BloodGluRecord.class)) {
            com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.BloodGluRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmManageRecord.class)) {
            com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.BpmManageRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmRecord.class)) {
            com_evvelor_lib_duoek_model_BpmRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.BpmRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceInfo.class)) {
            com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.DeviceInfo) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceTime.class)) {
            com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.DeviceTime) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.EcgRecord.class)) {
            com_evvelor_lib_duoek_model_EcgRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.EcgRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2File.class)) {
            com_evvelor_lib_duoek_model_Er2FileRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.Er2File) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2Record.class)) {
            com_evvelor_lib_duoek_model_Er2RecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.Er2Record) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FhrRecord.class)) {
            com_evvelor_lib_duoek_model_FhrRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.FhrRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FileRealm.class)) {
            com_evvelor_lib_duoek_model_FileRealmRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.FileRealm) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ItemResult.class)) {
            com_evvelor_lib_duoek_model_ItemResultRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.ItemResult) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.MarkBean.class)) {
            com_evvelor_lib_duoek_model_MarkBeanRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.MarkBean) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.PpgRecord.class)) {
            com_evvelor_lib_duoek_model_PpgRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.PpgRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Record.class)) {
            com_evvelor_lib_duoek_model_RecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.Record) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ReportRecord.class)) {
            com_evvelor_lib_duoek_model_ReportRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.ReportRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TemperatureRecord.class)) {
            com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.TemperatureRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TH12Record.class)) {
            com_evvelor_lib_duoek_model_TH12RecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.TH12Record) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TopResult.class)) {
            com_evvelor_lib_duoek_model_TopResultRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.TopResult) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Watch20StepRecord.class)) {
            com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.Watch20StepRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchFatigueRecord.class)) {
            com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.WatchFatigueRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchHrRecord.class)) {
            com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.WatchHrRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSleepRecord.class)) {
            com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.WatchSleepRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSportRecord.class)) {
            com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.WatchSportRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ZxRecord.class)) {
            com_evvelor_lib_duoek_model_ZxRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.ZxRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class)) {
            com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.insert(realm, (com.evvelor.lib.vbeat.model.VbEcgAnalysis) object, cache);
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgItemResult.class)) {
            com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.insert(realm, (com.evvelor.lib.vbeat.model.VbEcgItemResult) object, cache);
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgRecord.class)) {
            com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.insert(realm, (com.evvelor.lib.vbeat.model.VbEcgRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbHrRecord.class)) {
            com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.insert(realm, (com.evvelor.lib.vbeat.model.VbHrRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbRecord.class)) {
            com_evvelor_lib_vbeat_model_VbRecordRealmProxy.insert(realm, (com.evvelor.lib.vbeat.model.VbRecord) object, cache);
        } else {
            // Reached for any class outside the 31 models, for example a plain subclass of a model
            // that is not a proxy, whose own class then matches no branch. The helper inherited
            // from RealmProxyMediator builds the exception and this line throws it, so no unknown
            // type ever passes through silently, and nothing is written for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Follows the same dispatch as the single-object insert, but each branch calls the proxy's
     * insertOrUpdate instead. How a row that already exists is treated is left entirely to that
     * proxy method. The added "cast" suppression covers the casts below, which restate the
     * object's own model type.
     */
    @SuppressWarnings({"cast", "unchecked"})
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same unwrapping as in insert: a proxy's superclass is the model, and anything else is
        // used as it is. The two methods must agree on this step so that one object reaches the
        // same proxy whichever method writes it.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Branches correspond one for one with those of insert. A new model needs a branch in both
        // chains; otherwise one method would accept it and the other would throw the missing-proxy
        // exception for the same object.
        if (clazz.equals(com.evvelor.lib.duoek.model.Analysis.class)) {
            com_evvelor_lib_duoek_model_AnalysisRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.Analysis) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BeFileRecord.class)) {
            com_evvelor_lib_duoek_model_BeFileRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.BeFileRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BloodGluRecord.class)) {
            com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.BloodGluRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmManageRecord.class)) {
            com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.BpmManageRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmRecord.class)) {
            com_evvelor_lib_duoek_model_BpmRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.BpmRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceInfo.class)) {
            com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.DeviceInfo) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceTime.class)) {
            com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.DeviceTime) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.EcgRecord.class)) {
            com_evvelor_lib_duoek_model_EcgRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.EcgRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2File.class)) {
            com_evvelor_lib_duoek_model_Er2FileRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.Er2File) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2Record.class)) {
            com_evvelor_lib_duoek_model_Er2RecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.Er2Record) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FhrRecord.class)) {
            com_evvelor_lib_duoek_model_FhrRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.FhrRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FileRealm.class)) {
            com_evvelor_lib_duoek_model_FileRealmRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.FileRealm) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ItemResult.class)) {
            com_evvelor_lib_duoek_model_ItemResultRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.ItemResult) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.MarkBean.class)) {
            com_evvelor_lib_duoek_model_MarkBeanRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.MarkBean) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.PpgRecord.class)) {
            com_evvelor_lib_duoek_model_PpgRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.PpgRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Record.class)) {
            com_evvelor_lib_duoek_model_RecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.Record) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ReportRecord.class)) {
            com_evvelor_lib_duoek_model_ReportRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.ReportRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TemperatureRecord.class)) {
            com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.TemperatureRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TH12Record.class)) {
            com_evvelor_lib_duoek_model_TH12RecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.TH12Record) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TopResult.class)) {
            com_evvelor_lib_duoek_model_TopResultRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.TopResult) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Watch20StepRecord.class)) {
            com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.Watch20StepRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchFatigueRecord.class)) {
            com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.WatchFatigueRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchHrRecord.class)) {
            com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.WatchHrRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSleepRecord.class)) {
            com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.WatchSleepRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSportRecord.class)) {
            com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.WatchSportRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ZxRecord.class)) {
            com_evvelor_lib_duoek_model_ZxRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.ZxRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class)) {
            com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.vbeat.model.VbEcgAnalysis) object, cache);
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgItemResult.class)) {
            com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.vbeat.model.VbEcgItemResult) object, cache);
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgRecord.class)) {
            com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.vbeat.model.VbEcgRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbHrRecord.class)) {
            com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.vbeat.model.VbHrRecord) object, cache);
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbRecord.class)) {
            com_evvelor_lib_vbeat_model_VbRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.vbeat.model.VbRecord) object, cache);
        } else {
            // Unknown classes fail here just as in insert, and this method writes nothing for
            // them.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert that examines only the first element to choose a model class. It writes that
     * element through the single-object proxy insert, then passes the same iterator, already moved
     * past it, to the proxy's iterator-based insert for the remaining elements. The later elements
     * are not checked here, so every element is expected to share the first element's model class.
     * An empty collection writes nothing and throws nothing, and a null collection fails at
     * objects.iterator().
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Sharing one iterator between both steps is what keeps the first element from being
        // written twice. After the next() call below, the proxy continues from the second element,
        // not from the start of objects.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Remains null when the collection is empty, in which case it is never read.
        RealmModel object = null;
        // Sized from the element count. For 100 objects, HashMap rounds the capacity to 128
        // buckets with a resize threshold of 96. The map is created even for an empty collection
        // and simply discarded then. The same map goes to the first-element call and to the call
        // for the rest, so whatever the first write records is visible to the later ones.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Left unassigned here. Java's definite-assignment rule is satisfied because every read of
        // clazz sits inside the if below, after it has been assigned.
        Class<? extends RealmModel> clazz;
        // An empty collection skips both chains, so the method returns without calling any proxy
        // or touching realm.
        if (iterator.hasNext()) {
            //  insert the first object and retrieve the cache
            object = iterator.next();
            // The first element alone fixes clazz for the whole call. For a list holding a managed
            // EcgRecord followed by an unmanaged one, both reduce to EcgRecord, so the chosen
            // branch does not depend on which of the two comes first.
            clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first chain writes just the one element, cast to its model type, through the
            // single-object proxy insert.
            if (clazz.equals(com.evvelor.lib.duoek.model.Analysis.class)) {
                com_evvelor_lib_duoek_model_AnalysisRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.Analysis) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.BeFileRecord.class)) {
                com_evvelor_lib_duoek_model_BeFileRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.BeFileRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.BloodGluRecord.class)) {
                com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.BloodGluRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmManageRecord.class)) {
                com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.BpmManageRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmRecord.class)) {
                com_evvelor_lib_duoek_model_BpmRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.BpmRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceInfo.class)) {
                com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.DeviceInfo) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceTime.class)) {
                com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.DeviceTime) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.EcgRecord.class)) {
                com_evvelor_lib_duoek_model_EcgRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.EcgRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2File.class)) {
                com_evvelor_lib_duoek_model_Er2FileRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.Er2File) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2Record.class)) {
                com_evvelor_lib_duoek_model_Er2RecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.Er2Record) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.FhrRecord.class)) {
                com_evvelor_lib_duoek_model_FhrRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.FhrRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.FileRealm.class)) {
                com_evvelor_lib_duoek_model_FileRealmRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.FileRealm) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.ItemResult.class)) {
                com_evvelor_lib_duoek_model_ItemResultRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.ItemResult) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.MarkBean.class)) {
                com_evvelor_lib_duoek_model_MarkBeanRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.MarkBean) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.PpgRecord.class)) {
                com_evvelor_lib_duoek_model_PpgRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.PpgRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.Record.class)) {
                com_evvelor_lib_duoek_model_RecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.Record) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.ReportRecord.class)) {
                com_evvelor_lib_duoek_model_ReportRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.ReportRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.TemperatureRecord.class)) {
                com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.TemperatureRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.TH12Record.class)) {
                com_evvelor_lib_duoek_model_TH12RecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.TH12Record) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.TopResult.class)) {
                com_evvelor_lib_duoek_model_TopResultRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.TopResult) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.Watch20StepRecord.class)) {
                com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.Watch20StepRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchFatigueRecord.class)) {
                com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.WatchFatigueRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchHrRecord.class)) {
                com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.WatchHrRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSleepRecord.class)) {
                com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.WatchSleepRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSportRecord.class)) {
                com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.WatchSportRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.ZxRecord.class)) {
                com_evvelor_lib_duoek_model_ZxRecordRealmProxy.insert(realm, (com.evvelor.lib.duoek.model.ZxRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class)) {
                com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.insert(realm, (com.evvelor.lib.vbeat.model.VbEcgAnalysis) object, cache);
            } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgItemResult.class)) {
                com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.insert(realm, (com.evvelor.lib.vbeat.model.VbEcgItemResult) object, cache);
            } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgRecord.class)) {
                com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.insert(realm, (com.evvelor.lib.vbeat.model.VbEcgRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbHrRecord.class)) {
                com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.insert(realm, (com.evvelor.lib.vbeat.model.VbHrRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbRecord.class)) {
                com_evvelor_lib_vbeat_model_VbRecordRealmProxy.insert(realm, (com.evvelor.lib.vbeat.model.VbRecord) object, cache);
            } else {
                // An unknown first class throws before the iterator is advanced again, so none of
                // the remaining elements are read or written.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection is complete at this point. The test keeps the proxy's
            // iterator-based insert from being called with an iterator that has nothing left.
            if (iterator.hasNext()) {
                // Repeats the class tests with clazz unchanged, so the branch taken corresponds to
                // the one taken above. This call passes the iterator rather than a single object,
                // which leaves the loop over the remaining elements to the proxy.
                if (clazz.equals(com.evvelor.lib.duoek.model.Analysis.class)) {
                    com_evvelor_lib_duoek_model_AnalysisRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.BeFileRecord.class)) {
                    com_evvelor_lib_duoek_model_BeFileRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.BloodGluRecord.class)) {
                    com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmManageRecord.class)) {
                    com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmRecord.class)) {
                    com_evvelor_lib_duoek_model_BpmRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceInfo.class)) {
                    com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceTime.class)) {
                    com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.EcgRecord.class)) {
                    com_evvelor_lib_duoek_model_EcgRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2File.class)) {
                    com_evvelor_lib_duoek_model_Er2FileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2Record.class)) {
                    com_evvelor_lib_duoek_model_Er2RecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.FhrRecord.class)) {
                    com_evvelor_lib_duoek_model_FhrRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.FileRealm.class)) {
                    com_evvelor_lib_duoek_model_FileRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.ItemResult.class)) {
                    com_evvelor_lib_duoek_model_ItemResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.MarkBean.class)) {
                    com_evvelor_lib_duoek_model_MarkBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.PpgRecord.class)) {
                    com_evvelor_lib_duoek_model_PpgRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.Record.class)) {
                    com_evvelor_lib_duoek_model_RecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.ReportRecord.class)) {
                    com_evvelor_lib_duoek_model_ReportRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.TemperatureRecord.class)) {
                    com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.TH12Record.class)) {
                    com_evvelor_lib_duoek_model_TH12RecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.TopResult.class)) {
                    com_evvelor_lib_duoek_model_TopResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.Watch20StepRecord.class)) {
                    com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchFatigueRecord.class)) {
                    com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchHrRecord.class)) {
                    com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSleepRecord.class)) {
                    com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSportRecord.class)) {
                    com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.ZxRecord.class)) {
                    com_evvelor_lib_duoek_model_ZxRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class)) {
                    com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgItemResult.class)) {
                    com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgRecord.class)) {
                    com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbHrRecord.class)) {
                    com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbRecord.class)) {
                    com_evvelor_lib_vbeat_model_VbRecordRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Bulk counterpart of insertOrUpdate, built in the same way as the bulk insert. The first
     * element chooses the class and is written on its own, then the shared iterator carries the
     * rest to the proxy's iterator-based insertOrUpdate. The same rules apply: one model class is
     * assumed for every element, an empty collection does nothing, and a null collection fails at
     * iterator().
     */
    @SuppressWarnings({"cast", "unchecked"})
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. The proxy resumes from it after the first element, so
        // that element is not processed a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Shared by the first-element call and the call for the remaining elements, and sized from
        // objects.size(), so what the first write records is visible to the later writes.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        Class<? extends RealmModel> clazz;
        // Empty input skips both chains and returns with no write and no exception.
        if (iterator.hasNext()) {
            //  insert the first object and retrieve the cache
            object = iterator.next();
            // Only the first element's class is examined. A later element of another model class
            // is still handed to this class's proxy together with the rest of the iterator.
            clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Writes the first element through the single-object insertOrUpdate of its proxy, cast
            // to its model type.
            if (clazz.equals(com.evvelor.lib.duoek.model.Analysis.class)) {
                com_evvelor_lib_duoek_model_AnalysisRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.Analysis) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.BeFileRecord.class)) {
                com_evvelor_lib_duoek_model_BeFileRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.BeFileRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.BloodGluRecord.class)) {
                com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.BloodGluRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmManageRecord.class)) {
                com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.BpmManageRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmRecord.class)) {
                com_evvelor_lib_duoek_model_BpmRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.BpmRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceInfo.class)) {
                com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.DeviceInfo) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceTime.class)) {
                com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.DeviceTime) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.EcgRecord.class)) {
                com_evvelor_lib_duoek_model_EcgRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.EcgRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2File.class)) {
                com_evvelor_lib_duoek_model_Er2FileRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.Er2File) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2Record.class)) {
                com_evvelor_lib_duoek_model_Er2RecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.Er2Record) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.FhrRecord.class)) {
                com_evvelor_lib_duoek_model_FhrRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.FhrRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.FileRealm.class)) {
                com_evvelor_lib_duoek_model_FileRealmRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.FileRealm) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.ItemResult.class)) {
                com_evvelor_lib_duoek_model_ItemResultRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.ItemResult) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.MarkBean.class)) {
                com_evvelor_lib_duoek_model_MarkBeanRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.MarkBean) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.PpgRecord.class)) {
                com_evvelor_lib_duoek_model_PpgRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.PpgRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.Record.class)) {
                com_evvelor_lib_duoek_model_RecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.Record) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.ReportRecord.class)) {
                com_evvelor_lib_duoek_model_ReportRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.ReportRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.TemperatureRecord.class)) {
                com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.TemperatureRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.TH12Record.class)) {
                com_evvelor_lib_duoek_model_TH12RecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.TH12Record) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.TopResult.class)) {
                com_evvelor_lib_duoek_model_TopResultRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.TopResult) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.Watch20StepRecord.class)) {
                com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.Watch20StepRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchFatigueRecord.class)) {
                com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.WatchFatigueRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchHrRecord.class)) {
                com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.WatchHrRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSleepRecord.class)) {
                com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.WatchSleepRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSportRecord.class)) {
                com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.WatchSportRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.duoek.model.ZxRecord.class)) {
                com_evvelor_lib_duoek_model_ZxRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.duoek.model.ZxRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class)) {
                com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.vbeat.model.VbEcgAnalysis) object, cache);
            } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgItemResult.class)) {
                com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.vbeat.model.VbEcgItemResult) object, cache);
            } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgRecord.class)) {
                com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.vbeat.model.VbEcgRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbHrRecord.class)) {
                com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.vbeat.model.VbHrRecord) object, cache);
            } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbRecord.class)) {
                com_evvelor_lib_vbeat_model_VbRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.lib.vbeat.model.VbRecord) object, cache);
            } else {
                // Thrown before the iterator moves again, so a collection whose first element has
                // an unknown type is rejected without reading any further elements.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection is complete at this point, having been handled entirely by
            // the chain above.
            if (iterator.hasNext()) {
                // Same sequence of tests as above with clazz unchanged, so the branch taken here
                // corresponds to the first element's model.
                if (clazz.equals(com.evvelor.lib.duoek.model.Analysis.class)) {
                    com_evvelor_lib_duoek_model_AnalysisRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.BeFileRecord.class)) {
                    com_evvelor_lib_duoek_model_BeFileRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.BloodGluRecord.class)) {
                    com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmManageRecord.class)) {
                    com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmRecord.class)) {
                    com_evvelor_lib_duoek_model_BpmRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceInfo.class)) {
                    com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceTime.class)) {
                    com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.EcgRecord.class)) {
                    com_evvelor_lib_duoek_model_EcgRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2File.class)) {
                    com_evvelor_lib_duoek_model_Er2FileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2Record.class)) {
                    com_evvelor_lib_duoek_model_Er2RecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.FhrRecord.class)) {
                    com_evvelor_lib_duoek_model_FhrRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.FileRealm.class)) {
                    com_evvelor_lib_duoek_model_FileRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.ItemResult.class)) {
                    com_evvelor_lib_duoek_model_ItemResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.MarkBean.class)) {
                    com_evvelor_lib_duoek_model_MarkBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.PpgRecord.class)) {
                    com_evvelor_lib_duoek_model_PpgRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.Record.class)) {
                    com_evvelor_lib_duoek_model_RecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.ReportRecord.class)) {
                    com_evvelor_lib_duoek_model_ReportRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.TemperatureRecord.class)) {
                    com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.TH12Record.class)) {
                    com_evvelor_lib_duoek_model_TH12RecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.TopResult.class)) {
                    com_evvelor_lib_duoek_model_TopResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.Watch20StepRecord.class)) {
                    com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchFatigueRecord.class)) {
                    com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchHrRecord.class)) {
                    com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSleepRecord.class)) {
                    com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSportRecord.class)) {
                    com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.duoek.model.ZxRecord.class)) {
                    com_evvelor_lib_duoek_model_ZxRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class)) {
                    com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgItemResult.class)) {
                    com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgRecord.class)) {
                    com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbHrRecord.class)) {
                    com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbRecord.class)) {
                    com_evvelor_lib_vbeat_model_VbRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Passes obj to its proxy's copyOrUpdate together with that model's column info, the update
     * flag, the cache of source objects to managed proxies, and the import flags, all unchanged.
     * It returns the proxy's result typed as obj's model class. The column info is fetched from
     * realm's schema on each call and cast to the proxy's own ColumnInfo subclass, so the schema
     * must already hold the object that createColumnInfo built for that class.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Unlike the insert chains, every branch here returns directly, so the final else-throw is
        // the only way to leave the method without a value.
        if (clazz.equals(com.evvelor.lib.duoek.model.Analysis.class)) {
            // The cast to AnalysisColumnInfo depends on getColumnInfo(Analysis.class) returning
            // what the Analysis branch of createColumnInfo produced. Afterwards, clazz.cast checks
            // the proxy's return value against Analysis at run time; a proxy of Analysis passes
            // that check, because the successful casts in newInstance show that each proxy is an
            // instance of its model.
            return clazz.cast(com_evvelor_lib_duoek_model_AnalysisRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_AnalysisRealmProxy.AnalysisColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.Analysis.class), (com.evvelor.lib.duoek.model.Analysis) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BeFileRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BeFileRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_BeFileRecordRealmProxy.BeFileRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.BeFileRecord.class), (com.evvelor.lib.duoek.model.BeFileRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BloodGluRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy.BloodGluRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.BloodGluRecord.class), (com.evvelor.lib.duoek.model.BloodGluRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmManageRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy.BpmManageRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.BpmManageRecord.class), (com.evvelor.lib.duoek.model.BpmManageRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BpmRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_BpmRecordRealmProxy.BpmRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.BpmRecord.class), (com.evvelor.lib.duoek.model.BpmRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceInfo.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.DeviceInfo.class), (com.evvelor.lib.duoek.model.DeviceInfo) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceTime.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.DeviceTimeColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.DeviceTime.class), (com.evvelor.lib.duoek.model.DeviceTime) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.EcgRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_EcgRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_EcgRecordRealmProxy.EcgRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.EcgRecord.class), (com.evvelor.lib.duoek.model.EcgRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2File.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_Er2FileRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_Er2FileRealmProxy.Er2FileColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.Er2File.class), (com.evvelor.lib.duoek.model.Er2File) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2Record.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_Er2RecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_Er2RecordRealmProxy.Er2RecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.Er2Record.class), (com.evvelor.lib.duoek.model.Er2Record) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FhrRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_FhrRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_FhrRecordRealmProxy.FhrRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.FhrRecord.class), (com.evvelor.lib.duoek.model.FhrRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FileRealm.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_FileRealmRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_FileRealmRealmProxy.FileRealmColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.FileRealm.class), (com.evvelor.lib.duoek.model.FileRealm) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ItemResult.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_ItemResultRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_ItemResultRealmProxy.ItemResultColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.ItemResult.class), (com.evvelor.lib.duoek.model.ItemResult) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.MarkBean.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_MarkBeanRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_MarkBeanRealmProxy.MarkBeanColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.MarkBean.class), (com.evvelor.lib.duoek.model.MarkBean) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.PpgRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_PpgRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_PpgRecordRealmProxy.PpgRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.PpgRecord.class), (com.evvelor.lib.duoek.model.PpgRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Record.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_RecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_RecordRealmProxy.RecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.Record.class), (com.evvelor.lib.duoek.model.Record) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ReportRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_ReportRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_ReportRecordRealmProxy.ReportRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.ReportRecord.class), (com.evvelor.lib.duoek.model.ReportRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TemperatureRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy.TemperatureRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.TemperatureRecord.class), (com.evvelor.lib.duoek.model.TemperatureRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TH12Record.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_TH12RecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_TH12RecordRealmProxy.TH12RecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.TH12Record.class), (com.evvelor.lib.duoek.model.TH12Record) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TopResult.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_TopResultRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_TopResultRealmProxy.TopResultColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.TopResult.class), (com.evvelor.lib.duoek.model.TopResult) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Watch20StepRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy.Watch20StepRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.Watch20StepRecord.class), (com.evvelor.lib.duoek.model.Watch20StepRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchFatigueRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy.WatchFatigueRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.WatchFatigueRecord.class), (com.evvelor.lib.duoek.model.WatchFatigueRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchHrRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy.WatchHrRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.WatchHrRecord.class), (com.evvelor.lib.duoek.model.WatchHrRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSleepRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy.WatchSleepRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.WatchSleepRecord.class), (com.evvelor.lib.duoek.model.WatchSleepRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSportRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy.WatchSportRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.WatchSportRecord.class), (com.evvelor.lib.duoek.model.WatchSportRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ZxRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_ZxRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_ZxRecordRealmProxy.ZxRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.ZxRecord.class), (com.evvelor.lib.duoek.model.ZxRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.VbEcgAnalysisColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class), (com.evvelor.lib.vbeat.model.VbEcgAnalysis) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgItemResult.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.VbEcgItemResultColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.vbeat.model.VbEcgItemResult.class), (com.evvelor.lib.vbeat.model.VbEcgItemResult) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgRecord.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.VbEcgRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.vbeat.model.VbEcgRecord.class), (com.evvelor.lib.vbeat.model.VbEcgRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbHrRecord.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.VbHrRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.vbeat.model.VbHrRecord.class), (com.evvelor.lib.vbeat.model.VbHrRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbRecord.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_vbeat_model_VbRecordRealmProxy.VbRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.vbeat.model.VbRecord.class), (com.evvelor.lib.vbeat.model.VbRecord) obj, update, cache, flags));
        } else {
            // An object of a class outside the module reaches this throw before any schema lookup
            // or copy is attempted.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column metadata for one model class from schemaInfo by delegating to that model's
     * proxy. copyOrUpdate later casts what realm.getSchema().getColumnInfo returns to the proxy's
     * ColumnInfo subtype, so each branch here must pair a class with its own proxy. Pairing a
     * class with another model's proxy would make that later cast fail.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Validates the argument before any comparison. The methods that take a Class call the
        // inherited checkClass first, while the methods that take an object derive clazz
        // themselves and go straight to their chains.
        checkClass(clazz);

        // The match is exact. Passing a proxy class such as
        // com_evvelor_lib_duoek_model_AnalysisRealmProxy.class matches no branch, because it is
        // not equal to Analysis.class, so callers are expected to pass model classes.
        if (clazz.equals(com.evvelor.lib.duoek.model.Analysis.class)) {
            return com_evvelor_lib_duoek_model_AnalysisRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BeFileRecord.class)) {
            return com_evvelor_lib_duoek_model_BeFileRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BloodGluRecord.class)) {
            return com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmManageRecord.class)) {
            return com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmRecord.class)) {
            return com_evvelor_lib_duoek_model_BpmRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceInfo.class)) {
            return com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceTime.class)) {
            return com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.EcgRecord.class)) {
            return com_evvelor_lib_duoek_model_EcgRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2File.class)) {
            return com_evvelor_lib_duoek_model_Er2FileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2Record.class)) {
            return com_evvelor_lib_duoek_model_Er2RecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FhrRecord.class)) {
            return com_evvelor_lib_duoek_model_FhrRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FileRealm.class)) {
            return com_evvelor_lib_duoek_model_FileRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ItemResult.class)) {
            return com_evvelor_lib_duoek_model_ItemResultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.MarkBean.class)) {
            return com_evvelor_lib_duoek_model_MarkBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.PpgRecord.class)) {
            return com_evvelor_lib_duoek_model_PpgRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Record.class)) {
            return com_evvelor_lib_duoek_model_RecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ReportRecord.class)) {
            return com_evvelor_lib_duoek_model_ReportRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TemperatureRecord.class)) {
            return com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TH12Record.class)) {
            return com_evvelor_lib_duoek_model_TH12RecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TopResult.class)) {
            return com_evvelor_lib_duoek_model_TopResultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Watch20StepRecord.class)) {
            return com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchFatigueRecord.class)) {
            return com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchHrRecord.class)) {
            return com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSleepRecord.class)) {
            return com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSportRecord.class)) {
            return com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ZxRecord.class)) {
            return com_evvelor_lib_duoek_model_ZxRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class)) {
            return com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgItemResult.class)) {
            return com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgRecord.class)) {
            return com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbHrRecord.class)) {
            return com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbRecord.class)) {
            return com_evvelor_lib_vbeat_model_VbRecordRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // An unknown class gets no column info; the exception is thrown instead of returning
            // null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy object for clazz. The realm, row, column info, default-value flag and
     * excluded field list reach it through BaseRealm.objectContext rather than as constructor
     * arguments, because the proxy constructors called below take no arguments. The context is
     * filled first, the proxy is built next, and the context is cleared in finally whatever
     * happens. baseRealm arrives as Object and is cast to BaseRealm, so another type fails with
     * ClassCastException.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once, so that set and clear act on the same context object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filling the context before construction is required: with no-argument constructors,
            // this context is the only path by which baseRealm, row and columnInfo can reach the
            // new proxy. The BaseRealm cast happens inside try, so a wrong type still goes through
            // the clear in finally.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Validation happens after the context has been set, but because it is inside try, a
            // rejected class still passes through finally and leaves the context cleared.
            checkClass(clazz);

            // clazz.cast succeeds only if the new proxy is an instance of clazz. The cast
            // therefore ties each branch to the proxy type for its model, and it would fail at run
            // time if a branch paired a class with the wrong proxy.
            if (clazz.equals(com.evvelor.lib.duoek.model.Analysis.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_AnalysisRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.BeFileRecord.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_BeFileRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.BloodGluRecord.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmManageRecord.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmRecord.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_BpmRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceInfo.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_DeviceInfoRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceTime.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_DeviceTimeRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.EcgRecord.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_EcgRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2File.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_Er2FileRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2Record.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_Er2RecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.FhrRecord.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_FhrRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.FileRealm.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_FileRealmRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.ItemResult.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_ItemResultRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.MarkBean.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_MarkBeanRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.PpgRecord.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_PpgRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.Record.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_RecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.ReportRecord.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_ReportRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.TemperatureRecord.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.TH12Record.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_TH12RecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.TopResult.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_TopResultRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.Watch20StepRecord.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchFatigueRecord.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchHrRecord.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSleepRecord.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSportRecord.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.duoek.model.ZxRecord.class)) {
                return clazz.cast(new com_evvelor_lib_duoek_model_ZxRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class)) {
                return clazz.cast(new com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgItemResult.class)) {
                return clazz.cast(new com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgRecord.class)) {
                return clazz.cast(new com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbHrRecord.class)) {
                return clazz.cast(new com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbRecord.class)) {
                return clazz.cast(new com_evvelor_lib_vbeat_model_VbRecordRealmProxy());
            } else {
                // No proxy is built for an unknown class. The exception passes through finally,
                // which still clears the context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, whether a normal return or an exception from the cast,
            // checkClass, a proxy constructor or the throw above. A later newInstance, or any
            // other reader of the context, therefore never sees values left over from this call.
            objectContext.clear();
        }
    }

    /**
     * Returns the set built in the static initializer. No copy is made, so repeated calls return
     * the identical immutable object, and its contents cannot change between calls.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Creates an object of clazz in realm from a JSONObject, with the update flag handed to the
     * proxy unchanged. A JSONException raised by the proxy is declared here and passes through as
     * it is. The branch is chosen by the class the caller supplies, not by anything in json, so
     * the JSON content has no influence on which proxy runs.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Any rejection by checkClass happens before json is read, so an unusable class is
        // reported regardless of what the JSON contains.
        checkClass(clazz);

        // Each branch returns the proxy's result after clazz.cast, which raises ClassCastException
        // at run time if the object returned is not an instance of the requested model.
        if (clazz.equals(com.evvelor.lib.duoek.model.Analysis.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_AnalysisRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BeFileRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BeFileRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BloodGluRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmManageRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BpmRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceInfo.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceTime.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.EcgRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_EcgRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2File.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_Er2FileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2Record.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_Er2RecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FhrRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_FhrRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FileRealm.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_FileRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ItemResult.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_ItemResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.MarkBean.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_MarkBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.PpgRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_PpgRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Record.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_RecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ReportRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_ReportRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TemperatureRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TH12Record.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_TH12RecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TopResult.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_TopResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Watch20StepRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchFatigueRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchHrRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSleepRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSportRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ZxRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_ZxRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgItemResult.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgRecord.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbHrRecord.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbRecord.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Unknown classes fail here without json being passed to any proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Streaming counterpart of the JSONObject method: it hands an android.util.JsonReader to the
     * matching proxy and returns the object that proxy creates in realm. Unlike the JSONObject
     * version, it takes no update flag. IOException from the proxy propagates to the caller, and
     * how much of the stream is consumed is decided by the proxy.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // If checkClass rejects the class, reader has not been passed anywhere yet, so its
        // position is unchanged when the exception leaves.
        checkClass(clazz);

        // Same exact-match chain as in the other methods. The reader is passed unchanged, and the
        // result is checked again with clazz.cast.
        if (clazz.equals(com.evvelor.lib.duoek.model.Analysis.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_AnalysisRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BeFileRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BeFileRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BloodGluRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmManageRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BpmRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceInfo.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceTime.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.EcgRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_EcgRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2File.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_Er2FileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2Record.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_Er2RecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FhrRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_FhrRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FileRealm.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_FileRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ItemResult.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_ItemResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.MarkBean.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_MarkBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.PpgRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_PpgRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Record.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_RecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ReportRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_ReportRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TemperatureRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TH12Record.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_TH12RecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TopResult.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_TopResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Watch20StepRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchFatigueRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchHrRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSleepRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSportRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ZxRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_ZxRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgItemResult.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgRecord.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbHrRecord.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbRecord.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown before the reader reaches any proxy, so nothing is read for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Asks the proxy of realmObject's model to build a detached copy, passing the caller's
     * maxDepth and cache unchanged. The model class is taken as the superclass without the
     * instanceof test used elsewhere, so realmObject is expected to be a proxy. For a managed
     * WatchHrRecord, the superclass is WatchHrRecord and its branch is taken. For a plain
     * WatchHrRecord, the superclass is something other than WatchHrRecord itself, so that branch
     * cannot be taken.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Matches on the superclass alone. A realmObject whose superclass is not one of the 31
        // models falls through to the throw at the end of the chain.
        if (clazz.equals(com.evvelor.lib.duoek.model.Analysis.class)) {
            // The literal 0 is passed next to maxDepth, so the depth count for this copy starts at
            // the object handed in. The cache map is shared with the caller and given to the proxy
            // as it is.
            return clazz.cast(com_evvelor_lib_duoek_model_AnalysisRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.Analysis) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BeFileRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BeFileRecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.BeFileRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BloodGluRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.BloodGluRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmManageRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.BpmManageRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_BpmRecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.BpmRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceInfo.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.DeviceInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceTime.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.DeviceTime) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.EcgRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_EcgRecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.EcgRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2File.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_Er2FileRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.Er2File) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2Record.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_Er2RecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.Er2Record) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FhrRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_FhrRecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.FhrRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FileRealm.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_FileRealmRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.FileRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ItemResult.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_ItemResultRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.ItemResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.MarkBean.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_MarkBeanRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.MarkBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.PpgRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_PpgRecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.PpgRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Record.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_RecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.Record) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ReportRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_ReportRecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.ReportRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TemperatureRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.TemperatureRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TH12Record.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_TH12RecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.TH12Record) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TopResult.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_TopResultRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.TopResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Watch20StepRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.Watch20StepRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchFatigueRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.WatchFatigueRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchHrRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.WatchHrRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSleepRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.WatchSleepRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSportRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.WatchSportRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ZxRecord.class)) {
            return clazz.cast(com_evvelor_lib_duoek_model_ZxRecordRealmProxy.createDetachedCopy((com.evvelor.lib.duoek.model.ZxRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.createDetachedCopy((com.evvelor.lib.vbeat.model.VbEcgAnalysis) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgItemResult.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.createDetachedCopy((com.evvelor.lib.vbeat.model.VbEcgItemResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgRecord.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.createDetachedCopy((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbHrRecord.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.createDetachedCopy((com.evvelor.lib.vbeat.model.VbHrRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbRecord.class)) {
            return clazz.cast(com_evvelor_lib_vbeat_model_VbRecordRealmProxy.createDetachedCopy((com.evvelor.lib.vbeat.model.VbRecord) realmObject, 0, maxDepth, cache));
        } else {
            // Reached whenever the superclass matches none of the model classes above. This
            // includes a plain Analysis, whose superclass is not Analysis.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Gets the {@link OsObjectSchemaInfo}s (expected schemas) of all the model classes in the module.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A fresh map is built on every call, so the caller owns it and may change it without
        // affecting later results. getExpectedObjectSchemaInfo is called again on every proxy each
        // time. As with MODEL_CLASSES, the capacity of 31 becomes 32 buckets with a threshold of
        // 24, so the 31 puts cause one resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(31);
        // Keys are the model classes themselves, the same 31 held in MODEL_CLASSES. A class
        // present there but missing here would have no expected schema in the returned map.
        infoMap.put(com.evvelor.lib.duoek.model.Analysis.class, com_evvelor_lib_duoek_model_AnalysisRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.BeFileRecord.class, com_evvelor_lib_duoek_model_BeFileRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.BloodGluRecord.class, com_evvelor_lib_duoek_model_BloodGluRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.BpmManageRecord.class, com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.BpmRecord.class, com_evvelor_lib_duoek_model_BpmRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.DeviceInfo.class, com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.DeviceTime.class, com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.EcgRecord.class, com_evvelor_lib_duoek_model_EcgRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.Er2File.class, com_evvelor_lib_duoek_model_Er2FileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.Er2Record.class, com_evvelor_lib_duoek_model_Er2RecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.FhrRecord.class, com_evvelor_lib_duoek_model_FhrRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.FileRealm.class, com_evvelor_lib_duoek_model_FileRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.ItemResult.class, com_evvelor_lib_duoek_model_ItemResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.MarkBean.class, com_evvelor_lib_duoek_model_MarkBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.PpgRecord.class, com_evvelor_lib_duoek_model_PpgRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.Record.class, com_evvelor_lib_duoek_model_RecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.ReportRecord.class, com_evvelor_lib_duoek_model_ReportRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.TemperatureRecord.class, com_evvelor_lib_duoek_model_TemperatureRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.TH12Record.class, com_evvelor_lib_duoek_model_TH12RecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.TopResult.class, com_evvelor_lib_duoek_model_TopResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.Watch20StepRecord.class, com_evvelor_lib_duoek_model_Watch20StepRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.WatchFatigueRecord.class, com_evvelor_lib_duoek_model_WatchFatigueRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.WatchHrRecord.class, com_evvelor_lib_duoek_model_WatchHrRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.WatchSleepRecord.class, com_evvelor_lib_duoek_model_WatchSleepRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.WatchSportRecord.class, com_evvelor_lib_duoek_model_WatchSportRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.duoek.model.ZxRecord.class, com_evvelor_lib_duoek_model_ZxRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class, com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.vbeat.model.VbEcgItemResult.class, com_evvelor_lib_vbeat_model_VbEcgItemResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.vbeat.model.VbEcgRecord.class, com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.vbeat.model.VbHrRecord.class, com_evvelor_lib_vbeat_model_VbHrRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.lib.vbeat.model.VbRecord.class, com_evvelor_lib_vbeat_model_VbRecordRealmProxy.getExpectedObjectSchemaInfo());
        // The returned map holds 31 entries, one per model. Each key is put once, so no entry
        // replaces another.
        return infoMap;
    }

    /**
     * Maps each model class to a fixed, unqualified name written as a literal rather than obtained
     * from Class.getSimpleName. The result therefore does not depend on reflection. Classes from
     * both packages draw on one shared set of names.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The argument is validated first. A class that validation accepts but that matches no
        // branch reaches the throw at the end.
        checkClass(clazz);

        // The returned strings equal the classes' simple names, and all 31 are distinct. Because
        // the package is dropped, a new model in the vbeat package named Record would produce the
        // same string already returned for com.evvelor.lib.duoek.model.Record.
        if (clazz.equals(com.evvelor.lib.duoek.model.Analysis.class)) {
            return "Analysis";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BeFileRecord.class)) {
            return "BeFileRecord";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BloodGluRecord.class)) {
            return "BloodGluRecord";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmManageRecord.class)) {
            return "BpmManageRecord";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.BpmRecord.class)) {
            return "BpmRecord";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceInfo.class)) {
            return "DeviceInfo";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.DeviceTime.class)) {
            return "DeviceTime";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.EcgRecord.class)) {
            return "EcgRecord";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2File.class)) {
            return "Er2File";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Er2Record.class)) {
            return "Er2Record";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FhrRecord.class)) {
            return "FhrRecord";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.FileRealm.class)) {
            return "FileRealm";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ItemResult.class)) {
            return "ItemResult";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.MarkBean.class)) {
            return "MarkBean";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.PpgRecord.class)) {
            return "PpgRecord";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Record.class)) {
            return "Record";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ReportRecord.class)) {
            return "ReportRecord";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TemperatureRecord.class)) {
            return "TemperatureRecord";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TH12Record.class)) {
            return "TH12Record";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.TopResult.class)) {
            return "TopResult";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.Watch20StepRecord.class)) {
            return "Watch20StepRecord";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchFatigueRecord.class)) {
            return "WatchFatigueRecord";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchHrRecord.class)) {
            return "WatchHrRecord";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSleepRecord.class)) {
            return "WatchSleepRecord";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.WatchSportRecord.class)) {
            return "WatchSportRecord";
        } else if (clazz.equals(com.evvelor.lib.duoek.model.ZxRecord.class)) {
            return "ZxRecord";
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgAnalysis.class)) {
            return "VbEcgAnalysis";
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgItemResult.class)) {
            return "VbEcgItemResult";
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbEcgRecord.class)) {
            return "VbEcgRecord";
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbHrRecord.class)) {
            return "VbHrRecord";
        } else if (clazz.equals(com.evvelor.lib.vbeat.model.VbRecord.class)) {
            return "VbRecord";
        } else {
            // No name is made up for an unknown class; the exception is thrown instead.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers the RealmProxyMediator query with a fixed true. The value depends on no argument and
     * no state, so every call gives the same answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
