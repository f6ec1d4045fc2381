package com.welsanex.blepro.ble

import android.content.Context
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.utils.LepuBleLog
import java.util.UUID
import no.nordicsemi.android.ble.RequestQueue

class Pc80BleManager(context: Context) : LpBleManager(context) {
  /**
   * Gives the base manager the GATT service, write and notify characteristic UUIDs, all three
   * short 16-bit IDs on the standard Bluetooth base UUID.
   */
  override fun initUuids() {
    setServiceUuid(UUID.fromString("0000FFF0-0000-1000-8000-00805f9b34fb"))
    setWriteUuid(UUID.fromString("0000FFF2-0000-1000-8000-00805f9b34fb"))
    setNotifyUuid(UUID.fromString("0000FFF1-0000-1000-8000-00805f9b34fb"))
    LepuBleLog.d("PC80BleManager initUUID")
  }

  /**
   * Returns the given queue unchanged, so no extra requests are added to it.
   */
  override fun dealReqQueue(requestQueue: RequestQueue): RequestQueue {
    LepuBleLog.d("PC80BleManager dealReqQueue")
    return requestQueue
  }
}
