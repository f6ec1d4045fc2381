/*
 * Captures a BLE characteristic request as immutable fields at construction, so that a thread
 * manager can run it later through onRun.
 */
package cn.galvilio.icdevicemanager.manager.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.galvilio.icdevicemanager.common.ICThreadManager;

/**
 * Thread task that hands a characteristic operation with its captured arguments to the BLE handler.
 */
public final class BleCharacteristicTask implements ICThreadManager.ICThreadTask {
    public final ICBleHandler handler;

    public final String address;

    public final BluetoothGattCharacteristic characteristic;

    public final String value;

    public final boolean flag;

    public final ICBleHandlerLock lock;

    public final String key;

    public final String tag;

    public final boolean enabled;

    public final ICPeripheral peripheral;

    /**
     * Stores each argument as given, with no null or range checks, so any null reaches the handler
     * only when the task runs.
     */
    public BleCharacteristicTask(ICBleHandler handler, String address, BluetoothGattCharacteristic characteristic, String value, boolean flag, ICBleHandlerLock lock, String key, String tag, boolean enabled, ICPeripheral peripheral) {
        this.handler = handler;
        this.address = address;
        this.characteristic = characteristic;
        this.value = value;
        this.flag = flag;
        this.lock = lock;
        this.key = key;
        this.tag = tag;
        this.enabled = enabled;
        this.peripheral = peripheral;
    }

    @Override
    public final void onRun() {
        // Passes all ten fields to the static handler method in the constructor's parameter order,
        // so reordering either signature would silently swap the two booleans or the string
        // arguments.
        ICBleHandler.operateCharacteristic(this.handler, this.address, this.characteristic, this.value, this.flag, this.lock, this.key, this.tag, this.enabled, this.peripheral);
    }
}
