/*
 * Returns the partner landing page address, using the test host when NetEnvironmental.isTest() is
 * true and the production host otherwise.
 */
package com.galmenix.android.sdk.portal;

import com.galmenix.android.sdk.config.NetEnvironmental;

public final class PortalUrl {
    public static String getLandingUrl() {
        String url = "";

        if (NetEnvironmental.isTest()) {
            url = "https://test.clinic.example/familyapph5/partner/landing.html";
        } else {
            url = "https://sec.clinic.example/familyapph5/partner/landing.html";
        }

        return url;
    }
}
