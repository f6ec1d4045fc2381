package com.evvelor.v2.ble.callback;

/**
 * Single-method error callback, so it can be supplied as a lambda or method reference.
 */
public interface OnCmdSendError {
    /**
     * onError
     * @param throwable
     */
    void onError(Throwable throwable);
}
