/*
 * One shared ElderCalc, held in a public static field and created on the first getInstance call.
 */
package com.quanolin.vtble.body;

/** Calculator for elderly users; uses the shared formulas of ScaleCalculator. */
public class ElderCalc extends ScaleCalculator {

    public static ElderCalc instance;

    public static ElderCalc getInstance() {
        if (instance == null) {
            instance = new ElderCalc();
        }
        return instance;
    }
}
