/*
 * Shows one bound BLE device's status and settings, and edits them, with the device model code
 * read from the launching intent. initData renders the header and row layout, then onResume asks
 * BleUtilService for device info. Each info event is stored in mDeviceInfo, refreshes the rows and
 * fills the shared DeviceInfo used for a silent firmware check; that check's result toggles the
 * update badge. Clicks first require a connected device and usually a received mDeviceInfo, then
 * either open a picker that sends a syncData command or route to another screen with the current
 * values. onDestroy undoes the "stop_get_info_task" post made in initData.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import butterknife.BindView
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.brimevia.lib.utils.ToastUtils
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.db.data.o2.O2DeviceInfo
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.util.AppSettingReminderDSKey
import com.welsanex.lepucare.ble.util.O2SettingValueConfig
import com.welsanex.lepucare.ble.util.buildUserKey
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.FirmwareUpgradeViewModel
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.ToastHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.evvelor.lib.duoek.dialog.DialogHelper
import com.evvelor.lib.duoek.model.DeviceInfo
import com.evvelor.lib.duoek.utils.Constant

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ARouter path; other screens open this activity by this string, passing the model code as the
 * "model" extra.
 */
@Route(path = "/app/O2RingSettingActivity")
@AndroidEntryPoint
class O2RingSettingActivity : Hilt_O2RingSettingActivity(), IView,BleChangeObserver {

    /**
     * Device model code from the "model" intent extra, 0 when absent. It picks the refreshUI
     * branch, the target of every BleUtilService call, the picker value lists and the routing in
     * onClick, and onBleStateChanged ignores events for other codes.
     */
    var model = 0

    /**
     * Refilled on every info event from both the event payload and the bound device record, then
     * published through Constant.setDeviceInfo and read by both firmware-version requests.
     */
    val info = DeviceInfo()

    @BindView(R.id.iv_offline)
    @JvmField
    var ivOffline: ImageView? = null

    @BindView(R.id.iv_motion)
    @JvmField
    var ivMotion: ImageView? = null

    @BindView(R.id.tv_voice)
    @JvmField
    var tvVoice: TextView? = null

    @BindView(R.id.tv_screen)
    @JvmField
    var tvScreen: TextView? = null

    @BindView(R.id.tv_screen_mode)
    @JvmField
    var tvScreenMode: TextView? = null

    @BindView(R.id.tv_invalid)
    @JvmField
    var tvInvalid: TextView? = null

    @BindView(R.id.rl_prRemind)
    @JvmField
    var rlPrRemind: RelativeLayout? = null

    @BindView(R.id.mTvPrRemindState)
    @JvmField
    var mTvPrRemindState: TextView? = null

    @BindView(R.id.rl_fingerOff)
    @JvmField
    var rlFingerOff: RelativeLayout? = null

    @BindView(R.id.iv_fingerOff)
    @JvmField
    var ivFingerOff: ImageView? = null

    @BindView(R.id.rl_offline)
    @JvmField
    var rlOffline: RelativeLayout? = null

    @BindView(R.id.rl_vibrate_intensity)
    @JvmField
    var rlVibrateIntensity: RelativeLayout? = null

    @BindView(R.id.rl_voice_intensity)
    @JvmField
    var rlVoiceIntensity: RelativeLayout? = null


    @BindView(R.id.rl_screen_mode)
    @JvmField
    var rlScreenMode: RelativeLayout? = null

    @BindView(R.id.rl_screen)
    @JvmField
    var rlScreen: RelativeLayout? = null

    @BindView(R.id.rl_motion)
    @JvmField
    var rlMotion: RelativeLayout? = null


    @BindView(R.id.rl_invalid)
    @JvmField
    var rlInvalid: RelativeLayout? = null

    @BindView(R.id.mTvOxyRemindState)
    @JvmField
    var mTvOxyRemindState: TextView? = null

    @BindView(R.id.mTvVibrateIntensityState)
    @JvmField
    var mTvVibrateIntensityState: TextView? = null

    @BindView(R.id.iv_update)
    @JvmField
    var ivUpdate: ImageView? = null


    @BindView(R.id.mIcon)
    @JvmField
    var mIcon: ImageView? = null

    @BindView(R.id.mTvConnState)
    @JvmField
    var mTvConnState: TextView? = null

    @BindView(R.id.mTvDeviceName)
    @JvmField
    var mTvDeviceName: TextView? = null

    @BindView(R.id.mTvPower)
    @JvmField
    var mTvPower: TextView? = null

    @BindView(R.id.mTvVersion)
    @JvmField
    var mTvVersion: TextView? = null

    @BindView(R.id.mIntensityTitle)
    @JvmField
    var mIntensityTitle: TextView? = null

    /**
     * Created in initTipDialog during initData. showLoading dereferences it with !!, so it must
     * exist before onResume or any picker runs.
     */
    private var mTipDialog: QMUITipDialog? = null
    /**
     * Latest info reported by the device, null until the first info event. Most click branches
     * return while it is null, and the picker dialogs dereference it with !!, which relies on that
     * guard.
     */
    private var mDeviceInfo: OxyBleResponse.OxyInfo? = null
    /**
     * Replaced by a new DialogHelper on every resetDevice call.
     */
    private var mResetDialog: DialogHelper? = null
    /**
     * Activity-scoped view model from the viewModels() delegate. Its firmwareUpdate stream is
     * observed in initLiveEvent.
     */
    private val firmwareUpgradeViewModel: FirmwareUpgradeViewModel by viewModels()
    /**
     * Registers three observers bound to this activity's lifecycle: the firmware-check result,
     * device info and factory-reset result. Called last in initData, after the tip dialog exists.
     */
    private fun initLiveEvent() {
        this.observe(firmwareUpgradeViewModel.firmwareUpdate) {
            // A result may carry an error, an update bean or both; each present part is handled
            // independently.
            it.throwable?.let {
                HttpError.showError(it,this)
            }
            it.er1UpdateBean?.let {
               // A nonzero isUpgrade shows the update badge, for example 1 gives VISIBLE and 0
               // gives GONE.
               if(it.isUpgrade.toInt()!=0){
                   ivUpdate!!.visibility=View.VISIBLE
               }else{
                   ivUpdate!!.visibility=View.GONE
               }
            }
        }
        LiveEventBus
            .get<Any>("com.welsanex.ble.oxy.info")
            .observe(this) { o: Any? ->
                hideLoading()
                if (o != null) {
                    // Both casts assume the payload types; any other payload throws
                    // ClassCastException.
                    val event = o as InterfaceEvent
                    mDeviceInfo = event.data as OxyBleResponse.OxyInfo
                    LogUtils.i("EventOxyInfo", (mDeviceInfo).toString())
                    // The info is persisted before the UI is redrawn from it.
                    BindDeviceUtils.saveOxyInfo(mDeviceInfo)
                    refreshUI(mDeviceInfo)
                    info.blVersion=event.data.blVersion
                    val bean = BindDeviceUtils.findCurrentDevice()
                    if(bean.DeviceType.toInt() == 37) {
                        info.deviceName ="WearO2 Updater"
                    }
                    info.deviceMacAddress =bean.MacAddress
                    // Device type 37 always gets the fixed name "WearO2 Updater"; any other type
                    // keeps the bound record's DeviceName.
                    info.deviceName = if (bean.DeviceType.toInt() == 37) "WearO2 Updater" else bean.DeviceName
                    info.fwVersion =event.data.fwVersion
                    info.serialNum =event.data.sn
                    info.deviceType =bean.DeviceType.toInt()
                    // Published globally before the version request, so the upgrade flow sees the
                    // same values.
                    Constant.setDeviceInfo(info)
                    // Silent version check; its result comes back through the firmwareUpdate
                    // observer above.
                    firmwareUpgradeViewModel.fetchVersionValidationNoShowDialog(info)
                }
            }

        // The reset result is a Boolean payload, answering the factoryReset sent from the
        // resetDevice confirm button.
        LiveEventBus
            .get<Any>("com.welsanex.ble.oxy.factory.reset")
            .observe(this) { o: Any ->
                hideLoading()
                val ret =
                    (o as InterfaceEvent).data as Boolean
                // Shows one of two fixed toasts depending on the Boolean result.
                if (ret) {
                    ToastHelper.showToast("成功")

                } else {
                    ToastHelper.showToast("失败")

                }
            }
    }

    private fun initTipDialog() {
        // Icon type 1 is passed as-is to the QMUI builder. The dialog is cancelable so the user
        // can dismiss a spinner that never ends.
        mTipDialog = QMUITipDialog.Builder(this)
            .setIconType(1)
            .create()
        mTipDialog!!.setCancelable(true)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUI(oxyInfo: OxyBleResponse.OxyInfo?) {
        val bean = BindDeviceUtils.findCurrentDevice()
        if (bean != null) {
            val boundState = BleUtilService.getDeviceBoundState(bean)
            // Bound state 1 is read as connected here, as in onClick and onBleStateChanged.
            mTvConnState!!.setText(if (boundState == 1) R.string.connected else R.string.disconnected)
            var deviceName = bean!!.DeviceName
            // For example a device named "KidsO2 1234" is displayed as "O2Ring Mini 1234".
            if (deviceName.contains("KidsO2")) {
                deviceName = deviceName.replace("KidsO2", "O2Ring Mini")
            }
            mTvDeviceName!!.text = deviceName
        }
        if (oxyInfo != null) {
            LogUtils.i(mTag + oxyInfo)
            // Battery label, a space, then the raw value, e.g. battery 80 gives "<label> 80".
            mTvPower!!.text = getString(R.string.battery) + " " + oxyInfo.battery
            mTvVersion!!.text = oxyInfo.fwVersion
        }

        // Flag order follows setSettingVisible: prRemind, fingerOff, offline, vibrate, voice,
        // screen mode, screen, motion, invalid. For model 4 that shows the pr, offline, vibrate,
        // screen-mode and screen rows.
        when(model){

            4 -> {
                mIcon!!.setImageResource(R.mipmap.my_device_my_o2ring_picture)
                setSettingVisible(oxyInfo,true,false,true,true,false,true,true,false,false)
                rlFingerOff!!.visibility
            }
            5 -> {

                mIcon!!.setImageResource(R.mipmap.my_device_oxylinker_picture)
                setSettingVisible(oxyInfo,true,false,true,false,true,false,false,false,false)

            }
            1 -> {
                mIcon!!.setImageResource(R.mipmap.my_device_checkme_o2_picture)
                setSettingVisible(oxyInfo,true,false,true,true,false,false,false,false,false)

            }
            13 -> {
                mIcon!!.setImageResource(R.mipmap.my_device_kids_o2_picture)
                setSettingVisible(oxyInfo,true,false,true,false,true,false,false,false,false)

            }
            // Models 29 and 65 share one layout: pr, offline, motion and invalid rows.
            29,65 -> {
                mIcon!!.setImageResource(R.mipmap.my_device_kids_o2_picture)
                setSettingVisible(oxyInfo,true,false,true,false,false,false,false,true,true)

            }
            11 -> {
                mIcon!!.setImageResource(R.drawable.ic_kids_ui_plus)
                setSettingVisible(oxyInfo,true,true,true,false,true,true,true,false,false)

            }
            20 -> {
                mIcon!!.setImageResource(R.mipmap.pc_60nw)
                setSettingVisible(oxyInfo,true,false,true,false,false,false,false,false,false)

            }
            25 -> {
                mIcon!!.setImageResource(R.mipmap.my_device_checkme_o2_picture)
                setSettingVisible(oxyInfo,true,false,true,true,true,true,false,false,false)

            }


        }

    }

    @SuppressLint("CheckResult")
    private fun resetDevice() {
        mResetDialog = DialogHelper.newInstance(
            applicationContext, com.evvelor.lib.duoek.R.layout.fragment_dialog_custom
        )
        mResetDialog!!.setText(com.evvelor.lib.duoek.R.id.text_reset_device, R.string.text_restore)
        mResetDialog!!
            .setStyle(R.style.CustomDialog)
            .setDialogCancelable(false)
            .setGravity(Gravity.CENTER)
            .setOnClickListener(R.id.text_confirm) { v ->
                BleUtilService.factoryReset(model)
                mResetDialog!!.dismissDialog()
            }
            .setOnClickListener(R.id.text_cancel) { v -> mResetDialog!!.dismissDialog() }
        // Shows the dialog only when it is not already showing.
        if (mResetDialog == null || mResetDialog!!.isShowing()) {
        } else {
            mResetDialog!!.show(supportFragmentManager, mResetDialog!!.getTag())
        }
    }

    /**
     * Works in two passes. The first sets each row's visibility from its flag; the fingerOff row
     * is hidden whatever its flag. The second runs only when deviceInfo is non-null and fills
     * values for rows that are visible, so it must follow the first pass.
     */
    private fun setSettingVisible(deviceInfo: OxyBleResponse.OxyInfo?,prRemind: Boolean,fingerOff: Boolean,offline: Boolean,vibrateIntensity: Boolean,voiceIntensity: Boolean, ScreenModel: Boolean,ScreenSet: Boolean,Motion: Boolean,Invalid: Boolean) {
        LogUtils.i("setSettingVisible")
        rlPrRemind!!.visibility=if(prRemind) View.VISIBLE else View.GONE
        rlFingerOff!!.visibility= View.GONE
        rlOffline!!.visibility=if(offline) View.VISIBLE else View.GONE
        rlVibrateIntensity!!.visibility=if(vibrateIntensity) View.VISIBLE else View.GONE
        rlVoiceIntensity!!.visibility=if(voiceIntensity) View.VISIBLE else View.GONE
        rlScreenMode!!.visibility=if(ScreenModel) View.VISIBLE else View.GONE
        rlScreen!!.visibility=if(ScreenSet) View.VISIBLE else View.GONE
        rlMotion!!.visibility=if(Motion) View.VISIBLE else View.GONE
        rlInvalid!!.visibility=if(Invalid) View.VISIBLE else View.GONE

        deviceInfo?.let {
            if(rlOffline!!.visibility== View.VISIBLE) {
                // The offline switch is a per-user preference in the Const.SP_NAME store, keyed by
                // the current user id, and is not read from the device.
                val key: String =
                    AppSettingReminderDSKey.OFFLINE_SWITCH.buildUserKey(LoginUtil.getUserId())
                ivOffline!!.setSelected(
                    SPUtils.getInstance(Const.SP_NAME).getBoolean(key)
                )
            }

            if(rlVibrateIntensity!!.visibility== View.VISIBLE) {
                // The motor value is mapped to a label with type argument 0, the vibration variant
                // of the lookup.
                mTvVibrateIntensityState?.setText(
                    O2SettingValueConfig.getVibrationVoiceStrId(model,
                        deviceInfo.motor,0))
            }

            if(rlVoiceIntensity!!.visibility== View.VISIBLE) {
                // Model 25 has a separate buzzer field. For other models the voice row shows the
                // motor value, matching what showBuzzerDialog writes.
                val vibration = if(25 == model) deviceInfo.buzzer else deviceInfo.motor
                tvVoice?.setText(O2SettingValueConfig.getVibrationVoiceStrId(model, vibration,1))
            }

            if(rlScreenMode!!.visibility== View.VISIBLE) {
                tvScreenMode?.setText(O2SettingValueConfig.getScreeModeStr(deviceInfo.lightingMode))
            }

            if(rlScreen!!.visibility== View.VISIBLE) {
                tvScreen?.setText(O2SettingValueConfig.getScreenBrightnessStr(deviceInfo.lightStr))
            }

            if(rlInvalid!!.visibility== View.VISIBLE) {
                // The interval reminder state is also a per-user preference, not a device field.
                val key: String =
                    AppSettingReminderDSKey.INTERVAL_REMINDER_DSKey_SWITCH.buildUserKey(LoginUtil.getUserId())
                val enable = SPUtils.getInstance(Const.SP_NAME).getBoolean(key)
                tvInvalid!!.setText(if (enable) R.string.interval_rem_enabled else R.string.interval_rem_disabled)
            }

            if(rlMotion!!.visibility== View.VISIBLE) {
                // An mtSw of 1 shows the motion switch as selected; any other value shows it off.
                ivMotion!!.setSelected(deviceInfo.mtSw == 1)
                LogUtils.i("ivMotion= " + (ivMotion == null))
            }


        }

    }

    /**
     * Shows the unbind tip for the bound device's type; the completion callback finishes this
     * activity.
     */
    private fun unBind() {
        val bean = BindDeviceUtils.findCurrentDevice()
        if (bean != null) {
            BindUIHelper.getInstance()!!.showUnBindTip(bean.deviceType.toInt()) { finish() }
        }
    }
    /**
     * Toasts and returns when no upgrade is needed. Otherwise it shows the current firmware and
     * the target versionCode, and the update button opens the device update screen with the bean
     * as a Parcelable.
     */
    fun gotoUpgrade02Ring(upgrade: Er1UpdateBean,deviceInfo: O2DeviceInfo) {
        if (!upgrade.needUpgrade()) {
            ToastHelper.showToastRes(R.string.is_latest_version)
            return
        }
        MaterialDialog.Builder(this)
            .title(R.string.Firmware41)
            .content(
                """
    ${getString(R.string.current_version01)}${deviceInfo.fwVersion}
    ${getString(R.string.Number_full_compilation)}${upgrade.versionCode}
    """.trimIndent()
            )
            .negativeText(R.string.cancel)
            .negativeColorRes(R.color.color_main_blue)
            .positiveText(R.string.update)
            .onPositive(
                { dialog, which ->
                    dialog.dismiss()
                    ARouter.getInstance().build("/app/O2RingDeviceUpdateActivity")
                        .withParcelable("bean", upgrade).navigation()
                },
            )
            .show()
    }

    private fun showScreeBrightnessDialog() {
        // Labels and values are index-aligned lists: label i is shown for value i, and the picked
        // index maps back to keyValueList.
        val screeSTR = O2SettingValueConfig.SCREEN_STR
        val strlist: MutableList<String> = ArrayList(screeSTR.size)
        var selected = 0
        for (i in screeSTR) {
            strlist.add(getString(i))
        }
        val keyValueList = O2SettingValueConfig.screeBrightnessList()
        val view = OptionsPickerBuilder(
            this
        ) { options1: Int, _: Int, _: Int, v: View? ->
            val value = keyValueList[options1]
            // Picking the value the device already has sends nothing and shows no spinner.
            if (mDeviceInfo!!.lightStr == value) {
                return@OptionsPickerBuilder
            }
            // The loading dialog is dismissed by the next "com.welsanex.ble.oxy.info" event, which the
            // device is expected to send after applying the setting, or by a disconnect in
            // onBleStateChanged.
            showLoading()
            LogUtils.i("showScreeBrightnessDialog = $value", model)
            BleUtilService.syncData(model, "SetLightStr", value)
        }.build<String>()
        // A device value missing from the list gives -1, so the picker opens on the first entry.
        val index = keyValueList.indexOf(mDeviceInfo!!.lightStr)
        if (index != -1) {
            selected = index
        }
        view.setNPicker(strlist, null, null)
        view.setSelectOptions(selected)
        view.show()
    }




    /**
     * Same flow as the brightness picker, for the lighting mode and the SetLightingMode command.
     */
    private fun showScreenModeDialog() {
        val screeSTR = O2SettingValueConfig.LIGHT_MODE_DATA
        val strlist: MutableList<String> = ArrayList(screeSTR.size)
        var selected = 0
        for (i in screeSTR) {
            strlist.add(getString(i))
        }
        val keyValueList = O2SettingValueConfig.screeModeList()
        val view = OptionsPickerBuilder(
            this
        ) { options1: Int, _: Int, _: Int, v: View? ->
            val value = keyValueList[options1]
            if (mDeviceInfo!!.lightingMode == value) {
                return@OptionsPickerBuilder
            }
            showLoading()
            LogUtils.i("showScreenModeDialog = $value", model)
            BleUtilService.syncData(model, "SetLightingMode", value)
        }.build<String>()
        val index = keyValueList.indexOf(mDeviceInfo!!.lightingMode)
        if (index != -1) {
            selected = index
        }
        view.setNPicker(strlist, null, null)
        view.setSelectOptions(selected)
        view.show()
    }
    /**
     * onClick passes true only for model 1; both the label list and the value list depend on it.
     */
    private fun showVIDialog(bl: Boolean) {
        val keyStrList = O2SettingValueConfig.getVibrationStrList(bl)
        val strlist: MutableList<String> = ArrayList()
        for (i in keyStrList) {
            strlist.add(getString(i))
        }
        val keyValueList = O2SettingValueConfig.getSoundVibrationList(model, bl)

        LogUtils.i("showVIDialog, string = $strlist")
        LogUtils.i("showVIDialog, list = $keyValueList")
        val view = OptionsPickerBuilder(
            this
        ) { options1: Int, _: Int, _: Int, v: View? ->
            val value = keyValueList[options1]
            // Compared with motor because SetMotor is the command this picker sends.
            if (mDeviceInfo!!.motor == value) {
                return@OptionsPickerBuilder
            }
            showLoading()
            LogUtils.i("showVIDialog=$value", model)
            BleUtilService.syncData(model, "SetMotor", value)
        }.build<String>()
        var i: Int =
            keyValueList.indexOf(
                mDeviceInfo!!.motor
            )
        // For example a motor value not in keyValueList falls back to index 0.
        if (i == -1) {
            i = 0
        }
        view.setNPicker(strlist, null, null)
        view.setSelectOptions(i)
        view.show()
    }
    /**
     * Model 25 reads and writes the buzzer field with SetBuzzer. Every other model writes
     * SetMotor, so for them this row and the vibration row drive the same device field.
     */
    private fun showBuzzerDialog(bl: Boolean) {
        val keyStrList = O2SettingValueConfig.voiceStrList(bl)
        val strlist: MutableList<String> = ArrayList()
        for (i in keyStrList) {
            strlist.add(getString(i))
        }

        val keyValueList = O2SettingValueConfig.getSoundVibrationList(model, bl)
        val view = OptionsPickerBuilder(
            this
        ) { options1: Int, _: Int, _: Int, v: View? ->
            val value = keyValueList[options1]
            if(25==model) {
                if (mDeviceInfo!!.buzzer == value) {
                    return@OptionsPickerBuilder
                }
            } else {
                if (mDeviceInfo!!.motor == value) {
                    return@OptionsPickerBuilder
                }
            }
            showLoading()
            LogUtils.i("showBuzzerDialog = $value", model)
             if(25==model) {
                 BleUtilService.syncData(model, "SetBuzzer", value)
            } else{
                 BleUtilService.syncData(model, "SetMotor", value)
             }

        }.build<String>()


        // Preselects the current buzzer or motor value by its index, falling back to 0 when
        // absent.
        var i = if(25 ==model) mDeviceInfo!!.buzzer else mDeviceInfo!!.motor
        i = keyValueList.indexOf(i)
        if (i == -1) {
            i = 0
        }
        view.setNPicker(strlist, null, null)
        view.setSelectOptions(i)
        view.show()
    }
    /**
     * ButterKnife wires each listed view id to onClick.
     */
    @OnClick(
        R.id.rl_prRemind,
        R.id.rl_oxyRemind,
        R.id.rl_vibrate_intensity,
        R.id.rl_update,
        R.id.mBtnReset,
        R.id.iv_delete,
        R.id.rl_fingerOff,
        R.id.rl_offline,
        R.id.rl_voice_intensity,
        R.id.rl_screen_mode,
        R.id.rl_screen,
        R.id.iv_motion,
        R.id.rl_invalid,
        )
    /**
     * Filters repeated taps, then requires bound state 1 and toasts otherwise. Only after both
     * checks does it dispatch on the view id.
     */
    fun onClick(v: View) {
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return
        }
        val bean = BindDeviceUtils.findCurrentDevice()
        val state = BleUtilService.getDeviceBoundState(bean)
        if (state != 1) {
            ToastUtils.show(this, R.string.device_disconnected)
            return
        }

        when (v.id) {
            R.id.rl_oxyRemind -> {
                if (mDeviceInfo == null) {
                    return
                }
                // Models 13, 29 and 65 open the BabyO2 screen, which takes the serial under "sn"
                // instead of "device_sn".
                if (model != 13 && model != 29 && model != 65) {
                    ARouter.getInstance()
                        .build("/app/O2RingSettingOxygenActivity")
                        .withInt("switch", mDeviceInfo!!.oxiSwitch)
                        .withInt("oxygen_value", mDeviceInfo!!.oxiThr)
                        .withString("device_sn", mDeviceInfo!!.sn)
                        .withInt("model", model)
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/app/BabyO2SettingOxygenActivity")
                        .withInt("switch", mDeviceInfo!!.oxiSwitch)
                        .withInt("oxygen_value", mDeviceInfo!!.oxiThr)
                        .withString("sn", mDeviceInfo!!.sn)
                        .withInt("model", model)
                        .navigation()
                }
            }
            R.id.rl_pr_remind -> {
                if (mDeviceInfo == null) {
                    return
                }
                // For model 1 the pulse-rate thresholds come from per-user preferences; the other
                // branches pass the device's prLowThr and prHighThr.
                if (model== 1) {
                    val prHigh = AppSettingReminderDSKey.PR_REMINDER_DSKey_HIGH.buildUserKey(LoginUtil.getUserId())
                    val preHigh  = SPUtils.getInstance(Const.SP_NAME).getInt(prHigh )

                    val prLow = AppSettingReminderDSKey.PR_REMINDER_DSKey_LOW.buildUserKey(LoginUtil.getUserId())
                    val preLow = SPUtils.getInstance(Const.SP_NAME).getInt(prLow)

                    ARouter.getInstance()
                        .build("/app/O2RingSettingPrActivity")
                        .withInt("switch", mDeviceInfo!!.prSwitch)
                        .withInt("pr_low_value",  preLow)
                        .withInt("pr_high_value",preHigh)
                        .withString("device_sn", mDeviceInfo!!.sn)
                        .withInt("model", model)
                        .navigation()

                } else if(model == 13 || model == 29 || model == 65){
                    ARouter.getInstance()
                        .build("/app/BabyO2SettingPrActivity")
                        .withInt("switch", mDeviceInfo!!.prSwitch)
                        .withInt("pr_low_value", mDeviceInfo!!.prLowThr)
                        .withInt("pr_high_value", mDeviceInfo!!.prHighThr)
                        .withString("sn", mDeviceInfo!!.sn)
                        .withInt("model", model)
                        .navigation()
                }
                else {

                    ARouter.getInstance()
                        .build("/app/O2RingSettingPrActivity")
                        .withInt("switch", mDeviceInfo!!.prSwitch)
                        .withInt("pr_low_value", mDeviceInfo!!.prLowThr)
                        .withInt("pr_high_value", mDeviceInfo!!.prHighThr)
                        .withString("device_sn", mDeviceInfo!!.sn)
                        .withInt("model", model)
                        .navigation()
                }
            }
            R.id.rl_vibrate_intensity -> {
                if (mDeviceInfo == null) {
                    return
                }
               showVIDialog(model== 1)
            }
            R.id.rl_voice_intensity -> {
                if (mDeviceInfo == null) {
                    return
                }

               showBuzzerDialog(model == 1)

            }
            R.id.rl_screen_mode -> {
                if (mDeviceInfo == null) {
                    return
                }
                showScreenModeDialog()
            }
            R.id.rl_screen -> {
                if (mDeviceInfo == null) {
                    return
                }
                showScreeBrightnessDialog()
            }
            R.id.rl_navi_upgrade -> {
                LogUtils.i(
                    "rl_update======",
                    info.getDeviceMacAddress(),
                    info.getDeviceName()
                )
                // These models get the latest-version tip without any server request.
                if(model == 1 || model == 13 || model == 29 || model == 65){
                    ToastHelper.showTip(R.string.is_latest_version)
                    return
                }
                // Without a MAC address or device name, meaning no info event has filled info yet,
                // the request is skipped.
                if (info.getDeviceMacAddress() == null || info.getDeviceMacAddress().isEmpty()||
                    info.getDeviceName().isEmpty()
                )return
                // Set before this explicit request, unlike the silent fetch made after each info
                // event.
                isShowUpdateDialog = true
                val deviceType = info.deviceType
               firmwareUpgradeViewModel.fetchVersionValidation(info, deviceType)
            }
            R.id.rl_offline -> {
                if (mDeviceInfo == null) {
                    return
                }

                // Toggles the UI first, then persists the new state. Only turning the switch on
                // shows the explanatory dialog.
                ivOffline!!.setSelected(!ivOffline!!.isSelected)
                val key: String =
                    AppSettingReminderDSKey.OFFLINE_SWITCH.buildUserKey(LoginUtil.getUserId())
                SPUtils.getInstance(Const.SP_NAME).put(key, ivOffline!!.isSelected)
                if (!ivOffline!!.isSelected) {
                    return

                }
                val dialog1 = MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_oximeter_tip, false)
                    .show()
                    val view1= dialog1.getCustomView()
                if (view1 != null) {
                    val tvTextTitle = view1.findViewById<TextView>(R.id.tv_text_title)
                    tvTextTitle.text =getString(R.string.Enablebluetooth)
                    val tvText1 = view1.findViewById<TextView>(R.id.tv_text_1)
                    tvText1.text = getString(R.string.Bluetooth_remains)
                    val tvOk = view1.findViewById<TextView>(R.id.tv_ok)
                    tvOk.setOnClickListener { v1: View? -> dialog1.dismiss() }
                }
            }
            R.id.mBtnReset -> resetDevice()
            R.id.rl_navi_remove -> unBind()
            R.id.iv_motion -> {
                if(mDeviceInfo==null)return
                // The switch flips at once, then the command sends 1 or 0. The next info event
                // redraws it from the device's mtSw.
                ivMotion!!.isSelected = !ivMotion!!.isSelected
                BleUtilService.syncData(model, "SetMtSW", if (ivMotion!!.isSelected) 1 else 0)
            }

            R.id.rl_invalid -> {
                if(mDeviceInfo==null)return
                // Passes the device's current invalidRemind value to the reminder screen.
                ARouter.getInstance()
                    .build("/app/NoValueReminderActivity")
                    .withInt("value",  mDeviceInfo!!.invalidRemind)
                    .navigation()
            }
        }
    }

    /**
     * Layout resource the base activity inflates and binds.
     */
    override fun getLayoutId(): Int = R.layout.activity_o2ring_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the layout and view bindings already exist when initData
        // touches them.
        initData()
    }

    /**
     * Order matters: model is read before BIOL and refreshUI use it, and the tip dialog is built
     * before the observers that hide it are registered.
     */
    fun initData() {
        setTitle(R.string.settings)
        model = intent.getIntExtra("model", 0)
        // Hands this activity, as a BleChangeObserver, and the model code to BIOL, which is
        // attached to the lifecycle.
        lifecycle.addObserver(BIOL(this, intArrayOf(model)))

        // Posts true here; onDestroy posts false on the same key.
        LiveEventBus.get<Any>("stop_get_info_task").post(true)
        initTipDialog()
        refreshUI(mDeviceInfo)
        initLiveEvent()
    }

    /**
     * Stops the model's task and posts false on both keys when the screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        BleUtilService.stopModelTask(model)
        LiveEventBus.get<Any>("stop_get_info_task").post(false)
        LiveEventBus.get<Any>("oxy_isHidn").post(false )
    }

    /**
     * These flags live on the class, not the instance, so every instance and any other code that
     * touches them share the values.
     */
    companion object {
        private val mTag =
            O2RingSettingActivity::class.java.simpleName
        private var isShowUpdateIv = false
         var isShowUpdateDialog = true
         var isBleOpen = false
    }

    /**
     * Throws if called before initTipDialog has run.
     */
    override fun showLoading() {
        mTipDialog!!.show()
    }

    /**
     * Null-safe so a disconnect or an event can arrive before the dialog exists.
     */
    override fun hideLoading() {
        if (mTipDialog != null) {
            mTipDialog!!.dismiss()
        }
    }

    override fun launchActivity(intent: Intent) {
        // Both IView callbacks reject null arguments before delegating to ArmsUtils.
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        LogUtils.i("onResume")

        lifecycleScope.launch {
            showLoading()
            BleUtilService.executeWithCallback(model) {
                LogUtils.i("stopRtTask=======getInfo")
                BleUtilService.getInfo(model)
            }
            delay(1500)
            hideLoading()
        }
    }


    /**
     * Ignores changes for other model codes. Any state other than 1 also hides loading, so a
     * spinner waiting for an info reply does not stay up after a disconnect.
     */
    override fun onBleStateChanged(model: Int, state: Int) {
        if (this.model != model) return

        if(state == 1){
            mTvConnState!!.setText(R.string.connected)
        }else{
            hideLoading()
            mTvConnState!!.setText(R.string.disconnected)
        }
    }
}
