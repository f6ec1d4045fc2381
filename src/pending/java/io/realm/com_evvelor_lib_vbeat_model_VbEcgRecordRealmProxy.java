/*
 * Maps the VbEcgRecord model onto a Realm table. The nested column-info class finds the column
 * index of each of the 13 properties. The proxy's accessors read and write one row through
 * ProxyState, and the static helpers move data in and out of the table. Records get into the Realm
 * through copy or copyOrUpdate (using an OsObjectBuilder), through insert or insertOrUpdate
 * (direct native table writes keyed by the long primary key id), or from JSON, while
 * createDetachedCopy makes unmanaged copies. The three links, to DeviceInfo, VbEcgAnalysis and
 * VbRecord rows, are passed to the matching proxy classes with one shared identity cache, so each
 * target is written once and cycles end.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.vbeat.model.VbEcgAnalysis;
import com.evvelor.lib.vbeat.model.VbEcgRecord;
import com.evvelor.lib.vbeat.model.VbRecord;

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
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one VbEcgRecord row: each overridden accessor ignores the Java fields of
 * VbEcgRecord and goes to the row in proxyState, using the indices in columnInfo. Some accessor
 * names differ from the column they touch: getRecord/setRecord use vbRecord,
 * getRecordingTime/setRecordingTime use recordingTimeLength, getSampleData/setSampleData use
 * hrData, and getConclusion/setConclusion use noteStr.
 */
public class com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy extends VbEcgRecord
    implements RealmObjectProxy, com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxyInterface {

    /**
     * Holds the column index of each persisted property as looked up in the schema, so accessors
     * address a column by a cached long instead of by name on every call.
     */
    public static final class VbEcgRecordColumnInfo extends ColumnInfo {
        public long idIndex;
        public long deviceInfoIndex;
        public long analysisIndex;
        public long vbRecordIndex;
        public long startTimeIndex;
        public long recordingTimeLengthIndex;
        public long waveDataIndex;
        public long hrDataIndex;
        public long filterWaveDataIndex;
        public long statusIndex;
        public long noteIndex;
        public long noteStrIndex;
        public long resultIndex;
        /**
         * Highest column index in the table as reported by the schema; copy and
         * updateExistingRecord pass it to OsObjectBuilder when they build a row.
         */
        public long maxColumnIndexValue;

        /**
         * Resolves every index from the VbEcgRecord object schema in one pass; for all 13
         * properties the Java name and the column name are the same string.
         */
        public VbEcgRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // 13 matches the number of addColumnDetails calls below and the property count given
            // to the schema builder in createSchemaInfo, so adding a property means raising all
            // three together.
            super(13);
            // Looks up the object schema by the name VbEcgRecord; each addColumnDetails call then
            // resolves one property name in it to a column index.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VbEcgRecord");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.deviceInfoIndex = addColumnDetails("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.analysisIndex = addColumnDetails("analysis", "analysis", objectSchemaInfo);
            this.vbRecordIndex = addColumnDetails("vbRecord", "vbRecord", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.recordingTimeLengthIndex = addColumnDetails("recordingTimeLength", "recordingTimeLength", objectSchemaInfo);
            this.waveDataIndex = addColumnDetails("waveData", "waveData", objectSchemaInfo);
            this.hrDataIndex = addColumnDetails("hrData", "hrData", objectSchemaInfo);
            this.filterWaveDataIndex = addColumnDetails("filterWaveData", "filterWaveData", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.noteIndex = addColumnDetails("note", "note", objectSchemaInfo);
            this.noteStrIndex = addColumnDetails("noteStr", "noteStr", objectSchemaInfo);
            this.resultIndex = addColumnDetails("result", "result", objectSchemaInfo);
            // Taken from the schema as a whole rather than from the indices above, so it covers
            // the full table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index, maxColumnIndexValue included, from one instance to another; both
         * arguments must be VbEcgRecordColumnInfo or the casts throw ClassCastException. A field
         * added to this class needs its own line here, or copied instances keep a stale index.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final VbEcgRecordColumnInfo srcInfo = (VbEcgRecordColumnInfo) src;
            final VbEcgRecordColumnInfo dstInfo = (VbEcgRecordColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.deviceInfoIndex = srcInfo.deviceInfoIndex;
            dstInfo.analysisIndex = srcInfo.analysisIndex;
            dstInfo.vbRecordIndex = srcInfo.vbRecordIndex;
            dstInfo.startTimeIndex = srcInfo.startTimeIndex;
            dstInfo.recordingTimeLengthIndex = srcInfo.recordingTimeLengthIndex;
            dstInfo.waveDataIndex = srcInfo.waveDataIndex;
            dstInfo.hrDataIndex = srcInfo.hrDataIndex;
            dstInfo.filterWaveDataIndex = srcInfo.filterWaveDataIndex;
            dstInfo.statusIndex = srcInfo.statusIndex;
            dstInfo.noteIndex = srcInfo.noteIndex;
            dstInfo.noteStrIndex = srcInfo.noteStrIndex;
            dstInfo.resultIndex = srcInfo.resultIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance
     * rather than building a new one.
     */
    public static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the thread-local context and read by every
     * accessor; it stays null until that injection runs.
     */
    public VbEcgRecordColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction settings (accept-default-value and excluded
     * fields) that every accessor and setter consults.
     */
    public ProxyState<VbEcgRecord> proxyState;

    /**
     * The body needs proxyState to be non-null already; realm$injectObjectContext is the method
     * here that fills it from the thread-local context, which callers such as newProxyInstance set
     * before new and clear after. Once setConstructionFinished runs, setters stop taking their
     * under-construction branch and write through the managed branch.
     */
    public com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection run once: a second call keeps the first row and Realm instead of reading
        // a context that may by then be cleared or set for another object.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context filled by a preceding context.set call; the column info,
        // Realm and row all come from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VbEcgRecordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VbEcgRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The exclude list is taken into the state now, since callers clear the context right
        // after construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the Realm is still usable before reading; id lives in a required integer column, so
     * there is no null path.
     */
    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Once construction is done, any call throws, after first validating the Realm so a
     * closed-Realm error takes priority; during construction the call is ignored and the id
     * written when the row was created stands.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // Primary key is only set while the object is being created
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null for an empty link; otherwise builds a proxy for the DeviceInfo row the link
     * points at.
     */
    @Override
    public DeviceInfo realmGet$deviceInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.deviceInfoIndex)) {
            return null;
        }
        // realm.get is called with default values off and no excluded fields, matching how
        // newProxyInstance builds proxies.
        return proxyState.getRealm$realm().get(DeviceInfo.class, proxyState.getRow$realm().getLink(columnInfo.deviceInfoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Works in two modes. Under construction it writes only when default values are accepted and
     * deviceInfo isn't excluded, first copies an unmanaged value into the Realm so it has a row,
     * and writes through the table with the default flag set. After construction it writes
     * straight to the row and reads the value's row index directly.
     */
    @Override
    public void realmSet$deviceInfo(DeviceInfo value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, as for proxies made by newProxyInstance and
            // copyOrUpdate, a value assigned during construction is dropped and the stored link is
            // left as it is.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // JSON import excludes a link that it will set itself, so a link assigned during
            // construction isn't copied into the Realm as an extra object.
            if (proxyState.getExcludeFields$realm().contains("deviceInfo")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // copyToRealm gives an unmanaged target its own row; the cast to
                    // RealmObjectProxy below needs a managed value.
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            // By this point value is either null or managed, so the link can be set from its row
            // index.
            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.deviceInfoIndex);
            } else {
                proxyState.checkValidObject(value);
                // The trailing true marks the write as a default value; the target row index comes
                // from the target's own proxy state.
                row.getTable().setLink(columnInfo.deviceInfoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.deviceInfoIndex);
            } else {
                proxyState.checkValidObject(value);
                // There is no copy step in this branch: the value goes to checkValidObject and the
                // cast to RealmObjectProxy as it was passed in.
                proxyState.getRow$realm().setLink(columnInfo.deviceInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same pattern as realmGet$deviceInfo, returning the analysis link as a VbEcgAnalysis proxy or
     * null.
     */
    @Override
    public VbEcgAnalysis realmGet$analysis() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.analysisIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(VbEcgAnalysis.class, proxyState.getRow$realm().getLink(columnInfo.analysisIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-mode logic as realmSet$deviceInfo, for the analysis link and its own exclude key.
     */
    @Override
    public void realmSet$analysis(VbEcgAnalysis value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("analysis")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.analysisIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.analysisIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.analysisIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.analysisIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the vbRecord column despite the method name, returning null for an empty link or a
     * VbRecord proxy for the linked row.
     */
    @Override
    public VbRecord getRecord() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.vbRecordIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(VbRecord.class, proxyState.getRow$realm().getLink(columnInfo.vbRecordIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes the vbRecord link with the same two-mode logic as realmSet$deviceInfo; the exclude
     * key checked is the column name vbRecord, not the method name.
     */
    @Override
    public void setRecord(VbRecord value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("vbRecord")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.vbRecordIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.vbRecordIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.vbRecordIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.vbRecordIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * startTime is a nullable date column, so a null cell is reported as null before getDate is
     * tried.
     */
    @Override
    public Date realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startTimeIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.startTimeIndex);
    }

    /**
     * Null is stored as a null cell in both modes; under construction the write carries the
     * default flag, and the method returns right after it.
     */
    @Override
    public void realmSet$startTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.startTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.startTimeIndex);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.startTimeIndex, value);
        }
    }

    /**
     * Reads recordingTimeLength and narrows the stored long to int; a value outside int range
     * wraps, e.g. a stored 4294967297 (2^32 + 1) comes back as 1.
     */
    @Override
    public int getRecordingTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.recordingTimeLengthIndex);
    }

    /**
     * Writes recordingTimeLength; the int widens to long without loss, and the column is required,
     * so there is no null path.
     */
    @Override
    public void setRecordingTime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.recordingTimeLengthIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.recordingTimeLengthIndex, value);
        }
    }

    /**
     * note is a required integer column, read back as int with the same narrowing as
     * getRecordingTime.
     */
    @Override
    public int realmGet$note() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.noteIndex);
    }

    @Override
    public void realmSet$note(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.noteIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.noteIndex, value);
        }
    }

    /**
     * status follows the same required-int read and write pattern as note.
     */
    @Override
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
        }
    }

    /**
     * Returns the waveData bytes, or null for a null cell; all three binary columns here are
     * nullable.
     */
    @Override
    public byte[] realmGet$waveData() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.waveDataIndex);
    }

    /**
     * Null clears the cell rather than storing an empty array, so null and a zero-length array
     * stay distinct.
     */
    @Override
    public void realmSet$waveData(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.waveDataIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.waveDataIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.waveDataIndex);
                return;
            }
            proxyState.getRow$realm().setBinaryByteArray(columnInfo.waveDataIndex, value);
        }
    }

    /**
     * Reads the hrData column despite the method name, with the same nullable binary handling as
     * realmGet$waveData.
     */
    @Override
    public byte[] getSampleData() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.hrDataIndex);
    }

    @Override
    public void setSampleData(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hrDataIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.hrDataIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.hrDataIndex);
                return;
            }
            proxyState.getRow$realm().setBinaryByteArray(columnInfo.hrDataIndex, value);
        }
    }

    /**
     * Reads filterWaveData, a nullable binary column handled like waveData.
     */
    @Override
    public byte[] getFilterWaveData() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.filterWaveDataIndex);
    }

    @Override
    public void setFilterWaveData(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.filterWaveDataIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.filterWaveDataIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.filterWaveDataIndex);
                return;
            }
            proxyState.getRow$realm().setBinaryByteArray(columnInfo.filterWaveDataIndex, value);
        }
    }

    /**
     * Reads the noteStr column, a nullable string, despite the method name.
     */
    @Override
    public String getConclusion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.noteStrIndex);
    }

    /**
     * Writes noteStr; null becomes a null cell in both modes.
     */
    @Override
    public void setConclusion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noteStrIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.noteStrIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.noteStrIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.noteStrIndex, value);
        }
    }

    /**
     * result is a required integer column with the same int narrowing as the other integer
     * getters.
     */
    @Override
    public int realmGet$result() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.resultIndex);
    }

    @Override
    public void realmSet$result(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.resultIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.resultIndex, value);
        }
    }

    /**
     * Declares the table layout that the Realm schema is built from: 13 persisted and 0 computed
     * properties. The three link properties name their target classes, which need schemas of their
     * own in the same Realm.
     */
    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo createSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder =
            new OsObjectSchemaInfo.Builder("VbEcgRecord", 13, 0);
        // id is the primary key, indexed and required. The integer columns below are marked
        // required, while the date, binary and string columns are nullable, which is why only the
        // latter have null paths in the setters and JSON readers.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedLinkProperty("deviceInfo", RealmFieldType.OBJECT, "DeviceInfo");
        builder.addPersistedLinkProperty("analysis", RealmFieldType.OBJECT, "VbEcgAnalysis");
        builder.addPersistedLinkProperty("vbRecord", RealmFieldType.OBJECT, "VbRecord");
        builder.addPersistedProperty("startTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("recordingTimeLength", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("waveData", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty("hrData", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty("filterWaveData", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("note", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("noteStr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("result", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared schemaInfo built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static VbEcgRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VbEcgRecordColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy: the context is set with default values off and no excluded
     * fields, the constructor picks it up, and the context is cleared. The column info comes from
     * the Realm's schema, not from the caller.
     */
    public static com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VbEcgRecord.class), false, Collections.<String>emptyList());
        com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy obj = new com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed VbEcgRecord for realmObject. An object already managed by this Realm file
     * comes back unchanged, and one already handled in this call tree comes from cache. With
     * update set and a row whose id matches, that row is overwritten through updateExistingRecord;
     * otherwise copy creates a new row.
     */
    public static VbEcgRecord copyOrUpdate(Realm realm, VbEcgRecordColumnInfo columnInfo, VbEcgRecord realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (realmObject instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmObject;
            // Only proxies bound to a Realm are checked here; an unmanaged proxy falls through and
            // is copied like a plain object.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm entryRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's Realm is rejected before anything is
                // written.
                if (entryRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives here; a different file
                // on the same thread falls through and is copied.
                if (entryRealm.getPath().equals(realm.getPath())) {
                    return realmObject;
                }
            }
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache is keyed by source object and shared with the nested link copies, so a source
        // seen earlier in this call tree maps to the copy already made.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (VbEcgRecord) cachedRealmObject;
        }

        com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(VbEcgRecord.class);
            // Looks up the existing row by id; -1 means there is none, and the update quietly
            // becomes a plain copy.
            long rowIndex = table.findFirstLong(columnInfo.idIndex, realmObject.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is built under the thread-local context, and
                    // finally clears it even if construction fails, so the next proxy made on this
                    // thread doesn't inherit this row.
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObjectCopy = new com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy();
                    // Cached before updateExistingRecord follows the links, so a link path that
                    // leads back to this record resolves to this proxy instead of recursing.
                    cache.put(realmObject, realmObjectCopy);
                } finally {
                    context.clear();
                }
            }
        }

        if (canUpdate) {
            return com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.updateExistingRecord(realm, columnInfo, realmObjectCopy, realmObject, cache, flags);
        }
        else {
            // update is passed on so that copy's nested link copies still update matching rows of
            // their own types.
            return com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy.copy(realm, columnInfo, realmObject, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject in two phases. The id and scalar columns go into one
     * OsObjectBuilder call, then the three links are set on the new proxy, each one reused from
     * cache or copied with copyOrUpdate. Links come second because their targets may need copying
     * themselves and may lead back here.
     */
    public static VbEcgRecord copy(Realm realm, VbEcgRecordColumnInfo columnInfo, VbEcgRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the copy already made for this source in the current call tree.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VbEcgRecord) cachedRealmObject;
        }

        Table table = realm.getTable(VbEcgRecord.class);
        // The builder is sized by maxColumnIndexValue and carries the import flags through to
        // object creation.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        com.evvelor.lib.vbeat.model.VbEcgRecord realmObjectWithPojo = (com.evvelor.lib.vbeat.model.VbEcgRecord) newObject;

        builder.addInteger(columnInfo.idIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObjectWithPojo).realmGet$id());

        // addDate takes a startTime that may be null, as do the byte arrays and the string below,
        // so a null field is passed to the builder as null.
        builder.addDate(columnInfo.startTimeIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObjectWithPojo).realmGet$startTime());

        builder.addInteger(columnInfo.recordingTimeLengthIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObjectWithPojo).getRecordingTime());

        builder.addByteArray(columnInfo.waveDataIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObjectWithPojo).realmGet$waveData());

        builder.addByteArray(columnInfo.hrDataIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObjectWithPojo).getSampleData());

        builder.addByteArray(columnInfo.filterWaveDataIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObjectWithPojo).getFilterWaveData());

        builder.addInteger(columnInfo.statusIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObjectWithPojo).realmGet$status());

        builder.addInteger(columnInfo.noteIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObjectWithPojo).realmGet$note());

        builder.addString(columnInfo.noteStrIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObjectWithPojo).getConclusion());

        builder.addInteger(columnInfo.resultIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObjectWithPojo).realmGet$result());

        // createNewObject writes the row with all collected values at once and returns its Row,
        // which newProxyInstance wraps with default values off.
        com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy realmObjectCopy = newProxyInstance(
                realm, builder.createNewObject());

        // Registered before the links are followed, so a cycle through DeviceInfo, VbEcgAnalysis
        // or VbRecord back to newObject reuses this copy.
        cache.put(newObject, realmObjectCopy);


        // Links go through the managed-mode setters because the proxy's construction has finished;
        // a null source link clears the column.
        DeviceInfo tmpDeviceInfoPojo = newObject.realmGet$deviceInfo();
        if (tmpDeviceInfoPojo == null) {
            realmObjectCopy.realmSet$deviceInfo(null);
        } else {
            // A cached target is already a copy in this Realm, so it is linked directly without a
            // second copy.
            DeviceInfo tmpDeviceInfoPojoJsonObject = (DeviceInfo) cache.get(tmpDeviceInfoPojo);
            if (tmpDeviceInfoPojoJsonObject != null) {
                realmObjectCopy.realmSet$deviceInfo(tmpDeviceInfoPojoJsonObject);
            } else {
                // Not seen yet: the DeviceInfo proxy class copies or updates the target with the
                // same cache and flags, and its result is linked.
                realmObjectCopy.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class), tmpDeviceInfoPojo, update, cache, flags));
            }
        }

        // Same three-way handling as deviceInfo: null clears the link, a cached target is reused,
        // otherwise it is copied through its proxy class.
        VbEcgAnalysis tmpAnalysisPojo = newObject.realmGet$analysis();
        if (tmpAnalysisPojo == null) {
            realmObjectCopy.realmSet$analysis(null);
        } else {
            VbEcgAnalysis tmpAnalysisPojoJsonObject = (VbEcgAnalysis) cache.get(tmpAnalysisPojo);
            if (tmpAnalysisPojoJsonObject != null) {
                realmObjectCopy.realmSet$analysis(tmpAnalysisPojoJsonObject);
            } else {
                realmObjectCopy.realmSet$analysis(com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.VbEcgAnalysisColumnInfo) realm.getSchema().getColumnInfo(VbEcgAnalysis.class), tmpAnalysisPojo, update, cache, flags));
            }
        }

        VbRecord tmpRecordPojo = newObject.getRecord();
        if (tmpRecordPojo == null) {
            realmObjectCopy.setRecord(null);
        } else {
            VbRecord tmpRecordPojoJsonObject = (VbRecord) cache.get(tmpRecordPojo);
            if (tmpRecordPojoJsonObject != null) {
                realmObjectCopy.setRecord(tmpRecordPojoJsonObject);
            } else {
                realmObjectCopy.setRecord(com_evvelor_lib_vbeat_model_VbRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_vbeat_model_VbRecordRealmProxy.VbRecordColumnInfo) realm.getSchema().getColumnInfo(VbRecord.class), tmpRecordPojo, update, cache, flags));
            }
        }

        // Returns the new proxy, not newObject; the caller's object stays unmanaged.
        return realmObjectCopy;
    }

    /**
     * Writes object straight into the native table and returns its row index, without creating a
     * proxy. The row must be new, because an existing id raises the duplicate-key error. Null
     * links and null nullable fields are skipped, since the fresh row already holds its defaults.
     * cache maps each written source object to its row index and is shared with the link targets'
     * insert calls.
     */
    public static long insert(Realm realm, VbEcgRecord object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm file only reports its own row index; nothing is
        // written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(VbEcgRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgRecordColumnInfo columnInfo = (VbEcgRecordColumnInfo) realm.getSchema().getColumnInfo(VbEcgRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$id());
        }
        // -1 means no row holds this id, so a new row is created with id as its primary key; a
        // found row makes the method throw with the duplicate value.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written, so a target that links back to this record finds
        // its row index here instead of inserting it again.
        cache.put(object, rowIndex);
        com.evvelor.lib.duoek.model.DeviceInfo tmpDeviceInfoPojoObject = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$deviceInfo();
        if (tmpDeviceInfoPojoObject != null) {
            // A target already written in this batch reuses its row index; otherwise the
            // DeviceInfo proxy class inserts it and returns the new index.
            Long cacheTmpDeviceInfoPojoObject = cache.get(tmpDeviceInfoPojoObject);
            if (cacheTmpDeviceInfoPojoObject == null) {
                cacheTmpDeviceInfoPojoObject = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insert(realm, tmpDeviceInfoPojoObject, cache);
            }
            // The final false writes the link as an ordinary value rather than a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex, cacheTmpDeviceInfoPojoObject, false);
        }

        com.evvelor.lib.vbeat.model.VbEcgAnalysis tmpAnalysisPojoObject = (com.evvelor.lib.vbeat.model.VbEcgAnalysis) ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$analysis();
        if (tmpAnalysisPojoObject != null) {
            Long cacheTmpAnalysisPojoObject = cache.get(tmpAnalysisPojoObject);
            if (cacheTmpAnalysisPojoObject == null) {
                cacheTmpAnalysisPojoObject = com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.insert(realm, tmpAnalysisPojoObject, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.analysisIndex, rowIndex, cacheTmpAnalysisPojoObject, false);
        }

        com.evvelor.lib.vbeat.model.VbRecord tmpRecordPojoObject = (com.evvelor.lib.vbeat.model.VbRecord) ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getRecord();
        if (tmpRecordPojoObject != null) {
            Long cacheTmpRecordPojoObject = cache.get(tmpRecordPojoObject);
            if (cacheTmpRecordPojoObject == null) {
                cacheTmpRecordPojoObject = com_evvelor_lib_vbeat_model_VbRecordRealmProxy.insert(realm, tmpRecordPojoObject, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vbRecordIndex, rowIndex, cacheTmpRecordPojoObject, false);
        }

        java.util.Date realmGet$startTimeJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$startTime();
        if (realmGet$startTimeJsonValue != null) {
            // Dates are stored as epoch milliseconds from getTime, e.g. a Date holding 1500 ms is
            // written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTimeJsonValue.getTime(), false);
        }
        // Required integers are always written, with recordingTimeLength taken from
        // getRecordingTime.
        Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeLengthIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getRecordingTime(), false);
        byte[] realmGet$waveDataJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$waveData();
        if (realmGet$waveDataJsonValue != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataIndex, rowIndex, realmGet$waveDataJsonValue, false);
        }
        byte[] getSampleDataJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getSampleData();
        if (getSampleDataJsonValue != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.hrDataIndex, rowIndex, getSampleDataJsonValue, false);
        }

        byte[] getFilterWaveDataJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getFilterWaveData();
        if (getFilterWaveDataJsonValue != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.filterWaveDataIndex, rowIndex, getFilterWaveDataJsonValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noteIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$note(), false);
        String getConclusionJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getConclusion();
        if (getConclusionJsonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteStrIndex, rowIndex, getConclusionJsonValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.resultIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$result(), false);

        return rowIndex;
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected. That
     * row may still hold older values, so every link and nullable column is written on both
     * branches: a null link is nullified and a null date, byte array or string becomes a null
     * cell.
     */
    public static long insertOrUpdate(Realm realm, VbEcgRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(VbEcgRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgRecordColumnInfo columnInfo = (VbEcgRecordColumnInfo) realm.getSchema().getColumnInfo(VbEcgRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$id();
        if (primaryKeyValue != null) {
            // Finds the row for this id: -1 leads to a new row below, and any other index is
            // reused.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((Long) primaryKeyValue).longValue());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((Long) primaryKeyValue));
        }
        // Cached before the links, as in insert, so cycles through link targets end at this row.
        cache.put(object, rowIndex);
        com.evvelor.lib.duoek.model.DeviceInfo tmpDeviceInfoPojoObject = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$deviceInfo();
        if (tmpDeviceInfoPojoObject != null) {
            Long cacheTmpDeviceInfoPojoObject = cache.get(tmpDeviceInfoPojoObject);
            if (cacheTmpDeviceInfoPojoObject == null) {
                // Link targets are upserted too, so their existing rows are updated rather than
                // rejected as duplicates.
                cacheTmpDeviceInfoPojoObject = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insertOrUpdate(realm, tmpDeviceInfoPojoObject, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex, cacheTmpDeviceInfoPojoObject, false);
        } else {
            // Clears any link an existing row may still carry.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex);
        }

        com.evvelor.lib.vbeat.model.VbEcgAnalysis tmpAnalysisPojoObject = (com.evvelor.lib.vbeat.model.VbEcgAnalysis) ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$analysis();
        if (tmpAnalysisPojoObject != null) {
            Long cacheTmpAnalysisPojoObject = cache.get(tmpAnalysisPojoObject);
            if (cacheTmpAnalysisPojoObject == null) {
                cacheTmpAnalysisPojoObject = com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.insertOrUpdate(realm, tmpAnalysisPojoObject, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.analysisIndex, rowIndex, cacheTmpAnalysisPojoObject, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.analysisIndex, rowIndex);
        }

        com.evvelor.lib.vbeat.model.VbRecord tmpRecordPojoObject = (com.evvelor.lib.vbeat.model.VbRecord) ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getRecord();
        if (tmpRecordPojoObject != null) {
            Long cacheTmpRecordPojoObject = cache.get(tmpRecordPojoObject);
            if (cacheTmpRecordPojoObject == null) {
                cacheTmpRecordPojoObject = com_evvelor_lib_vbeat_model_VbRecordRealmProxy.insertOrUpdate(realm, tmpRecordPojoObject, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vbRecordIndex, rowIndex, cacheTmpRecordPojoObject, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.vbRecordIndex, rowIndex);
        }

        java.util.Date realmGet$startTimeJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$startTime();
        if (realmGet$startTimeJsonValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTimeJsonValue.getTime(), false);
        } else {
            // Explicit null, so an older startTime in a reused row is removed.
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeLengthIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getRecordingTime(), false);

        byte[] realmGet$waveDataJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$waveData();
        if (realmGet$waveDataJsonValue != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataIndex, rowIndex, realmGet$waveDataJsonValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waveDataIndex, rowIndex, false);
        }

        byte[] getSampleDataJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getSampleData();
        if (getSampleDataJsonValue != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.hrDataIndex, rowIndex, getSampleDataJsonValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hrDataIndex, rowIndex, false);
        }

        byte[] getFilterWaveDataJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getFilterWaveData();
        if (getFilterWaveDataJsonValue != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.filterWaveDataIndex, rowIndex, getFilterWaveDataJsonValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filterWaveDataIndex, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$status(), false);

        Table.nativeSetLong(tableNativePtr, columnInfo.noteIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$note(), false);

        String getConclusionJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getConclusion();
        if (getConclusionJsonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteStrIndex, rowIndex, getConclusionJsonValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteStrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.resultIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$result(), false);

        return rowIndex;
    }

    /**
     * Batch form of insert for an iterator of VbEcgRecord objects. The table, native pointer and
     * column info are looked up once for the whole batch, then each element goes through the same
     * steps as the single insert. Elements must be VbEcgRecord, or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VbEcgRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgRecordColumnInfo columnInfo = (VbEcgRecordColumnInfo) realm.getSchema().getColumnInfo(VbEcgRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        VbEcgRecord object = null;
        while (objects.hasNext()) {
            object = (VbEcgRecord) objects.next();
            // Skips objects already written, either earlier in the batch or as a link target of an
            // earlier element, so each source object gets one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this Realm file is recorded with its existing row index so later
            // links to it resolve, but nothing is written for it.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$id());
            } else {
                // A source whose id is already in the table, including one written earlier in this
                // batch, raises the duplicate-key error.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            com.evvelor.lib.duoek.model.DeviceInfo tmpDeviceInfoPojoObject = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$deviceInfo();
            if (tmpDeviceInfoPojoObject != null) {
                Long cacheTmpDeviceInfoPojoObject = cache.get(tmpDeviceInfoPojoObject);
                if (cacheTmpDeviceInfoPojoObject == null) {
                    cacheTmpDeviceInfoPojoObject = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insert(realm, tmpDeviceInfoPojoObject, cache);
                }
                // Links here are set through the Table object instead of the native static call
                // used by the single insert, with the same row index and non-default flag.
                table.setLink(columnInfo.deviceInfoIndex, rowIndex, cacheTmpDeviceInfoPojoObject, false);
            }

            com.evvelor.lib.vbeat.model.VbEcgAnalysis tmpAnalysisPojoObject = (com.evvelor.lib.vbeat.model.VbEcgAnalysis) ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$analysis();
            if (tmpAnalysisPojoObject != null) {
                Long cacheTmpAnalysisPojoObject = cache.get(tmpAnalysisPojoObject);
                if (cacheTmpAnalysisPojoObject == null) {
                    cacheTmpAnalysisPojoObject = com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.insert(realm, tmpAnalysisPojoObject, cache);
                }
                table.setLink(columnInfo.analysisIndex, rowIndex, cacheTmpAnalysisPojoObject, false);
            }

            com.evvelor.lib.vbeat.model.VbRecord tmpRecordPojoObject = (com.evvelor.lib.vbeat.model.VbRecord) ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getRecord();
            if (tmpRecordPojoObject != null) {
                Long cacheTmpRecordPojoObject = cache.get(tmpRecordPojoObject);
                if (cacheTmpRecordPojoObject == null) {
                    cacheTmpRecordPojoObject = com_evvelor_lib_vbeat_model_VbRecordRealmProxy.insert(realm, tmpRecordPojoObject, cache);
                }
                table.setLink(columnInfo.vbRecordIndex, rowIndex, cacheTmpRecordPojoObject, false);
            }

            java.util.Date realmGet$startTimeJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$startTime();
            if (realmGet$startTimeJsonValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTimeJsonValue.getTime(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeLengthIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getRecordingTime(), false);

            byte[] realmGet$waveDataJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$waveData();
            if (realmGet$waveDataJsonValue != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataIndex, rowIndex, realmGet$waveDataJsonValue, false);
            }

            byte[] getSampleDataJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getSampleData();
            if (getSampleDataJsonValue != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.hrDataIndex, rowIndex, getSampleDataJsonValue, false);
            }
            byte[] getFilterWaveDataJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getFilterWaveData();
            if (getFilterWaveDataJsonValue != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.filterWaveDataIndex, rowIndex, getFilterWaveDataJsonValue, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$status(), false);

            Table.nativeSetLong(tableNativePtr, columnInfo.noteIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$note(), false);

            String getConclusionJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getConclusion();
            if (getConclusionJsonValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteStrIndex, rowIndex, getConclusionJsonValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.resultIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$result(), false);
        }
    }

    /**
     * Batch form of insertOrUpdate: each element not yet in cache reuses the row holding its id or
     * gets a new one. Every column is then written, with null links nullified and null nullable
     * values stored as null cells.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VbEcgRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgRecordColumnInfo columnInfo = (VbEcgRecordColumnInfo) realm.getSchema().getColumnInfo(VbEcgRecord.class);
        long pkColumnIndex = columnInfo.idIndex;
        VbEcgRecord object = null;
        while (objects.hasNext()) {
            object = (VbEcgRecord) objects.next();
            // Already handled in this batch or as an earlier link target, so it is skipped and its
            // row is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$id());
            }
            if (rowIndex == -1L) {
                // No row has this id yet, so one is created; otherwise the found row is reused and
                // fully overwritten below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$id());
            }
            cache.put(object, rowIndex);

            com.evvelor.lib.duoek.model.DeviceInfo tmpDeviceInfoPojoObject = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$deviceInfo();
            if (tmpDeviceInfoPojoObject != null) {
                Long cacheTmpDeviceInfoPojoObject = cache.get(tmpDeviceInfoPojoObject);
                if (cacheTmpDeviceInfoPojoObject == null) {
                    cacheTmpDeviceInfoPojoObject = com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.insertOrUpdate(realm, tmpDeviceInfoPojoObject, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex, cacheTmpDeviceInfoPojoObject, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex);
            }

            com.evvelor.lib.vbeat.model.VbEcgAnalysis tmpAnalysisPojoObject = (com.evvelor.lib.vbeat.model.VbEcgAnalysis) ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$analysis();
            if (tmpAnalysisPojoObject != null) {
                Long cacheTmpAnalysisPojoObject = cache.get(tmpAnalysisPojoObject);
                if (cacheTmpAnalysisPojoObject == null) {
                    cacheTmpAnalysisPojoObject = com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.insertOrUpdate(realm, tmpAnalysisPojoObject, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.analysisIndex, rowIndex, cacheTmpAnalysisPojoObject, false);
            } else {
                // Same clearing as for deviceInfo, so a reused row drops an old analysis link.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.analysisIndex, rowIndex);
            }

            com.evvelor.lib.vbeat.model.VbRecord tmpRecordPojoObject = (com.evvelor.lib.vbeat.model.VbRecord) ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getRecord();
            if (tmpRecordPojoObject != null) {
                Long cacheTmpRecordPojoObject = cache.get(tmpRecordPojoObject);
                if (cacheTmpRecordPojoObject == null) {
                    cacheTmpRecordPojoObject = com_evvelor_lib_vbeat_model_VbRecordRealmProxy.insertOrUpdate(realm, tmpRecordPojoObject, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.vbRecordIndex, rowIndex, cacheTmpRecordPojoObject, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.vbRecordIndex, rowIndex);
            }

            java.util.Date realmGet$startTimeJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$startTime();
            if (realmGet$startTimeJsonValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTimeJsonValue.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeLengthIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getRecordingTime(), false);

            byte[] realmGet$waveDataJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$waveData();
            if (realmGet$waveDataJsonValue != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataIndex, rowIndex, realmGet$waveDataJsonValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.waveDataIndex, rowIndex, false);
            }

            byte[] getSampleDataJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getSampleData();
            if (getSampleDataJsonValue != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.hrDataIndex, rowIndex, getSampleDataJsonValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hrDataIndex, rowIndex, false);
            }

            byte[] getFilterWaveDataJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getFilterWaveData();
            if (getFilterWaveDataJsonValue != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.filterWaveDataIndex, rowIndex, getFilterWaveDataJsonValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.filterWaveDataIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$status(), false);

            Table.nativeSetLong(tableNativePtr, columnInfo.noteIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$note(), false);

            String getConclusionJsonValue = ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).getConclusion();
            if (getConclusionJsonValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteStrIndex, rowIndex, getConclusionJsonValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.noteStrIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.resultIndex, rowIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) object).realmGet$result(), false);

        }
    }

    /**
     * Creates or updates a managed VbEcgRecord from a JSONObject. With update set and a non-null
     * id that matches a row, that row is wrapped and changed; otherwise a new object is created.
     * After that only keys present in the JSON are applied, so an absent key keeps the stored or
     * default value, while an explicit null clears a nullable field and throws for a required
     * integer.
     */
    public static VbEcgRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Collects the link names the JSON will set itself, so the new object's construction
        // doesn't write default links for them.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy obj = null;
        // Updating needs the id column index, taken from the schema's column info for VbEcgRecord.
        if (update) {
            Table table = realm.getTable(VbEcgRecord.class);
            long pkColumnIndex = ((VbEcgRecordColumnInfo) realm.getSchema().getColumnInfo(VbEcgRecord.class)).idIndex;
            long rowIndex = -1L;
            // A missing or null id skips the lookup, leaving rowIndex at -1 and falling through to
            // creation.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the existing row with default values off, and finally clears the
                    // thread-local context whether or not construction succeeds.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(VbEcgRecord.class), false, Collections.<String> emptyList());
                    obj = new com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id.
        if (obj == null) {
            if (json.has("deviceInfo")) {
                excludeFields.add("deviceInfo");
            }
            if (json.has("analysis")) {
                excludeFields.add("analysis");
            }
            if (json.has("vbRecord")) {
                excludeFields.add("vbRecord");
            }
            // id must be present as a key even when its value is null; a null id is passed to
            // createObjectInternal as a null primary key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy) realm.createObjectInternal(VbEcgRecord.class, null, true, excludeFields);
                } else {
                    obj = (com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy) realm.createObjectInternal(VbEcgRecord.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Thrown only on the create path; an update that found its row never gets here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Links are handled first: a nested object is created or updated by its proxy class with
        // the same update flag, then linked to obj.
        if (json.has("deviceInfo")) {
            if (json.isNull("deviceInfo")) {
                obj.realmSet$deviceInfo(null);
            } else {
                obj.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deviceInfo"), update));
            }
        }
        if (json.has("analysis")) {
            if (json.isNull("analysis")) {
                obj.realmSet$analysis(null);
            } else {
                obj.realmSet$analysis(com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("analysis"), update));
            }
        }
        if (json.has("vbRecord")) {
            if (json.isNull("vbRecord")) {
                obj.setRecord(null);
            } else {
                obj.setRecord(com_evvelor_lib_vbeat_model_VbRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("vbRecord"), update));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                obj.realmSet$startTime(null);
            } else {
                // startTime accepts a string, parsed by JsonUtils.stringToDate, or any other value
                // read as epoch milliseconds, e.g. 86400000 gives one day after the epoch; a value
                // that can't be read as a long makes getLong throw JSONException.
                Object timestamp = json.get("startTime");
                if (timestamp instanceof String) {
                    obj.realmSet$startTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$startTime(new Date(json.getLong("startTime")));
                }
            }
        }
        // Required integer: null throws, and getInt throws JSONException for a value that can't be
        // read as a number.
        if (json.has("recordingTimeLength")) {
            if (json.isNull("recordingTimeLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTimeLength' to null.");
            } else {
                obj.setRecordingTime((int) json.getInt("recordingTimeLength"));
            }
        }
        if (json.has("waveData")) {
            if (json.isNull("waveData")) {
                obj.realmSet$waveData(null);
            } else {
                // Binary fields arrive as strings and are converted by JsonUtils.stringToBytes.
                obj.realmSet$waveData(JsonUtils.stringToBytes(json.getString("waveData")));
            }
        }
        if (json.has("hrData")) {
            if (json.isNull("hrData")) {
                obj.setSampleData(null);
            } else {
                obj.setSampleData(JsonUtils.stringToBytes(json.getString("hrData")));
            }
        }

        if (json.has("filterWaveData")) {
            if (json.isNull("filterWaveData")) {
                obj.setFilterWaveData(null);
            } else {
                obj.setFilterWaveData(JsonUtils.stringToBytes(json.getString("filterWaveData")));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                obj.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
            } else {
                obj.realmSet$note((int) json.getInt("note"));
            }
        }
        if (json.has("noteStr")) {
            if (json.isNull("noteStr")) {
                obj.setConclusion(null);
            } else {
                obj.setConclusion((String) json.getString("noteStr"));
            }
        }
        if (json.has("result")) {
            if (json.isNull("result")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
            } else {
                obj.realmSet$result((int) json.getInt("result"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged VbEcgRecord, then copies it into the
     * Realm with copyToRealm. Keys may come in any order, unknown keys are skipped, and an absent
     * field keeps the unmanaged object's own value. Each nested link object is read by its proxy
     * class as soon as it is met, before this record is written.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static VbEcgRecord createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {

        // A plain VbEcgRecord rather than a proxy, so its setters only hold values in memory until
        // copyToRealm.
        VbEcgRecord newObj = new VbEcgRecord();
        // Records that a non-null id was read; the key may appear anywhere, so the check waits
        // until the object ends.
        boolean hasId = false;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            // Each name branch must consume exactly one value, by reading it or by skipValue, or
            // the next nextName call fails.
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader past this
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    newObj.realmSet$id(reader.nextLong());
                    hasId = true;
                }
            } else if (name.equals("deviceInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    newObj.realmSet$deviceInfo(null);
                } else {
                    // The nested reader call consumes the whole nested object and returns the
                    // object the unmanaged record then refers to.
                    newObj.realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("analysis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    newObj.realmSet$analysis(null);
                } else {
                    newObj.realmSet$analysis(com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("vbRecord")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    newObj.setRecord(null);
                } else {
                    newObj.setRecord(com_evvelor_lib_vbeat_model_VbRecordRealmProxy.createUsingJsonStream(realm, reader));
                }
            }
            else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    newObj.realmSet$startTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numeric timestamps are epoch milliseconds, but only values of 0 or more are
                    // used: -1 or less is read and ignored, leaving startTime as the new object
                    // had it, while 0 sets the epoch itself.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        newObj.realmSet$startTime(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    newObj.realmSet$startTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("recordingTimeLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTimeLength' to null.");
                } else {
                    newObj.setRecordingTime((int) reader.nextInt());
                }
            } else if (name.equals("waveData")) {
                if (reader.peek() != JsonToken.NULL) {
                    newObj.realmSet$waveData(JsonUtils.stringToBytes(reader.nextString()));
                } else {
                    reader.skipValue();
                    newObj.realmSet$waveData(null);
                }
            } else if (name.equals("hrData")) {
                if (reader.peek() != JsonToken.NULL) {
                    newObj.setSampleData(JsonUtils.stringToBytes(reader.nextString()));
                } else {
                    reader.skipValue();
                    newObj.setSampleData(null);
                }
            } else if (name.equals("filterWaveData")) {
                if (reader.peek() != JsonToken.NULL) {
                    newObj.setFilterWaveData(JsonUtils.stringToBytes(reader.nextString()));
                } else {
                    reader.skipValue();
                    newObj.setFilterWaveData(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    newObj.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
                } else {
                    newObj.realmSet$note((int) reader.nextInt());
                }
            } else if (name.equals("noteStr")) {
                if (reader.peek() != JsonToken.NULL) {
                    newObj.setConclusion(reader.nextString());
                } else {
                    reader.skipValue();
                    newObj.setConclusion(null);
                }
            } else if (name.equals("result")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
                } else {
                    newObj.realmSet$result((int) reader.nextInt());
                }
            } else {
                // Unknown keys are consumed whole, nested objects and arrays included, so the loop
                // stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();

        // A stream without id is rejected only after the whole object has been consumed; nested
        // links already read are not undone here.
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The finished object goes through copyToRealm, not an update call, so this is always a
        // plain copy.
        return realm.copyToRealm(newObj);
    }

    /**
     * Builds an unmanaged copy of a managed record, following links for at most maxDepth levels.
     * cache maps each managed source to its copy and the shallowest depth at which that copy was
     * filled, so a shared or cyclic target is copied once yet filled as deeply as any path to it
     * allows.
     */
    public static VbEcgRecord createDetachedCopy(VbEcgRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Links are cut past the depth limit: with maxDepth 0 the record itself is copied at depth
        // 0, but its three links are requested at depth 1 and come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VbEcgRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.evvelor.lib.vbeat.model.VbEcgRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already filled at this depth or a shallower one, so the existing copy is returned as
            // it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (VbEcgRecord) cachedObject.object;
            }
            // Seen before but only at a deeper level, so the same unmanaged object is filled again
            // from here; e.g. a record first reached at depth 2 and now at depth 1 gets links one
            // level further.
            unmanagedObject = (VbEcgRecord) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        ((com.evvelor.lib.vbeat.model.VbEcgRecord) unmanagedObject).realmSet$id(((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObject).realmGet$id());

        // Each link is copied one level deeper with the same cache, so the next object's depth
        // check sees currentDepth + 1.
        DeviceInfo tmpDeviceInfoRealmList = ((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObject).realmGet$deviceInfo();
        ((com.evvelor.lib.vbeat.model.VbEcgRecord) unmanagedObject).realmSet$deviceInfo(com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.createDetachedCopy(tmpDeviceInfoRealmList, currentDepth + 1, maxDepth, cache));

        VbEcgAnalysis tmpAnalysisRealmList = ((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObject).realmGet$analysis();
        ((com.evvelor.lib.vbeat.model.VbEcgRecord) unmanagedObject).realmSet$analysis(com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.createDetachedCopy(tmpAnalysisRealmList, currentDepth + 1, maxDepth, cache));

        VbRecord tmpRecordRealmList = ((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObject).getRecord();
        ((com.evvelor.lib.vbeat.model.VbEcgRecord) unmanagedObject).setRecord(com_evvelor_lib_vbeat_model_VbRecordRealmProxy.createDetachedCopy(tmpRecordRealmList, currentDepth + 1, maxDepth, cache));


        ((com.evvelor.lib.vbeat.model.VbEcgRecord) unmanagedObject).realmSet$startTime(((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObject).realmGet$startTime());
        ((com.evvelor.lib.vbeat.model.VbEcgRecord) unmanagedObject).setRecordingTime(((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObject).getRecordingTime());
        ((com.evvelor.lib.vbeat.model.VbEcgRecord) unmanagedObject).realmSet$waveData(((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObject).realmGet$waveData());
        ((com.evvelor.lib.vbeat.model.VbEcgRecord) unmanagedObject).setSampleData(((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObject).getSampleData());
        ((com.evvelor.lib.vbeat.model.VbEcgRecord) unmanagedObject).setFilterWaveData(((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObject).getFilterWaveData());
        ((com.evvelor.lib.vbeat.model.VbEcgRecord) unmanagedObject).realmSet$status(((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObject).realmGet$status());
        ((com.evvelor.lib.vbeat.model.VbEcgRecord) unmanagedObject).realmSet$note(((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObject).realmGet$note());
        ((com.evvelor.lib.vbeat.model.VbEcgRecord) unmanagedObject).setConclusion(((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObject).getConclusion());
        ((com.evvelor.lib.vbeat.model.VbEcgRecord) unmanagedObject).realmSet$result(((com.evvelor.lib.vbeat.model.VbEcgRecord) realmObject).realmGet$result());
        // The byte arrays, the date and the string are set to the values the managed getters
        // returned.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject in one OsObjectBuilder
     * pass and returns realmObject. Links are first resolved to managed targets, reused from cache
     * or upserted through copyOrUpdate with update forced to true. A null link is written as null,
     * so the row ends up matching newObject in every column.
     */
    public static VbEcgRecord updateExistingRecord(Realm realm, VbEcgRecordColumnInfo columnInfo, VbEcgRecord realmObject, VbEcgRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        Table table = realm.getTable(VbEcgRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // id is written with the same value that located the row, so the primary key is unchanged.
        builder.addInteger(columnInfo.idIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) newObject).realmGet$id());


        DeviceInfo tmpDeviceInfoPojo = newObject.realmGet$deviceInfo();
        if (tmpDeviceInfoPojo == null) {
            // addNull clears any link the row still holds from before.
            builder.addNull(columnInfo.deviceInfoIndex);
        } else {
            DeviceInfo tmpDeviceInfoPojoJsonObject = (DeviceInfo) cache.get(tmpDeviceInfoPojo);
            if (tmpDeviceInfoPojoJsonObject != null) {
                builder.addObject(columnInfo.deviceInfoIndex, tmpDeviceInfoPojoJsonObject);
            } else {
                // update is true here whatever the caller passed, since this path only runs for
                // updates.
                builder.addObject(columnInfo.deviceInfoIndex, com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class), tmpDeviceInfoPojo, true, cache, flags));
            }
        }

        VbEcgAnalysis tmpAnalysisPojo = newObject.realmGet$analysis();
        if (tmpAnalysisPojo == null) {
            builder.addNull(columnInfo.analysisIndex);
        } else {
            VbEcgAnalysis tmpAnalysisPojoJsonObject = (VbEcgAnalysis) cache.get(tmpAnalysisPojo);
            if (tmpAnalysisPojoJsonObject != null) {
                builder.addObject(columnInfo.analysisIndex, tmpAnalysisPojoJsonObject);
            } else {
                builder.addObject(columnInfo.analysisIndex, com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_vbeat_model_VbEcgAnalysisRealmProxy.VbEcgAnalysisColumnInfo) realm.getSchema().getColumnInfo(VbEcgAnalysis.class), tmpAnalysisPojo, true, cache, flags));
            }
        }

        VbRecord tmpRecordPojo = newObject.getRecord();
        if (tmpRecordPojo == null) {
            builder.addNull(columnInfo.vbRecordIndex);
        } else {
            VbRecord tmpRecordPojoJsonObject = (VbRecord) cache.get(tmpRecordPojo);
            if (tmpRecordPojoJsonObject != null) {
                builder.addObject(columnInfo.vbRecordIndex, tmpRecordPojoJsonObject);
            } else {
                builder.addObject(columnInfo.vbRecordIndex, com_evvelor_lib_vbeat_model_VbRecordRealmProxy.copyOrUpdate(realm, (com_evvelor_lib_vbeat_model_VbRecordRealmProxy.VbRecordColumnInfo) realm.getSchema().getColumnInfo(VbRecord.class), tmpRecordPojo, true, cache, flags));
            }
        }

        // Nullable values are added as in copy, with null passed through to the builder.
        builder.addDate(columnInfo.startTimeIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) newObject).realmGet$startTime());

        builder.addInteger(columnInfo.recordingTimeLengthIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) newObject).getRecordingTime());

        builder.addByteArray(columnInfo.waveDataIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) newObject).realmGet$waveData());

        builder.addByteArray(columnInfo.hrDataIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) newObject).getSampleData());
        builder.addByteArray(columnInfo.filterWaveDataIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) newObject).getFilterWaveData());


        builder.addInteger(columnInfo.statusIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) newObject).realmGet$status());

        builder.addInteger(columnInfo.noteIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) newObject).realmGet$note());

        builder.addString(columnInfo.noteStrIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) newObject).getConclusion());

        builder.addInteger(columnInfo.resultIndex, ((com.evvelor.lib.vbeat.model.VbEcgRecord) newObject).realmGet$result());


        // updateExistingObject applies all collected values to the existing row; realmObject is
        // the proxy copyOrUpdate built for that row, so it reflects them.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Describes a valid object field by field; an invalid one, such as a deleted object or one
     * from a closed Realm, yields just "Invalid object" before any column is read.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!io.realm.RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VbEcgRecord = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceInfo:");
        // Links print only their type name or null, so printing never follows a link into another
        // object or around a cycle.
        stringBuilder.append(realmGet$deviceInfo() != null ? "DeviceInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{analysis:");
        stringBuilder.append(realmGet$analysis() != null ? "VbEcgAnalysis" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vbRecord:");
        stringBuilder.append(getRecord() != null ? "VbRecord" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordingTimeLength:");
        stringBuilder.append(getRecordingTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waveData:");
        // The byte array is appended as an object, which prints its type and identity hash rather
        // than its bytes.
        stringBuilder.append(realmGet$waveData() != null ? realmGet$waveData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hrData:");
        stringBuilder.append(getSampleData() != null ? getSampleData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filterWaveData:");
        stringBuilder.append(getFilterWaveData() != null ? getFilterWaveData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noteStr:");
        stringBuilder.append(getConclusion() != null ? getConclusion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{result:");
        stringBuilder.append(realmGet$result());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is built from the Realm path, table name and row index, the same three values
     * equals compares, so equal proxies hash alike.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and multiplies by 31 for each part; a null path or table name contributes
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits: e.g. 4294967298 (2^32 + 2) gives 4294967298 ^ 1
        // = 4294967299, which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a proxy never equals a plain VbEcgRecord or an object
        // of another class.
        if (o == null || getClass() != o.getClass()) return false;

        com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy aVbEcgRecord = (com_evvelor_lib_vbeat_model_VbEcgRecordRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aVbEcgRecord.proxyState.getRealm$realm().getPath();
        // Different Realm files mean different objects even when the rows look alike; two null
        // paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVbEcgRecord.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Same file, table and row index means the same stored record, whichever proxy instance
        // reads it.
        if (proxyState.getRow$realm().getIndex() != aVbEcgRecord.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Exposes the state that the static helpers read to find a managed object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
