/*
 * Wraps one double and orders instances by it with Double.compare, so NaN sorts after every other
 * value.
 */
package com.welsanex.lepucare.ble.bean.data;

public class CustomSortBean implements Comparable<CustomSortBean> {
    public double value;

    @Override
    public int compareTo(CustomSortBean o) {
        return Double.compare(this.value, o.value);
    }

    public CustomSortBean(double value) {
        this.value = value;
    }
}
