/*
 * Holds one AGPS status code, stored and returned unchanged with no meaning attached here.
 */
package com.melsavia.blemidautumn.bluetooth.model;

/**
 * the agps status a zg band reports
 */
public class AgpsType {

    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
