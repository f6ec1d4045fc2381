/*
 * One time slot of a chart: its date, value and whether it holds data. A slot that is never
 * updated keeps value 0 and stays invalid.
 */
package com.welsanex.lepucare.view.bfchartview;

import java.util.Date;

public class SampleItem {
    public Date date;
    public double value;
    public boolean valid;

    public double getValue() {
        return value;
    }

    public boolean isValid() {
        return valid;
    }

    public void update(Date date, double value, boolean isGood) {
        this.date = date;
        this.value = value;
        this.valid = isGood;
    }
}
