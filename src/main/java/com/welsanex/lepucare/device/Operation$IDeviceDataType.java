package com.welsanex.lepucare.device;

/**
 * Each element is taken from DeviceDataType.TYPE_NAMES.
 */
public interface Operation$IDeviceDataType {

    /**
     * 对应device type, 通过DeviceDataType，获取对应名字。
     */
    String[] getSupportDataTypeName();
}
