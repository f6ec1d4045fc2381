/*
 * Keeps one GroupCalc in a public static field; getInstance creates it on the first call and
 * returns it afterwards.
 */
package com.quanolin.vtble.body;

/** Calculator for group measurements; uses the shared formulas of ScaleCalculator. */
public class GroupCalc extends ScaleCalculator {

    public static GroupCalc instance;

    public static GroupCalc getInstance() {
        if (instance == null) {
            instance = new GroupCalc();
        }
        return instance;
    }
}
