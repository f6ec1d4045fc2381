/*
 * Singleton that reports whether the phone is ringing or in a telephone call, through the
 * TelephonyManager of the context passed to init. Before init it always reports idle.
 */
package com.galmenix.android.sdk.module.receiver;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.orhanobut.logger.Logger;

/**
 * Whether the phone is in a telephone call (ringing or off hook), so that a video invitation is
 * refused busy meanwhile. Reads the TelephonyManager's call state of the context the SDK started
 * with.
 */
public class PhoneCallStateObserver {
    private static final PhoneCallStateObserver instance = new PhoneCallStateObserver();
    private Context context;

    public static PhoneCallStateObserver getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context, so no activity is held by this singleton.
        this.context = context.getApplicationContext();
    }

    /**
     * Without the phone-state permission the call state can't be read and the phone counts as idle.
     */
    public boolean isCalling() {
        // Before init there is no context, so the phone counts as idle.
        if (context == null) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Both RINGING and OFFHOOK count as calling; only CALL_STATE_IDLE returns false.
            return tm != null && tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
        } catch (SecurityException e) {
            Logger.d(e.getMessage());
            return false;
        }
    }
}
