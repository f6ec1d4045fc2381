/*
 * Supplies the BaseDevice hooks for a second Bluetooth device type, with the same shape as Pod1w
 * but with its own icons, two supported data types and model 5. Binding casts the connection info
 * to OxyBleResponse.OxyInfo for the serial number. It saves the scanned name and address through
 * SPTool and adds the MyDevice to BindDeviceUtils. bleServiceUnbind disconnects, removes this
 * type's BleServiceHelper interface and clears the wear_o2 keys from the config_user SPUtils
 * store. Downloads go through SyncManager. Model 5 is passed to both the dashboard fragment and
 * the settings screen.
 */
package com.welsanex.lepucare.device.machine

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.bind.ConnectWearO2Fragment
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

class WearO2(type: Int) : BaseDevice(type) {

    /**
     * Keeps the constructor type for getParamsNewDeviceBindClick.
     */
    val model: Int = type

    companion object {}

    override fun getUnbindTipImage(): Int {
        return R.mipmap.ic_unbind_o2_tip
    }

    override fun getContent(): ParamsScanActivity {
        return ParamsScanActivity(
            false,
            true,
            getDeviceTypeName(),
            ConnectWearO2Fragment.newInstance()
        )
    }

    override fun isBtnVisibility(bluetoothModelArray: IntArray?): Boolean {
        // The argument is ignored; the button is always shown for this type.
        return true
    }

    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(
            R.mipmap.ic_device_wearo2_app_bar
        )
    }

    override fun getSupportedDataType(): Array<TrendGraphicsActivity.DataType> {
        // Two data types; getSupportDataTypeName likewise returns two labels.
        return arrayOf(
            TrendGraphicsActivity.DataType.OXY,
            TrendGraphicsActivity.DataType.SLEEP
        )
    }

    override fun getNameCommonString(): String {
        return "WearO2"
    }

    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        var statusString: String
        var deviceNameString: String
        var statusTextViewVisibility: Boolean
        // The raw stored deviceName is shown with no renaming; the connection state picks the
        // status text, the name suffix and whether the status view shows.
        if (BleUtilService.isConnected(device)) {
            statusString = getString(R.string.device_connected)
            deviceNameString = device.deviceName + " " + getString(R.string.device_more_data_incoming)
            statusTextViewVisibility = true
        } else {
            statusString = getString(R.string.device_offline)
            deviceNameString = device.deviceName + " " + getString(R.string.device_unable_to_use)
            statusTextViewVisibility = false
        }
        return ParamsMyFragment(
            R.mipmap.ic_device_wear_my_device,
            getString(R.string.device_wearo2),
            statusString,
            deviceNameString,
            statusTextViewVisibility
        )
    }

    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        return ParamsBindNewDeviceActivity(1, intArrayOf(model))
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(
            R.mipmap.ic_device_wear_my_device,
            getString(R.string.device_wearo2)
        )
    }

    override fun bleServiceUnbind() {
        val bluetoothModelArray = getBluetoothModel()
        val bleMaps = BleServiceHelper.instance.bleInterfaces
        // getBluetoothModel gives the single model 5, so this disconnects once and removes the
        // bleInterfaces entry keyed by mDeviceType; a null bleInterfaces skips only the removal.
        for (item in bluetoothModelArray) {
            BleUtilService.disconnect(item, false)
            bleMaps?.remove(mDeviceType)
        }
        // Both keys are removed with commit set to true, so the deletion is written synchronously.
        SPUtils.getInstance("config_user").remove("wear_o2_device_address", true)
        SPUtils.getInstance("config_user").remove("wear_o2_device_name", true)
    }

    override fun getDeviceTypeName(): String {
        return getString(R.string.device_wearo2)
    }

    override fun getAppBarDeviceIcon(): Int {
        return R.mipmap.ic_device_wearo2_app_bar
    }

    override fun getScanDeviceAdapterUI(device: Any?): ParamsScanDeviceAdapter? {
        // The row title is the scanned device's own Bluetooth name rather than the type string;
        // non-Bluetooth input yields null.
        return if (device is Bluetooth) {
            ParamsScanDeviceAdapter(
                R.mipmap.ic_device_wear_my_device,
                device.name
            )
        } else {
            null
        }
    }

    override fun isEcgType(): Boolean {
        return false
    }

    override fun getSupportDataTypeName(): Array<String> {
        return arrayOf(
            DeviceDataType.labels[2],
            DeviceDataType.labels[4]
        )
    }

    override fun isBleDevice(): Boolean {
        return true
    }

    override fun getBluetoothModel(): IntArray {
        // Model 5 is also the argument given to the dashboard fragment and the settings screen.
        return intArrayOf(5)
    }

    override fun onDownloadBtnClick(activity: FragmentActivity) {
        // The download runs through SyncManager, with the activity passed in as its host.
        SyncManager.getInstance().startDownLoad(activity)
    }

    override fun bind(info: Any, bluetooth: Bluetooth): Boolean {

        val curDevice = MyDevice().apply {
            deviceName = bluetooth.name
            macAddress = bluetooth.macAddress
            deviceType = mDeviceType.toString()
            // The cast runs inside apply and throws ClassCastException if info is not OxyInfo,
            // before SPTool or BindDeviceUtils are touched.
            serialNumber = (info as OxyBleResponse.OxyInfo).sn
        }
        // Name and address are stored before the device joins the bound list.
        SPTool.setWearO2DeviceName(curDevice.deviceName)
        SPTool.setWearO2DeviceAddress(curDevice.macAddress)
        BindDeviceUtils.addDevice(curDevice)
        return true
    }

    override fun unbind() {
        BleUtilService.unbindDeviceType(mDeviceType)
    }

    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        return null
    }

    // Reads the stored device name key.
    override fun getDeviceAddress(): String {
        return SPUtils.getInstance("config_user").getString("wear_o2_device_name")
    }

    override fun goConnectAfterSwitch(type: Int): Boolean {
        return true
    }

    override fun newDashboardFragment(): Fragment {
        // Uses the same 5 that getBluetoothModel returns.
        return O2RingDashboardFragment.newInstance(5)
    }

    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter {
        return ParamsMyDeviceAdapter(
            R.mipmap.ic_device_wear_my_device,
            getString(R.string.device_wearo2)
        )
    }

    override fun goBindPage(context: Activity?) {
        // Opens the scan route with request code 200, so the result returns to the calling
        // Activity under 200; context is nullable here, unlike in Pod1w.
        ARouter.getInstance().build("/app/ScanActivity")
            .withInt("currentType", 37)
            .navigation(context, 200)
    }

    override fun isReconnectByMac(): Boolean {
        return false
    }

    override fun isAddEachOneToList(): Boolean {
        return true
    }

    override fun goDeviceSetting() {
        // Settings open only while the current device is connected.
        val curDevice = BindDeviceUtils.findCurrentDevice()
        // The bound state must equal exactly 1; a missing current device or any other state shows
        // a toast and returns before routing.
        if (curDevice == null || BleUtilService.getDeviceBoundState(curDevice) != 1) {
            ToastHelper.show(R.string.please_go_to_connect_device)
            return
        }
        ARouter.getInstance().build("/app/O2RingSettingActivity")
            .withInt("model", 5)
            .navigation()
    }
}
