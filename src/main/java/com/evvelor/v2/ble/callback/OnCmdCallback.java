/*
 * Command exchange callback: BleCmdRw calls onSendSuccess after writing, onCmdSuccess for a
 * status-1 response, onFailed(throwable, status) for any other status, and both onFailed overloads
 * with negative codes on timeout or errors.
 */
package com.evvelor.v2.ble.callback;

import com.evvelor.v2.ble.protocol.RespPkg;

/**
 * 命令回调
 *
 */

public interface OnCmdCallback {

    /**
     * 发送命令成功
     * @param bytes
     */
    default void onSendSuccess(byte[] bytes) {
    }

    /**
     * 命令调用成功
     * @param bytes
     */
    default void onSuccess(byte[] bytes) {
    }

    /**
     * 命令调用失败
     * @param throwable
     */
    default void onFailed(Throwable throwable, byte b) {
    }

    default void onCmdSuccess(RespPkg respPkg) {
    }

    default void onFailed(byte cmd, Throwable throwable, byte b) {
    }
}
