/*
 * Gives the base manager the service, write and notify UUIDs of the Lepu data service. It also
 * adds the link setup requests to the queue it is handed: a larger MTU, 2M PHY where supported,
 * and high connection priority.
 */
package com.welsanex.blepro.ble

import android.content.Context
import android.util.Log
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.base.LpWorkManager
import com.welsanex.blepro.utils.LepuBleLog
import java.util.UUID
import no.nordicsemi.android.ble.ConnectionPriorityRequest
import no.nordicsemi.android.ble.PhyRequest
import no.nordicsemi.android.ble.RequestQueue

/**
 * Manager of the oximeters and the Checkme LP: the Lepu data service, writes on one
 * characteristic and notifications on another.
 */
class OxyBleManager(context: Context) : LpBleManager(context) {
    override fun initUuids() {
        serviceUuid = UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339")
        writeUuid = UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3")
        notifyUuid = UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57")
        LepuBleLog.d("OxyBleManager initUuids")
    }

    override fun enqueueRequests(requestQueue: RequestQueue): RequestQueue {
        // An MTU of 247 is asked for; a refusal is only logged as a warning.
        requestQueue.add(requestMtu(247).fail { _, status -> log(Log.WARN, "OxyBleManager MTU refused: $status") })
        if (LpWorkManager.support2MPhy) {
            // 2M PHY for both directions is asked for only when LpWorkManager.support2MPhy is set;
            // otherwise the PHY is not touched.
            requestQueue.add(setPreferredPhy(PhyRequest.PHY_LE_2M_MASK, PhyRequest.PHY_LE_2M_MASK, PhyRequest.PHY_OPTION_NO_PREFERRED))
        }
        // High connection priority is the last request in the queue.
        requestQueue.add(requestConnectionPriority(ConnectionPriorityRequest.CONNECTION_PRIORITY_HIGH))
        return requestQueue
    }
}
