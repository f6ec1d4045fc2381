/*
 * Describes the oximeter device type to the app's shared BaseDevice framework, so generic scan,
 * bind, dashboard, trend and settings screens can query icons, strings, routes and flags from it.
 * Binding builds a MyDevice from the scanned Bluetooth object and the OxyInfo reply, saves its
 * name and address through SPTool and registers it with BindDeviceUtils. Tear-down runs the other
 * way: bleServiceUnbind disconnects each model code from getBluetoothModel and deletes the
 * Oxyfit_device_address and Oxyfit_device_name entries of the config_user preferences, the first
 * of which getDeviceAddress reads back. Shown device names have the device_oxyfit text swapped for
 * device_po6.
 */
package com.welsanex.lepucare.device.machine

import android.app.Activity
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.ble.cmd.OxyBleResponse.OxyInfo
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.bind.ConnectOxyfitFragment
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
import com.welsanex.lepucare.mvp.ui.fragment.OxyfitDashboardFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.ToastHelper

import me.jessyan.armscomponent.commonsdk.utils.SPTool

class OxyFitMonitor(deviceType:Int):BaseDevice(deviceType) {

    /**
     * The single model code 20 is what bleServiceUnbind loops over; the same code goes to
     * ConnectOxyfitFragment and to the settings route in goDeviceSetting.
     */
    override fun getBluetoothModel():IntArray{
        return intArrayOf(20)
    }

    override fun getContent(): ParamsScanActivity{
        return ParamsScanActivity(false, true,
            getDeviceTypeName(), ConnectOxyfitFragment.newInstance(20,false)
        )
    }

    /**
     * ARouter's navigation with a request code starts the scan screen for a result, so the caller
     * activity gets it back under code 200; currentType 22 is passed through as given.
     */
    override fun goBindPage(context: Activity){
        ARouter.getInstance().build("/app/ScanActivity")
            .withInt("currentType", 22).navigation(context, 200)
    }

    override fun getAppBarDeviceIcon():Int{
        return R.drawable.home_oxyfit
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(
            R.drawable.ic_oxyfit_to_item,
            getString(R.string.device_po6)
        )
    }

    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(
            R.drawable.home_oxyfit
        )
    }

    /**
     * The connection state from BleUtilService picks both the tip and the guide text, and the same
     * flag is handed on to ParamsMyFragment so the card and its text agree.
     */
    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        val isConnect:Boolean = BleUtilService.isConnected(device)
        val connectTip: String
        var guide_1: String
        if (isConnect) {
            connectTip = getString(R.string.oxyfit_connected)
            guide_1 = device.deviceName + " "+getString(R.string.guide_details_common)
        } else {
            connectTip = getString(R.string.oxyfit_disconnected)
            guide_1 = device.deviceName + " "+getString(R.string.oxyfit_auto_connect)
        }
        // Every occurrence of the device_oxyfit text is replaced, including inside the device
        // name; for example, if that string were "Oxyfit" and device_po6 "PO6", a device named
        // "Oxyfit 1234" would be shown as "PO6 1234 …".
        if (!TextUtils.isEmpty(guide_1)) {
            val name = getString(R.string.device_oxyfit)
            val replace = getString(R.string.device_po6)
            guide_1 = guide_1.replace(name, replace)
        }
        return ParamsMyFragment(R.drawable.ic_oxyfit_to_item,getString(R.string.device_po6),connectTip,guide_1,isConnect)
    }

    //************************************绑定设备方法*******************************************
    override fun bind(info: Any, bluetooth: Bluetooth): Boolean{
        val device = MyDevice()
        device.deviceName = bluetooth.name
        device.macAddress = bluetooth.macAddr
        // The type is stored as text, so a mDeviceType of 5 becomes "5".
        device.deviceType = ""+mDeviceType
        // The cast needs info to be an OxyInfo; any other type throws here, before SPTool or
        // BindDeviceUtils are touched, so nothing is saved.
        device.serialNumber = (info as OxyInfo).sn
        SPTool.setOxyfitDeviceName(device.deviceName)
        SPTool.setOxyfitDeviceAddress(device.macAddress)
        BindDeviceUtils.addDevice(device)
        return true
    }

    override fun unbind(){
        BleUtilService.unbindDeviceType(mDeviceType)
    }

    /**
     * Disconnects each model code without the flag set, then drops mDeviceType from the helper's
     * bleInterfaces, skipping that step when the collection is null.
     */
    override fun bleServiceUnbind() {
        val model = getBluetoothModel()
        val list =
            BleServiceHelper.getInstance().bleInterfaces
        for (operatingModel in model) {
            BleUtilService.disconnect(operatingModel, false)
            list?.remove(mDeviceType)
        }

        // Passing true makes SPUtils write with commit instead of apply, so the entries are gone
        // before the method returns.
        SPUtils.getInstance("config_user").remove("Oxyfit_device_address", true)
        SPUtils.getInstance("config_user").remove("Oxyfit_device_name", true)
    }

    override fun disconnectAll(device: MyDevice) {
        BleUtilService.disconnectDevice(device, false)
    }

    override fun newDashboardFragment(): Fragment {
        return OxyfitDashboardFragment.newInstance()
    }

    /**
     * The settings screen opens only if a current device exists and its bound state is exactly 1;
     * a null device or any other state shows a toast instead.
     */
    override fun goDeviceSetting() {
        val device = BindDeviceUtils.findCurrentDevice()
        if (device != null && BleUtilService.getDeviceBoundState(device) == 1) {
            ARouter.getInstance().build("/app/O2RingSettingActivity")
                .withInt("model", 20).navigation()
        } else {
            ToastHelper.showToast(R.string.oxyfit_connect_ring_first)
        }
    }

    override fun isBtnVisibility(bluetoothModelArray: IntArray): Boolean {
        return true
    }

    override fun onDownloadBtnClick(activity: FragmentActivity) {
        SyncManager.getInstance().startDownLoad(activity)
    }

    override fun goConnectAfterSwitch(type: Int): Boolean {
        return true
    }

    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter{
        return ParamsMyDeviceAdapter(R.drawable.ic_oxyfit_to_item,getString(R.string.device_po6))
    }

    override fun isReconnectByMac(): Boolean {
        return false
    }

    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        return ParamsBindNewDeviceActivity(2, intArrayOf(
            mDeviceType
        ))
    }

    override fun isAddEachOneToList(): Boolean {
        return true
    }

    override fun getDeviceTypeName():String{
        return getString(R.string.device_po6)
    }

    /**
     * Anything that is not a Bluetooth scan result gives null; Bluetooth names get the same
     * device_oxyfit to device_po6 swap as getCurrentUIParams.
     */
    override fun getScanDeviceAdapterUI(device:Any):ParamsScanDeviceAdapter ?{
        if (device is Bluetooth) {
            var guide4Connected = device.name
            if (guide4Connected.contains(getString(R.string.device_oxyfit))) {
                val name = getString(R.string.device_oxyfit)
                val replace = getString(R.string.device_po6)
                guide4Connected = guide4Connected.replace(name, replace)
            }
            return ParamsScanDeviceAdapter(R.drawable.ic_oxyfit_to_item, guide4Connected)
        }
        return null
    }

    /**
     * Only OXY is offered, matching the single label returned by getSupportDataTypeName.
     */
    override fun getSupportedDataType():Array<TrendGraphicsActivity.DataType>{
        return arrayOf(TrendGraphicsActivity.DataType.OXY)
    }

    override fun getSupportDataTypeName(): Array<String> {
        // Index 2 of DeviceDataType.labels has to line up with DataType.OXY in
        // getSupportedDataType.
        return arrayOf(DeviceDataType.labels[2])
    }

    override fun isBleDevice(): Boolean {
        return true
    }

    override fun getNameCommonString():String{
        return getString(R.string.device_oxyfit)
    }

    override fun getUnbindTipImage(): Int {
        return R.drawable.bind_oxyfit
    }

    override fun getDeviceAddress():String{
        return SPUtils.getInstance("config_user").getString("Oxyfit_device_address")
    }

    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        return null
    }

    override fun isEcgType(): Boolean {
        return false
    }

}
