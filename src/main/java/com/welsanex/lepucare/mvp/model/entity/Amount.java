/*
 * Holds an id, name, amount text and selection flag; the constructor sets only the amount, leaving
 * the rest null or false.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class Amount {

    public String AmountID;
    public String AmountName;
    public String Amount;
    public boolean Selected;

    public Amount(String amount) {
        this.Amount = amount;
    }
}
