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
