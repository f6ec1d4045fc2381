package com.evvelor.v2.ble.callback;

public interface OnCmdSendListener {
    /**
     * onSend
     * @param bytes
     */
    void onSend(byte[] bytes);
}
