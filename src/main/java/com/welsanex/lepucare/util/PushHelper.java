/*
 * Wraps the Umeng push SDK in stages that run in order: setupPush on every start, initPush after
 * privacy consent, saveToken after each login, and deleteUmengAlias at logout. All methods are
 * static and share one SP file. saveToken and deleteUmengAlias read and rewrite the stored alias,
 * so between them they decide which alias the device is bound to and which one logout removes.
 */
package com.welsanex.lepucare.util;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

/**
 * 友盟推送: 预初始化、注册、别名绑定
 * <p>
 * The app key, message secret and channel come from the manifest meta-data UMENG_APPKEY,
 * UMENG_MESSAGE_SECRET and UMENG_CHANNEL. The device token and the alias bound to the logged-in
 * account are kept in the SP file "umeng_push", so logout can remove the alias it bound.
 */
public class PushHelper {

    private static final String SP_NAME = "umeng_push";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String KEY_ALIAS = "alias";
    /** Alias type the push server uses to address one account. */
    private static final String ALIAS_TYPE = "LOGIN_TOKEN";

    /**
     * 预初始化: runs on every start, before privacy consent; it collects nothing and sends nothing.
     */
    public static void setupPush(Context context) {
        UMConfigure.preInit(context, getAppKey(), getChannel());
    }

    /**
     * 正式初始化并注册推送, only after the user agreed to the privacy policy (AppLifecycleImpl runs
     * it on a worker thread). A successful registration stores the device token.
     */
    public static void initPush(Context context) {
        // Uses the same app key and channel as preInit, plus the message secret and the phone
        // device type.
        UMConfigure.init(context, getAppKey(), getChannel(), UMConfigure.DEVICE_TYPE_PHONE,
                MetaDataUtils.getMetaDataInApp("UMENG_MESSAGE_SECRET"));
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.i("umeng push register success, deviceToken: " + deviceToken);
                // The token is stored only on success; a failed registration leaves any earlier
                // stored token in place.
                SPUtils.getInstance(SP_NAME).put(KEY_DEVICE_TOKEN, deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                LogUtils.e("umeng push register failure: " + errCode + " " + errDesc);
            }
        });
        pushAgent.onAppStart();
    }

    /**
     * 登录成功后绑定别名, so pushes can be addressed to this account. An empty token binds nothing.
     */
    public static void saveToken(Context context, String loginToken) {
        if (TextUtils.isEmpty(loginToken)) {
            return;
        }
        // A previous account's alias is removed first, so one device never gets two accounts' pushes.
        String oldAlias = SPUtils.getInstance(SP_NAME).getString(KEY_ALIAS, "");
        // A new login with the same token skips the delete and simply binds the alias again.
        // Example: a stored alias A with a new token B deletes A, then binds B.
        if (!TextUtils.isEmpty(oldAlias) && !TextUtils.equals(oldAlias, loginToken)) {
            deleteUmengAlias(context);
        }
        // The alias is recorded only when the server confirms it. After a failed bind, the stored
        // alias is either empty, because deleteUmengAlias cleared it or none existed, or still
        // this same token.
        PushAgent.getInstance(context).setAlias(loginToken, ALIAS_TYPE, new UPushAliasCallback() {
            @Override
            public void onMessage(boolean success, String message) {
                LogUtils.i("umeng setAlias: " + success + " " + message);
                if (success) {
                    SPUtils.getInstance(SP_NAME).put(KEY_ALIAS, loginToken);
                }
            }
        });
    }

    /**
     * 退出登录时解绑别名. The stored alias is forgotten whatever the push server answers.
     */
    public static void deleteUmengAlias(Context context) {
        String alias = SPUtils.getInstance(SP_NAME).getString(KEY_ALIAS, "");
        // The key is cleared before the empty check and before the server call, so a second logout
        // finds nothing to delete.
        SPUtils.getInstance(SP_NAME).remove(KEY_ALIAS);
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        PushAgent.getInstance(context).deleteAlias(alias, ALIAS_TYPE, new UPushAliasCallback() {
            @Override
            public void onMessage(boolean success, String message) {
                LogUtils.i("umeng deleteAlias: " + success + " " + message);
            }
        });
    }

    private static String getAppKey() {
        return MetaDataUtils.getMetaDataInApp("UMENG_APPKEY");
    }

    private static String getChannel() {
        return MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL");
    }
}
