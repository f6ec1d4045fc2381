/*
 * Sets up a BLE manager for one device type: it sets one service, one write characteristic and one
 * notify characteristic, and returns the request queue it is given unchanged.
 */
package com.welsanex.blepro.ble

import android.content.Context
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.utils.LepuBleLog
import java.util.UUID
import no.nordicsemi.android.ble.RequestQueue

class Sp20BleManager(context: Context) : LpBleManager(context) {

    override fun initUUID() {
        // Each UUID is a 16-bit short ID (FFF0, FFF2, FFF1) in the Bluetooth base UUID.
        setServiceUuid(UUID.fromString("0000FFF0-0000-1000-8000-00805f9b34fb"))
        setWriteUuid(UUID.fromString("0000FFF2-0000-1000-8000-00805f9b34fb"))
        setNotifyUuid(UUID.fromString("0000FFF1-0000-1000-8000-00805f9b34fb"))

        LepuBleLog.d("Sp20BleManager initUUID")
    }

    override fun dealReqQueue(requestQueue: RequestQueue): RequestQueue {
        LepuBleLog.d("Sp20BleManager dealReqQueue")
        // Returns the same queue, adding no requests to it.
        return requestQueue
    }


}
