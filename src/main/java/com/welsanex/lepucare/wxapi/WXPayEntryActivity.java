/*
 * Starts a WeChat payment from order parameters and turns WeChat's answer into an activity result.
 * onCreate sends the PayReq only on a fresh start with a bean, then passes the launching intent to
 * the SDK in case it already carries a result. Later results arrive through onNewIntent, and
 * onResp sets RESULT_OK or RESULT_CANCELED and finishes. mPayBean is kept across these calls so
 * the success result can hand the order back.
 */
package com.welsanex.lepucare.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.BeanWxPay;
import com.welsanex.lepucare.util.ToastHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调页; WeChat requires this class name in the wxapi package.
 * <p>
 * Opened by ServiceGetPresenter with the order's payment parameters ("bean", request code 100),
 * it hands them to WeChat; WeChat brings the result back to this same screen (singleTop), which
 * returns RESULT_OK with the bean on success so the caller can query the order. Every successful
 * payment, also one started elsewhere, is posted on LiveEventBus "pay_callback".
 */
@Route(path = "/app/WXPayEntryActivity")
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Shared API object from LingyuWeChat; both sendReq and handleIntent go through it.
     */
    private IWXAPI mWxApi;
    /**
     * Null when WeChat itself opened this screen with a result; the success intent then carries no
     * bean.
     */
    private BeanWxPay mPayBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = LingyuWeChat.getInstance().getWxApi();
        mPayBean = getIntent().getParcelableExtra("bean");
        // Only a fresh start sends the order; after a restore the result is still to come.
        if (mPayBean != null && savedInstanceState == null) {
            // Without WeChat the caller gets RESULT_CANCELED at once and no request is made.
            if (!LingyuWeChat.getInstance().isWeChatInstalled(true)) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            sendPay(mPayBean);
        }
        // Opened with neither an order nor a WeChat result: nothing to wait for.
        if (!mWxApi.handleIntent(getIntent(), this) && mPayBean == null) {
            finish();
        }
    }

    /**
     * Copies each payment field from the bean into the request unchanged, including the sign that
     * covers them.
     */
    private void sendPay(BeanWxPay bean) {
        LogUtils.i("请求微信支付: " + bean.TradeNo);
        PayReq req = new PayReq();
        req.appId = bean.AppID;
        req.partnerId = bean.PartnerID;
        req.prepayId = bean.PrepayID;
        req.packageValue = bean.Package;
        req.nonceStr = bean.Noncestr;
        req.timeStamp = bean.Timestamp;
        req.sign = bean.Sign;
        // A false return means WeChat was not reached, so the screen reports failure instead of
        // waiting for a result that never comes.
        if (!mWxApi.sendReq(req)) {
            ToastHelper.showToast(R.string.tip_payfailed);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // From here on, getIntent returns this result intent.
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.i("微信支付响应: " + resp.getType() + " " + resp.errCode + " " + resp.errStr);
        // Responses to other commands leave the screen open and the result unset.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Posted before finish whether or not a caller waits for the result; the value is
            // always ERR_OK here.
            LiveEventBus.get("pay_callback", Integer.class).post(resp.errCode);
            Intent data = new Intent();
            if (mPayBean != null) {
                data.putExtra("bean", mPayBean);
            }
            setResult(RESULT_OK, data);
        } else {
            // A cancel stays silent; any other code is a failed payment.
            if (resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastHelper.showToast(R.string.tip_payfailed);
            }
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
