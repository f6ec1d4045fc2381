/*
 * Activity-scoped model for ServicePackContract that turns three calls into CommonService
 * requests, with the service taken from the repository manager: a balance query, a package list
 * query and a package purchase. Each request also passes a PasmUtil.encode value. The two queries
 * encode an empty string, and the purchase encodes the same JSON text it sends as its body.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.ServicePackContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.BasePackage;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class ServicePackModel extends BaseModel implements ServicePackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ServicePackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after base cleanup. The request methods below use only
        // mRepositoryManager, not these fields.
        this.mGson = null;
        this.mApplication = null;
    }

    @NotNull
    @Override
    public Observable<NewBaseResponse<BeanAssets>> getAssets() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).balanceQuery(PasmUtil.encode("")) ;
    }

    @NotNull
    @Override
    public Observable<NewBaseResponse<BeanBuyVip>> packageBuy(@NotNull BasePackage basePackage) {
        JSONObject jsonOb = new JSONObject();
        try {
            jsonOb.put("id", basePackage.getId());
            jsonOb.put("type", basePackage.getType());
            jsonOb.put("amount", basePackage.getAmount());
            jsonOb.put("paymentType", basePackage.getPaymentType());
        } catch (JSONException e) {
            // If a put fails, the error is only printed, and the request still goes out with the
            // keys added before the failure.
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The body and the encoded argument both come from jsonOb.toString() on an object that is
        // not changed in between, so the two carry the same text.
        RequestBody requestBody = RequestBody.create(jsonOb.toString(), JSON);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).commodityBuy(PasmUtil.encode(jsonOb.toString()),requestBody) ;
    }

    @NotNull
    @Override
    public Observable<NewBaseResponse<List<BasePackage>>> packageQuery() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).commodityQuery(PasmUtil.encode("")) ;
    }
}
