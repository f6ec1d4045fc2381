/*
 * Loads the account's balance entries and returns them as an Observable in the envelope its
 * contract expects. getBalanceDetail gets CommonService from the repository manager and sends
 * header params built from an empty body. It then maps the new-style reply into a ResultResponse
 * wrapped in a BaseResponse. The injected Gson and Application fields are set after construction
 * and cleared in onDestroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BalanceDetailContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.OrderConsume;
import com.welsanex.lepucare.mvp.model.entity.ResultResponse;
import com.welsanex.lepucare.util.PasmUtil;

import java.util.List;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BalanceDetailModel extends BaseModel implements BalanceDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BalanceDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The entries come from /userBalance/balance/detail; the list fills both slots of the old envelope.
     */
    @Override
    public Observable<BaseResponse<List<OrderConsume>, List<OrderConsume>>> getBalanceDetail() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).balanceDetail(PasmUtil.getHeaderParams(""))
                .map(r -> {
                    ResultResponse<List<OrderConsume>, List<OrderConsume>> result = new ResultResponse<>();
                    // Success code 1 becomes status "200", and any other code passes through as
                    // its text; for example, 0 gives "0".
                    result.setStatus(r.getCode() == 1 ? "200" : String.valueOf(r.getCode()));
                    result.setMessage(r.getMessage());
                    result.setListInfo(r.getData());
                    // The same list object fills both slots, so a change through one is seen
                    // through the other. A null data field leaves both slots null.
                    result.setDetailInfo(r.getData());
                    BaseResponse<List<OrderConsume>, List<OrderConsume>> response = new BaseResponse<>();
                    response.setResult(result);
                    return response;
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references means the model no longer holds Gson or the Application once
        // it is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }
}
