/*
 * Ties the app's account login to the Tencent IM login. After the account login succeeds, an IM
 * login starts from the user cached by Caches, unless IM already runs as that user. A session for
 * a different user is logged out first, either before the account login through
 * logoutIfUserChanged or inside autoLogin. An IM login failure with code 6208 retries imLogin, and
 * code 70001 reloads the cache and redoes the account login.
 */
package com.galmenix.android.sdk.tim;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.HHSdk;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.galmenix.android.sdk.logger.SystemNetLog;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHAccount;
import com.galmenix.android.sdk.module.call.CallNotify;
import com.galmenix.android.sdk.portal.PortalUrl;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;

/**
 * 登录的逻辑
 */

public class HHRtcAccount {

    /**
     * Lazily created singleton, guarded by the class lock in getInstance.
     */
    public static HHRtcAccount instance;

    public static HHRtcAccount getInstance() {
        synchronized (HHRtcAccount.class) {
            if (instance == null) {
                instance = new HHRtcAccount();
            }

            return instance;
        }
    }

    public static void logoutIfUserChanged(final Context context, String id) {
        try {
            String cachedId = Caches.getUuid(context);
            // With no cached id nothing is logged out, and an id equal to the cached one keeps the
            // current IM session.
            if (!TextUtils.isEmpty(cachedId)) {
                if (!TextUtils.equals(id, cachedId)) {
                    getInstance().imLogout();
                }
            }
        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

    public void loginWithParams(final Context context, HashMap<String, Object> params, final HHLoginListener callback) {
        HHAccount.loginByParams(context, params, new HHDataControllerListener() {
            @Override
            public void onDataResult(boolean response, String error) {
                // autoLogin is called before callback.onSuccess, but the IM login it starts
                // finishes asynchronously, so it may still be pending when onSuccess runs.
                if (response) {
                    if (!isImLoggedInAsCachedUser(context)) {
                        HHRtcAccount.getInstance().autoLogin(context);
                    }
                    // Starting call notification and opening the landing page happen only when a
                    // callback was passed, and only after its onSuccess has run.
                    if (callback != null) {
                        callback.onSuccess();
                        CallNotify.start(HHSdk.getOptions(context));
                        SDKRoute.browser(context, PortalUrl.getLandingUrl());
                    }
                } else {
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            }
        });
    }

    /**
     * tim初始化时是否自动登录
     */
    public void autoLogin(final Context context) {
        // Without a cached user this does nothing. If IM is logged in as this user, imAutoLogin
        // logs in again with the cached signature. If IM is logged in as someone else, it logs out
        // and then calls imAutoLogin whether the logout succeeded or failed. If IM is not logged
        // in, it calls imLogin.
        HHSharedPreferences.init(context);
        final HHUser user = Caches.getUser(context);
        if (user != null) {
            Logger.d("do auto login");
            if (isImLoggedIn()) {
                String userId = String.valueOf(user.uuid);
                if (TextUtils.equals(V2TIMManager.getInstance().getLoginUser(), userId)) {
                    imAutoLogin(context, user);
                } else {
                    V2TIMManager.getInstance().logout(new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            retryAutoLogin(HHRtcAccount.this, context, user);
                        }

                        @Override
                        public void onSuccess() {
                            retryAutoLogin(HHRtcAccount.this, context, user);
                        }
                    });
                }
            } else {
                Logger.d("find can not auto login,now do login");
                imLogin(context);
            }
        }
    }

    /**
     * Runs imAutoLogin on the given account; the logout callback in autoLogin passes the enclosing
     * instance.
     */
    public static void retryAutoLogin(HHRtcAccount account, Context context, HHUser user) {
        account.imAutoLogin(context, user);
    }

    /**
     * tim登录
     */
    public void imLogin(final Context context) {
        // The cached user is read here instead of being passed in, so the login uses whatever uuid
        // and tencentUserSign the cache holds at this moment.
        HHSharedPreferences.init(context);
        final HHUser user = Caches.getUser(context);
        String userId = String.valueOf(user.uuid);
        String userSign = user.tencentUserSign;
        V2TIMManager.getInstance().login(userId, userSign, new V2TIMCallback() {

            @Override
            public void onSuccess() {
                Logger.d("do TIM login success --->");
                SystemNetLog.log(context, Maps.ofOne("action", "IM_LOGIN_SUCCESS"));
            }

            @Override
            public void onError(int code, String msg) {
                Logger.d("do TIM login fail  error --->" + msg + "  code --->" + code);
                SystemNetLog.log(context, Maps.ofStrings("action", "IM_LOGIN_FAIL",
                        "message", "登录失败 code=" + code));
                // Code 6208 starts imLogin again with a fresh read of the cache, code 70001 hands
                // over to autoLoginWhenSigExpired, and any other code is only logged.
                if (6208 == code) {
                    HHRtcAccount.this.imLogin(context);
                } else if (70001 == code) {
                    //tim登录过期 重新自动登录一次
                    autoLoginWhenSigExpired(context);
                }
            }
        });

    }

    /**
     * Reloads the cache from storage and, only when a uuid is found, clears the session and redoes
     * the account login for that uuid with no listener; any exception is logged and swallowed.
     */
    public static void autoLoginWhenSigExpired(final Context c) {
        try {
            Caches.reload(c);
            String id = Caches.getUuid(c);
            if (!TextUtils.isEmpty(id)) {
                Caches.clearSession();
                HHAccount.login(c, id, null);
            }
        } catch (Exception e) {
            Logger.d("doAutoLoginWhenSigExpired exception");
        }
    }

    public final void imAutoLogin(final Context context, final HHUser user) {
        // Uses the user passed by the caller rather than a fresh cache read; failure handling
        // matches imLogin.
        V2TIMManager.getInstance().login(String.valueOf(user.uuid), user.tencentUserSign, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger.d("auto login success");
                SystemNetLog.log(context, Maps.ofOne("action", "AUTO_IM_LOGIN_SUCCESS"));
            }

            @Override
            public void onError(int code, String desc) {
                Logger.d("auto login fail  error --->" + desc + "  code --->" + code);
                SystemNetLog.log(context, Maps.ofStrings("action", "AUTO_IM_LOGIN_FAIL",
                        "message", "登录失败 code=" + code));
                if (6208 == code) {
                    HHRtcAccount.this.imLogin(context);
                } else if (70001 == code) {
                    autoLoginWhenSigExpired(context);
                }
            }
        });
    }


    /**
     * True when the IM SDK reports any logged-in user id, whether or not it matches the cached
     * user.
     */
    public boolean isImLoggedIn() {
        return !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser());
    }

    private static boolean isImLoggedInAsCachedUser(Context context) {
        HHSharedPreferences.init(context);
        HHUser user = Caches.getUser(context);
        // The cached uuid is compared as a string, so uuid 42 matches an IM login user "42"; a
        // missing cached user gives false.
        return user != null
                && TextUtils.equals(V2TIMManager.getInstance().getLoginUser(), String.valueOf(user.uuid));
    }

    public void imLogout() {
        // Logout is asynchronous; its outcome is only logged and nothing waits for it.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Logger.d("Time account login out error --->" + desc);
            }

            @Override
            public void onSuccess() {
                Logger.d("Tim account login out success");
            }
        });
    }

    public void login3(final Context context, String uuid, final HHLoginListener listener) {
        // Runs before the account login so that an IM session belonging to another uuid is ended
        // first.
        logoutIfUserChanged(context, uuid);
        HHAccount.login(context, uuid, (response, error) -> {
            handleLoginResult(context, listener, response, error);
        });
    }

    /**
     * The IM login starts unless IM is already active for the cached user, so a matching session
     * is kept. The listener may be null.
     */
    public static void handleLoginResult(final Context context, final HHLoginListener listener, boolean response, String error) {
        if (response) {   //登录成功
            if (!isImLoggedInAsCachedUser(context)) {
                HHRtcAccount.getInstance().autoLogin(context);
            }
            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            if (listener != null) {
                listener.onError(error);
            }
        }
    }
}
