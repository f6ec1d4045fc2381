/*
 * Fetches one article's details from the remote CommonService for an activity-scoped screen.
 * getArticleDetail puts the id under the key ArticleID, passes that map through
 * PasmUtil.encodeParams and sends only the encoded map to getArticleDetail2; onDestroy releases
 * the injected Gson and Application.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.ArticleDetailContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class ArticleDetailModel extends BaseModel implements ArticleDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ArticleDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Object, BeanMyArticle>> getArticleDetail(String articleID) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ArticleID", articleID);
        java.util.Map<String, Object> temp = PasmUtil.encodeParams(params);
        // The returned Observable is not subscribed here, so no request is made until the caller
        // subscribes.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getArticleDetail2(temp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
