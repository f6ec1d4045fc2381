/*
 * A purchasable service option: a time amount, its price and whether it is currently selected.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class ServiceBean {

    public ServiceBean(int time, float price, boolean selected) {
        this.time = time;
        this.price = price;
        this.selected = selected;
    }

    public int time;
    public float price;
    public boolean selected;
}
