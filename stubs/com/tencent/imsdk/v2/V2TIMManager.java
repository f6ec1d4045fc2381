// Stand-in for Tencent IM (com.tencent.imsdk.v2): its native engine can't load on a desktop JVM, so login and sending fail
// through the callbacks with the SDK's "not initialized"/"not logged in" codes and the status stays logged out.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    /** IM error codes: SDK not initialised, not logged in. */
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    /** Returns false: the IM engine can't start here. */
    public boolean initSDK(Context context, int sdkAppID, Object config) {
        return false;
    }

    public void unInitSDK() {
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        post(() -> {
            if (callback != null) callback.onError(ERR_SDK_NOT_INITIALIZED, "IM SDK not initialized: login of " + userID + " not possible");
        });
    }

    public void logout(V2TIMCallback callback) {
        fail(callback);
    }

    public String getLoginUser() {
        return null;
    }

    public int getLoginStatus() {
        return V2TIM_STATUS_LOGOUT;
    }

    /** Without a server connection the device clock (seconds) is the best estimate. */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * Returns the locally built message, while the SDK's sendC2CCustomMessage returns the new
     * message's ID as a String; here the callback always gets ERR_SDK_NOT_LOGGED_IN.
     */
    public V2TIMMessage sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = MESSAGE_MANAGER.createCustomMessage(customData);
        MESSAGE_MANAGER.sendMessage(msg, userID, null, 0, false, null, callback);
        return msg;
    }

    static void fail(V2TIMCallback callback) {
        post(() -> {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        });
    }

    static void fail(V2TIMValueCallback<?> callback) {
        post(() -> {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        });
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }
}
