/*
 * Holds one combo option as public string fields plus a selected flag that defaults to false.
 * toString prints the four string fields but leaves selected out.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class BeanCombo {
    public String ComboID;
    public String ComboName;
    public String Amount;
    public String AITimes;
    public boolean selected;

    @Override
    public String toString() {
        return "BeanCombo{" +
                "ComboID='" + ComboID + '\'' +
                ", ComboName='" + ComboName + '\'' +
                ", Amount='" + Amount + '\'' +
                ", AITimes='" + AITimes + '\'' +
                '}';
    }
}
