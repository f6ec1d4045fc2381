/*
 * Translates an app device type into a BLE SDK model number through a fixed table. Type 14 is
 * resolved from the currently bound device's name, and every unlisted type falls back to the first
 * id in Device's model list.
 */
package com.welsanex.lepucare.util

import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.device.Device

class TypeToBleSdkType {
    companion object {
        // Maps an app device type to the BLE SDK model, -1 when there is none
        fun toBleSdkType(type: Int): Int {
            return when (type) {
                3 -> {
                    7
                }
                6 -> {
                    8
                }
                24 -> {
                    29
                }
                8 -> {
                    26
                }
                9 -> {
                    4
                }
                12 -> {
                    19
                }
                13 -> {
                    23
                }
                14 -> {
                    // With no bound device, device?.DeviceName passes null into getDeviceModel.
                    val device = BindDeviceUtils.findCurrentDevice()
                    Bluetooth.getDeviceModel(device?.DeviceName)
                }
                20 -> {
                    13
                }
                21 -> {
                    52
                }

                22 -> {
                    20
                }

                else -> {
                    val ids = Device.getInstance().getBluetoothModel(type)
                    // A null or empty list gives -1, and a list with several ids uses only the
                    // first.
                    if (ids != null && ids.isNotEmpty()) ids[0] else -1
                }
            }
        }
    }
}
