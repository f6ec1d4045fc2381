/*
 * Keeps one NutritionCalc in a public static field; getInstance creates it on first use and
 * returns it afterwards.
 */
package com.quanolin.vtble.body;

/** Calculator for nutrition assessment; uses the shared formulas of ScaleCalculator. */
public class NutritionCalc extends ScaleCalculator {

    public static NutritionCalc instance;

    public static NutritionCalc getInstance() {
        if (instance == null) {
            instance = new NutritionCalc();
        }
        return instance;
    }
}
