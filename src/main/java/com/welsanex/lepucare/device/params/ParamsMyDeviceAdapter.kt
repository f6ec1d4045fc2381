/*
 * Wraps one drawable resource and one type name; every later property and function returns one of
 * those two values unchanged.
 */
package com.welsanex.lepucare.device.params

import androidx.annotation.DrawableRes

/**
 * 我的设备列表项的UI参数 (MyDeviceAdapter, ChangeDeviceListActivity)
 */
data class ParamsMyDeviceAdapter(
    // 设备图片资源
    @DrawableRes val resId: Int,
    // 设备类别名称
    val typeName: String
) {
    val imageResId: Int get() = resId

    val title: String get() = typeName

    fun iconRes(): Int = resId

    fun nameRes(): String = typeName
}
