/*
 * Gathers the health screen's server and local-data work in one model. Most methods take values
 * from the bound band (ViewData hardware info, BindDeviceUtils) and from the logged-in user
 * (LoginUtil) and put them in a fastjson object. They send its text as a UTF-8 JSON body, sign
 * that same text through PasmUtil and return a cold Observable from CommonService. The exceptions
 * are the file downloads, the two weather URLs signed with an MD5 key, and the paged sports sync,
 * which signs a parameter map instead of a body. getLastEcgLeadData and getLatestFatigue read
 * local data inside a map step, so that work runs only on subscription, and the body fat calls go
 * through a new AllDataFragmentModel.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data;
import com.welsanex.lepucare.ble.data.BeanFatigue;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.HealthContract.Model;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanWeather;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.PpgListResponse;
import com.welsanex.lepucare.mvp.model.entity.SupportPpgResponse;
import com.welsanex.lepucare.mvp.model.entity.VideoChatToken;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;
import com.welsanex.lepucare.util.secure.EncodeMD5;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.Constants.PATH;
import me.jessyan.armscomponent.commonsdk.core.Constants;
import com.welsanex.lepucare.mvp.contract.HealthContract;
import me.jessyan.armscomponent.commonsdk.utils.RxUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.xutils.common.util.LogUtil;

@ActivityScope
public class HealthModel extends BaseModel implements HealthContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HealthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> downloadEcg(String url) {
        LogUtils.i("下载文件：" + url);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .downloadEcg(url);
    }

    public Observable<ResponseBody> downloadZip(String url) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .downloadFirmware(url);
    }


    @Override
    public Observable<NewBaseResponse<SupportPpgResponse>> checkPpg() {

        // Hardware info is dereferenced without a check, so the band's info must already be loaded
        // before this runs.
        ProtoBufHardwareInfo protoBufHardwareInfo = ViewData.getHardwareInfoData();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("versionCode", protoBufHardwareInfo.getVersion());
        // When no device is bound, the device type is sent as the string "0"; otherwise the bound
        // device's DeviceType goes out.
        jsonObject.put("deviceType", BindDeviceUtils.findCurrentDevice() == null ? "0" :
                BindDeviceUtils.findCurrentDevice().DeviceType);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .checkGuJianPpgVersion(PasmUtil.signJson(jsonObject.toString()), requestBody);
    }

    @Override
    public Observable<NewBaseResponse<AgentUserResponse>> checkVideoChatDevice(String deviceSn) {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("deviceSn", deviceSn);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .isVideoChatDevice(PasmUtil.signJson(jsonObject.toJSONString()), requestBody);
    }


    @Override
    public Observable<BeanWeather> getWeather(double la, double lo) {
        long time = TimeUtils.getNowMills();
        // Java joins the long and the doubles with no separator, using their default text forms.
        // For example, with time 1000, la 31.5 and lo 121.0, the MD5 input is the secret followed
        // by "100031.5121.0".
        String key = EncodeMD5.md5(Const.WEATHER_SECRET + time + la + lo);
        String url = "http://coapi.moji.com/whapi/json/lbsweather?timestamp=" + time + "&lat=" + la +
                "&lon=" + lo + "&token=" + Const.WEATHER_TOKEN + "&key=" + key;
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getWeather(url);
    }

    /**
     * Uses the same key scheme as getWeather but with the global secret and token, puts lat and
     * lon after the key in the query, and sends the URL through the same service method.
     */
    public Observable<BeanWeather> getGlobalWeather(double la, double lo) {
        long time = TimeUtils.getNowMills();
        String key = EncodeMD5.md5(Const.GLOBAL_WEATHER_SECRET + time + la + lo);
        String url = "http://coapi.moji.com/whapi/json/global?timestamp=" + time + "&token=" + Const.GLOBAL_WEATHER_TOKEN + "&key=" + key + "&lat=" + la + "&lon=" +
                lo;
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getWeather(url);
    }

    public Observable<BeanFatigue> getLatestFatigue() {
        // The fatigue value is read inside map, so it is fetched anew for each emission rather
        // than once when the method is called.
        return RxUtil.emptyStringObservable()
                .map(v -> ViewData.getFatigueByDate());
    }


    /**
     * 从本地文件读取心电导联数据
     *
     * @param ecgItem
     */
    @Override
    public Observable<EcgItem> getLastEcgLeadData(EcgItem ecgItem) {
        // The empty string only triggers the map. The file is read on the subscribing thread, and
        // each subscription reads it again and changes the same ecgItem passed in.
        return Observable.just("")
                .map(new Function<String, EcgItem>() {
                    @Override
                    public EcgItem apply(String o) throws Exception {
                        String fileName = Constants.PATH.ECG_FILE_DIR + EcgItem.getEcgFileName(ecgItem);
                        File eFile = new File(fileName);

                        int position = 3; //数据开始的位置
                        if (eFile.exists()) {
                            String[] split = null;
                            try {
                                String str = FileIOUtils.readFile2String(eFile);
                                // A file that contains "F-" anywhere is treated as having a
                                // four-field header, with the wave parameters in fields 1 and 3.
                                // Otherwise the header has three fields and the parameters are
                                // fields 0 and 2.
                                if (str.contains("F-")) {
                                    position = 4;
                                } else {
                                    position = 3;
                                }
                                split = str.split(",");
                            } catch (Exception e) {
                                LogUtils.e("文件读取错误！！！");
                                e.printStackTrace();
                            }

                            // At least one value must follow the header. For example,
                            // "a,b,c,0.5,1.2" has no "F-", so position is 3, dataLen is 2,
                            // leadData becomes {0.5f, 1.2f} and the wave parameters are "a" and
                            // "c".
                            if (split != null && split.length > position) {
                                int dataLen = split.length - position; //数据的长度
                                float[] leadData = new float[dataLen]; //数据
                                for (int i = 0; i < dataLen; i++) {
                                    // A non-numeric field makes parseFloat throw, and map turns
                                    // that into an onError for the subscriber.
                                    leadData[i] = Float.parseFloat(split[i + position]);
                                }

                                if (position == 4) {
                                    ecgItem.setWaveParams(split[1], split[3]);
                                } else {
                                    ecgItem.setWaveParams(split[0], split[2]);
                                }
                                ecgItem.setLeadData(leadData);
                                return ecgItem;
                            }
                        } else {
                            // With no file, both branches only log, whatever the upload state, and
                            // the item is returned without lead data.
                            if (TextUtils.equals(ecgItem.IsUploadService, Const.UPLOADED)) {
                                LogUtils.e("应该么有这种情况，是同步下来的数据，而且没有文件，应该去下载了");
                            } else {
                                LogUtils.e("应该么有这种情况，每次同步数据后都保存到文件中了。");
                            }

                        }

                        // Reached when the file is missing, unreadable or has no values after its
                        // header, so callers must expect an ecgItem whose lead data was not set
                        // here.
                        return ecgItem;
                    }
                });
    }

    /**
     * 上传健康数据
     */
    public Observable<NewBaseResponse<Object>> uploadHealthData() {

        ProtoBufHardwareInfo protoBufHardwareInfo = ViewData.getHardwareInfoData();

        // Only the current user's records not yet uploaded are queried, and nothing in this method
        // marks them as uploaded.
        List<ProtoBuf_80_data> listSports = ProtoBuf_80_data.queryProtoBuf80DataNoUpload(LoginUtil.getUserId());

        // An empty query still produces a request whose body is [].
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < listSports.size(); i++) {
            ProtoBuf_80_data data = listSports.get(i);
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("accountId", LoginUtil.getUserId());
            jsonObject.put("dataFrom", data.data_from);
            jsonObject.put("deviceCreateTime", data.DeviceCreateTime);
            jsonObject.put("sleepData", data.SleepData);
            jsonObject.put("charge", data.Charge);
            jsonObject.put("shutdown", data.Shutdown);
            jsonObject.put("healthType", data.HealthType);
            jsonObject.put("healthState", data.HealthState);
            jsonObject.put("healthCalorie", data.HealthCalorie);
            jsonObject.put("healthStep", data.HealthStep);
            jsonObject.put("healthDistance", data.HealthDistance);
            jsonObject.put("minBpm", data.MinBpm);
            jsonObject.put("maxBpm", data.MaxBpm);
            jsonObject.put("avgBpm", data.AvgBpm);
            // Server keys differ from local field names here: SDNN goes under "sddn", and further
            // down AvgBpm is sent twice, as avgBpm and as bpm.
            jsonObject.put("sddn", data.SDNN);
            jsonObject.put("rmssd", data.RMSSD);
            jsonObject.put("pnn50", data.PNN50);
            jsonObject.put("mean", data.MEAN);
            jsonObject.put("level", null);
            jsonObject.put("fatigue", data.Fatigue);
            jsonObject.put("sbp", data.Sbp);
            jsonObject.put("dbp", data.Dbp);
            jsonObject.put("bpTime", data.BpTime);
            jsonObject.put("bpm", data.AvgBpm);
            jsonObject.put("seq", data.Seq);
            jsonObject.put("preminute", null);
            jsonObject.put("second", data.getTime());
            // Every record is sent with dataType "3" and the band's current serial number from
            // hardware info, whichever device produced it.
            jsonObject.put("dataType", "3");
            jsonObject.put("serialNumber", protoBufHardwareInfo.getSn());  //序列号

            jsonArray.add(jsonObject);
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The same array text is used for the body and for the signature, so both must be built
        // from one toString result.
        RequestBody requestBody = RequestBody.create(jsonArray.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .createSportHealthBatch(PasmUtil.signJson(jsonArray.toString()), requestBody);
    }

    /**
     * @param lastAvailableDateTime 当前数据保存时间
     */
    @Override
    public Observable<BaseResponse<List<ProtoBuf_80_data>, Object>> syncSportsHealth(String lastAvailableDateTime, int pageIndex) {

        HashMap<String, Object> params = new HashMap<>();
        // The page size is fixed at 1000 and PageIndex picks the page, so callers page through by
        // raising pageIndex with the same lastAvailableDateTime.
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 1000);
        params.put("RecordCreateTime", lastAvailableDateTime);
        // signParams is called once here for the log and again for the request.
        LogUtil.d("syncSportsHealthParams======" + PasmUtil.signParams(params) + "===date===" + lastAvailableDateTime);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .syncSportsHealth(PasmUtil.signParams(params));
    }

    /**
     * 同步血压数据
     **/
    @Override
    public Observable<NewBaseResponse<PpgListResponse>> syncBp(String lastTime) {
        JSONObject jsonObject = new JSONObject();

        // The account id is sent as the string LoginUtil returns, while syncEcgPage parses it into
        // an int.
        jsonObject.put("accountId", LoginUtil.getUserId());
        jsonObject.put("startTime", lastTime);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .syncPpgData(PasmUtil.signJson(jsonObject.toString()), requestBody);
    }

    /**
     * 注册视频通话
     */
    public Observable<NewBaseResponse<VideoChatToken>> registerVideoChat(String deviceSn) {
        // Has no @Override, so it is reachable only through a HealthModel reference; it pairs the
        // device serial number with the current account.
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("deviceSn", deviceSn);
        jsonObject.put("accountId", LoginUtil.getUserId());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .registerAgentUser(PasmUtil.signJson(jsonObject.toJSONString()), requestBody);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
    /** Same request as DeviceInfoModel.firmwareUpgradeVerification (fixed band type 124). */
    @Override
    public Observable<NewBaseResponse<com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate>> firmwareUpgradeVerification() {
        ProtoBufHardwareInfo hardwareInfo = ViewData.getHardwareInfoData();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("accountId", LoginUtil.getUserId());
        jsonObject.put("deviceType", "124");
        // Both the current device and the hardware info are used without a null check, so a bound
        // device with loaded info is required.
        jsonObject.put("serialNumber", BindDeviceUtils.findCurrentDevice().getSerialNumber());
        jsonObject.put("bltVersion", null);
        jsonObject.put("versionCode", hardwareInfo.getVersion());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);
        // Signed with PasmUtil.sign rather than signJson, over the same text used for the body.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).firmwareUpgradeVerification(PasmUtil.sign(jsonObject.toString()), requestBody);
    }

    @Override
    public Observable<NewBaseResponse<EcgListResponse>> syncEcgPage(String syncTime, int current) {
        JSONObject root = new JSONObject();
        // Integer.parseInt throws NumberFormatException for a non-numeric user id, before any
        // Observable is returned.
        root.put("accountId", Integer.parseInt(LoginUtil.getUserId()));
        root.put("syncTime", syncTime);
        // The page size comes from Er1BaseHealthModel, so both models use one value, and current
        // chooses the page.
        root.put("size", Er1BaseHealthModel.SYNC_PAGE_SIZE);
        root.put("current", current);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(root.toJSONString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .syncEcgData(PasmUtil.sign(root.toJSONString()), body);
    }

    /** The body fat requests are the ones AllDataFragmentModel builds. */
    @Override
    public Observable<NewBaseResponse<com.welsanex.lepucare.mvp.model.entity.BodyFatListResponse>> syncBodyFatList(int current) {
        // Each call builds a new AllDataFragmentModel that shares this model's repository manager,
        // and nothing keeps it between calls.
        return new AllDataFragmentModel(mRepositoryManager).syncBodyFatList(current);
    }

    @Override
    public Observable<com.welsanex.lepucare.mvp.model.entity.FatDataUploadResponse> uploadBodyFatData() {
        return new AllDataFragmentModel(mRepositoryManager).uploadBodyFatData();
    }

    /** Same requests as SportModel's video package calls. */
    @Override
    public Observable<NewBaseResponse<com.welsanex.lepucare.mvp.model.entity.ActiveVideoChat>> checkVideoPrime(String userToken) {
        JSONObject jsonData = new JSONObject();
        // Only the user token is sent here; activeVideoPrime sends the same token plus the
        // invitation code.
        jsonData.put("userToken", userToken);
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonData.toString(), parse);
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .checkPrime(PasmUtil.sign(jsonData.toJSONString()), requestBody);
    }

    @Override
    public Observable<NewBaseResponse<com.welsanex.lepucare.mvp.model.entity.ActiveVideoChat>> activeVideoPrime(String userToken, String invitationCode) {
        JSONObject jsonData = new JSONObject();
        jsonData.put("userToken", userToken);
        jsonData.put("invitationCode", invitationCode);
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonData.toString(), parse);
        // Like checkVideoPrime, this signs with PasmUtil.sign over toJSONString while the body
        // comes from toString, and fastjson gives the same text for both.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .activationPackage(PasmUtil.sign(jsonData.toJSONString()), requestBody);
    }
}
