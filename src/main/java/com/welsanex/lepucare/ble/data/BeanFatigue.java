/*
 * Holds one date's fatigue data: the date string, the list of ProtoBuf_80_data records and the
 * latest fatigue value, each exposed through a plain getter and setter; toString prints all three
 * fields.
 */
package com.welsanex.lepucare.ble.data;

import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data;

import java.util.List;

public class BeanFatigue {
    public String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 疲劳度列表
     */
    public List<ProtoBuf_80_data> FatigueList;

    public List<ProtoBuf_80_data> getFatigueList() {
        return FatigueList;
    }

    public void setFatigueList(List<ProtoBuf_80_data> fatigueList) {
        FatigueList = fatigueList;
    }

    /**
     * 最近一次疲劳度
     */
    public int lastFatigue;

    public int getLastFatigue() {
        return lastFatigue;
    }

    public void setLastFatigue(int lastFatigue) {
        this.lastFatigue = lastFatigue;
    }

    @Override
    public String toString() {
        // String concatenation prints a null date or list as the text "null".
        return "BeanFatigue{" +
                "date='" + date + '\'' +
                ", FatigueList=" + FatigueList +
                ", lastFatigue=" + lastFatigue +
                '}';
    }
}
