/*
 * Declares the ECG network calls as Retrofit POST methods, each returning an RxJava Observable
 * that carries the parsed reply. Two createEcgData overloads coexist. One sends caller-supplied
 * headers and a request body and wraps the reply in NewBaseResponse. The other sends a multipart
 * body and wraps the reply in BaseResponse with a ZxRecord detail. getMyECGFileList posts form
 * fields and yields a ZxRecord list.
 */
package com.welsanex.lepucare.mvp.model.api.service;

import com.welsanex.lepucare.mvp.model.BeanEcgSyncedResult;
import com.welsanex.lepucare.mvp.model.EcgUploadResponse;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.evvelor.lib.duoek.model.ZxRecord;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The /in calls carry the fixed Domain-Name header value in, while the b2c call takes its headers
 * from the caller on each call.
 */
public interface ZxService {
    /**
     * 上传数据
     */
    @POST("/api/b2c/ecg/data/upload")
    Observable<NewBaseResponse<EcgUploadResponse>> createEcgData(@HeaderMap Map<String, Object> headers,
                                                                 @Body RequestBody body);

    /**
     * 上传数据 (legacy multipart: "ht" form fields and the "EcgFile" file; path follows the
     * /in/<method> pattern of getMyECGFileList)
     */
    @Headers("Domain-Name: in")
    @POST("/in/createEcgData")
    Observable<BaseResponse<List<BeanEcgSyncedResult>, ZxRecord>> createEcgData(@Body MultipartBody body);

    /**
     * 获取zx记录
     */
    @Headers("Domain-Name: in")
    @FormUrlEncoded
    @POST("/in/getMyECGFileList")
    Observable<BaseResponse<List<ZxRecord>,Object>> getMyECGFileList(@FieldMap Map<String, Object> params);

}
