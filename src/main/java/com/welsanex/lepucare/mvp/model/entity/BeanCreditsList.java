/*
 * Represents one credits entry: the amount, its name and its creation time, all kept as strings in
 * public fields. toString prints the three values in order.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class BeanCreditsList {

    public String Credits;
    public String CreditsName;
    public String RecordCreateTime;

    @Override
    public String toString() {
        return "BeanCreditsList{" +
                "Credits='" + Credits + '\'' +
                ", CreditsName='" + CreditsName + '\'' +
                ", RecordCreateTime='" + RecordCreateTime + '\'' +
                '}';
    }
}
