/*
 * A consumption record: amount, order type and three time strings.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class OrderConsume {

    public String Amount;
    public String RecordCreateTime;
    public String ECGTime;
    public String OrderType;
    public String MeasureTime;
}
