/*
 * Wraps the service-purchase calls to the server through CommonService. Each method builds a
 * parameter map, passes it through PasmUtil.getParams and returns the request Observable without
 * subscribing. The types link the calls: getComboList gives BeanCombo entries, createOrder turns
 * one combo into an OrderBean, getPelmenexPayArguments takes a combo plus an order ID and yields
 * BeanWxPay, and queryPelmenexOrder checks a payment by that BeanWxPay's TradeNo.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.ServiceGetContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanCombo;
import com.welsanex.lepucare.mvp.model.entity.BeanPayResult;
import com.welsanex.lepucare.mvp.model.entity.BeanWxPay;
import com.welsanex.lepucare.mvp.model.entity.OrderBean;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ServiceGetModel extends BaseModel implements ServiceGetContract.Model {

    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public ServiceGetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Object, OrderBean>> createOrder(BeanCombo beanCombo) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The phone number comes from the logged-in user, so LoginUtil.getUser() must return a
        // user here. The price is the combo's Amount, not a value the caller picks.
        hashMap.put("MobilePhone", LoginUtil.getUser().MobilePhone);
        hashMap.put("Price", beanCombo.Amount);
        hashMap.put("ComboID", beanCombo.ComboID);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createPelmenexOrder(PasmUtil.getParams(hashMap));
    }

    @Override
    public Observable<BaseResponse<Object, BeanPayResult>> queryPelmenexOrder(BeanWxPay beanWxPay) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("TradeNo", beanWxPay.TradeNo);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).queryPelmenexOrder(PasmUtil.getParams(hashMap));
    }
    @Override
    public Observable<BaseResponse<List<BeanCombo>, Object>> getComboList() {
        // Sends an empty map, so only what PasmUtil.getParams adds reaches the server.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCmoboList(PasmUtil.getParams(new HashMap<>()));
    }

    @Override
    public Observable<BaseResponse<Object, BeanWxPay>> getPelmenexPayArguments(BeanCombo beanCombo, String str) {
        // str is sent as OrderID. Name and price are taken from the combo again, not from the
        // order.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ProductName", beanCombo.ComboName);
        hashMap.put("ProductPrice", beanCombo.Amount);
        hashMap.put("OrderID", str);
        return this.mRepositoryManager.obtainRetrofitService(CommonService.class).getPelmenexPayArguments(PasmUtil.getParams(hashMap));
    }

    @Override // com.jess.arms.mvp.BaseModel, com.jess.arms.mvp.IModel
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
