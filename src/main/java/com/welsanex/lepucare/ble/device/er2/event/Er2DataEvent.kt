/*
 * Wraps one RealtimeData reading as a single event object to pass along.
 */
package com.welsanex.lepucare.ble.device.er2.event

import com.evvelor.v2.ble.item.RealtimeData

data class Er2DataEvent(
    val realtimeData: RealtimeData
)
