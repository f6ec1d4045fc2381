/*
 * Declares int identifiers for two XML resources as compile-time constants.
 */
package com.galmenix.android.sdk.lego;

public final class R$xml {
    public static final int hh_network_security_config = 2132082690;
    public static final int provider_paths = 2132082692;

    private R$xml() {
    }
}
