/*
 * Holds one order's ID; toString prints it as OrderBean{OrderID='…'}.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class OrderBean {

    public String OrderID;

    @Override
    public String toString() {
        return "OrderBean{" +
                "OrderID='" + OrderID + '\'' +
                '}';
    }
}
