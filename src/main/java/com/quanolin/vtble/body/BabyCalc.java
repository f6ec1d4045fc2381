/*
 * One shared BabyCalc, held in a public static field and created on the first getInstance call.
 */
package com.quanolin.vtble.body;

/** Calculator for babies (under 3); uses the shared formulas of ScaleCalculator. */
public class BabyCalc extends ScaleCalculator {

    public static BabyCalc instance;

    public static BabyCalc getInstance() {
        if (instance == null) {
            instance = new BabyCalc();
        }
        return instance;
    }
}
