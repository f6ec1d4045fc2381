/*
 * Holds the UTF-8 charset name as a constant and is never instantiated.
 */
package com.galmenix.android.sdk.tim;

public final class UTFString {
    public static final String UTF8 = "UTF-8";

    private UTFString() {
    }
}
