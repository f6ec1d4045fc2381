/*
 * Handles device unbinding from the UI through a singleton that is created on first use.
 * showBindTip and showUnBindTip show MaterialDialogs on the top activity and call unbind when the
 * user confirms. For a few types, unbind hands the bonded device to the "device_unbind"
 * LiveEventBus channel; all other types fall through to unbindLocal. unbindLocal clears sync
 * downloads and the bond record, runs cleanup for the given type, and then posts a "ble_un_bind"
 * EventBus event.
 */
package com.welsanex.lepucare.util


import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.bf.event.BodyFatEvent
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.ble.util.BluetoothUtil
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.device.Device
import com.welsanex.lepucare.manager.BleBfsRealMeasureManager
import com.welsanex.lepucare.manager.SyncManager
import me.jessyan.armscomponent.commonsdk.utils.SPTool
import org.greenrobot.eventbus.EventBus

class BindUIHelper private constructor() {

    companion object {
        /**
         * Volatile, together with the second null check inside the lock, stops two threads from
         * each creating an instance; once one exists, getInstance never returns null despite its
         * nullable type.
         */
        @Volatile
        private var instance: BindUIHelper? = null

        @JvmStatic
        fun getInstance(): BindUIHelper? {
            if (instance == null) {
                synchronized(BindUIHelper::class.java) {
                    if (instance == null) {
                        instance = BindUIHelper()
                    }
                }
            }
            return instance
        }
    }

    /**
     * Returns false and shows nothing when no activity is on top or no bonded device of the given
     * type exists; returns true once the dialog is shown.
     */
    fun showBindTip(deviceType: Int): Boolean {
        val context = ActivityUtils.getTopActivity()
        if (context == null)
            return false

        val deviceByType = BindDeviceUtils.findBondedDeviceByType(deviceType) ?: return false
        // From here on the type comes from the found device record, not from the argument.
        val type = deviceByType.deviceType.toInt()

        // Types with a fixed string resource use that string; any other type, such as 5 or 8,
        // takes its name from Device.getDeviceTypeName2.
        val deviceName = when (type) {
            1 -> context.getString(R.string.str_0c68)
            2 -> context.getString(R.string.str_0c8b)
            3 -> context.getString(R.string.str_03b8)
            4 -> context.getString(R.string.str_0415)
            6 -> context.getString(R.string.str_03d8)
            7 -> context.getString(R.string.str_0236)
            9 -> context.getString(R.string.str_07a0)
            10 -> context.getString(R.string.str_014d)
            12 -> context.getString(R.string.str_027c)
            13 -> context.getString(R.string.str_027d)
            else -> Device.getInstance().getDeviceTypeName2(type)
        }

        val dlgTitle = context.getString(R.string.bind_tip_title)
        val title = String.format(dlgTitle)

        val titleFormat = context.getString(R.string.bind_tip)
        val content = String.format(titleFormat, deviceName, "")

        // In this dialog the positive button only closes it, and unbinding is wired to the
        // negative button.
        MaterialDialog.Builder(context)
            .title(title)
            .content(content)
            .positiveText(R.string.btn_cancel)
            .negativeText(R.string.tips_unbind_confirm)
            .onNegative { dialog, _ ->
                dialog.dismiss()
                unbind(type)
            }
            .show()
        return true
    }

    /**
     * JvmOverloads gives Java callers a one-argument version that uses the empty callback.
     */
    @JvmOverloads
    fun showUnBindTip(type: Int, unBinded: () -> Unit = {}) {
        val activity = ActivityUtils.getTopActivity()
        if (activity == null) {
            return
        }
        MaterialDialog.Builder(activity)
            .title(R.string.tips_unbind_dlg_title)
            .content(R.string.tips_unbind_dlg_content)
            .positiveText(R.string.btn_unbind)
            .onPositive { dialog, _ ->
                dialog.dismiss()
                unbind(type)
                // This callback runs right after unbind returns, and only when the user confirms.
                unBinded.invoke()
            }
            .negativeText(R.string.btn_cancel)
            .onNegative { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    fun unbind(deviceType: Int) {
        LogUtils.i("unbind $deviceType")
        // These four types are unbound through the device_unbind channel instead of locally; if
        // deviceList holds no bonded device of that type, nothing happens.
        if (deviceType == 21 ||
            deviceType == 36 ||
            deviceType == 48 ||
            deviceType == 51) {
            val device = BindDeviceUtils.deviceList.firstOrNull { it.deviceType.toInt() == deviceType && it.isBonded }
            device?.let {
                LogUtils.i("通过服务器要解绑的设备 $it")
                LiveEventBus.get<MyDevice>("device_unbind").post(it)
            }
        } else {
            unbindLocal(deviceType)
        }
    }

    fun unbindLocal(deviceType: Int) {
        LogUtils.i("unbindLocal $deviceType")
        // Every type goes through these two steps before its own cleanup, and every type also gets
        // the ble_un_bind event at the end.
        SyncManager.getInstance().clearDownLoad()
        BindDeviceUtils.unbindDeviceType(deviceType)
        when (deviceType) {
            1 -> {
                BluetoothUtil.disconnectDevice()
                BindDeviceUtils.unbindDeviceType(deviceType)
                BluetoothUtil.unbindDeviceAndWatch()
            }
            2 -> {
                BluetoothUtil.disconnectDevice()
                BluetoothUtil.unbindDevice()
            }
            3 -> BleUtilService.unbindDeviceType(3)
            4 -> {
                // Clearing the stored name and address forgets the body fat scale before the
                // disconnect request is posted.
                SPTool.setBodyFatS1DeviceName("")
                SPTool.setBodyFatS1DeviceAddress("")
                EventBus.getDefault().post(BodyFatEvent("need_disConnect"))
            }
            44 -> {
                SPTool.setWearF2ProDeviceName("")
                SPTool.setWearF2ProDeviceAddress("")
                // The MAC address comes from the current device record, which is looked up after
                // unbindDeviceType has already run above.
                val myDevice = BindDeviceUtils.findCurrentDevice()
                val mac = myDevice.MacAddress
                LescaleBleUtils.removeDevice2(mac)
            }
            6 -> BleUtilService.unbindDeviceType(6)
            7 -> {
                SPUtils.getInstance(Const.configUserPrefsName).remove("cor_patch_device_name")
                SPUtils.getInstance(Const.configUserPrefsName).remove("cor_patch_device_sn")
            }
            8 -> BleUtilService.unbindDeviceType(8)
            9 -> BleUtilService.unbindDeviceType(9)
            10 -> BleBfsRealMeasureManager.unBindBleBfsDevice()
            12 -> BleUtilService.unbindDeviceType(12)
            13 -> BleUtilService.unbindDeviceType(13)
            14 -> BleUtilService.unbindDeviceType(14)
            15 -> BleUtilService.unbindDeviceType(15)
            else -> Device.getInstance().unbindHelper(deviceType)
        }
        EventBus.getDefault().post(Event("ble_un_bind"))
    }
}
