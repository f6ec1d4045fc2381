/*
 * Response wrapper that pairs an integer code with a BodyFatScaleBleResDetail payload, exposed
 * through plain getters and setters.
 */
package com.welsanex.lepucare.ble.bean.data;

public class BodyFatScaleBleResponse {
    private int code;
    private BodyFatScaleBleResDetail details;

    public int getCode() {
        return this.code;
    }

    public BodyFatScaleBleResDetail getDetails() {
        return this.details;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDetails(BodyFatScaleBleResDetail details) {
        this.details = details;
    }
}
