/*
 * Loads one page of articles for the life list. getLifeList fills a map with sort order, page
 * size, page index, refresh time and ACIDList, encodes it with PasmUtil.getParams and calls
 * CommonService.getArticleList2, returning that observable. InformationModel builds the same
 * request against the same endpoint. onDestroy clears the injected Gson and Application.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.LifeContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class LifeModel extends BaseModel implements LifeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LifeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<List<BeanMyArticle>, BeanMyArticle>> getLifeList(int ACIDList, String RefreshTime, int PageIndex) {
        // Keys and their spelling are sent as-is after PasmUtil.getParams encodes the map; SortDirection
        // is always DESC.
        HashMap<String, Object> paramsObj = new HashMap<>();
        paramsObj.put("SortDirection", "DESC");
        // PageSize always comes from Const.PAGE_SIZE, so paging only moves through PageIndex.
        paramsObj.put("PageSize", Const.PAGE_SIZE);
        paramsObj.put("PageIndex", PageIndex);
        // RefreshTime is stored unchecked; a null value stays a null entry in the HashMap.
        paramsObj.put("RefreshTime", RefreshTime);
        paramsObj.put("ACIDList", ACIDList);
        // The service is obtained from the repository manager on each call rather than held in a
        // field.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getArticleList2(PasmUtil.getParams(paramsObj));
    }


    @Override
    public void onDestroy() {
        // Parent cleanup runs before the injected references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
