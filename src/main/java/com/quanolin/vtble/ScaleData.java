/*
 * Holds one scale reading as four final fields set only by the constructor, so a reading never
 * changes once it is built.
 */
package com.quanolin.vtble;

/** A weight reading of a scale: weight, impedance, decimal places and whether it is final. */
public class ScaleData {
    public final double weight;
    public final double impedance;
    public final int precision;
    public final boolean stable;

    public ScaleData(double weight, double impedance, int precision, boolean stable) {
        this.weight = weight;
        this.impedance = impedance;
        this.precision = precision;
        this.stable = stable;
    }
}
