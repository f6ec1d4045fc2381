/*
 * Reads blood pressure records from the local Realm store and calls the remote record service.
 * getBpAllData runs one Realm query per device type and picks which result sets to show from the
 * device filter in BpDataFilterBean.Defaults. It then flattens them into BaseRecord items with a
 * numeric time and sorts them. getBpIndexData runs a single query across all types inside the
 * stream. Each network method builds a fastjson object, signs its text through
 * PasmUtil.getHeaderParams and posts the same text as a JSON body through a Retrofit service from
 * the repository manager. syncJamrBpmList reshapes its answer into the BaseResponse list form.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.api.service.Er1Service;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanBpmRecord;
import com.welsanex.lepucare.mvp.model.entity.ResultResponse;
import com.welsanex.lepucare.mvp.model.entity.SyncedBpmBean;
import com.welsanex.lepucare.mvvm.util.DataIsolationManager;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.ListSortTimer;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.evvelor.lib.duoek.model.BaseRecord;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.litepal.LitePal;

public class BpmListModel extends BaseModel implements BpmListContract.Model {

    /**
     * Special values of the member argument: ALL_USER drops the FamilyID condition, and OTHER_USER
     * keeps only records whose FamilyID is empty or null. Any other string is matched as a
     * FamilyID value.
     */
    public static final String ALL_USER = "all_user";
    public static final String OTHER_USER = "other_user";

    /**
     * Both fields are injected after construction through BpmListModel_MembersInjector, so they
     * are null inside the constructor; no method of this class reads them.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BpmListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Expects item to hold its records under its own type number as text (type 8 under "8"), as
     * put there by getBpAllData from queryCustomBp. A value of another class fails the cast, and a
     * missing one fails the loop. Each record becomes a BaseRecord tagged with the type and
     * appended to result.
     */
    private void forListData(NormalMultipleEntity item, List<BaseRecord> result) {
        RealmResults<BpmRecord> bpmRecord = (RealmResults<BpmRecord>) item.get("" + item.type);
        for (BpmRecord record : bpmRecord) {
            BaseRecord baseRecord = new BaseRecord();
            baseRecord.setData(record);
            baseRecord.setDeviceType(item.type);
            // The record is added before its time is set. After the space, dash and colon are
            // removed, only digits may remain, for example "12:30:45" gives 123045. Any other
            // character makes Long.valueOf throw NumberFormatException, which turns the whole
            // stream into an error.
            result.add(baseRecord);
            // measure time without separators, used as a sortable number
            baseRecord.setTime(Long.valueOf(record.getMeasureTime()
                    .replaceAll(" ", "")
                    .replaceAll("-", "")
                    .replaceAll(":", "")));
        }
    }

    /**
     * Copies the LitePal condition array into a list and passes it to
     * BpDataFilterBean.Defaults.getBpWatchFilter. It returns that method's list as an array ready
     * for LitePal.where.
     */
    public static String[] getBpFilterStr(String[] mFile) throws ParseException {
        ArrayList<String> fitList = new ArrayList<>();
        for (int i = 0; i < mFile.length; i++) {
            fitList.add(mFile[i]);
        }
        List<String> fit = BpDataFilterBean.Defaults.getBpWatchFilter(fitList);
        return fit.toArray(new String[0]);
    }

    @Override
    public Observable<List<BaseRecord>> getBpAllData(String startTime, String endTime, String currentMember) {

        // All nine queries below run now, on the caller's thread, before anything subscribes; only
        // the flattening in map is deferred until subscription.
        Realm realm = Constant.getRealm();

        // one entity per device type, holding that type's records
        NormalMultipleEntity watchBpm = new NormalMultipleEntity(8);
        Object watchRecords = queryCustomBp(realm, currentMember, "8");
        watchBpm.put("8", watchRecords);
        NormalMultipleEntity twoBpm = new NormalMultipleEntity(12);
        Object twoRecords = queryCustomBp(realm, currentMember, "12");
        twoBpm.put("12", twoRecords);
        NormalMultipleEntity threeBpm = new NormalMultipleEntity(13);
        Object threeRecords = queryCustomBp(realm, currentMember, "13");
        threeBpm.put("13", threeRecords);
        NormalMultipleEntity rmBpm = new NormalMultipleEntity(1);
        Object rmRecords = queryCustomBp(realm, currentMember, "1");
        rmBpm.put("1", rmRecords);
        NormalMultipleEntity blBpm = new NormalMultipleEntity(16);
        Object blRecords = queryCustomBp(realm, currentMember, "16");
        blBpm.put("16", blRecords);
        NormalMultipleEntity hisOutBpm = new NormalMultipleEntity(999);
        Object hisOutRecords = queryCustomBp(realm, currentMember, "999");
        hisOutBpm.put("999", hisOutRecords);
        NormalMultipleEntity bodBpm = new NormalMultipleEntity(21);
        Object bodRecords = queryCustomBp(realm, currentMember, "21");
        bodBpm.put("21", bodRecords);
        NormalMultipleEntity bfmBpm = new NormalMultipleEntity(51);
        Object bfmRecords = queryCustomBp(realm, currentMember, "51");
        bfmBpm.put("51", bfmRecords);
        NormalMultipleEntity bpJamrBpm = new NormalMultipleEntity(48);
        Object bpJamrRecords = queryCustomBp(realm, currentMember, "48");
        bpJamrBpm.put("48", bpJamrRecords);

        // With no device type selected in the filter, every one of the nine types is shown.
        List<NormalMultipleEntity> isShowList = new ArrayList<>();
        if (BpDataFilterBean.Defaults.getScreenDeviceType().size() == 0) {
            isShowList.add(watchBpm);
            isShowList.add(twoBpm);
            isShowList.add(threeBpm);
            isShowList.add(rmBpm);
            isShowList.add(blBpm);
            isShowList.add(hisOutBpm);
            isShowList.add(bodBpm);
            isShowList.add(bfmBpm);
            isShowList.add(bpJamrBpm);
        } else {
            // Each selected type adds its entity: 1 and 2 both add the type-1 entity, and a value
            // outside the known set adds all nine. The list can therefore hold an entity twice,
            // for example for a selection of 1 and 2, or of 8 and 5, and that entity's records
            // then appear twice in the result.
            for (Integer integer : BpDataFilterBean.Defaults.getScreenDeviceType()) {
                if (integer == 12) {
                    isShowList.add(twoBpm);
                } else if (integer == 8) {
                    isShowList.add(watchBpm);
                } else if (integer == 13) {
                    isShowList.add(threeBpm);
                } else if (integer == 1 || integer == 2) {
                    isShowList.add(rmBpm);
                } else if (integer == 16) {
                    isShowList.add(blBpm);
                } else if (integer == 999) {
                    isShowList.add(hisOutBpm);
                } else if (integer == 21) {
                    isShowList.add(bodBpm);
                } else if (integer == 51) {
                    isShowList.add(bfmBpm);
                }else if (integer == 48) {
                    isShowList.add(bpJamrBpm);
                } else {
                    isShowList.add(watchBpm);
                    isShowList.add(twoBpm);
                    isShowList.add(threeBpm);
                    isShowList.add(rmBpm);
                    isShowList.add(blBpm);
                    isShowList.add(hisOutBpm);
                    isShowList.add(bodBpm);
                    isShowList.add(bfmBpm);
                    isShowList.add(bpJamrBpm);
                }
            }
        }

        // The list is emitted once. The map step flattens every entity's records in list order and
        // passes the combined list to ListSortTimer.sortRecords before returning it.
        return Observable.just(isShowList)
                .map(normalMultipleEntities -> {
                    List<BaseRecord> results = new ArrayList<>();
                    for (int i = 0; i < normalMultipleEntities.size(); i++) {
                        NormalMultipleEntity item = normalMultipleEntities.get(i);
                        forListData(item, results);
                    }
                    ListSortTimer.sortRecords(results);
                    return results;
                });
    }

    /**
     * The special user ids select every FamilyID or an empty or null FamilyID; any other id is
     * compared literally as a FamilyID value.
     */
    private Object queryCustomBp(Realm realm, String familyId, String
            lpDeviceType) {
        // BpDataFilterBean.Defaults.getRealmQuery applies the filter's conditions first. Every
        // branch then keeps the logged-in account's records whose status is not 2 and whose
        // lpDeviceType equals the given text, newest date first, and findAll runs the query at
        // once. The return type is Object, so forListData casts it back.
        RealmQuery<BpmRecord> query = realm.where(BpmRecord.class);
        RealmQuery<BpmRecord> bpmRef = BpDataFilterBean.Defaults.getRealmQuery(query);
        if (ALL_USER.equals(familyId)) {
            return bpmRef
                    .equalTo("UserID", LoginUtil.getUserId())
                    .notEqualTo("status", 2)
                    .equalTo("lpDeviceType", lpDeviceType)
                    .sort("date", Sort.DESCENDING)
                    .findAll();
        } else if (OTHER_USER.equals(familyId)) {
            return bpmRef
                    .equalTo("UserID", LoginUtil.getUserId())
                    .notEqualTo("status", 2)
                    .beginGroup()
                    .isEmpty("FamilyID")
                    .or()
                    .isNull("FamilyID")
                    .endGroup()
                    .equalTo("lpDeviceType", lpDeviceType)
                    .sort("date", Sort.DESCENDING)
                    .findAll();
        } else {
            return bpmRef
                    .equalTo("UserID", LoginUtil.getUserId())
                    .notEqualTo("status", 2)
                    .equalTo("lpDeviceType", lpDeviceType)
                    .equalTo("FamilyID", familyId)
                    .sort("date", Sort.DESCENDING)
                    .findAll();
        }
    }

    /**
     * The first element is the SQL with four placeholders and the rest are its values in order:
     * the account id, then "0" and an empty value for recordIsDeleted, then familyId. Rows whose
     * recordIsDeleted is null also match. The array passes through getBpFilterStr before the
     * query, and rows come back newest RecordCreateTime first.
     */
    private Object queryWatchData(String familyId) throws ParseException {
        String[] mFile = new String[]{" UserID = ? and (recordIsDeleted = ? or recordIsDeleted = " +
                "? or recordIsDeleted is null) and FamilyID = ? ",
                LoginUtil.getUserId(),
                "0",
                "",
                familyId};
        String[] fit = getBpFilterStr(mFile);
        return LitePal.where(fit)
                .order("RecordCreateTime desc")
                .find(BeanBp.class);
    }

    @Override
    public Observable<RealmResults<BpmRecord>> getBpIndexData(String type, String familyId, String 
            currentMember) {
        // The emitted empty string only triggers the map. Constant.getRealm() is called and the
        // query is run inside map, so this happens at subscription, on the thread that runs the
        // map step, unlike in getBpAllData.
        return Observable.just("")
                .map(str -> {
                    Realm realm = Constant.getRealm();
                    RealmQuery<BpmRecord> query = realm.where(BpmRecord.class);
                    // Unlike queryCustomBp, no branch has an lpDeviceType condition, so records of
                    // all device types come back. distinct keeps one record for each measureTime
                    // value, so records from different devices with the same measureTime collapse
                    // to one.
                    RealmQuery<BpmRecord> bpmRef = BpDataFilterBean.Defaults.getRealmQuery(query);
                    // 显示所有人
                    if (ALL_USER.equals(currentMember)) {
                        return bpmRef
                                .equalTo("UserID", LoginUtil.getUserId())
                                .notEqualTo("status", 2)
                                .distinct("measureTime")
                                .sort("date", Sort.DESCENDING)
                                .findAll();
                    } else if (OTHER_USER.equals(currentMember)) {
                        // 显示其它用户
                        return bpmRef
                                .equalTo("UserID", LoginUtil.getUserId())
                                .notEqualTo("status", 2)
                                .distinct("measureTime")
                                .beginGroup()
                                .isEmpty("FamilyID")
                                .or()
                                .isNull("FamilyID")
                                .endGroup()
                                .sort("date", Sort.DESCENDING)
                                .findAll();
                    } else {
                        return bpmRef
                                .equalTo("UserID", LoginUtil.getUserId())
                                .notEqualTo("status", 2)
                                .distinct("measureTime")
                                .equalTo("FamilyID", currentMember)
                                .sort("date", Sort.DESCENDING)
                                .findAll();
                    }
                });

    }

    @Override
    public Observable<NewBaseResponse<BaseBpAppraisal>> getbBpAppraisalResult() {
        // memberId and accountId are read from MemberUtil and LoginUtil when this method is
        // called, so a later change of member needs a new call.
        JSONObject params = new JSONObject();
        // The same JSON text is both signed by PasmUtil.getHeaderParams and sent as the body, so the two must be
        // built from one toString().
        params.put("memberId", MemberUtil.getSavedUserId());
        params.put("accountId", LoginUtil.getUserId());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody requestBody = RequestBody.create(params.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getbBpAppraisalResult(PasmUtil.getHeaderParams
                        (params.toString()),
                requestBody);
    }

    /**
     * Fetches the user's records through the JAMR sync endpoint (first page, page size 10000, as
     * AllDataFragmentModel does) and hands them on in the BaseResponse list form the presenter reads:
     * status "200" with the converted records on success, else the server code and message.
     */
    @Override
    public Observable<BaseResponse<List<BeanBpmRecord>, Object>> syncJamrBpmList() {
        JSONObject params = new JSONObject();
        params.put("current", 0);
        params.put("size", 10000);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(params.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(Er1Service.class)
                .syncJamrPpgData(PasmUtil.getHeaderParams(params.toString()), body)
                .map(response -> {
                    List<BeanBpmRecord> list = new ArrayList<>();
                    // Only code 1 counts as success. On success, null data or null records still
                    // give an empty list rather than an error.
                    boolean ok = response.getCode() == 1;
                    if (ok && response.getData() != null && response.getData().getRecords() != null) {
                        for (SyncedBpmBean.RecordsBean item : response.getData().getRecords()) {
                            list.add(DataIsolationManager.INSTANCE.toBeanBpmRecord(item));
                        }
                    }
                    ResultResponse<List<BeanBpmRecord>, Object> result = new ResultResponse<>();
                    // The status is "200" on success and otherwise the server code as text, for
                    // example code 0 becomes "0". The message is copied in both cases, and the
                    // list stays empty on failure.
                    result.setStatus(ok ? "200" : String.valueOf(response.getCode()));
                    result.setMessage(response.getMessage());
                    result.setListInfo(list);
                    // The ResultResponse is wrapped in a BaseResponse, so callers reach the
                    // status, message and list through its result.
                    BaseResponse<List<BeanBpmRecord>, Object> wrapped = new BaseResponse<>();
                    wrapped.setResult(result);
                    return wrapped;
                });
    }

    @Override
    public Observable<NewBaseResponse<String>> uploadJamrBpm(BpmRecord bpmRecord) {
        // The uploading flag is saved to the local store before the request is even built, and
        // this method never clears it, whatever the upload's outcome.
        bpmRecord.setUploading(true);
        BpmRecord.saveOrUpdate(bpmRecord);

        JSONObject params = new JSONObject();
        params.put("accountId", LoginUtil.getUserId());
        // memberId comes from the record's own FamilyID, not from MemberUtil, so the record's
        // member is sent rather than the currently saved one.
        params.put("memberId", bpmRecord.getFamilyID());
        params.put("systolicPressure", bpmRecord.getSys());
        params.put("diastolicPressure", bpmRecord.getDia());
        params.put("pulseRate", bpmRecord.getPr());
        params.put("remark", bpmRecord.getRemark());
        params.put("deviceSn", bpmRecord.getSerialNumber());
        params.put("measureResult", bpmRecord.getMeasureResult());
        params.put("measureTime", bpmRecord.getMeasureTimeStr());
        // Maps the device type text to dataType: 12 gives 2, 13 gives 3 and 999 gives 6, while 16,
        // 21, 51 and 48 keep their own number. Any other type, including 1 and 8, sends 1.
        // getLpDeviceType() must not be null, or the first equals throws.
        if (bpmRecord.getLpDeviceType().equals(String.valueOf(12))) {
            params.put("dataType", 2);
        } else if (bpmRecord.getLpDeviceType().equals(String.valueOf(13))) {
            params.put("dataType", 3);
        } else if (bpmRecord.getLpDeviceType().equals(String.valueOf(16))) {
            params.put("dataType", 16);
        }else if (bpmRecord.getLpDeviceType().equals(String.valueOf(999))) {
            params.put("dataType", 6);
        }else if (bpmRecord.getLpDeviceType().equals(String.valueOf(21))) {
            params.put("dataType", 21);
        }else if (bpmRecord.getLpDeviceType().equals(String.valueOf(51))) {
            params.put("dataType", 51);
        }else if (bpmRecord.getLpDeviceType().equals(String.valueOf(48))) {
            params.put("dataType", 48);
        }else {
            params.put("dataType", 1);
        }
        params.put("mode", bpmRecord.getMode());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody requestBody = RequestBody.create(params.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(Er1Service.class).createJamrPpgData(PasmUtil.getHeaderParams(params
                .toString()), requestBody);
    }

    @Override
    public Observable<NewBaseResponse<Object>> updateJamrRemark(BpmRecord record) {
        // The record is addressed by getFileId(), and only the id and the remark are sent.
        JSONObject params = new JSONObject();
        params.put("id", record.getFileId());
        params.put("remark", record.getRemark());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody requestBody = RequestBody.create(params.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(Er1Service.class).updateJamrRemark(PasmUtil.getHeaderParams(params
                .toString()), requestBody);
    }



    @Override
    public Observable<NewBaseResponse<Object>> updateWatchRemark(BeanBp beanBp) {
        // Same request shape as updateJamrRemark but for a BeanBp, addressed by its FileID.
        JSONObject params = new JSONObject();
        params.put("id", beanBp.getFileID());
        params.put("remark", beanBp.getRemark());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody requestBody = RequestBody.create(params.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(Er1Service.class).updateWatchRemark(PasmUtil.getHeaderParams(params
                .toString()), requestBody);
    }



    @Override
    public Observable<NewBaseResponse<Object>> deleteJamrDetail(BpmRecord record) {
        // Only the file id is sent; deleteWatchDetail also sends the account id.
        JSONObject params = new JSONObject();
        params.put("id", record.getFileId());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody requestBody = RequestBody.create(params.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(Er1Service.class).deleteJamrDetail(PasmUtil.getHeaderParams(params
                .toString()), requestBody);
    }


    @Override
    public Observable<NewBaseResponse<Object>> deleteWatchDetail(BeanBp beanBp) {

        // Sends the logged-in account id along with the BeanBp's file id.
        JSONObject params = new JSONObject();
        params.put("accountId", LoginUtil.getUserId());
        params.put("id", beanBp.getFileID());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody requestBody = RequestBody.create(params.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(Er1Service.class).deleteWatchDetail(PasmUtil.getHeaderParams(params
                .toString()), requestBody);
    }

}
