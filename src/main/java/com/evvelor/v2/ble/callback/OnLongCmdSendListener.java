package com.evvelor.v2.ble.callback;

public interface OnLongCmdSendListener {
    /**
     * onSend
     * @param bytes
     */
    void onSend(byte[] bytes);
}
