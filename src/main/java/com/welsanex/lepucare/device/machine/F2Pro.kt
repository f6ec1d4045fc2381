/*
 * Describes the Le-F2 Pro as a Bluetooth body-fat device for the shared BaseDevice framework,
 * supplying its icons, display strings, scan and connect screens, supported trend data and
 * navigation routes. Binding turns a scanned Bluetooth result into a MyDevice, saves its name and
 * address through SPTool and registers it with BindDeviceUtils. Unbinding goes through
 * LescaleBleUtils, and only its callback clears the "config_user" preference keys and the BLE
 * interface entry. getDeviceAddress reads the same preference key that this cleanup removes.
 */
package com.welsanex.lepucare.device.machine

import android.app.Activity
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.bind.ConnectF2ProFragment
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
import com.welsanex.lepucare.mvp.ui.fragment.WLBodyFatDashboardFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.LescaleBleUtils
import me.jessyan.armscomponent.commonsdk.utils.SPTool

class F2Pro(type: Int) : BaseDevice(type) {

    companion object {
    }

    /**
     * Exposed as a plain Java field so Java callers read the constructor type directly;
     * getParamsNewDeviceBindClick passes it on.
     */
    @JvmField
    val deviceType = type

    /**
     * Scan screen setup: two flags, the localized name from getDeviceTypeName, and a new connect
     * fragment on every call.
     */
    override fun getContent(): ParamsScanActivity {
        return ParamsScanActivity(
            false, true, deviceTypeName, ConnectF2ProFragment.newInstance()
        )
    }

    override fun getAppBarDeviceIcon(): Int {
        return R.mipmap.icon_paramslist_f2pro
    }

    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(R.mipmap.icon_paramslist_f2pro)
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(R.mipmap.icon_paramslist_f2pro_adapter, getString(R.string.device_f2_pro))
    }

    override fun getNameCommonString(): String {
        return "Le-F2 Pro"
    }

    override fun getDeviceTypeName(): String {
        return getString(R.string.device_f2_pro)
    }


    override fun getUnbindTipImage(): Int {
        return R.mipmap.icon_paramslist_f2pro_adapter
    }


    /**
     * Single-entry model list; bleServiceUnbind loops over this array, so the loop body runs
     * exactly once.
     */
    override fun getBluetoothModel(): IntArray {
        return intArrayOf(163)
    }

    /**
     * The connection check picks both the status text and the model line; e.g. a disconnected
     * device named "X" gets "X " plus the offline string and isOnLine false.
     */
    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        var model: String
        var stateText: String
        var isOnLine: Boolean
        if (BleUtilService.isConnected(device)) {
            stateText = getString(R.string.lp_device_connected)
            model = device.deviceName + " " + getString(R.string.lp_device_online)
            isOnLine = true
        } else {
            stateText = getString(R.string.lp_device_disconnect)
            model = device.deviceName + " " + getString(R.string.lp_device_offline)
            isOnLine = false
        }
        return ParamsMyFragment(R.mipmap.icon_paramslist_f2pro_adapter, getString(R.string.device_f2_pro), stateText, model, isOnLine)
    }

    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter {
        return ParamsMyDeviceAdapter(R.mipmap.icon_paramslist_f2pro_adapter, getString(R.string.device_f2_pro))
    }

    /**
     * Anything that is not a Bluetooth result gives null so callers can skip it; the label is the
     * advertised name unchanged.
     */
    override fun getScanDeviceAdapterUI(device: Any?): ParamsScanDeviceAdapter? {
        if (device is Bluetooth) {
            return ParamsScanDeviceAdapter(R.mipmap.icon_paramslist_f2pro_adapter, device.name)
        }
        return null
    }

    override fun isReconnectByMac(): Boolean {
        return false
    }

    override fun isAddEachOneToList(): Boolean {
        return true
    }

    override fun getSupportDataTypeName(): Array<String> {
        // Indexes the shared labels table, so this throws if that table has fewer than seven
        // entries.
        return arrayOf(DeviceDataType.labels[6])
    }

    override fun getSupportedDataType(): Array<TrendGraphicsActivity.DataType> {
        return arrayOf(TrendGraphicsActivity.DataType.BODY_FAT)
    }

    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        return null
    }

    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        return ParamsBindNewDeviceActivity(1, intArrayOf(deviceType))
    }


    override fun isBleDevice(): Boolean {
        return true
    }

    override fun isEcgType(): Boolean {
        return false
    }

    override fun goConnectAfterSwitch(type: Int): Boolean {
        return true
    }

    override fun goBindPage(context: Activity?) {
        // Opens the scan screen with currentType 44; request code 200 sends the result back to the
        // given activity.
        ARouter.getInstance().build("/app/ScanActivity").withInt("currentType", 44).navigation(context, 200)
    }

    override fun goDeviceSetting() {
        ARouter.getInstance().build("/app/BodyFatInfoActivity").navigation()
    }

    override fun isBtnVisibility(bluetoothModelArray: IntArray?): Boolean {
        return false
    }

    /**
     * info is not read here; the serial number is left empty and the type string comes from
     * mDeviceType, and the only outcome is true.
     */
    override fun bind(info: Any, bluetooth: Bluetooth): Boolean {
        val device = MyDevice().apply {
            deviceName = bluetooth.name
            macAddress = bluetooth.macAddr
            this.deviceType = "" + this@F2Pro.mDeviceType
            serialNumber = ""
        }
        // Name and address are saved before the device is added to the bound list.
        SPTool.setWearF2ProDeviceName(device.deviceName)
        SPTool.setWearF2ProDeviceAddress(device.macAddress)
        BindDeviceUtils.addDevice(device)
        return true
    }

    /**
     * Cleanup waits for the removal callback, so if LescaleBleUtils never calls it, the stored
     * address and interface entry remain.
     */
    override fun bleServiceUnbind() {
        LogUtils.i("bleServiceUnbind=====${deviceAddress}")
        LescaleBleUtils.removeDeviceAndNotify(deviceAddress) {
            // 删除mac地址
            SPUtils.getInstance("config_user").apply {
                // Passing true makes SPUtils commit synchronously, so a getDeviceAddress call
                // right afterwards already sees the key gone.
                remove("wear_f2_pro_device_address", true)
                remove("wear_f2_pro_device_name", true)
            }
            val models = bluetoothModel
            val sparseArray: SparseArray<BleInterface>? = BleServiceHelper.getInstance().bleInterfaces
            models.forEach {
                // The entry is removed by mDeviceType, not by the loop's model value; the safe
                // call skips this when the helper has no interface map.
                sparseArray?.remove(mDeviceType)
            }
        }
    }

    override fun getDeviceAddress(): String {
        // SPUtils returns an empty string when the key is missing, e.g. after bleServiceUnbind has
        // run.
        return SPUtils.getInstance("config_user").getString("wear_f2_pro_device_address")
    }

    override fun unbind() {
        BleUtilService.unbindDeviceType(mDeviceType)
    }

    override fun onDownloadBtnClick(activity: FragmentActivity) {
        SyncManager.getInstance().startDownLoad(activity)
    }

    /**
     * A new dashboard fragment instance is created on every call.
     */
    override fun newDashboardFragment(): Fragment {
        return WLBodyFatDashboardFragment.newInstance()
    }
}
