/*
 * Holds one price entry: a device type, a data length, a list price, a sale price and a commodity
 * flag, each with a getter and a setter. Until set, the fields keep their defaults of 0, 0.0 and
 * false.
 */
package com.welsanex.lepucare.mvp.model;

public class EcgPriceBean {
    int deviceType;
    int dataLength;
    float price;
    float salePrice;
    boolean isCommodity;

    public int getDeviceType() {
        return deviceType;
    }

    public float getPrice() {
        return price;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public boolean isCommodity() {
        return isCommodity;
    }

    /**
     * Despite the is prefix, this returns the int data length, not a boolean.
     */
    public int isDataLength() {
        return dataLength;
    }

    public void setCommodity(boolean commodity) {
        isCommodity = commodity;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }
}
