package com.welsanex.lepucare.ble.bean.data;

public class CustomSortBean implements Comparable<CustomSortBean> {
    public double value;

    @Override
    public int compareTo(CustomSortBean o) {
        return this.value - o.value > 0.0d ? 1 : -1;
    }

    public CustomSortBean(double value) {
        this.value = value;
    }
}
