/*
 * Callback pair that a login flow reports to: success alone, or an error message.
 */
package com.galmenix.android.sdk.listener;

/**
 * Result of an SDK login.
 */
public interface HHLoginListener {
    void onSuccess();

    void onError(String error);
}
