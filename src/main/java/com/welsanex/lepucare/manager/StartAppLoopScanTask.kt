/*
 * Logs whether it runs on the main thread, then starts one app-side scan through
 * BleBfsRealMeasureManager.
 */
package com.welsanex.lepucare.manager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils

/**
 * APP端启动一次扫描,不循环扫描
 */
private object StartAppLoopScanTask {

  fun execute() {
    LogUtils.i("APP蓝牙启动一次扫描,并不循环扫描 isMainThread->${ThreadUtils.isMainThread()}")
    BleBfsRealMeasureManager.startAppScan()
  }
}
