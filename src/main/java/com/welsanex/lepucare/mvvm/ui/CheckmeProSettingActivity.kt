/*
 * Device settings screen for model 161: a BIOL observer reports BLE state changes that update the
 * connection label. After requesting device info, it fills the firmware version and serial from a
 * bus event. It also offers a factory reset through a reusable dialog, unbinding after
 * confirmation and navigation to the user match screen.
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
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse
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

@Route(path = "/app/CkeckmeProSettingActivity")
class CheckmeProSettingActivity : BaseActivity(), BleChangeObserver {
    /**
     * Created in initView with this activity as callback and removed in onDestroy; stays null if
     * initView never ran.
     */
    var biol: BIOL? = null

    val CUR_MODEL = 161
    /**
     * Set only by the device-info event; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDeviceInfo: CheckmeLpBleResponse.DeviceInfo
    lateinit var tvDeviceConnState: TextView
    /**
     * One dialog built with the application context and reused; each resetDevice call sets its
     * title and listeners again.
     */
    val mResetDialog: DialogHelper by lazy {
        DialogHelper.newInstance(applicationContext, R.layout.dialog_edit)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_checkme_pro_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        setTitle(R.string.app_device_setting)
        // ble
        biol = BIOL(this, intArrayOf(CUR_MODEL))
        lifecycle.addObserver(biol!!)

        tvDeviceConnState = findViewById(R.id.tv_device_conn_state)
        // The label starts as connected before any BLE callback arrives.
        tvDeviceConnState.setText(getString(R.string.app_connected))

        findViewById<TextView>(R.id.tv_checkme_reset).setOnClickListener { resetDevice() }
        findViewById<TextView>(R.id.tv_checkme_unbind).setOnClickListener { unBind() }

        initLiveEvent()

        BleUtilService.getInfo(CUR_MODEL)
        findViewById<CardView>(R.id.user_match).setOnClickListener {
            ARouter.getInstance().build("/app/UserMatchActivity").navigation();
        }
    }

    private fun initLiveEvent() {
        LiveEventBus.get<Any>("com.welsanex.ble.checkme.lp.device.info").observe(this, {
            mDeviceInfo = (it as InterfaceEvent).data as CheckmeLpBleResponse.DeviceInfo
            // Needs more than four characters; e.g. "010203" gives "01"→1 and "02"→2, so "V 1.2".
            // Non-digit characters in these positions throw NumberFormatException. The serial is
            // shown either way.
            if (mDeviceInfo.swVersion.length > 4)
                findViewById<TextView>(R.id.tv_app_version).text = "V ${mDeviceInfo.swVersion.substring(0, 2).toInt()}.${mDeviceInfo.swVersion.substring(2, 4).toInt()}"
            findViewById<TextView>(R.id.tv_checkme_setting_sn).text = mDeviceInfo.sn
        })
    }

    fun unBind() {
        // With no current bound device the method returns without a dialog; on confirm it unbinds
        // by the device type as Int and closes this screen.
        var bindItem = BindDeviceUtils.findCurrentDevice() ?: return
        MaterialDialog.Builder(this)
            .title(R.string.confirm_unbind)
            .content(R.string.remove_device_content)
            .positiveText(R.string.ok)
            .onPositive { dialog, which ->
                dialog.dismiss()
                BindUIHelper.getInstance()!!.unbind(bindItem.DeviceType.toInt())
                finish()
            }
            .negativeText(R.string.cancel)
            .onNegative { dialog, which -> dialog.dismiss() }
            .show();
    }


    private fun resetDevice() {
        mResetDialog.setText(R.id.duoek_factory_reset_tv_title, R.string.unit_reset_device_title)
        // Not cancelable, so the user must choose; OK sends the factory reset, closes the dialog
        // and calls showLoading.
        mResetDialog.setStyle(R.style.DialogDownload).setDialogCancelable(false).setGravity(Gravity.CENTER)
            .setOnClickListener(R.id.click_ok){
                BleUtilService.factoryReset(CUR_MODEL)
                mResetDialog.dismissDialog()
                showLoading()
            }
            .setOnClickListener(R.id.click_cancel){ mResetDialog.dismissDialog() }
        // Shown only when not already showing, so repeated taps do not add it twice.
        if (mResetDialog != null && !mResetDialog.isShowing()) {
            mResetDialog.show(supportFragmentManager, mResetDialog.tag)
        }
    }

    override fun onBleStateChanged(model: Int, state: Int) {
        // Only state 1 counts as connected; state 2 and any other value show disconnected and a
        // connection-lost toast.
        when (state) {
            1 -> {
                tvDeviceConnState.text = getString(R.string.app_connected)
            }
            2 -> {
                tvDeviceConnState.text = getString(R.string.app_discon)
                ToastHelper.show(getString(R.string.connection_lost))
            }
            else -> {
                tvDeviceConnState.text = getString(R.string.app_discon)
                ToastHelper.show(getString(R.string.connection_lost))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (biol == null) return
        lifecycle.removeObserver(biol!!)
    }
}
