/*
 * Stops the app-side BLE scan held by BleBfsRealMeasureManager and clears its scanning flag.
 */
package com.welsanex.lepucare.manager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils

/**
 * APP端,停止扫描
 */
private object StopAppScanTask {
  fun execute() {
    // Skipped when the adapter is null or disabled, leaving the flag unchanged.
    if (BleBfsRealMeasureManager.mBletoothAdapter?.isEnabled == true) {
      BleBfsRealMeasureManager.mBleScanner?.stopScan(BleBfsRealMeasureManager.leScanCallback)
      BleBfsRealMeasureManager.isCurrentAppScaning = false
      LogUtils.i("尝试停止APP扫描-> isMainThread-> ${ThreadUtils.isMainThread()}")
    }
  }
}
