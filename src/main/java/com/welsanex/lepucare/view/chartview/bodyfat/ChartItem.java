/*
 * Holds one chart point, a date and a numeric value. fillChart builds these from each record's
 * timestamp and its weight or fat ratio, and toString prints both fields.
 */
package com.welsanex.lepucare.view.chartview.bodyfat;

import java.util.Date;

/**
 * @describe 图表 item
 */

public class ChartItem {
    public Date date;
    public double value;

    public ChartItem(Date date, double value) {
        this.date = date;
        this.value = value;
    }

    public Date getDate() {
        return date;
    }

    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ChartItem{" +
                "date=" + date +
                ", value=" + value +
                '}';
    }
}
