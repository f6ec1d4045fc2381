/*
 * Each converter scales the shown value to kilograms and passes the result to HexUtils.round with
 * 2.
 */
package com.quanolin.vtble;

/** Converts weights a scale shows in other units to kilograms. */
public class VTComUtils {

    private static final double KG_PER_LB = 0.45359237;

    /** Jin (half a kilogram) to kg. */
    public static double convertFromUnit1(double jin) {
        return HexUtils.round(jin / 2.0, 2);
    }

    /** Pounds to kg. */
    public static double convertFromUnit2(double lb) {
        return HexUtils.round(lb * KG_PER_LB, 2);
    }

    /** "st:lb" (stones and pounds) to kg. */
    public static double convertFromUnit3(String stLb) {
        // "10:7" gives (10*14+7)*0.45359237 = 66.678 kg before rounding, "10" alone takes 0 lb,
        // and a non-numeric part throws NumberFormatException.
        String[] parts = stLb.split(":");
        double st = Double.parseDouble(parts[0]);
        double lb = parts.length > 1 ? Double.parseDouble(parts[1]) : 0;
        return HexUtils.round((st * 14 + lb) * KG_PER_LB, 2);
    }
}
