/*
 * Holds a vibration switcher configuration in a public mutable field that can be assigned directly
 * or through the setter.
 */
package com.evvelor.lib.vbeat.event;

import com.evvelor.v2.ble.item.VbVibrationSwitcherConfig;

public class VibrationConfigEvent {
    public VbVibrationSwitcherConfig switcherConfig;

    public void setSwitcherConfig(VbVibrationSwitcherConfig switcherConfig) {
        this.switcherConfig = switcherConfig;
    }
}
