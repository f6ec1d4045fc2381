/*
 * Serializable model of the SDK switches from the remote config, including the TV settings.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import java.io.Serializable;

/**
 * The SDK's switches as the service config endpoint returns them.
 */
public class RemoteConfig implements Serializable {
    public boolean isBuyDrug;
    public boolean isFaceOAuth;
    public boolean needProtocol;
    public String callBackgroundUrl;
    /**
     * Null when the answer has no TV settings, so check it before calling getDoctorVideoBg.
     */
    public TvConfig tvConfig;

    public static class TvConfig implements Serializable {
        public String doctorVideoBg;

        public String getDoctorVideoBg() {
            return doctorVideoBg;
        }
    }
}
