/*
 * Describes one Bluetooth ECG recorder kind as a BaseDevice subclass, supplying the icons, labels,
 * routes and bind/unbind steps that shared device screens ask for. Scanning and connecting use
 * Bluetooth model 96, which is both the value passed to the connect fragment and the only entry of
 * getBluetoothModel. bind builds a MyDevice from the scan result, saves its name and address
 * through SPTool and adds it with BindDeviceUtils. bleServiceUnbind later disconnects each model,
 * drops its BLE interface and removes the name and address keys from the config_user store that
 * getDeviceAddress reads.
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
import com.welsanex.lepucare.R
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
import com.welsanex.lepucare.mvp.ui.fragment.ConnectEr3Fragment
import com.welsanex.lepucare.mvp.ui.fragment.Er3DashboardFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.ToastHelper
import com.evvelor.lib.duoek.model.EcgRecord
import com.evvelor.lib.duoek.utils.Constant

import me.jessyan.armscomponent.commonsdk.utils.SPTool

/**
 * currentType is kept as a property because goBindPage passes it on to the scan page, while the
 * other methods use mDeviceType.
 */
class ER3(val currentType: Int) : BaseDevice(currentType) {
    override fun bind(info: Any?, bluetooth: Bluetooth): Boolean {
        val device = MyDevice()
        device.deviceName = bluetooth.name
        device.macAddress = bluetooth.macAddr
        device.deviceType = "" + mDeviceType
        // info must be a LepuDevice even though the parameter allows null: a null or any other
        // type makes this cast throw before anything is stored.
        device.serialNumber = (info as LepuDevice).sn
        SPTool.setEr3ProDeviceName(device.deviceName)
        SPTool.setEr3ProDeviceAddress(device.macAddress)
        BindDeviceUtils.addDevice(device)
        // Always true once the steps above complete; a failure shows only as an exception.
        return true
    }

    override fun getContent(): ParamsScanActivity {
        return ParamsScanActivity(false, false, getDeviceTypeName(), ConnectEr3Fragment.newInstance(96, false))
    }

    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        var rt_text =""
        var pair_text = ""
        var is_pair = false
        // The bound state decides both the status text and is_pair, so the two always agree.
        if (BleUtilService.isDeviceBound(device)){
            // 已配对
            rt_text = getString(R.string.have_bond_string)
            // The second line joins the normalized device name, a space and a fixed string, for
            // example "<name> " followed by the waveform label.
            pair_text = Pod1w.normalizeName(device.deviceName) + " " + getString(R.string.line_electrocardiogram_waveform)
            is_pair = true
        } else {
            // 未配对
            rt_text = getString(R.string.un_bond_string)
            pair_text = Pod1w.normalizeName(device.deviceName) + " " + getString(R.string.tap_to_connect)
            is_pair = false
        }
        return ParamsMyFragment(R.drawable.icon_er3pro_device, getString(R.string.er3),
                rt_text,
                pair_text,
                is_pair)
    }

    override fun getDeviceAddress(): String {
        // Reads the same config_user key that bleServiceUnbind removes, so after an unbind this
        // returns the store's default value.
        return SPUtils.getInstance("config_user").getString("er3_pro_device_address")
    }

    override fun getNameCommonString(): String {
        return "Lepod"
    }

    override fun getAppBarDeviceIcon(): Int {
        return R.drawable.img_device_er3pro
    }

    override fun getBluetoothModel(): IntArray {
        // The single model here also drives the loop in bleServiceUnbind, so adding a model adds
        // one disconnect and one interface removal.
        return intArrayOf(96)
    }

    override fun getDeviceTypeName(): String {
        return getString(R.string.er3)
    }

    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter {
        return ParamsMyDeviceAdapter(R.drawable.icon_er3pro_device, getString(R.string.er3))
    }

    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        // The realm is closed after the lookup, so the record's fields are read before closing and
        // only those fields are used.
        var realm = Constant.getRealm()
        var ecgRecord = realm.where(EcgRecord::class.java).equalTo("id", recordId).findFirst()
        val params = if (ecgRecord == null) null
        else ParamsMainBaseFragment(ecgRecord.fileId, ecgRecord.getAutoAnalysisState(), ecgRecord.ecgTime < 15 * 60)
        realm.close()
        return params
    }

    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        return ParamsBindNewDeviceActivity(2, intArrayOf(mDeviceType))
    }

    override fun getScanDeviceAdapterUI(device: Any?): ParamsScanDeviceAdapter? {
        // Only scan results of type Bluetooth get a row; any other object, including null, gets no
        // adapter.
        if (device is Bluetooth){
            return ParamsScanDeviceAdapter(R.drawable.icon_er3pro_device, getString(R.string.er3))
        } else {
            return null
        }
    }

    override fun getSupportDataTypeName(): Array<String> {
        // Only the first label of DeviceDataType.labels is offered.
        return  arrayOf(DeviceDataType.labels[0])
    }

    override fun getSupportedDataType(): Array<TrendGraphicsActivity.DataType> {
        // No trend data types are listed, which matches the null trend icons below.
        return arrayOf()
    }

    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity? {
        return null
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity? {
        return null
    }

    override fun getUnbindTipImage(): Int {
        return -1
    }

    override fun goBindPage(context: Activity?) {
        LogUtils.i("currentType======$currentType")
        // The scan page is opened for a result with request code 200, so the result arrives in the
        // given activity under that code.
        ARouter.getInstance().build("/app/ScanActivity").withInt("currentType", currentType).navigation(context, 200)
    }

    override fun goDeviceSetting() {
        var currentDev = BindDeviceUtils.findCurrentDevice()
        // Settings open only when a current device exists and its bound state is exactly 1;
        // otherwise the user gets a toast instead.
        if (currentDev != null && BleUtilService.getDeviceBoundState(currentDev) == 1) {
            ARouter.getInstance().build("/app/Er3SettingActivity").navigation()
        } else {
            ToastHelper.show(R.string.connect_device)
        }
    }

    override fun isAddEachOneToList(): Boolean {
        return false
    }

    override fun isBleDevice(): Boolean {
        return true
    }

    override fun isBtnVisibility(bluetoothModelArray: IntArray?): Boolean {
        return true
    }

    override fun isReconnectByMac(): Boolean {
        return true
    }

    override fun onDownloadBtnClick(activity: FragmentActivity) {
        SyncManager.getInstance().startDownLoad(activity)
    }

    override fun newDashboardFragment(): Fragment {
        return Er3DashboardFragment.newInstance()
    }

    override fun goConnectAfterSwitch(type: Int): Boolean {
        return true
    }

    override fun isEcgType(): Boolean {
        return true
    }

    override fun unbind() {
        // Removes the binding by device type only; the BLE connection and stored address are
        // cleared separately in bleServiceUnbind.
        BleUtilService.unbindDeviceType(mDeviceType)
    }

    override fun bleServiceUnbind() {
        val models = getBluetoothModel()
        // The interface map is fetched once and may be null, in which case only the disconnect
        // runs for each model.
        val bleInterfaces = BleServiceHelper.getInstance().bleInterfaces
        for (model in models){
            BleUtilService.disconnect(model, false)
            // The interfaces are kept by model.
            bleInterfaces?.remove(model)
        }
        // The boolean argument commits each removal synchronously, so the keys are gone before
        // this method returns.
        SPUtils.getInstance("config_user").remove("er3_pro_device_address", true)
        SPUtils.getInstance("config_user").remove("er3_pro_device_name", true)
    }

    companion object
}
