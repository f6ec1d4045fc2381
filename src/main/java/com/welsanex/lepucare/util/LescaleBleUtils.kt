/*
 * Bridges the scale SDK's ICDeviceManager to the app. Add and remove requests are sent with an
 * ICDevice carrying only a MAC address, and the SDK's callbacks are routed into the companion's
 * result handlers. A successful add stores the address in the shared macAddress field. A
 * successful removal clears it and posts 1 on the Bluetooth state event, and one removal path also
 * deletes the saved device address and name from the config_user preferences.
 */
package com.welsanex.lepucare.util

import cn.galvilio.icdevicemanager.ICDeviceManager
import cn.galvilio.icdevicemanager.model.device.ICDevice
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICAddDeviceCallBackCode
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICRemoveDeviceCallBackCode
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.mvvm.viewmodel.WlbLEViewModel

class LescaleBleUtils {

    companion object {
        /**
         * Process-wide, since it lives in the companion; it is empty at start and after a
         * successful removal.
         */
        private var macAddress = ""
        fun setMacAddress(macAddress: String) { this.macAddress = macAddress }


        fun onAddDeviceResult(device: ICDevice, code: ICAddDeviceCallBackCode) {
            LogUtils.i("LescaleBleUtils", "addDevice deviceName == ${device.macAddr} | code == $code")
            // Other result codes are only logged and leave the stored address unchanged.
            if (code == ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess) {
                setMacAddress(device.macAddr)
            }
        }

        fun onRemoveDeviceResult(device: ICDevice, code: ICRemoveDeviceCallBackCode) {
            LogUtils.i("LescaleBleUtils", "removeDevice deviceName == ${device.macAddr} | code == $code")
            when (code) {
                ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeSuccess -> {
                    // The second argument true makes SPUtils commit synchronously, so the keys are
                    // gone before the state event is posted.
                    SPUtils.getInstance("config_user").remove("wear_f2_pro_device_address", true)
                    SPUtils.getInstance("config_user").remove("wear_f2_pro_device_name", true)
                    setMacAddress("")
                    // 发送通知状态改变为断开连接
                    LiveEventBus.get(WlbLEViewModel.bluetoothStateKey, Int::class.java).post(1)
                }
                else -> {}
            }

        }

        /**
         * Same success path as onRemoveDeviceResult, but it keeps the saved preferences and runs
         * the caller's callback before posting the state; on other codes the callback never runs.
         */
        fun onRemoveDeviceSuccess(onSuccess: () -> Unit, device: ICDevice, code: ICRemoveDeviceCallBackCode) {
            LogUtils.i("LescaleBleUtils", "removeDevice deviceName == ${device.macAddr} | code == $code")
            when (code) {
                ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeSuccess -> {
                    setMacAddress("")
                    onSuccess.invoke()
                    // 发送通知状态改变为断开连接
                    LiveEventBus.get(WlbLEViewModel.bluetoothStateKey, Int::class.java).post(1)
                }
                else -> {}
            }

        }


        /**
         * Connects the scale with this address: the SDK connects the devices added to it, so this
         * adds it (an address already added just answers that it exists).
         */
        fun connectByMac(macAddress: String) {
            // addDevice2's checks apply, so nothing is added unless the current bound device is
            // bonded and has device type "44".
            addDevice2(macAddress)
        }

        /**
         * Adds a scale that is not bonded yet to the SDK, which pairs and connects it; unlike
         * addDevice2 there is no bonded check. The result comes through onAddDeviceResult.
         */
        fun bondDevice(macAddress: String) {
            LogUtils.i("bondDevice, $macAddress")
            val device = ICDevice()
            device.macAddr = macAddress
            ICDeviceManager.shared().addDevice(device) { device, code -> onAddDeviceResult(device, code) }
        }

        fun addDevice2(macAddress: String) {
            // findCurrentDevice is called afresh for each check; a null or unbonded current device
            // returns without contacting the SDK.
            if (BindDeviceUtils.findCurrentDevice() == null || !BindDeviceUtils.findCurrentDevice().isBonded) return
            // Other device types are skipped silently, with no log and no callback.
            if (BindDeviceUtils.findCurrentDevice().deviceType.equals("44")) {
                LogUtils.i("addDevice, $macAddress")
                val device = ICDevice()
                device.macAddr = macAddress
                ICDeviceManager.shared().addDevice(device) { device, code -> onAddDeviceResult(device, code) }
            }
        }

        /**
         * Remove device
         * @param macAddress Bluetooth address
         */
        fun removeDevice2(macAddress: String) {
            // An empty address returns without calling the SDK, so no result handler runs.
            if (macAddress.isEmpty()) return
            val device = ICDevice()
            device.macAddr = macAddress
            ICDeviceManager.shared().removeDevice(device) { device, code -> onRemoveDeviceResult(device, code) }
        }

        /**
         * Remove device
         * @param macAddress Bluetooth address
         */
        fun removeDeviceAndNotify(macAddress: String, onSuccess: () -> Unit) {
            if (macAddress.isEmpty()) return
            val device = ICDevice()
            device.macAddr = macAddress
            ICDeviceManager.shared().removeDevice(device) { device, code -> onRemoveDeviceSuccess(onSuccess, device, code) }
        }

    }
}
