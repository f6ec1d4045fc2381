/*
 * Loads the credit records one page at a time. getCredits puts the page number and the fixed page
 * size from Const into a map, passes the map through PasmUtil.getParams and returns the getCredits
 * Observable of CommonService. The response type pairs a list of BeanCreditsList entries with a
 * BeanCreditsDetail. The injected Gson and Application are not used by the request and are cleared
 * in onDestroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.MyScoreContract.Model;
import com.welsanex.lepucare.mvp.contract.MyScoreContract;

import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanCreditsDetail;
import com.welsanex.lepucare.mvp.model.entity.BeanCreditsList;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MyScoreModel extends BaseModel implements MyScoreContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyScoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /** One page of the credit records; pageIndex starts at 1. */
    @Override
    public Observable<BaseResponse<List<BeanCreditsList>, BeanCreditsDetail>> getCredits(int pageIndex) {
        HashMap<String, Object> map = new HashMap<>();
        // The page number is passed on unchecked: with pageIndex 2 and a page size of N, the
        // request asks for the second block of N records.
        map.put("PageIndex", pageIndex);
        map.put("PageSize", Const.PAGE_SIZE);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCredits(PasmUtil.getParams(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
