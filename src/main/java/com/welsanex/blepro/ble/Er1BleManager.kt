/*
 * Sets the service, write and notify UUIDs that the base manager connects through. It also adds
 * two requests to the connection setup queue: an MTU of 247 and high connection priority.
 */
package com.welsanex.blepro.ble

import android.content.Context
import android.util.Log
import com.welsanex.blepro.base.LpBleManager
import java.util.UUID
import no.nordicsemi.android.ble.ConnectionPriorityRequest
import no.nordicsemi.android.ble.RequestQueue

/**
 * Manager of the models on the Lepu data service (the same service as the oximeters).
 */
class Er1BleManager(context: Context) : LpBleManager(context) {
    override fun initUuids() {
        serviceUuid = UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339")
        writeUuid = UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3")
        notifyUuid = UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57")
    }

    override fun enqueueRequests(requestQueue: RequestQueue): RequestQueue =
        requestQueue
            .add(requestMtu(247).fail { _, status -> log(Log.WARN, "Er1BleManager MTU refused: $status") })
            .add(requestConnectionPriority(ConnectionPriorityRequest.CONNECTION_PRIORITY_HIGH))
}
