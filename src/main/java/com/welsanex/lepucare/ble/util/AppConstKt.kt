@file:JvmName("AppConstKt")

package com.welsanex.lepucare.ble.util

import android.widget.Toast
import androidx.annotation.StringRes
import com.quanolin.vtble.VTModelIdentifier

val appKey = "YOUR_APP_KEY"
val vendorName = "ExampleVendor"
val featureFlag = true // true：选择设备前显示设备启动教程页面，false：扫码界面右下角存在蓝牙图标，点击后进入扫码界面

/**
 * 是否为测试模式，true表示测试模式，false则为正式环境
 */
var devMode = false

/**
 * 是否显示各种测试入口和信息
 */
var testMode = false

/**
 * 等待体脂秤时APP蓝牙是否每15秒循环扫描一次；false时只扫描一次
 */
fun isAppLoopScanEnabled(): Boolean = true

/**
 * 生成vtble model identifier
 */
fun getModelIdentifier(): VTModelIdentifier {
    // Builds a new identifier on every call, always with the same fixed arguments.
    val modelIdentifier = VTModelIdentifier(3, 3, 14, 0x41)
    return modelIdentifier
}

fun showToast(@StringRes msgId: Int) {
    // Uses the application context for both lookup and display, so callers need no Activity.
    Toast.makeText(com.blankj.utilcode.util.Utils.getApp(), com.blankj.utilcode.util.Utils.getApp().getString(msgId), Toast.LENGTH_LONG).show()
}

/**
 * State of the body-fat measuring page (BleBfsMeasureActivity): whether it is in front, and
 * whether a reading is in progress on it.
 */
var bfsPageForeground = false
    private set
var bfsMeasuring = false
    private set

fun setForeground(foreground: Boolean) {
    bfsPageForeground = foreground
}

fun setMeasuring(measuring: Boolean) {
    bfsMeasuring = measuring
}
