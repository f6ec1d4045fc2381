/*
 * Supplies the BaseDevice hooks for one Bluetooth device type: icons and labels for the scan,
 * my-device and trend screens, the connect fragment, the dashboard fragment and the settings
 * route. Binding takes the BoDeviceInfo read during connection and builds a MyDevice from the
 * scanned Bluetooth name and MAC plus that serial number. It saves the name and address through
 * SPTool and registers the device with BindDeviceUtils. bleServiceUnbind later disconnects each
 * Bluetooth model, drops this type's BleServiceHelper interface and deletes the pod1w keys from
 * the config_user SPUtils store that getDeviceAddress reads. The Bluetooth model 37 from
 * getBluetoothModel is reused as the dashboard fragment argument.
 */
package com.welsanex.lepucare.device.machine

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.ble.data.BoDeviceInfo
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.bind.ConnectPod1wFragment
import com.welsanex.lepucare.device.params.ParamsBindNewDeviceActivity
import com.welsanex.lepucare.device.params.ParamsMainBaseFragment
import com.welsanex.lepucare.device.params.ParamsMyDeviceAdapter
import com.welsanex.lepucare.device.params.ParamsMyFragment
import com.welsanex.lepucare.device.params.ParamsScanActivity
import com.welsanex.lepucare.device.params.ParamsScanDeviceAdapter
import com.welsanex.lepucare.device.params.ParamsTrendGraphicsActivity
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity
import com.welsanex.lepucare.mvp.ui.fragment.Pod1wDashboardFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.ToastHelper
import kotlin.jvm.JvmStatic
import me.jessyan.armscomponent.commonsdk.utils.SPTool

class Pod1w(type: Int) : BaseDevice(type) {

    /**
     * Keeps the constructor type so getParamsNewDeviceBindClick and goBindPage can pass it on to
     * the bind and scan screens.
     */
    val model: Int = type

    companion object {

        // Shows serial-numbered POD-1 names as POD-1W.
        @JvmStatic
        fun normalizeName(name: String): String {
            // Every occurrence of the marker is replaced, so "POD-1_SN1234" becomes "POD-1W 1234";
            // names without the marker come back unchanged.
            return if (name.contains("POD-1_SN")) {
                name.replace("POD-1_SN", "POD-1W ")
            } else {
                name
            }
        }
    }

    override fun getUnbindTipImage(): Int {
        // No unbind tip drawable: -1 is returned here, while WearO2 returns a mipmap resource id.
        return -1
    }

    override fun getContent(): ParamsScanActivity {
        // Builds the scan screen parameters from two fixed flags, the localized type name and a
        // new ConnectPod1wFragment created on each call.
        return ParamsScanActivity(
            false,
            true,
            getDeviceTypeName(),
            ConnectPod1wFragment.create()
        )
    }

    /**
     * The argument is ignored; the button is always hidden for this type.
     */
    override fun isBtnVisibility(bluetoothModelArray: IntArray?): Boolean {
        return false
    }

    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(R.mipmap.ic_device_pod1w_app_bar)
    }

    override fun getSupportedDataType(): Array<TrendGraphicsActivity.DataType> {
        return arrayOf(
            TrendGraphicsActivity.DataType.OXY
        )
    }

    override fun getNameCommonString(): String {
        return "POD-1"
    }

    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        var statusString: String
        var deviceNameString: String
        var statusTextViewVisibility: Boolean
        // The connection state picks the status text, the name suffix and whether the status view
        // shows; the stored name is normalized first, so "POD-1_SN1234" is shown as "POD-1W 1234"
        // followed by the incoming-data or unable-to-use text.
        if (BleUtilService.isConnected(device)) {
            statusString = getString(R.string.device_connected)
            deviceNameString = normalizeName(device.deviceName) + " " + getString(R.string.device_more_data_incoming)
            statusTextViewVisibility = true
        } else {
            statusString = getString(R.string.device_offline)
            deviceNameString = normalizeName(device.deviceName) + " " + getString(R.string.device_unable_to_use)
            statusTextViewVisibility = false
        }
        return ParamsMyFragment(
            R.mipmap.ic_device_pod1w_my_device,
            getString(R.string.pod1w),
            statusString,
            deviceNameString,
            statusTextViewVisibility
        )
    }

    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity {
        // Passes 1 with a one-element array holding this instance's model.
        return ParamsBindNewDeviceActivity(1, intArrayOf(model))
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity {
        return ParamsTrendGraphicsActivity(
            R.mipmap.ic_device_pod1w_my_device,
            getString(R.string.pod1w)
        )
    }

    override fun bleServiceUnbind() {
        val bluetoothModelArray = getBluetoothModel()
        val bleMaps = BleServiceHelper.instance.bleInterfaces
        // getBluetoothModel gives the single model 37, so this disconnects once without the true
        // flag and removes the bleInterfaces entry keyed by mDeviceType; if bleInterfaces is null
        // only the disconnect happens.
        for (item in bluetoothModelArray) {
            BleUtilService.disconnect(item, false)
            bleMaps?.remove(mDeviceType)
        }
        // Both keys are removed with commit set to true, so SPUtils writes the change
        // synchronously before this method returns.
        SPUtils.getInstance("config_user").remove("pod1w_device_address", true)
        SPUtils.getInstance("config_user").remove("pod1w_device_name", true)
    }

    override fun disconnectAll(device: MyDevice) {
        BleUtilService.disconnectDevice(device, false)
    }

    override fun getDeviceTypeName(): String {
        return getString(R.string.pod1w)
    }

    override fun getAppBarDeviceIcon(): Int {
        return R.mipmap.ic_device_pod1w_app_bar
    }

    override fun getScanDeviceAdapterUI(device: Any?): ParamsScanDeviceAdapter? {
        // Only Bluetooth scan results get a row; any other object, including null, yields null.
        return if (device is Bluetooth) {
            ParamsScanDeviceAdapter(
                R.mipmap.ic_device_pod1w_my_device,
                getString(R.string.pod1w)
            )
        } else {
            null
        }
    }

    override fun isEcgType(): Boolean {
        return false
    }

    override fun getSupportDataTypeName(): Array<String> {
        // One label, matching the single OXY entry returned by getSupportedDataType.
        return arrayOf(
            DeviceDataType.labels[2]
        )
    }

    override fun isBleDevice(): Boolean {
        return true
    }

    override fun getBluetoothModel(): IntArray {
        return intArrayOf(37)
    }

    override fun onDownloadBtnClick(activity: FragmentActivity) {
    }

    override fun bind(info: Any, bluetooth: Bluetooth): Boolean {
        // The cast throws ClassCastException if the connection step passes anything other than
        // BoDeviceInfo, before any state is saved.
        val boInfo = info as BoDeviceInfo
        val curDevice = MyDevice().apply {
            deviceName = bluetooth.name
            macAddress = bluetooth.macAddress
            deviceType = mDeviceType.toString()
            serialNumber = boInfo.sn
        }
        // Name and address are stored before the device is added to the bound list.
        SPTool.setPod1wDeviceName(curDevice.deviceName)
        SPTool.setPod1wDeviceAddress(curDevice.macAddress)
        BindDeviceUtils.addDevice(curDevice)
        return true
    }

    override fun unbind() {
        BleUtilService.unbindDeviceType(mDeviceType)
    }

    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        return null
    }

    override fun getDeviceAddress(): String {
        // Reads the same config_user key that bleServiceUnbind removes, so the saved address is
        // gone once unbinding has run.
        val address = SPUtils.getInstance("config_user").getString("pod1w_device_address")
        return address
    }

    override fun goConnectAfterSwitch(type: Int): Boolean {
        return true
    }

    override fun newDashboardFragment(): Pod1wDashboardFragment {
        // Uses the same 37 that getBluetoothModel returns.
        return Pod1wDashboardFragment.newInstance(37)
    }

    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter {
        return ParamsMyDeviceAdapter(
            R.mipmap.ic_device_pod1w_my_device,
            getString(R.string.pod1w)
        )
    }

    override fun goBindPage(context: Activity) {
        // Opens the scan route with this model as currentType and request code 200, so the result
        // comes back to the calling Activity under 200.
        ARouter.getInstance().build("/app/ScanActivity")
            .withInt("currentType", model)
            .navigation(context, 200)
    }

    override fun isReconnectByMac(): Boolean {
        return false
    }

    override fun isAddEachOneToList(): Boolean {
        return true
    }

    override fun goDeviceSetting() {
        // Settings open only while the current device is connected.
        val curDevice = BindDeviceUtils.findCurrentDevice()
        // The bound state must equal exactly 1; a missing current device or any other state shows
        // a toast and stops before routing.
        if (curDevice == null || BleUtilService.getDeviceBoundState(curDevice) != 1) {
            ToastHelper.show(R.string.please_go_to_connect_device)
            return
        }
        ARouter.getInstance().build("/app/Pod1wSettingActivity").navigation()
    }
}
