/*
 * One selectable choice for a risk-review question: a key, its display text and whether it is
 * chosen.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.io.Serializable;

public class RiskReviewOptionsBean implements Serializable{
    /**
     * optionKey : 1
     * optionValue : Poor
     */
    private String optionKey;
    private String optionValue;
    /**
     * Starts false and is read and changed through isSelect and setSelect, following boolean bean
     * naming.
     */
    private boolean isSelect;

    public String getOptionKey() {
        return optionKey;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


}
