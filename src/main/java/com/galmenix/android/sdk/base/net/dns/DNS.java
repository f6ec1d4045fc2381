/*
 * Single hook for rewriting request URLs before they are sent; resolveUrl returns its argument
 * untouched, null included.
 */
package com.galmenix.android.sdk.base.net.dns;

/**
 * Host resolution for request URLs. No HTTP DNS service is configured, so the system resolver
 * is used and the URL is kept as it is.
 */
public final class DNS {
    private DNS() {
    }

    public static String resolveUrl(String url) {
        return url;
    }
}
