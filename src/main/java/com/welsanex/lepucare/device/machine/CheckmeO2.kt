/*
 * Describes the Checkme O2 to the shared BaseDevice framework, answering the generic screens'
 * questions about Bluetooth model, scan and bind parameters, icons, names, navigation and trend
 * data. Binding reads the serial number from an OxyBleResponse.OxyInfo, stores name and address
 * with SPTool and adds a MyDevice to the bound list. Unbinding from the BLE service disconnects
 * model 1, drops this device type from the helper's interface map and clears the checkmeo2 keys
 * from config_user. Unlike CheckmeLite, it touches no user match data.
 */
package com.welsanex.lepucare.device.machine

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.bind.ConnectCheckmeO2Fragment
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
import com.welsanex.lepucare.mvp.ui.fragment.CheckmeO2DashboardFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.ToastHelper
import me.jessyan.armscomponent.commonsdk.utils.SPTool

/**
 * The deviceType given here becomes mDeviceType, the key used by bind, unbind, bleServiceUnbind
 * and the bind-page params.
 */
class CheckmeO2(deviceType: Int) : BaseDevice(deviceType) {

    companion object {}

    override fun getContent(): ParamsScanActivity {
        // The connect fragment is created without arguments. Scanning still has no timer and stops
        // at the first match.
        return ParamsScanActivity(isTimer = false, isCancelWhenFound = true, lRongMobileServerType = getDeviceTypeName(), blueToothModel = ConnectCheckmeO2Fragment.newInstance())
    }

    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        return ParamsBindNewDeviceActivity(functionType = 2, deviceType = intArrayOf(mDeviceType))
    }

    override fun getBluetoothModel(): IntArray {
        // Single Bluetooth model. bleServiceUnbind iterates this array, so any model added here is
        // also disconnected on unbind.
        return intArrayOf(1)
    }

    override fun getDeviceTypeName(): String {
        return getString(R.string.device_checkmeo2)
    }

    override fun isEcgType(): Boolean {
        return false
    }

    override fun getDeviceAddress(): String {
        // Reads the same config_user key that bleServiceUnbind removes, so after unbinding this
        // returns SPUtils' default for a missing key.
        return SPUtils.getInstance("config_user").getString("checkmeo2_device_address")
    }

    override fun getNameCommonString(): String {
        return "O2"
    }

    override fun isBleDevice(): Boolean {
        return true
    }

    override fun isReconnectByMac(): Boolean {
        return false
    }

    /**
     * Navigates to the ring settings route with model 1, the value getBluetoothModel returns. This
     * happens only when a current device exists in bound state 1; otherwise the connect toast is
     * shown.
     */
    override fun goDeviceSetting() {
        val currentDevice = BindDeviceUtils.findCurrentDevice()
        // state 1 means the device is connected
        if (currentDevice == null || BleUtilService.getDeviceBoundState(currentDevice) != 1) {
            ToastHelper.showToast(R.string.common_connect_tips)
        } else {
            ARouter.getInstance().build("/app/O2RingSettingActivity").withInt("model",1).navigation();
        }
    }

    override fun goConnectAfterSwitch(type: Int): Boolean {
        return true
    }

    /**
     * info must be an OxyBleResponse.OxyInfo, or the cast throws ClassCastException before
     * anything is stored. The device type is kept as its decimal string, so 12 becomes "12".
     */
    override fun bind(info: Any, bluetooth: Bluetooth): Boolean {
        val device = MyDevice()
        device.deviceName = bluetooth.name
        device.macAddress = bluetooth.macAddr
        device.deviceType = mDeviceType.toString() + ""
        device.serialNumber = (info as OxyBleResponse.OxyInfo).sn
        // Name and address are stored before addDevice, so they are in place when the device joins
        // the list.
        SPTool.setCheckmeO2DeviceName(device.deviceName)
        SPTool.setCheckmeO2DeviceAddress(device.macAddress)
        BindDeviceUtils.addDevice(device)
        return true
    }

    override fun isAddEachOneToList(): Boolean {
        return true
    }

    override fun disconnectAll(device: MyDevice) {
        BleUtilService.disconnectDevice(device, false)
    }

    override fun unbind() {
        BleUtilService.unbindDeviceType(mDeviceType)
    }

    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter {
        return ParamsMyDeviceAdapter(resId = R.drawable.ic_machine_checkme_o2, typeName = getString(R.string.device_checkmeo2))
    }

    /**
     * Anything that is not a Bluetooth scan result gets no adapter row and yields null.
     */
    override fun getScanDeviceAdapterUI(device: Any): ParamsScanDeviceAdapter? {
        if (device is Bluetooth) {
            return ParamsScanDeviceAdapter(resId = R.drawable.ic_machine_checkme_o2, deviceName = device.name.toString())
        }
        return null
    }


    override fun goBindPage(context: Activity) {
        // Opens the scan screen for a result with request code 200, so the outcome returns to the
        // given activity's onActivityResult.
        ARouter.getInstance().build("/app/ScanActivity").withInt("currentType", 34).navigation(context, 200)
    }

    override fun getUnbindTipImage(): Int {
        return R.drawable.gif_spo2_unbind_tip
    }

    override fun newDashboardFragment(): Fragment {
        return CheckmeO2DashboardFragment.newInstance()
    }

    override fun isBtnVisibility(bluetoothModelArray: IntArray): Boolean {
        return true
    }

    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        return null
    }

    /**
     * The name substitution runs on the raw device name before the suffix is added, so the
     * activated or inactive text is never altered. For example, a connected device whose name
     * contains the babyO2N search text shows the S2 text instead, followed by the activated text.
     */
    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        val isConnect = BleUtilService.isConnected(device)
        val status = if (isConnect) {
            getString(R.string.my_device_state_connected)
        } else {
            getString(R.string.my_device_tap_connect)
        }
        var useName = device.deviceName
        // The replacement is skipped for an empty name and is case sensitive because ignoreCase is
        // false.
        if (!TextUtils.isEmpty(useName)) {
            useName = useName.replace(getString(R.string.search_device_babyO2N), getString(R.string.search_device_babyO2_S2), false)
        }
        val blueName = if (isConnect) {
            String.format("%s %s", useName, getString(R.string.my_device_activated))
        } else {
            String.format("%s %s", useName, getString(R.string.my_device_inactive))
        }
        return ParamsMyFragment(R.drawable.ic_machine_checkme_o2, getString(R.string.device_checkmeo2), status, blueName, isConnect)
    }

    /**
     * Disconnects each model from getBluetoothModel with the false flag. It then removes the
     * address key that getDeviceAddress reads, along with the name key.
     */
    override fun bleServiceUnbind() {
        val allBleModel = getBluetoothModel()

        // If the helper returns a null map, only the disconnect runs for each model.
        val typeBleInterfaceMap = BleServiceHelper.getInstance().bleInterfaces
        for (model in allBleModel) {
            BleUtilService.disconnect(model, false)
            typeBleInterfaceMap?.remove(mDeviceType)
        }
        SPUtils.getInstance("config_user").remove("checkmeo2_device_address", true)
        SPUtils.getInstance("config_user").remove("checkmeo2_device_name", true)
    }

    override fun getAppBarDeviceIcon(): Int {
        return R.drawable.ic_device_checkme_o2_white
    }

    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(R.drawable.ic_device_checkme_o2_white)
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(resId = R.drawable.ic_machine_checkme_o2, deviceName = getString(R.string.device_checkmeo2))
    }

    override fun onDownloadBtnClick(activity: FragmentActivity) {
        // Download is delegated to SyncManager with the hosting activity, the same call
        // CheckmeLite makes.
        SyncManager.getInstance().startDownLoad(activity)
    }

    override fun getSupportedDataType(): Array<TrendGraphicsActivity.DataType> {
        // OXY and SLEEP pair in order with the two data type names listed below.
        return arrayOf(TrendGraphicsActivity.DataType.OXY, TrendGraphicsActivity.DataType.SLEEP)
    }

    override fun getSupportDataTypeName(): Array<String> {
        // Indices 2 and 4 must exist in DeviceDataType.labels.
        return arrayOf(DeviceDataType.labels[2], DeviceDataType.labels[4])
    }
}
