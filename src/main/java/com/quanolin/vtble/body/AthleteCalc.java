/*
 * Keeps one AthleteCalc in a public static field; getInstance creates it on the first call and
 * returns that object afterwards.
 */
package com.quanolin.vtble.body;

/** Calculator for athletes; uses the shared formulas of ScaleCalculator. */
public class AthleteCalc extends ScaleCalculator {

    public static AthleteCalc instance;

    public static AthleteCalc getInstance() {
        if (instance == null) {
            instance = new AthleteCalc();
        }
        return instance;
    }
}
