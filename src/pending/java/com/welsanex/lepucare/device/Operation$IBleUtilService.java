package com.welsanex.lepucare.device;

import com.welsanex.blepro.objs.Bluetooth;

public interface Operation$IBleUtilService {
    /**
     * Implementations build a MyDevice from the Bluetooth record, store it and always return TRUE.
     */
    Boolean bind(Object obj, Bluetooth bluetooth);

    /**
     * Read from the "config_user" preferences under a device-specific key. The result is empty
     * when nothing is stored.
     */
    String getDeviceAddress();

    /**
     * Disconnects every model from getBluetoothModel and clears the stored address and name keys.
     */
    void bleServiceUnbind();
}
