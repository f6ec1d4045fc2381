/*
 * init has an empty body, so calling it does nothing.
 */
package com.galmenix.android.sdk.tim;

public class HHUserObserver {
    public static void init() {
    }
}
