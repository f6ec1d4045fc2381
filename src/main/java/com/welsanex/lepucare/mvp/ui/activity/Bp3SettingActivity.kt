/*
 * Shows and edits the settings of one bound blood-pressure device over BLE. initData binds the
 * views and wires click handlers that send commands through BleUtilService, then asks for the
 * config and device info and shows a loading state. Replies come back as LiveEventBus events in
 * initLiveEvent, which fill the views and cache the Bp2Config in data. Edits change that cached
 * config and send it back, and each set acknowledgement triggers a fresh read, so the views update
 * only from device replies. Connection changes arrive through onBleStateChanged and flip
 * isConnecting, which gates most actions.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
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
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.welsanex.blepro.ble.data.Bp2BleRtData
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.db.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.util.AppSettingReminderDSKey
import com.welsanex.lepucare.ble.util.buildDeviceKey
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.ui.fragment.Bp2pDashboardFragment
import com.welsanex.lepucare.mvvm.ui.MeasureReminderActivity
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.ToastHelper
import me.jessyan.armscomponent.commonres.app.BaseActivity
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper

/**
 * Registered with ARouter under this path so other screens can open it by path, and observes BLE
 * state changes for curModel.
 */
@Route(path = "/app/Bp3SettingActivity")
class Bp3SettingActivity : BaseActivity<IPresenter>(), BleChangeObserver {

    lateinit var bp3MeasurementReminderCl: ConstraintLayout
    lateinit var mClInterval: ConstraintLayout
    lateinit var mClNetSetting: ConstraintLayout
    lateinit var mClUnit: ConstraintLayout
    lateinit var mClUpgrade: ConstraintLayout
    lateinit var mClVoice: ConstraintLayout
    lateinit var mHrSwitch: ImageView
    lateinit var mTvBattery: TextView
    lateinit var mTvInterval: TextView
    lateinit var mTvName: TextView
    lateinit var mTvStatus: TextView
    lateinit var mTvUnit: TextView
    lateinit var mTvVersion: TextView
    lateinit var mTvVoice: TextView

    /**
     * Read from BindDeviceUtils in initData and dereferenced there with !!, so this screen needs a
     * bound device before it opens.
     */
    private var currentDevice: MyDevice? = null
    /**
     * Last config received from the device, null until the first get.config event; the sound,
     * interval and voice handlers do nothing while it is null.
     */
    private var data: Bp2Config? = null
    private var charging = false
    /**
     * Records whether the real-time report was stopped when the screen opened; onDestroy stops it
     * again only in that case.
     */
    private var preRtStop = false
    private var curModel = -1

    private val intervals = mutableListOf("关闭", "30s", "60s", "90s", "120s")
    /**
     * Volume value sent for each voiceSetup entry at the same index. Reading back maps ranges, so
     * 5 shows as low, 11 as medium, 15 as high and 0 as off.
     */
    private val voice = mutableListOf(0, 5, 11, 15)
    private val voiceSetup = mutableListOf("关闭", "低", "中", "高")
    /**
     * Starts true because the screen assumes a live connection on open, and onBleStateChanged
     * updates it. Network setup, factory reset, the sound switch and both picker callbacks are
     * ignored while it is false.
     */
    private var isConnecting = true
    private var isChecked = true
    /**
     * Index into units; it holds 1 only until the first config reply overwrites it.
     */
    private var bpmUnit = 1
    private val units = arrayOf("mmHg", "kPa")


    private lateinit var biol: BIOL
    /**
     * BIOL gets this observer and an array holding curModel, so it must be built after curModel is
     * set; adding it to the lifecycle ties it to this activity.
     */
    private fun addBiol() {
        biol = BIOL(this, intArrayOf(curModel))
        lifecycle.addObserver(biol)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowHelper.setStatusBarColor(this, R.color.public_common_bg)
        WindowHelper.setLightStatusBar(window, false)
        currentDevice = BindDeviceUtils.currentDevice
        curModel = Bluetooth.getDeviceModel(currentDevice!!.DeviceName)

        addBiol()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        mClUnit = findViewById(R.id.bp3_measurement_unit_cl)
        mTvUnit = findViewById(R.id.tv_unit_value)
        mClNetSetting = findViewById(R.id.cl_bp2p_net_setting)
        bp3MeasurementReminderCl = findViewById(R.id.bp3_measurement_reminder_cl)

        // Sends setBpUnit only when the chosen index differs from the current one. mTvUnit is not
        // changed here; the switch.bp.unit acknowledgement triggers a re-read that refreshes it.
        mClUnit.setOnClickListener {
            val pvOptions = OptionsPickerBuilder(this) { option1, option2, option3, v ->
                if (option1 != bpmUnit) {
                    BleUtilService.setBpUnit(curModel, option1)
                }
            }.build<String>()
            pvOptions.setNPicker(units.toList(), null, null)
            pvOptions.setSelectOptions(bpmUnit)
            pvOptions.show()
        }

        bp3MeasurementReminderCl.setOnClickListener {
            val intent = Intent(this, MeasureReminderActivity::class.java).apply {
                putExtra("curModel", curModel)
            }
            startActivity(intent)
        }

        // Network setup is hidden for model 137 and shown for every other model.
        mClNetSetting.visibility = if (curModel == 137) View.GONE else View.VISIBLE
        mClNetSetting.setOnClickListener {
            if (!isConnecting)
                return@setOnClickListener
            if (charging) {
                ToastHelper.showToast("充电中无法进行配网")
                return@setOnClickListener
            }

            ARouter.getInstance()
                .build("/app/Bp2pNetConfigActivity")
                .withBoolean("isFromSetting", true)
                .withInt("curModel", curModel)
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
        mHrSwitch.isSelected = isChecked

        // Factory reset runs only while connected and after confirmation; the success toast comes
        // from the factory.reset event, not from this handler.
        findViewById<Button>(R.id.btnUnbind).setOnClickListener {
            if (!isConnecting)
                return@setOnClickListener
            MaterialDialog.Builder(this)
                .title(R.string.public_title_tips)
                .content(getString(R.string.ble_reset_device))
                .positiveText(R.string.public_ok)
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                    BleUtilService.factoryReset(curModel)
                }
                .negativeText(R.string.public_cancel)
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                }
                .show()

        }

        // Unlike reset, this does not check the connection: it unbinds by device type and closes
        // the screen.
        findViewById<Button>(R.id.btnTermination).setOnClickListener {
            currentDevice?.let {
                MaterialDialog.Builder(this)
                    .title(R.string.public_title_tips)
                    .content(R.string.public_terminationOfContract)
                    .positiveText(R.string.public_ok)
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        BindUIHelper.getInstance()!!.unbind(it.DeviceType.toInt())
                        finish()
                    }
                    .negativeText(R.string.public_cancel)
                    .onNegative { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }

        currentDevice = BindDeviceUtils.currentDevice
        currentDevice?.let {
            mTvName.text = it.deviceName
            // For model 155 the switcher container is hidden.
            if (curModel == 155) {
                findViewById<ConstraintLayout>(R.id.rl_container_switcher).visibility = View.GONE
            }
        }

        mTvStatus.text = getString(R.string.public_connected)
        // The switch image is not toggled here. The whole cached config goes out with the new
        // soundSwitch, and isSelected follows the next get.config reply after the set.config
        // acknowledgement.
        mHrSwitch.setOnClickListener {
            if (!isConnecting)
                return@setOnClickListener
            data?.let {
                if (isChecked) {
                    isChecked = false
                    it.soundSwitch = false
                    BleUtilService.setCurrentBp2Config(curModel, it)
                } else {
                    isChecked = true
                    it.soundSwitch = true
                    BleUtilService.setCurrentBp2Config(curModel, it)
                }
            }
        }

        // Blocked while the dashboard is measuring. The picker preselects the entry matching the
        // shown text and falls back to index 0 when the text is not in the list, for example
        // before any config has arrived.
        mClInterval.setOnClickListener {
            if (Bp2pDashboardFragment.isTesting) {
                ToastHelper.showToast("测量中请勿修改")
                return@setOnClickListener
            }
            val pvOptions = OptionsPickerBuilder(this) { option1, option2, option3, v ->
                data?.let {
                    if (!isConnecting)
                        return@let
                    showLoading()
                    // The picked index is written as the device interval, for example "60s" at
                    // index 2 sends 2. The loading shown above is hidden when the next config
                    // reply arrives.
                    val tempInt = option1
                    val curModel = curModel
                    data?.interval = tempInt
                    BleUtilService.setCurrentBp2Config(curModel, data!!)
                }
            }.build<String>()
            pvOptions.setNPicker(intervals, null, null)
            var indexOf = intervals.indexOf(mTvInterval.text)
            if (indexOf == -1)
                indexOf = 0
            pvOptions.setSelectOptions(indexOf)
            pvOptions.show()
        }
        mClVoice.setOnClickListener {
            if (Bp2pDashboardFragment.isTesting) {
                ToastHelper.showToast("测量中请勿修改")
                return@setOnClickListener
            }
            val pvOptions = OptionsPickerBuilder(this) { option1, option2, option3, v ->
                data?.let {
                    if (!isConnecting)
                        return@let
                    showLoading()
                    // Converts the picked index to a volume, for example "中" at index 2 sends 11.
                    val tempInt = voice[option1]
                    val curModel = curModel
                    data?.volume = tempInt
                    BleUtilService.setCurrentBp2Config(curModel, data!!)
                }
            }.build<String>()
            pvOptions.setNPicker(voiceSetup, null, null)
            var indexOf = voiceSetup.indexOf(mTvVoice.text)
            if (indexOf == -1)
                indexOf = 0
            pvOptions.setSelectOptions(indexOf)
            pvOptions.show()
        }

        mClUpgrade.setOnClickListener {
            ToastHelper.showToast(getString(R.string.public_the_latest_version))
        }

        // Restart the real-time report while this screen is open; it is stopped again in onDestroy
        preRtStop = BleUtilService.isRtStop(curModel)
        if (preRtStop)
            BleUtilService.startRealtime(curModel)

        initLiveEvent()

        // Opening requests; the loading state is cleared by the get.config handler.
        BleUtilService.getBp3Config(curModel)
        BleUtilService.getInfo(curModel)
        showLoading()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bp3_setting
    }

    /**
     * Every observer is bound to this activity's lifecycle and casts the payload to
     * InterfaceEvent; the type checks on data decide whether an event is handled.
     */
    private fun initLiveEvent() {
        LiveEventBus.get<Any>("com.welsanex.ble.bp3.get.config").observe(this, {
            it as InterfaceEvent
            LogUtils.i("EventBp2wGetConfig")
            hideLoading()
            val tempData = it.data as Bp2Config
            mHrSwitch.isSelected = tempData.soundSwitch
            isChecked = tempData.soundSwitch
            // The device value interval is used directly as a list index, so the order of intervals
            // must match the device's values. The picker writes option1 back through interval in the
            // same way.
            mTvInterval.text = intervals[tempData.interval]
            bpmUnit = tempData.unit
            LogUtils.i("volume=====", tempData.volume)
            // A volume outside 1..15, including 0, shows as off.
            mTvVoice.text = when (tempData.volume) {
                in 1..5 -> voiceSetup[1]
                in 6..11 -> voiceSetup[2]
                in 12..15 -> voiceSetup[3]
                else -> voiceSetup[0]
            }
            // For example a unit of 1 shows "kPa".
            mTvUnit.text = units[bpmUnit]

            val currentDevice = BindDeviceUtils.currentDevice
            if (currentDevice != null) {
                // Saves the unit under a key built from the user id and the device type, so the
                // saved value is kept per user and per device type.
                SPUtils.getInstance().put(AppSettingReminderDSKey.BP3_BP_UNIT.buildDeviceKey(LoginUtil.getUserId(), currentDevice.deviceType), bpmUnit)
            }

            // Cached after the views are filled, so later edits start from the device's latest
            // values.
            data = tempData
        })
        // The unit and config acknowledgements both re-read the config when they carry a Boolean,
        // so the device stays the source of what is shown.
        LiveEventBus.get<Any>("com.welsanex.ble.bp3.switch.bp.unit").observe(this, {
            with(it as InterfaceEvent) {
                if (data !is Boolean) return@with
                LogUtils.i("EventBp2wSetConfig:$data")
                BleUtilService.getBp3Config(curModel)
            }
        })
        LiveEventBus.get<Any>("com.welsanex.ble.bp3.set.config").observe(this, {
            with(it as InterfaceEvent) {
                if (data !is Boolean) return@with
                LogUtils.i("EventBp2wSetConfig:$data")
                BleUtilService.getBp3Config(curModel)
            }
        })
        LiveEventBus.get<Any>("com.welsanex.ble.bp3.factory.reset").observe(this, {
            with(it as InterfaceEvent) {
                if (data !is Boolean) return@with
                LogUtils.i("EventBp2wFactoryReset:$data")
                ToastHelper.showToast(getString(R.string.ble_factory_reset_success))
            }
        })

        LiveEventBus.get<Any>("com.welsanex.ble.bp3.rt.data").observe(this, {
            with(it as InterfaceEvent) {
                if (data !is Bp2BleRtData) return@with
                val battery = data.rtState.battery
                // A value of 1 from mode means charging. The charging flag also blocks network
                // setup.
                if (battery.mode == 1) {
                    mTvBattery.text = getString(R.string.public_charging)
                    charging = true
                } else {
                    // Any mode other than 1 shows the battery level as a percentage and clears the
                    // charging block.
                    mTvBattery.text = "电量 ${battery.level}%"
                    charging = false
                }
            }
        })

        // A version that starts with "0" is shown with that digit replaced by "1", for example
        // "0.2.1" becomes "1.2.1"; a null version leaves the text as it is.
        LiveEventBus.get<Any>("com.welsanex.ble.bp3.get.info").observe(this, {
            with(it as InterfaceEvent) {
                if (data !is LepuDevice) return@with
                val version = data.version
                if (version != null) {
                    if (version.startsWith("0")) {
                        mTvVersion.text = version.replaceFirst("0", "1")
                    } else {
                        mTvVersion.text = version
                    }
                }
            }
        })
    }

    /**
     * Only events for curModel are handled, and states other than 1 and 2 are ignored. On state 1
     * the screen re-reads the config, clears the battery text until the next real-time data
     * arrives, and restarts the real-time report if it is stopped. On state 2 it blocks the gated
     * actions and hides the battery.
     */
    override fun onBleStateChanged(model: Int, state: Int) {
        if (model == curModel) {
            when (state) {
                1 -> {
                    isConnecting = true
                    mTvStatus.text = getString(R.string.public_connected)
                    BleUtilService.getBp3Config(curModel)
                    mTvBattery.visibility = View.VISIBLE
                    mTvBattery.text = ""
                    if (BleUtilService.isRtStop(curModel))
                        BleUtilService.startRealtime(curModel)
                }
                2 -> {
                    isConnecting = false
                    mTvStatus.text = getString(R.string.public_disconnected)
                    mTvBattery.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the real-time report only when it was stopped before this screen opened, so a
        // report that was already running stays on.
        if (preRtStop) BleUtilService.stopInterface(curModel)
        lifecycle.removeObserver(biol)
    }
}
