/*
 * Decodes one 5-byte blood-oxygen item into SpO2, heart rate, movement and vibration flags, with
 * getters and setters over the decoded values. A wrong-length array is logged and leaves every
 * field at its default.
 */
package com.welsanex.db.data.o2;

import com.blankj.utilcode.util.LogUtils;

import java.io.Serializable;

public class O2Item implements Serializable {

    private static final long serialVersionUID = 7589723040177818699L;

    /**
     * 5 字节长度
     */
    private byte mSPO2;
    private int mHR;
    private byte mMovementValue;
    private byte mStepIncrement;
    private boolean vibrate; //是否震动
    private boolean vibrate_hr; //心率是否震动

    public O2Item(byte[] data) {
        if (data.length != O2Const.O2_ITEM_LEN) {
            LogUtils.i("O2ItemLength error!");
            return;
        }
        mSPO2 = data[0];
        // Little-endian 16-bit value: bytes 0x48, 0x00 at indexes 1, 2 give 72.
        mHR = (data[1] & 0xff) | ((data[2] & 0xff) << 8);
        mMovementValue = data[3];
        // Keeps only bit 7, so the result is 0 or (byte) 0x80, which is -128.
        mStepIncrement = (byte) (data[4] & 0x80);
        vibrate=((int)data[4] & 0x80)!=0; //  1000 0000      //做无符号 &
        //x11x xxxx 心跳震动
        vibrate_hr=((int)data[4] & 0x60)!=0;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getHR() {
        return mHR;
    }

    public byte getMovementValue() {
        return mMovementValue;
    }

    public byte getSPO2() {
        return mSPO2;
    }

    public int getSpo2Int() {
        // The byte sign-extends before masking: 0 to 127 pass unchanged, but -100 becomes 65436.
        int spo2 = mSPO2&0xffff;
        return spo2;
    }


    public byte getStepIncrement() {
        return mStepIncrement;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public boolean isVibrateHr() {
        return vibrate_hr;
    }

    public void setHR(int HR) {
        mHR = HR;
    }

    public void setMovementValue(byte movementValue) {
        mMovementValue = movementValue;
    }

    public void setSPO2(byte SPO2) {
        mSPO2 = SPO2;
    }

    public void setStepIncrement(byte stepIncrement) {
        mStepIncrement = stepIncrement;
    }


}
