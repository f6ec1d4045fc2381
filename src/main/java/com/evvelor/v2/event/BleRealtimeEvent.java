/*
 * Event object that wraps one RealtimeData value; the constructor stores the reference it receives
 * unchanged.
 */
package com.evvelor.v2.event;

import com.evvelor.v2.ble.item.RealtimeData;

public class BleRealtimeEvent {
    public RealtimeData realtimeData;

    public BleRealtimeEvent(RealtimeData realtimeData) {
        this.realtimeData = realtimeData;
    }

    public RealtimeData getRealtimeData() {
        return realtimeData;
    }

}
