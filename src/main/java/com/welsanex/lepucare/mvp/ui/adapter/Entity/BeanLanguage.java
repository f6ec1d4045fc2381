/*
 * Plain holder for one language choice: display name, numeric code and a selection flag.
 */
package com.welsanex.lepucare.mvp.ui.adapter.Entity;

/**
 * 选择语言bean
 *
 */
public class BeanLanguage {
    public String name;
    public int code;
    public boolean selected;
}
