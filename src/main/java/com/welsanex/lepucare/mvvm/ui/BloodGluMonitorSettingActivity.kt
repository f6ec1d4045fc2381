/*
 * Shows the bound device's firmware version, serial number, battery and connection state, and lets
 * the user unbind it. onCreate sets the status bar, registers a BIOL lifecycle observer for 82,
 * binds the views and subscribes to the device-info bus event. It calls BleUtilService.getInfo(82)
 * only after all of that, so the views and the subscription already exist when the request goes
 * out. DeviceInfo from the bus fills the version, serial and battery texts, while
 * onBleStateChanged sets the status text and the battery visibility.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse.DeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper

@AndroidEntryPoint
@Route(path = "/app/BloodGluMonitorSettingActivity")
class BloodGluMonitorSettingActivity : Hilt_BloodGluMonitorSettingActivity(), BleChangeObserver {

    //设备连接状态监听
    private lateinit var biol: BIOL

    private lateinit var tvVersion: TextView
    private lateinit var tvSn: TextView
    private lateinit var tvBattery: TextView
    private lateinit var tvStatus: TextView

    private fun addBiol() {
        // The activity is passed in as the BleChangeObserver. 82 matches the value later given to
        // BleUtilService.getInfo.
        biol = BIOL(this, intArrayOf(82))
        lifecycle.addObserver(biol)
    }

    private fun initLiveEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bioland.bgm.device.info")
            .observe(this, {
                it?.apply {
                    val data = it.data
                    data?.apply {
                        if (this is DeviceInfo) {
                            val sn = this.sn
                            val version = this.firmwareV
                            tvVersion.text = version
                            tvSn.text = sn
                            tvBattery.text = "电量 ${this.battery}%"
                        }
                    }
                }
            })
    }

    private fun initView() {
        findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            finish()
        }

        tvVersion = findViewById(R.id.tv_version)
        tvSn = findViewById(R.id.tv_sn)
        tvBattery = findViewById(R.id.tv_setting_battery)
        tvStatus = findViewById(R.id.tv_setting_status)

        findViewById<Button>(R.id.disconnect_btn).setOnClickListener {
            // With no current bound device the tap does nothing. Otherwise, unbinding waits for
            // the positive button of the dialog.
            val bindDevice = BindDeviceUtils.findCurrentDevice()
            bindDevice?.apply {
                MaterialDialog.Builder(this@BloodGluMonitorSettingActivity)
                    .title(R.string.tips)
                    .content(R.string.unbind_tips)
                    .positiveText(R.string.unbind)
                    .onPositive { dialog, which ->
                        dialog.dismiss()
                        // DeviceType is converted to Int for unbind, and the screen closes right
                        // after.
                        BindUIHelper.getInstance()!!.unbind(this.DeviceType.toInt())
                        finish()
                    }
                    .negativeText(R.string.cancel)
                    .onNegative { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()

            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_blood_glu_monitor_setting

    override fun onBleStateChanged(model: Int, state: Int) {
        // Only states 1 and 2 are handled. Any other state leaves the status text and battery
        // visibility unchanged.
        if (state == 1) {
            tvStatus.text = "已连接"
            tvBattery.visibility = View.VISIBLE
        } else if (state == 2) {
            tvStatus.text = "未连接"
            tvBattery.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowHelper.setStatusBarColor(this, R.color.bottom_navigation_bg)
        WindowHelper.setStatusBarLightMode(window, false)

        addBiol()
        initView()
        initLiveEvent()

        BleUtilService.getInfo(82)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer added in addBiol. addBiol runs at the start of onCreate, so biol is
        // set by the time this runs.
        lifecycle.removeObserver(biol)
    }
}
