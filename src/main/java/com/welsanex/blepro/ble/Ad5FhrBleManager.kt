/*
 * Binds the shared BLE manager to one GATT characteristic pair: notifications arrive on FFF1 and
 * writes go to FFF2, with no indicate characteristic, and the request queue passes through
 * unchanged.
 */
package com.welsanex.blepro.ble

import android.content.Context
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.utils.LepuBleLog
import no.nordicsemi.android.ble.RequestQueue
import java.util.UUID

class Ad5FhrBleManager(context: Context) : LpBleManager(context) {

    override fun initUUID() {
        NOTIFY_UUID = UUID.fromString("0000FFF1-0000-1000-8000-00805f9b34fb")
        WRITE_UUID = UUID.fromString("0000FFF2-0000-1000-8000-00805f9b34fb")
        INDICATE_UUID = null
        LepuBleLog.log("Ad5FhrBleManager initUUID")
    }

    override fun dealReqQueue(requestQueue: RequestQueue): RequestQueue {
        LepuBleLog.log("Ad5FhrBleManager dealReqQueue")
        return requestQueue
    }

}
