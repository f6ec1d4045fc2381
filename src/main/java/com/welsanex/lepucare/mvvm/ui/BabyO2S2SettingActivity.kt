/*
 * Settings screen for a bound device of model 29. On open it calls BleUtilService.stopInterface
 * and posts true on "stop_get_info_task"; on each resume it waits one second and then requests the
 * device info. The reply arrives on the "com.welsanex.ble.oxy.info" LiveEventBus channel, is kept
 * in mDeviceInfo and drawn by refreshUI. Row clicks open sub-settings screens with the current
 * thresholds, change vibration strength, factory-reset or unbind, but only once the device is
 * connected and its info has arrived. onDestroy undoes the setup by stopping the model task,
 * posting false and unregistering from EventBus.
 */
package com.welsanex.lepucare.mvvm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brimevia.lib.utils.ToastUtils
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.ble.util.DeviceInfoUtil
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper
import com.welsanex.lepucare.util.ToastHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.evvelor.lib.duoek.dialog.DialogHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_baby_o2_setting.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Opened through ARouter with no extras; the device it shows always comes from
 * BindDeviceUtils.findCurrentDevice.
 */
@Route(path = "/app/BabyO2S2SettingActivity")
class BabyO2S2SettingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set only by the info event and updated locally by the vibration picker, so every reader
     * either checks isInitialized first or runs only after onClick has checked it.
     */
    lateinit var mDeviceInfo: OxyBleResponse.OxyInfo
    /**
     * Holds the motor value sent with "SetMotor", so the timer callback one second later can copy
     * the same value into mDeviceInfo.
     */
    private var mTempMotor = 0
    /**
     * Built once and reused; resetDevice sets its text, style and buttons again each time it
     * opens.
     */
    val mResetDialog: DialogHelper by lazy { DialogHelper.newInstance(applicationContext, R.layout.dialog_duoek_reset_default) }
    /**
     * Shared by showLoading and hideLoading; refreshUI makes it cancelable, so the user can
     * dismiss a spinner that no event clears.
     */
    val mTipDialog by lazy { QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create() }
    /**
     * Model code passed to every BleUtilService call on this screen.
     */
    private val CUR_MODEL = 29


    override fun getLayoutId(): Int {
        return R.layout.activity_baby_o2_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }


    fun initData() {
        setTitle(R.string.bin_setting)

        // Paired with unregister in onDestroy; both @Subscribe methods below receive every Event
        // posted while the screen exists.
        EventBus.getDefault().register(this)
        BleUtilService.stopInterface(CUR_MODEL)
        // Posts true here and false in onDestroy, so the pair brackets this screen's lifetime.
        LiveEventBus.get<Boolean>("stop_get_info_task").post(true)
        refreshUI()
        initLiveEvent()
    }

    private fun initLiveEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(this,
            { event ->
                hideLoading()
                // hideLoading runs before the null check, so the spinner closes even when the
                // event carries no data.
                if (event == null) return@observe
                mDeviceInfo = event.data as OxyBleResponse.OxyInfo
                refreshUI()
            })


        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.factory.reset").observe(this, { event ->
            val success = event.data as Boolean
            // The spinner shown after a reset closes only when data is true; on false it stays
            // until the info event or the user dismisses it.
            if (!success) return@observe
            hideLoading()
        })
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUI() {

        mTipDialog.setCancelable(true)

        // Runs on each refresh; each call replaces the listener set before, so clicks are never
        // handled twice.
        rl_oxy_remind.setOnClickListener(this)
        rl_pr_remind.setOnClickListener(this)
        rl_vibrate_intensity.setOnClickListener(this)
        rl_update.setOnClickListener(this)
        tv_reset.setOnClickListener(this)
        tv_unbind.setOnClickListener(this)

        val myDevice = BindDeviceUtils.findCurrentDevice()
        myDevice?.apply {
            val conn = BleUtilService.getDeviceBoundState(myDevice)
            tv_device_conn_state.setText(if (conn == 1) R.string.device_connect else R.string.device_disconnect)
            // The stored name has the babyO2N search label swapped for the S2 label, so a device
            // saved under the N name shows as S2.
            tv_device_name.text = DeviceName.replace(getString(R.string.search_device_babyO2N), getString(R.string.search_device_babyO2_S2))
        }

        // Device info arrives only through the "com.welsanex.ble.oxy.info" event, so the first
        // refreshUI call from initData runs before it is set and fills only the connection state
        // and name.
        if (::mDeviceInfo.isInitialized) {
            mDeviceInfo.apply {
                tv_device_power.setText(getString(R.string.OT1_battery_power) + " " + this.batteryValue)
                // A switch value of 1 shows as on; any other value shows as off.
                tv_oxy_remind_state.setText(if (this.oxiSwitch == 1) R.string.duoek_open else R.string.duoek_close)
                tv_pr_remind_state.setText(if (this.hrSwitch == 1) R.string.duoek_open else R.string.duoek_close)
                DeviceInfoUtil.setVibrateIntensityText(this@BabyO2S2SettingActivity, this.motor, tv_vibrate_intensity_state)
                tv_app_version.text = this.swVersion
            }
        }

    }

    override fun onClick(v: View) {
        // Guards run in order: repeated click, then connection (state 1 means connected, as in
        // refreshUI), then info present.
        if (AntiShakeUtil.isRepeatedClick(v))
            return
        val myDevice = BindDeviceUtils.findCurrentDevice()
        val bindState = BleUtilService.getDeviceBoundState(myDevice)
        if (bindState != 1) {
            ToastUtils.show(this, R.string.device_not_connect)
            return
        }
        //当未获取到设备信息
        if (!::mDeviceInfo.isInitialized) return
        when (v.id) {
            R.id.rl_oxy_remind ->
                ARouter.getInstance().build("/app/BabyO2S2SettingOxygenActivity")
                    .withInt("switch", mDeviceInfo.oxiSwitch)
                    .withInt("oxygen_value", mDeviceInfo.oxiThr)
                    .navigation()
            R.id.rl_pr_remind ->
                ARouter.getInstance().build("/app/BabyO2S2SettingPrActivity")
                    .withInt("switch", mDeviceInfo.hrSwitch)
                    .withInt("pr_low_value", mDeviceInfo.hrLowThr)
                    .withInt("pr_high_value", mDeviceInfo.hrHighThr)
                    .navigation()
            R.id.rl_update ->
                ToastHelper.showToast(R.string.the_newest_version)
            R.id.rl_vibrate_intensity ->
                showVIDialog()
            R.id.tv_reset ->
                resetDevice()
            R.id.tv_unbind ->
                unBind()
        }
    }

    @SuppressLint("CheckResult")
    private fun resetDevice() {

        mResetDialog.setText(R.id.tv_dialog_content, R.string.duoek_reset_device)
        mResetDialog.setStyle(R.style.CustomDialog).setCancelableOutside(false).setGravity(Gravity.CENTER)
            .setOnClickListener(R.id.btn_positive) {
                // Sends the reset, closes the prompt and shows the spinner until the factory-reset
                // event reports true.
                BleUtilService.factoryReset(CUR_MODEL)
                mResetDialog.dismissDialog()
                showLoading()
            }
            .setOnClickListener(R.id.btn_negative) { mResetDialog.dismissDialog() }

        // The isShowing check keeps a second tap from adding the same dialog fragment again.
        if (!mResetDialog.isShowing()) mResetDialog.show(supportFragmentManager, mResetDialog.tag)
    }

    private fun showVIDialog() {
        val vibrateIntensity = DeviceInfoUtil.getVibrateIntensityTexts(this, true)
        val pvVibrate: OptionsPickerView<String> = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            showLoading()
            // options1 is the picked row's index; it is used as an index into
            // DeviceInfoUtil.getVibrateIntensityNum(true), so that list must line up one-to-one with the labels from
            // DeviceInfoUtil.getVibrateIntensityTexts(this, true) shown in the picker, or the wrong motor value is sent.
            mTempMotor = DeviceInfoUtil.getVibrateIntensityNum(true)[options1]
            BleUtilService.syncData(CUR_MODEL, "SetMotor", mTempMotor)
            // The motor value is written to mDeviceInfo after a fixed one-second wait rather than
            // on a device reply, then refreshUI redraws the intensity text.
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { l ->
                    hideLoading()
                    mDeviceInfo.motor = mTempMotor
                    refreshUI()
                }
        }.build()
        // Single column; the second and third levels are null.
        pvVibrate.setNPicker(vibrateIntensity, null, null)
        //弹出选择器
        pvVibrate.show()
    }

    private fun unBind() {
        val myDevice = BindDeviceUtils.findCurrentDevice()
        myDevice?.let {
            // Only shows the tip; the screen closes when a "ble_un_bind" Event arrives.
            BindUIHelper.getInstance()!!.showUnBindTip(it.deviceType.toInt())
        }
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        val myDevice = BindDeviceUtils.findCurrentDevice()
        // With no bound device, or one not connected, no info is requested, so mDeviceInfo stays
        // unset and onClick ignores every row.
        myDevice ?: return
        val bindState = BleUtilService.getDeviceBoundState(myDevice)
        if (bindState != 1) return
        showLoading()
        Observable.timer(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { l ->
                hideLoading()
                // The reply comes back on the info event; since onResume also runs on return from
                // the oxygen or PR screens, their new thresholds show here.
                BleUtilService.getInfo(CUR_MODEL)
            }
    }

    override fun showLoading() {
        mTipDialog.show()
    }

    override fun hideLoading() {
        mTipDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the model task started for this screen before telling listeners the info task may
        // run again.
        BleUtilService.stopModelTask(CUR_MODEL)
        LiveEventBus.get<Boolean>("stop_get_info_task").post(false)
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataReceiver(event: Event) {
        when (event.name) {
            "ble_un_bind" -> {
                finish()
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBabyO2S2Event(event: Event) {
        when (event.name) {
            "ble_un_bind" ->
                finish()
        }
    }
}
