package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * @Package com.melsavia.blemidautumn.bluetooth.model
 * @Description: 按键model
 */
public class KeyModel {

    /**
     * 按键code
     * 0：恢复默认状态
     * 1：单击
     * 2：双击
     * 3：三击
     * 4：长按
     * 5：连续按
     */
    private int keyCode;

    public KeyModel() {
    }

    public KeyModel(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return keyCode;
    }

    /**
     * @param cmd
     * @param dataBytes
     * @Description: 解析蓝牙数据
     */
    public void parseData(int cmd, byte[] dataBytes) {
        if (cmd == 3){
        }else if(cmd == 1 || cmd == 2){
            // Only commands 1 and 2 read the key code, taken from the single byte at offset 4;
            // command 3 and any other command leave the current value untouched. dataBytes must be
            // at least 5 bytes long, or copyOfRange throws.
            keyCode = ByteUtil.bytesToInt(Arrays.copyOfRange(dataBytes, 4, 5));
        }
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }
}
