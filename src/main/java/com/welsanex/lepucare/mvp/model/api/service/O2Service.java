package com.welsanex.lepucare.mvp.model.api.service;

import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.lepucare.mvp.model.BeanO2RingRecordSyncedResult;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.SyncedOxyBean;
import com.welsanex.lepucare.mvp.model.entity.UpDataOxyBean;
import com.welsanex.lepucare.mvvm.data.ArticleBean;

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
 * 血氧服务
 */
public interface O2Service {
    /** 获取文章 */
    @POST("/api/b2c/articlePush/toPush")
    Observable<NewBaseResponse<ArticleBean>> getArticle(@HeaderMap Map<String, Object> headers, @Body RequestBody requestBody);

    /** 同步血氧 */
    @POST("/api/b2c/otworingData/data/sync")
    Observable<NewBaseResponse<SyncedOxyBean>> syncBloodOxygenData(@HeaderMap Map<String, Object> headers, @Body RequestBody requestBody);

    /** 上传血氧 */
    @POST("/api/b2c/otworingData/data/upload")
    Observable<NewBaseResponse<UpDataOxyBean>> createBloodOxygenData(@HeaderMap Map<String, Object> headers, @Body RequestBody requestBody);

    /** 删除记录 */
    @POST("/api/b2c/otworingData/data/delete")
    Observable<NewBaseResponse<Object>> deleteRecord(@HeaderMap Map<String, Object> headers, @Body RequestBody requestBody);

    /** 同步血氧 (legacy form API, path follows the /in/<method> pattern of the other legacy calls) */
    @FormUrlEncoded
    @Headers("Domain-Name: in")
    @POST("/in/syncBloodOxygenData")
    Observable<BaseResponse<List<O2RingRecord>, Object>> syncBloodOxygenData(@FieldMap Map<String, Object> map);

    /** 上传血氧 (legacy multipart: "ht" form fields and the "BloodOxygenFile" file) */
    @Headers("Domain-Name: in")
    @POST("/in/createBloodOxygenData")
    Observable<BaseResponse<List<BeanO2RingRecordSyncedResult>, O2RingRecord>> createBloodOxygenData(@Body MultipartBody body);

    /** 删除记录 (legacy form API) */
    @FormUrlEncoded
    @Headers("Domain-Name: in")
    @POST("/in/deleteRecord")
    Observable<BaseResponse<Object, Object>> deleteRecord(@FieldMap Map<String, Object> map);

    /** 修改记录的备注 */
    @POST("/api/b2c/otworingData/remark/update")
    Observable<NewBaseResponse<Object>> updateRemark(@HeaderMap Map<String, Object> headers, @Body RequestBody requestBody);

}
