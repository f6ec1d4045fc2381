/*
 * Mutable holder for three int values, each read and written through a plain getter and setter
 * with no checks.
 */
package com.melsavia.blemidautumn.bluetooth.model;

public class C100AgpsData {
    /**
     * Every field starts at 0 until its setter runs.
     */
    private int code;
    private int isStatus;
    private int num;

    public int getCode() {
        return code;
    }

    public int getIsStatus() {
        return isStatus;
    }

    public int getNum() {
        return num;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIsStatus(int isStatus) {
        this.isStatus = isStatus;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
