/*
 * Keeps the two constructor values as read-only properties bindType and checkTypes, with no checks
 * or defaults.
 */
package com.welsanex.lepucare.device.params

/**
 * 添加新设备页点击设备时的参数 (BindNewDeviceActivity)
 * uiType: 1 在本页直接蓝牙连接, 2 打开扫描页; bluetoothModelArray: 要检查的设备类型
 */
class ParamsBindNewDeviceActivity(uiType: Int, bluetoothModelArray: IntArray) {

    val bindType: Int = uiType

    val checkTypes: IntArray = bluetoothModelArray

    companion object {
        /**
         * Only forwards its arguments, in order, to the constructor.
         */
        operator fun invoke(functionType: Int, deviceType: IntArray): ParamsBindNewDeviceActivity =
            ParamsBindNewDeviceActivity(functionType, deviceType)
    }
}
