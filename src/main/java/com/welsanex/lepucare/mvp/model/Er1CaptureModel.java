/*
 * Activity-scoped model for the capture screen. It binds a scanned heart-paste code to the
 * signed-in account through Er1Service and decodes a QR code from the given string inside an Rx
 * chain.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.Er1CaptureContract;
import com.welsanex.lepucare.mvp.model.api.service.Er1Service;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.utils.RxUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class Er1CaptureModel extends BaseModel implements Er1CaptureContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public Er1CaptureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NewBaseResponse<Object>> bindHeartPasteCode(String code, String module, String moduleName) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        // The body carries the code and the account id as a string; the same JSON text goes to
        // PasmUtil.sign, so the signature covers what is sent.
        jsonObject.put("heartPasteCode", code);
        jsonObject.put("accountId", LoginUtil.getUserId());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonObject.toString(), mediaType);
        return mRepositoryManager.obtainRetrofitService(Er1Service.class).
                bindHeartPasteCode(PasmUtil.sign(jsonObject.toString()), body);
    }

    /**
     * 解析二维码字符串
     */
    @Override
    public Observable<String> getDecodeString(String code) {
        // Decoding runs inside map, so it happens on whichever scheduler the caller subscribes on,
        // once for each value RxUtil.emptyStringObservable emits; that value is ignored and only
        // code is decoded. If the decoder returns null, RxJava's map reports it through onError
        // instead of emitting it.
        return RxUtil.emptyStringObservable().map(v -> QRCodeDecoder.syncDecodeQRCode(code));
    }
}
