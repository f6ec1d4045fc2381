/*
 * Shows and edits a ring device's low-oxygen reminder: device alert switches (vibration and/or
 * voice), an app-side notice switch, and a threshold percentage. Starting values come from intent
 * extras. Each edit goes into a pending "temp" field and is sent to the device while a loading
 * dialog shows. The "com.welsanex.ble.oxy.sync" event then commits the pending values on success
 * or rolls them back on failure. The app-notice switch is kept only in local preferences under a
 * per-user key. Clicks do nothing unless the current device's bound state is 1.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brimevia.lib.utils.ToastUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.util.AppSettingReminderDSKey
import com.welsanex.lepucare.ble.util.DeviceInfoUtil
import com.welsanex.lepucare.ble.util.buildUserKey
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.activity_o2ring_set_oxygen.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/O2RingSettingOxygenActivity")
class O2RingSettingOxygenActivity : BaseActivity(), View.OnClickListener, BleChangeObserver {

    /**
     * Device model code injected by ARouter in onCreate before initData runs. It picks the switch
     * encoding in remindSwitch, which rows setSettingVisible shows, and which BLE state callbacks
     * are handled.
     */
    @JvmField
    @Autowired
    var model: Int = 0

    /**
     * Created on first use, which is initTipDialog during initData, so later show and dismiss
     * calls reuse the same dialog.
     */
    val mTipDialog by lazy {
        QMUITipDialog.Builder(this).setIconType(1).create()
    }

    /**
     * mSwitchState and mOxygenValue hold the values the device last confirmed. The temp pair holds
     * values sent but not yet confirmed.
     */
    private var mSwitchState: Int = 0
    private var mOxygenValue: Int = 0
    private var mTempSwitchState: Int = 0
    private var mTempOxygenValue: Int = 0
    /**
     * While true, the threshold picker does not open.
     */
    var isMonitoring: Boolean = false
    var monitoringOxygenValue: Int = 93

    private var deviceSn: String = ""

    override fun getLayoutId(): Int = R.layout.activity_o2ring_set_oxygen

    /**
     * Order matters: extras are read and copied to the temp fields before the listeners and the
     * event observer can change them.
     */
    fun initData() {
        setTitle(R.string.alarm_o2ring_reminder)

        mSwitchState = intent.getIntExtra(EXTRA_SWITCH, 0)
        mOxygenValue = intent.getIntExtra(EXTRA_VALUE, 0)
        // A missing serial becomes an empty string, which saveSpo2Reminder then receives.
        deviceSn = intent.getStringExtra(EXTRA_SN) ?: ""

        // Temps start equal to the confirmed values, so the first toggle is computed from the
        // device's current state.
        mTempSwitchState = mSwitchState
        mTempOxygenValue = mOxygenValue

        iv_vibrate_remind_switch.setOnClickListener(this)
        iv_voice_remind_switch.setOnClickListener(this)
        iv_app_remind_switch.setOnClickListener(this)
        cl_o2ring_remind_value.setOnClickListener(this)
        tv_o2ring_monitoring.setOnClickListener(this)
        tv_o2ring_ordinary.setOnClickListener(this)

        initTipDialog()
        refreshUI()
        initLiveEvent()
        BleUtilService.stopInterface(model)

        // Large-text mode shrinks the two mode labels to 12sp.
        val bigSizeModel = SPUtils.getInstance().getBoolean("big_size_model", false)
        if (bigSizeModel) {
            tv_o2ring_monitoring.textSize = 12F
            tv_o2ring_ordinary.textSize = 12F
        }
    }

    private fun initLiveEvent() {
        // The observer is bound to this activity's lifecycle. The loading dialog closes 1500 ms
        // after any result, success or failure. The delay runs in lifecycleScope, so it is
        // cancelled if the activity is destroyed.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync").observe(this) {
            lifecycleScope.launch {
                delay(1500)
                hideLoading()
            }
            // Failure restores the pending values from the confirmed ones without calling
            // refreshUI, so the screen keeps its last refreshed state.
            if (!(it.data as Boolean)) {
                mTempSwitchState = mSwitchState
                mTempOxygenValue = mOxygenValue
                return@observe
            }
            // Success commits the pending values, stores the threshold against this device's
            // serial, and redraws.
            mSwitchState = mTempSwitchState
            mOxygenValue = mTempOxygenValue
            LogUtils.i("EventOxySyncDeviceInfo, mOxygenValue = $mOxygenValue")
            BindDeviceUtils.saveSpo2Reminder(mOxygenValue, deviceSn)
            refreshUI()
        }
    }

    private fun initTipDialog() {
        mTipDialog.setCancelable(true)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUI() {
        tv_o2ring_remind_text.visibility = View.GONE
        iv_o2ring_remind_pr.visibility = View.VISIBLE
        tv_o2ring_monitoring.setBackgroundResource(R.color.bg_oxymeter_general_line)
        tv_o2ring_monitoring.setTextColor(getColor(R.color.title_back))
        tv_o2ring_ordinary.setBackgroundResource(R.color.title_back)
        tv_o2ring_ordinary.setTextColor(getColor(R.color.bg_oxymeter_general_line))
        tv_o2ring_remind_pr.text = "$mTempOxygenValue%"
        setSettingVisible(mSwitchState, false)
    }

    /**
     * Computes the next switch value from the pending one and sends it. viewId is the clicked
     * view's id; 0 sets the switch to on and resets the threshold. A model not listed keeps its
     * value but is still sent.
     */
    private fun remindSwitch(viewId: Int) {
        LogUtils.i("${TAG}syncData oxySwitch=$mTempSwitchState model:$model")
        when (model) {
            // State 2 or 3 counts as on here, so a click turns any non-zero value into 0, and 0
            // becomes 1.
            11, 13, 20 ->
                run {
                    mTempSwitchState =
                        if (mTempSwitchState >= 1 && viewId != 0) {
                            0
                        } else {
                            1
                        }
                }
            // Only exactly 1 counts as on, so any other value becomes 1 on click.
            1 -> {
                mTempSwitchState =
                    if (mTempSwitchState == 1 && viewId != 0) {
                        0
                    } else {
                        1
                    }
            }
            4 -> {
                mTempSwitchState =
                    if (mTempSwitchState == 1 && viewId != 0) {
                        0
                    } else {
                        1
                    }
            }
            // 0:振动语音都关闭 1:振动 2:语音 3:振动语音都开启
            25 -> {
                // Worked example: the state is 2 (voice only) and vibrate is tapped, giving 3.
                // Tapping voice then gives 1. Unknown states fall back to 2 or 1, and any other
                // view id gives 3.
                mTempSwitchState = when (viewId) {
                    R.id.iv_vibrate_remind_switch -> when (mTempSwitchState) {
                        0 -> 1
                        1 -> 0
                        2 -> 3
                        3 -> 2
                        else -> 2
                    }
                    R.id.iv_voice_remind_switch -> when (mTempSwitchState) {
                        0 -> 2
                        1 -> 3
                        2 -> 0
                        3 -> 1
                        else -> 1
                    }

                    else -> {
                        3
                    }
                }
            }
            5 -> {
                mTempSwitchState = if (mTempSwitchState >= 1 && viewId != 0) {
                    0
                } else {
                    1
                }
            }
        }

        LogUtils.i("syncData oxySwitch=$mTempSwitchState model:$model")
        // The reset path sends the switch and Const.OXY_THR_DEFAULT in one call. It also sets the
        // pending threshold so a successful sync saves that default.
        if (viewId == 0) {
            showLoading()
            mTempOxygenValue = Const.OXY_THR_DEFAULT
            BleServiceHelper.instance.syncMedicalConfig(
                model,
                arrayOf("SetOxiSwitch", "SetOxiThr"),
                intArrayOf(mTempSwitchState, Const.OXY_THR_DEFAULT)
            )
        } else {
            showLoading()
            // A normal toggle sends only the switch; the pending threshold stays as it was.
            BleUtilService.syncData(model, "SetOxiSwitch", mTempSwitchState)
        }
    }

    /**
     * When isMonitoring is true, all three rows are hidden. Otherwise model 25 shows vibrate and
     * voice, models 5/11/13/20 voice only, model 4 vibrate only, and any other model only the app
     * row.
     */
    private fun setSettingVisible(oxySwitch: Int, isMonitoring: Boolean) {
        var vibrateVisible = false
        var voiceVisible = false
        var appVisible = false

        if (!isMonitoring) {//当前不是监测中状态,弹窗提示弹窗才展示
            val dsKey = AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH
            val userId = LoginUtil.getUserId()
            val key = dsKey.buildUserKey(userId)
            // The app-notice icon follows the same per-user preference key that onClick writes.
            iv_app_remind_switch.isSelected = SPUtils.getInstance(Const.SP_NAME_SETTING).getBoolean(key)
            appVisible = true

            when (model) {
                25 -> {
                    vibrateVisible = true
                    voiceVisible = true
                }
                5, 11, 13, 20 -> {
                    voiceVisible = true
                }
                4 -> {
                    vibrateVisible = true
                }
            }

            when (model) {
                // Voice-only models treat only value 1 as on, so 2 or 3 shows voice as off.
                5, 11, 13, 20 -> {
                    if (oxySwitch == 1) {
                        iv_voice_remind_switch.isSelected = true
                    } else {
                        iv_voice_remind_switch.isSelected = false
                    }
                }
                else -> {
                    // Other models decode 0 as none, 1 as vibrate, 2 as voice and 3 as both. Any
                    // other value clears both icons.
                    when (oxySwitch) {
                        1 -> {
                            iv_vibrate_remind_switch.isSelected = true
                            iv_voice_remind_switch.isSelected = false
                        }
                        2 -> {
                            iv_vibrate_remind_switch.isSelected = false
                            iv_voice_remind_switch.isSelected = true
                        }
                        3 -> {
                            iv_vibrate_remind_switch.isSelected = true
                            iv_voice_remind_switch.isSelected = true
                        }
                        else -> {
                            iv_vibrate_remind_switch.isSelected = false
                            iv_voice_remind_switch.isSelected = false
                        }
                    }
                }
            }
        }
        rl_vibrate_remind.visibility = if (vibrateVisible) View.VISIBLE else View.GONE
        rl_voice_remind.visibility = if (voiceVisible) View.VISIBLE else View.GONE
        rl_app_remind.visibility = if (appVisible) View.VISIBLE else View.GONE
    }

    /**
     * The picker lists DeviceInfoUtil.getOxygenValues with a "%" suffix. The chosen value becomes
     * pending and is sent; it is committed only when the sync event reports success.
     */
    private fun showRemindValueDialog() {
        if (isMonitoring) {
            return
        }
        val sortValue = DeviceInfoUtil.getOxygenValues()
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            showLoading()
            //返回的分别是三个级别的选中位置
            mTempOxygenValue = sortValue[options1]
            LogUtils.i("$TAG" + "syncData oxyTHr=$mTempOxygenValue")
            BleUtilService.syncData(model, "SetOxiThr", mTempOxygenValue)
        }.build<String>()

        val sortList = ArrayList<String>()
        var position = 0
        // The preselected row is the one matching the confirmed threshold. For example, values 80,
        // 85, 90 with mOxygenValue 85 preselect index 1. With no match the first row is
        // preselected; with duplicates, the last match wins.
        sortValue.forEachIndexed { index, it ->
            sortList.add("$it%")
            if (it == mOxygenValue) {
                position = index
            }
        }
        pvOptions.setNPicker(sortList, null, null)
        pvOptions.setSelectOptions( position)
        pvOptions.show()
    }

    /**
     * Checks run in order: repeated clicks are dropped first, then a device whose bound state is
     * not 1 gets a toast, and only then is the view dispatched.
     */
    override fun onClick(view: View) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return
        }
        val device = BindDeviceUtils.findCurrentDevice()
        if (BleUtilService.getDeviceBoundState(device) != 1) {
            ToastUtils.show(this, R.string.device_not_connect)
            return
        }
        when (view.id) {
            R.id.iv_vibrate_remind_switch, R.id.iv_voice_remind_switch -> {
                remindSwitch(view.id)
            }
            R.id.iv_app_remind_switch -> {
                val dsKey = AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH
                val userId = LoginUtil.getUserId()
                val key = dsKey.buildUserKey(userId)
                // The preference is written with the negation of the current icon state, then the
                // icon flips, so both end up matching. This setting is local and is not sent to
                // the device.
                SPUtils.getInstance(Const.SP_NAME_SETTING)
                    .put(key, !iv_app_remind_switch.isSelected)
                iv_app_remind_switch.isSelected = !iv_app_remind_switch.isSelected

                // Turning the notice off finishes silently; only turning it on shows the toast and
                // the info dialog.
                if (!iv_app_remind_switch.isSelected) {
                    return
                }
                ToastUtils.show(this, "设置成功")
                val dialog = MaterialDialog.Builder(this)
                    .customView(R.layout.layout_ble_cfg_dialog, false)
                    .show()
                // If the custom view is null, the dialog stays open with its layout's default
                // texts and no OK handler.
                val customView = dialog.getCustomView()
                if (customView != null) {
                    customView.findViewById<TextView>(R.id.tvContent).text =
                        getString(R.string.spo2_reminder_dialog_title)
                    customView.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.app_notice)
                    customView.findViewById<TextView>(R.id.tvOk).setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }
            R.id.cl_o2ring_remind_value -> {
                showRemindValueDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // BIOL receives model, so injection must come first; initData runs after both.
        lifecycle.addObserver(BIOL(this, intArrayOf(model)))
        initData()
    }

    override fun showLoading() {
        mTipDialog?.show()
    }

    override fun hideLoading() {
        mTipDialog?.dismiss()
    }

    /**
     * Callbacks for other models are ignored. State 2 for this model closes the loading dialog.
     */
    override fun onBleStateChanged(model: Int, state: Int) {
        if (this.model != model) return
        if (state == 2) {
            hideLoading()
        }
    }

    companion object {

        private val TAG = O2RingSettingOxygenActivity::class.java.simpleName

        /**
         * Intent extra keys callers use to pass the starting switch state, threshold and device
         * serial. Missing switch or threshold extras default to 0.
         */
        const val EXTRA_SWITCH = "switch"
        const val EXTRA_VALUE = "oxygen_value"
        const val EXTRA_SN = "device_sn"
    }
}
