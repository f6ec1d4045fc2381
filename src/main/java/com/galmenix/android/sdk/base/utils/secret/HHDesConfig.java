/*
 * Fixed DES settings: a key name, the algorithm name passed to the cipher, and UTF-8 as the
 * charset for text.
 */
package com.galmenix.android.sdk.base.utils.secret;

public class HHDesConfig {

    public static String getSecretKeyName() {
        return "pacs_des";
    }

    public static String getAlgorithm() {
        return "DES";
    }

    public static String getCharsetName() {
        return "UTF-8";
    }
}
