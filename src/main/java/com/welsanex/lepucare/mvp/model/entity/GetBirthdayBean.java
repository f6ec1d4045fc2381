/*
 * Wraps a single due date string; nothing here parses or checks its format.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class GetBirthdayBean {
    String dueDate;

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }
}
