/*
 * Describes a second BLE blood-pressure device type to the BaseDevice framework, matching
 * model155Ids, with its own product name, connect fragment and dashboard fragment. Binding builds
 * a MyDevice from a scan result and LepuDevice info, saves the name and MAC through SPTool and
 * registers the device with BindDeviceUtils. getDeviceAddress and bleServiceUnbind use the same
 * config_user keys as the Bp3 class, bp3_device_address and bp3_device_name, so unbinding either
 * type clears the address the other reads. Unlike Bp3, it keeps no per-call state, and the
 * displayed name is fixed whatever the model.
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
import com.welsanex.lepucare.mvp.ui.fragment.Bp3BpDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.ConnectBp3BpFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.Product
import com.welsanex.lepucare.util.ToastHelper
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.model155Ids
import com.welsanex.lepucare.R

import me.jessyan.armscomponent.commonsdk.utils.SPTool

/**
 * The constructor argument is stored both in BaseDevice and in deviceType. The scan route and bind
 * params read deviceType, while bind, unbind and bleServiceUnbind read mDeviceType.
 */
class Bp3Bp(deviceType: Int) : BaseDevice(deviceType) {
    val deviceType: Int

    companion object {}

    override fun isBleDevice(): Boolean {
        return true
    }
    override fun isReconnectByMac(): Boolean {
        return false
    }

    /**
     * All IDs in model155Ids belong to this type, and bleServiceUnbind disconnects each of them.
     */
    override fun getBluetoothModel(): IntArray = model155Ids

    override fun isAddEachOneToList(): Boolean {
        return true
    }

    override fun isBtnVisibility(bluetoothModelArray: IntArray): Boolean {
        return true
    }

    override fun getDeviceTypeName(): String {
        return Product.BP3_BP.productName
    }

    /**
     * Entries 0, 1 and 13 of DeviceDataType.labels are used, which requires at least 14 labels.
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
        return "BP3C"
    }

    override fun isEcgType(): Boolean {
        return true
    }

    /**
     * Reads the key that bleServiceUnbind deletes, so after an unbind of this type or the Bp3 type
     * it no longer finds the saved address.
     */
    override fun getDeviceAddress(): String {
        return SPUtils.getInstance("config_user")
            .getString("bp3_device_address")
    }

    /**
     * Returns null when no Er2Record matches recordId. The record's fields are read before the
     * realm is closed.
     */
    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        val mainRealm = Constant.getRealm()
        val er2Record =
            mainRealm.where(Er2Record::class.java).equalTo("id", recordId).findFirst()
        // For example, dataLengthType 899 sets the third argument to true, while 900 or more sets
        // it to false.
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
        return ParamsBindNewDeviceActivity(2, intArrayOf(deviceType))
    }

    /**
     * A null or non-Bluetooth argument yields null; otherwise the row shows the mid-size image and
     * the advertised name.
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
     * Request code 200 identifies the scan screen's result in the caller's onActivityResult.
     */
    override fun goBindPage(context: Activity) {
        ARouter.getInstance()
            .build("/app/ScanActivity")
            .withInt("currentType", deviceType)
            .navigation(context, 200)
    }

    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        // This log call queries the bound state separately from the value used below.
        LogUtils.i("isBleConnect=======", BleUtilService.isDeviceBound(device), device.deviceName,device)
        val isConnected: Boolean
        val connectTip: String
        val description: String
        val connected = BleUtilService.isDeviceBound(device)
        // The bound and unbound cases each choose a tip and a suffix, joined to the device's
        // stored name by a space. The fixed str_01a0 name does not depend on the device's model.
        if (connected){
            connectTip = getString(R.string.str_0a02)
            description = device.deviceName + " " + getString(R.string.str_0226)
            isConnected = true
        }else{
            connectTip = getString(R.string.str_06e5)
            description = device.deviceName + " " + getString(R.string.str_0786)
            isConnected = false
        }
        return ParamsMyFragment(
            R.mipmap.ic_bp3_mid, getString(R.string.str_01a0),
            connectTip,
            description,
            isConnected
        )
    }

    /**
     * model is ignored, so every row gets the same image and the str_01a0 name.
     */
    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter {
        val faceResId: Int
        faceResId = R.mipmap.ic_bp3_mid
        return ParamsMyDeviceAdapter(
            faceResId,
            getString(R.string.str_01a0)
        )
    }

    override fun disconnectAll(device: MyDevice) {
        BleUtilService.disconnectDevice(device, false)
    }

    /**
     * The LepuDevice cast runs before SPTool or BindDeviceUtils are touched, so a wrong info type
     * throws ClassCastException with nothing saved; on success the method returns true.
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
        BleUtilService.unbindDeviceType(mDeviceType)
    }

    /**
     * Each model in model155Ids is disconnected, and when bleInterfaces is null the map step is
     * skipped. Both removals pass true, so SPUtils commits them synchronously.
     */
    override fun bleServiceUnbind() {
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
        // Settings need a current device whose bound state equals 1; otherwise a toast is shown.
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

    /**
     * The image here comes from Product.BP3_BP.img rather than the fixed mid-size mipmap that
     * Bp3's version uses.
     */
    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        val product = Product.BP3_BP
        return ParamsTrendGraphicsActivity(
            product.img,
            product.productName
        )
    }

    override fun getContent(): ParamsScanActivity {
        return ParamsScanActivity(
            false,
            false,
            getDeviceTypeName(),
            ConnectBp3BpFragment.newInstance()
        )
    }

    override fun newDashboardFragment(): Fragment {
        return Bp3BpDashboardFragment.newInstance()
    }

    /**
     * Starts the download the same way as Bp3, handing the activity to SyncManager.
     */
    override fun onDownloadBtnClick(activity: FragmentActivity) {
        SyncManager.getInstance().startDownLoad(activity)
    }

    /**
     * deviceType is assigned here because its declaration has no initializer.
     */
    init {
        this.deviceType = deviceType
    }
}
