/*
 * Wraps a single public price string, which toString prints.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class CodePrice {
    public String price;


    @Override
    public String toString() {
        return "price{" +
                "price='" + price + '\'' +
                '}';
    }
}
