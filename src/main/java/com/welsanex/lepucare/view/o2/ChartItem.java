/*
 * Holds a single measured value paired with the date it belongs to, settable directly or through
 * the constructor.
 */
package com.welsanex.lepucare.view.o2;

import java.util.Date;

public class ChartItem {
    /**
     * 日期
     */
    public Date date;
    /**
     * 测量值
     */
    public float value;

    public ChartItem() {
    }

    public ChartItem(float value, Date date) {
        this.value = value;
        this.date = date;
    }
}
