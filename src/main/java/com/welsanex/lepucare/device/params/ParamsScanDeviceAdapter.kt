/*
 * Holds a scan list item's drawable resource and nullable name; iconRes and title only return
 * those two values.
 */
package com.welsanex.lepucare.device.params

import androidx.annotation.DrawableRes

/**
 * 扫描列表项的UI参数 (ScanDeviceAdapter)
 */
data class ParamsScanDeviceAdapter(
    // 设备图片资源，0时保留原图
    @DrawableRes val resId: Int,
    // 显示的设备名称
    val deviceName: String?
) {
    val iconRes: Int get() = resId

    val title: String? get() = deviceName
}
