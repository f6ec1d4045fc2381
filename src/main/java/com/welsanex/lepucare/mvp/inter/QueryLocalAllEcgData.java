/*
 * Collects the file ids of the current user's locally stored ECG recordings that have finished
 * automatic analysis, taken from five Realm record models and two LitePal queries over EcgItem.
 * queryLocalData builds the filtered queries and where-clauses and passes them to queryAllRecords.
 * queryAllRecords runs each query with its user, download and deletion filters and files the
 * results under a numeric device-type key. convertRecords then wraps every row in a BaseEcgRecord.
 * Rows within one source stay newest first, but the combined list follows the map's iteration
 * order rather than time.
 */
package com.welsanex.lepucare.mvp.inter;

import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.mvp.model.entity.EcgDataTypeEnum;
import com.welsanex.lepucare.mvp.ui.fragment.MainBaseFragment;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.BaseEcgRecord;
import com.evvelor.lib.duoek.model.EcgRecord;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.model.TH12Record;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Implements the fragment's query callback; it holds no fields, so each call queries the stores
 * afresh for whichever user LoginUtil reports at that moment.
 */
public class QueryLocalAllEcgData implements MainBaseFragment.QueryLocalAiStateInterface {

    /**
     * Returns the file ids in the same order that queryAllRecords produced its BaseEcgRecord list;
     * with no matching rows in any store, it returns an empty list.
     */
    @Override
    public ArrayList<Long> queryLocalData() {
        Realm realm = Constant.getRealm();
        RealmQuery<Record> record3 = filterAutoAnalysisState(realm.where(Record.class));
        // ZxRecord is filtered on its State field being the text "1", unlike the other Realm
        // models, which are filtered on autoAnalysisState being 1.
        RealmQuery<ZxRecord> record7 = filterStateOne(realm.where(ZxRecord.class));
        RealmQuery<Er2Record> ecgRecord = filterAutoAnalysisState(realm.where(Er2Record.class));
        RealmQuery<TH12Record> th12Record = filterAutoAnalysisState(realm.where(TH12Record.class));
        RealmQuery<EcgRecord> ecg = filterAutoAnalysisState(realm.where(EcgRecord.class));
        List<String> watchList = Arrays.asList(getWatchQueryArgs());
        List<String> fatScaleList = Arrays.asList(getFatScaleQueryArgs());

        // Arrays.asList gives fixed-size lists, and appendAutoAnalysisArgs calls add on the list
        // it receives, so each one is first copied into an ArrayList; passing the asList view
        // directly would throw UnsupportedOperationException.
        List<BaseEcgRecord> baseEcgList = queryAllRecords(
                record3,
                ecgRecord,
                record7,
                th12Record,
                ecg,
                toStringArray(appendAutoAnalysisArgs(new ArrayList<>(watchList))),
                toStringArray(appendAutoAnalysisArgs(new ArrayList<>(fatScaleList))));
        ArrayList<Long> fileIdList = new ArrayList<>();
        for (BaseEcgRecord ecgRecords : baseEcgList) {
            fileIdList.add(Long.valueOf(ecgRecords.getFileId()));
        }
        return fileIdList;
    }

    /**
     * Raw-typed so that one method serves every Realm model; each model passed in must have an
     * integer field named exactly autoAnalysisState, or Realm rejects the query.
     */
    public RealmQuery filterAutoAnalysisState(RealmQuery query) {
        return query.equalTo("autoAnalysisState", 1);
    }

    public RealmQuery filterStateOne(RealmQuery query) {
        return query.equalTo("State", "1");
    }

    /**
     * Index 0 holds the where-clause and the later entries are its bind values, so the clause and
     * its value are extended together. For example, [" UserID = ? and EcgDataType = ? ", uid,
     * type] becomes [" UserID = ? and EcgDataType = ? and autoAnalysisState = ? ", uid, type,
     * "1"]. The join depends on the clause ending in a space, as both builders here do. The list
     * is changed in place.
     */
    public ArrayList<String> appendAutoAnalysisArgs(ArrayList<String> whereArgs) {
        whereArgs.set(0, whereArgs.get(0) + "and autoAnalysisState = ? ");
        whereArgs.add("1");
        return whereArgs;
    }

    public String[] toStringArray(ArrayList<String> list) {
        return list.toArray(new String[0]);
    }

    /**
     * The clause has three placeholders matched by the three values that follow it; a row counts
     * if its EcgDataType is the S1 fat-scale type or "2".
     */
    public String[] getFatScaleQueryArgs() {
        return new String[]{
                " UserID =? and   (EcgDataType = ?  or EcgDataType = ?) ",
                LoginUtil.getUserId(),
                EcgDataTypeEnum.S1_FAT_SCALE.getType(),
                "2"
        };
    }

    public String[] getWatchQueryArgs() {
        return new String[]{
                " UserID = ? and EcgDataType = ? ",
                LoginUtil.getUserId(),
                EcgDataTypeEnum.WATCH.getType()
        };
    }

    /**
     * Each query argument is already narrowed by the caller, and the query methods below add the
     * per-user and per-state filters. The String arrays go straight to LitePal.where, with the
     * clause first and then its bind values.
     */
    public List<BaseEcgRecord> queryAllRecords(
            RealmQuery<Record> yuankangRecord,
            RealmQuery<Er2Record> aiDevice,
            RealmQuery<ZxRecord> zxDevice,
            RealmQuery<TH12Record> TH12Record,
            RealmQuery<EcgRecord> ecgRecordRealmQuery,
            String[] watchArgs,
            String[] fatScaleArgs) {
        // Each key must equal a deviceType that convertRecords tests for; a list filed under a key
        // with no matching branch is silently left out of the result.
        Map<Integer, Object> deviceRecords = new HashMap<>();
        RealmResults<Record> ekgDatas = queryRecords(yuankangRecord);
        RealmResults<ZxRecord> zxDatas = queryZxRecords(zxDevice);
        RealmResults<Er2Record> er2Datas = queryEr2Records(aiDevice);
        List<EcgItem> watchDatas = queryWatchEcgItems(watchArgs);
        List<EcgItem> fatScaleEcgItems = queryFatScaleEcgItems(fatScaleArgs);
        RealmResults<TH12Record> th12Records = queryTh12Records(TH12Record);
        RealmResults<EcgRecord> ecgRecords = queryEcgRecords(ecgRecordRealmQuery);
        deviceRecords.put(3, ekgDatas);
        deviceRecords.put(6, er2Datas);
        deviceRecords.put(18, th12Records);
        deviceRecords.put(35, ecgRecords);
        deviceRecords.put(4, fatScaleEcgItems);
        deviceRecords.put(1, watchDatas);
        deviceRecords.put(7, zxDatas);
        List<BaseEcgRecord> result = new ArrayList<>();
        // The entry set of a HashMap has no defined order, so the result is grouped by source in
        // map order, not merged by time.
        for (Map.Entry<Integer, Object> entry : deviceRecords.entrySet()) {
            int deviceType = entry.getKey();
            Object records = entry.getValue();
            convertRecords(records, result, deviceType);
        }
        return result;
    }

    /**
     * Picks a branch by deviceType and casts records to the list type that queryAllRecords stored
     * under that key; the casts are unchecked, so a key paired with the wrong list type fails only
     * when an element is cast. Each branch appends a wrapper holding the raw row, the device type,
     * the file id and a numeric time. Setting the time after add still reaches the listed object,
     * because the list holds the same reference.
     */
    public final void convertRecords(
            Object records,
            List<BaseEcgRecord> result,
            int deviceType
    ) {
        if (deviceType == 3) {
            for (Object record1 : (List<Record>) records) {
                Record record = (Record) record1;
                BaseEcgRecord baseEcgRecord = new BaseEcgRecord();
                baseEcgRecord.setData(record);
                baseEcgRecord.setDeviceType(deviceType);
                baseEcgRecord.setFileId(record.getFileID());
                result.add(baseEcgRecord);
                long measureTime = record.getStartTime();
                baseEcgRecord.setTime(measureTime);
            }
        }
        if (deviceType == 7) {
            for (Object record13 : (List<ZxRecord>) records) {
                ZxRecord record = (ZxRecord) record13;
                BaseEcgRecord baseEcgRecord = new BaseEcgRecord();
                baseEcgRecord.setData(record);
                baseEcgRecord.setDeviceType(deviceType);
                baseEcgRecord.setFileId(record.getFileID());
                result.add(baseEcgRecord);
                long measureTime = record.getStartTime();
                baseEcgRecord.setTime(measureTime);
            }
        }
        // Accepts Er2Record lists under several device types, but queryAllRecords supplies them
        // only under 6.
        if (deviceType == 6 || deviceType == 12
                || deviceType == 13 || deviceType == 14
                || deviceType == 8
        ) {
            for (Object record5 : (List<Er2Record>) records) {
                Er2Record record = (Er2Record) record5;
                BaseEcgRecord baseEcgRecord = new BaseEcgRecord();
                baseEcgRecord.setData(record);
                baseEcgRecord.setFileId(record.getFileID());
                baseEcgRecord.setDeviceType(deviceType);
                result.add(baseEcgRecord);
                long measureTime = record.getStartTime();
                baseEcgRecord.setTime(measureTime);
            }
        }
        if (deviceType == 1 || deviceType == 4) {
            for (Object object : (List<EcgItem>) records) {
                EcgItem ecgItem = (EcgItem) object;
                BaseEcgRecord baseEcgRecord = new BaseEcgRecord();
                baseEcgRecord.setData(ecgItem);
                baseEcgRecord.setDeviceType(deviceType);
                baseEcgRecord.setFileId(((EcgItem) object).getFileID());
                result.add(baseEcgRecord);
                // Turns a "yyyy-MM-dd HH:mm:ss"-style text into a digit-only number, for example
                // "2021-03-04 05:06:07" becomes 20210304050607, the same digits as the other branches'
                // keys; a null or other-format time throws.
                long measureTime = Long.valueOf(ecgItem
                        .getMeasureTime()
                        .replaceAll(" ", "")
                        .replaceAll("-", "")
                        .replaceAll(":", ""));
                baseEcgRecord.setTime(measureTime);
            }
        }

        if (deviceType == 18) {
            for (Object object : (List<TH12Record>) records) {
                TH12Record record = (TH12Record) object;
                BaseEcgRecord baseEcgRecord = new BaseEcgRecord();
                baseEcgRecord.setData(record);
                baseEcgRecord.setFileId(record.getFileId());
                baseEcgRecord.setDeviceType(deviceType);
                result.add(baseEcgRecord);
                long measureTime = record.getStartTime();
                baseEcgRecord.setTime(measureTime);
            }
        }
        if (deviceType == 35) {
            for (Object object : (List<EcgRecord>) records) {
                EcgRecord record = (EcgRecord) object;
                BaseEcgRecord baseEcgRecord = new BaseEcgRecord();
                baseEcgRecord.setData(record);
                baseEcgRecord.setFileId(record.getFileId());
                baseEcgRecord.setDeviceType(deviceType);
                result.add(baseEcgRecord);
                long measureTime = record.getStartTime();
                baseEcgRecord.setTime(measureTime);
            }
        }
    }

    public List<EcgItem> queryFatScaleEcgItems(String[] fatScaleArgs) {
        return LitePal.where(fatScaleArgs)
                .order("MeasureTime desc")
                .find(EcgItem.class);
    }

    /**
     * The Realm field names differ between models (UserID or userID, RecordIsDeleted, delete or
     * status) and must match each model's spelling exactly. Every query here is sorted by
     * startTime, newest first.
     */
    public RealmResults<Record> queryRecords(RealmQuery<Record> yuankangRecord) {
        return yuankangRecord
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", true)
                .equalTo("RecordIsDeleted", 0)
                .sort("startTime", Sort.DESCENDING)
                .findAll();
    }

    /**
     * Here the user field is spelled userID, and deleted rows are excluded by a delete value of 1
     * instead of RecordIsDeleted.
     */
    public RealmResults<EcgRecord> queryEcgRecords(RealmQuery<EcgRecord> aiDevice) {
        return aiDevice
                .equalTo("userID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", true)
                .notEqualTo("delete", 1)
                .sort("startTime", Sort.DESCENDING)
                .findAll();
    }

    public RealmResults<TH12Record> queryTh12Records(RealmQuery<TH12Record> aiDevice) {
        return aiDevice
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", true)
                .notEqualTo("delete", 1)  //已经删除状态的就不显示
                .sort("startTime", Sort.DESCENDING)
                .findAll();
    }

    /**
     * Er2Record rows are hidden when status is 2, which is the value that SyncEcgBaseIm writes for
     * records the server marks as deleted.
     */
    public RealmResults<Er2Record> queryEr2Records(RealmQuery<Er2Record> aiDevice) {
        return aiDevice
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", true)
                .notEqualTo("status", 2)  //已经删除状态的就不显示
                .sort("startTime", Sort.DESCENDING)
                .findAll();
    }

    public RealmResults<ZxRecord> queryZxRecords(RealmQuery<ZxRecord> zxDevice) {
        return zxDevice
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", true)
                .equalTo("RecordIsDeleted", 0)
                .sort("startTime", Sort.DESCENDING)
                .findAll();
    }

    public List<EcgItem> queryWatchEcgItems(String[] watchArgs) {
        return LitePal.where(watchArgs)
                .order("MeasureTime desc")
                .find(EcgItem.class);
    }
}
