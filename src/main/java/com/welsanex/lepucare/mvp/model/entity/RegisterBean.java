/*
 * Registration result holding a login token and an int account id; only the account id has
 * accessors.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.io.Serializable;

public class RegisterBean implements Serializable {

    private String loginToken;
    private int accountId;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }
}
