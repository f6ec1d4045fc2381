/*
 * Holds a double balance, an expiration time as text and a logout flag. The fields are
 * package-private, so code in the same package can set them without the setters.
 */
package com.welsanex.lepucare.ble.bean.data;

public class LogoutAccountBean {
    double balance;
    String expirationTime;
    boolean logoutFlag;

    public double getBalance() {
        return this.balance;
    }

    public String getExpirationTime() {
        return this.expirationTime;
    }

    public boolean isLogoutFlag() {
        return this.logoutFlag;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setLogoutFlag(boolean logoutFlag) {
        this.logoutFlag = logoutFlag;
    }
}
