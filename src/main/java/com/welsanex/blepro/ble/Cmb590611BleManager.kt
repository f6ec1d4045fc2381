/*
 * Sets up the base BLE manager for one device type: it gives the base class its service, write and
 * two notify characteristic UUIDs, then adds an MTU request and a connection-priority request to
 * the queue it is handed.
 */
package com.welsanex.blepro.ble

import android.content.Context
import android.util.Log
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.utils.LepuBleLog
import no.nordicsemi.android.ble.ConnectionPriorityRequest
import no.nordicsemi.android.ble.RequestQueue
import java.util.UUID

class Cmb590611BleManager(context: Context) : LpBleManager(context) {
    override fun initUUID() {
        // Each UUID is a 16-bit short ID placed in the Bluetooth base UUID.
        serviceUUID = UUID.fromString("0000d459-0000-1000-8000-00805f9b34fb")
        writeCharacteristicUUID = UUID.fromString("00000013-0000-1000-8000-00805f9b34fb")
        notifyCharacteristicUUID = UUID.fromString("00000014-0000-1000-8000-00805f9b34fb")
        notifyCharacteristicUUID2 = UUID.fromString("00000015-0000-1000-8000-00805f9b34fb")
        LepuBleLog.debug("Cmb590611BleManager initUUID")
    }

    /**
     * Adds to the caller's queue and returns that same instance, so the MTU request comes before
     * the priority request. A refused MTU is only logged as a warning here.
     */
    override fun dealReqQueue(requestQueue: RequestQueue): RequestQueue {
        // 247 bytes is the usual largest ATT MTU: a 251-byte link-layer payload minus the 4-byte
        // L2CAP header.
        requestQueue
            .add(requestMtu(247)
                .with{device, mtu -> log(Log.INFO, "Cmb590611BleManager MTU set to $mtu")}
                .fail { device, status ->
                    log(
                        Log.WARN,
                        "Cmb590611BleManager Requested MTU not supported: $status"
                    )
                })
            .add(requestConnectionPriority(ConnectionPriorityRequest.CONNECTION_PRIORITY_HIGH))
        LepuBleLog.debug("Cmb590611BleManager dealReqQueue")
        return requestQueue
    }
}
