/*
 * Adds to VTDeviceScale the decoded state of one scale: raw advertisement bytes, precision,
 * weight, impedance and unit. The fields are private and reached only through package-level static
 * accessors that take the device as an argument, so other classes in the package read and write
 * them without instance methods.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/** A scale whose advertisement the vendor cloud decodes (ResultParser fills it from the answer). */
public class ScaleDevice extends VTDeviceScale {

    private byte[] rawBuffer;
    private int precision;
    private double weight;
    private int impedance;
    private int unit;

    public ScaleDevice(BluetoothDevice device, Context context) {
        super(device, context);
    }

    /**
     * The stored array itself is returned, so the caller and the device share the same bytes.
     */
    static byte[] getRawBuffer(ScaleDevice d) {
        return d.rawBuffer;
    }

    static void setRawBuffer(ScaleDevice d, byte[] buffer) {
        d.rawBuffer = buffer;
    }

    static int getPrecision(ScaleDevice d) {
        return d.precision;
    }

    static void setPrecision(ScaleDevice d, int precision) {
        d.precision = precision;
    }

    static double getWeightRaw(ScaleDevice d) {
        return d.weight;
    }

    static void setWeight(ScaleDevice d, double weight) {
        d.weight = weight;
    }

    static void setImpedance(ScaleDevice d, int impedance) {
        d.impedance = impedance;
    }

    static int getUnit(ScaleDevice d) {
        return d.unit;
    }
}
