/*
 * Carries two public string values, DataCount and TotalScore, and toString prints both in
 * declaration order.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class BeanCreditsDetail {

    public String DataCount;
    public String TotalScore;

    @Override
    public String toString() {
        return "BeanCreditsDetail{" +
                "DataCount='" + DataCount + '\'' +
                ", TotalScore='" + TotalScore + '\'' +
                '}';
    }
}
