/*
 * Disconnects the current bound device five minutes after a check is scheduled, unless a
 * disconnect notice cancels that pending timer first. Both entry points re-read the current device
 * into shared state and skip null devices and device types "1" and "2". scheduleDisconnectCheck
 * starts the timer, while notifyDeviceDisconnected cancels it and, if the link is down, posts the
 * device on the "myfragment_connect_device" event.
 */
package com.welsanex.lepucare.manager

import android.os.Handler
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.util.BluetoothUtil
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.util.BindDeviceUtils

object AppBleConnectManager {
    private var currentDevice: MyDevice?=null

    /**
     * Built with no Looper argument, so it posts to the looper of the thread that first
     * initializes this object.
     */
    private val handler = Handler()
    private val disconnectRunnable = Runnable {
        // 执行断连操作
        disconnectAll()
    }

    fun disconnectAll() {
        BindDeviceUtils.disconnectDevice(BindDeviceUtils.findCurrentDevice())
        LogUtils.i("disconnectAll")
    }

    fun scheduleDisconnectCheck() {
        currentDevice =  BindDeviceUtils.findCurrentDevice()
        if (currentDevice != null && !"1".equals(currentDevice!!.DeviceType) && !"2".equals(currentDevice!!.DeviceType)) {
            // 已连接时，5分钟后断开所有连接
            if (currentDevice!!.isBonded && (BleUtilService.isConnected(currentDevice!!) || BluetoothUtil.isConnected())) {
                LogUtils.i("isBleConnected")
                // 5 × 60 × 1000 = 300000 ms.
                handler.postDelayed(disconnectRunnable, 5 * 60 * 1000L) // 5分钟 * 60 * 1000
            }
        }
    }

    fun notifyDeviceDisconnected() {
        currentDevice =  BindDeviceUtils.findCurrentDevice()
        if (currentDevice != null && !"1".equals(currentDevice!!.DeviceType) && !"2".equals(currentDevice!!.DeviceType)) {
            handler.removeCallbacks(disconnectRunnable)
            if (currentDevice!!.isBonded && (BleUtilService.isDeviceUnbound(currentDevice!!) || !BluetoothUtil.isConnected())) {
                LogUtils.i("isDisconnected")
                LiveEventBus.get<MyDevice>("myfragment_connect_device").post(currentDevice!!)
            }
        }
    }


}
