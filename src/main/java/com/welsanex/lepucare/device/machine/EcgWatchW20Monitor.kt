/*
 * Describes an ECG watch device kind that is not handled through the BLE service, supplying
 * labels, icons, trend settings and routes to shared device screens. bind, disconnectAll and
 * bleServiceUnbind do nothing, and getBluetoothModel is empty, so there are no models to connect
 * or disconnect. Binding instead starts in goBindPage, which asks for camera permission and, once
 * it is granted, opens the watch connect page for a result. The "My device" card reads its bound
 * state from BindDeviceUtils' current device, while its text comes from the device passed in.
 * unbind only removes the stored name and address keys from the Const.SP_NAME store.
 */
package com.welsanex.lepucare.device.machine

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.ConnectFHrFragment
import com.welsanex.lepucare.constant.Const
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
import com.welsanex.lepucare.mvvm.ui.fragment.W20DashboardFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.DeviceDataType
import com.welsanex.lepucare.util.DialogHelper
import com.welsanex.lepucare.util.permission.PermissionUtils
import com.evvelor.lib.duoek.model.EcgRecord
import com.evvelor.lib.duoek.utils.Constant

class EcgWatchW20Monitor(type: Int) : BaseDevice(type) {

    override fun bind(info: Any, bluetooth: Bluetooth): Boolean {
        // Returns true without storing anything, so the scan flow's bind step has no effect for
        // this device.
        return true
    }

    override fun disconnectAll(device: MyDevice) {
    }

    override fun getContent(): ParamsScanActivity {
        // Uses the two-argument ParamsScanActivity form, with the connect fragment created fresh
        // on each call.
        return ParamsScanActivity(getDeviceTypeName(), ConnectFHrFragment.newInstance())
    }

    override fun getCurrentUIParams(device: MyDevice): ParamsMyFragment {
        var rt_text =""
        var pair_text = ""
        var is_pair = false
        // The bonded flag comes from the current device, not from the device argument; only the
        // serial number is taken from the argument.
        var findCurrentDevice = BindDeviceUtils.findCurrentDevice()
        if (findCurrentDevice.isBonded) {
            // 已配对
            rt_text = getString(R.string.have_bond_string)
            pair_text = device.getSerialNumber() + " " + getString(R.string.w20_status_bonded)
            is_pair = true
        } else {
            // 未配对
            rt_text = ""
            pair_text = device.getSerialNumber() + " " + getString(R.string.w20_status_unbonded)
            is_pair = false
        }

        return ParamsMyFragment(R.drawable.icon_w20_my_device, getString(R.string.ecg_watch_w20_title),
                rt_text,
                pair_text,
                is_pair)
    }

    override fun getDeviceAddress(): String {
        return SPUtils.getInstance("config_user").getString("watch_4g_device_address")
    }

    override fun getNameCommonString(): String {
        return "心电手表W20"
    }

    override fun getAppBarDeviceIcon(): Int {
        return R.drawable.img_device_w20
    }

    override fun getBluetoothModel(): IntArray {
        // Empty, so no BLE model is scanned for, connected or removed for this device.
        return intArrayOf()
    }

    override fun getDeviceTypeName(): String {
        return getString(R.string.ecg_watch_w20_title)
    }

    override fun getMyDeviceAdapterUI(model: Int): ParamsMyDeviceAdapter {
        return ParamsMyDeviceAdapter(R.drawable.icon_w20_device,getString(R.string.ecg_watch_w20_title))
    }

    override fun getParamsBeforeDoctorReview(recordId: Int): ParamsMainBaseFragment? {
        // The record's fields are read before the realm is closed.
        var realm = Constant.getRealm()
        var ecgRecord = realm.where(EcgRecord::class.java).equalTo("id", recordId).findFirst()
        val params = if (ecgRecord == null) null
        else ParamsMainBaseFragment(ecgRecord.fileId, ecgRecord.getAutoAnalysisState(), ecgRecord.ecgTime < 15 * 60)
        realm.close()
        return params
    }

    override fun getParamsNewDeviceBindClick(): ParamsBindNewDeviceActivity? {
        // No params for the new-device bind click, since binding goes through goBindPage.
        return null
    }

    override fun getScanDeviceAdapterUI(device: Any): ParamsScanDeviceAdapter? {
        // Scan results never get a row for this device, whatever is passed in.
        return null
    }

    override fun getSupportDataTypeName(): Array<String> {
        // Index 5 and indexes 7 to 9 of DeviceDataType.labels are left out, so this list
        // follows the array's order; reordering that array changes what is shown.
        return arrayOf(DeviceDataType.labels[0],DeviceDataType.labels[1],DeviceDataType.labels[2],
                DeviceDataType.labels[3],DeviceDataType.labels[4],DeviceDataType.labels[6],
                DeviceDataType.labels[10],DeviceDataType.labels[11])
    }

    override fun getSupportedDataType(): Array<TrendGraphicsActivity.DataType> {
        // Trend pages list oxygen, heart rate and sleep, in that order.
        return arrayOf(TrendGraphicsActivity.DataType.OXY, TrendGraphicsActivity.DataType.HR,TrendGraphicsActivity.DataType.SLEEP)
    }

    override fun getTrendAppbarIcon(): ParamsTrendGraphicsActivity? {
        return ParamsTrendGraphicsActivity(R.drawable.img_device_w20)
    }

    override fun getTrendListItemIcon(): ParamsTrendGraphicsActivity? {
        return ParamsTrendGraphicsActivity(R.drawable.icon_w20_device, getString(R.string.ecg_watch_w20_title))
    }

    override fun getUnbindTipImage(): Int {
        return -1
    }

    override fun goBindPage(context: Activity) {
        // Binding always passes through the permission request before any page opens.
        requestPermission(context)
    }

    // Asks for the camera permission, then opens the W20 connect page
    fun requestPermission(context: Activity) {
        // The camera permission group name makes the utility request every permission in that
        // group together.
        PermissionUtils.permission("android.permission-group.CAMERA")
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        // The page is opened with currentType fixed at 36, not the type given to
                        // the constructor, and request code 200 for the result.
                        ARouter.getInstance().build("/app/ConnectWatchW20Activity")
                                .withInt("currentType", 36)
                                .navigation(context, 200)
                    }

                    override fun onDenied(
                            permissionsDeniedForever: List<String>,
                            permissionsDenied: List<String>
                    ) {
                        // Only permissions denied forever lead to the settings dialog; an ordinary
                        // denial closes the flow without any message.
                        if (permissionsDeniedForever.isNotEmpty()) DialogHelper.showPermissionSettingDialog(
                                context,
                                this@EcgWatchW20Monitor.getString(R.string.connect_camera_obtain_permission_hr) + this@EcgWatchW20Monitor.getString(
                                        R.string.permission_text
                                ),
                                null
                        )
                    }
                })
                .rationale { shouldRequest ->
                    DialogHelper.showRationaleDialog(
                            context,
                            shouldRequest,
                            getString(R.string.connect_camera_obtain_permission_hr) + getString(R.string.permission_text)
                    )
                }
                .request()
    }

    override fun goDeviceSetting() {
        // Opens the watch settings page directly, with no check on connection or bound state.
        ARouter.getInstance().build("/app/EcgWatchW20SettingActivity").navigation()
    }

    override fun isAddEachOneToList(): Boolean {
        return false
    }

    override fun isBleDevice(): Boolean {
        return false
    }

    override fun isBtnVisibility(bluetoothModelArray: IntArray): Boolean {
        // The button is hidden whatever model array is passed in.
        return false
    }

    override fun isReconnectByMac(): Boolean {
        return false
    }

    override fun onDownloadBtnClick(activity: FragmentActivity) {
        SyncManager.getInstance().startDownLoad(activity)
    }

    override fun newDashboardFragment(): Fragment {
        return W20DashboardFragment()
    }

    override fun goConnectAfterSwitch(type: Int): Boolean {
        // Switching to this device never triggers a connect attempt.
        return false
    }

    override fun isEcgType(): Boolean {
        return true
    }

    override fun unbind() {
        // Removal uses the store's default asynchronous write, so a read right after unbind may
        // briefly still see the old value.
        SPUtils.getInstance(Const.SP_NAME).remove("watch_w20_name")
        SPUtils.getInstance(Const.SP_NAME).remove("watch_w20_address")
    }

    /**
     * No-op, as there is no BLE interface or model to release.
     */
    override fun bleServiceUnbind() {
    }
}
