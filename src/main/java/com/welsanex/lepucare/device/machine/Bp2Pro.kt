/*
 * Adapts the BP2 Pro device, whose trend data type is BP, to the BaseDevice hooks used by lists,
 * trend screens, scanning, settings and binding. Display names are rewritten from the advertised
 * names LP-BP2W or BP2B to BP2 Pro. The model parsed from the current device name feeds both the
 * dashboard fragment and the settings route. bind stores the LepuDevice serial along with the
 * scanned name and address, and bleServiceUnbind disconnects every code in modelsSecond and clears
 * the saved address and name. getParamsBeforeDoctorReview reads a stored Er2Record from Realm to
 * build review parameters.
 */
package com.welsanex.lepucare.device.machine

import android.app.Activity
import android.text.TextUtils
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.base.BleInterface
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
import com.welsanex.lepucare.mvp.ui.fragment.Bp2pDashboardFragment
import com.welsanex.lepucare.mvp.ui.fragment.ConnectBp2pFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.ToastHelper
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.modelsSecond

import me.jessyan.armscomponent.commonsdk.utils.SPTool

class Bp2Pro(val deviceTypeCode: Int) : BaseDevice(deviceTypeCode) {
    override fun getAppBarDeviceIcon(): Int = R.mipmap.ic_device_bp_appbar

    override fun isBleDevice(): Boolean = true

    override fun isEcgType() = true

    override fun getUnbindTipImage(): Int = R.mipmap.bp2pro_bind_tip

    override fun isBtnVisibility(bluetoothModelArray: IntArray) = true

    override fun goConnectAfterSwitch(type: Int): Boolean = true

    override fun getNameCommonString(): String = "BP2 Pro"

    override fun getDeviceTypeName(): String = getString(R.string.bp2_pro_name)

    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter {
        return ParamsMyDeviceAdapter(R.mipmap.ic_device_bp_list, this.getString(R.string.bp2_pro_name))
    }

    /**
     * Uses the same card layout as other devices but rewrites the shown name. A name containing
     * "LP-BP2W" has that part replaced; only otherwise is "BP2B" replaced. So "BP2B-0A1C" while
     * connected becomes "BP2 Pro-0A1C " followed by the mine_connected text. Empty names and names
     * without either marker pass through unchanged.
     */
    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        val connectState: String
        val connectDeviceName: String
        val isConnected:Boolean

        val bleService = BleUtilService
        if(bleService.isConnected(device)) {
            connectState = getString(R.string.mine_device_connected)
            connectDeviceName = device.deviceName.let {
                var name: String? = it
                if(!TextUtils.isEmpty(it)) {
                    name = if (it.contains("LP-BP2W")) {
                        it.replace("LP-BP2W", "BP2 Pro")
                    } else if (it.contains("BP2B")) {
                        it.replace("BP2B", "BP2 Pro")
                    } else {
                        it
                    }
                }
                name
            }+" " + getString(R.string.mine_connected)
            isConnected = true
        }
        else {
            connectState = getString(R.string.mine_device_disconnected)
            connectDeviceName = device.deviceName.let {
                var name: String? = it
                if(!TextUtils.isEmpty(it)) {
                    name = if (it.contains("LP-BP2W")) {
                        it.replace("LP-BP2W", "BP2 Pro")
                    } else if (it.contains("BP2B")) {
                        it.replace("BP2B", "BP2 Pro")
                    } else {
                        it
                    }
                }
                name
            }+" "+ getString(R.string.mine_disconnected)
            isConnected = false
        }
        return ParamsMyFragment(
            R.mipmap.ic_device_bp_list,
            this.getString(R.string.bp2_pro_name),
            connectState,
            connectDeviceName,
            isConnected
        )
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(R.mipmap.ic_device_bp_list, getString(R.string.bp2_pro_name))
    }

    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(R.mipmap.ic_device_bp_appbar)
    }

    override fun getScanDeviceAdapterUI(device: Any?): ParamsScanDeviceAdapter? {
        if (device is Bluetooth) {
            return ParamsScanDeviceAdapter(R.mipmap.ic_device_bp_list, this.getString(R.string.bp2_pro_name))
        }
        return null
    }

    /**
     * Derives the model by passing the current device's name to Bluetooth.getDeviceModel. This
     * expects BindDeviceUtils.findCurrentDevice() to return a device at this point.
     */
    override fun newDashboardFragment(): Fragment {
        return Bp2pDashboardFragment.newInstance(
            Bluetooth.getDeviceModel(
                BindDeviceUtils.findCurrentDevice().deviceName
            )
        )
    }

    override fun unbind() {
        BleUtilService.unbindDeviceType(mDeviceType)
    }

    /**
     * The model list comes from modelsSecond in the duoek library, so bleServiceUnbind disconnects
     * every code listed there.
     */
    override fun getBluetoothModel(): IntArray {
        return modelsSecond
    }

    override fun getSupportedDataType(): Array<TrendGraphicsActivity.DataType> {
        return arrayOf(TrendGraphicsActivity.DataType.BP)
    }

    override fun getDeviceAddress(): String {
        return SPUtils.getInstance("config_user")
            .getString("bp2_pro_device_address")
    }

    /**
     * Looks up the Er2Record whose id equals recordId and copies its file id and analysis state.
     * The third value is true when dataLengthType is below 900, so 899 gives true and 900 gives
     * false. All fields are read before realm.close(), which invalidates managed Realm objects. A
     * missing record leaves the result null.
     */
    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        var params: ParamsMainBaseFragment? = null
        //获取数据库实例-注意不是获取数据库Manager
        val realm = Constant.getRealm()
        val er2Record = realm.where(
            Er2Record::class.java
        ).equalTo("id", recordId).findFirst()
        if (er2Record != null) {
            params = ParamsMainBaseFragment(
                er2Record.fileID,
                er2Record.autoAnalysisState,
                er2Record.dataLengthType < 900
            )
        }
        realm.close()
        return params
    }

    /**
     * Disconnects only this MyDevice through BleUtilService, passing false as the second argument
     * like the other disconnect calls here.
     */
    override fun disconnectAll(device: MyDevice) {
        BleUtilService.disconnectDevice(device, false)
    }

    override fun isReconnectByMac() = false

    /**
     * Two labels, taken from indexes 0 and 1 of DeviceDataType.labels in that order.
     */
    override fun getSupportDataTypeName(): Array<String> {
        return arrayOf(
            DeviceDataType.labels[0],
            DeviceDataType.labels[1]
        )
    }

    /**
     * Passes the literal 2 with a one-element array holding this device's type code.
     */
    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        return ParamsBindNewDeviceActivity(
            2,
            intArrayOf(deviceTypeCode)
        )
    }

    override fun isAddEachOneToList() = false

    /**
     * Requires a current device with bound state 1. The settings route also receives the model
     * parsed from the device name. Otherwise a toast is shown from a string resource.
     */
    override fun goDeviceSetting() {
        val device = BindDeviceUtils.findCurrentDevice()
        if(device != null && BleUtilService.getDeviceBoundState(device)== 1) {
            ARouter.getInstance()
                .build("/app/Bp2pSettingActivity")
                .withInt("model", Bluetooth.getDeviceModel(device.deviceName))
                .navigation()
        }
        else {
            ToastHelper.showMessageRes(R.string.disconnecting_tips)
        }
    }

    /**
     * Same scan route and request code 200 as the other devices, with this type code as
     * currentType.
     */
    override fun goBindPage(context: Activity) {
        ARouter.getInstance()
            .build("/app/ScanActivity")
            .withInt(
                "currentType",
                deviceTypeCode
            )
            .navigation(context, 200)
    }

    /**
     * Disconnects each code from getBluetoothModel and removes this type's entry from the
     * BleServiceHelper interface map, using the same key on every pass. It then deletes
     * "bp2_pro_device_address", which getDeviceAddress reads, and the "bp2_device_name" key.
     */
    override fun bleServiceUnbind() {
        val list = getBluetoothModel()
        val reconnections: SparseArray<BleInterface>? = BleServiceHelper.instance.getInterfaces()
        for (l in list) {
            BleUtilService.disconnect(l, false)
            if (reconnections != null) {
                reconnections.remove(mDeviceType)
            }
        }
        SPUtils.getInstance("config_user")
            .remove("bp2_pro_device_address", true)
        SPUtils.getInstance("config_user")
            .remove("bp2_device_name", true)
    }

    override fun getContent(): ParamsScanActivity {
        return ParamsScanActivity(
            false,
            false,
            this.getDeviceTypeName(),
            ConnectBp2pFragment.newInstance()
        )
    }

    override fun onDownloadBtnClick(activity: FragmentActivity) {
        SyncManager.getInstance().startDownLoad(activity)
    }

    /**
     * info is cast to LepuDevice for its serial number, so any other type throws before anything
     * is saved. Unlike the glucose meter's version, this signature takes a non-null info. The name
     * and address are stored through SPTool, the device is added through BindDeviceUtils, and the
     * method returns true.
     */
    override fun bind(info: Any, bluetooth: Bluetooth): Boolean {
        val device = MyDevice()
        device.deviceName = bluetooth.name
        device.macAddress = bluetooth.macAddr
        device.deviceType = "" + mDeviceType

        device.serialNumber = (info as LepuDevice).sn
        SPTool.setBp2DeviceName(device.deviceName)
        SPTool.setBp2ProDeviceAddress(device.macAddress)
        BindDeviceUtils.addDevice(device)

        return true
    }
}
