/*
 * Lists whom a call can target, each value with the integer code that the call request sends.
 */
package com.galmenix.android.sdk.module.call;

/**
 * Whom a call goes to; the code is what the call request sends.
 */
public enum CallType {
    /**
     * all sends code 0.
     */
    all(0);

    private final int code;

    CallType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
