/*
 * Holds a band's name, address, signal strength and sdk type, and defines identity by address
 * alone, so repeated scan results of one device compare equal.
 */
package com.melsavia.blemidautumn.bean;

import java.io.Serializable;

/**
 * a scanned or bound band
 */
public class WristBand implements Serializable {

    private String name;
    private String address;
    private int rssi;
    private int sdkType;

    public WristBand(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public WristBand(String name, String address, int rssi) {
        this(name, address);
        // rssi stays 0 with the two-argument constructor, and sdkType stays 0 until setSdkType.
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    //two bands are the same device when their addresses match
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WristBand)) return false;
        // Name, rssi and sdkType are ignored, so the same address seen with a new rssi is equal. A
        // band with a null address equals only itself.
        return address != null && address.equals(((WristBand) o).address);
    }

    @Override
    public int hashCode() {
        // A null address hashes to 0, which stays consistent with equals.
        return address == null ? 0 : address.hashCode();
    }
}
