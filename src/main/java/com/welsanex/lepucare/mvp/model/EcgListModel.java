/*
 * Supplies the ECG list screen's data: local ECG records read from the LitePal database, lead
 * samples read from per-record files, and server calls made through CommonService, which is
 * obtained from the repository manager. Database and file reads are wrapped in
 * Observable.just("").map, so the work runs only when the caller subscribes, on whatever scheduler
 * it chooses. Each JSON request body is serialized once, and the resulting string is also handed
 * to PasmUtil.getHeaderParams. The injected Gson and Application are cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.EcgListContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.EcgDataTypeEnum;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.Constants.PATH;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.litepal.LitePal;

@ActivityScope
public class EcgListModel extends BaseModel implements EcgListContract.Model {
    /**
     * Set by EcgListModel_MembersInjector after the constructor returns, and set back to null in
     * onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EcgListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<EcgItem>> getWatchECGList(String startTime) {
        // The first element is the WHERE clause and the rest are its bound arguments in
        // placeholder order: the current user id, then the watch ECG type.
        String[] strings = new String[]{" UserID = ? and EcgDataType = ? ",
                LoginUtil.getUserId(),
                EcgDataTypeEnum.WATCH.getType()};
        return Observable.just("")
                .map(new Function<String, List<EcgItem>>() {
                    @Override
                    public List<EcgItem> apply(String s) {
                        // The clause and arguments pass through getFilterStr, and so through
                        // EcgDataFilterBean.Defaults.getFatFilter, before the query runs; rows
                        // come back with the newest MeasureTime first.
                        return LitePal.where(getFilterStr(strings))
                                .order(" MeasureTime desc ")
                                .find(EcgItem.class);
                    }
                });
    }

    @Override
    public Observable<List<EcgItem>> getFatECGList(String startTime, String familyId, String devType) {
        String[] strings;
        // StringUtils.isEmpty(familyId) chooses between the query without FamilyID and the one with it;
        // the second form adds one more bound argument.
        if (StringUtils.isEmpty(familyId)) {
            // Two type placeholders let one query return records of the requested devType together
            // with records whose EcgDataType is "2"; for example, devType "1" matches types "1"
            // and "2".
            strings = new String[]{" UserID =? and   (EcgDataType = ?  or EcgDataType = ?)",
                    LoginUtil.getUserId(),
                    devType,
                    "2"};
        } else {
            strings = new String[]{" UserID =? and   (EcgDataType = ?  or EcgDataType = ?) and FamilyID =?",
                    LoginUtil.getUserId(),
                    devType,
                    "2",
                    familyId};

        }
        return Observable.just("")
                .map(new Function<String, List<EcgItem>>() {
                    @Override
                    public List<EcgItem> apply(String s) {
                        // Applies the same filtering and newest-first ordering as getWatchECGList
                        // to whichever argument array was chosen above.
                        return LitePal.where(getFilterStr(strings))
                                .order(" MeasureTime desc ")
                                .find(EcgItem.class);
                    }
                });
    }

    /**
     * Copies the clause-plus-arguments array into an ArrayList because getFatFilter works on a
     * list, then turns the list it returns back into an array for LitePal.where. For example, {"
     * UserID = ? and EcgDataType = ? ", userId, type} becomes a three-element list before
     * filtering, and whatever list the filter returns is what LitePal receives.
     */
    public static String[] getFilterStr(String[] strings) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            list.add(strings[i]);
        }
        list = EcgDataFilterBean.Defaults.getFatFilter(list);
        return list.toArray(new String[]{});
    }

    @Override
    public Observable<EcgItem> getEcgLeadData(final EcgItem mItem) {
        return Observable.just("").map((Function<String, EcgItem>) s -> {
            // The samples come from a comma-separated text file in PATH.ECG_FILE_DIR named by
            // EcgItem.getEcgFileName; nothing is parsed unless that file exists.
            String filename = EcgItem.getEcgFileName(mItem);
            String filePath = PATH.ECG_FILE_DIR + filename;
            File file = new File(filePath);
            if (file.exists()) {
                String[] result = null;
                int preDataIndex = 3;
                try {
                    String lead = FileIOUtils.readFile2String(file);
                    if (lead.contains("F-")) {
                        preDataIndex = 4;//F版本，数组最前面有4个数，其他都是3个
                    }
                    result = lead.split(",");
                } catch (Exception e) {
                    LogUtils.e("文件读取错误！！！");
                    e.printStackTrace();
                }
                // Worked example: "a,b,c,0.1,0.2" has no "F-", so preDataIndex is 3, leads becomes
                // {0.1, 0.2} and the wave params come from a and c. "F-x,a,b,c,0.1" gives
                // preDataIndex 4, leads {0.1}, and again a and c, because the extra leading value
                // shifts both indexes by one. If the read failed, result stays null; a file
                // holding only the header yields no samples. In either case the item is returned
                // without new lead data.
                if (result != null && result.length > preDataIndex) {
                    float[] leads = new float[result.length - preDataIndex];
                    for (int i = 0; i < leads.length; i++) {
                        // A value that is not a number makes parseFloat throw outside the try
                        // block, so the Observable ends with an error instead of emitting the
                        // item.
                        leads[i] = Float.parseFloat(result[i + preDataIndex]);
                    }
                    if (preDataIndex == 4) {
                        mItem.setWaveParams(result[1], result[3]);
                    } else {
                        mItem.setWaveParams(result[0], result[2]);
                    }
                    mItem.setLeadData(leads);
                }
            } else {
                // A missing file is only logged. The two messages differ by whether
                // IsUploadService equals Const.UPLOADED, and the item is returned unchanged either
                // way.
                if (TextUtils.equals(mItem.IsUploadService, Const.UPLOADED)) {
                    LogUtils.e("应该么有这种情况，是同步下来的数据，而且没有文件，应该去下载了");
                } else {
                    LogUtils.e("应该么有这种情况，每次同步数据后都保存到文件中了。");
                }
            }
            return mItem;
        });
    }

    @Override
    public Observable<NewBaseResponse<Object>> deleteEcg(String fileId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fileId", fileId);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toJSONString(), mediaType);
        // The same JSON text is sent as the body and passed to PasmUtil.getHeaderParams for the extra argument,
        // so both must be built from one string.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteEcg(PasmUtil.getHeaderParams(jsonObject.toJSONString()), requestBody);
    }

    @Override
    public Observable<ResponseBody> downloadEcg(String fileId) {
        // The response body is passed back unparsed; this method does not read or store the bytes.
        LogUtils.i("下载文件：" + fileId);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).downloadEcg(fileId);
    }

    @Override
    public Observable<NewBaseResponse<EcgUploadResponse>> upDataEcg(int ecgDataType, String familyId,
                                                                    String measureTime,
                                                                    String deviceSn,
                                                                    String dataLength,
                                                                    String algFileId, String fileId) {
        // This method uses org.json, whose put declares JSONException. If a put fails, the error
        // is only printed, and the request is still sent with the fields added before it.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            // Parameter names differ from the keys: familyId is sent as memberId, dataLength as
            // ecgTime, fileId as ecgFileKey and algFileId as analyseFileKey, and ecgDataType is
            // sent as a string.
            jsonObject.put("accountId", LoginUtil.getUserId());
            jsonObject.put("memberId", familyId);
            jsonObject.put("ecgDataType", ecgDataType + "");
            jsonObject.put("measureTime", measureTime);
            jsonObject.put("deviceSn", deviceSn);
            jsonObject.put("ecgTime", dataLength);
            jsonObject.put("ecgFileKey", fileId);
            jsonObject.put("analyseFileKey", algFileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).upDataEcg(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody);
    }


    @Override
    public Observable<NewBaseResponse<Object>> uploadHealthData() {
        ProtoBufHardwareInfo protoBufHardwareInfo = ViewData.getHardwareInfoData();
        // Only rows returned by queryProtoBuf80DataNoUpload for the current user are sent. With
        // none, the body is the empty array "[]" and the hardware info is never read.
        List<ProtoBuf_80_data> protoBuf_80_dataList = ProtoBuf_80_data.queryProtoBuf80DataNoUpload(LoginUtil.getUserId());
        JSONArray jsarray = new JSONArray();
        for (int i = 0; i < protoBuf_80_dataList.size(); i++) {
            ProtoBuf_80_data protoBuf80Data = protoBuf_80_dataList.get(i);
            JSONObject jsonObject = new JSONObject();

            // Each row becomes one object in the batch. Every object carries the same account id
            // and the serial number from the single hardware info read above.
            jsonObject.put("accountId", LoginUtil.getUserId());
            jsonObject.put("dataFrom", protoBuf80Data.data_from);
            jsonObject.put("deviceCreateTime", protoBuf80Data.DeviceCreateTime);
            jsonObject.put("sleepData", protoBuf80Data.SleepData);
            jsonObject.put("charge", protoBuf80Data.Charge);
            jsonObject.put("shutdown", protoBuf80Data.Shutdown);
            //运动
            jsonObject.put("healthType", protoBuf80Data.HealthType);
            jsonObject.put("healthState", protoBuf80Data.HealthState);
            jsonObject.put("healthCalorie", protoBuf80Data.HealthCalorie);
            jsonObject.put("healthStep", protoBuf80Data.HealthStep);
            jsonObject.put("healthDistance", protoBuf80Data.HealthDistance);
            //心率
            jsonObject.put("minBpm", protoBuf80Data.MinBpm);
            jsonObject.put("maxBpm", protoBuf80Data.MaxBpm);
            jsonObject.put("avgBpm", protoBuf80Data.AvgBpm);
            //心率变异性
            jsonObject.put("sddn", protoBuf80Data.SDNN);
            jsonObject.put("rmssd", protoBuf80Data.RMSSD);
            jsonObject.put("pnn50", protoBuf80Data.PNN50);
            jsonObject.put("mean", protoBuf80Data.MEAN);
            // level and preminute are put as explicit nulls rather than taken from the row.
            jsonObject.put("level", null);
            jsonObject.put("fatigue", protoBuf80Data.Fatigue);
            //血压
            jsonObject.put("sbp", protoBuf80Data.Sbp);
            jsonObject.put("dbp", protoBuf80Data.Dbp);
            jsonObject.put("bpTime", protoBuf80Data.BpTime);
            jsonObject.put("bpm", protoBuf80Data.AvgBpm);
            //序列号
            jsonObject.put("seq", protoBuf80Data.Seq);
            jsonObject.put("preminute", null);
            jsonObject.put("second", protoBuf80Data.getTime());
            // dataType is the constant "3" for every row, while second takes the row's getTime().
            jsonObject.put("dataType", "3");
            jsonObject.put("serialNumber", protoBufHardwareInfo.getSn());
            jsarray.add(jsonObject);
        }

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsarray.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createSportHealthBatch(PasmUtil.getHeaderParams(jsarray.toString()), requestBody);
    }

    /**
     * Same request body as the ZX "get AI" screen; only the account, the record's file id and its
     * length type vary.
     */
    @Override
    public Observable<NewBaseResponse<BeanBuyVip>> analysisEcg(EcgItem ecgItem) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("accountId", LoginUtil.getUserId());
        jsonObject.put("operationType", 2);
        jsonObject.put("dataLengthType", ecgItem.getDataLengthType());
        jsonObject.put("price", "0.00");
        jsonObject.put("reportType", 0);
        jsonObject.put("ecgId", ecgItem.getFileID());
        jsonObject.put("paymentType", 1);
        RequestBody requestBody = RequestBody.create(jsonObject.toJSONString(), MediaType.parse("application/json; charset=utf-8"));
        return mRepositoryManager.obtainRetrofitService(CommonService.class).analysisOrReview(PasmUtil.getHeaderParams(jsonObject.toJSONString()), requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after BaseModel's own cleanup so that this activity-scoped model no longer holds
        // the Application or Gson; both stay null from here on.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns every record for the given UserId, not the logged-in user, whose MeasureTime starts
     * with date, newest first. The LIKE pattern is date followed by "%", so a "%" or "_" inside
     * date also acts as a wildcard. Unlike the two list queries, this one does not go through
     * getFilterStr.
     */
    public Observable<List<EcgItem>> getEcgIndexData(String date, String UserId) {
        return Observable.just("").map((Function<String, List<EcgItem>>) s ->
                LitePal
                        .where("UserID=? and MeasureTime like ?",
                                UserId,
                                date + "%")
                        .order(" MeasureTime desc ")
                        .find(EcgItem.class)
        );
    }
}
