/*
 * Describes a second device type to the BaseDevice framework, supplying its scan, bind, unbind,
 * my-device card, trend and settings details. bind casts the device info to DeviceInfo to get the
 * serial, saves the name and address through SPTool and registers the MyDevice. bleServiceUnbind
 * later disconnects model 161, drops that model's handle, and removes the Checkme_Pro address and
 * name keys that getDeviceAddress reads. The device declares no supported trend data types,
 * reports itself as ECG type, and does not reconnect by MAC.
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
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse.DeviceInfo
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.bind.ConnectCheckmeProFragment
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
import com.welsanex.lepucare.mvp.ui.fragment.CheckmeProDashboardFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.ToastHelper

import me.jessyan.armscomponent.commonsdk.utils.SPTool

class CheckmePro : BaseDevice {

    /**
     * Declares no trend data types, although getSupportDataTypeName still lists three names.
     */
    override fun getSupportedDataType(): Array<TrendGraphicsActivity.DataType> {
        return arrayOf()
    }

    /**
     * The type goes straight to BaseDevice with no local copy, so the members here use
     * mDeviceType.
     */
    constructor(deviceType: Int) : super(deviceType)


    /**
     * Opens the scan screen with currentType 47 and request code 200; the result comes back to
     * context under code 200.
     */
    override fun goBindPage(context: Activity) {
        ARouter.getInstance()
                .build("/app/ScanActivity")
                .withInt("currentType", 47)
                .navigation(context, 200)
    }


    override fun goConnectAfterSwitch(type: Int): Boolean {
        return true
    }

    /**
     * Asks for two devices per scan and lists the device type itself as the model, which differs
     * from the 161 that getBluetoothModel reports.
     */
    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        return ParamsBindNewDeviceActivity(
                // 蓝牙模块相关信息
                2,
                intArrayOf(mDeviceType)
        )
    }

    override fun getBluetoothModel(): IntArray {
        return intArrayOf(161)
    }

    override fun getContent(): ParamsScanActivity {
        return ParamsScanActivity(
                // 是否需要联网
                false,
                // 是否需要提前打开蓝牙
                true,
                // 设备别名
                deviceTypeName,
                // connect_fragment
                ConnectCheckmeProFragment.newInstance())
    }

    /**
     * Throws ClassCastException unless info is a DeviceInfo. The name and address are saved before
     * the device is registered, and the method returns true whenever nothing throws.
     */
    override fun bind(info: Any, bluetooth: Bluetooth): Boolean {

        val myDevice = MyDevice().also {
            it.deviceName = bluetooth.name
            it.macAddress = bluetooth.macAddr
            it.deviceType = mDeviceType.toString()
            it.serialNumber = (info as DeviceInfo).sn
        }
        SPTool.setCheckmeProDeviceName(myDevice.deviceName)
        SPTool.setCheckmeProDeviceAddress(myDevice.macAddress)
        BindDeviceUtils.addDevice(myDevice)
        return true
    }

    override fun unbind() {
        BleUtilService.unbindDeviceType(mDeviceType)

    }

    /**
     * Disconnects every model from getBluetoothModel, then removes both Checkme_Pro keys with a
     * synchronous commit, so getDeviceAddress no longer returns the old address afterward.
     */
    override fun bleServiceUnbind() {
        val bluetoothType = getBluetoothModel()
        // Handle map keyed by model; a null map skips removal but still disconnects.
        val bleInterfaces: SparseArray<BleInterface>? = BleServiceHelper.getInstance().bleInterfaces
        bluetoothType.forEach {
            BleUtilService.disconnect(it, false)
            bleInterfaces?.remove(it)
        }

        SPUtils.getInstance("config_user").remove("Checkme_Pro_device_address", true)
        SPUtils.getInstance("config_user").remove("Checkme_Pro_device_name", true)
    }

    /**
     * Disconnects only the given device, passing false, rather than going through the model list.
     */
    override fun disconnectAll(device: MyDevice) {
        BleUtilService.disconnectDevice(device, false)
    }

    override fun getNameCommonString(): String {
        return "CheckmeLP"
    }

    override fun isAddEachOneToList(): Boolean {
        return true
    }


    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter {
        return ParamsMyDeviceAdapter(R.mipmap.my_checkme_pro, deviceTypeName)
    }

    /**
     * Both branches build the tip and then replace any occurrence of the search_device_CheckmeLp
     * string with the device_checkme_pro string. For example, a name made of that search string
     * plus " 01" becomes the product string plus " 01 " and the type text. The tip always contains
     * at least the joining space, so it is never empty when it reaches the isEmpty check.
     */
    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        val isConnected:Boolean
        val cardTitle: String
        var connectTypeTip: String
        val deviceNameTitle = device.deviceName
        if(BleUtilService.isConnected(device)){
            cardTitle = getString(R.string.device_status_connected)
            connectTypeTip = deviceNameTitle + " " + getString(R.string.device_type_ble)
            connectTypeTip = if (!TextUtils.isEmpty(connectTypeTip)) {
                connectTypeTip.replace(getString(R.string.search_device_CheckmeLp), getString(R.string.device_checkme_pro))
            } else {
                connectTypeTip
            }
            isConnected = true
        } else {
            cardTitle = getString(R.string.device_status_disconnected)
            connectTypeTip = deviceNameTitle + " " + getString(R.string.device_connect_type_disconnected)
            connectTypeTip = if (!TextUtils.isEmpty(connectTypeTip)) {
                connectTypeTip.replace(getString(R.string.search_device_CheckmeLp), getString(R.string.device_checkme_pro))
            } else {
                connectTypeTip
            }
            isConnected = false
        }

        return ParamsMyFragment(
                // 设备图片资源
                R.mipmap.my_checkme_pro,
                // 设备型号
                deviceTypeName,
                // 我的设备卡片上显示的状态
                cardTitle,
                // 我的设备下方用于显示子设备型号与连接类型的文本内容,
                connectTypeTip,
                // 是否已连接
                isConnected)
    }

    override fun getDeviceTypeName(): String {
        return getString(R.string.device_checkme_pro)
    }

    /**
     * Reads the address key that bleServiceUnbind removes; after an unbind it yields the SPUtils
     * default.
     */
    override fun getDeviceAddress(): String {
       return  SPUtils.getInstance("config_user").getString("Checkme_Pro_device_address")
    }

    /**
     * Non-Bluetooth results give null; a Bluetooth gets a row with the product image and its
     * advertised name.
     */
    override fun getScanDeviceAdapterUI(device: Any): ParamsScanDeviceAdapter? {
        if(device is Bluetooth) {
            return device.name.let {
                ParamsScanDeviceAdapter(R.mipmap.my_checkme_pro, it)
            }
        } else {
            return null
        }
    }


    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        return null
    }


    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(
                // 小设备图片资源
                R.mipmap.device_checkme_pro
        )
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(
                // 大设备图片资源
                R.mipmap.my_checkme_pro,
                // 用于显示的类别名称
                deviceTypeName)
    }

    /**
     * Indices 0, 2 and 8 into DeviceDataType.labels. Reordering that array changes which names
     * appear.
     */
    override fun getSupportDataTypeName(): Array<String> {
        return arrayOf(
                DeviceDataType.labels[0],
                DeviceDataType.labels[2],
                DeviceDataType.labels[8])
    }


    /**
     * Returns -1 in place of a drawable resource id.
     */
    override fun getUnbindTipImage(): Int {
        return -1
    }

    /**
     * Opens settings only when a current device exists and its bound state equals 1; no extras are
     * passed. In every other case a not-connected toast is shown.
     */
    override fun goDeviceSetting() {
        val device = BindDeviceUtils.findCurrentDevice()
        if (device != null && BleUtilService.getDeviceBoundState(device) == 1) {
            ARouter.getInstance().build("/app/CkeckmeProSettingActivity")
                    .navigation()
        } else {
            ToastHelper.showToast(R.string.device_not_connected_bluetooth)
        }
    }


    override fun getAppBarDeviceIcon(): Int {
        return R.mipmap.device_checkme_pro
    }

    override fun isBtnVisibility(bluetoothModelArray: IntArray): Boolean {
        return true
    }

    /**
     * Returns false, so this device does not ask to be reconnected by its MAC address.
     */
    override fun isReconnectByMac(): Boolean {
        return false
    }

    override fun onDownloadBtnClick(activity: FragmentActivity){
        SyncManager.getInstance().startDownLoad(activity)
    }

    /**
     * Builds the dashboard with no model argument.
     */
    override fun newDashboardFragment(): Fragment {
        return CheckmeProDashboardFragment.newInstance()
    }

    override fun isEcgType(): Boolean {
        return true
    }
    override fun isBleDevice(): Boolean {
        return true
    }

    companion object
}
