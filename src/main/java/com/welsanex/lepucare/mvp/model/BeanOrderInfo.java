/*
 * A mutable holder of twenty-three values, each in a private field with a getter and a setter that
 * store and return it unchanged. No method checks, converts or relates one field to another, so
 * keeping the counters, amounts and flags consistent with one another is up to the code that fills
 * and reads the object.
 */
package com.welsanex.lepucare.mvp.model;

public class BeanOrderInfo {

    /**
     * staffId, paymentType, amount, comboType and comboId are typed Object, so they accept any
     * value including null; a reader must check the runtime type before casting, or a
     * ClassCastException follows.
     */
    private Object staffId;
    private String areaName;
    /**
     * orderNumber is a String while orderId is an int, so the two identifiers behave differently:
     * one can be null, the other reads 0 when unset.
     */
    private String orderNumber;
    private String ipAddress;
    /**
     * aiTimes, seventyTwoAITimes and twentyFourAITimes are separate ints; nothing here relates
     * them to one another or stops them going negative.
     */
    private int aiTimes;
    private int orderStatus;
    private Object paymentType;
    private int orderId;
    /**
     * mobilePhone and ipAddress are stored as plain text with no format check.
     */
    private String mobilePhone;
    private int orderType;
    private int hasPaied;
    /**
     * fileId is a String, unlike the int FileID in the record holders, so matching an order to a
     * record needs a conversion.
     */
    private String fileId;
    private Object amount;
    private Object comboType;
    private int seventyTwoAITimes;
    /**
     * accountBalance is an int, so it cannot hold a fractional value, whereas payAmount is a
     * double.
     */
    private int accountBalance;
    private int twentyFourAITimes;
    private int recordIsDeleted;
    private int userId;
    private String recordCreateTime;
    /**
     * payAmount is a binary floating-point double, so a value such as 0.1 is not stored exactly;
     * compare or sum it with that in mind.
     */
    private double payAmount;
    private String recordUpdateTime;
    private Object comboId;

    public Object getStaffId() {
        return staffId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getAiTimes() {
        return aiTimes;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public Object getPaymentType() {
        return paymentType;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getHasPaied() {
        return hasPaied;
    }

    public String getFileId() {
        return fileId;
    }

    public Object getAmount() {
        return amount;
    }

    public Object getComboType() {
        return comboType;
    }

    public int getSeventyTwoAITimes() {
        return seventyTwoAITimes;
    }

    public int getAccountBalance() {
        return accountBalance;
    }

    public int getTwentyFourAITimes() {
        return twentyFourAITimes;
    }

    public int getRecordIsDeleted() {
        return recordIsDeleted;
    }

    public int getUserId() {
        return userId;
    }

    public String getRecordCreateTime() {
        return recordCreateTime;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getRecordUpdateTime() {
        return recordUpdateTime;
    }

    public Object getComboId() {
        return comboId;
    }

    public void setStaffId(Object staffId) {
        this.staffId = staffId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setAiTimes(int aiTimes) {
        this.aiTimes = aiTimes;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentType(Object paymentType) {
        this.paymentType = paymentType;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setHasPaied(int hasPaied) {
        this.hasPaied = hasPaied;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
    }

    public void setComboType(Object comboType) {
        this.comboType = comboType;
    }

    public void setSeventyTwoAITimes(int seventyTwoAITimes) {
        this.seventyTwoAITimes = seventyTwoAITimes;
    }

    public void setAccountBalance(int accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setTwentyFourAITimes(int twentyFourAITimes) {
        this.twentyFourAITimes = twentyFourAITimes;
    }

    public void setRecordIsDeleted(int recordIsDeleted) {
        this.recordIsDeleted = recordIsDeleted;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRecordCreateTime(String recordCreateTime) {
        this.recordCreateTime = recordCreateTime;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setRecordUpdateTime(String recordUpdateTime) {
        this.recordUpdateTime = recordUpdateTime;
    }

    public void setComboId(Object comboId) {
        this.comboId = comboId;
    }
}
