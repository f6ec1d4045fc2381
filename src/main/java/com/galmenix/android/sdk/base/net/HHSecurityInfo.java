/*
 * Lazily created singleton that wraps SecruityInfo to encrypt header values and decrypt response
 * bodies. BaseConfig.init supplies the context. If init never ran, the first call builds
 * SecruityInfo from HHRequestQueue.appContext instead.
 */
package com.galmenix.android.sdk.base.net;

import android.content.Context;
import android.util.Log;

import com.netease.mobsecurity.interfacejni.SecruityInfo;

public class HHSecurityInfo {
    public SecruityInfo secruityInfo;
    public static HHSecurityInfo instance;

    public static HHSecurityInfo getInstance() {
        synchronized (HHSecurityInfo.class) {
            if (instance == null) {
                instance = new HHSecurityInfo();
            }
            return instance;
        }
    }

    public void init(Context context) {
        secruityInfo = new SecruityInfo(context);
    }

    public String decryptString(String decryptString) {
        if (decryptString == null || decryptString.isEmpty()) {
            // Callers treat null and empty alike: HHGsonRequest then keeps the raw text.
            return null;
        }
        if (secruityInfo == null) {
            Log.e("HHSecurityInfo", "mInfo 是空的============");
            if (HHRequestQueue.appContext == null) {
                // With no context available, neither operation can run; the empty result makes
                // callers fall back.
                return "";
            } else {
                secruityInfo = new SecruityInfo(HHRequestQueue.appContext);
            }
        }
        String beforeEndStr = secruityInfo.decryptStringFromServer(decryptString);
        return beforeEndStr;
    }

    public String encryptString(String encryptString) {
        if (encryptString == null || encryptString.isEmpty()) {
            // An empty result makes buildHeaders skip the encryptString header.
            return "";
        }
        if (secruityInfo == null) {
            Log.e("HHSecurityInfo", "mInfo 是空的============");
            if (HHRequestQueue.appContext == null) {
                return "";
            } else {
                secruityInfo = new SecruityInfo(HHRequestQueue.appContext);
            }
        }
        String afterEndStr = secruityInfo.encryptStringToServer(encryptString);
        return afterEndStr;
    }
}
