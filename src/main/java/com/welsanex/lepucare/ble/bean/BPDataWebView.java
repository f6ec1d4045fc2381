package com.welsanex.lepucare.ble.bean;

import java.util.List;

/**
 * Plain holder of a date with parallel lists of high, low and time strings.
 */
public class BPDataWebView {
    public String date;
    public List<String> high;
    public List<String> low;
    public List<String> time;
}
