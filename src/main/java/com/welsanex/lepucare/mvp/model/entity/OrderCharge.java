/*
 * A charge record: amount, order type and creation time, all strings.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class OrderCharge {

    public String Amount;
    public String OrderType;
    public String RecordCreateTime;
}
