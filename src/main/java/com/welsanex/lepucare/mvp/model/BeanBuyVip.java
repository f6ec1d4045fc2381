/*
 * A mutable value holder: twelve private fields, each reached only through a plain getter and
 * setter that store or return the value unchanged, with no validation, copying or conversion.
 */
package com.welsanex.lepucare.mvp.model;

public class BeanBuyVip {

    /**
     * No constructor sets anything, so until a setter runs the String fields read as null and the
     * int fields as 0.
     */
    private String message;
    private int code;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageData;
    private String nonceStr;
    /**
     * timeStamp is kept as a String, not a number, so any arithmetic or comparison on it needs
     * parsing by the caller, which must also handle null.
     */
    private String timeStamp;
    private String sign;
    private String tradeNo;
    /**
     * payStatus and orderId are primitive ints, so they can never be null; a value that was never
     * set reads as 0 and looks the same as a stored 0.
     */
    private int payStatus;
    private int orderId;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageData() {
        return packageData;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setPackageData(String packageData) {
        this.packageData = packageData;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
