package com.welsanex.blepro.constants;

/**
 * Empty marker interface with no members, so it only names a type.
 */
public interface BleConst$DeviceState {
}
