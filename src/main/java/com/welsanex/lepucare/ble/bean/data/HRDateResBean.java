/*
 * Response holder that pairs an integer code with heart rate data carried as a single string.
 */
package com.welsanex.lepucare.ble.bean.data;

public class HRDateResBean {
    private String HRData;
    private int code;

    public int getCode() {
        return this.code;
    }

    public String getHRData() {
        return this.HRData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHRData(String HRData) {
        this.HRData = HRData;
    }
}
