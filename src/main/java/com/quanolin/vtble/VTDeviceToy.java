/*
 * Toy device created once per address by the manager; start hands it to the manager's connect,
 * which does nothing until the GATT service is bound.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

/** A toy device; it starts by connecting to the manager's GATT service. */
public class VTDeviceToy extends TimedVTDevice {

    public VTDeviceToy(BluetoothDevice device, Context context) {
        super(device, context);
    }

    public void start() {
        manager.connect(this);
    }
}
