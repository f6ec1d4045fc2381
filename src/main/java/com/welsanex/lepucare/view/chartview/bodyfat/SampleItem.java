/*
 * Collects the readings that fall into one chart bucket, a day or a month, and reports their mean
 * as its value. The last addValue call sets its date and whether it counts as data.
 */
package com.welsanex.lepucare.view.chartview.bodyfat;

import java.util.ArrayList;
import java.util.Date;

public class SampleItem {
    public ArrayList<Double> valueList = new ArrayList<>();
    public Date date; // 日期，方便对比
    public boolean isValid;  // 是否有效数据：true-有数据，false-没数据

    /**
     * 返回所有值的平均值
     * @return
     */
    public double getValue() {
        return getAverage();
    }

    /**
     * An empty list yields 0.0 / 0, which is NaN.
     */
    public double getAverage() {
        return valueList.parallelStream().reduce(0D, (o1, o2) -> o1 + o2) / valueList.size();
    }

    public boolean isValid() {
        return isValid;
    }

    public void addValue(Date date,double v, boolean isValid) {
        this.date = date;
        this.valueList.add(v);
        this.isValid = isValid;
    }
}
