/*
 * Settings screen for a pulse-oximeter device with model code 20. initData requests device info
 * over BLE, posts true on "stop_get_info_task", draws the parts that need no info, then subscribes
 * to the info and factory-reset LiveEventBus channels. Each info event stores the packet in
 * mDeviceInfo and redraws. onResume asks for info again one second later while the device is
 * connected, and the loading spinner stays up until the info event hides it. onDestroy stops the
 * model task, posts false on the same channel and unregisters from EventBus.
 */
package com.welsanex.lepucare.mvvm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brimevia.lib.utils.ToastUtils
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.constant.Const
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

import kotlinx.android.synthetic.main.activity_setting_oxyfit.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 血氧仪设置
 */
@Route(path = "/app/OxyfitSettingActivity")
class OxyfitSettingActivity : BaseActivity(), View.OnClickListener {
    /**
     * Model code passed to getInfo, factoryReset and stopModelTask.
     */
    private val CUR_MODEL: Int = 20

    /**
     * Assigned only by the info event, so refreshUI and onClick check isInitialized before reading
     * it.
     */
    lateinit var mDeviceInfo: OxyBleResponse.OxyInfo

    private var mTempMotor: Int = 0

    /**
     * One spinner shared by showLoading and hideLoading. It is first built in refreshUI when
     * setCancelable runs during initData, before any showLoading call.
     */
    val mTipDialog by lazy {
        QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_oxyfit
    }

    /**
     * Both observers take this activity as lifecycle owner. The info handler casts the payload to
     * OxyInfo, so any other payload type there throws ClassCastException.
     */
    private fun initLiveEvent() {
        //设备基本信息
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(this) {
            hideLoading()
            val config = it.data as OxyBleResponse.OxyInfo
            mDeviceInfo = config
            refreshUI()
        }
        //恢复出厂
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.factory.reset").observe(this)
        {
            // A false result returns early, leaving the spinner from resetDevice on screen.
            if (!(it.data as Boolean)) {
                return@observe
            }
            hideLoading()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUI() {
        mTipDialog.setCancelable(true)
        rl_oxy_remind.setOnClickListener(this)
        rl_pr_remind.setOnClickListener(this)
        rl_update.setOnClickListener(this)

        tv_reset.setOnClickListener(this)
        tv_unbind.setOnClickListener(this)

        // When no current device is found, the state and name views keep their layout text. A
        // bound state of 1 means connected, and any other value shows disconnected.
        BindDeviceUtils.findCurrentDevice()?.let {
            tv_device_conn_state.text =
                if (BleUtilService.getDeviceBoundState(it) == 1) getString(
                    R.string.connected
                ) else getString(
                    R.string.disconnected
                )
            // Every occurrence of the device_oxyfit string in the stored name is shown as
            // device_po6.
            tv_device_name.text = it.DeviceName.replace(getString(R.string.device_oxyfit), getString(R.string.device_po6))
        }

        // Everything below reads the info packet. Before the first "com.welsanex.ble.oxy.info" event
        // arrives, only the click listeners, connection state and device name are set.
        if (!this@OxyfitSettingActivity::mDeviceInfo.isInitialized)
            return

        // battery
        tv_device_power.text = "${getString(R.string.battery)} ${mDeviceInfo.batteryValue}"

        // oxygen_remind_state
        if (SPUtils.getInstance(Const.SP_FILE).getBoolean(Const.KEY_OXY_MONITORING))
            tv_oxy_remind_state.setText(R.string.oxy_remind_off)
        else
            tv_oxy_remind_state.setText(
                if (mDeviceInfo.oxiSwitch == 1) R.string.on
                else R.string.off
            )

        // pr_remind_state
        tv_pr_remind_state.setText(
            if (mDeviceInfo.hrSwitch == 1) R.string.on
            else R.string.off
        )

        // app_version
        tv_app_version.text = mDeviceInfo.swVersion
    }

    /**
     * Built once with the application context and reused by every reset request.
     */
    val mResetDialog: DialogHelper by lazy {
        DialogHelper.newInstance(
            applicationContext,
            R.layout.dialog_common
        )
    }

    @SuppressLint("CheckResult")
    private fun resetDevice() {
        // Text, style and both button handlers are set again on each call. show runs only when the
        // dialog is not already visible, so repeated taps do not stack dialogs. Confirm sends the
        // reset and shows the spinner, which the reset event with true hides.
        mResetDialog?.run {
            setText(R.id.tv_content, R.string.oxy_reset_hint)
            setStyle(R.style.DialogAnimation)
                .setDialogCancelable(false)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.btn_ok) {
                    BleUtilService.factoryReset(CUR_MODEL)
                    this.dismissDialog()
                    showLoading()
                }.setOnClickListener(R.id.btn_cancel) {
                    this.dismissDialog()
                }
            if (!isShowing()) {
                show(supportFragmentManager, this.tag)
            }
        }
    }

    private fun unBind() {
        BindDeviceUtils.findCurrentDevice()?.let {
            // Nothing happens without a current device. The device's deviceType is converted to
            // Int for the unbind call.
            BindUIHelper.getInstance()!!.unbind(it.deviceType.toInt())
        }
    }

    override fun hideLoading() {
        mTipDialog.dismiss()
    }

    override fun showLoading() {
        mTipDialog.show()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // query the connected device after a short delay
        BindDeviceUtils.findCurrentDevice()?.let {
            // Only a connected device (state 1) is queried. The timer waits 1000 ms on the io
            // scheduler and then calls getInfo on the main thread.
            if (BleUtilService.getDeviceBoundState(it) == 1) {
                showLoading()
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        BleUtilService.getInfo(CUR_MODEL)
                    }
            }
        }
    }

    fun initData() {
        setTitle(R.string.tab_me_device_info)
        EventBus.getDefault().register(this)

        // The request goes out before initLiveEvent registers the observers, and refreshUI at this
        // point draws only listeners, state and name. The true posted below is matched by the
        // false posted in onDestroy.
        BleUtilService.getInfo(CUR_MODEL)

        LiveEventBus.get<Boolean>("stop_get_info_task").post(true)
        refreshUI()
        initLiveEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        BleUtilService.stopModelTask(CUR_MODEL)

        LiveEventBus.get<Boolean>("stop_get_info_task").post(false)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBabyO2S2Event(event: Event) {
        when (event.name) {
            "ble_un_bind" -> {
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataReceiver(event: Event) {
        when (event.name) {
            "ble_un_bind" -> {
                finish()
            }
        }
    }

    override fun onClick(v: View) {
        // The repeated-click filter runs first. Unbind is checked before the connection test, so
        // it also works while the device is disconnected.
        if (AntiShakeUtil.isRepeatedClick(v))
            return
        val device = BindDeviceUtils.findCurrentDevice()
        if (v.id == R.id.tv_unbind) {
            unBind()
            return
        }
        // Every row except unbind, including the version row, requires a connected device and loaded
        // info. Otherwise a click only shows a toast or does nothing.
        if (BleUtilService.getDeviceBoundState(device) != 1) {
            ToastUtils.show(this, R.string.device_disconnect)
            return
        }

        if (!this@OxyfitSettingActivity::mDeviceInfo.isInitialized)
            return

        when (v.id) {
            R.id.rl_update -> {
                // Shows the latest-version toast directly, without sending a request to the
                // device.
                ToastHelper.showToast(R.string.already_latest_version)
            }
            R.id.rl_oxy_remind -> {
                // The sub-screen gets the current switch and oxygen threshold from the last info
                // packet as extras.
                ARouter.getInstance().build("/app/OxyfitSettingOxygenActivity")
                    .withInt("switch", mDeviceInfo.oxiSwitch)
                    .withInt("oxygen_value", mDeviceInfo.oxiThr)
                    .navigation()
            }
            R.id.rl_pr_remind -> {
                // Passes the heart-rate switch and both low and high thresholds from the same
                // packet.
                ARouter.getInstance().build("/app/OxyfitSettingPrActivity")
                    .withInt("switch", mDeviceInfo.hrSwitch)
                    .withInt("pr_low_value", mDeviceInfo.hrLowThr)
                    .withInt("pr_high_value", mDeviceInfo.hrHighThr)
                    .navigation()
            }
            R.id.tv_reset -> {
                resetDevice()
            }

            R.id.tv_unbind -> {
                unBind()
            }
        }
    }
}
