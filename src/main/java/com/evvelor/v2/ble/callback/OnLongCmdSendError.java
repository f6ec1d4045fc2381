package com.evvelor.v2.ble.callback;

/**
 * Single-method error callback for long command sends, so it can be a lambda.
 */
public interface OnLongCmdSendError {
    /**
     * onError
     * @param throwable
     */
    void onError(Throwable throwable);
}
