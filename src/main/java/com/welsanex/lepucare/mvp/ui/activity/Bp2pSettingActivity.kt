/*
 * Displays and edits the settings of one BLE device, picked by the integer model from the intent,
 * and also offers network setup, factory reset and unbinding. initData wires the views and click
 * handlers and starts realtime data if the device is already connected. It then subscribes to
 * LiveEventBus replies, requests the config and device info, and shows a loading indicator. Each
 * edit writes into the last received Bp2Config and sends it with setBp2Config; the set reply
 * triggers a new getConfig, and only the get reply updates the views and hides the loading
 * indicator. Connection changes arrive through onBleStateChanged and toggle isConnecting, which
 * gates several actions.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.welsanex.blepro.ble.data.Bp2BleRtData
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.db.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.ui.fragment.Bp2pDashboardFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper
import com.welsanex.lepucare.util.ToastHelper
import com.evvelor.lib.db.RealmHelper

import me.jessyan.armscomponent.commonres.app.BaseActivity
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper

@Route(path = "/app/Bp2pSettingActivity")
class Bp2pSettingActivity: BaseActivity<IPresenter>(), BleChangeObserver {

    lateinit var mTvVoice: TextView
    lateinit var mClVoice: ConstraintLayout
    lateinit var mClInterval: ConstraintLayout
    lateinit var mClNetSetting: ConstraintLayout
    lateinit var mClUpgrade: ConstraintLayout

    /**
     * Mirrors the device's sound switch; a tap flips it before the device confirms, and each
     * get.config reply overwrites it.
     */
    private var isChecked = true
    lateinit var mHrSwitch: ImageView
    lateinit var mTvInterval: TextView
    lateinit var mTvVersion: TextView
    lateinit var mTvName: TextView
    lateinit var mTvStatus: TextView
    lateinit var mTvBattery: TextView

    private var currentDevice: MyDevice? = null
    /**
     * List positions are used directly as device values: picking the third entry writes interval
     * 2, and a config interval of 2 shows the third label.
     */
    private val intervals = mutableListOf("关闭","30s","60s","90s","120s")
    /**
     * Same position-as-value rule as intervals, applied to the volume field.
     */
    private val voice = mutableListOf("关闭","低","中","高")

    /**
     * Model number from the intent extra, 0 by default; it is passed to every BleUtilService call
     * and to the BIOL observer.
     */
    var model = 0

    /**
     * True only when the device was already connected as initData ran; realtime was started there,
     * and onDestroy then calls stopInterface. Realtime started later from onBleStateChanged does
     * not set it.
     */
    private var preRtStop = false
    /**
     * Last config reported by the device. It is null until the first get.config reply, and while
     * null the sound switch and both pickers send nothing. Handlers mutate this same object before
     * sending it.
     */
    private var data: Bp2Config? = null
    /**
     * Follows the latest realtime battery mode and blocks opening network setup.
     */
    private var charging = false
    /**
     * Starts true, becomes false on state 2 in onBleStateChanged and true again on state 1.
     */
    private var isConnecting = true

    private lateinit var biol:BIOL
    private fun addBiol() {
        // intArrayOf copies model's current value, so this must run after initData reads the
        // intent extra; called earlier it would register 0.
        biol = BIOL(this, intArrayOf(model))
        lifecycle.addObserver(biol)
    }

    private fun initLiveEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.get.config")
            .observe(this, {
                LogUtils.i("EventBp2wGetConfig")
                // This reply is the only place loading is hidden, so every showLoading in this
                // class waits for a get.config round trip.
                hideLoading()
                val data = it.data as Bp2Config
                mHrSwitch.isSelected = data.soundSwitch
                isChecked = data.soundSwitch
                mTvInterval.text = intervals[data.interval]
                mTvVoice.text = voice[data.volume]
                // Stored so later edits start from the device's latest values.
                this.data = data
            })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.set.config")
            .observe(this, {
                val result = it.data
                // A Boolean result of either value triggers the re-read; other payload types are
                // ignored.
                if(result is Boolean) {
                    LogUtils.i("EventBp2wSetConfig:$result")
                    // 配置后立即再获取一次配置信息
                    BleUtilService.getConfig(model)
                }
            })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.factory.reset")
            .observe(this, {
                val result = it.data
                if(result is Boolean) {
                    LogUtils.i("EventBp2wFactoryReset:$result")
                    ToastHelper.show(getString(R.string.v1_bt_reset))
                }
            })
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.rtData")
            .observe(this, {
                val result = it.data
                if(result is Bp2BleRtData) {
                    val battery = result.rtState.battery
                    // Mode 1 shows the charging label without a level; any other mode shows the
                    // level, e.g. level 80 gives 80%.
                    if(battery.mode == 1) {
                        mTvBattery.text = getString(R.string.public_charging)
                        charging = true
                    } else {
                        mTvBattery.text = "电量 " + battery.level + "%"
                        charging = false
                    }
                }
            })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.info").observe(this, {
            val result = it.data
            if(result is LepuDevice) {
                val version = result.version
                if(version != null) {
                    // Only the first 0 is replaced, e.g. 0.3.2 is shown as 1.3.2; a null version
                    // leaves the label unchanged.
                    if(version.startsWith("0")) {
                        mTvVersion.text = version.replaceFirst("0","1")
                    } else {
                        mTvVersion.text = version
                    }
                }
            }
        })
    }


    override fun initData(savedInstanceState: Bundle?) {
        // A missing intent or missing extra both give 0.
        model = intent?.getIntExtra("model", 0)?:0

        WindowHelper.setStatusBarColor(this, R.color.lepuBlue)
        WindowHelper.setLightStatusBar(window, false)

        addBiol()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        mClNetSetting = findViewById(R.id.cl_bp2p_net_setting)
        // Ignored silently while disconnected, refused with a toast while charging; the next
        // screen receives isFromSetting and the model.
        mClNetSetting.setOnClickListener {
            if(!isConnecting) {
                return@setOnClickListener
            }
            if(charging) {
                ToastHelper.show("充电中无法进行配网")
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/Bp2pNetConfigActivity")
                .withBoolean("isFromSetting", true)
                .withInt("curModel", model)
                .navigation()
        }

        mHrSwitch = findViewById(R.id.iv_bp2p_hr_switch)

        mClInterval = findViewById(R.id.cl_bp2p_interval)
        mClVoice = findViewById(R.id.cl_bp2p_voice)
        mTvInterval = findViewById(R.id.tv_bp2p_interval)
        mTvVoice = findViewById(R.id.tv_bp2p_voice)

        mClUpgrade = findViewById(R.id.cl_bp2p_upgrade)

        mTvVersion = findViewById(R.id.tv_bp2p_version)
        mTvName = findViewById(R.id.tv_bp2p_setting_name)
        mTvStatus = findViewById(R.id.tv_bp2p_setting_status)
        mTvBattery = findViewById(R.id.tv_bp2p_setting_battery)


        // Before any config arrives the switch shows the default true.
        mHrSwitch.isSelected = isChecked
        findViewById<Button>(R.id.btn_reset).setOnClickListener {
            if(!isConnecting) {
                return@setOnClickListener
            }
            MaterialDialog.Builder(this@Bp2pSettingActivity).title(R.string.public_warm_prompt)
                .content(getString(R.string.v1_reset))
                .positiveText(R.string.public_ok)
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                    // 重置
                    BleUtilService.factoryReset(model)
                }
                .negativeText(R.string.public_cancel)
                .onNegative { dialog, _ -> dialog.dismiss() }
                .show()
        }


        findViewById<Button>(R.id.btn_unbind).setOnClickListener {
            // When no current device was found, the button does nothing.
            currentDevice?.let {
                MaterialDialog.Builder(this@Bp2pSettingActivity).title(R.string.public_warm_prompt)
                    .content(R.string.v1_unbind_dialog_tips)
                    .positiveText(R.string.public_ok)
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        // finish closes this screen right after unbind is called, without waiting
                        // for any result.
                        BindUIHelper.getInstance()!!.unbind(it.DeviceType.toInt())
                        finish()
                    }
                    .negativeText(R.string.public_cancel)
                    .onNegative { dialog, _ -> dialog.dismiss() }
                    .show()

            }
        }

        // Prefers the name stored in the Realm record for this device name. The label is set only
        // when the name holds one of the two checked prefixes, which is replaced by a display
        // name; otherwise the layout text stays.
        BindDeviceUtils.findCurrentDevice()?.let {
            val deviceInfo = RealmHelper.getDeviceInfoByName(it.deviceName)
            val info = deviceInfo?.deviceName ?: it.deviceName
            if(!TextUtils.isEmpty(info)) {
                if(info.contains("LP-BP2W")) {
                    mTvName.text = info.replace("LP-BP2W","BP2 Pro")
                } else if(info.contains("BP2B")) {
                    mTvName.text = info.replace("BP2B","BP2 Pro")
                }
            }
            // currentDevice is set even when no name is shown, so unbinding stays available.
            currentDevice = it
        }

        // Shown as connected before any state callback, matching isConnecting's initial true.
        mTvStatus.text = getString(R.string.app_connected)


        mHrSwitch.setOnClickListener {
            if(!isConnecting) {
                return@setOnClickListener
            }
            // The switch image is not redrawn here; its selection follows the get.config reply
            // that comes after the set reply.
            data?.let {
                if(isChecked) {
                    isChecked = false
                    it.soundSwitch = false
                    BleUtilService.setBp2Config(model, it)
                } else {
                    isChecked = true
                    it.soundSwitch = true
                    BleUtilService.setBp2Config(model, it)
                }
            }
        }

        mClInterval.setOnClickListener {
            // Editing is refused while the flag on Bp2pDashboardFragment reports a measurement in
            // progress.
            if(Bp2pDashboardFragment.isTesting) {
                ToastHelper.show("测量中请勿修改")
                return@setOnClickListener
            }
            val interval = OptionsPickerBuilder(this@Bp2pSettingActivity) { options1, _, _, _ ->
                // 配置采样间隔
                data?.let { data ->
                    if(isConnecting) {
                        // The connection is checked when a value is picked, not when the picker
                        // opens, so a choice made while disconnected is dropped.
                        showLoading()
                        data.interval = options1
                        BleUtilService.setBp2Config(model, data)
                    }
                }
            }.build<String>()
            interval.setNPicker(intervals, null, null)
            // Preselects the row matching the shown label; when none matches, indexOf gives -1 and
            // the first row is used.
            val temp = intervals.indexOf(mTvInterval.text)
            interval.setSelectOptions(if(temp == -1) 0 else temp)//设置选中项
            interval.show()
        }

        mClVoice.setOnClickListener {
            if(Bp2pDashboardFragment.isTesting) {
                ToastHelper.show("测量中请勿修改")
                return@setOnClickListener
            }
            val voiceDialog = OptionsPickerBuilder(this@Bp2pSettingActivity) { options1, _, _, _ ->
                //返回的分别是三个级别的选中位置
                data?.let { data ->
                    if(isConnecting) {
                        showLoading()
                        // Writes the picked row index as the volume, as with interval.
                        data.volume = options1
                        BleUtilService.setBp2Config(model, data)
                    }

                }
            }.build<String>()
            voiceDialog.setNPicker(voice, null, null)
            val temp = voice.indexOf(mTvVoice.text)
            voiceDialog.setSelectOptions(if(temp == -1) 0 else temp)//设置选中项
            voiceDialog.show()
        }

        mClUpgrade.setOnClickListener {
            ToastHelper.show(getString(R.string.v1_land_customer_service_text1))
        }
        // Remembers whether realtime was started here so that onDestroy can stop it.
        preRtStop = BleUtilService.isConnected(model)
        if(preRtStop) {
            BleUtilService.startRealtime(model)
        }

        initLiveEvent()

        // Both requests are sent after initLiveEvent has attached the observers that handle their
        // replies.
        BleUtilService.getConfig(model)
        BleUtilService.getInfo(model)
        showLoading()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bp2p_setting
    }

    /**
     * Uses the callback's model parameter, which shadows the field. State 1 re-reads the config,
     * clears the battery text until realtime data refills it, and restarts realtime when
     * isConnected confirms. State 2 blocks the gated actions and hides the battery. Other states
     * are ignored.
     */
    override fun onBleStateChanged(model: Int, state: Int) {
        when (state) {
            1 -> {
                isConnecting = true
                mTvStatus.text = getString(R.string.app_connected)
                BleUtilService.getConfig(model)
                mTvBattery.visibility = View.VISIBLE
                mTvBattery.text = ""
                if(BleUtilService.isConnected(model)) {
                    BleUtilService.startRealtime(model)
                }
            }

            2 -> {
                isConnecting = false
                mTvStatus.text = getString(R.string.v1_toast_disconnected)
                mTvBattery.visibility = View.GONE
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // stopInterface is called only for the realtime session started in initData.
        if(preRtStop) {
            BleUtilService.stopInterface(model)
        }
        // Removes the observer added in addBiol.
        lifecycle.removeObserver(biol)
    }
}
