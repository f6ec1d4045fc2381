package com.welsanex.lepucare.device.params

import androidx.annotation.DrawableRes

/**
 * 我的页面当前设备卡片的UI参数 (Device.getCurrentUIParams → MyFragment)
 */
data class ParamsMyFragment(
    // 设备图片资源
    @DrawableRes val iconRes: Int,
    // 设备型号
    val typeText: String,
    // 我的设备卡片上显示的状态
    val settingText: String,
    // 我的设备下方用于显示子设备型号与连接类型的文本内容
    val nameText: String,
    // 是否已连接
    val isConnected: Boolean
)
