/*
 * Keeps one GenericCalc in a public static field; getInstance creates it on the first call and
 * returns it from then on.
 */
package com.quanolin.vtble.body;

/** Calculator for any scale type without its own calculator; uses the shared formulas of ScaleCalculator. */
public class GenericCalc extends ScaleCalculator {

    public static GenericCalc instance;

    public static GenericCalc getInstance() {
        if (instance == null) {
            instance = new GenericCalc();
        }
        return instance;
    }
}
