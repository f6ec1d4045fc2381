package cn.galvilio.icdevicemanager.manager.ble;

import android.bluetooth.BluetoothGatt;

/** A device the BLE layer talks to, known by its address, which is also its worker's identifier. */
public class ICPeripheral {
    public final String identifier;
    public final String address;
    public BluetoothGatt gatt;
    public boolean connected;

    public ICPeripheral(String identifier, String address) {
        this.identifier = identifier;
        this.address = address;
    }
}
