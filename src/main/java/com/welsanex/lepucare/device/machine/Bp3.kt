/*
 * Describes one BLE blood-pressure device type to the BaseDevice framework: which Bluetooth model
 * IDs it owns, which images, strings and fragments the scan, bind, dashboard and trend screens
 * use, and how binding and unbinding proceed. Binding builds a MyDevice from a scan result plus
 * the LepuDevice info, saves the name and MAC through SPTool and registers the device with
 * BindDeviceUtils. getDeviceAddress reads a config_user preference that bleServiceUnbind later
 * removes, after it disconnects every model in modelsPair. The only mutable state is deviceModel,
 * which getCurrentUIParams writes.
 */
package com.welsanex.lepucare.device.machine

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.objs.Bluetooth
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
import com.welsanex.lepucare.mvp.ui.fragment.Bp3DashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.ConnectBp3Fragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.Product
import com.welsanex.lepucare.util.ToastHelper
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.modelsPair
import com.welsanex.lepucare.R

import me.jessyan.armscomponent.commonsdk.utils.SPTool

/**
 * The constructor value goes both to BaseDevice and to this class's deviceType field. The scan
 * route and bind-screen params use the field, while bind, unbind and bleServiceUnbind use the
 * inherited mDeviceType.
 */
class Bp3(deviceType: Int) : BaseDevice(deviceType) {
    val deviceType: Int
    /**
     * Starts at 0 and only getCurrentUIParams writes it; getMyDeviceAdapterUI takes its model as
     * an argument and does not touch it.
     */
    var deviceModel: Int = 0

    companion object {}

    override fun isBleDevice(): Boolean {
        return true
    }

    override fun isReconnectByMac(): Boolean {
        return false
    }

    /**
     * Every ID in modelsPair counts as this device, and bleServiceUnbind disconnects each one.
     */
    override fun getBluetoothModel(): IntArray = modelsPair

    override fun isAddEachOneToList(): Boolean {
        return true
    }

    override fun isBtnVisibility(bluetoothModelArray: IntArray): Boolean {
        return true
    }

    override fun getDeviceTypeName(): String {
        return Product.BP3.productName
    }

    /**
     * Takes entries 0, 1 and 13 of DeviceDataType.labels, so labels must hold at least 14 entries
     * or the lookup throws an index exception.
     */
    override fun getSupportDataTypeName(): Array<String> {
        return arrayOf(
            DeviceDataType.labels[0],
            DeviceDataType.labels[1],
            DeviceDataType.labels[13]
        )
    }

    override fun getSupportedDataType(): Array<TrendGraphicsActivity.DataType> {
        return arrayOf(TrendGraphicsActivity.DataType.BP)
    }

    override fun getUnbindTipImage(): Int {
        return R.mipmap.ic_bind_bp3_two
    }

    override fun getNameCommonString(): String {
        return "BP3"
    }

    override fun isEcgType(): Boolean {
        return true
    }

    override fun getDeviceAddress(): String {
        return SPUtils.getInstance("config_user")
            .getString("bp3_device_address")
    }

    /**
     * For example, a matching record with dataLengthType 899 gives a third argument of true, and
     * one with 900 gives false; no matching id gives null.
     */
    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        val mainRealm = Constant.getRealm()
        val er2Record =
            mainRealm.where(Er2Record::class.java).equalTo("id", recordId).findFirst()
        // The record's fields are read while the realm is still open, then the realm is closed.
        val params = if (er2Record == null) null else ParamsMainBaseFragment(
            er2Record.fileID,
            er2Record.autoAnalysisState,
            er2Record.dataLengthType < 900
        )
        mainRealm.close()
        return params
    }

    override fun getAppBarDeviceIcon(): Int {
        return R.mipmap.ic_bp3_small_white
    }

    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        // The bind screen receives this device type as the single element of its type array.
        return ParamsBindNewDeviceActivity(2, intArrayOf(deviceType))
    }

    /**
     * Any input that is not a Bluetooth scan result, including null, yields null.
     */
    override fun getScanDeviceAdapterUI(device: Any?): ParamsScanDeviceAdapter? {
        if (device is Bluetooth) {
            return ParamsScanDeviceAdapter(
                R.mipmap.ic_bp3_mid,
                device.name
            )
        }
        return null
    }

    /**
     * Request code 200 is what the calling activity sees in onActivityResult when the scan screen
     * returns.
     */
    override fun goBindPage(context: Activity) {
        ARouter.getInstance()
            .build("/app/ScanActivity")
            .withInt("currentType", deviceType)
            .navigation(context, 200)
    }

    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        val isConnected: Boolean
        LogUtils.i("isBleConnect=======", BleUtilService.isDeviceBound(device), device.deviceName, device)
        val connectTip: String
        val description: String
        val connected = BleUtilService.isDeviceBound(device)
        // The bound flag drives all three outputs: the tip, the description suffix appended after
        // the stored device name with a space, and isConnected.
        if (connected){
            connectTip = getString(R.string.str_0a02)
            description = device.deviceName + " " + getString(R.string.str_0226)
            isConnected = true
        }else{
            connectTip = getString(R.string.str_06e5)
            description = device.deviceName + " " + getString(R.string.str_0786)
            isConnected = false
        }
        // This also leaves the detected type in deviceModel; for example, a type of 137 picks
        // str_01a2 below.
        deviceModel = BindDeviceUtils.getBluetoothType(device)
        // model 136 shows a different device name
        val deviceName = getString(if (deviceModel == 136) R.string.str_01a1 else R.string.str_01a2)
        return ParamsMyFragment(
            R.mipmap.ic_bp3_mid, deviceName,
            connectTip,
            description, isConnected
        )
    }

    /**
     * Applies the same 136 rule as getCurrentUIParams to the argument, without updating
     * deviceModel.
     */
    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter {
        return ParamsMyDeviceAdapter(
            R.mipmap.ic_bp3_mid,
            getString( if (model == 136) R.string.str_01a1 else R.string.str_01a2)
        )
    }

    override fun disconnectAll(device: MyDevice) {
        BleUtilService.disconnectDevice(device, false)
    }

    /**
     * info is cast unchecked, so anything but a LepuDevice throws ClassCastException before any
     * preference or the device list is changed; otherwise the method returns true.
     */
    override fun bind(info: Any, bluetooth: Bluetooth): Boolean {
        val device = MyDevice()
        device.setDeviceName(bluetooth.name)
        device.setMacAddress(bluetooth.macAddr)
        device.setDeviceType("$mDeviceType")
        device.setSerialNumber((info as LepuDevice).sn)
        SPTool.setBp3DeviceName(
            device.deviceName
        )
        SPTool.setBp3DeviceAddress(
            device.macAddress
        )
        BindDeviceUtils.addDevice(device)
        return true
    }

    override fun goConnectAfterSwitch(type: Int): Boolean {
        return true
    }

    override fun unbind() {
        LogUtils.i("unbind")
        BleUtilService.unbindDeviceType(mDeviceType)
    }

    /**
     * mBleServices may be null, in which case only the disconnects run. The two config_user
     * removals after the loop pass true, so SPUtils commits them synchronously.
     */
    override fun bleServiceUnbind() {
        LogUtils.i("bleServiceUnbind")
        val models = getBluetoothModel()
        val mBleServices = BleServiceHelper.getInstance().bleInterfaces
        for (model in models) {
            BleUtilService.disconnect(model, false)
            mBleServices?.remove(mDeviceType)
        }
        SPUtils.getInstance("config_user").remove("bp3_device_address", true)
        SPUtils.getInstance("config_user").remove("bp3_device_name", true)
    }

    override fun goDeviceSetting() {
        val currentDevice = BindDeviceUtils.findCurrentDevice()
        // Settings open only when a current device exists and its bound state is exactly 1; any
        // other state, or no device, shows a toast instead.
        if (currentDevice != null
            && BleUtilService.getDeviceBoundState(currentDevice) == 1
        ) {
            ARouter.getInstance().build("/app/Bp3SettingActivity").navigation()
        } else {
            ToastHelper.show(R.string.str_083e)
        }
    }

    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(R.mipmap.ic_bp3_small_white)
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(R.mipmap.ic_bp3_mid, Product.BP3.productName)
    }

    override fun getContent(): ParamsScanActivity {
        return ParamsScanActivity(
            false,
            false,
            getDeviceTypeName(),
            ConnectBp3Fragment.newInstance()
        )
    }

    override fun newDashboardFragment(): Fragment {
        return Bp3DashboardFragment.newInstance()
    }

    /**
     * The hosting activity is passed straight to SyncManager, which starts the download.
     */
    override fun onDownloadBtnClick(activity: FragmentActivity) {
        SyncManager.getInstance().startDownLoad(activity)
    }

    /**
     * deviceType has no initializer, so this block is where it receives the constructor argument.
     */
    init {
        this.deviceType = deviceType
    }
}
