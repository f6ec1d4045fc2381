package com.welsanex.lepucare.mvp.model.api.service;

import com.welsanex.lepucare.mvp.model.EcgMarkResponse;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.SyncedBpmBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 心电相关
 */
public interface Er1Service {

    /**
     * 固件升级校验
     */
    @POST("/api/b2c/firmwareUpgrade/firmware/verification")
    Observable<NewBaseResponse<Er1UpdateBean>> firmwareUpgradeVerification(@HeaderMap Map<String, Object> headerParams,
                                                                           @Body RequestBody requestBody);

    //获取心电标记列表
    @POST("/api/b2c/ecgMark/list")
    Observable<NewBaseResponse<EcgMarkResponse>> getEr1MarkList(@HeaderMap Map<String, Object> map,
                                                                @Body RequestBody requestBody);

    //ecg文件下载
    @Streaming
    @GET
    Observable<ResponseBody> downloadEr1Ecg(@Url String url);

    //同步数据
    @POST("/api/b2c/jamrPpg/data/list/get")
    Observable<NewBaseResponse<SyncedBpmBean>> syncJamrPpgData(@HeaderMap Map<String, Object> map,
                                                               @Body RequestBody requestBody);

    //上传数据
    @POST("/api/b2c/jamrPpg/data/upload")
    Observable<NewBaseResponse<String>> createJamrPpgData(@HeaderMap Map<String, Object> map,
                                                          @Body RequestBody requestBody);

    //删除数据
    @POST("/api/b2c/jamrPpg/data/delete")
    Observable<NewBaseResponse<Object>> deleteJamrDetail(@HeaderMap Map<String, Object> map,
                                                         @Body RequestBody requestBody);

    //更新备注
    @POST("/api/b2c/jamrPpg/update/remark")
    Observable<NewBaseResponse<Object>> updateJamrRemark(@HeaderMap Map<String, Object> map,
                                                         @Body RequestBody requestBody);

    //删除手表ppg记录
    @POST("/api/b2c/ppg/ppg/delete")
    Observable<NewBaseResponse<Object>> deleteWatchDetail(@HeaderMap Map<String, Object> map,
                                                          @Body RequestBody requestBody);

    //更新手表ppg记录备注
    @POST("/api/b2c/ppg/update/remark")
    Observable<NewBaseResponse<Object>> updateWatchRemark(@HeaderMap Map<String, Object> map,
                                                          @Body RequestBody requestBody);

    //绑定心电贴编码
    @POST("/api/b2c/heartPasteCode/code/bind")
    Observable<NewBaseResponse<Object>> bindHeartPasteCode(@HeaderMap Map<String, Object> map,
                                                           @Body RequestBody requestBody);
}
