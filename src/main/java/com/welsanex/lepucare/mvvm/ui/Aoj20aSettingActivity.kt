/*
 * Settings screen for the AOJ20A device, handled as model 18. It registers a BIOL lifecycle
 * observer for model 18 and reacts in onBleStateChanged by showing connection status and hiding or
 * showing the battery text. Battery level and firmware version come through a LiveEventBus channel
 * that is filled after BleUtilService.getInfo(18) requests. That request runs once in onCreate and
 * again two seconds after each reconnect. Unbinding goes through a confirmation dialog and then
 * closes the screen.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.Aoj20aBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper
import com.welsanex.lepucare.util.ToastHelper

import io.reactivex.disposables.Disposable

import me.jessyan.armscomponent.commonsdk.utils.WindowHelper

/**
 * 描述： 配置功能化管理页面
 */
@Route(path = "/app/Aoj20aSettingActivity")
class Aoj20aSettingActivity : BaseActivity(), BleChangeObserver {
    private var disposable: Disposable? = null
    private var currentDevice: MyDevice? = null
    /**
     * Assigned in addBiol at the start of onCreate, so onDestroy can always remove it.
     */
    private lateinit var biol: BIOL

    private lateinit var tvConnectedStatus: TextView
    private lateinit var tvVersion: TextView
    private lateinit var electricityTv: TextView
    private lateinit var btnUnBind: Button
    private lateinit var versionUpgrade: ConstraintLayout
    override fun getLayoutId(): Int {
        return R.layout.aoj20a_layout_setting_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.setStatusBarColorRes(this, R.color.ecg_report_normal)
        WindowHelper.setStatusBarLightMode(window, false)
        /*注册蓝牙状态回调*/
        addBiol()
        electricityTv = findViewById(R.id.electricity_tv)
        tvConnectedStatus = findViewById(R.id.tv_connected_status)
        tvVersion = findViewById(R.id.tv_aoj20a_version)
        btnUnBind = findViewById(R.id.btn_aoj20a_unbind)

        findViewById<ImageView>(R.id.iv_top_back)?.setOnClickListener {
            finish()
        }

        btnUnBind.setOnClickListener {
            // With no current device found the button does nothing, and no dialog is shown.
            val currentExtra = BindDeviceUtils.findCurrentDevice()
            if (currentExtra != null) {
                MaterialDialog.Builder(this)
                    .title(R.string.unbind_arm_dialog_title).content(R.string.unbind_arm_dialog_content)
                        // 确定按钮
                    .positiveText(R.string.confirm).onPositive { dialog: MaterialDialog, which: DialogAction? ->
                            dialog.dismiss()
                            // The unbind call is keyed by the device's DeviceType converted to
                            // Int, and the screen closes right after.
                            BindUIHelper.getInstance()!!.unbind(currentExtra.DeviceType.toInt())
                            finish()
                        }
                        //  取消按钮
                    .negativeText(R.string.cancel).onNegative { dialog: MaterialDialog, which: DialogAction? -> dialog.dismiss() }.show()
            }
        }

        versionUpgrade = findViewById(R.id.cl_aoj20a_upgrade)
        versionUpgrade.setOnClickListener {
            // The upgrade row only shows an information toast; no upgrade is started from here.
            ToastHelper.showToast(getString(R.string.aoj20a_upgrade_info))
        }

        currentDevice = BindDeviceUtils.findCurrentDevice()

        addLiveEvent()
        // 18: AOJ20A 设备型号
        BleUtilService.getInfo(18)
    }


    private fun addBiol() {
        biol = BIOL(this, intArrayOf(18))
        lifecycle.addObserver(biol)
    }

    private fun addLiveEvent() {
        // 收到的设备数据（电量、版本）
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aoj20a.device.data").observe(this) { event ->
            LogUtils.i("AOJ20A", "EventAOJ20aDeviceData")
            when (val data = event.data) {
                is Aoj20aBleResponse.DeviceData -> {
                    val battery = data.battery
                    val ver = data.version

                    // The battery value is shown with a trailing zero added, so 8 displays as
                    // "80%"; 0 leaves the label empty.
                    electricityTv.text = if (battery != 0) "${battery}0%" else ""
                    tvVersion.text = ver
                }
            }
        }
    }

    override fun onBleStateChanged(model: Int, state: Int) {
        // Callbacks for any model other than 18 are ignored, and states other than 1 and 2 change
        // nothing.
        if (model == 18) {

            when (state) {
                1 -> {
                    tvConnectedStatus.text = getString(R.string.connected)
                    electricityTv.visibility = View.VISIBLE
                    // The old battery text is cleared on reconnect until fresh data arrives from
                    // the delayed request below.
                    electricityTv.text = ""
                    // The info request waits 2000 ms after connection and is posted on the battery
                    // view; its reply comes back through the LiveEventBus observer.
                    electricityTv.postDelayed({
                        BleUtilService.getInfo(18)
                    }, 2000L)
                }

                2 -> {
                    tvConnectedStatus.text = getString(R.string.disconnected)
                    // On disconnect the battery label is hidden, and the version text keeps its
                    // last value.
                    electricityTv.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addObserver from addBiol; biol is always initialized by then because addBiol
        // runs early in onCreate.
        lifecycle.removeObserver(biol)
    }

}
