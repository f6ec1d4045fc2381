package com.welsanex.lepucare.mvp.model.api.service;

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.SyncedOxyBean;
import com.welsanex.lepucare.mvp.model.entity.UpDataOxyBean;
import com.welsanex.lepucare.mvvm.data.ArticleBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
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

    /** 修改记录的备注 */
    @POST("/api/b2c/otworingData/remark/update")
    Observable<NewBaseResponse<Object>> updateRemark(@HeaderMap Map<String, Object> headers, @Body RequestBody requestBody);

}
