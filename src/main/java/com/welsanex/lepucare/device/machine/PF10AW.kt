/*
 * Describes the PF-10AW oximeter to the shared BaseDevice framework, following the same pattern as
 * OxyFitMonitor but with model code 85. It reuses Pc60fwDashboardFragment and the
 * Pc60fwSettingActivity route, both given 85, and the oxyfit connect strings for its device card.
 * Binding saves name and address through the Pf10aw SPTool setters and registers the device with
 * BindDeviceUtils; bleServiceUnbind disconnects model 85 and deletes the pf10aw_device_address and
 * pf10aw_device_name entries from config_user. Unlike OxyFitMonitor, it rewrites no names, ignores
 * the info object when binding, reports the button as hidden and does nothing on download.
 */
package com.welsanex.lepucare.device.machine

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.bind.ConnectPF10AWFragment
import com.welsanex.lepucare.device.params.ParamsBindNewDeviceActivity
import com.welsanex.lepucare.device.params.ParamsMainBaseFragment
import com.welsanex.lepucare.device.params.ParamsMyDeviceAdapter
import com.welsanex.lepucare.device.params.ParamsMyFragment
import com.welsanex.lepucare.device.params.ParamsScanActivity
import com.welsanex.lepucare.device.params.ParamsScanDeviceAdapter
import com.welsanex.lepucare.device.params.ParamsTrendGraphicsActivity
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity
import com.welsanex.lepucare.mvp.ui.fragment.Pc60fwDashboardFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.ToastHelper

import me.jessyan.armscomponent.commonsdk.utils.SPTool

/**
 * type is exposed as a plain Java field and also passed to BaseDevice; getParamsNewDeviceBindClick
 * reads type, while the other methods read mDeviceType.
 */
class PF10AW(@JvmField val type:Int):
        BaseDevice(type)
{

    companion object{
    }
    override fun getBluetoothModel():IntArray{
        return intArrayOf(85)
    }

    override fun getContent(): ParamsScanActivity{
        return ParamsScanActivity(false, true,
            getDeviceTypeName(), ConnectPF10AWFragment.newInstance()
        )
    }

    /**
     * Opens the scan screen for a result under request code 200, with currentType 38 passed
     * through as given.
     */
    override fun goBindPage(context: Activity?){
        ARouter.getInstance().build("/app/ScanActivity")
                .withInt("currentType", 38).navigation(context, 200)
    }

    override fun getAppBarDeviceIcon(): Int {
        return R.drawable.pf10aw
    }

    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(
            R.drawable.pf10aw
        )
    }

    /**
     * Non-Bluetooth input yields null; the scanned name is shown exactly as advertised.
     */
    override fun getScanDeviceAdapterUI(device: Any?): ParamsScanDeviceAdapter ?{
        return if(device is Bluetooth){
            ParamsScanDeviceAdapter(R.drawable.ic_pf10aw_to_item, device.name)
        }else{
            null
        }

    }

    /**
     * The connected flag decides both the tip and the guide text; the guide is the device name, a
     * space, then the common or auto-connect string.
     */
    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        val isConnect:Boolean = BleUtilService.isConnected(device)
        val connectTip: String
        val guide_1: String
        if(isConnect){
            connectTip=getString(R.string.oxyfit_connected)
            guide_1 = device.deviceName + " "+getString(R.string.guide_details_common)
        }else{
            connectTip = getString(R.string.oxyfit_disconnected)
            guide_1 = device.deviceName + " "+getString(R.string.oxyfit_auto_connect)
        }
        return ParamsMyFragment(R.drawable.ic_pf10aw_to_item,getString(R.string.device_pf10aw),connectTip,guide_1,isConnect)
    }

    //************************************绑定设备方法*******************************************
    override fun bind(info: Any, bluetooth: Bluetooth): Boolean{
        val device = MyDevice()
        device.deviceName = bluetooth.name
        device.macAddress = bluetooth.macAddr
        device.deviceType = ""+mDeviceType
        SPTool.setPf10awDeviceName(device.deviceName)
        SPTool.setPf10awDeviceAddress(device.macAddress)
        BindDeviceUtils.addDevice(device)
        return true
    }

    override fun unbind(){
        BleUtilService.unbindDeviceType(mDeviceType)
    }

    /**
     * Disconnects each model code, here only 85, then removes mDeviceType from bleInterfaces when
     * that collection is not null; the true argument makes SPUtils commit synchronously.
     */
    override fun bleServiceUnbind() {
        val model = getBluetoothModel()
        val list = BleServiceHelper.getInstance().bleInterfaces
        for (operatingModel in model) {
            BleUtilService.disconnect(operatingModel, false)
            list?.remove(mDeviceType)
        }
        // PF10AW的mac地址存入"config_user"
        SPUtils.getInstance("config_user").remove("pf10aw_device_address", true)
        SPUtils.getInstance("config_user").remove("pf10aw_device_name", true)
    }

    /**
     * The dashboard and settings screens are shared with another model and told which one to serve
     * through the code 85.
     */
    override fun newDashboardFragment(): Fragment {
        return Pc60fwDashboardFragment.newInstance(85)
    }

    override fun goDeviceSetting() {
        val device = BindDeviceUtils.findCurrentDevice()
        // Settings open only when a current device exists and its bound state equals 1; otherwise
        // a toast asks the user to connect first.
        if (device != null && BleUtilService.getDeviceBoundState(device) == 1) {
            ARouter.getInstance().build("/app/Pc60fwSettingActivity")
                    .withInt("curModel", 85).navigation()
        } else {
            ToastHelper.showToast(R.string.oxyfit_connect_ring_first)
        }
    }

    override fun goConnectAfterSwitch(type: Int): Boolean {
        return true
    }

    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        return ParamsBindNewDeviceActivity(1, intArrayOf(type))
    }

    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter{
        return ParamsMyDeviceAdapter(R.drawable.ic_pf10aw_to_item,getString(R.string.device_pf10aw))
    }

    override fun isReconnectByMac(): Boolean {
        return false
    }

    override fun isAddEachOneToList(): Boolean {
        return true
    }


    override fun getDeviceTypeName():String{
        return getString(R.string.device_pf10aw)
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(
            R.drawable.ic_pf10aw_to_item,getString(R.string.device_pf10aw)
        )
    }

    override fun getSupportedDataType():Array<TrendGraphicsActivity.DataType>{
        return arrayOf(TrendGraphicsActivity.DataType.OXY)
    }

    override fun getSupportDataTypeName(): Array<String> {
        return arrayOf(DeviceDataType.labels[2])
    }

    override fun isBleDevice(): Boolean {
        return true
    }

    /**
     * Returns false whatever array is passed, while OxyFitMonitor returns true.
     */
    override fun isBtnVisibility(bluetoothModelArray:IntArray?): Boolean {
        return false
    }

    override fun getNameCommonString():String{
        return "PF-10AW"
    }

    //bletooth中的name
    override fun getDeviceAddress():String{
        return SPUtils.getInstance("config_user").getString("pf10aw_device_name")
    }

    /**
     * Returns -1 instead of a drawable resource id.
     */
    override fun getUnbindTipImage(): Int {
        return -1
    }

    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        return null
    }

    override fun isEcgType(): Boolean {
        return false
    }

    /**
     * Left empty, so a download click for this device has no effect.
     */
    override fun onDownloadBtnClick(activity: FragmentActivity) {
    }

}
