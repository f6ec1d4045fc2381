/*
 * Logs the app's user into the NIM messaging service and reports the outcome through one pending
 * OnNimLogin callback. loginAccount first runs HHAccount.login, and only when that succeeds does
 * loginWithCachedUser build a LoginInfo from the cached HHUser and pass it to the NIM auth
 * service. On success, push is enabled and the account and token are saved to shared preferences
 * before the caller is notified. On failure, the error is turned into a message and the caller is
 * notified. In both cases the callback field is cleared afterwards, so each attempt reports once
 * and a new attempt replaces a pending one.
 */
package com.galmenix.android.sdk.nim.account;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.galmenix.android.sdk.module.account.HHAccount;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.orhanobut.logger.Logger;

public class HHNIMAccount {
    /**
     * Holds the callback of the attempt in progress. It is set by loginWithCachedUser and nulled
     * by clearCallback once a result has been delivered.
     */
    public OnNimLogin loginCallback;
    public static HHNIMAccount instance;

    public static HHNIMAccount getInstance() {
        synchronized (HHNIMAccount.class) {
            if (instance == null) {
                instance = new HHNIMAccount();
            }
            return instance;
        }
    }


    /**
     * Maps the two-stage login onto HHLoginListener: an account-login failure passes err on, and a
     * NIM failure passes the message from loginWithCachedUser. If listener is null, results are
     * dropped.
     */
    public static void loginAccount(final Context context, String orderId, final HHLoginListener listener) {
        HHAccount.login(context, orderId, new HHDataControllerListener() {
            @Override
            public void onDataResult(boolean isOk, String err) {
                if (isOk) {
                    HHNIMAccount.getInstance().loginWithCachedUser(context, new OnNimLogin() {
                        @Override
                        public void onResult(boolean b, String msg) {
                            if (b) {
                                if (listener != null) listener.onSuccess();
                            } else {
                                if (listener != null) listener.onError(msg);
                            }
                        }
                    });
                } else {
                    if (listener != null) listener.onError(err);
                }
            }
        });
    }

    /**
     * Stores the credentials under NIM_ACCOUNT and NIM_TOKEN so loadLoginInfo can rebuild them. A
     * null info is ignored, and storage errors are only logged.
     */
    public final void saveLoginInfo(final LoginInfo info) {
        if (info == null) return;
        try {
            HHSharedPreferences.putString("NIM_ACCOUNT", info.getAccount());
            HHSharedPreferences.putString("NIM_TOKEN", info.getToken());
        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

    /**
     * On success the result goes to onLoginSuccess. A failure code is turned into text by
     * buildErrorMessage, and an exception uses a fixed message. Both failure paths end in
     * notifyLoginFailure.
     */
    public final void performNimLogin(LoginInfo info) {
        NIMSDK.getAuthService().login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                HHNIMAccount.this.onLoginSuccess(loginInfo);
            }

            @Override
            public void onFailed(int i) {
                handleLoginFailure(HHNIMAccount.this, getErrorMessage(HHNIMAccount.this, i));
            }

            @Override
            public void onException(Throwable throwable) {
                handleLoginFailure(HHNIMAccount.this, "呼叫出错");
            }
        });
    }

    public final void notifyLoginFailure(String errorMsg) {
        if (loginCallback != null) {
            loginCallback.onResult(false, errorMsg);
        }
        clearCallback();
    }

    /**
     * Returns null unless both stored values are non-empty; for example, a saved account with an
     * empty token yields null. Preferences are initialised with the context before reading.
     */
    public LoginInfo loadLoginInfo(Context context) {
        try {
            HHSharedPreferences.init(context);
            String account = HHSharedPreferences.getString("NIM_ACCOUNT");
            String token = HHSharedPreferences.getString("NIM_TOKEN");
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
                return null;
            }
            return new LoginInfo(account, token);
        } catch (Exception e) {
            Logger.d(e.toString());
            return null;
        }
    }

    public static String getErrorMessage(HHNIMAccount account, int code) {
        return account.buildErrorMessage(code);
    }

    /**
     * Codes 408 and 415 get their own fixed texts. Any other code, such as 500, gets the generic
     * text with the number appended, ending in "500".
     */
    public final String buildErrorMessage(int code) {
        String msg;
        switch (code) {
            case 408:
                msg = "呼叫超时";
                break;
            case 415:
                msg = "当前网络不可用";
                break;
            default:
                msg = "呼叫异常-->错误码:" + code;
                break;
        }
        return msg;
    }

    /**
     * Turns NIM notifications on and sets mix push to HHConfig.enablePush. The callback ignores
     * every outcome, so a failure here never changes the login result.
     */
    public final void enablePush() {
        NIMClient.toggleNotification(true);
        NIMClient.getService(MixPushService.class).enable(HHConfig.enablePush).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });

    }

    public static void handleLoginFailure(HHNIMAccount account, String errorMsg) {
        account.notifyLoginFailure(errorMsg);
    }

    /**
     * The previous callback is replaced before any checks. A missing user or empty videoToken
     * fails this new callback at once; otherwise the user's uuid as a decimal string becomes the
     * NIM account and videoToken the token.
     */
    public void loginWithCachedUser(Context context, OnNimLogin callback) {
        loginCallback = callback;
        HHSharedPreferences.init(context);
        HHUser user = Caches.getUser(context);
        if (user == null || TextUtils.isEmpty(user.videoToken)) {
            notifyLoginFailure("缺少登录参数");
            return;
        }
        performNimLogin(new LoginInfo(String.valueOf(user.uuid), user.videoToken));
    }

    public static void handleLoginSuccess(HHNIMAccount account, LoginInfo loginInfo) {
        account.onLoginSuccess(loginInfo);
    }

    public final void notifyLoginSuccess() {
        if (loginCallback != null) {
            loginCallback.onResult(true, "");
        }
        clearCallback();
    }

    /**
     * The finally block makes sure the caller hears success even if enabling push or saving
     * credentials throws; those errors are only logged.
     */
    public final void onLoginSuccess(LoginInfo info) {
        try {
            enablePush();
            saveLoginInfo(info);
            Logger.d("NIM login success");
        } catch (Exception e) {
            Logger.d(e.toString());
        } finally {
            notifyLoginSuccess();
        }
    }

    public final void clearCallback() {
        loginCallback = null;
    }

    public interface OnNimLogin {
        void onResult(boolean success, String error);
    }
}
