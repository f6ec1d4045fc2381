/*
 * Describes the O2Ring Mini as a Bluetooth oximetry and sleep device for the shared BaseDevice
 * framework, using model 11 for its connect fragment, settings route and dashboard. The advertised
 * name contains "KidsO2", and every place that shows a name replaces it with "O2Ring Mini". bind
 * requires the device-info response to obtain a serial number and stores name and address through
 * SPTool before registering the device. bleServiceUnbind disconnects each model and clears the
 * stored address right away instead of waiting for a callback. The settings page opens only while
 * the current device reports bound state 1.
 */
package com.welsanex.lepucare.device.machine

import android.app.Activity
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.bind.ConnectO2MiniFragment
import com.welsanex.lepucare.device.params.ParamsBindNewDeviceActivity
import com.welsanex.lepucare.device.params.ParamsMainBaseFragment
import com.welsanex.lepucare.device.params.ParamsMyDeviceAdapter
import com.welsanex.lepucare.device.params.ParamsMyFragment
import com.welsanex.lepucare.device.params.ParamsScanActivity
import com.welsanex.lepucare.device.params.ParamsScanDeviceAdapter
import com.welsanex.lepucare.device.params.ParamsTrendGraphicsActivity
import com.welsanex.lepucare.manager.SyncManager
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity
import com.welsanex.lepucare.mvp.ui.fragment.O2RingDashboardFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.ToastHelper
import me.jessyan.armscomponent.commonsdk.utils.SPTool

class O2RingMini(type: Int) : BaseDevice(type) {

    companion object {
    }

    @JvmField
    val deviceType = type

    override fun getContent(): ParamsScanActivity {
        // The 11 passed here matches getBluetoothModel, the settings route and
        // newDashboardFragment.
        return ParamsScanActivity(
            false, true, deviceTypeName, ConnectO2MiniFragment.newInstance(11, false)
        )
    }

    override fun getAppBarDeviceIcon(): Int {
        return R.mipmap.icon_paramslist_o2ringmini
    }

    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(R.mipmap.icon_paramslist_o2ringmini)
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(R.mipmap.icon_paramslist_o2ringmini_adapter, getString(R.string.device_o2ring_mini))
    }

    override fun getNameCommonString(): String {
        // This raw advertised prefix differs from the display name; getCurrentUIParams and
        // getScanDeviceAdapterUI rewrite it.
        return "KidsO2"
    }

    override fun getDeviceTypeName(): String {
        return getString(R.string.device_o2ring_mini)
    }


    override fun getUnbindTipImage(): Int {
        return R.mipmap.icon_paramslist_unbind
    }


    override fun getBluetoothModel(): IntArray {
        return intArrayOf(11)
    }

    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        var model: String
        var stateText: String
        var isOnLine: Boolean
        // Every occurrence is replaced, e.g. "KidsO2 1234" becomes "O2Ring Mini 1234"; a name
        // without the substring is shown unchanged.
        val deviceName = device.deviceName.replace("KidsO2", "O2Ring Mini")
        if (BleUtilService.isConnected(device)) {
            stateText = getString(R.string.lp_device_connected)
            model = deviceName + " " + getString(R.string.lp_device_online)
            isOnLine = true
        } else {
            stateText = getString(R.string.lp_device_disconnect)
            model = deviceName + " " + getString(R.string.lp_device_offline)
            isOnLine = false
        }
        return ParamsMyFragment(R.mipmap.icon_paramslist_o2ringmini_adapter, getString(R.string.device_o2ring_mini), stateText, model, isOnLine)
    }

    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter {
        return ParamsMyDeviceAdapter(R.mipmap.icon_paramslist_o2ringmini_adapter, getString(R.string.device_o2ring_mini))
    }

    override fun getScanDeviceAdapterUI(device: Any?): ParamsScanDeviceAdapter? {
        if (device is Bluetooth) {
            // Applies the same rewrite to scan results so the list matches the My Device card.
            val blename = device.name.replace("KidsO2", "O2Ring Mini")
            return ParamsScanDeviceAdapter(R.mipmap.icon_paramslist_o2ringmini_adapter, blename)
        }
        return null
    }

    override fun isReconnectByMac(): Boolean {
        return true
    }

    override fun isAddEachOneToList(): Boolean {
        return true
    }

    override fun getSupportDataTypeName(): Array<String> {
        // Two labels, at indices 2 and 4, listed in the same order as OXY and SLEEP in
        // getSupportedDataType.
        return arrayOf(DeviceDataType.labels[2],
                DeviceDataType.labels[4])
    }

    override fun getSupportedDataType(): Array<TrendGraphicsActivity.DataType> {
        return arrayOf(TrendGraphicsActivity.DataType.OXY,
                TrendGraphicsActivity.DataType.SLEEP)
    }

    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        return null
    }

    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        return ParamsBindNewDeviceActivity(1, intArrayOf(deviceType))
    }


    override fun isBleDevice(): Boolean {
        return true
    }

    override fun isEcgType(): Boolean {
        return false
    }

    override fun goConnectAfterSwitch(type: Int): Boolean {
        return true
    }

    override fun goBindPage(context: Activity?) {
        // Opens the scan screen with currentType 45; request code 200 returns the result to the
        // given activity.
        ARouter.getInstance().build("/app/ScanActivity").withInt("currentType", 45).navigation(context, 200)
    }

    override fun goDeviceSetting() {
        // findCurrentDevice may return null, and that case falls through to the failure toast just
        // like any state other than 1.
        val device = BindDeviceUtils.findCurrentDevice()
        // 1 表示已连接
        if (device != null && BleUtilService.getDeviceBoundState(device) == 1) {
            // The model extra 11 tells the settings screen which device family to configure.
            ARouter.getInstance().build("/app/O2RingSettingActivity").withInt("model", 11).navigation()
        } else {
            ToastHelper.show(R.string.lp_bt_connect_fail)
        }
    }

    override fun isBtnVisibility(bluetoothModelArray: IntArray?): Boolean {
        // Returns true whatever array is passed, including null.
        return true
    }

    override fun bind(info: Any, bluetooth: Bluetooth): Boolean {
        val device = MyDevice().apply {
            // If the cast below fails, the exception leaves the apply block early, so neither
            // SPTool nor BindDeviceUtils records anything.
            DeviceName = bluetooth.name
            macAddress = bluetooth.macAddr
            this.deviceType = "" + this@O2RingMini.mDeviceType
            // The cast throws `ClassCastException` unless `info` is an `OxyBleResponse.OxyInfo`.
            // Its `sn` value becomes the serial number.
            serialNumber = (info as OxyBleResponse.OxyInfo).sn
        }
        // Name and address are saved before the device is added; a successful bind returns true.
        SPTool.setO2ringMiniDeviceName(device.DeviceName)
        SPTool.setO2ringMiniDeviceAddress(device.macAddress)
        BindDeviceUtils.addDevice(device)
        return true
    }

    override fun bleServiceUnbind() {
        val models = bluetoothModel
        val sparseArray: SparseArray<BleInterface>? = BleServiceHelper.getInstance().bleInterfaces
        // With one model, this disconnects model 11 once, passing false, and removes the
        // mDeviceType entry; the safe call tolerates a missing interface map.
        models.forEach {
            BleUtilService.disconnect(it, false)
            sparseArray?.remove(mDeviceType)
        }

        // 删除mac地址
        SPUtils.getInstance("config_user").apply {
            // These keys are removed even when the disconnect above did not complete; true makes
            // SPUtils commit synchronously.
            remove("o2ring_mini_device_address", true)
            remove("o2ring_mini_device_name", true)
        }
    }

    override fun getDeviceAddress(): String {
        // Returns an empty string once bleServiceUnbind has removed the key.
        return SPUtils.getInstance("config_user").getString("o2ring_mini_device_address")
    }

    override fun unbind() {
        BleUtilService.unbindDeviceType(mDeviceType)
    }

    override fun onDownloadBtnClick(activity: FragmentActivity) {
        SyncManager.getInstance().startDownLoad(activity)
    }

    override fun newDashboardFragment(): Fragment {
        // A new fragment for model 11 on each call.
        return O2RingDashboardFragment.newInstance(11)
    }
}
