/*
 * Adapts an AOJ-20A device, which reports the single TEMPERATURE data type, to the BaseDevice
 * framework. It overrides hooks that supply icons, labels, screen routes and a one-entry Bluetooth
 * model list. bind turns a scanned Bluetooth peripheral into a MyDevice, passes its name and
 * address to SPTool and adds it through BindDeviceUtils. getDeviceAddress reads the
 * "aoj20a_device_address" preference, and bleServiceUnbind clears it after disconnecting. The
 * card, settings and scan hooks work out their text or route from BleUtilService's connection or
 * bound state at the moment they are called.
 */
package com.welsanex.lepucare.device.machine

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.bind.ConnectAoj20aFragment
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
import com.welsanex.lepucare.mvp.ui.fragment.Aoj20aDashboardFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.ToastHelper

import me.jessyan.armscomponent.commonsdk.utils.SPTool

class Aoj20a(deviceType: Int) : BaseDevice(deviceType) {

    var enabled = false

    override fun newDashboardFragment(): Aoj20aDashboardFragment {
        return Aoj20aDashboardFragment.newInstance()
    }

    /**
     * info is never read. The device type is stored as the decimal string of mDeviceType, so a
     * type of 5 becomes "5". The method always returns true because no step here reports failure.
     */
    override fun bind(info: Any, bluetooth: Bluetooth): Boolean {
        val myDevice = MyDevice()
        myDevice.deviceName = bluetooth.name
        myDevice.macAddress = bluetooth.macAddr

        myDevice.deviceType = "$mDeviceType"

        SPTool.setAoj20aDeviceName(myDevice.deviceName)
        SPTool.setAoj20aDeviceAddress(myDevice.macAddress)

        BindDeviceUtils.addDevice(myDevice)

        return true
    }

    /**
     * Every model from getBluetoothModel is disconnected. On each pass the entry keyed by
     * mDeviceType, not by the model, is removed from the shared interface map, and that removal is
     * skipped when bleInterfaces is null. Passing true to SPUtils.remove commits each key removal
     * synchronously instead of applying it later.
     */
    override fun bleServiceUnbind() {
        val models = getBluetoothModel()
        val bleModules = BleServiceHelper.getInstance().bleInterfaces
        for (model in models) {
            BleUtilService.disconnect(model, false)
            bleModules?.remove(mDeviceType)
        }
        SPUtils.getInstance("config_user").remove("aoj20a_device_address", true)
        SPUtils.getInstance("config_user").remove("aoj20a_device_name", true)
    }

    override fun getAppBarDeviceIcon(): Int {
        return R.drawable.pic_180_aoj20a
    }

    override fun getBluetoothModel(): IntArray {
        return intArrayOf(18)
    }

    override fun getContent(): ParamsScanActivity {

        return ParamsScanActivity(
            isOpenReminder = false,
            showLogo = true,
            showTitle = deviceTypeName,
            fragment = ConnectAoj20aFragment.newInstance()
        )
    }

    /**
     * The card text follows the live connection state. Connected gives the connected label, the
     * ready-to-work suffix and showFound true. Otherwise it gives the not-connected label, the
     * registered suffix and showFound false. For a device named "AOJ-20A", the second line is
     * "AOJ-20A " followed by one of those suffixes.
     */
    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        val txtFound: String
        val txtNameRange: String
        if (BleUtilService.isConnected(device)) {
            val showFound = true
            txtFound = getString(R.string.lp_connected)
            txtNameRange = "${device.deviceName} ${getString(R.string.lp_readyToWorking)}"
            return ParamsMyFragment(
                R.drawable.pic_aoj20a_card,
                getString(R.string.aoj20a),
                txtFound,
                txtNameRange,
                showFound
            )
        } else {
            txtFound = getString(R.string.lp_notConnect)
            txtNameRange = "${device.deviceName} ${getString(R.string.lp_rigistered)}"
        }

        val showFound = false
        return ParamsMyFragment(
            R.drawable.pic_aoj20a_card,
            getString(R.string.aoj20a),
            txtFound,
            txtNameRange,
            showFound
        )
    }

    /**
     * The address comes from the "config_user" preferences rather than from the MyDevice list.
     * After bleServiceUnbind has removed the key, SPUtils returns its empty-string default.
     */
    override fun getDeviceAddress(): String {
        return SPUtils.getInstance("config_user").getString("aoj20a_device_address")
    }

    override fun getDeviceTypeName(): String {
        return getString(R.string.aoj20a)
    }

    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter {
        return ParamsMyDeviceAdapter(R.drawable.pic_aoj20a_card, getString(R.string.aoj20a))
    }

    override fun getNameCommonString(): String {
        return "AOJ-20A"
    }

    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        return null
    }

    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        return ParamsBindNewDeviceActivity(
            uiType = 1,
            bluetoothModelArray = intArrayOf(mDeviceType)
        )
    }

    /**
     * The label is the model name plus the last two MAC octets without their colon. For
     * "AA:BB:CC:DD:EE:FF", substring(12, 14) is "EE" and substring(15) is "FF", giving "... EEFF".
     * This expects the 17-character colon-separated form. Anything that is not a Bluetooth, null
     * included, yields no row.
     */
    override fun getScanDeviceAdapterUI(device: Any?): ParamsScanDeviceAdapter? {
        return when (device) {
            is Bluetooth -> {
                ParamsScanDeviceAdapter(R.drawable.pic_aoj20a_card, getString(R.string.aoj20a) + " " + (device.macAddr.substring(12, 14) + device.macAddr.substring(15)))
            }
            else -> {
                null
            }
        }
    }

    override fun getSupportDataTypeName(): Array<String> {
        return arrayOf(DeviceDataType.labels[8])
    }

    override fun getSupportedDataType(): Array<TrendGraphicsActivity.DataType> {
        return arrayOf(TrendGraphicsActivity.DataType.TEMPERATURE)
    }

    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(icon = R.drawable.pic_180_aoj20a,)
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(
            icon = R.drawable.pic_aoj20a_card,
            deviceTypeName = getString(R.string.aoj20a)
        )
    }

    override fun getUnbindTipImage(): Int {
        return R.drawable.pic_181_aoj20a_2
    }

    /**
     * Routes to the scan screen for this device type with request code 200. When context is an
     * Activity, ARouter starts it for a result, which comes back to that Activity.
     */
    override fun goBindPage(context: Activity?) {
        ARouter.getInstance()
            .build("/app/ScanActivity")
            .withInt("currentType", this.mDeviceType)
            .navigation(context, 200)
    }

    override fun goConnectAfterSwitch(type: Int): Boolean {
        return true
    }

    /**
     * Settings open only when a current device exists and its bound state is 1. No device, or any
     * other state, shows the disconnected toast instead.
     */
    override fun goDeviceSetting() {
        val device = BindDeviceUtils.findCurrentDevice()
        if (device != null && BleUtilService.getDeviceBoundState(device) == 1) {
            ARouter.getInstance().build("/app/Aoj20aSettingActivity").navigation()
        } else {
            ToastHelper.show(R.string.lp_deviceDisconnect)
        }
    }

    override fun isAddEachOneToList(): Boolean {
        return true
    }

    override fun isBleDevice(): Boolean {
        return true
    }

    override fun isBtnVisibility(bluetoothModelArray: IntArray): Boolean {
        return true
    }

    override fun isEcgType(): Boolean {
        return false
    }

    override fun isReconnectByMac(): Boolean {
        return true
    }

    override fun onDownloadBtnClick(activity: FragmentActivity) {
        SyncManager.getInstance().startDownLoad(activity)
    }

    /**
     * Unbinding by type is delegated to BleUtilService. Disconnecting and clearing preferences
     * happen separately, in bleServiceUnbind.
     */
    override fun unbind() {
        BleUtilService.unbindDeviceType(this.mDeviceType)
    }

    companion object
}
