/*
 * Constant groups of the BLE layer; DeviceState declares no members.
 */
package com.welsanex.blepro.constants;


public final class BleConst {

    public interface DeviceState {
    }
}
