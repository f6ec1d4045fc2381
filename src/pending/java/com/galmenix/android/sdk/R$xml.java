/*
 * Holds two XML resource IDs; hh_network_security_config is set in the static block, so callers
 * read its value at runtime.
 */
package com.galmenix.android.sdk;

public final class R$xml {

    public static final int hh_network_security_config;

    public static final int provider_paths = 2132082692;

    private R$xml() {
    }

    static {
        hh_network_security_config = 2132082690;
    }
}
