/*
 * Static entry points that set the SDK up once and then act. init, guarded by a synchronized flag,
 * configures the base context and options and registers the listeners for incoming invitations.
 * login and message both call it first, so either one may be the host's first call. message raises
 * a launching flag around the start of the home screen, which other code reads through
 * isMainTaskLaunching.
 */
package com.galmenix.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.receiver.PhoneCallStateObserver;
import com.galmenix.android.sdk.nim.message.ObserveIncoming;
import com.galmenix.android.sdk.nim.signalling.SignallingObserver;
import com.galmenix.android.sdk.tim.HHRtcAccount;
import com.galmenix.android.sdk.tim.HHTimCustomMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Entry points of the consultation SDK for the host app.
 */
public final class HHDoctor {
    /**
     * Read and written only inside the synchronized init, so it needs no volatile.
     */
    private static boolean initialized;
    /**
     * Volatile because it is cleared on the main thread but may be read from other threads.
     */
    private static volatile boolean mainTaskLaunching;

    private HHDoctor() {
    }

    private static synchronized void init(Context context) {
        if (!initialized) {
            BaseConfig.init(context.getApplicationContext());
            HHConfig.applyOptions(HHSdk.getOptions(context));
            // the doctors' invitations arrive by IM custom messages, by NIM signalling and as NIM calls
            PhoneCallStateObserver.getInstance().init(context);
            V2TIMManager.getMessageManager().addAdvancedMsgListener(new HHTimCustomMsgListener(context.getApplicationContext()));
            SignallingObserver.getInstance(context.getApplicationContext()).observeNotifications(true);
            ObserveIncoming.getInstance(context.getApplicationContext()).registerIncomingObserver(true);
            // The flag is set last, so if a registration throws it stays false and the next call
            // repeats every step.
            initialized = true;
        }
    }

    /**
     * Signs the host app's user in with its token, then the IM account.
     */
    public static void login(Context context, String userToken, HHLoginListener listener) {
        init(context);
        HHRtcAccount.getInstance().loginWithParams(context, Maps.ofOne("userToken", userToken), listener);
    }

    /**
     * Opens the message home page. Call messages that arrive meanwhile wait until it is started.
     */
    public static void message(Context context) {
        init(context);
        mainTaskLaunching = true;
        SDKRoute.home(context, null);
        // Clears the flag on a later main-thread turn, after the current one (for example the
        // caller's click handler) has returned.
        new Handler(Looper.getMainLooper()).post(() -> mainTaskLaunching = false);
    }

    public static boolean isMainTaskLaunching() {
        return mainTaskLaunching;
    }
}
