/*
 * Settings screen for one BLE device addressed through channel CUR_MODEL. onCreate runs initView,
 * which binds a BIOL lifecycle observer, wires the reset, unbind and user-match taps, subscribes
 * to the device-info event and then requests that info. Connection changes arrive through
 * onBleStateChanged and update a single status label. Device info from the event bus fills the
 * version and serial number views.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.PulsebitBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper
import com.welsanex.lepucare.util.ToastHelper
import com.evvelor.lib.duoek.dialog.DialogHelper

@Route(path = "/app/CkeckmeSettingActivity")
class CheckmeSettingActivity : BaseActivity(), BleChangeObserver {

    /**
     * Passed to BIOL, getInfo and factoryReset so that state tracking, info requests and reset all
     * address the same device.
     */
    val CUR_MODEL = 9 //蓝牙连接 checkME 方法用到的通道

    /**
     * Assigned in initView, which runs from onCreate; onBleStateChanged writes to it, so state
     * callbacks must not arrive before initView runs.
     */
    lateinit var tvDeviceConnState: TextView
    var biol: BIOL? = null
    /**
     * Created on first use in resetDevice with the application context and reused after that; its
     * title, style and listeners are set again on every reset tap.
     */
    val mResetDialog by lazy { DialogHelper.newInstance(applicationContext, R.layout.dialog_reset) }


    private fun initLiveEvent() {
        // The observer uses this activity as its lifecycle owner; each event's data is cast to
        // DeviceInfo, so a payload of any other type throws ClassCastException.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pulsebit.device.info").observe(this) {
            mDeviceInfo = (it as InterfaceEvent).data as PulsebitBleResponse.DeviceInfo
            // version string "MMmm..." is shown as "v M.m"
            if (mDeviceInfo.fwVersion.length > 4) {
                // Worked example: fwVersion "010203" gives "01" -> 1 and "02" -> 2, so the label
                // reads "v 1.2". A version of four or fewer characters leaves the label unchanged.
                findViewById<TextView>(R.id.tv_app_version).text =
                    "v " + mDeviceInfo.fwVersion.substring(0, 2).toInt() + "." + mDeviceInfo.fwVersion.substring(2, 4).toInt()
            }
            // The serial number is shown on every event, whatever the version length.
            findViewById<TextView>(R.id.tv_checkme_setting_sn).text = mDeviceInfo.sn
        }

    }

    /**
     * Only set by the device-info event; reading it before the first event throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDeviceInfo: PulsebitBleResponse.DeviceInfo

    private fun resetDevice() {
        mResetDialog.setText(R.id.duoek_factory_reset_tv_title, R.string.reset_title_model)
        mResetDialog.setStyle(R.style.DialogDownload)
            .setCancelableOutside(false)
            .setGravity(Gravity.CENTER)
            .setOnClickListener(R.id.btnOK) {
                // Confirming sends the factory reset on the same channel, closes the dialog and
                // shows the loading indicator.
                BleUtilService.factoryReset(CUR_MODEL)
                mResetDialog.dismissDialog()
                showLoading()
            }.setOnClickListener(R.id.btnCancel) {
                mResetDialog.dismissDialog()
            }
        // The isShowing check stops repeated taps from showing the dialog a second time while it
        // is open.
        if (mResetDialog != null && !mResetDialog.isShowing()) {
            mResetDialog?.show(supportFragmentManager, mResetDialog?.tag)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_checkme_setting
    }

    fun initView() {
        setTitle(R.string.checkme_setting_title)

        // BLE state observer bound to the activity lifecycle
        biol = BIOL(this, CUR_MODEL)
        lifecycle.addObserver(biol!!)

        tvDeviceConnState = findViewById<TextView>(R.id.tv_device_conn_state)
        // The label starts as connected and changes only through onBleStateChanged.
        tvDeviceConnState.text = getString(R.string.home_connected)

        findViewById<TextView>(R.id.tv_checkme_reset).setOnClickListener {
            resetDevice()
        }

        findViewById<TextView>(R.id.tv_checkme_unbind).setOnClickListener {
            unBind()
        }
        // The event observer is registered before getInfo sends its request, so the reply is
        // observed when it arrives.
        initLiveEvent()
        BleUtilService.getInfo(CUR_MODEL)
        findViewById<CardView>(R.id.user_match).setOnClickListener {
            ARouter.getInstance().build("/app/UserMatchActivity").navigation()
        }
    }

    override fun onBleStateChanged(model: Int, state: Int) {
        when (state) {
            // Only state 1 counts as connected; 2 and every other value show the disconnected text
            // and a toast.
            1 -> tvDeviceConnState.text = getString(R.string.home_connected)
            2 -> {
                tvDeviceConnState.text = getString(R.string.home_disconnect_title)
                ToastHelper.showToast(getString(R.string.ble_disconnected))
            }
            else -> {
                tvDeviceConnState.text = getString(R.string.home_disconnect_title)
                ToastHelper.showToast(getString(R.string.ble_disconnected))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // biol stays null only if initView did not run, and then there is no observer to remove.
        if (biol == null) return
        lifecycle.removeObserver(biol!!)
    }

    fun unBind() {
        val device = BindDeviceUtils.findCurrentDevice()
        // With no current bound device nothing happens; otherwise the user must confirm before
        // unbinding.
        device?.let {
            MaterialDialog.Builder(this)
                .title(R.string.common_tips)
                .content(R.string.checkme_setting_unbind_hint)
                .positiveText(R.string.common_sure)
                .onPositive { dialog, which ->
                    dialog.dismiss()
                    // Unbinds by the device's type converted to Int, then finishes this activity.
                    BindUIHelper.getInstance()!!.unbind(it.DeviceType.toInt())
                    this@CheckmeSettingActivity.finish()
                }
                .negativeText(R.string.common_cancel)
                .onNegative { dialog, which -> dialog.dismiss() }
                .show()
        }
    }
}
