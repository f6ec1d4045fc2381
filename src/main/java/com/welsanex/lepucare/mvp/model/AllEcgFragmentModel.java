/*
 * Builds one time-sorted list of records from several device tables for the logged-in user and a
 * family selector, and posts a file's symptom tags to the server. getEcgIndexData calls the static
 * query methods at once, wraps each result in a NormalMultipleEntity whose numeric type is also
 * its map key, and keeps the entities picked by EcgDataFilterBean.Defaults.getScreenDeviceType.
 * The returned Observable's map step turns each kept entity into BaseEcgRecord wrappers through
 * forListData and sorts the merged list. Every query takes its user from LoginUtil.getUserId, not
 * from an argument. updateUserTags sends its request through the CommonService that the repository
 * manager supplies.
 */
package com.welsanex.lepucare.mvp.model;

import android.annotation.SuppressLint;
import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.mvp.contract.AllEcgContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.EcgDataTypeEnum;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvvm.util.DataIsolationManager;
import com.welsanex.lepucare.util.ListSortTimer;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.evvelor.lib.duoek.model.BaseEcgRecord;
import com.evvelor.lib.duoek.model.EcgCustomBean;
import com.evvelor.lib.duoek.model.EcgRecord;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.model.TH12Record;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.litepal.LitePal;

/**
 * Realm queries use a Realm passed in by the caller and LitePal queries use LitePal's static API,
 * so the static query methods need no instance; only getEcgIndexData and updateUserTags rely on
 * the injected state.
 */
@ActivityScope
public class AllEcgFragmentModel extends BaseModel implements AllEcgContract.Model {

    /**
     * Assigned by AllEcgFragmentModel_MembersInjector after the constructor returns, so it is
     * still null inside the constructor and becomes null again after onDestroy.
     */
    @Inject
    Gson mGson;

    /**
     * Set by field injection in the same step as mGson and cleared in onDestroy.
     */
    @Inject
    Application mApplication;

    @Inject
    public AllEcgFragmentModel(IRepositoryManager repositoryManager) {
        // BaseModel keeps the repository manager as mRepositoryManager, which updateUserTags uses
        // to obtain CommonService.
        super(repositoryManager);
    }

    /**
     * Every database query runs synchronously while this method executes, before anything
     * subscribes. Only the conversion to BaseEcgRecord and the sort wait for the returned
     * Observable's map step.
     */
    @SuppressLint("CheckResult")
    @Override
    public Observable<List<BaseEcgRecord>> getEcgIndexData(String userID, String deviceType, String mFamilyId) {
        // This single Realm is handed to every Realm-backed query below; the type 4 and type 1
        // lists come from LitePal and do not use it.
        Realm realm = Constant.getRealm();
        List<NormalMultipleEntity> normalMultipleEntityList = new ArrayList<>();
        // Each entity's constructor type and its put key must be the same number, because
        // forListData reads the list back with get(type + ""). For example, type 3 is stored under
        // "3".
        NormalMultipleEntity entityEr1 = new NormalMultipleEntity(3);
        entityEr1.put("3", queryEr1Data(realm, mFamilyId));
        NormalMultipleEntity entityBp2 = new NormalMultipleEntity(6);
        // The same queryBp2Data serves type 6 and the other types below; its type 6 branch
        // excludes the rows the other types collect.
        entityBp2.put("6", queryBp2Data(realm, mFamilyId, 6));
        //Fat Scale
        NormalMultipleEntity entityFat = new NormalMultipleEntity(4);
        // Types 4 and 1 are LitePal EcgItem lists, filtered by the family rules in queryFatScale
        // and queryWatchData rather than the Realm ones.
        entityFat.put("4", queryFatScale(mFamilyId));
        NormalMultipleEntity entityWatch = new NormalMultipleEntity(1);
        entityWatch.put("1", queryWatchData(mFamilyId));
        //Er2
        NormalMultipleEntity entityEr2 = new NormalMultipleEntity(8);
        entityEr2.put("8", queryEr2Data(realm, mFamilyId));
        NormalMultipleEntity entityZX01 = new NormalMultipleEntity(7);
        entityZX01.put("7", queryZXData(realm, mFamilyId));
        NormalMultipleEntity entityDevice12 = new NormalMultipleEntity(12);
        entityDevice12.put("12", queryBp2Data(realm, mFamilyId, 12));
        NormalMultipleEntity entityDevice13 = new NormalMultipleEntity(13);
        entityDevice13.put("13", queryBp2Data(realm, mFamilyId, 13));
        NormalMultipleEntity entityDevice14 = new NormalMultipleEntity(14);
        entityDevice14.put("14", queryBp2Data(realm, mFamilyId, 14));
        NormalMultipleEntity entityFetalHeartRate = new NormalMultipleEntity(18);
        // Types 18, 35 and 36 are converted to EcgCustomBean lists before storing, which is the
        // element class forListData expects for those cases.
        entityFetalHeartRate.put("18", DataIsolationManager.th12RecordsToCustomBeans(queryTH12Data(realm, mFamilyId, 18)));
        NormalMultipleEntity entityDevice21 = new NormalMultipleEntity(21);
        entityDevice21.put("21", queryBp2Data(realm, mFamilyId, 21));
        NormalMultipleEntity entityDevice33 = new NormalMultipleEntity(33);
        entityDevice33.put("33", queryBp2Data(realm, mFamilyId, 33));
        NormalMultipleEntity entityDevice35 = new NormalMultipleEntity(35);
        entityDevice35.put("35", DataIsolationManager.ecgRecordsToCustomBeans(queryEcgData(realm, mFamilyId, 35)));
        NormalMultipleEntity entityDevice36 = new NormalMultipleEntity(36);
        entityDevice36.put("36", DataIsolationManager.ecgRecordsToCustomBeans(queryEcgData(realm, mFamilyId, 36)));
        NormalMultipleEntity entityDevice47 = new NormalMultipleEntity(47);
        entityDevice47.put("47", queryBp2Data(realm, mFamilyId, 47));
        NormalMultipleEntity entityDevice51 = new NormalMultipleEntity(51);
        entityDevice51.put("51", queryBp2Data(realm, mFamilyId, 51));
        NormalMultipleEntity entityDevice48 = new NormalMultipleEntity(48);
        entityDevice48.put("48", queryBp2Data(realm, mFamilyId, 48));

        // An empty list means no device filter, so every entity is shown. Otherwise each listed
        // type adds its entity, -99 adds all of them, and a type with no case is skipped. A type
        // listed twice, 21 together with 51, or -99 together with other types adds the same entity
        // again, so its records appear twice in the result.
        List<Integer> typeList = EcgDataFilterBean.Defaults.getScreenDeviceType();
        if (typeList.size() == 0) {
            normalMultipleEntityList.add(entityEr1);
            normalMultipleEntityList.add(entityBp2);
            normalMultipleEntityList.add(entityFat);
            normalMultipleEntityList.add(entityWatch);
            normalMultipleEntityList.add(entityEr2);
            normalMultipleEntityList.add(entityZX01);
            normalMultipleEntityList.add(entityDevice12);
            normalMultipleEntityList.add(entityDevice13);
            normalMultipleEntityList.add(entityDevice14);
            normalMultipleEntityList.add(entityFetalHeartRate);
            normalMultipleEntityList.add(entityDevice21);
            normalMultipleEntityList.add(entityDevice33);
            normalMultipleEntityList.add(entityDevice35);
            normalMultipleEntityList.add(entityDevice36);
            normalMultipleEntityList.add(entityDevice47);
            normalMultipleEntityList.add(entityDevice51);
            normalMultipleEntityList.add(entityDevice48);
        } else {
            for (int type : typeList) {
                switch (type) {
                    case 3:
                        normalMultipleEntityList.add(entityEr1);
                        break;
                    case 6:
                        normalMultipleEntityList.add(entityBp2);
                        break;
                    case 4:
                        normalMultipleEntityList.add(entityFat);
                        break;
                    case 1:
                        normalMultipleEntityList.add(entityWatch);
                        break;
                    case 8:
                        normalMultipleEntityList.add(entityEr2);
                        break;
                    case 7:
                        normalMultipleEntityList.add(entityZX01);
                        break;
                    case 12:
                        normalMultipleEntityList.add(entityDevice12);
                        break;
                    case 13:
                        normalMultipleEntityList.add(entityDevice13);
                        break;
                    case 14:
                        normalMultipleEntityList.add(entityDevice14);
                        break;
                    case 18:
                        normalMultipleEntityList.add(entityFetalHeartRate);
                        break;
                    case 33:
                        normalMultipleEntityList.add(entityDevice33);
                        break;
                    case 35:
                        normalMultipleEntityList.add(entityDevice35);
                        break;
                    case 36:
                        normalMultipleEntityList.add(entityDevice36);
                        break;
                    case 47:
                        normalMultipleEntityList.add(entityDevice47);
                        break;
                    case 48:
                        normalMultipleEntityList.add(entityDevice48);
                        break;
                    case 21:
                        normalMultipleEntityList.add(entityDevice21);
                        // no break: device 21 also lists the device 51 records
                    case 51:
                        normalMultipleEntityList.add(entityDevice51);
                        break;
                    // -99 selects the same full set, in the same order, as the empty-list branch
                    // above.
                    case -99:
                        normalMultipleEntityList.add(entityEr1);
                        normalMultipleEntityList.add(entityBp2);
                        normalMultipleEntityList.add(entityFat);
                        normalMultipleEntityList.add(entityWatch);
                        normalMultipleEntityList.add(entityEr2);
                        normalMultipleEntityList.add(entityZX01);
                        normalMultipleEntityList.add(entityDevice12);
                        normalMultipleEntityList.add(entityDevice13);
                        normalMultipleEntityList.add(entityDevice14);
                        normalMultipleEntityList.add(entityFetalHeartRate);
                        normalMultipleEntityList.add(entityDevice21);
                        normalMultipleEntityList.add(entityDevice33);
                        normalMultipleEntityList.add(entityDevice35);
                        normalMultipleEntityList.add(entityDevice36);
                        normalMultipleEntityList.add(entityDevice47);
                        normalMultipleEntityList.add(entityDevice51);
                        normalMultipleEntityList.add(entityDevice48);
                        break;
                }
            }
        }
        // These two log lines bracket only the building of the Observable; the map below has not
        // run when the second line is written.
        LogUtils.i("BaseEcgRecord=======start");
        // Observable.just holds the already-queried entity list, so each subscription repeats the
        // conversion and sort over the same results rather than querying again.
        Observable<java.util.List<BaseEcgRecord>> listObservable = Observable.just(normalMultipleEntityList).map(new Function<List<NormalMultipleEntity>, List<BaseEcgRecord>>() {
            @Override
            public List<BaseEcgRecord> apply(List<NormalMultipleEntity> normalMultipleEntities) throws Exception {
                ArrayList<BaseEcgRecord> records = new ArrayList<>();
                NormalMultipleEntity normalMultipleEntity;
                for (int i = 0; i < normalMultipleEntities.size(); i++) {
                    normalMultipleEntity = normalMultipleEntities.get(i);
                    forListData(normalMultipleEntity, records);
                }
                // Records from every entity are merged before this one call. The call works on
                // records in place, since its result is not assigned.
                ListSortTimer.sortEcgRecords(records);
                return records;
            }
        });
        LogUtils.i("BaseEcgRecord=======end");
        return listObservable;
    }

    /**
     * 将NormalMultipleEntity中的数据取出给BaseEcgRecord，并进行初始化，最终加入到records
     *
     * @param normalMultipleEntity
     * @param records
     */
    public static void forListData(NormalMultipleEntity normalMultipleEntity, List<BaseEcgRecord> records) {
        switch (normalMultipleEntity.type) {
            case 3:
                List<Record> records_er1 = normalMultipleEntity.get(normalMultipleEntity.type + "");
                for (Record recordItem : records_er1) {
                    BaseEcgRecord record = new BaseEcgRecord();
                    record.setData(recordItem);
                    record.setDeviceType(normalMultipleEntity.type);
                    records.add(record);
                    // The record is already in records; setting its time afterwards still counts
                    // because the list holds the same object.
                    record.setTime(recordItem.getStartTime());
                }
                break;
            case 4:
                List<EcgItem> list_fatScale = normalMultipleEntity.get(normalMultipleEntity.type + "");
                for (EcgItem recordItem : list_fatScale) {
                    BaseEcgRecord record = new BaseEcgRecord();
                    record.setData(recordItem);
                    record.setDeviceType(normalMultipleEntity.type);
                    records.add(record);
                    // The measure time string becomes a numeric key once spaces, dashes and colons
                    // are removed, for example "2023-05-01 10:20:30" gives 20230501102030. This
                    // key has the same yyyyMMddHHmmss digits as the other cases' keys, which come
                    // from their file names; a null or non-numeric string throws.
                    record.setTime(Long.valueOf(recordItem.getMeasureTime().replaceAll(" ", "").replaceAll("-", "").replaceAll(":", "")));
                }
                break;
            case 1:
                List<EcgItem> list_watch = normalMultipleEntity.get(normalMultipleEntity.type + "");
                for (EcgItem recordItem : list_watch) {
                    BaseEcgRecord record = new BaseEcgRecord();
                    record.setData(recordItem);
                    record.setDeviceType(normalMultipleEntity.type);
                    records.add(record);
                    // Uses the same digit-stripping conversion as the type 4 case, so watch and
                    // fat-scale items share one time key format.
                    record.setTime(Long.valueOf(recordItem.getMeasureTime().replaceAll(" ", "").replaceAll("-", "").replaceAll(":", "")));
                }
                break;
            // These types all hold Er2Record rows from queryBp2Data or queryEr2Data and take the
            // row's startTime as the time key.
            case 8:
            case 6:
            case 12:
            case 13:
            case 14:
            case 21:
            case 33:
            case 47:
            case 48:
            case 51:
                List<Er2Record> list_er2 = normalMultipleEntity.get(normalMultipleEntity.type + "");
                for (Er2Record recordItem : list_er2) {
                    BaseEcgRecord record = new BaseEcgRecord();
                    record.setData(recordItem);
                    record.setDeviceType(normalMultipleEntity.type);
                    records.add(record);
                    record.setTime(recordItem.getStartTime());
                }
                break;
            case 7:
                List<ZxRecord> list_zx01 = normalMultipleEntity.get(normalMultipleEntity.type + "");
                for (ZxRecord recordItem : list_zx01) {
                    BaseEcgRecord record = new BaseEcgRecord();
                    record.setData(recordItem);
                    record.setDeviceType(normalMultipleEntity.type);
                    records.add(record);
                    record.setTime(recordItem.getStartTime());
                }
                break;
            case 35:
            case 36:
                List<EcgCustomBean> list_duoEk = normalMultipleEntity.get(normalMultipleEntity.type + "");
                for (EcgCustomBean recordItem : list_duoEk) {
                    BaseEcgRecord record = new BaseEcgRecord();
                    record.setData(recordItem);
                    record.setDeviceType(normalMultipleEntity.type);
                    records.add(record);
                    // The key comes from getFileNameLongTime here and in case 18, not from a
                    // startTime field.
                    record.setTime(recordItem.getFileNameLongTime());
                }
                break;
            case 18:
                List<EcgCustomBean> list_ECGCustom = normalMultipleEntity.get(normalMultipleEntity.type + "");
                for (EcgCustomBean recordItem : list_ECGCustom) {
                    BaseEcgRecord record = new BaseEcgRecord();
                    record.setData(recordItem);
                    record.setDeviceType(normalMultipleEntity.type);
                    records.add(record);
                    record.setTime(recordItem.getFileNameLongTime());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first; afterwards the injected Gson and Application references are
        // dropped, so this model no longer holds them.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns downloaded Er2Record rows of the logged-in user whose status is not 2, compared
     * against mFamilyId by plain equality, newest startTime first.
     */
    public static RealmResults<Er2Record> queryBp2Data(Realm realm, String mFamilyId, int deviceType) {
        RealmQuery<Er2Record> baseQuery = EcgDataFilterBean.Defaults.getRealmQuery(realm.where(Er2Record.class), Er2Record.class);
        // Type 6 takes every lpDeviceType except the nine listed under their own entity (8, 12,
        // 13, 14, 21, 33, 47, 48, 51), so a row lands under one entity at most. A new Er2Record
        // device type needs its own notEqualTo here, or its rows also appear under 6.
        if (deviceType == 6) {
            return baseQuery
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo(("fileDownloaded"), true)
                    .notEqualTo("status", 2)
                    .sort(("startTime"), Sort.DESCENDING)
                    .notEqualTo("lpDeviceType", "12")
                    .notEqualTo("lpDeviceType", "13")
                    .notEqualTo("lpDeviceType", "21")
                    .notEqualTo("lpDeviceType", "51")
                    .notEqualTo("lpDeviceType", "48")
                    .notEqualTo("lpDeviceType", "33")
                    .notEqualTo("lpDeviceType", "8")
                    .notEqualTo("lpDeviceType", "14")
                    .notEqualTo("lpDeviceType", "47")
                    .equalTo("FamilyID", mFamilyId)
                    .findAll();
        }
        else {
            // Every other type keeps rows whose lpDeviceType string equals its number; for
            // example, 47 matches "47".
            return baseQuery
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo(("fileDownloaded"), true)
                    .notEqualTo("status", 2)
                    .sort(("startTime"), Sort.DESCENDING)
                    .equalTo("lpDeviceType", String.valueOf(deviceType))
                    .equalTo("FamilyID", mFamilyId)
                    .findAll();
        }
    }

    /**
     * mFamilyId selects one of three filters. "all_user" applies no family condition, "other_user"
     * keeps rows whose FamilyID is empty or null, and any other value must equal FamilyID exactly.
     * In the "other_user" branch, beginGroup and endGroup confine the or() to the two FamilyID
     * tests, so the user, download and RecordIsDeleted 0 conditions still apply to both.
     */
    public static RealmResults<Record> queryEr1Data(Realm realm, String mFamilyId) {
        RealmQuery<Record> baseQuery = EcgDataFilterBean.Defaults.getRealmQuery(realm.where(Record.class), Record.class);
        if ("all_user".equals(mFamilyId))
            return baseQuery
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo(("fileDownloaded"), true)
                    .equalTo(("RecordIsDeleted"), 0)
                    .sort(("startTime"), Sort.DESCENDING)
                    .findAll();
        else if ("other_user".equals(mFamilyId))
            return baseQuery
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo(("fileDownloaded"), true)
                    .equalTo(("RecordIsDeleted"), 0)
                    .beginGroup()
                    .isEmpty("FamilyID")
                    .or()
                    .isNull("FamilyID")
                    .endGroup()
                    .sort(("startTime"), Sort.DESCENDING)
                    .findAll();
        else
            return baseQuery
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo(("fileDownloaded"), true)
                    .equalTo("FamilyID", mFamilyId)
                    .equalTo(("RecordIsDeleted"), 0)
                    .sort(("startTime"), Sort.DESCENDING)
                    .findAll();
    }

    /**
     * The array holds a SQL condition followed by one value per ?, in order, and is passed through
     * EcgListModel.getFilterStr before LitePal.where. Results are ordered by MeasureTime
     * descending. EcgDataType must equal either the S1_FAT_SCALE type or "2".
     */
    public static List<EcgItem> queryFatScale(String mFamilyId) {
        String[] filterStr = null;
        // A null or empty mFamilyId drops the FamilyID condition, so all the user's matching items
        // are returned.
        if (StringUtils.isEmpty(mFamilyId)) {
            String[] filterWhereData = new String[]{" UserID =? and  fileDownloaded =? and (EcgDataType = ?  or EcgDataType = ?)", LoginUtil.getUserId(), "1", EcgDataTypeEnum.S1_FAT_SCALE.getType(), "2"};
            filterStr = EcgListModel.getFilterStr(filterWhereData);
        } else {
            String[] filterWhereData = new String[]{" UserID =? and  fileDownloaded =? and (EcgDataType = ?  or EcgDataType = ?) and FamilyID =?", LoginUtil.getUserId(), "1", EcgDataTypeEnum.S1_FAT_SCALE.getType(), "2", mFamilyId};
            filterStr = EcgListModel.getFilterStr(filterWhereData);
        }
        return LitePal.where(filterStr).order("MeasureTime desc").find(EcgItem.class);
    }

    /**
     * "-1" matches items whose FamilyID is "-1" or an empty string; any other value must equal
     * FamilyID exactly. Only downloaded WATCH items of the logged-in user are returned, newest
     * MeasureTime first.
     */
    public static List<EcgItem> queryWatchData(String mFamilyId) {
        String[] filterStr = null;
        if ("-1".equals(mFamilyId)) {
            String[] filterWhereData = new String[]{" UserID = ?  and fileDownloaded =? and (FamilyID = ? or FamilyID = ? )and EcgDataType = ? ", LoginUtil.getUserId(), "1", mFamilyId, "", EcgDataTypeEnum.WATCH.getType()};
            filterStr = EcgListModel.getFilterStr(filterWhereData);
        } else {
            String[] filterWhereData = new String[]{" UserID = ? and fileDownloaded =? and FamilyID = ? and EcgDataType = ? ", LoginUtil.getUserId(), "1", mFamilyId, EcgDataTypeEnum.WATCH.getType()};
            filterStr = EcgListModel.getFilterStr(filterWhereData);
        }
        return LitePal.where(filterStr).order("MeasureTime desc").find(EcgItem.class);
    }

    /**
     * "all_user" drops the family condition, and every other value, "other_user" included, must
     * equal FamilyID exactly. Rows must be downloaded, have RecordIsDeleted 0 and belong to the
     * logged-in user; newest startTime first.
     */
    public static RealmResults<ZxRecord> queryZXData(Realm realm, String mFamilyId) {
        RealmQuery<ZxRecord> baseQuery = EcgDataFilterBean.Defaults.getRealmQuery(realm.where(ZxRecord.class), ZxRecord.class);
        if ("all_user".equals(mFamilyId))
            return baseQuery
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo(("fileDownloaded"), true)
                    .equalTo(("RecordIsDeleted"), 0)
                    .sort(("startTime"), Sort.DESCENDING)
                    .findAll();
        else return baseQuery
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo(("fileDownloaded"), true)
                .equalTo("FamilyID", mFamilyId)
                .equalTo(("RecordIsDeleted"), 0)
                .sort(("startTime"), Sort.DESCENDING)
                .findAll();
    }

    /**
     * Uses the same three family modes as queryEr1Data, but over Er2Record rows fixed to
     * lpDeviceType "8", and it excludes status 2 instead of checking a deletion flag.
     */
    public static RealmResults<Er2Record> queryEr2Data(Realm realm, String mFamilyId) {
        RealmQuery<Er2Record> baseQuery = EcgDataFilterBean.Defaults.getRealmQuery(realm.where(Er2Record.class), Er2Record.class);
        if ("all_user".equals(mFamilyId))
            return baseQuery
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("lpDeviceType", "8")
                    .equalTo(("fileDownloaded"), true)
                    .notEqualTo("status", 2)
                    .sort(("startTime"), Sort.DESCENDING)
                    .findAll();
        else if ("other_user".equals(mFamilyId))
            return baseQuery
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("lpDeviceType", "8")
                    .equalTo(("fileDownloaded"), true)
                    .notEqualTo("status", 2)
                    .beginGroup()
                    .isEmpty("FamilyID")
                    .or()
                    .isNull("FamilyID")
                    .endGroup()
                    .sort(("startTime"), Sort.DESCENDING)
                    .findAll();
        else
            return baseQuery
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("lpDeviceType", "8")
                    .notEqualTo("status", 2)
                    .equalTo(("fileDownloaded"), true)
                    .equalTo("FamilyID", mFamilyId)
                    .sort(("startTime"), Sort.DESCENDING)
                    .findAll();
    }

    /**
     * This table's fields are userID, familyID and deviceType in lower camel case. Here deviceType
     * is compared as a number, unlike the lpDeviceType string, and rows marked delete 1 are left
     * out. mFamilyId is compared by plain equality.
     */
    public static RealmResults<EcgRecord> queryEcgData(Realm realm, String mFamilyId, int deviceType) {
        RealmQuery<EcgRecord> baseQuery = EcgDataFilterBean.Defaults.getRealmQuery(realm.where(EcgRecord.class), EcgRecord.class);
        return baseQuery
                .equalTo("userID", LoginUtil.getUserId())
                .equalTo(("fileDownloaded"), true)
                .equalTo(("deviceType"), deviceType)
                .notEqualTo("delete", 1)
                .sort(("startTime"), Sort.DESCENDING)
                .equalTo("familyID", mFamilyId)
                .findAll();
    }

    /**
     * Returns the logged-in user's downloaded TH12Record rows that are not marked delete 1, for
     * the exact FamilyID, newest startTime first.
     */
    public static RealmResults<TH12Record> queryTH12Data(Realm realm, String mFamilyId, int deviceType) {
        RealmQuery<TH12Record> baseQuery = EcgDataFilterBean.Defaults.getRealmQuery(realm.where(TH12Record.class), TH12Record.class);
        realm.where(TH12Record.class);
        return baseQuery
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo(("fileDownloaded"), true)
                .notEqualTo("delete", 1)
                .sort(("startTime"), Sort.DESCENDING)
                .equalTo("FamilyID", mFamilyId)
                .findAll();
    }


    /**
     * Sends a JSON body with keys fileId and symptoms. symptomsJsonStr is put as a string value,
     * so its JSON text arrives quoted and escaped inside the body rather than as a nested object.
     */
    @Override
    public Observable<NewBaseResponse<Object>> updateUserTags(String fileId, String symptomsJsonStr) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fileId", fileId);
        jsonObject.put("symptoms", symptomsJsonStr);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String body = jsonObject.toJSONString();
        RequestBody r_body = RequestBody.create(body, JSON);
        // The map from PasmUtil.getPasm is built from a second serialisation of the same unchanged
        // object, so it derives from the same text as the request body.
        java.util.Map<String, Object> pasm = PasmUtil.getPasm(jsonObject.toJSONString());
        // The request runs only when the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateUserTags(pasm, r_body);
    }
}
