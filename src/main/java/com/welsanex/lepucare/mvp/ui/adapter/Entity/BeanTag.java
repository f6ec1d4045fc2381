/*
 * Serializable tag with an integer id, a display name and a selection flag used for pick lists.
 */
package com.welsanex.lepucare.mvp.ui.adapter.Entity;

import java.io.Serializable;

public class BeanTag implements Serializable {
    public boolean isSelected;
    public int TagId; //标签ID
    public String TagName; //标签名称

    /**
     * isSelected keeps its default of false here; use the three-argument constructor to start a
     * tag as selected.
     */
    public BeanTag(int TagId, String TagName) {
        this.TagId = TagId;
        this.TagName = TagName;
    }

    public BeanTag(int TagId, String TagName, boolean isSelected) {
        this.TagId = TagId;
        this.TagName = TagName;
        this.isSelected = isSelected;
    }
}
