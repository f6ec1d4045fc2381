/*
 * Describes the Bioland blood glucose meter to the rest of the app by overriding BaseDevice hooks:
 * fixed icons, names and flags for lists, trend screens and scans, plus the actions for binding,
 * settings and unbinding. bind turns a scanned Bluetooth result and its DeviceInfo into a
 * MyDevice, records the name and address through SPTool and adds the device through
 * BindDeviceUtils. getDeviceAddress reads the address back from the "config_user" preferences, and
 * bleServiceUnbind disconnects the model codes from getBluetoothModel and deletes the stored
 * address and name keys. The connection-dependent card and the settings navigation ask
 * BleUtilService about the device each time they are called instead of caching state.
 */
package com.welsanex.lepucare.device.machine

import android.app.Activity
import android.text.TextUtils
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse.DeviceInfo
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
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
import com.welsanex.lepucare.mvp.ui.fragment.BloodGluDashboardFragment
import com.welsanex.lepucare.mvvm.ui.fragment.ConnectBloodGluMonitorFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.ToastHelper

import me.jessyan.armscomponent.commonsdk.utils.SPTool

/**
 * deviceTypeCode goes to BaseDevice and is reused as the scan page's currentType extra and as the
 * only entry in the new-device bind parameters.
 */
class BloodGlucoseMonitor(val deviceTypeCode: Int) : BaseDevice(deviceTypeCode) {

    override fun getAppBarDeviceIcon(): Int = R.mipmap.ic_device_bgm_appbar

    override fun isBleDevice(): Boolean = true

    override fun isEcgType() = false

    override fun getUnbindTipImage(): Int = -1

    override fun isBtnVisibility(bluetoothModelArray: IntArray) = false

    override fun goConnectAfterSwitch(type: Int): Boolean = true

    override fun getNameCommonString(): String = "Bioland-BGM"

    override fun getDeviceTypeName(): String = getString(R.string.blood_glucose_monitor)

    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter = ParamsMyDeviceAdapter(
        R.mipmap.ic_device_bgm_list, this.getString(R.string.blood_glucose_monitor)
    )

    /**
     * Builds the My Devices card from a live connection check. Both branches use the same icon and
     * title and differ only in the state label, the name suffix and the flag. The name part is the
     * stored deviceName, a space and the connected or disconnected label, so "Bioland-BGM" while
     * connected gives "Bioland-BGM " followed by the mine_connected text.
     */
    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment
    {
        val connectState: String
        val connectDeviceName: String
        val isConnected:Boolean
        if(BleUtilService.isConnected(device)) {
            connectState = getString(R.string.mine_device_connected)
            connectDeviceName = device.deviceName.let {
                if(!TextUtils.isEmpty(it)) {
                    it.replace("Bioland-BGM", "Bioland-BGM")
                }
                else {
                    it
                } }+" "+ getString(R.string.mine_connected)
            isConnected = true
        }
        else {
            connectState = getString(R.string.mine_device_disconnected)
            connectDeviceName = device.deviceName.let {
                if(!TextUtils.isEmpty(it)) {
                    it.replace("Bioland-BGM", "Bioland-BGM")
                }
                else {
                    it
                } }+" "+ getString(R.string.mine_disconnected)
            isConnected = false
        }
        return ParamsMyFragment(
            R.mipmap.ic_device_bgm_list,
            this.getString(R.string.blood_glucose_monitor),
            connectState,
            connectDeviceName,
            isConnected
        )
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(R.mipmap.ic_device_bgm_list, getString(R.string.blood_glucose_monitor))
    }

    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(R.mipmap.ic_device_bgm_appbar)
    }

    /**
     * Only Bluetooth scan results get a row. Anything else, including null, yields null.
     */
    override fun getScanDeviceAdapterUI(device: Any?): ParamsScanDeviceAdapter? {
        if (device is Bluetooth) {
            return ParamsScanDeviceAdapter(R.mipmap.ic_device_bgm_list, this.getString(R.string.blood_glucose_monitor))
        }
        return null
    }

    override fun newDashboardFragment(): Fragment = BloodGluDashboardFragment.newInstance()

    override fun unbind() {
        BleUtilService.unbindDeviceType(mDeviceType)
    }

    /**
     * A single model code. bleServiceUnbind disconnects exactly the codes listed here.
     */
    override fun getBluetoothModel() = intArrayOf(82)

    /**
     * Disconnects each model code from getBluetoothModel and drops this device type's entry from
     * the BleServiceHelper interface map. The removal sits inside the loop but is keyed by
     * mDeviceType, so later passes change nothing. Afterwards the saved address and name under
     * "config_user" are deleted, so getDeviceAddress no longer finds a stored value.
     */
    override fun bleServiceUnbind() {
        val list = getBluetoothModel()
        val reconnections: SparseArray<BleInterface>? = BleServiceHelper.instance.getInterfaces()
        for (l in list) {
            BleUtilService.disconnect(l, false)
            if (reconnections != null) {
                reconnections.remove(mDeviceType)
            }
        }
        SPUtils.getInstance("config_user")
            .remove("bgm_device_address", true)
        SPUtils.getInstance("config_user")
            .remove("bgm_device_name", true)
    }

    override fun getContent(): ParamsScanActivity {
        return ParamsScanActivity(
            false,
            false,
            this.getDeviceTypeName(),
            ConnectBloodGluMonitorFragment.newInstance()
        )
    }

    override fun getSupportedDataType(): Array<TrendGraphicsActivity.DataType> {
        return arrayOf(TrendGraphicsActivity.DataType.BGM)
    }

    /**
     * Reads the value under "bgm_device_address". bleServiceUnbind removes this same key.
     */
    override fun getDeviceAddress(): String {
        return SPUtils.getInstance("config_user")
            .getString("bgm_device_address")
    }

    override fun onDownloadBtnClick(activity: FragmentActivity) {
        SyncManager.getInstance().startDownLoad(activity)
    }

    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        return null
    }

    override fun isReconnectByMac() = true

    override fun getSupportDataTypeName(): Array<String> {
        // Index 9 selects this device's entry in DeviceDataType.labels; changing the array
        // order changes the label.
        return arrayOf(DeviceDataType.labels[9])
    }

    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        return ParamsBindNewDeviceActivity(
            2,
            intArrayOf(deviceTypeCode)
        )
    }

    override fun isAddEachOneToList() = false

    /**
     * Opens the settings screen only when a current device exists and BleUtilService reports bound
     * state 1. A missing device or any other state shows a fixed toast instead.
     */
    override fun goDeviceSetting() {
        val device = BindDeviceUtils.findCurrentDevice()
        if(device != null && BleUtilService.getDeviceBoundState(device)== 1) {
            ARouter.getInstance()
                .build("/app/BloodGluMonitorSettingActivity")
                .navigation()
        }
        else {
            ToastHelper.showMessage("设备连接已断开")
        }
    }

    /**
     * Starts the scan screen for a result with request code 200, passing this type code as
     * currentType, so the calling activity's result handler can match this request.
     */
    override fun goBindPage(context: Activity) {
        ARouter.getInstance()
            .build("/app/ScanActivity")
            .withInt(
                "currentType",
                deviceTypeCode
            )
            .navigation(context, 200)
    }

    /**
     * info must be a DeviceInfo because its sn becomes the serial number. Null or any other type
     * makes the cast throw before anything is stored. The name and address are saved through
     * SPTool before the device is added, and the method returns true whenever it completes.
     */
    override fun bind(info: Any?, bluetooth: Bluetooth): Boolean {
        val device = MyDevice()
        device.deviceName = bluetooth.name
        device.macAddress = bluetooth.macAddr
        device.deviceType = "" + mDeviceType

        device.serialNumber = (info as DeviceInfo).sn
        SPTool.setBgmDeviceName(device.deviceName)
        SPTool.setBgmDeviceAddress(device.macAddress)
        BindDeviceUtils.addDevice(device)

        return true
    }

}
