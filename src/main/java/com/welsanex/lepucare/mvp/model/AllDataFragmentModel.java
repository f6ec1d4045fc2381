/*
 * Builds the requests this app sends to its server to sync and upload health records: ECG, AI
 * analysis, body fat, temperature, fetal heart rate, blood oxygen, blood pressure, sport-health
 * data, weather and account balance. Most methods gather fields from the login state, shared
 * preferences, a local database (LitePal or Realm) or a record object. They serialize these to
 * JSON, wrap the text in an OkHttp RequestBody and call a service interface from the repository
 * manager. The header parameters come from the same JSON text. Each returns the service's
 * Observable, so nothing is sent until the caller subscribes. The oxygen and blood-pressure
 * uploads mark the record as uploading and save it before the request is built.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.api.service.Er1Service;
import com.welsanex.lepucare.mvp.model.api.service.O2Service;
import com.welsanex.lepucare.mvp.model.entity.AnalysisOrReviewBean;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanWeather;
import com.welsanex.lepucare.mvp.model.entity.BodyFatListResponse;
import com.welsanex.lepucare.mvp.model.entity.FatDataUploadResponse;
import com.welsanex.lepucare.mvp.model.entity.FhrListResponse;
import com.welsanex.lepucare.mvp.model.entity.FhrUploadResponseBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.PpgListResponse;
import com.welsanex.lepucare.mvp.model.entity.SyncedBpmBean;
import com.welsanex.lepucare.mvp.model.entity.SyncedOxyBean;
import com.welsanex.lepucare.mvp.model.entity.TempListResponse;
import com.welsanex.lepucare.mvp.model.entity.UpDataOxyBean;
import com.welsanex.lepucare.mvvm.data.BodyFatDataJsonBean;
import com.welsanex.lepucare.mvvm.data.Details;
import com.welsanex.lepucare.mvvm.data.DeviceInfo;
import com.welsanex.lepucare.mvvm.data.RateOfBurnFat;
import com.welsanex.lepucare.mvvm.data.User;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.welsanex.lepucare.util.secure.EncodeMD5;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.model.FhrRecord;
import com.evvelor.lib.duoek.model.TemperatureRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.litepal.LitePal;
import org.xutils.common.util.LogUtil;

/**
 * Provided once per activity scope by the dependency graph. It holds no request state between
 * calls, so its methods can be called in any order.
 */
@ActivityScope
public class AllDataFragmentModel extends BaseModel {

    /**
     * Injected and cleared in onDestroy. The static getBodyFatMap cannot reach this field and
     * builds its own Gson.
     */
    @Inject
    Gson mGson;
    /**
     * Injected application context, released in onDestroy along with the Gson.
     */
    @Inject
    Application mApplication;

    /**
     * Hands the repository manager to BaseModel, which exposes it as mRepositoryManager; every
     * request method gets its service interface through it.
     */
    @Inject
    public AllDataFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Fetches one page of ECG records: up to 1000 per page, with currentIndex as the page number
     * and currentSync as the sync timestamp. The org.json builder used here throws a checked
     * JSONException, which is only printed, so the request still goes out with whatever fields
     * were added before the failure.
     */
    public Observable<NewBaseResponse<EcgListResponse>> getEcgList(String currentSync, int currentIndex) {

        org.json.JSONObject root = new org.json.JSONObject();
        try {
            // The account id is sent as a JSON number here. Integer.parseInt throws
            // NumberFormatException when the stored id is null or not numeric, for example "" or
            // "abc".
            root.put("accountId", Integer.parseInt(LoginUtil.getUserId()));
            root.put("syncTime", currentSync);
            root.put("size", 1000);
            root.put("current", currentIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(root.toString(), mediaType);
        // PasmUtil.getHeaderParams receives the same JSON text that is sent as the body. If either one is
        // changed, the other must get the same change.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).syncEcgData(PasmUtil.getHeaderParams(root.toString()), body);
    }

    /**
     * Requests an AI analysis or review of one ECG file. The caller's bean supplies the operation,
     * length, price and report type, and its fileId is sent under the key ecgId. Unlike
     * getEcgList, the account id is sent as a string.
     */
    public Observable<NewBaseResponse<BeanBuyVip>> startAnalaysisAi(AnalysisOrReviewBean bean) {
        org.json.JSONObject root = new org.json.JSONObject();
        try {
            root.put("accountId", LoginUtil.getUserId());
            root.put("operationType", bean.getOperationType());
            root.put("dataLengthType", bean.getDataLengthType());
            root.put("price", bean.getPrice());
            root.put("reportType", bean.getReportType());
            root.put("ecgId", bean.getFileId());
            // The payment type is a fixed value and does not come from the bean.
            root.put("paymentType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(root.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).analysisOrReview(PasmUtil.getHeaderParams(root.toString()), body);
    }

    /**
     * Fetches one body-fat page for the currently saved member. The start time comes from shared
     * preferences under FAT_DATA_SEND_TIME. When that key is missing, getString returns the null
     * default, StringUtils.isEmpty treats it like "", and the filter is left off.
     */
    public Observable<NewBaseResponse<BodyFatListResponse>> syncBodyFatList(int currentIndex) {
        String startTime = SPUtils.getInstance(Const.SP_NAME).getString(Const.FAT_DATA_SEND_TIME, null);
        JSONObject params = new JSONObject();
        params.put("accountId", LoginUtil.getUserId());
        params.put("memberId", MemberUtil.getSavedUserId());
        params.put("current", currentIndex);
        // only records after the last saved sync time, if there is one
        if (!StringUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The fastjson object is serialized twice, once for the body and once for the headers.
        // Both calls read the same map, so they give identical text.
        RequestBody body = RequestBody.create(params.toJSONString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).findByBodyFatSurface(PasmUtil.getHeaderParams(params.toJSONString()), body);
    }

    /**
     * 10 * 1024 * 1024 = 10,485,760.
     */
    final int SEGMENT_SIZE = 10 * 1024 * 1024;

    /**
     * Requests the temperature list for the logged-in account. The account id goes in as a number,
     * so a non-numeric id throws NumberFormatException before any request exists.
     */
    public Observable<NewBaseResponse<TempListResponse>> syncTempList() {
        JSONObject params = new JSONObject();
        params.put("accountId",Integer.parseInt(LoginUtil.getUserId()));
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(params.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTempList(PasmUtil.getHeaderParams(params.toString()),body);
    }

    /**
     * Same request shape as syncTempList, sent to the fetal-heart-rate list endpoint. It has no
     * paging fields, so the server decides how much comes back.
     */
    public Observable<NewBaseResponse<FhrListResponse>> syncFhrList () {
        JSONObject params = new JSONObject();
        params.put("accountId",Integer.parseInt(LoginUtil.getUserId()));
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(params.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).syncFhrList(PasmUtil.getHeaderParams(params.toString()),body);
    }

    /**
     * Asks for one fixed page: page 1 with up to 10000 PPG records for the account. The request
     * body depends only on the account id.
     */
    public Observable<NewBaseResponse<PpgListResponse>> syncWatchBp(String currentSync) {
        JSONObject params = new JSONObject();
        params.put("accountId",LoginUtil.getUserId());
        params.put("size", 10000);
        params.put("current",1);
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(params.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).syncPpgData(PasmUtil.getHeaderParams(params.toString()),body);
    }

    /**
     * Pages the ER1 marked-ECG list with up to 10000 entries per page. currentIndex selects the
     * page.
     */
    public Observable<NewBaseResponse<EcgMarkResponse>> syncEr1MarkEcgList(int currentIndex) {
        JSONObject params = new JSONObject();
        params.put("current",currentIndex);
        params.put("size", 10000);
        params.put("accountId",LoginUtil.getUserId());
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(params.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(Er1Service.class).getEr1MarkList(PasmUtil.getHeaderParams(params.toString()),body);
    }

    /**
     * The only filter is the account id; the response bean carries whatever oxygen records the
     * server already holds.
     */
    public Observable<NewBaseResponse<SyncedOxyBean>> syncHttpRecord() {
        JSONObject params = new JSONObject();
        params.put("accountId",LoginUtil.getUserId());
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(params.toString(),mediaType);
        return mRepositoryManager.obtainRetrofitService(O2Service.class).syncBloodOxygenData(PasmUtil.getHeaderParams(params.toString()),body);
    }

    /**
     * Uploads one ECG record after its files are stored. Note the parameter order: analysisFileKey
     * comes before ecgUrl, while the body sends ecgUrl as ecgFileKey and analysisFileKey as
     * analyseFileKey. Swapping the two arguments at a call site silently swaps the files.
     */
    public Observable<NewBaseResponse<EcgUploadResponse>> upDataEcg(int deviceType, String memberId,
                                                                    String measureTime, String
                                                                            deviceSn, String
                                                                            ecgTime, String
                                                                            analysisFileKey,
                                                                    String ecgUrl) {
        org.json.JSONObject root = new org.json.JSONObject();
        try {
            root.put("accountId", LoginUtil.getUserId());
            root.put("memberId", memberId);
            // Converts the numeric device type to a string, for example 3 becomes "3".
            root.put("ecgDataType", "" + deviceType);
            root.put("measureTime", measureTime);
            root.put("deviceSn", deviceSn);
            root.put("ecgTime", ecgTime);
            root.put("ecgFileKey", ecgUrl);
            root.put("analyseFileKey", analysisFileKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(root.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).upDataEcg(PasmUtil.getHeaderParams(root.toString()),
                body);
    }

    /**
     * Sends one fetal-heart-rate record together with the keys of its data file and voice file.
     * There is no accountId field; the member id comes from the record's family id.
     */
    public Observable<NewBaseResponse<FhrUploadResponseBean>> uploadFhr(FhrRecord record, String dataKey,String voiceKey) {
        JSONObject root = new JSONObject();
        root.put("memberId",record.getFamilyID());
        // Duration and average rate are sent as strings, for example a duration of 1200 becomes
        // "1200".
        root.put("recordingTime",""+record.getMeasureDuration());
        root.put("measureTime",record.getMeasureStartTimeString());
        root.put("avgFhr",""+record.getAvgHr());
        root.put("dueDate",record.getBirthday());
        root.put("fhrFile",dataKey);
        root.put("voiceFile",voiceKey);
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(root.toJSONString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFhr(PasmUtil.getHeaderParams(root.toJSONString()),body);
    }

    /**
     * Uploads one oxygen record whose file is already stored at fileUrl. Every branch first sets
     * the uploading flag and saves the record, so the local row is marked before the request is
     * even subscribed. Types 15, 38, 23 and 16 share one field layout. All other types, whether
     * the listed 20, 34, 24 and 22 or anything unlisted, share a second layout.
     */
    public Observable<NewBaseResponse<UpDataOxyBean>> upload(O2RingRecord record, String fileUrl) {
        // In this layout the drop count is fixed at 0 and the score is "". The body also carries
        // the average pulse rate, the time under 90 and the average saturation, which the other
        // layout leaves out.
        if (record.getOxyDataType() == 15) {
            record.setUploading(true);
            O2RingRecord.saveOrUpdate(record);
            JSONObject root = new JSONObject();
            root.put("oxygenFileKey", fileUrl);
            root.put("serialNumber", record.getSerialNumber());
            root.put("memberId", record.getFamilyID());
            root.put("accountId", LoginUtil.getUserId());
            root.put("measureTime", record.getDateStr("yyyy-MM-dd HH:mm:ss"));
            root.put("recordDuration", String.valueOf(record.getRecordDuration()));
            root.put("ocDropGtFourPercent", 0);
            root.put("minOc", record.getMinOC());
            root.put("oxygenScore", "");
            root.put("remark", record.getRemake());
            root.put("oxygenDataType", 15);
            root.put("avgPulseRate", "" + record.getAvgPulseRate());
            root.put("oxygenLowerNinetyTime", record.getAvgOCLower90Duration());
            // The average is truncated, not rounded, before it becomes text: 96.7 is sent as "96".
            root.put("avgOc", "" + (int) record.getAvgOC());
            final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // fastjson's toString returns the same text as toJSONString, so the body and the
            // header parameters stay in step.
            RequestBody body = RequestBody.create(root.toString(), mediaType);
            return mRepositoryManager.obtainRetrofitService(O2Service.class).createBloodOxygenData(PasmUtil.getHeaderParams(root.toJSONString()), body);
        } else if (record.getOxyDataType() == 38) {
            record.setUploading(true);
            O2RingRecord.saveOrUpdate(record);
            JSONObject root = new JSONObject();
            root.put("oxygenFileKey", fileUrl);
            root.put("serialNumber", record.getSerialNumber());
            root.put("memberId", record.getFamilyID());
            root.put("accountId", LoginUtil.getUserId());
            root.put("measureTime", record.getDateStr("yyyy-MM-dd HH:mm:ss"));
            root.put("recordDuration",String.valueOf(record.getRecordDuration()));
            root.put("ocDropGtFourPercent", 0);
            root.put("minOc", record.getMinOC());
            root.put("oxygenScore", "");
            root.put("remark", record.getRemake());
            root.put("oxygenDataType", 38);
            root.put("avgPulseRate","" + record.getAvgPulseRate());
            root.put("oxygenLowerNinetyTime", record.getAvgOCLower90Duration());
            root.put("avgOc", "" + (int) record.getAvgOC());
            final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(root.toString(), mediaType);
            return mRepositoryManager.obtainRetrofitService(O2Service.class).createBloodOxygenData(PasmUtil.getHeaderParams(root.toJSONString()), body);
        } else if (record.getOxyDataType() == 23) {
            record.setUploading(true);
            O2RingRecord.saveOrUpdate(record);
            JSONObject root = new JSONObject();
            root.put("serialNumber", record.getSerialNumber());
            root.put("oxygenFileKey", fileUrl);
            root.put("memberId", record.getFamilyID());
            root.put("accountId", LoginUtil.getUserId());
            root.put("measureTime", record.getDateStr("yyyy-MM-dd HH:mm:ss"));
            root.put("recordDuration", String.valueOf(record.getRecordDuration()));
            root.put("ocDropGtFourPercent",0);
            root.put("minOc", record.getMinOC());
            root.put("oxygenScore", "");
            root.put("remark", record.getRemake());
            root.put("oxygenDataType", 23);
            root.put("avgPulseRate", "" + record.getAvgPulseRate());
            root.put("oxygenLowerNinetyTime", record.getAvgOCLower90Duration());
            root.put("avgOc", "" + (int)record.getAvgOC());

            final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(root.toString(), mediaType);
            return mRepositoryManager.obtainRetrofitService(O2Service.class).createBloodOxygenData(PasmUtil.getHeaderParams(root.toJSONString()), body);


        } else if (record.getOxyDataType() == 16) {
            record.setUploading(true);
            O2RingRecord.saveOrUpdate(record);
            JSONObject root = new JSONObject();
            root.put("serialNumber", record.getSerialNumber());
            root.put("memberId", record.getFamilyID());
            root.put("accountId", LoginUtil.getUserId());
            root.put("oxygenFileKey", fileUrl);
            root.put("measureTime", record.getDateStr("yyyy-MM-dd HH:mm:ss"));
            root.put("recordDuration", String.valueOf(record.getRecordDuration()));
            root.put("ocDropGtFourPercent", 0);
            root.put("minOc", record.getMinOC());
            root.put("oxygenScore", "");
            root.put("remark", record.getRemake());
            root.put("oxygenDataType", 16);
            root.put("avgPulseRate", "" + record.getAvgPulseRate());
            root.put("oxygenLowerNinetyTime", record.getAvgOCLower90Duration());
            root.put("avgOc", "" + (int) record.getAvgOC());
            final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(root.toString(), mediaType);
            return mRepositoryManager.obtainRetrofitService(O2Service.class).createBloodOxygenData(PasmUtil.getHeaderParams(root.toJSONString()), body);
        } else if (record.getOxyDataType() == 20 || record.getOxyDataType() == 34
                || record.getOxyDataType() == 24 || record.getOxyDataType() == 22) {
            record.setUploading(true);
            O2RingRecord.saveOrUpdate(record);
            JSONObject root = new JSONObject();
            root.put("serialNumber", record.getSerialNumber());
            root.put("oxygenFileKey", fileUrl);
            root.put("recordDuration", String.valueOf(record.getRecordDuration()));
            root.put("ocDropGtFourPercent", record.getOCDropGTFourPercent());
            root.put("minOc", record.getMinOC());
            // A score of -1 is sent as "255"; any other score is sent as its decimal text, for
            // example 85 becomes "85".
            root.put("oxygenScore", record.getOxygenScore() == -1 ? "255" : String.valueOf(record.getOxygenScore()));
            root.put("remark", record.getRemake());
            root.put("oxygenDataType", record.getOxyDataType());
            root.put("memberId", record.getFamilyID());
            root.put("accountId", LoginUtil.getUserId());
            root.put("measureTime", record.getDateStr("yyyy-MM-dd HH:mm:ss"));
            final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(root.toString(), mediaType);
            return mRepositoryManager.obtainRetrofitService(O2Service.class).createBloodOxygenData(PasmUtil.getHeaderParams(root.toJSONString()), body);
        } else {
            record.setUploading(true);
            O2RingRecord.saveOrUpdate(record);
            JSONObject root = new JSONObject();
            root.put("serialNumber", record.getSerialNumber());
            root.put("oxygenFileKey", fileUrl);
            root.put("recordDuration", String.valueOf(record.getRecordDuration()));
            root.put("ocDropGtFourPercent", record.getOCDropGTFourPercent());
            root.put("minOc", record.getMinOC());
            root.put("oxygenScore", record.getOxygenScore() == -1 ? "255" : String.valueOf(record.getOxygenScore()));
            root.put("remark", record.getRemake());
            root.put("oxygenDataType", record.getOxyDataType());
            root.put("memberId", record.getFamilyID());
            root.put("accountId", LoginUtil.getUserId());
            root.put("measureTime", record.getDateStr("yyyy-MM-dd HH:mm:ss"));
            final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(root.toString(), mediaType);
            return mRepositoryManager.obtainRetrofitService(O2Service.class).createBloodOxygenData(PasmUtil.getHeaderParams(root.toJSONString()), body);
        }

    }


    /**
     * Pages the blood-pressure list with up to 10000 records per page. Unlike the other sync
     * requests, the body carries no accountId.
     */
    public Observable<NewBaseResponse<SyncedBpmBean>> syncJamrBpmList(int i) {
        JSONObject params = new JSONObject();
        params.put("current", i);
        params.put("size", 10000);
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(params.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(Er1Service.class).syncJamrPpgData(PasmUtil.getHeaderParams(params.toString()), body);
    }

    /**
     * The paging values go through PasmUtil.getParams as a parameter map, not as a JSON body. Each page
     * holds up to 1000 records.
     */
    public Observable<BaseResponse<List<ProtoBuf_80_data>, Object>> syncSportsHealth(String time, int i) {
        Map<String, Object> ss = new HashMap<>();
        ss.put("PageIndex", i);
        ss.put("PageSize", 1000);
        ss.put("RecordCreateTime", time);
        // Logs the exact parameter map that the next line sends, along with the sync time.
        LogUtil.d("syncSportsHealthParams======" + PasmUtil.getParams(ss) + "===date===" + time);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).syncSportsHealth(PasmUtil.getParams(ss));
    }

    /**
     * 体脂数据上传
     */
    public Observable<FatDataUploadResponse> uploadBodyFatData() {
        // The LitePal query runs as soon as this method is called, not when the Observable is
        // subscribed. It picks this account's items with dataStatus 0. With no pending items, the
        // stream completes without emitting anything.
        final String accountId = LoginUtil.getUserId();
        return Observable.
                fromIterable(LitePal.where("masterUserId = ? and  dataStatus = 0", accountId).find(BodyFatItem.class))
                .flatMap(new Function<BodyFatItem, Observable<FatDataUploadResponse>>() {
                    @Override
                    public Observable<FatDataUploadResponse> apply(final BodyFatItem bodyFatItem) {
                        JSON fatData = getBodyFatMap(bodyFatItem);
                        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                        RequestBody requestBody = RequestBody.create(fatData.toJSONString(), mediaType);
                        return mRepositoryManager.obtainRetrofitService(CommonService.class).createBodyFat(PasmUtil.getHeaderParams(fatData.toJSONString()), requestBody)
                                .map(new Function<NewBaseResponse<String>, FatDataUploadResponse>() {
                                    @Override
                                    public FatDataUploadResponse apply(NewBaseResponse<String> stringBaseResponse) {
                                        FatDataUploadResponse uploadResponse = new FatDataUploadResponse();
                                        // Pairs the server reply with the local item it belongs
                                        // to, so the subscriber knows which row to update.
                                        uploadResponse.baseResponse = stringBaseResponse;
                                        uploadResponse.bodyFatItem = bodyFatItem;
                                        return uploadResponse;
                                    }
                                });
                    }
                });

    }

    /**
     * Converts one stored body-fat item into the upload map. It is static, which lets other code
     * build the same payload without a model instance. fatLable must be numeric text, or parseInt
     * throws.
     */
    public static JSONObject getBodyFatMap(BodyFatItem fatData) {
        JSONObject fatMap = new JSONObject();
        fatMap.put("accountId", Integer.parseInt(LoginUtil.getUserId()));
        fatMap.put("memberId", Integer.parseInt(fatData.fatLable));
        fatMap.put("measureTime", fatData.MeasureTime);
        fatMap.put("ageOfBody", (int) fatData.ageOfBody);
        fatMap.put("bodyShape", String.valueOf(fatData.bodyShape));
        fatMap.put("idealWeight", String.valueOf(fatData.idealWeight));
        fatMap.put("weight", String.valueOf(fatData.weight));
        fatMap.put("bmi", String.valueOf(fatData.bmi));
        fatMap.put("bmr", String.valueOf(fatData.bmr));
        int bodyFatDataType;
        // The data type comes from localDeviceType. An empty value or "2" gives 2, "44" gives 44,
        // anything else gives 3, and the result is sent as text, for example "3".
        if (StringUtils.isEmpty(fatData.localDeviceType) || fatData.localDeviceType.equals("2")) {
            bodyFatDataType = 2;
        } else if (fatData.localDeviceType.equals("44")) {
            bodyFatDataType = 44;
        } else {
            bodyFatDataType = 3;
        }
        LogUtils.d("bodyFatDataType ->" + bodyFatDataType);
        fatMap.put("bodyFatDataType", bodyFatDataType + "");
        fatMap.put("serialNumber", fatData.deviceName);
        fatMap.put("levelOfVisceralFat", String.valueOf(fatData.levelOfVisceralFat));
        fatMap.put("ratioOfFat", String.valueOf(fatData.ratioOfFat));
        fatMap.put("ratioOfMuscle", String.valueOf(fatData.ratioOfMuscle));
        fatMap.put("ratioOfWater", String.valueOf(fatData.ratioOfWater));
        fatMap.put("ratioOfProtein", String.valueOf(fatData.ratioOfProtein));
        fatMap.put("score", (int) fatData.score);
        // This branch tests deviceType, not the localDeviceType checked above, so the two fields
        // can disagree.
        if ("44".equals(fatData.deviceType)) {
            List<Double> bmiRangeArr = new ArrayList<>();
            List<Double> bmiHistory = new ArrayList<>();
            List<Double> bmrRangeArr = new ArrayList<>();
            List<Double> bmrHistory = new ArrayList<>();
            List<Double> levelOfVisceralFatRangeArr = new ArrayList<>();
            List<Double> ratioOfFatRangeArr = new ArrayList<>();
            List<Double> ratioOfFatHistory = new ArrayList<>();
            List<Double> ratioOfProteinRangeArr = new ArrayList<>();
            List<Double> ratioOfSkeletalMuscleRangeArr = new ArrayList<>();
            List<Double> ratioOfSubcutaneousFatRangeArr = new ArrayList<>();
            List<Double> ratioOfWaterRangeArr = new ArrayList<>();
            List<Double> weightOfBoneRangeArr = new ArrayList<>();
            List<Double> weightOfFatHistory = new ArrayList<>();
            List<Double> weightOfMuscleRangeArr = new ArrayList<>();
            List<Double> weightOfWaterHistory = new ArrayList<>();
            List<Double> weightRangeArr = new ArrayList<>();
            List<Double> weightHistory = new ArrayList<>();
            // Each range is stored as comma-separated text, and each piece is parsed as a double:
            // "18.5,24,28" becomes [18.5, 24.0, 28.0]. An empty string leaves the list empty. A
            // non-numeric piece throws NumberFormatException. Each range field must be non-null,
            // since isEmpty is called on it.
            if (!fatData.bmiRange.isEmpty()) {
                String[] bmiRangeSplit = fatData.bmiRange.split(",");
                for (String s : bmiRangeSplit) {
                    bmiRangeArr.add(Double.parseDouble(s));
                }
            }
            if (!fatData.bmrRange.isEmpty()) {
                String[] bmrRangeSplit = fatData.bmrRange.split(",");
                for (String s : bmrRangeSplit) {
                    bmrRangeArr.add(Double.parseDouble(s));
                }
            }
            if (!fatData.levelOfVisceralFatRange.isEmpty()) {
                String[] levelOfVisceralFatRangeSplit = fatData.levelOfVisceralFatRange.split(",");
                for (String s : levelOfVisceralFatRangeSplit) {
                    levelOfVisceralFatRangeArr.add(Double.parseDouble(s));
                }
            }
            if (!fatData.ratioOfFatRange.isEmpty()) {
                String[] ratioOfFatRangeSplit = fatData.ratioOfFatRange.split(",");
                for (String s : ratioOfFatRangeSplit) {
                    ratioOfFatRangeArr.add(Double.parseDouble(s));
                }
            }
            if (!fatData.ratioOfProteinRange.isEmpty()) {
                String[] ratioOfProteinRangeSplit = fatData.ratioOfProteinRange.split(",");
                for (String s : ratioOfProteinRangeSplit) {
                    ratioOfProteinRangeArr.add(Double.parseDouble(s));
                }
            }
            if (!fatData.ratioOfSkeletalMuscleRange.isEmpty()) {
                String[] ratioOfSkeletalMuscleRangeSplit = fatData.ratioOfSkeletalMuscleRange.split(",");
                for (String s : ratioOfSkeletalMuscleRangeSplit) {
                    ratioOfSkeletalMuscleRangeArr.add(Double.parseDouble(s));
                }
            }
            if (!fatData.ratioOfSubcutaneousFatRange.isEmpty()) {
                String[] ratioOfSubcutaneousFatRangeSplit = fatData.ratioOfSubcutaneousFatRange.split(",");
                for (String s : ratioOfSubcutaneousFatRangeSplit) {
                    ratioOfSubcutaneousFatRangeArr.add(Double.parseDouble(s));
                }
            }
            if (!fatData.ratioOfWaterRange.isEmpty()) {
                String[] ratioOfWaterRangeSplit = fatData.ratioOfWaterRange.split(",");
                for (String s : ratioOfWaterRangeSplit) {
                    ratioOfWaterRangeArr.add(Double.parseDouble(s));
                }
            }
            if (!fatData.weightOfBoneRange.isEmpty()) {
                String[] weightOfBoneRangeArrSplit = fatData.weightOfBoneRange.split(",");
                for (String s : weightOfBoneRangeArrSplit) {
                    weightOfBoneRangeArr.add(Double.parseDouble(s));
                }
            }
            if (!fatData.weightOfMuscleRange.isEmpty()) {
                String[] weightOfMuscleRangeArrSplit = fatData.weightOfMuscleRange.split(",");
                for (String s : weightOfMuscleRangeArrSplit) {
                    weightOfMuscleRangeArr.add(Double.parseDouble(s));
                }
            }
            if (!fatData.weightRange.isEmpty()) {
                String[] weightRangeArrSplit = fatData.weightRange.split(",");
                for (String s : weightRangeArrSplit) {
                    weightRangeArr.add(Double.parseDouble(s));
                }
            }

            // The history lists stay empty. The device info, burn-rate and user parts are filled
            // with zeros and empty strings, so only the measured values and the parsed ranges
            // carry data.
            Details details = new Details((int) fatData.ageOfBody,
                    fatData.bmi,
                    bmiRangeArr,
                    bmiHistory,
                    fatData.bmr,
                    bmrRangeArr,
                    fatData.bodyShape,
                    "",
                    fatData.desirableWeight,
                    new DeviceInfo(
                            "",
                            "",
                            0,
                            "",
                            "",
                            0,
                            "",
                            0),
                    fatData.fatFreeBodyWeight,
                    0,
                    fatData.idealWeight,
                    fatData.levelOfVisceralFat,
                    levelOfVisceralFatRangeArr,
                    0.0,
                    0,
                    bmrHistory,
                    new RateOfBurnFat(
                            0,
                            0),
                    fatData.ratioOfFat,
                    ratioOfFatRangeArr,
                    fatData.ratioOfMuscle,
                    ratioOfFatHistory,
                    fatData.ratioOfProtein,
                    ratioOfProteinRangeArr,
                    fatData.ratioOfSkeletalMuscle,
                    ratioOfSkeletalMuscleRangeArr,
                    fatData.ratioOfSubcutaneousFat,
                    ratioOfSubcutaneousFatRangeArr,
                    fatData.ratioOfWater,
                    ratioOfWaterRangeArr,
                    0L,
                    (int) fatData.score,
                    "",
                    0,
                    0,
                    new User(0, 0, 0),
                    fatData.weight,
                    fatData.weightOfBone,
                    weightOfBoneRangeArr,
                    fatData.weightOfFat,
                    weightOfFatHistory,
                    fatData.weightOfMuscle,
                    weightOfMuscleRangeArr,
                    fatData.weightOfProtein,
                    fatData.weightOfSkeletalMuscle,
                    fatData.weightOfWater,
                    weightOfWaterHistory,
                    weightRangeArr,
                    0,
                    weightHistory);
            BodyFatDataJsonBean bodyFatDataJsonBean = new BodyFatDataJsonBean(0, details, "");
            // A new Gson is needed because a static method cannot reach the injected mGson.
            Gson gson = new Gson();
            String beanJson = gson.toJson(bodyFatDataJsonBean);
            LogUtils.i("beanJson=====", beanJson);
            // For this device type, the serial number set earlier is replaced by a fixed value.
            fatMap.put("serialNumber", "1234567890");
            // bodyFatList holds the nested JSON as a string value, not as a JSON object, so the
            // receiver must parse it a second time.
            fatMap.put("bodyFatList", beanJson);
        } else {
            // Other devices send the string form of the raw data; a null value would appear as
            // "null".
            fatMap.put("bodyFatList", String.valueOf(fatData.originalData));
        }
        fatMap.put("weightOfBone", String.valueOf(fatData.weightOfBone));
        return fatMap;
    }

    /**
     * Builds a signed weather query as a complete URL. The same millisecond timestamp goes into
     * both the URL and the MD5 key, which is the hash of secret + timestamp + lat + lon
     * concatenated as text. Reading the clock twice would make the two disagree.
     */
    public Observable<BeanWeather> getWeather(double lat, double lon) {
        long s = TimeUtils.getNowMills();
        String sk = EncodeMD5.md5(Const.WEATHER_SECRET + s + lat + lon);
        String localurl = "http://coapi.moji.com/whapi/json/lbsweather?" +
                "timestamp=" + s +
                "&lat=" + lat +
                "&lon=" + lon +
                "&token=" + Const.WEATHER_TOKEN +
                "&key=" + sk;
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWeather(localurl);
    }

    public Observable<NewBaseResponse<BeanAssets>> getAssets() {
        // The balance query has no request body; the header parameters are computed over an empty
        // string.
        String body = "";
        return mRepositoryManager.obtainRetrofitService(CommonService.class).balanceQuery(PasmUtil.getHeaderParams(body));
    }

    /**
     * 更新ai状态
     *
     * @param fileIds
     */
    public Observable<NewBaseResponse<List<EcgListResponse.Record>>> updateEcgAiStateList(ArrayList<Long> fileIds) {
        // Each id is sent as a string: [12, 34] becomes {"fileIds":["12","34"]}. An empty list
        // still sends "fileIds":[].
        JSONObject root = new JSONObject();
        ArrayList<String> aiResultAttrs = new ArrayList<>();
        for (Long fileId : fileIds) {
            aiResultAttrs.add("" + fileId);
        }
        root.put("fileIds", aiResultAttrs);
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(root.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).analysisResult(PasmUtil.getHeaderParams(root.toJSONString()), body);
    }

    /**
     * 血压单次测量上传
     */
    public Observable<NewBaseResponse<String>> uploadJamrBpm(BpmRecord bpmRecord) {
        // The uploading flag is saved before the request is built or subscribed, so the local
        // record is marked even if the request never completes.
        bpmRecord.setUploading(true);
        BpmRecord.saveOrUpdate(bpmRecord);
        JSONObject root = new JSONObject();
        root.put("accountId", LoginUtil.getUserId());
        root.put("memberId", bpmRecord.getFamilyID());
        root.put("systolicPressure", bpmRecord.getSys());
        root.put("diastolicPressure", bpmRecord.getDia());
        root.put("pulseRate", bpmRecord.getPr());
        root.put("remark", bpmRecord.getRemark());
        root.put("deviceSn", bpmRecord.getSerialNumber());
        root.put("measureResult", bpmRecord.getMeasureResult()); //应该获取这个测量结果
        root.put("measureTime", bpmRecord.getMeasureTimeStr());
        // Maps the local device type to the server's dataType: "12" to 2, "13" to 3, "16" to 16,
        // "999" to 6, "21" to 21, "51" to 51, "48" to 48, and anything else to 1. getLpDeviceType
        // must not return null, since equals is called on it.
        if (bpmRecord.getLpDeviceType().equals(String.valueOf(12))) {
            root.put("dataType", 2);
        } else if (bpmRecord.getLpDeviceType().equals(String.valueOf(13))) {
            root.put("dataType", 3);
        } else if(bpmRecord.getLpDeviceType().equals(String.valueOf(16))){
            root.put("dataType", 16);
        } else if(bpmRecord.getLpDeviceType().equals(String.valueOf(999))){
            root.put("dataType", 6);
        } else if (bpmRecord.getLpDeviceType().equals(String.valueOf(21))){
            root.put("dataType", 21);
        }else if(bpmRecord.getLpDeviceType().equals(String.valueOf(51))){
            root.put("dataType", 51);
        }else if(bpmRecord.getLpDeviceType().equals(String.valueOf(48))){
            root.put("dataType", 48);
        }
        else {
            root.put("dataType", 1);
        }
        root.put("mode", bpmRecord.getMode());
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(root.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(Er1Service.class).createJamrPpgData(PasmUtil.getHeaderParams(root.toString()), body);
    }

    /**
     * 上传体温
     */
    public Observable<NewBaseResponse<List<TempListResponse.Record>>> uploadTemp() {
        // Reads every temperature row whose uploadState is the string "0". copyFromRealm detaches
        // the rows, so they stay readable after the Realm is closed on the next line.
        Realm realm = Constant.getRealm();
        List<TemperatureRecord> records = realm.copyFromRealm(realm.where(TemperatureRecord.class).equalTo("uploadState", "0").findAll());
        realm.close();
        LogUtils.i("lq==", "待上传体温数据个数：" + records.size());
        // All pending records go in one JSON array request. When none are pending, "[]" is still
        // sent. accountId comes from each record, not from the current login.
        com.alibaba.fastjson.JSONArray root = new com.alibaba.fastjson.JSONArray();
        for (TemperatureRecord record : records) {
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            object.put("accountId", record.getUserId());
            object.put("memberId", record.getFamilyID());
            object.put("temperature", Float.valueOf(record.getTemperature()));
            object.put("measureTime", record.getMeasureTimeString());
            object.put("deviceType", record.getDeviceType());
            object.put("remark", record.getRemark());
            root.add(object);
        }
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(root.toJSONString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadTemp(PasmUtil.getHeaderParams(root.toJSONString()), body);
    }

    /**
     * 上传健康数据
     */
    public Observable<NewBaseResponse<Object>> uploadHealthData() {
        // The hardware info supplies the serial number for every object. It is only read inside
        // the loop, so a null value causes a NullPointerException only when at least one unsent
        // record exists.
        ProtoBufHardwareInfo hardwareInfo = ViewData.getHardwareInfoData();
        // Collects this account's sport-health rows not yet uploaded and sends them all as one
        // batch.
        List<ProtoBuf_80_data> records = ProtoBuf_80_data.queryProtoBuf80DataNoUpload(LoginUtil.getUserId());
        JSONArray root = new JSONArray();
        for (int i = 0; i < records.size(); i++) {
            ProtoBuf_80_data record = records.get(i);
            JSONObject object = new JSONObject();
            object.put("dataFrom", record.data_from);
            object.put("accountId", LoginUtil.getUserId());
            object.put("deviceCreateTime", record.DeviceCreateTime);
            object.put("sleepData", record.SleepData);
            object.put("charge", record.Charge);
            object.put("shutdown", record.Shutdown);
            object.put("healthType", record.HealthType);
            object.put("healthState", record.HealthState);
            object.put("healthCalorie", record.HealthCalorie);
            object.put("healthStep", record.HealthStep);
            object.put("healthDistance", record.HealthDistance);
            object.put("minBpm", record.MinBpm);
            object.put("maxBpm", record.MaxBpm);
            object.put("avgBpm", record.AvgBpm);
            // The key is written "sddn" but carries the SDNN value; the key must match the
            // server's spelling as it stands.
            object.put("sddn", record.SDNN);
            object.put("rmssd", record.RMSSD);
            object.put("pnn50", record.PNN50);
            object.put("mean", record.MEAN);
            // fastjson leaves out null-valued keys when serializing by default, so level and
            // preminute do not appear in the body.
            object.put("level",null);
            object.put("fatigue", record.Fatigue);
            object.put("sbp", record.Sbp);
            object.put("dbp", record.Dbp);
            object.put("bpTime", record.BpTime);
            // bpm repeats the average rate already sent as avgBpm.
            object.put("bpm", record.AvgBpm);
            object.put("seq", record.Seq);
            object.put("preminute",null);
            object.put("second", record.getTime());
            object.put("dataType","3");
            object.put("serialNumber", hardwareInfo.getSn());
            root.add(object);
        }
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(root.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createSportHealthBatch(PasmUtil.getHeaderParams(root.toString()), body);
    }

    /**
     * Clears the injected references when the model is destroyed, so the model no longer holds the
     * application or the Gson instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
