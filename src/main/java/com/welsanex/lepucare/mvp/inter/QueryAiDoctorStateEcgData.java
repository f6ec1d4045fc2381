/*
 * Collects the file ids of the logged-in user's local ECG records whose analysis state is 1, 3, 4
 * or 5, for MainBaseFragment's QueryLocalAiStateInterface. queryLocalData opens Realm queries for
 * four record classes and narrows each one with an OR group on its state fields. It also builds
 * two LitePal where-arrays for EcgItem rows with the same state condition appended.
 * collectAllRecords runs all of them with user, downloaded and not-deleted filters and keys the
 * results by device type. addRecords wraps each row into a BaseEcgRecord, and the ids are read
 * back as Longs.
 */
package com.welsanex.lepucare.mvp.inter;

import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.mvp.model.entity.EcgDataTypeEnum;
import com.welsanex.lepucare.mvp.ui.fragment.MainBaseFragment;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.BaseEcgRecord;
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
import java.util.Set;

import org.litepal.LitePal;

public class QueryAiDoctorStateEcgData implements MainBaseFragment.QueryLocalAiStateInterface {


    /**
     * The list is cast without a check, so it must match deviceType: ZxRecord for 7; Er2Record for
     * 6, 8, 12, 13 and 14; EcgItem for 1 and 4; Record for 3; TH12Record for 18. Other types add
     * nothing. Each row is wrapped with its data, file id, device type and a sort time.
     */
    public final void addRecords(Object list, List<BaseEcgRecord> allList, int deviceType) {
        switch (deviceType) {
            case 7: {
                List<ZxRecord> recordList = (List<ZxRecord>) list;
                for (ZxRecord record : recordList) {
                    BaseEcgRecord newRecord = new BaseEcgRecord();
                    newRecord.setData(record);
                    newRecord.setDeviceType(deviceType);
                    newRecord.setFileId(record.getFileID());
                    allList.add(newRecord);
                    newRecord.setTime(record.getStartTime());
                }
                break;
            }
            case 6:
            case 8:
            case 12:
            case 13:
            case 14:{
                List<Er2Record> recordList = (List<Er2Record>) list;
                for (Er2Record record : recordList) {
                    BaseEcgRecord newRecord = new BaseEcgRecord();
                    newRecord.setData(record);
                    newRecord.setFileId(record.getFileID());
                    newRecord.setDeviceType(deviceType);
                    allList.add(newRecord);
                    newRecord.setTime(record.getStartTime());
                }
                break;
            }
            case 1: {
                List<EcgItem> recordList = (List<EcgItem>) list;
                for (EcgItem record : recordList) {
                    BaseEcgRecord newRecord = new BaseEcgRecord();
                    newRecord.setData(record);
                    newRecord.setDeviceType(deviceType);
                    newRecord.setFileId(record.getFileID());
                    allList.add(newRecord);
                    // MeasureTime is a text timestamp; removing spaces, dashes and colons turns a
                    // YYYY-MM-DD hh:mm:ss value into the number YYYYMMDDhhmmss. Any other
                    // character left in it makes parseLong throw.
                    long measureTime = Long.parseLong(record.getMeasureTime()
                            .replaceAll(" ", "")
                            .replaceAll("-", "")
                            .replaceAll(":", ""));
                    newRecord.setTime(measureTime);
                }
                break;
            }
            case 3: {
                List<Record> recordList = (List<Record>) list;
                for (Record record : recordList) {
                    BaseEcgRecord newRecord = new BaseEcgRecord();
                    newRecord.setData(record);
                    newRecord.setDeviceType(deviceType);
                    newRecord.setFileId(record.getFileID());
                    allList.add(newRecord);
                    newRecord.setTime(record.getStartTime());
                }
                break;

            }
            case 18: {
                List<TH12Record> recordList = (List<TH12Record>) list;
                for (TH12Record record : recordList) {
                    BaseEcgRecord newRecord = new BaseEcgRecord();
                    newRecord.setData(record);
                    newRecord.setFileId(record.getFileId());
                    newRecord.setDeviceType(deviceType);
                    allList.add(newRecord);
                    newRecord.setTime(record.getStartTime());
                }
                break;
            }
            // Same wrapping and time conversion as type 1, applied to the rows stored under type
            // 4.
            case 4: {
                List<EcgItem> recordList = (List<EcgItem>) list;
                for (EcgItem record : recordList) {
                    BaseEcgRecord newRecord = new BaseEcgRecord();
                    newRecord.setData(record);
                    newRecord.setDeviceType(deviceType);
                    newRecord.setFileId(record.getFileID());
                    allList.add(newRecord);
                    long measureTime = Long.parseLong(record.getMeasureTime()
                            .replaceAll(" ", "")
                            .replaceAll("-", "")
                            .replaceAll(":", ""));
                    newRecord.setTime(measureTime);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Wraps the alternatives in one group so the AND filters that queryRecords adds later apply to
     * the whole OR chain. State is compared as text and autoAnalysisState as a number. The query
     * passed in is changed in place and also returned.
     */
    public RealmQuery filterRecordAiState(RealmQuery<Record> query){
        query.beginGroup();
        query.equalTo("State", "1")
                .or().equalTo("State", "3")
                .or().equalTo("State", "4")
                .or().equalTo("State", "5")
                .or().equalTo("autoAnalysisState", 3)
                .or().equalTo("autoAnalysisState", 4)
                .or().equalTo("autoAnalysisState", 5)
                .endGroup();
        return query;
    }

    public RealmQuery filterTh12AiState(RealmQuery<TH12Record> query) {
        query.beginGroup();
        // Same alternatives as for Record, but state is a numeric field here.
        query.equalTo("state",1)
                .or().equalTo("state",3)
                .or().equalTo("state", 4)
                .or().equalTo("state", 5)
                .or().equalTo("autoAnalysisState", 3)
                .or().equalTo("autoAnalysisState", 4)
                .or().equalTo("autoAnalysisState", 5)
                .endGroup();
        return query;
    }

    /**
     * ZxRecord is matched on State alone; autoAnalysisState is not checked for this type.
     */
    public  RealmQuery filterZxAiState(RealmQuery<ZxRecord> query) {
        query.beginGroup();
        query.equalTo("State", "1")
                .or().equalTo("State", "3")
                .or().equalTo("State", "4")
                .or().equalTo("State", "5")
                .endGroup();
        return query;
    }

    public  RealmQuery filterEr2AiState(RealmQuery<Er2Record> query) {
        query.beginGroup();
        // Numeric state group, the same as for TH12Record.
        query.equalTo("state",1)
                .or().equalTo("state",3)
                .or().equalTo("state", 4)
                .or().equalTo("state", 5)
                .or().equalTo("autoAnalysisState", 3)
                .or().equalTo("autoAnalysisState", 4)
                .or().equalTo("autoAnalysisState", 5)
                .endGroup();
        return query;
    }


    /**
     * Extends a LitePal where-array whose element 0 is the SQL condition and whose other elements
     * are its arguments. The state clause is appended to the condition, and its seven placeholders
     * get 1, 3, 4, 5 for state and 3, 4, 5 for autoAnalysisState, in order. The watch array grows
     * from 3 to 10 elements. The list must support add, which is why callers copy Arrays.asList
     * into an ArrayList.
     */
    public  ArrayList<String> appendAiStateArgs(ArrayList<String> args) {
        // Both base conditions end with a space, so the appended and stays a separate word.
        args.set(0, args.get(0) + "and (state = ? or state = ? or state = ? or state = ?" +
                "or autoAnalysisState = ? or autoAnalysisState = ? or autoAnalysisState = ?)");
        args.add("1");
        args.add("3");
        args.add("4");
        args.add("5");
        args.add("3");
        args.add("4");
        args.add("5");
        return args;
    }
    public String[] toStringArray(ArrayList<String> args) {
        return args.toArray(new String[args.size()]);
    }

    /**
     * Condition for the current user's EcgItem rows whose EcgDataType is either the S1_FAT_SCALE
     * type or "2"; the arguments follow in placeholder order.
     */
    public String[] buildEr2QueryArgs() {
        return  new String[]{" UserID =? and   (EcgDataType = ?  or EcgDataType = ?) ",
                LoginUtil.getUserId(), EcgDataTypeEnum.S1_FAT_SCALE.getType(),"2"};
    }

    /**
     * Condition for the current user's EcgItem rows of the WATCH type.
     */
    public String[] buildWatchQueryArgs() {
        return  new String[]{" UserID = ?  and EcgDataType = ? ",
                LoginUtil.getUserId(), EcgDataTypeEnum.WATCH.getType()};
    }

    public List<BaseEcgRecord> collectAllRecords(
            RealmQuery recordQuery,
            RealmQuery er2recordQuery,
            RealmQuery zxRecordQuery,
            RealmQuery th12RecordQuery,
            String[] subArgs,
            String[] subArgs2) {

        // Keyed by device type. A HashMap has no fixed order, so the combined list is grouped by
        // type in iteration order, and newest-first order holds only within each group.
        Map<Integer, Object> map = new HashMap<>();
        RealmResults<Record> recordList = queryRecords(recordQuery);
        RealmResults<ZxRecord> zxRecordList = queryZxRecords(zxRecordQuery);
        RealmResults<Er2Record> er2RecordList = queryEr2Records(er2recordQuery);
        RealmResults<TH12Record> th12RecordList = queryTh12Records(th12RecordQuery);
        // subArgs comes from the watch condition and is stored under type 1, while subArgs2, from
        // the S1_FAT_SCALE or "2" condition, is stored under type 4.
        List<EcgItem> subList = findEcgItems(subArgs);
        List<EcgItem> subList2 = findWatchEcgItems(subArgs2);

        // Only these six device types are filled, and all Er2Record rows go under 6.
        map.put(3, recordList);
        map.put(6, er2RecordList);
        map.put(4, subList2);
        map.put(1, subList);
        map.put(7, zxRecordList);
        map.put(18, th12RecordList);

        List<BaseEcgRecord> allList = new ArrayList<>();

        Set<Map.Entry<Integer, Object>> entries = map.entrySet();
        for (Map.Entry<Integer, Object> entry : entries) {
            int deviceType = entry.getKey();
            addRecords(entry.getValue(), allList, deviceType);
        }
        return allList;
    }

    public  RealmResults<Record> queryRecords(RealmQuery<Record> query) {
        // Adds the current user, fileDownloaded true and RecordIsDeleted 0 to the state group and
        // sorts newest first; the results are read through the Realm opened in queryLocalData.
        return query.equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", true)
                .equalTo("RecordIsDeleted", 0)
                .sort("startTime", Sort.DESCENDING)
                .findAll();
    }

    public RealmResults<Er2Record> queryEr2Records(RealmQuery<Er2Record> query) {
        // Er2Record rows are excluded by status 2, the value the sync code sets on deleted
        // records, rather than by a delete flag.
        return query.equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", true)
                .notEqualTo("status",2 )
                .sort("startTime", Sort.DESCENDING)
                .findAll();
    }

    public List<EcgItem> findWatchEcgItems(String[] subArgs2) {
        // findWatchEcgItems and findEcgItems run the same LitePal query, so which rows come back
        // depends only on the array passed in; rows are ordered by MeasureTime descending.
        return LitePal.where(subArgs2).order("MeasureTime desc").find(EcgItem.class);
    }


    public RealmResults<TH12Record> queryTh12Records(RealmQuery<TH12Record> query) {
        // TH12Record rows are excluded when their delete field equals 1.
        return query.equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", true)
                .notEqualTo("delete", 1)
                .sort("startTime", Sort.DESCENDING)
                .findAll();
    }
    public  List<EcgItem> findEcgItems(String[] subArgs2) {
        return LitePal.where(subArgs2).order("MeasureTime desc").find(EcgItem.class);
    }

     public RealmResults<ZxRecord> queryZxRecords(RealmQuery<ZxRecord> query) {
        return query.equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileDownloaded", true)
                .equalTo("RecordIsDeleted", 0)
                .sort("startTime", Sort.DESCENDING)
                .findAll();
    }

    @Override
    public ArrayList<Long> queryLocalData() {
        // All four queries share this Realm instance, which is not closed here, so the results
        // built from it stay readable until the ids are collected.
        Realm realm = Constant.getRealm();
        RealmQuery<Record> recordQuery = realm.where(Record.class);
        RealmQuery<ZxRecord> zxRecordQuery = realm.where(ZxRecord.class);
        RealmQuery<Er2Record> er2recordQuery = realm.where(Er2Record.class);
        RealmQuery<TH12Record> th12RecordQuery = realm.where(TH12Record.class);

        RealmQuery wrappedQuery1 = filterRecordAiState(recordQuery);
        RealmQuery wrappedQuery2 = filterZxAiState(zxRecordQuery);
        RealmQuery wrappedQuery3 = filterEr2AiState(er2recordQuery);
        RealmQuery wrappedQuery4 = filterTh12AiState(th12RecordQuery);

        // Each array is copied into an ArrayList so appendAiStateArgs can add the state arguments.
        List<String> subList = Arrays.asList(buildWatchQueryArgs());
        List<String> subList2 = Arrays.asList(buildEr2QueryArgs());
        //修改每个子查询：
        String[] subArgs = toStringArray(appendAiStateArgs(new ArrayList<>(subList)));
        String[] subArgs2 = toStringArray(appendAiStateArgs(new ArrayList<>(subList2)));

        /*
         * 整合各类设备的心电数据
         */
        List<BaseEcgRecord> all = collectAllRecords(
                wrappedQuery1, wrappedQuery3, wrappedQuery2, wrappedQuery4, subArgs, subArgs2);
        // Each wrapped row adds its file id as a Long, in the order collectAllRecords produced.
        ArrayList<Long> retList = new ArrayList<>();
        for (BaseEcgRecord baseEcgRecord : all) {
            retList.add(Long.valueOf(baseEcgRecord.getFileId()));
        }
        return retList;
    }

}
