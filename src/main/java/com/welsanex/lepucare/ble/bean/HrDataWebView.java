package com.welsanex.lepucare.ble.bean;

import java.util.List;

/**
 * Holder for a Lang value, the average, max and min, and nested lists of heart rate strings.
 */
public class HrDataWebView {
    public int Lang;
    public int average;
    public List<List<String>> heartRate;
    public int max;
    public int min;
}
