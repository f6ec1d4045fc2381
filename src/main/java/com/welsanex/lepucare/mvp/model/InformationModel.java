/*
 * Loads one page of articles for the information list. getInFormationList puts sort order, page
 * size, page index, refresh time and ACIDList into a map, encodes it with PasmUtil.getParams and
 * passes the result to CommonService.getArticleList2, returning that observable. LifeModel sends
 * the same request shape to the same endpoint. onDestroy drops the injected Gson and Application.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.InformationContract.Model;
import com.welsanex.lepucare.mvp.contract.InformationContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class InformationModel extends BaseModel implements InformationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InformationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<BeanMyArticle>, BeanMyArticle>> getInFormationList(int ACIDList, String RefreshTime, int PageIndex) {
        // All paging parameters go into one map encoded by PasmUtil.getParams; the key names are sent as
        // they stand, so their spelling matters.
        HashMap<String, Object> paramsObj = new HashMap<>();
        paramsObj.put("SortDirection", "DESC");
        // Page size is fixed by Const.PAGE_SIZE, so callers only choose PageIndex, RefreshTime and
        // ACIDList.
        paramsObj.put("PageSize", Const.PAGE_SIZE);
        // PageIndex and RefreshTime are passed through unchecked; a null RefreshTime is stored as
        // a null map value, which HashMap allows.
        paramsObj.put("PageIndex", PageIndex);
        paramsObj.put("RefreshTime", RefreshTime);
        paramsObj.put("ACIDList", ACIDList);
        // The service is looked up through the repository manager on every call rather than kept
        // in a field.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getArticleList2(PasmUtil.getParams(paramsObj));
    }

    @Override
    public void onDestroy() {
        // The parent cleanup runs first, then the injected references are cleared so the model no
        // longer holds the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
