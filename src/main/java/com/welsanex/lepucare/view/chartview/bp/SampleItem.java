/*
 * Holds the high and low values that fall into one chart slot, together with the slot's date.
 * ChartView fills both lists and reads their extremes to draw the slot's bars.
 */
package com.welsanex.lepucare.view.chartview.bp;

import java.util.ArrayList;
import java.util.Date;

public class SampleItem {
    public Date date;
    public ArrayList<Float> highValues = new ArrayList<>();
    public ArrayList<Float> lowValues = new ArrayList<>();
    public boolean enabled = false;

    public void addLowValue(float val) {
        lowValues.add(val);
    }

    public void addHighValue(float val) {
        highValues.add(val);
    }

    public Date getDate() {
        return date;
    }

    public ArrayList<Float> getLowValues() {
        return lowValues;
    }

    /**
     * Each extreme is taken over its whole list; an empty list yields 0f.
     */
    public Float getMaxLowValue(){
        return lowValues.parallelStream().max(Float::compareTo).orElse(0f);
    }

    public Float getMaxHighValue(){
        return highValues.parallelStream().max(Float::compareTo).orElse(0f);
    }

    public Float getMinLowValue(){
        return lowValues.parallelStream().min(Float::compareTo).orElse(0f);
    }

    public Float getMinHighValue(){
        return highValues.parallelStream().min(Float::compareTo).orElse(0f);
    }

    public ArrayList<Float> getHighValues() {
        return highValues;
    }
}
