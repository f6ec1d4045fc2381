/*
 * Settings screen for the device handled under model code 96. It shows the device name, connection
 * status, battery level and firmware version, and offers factory reset, unbinding and an upgrade
 * row. A BIOL for model 96 is tied to the activity lifecycle, and onBleStateChanged switches the
 * status and battery views between the connected and disconnected layouts. LiveEventBus observers
 * apply the info, real-time data and factory reset replies to the views. initData must look up the
 * views and register the observers before it calls BleUtilService.getInfo(96).
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.welsanex.blepro.ble.cmd.LepodBleResponse
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper
import com.welsanex.lepucare.util.ToastHelper
import com.evvelor.lib.db.RealmHelper

import me.jessyan.armscomponent.commonres.app.BaseActivity
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper

@Route(path = "/app/Er3SettingActivity")
class Er3SettingActivity : BaseActivity<IPresenter>(), BleChangeObserver {
    /**
     * Resolved in initData from BindDeviceUtils; while it is null the name is left unset and the
     * unbind button does nothing.
     */
    private var currentDevice: MyDevice? = null
    lateinit var mClUpgrade: ConstraintLayout
    lateinit var mTvVersion: TextView
    lateinit var mTvName: TextView
    lateinit var mTvStatus: TextView
    lateinit var mTvBattery: TextView
    private lateinit var biol: BIOL

    /**
     * Read in onDestroy: when true, stopInterface(96) is sent as the screen closes.
     */
    private var preRtStop = false

    /**
     * Gates the reset button; onBleStateChanged sets it true on state 1 and false on state 2, and
     * it starts true so reset works before any state callback.
     */
    private var isConnecting = true

    private fun addBiol() {
        // The BIOL only receives model 96; it is removed from the lifecycle in onDestroy.
        biol = BIOL(this, intArrayOf(96))
        lifecycle.addObserver(biol)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    @SuppressLint("SetTextI18n")
    private fun initLiveEvent() {
        // Each observer is bound to this activity as lifecycle owner, so it stops delivering once
        // the screen is destroyed.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lepod.factory.reset").observe(this) {
            Toast.makeText(this, "恢复出厂设置成功", Toast.LENGTH_SHORT).show()
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lepod.info").observe(this) {
            // The payload is cast directly, so an event carrying any other type throws
            // ClassCastException.
            val info = it.data as LepuDevice
            if (info.firmwareVersion.isNotEmpty()) {
                val versionArr = info.firmwareVersion.split(".")
                if (versionArr.size >= 4) {
                    // shown with the first three parts reversed, prefixed with "1."
                    findViewById<TextView>(R.id.tv_er3_version).text = "1.${versionArr[2]}.${versionArr[1]}.${versionArr[0]}"
                }
            }
        }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lepod.rtData").observe(this) {
            val data = it.data as LepodBleResponse.RtData
            // Overwrites the label on every real-time packet, e.g. battery 80 shows the label
            // followed by "80%".
            mTvBattery.text = "电量 ${data.param.battery}%"
        }
    }

    /**
     * The order matters: the views are bound before initLiveEvent registers observers that write
     * to them, and the observers exist before getInfo(96) asks for the reply they handle.
     */
    override fun initData(savedInstanceState: Bundle?) {
        WindowHelper.setStatusBarColor(this, R.color.white)
        WindowHelper.setStatusBarLightMode(this.window, false)
        addBiol()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        mClUpgrade = findViewById(R.id.cl_er3_upgrade)
        mTvVersion = findViewById(R.id.tv_er3_version)
        mTvName = findViewById(R.id.tv_er3_setting_name)
        mTvStatus = findViewById(R.id.tv_er3_setting_status)
        mTvBattery = findViewById(R.id.tv_er3_setting_battery)

        findViewById<Button>(R.id.btnReset).setOnClickListener {
            // After a disconnect, taps are ignored until state 1 arrives again.
            if (!isConnecting) return@setOnClickListener
            MaterialDialog.Builder(this)
                .title(R.string.key_prompt)
                .content(getString(R.string.key_reset_tips))
                .positiveText(R.string.key_yes)
                .onPositive { dialog, which ->
                    dialog.dismiss()
                    // The success toast is not shown here; it appears when the factory reset event
                    // comes back.
                    BleUtilService.factoryReset(96)
                }
                .negativeText(R.string.key_cancel)
                .onNegative { dialog, which ->
                    dialog.dismiss()
                }
                .show()
        }
        findViewById<Button>(R.id.btnUnbind).setOnClickListener {
            // The device is read when the button is tapped, so a screen opened without a bound
            // device never shows the dialog.
            currentDevice?.let { device ->
                MaterialDialog.Builder(this)
                    .title(R.string.key_prompt)
                    .content(R.string.key_withdraw_bind)
                    .positiveText(R.string.key_yes)
                    .onPositive { dialog, which ->
                        dialog.dismiss()
                        // Unbinds by the device type converted to Int, then closes the screen
                        // because the device is no longer bound.
                        BindUIHelper.getInstance()!!
                            .unbind(device.DeviceType.toInt())
                        finish()
                    }
                    .negativeText(R.string.key_cancel)
                    .onNegative { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }

        currentDevice = BindDeviceUtils.findCurrentDevice()
        currentDevice?.let {
            // Prefers the name stored in the Realm record for this device and falls back to the
            // device's own name when no record is found.
            val name = RealmHelper.getDeviceInfoByName(it.deviceName)?.deviceName ?: it.deviceName
            mTvName.text = name
        }

        // Starts out as connected; the first onBleStateChanged callback overwrites it.
        mTvStatus.text = getString(R.string.appcommon_connected)
        // The upgrade row only shows the already-latest toast and starts no update.
        mClUpgrade.setOnClickListener {
            ToastHelper.showToast(getString(R.string.key_already_latest_version))
        }
        initLiveEvent()
        BleUtilService.getInfo(96)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_er3_setting
    }

    override fun onBleStateChanged(model: Int, state: Int) {
        // Callbacks for other models, and states other than 1 and 2, leave the views unchanged.
        if (model == 96){
            when (state) {
                // connected
                1 -> {
                    isConnecting = true
                    mTvStatus.text = getString(R.string.appcommon_connected)
                    mTvBattery.visibility = View.VISIBLE
                    // The old battery value is cleared on reconnect until the next real-time data
                    // event fills it in.
                    mTvBattery.text = ""

                    // prepareModelWithDelay runs only when the service also reports the model as
                    // connected.
                    if (BleUtilService.isConnected(model)) {
                        BleUtilService.prepareModelWithDelay(model)
                    }
                }
                // disconnected
                2 -> {
                    isConnecting = false
                    mTvStatus.text = getString(R.string.key_disconnected)
                    mTvBattery.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // stopInterface is sent only when preRtStop is set; the BIOL observer is always removed.
        if (preRtStop)
            BleUtilService.stopInterface(96)
        lifecycle.removeObserver(biol)
    }


}
