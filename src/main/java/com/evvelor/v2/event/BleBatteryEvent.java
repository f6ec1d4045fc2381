/*
 * Event object that carries one BatteryInfo to subscribers, keeping the reference it was given.
 */
package com.evvelor.v2.event;

import com.evvelor.v2.ble.item.BatteryInfo;

public class BleBatteryEvent {
    public BatteryInfo battery;


    public BleBatteryEvent(BatteryInfo battery) {
        this.battery = battery;
    }

    public BatteryInfo getBattery() {
        return battery;
    }
}
