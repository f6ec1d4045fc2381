/*
 * Wraps one Tencent SDK instance for the app, created lazily with the application context. Login
 * and share each have a fixed IUiListener. The login listener stores the openid and access token
 * on the Tencent instance and delivers a BeanQQUserInfo to the callback set beforehand. The share
 * listener only reports success or failure on the event bus. A caller sets the callback with
 * setSignInCallback and then calls signIn, chaining both on getInstance().
 */
package com.welsanex.lepucare.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.wxapi.mvp.model.BeanQQUserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ: 登录与分享
 * <p>
 * Results arrive through onActivityResult of the calling screen, which passes them on with
 * Tencent.onActivityResultData: login results to {@link #getTencent()}, share results to
 * {@link #getUiListener()}. Share results are posted on LiveEventBus "qq_share_resp".
 */
public class LingyuQQ {

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static LingyuQQ instance;

    private final Tencent tencent;
    /**
     * Pending login callback, consumed by the first successful login result.
     */
    private IQQSignInCallback signInCallback;

    private final IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            JSONObject json = response instanceof JSONObject ? (JSONObject) response : null;
            // A result that is not a JSONObject, or that has no openid, counts as a failure; the
            // pending callback is kept.
            if (json == null || json.optString("openid").isEmpty()) {
                LogUtils.e("QQ login: no openid in " + response);
                ToastHelper.showShortText("登录失败");
                return;
            }
            String openId = json.optString("openid");
            // Stored on the Tencent instance so later SDK calls run with this user's session.
            tencent.setOpenId(openId);
            tencent.setAccessToken(json.optString("access_token"), json.optString("expires_in"));

            BeanQQUserInfo userInfo = new BeanQQUserInfo();
            // The account is known to the server by its union id; without one the openid stands in.
            userInfo.setUnionid(json.optString("unionid", openId));
            userInfo.setNickname(json.optString("nickname"));
            IQQSignInCallback callback = signInCallback;
            // Cleared before the call, so a later result without a new setSignInCallback is
            // dropped and a callback set from inside onSuccess is not wiped.
            signInCallback = null;
            if (callback != null) {
                callback.onSuccess(userInfo);
            }
        }

        @Override
        public void onError(UiError error) {
            // Errors and cancels only show a toast; the pending callback stays set until a login
            // succeeds.
            LogUtils.e("QQ login error: " + error);
            ToastHelper.showShortText("登录失败");
        }

        @Override
        public void onCancel() {
            ToastHelper.showShortText("登录取消");
        }
    };

    private final IUiListener shareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // Success or failure goes out as a Boolean on "qq_share_resp"; a cancel counts as
            // failure.
            LiveEventBus.get("qq_share_resp").post(true);
        }

        @Override
        public void onError(UiError error) {
            LogUtils.e("QQ share error: " + error);
            LiveEventBus.get("qq_share_resp").post(false);
        }

        @Override
        public void onCancel() {
            LiveEventBus.get("qq_share_resp").post(false);
        }
    };

    private LingyuQQ(Context context) {
        // The application context keeps the singleton from holding an activity.
        tencent = Tencent.createInstance(QQ_APP_ID, context.getApplicationContext());
    }

    /**
     * Synchronized so two threads cannot both create the SDK instance.
     */
    public static synchronized LingyuQQ getInstance() {
        if (instance == null) {
            instance = new LingyuQQ(Utils.getApp());
        }
        return instance;
    }

    /**
     * The listener for login results (request codes 11101/10102).
     */
    public IUiListener getTencent() {
        return loginListener;
    }

    /**
     * The listener for share results (request code 10103).
     */
    public IUiListener getUiListener() {
        return shareListener;
    }

    public boolean isQQInstalled(Context context) {
        boolean installed = tencent.isQQInstalled(context);
        if (!installed) {
            ToastHelper.showToast(R.string.qq_not_installed);
        }
        return installed;
    }

    /**
     * 登录前检查: QQ installed (with a tip when it is not).
     */
    public boolean isAvailable(Activity activity) {
        // Only the installation is checked.
        return isQQInstalled(activity);
    }

    public LingyuQQ setSignInCallback(IQQSignInCallback callback) {
        this.signInCallback = callback;
        return this;
    }

    public void signIn(Activity activity) {
        // Set the callback first; the result reaches loginListener through the activity result.
        tencent.login(activity, "all", loginListener);
    }

    /**
     * @param params QQShare.SHARE_TO_QQ_* keys
     */
    public void shareToQQ(Activity activity, Bundle params) {
        // The result reaches shareListener and is posted on the bus; nothing is returned here.
        tencent.shareToQQ(activity, params, shareListener);
    }
}
