/*
 * Binds the BpmManageRecord model to a database table of 38 columns: 23 int, 13 nullable string,
 * one long and one boolean. BpmManageRecordColumnInfo resolves each property name to a column key
 * once per schema, and every accessor on a proxy reads or writes its row through that key after
 * validating the Realm. Static helpers move data in both directions. JSON objects and streams
 * become managed rows, unmanaged objects are copied or bulk-inserted into the table, and
 * createDetachedCopy turns a managed row back into a plain object. A proxy works only after
 * realm$injectObjectContext has taken its realm, row and column info from the thread-local object
 * context, which newProxy fills before construction and clears afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.BpmManageRecord;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录血压统计数据的结果表
 */
public class com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy extends com.evvelor.lib.duoek.model.BpmManageRecord
    implements RealmObjectProxy {

    /**
     * Holds the column key for each of the 38 persisted properties, looked up by name from the
     * live schema, so the accessors never depend on where a column sits in the file. Each proxy of
     * this type reaches its instance through the columnInfo field. Because proxies keep a
     * reference rather than their own copy of the keys, copy can overwrite an existing instance in
     * place, and every proxy holding it then sees the new keys.
     */
    public static final class BpmManageRecordColumnInfo extends ColumnInfo {
        /**
         * Each field ending in Index holds a column key returned by addColumnDetails, not a Java
         * field position. The key is only meaningful for the schema it was resolved against, so a
         * key from one Realm file must not be used to address another.
         */
        public long weeklyIdIndex;
        public long userIdIndex;
        public long memberIdIndex;
        public long measureCountIndex;
        public long unusualCountIndex;
        public long normalIndex;
        public long normalPercentIndex;
        public long normalHighIndex;
        public long normalHighPercentIndex;
        public long lightIndex;
        public long mediumIndex;
        public long highIndex;
        public long lightPercentIndex;
        public long mediumPercentIndex;
        public long highPercentIndex;
        public long bloodLowIndex;
        public long bloodLowPercentIndex;
        public long unusualPercentIndex;
        public long bloodControlCodeIndex;
        public long bloodControlIndex;
        public long bloodWaveCodeIndex;
        public long bloodWaveIndex;
        public long bloodTrendCodeIndex;
        public long bloodTrendIndex;
        public long rhythmCodeIndex;
        public long rhythmIndex;
        public long rhythmContentCodeIndex;
        public long rhythmContentIndex;
        public long suggestCodeIndex;
        public long suggestIndex;
        public long healthsuggestIndex;
        public long dietarySuggestIndex;
        public long exerciseSuggestIndex;
        public long isHaveDataIndex;
        public long startDateIndex;
        public long endDateIndex;
        public long createTimeIndex;
        public long isReadingIndex;
        /**
         * Bound on column keys taken from the object schema; copy hands it to OsObjectBuilder,
         * together with the table, when it assembles a new row.
         */
        public long maxColumnIndex;

        /**
         * Resolves every column key from the schema entry named "BpmManageRecord". That string
         * must match the class name declared in createExpectedObjectSchemaInfo, because both
         * describe the same table.
         */
        public BpmManageRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the column map for the 38 properties registered below; the schema builder in
            // createExpectedObjectSchemaInfo is given the same count.
            super(38);
            // Every addColumnDetails call below reads from this one object schema, so all keys
            // come from the same table description.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BpmManageRecord");
            // addColumnDetails takes the Java field name, then the internal column name, records
            // the pair with its key, and returns the key. Both names are identical throughout, so
            // renaming a property means changing both strings and the matching schema entry
            // together.
            this.weeklyIdIndex = addColumnDetails("weeklyId", "weeklyId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.memberIdIndex = addColumnDetails("memberId", "memberId", objectSchemaInfo);
            this.measureCountIndex = addColumnDetails("measureCount", "measureCount", objectSchemaInfo);
            this.unusualCountIndex = addColumnDetails("unusualCount", "unusualCount", objectSchemaInfo);
            this.normalIndex = addColumnDetails("normal", "normal", objectSchemaInfo);
            this.normalPercentIndex = addColumnDetails("normalPercent", "normalPercent", objectSchemaInfo);
            this.normalHighIndex = addColumnDetails("normalHigh", "normalHigh", objectSchemaInfo);
            this.normalHighPercentIndex = addColumnDetails("normalHighPercent", "normalHighPercent", objectSchemaInfo);
            this.lightIndex = addColumnDetails("light", "light", objectSchemaInfo);
            this.mediumIndex = addColumnDetails("medium", "medium", objectSchemaInfo);
            this.highIndex = addColumnDetails("high", "high", objectSchemaInfo);
            this.lightPercentIndex = addColumnDetails("lightPercent", "lightPercent", objectSchemaInfo);
            this.mediumPercentIndex = addColumnDetails("mediumPercent", "mediumPercent", objectSchemaInfo);
            this.highPercentIndex = addColumnDetails("highPercent", "highPercent", objectSchemaInfo);
            this.bloodLowIndex = addColumnDetails("bloodLow", "bloodLow", objectSchemaInfo);
            this.bloodLowPercentIndex = addColumnDetails("bloodLowPercent", "bloodLowPercent", objectSchemaInfo);
            this.unusualPercentIndex = addColumnDetails("unusualPercent", "unusualPercent", objectSchemaInfo);
            this.bloodControlCodeIndex = addColumnDetails("bloodControlCode", "bloodControlCode", objectSchemaInfo);
            this.bloodControlIndex = addColumnDetails("bloodControl", "bloodControl", objectSchemaInfo);
            this.bloodWaveCodeIndex = addColumnDetails("bloodWaveCode", "bloodWaveCode", objectSchemaInfo);
            this.bloodWaveIndex = addColumnDetails("bloodWave", "bloodWave", objectSchemaInfo);
            this.bloodTrendCodeIndex = addColumnDetails("bloodTrendCode", "bloodTrendCode", objectSchemaInfo);
            this.bloodTrendIndex = addColumnDetails("bloodTrend", "bloodTrend", objectSchemaInfo);
            this.rhythmCodeIndex = addColumnDetails("rhythmCode", "rhythmCode", objectSchemaInfo);
            this.rhythmIndex = addColumnDetails("rhythm", "rhythm", objectSchemaInfo);
            this.rhythmContentCodeIndex = addColumnDetails("rhythmContentCode", "rhythmContentCode", objectSchemaInfo);
            this.rhythmContentIndex = addColumnDetails("rhythmContent", "rhythmContent", objectSchemaInfo);
            this.suggestCodeIndex = addColumnDetails("suggestCode", "suggestCode", objectSchemaInfo);
            this.suggestIndex = addColumnDetails("suggest", "suggest", objectSchemaInfo);
            this.healthsuggestIndex = addColumnDetails("healthsuggest", "healthsuggest", objectSchemaInfo);
            this.dietarySuggestIndex = addColumnDetails("dietarySuggest", "dietarySuggest", objectSchemaInfo);
            this.exerciseSuggestIndex = addColumnDetails("exerciseSuggest", "exerciseSuggest", objectSchemaInfo);
            this.isHaveDataIndex = addColumnDetails("isHaveData", "isHaveData", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.endDateIndex = addColumnDetails("endDate", "endDate", objectSchemaInfo);
            this.createTimeIndex = addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.isReadingIndex = addColumnDetails("isReading", "isReading", objectSchemaInfo);
            // Read only after every column is registered, and taken from the schema itself rather
            // than computed from the keys above.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every key in the destination with the one from the source, field by field,
         * and includes maxColumnIndex. Both arguments must be BpmManageRecordColumnInfo instances,
         * or the casts throw ClassCastException. A field added to the class but left out of this
         * list would keep its old key in the destination while all the others change.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts turn the generic ColumnInfo parameters into this type so each named key
            // can be copied.
            final BpmManageRecordColumnInfo src = (BpmManageRecordColumnInfo) rawSrc;
            final BpmManageRecordColumnInfo dst = (BpmManageRecordColumnInfo) rawDst;
            dst.weeklyIdIndex = src.weeklyIdIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.memberIdIndex = src.memberIdIndex;
            dst.measureCountIndex = src.measureCountIndex;
            dst.unusualCountIndex = src.unusualCountIndex;
            dst.normalIndex = src.normalIndex;
            dst.normalPercentIndex = src.normalPercentIndex;
            dst.normalHighIndex = src.normalHighIndex;
            dst.normalHighPercentIndex = src.normalHighPercentIndex;
            dst.lightIndex = src.lightIndex;
            dst.mediumIndex = src.mediumIndex;
            dst.highIndex = src.highIndex;
            dst.lightPercentIndex = src.lightPercentIndex;
            dst.mediumPercentIndex = src.mediumPercentIndex;
            dst.highPercentIndex = src.highPercentIndex;
            dst.bloodLowIndex = src.bloodLowIndex;
            dst.bloodLowPercentIndex = src.bloodLowPercentIndex;
            dst.unusualPercentIndex = src.unusualPercentIndex;
            dst.bloodControlCodeIndex = src.bloodControlCodeIndex;
            dst.bloodControlIndex = src.bloodControlIndex;
            dst.bloodWaveCodeIndex = src.bloodWaveCodeIndex;
            dst.bloodWaveIndex = src.bloodWaveIndex;
            dst.bloodTrendCodeIndex = src.bloodTrendCodeIndex;
            dst.bloodTrendIndex = src.bloodTrendIndex;
            dst.rhythmCodeIndex = src.rhythmCodeIndex;
            dst.rhythmIndex = src.rhythmIndex;
            dst.rhythmContentCodeIndex = src.rhythmContentCodeIndex;
            dst.rhythmContentIndex = src.rhythmContentIndex;
            dst.suggestCodeIndex = src.suggestCodeIndex;
            dst.suggestIndex = src.suggestIndex;
            dst.healthsuggestIndex = src.healthsuggestIndex;
            dst.dietarySuggestIndex = src.dietarySuggestIndex;
            dst.exerciseSuggestIndex = src.exerciseSuggestIndex;
            dst.isHaveDataIndex = src.isHaveDataIndex;
            dst.startDateIndex = src.startDateIndex;
            dst.endDateIndex = src.endDateIndex;
            dst.createTimeIndex = src.createTimeIndex;
            dst.isReadingIndex = src.isReadingIndex;
            // maxColumnIndex is copied along with the keys, so the builder bound and the keys stay
            // taken from the same schema.
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class is initialised and returned by getExpectedObjectSchemaInfo, so
     * every caller receives the same schema description object.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, assigned from the object context in
     * realm$injectObjectContext; every accessor addresses its cell through this object.
     */
    public BpmManageRecordColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, its row, its default-value policy and its excluded fields. It
     * stays null until realm$injectObjectContext runs, and that method uses the null test to do
     * its setup only once.
     */
    public ProxyState<com.evvelor.lib.duoek.model.BpmManageRecord> proxyState;

    /**
     * Runs after the superclass constructor, so proxyState must already exist when this body
     * starts, set by realm$injectObjectContext from the context that newProxy installed. Marking
     * construction finished moves every setter from its default-value branch to its ordinary write
     * branch.
     */
    public com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy() {
        // From here on, setter calls write to the row directly instead of being filtered by the
        // default-value flag.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy: column info, realm, row, whether
     * writes made during construction count, and the list of excluded fields. newProxy clears that
     * context right after construction, so this method can only bind the proxy while the context
     * is still populated.
     */
    @Override
    public void realm$injectObjectContext() {
        // Stops a second call from replacing the state of a proxy that is already bound to a row.
        if (this.proxyState != null) {
            return;
        }

        // BaseRealm.objectContext is thread-local, so the values read here are the ones set on
        // this same thread just before the proxy was constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry column info built for this model; info for
        // another class would throw ClassCastException.
        this.columnInfo = (BpmManageRecordColumnInfo) context.getColumnInfo();
        // A fresh state is created for each proxy, and the setters treat it as under construction
        // until the constructor calls setConstructionFinished.
        this.proxyState = new ProxyState<com.evvelor.lib.duoek.model.BpmManageRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Controls whether writes made while the object is still being constructed reach the row.
        // newProxy sets it to false, and createOrUpdateUsingJsonObject passes true to
        // createObjectInternal.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Every caller in this class passes an empty list here.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the 64-bit integer cell and narrows it to int, so a stored value outside the int range
     * wraps; 4294967297 comes back as 1. checkIfValid runs first and rejects access when the Realm
     * is closed or used from another thread.
     */
    @Override
    public int realmGet$weeklyId() {
        proxyState.getRealm$realm().checkIfValid();
        // The row is read on every call rather than cached in the proxy, so two calls can return
        // different values if the row changed in between.
        return (int) proxyState.getRow$realm().getLong(columnInfo.weeklyIdIndex);
    }

    /**
     * Has two paths. While the proxy is still under construction, the value is written only when
     * the context accepted default values, and the write goes through the table with a trailing
     * true that flags it as a default. Otherwise the value is dropped. After construction, the
     * Realm is validated and the cell is written directly, which Realm accepts only inside a write
     * transaction.
     */
    @Override
    public void realmSet$weeklyId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // This early return keeps a proxy made by newProxy from overwriting an existing
                // row with whatever the model class assigns while it is being constructed.
                return;
            }
            Row row = proxyState.getRow$realm();
            // Goes through the Table with the row's index and a trailing true, marking this as a
            // default-value write rather than an ordinary change.
            row.getTable().setLong(columnInfo.weeklyIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // The int widens to long without loss, so -5 is stored as -5.
            proxyState.getRow$realm().setLong(columnInfo.weeklyIdIndex, value);
        }
    }

    /**
     * Returns null when the cell holds null, which the schema allows because userId is declared
     * not required.
     */
    @Override
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    /**
     * Uses the same two-phase pattern as the integer setters, with a null check in each phase. An
     * absent string has to go through setNull instead of setString, and both null branches return
     * early so setString never receives null.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
        }
    }

    /**
     * memberId is nullable like userId; both JSON importers map a JSON null for memberId to null
     * instead of rejecting it.
     */
    @Override
    public String realmGet$memberId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.memberIdIndex);
    }

    /**
     * A null value clears the cell with setNull in both phases. During construction, that clear is
     * itself flagged as a default and is skipped entirely when defaults are not accepted.
     */
    @Override
    public void realmSet$memberId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.memberIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.memberIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.memberIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.memberIdIndex, value);
        }
    }

    /**
     * measureCount is a required integer column, so the cell always holds a number and getLong has
     * no null case to handle.
     */
    @Override
    public int realmGet$measureCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.measureCountIndex);
    }

    /**
     * Accepts any int without a range check; a negative count such as -1 is stored and read back
     * as -1.
     */
    @Override
    public void realmSet$measureCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.measureCountIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.measureCountIndex, value);
        }
    }

    /**
     * Values written through the matching setter started as int, so this narrowing returns them
     * unchanged. Only a value put into the cell some other way could wrap.
     */
    @Override
    public int realmGet$unusualCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.unusualCountIndex);
    }

    /**
     * Nothing here relates unusualCount to measureCount; a pair such as 3 unusual out of 2
     * measured is stored as given.
     */
    @Override
    public void realmSet$unusualCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.unusualCountIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.unusualCountIndex, value);
        }
    }

    /**
     * Required like every numeric column here, so this getter has no null branch.
     */
    @Override
    public int realmGet$normal() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.normalIndex);
    }

    /**
     * The JSON importers reject only a null for normal, never an out-of-range number, so whatever
     * int reaches this setter is kept.
     */
    @Override
    public void realmSet$normal(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.normalIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.normalIndex, value);
        }
    }

    /**
     * Stored as a whole number. The JSONObject importer reads it with getInt, so a JSON 33.7 is
     * stored and later read back as 33.
     */
    @Override
    public int realmGet$normalPercent() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.normalPercentIndex);
    }

    /**
     * No percentage is computed here from normal and measureCount; the value is stored exactly as
     * supplied, even above 100.
     */
    @Override
    public void realmSet$normalPercent(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.normalPercentIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.normalPercentIndex, value);
        }
    }

    /**
     * Reads live from the row through the key resolved for normalHigh, after the same validity
     * check as every other getter.
     */
    @Override
    public int realmGet$normalHigh() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.normalHighIndex);
    }

    /**
     * Before construction finishes and without accepted defaults, the call returns without a
     * write, so an existing normalHigh value in a newly wrapped row survives.
     */
    @Override
    public void realmSet$normalHigh(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.normalHighIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.normalHighIndex, value);
        }
    }

    /**
     * Narrowed to int like the other percentage columns, so the same whole-number storage applies.
     */
    @Override
    public int realmGet$normalHighPercent() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.normalHighPercentIndex);
    }

    /**
     * The default-flagged write in the first branch passes row.getIndex() explicitly, because it
     * goes through the table rather than through the row object.
     */
    @Override
    public void realmSet$normalHighPercent(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.normalHighPercentIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.normalHighPercentIndex, value);
        }
    }

    /**
     * light is one of three severity counters together with medium and high; each has its own
     * column and getter.
     */
    @Override
    public int realmGet$light() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.lightIndex);
    }

    /**
     * Outside construction, checkIfValid runs before the write, so a closed Realm or a call from
     * another thread fails before the row is touched.
     */
    @Override
    public void realmSet$light(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lightIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.lightIndex, value);
        }
    }

    /**
     * Returns the stored medium count; with no relation enforced, medium plus light plus high need
     * not equal any other count.
     */
    @Override
    public int realmGet$medium() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mediumIndex);
    }

    /**
     * The two branches write through different objects, the table during construction and the row
     * afterwards, but both address the same cell through mediumIndex.
     */
    @Override
    public void realmSet$medium(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mediumIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.mediumIndex, value);
        }
    }

    /**
     * Same narrowing read as the other counters; high holds whatever int was last written.
     */
    @Override
    public int realmGet$high() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.highIndex);
    }

    /**
     * A value supplied during construction is discarded when the context did not accept defaults,
     * so it does not reach the row.
     */
    @Override
    public void realmSet$high(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.highIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.highIndex, value);
        }
    }

    /**
     * Percentage kept as int; the JSON stream importer uses nextInt, which rejects a fractional
     * 12.5 with NumberFormatException instead of truncating it.
     */
    @Override
    public int realmGet$lightPercent() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.lightPercentIndex);
    }

    /**
     * No check ties lightPercent to light; the value is stored as given.
     */
    @Override
    public void realmSet$lightPercent(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lightPercentIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.lightPercentIndex, value);
        }
    }

    /**
     * Read with getLong and cast; no percentage arithmetic happens here.
     */
    @Override
    public int realmGet$mediumPercent() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mediumPercentIndex);
    }

    /**
     * During construction the trailing true marks the value as a default, which separates it from
     * an ordinary change to the row.
     */
    @Override
    public void realmSet$mediumPercent(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mediumPercentIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.mediumPercentIndex, value);
        }
    }

    /**
     * Reads highPercent from its own column; none of the percentage getters derive a value from
     * another column.
     */
    @Override
    public int realmGet$highPercent() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.highPercentIndex);
    }

    /**
     * Passing a Java int into setLong widens it, so every int value, from Integer.MIN_VALUE to
     * Integer.MAX_VALUE, is stored exactly.
     */
    @Override
    public void realmSet$highPercent(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.highPercentIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.highPercentIndex, value);
        }
    }

    /**
     * bloodLow is a counter stored in a required column, so the getter always returns a number and
     * 0 means zero rather than missing.
     */
    @Override
    public int realmGet$bloodLow() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bloodLowIndex);
    }

    /**
     * The non-construction branch needs an open write transaction on this Realm before the row
     * accepts the value.
     */
    @Override
    public void realmSet$bloodLow(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bloodLowIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.bloodLowIndex, value);
        }
    }

    /**
     * Narrowing read of the percentage that pairs with bloodLow; the two columns are stored
     * independently.
     */
    @Override
    public int realmGet$bloodLowPercent() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bloodLowPercentIndex);
    }

    /**
     * The setter leaves any sum across the percentage columns unchecked, so values totalling more
     * than 100 are kept.
     */
    @Override
    public void realmSet$bloodLowPercent(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bloodLowPercentIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.bloodLowPercentIndex, value);
        }
    }

    /**
     * unusualPercent is stored, not computed from unusualCount and measureCount.
     */
    @Override
    public int realmGet$unusualPercent() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.unusualPercentIndex);
    }

    /**
     * As with every setter here, a write after construction goes straight to the row without
     * comparing against the current value.
     */
    @Override
    public void realmSet$unusualPercent(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.unusualPercentIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.unusualPercentIndex, value);
        }
    }

    /**
     * Returns the numeric code stored next to the bloodControl text; the two are separate columns.
     */
    @Override
    public int realmGet$bloodControlCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bloodControlCodeIndex);
    }

    /**
     * Setting the code does not change bloodControl; callers that keep the code and its text in
     * step must set both.
     */
    @Override
    public void realmSet$bloodControlCode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bloodControlCodeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.bloodControlCodeIndex, value);
        }
    }

    /**
     * Returns null when no text was stored; the code in bloodControlCode is still 0 or whatever
     * was written, since it cannot be null.
     */
    @Override
    public String realmGet$bloodControl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bloodControlIndex);
    }

    /**
     * Null clears the text through setNull in either phase. A JSON null for bloodControl reaches
     * this branch, while the same null for bloodControlCode throws.
     */
    @Override
    public void realmSet$bloodControl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bloodControlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bloodControlIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bloodControlIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.bloodControlIndex, value);
        }
    }

    /**
     * Read like the other code columns and narrowed to int.
     */
    @Override
    public int realmGet$bloodWaveCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bloodWaveCodeIndex);
    }

    /**
     * Outside construction, writes to bloodWaveCode need a write transaction; during construction
     * they are default-flagged or dropped.
     */
    @Override
    public void realmSet$bloodWaveCode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bloodWaveCodeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.bloodWaveCodeIndex, value);
        }
    }

    /**
     * Returns the bloodWave text exactly as stored, or null.
     */
    @Override
    public String realmGet$bloodWave() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bloodWaveIndex);
    }

    /**
     * The null branches return before setString, which keeps a null from reaching the string
     * write.
     */
    @Override
    public void realmSet$bloodWave(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bloodWaveIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bloodWaveIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bloodWaveIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.bloodWaveIndex, value);
        }
    }

    /**
     * Code column for the trend; it has its own key, separate from bloodTrend's text.
     */
    @Override
    public int realmGet$bloodTrendCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bloodTrendCodeIndex);
    }

    /**
     * Stores any int; nothing checks that the code falls in a known set of values.
     */
    @Override
    public void realmSet$bloodTrendCode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bloodTrendCodeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.bloodTrendCodeIndex, value);
        }
    }

    /**
     * Nullable text that pairs with bloodTrendCode; reading one does not read the other.
     */
    @Override
    public String realmGet$bloodTrend() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bloodTrendIndex);
    }

    /**
     * Follows the string setter pattern: when defaults are refused the first branch drops the
     * value, otherwise it sets null or the text.
     */
    @Override
    public void realmSet$bloodTrend(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bloodTrendIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bloodTrendIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bloodTrendIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.bloodTrendIndex, value);
        }
    }

    /**
     * Code read with the same int narrowing as every other code column.
     */
    @Override
    public int realmGet$rhythmCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rhythmCodeIndex);
    }

    /**
     * Writes rhythmCode only; the rhythm text is left as it was.
     */
    @Override
    public void realmSet$rhythmCode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rhythmCodeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.rhythmCodeIndex, value);
        }
    }

    /**
     * Nullable text; toString prints the word null when this returns null.
     */
    @Override
    public String realmGet$rhythm() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rhythmIndex);
    }

    /**
     * Both phases accept null and turn it into a cleared cell rather than an empty string.
     */
    @Override
    public void realmSet$rhythm(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rhythmIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rhythmIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.rhythmIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.rhythmIndex, value);
        }
    }

    /**
     * Integer code for the rhythm content, stored separately from rhythmContent.
     */
    @Override
    public int realmGet$rhythmContentCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rhythmContentCodeIndex);
    }

    /**
     * As with each code setter, no lookup or validation is made against the matching text column.
     */
    @Override
    public void realmSet$rhythmContentCode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rhythmContentCodeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.rhythmContentCodeIndex, value);
        }
    }

    /**
     * Returns the stored content text or null.
     */
    @Override
    public String realmGet$rhythmContent() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rhythmContentIndex);
    }

    /**
     * A null during construction is written as a default null only when the context accepts
     * defaults.
     */
    @Override
    public void realmSet$rhythmContent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rhythmContentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rhythmContentIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.rhythmContentIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.rhythmContentIndex, value);
        }
    }

    /**
     * Code that accompanies the suggest text; both sit in independent columns.
     */
    @Override
    public int realmGet$suggestCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.suggestCodeIndex);
    }

    /**
     * Writes the code alone; suggest, healthsuggest, dietarySuggest and exerciseSuggest are
     * untouched.
     */
    @Override
    public void realmSet$suggestCode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.suggestCodeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.suggestCodeIndex, value);
        }
    }

    /**
     * Nullable text read live from the row.
     */
    @Override
    public String realmGet$suggest() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.suggestIndex);
    }

    /**
     * Null handling mirrors the other string setters, with setNull in each phase and an early
     * return.
     */
    @Override
    public void realmSet$suggest(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.suggestIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.suggestIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.suggestIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.suggestIndex, value);
        }
    }

    /**
     * healthsuggest is nullable and, unlike suggest, has no matching code column.
     */
    @Override
    public String realmGet$healthsuggest() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.healthsuggestIndex);
    }

    /**
     * Stores the text unchanged; an empty string stays an empty string and is not turned into
     * null.
     */
    @Override
    public void realmSet$healthsuggest(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.healthsuggestIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.healthsuggestIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.healthsuggestIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.healthsuggestIndex, value);
        }
    }

    /**
     * Nullable text with no matching code column.
     */
    @Override
    public String realmGet$dietarySuggest() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dietarySuggestIndex);
    }

    /**
     * Any string, including a very long one, is passed to the row unchanged; no trimming or length
     * check happens here.
     */
    @Override
    public void realmSet$dietarySuggest(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dietarySuggestIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dietarySuggestIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dietarySuggestIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.dietarySuggestIndex, value);
        }
    }

    /**
     * Returns the stored text, or null when it was cleared or never set.
     */
    @Override
    public String realmGet$exerciseSuggest() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.exerciseSuggestIndex);
    }

    /**
     * The same two-phase write as the other suggestion strings; after construction it requires a
     * write transaction.
     */
    @Override
    public void realmSet$exerciseSuggest(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.exerciseSuggestIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.exerciseSuggestIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.exerciseSuggestIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.exerciseSuggestIndex, value);
        }
    }

    /**
     * isHaveData is an integer column, while isReading uses a boolean one, so this flag-like field
     * can hold any int, not just 0 or 1.
     */
    @Override
    public int realmGet$isHaveData() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isHaveDataIndex);
    }

    /**
     * Accepts any int; a value such as 2 is stored as is, with no reduction to 0 or 1.
     */
    @Override
    public void realmSet$isHaveData(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isHaveDataIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isHaveDataIndex, value);
        }
    }

    /**
     * startDate is stored as free text; no date format is parsed or checked.
     */
    @Override
    public String realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.startDateIndex);
    }

    /**
     * Nothing compares startDate with endDate, so a start later than the end is stored as given.
     */
    @Override
    public void realmSet$startDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.startDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.startDateIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.startDateIndex, value);
        }
    }

    /**
     * Returns the end text exactly as stored, or null.
     */
    @Override
    public String realmGet$endDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.endDateIndex);
    }

    /**
     * Null clears the cell; an empty string is kept as a non-null value.
     */
    @Override
    public void realmSet$endDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.endDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.endDateIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.endDateIndex, value);
        }
    }

    /**
     * The only getter without a narrowing cast, so the full 64-bit value comes back; 5000000000 is
     * returned unchanged.
     */
    @Override
    public long realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.createTimeIndex);
    }

    /**
     * Takes a long and stores it unchanged, so values beyond the int range keep every bit.
     */
    @Override
    public void realmSet$createTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.createTimeIndex, value);
        }
    }

    /**
     * Reads the boolean column with getBoolean; the schema makes it required, so there is no null
     * case.
     */
    @Override
    public boolean realmGet$isReading() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isReadingIndex);
    }

    /**
     * Writes through setBoolean rather than setLong, matching the BOOLEAN type declared for
     * isReading.
     */
    @Override
    public void realmSet$isReading(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isReadingIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isReadingIndex, value);
        }
    }

    /**
     * Describes the table the rest of this class expects: class name BpmManageRecord, 38 persisted
     * properties and no computed ones. Each addPersistedProperty call passes the name, the type,
     * then flags for primary key, indexed and required. No property is a primary key, so the table
     * allows two rows with the same weeklyId or userId.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 38 gives room for the persisted properties added below, and the trailing 0 is the
        // room for computed properties, of which there are none.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BpmManageRecord", 38, 0);
        // Integer, long and boolean properties are marked required by their last flag, matching
        // their primitive Java types; this is why the JSON importers throw on a null for them.
        builder.addPersistedProperty("weeklyId", RealmFieldType.INTEGER, false, false, true);
        // String properties pass false for required, so their columns accept null, which the
        // setters' setNull branches rely on.
        builder.addPersistedProperty("userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("memberId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("measureCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("unusualCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("normal", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("normalPercent", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("normalHigh", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("normalHighPercent", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("light", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("medium", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("high", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("lightPercent", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mediumPercent", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("highPercent", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("bloodLow", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("bloodLowPercent", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("unusualPercent", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("bloodControlCode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("bloodControl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bloodWaveCode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("bloodWave", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bloodTrendCode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("bloodTrend", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rhythmCode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("rhythm", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rhythmContentCode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("rhythmContent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("suggestCode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("suggest", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("healthsuggest", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dietarySuggest", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("exerciseSuggest", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isHaveData", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("startDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("endDate", RealmFieldType.STRING, false, false, false);
        // createTime is a Java long stored in the same INTEGER type as the int properties; only
        // its getter omits the narrowing cast.
        builder.addPersistedProperty("createTime", RealmFieldType.INTEGER, false, false, true);
        // The one boolean property; it is stored and read with boolean calls rather than as an
        // integer.
        builder.addPersistedProperty("isReading", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialisation instead of building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh BpmManageRecordColumnInfo against the given schema; each call resolves all 38
     * keys again rather than reusing an earlier instance.
     */
    public static BpmManageRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BpmManageRecordColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed row first, then copies into it each key present in the JSON, so a
     * missing key leaves whatever the row received when it was created. A required numeric or
     * boolean key holding JSON null throws IllegalArgumentException, while a string key holding
     * null stores null. The managed proxy is returned, and the caller must hold a write
     * transaction for the row creation and the setter calls.
     */
    public static com.evvelor.lib.duoek.model.BpmManageRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passes true for accepting default values with no excluded fields, so any values the
        // model's constructor assigns through the setters are written to the new row before the
        // JSON values below overwrite them.
        com.evvelor.lib.duoek.model.BpmManageRecord obj = realm.createObjectInternal(com.evvelor.lib.duoek.model.BpmManageRecord.class, true, Collections.<String>emptyList());

        // The cast to the proxy interface exposes the realmSet$ methods; obj is already managed
        // here, so each call writes straight to its row.
        final com_evvelor_lib_duoek_model_BpmManageRecordRealmProxyInterface objProxy = (com_evvelor_lib_duoek_model_BpmManageRecordRealmProxyInterface) obj;
        // has is checked before isNull so that a missing key and an explicit null are told apart.
        // A missing key leaves the cell alone, while a null for this required column throws.
        if (json.has("weeklyId")) {
            if (json.isNull("weeklyId")) {
                // The row created above already exists when this throws; it disappears only if the
                // surrounding write transaction is cancelled.
                throw new IllegalArgumentException("Trying to set non-nullable field 'weeklyId' to null.");
            } else {
                // getInt converts a JSON number to int, so 12.9 becomes 12; a value it cannot
                // convert raises JSONException, which this method declares.
                objProxy.realmSet$weeklyId((int) json.getInt("weeklyId"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                // An explicit JSON null for a nullable string clears the column.
                objProxy.realmSet$userId(null);
            } else {
                // getString also accepts a non-string JSON value and returns its text, so a number
                // such as 5 is stored as "5".
                objProxy.realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("memberId")) {
            if (json.isNull("memberId")) {
                objProxy.realmSet$memberId(null);
            } else {
                objProxy.realmSet$memberId((String) json.getString("memberId"));
            }
        }
        if (json.has("measureCount")) {
            if (json.isNull("measureCount")) {
                // Every required field follows the same rule: a present null is rejected rather
                // than turned into 0.
                throw new IllegalArgumentException("Trying to set non-nullable field 'measureCount' to null.");
            } else {
                objProxy.realmSet$measureCount((int) json.getInt("measureCount"));
            }
        }
        if (json.has("unusualCount")) {
            if (json.isNull("unusualCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unusualCount' to null.");
            } else {
                objProxy.realmSet$unusualCount((int) json.getInt("unusualCount"));
            }
        }
        if (json.has("normal")) {
            if (json.isNull("normal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'normal' to null.");
            } else {
                objProxy.realmSet$normal((int) json.getInt("normal"));
            }
        }
        if (json.has("normalPercent")) {
            if (json.isNull("normalPercent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'normalPercent' to null.");
            } else {
                objProxy.realmSet$normalPercent((int) json.getInt("normalPercent"));
            }
        }
        if (json.has("normalHigh")) {
            if (json.isNull("normalHigh")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'normalHigh' to null.");
            } else {
                objProxy.realmSet$normalHigh((int) json.getInt("normalHigh"));
            }
        }
        if (json.has("normalHighPercent")) {
            if (json.isNull("normalHighPercent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'normalHighPercent' to null.");
            } else {
                objProxy.realmSet$normalHighPercent((int) json.getInt("normalHighPercent"));
            }
        }
        if (json.has("light")) {
            if (json.isNull("light")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'light' to null.");
            } else {
                objProxy.realmSet$light((int) json.getInt("light"));
            }
        }
        if (json.has("medium")) {
            if (json.isNull("medium")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'medium' to null.");
            } else {
                objProxy.realmSet$medium((int) json.getInt("medium"));
            }
        }
        if (json.has("high")) {
            if (json.isNull("high")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'high' to null.");
            } else {
                objProxy.realmSet$high((int) json.getInt("high"));
            }
        }
        if (json.has("lightPercent")) {
            if (json.isNull("lightPercent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lightPercent' to null.");
            } else {
                objProxy.realmSet$lightPercent((int) json.getInt("lightPercent"));
            }
        }
        if (json.has("mediumPercent")) {
            if (json.isNull("mediumPercent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mediumPercent' to null.");
            } else {
                objProxy.realmSet$mediumPercent((int) json.getInt("mediumPercent"));
            }
        }
        if (json.has("highPercent")) {
            if (json.isNull("highPercent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'highPercent' to null.");
            } else {
                objProxy.realmSet$highPercent((int) json.getInt("highPercent"));
            }
        }
        if (json.has("bloodLow")) {
            if (json.isNull("bloodLow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bloodLow' to null.");
            } else {
                objProxy.realmSet$bloodLow((int) json.getInt("bloodLow"));
            }
        }
        if (json.has("bloodLowPercent")) {
            if (json.isNull("bloodLowPercent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bloodLowPercent' to null.");
            } else {
                objProxy.realmSet$bloodLowPercent((int) json.getInt("bloodLowPercent"));
            }
        }
        if (json.has("unusualPercent")) {
            if (json.isNull("unusualPercent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unusualPercent' to null.");
            } else {
                objProxy.realmSet$unusualPercent((int) json.getInt("unusualPercent"));
            }
        }
        if (json.has("bloodControlCode")) {
            if (json.isNull("bloodControlCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bloodControlCode' to null.");
            } else {
                objProxy.realmSet$bloodControlCode((int) json.getInt("bloodControlCode"));
            }
        }
        if (json.has("bloodControl")) {
            if (json.isNull("bloodControl")) {
                // bloodControl accepts null while bloodControlCode just above rejects it, because
                // their required flags differ in the schema.
                objProxy.realmSet$bloodControl(null);
            } else {
                objProxy.realmSet$bloodControl((String) json.getString("bloodControl"));
            }
        }
        if (json.has("bloodWaveCode")) {
            if (json.isNull("bloodWaveCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bloodWaveCode' to null.");
            } else {
                objProxy.realmSet$bloodWaveCode((int) json.getInt("bloodWaveCode"));
            }
        }
        if (json.has("bloodWave")) {
            if (json.isNull("bloodWave")) {
                objProxy.realmSet$bloodWave(null);
            } else {
                objProxy.realmSet$bloodWave((String) json.getString("bloodWave"));
            }
        }
        if (json.has("bloodTrendCode")) {
            if (json.isNull("bloodTrendCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bloodTrendCode' to null.");
            } else {
                objProxy.realmSet$bloodTrendCode((int) json.getInt("bloodTrendCode"));
            }
        }
        if (json.has("bloodTrend")) {
            if (json.isNull("bloodTrend")) {
                objProxy.realmSet$bloodTrend(null);
            } else {
                objProxy.realmSet$bloodTrend((String) json.getString("bloodTrend"));
            }
        }
        if (json.has("rhythmCode")) {
            if (json.isNull("rhythmCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rhythmCode' to null.");
            } else {
                objProxy.realmSet$rhythmCode((int) json.getInt("rhythmCode"));
            }
        }
        if (json.has("rhythm")) {
            if (json.isNull("rhythm")) {
                objProxy.realmSet$rhythm(null);
            } else {
                objProxy.realmSet$rhythm((String) json.getString("rhythm"));
            }
        }
        if (json.has("rhythmContentCode")) {
            if (json.isNull("rhythmContentCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rhythmContentCode' to null.");
            } else {
                objProxy.realmSet$rhythmContentCode((int) json.getInt("rhythmContentCode"));
            }
        }
        if (json.has("rhythmContent")) {
            if (json.isNull("rhythmContent")) {
                objProxy.realmSet$rhythmContent(null);
            } else {
                objProxy.realmSet$rhythmContent((String) json.getString("rhythmContent"));
            }
        }
        if (json.has("suggestCode")) {
            if (json.isNull("suggestCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'suggestCode' to null.");
            } else {
                objProxy.realmSet$suggestCode((int) json.getInt("suggestCode"));
            }
        }
        if (json.has("suggest")) {
            if (json.isNull("suggest")) {
                objProxy.realmSet$suggest(null);
            } else {
                objProxy.realmSet$suggest((String) json.getString("suggest"));
            }
        }
        if (json.has("healthsuggest")) {
            if (json.isNull("healthsuggest")) {
                objProxy.realmSet$healthsuggest(null);
            } else {
                objProxy.realmSet$healthsuggest((String) json.getString("healthsuggest"));
            }
        }
        if (json.has("dietarySuggest")) {
            if (json.isNull("dietarySuggest")) {
                objProxy.realmSet$dietarySuggest(null);
            } else {
                objProxy.realmSet$dietarySuggest((String) json.getString("dietarySuggest"));
            }
        }
        if (json.has("exerciseSuggest")) {
            if (json.isNull("exerciseSuggest")) {
                objProxy.realmSet$exerciseSuggest(null);
            } else {
                objProxy.realmSet$exerciseSuggest((String) json.getString("exerciseSuggest"));
            }
        }
        if (json.has("isHaveData")) {
            if (json.isNull("isHaveData")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isHaveData' to null.");
            } else {
                objProxy.realmSet$isHaveData((int) json.getInt("isHaveData"));
            }
        }
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                objProxy.realmSet$startDate(null);
            } else {
                objProxy.realmSet$startDate((String) json.getString("startDate"));
            }
        }
        if (json.has("endDate")) {
            if (json.isNull("endDate")) {
                objProxy.realmSet$endDate(null);
            } else {
                objProxy.realmSet$endDate((String) json.getString("endDate"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                // createTime goes through getLong, so values beyond the int range, such as
                // 5000000000, keep every digit.
                objProxy.realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        if (json.has("isReading")) {
            if (json.isNull("isReading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isReading' to null.");
            } else {
                // A value that is neither a boolean nor convertible to one raises JSONException.
                objProxy.realmSet$isReading((boolean) json.getBoolean("isReading"));
            }
        }
        // Returns the managed proxy, not a plain object, so it is usable only on the thread and
        // Realm that created it.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain, unmanaged BpmManageRecord, then copies
     * it into the Realm with copyToRealm. Unlike the JSONObject path, no row exists until the
     * whole object has been read, so a null in a required field throws before anything is stored.
     * Keys may come in any order, and unknown keys are skipped. JsonReader is an Android class
     * available from API level 11, hence the annotation.
     */
    @TargetApi(11)
    public static com.evvelor.lib.duoek.model.BpmManageRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance, so the realmSet$ calls below set plain fields rather than a row,
        // and no transaction is needed until copyToRealm.
        com.evvelor.lib.duoek.model.BpmManageRecord obj = new com.evvelor.lib.duoek.model.BpmManageRecord();
        final com_evvelor_lib_duoek_model_BpmManageRecordRealmProxyInterface objProxy = (com_evvelor_lib_duoek_model_BpmManageRecordRealmProxyInterface) obj;
        // beginObject requires the next token to open an object; an array or a scalar makes the
        // reader throw.
        reader.beginObject();
        // Loops once per key in the object, and each branch must consume exactly one value so the
        // next nextName lines up.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("weeklyId")) {
                // peek is checked first because nextInt would fail on a null token. The null is
                // consumed with skipValue before the throw, so the reader sits past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'weeklyId' to null.");
                } else {
                    // nextInt also accepts a quoted number such as "7", but throws
                    // NumberFormatException for 7.5 or any other value that is not a whole int.
                    objProxy.realmSet$weeklyId((int) reader.nextInt());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null for a nullable string is consumed and stored as null; nothing is
                    // thrown.
                    objProxy.realmSet$userId(null);
                } else {
                    // nextString returns numbers as their text as well, so a JSON 42 for userId is
                    // stored as "42".
                    objProxy.realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("memberId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$memberId(null);
                } else {
                    objProxy.realmSet$memberId((String) reader.nextString());
                }
            } else if (name.equals("measureCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'measureCount' to null.");
                } else {
                    objProxy.realmSet$measureCount((int) reader.nextInt());
                }
            } else if (name.equals("unusualCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unusualCount' to null.");
                } else {
                    objProxy.realmSet$unusualCount((int) reader.nextInt());
                }
            } else if (name.equals("normal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'normal' to null.");
                } else {
                    objProxy.realmSet$normal((int) reader.nextInt());
                }
            } else if (name.equals("normalPercent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'normalPercent' to null.");
                } else {
                    objProxy.realmSet$normalPercent((int) reader.nextInt());
                }
            } else if (name.equals("normalHigh")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'normalHigh' to null.");
                } else {
                    objProxy.realmSet$normalHigh((int) reader.nextInt());
                }
            } else if (name.equals("normalHighPercent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'normalHighPercent' to null.");
                } else {
                    objProxy.realmSet$normalHighPercent((int) reader.nextInt());
                }
            } else if (name.equals("light")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'light' to null.");
                } else {
                    objProxy.realmSet$light((int) reader.nextInt());
                }
            } else if (name.equals("medium")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'medium' to null.");
                } else {
                    objProxy.realmSet$medium((int) reader.nextInt());
                }
            } else if (name.equals("high")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'high' to null.");
                } else {
                    objProxy.realmSet$high((int) reader.nextInt());
                }
            } else if (name.equals("lightPercent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lightPercent' to null.");
                } else {
                    objProxy.realmSet$lightPercent((int) reader.nextInt());
                }
            } else if (name.equals("mediumPercent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mediumPercent' to null.");
                } else {
                    objProxy.realmSet$mediumPercent((int) reader.nextInt());
                }
            } else if (name.equals("highPercent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'highPercent' to null.");
                } else {
                    objProxy.realmSet$highPercent((int) reader.nextInt());
                }
            } else if (name.equals("bloodLow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bloodLow' to null.");
                } else {
                    objProxy.realmSet$bloodLow((int) reader.nextInt());
                }
            } else if (name.equals("bloodLowPercent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bloodLowPercent' to null.");
                } else {
                    objProxy.realmSet$bloodLowPercent((int) reader.nextInt());
                }
            } else if (name.equals("unusualPercent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unusualPercent' to null.");
                } else {
                    objProxy.realmSet$unusualPercent((int) reader.nextInt());
                }
            } else if (name.equals("bloodControlCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bloodControlCode' to null.");
                } else {
                    objProxy.realmSet$bloodControlCode((int) reader.nextInt());
                }
            } else if (name.equals("bloodControl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bloodControl(null);
                } else {
                    objProxy.realmSet$bloodControl((String) reader.nextString());
                }
            } else if (name.equals("bloodWaveCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bloodWaveCode' to null.");
                } else {
                    objProxy.realmSet$bloodWaveCode((int) reader.nextInt());
                }
            } else if (name.equals("bloodWave")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bloodWave(null);
                } else {
                    objProxy.realmSet$bloodWave((String) reader.nextString());
                }
            } else if (name.equals("bloodTrendCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bloodTrendCode' to null.");
                } else {
                    objProxy.realmSet$bloodTrendCode((int) reader.nextInt());
                }
            } else if (name.equals("bloodTrend")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bloodTrend(null);
                } else {
                    objProxy.realmSet$bloodTrend((String) reader.nextString());
                }
            } else if (name.equals("rhythmCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rhythmCode' to null.");
                } else {
                    objProxy.realmSet$rhythmCode((int) reader.nextInt());
                }
            } else if (name.equals("rhythm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rhythm(null);
                } else {
                    objProxy.realmSet$rhythm((String) reader.nextString());
                }
            } else if (name.equals("rhythmContentCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rhythmContentCode' to null.");
                } else {
                    objProxy.realmSet$rhythmContentCode((int) reader.nextInt());
                }
            } else if (name.equals("rhythmContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rhythmContent(null);
                } else {
                    objProxy.realmSet$rhythmContent((String) reader.nextString());
                }
            } else if (name.equals("suggestCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'suggestCode' to null.");
                } else {
                    objProxy.realmSet$suggestCode((int) reader.nextInt());
                }
            } else if (name.equals("suggest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$suggest(null);
                } else {
                    objProxy.realmSet$suggest((String) reader.nextString());
                }
            } else if (name.equals("healthsuggest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$healthsuggest(null);
                } else {
                    objProxy.realmSet$healthsuggest((String) reader.nextString());
                }
            } else if (name.equals("dietarySuggest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dietarySuggest(null);
                } else {
                    objProxy.realmSet$dietarySuggest((String) reader.nextString());
                }
            } else if (name.equals("exerciseSuggest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$exerciseSuggest(null);
                } else {
                    objProxy.realmSet$exerciseSuggest((String) reader.nextString());
                }
            } else if (name.equals("isHaveData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isHaveData' to null.");
                } else {
                    objProxy.realmSet$isHaveData((int) reader.nextInt());
                }
            } else if (name.equals("startDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startDate(null);
                } else {
                    objProxy.realmSet$startDate((String) reader.nextString());
                }
            } else if (name.equals("endDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endDate(null);
                } else {
                    objProxy.realmSet$endDate((String) reader.nextString());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    // nextLong keeps the full 64-bit value, unlike the nextInt used for the int
                    // fields.
                    objProxy.realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("isReading")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isReading' to null.");
                } else {
                    // nextBoolean accepts only a literal true or false token and throws on
                    // anything else.
                    objProxy.realmSet$isReading((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // keys do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of this object; any tokens after it are left in the reader
        // for the caller.
        reader.endObject();
        // copyToRealm makes the managed copy that is returned, and it needs an open write
        // transaction; the unmanaged obj is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed BpmManageRecord equivalent to object. Three checks run before any copy is
     * made: a proxy from another thread is refused, a proxy already in this Realm file is returned
     * unchanged, and an object copied earlier in the same operation is looked up in cache. Only
     * when all three pass does copy create a new row.
     */
    public static com.evvelor.lib.duoek.model.BpmManageRecord copyOrUpdate(Realm realm, BpmManageRecordColumnInfo columnInfo, com.evvelor.lib.duoek.model.BpmManageRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose state has no realm skips these checks and is copied like an unmanaged
            // object.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread ids must match because Realm instances and their rows are confined to the
                // thread that opened them.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm, so nothing is
                // copied; a proxy from a different file on the same thread goes on to be copied
                // into this one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to copies already made in the same operation, so a source seen
        // again resolves to its existing row instead of a second one.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evvelor.lib.duoek.model.BpmManageRecord) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all 38 values from newObject through its getters into an OsObjectBuilder, creates the
     * row in one step, wraps it in a new proxy and records it in cache. The source may be an
     * unmanaged model or a proxy from another Realm file, and its getters are read either way.
     */
    public static com.evvelor.lib.duoek.model.BpmManageRecord copy(Realm realm, BpmManageRecordColumnInfo columnInfo, com.evvelor.lib.duoek.model.BpmManageRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked here as well because copy is public and can be reached without
        // going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evvelor.lib.duoek.model.BpmManageRecord) cachedRealmObject;
        }

        // The table is looked up by model class in the target realm, so the row is created in this
        // realm even when the source came from another file.
        Table table = realm.getTable(com.evvelor.lib.duoek.model.BpmManageRecord.class);
        // flags are handed to the builder unchanged; no code in this class inspects them.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.weeklyIdIndex, newObject.realmGet$weeklyId());
        // Null strings are handed to the builder unchanged; only the nullable columns receive
        // them.
        builder.addString(columnInfo.userIdIndex, newObject.realmGet$userId());
        builder.addString(columnInfo.memberIdIndex, newObject.realmGet$memberId());
        builder.addInteger(columnInfo.measureCountIndex, newObject.realmGet$measureCount());
        builder.addInteger(columnInfo.unusualCountIndex, newObject.realmGet$unusualCount());
        builder.addInteger(columnInfo.normalIndex, newObject.realmGet$normal());
        builder.addInteger(columnInfo.normalPercentIndex, newObject.realmGet$normalPercent());
        builder.addInteger(columnInfo.normalHighIndex, newObject.realmGet$normalHigh());
        builder.addInteger(columnInfo.normalHighPercentIndex, newObject.realmGet$normalHighPercent());
        builder.addInteger(columnInfo.lightIndex, newObject.realmGet$light());
        builder.addInteger(columnInfo.mediumIndex, newObject.realmGet$medium());
        builder.addInteger(columnInfo.highIndex, newObject.realmGet$high());
        builder.addInteger(columnInfo.lightPercentIndex, newObject.realmGet$lightPercent());
        builder.addInteger(columnInfo.mediumPercentIndex, newObject.realmGet$mediumPercent());
        builder.addInteger(columnInfo.highPercentIndex, newObject.realmGet$highPercent());
        builder.addInteger(columnInfo.bloodLowIndex, newObject.realmGet$bloodLow());
        builder.addInteger(columnInfo.bloodLowPercentIndex, newObject.realmGet$bloodLowPercent());
        builder.addInteger(columnInfo.unusualPercentIndex, newObject.realmGet$unusualPercent());
        builder.addInteger(columnInfo.bloodControlCodeIndex, newObject.realmGet$bloodControlCode());
        builder.addString(columnInfo.bloodControlIndex, newObject.realmGet$bloodControl());
        builder.addInteger(columnInfo.bloodWaveCodeIndex, newObject.realmGet$bloodWaveCode());
        builder.addString(columnInfo.bloodWaveIndex, newObject.realmGet$bloodWave());
        builder.addInteger(columnInfo.bloodTrendCodeIndex, newObject.realmGet$bloodTrendCode());
        builder.addString(columnInfo.bloodTrendIndex, newObject.realmGet$bloodTrend());
        builder.addInteger(columnInfo.rhythmCodeIndex, newObject.realmGet$rhythmCode());
        builder.addString(columnInfo.rhythmIndex, newObject.realmGet$rhythm());
        builder.addInteger(columnInfo.rhythmContentCodeIndex, newObject.realmGet$rhythmContentCode());
        builder.addString(columnInfo.rhythmContentIndex, newObject.realmGet$rhythmContent());
        builder.addInteger(columnInfo.suggestCodeIndex, newObject.realmGet$suggestCode());
        builder.addString(columnInfo.suggestIndex, newObject.realmGet$suggest());
        builder.addString(columnInfo.healthsuggestIndex, newObject.realmGet$healthsuggest());
        builder.addString(columnInfo.dietarySuggestIndex, newObject.realmGet$dietarySuggest());
        builder.addString(columnInfo.exerciseSuggestIndex, newObject.realmGet$exerciseSuggest());
        builder.addInteger(columnInfo.isHaveDataIndex, newObject.realmGet$isHaveData());
        builder.addString(columnInfo.startDateIndex, newObject.realmGet$startDate());
        builder.addString(columnInfo.endDateIndex, newObject.realmGet$endDate());
        // createTime is passed as a long, and every other addInteger call receives an int widened
        // to long.
        builder.addInteger(columnInfo.createTimeIndex, newObject.realmGet$createTime());
        // The boolean goes through addBoolean to match the BOOLEAN column.
        builder.addBoolean(columnInfo.isReadingIndex, newObject.realmGet$isReading());

        // createNewObject inserts the row with all collected values at once and returns its Row.
        Row row = builder.createNewObject();
        // newProxy binds the proxy with default-value writes disabled, so the model's construction
        // cannot overwrite the values the builder just stored.
        com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy realmObjectCopy = newProxy(realm, row);
        // Registering the copy lets a later request for the same source object, in copyOrUpdate or
        // copy, return this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Creates a proxy for an existing row. It stages the realm, row and column info in the
     * thread-local context, constructs the proxy, which reads them in realm$injectObjectContext,
     * and then clears the context. Default values are disabled and no fields are excluded.
     */
    public static com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy newProxy(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info is taken from this realm's schema for the model class, and the false
        // argument disables default-value writes during construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.BpmManageRecord.class), false, Collections.<String>emptyList());
        com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy proxyObject = new com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy();
        // Clearing right after construction stops a later construction on this thread from picking
        // up this row.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Writes one object as a new row through native table calls, without building a proxy, and
     * returns the new row's key. A proxy already managed by this Realm file is not copied; its
     * existing row index is returned instead. The object is put in cache, keyed to the new row,
     * before its fields are written.
     */
    public static long insert(Realm realm, com.evvelor.lib.duoek.model.BpmManageRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Returned without touching cache, unlike the iterator overload, which records such
            // objects.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.evvelor.lib.duoek.model.BpmManageRecord.class);
        // The raw table pointer is fetched once and reused by every nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        BpmManageRecordColumnInfo columnInfo = (BpmManageRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.BpmManageRecord.class);
        // createRow adds an empty row; its key addresses every write that follows.
        long objKey = OsObject.createRow(table);
        // cache records the new key as soon as the row exists, before any field is written.
        cache.put(object, objKey);
        // The trailing false marks each write as an ordinary value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.weeklyIdIndex, objKey, object.realmGet$weeklyId(), false);
        String realmGet$userId = object.realmGet$userId();
        // Null strings are skipped and their cells are not written here, while insertOrUpdate
        // writes an explicit null instead.
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, objKey, realmGet$userId, false);
        }
        String realmGet$memberId = object.realmGet$memberId();
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, objKey, realmGet$memberId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.measureCountIndex, objKey, object.realmGet$measureCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unusualCountIndex, objKey, object.realmGet$unusualCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.normalIndex, objKey, object.realmGet$normal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.normalPercentIndex, objKey, object.realmGet$normalPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.normalHighIndex, objKey, object.realmGet$normalHigh(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.normalHighPercentIndex, objKey, object.realmGet$normalHighPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lightIndex, objKey, object.realmGet$light(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mediumIndex, objKey, object.realmGet$medium(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.highIndex, objKey, object.realmGet$high(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lightPercentIndex, objKey, object.realmGet$lightPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mediumPercentIndex, objKey, object.realmGet$mediumPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.highPercentIndex, objKey, object.realmGet$highPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bloodLowIndex, objKey, object.realmGet$bloodLow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bloodLowPercentIndex, objKey, object.realmGet$bloodLowPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unusualPercentIndex, objKey, object.realmGet$unusualPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bloodControlCodeIndex, objKey, object.realmGet$bloodControlCode(), false);
        String realmGet$bloodControl = object.realmGet$bloodControl();
        if (realmGet$bloodControl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bloodControlIndex, objKey, realmGet$bloodControl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bloodWaveCodeIndex, objKey, object.realmGet$bloodWaveCode(), false);
        String realmGet$bloodWave = object.realmGet$bloodWave();
        if (realmGet$bloodWave != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bloodWaveIndex, objKey, realmGet$bloodWave, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bloodTrendCodeIndex, objKey, object.realmGet$bloodTrendCode(), false);
        String realmGet$bloodTrend = object.realmGet$bloodTrend();
        if (realmGet$bloodTrend != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bloodTrendIndex, objKey, realmGet$bloodTrend, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rhythmCodeIndex, objKey, object.realmGet$rhythmCode(), false);
        String realmGet$rhythm = object.realmGet$rhythm();
        if (realmGet$rhythm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rhythmIndex, objKey, realmGet$rhythm, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rhythmContentCodeIndex, objKey, object.realmGet$rhythmContentCode(), false);
        String realmGet$rhythmContent = object.realmGet$rhythmContent();
        if (realmGet$rhythmContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rhythmContentIndex, objKey, realmGet$rhythmContent, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.suggestCodeIndex, objKey, object.realmGet$suggestCode(), false);
        String realmGet$suggest = object.realmGet$suggest();
        if (realmGet$suggest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.suggestIndex, objKey, realmGet$suggest, false);
        }
        String realmGet$healthsuggest = object.realmGet$healthsuggest();
        if (realmGet$healthsuggest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.healthsuggestIndex, objKey, realmGet$healthsuggest, false);
        }
        String realmGet$dietarySuggest = object.realmGet$dietarySuggest();
        if (realmGet$dietarySuggest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dietarySuggestIndex, objKey, realmGet$dietarySuggest, false);
        }
        String realmGet$exerciseSuggest = object.realmGet$exerciseSuggest();
        if (realmGet$exerciseSuggest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exerciseSuggestIndex, objKey, realmGet$exerciseSuggest, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isHaveDataIndex, objKey, object.realmGet$isHaveData(), false);
        String realmGet$startDate = object.realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, objKey, realmGet$startDate, false);
        }
        String realmGet$endDate = object.realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, objKey, realmGet$endDate, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, objKey, object.realmGet$createTime(), false);
        // Last write for the row; the method returns the key that cache also holds.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadingIndex, objKey, object.realmGet$isReading(), false);
        return objKey;
    }

    /**
     * Bulk form of insert. It looks up the table, the pointer and the column info once, then for
     * each object either skips it, records an existing row, or creates and fills a new row. An
     * object that appears twice in the iterator is inserted once, since by its second appearance
     * it is already in cache. Nothing is returned, and the keys are left in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evvelor.lib.duoek.model.BpmManageRecord.class);
        long tableNativePtr = table.getNativePtr();
        BpmManageRecordColumnInfo columnInfo = (BpmManageRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.BpmManageRecord.class);
        com.evvelor.lib.duoek.model.BpmManageRecord object = null;
        while (objects.hasNext()) {
            // Every element must be a BpmManageRecord, or this cast throws ClassCastException.
            object = (com.evvelor.lib.duoek.model.BpmManageRecord) objects.next();
            // An object already in cache was handled earlier in this batch or in a call sharing
            // the same map; handling it again would add a second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed proxy from this file gets its existing row index recorded, so later
                // lookups through cache resolve to it without a new row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long objKey = OsObject.createRow(table);
            // The key is recorded before the fields are written, matching the single-object
            // insert.
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.weeklyIdIndex, objKey, object.realmGet$weeklyId(), false);
            String realmGet$userId = object.realmGet$userId();
            // As in the single-object insert, a null string leaves its cell unwritten.
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, objKey, realmGet$userId, false);
            }
            String realmGet$memberId = object.realmGet$memberId();
            if (realmGet$memberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, objKey, realmGet$memberId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.measureCountIndex, objKey, object.realmGet$measureCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.unusualCountIndex, objKey, object.realmGet$unusualCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.normalIndex, objKey, object.realmGet$normal(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.normalPercentIndex, objKey, object.realmGet$normalPercent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.normalHighIndex, objKey, object.realmGet$normalHigh(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.normalHighPercentIndex, objKey, object.realmGet$normalHighPercent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lightIndex, objKey, object.realmGet$light(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mediumIndex, objKey, object.realmGet$medium(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.highIndex, objKey, object.realmGet$high(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lightPercentIndex, objKey, object.realmGet$lightPercent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mediumPercentIndex, objKey, object.realmGet$mediumPercent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.highPercentIndex, objKey, object.realmGet$highPercent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bloodLowIndex, objKey, object.realmGet$bloodLow(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bloodLowPercentIndex, objKey, object.realmGet$bloodLowPercent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.unusualPercentIndex, objKey, object.realmGet$unusualPercent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bloodControlCodeIndex, objKey, object.realmGet$bloodControlCode(), false);
            String realmGet$bloodControl = object.realmGet$bloodControl();
            if (realmGet$bloodControl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bloodControlIndex, objKey, realmGet$bloodControl, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bloodWaveCodeIndex, objKey, object.realmGet$bloodWaveCode(), false);
            String realmGet$bloodWave = object.realmGet$bloodWave();
            if (realmGet$bloodWave != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bloodWaveIndex, objKey, realmGet$bloodWave, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bloodTrendCodeIndex, objKey, object.realmGet$bloodTrendCode(), false);
            String realmGet$bloodTrend = object.realmGet$bloodTrend();
            if (realmGet$bloodTrend != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bloodTrendIndex, objKey, realmGet$bloodTrend, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.rhythmCodeIndex, objKey, object.realmGet$rhythmCode(), false);
            String realmGet$rhythm = object.realmGet$rhythm();
            if (realmGet$rhythm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rhythmIndex, objKey, realmGet$rhythm, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.rhythmContentCodeIndex, objKey, object.realmGet$rhythmContentCode(), false);
            String realmGet$rhythmContent = object.realmGet$rhythmContent();
            if (realmGet$rhythmContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rhythmContentIndex, objKey, realmGet$rhythmContent, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.suggestCodeIndex, objKey, object.realmGet$suggestCode(), false);
            String realmGet$suggest = object.realmGet$suggest();
            if (realmGet$suggest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.suggestIndex, objKey, realmGet$suggest, false);
            }
            String realmGet$healthsuggest = object.realmGet$healthsuggest();
            if (realmGet$healthsuggest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.healthsuggestIndex, objKey, realmGet$healthsuggest, false);
            }
            String realmGet$dietarySuggest = object.realmGet$dietarySuggest();
            if (realmGet$dietarySuggest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dietarySuggestIndex, objKey, realmGet$dietarySuggest, false);
            }
            String realmGet$exerciseSuggest = object.realmGet$exerciseSuggest();
            if (realmGet$exerciseSuggest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.exerciseSuggestIndex, objKey, realmGet$exerciseSuggest, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isHaveDataIndex, objKey, object.realmGet$isHaveData(), false);
            String realmGet$startDate = object.realmGet$startDate();
            if (realmGet$startDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, objKey, realmGet$startDate, false);
            }
            String realmGet$endDate = object.realmGet$endDate();
            if (realmGet$endDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, objKey, realmGet$endDate, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, objKey, object.realmGet$createTime(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadingIndex, objKey, object.realmGet$isReading(), false);
        }
    }

    /**
     * Follows the same flow as insert: a proxy already in this file returns its row index, and any
     * other object gets a freshly created row keyed into cache. The only difference in the body is
     * that null strings are written as explicit nulls with nativeSetNull instead of being skipped.
     * No existing row is searched for, since the table has no primary key to match on.
     */
    public static long insertOrUpdate(Realm realm, com.evvelor.lib.duoek.model.BpmManageRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.evvelor.lib.duoek.model.BpmManageRecord.class);
        long tableNativePtr = table.getNativePtr();
        BpmManageRecordColumnInfo columnInfo = (BpmManageRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.BpmManageRecord.class);
        // A new row is created on every call that reaches this point, exactly as in insert.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.weeklyIdIndex, objKey, object.realmGet$weeklyId(), false);
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, objKey, realmGet$userId, false);
        } else {
            // Explicit null write for a null string, where insert would skip the cell.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, objKey, false);
        }
        String realmGet$memberId = object.realmGet$memberId();
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, objKey, realmGet$memberId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberIdIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.measureCountIndex, objKey, object.realmGet$measureCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unusualCountIndex, objKey, object.realmGet$unusualCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.normalIndex, objKey, object.realmGet$normal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.normalPercentIndex, objKey, object.realmGet$normalPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.normalHighIndex, objKey, object.realmGet$normalHigh(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.normalHighPercentIndex, objKey, object.realmGet$normalHighPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lightIndex, objKey, object.realmGet$light(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mediumIndex, objKey, object.realmGet$medium(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.highIndex, objKey, object.realmGet$high(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lightPercentIndex, objKey, object.realmGet$lightPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mediumPercentIndex, objKey, object.realmGet$mediumPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.highPercentIndex, objKey, object.realmGet$highPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bloodLowIndex, objKey, object.realmGet$bloodLow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bloodLowPercentIndex, objKey, object.realmGet$bloodLowPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unusualPercentIndex, objKey, object.realmGet$unusualPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bloodControlCodeIndex, objKey, object.realmGet$bloodControlCode(), false);
        String realmGet$bloodControl = object.realmGet$bloodControl();
        if (realmGet$bloodControl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bloodControlIndex, objKey, realmGet$bloodControl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bloodControlIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bloodWaveCodeIndex, objKey, object.realmGet$bloodWaveCode(), false);
        String realmGet$bloodWave = object.realmGet$bloodWave();
        if (realmGet$bloodWave != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bloodWaveIndex, objKey, realmGet$bloodWave, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bloodWaveIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bloodTrendCodeIndex, objKey, object.realmGet$bloodTrendCode(), false);
        String realmGet$bloodTrend = object.realmGet$bloodTrend();
        if (realmGet$bloodTrend != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bloodTrendIndex, objKey, realmGet$bloodTrend, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bloodTrendIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rhythmCodeIndex, objKey, object.realmGet$rhythmCode(), false);
        String realmGet$rhythm = object.realmGet$rhythm();
        if (realmGet$rhythm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rhythmIndex, objKey, realmGet$rhythm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rhythmIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rhythmContentCodeIndex, objKey, object.realmGet$rhythmContentCode(), false);
        String realmGet$rhythmContent = object.realmGet$rhythmContent();
        if (realmGet$rhythmContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rhythmContentIndex, objKey, realmGet$rhythmContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rhythmContentIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.suggestCodeIndex, objKey, object.realmGet$suggestCode(), false);
        String realmGet$suggest = object.realmGet$suggest();
        if (realmGet$suggest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.suggestIndex, objKey, realmGet$suggest, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.suggestIndex, objKey, false);
        }
        String realmGet$healthsuggest = object.realmGet$healthsuggest();
        if (realmGet$healthsuggest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.healthsuggestIndex, objKey, realmGet$healthsuggest, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.healthsuggestIndex, objKey, false);
        }
        String realmGet$dietarySuggest = object.realmGet$dietarySuggest();
        if (realmGet$dietarySuggest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dietarySuggestIndex, objKey, realmGet$dietarySuggest, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dietarySuggestIndex, objKey, false);
        }
        String realmGet$exerciseSuggest = object.realmGet$exerciseSuggest();
        if (realmGet$exerciseSuggest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exerciseSuggestIndex, objKey, realmGet$exerciseSuggest, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exerciseSuggestIndex, objKey, false);
        }
        // Numeric fields are written identically in insert and insertOrUpdate; only the string
        // handling differs.
        Table.nativeSetLong(tableNativePtr, columnInfo.isHaveDataIndex, objKey, object.realmGet$isHaveData(), false);
        String realmGet$startDate = object.realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, objKey, realmGet$startDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, objKey, false);
        }
        String realmGet$endDate = object.realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, objKey, realmGet$endDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, objKey, object.realmGet$createTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadingIndex, objKey, object.realmGet$isReading(), false);
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate with the same skip rules as the iterator insert: cached objects
     * are skipped, proxies from this file record their row index, and everything else gets a new
     * row. Null strings are written as explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evvelor.lib.duoek.model.BpmManageRecord.class);
        long tableNativePtr = table.getNativePtr();
        BpmManageRecordColumnInfo columnInfo = (BpmManageRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.lib.duoek.model.BpmManageRecord.class);
        com.evvelor.lib.duoek.model.BpmManageRecord object = null;
        while (objects.hasNext()) {
            object = (com.evvelor.lib.duoek.model.BpmManageRecord) objects.next();
            // A repeated object in the batch is handled once, because its first pass put it in
            // cache.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Records the existing index instead of copying, so this row keeps whatever values
                // it already had.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.weeklyIdIndex, objKey, object.realmGet$weeklyId(), false);
            String realmGet$userId = object.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, objKey, realmGet$userId, false);
            } else {
                // Explicit null, as in the single-object insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, objKey, false);
            }
            String realmGet$memberId = object.realmGet$memberId();
            if (realmGet$memberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, objKey, realmGet$memberId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.memberIdIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.measureCountIndex, objKey, object.realmGet$measureCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.unusualCountIndex, objKey, object.realmGet$unusualCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.normalIndex, objKey, object.realmGet$normal(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.normalPercentIndex, objKey, object.realmGet$normalPercent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.normalHighIndex, objKey, object.realmGet$normalHigh(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.normalHighPercentIndex, objKey, object.realmGet$normalHighPercent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lightIndex, objKey, object.realmGet$light(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mediumIndex, objKey, object.realmGet$medium(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.highIndex, objKey, object.realmGet$high(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lightPercentIndex, objKey, object.realmGet$lightPercent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mediumPercentIndex, objKey, object.realmGet$mediumPercent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.highPercentIndex, objKey, object.realmGet$highPercent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bloodLowIndex, objKey, object.realmGet$bloodLow(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bloodLowPercentIndex, objKey, object.realmGet$bloodLowPercent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.unusualPercentIndex, objKey, object.realmGet$unusualPercent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bloodControlCodeIndex, objKey, object.realmGet$bloodControlCode(), false);
            String realmGet$bloodControl = object.realmGet$bloodControl();
            if (realmGet$bloodControl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bloodControlIndex, objKey, realmGet$bloodControl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bloodControlIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bloodWaveCodeIndex, objKey, object.realmGet$bloodWaveCode(), false);
            String realmGet$bloodWave = object.realmGet$bloodWave();
            if (realmGet$bloodWave != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bloodWaveIndex, objKey, realmGet$bloodWave, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bloodWaveIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.bloodTrendCodeIndex, objKey, object.realmGet$bloodTrendCode(), false);
            String realmGet$bloodTrend = object.realmGet$bloodTrend();
            if (realmGet$bloodTrend != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bloodTrendIndex, objKey, realmGet$bloodTrend, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bloodTrendIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.rhythmCodeIndex, objKey, object.realmGet$rhythmCode(), false);
            String realmGet$rhythm = object.realmGet$rhythm();
            if (realmGet$rhythm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rhythmIndex, objKey, realmGet$rhythm, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rhythmIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.rhythmContentCodeIndex, objKey, object.realmGet$rhythmContentCode(), false);
            String realmGet$rhythmContent = object.realmGet$rhythmContent();
            if (realmGet$rhythmContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rhythmContentIndex, objKey, realmGet$rhythmContent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rhythmContentIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.suggestCodeIndex, objKey, object.realmGet$suggestCode(), false);
            String realmGet$suggest = object.realmGet$suggest();
            if (realmGet$suggest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.suggestIndex, objKey, realmGet$suggest, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.suggestIndex, objKey, false);
            }
            String realmGet$healthsuggest = object.realmGet$healthsuggest();
            if (realmGet$healthsuggest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.healthsuggestIndex, objKey, realmGet$healthsuggest, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.healthsuggestIndex, objKey, false);
            }
            String realmGet$dietarySuggest = object.realmGet$dietarySuggest();
            if (realmGet$dietarySuggest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dietarySuggestIndex, objKey, realmGet$dietarySuggest, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dietarySuggestIndex, objKey, false);
            }
            String realmGet$exerciseSuggest = object.realmGet$exerciseSuggest();
            if (realmGet$exerciseSuggest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.exerciseSuggestIndex, objKey, realmGet$exerciseSuggest, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.exerciseSuggestIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isHaveDataIndex, objKey, object.realmGet$isHaveData(), false);
            String realmGet$startDate = object.realmGet$startDate();
            if (realmGet$startDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, objKey, realmGet$startDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, objKey, false);
            }
            String realmGet$endDate = object.realmGet$endDate();
            if (realmGet$endDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, objKey, realmGet$endDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, objKey, object.realmGet$createTime(), false);
            // End of one object's writes; the loop moves to the next element without returning
            // anything.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadingIndex, objKey, object.realmGet$isReading(), false);
        }
    }

    /**
     * Produces a plain, unmanaged BpmManageRecord holding the current values of realmObject, so
     * the result does not depend on the Realm after the call. cache maps each source to its copy
     * and the shallowest depth at which it was copied. For example, with maxDepth 0, a call at
     * depth 0 fills a new copy, while a call at depth 1 returns null at once.
     */
    public static com.evvelor.lib.duoek.model.BpmManageRecord createDetachedCopy(com.evvelor.lib.duoek.model.BpmManageRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or with a null source, there is nothing to copy, and returning null
        // here is what limits the depth of a copied graph.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evvelor.lib.duoek.model.BpmManageRecord unmanagedObject;
        // On the first visit a new plain object is registered with the current depth before its
        // fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new com.evvelor.lib.duoek.model.BpmManageRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the object was already copied at this depth or a shallower one, the existing copy
            // is returned untouched. For example, with a cached minDepth of 1, a call at depth 2
            // returns the cached copy, while a call at depth 0 falls through, refills it and
            // lowers minDepth to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.evvelor.lib.duoek.model.BpmManageRecord) cachedObject.object;
            }
            unmanagedObject = (com.evvelor.lib.duoek.model.BpmManageRecord) cachedObject.object;
            // Lowering minDepth records that the copy is now filled from the shallowest depth
            // seen.
            cachedObject.minDepth = currentDepth;
        }
        // Both sides are used through the proxy interface: the source's getters read its row, and
        // the copy's setters set plain fields.
        com_evvelor_lib_duoek_model_BpmManageRecordRealmProxyInterface unmanagedCopy = (com_evvelor_lib_duoek_model_BpmManageRecordRealmProxyInterface) unmanagedObject;
        com_evvelor_lib_duoek_model_BpmManageRecordRealmProxyInterface realmSource = (com_evvelor_lib_duoek_model_BpmManageRecordRealmProxyInterface) realmObject;
        // Values are copied one by one. Strings are immutable and every other field is a
        // primitive, so the copy keeps no tie to the row.
        unmanagedCopy.realmSet$weeklyId(realmSource.realmGet$weeklyId());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$memberId(realmSource.realmGet$memberId());
        unmanagedCopy.realmSet$measureCount(realmSource.realmGet$measureCount());
        unmanagedCopy.realmSet$unusualCount(realmSource.realmGet$unusualCount());
        unmanagedCopy.realmSet$normal(realmSource.realmGet$normal());
        unmanagedCopy.realmSet$normalPercent(realmSource.realmGet$normalPercent());
        unmanagedCopy.realmSet$normalHigh(realmSource.realmGet$normalHigh());
        unmanagedCopy.realmSet$normalHighPercent(realmSource.realmGet$normalHighPercent());
        unmanagedCopy.realmSet$light(realmSource.realmGet$light());
        unmanagedCopy.realmSet$medium(realmSource.realmGet$medium());
        unmanagedCopy.realmSet$high(realmSource.realmGet$high());
        unmanagedCopy.realmSet$lightPercent(realmSource.realmGet$lightPercent());
        unmanagedCopy.realmSet$mediumPercent(realmSource.realmGet$mediumPercent());
        unmanagedCopy.realmSet$highPercent(realmSource.realmGet$highPercent());
        unmanagedCopy.realmSet$bloodLow(realmSource.realmGet$bloodLow());
        unmanagedCopy.realmSet$bloodLowPercent(realmSource.realmGet$bloodLowPercent());
        unmanagedCopy.realmSet$unusualPercent(realmSource.realmGet$unusualPercent());
        unmanagedCopy.realmSet$bloodControlCode(realmSource.realmGet$bloodControlCode());
        unmanagedCopy.realmSet$bloodControl(realmSource.realmGet$bloodControl());
        unmanagedCopy.realmSet$bloodWaveCode(realmSource.realmGet$bloodWaveCode());
        unmanagedCopy.realmSet$bloodWave(realmSource.realmGet$bloodWave());
        unmanagedCopy.realmSet$bloodTrendCode(realmSource.realmGet$bloodTrendCode());
        unmanagedCopy.realmSet$bloodTrend(realmSource.realmGet$bloodTrend());
        unmanagedCopy.realmSet$rhythmCode(realmSource.realmGet$rhythmCode());
        unmanagedCopy.realmSet$rhythm(realmSource.realmGet$rhythm());
        unmanagedCopy.realmSet$rhythmContentCode(realmSource.realmGet$rhythmContentCode());
        unmanagedCopy.realmSet$rhythmContent(realmSource.realmGet$rhythmContent());
        unmanagedCopy.realmSet$suggestCode(realmSource.realmGet$suggestCode());
        unmanagedCopy.realmSet$suggest(realmSource.realmGet$suggest());
        unmanagedCopy.realmSet$healthsuggest(realmSource.realmGet$healthsuggest());
        unmanagedCopy.realmSet$dietarySuggest(realmSource.realmGet$dietarySuggest());
        unmanagedCopy.realmSet$exerciseSuggest(realmSource.realmGet$exerciseSuggest());
        unmanagedCopy.realmSet$isHaveData(realmSource.realmGet$isHaveData());
        unmanagedCopy.realmSet$startDate(realmSource.realmGet$startDate());
        unmanagedCopy.realmSet$endDate(realmSource.realmGet$endDate());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        unmanagedCopy.realmSet$isReading(realmSource.realmGet$isReading());

        // Returns the copy even when it was only refilled, so callers receive the same instance on
        // every visit.
        return unmanagedObject;
    }

    /**
     * Formats every field as a {name:value} pair inside "BpmManageRecord = proxy[...]", in schema
     * order, printing null strings as null. For a deleted row or a closed Realm it returns
     * "Invalid object" instead of calling getters that would throw.
     */
    @Override
    public String toString() {
        // Checked first because every getter below validates the Realm and would fail on an
        // invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BpmManageRecord = proxy[");
        stringBuilder.append("{weeklyId:");
        stringBuilder.append(realmGet$weeklyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        // For a non-null value the getter is called twice, and each call reads the row again.
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberId:");
        stringBuilder.append(realmGet$memberId() != null ? realmGet$memberId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measureCount:");
        stringBuilder.append(realmGet$measureCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unusualCount:");
        stringBuilder.append(realmGet$unusualCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{normal:");
        stringBuilder.append(realmGet$normal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{normalPercent:");
        stringBuilder.append(realmGet$normalPercent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{normalHigh:");
        stringBuilder.append(realmGet$normalHigh());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{normalHighPercent:");
        stringBuilder.append(realmGet$normalHighPercent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{light:");
        stringBuilder.append(realmGet$light());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medium:");
        stringBuilder.append(realmGet$medium());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{high:");
        stringBuilder.append(realmGet$high());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lightPercent:");
        stringBuilder.append(realmGet$lightPercent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediumPercent:");
        stringBuilder.append(realmGet$mediumPercent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{highPercent:");
        stringBuilder.append(realmGet$highPercent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bloodLow:");
        stringBuilder.append(realmGet$bloodLow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bloodLowPercent:");
        stringBuilder.append(realmGet$bloodLowPercent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unusualPercent:");
        stringBuilder.append(realmGet$unusualPercent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bloodControlCode:");
        stringBuilder.append(realmGet$bloodControlCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bloodControl:");
        stringBuilder.append(realmGet$bloodControl() != null ? realmGet$bloodControl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bloodWaveCode:");
        stringBuilder.append(realmGet$bloodWaveCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bloodWave:");
        stringBuilder.append(realmGet$bloodWave() != null ? realmGet$bloodWave() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bloodTrendCode:");
        stringBuilder.append(realmGet$bloodTrendCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bloodTrend:");
        stringBuilder.append(realmGet$bloodTrend() != null ? realmGet$bloodTrend() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rhythmCode:");
        stringBuilder.append(realmGet$rhythmCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rhythm:");
        stringBuilder.append(realmGet$rhythm() != null ? realmGet$rhythm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rhythmContentCode:");
        stringBuilder.append(realmGet$rhythmContentCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rhythmContent:");
        stringBuilder.append(realmGet$rhythmContent() != null ? realmGet$rhythmContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suggestCode:");
        stringBuilder.append(realmGet$suggestCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suggest:");
        stringBuilder.append(realmGet$suggest() != null ? realmGet$suggest() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{healthsuggest:");
        stringBuilder.append(realmGet$healthsuggest() != null ? realmGet$healthsuggest() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dietarySuggest:");
        stringBuilder.append(realmGet$dietarySuggest() != null ? realmGet$dietarySuggest() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exerciseSuggest:");
        stringBuilder.append(realmGet$exerciseSuggest() != null ? realmGet$exerciseSuggest() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isHaveData:");
        stringBuilder.append(realmGet$isHaveData());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(realmGet$endDate() != null ? realmGet$endDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isReading:");
        stringBuilder.append(realmGet$isReading());
        stringBuilder.append("}");
        // Closes the bracket opened in the StringBuilder's initial text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state to the static helpers in this class, such as copyOrUpdate and insert,
     * which read its realm and row to decide whether a copy is needed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is made of the Realm file path, the table name and the row index, the same three
     * things equals compares, so equal proxies hash alike. Field values play no part in the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts from 17 and multiplies by 31 before each part, and a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index by XORing its high half into the low half before truncating; for
        // index 4294967297 that gives 4294967297 ^ 1 = 4294967296, which truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index in the same table of the same
     * Realm file; their field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain BpmManageRecord and a proxy are never
        // equal, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast is safe after the class check, and it gives access to the other proxy's state.
        com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy aBpmManageRecord = (com_evvelor_lib_duoek_model_BpmManageRecordRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBpmManageRecord.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBpmManageRecord.proxyState.getRow$realm().getTable().getName();
        // The table name is compared with the same null rule as the path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Only rows at the same index match once file and table agree.
        return proxyState.getRow$realm().getIndex() == aBpmManageRecord.proxyState.getRow$realm().getIndex();
    }
}
