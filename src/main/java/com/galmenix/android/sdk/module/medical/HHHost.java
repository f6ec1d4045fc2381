/*
 * Resolves the base hosts for the SDK's web pages and its EHR pages. For the main host, a set
 * lepucare.server system property wins over NetEnvironmental.isTest().
 */
package com.galmenix.android.sdk.module.medical;

import com.galmenix.android.sdk.config.NetEnvironmental;

import com.galmenix.android.sdk.config.HHConfig;

public final class HHHost {
    /**
     * Public and non-final, so a reassignment takes effect on the next getHost or getEhrHost call.
     */
    public static String testHost = "https://test.hh-medic.com";
    public static String secHost = "https://sec.hh-medic.com";
    /**
     * With the lepucare.server setting, the SDK's server and pages are under its /hh.
     */
    public static String getHost() {
        String server = System.getProperty("lepucare.server");
        if (server != null) {
            return server + "/hh";
        }
        return NetEnvironmental.isTest() ? testHost : secHost;
    }

    /**
     * EHR 服务主机地址
     */
    public static String getEhrHost () {
        // In test mode the EHR pages use the same testHost as getHost.
        return NetEnvironmental.isTest() ? testHost : "https://e.hh-medic.com";
    }
}
