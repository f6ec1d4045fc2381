/*
 * Describes one pulse-oximeter device to the shared BaseDevice framework: each override gives a
 * scan, bind, my-device, trend or settings screen the images, labels, routes and flags it needs.
 * Binding builds a MyDevice from the scanned Bluetooth and the device's OxyInfo, saves the name
 * and address through SPTool, and registers the device with BindDeviceUtils. getDeviceAddress
 * reads the address back from the config_user preferences, and bleServiceUnbind disconnects the
 * Bluetooth model and removes the address and name keys there. The model number 25 appears in
 * getBluetoothModel, the settings route and the dashboard fragment, so a change to it has to be
 * made in all three places.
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
import com.welsanex.blepro.ble.cmd.OxyBleResponse.OxyInfo
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.bind.ConnectCheckmeO2MaxFragment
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

class CheckmeO2Max : BaseDevice {

    /**
     * Holds the constructor's type unchanged; it becomes the only model in the new-device bind
     * parameters.
     */
    val model: Int


    override fun getSupportedDataType(): Array<TrendGraphicsActivity.DataType> {
        return arrayOf(TrendGraphicsActivity.DataType.OXY, TrendGraphicsActivity.DataType.SLEEP)
    }


    constructor(type: Int) : super(type) {
        model = type
    }


    override fun isAddEachOneToList(): Boolean {
        return true
    }

    override fun goConnectAfterSwitch(type: Int): Boolean {
        return true
    }
    /**
     * Any scan result that is not a Bluetooth gives null, so it gets no row; a Bluetooth gets the
     * ring image and its advertised name.
     */
    override fun getScanDeviceAdapterUI(device: Any?): ParamsScanDeviceAdapter? {
        return (device as? Bluetooth)?.let {
            ParamsScanDeviceAdapter(R.mipmap.my_o2_ring, it.name)
        }
    }

    /**
     * Opens the scan screen with currentType 50 and request code 200, so the result returns to
     * context's onActivityResult under code 200.
     */
    override fun goBindPage(context: Activity?) {
        ARouter.getInstance()
                .build("/app/ScanActivity")
                .withInt("currentType", 50)
                .navigation(context, 200)
    }

    /**
     * Asks for one device per scan, and the only model it lists is the type passed to the
     * constructor.
     */
    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        return ParamsBindNewDeviceActivity( // 蓝牙模块相关信息
                // 单次扫描蓝牙个数
                1, intArrayOf(model)
        )
    }

    override fun getBluetoothModel(): IntArray {
        return intArrayOf(25)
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
                ConnectCheckmeO2MaxFragment.newInstance())
    }

    /**
     * The cast throws ClassCastException unless info is an OxyInfo, so callers must pass the info
     * read from this device. The name and address are saved before the device is added, and the
     * method returns true on every path that does not throw.
     */
    override fun bind(info: Any, bluetooth: Bluetooth): Boolean {

        val name = bluetooth.name
        val myDevice = MyDevice().also {
            it.DeviceName = name
            it.macAddress = bluetooth.macAddr
            it.deviceType = mDeviceType.toString()
            it.serialNumber = (info as OxyInfo).sn
        }
        SPTool.setActionCheckMeO2MaxDeviceName(name)
        SPTool.setActionCheckMeO2MaxDeviceAddress(myDevice.macAddress)
        BindDeviceUtils.addDevice(myDevice)
        return true
    }

    /**
     * Unbinding is done by device type inside BleUtilService; the saved preferences are left alone
     * here and are cleared in bleServiceUnbind.
     */
    override fun unbind() {
        BleUtilService.unbindDeviceType(mDeviceType)

    }
    /**
     * For each model from getBluetoothModel (only 25), disconnects with false and removes the
     * handle stored under mDeviceType from the shared map. A null map skips the removal but not
     * the disconnect. Passing true to SPUtils.remove commits synchronously, so getDeviceAddress
     * stops seeing the old address at once.
     */
    override fun bleServiceUnbind() {
        val bluetoothType = getBluetoothModel()
        val bleInterfaces: SparseArray<BleInterface>? = BleServiceHelper.getInstance().bleInterfaces
        bluetoothType.forEach {
            BleUtilService.disconnect(it, false)
            bleInterfaces?.remove(mDeviceType)
        }

        SPUtils.getInstance("config_user").remove("action_check_me_o2_max_device_address", true)
        SPUtils.getInstance("config_user").remove("action_check_me_o2_max_device_name", true)
    }

    override fun getNameCommonString(): String {
        return "Checkme o2 Max"
    }


    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter {
        return ParamsMyDeviceAdapter(R.mipmap.my_o2_ring, deviceTypeName )
    }

    /**
     * Takes the card state from the live connection. For example, a connected device named O2M
     * gives the connected title and a tip of "O2M " plus the BLE type string; when it is
     * disconnected, the title and the tip suffix both switch to the disconnected strings.
     */
    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        val isConnected:Boolean
        val cardTitle: String
        val connectTypeTip: String
        val deviceNameTitle = device.deviceName
        if(BleUtilService.isConnected(device)){
            cardTitle = getString(R.string.device_status_connected)
            connectTypeTip = deviceNameTitle + " " + getString(R.string.device_type_ble)
            isConnected = true
        } else {
            cardTitle = getString(R.string.device_status_disconnected)
            connectTypeTip = deviceNameTitle + " " + getString(R.string.device_connect_type_disconnected)
            isConnected = false
        }

        return ParamsMyFragment(
                // 设备图片资源
                R.mipmap.my_o2_max,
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
        return getString(R.string.device_checkme_o2_max)
    }

    /**
     * Reads the key that bleServiceUnbind removes, so after an unbind this returns the SPUtils
     * default for a missing key.
     */
    override fun getDeviceAddress(): String {
        return  SPUtils.getInstance("config_user").getString("action_check_me_o2_max_device_address")
    }


    /**
     * This device has no screen before doctor review, so callers get null.
     */
    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        return null
    }


    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(
                // 小设备图片资源
                R.mipmap.device_o2_ring
        )
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(
                // 大设备图片资源
                R.mipmap.my_o2_ring,
                // 用于显示的类别名称
                deviceTypeName)
    }

    /**
     * Indices into DeviceDataType.labels, which must stay in step with OXY and SLEEP from
     * getSupportedDataType.
     */
    override fun getSupportDataTypeName(): Array<String> {
        return arrayOf(
                DeviceDataType.labels[2],
                DeviceDataType.labels[4])
    }


    override fun getUnbindTipImage(): Int {
        return R.mipmap.bind_tip_ring
    }

    /**
     * Opens settings, passing model 25, only when a current device exists and its bound state
     * equals 1; when there is no device, or any other state, a not-connected toast is shown
     * instead.
     */
    override fun goDeviceSetting() {
        val device = BindDeviceUtils.findCurrentDevice()
        if (device != null && BleUtilService.getDeviceBoundState(device) == 1) {
            ARouter.getInstance().build("/app/O2RingSettingActivity")
                    .withInt("model", 25)
                    .navigation()
        } else {
            ToastHelper.showToast(R.string.device_not_connected_bluetooth)
        }
    }

    override fun getAppBarDeviceIcon(): Int {
        return R.mipmap.device_o2_ring
    }

    override fun isBtnVisibility(bluetoothModelArray: IntArray?): Boolean {
        return true
    }

    override fun isReconnectByMac(): Boolean {
        return true
    }

    /**
     * Hands the download to SyncManager with the calling activity.
     */
    override fun onDownloadBtnClick(activity: FragmentActivity){
        SyncManager.getInstance().startDownLoad(activity)
    }

    /**
     * The dashboard is built for model 25, the same value getBluetoothModel returns.
     */
    override fun newDashboardFragment(): Fragment {
        return O2RingDashboardFragment.newInstance(25)
    }

    override fun isEcgType(): Boolean {
        return false
    }

    override fun isBleDevice(): Boolean {
        return true
    }

    companion object
}
