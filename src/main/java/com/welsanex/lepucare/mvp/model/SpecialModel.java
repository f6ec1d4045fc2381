/*
 * Fetches articles and discovery content through the CommonService Retrofit interface, with each
 * request's parameters passed through PasmUtil.buildParams before the call. getArticleList asks
 * for one page of Const.PAGE_SIZE items with the sort direction set to DESC.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.SpecialContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanDiscoveryList;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SpecialModel extends BaseModel implements SpecialContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SpecialModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * index selects the page and is sent alongside refreshTime; acid goes out as the single value
     * of ACIDList. Keys sit in a HashMap, so buildParams receives them in no fixed order.
     */
    public Observable<BaseResponse<List<BeanMyArticle>, BeanMyArticle>> getArticleList(int acid, String refreshTime, int index) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("SortDirection", "DESC");
        params.put("PageSize", Const.PAGE_SIZE);
        params.put("PageIndex", index);
        params.put("RefreshTime", refreshTime);
        params.put("ACIDList", acid);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getArticleList2(PasmUtil.buildParams(params));
    }

    @Override
    public Observable<BaseResponse<Object, BeanDiscoveryList>> getDiscoverData() {
        // Passes null where getArticleList passes a map, since this request sets no fields.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getDiscoverData(PasmUtil.buildParams(null));
    }

    @Override
    public void onDestroy() {
        // Reading either field after this call gives null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
