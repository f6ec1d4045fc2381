/*
 * Holds a package's id, type, name and price in public fields with getters; only paymentType also
 * has a setter.
 */
package com.welsanex.lepucare.mvp.model.entity;

/**
 * A service package offered for sale (commodity query). Selected is local UI state only;
 * paymentType is set before ordering (1 balance, 2 WeChat).
 */
public class BasePackage {
    public int id;
    public int type;
    public String name;
    public double amount;
    public int paymentType;
    /**
     * Selected has no accessor, so callers read and set the public field directly.
     */
    public boolean Selected;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }
}
