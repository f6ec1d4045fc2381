/*
 * Holds the asset record that BalanceRechargeModel.getAssets delivers from the balance query, with
 * counts, times and the balance carried as plain values. Each field has a matching getter and
 * setter and is also package-visible, so code in this package can read it without them.
 */
package com.welsanex.lepucare.mvp.model;

public class BeanAssets {

    /**
     * The counts are primitive ints, so a record without them reads as 0.
     */
    int shortFreeTimes;
    int shortReviewCount;
    String accountId;
    String beginTime;
    String endTime;
    /**
     * This is a primitive boolean, so a record without the value reads as false.
     */
    boolean invalidFlag;
    /**
     * BalanceModel copies this value into MyBalance.AccountBalance.
     */
    String accountBalance;

    public int getShortFreeTimes() {
        return shortFreeTimes;
    }

    public void setShortFreeTimes(int shortFreeTimes) {
        this.shortFreeTimes = shortFreeTimes;
    }

    public int getShortReviewCount() {
        return shortReviewCount;
    }

    public void setShortReviewCount(int shortReviewCount) {
        this.shortReviewCount = shortReviewCount;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isInvalidFlag() {
        return invalidFlag;
    }

    public void setInvalidFlag(boolean invalidFlag) {
        this.invalidFlag = invalidFlag;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }
}
