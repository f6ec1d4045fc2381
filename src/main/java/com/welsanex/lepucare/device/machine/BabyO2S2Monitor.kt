/*
 * Adapts a BabyO2 S2 device, which reports the single OXY data type, to the BaseDevice framework,
 * in the same shape as Aoj20a. Overrides supply icons, labels, routes and the model list, while
 * bind, bleServiceUnbind and unbind manage the binding. bind needs the OxyInfo read from the
 * device so it can store the serial number alongside the scanned name and address. Names shown on
 * the device card have the BabyO2N search string replaced by the S2 one. Settings open the O2Ring
 * settings route with a model derived from the bound device's name.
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
import com.welsanex.lepucare.bind.ConnectBabyO2S2Fragment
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
import com.welsanex.lepucare.mvp.ui.fragment.BabyO2S2DashboardFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.ToastHelper
import com.evvelor.lib.duoek.utils.modelsFirst

import me.jessyan.armscomponent.commonsdk.utils.SPTool

class BabyO2S2Monitor(deviceType: Int) : BaseDevice(deviceType) {

    override fun newDashboardFragment(): Fragment {
        return BabyO2S2DashboardFragment.newInstance()
    }

    /**
     * info must be an OxyBleResponse.OxyInfo. The unchecked cast throws ClassCastException for
     * anything else, before SPTool or BindDeviceUtils are called. Its sn becomes serialNumber,
     * while name, address and type (mDeviceType as a decimal string) come from the scan result.
     * Once the cast succeeds the method always returns true.
     */
    override fun bind(info: Any, bluetooth: Bluetooth): Boolean {
        val myDevice = MyDevice()
        myDevice.deviceName = bluetooth.name
        myDevice.macAddress = bluetooth.macAddr

        myDevice.deviceType = "$mDeviceType"
        myDevice.serialNumber = (info as OxyBleResponse.OxyInfo).sn

        SPTool.setBabyO2S2DeviceName(myDevice.deviceName)
        SPTool.setBabyO2S2DeviceAddress(myDevice.macAddress)

        BindDeviceUtils.addDevice(myDevice)

        return true
    }

    /**
     * Disconnects each model in the model list. On every pass it removes the mDeviceType entry,
     * not the model, from BleServiceHelper's interface map, skipping that when the map is null. It
     * then commits removal of both BabyO2 S2 preference keys, including the one getDeviceAddress
     * reads.
     */
    override fun bleServiceUnbind() {
        val models = getBluetoothModel()
        val bleModules = BleServiceHelper.getInstance().bleInterfaces
        for (model in models) {
            BleUtilService.disconnect(model, false)
            bleModules?.remove(mDeviceType)
        }
        SPUtils.getInstance("config_user").remove("BabyO2_S2_device_address", true)
        SPUtils.getInstance("config_user").remove("BabyO2_S2_device_name", true)
    }

    /**
     * Only the given device is disconnected, with the same false flag, unlike the per-model loop
     * in bleServiceUnbind.
     */
    override fun disconnectAll(device: MyDevice) {
        BleUtilService.disconnectDevice(device, false)
    }

    override fun getAppBarDeviceIcon(): Int {
        return R.drawable.pic_115_babybo2_s2
    }

    override fun getBluetoothModel(): IntArray {
        // The list comes from the shared modelsFirst array, so bleServiceUnbind disconnects every
        // model it holds.
        return modelsFirst
    }

    override fun getContent(): ParamsScanActivity {
        return ParamsScanActivity(
            isOpenReminder = false,
            showLogo = true,
            showTitle = deviceTypeName,
            fragment = ConnectBabyO2S2Fragment.newInstance()
        )
    }

    /**
     * Both branches rewrite the stored name the same way before building the card. Every
     * occurrence of the BabyO2N search string is replaced by the S2 search string, and an empty or
     * null name skips the replace. Writing N and S for those two strings, a device named "N 1234"
     * shows as "S 1234" plus the ready-to-work suffix when connected, or the registered suffix
     * otherwise. showFound is true only in the connected branch.
     */
    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {

        val txtFound: String
        val showFound: Boolean
        val txtNameRange: String
        if (BleUtilService.isConnected(device)) {
            showFound = true
            txtFound = getString(R.string.lp_connected)

            var moduleName = device.deviceName
            val babyBo2 = getString(R.string.search_device_babyO2N)
            var babyBo2S2 = getString(R.string.search_device_babyO2_S2)
            if (!TextUtils.isEmpty(moduleName)) {
                moduleName = moduleName.replace(babyBo2, babyBo2S2)
            }
            txtNameRange = "$moduleName ${getString(R.string.lp_readyToWorking)}"

            return ParamsMyFragment(
                R.drawable.pic_babybo2_s2_card,
                getString(R.string.device_babyO2_S2),
                txtFound,
                txtNameRange,
                showFound
            )
        } else {
            txtFound = getString(R.string.lp_notConnect)
            var moduleName = device.deviceName
            val babyBo2 = getString(R.string.search_device_babyO2N)
            var babyBo2S2 = getString(R.string.search_device_babyO2_S2)
            if (!TextUtils.isEmpty(moduleName)) {
                moduleName = moduleName.replace(babyBo2, babyBo2S2)
            }
            txtNameRange = "$moduleName ${getString(R.string.lp_rigistered)}"

            showFound = false
            return ParamsMyFragment(
                R.drawable.pic_babybo2_s2_card,
                getString(R.string.device_babyO2_S2),
                txtFound,
                txtNameRange,
                showFound
            )
        }
    }

    /**
     * Reads "BabyO2_S2_device_address" from the "config_user" preferences. After bleServiceUnbind
     * has cleared that key, SPUtils returns its empty-string default.
     */
    override fun getDeviceAddress(): String {
        return SPUtils.getInstance("config_user").getString("BabyO2_S2_device_address")
    }

    override fun getDeviceTypeName(): String {
        return getString(R.string.device_babyO2_S2)
    }

    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter {
        return ParamsMyDeviceAdapter(R.drawable.pic_babybo2_s2_card, getString(R.string.device_babyO2_S2))
    }

    override fun getNameCommonString(): String {
        return getString(R.string.search_device_babyO2_S2)
    }

    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        return null
    }

    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        return ParamsBindNewDeviceActivity(
            uiType = 2,
            bluetoothModelArray = intArrayOf(mDeviceType)
        )
    }

    /**
     * Unlike Aoj20a, the row label is only the fixed S2 name with no MAC suffix, so two units
     * found in one scan get the same text. Any object that is not a Bluetooth yields null and no
     * row.
     */
    override fun getScanDeviceAdapterUI(device: Any): ParamsScanDeviceAdapter? {
        return when (device) {
            is Bluetooth -> {
                ParamsScanDeviceAdapter(R.drawable.pic_babybo2_s2_card, getString(R.string.search_device_babyO2_S2))
            }
            else -> {
                null
            }
        }
    }

    override fun getSupportDataTypeName(): Array<String> {
        return arrayOf(DeviceDataType.labels[2])
    }

    override fun getSupportedDataType(): Array<TrendGraphicsActivity.DataType> {
        return arrayOf(TrendGraphicsActivity.DataType.OXY)
    }

    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(icon = R.drawable.pic_115_babybo2_s2)
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(
            icon = R.drawable.pic_babybo2_s2_card,
            deviceTypeName = getString(R.string.device_babyO2_S2)
        )
    }

    override fun getUnbindTipImage(): Int {
        return R.drawable.pic_bo2_s2
    }

    /**
     * Routes to the scan screen with currentType set to the literal 24 rather than mDeviceType.
     * Request code 200 makes ARouter start it for a result when context is an Activity.
     */
    override fun goBindPage(context: Activity) {
        ARouter.getInstance()
            .build("/app/ScanActivity")
            .withInt("currentType", 24)
            .navigation(context, 200)
    }

    override fun goConnectAfterSwitch(type: Int): Boolean {
        return true
    }

    override fun goDeviceSetting() {
        val device = BindDeviceUtils.findCurrentDevice() ?: return
        // The model is derived from the bound device's name, so the settings screen works for
        // whichever BabyO2 variant was bound; nothing happens when no current device exists.
        val model = Bluetooth.getDeviceModel(device.deviceName)
        // Only bound state 1 opens the O2Ring settings route, with the name-derived model passed
        // as the "model" extra. Any other state shows the disconnected toast.
        if (BleUtilService.getDeviceBoundState(device) == 1) {
            ARouter.getInstance()
                .build("/app/O2RingSettingActivity")
                .withInt("model", model)
                .navigation()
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
        return false
    }

    /**
     * Downloading is handed to the SyncManager singleton along with the hosting activity, the same
     * call Aoj20a makes.
     */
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
}
