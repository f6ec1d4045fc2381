/*
 * Describes the Checkme Lite to the shared BaseDevice framework: each override answers a question
 * the generic screens ask, such as which Bluetooth model to scan for, which icons and strings to
 * show and where to navigate. Binding turns a scanned Bluetooth and its Pulsebit device info into
 * a MyDevice, stores its name and address with SPTool, and adds it to the bound list.
 * bleServiceUnbind undoes the stored side: it disconnects, drops this device type's BLE interface,
 * clears the config_user keys and removes the logged-in user's entry from the stored user match
 * list.
 */
package com.welsanex.lepucare.device.machine

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.ble.cmd.PulsebitBleResponse
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.app.BaseContext
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.bind.ConnectCheckmeLiteFragment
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
import com.welsanex.lepucare.mvp.ui.fragment.CheckmeDashboardFragment
import com.welsanex.lepucare.mvvm.ui.UserMatchData
import com.welsanex.lepucare.mvvm.util.PreferenceUtils
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.ToastHelper
import me.jessyan.armscomponent.commonsdk.utils.SPTool

/**
 * The deviceType passed in becomes mDeviceType, which bind, unbind, bleServiceUnbind and the
 * bind-page params use as this device's key.
 */
class CheckmeLite(deviceType: Int): BaseDevice(deviceType) {
    override fun getContent(): ParamsScanActivity {
        // Scanning does not repeat on a timer and stops at the first match. The connect fragment
        // is created with model 9, the same single value getBluetoothModel returns.
        return ParamsScanActivity(isTimer = false, isCancelWhenFound = true, lRongMobileServerType = getDeviceTypeName(), blueToothModel = ConnectCheckmeLiteFragment.newInstance(9, false))
    }

    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        return ParamsBindNewDeviceActivity(functionType = 2, deviceType = intArrayOf(mDeviceType))
    }

    override fun getBluetoothModel(): IntArray {
        return intArrayOf(9)
    }

    override fun getDeviceTypeName(): String {
        return getString(R.string.device_checkme_lite)
    }

    override fun isEcgType(): Boolean {
        return true
    }

    /**
     * Returns whatever SPUtils holds under this key in the config_user store. bleServiceUnbind
     * removes this same key, so after unbinding this returns SPUtils' default for a missing key.
     */
    override fun getDeviceAddress(): String {
        return SPUtils.getInstance("config_user").getString("Checkme_Lite_device_address")
    }

    override fun getNameCommonString(): String {
        return "Pulsebit"
    }

    override fun isBleDevice(): Boolean {
        return true
    }

    override fun isReconnectByMac(): Boolean {
        return false
    }

    /**
     * Settings open only when a current bound device exists and is in the connected state. When
     * there is no current device, the toast is shown instead.
     */
    override fun goDeviceSetting() {
        val currentDevice = BindDeviceUtils.findCurrentDevice()
        // state 1 means the device is connected
        if (currentDevice == null || BleUtilService.getDeviceBoundState(currentDevice) != 1) {
            ToastHelper.showToast(R.string.common_connect_tips)
        } else {
            ARouter.getInstance().build("/app/CkeckmeSettingActivity").navigation()
        }
    }

    override fun goConnectAfterSwitch(type: Int): Boolean {
        return true
    }

    /**
     * info must be a PulsebitBleResponse.DeviceInfo, or the cast throws ClassCastException before
     * anything is stored. The device type is saved as its decimal string, so mDeviceType 7 gives
     * "7". The method returns true once the device has been added.
     */
    override fun bind(info: Any, bluetooth: Bluetooth): Boolean {
        val device = MyDevice()
        device.deviceName = bluetooth.name
        device.macAddress = bluetooth.macAddr
        device.deviceType = mDeviceType.toString() + ""
        device.serialNumber = (info as PulsebitBleResponse.DeviceInfo).sn
        // Name and address are written before addDevice, so both are already stored when the
        // device joins the list.
        SPTool.setCheckmeLiteDeviceName(device.deviceName)
        SPTool.setCheckmeLiteDeviceAddress(device.macAddress)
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
        return ParamsMyDeviceAdapter(resId = R.drawable.my_checkme_lite, typeName = getString(R.string.device_checkme_lite))
    }

    /**
     * Only Bluetooth scan results get an adapter row, and any other object yields null.
     */
    override fun getScanDeviceAdapterUI(device: Any): ParamsScanDeviceAdapter? {
        if (device is Bluetooth) {
            return ParamsScanDeviceAdapter(resId = R.drawable.my_checkme_lite, deviceName = device.name)
        }
        return null
    }

    override fun goBindPage(context: Activity) {
        // Opens the scan screen for a result with request code 200, so the outcome is delivered to
        // the given activity's onActivityResult.
        ARouter.getInstance().build("/app/ScanActivity").withInt("currentType", 33).navigation(context, 200)
    }

    override fun getUnbindTipImage(): Int {
        // Returns -1 in place of a drawable id, while CheckmeO2 supplies a tip animation here.
        return -1
    }

    override fun newDashboardFragment(): Fragment {
        return CheckmeDashboardFragment.newInstance()
    }

    override fun isBtnVisibility(bluetoothModelArray: IntArray): Boolean {
        return true
    }

    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        return null
    }

    /**
     * Connection state chooses both the status line and the suffix added to the device name. For
     * example, a connected device named N reads as N followed by the activated text.
     */
    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        val isConnect = BleUtilService.isConnected(device)
        val status = if (isConnect) {
            getString(R.string.my_device_state_connected)
        } else {
            getString(R.string.my_device_tap_connect)
        }
        val blueName = if (isConnect) {
            String.format("%s %s", device.deviceName, getString(R.string.my_device_activated))
        } else {
            String.format("%s %s", device.deviceName, getString(R.string.my_device_inactive))
        }
        var useName: String = blueName
        if (!TextUtils.isEmpty(useName)) {
            // The substitution runs on the whole combined text, suffix included. It is case
            // sensitive because ignoreCase is false.
            useName = useName.replace(getString(R.string.search_device_Checkme), getString(R.string.device_checkme_lite), false)
        }
        return ParamsMyFragment(R.drawable.my_checkme_lite, getString(R.string.device_checkme_lite), status, useName, isConnect)
    }

    /**
     * Disconnects every model from getBluetoothModel (only 9 here) with the false flag. If the
     * helper's interface map is not null, this device type is removed from it. Finally the stored
     * address and name keys are cleared.
     */
    override fun bleServiceUnbind() {
        val allBleModel = getBluetoothModel()
        val typeBleInterfaceMap = BleServiceHelper.getInstance().bleInterfaces
        for (model in allBleModel) {
            BleUtilService.disconnect(model, false)
            typeBleInterfaceMap?.remove(mDeviceType)
        }
        SPUtils.getInstance("config_user").remove("Checkme_Lite_device_address", true)
        SPUtils.getInstance("config_user").remove("Checkme_Lite_device_name", true)
        // The user match list is stored as JSON and is parsed only when the preference returns
        // non-null. It is rewritten only when an entry for the logged-in user id is found, so
        // other users' entries are kept.
        val localMatch = PreferenceUtils.getString(BaseContext.getContext(), "key_check_me_user_match")?.let { UserMatchData.parse(it) }
        localMatch?.let {
            // find returns the first match, so when several entries share the user id only one is
            // removed per call.
            val one = it.data.find { one ->
                return@find one.userId == LoginUtil.getUserId()
            }
            if (one != null) {
                it.data.remove(one)
                val localBP = Gson().toJson(it)
                PreferenceUtils.putString(BaseContext.getContext(), "key_check_me_user_match", localBP)
            }
        }
    }

    override fun getAppBarDeviceIcon(): Int {
        return R.drawable.ic_device_checkme_lite_white
    }

    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(R.drawable.ic_device_checkme_lite_white)
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(resId = R.drawable.my_checkme_lite, deviceName = getString(R.string.device_checkme_lite))
    }

    override fun onDownloadBtnClick(activity: FragmentActivity) {
        // Download is delegated entirely to SyncManager with the hosting activity.
        SyncManager.getInstance().startDownLoad(activity)
    }

    override fun getSupportedDataType(): Array<TrendGraphicsActivity.DataType> {
        // No trend graph data types are listed for this device.
        return arrayOf()
    }

    override fun getSupportDataTypeName(): Array<String> {
        // Index 0 must exist in DeviceDataType.labels.
        return arrayOf(DeviceDataType.labels[0])
    }
}
