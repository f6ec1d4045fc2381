package com.welsanex.lepucare.mvvm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brimevia.lib.utils.ToastUtils
import com.welsanex.blepro.ble.cmd.OxyBleResponse.OxyInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.util.DeviceInfoUtil
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.dialog.DialogUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.app_activity_checkme_o2_setting.*
import java.util.concurrent.TimeUnit

/**
 * Settings screen for the device model held in CUR_MODEL. initData sets up a BIOL lifecycle
 * observer, stops the model's interface task and signals stop_get_info_task; onDestroy reverses
 * those steps. onResume waits a second on a bonded model and then asks for device info. That info
 * comes back on the oxy info event and fills mDeviceInfo, and refreshUI redraws from it. Clicks go
 * through a tap guard, a bound-state check and a check that info has arrived, then lead to the
 * threshold screen, vibration picker, reset dialog or unbind.
 */
@Route(path = "/app/CheckmeO2SettingActivity")
class CheckmeO2SettingActivity : BaseActivity(), View.OnClickListener, BleChangeObserver {
    /**
     * Set only by the oxy info event. The one read without an isInitialized check is in the
     * vibration picker, which is reached only through onClick after that check.
     */
    lateinit var mDeviceInfo: OxyInfo
    var mResetDialog: MaterialDialog? = null
    /**
     * Holds the motor value just sent so the delayed callback in showVIDialog can copy it into
     * mDeviceInfo.
     */
    private var mTempMotor = 0

    /**
     * The one model id passed to BIOL and to every BleUtilService call on this screen.
     */
    private val CUR_MODEL = 1

    override fun getLayoutId() = R.layout.app_activity_checkme_o2_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    var biol: BIOL? = null
    fun initData() {
        setTitle(R.string.app_checkme_settings)
        // Added as a lifecycle observer here and removed again in onDestroy.
        biol = BIOL(this, intArrayOf(CUR_MODEL))
        lifecycle.addObserver(biol!!)
        // These pair with onDestroy, which stops the model task and posts false on the same key.
        BleUtilService.stopInterface(CUR_MODEL)
        LiveEventBus.get<Boolean>("stop_get_info_task").post(true)
        // No info has arrived yet, so this first pass only wires listeners and fills the name and
        // bond state.
        refreshUI()
        initLiveEvent()
    }

    private fun initLiveEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(this, Observer<InterfaceEvent> {
            // Hidden before the null check, so even a null event clears the indicator.
            hideLoading()
            if (it == null) return@Observer
            mDeviceInfo = it.data as OxyInfo
            refreshUI()
        })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.factory.reset").observe(this, Observer<InterfaceEvent> {
            // A false result returns before hideLoading, so only a successful reset clears the
            // loading shown in resetDevice.
            val isSuccess = it.data as Boolean
            if (!isSuccess) return@Observer
            hideLoading()
        })
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUI() {
        // Listeners are set again on every refresh; each call replaces the previous listener with
        // the same one.
        rl_oxy_remind.setOnClickListener(this)
        rl_vibrate_intensity.setOnClickListener(this)
        rl_update.setOnClickListener(this)
        tv_reset.setOnClickListener(this)
        tv_unbind.setOnClickListener(this)

        // With no current device these rows stay unchanged; a bound state of 1 shows connected and
        // any other value shows bonded.
        BindDeviceUtils.findCurrentDevice()?.let { device ->
            val ret = BleUtilService.getDeviceBoundState(device)
            tv_device_conn_state.setText(if (ret == 1) R.string.device_connected else R.string.device_bond)
            tv_device_name.text = device.DeviceName.replace("O2", getString(R.string.device_checkmeo2))
        }

        if (this::mDeviceInfo.isInitialized) {
            tv_device_power.text = getString(R.string.power) + " ${mDeviceInfo.battery}"
            // oxy_remind
            if (SPUtils.getInstance(Const.SP_NAME).getBoolean(Const.OXY_REMIND_OFF))
                tv_oxy_remind_state.setText(R.string.not_set)
            else
                tv_oxy_remind_state.text = "${mDeviceInfo.oxiThreshold}%"
            // vibrate intensity
            DeviceInfoUtil.setVibrateIntensityText(this, mDeviceInfo.motor, tv_vibrate_intensity_state)
            // version
            tv_app_version.text = mDeviceInfo.version
        }
    }

    @SuppressLint("CheckResult")
    private fun resetDevice() {
        // Both buttons dismiss the dialog. Only confirm sends the factory reset and shows loading,
        // which the reset event hides on success.
        mResetDialog = DialogUtil.createDialog(this, R.layout.app_dialog_reset_device1, Gravity.CENTER)
        mResetDialog?.getCustomView()?.let { v ->
            v.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
                mResetDialog?.dismiss()
            }
            v.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
                mResetDialog?.dismiss()
                BleUtilService.factoryReset(CUR_MODEL)
                showLoading()
            }
        }
    }

    private fun showVIDialog() {
        val vibrateIntensityTexts = DeviceInfoUtil.getVibrateIntensityTexts(this, true)
        val pvOptions = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            // 返回的分别是三个级别的选中位置
            showLoading()
            // options1 is the position picked in the single column and indexes the number list
            // directly; for example, the first text sends element 0.
            mTempMotor = DeviceInfoUtil.getVibrateIntensityNum(true)[options1]
            BleUtilService.syncData(CUR_MODEL, "SetMotor", mTempMotor)

            // The device reply is not awaited. After a fixed 1000 ms the local motor value is set
            // to the sent one and the row redraws, whether or not the device applied it.
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        hideLoading()
                        mDeviceInfo.motor = mTempMotor
                        refreshUI()
                    }

        }.build<String>()
        // Only the first column is filled; the null second and third lists leave a one-column
        // picker.
        pvOptions.setNPicker(vibrateIntensityTexts, null, null)
        pvOptions.show()
    }

    private fun unBind() {
        // No dialog appears without a current device. On confirm the DeviceType string is parsed
        // with toInt, which throws for a non-numeric value, and the screen closes after unbinding.
        BindDeviceUtils.findCurrentDevice()?.let { device ->
            MaterialDialog.Builder(this)
                    .title(R.string.unbind_confirm)
                    .content(R.string.unbind_tip)
                    .positiveText(R.string.confirm)
                    .onPositive { dialog, which ->
                        dialog.dismiss()
                        BindUIHelper.getInstance()!!.unbind(device.DeviceType.toInt())
                        finish()
                    }.negativeText(R.string.cancel)
                    .onNegative { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
        }
    }

    /**
     * The model argument is not used. State 1 shows connected with the power row, state 2 adds a
     * service-discovery toast to the disconnected view, and any other state shows disconnected
     * with power hidden.
     */
    override fun onBleStateChanged(model: Int, state: Int) {
        when (state) {
            1 -> {
                tv_device_conn_state.text = getString(R.string.device_connected)
                tv_device_power.visibility = View.VISIBLE
            }

            2 -> {
                tv_device_conn_state.text = getString(R.string.device_unconnected)
                tv_device_power.visibility = View.GONE
                ToastHelper.showToast(getString(R.string.device_service_discovering))
            }

            else -> {
                tv_device_conn_state.text = getString(R.string.device_unconnected)
                tv_device_power.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        //防止快速点击
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return
        }
        // A tap passes only if it is not a repeat, the bound state is exactly 1 and device info
        // has arrived. A tap before the first info reply is dropped silently.
        val device = BindDeviceUtils.findCurrentDevice()
        if (BleUtilService.getDeviceBoundState(device) != 1) {
            ToastUtils.show(this, R.string.device_disconnected)
            return
        }
        if (!this::mDeviceInfo.isInitialized) return
        when (v.id) {
            // Opens the threshold screen with the current device threshold passed as oxygen_value.
            R.id.rl_oxy_remind -> ARouter.getInstance().build("/app/CheckmeO2SettingOxygenActivity")
                    .withInt("oxygen_value", mDeviceInfo.oxiThreshold).navigation()
            R.id.rl_vibrate_intensity -> showVIDialog()
            // No version check happens here; the row only shows the latest-version toast.
            R.id.rl_update -> ToastHelper.showToast(R.string.lastest_version)
            R.id.tv_reset -> resetDevice()
            R.id.tv_unbind -> unBind()
        }
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // On every resume of a bonded model, loading shows for one second before info is
        // requested; the reply arrives through the event set up in initLiveEvent.
        if (BleUtilService.isBonded(CUR_MODEL)) {
            showLoading()
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        hideLoading()
                        BleUtilService.getInfo(CUR_MODEL)
                    }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BleUtilService.stopModelTask(CUR_MODEL)
        LiveEventBus.get<Boolean>("stop_get_info_task").post(false)
        // biol stays null only if initData never reached its assignment, and then there is no
        // observer to remove.
        if (biol == null) return
        lifecycle.removeObserver(biol!!)
    }
}
