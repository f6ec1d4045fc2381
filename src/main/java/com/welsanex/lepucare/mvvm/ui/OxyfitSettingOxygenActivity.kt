/*
 * Settings screen for a BLE device's blood-oxygen reminder: an on/off switch, a threshold
 * percentage, and a choice between ordinary and continuous monitoring mode. Confirmed values start
 * from the intent extras and are copied into temp fields. User actions change only the temp fields
 * and send the change through BleUtilService or BleServiceHelper. The observer on the
 * "com.welsanex.ble.oxy.sync" event commits the temp values when it reports true, and restores
 * them when it reports false. The monitoring mode is stored in SPUtils and re-read by refreshUI,
 * and every click is ignored unless the current device's bound state is 1.
 */
package com.welsanex.lepucare.mvvm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brimevia.lib.utils.ToastUtils
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.util.DeviceInfoUtil
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

@Route(path = "/app/OxyfitSettingOxygenActivity")
class OxyfitSettingOxygenActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set from SPUtils in refreshUI and from the chosen mode in selectModel; while true,
     * showRemindValueDialog returns without opening the picker.
     */
    var isMonitoring: Boolean = false //是否处于连续检测模式
    var mSwitchState: Boolean = false //开关状态
    var mOxygenValue: Int = 0 //血氧值
    /**
     * The temp fields hold the value just requested from the device and stay separate from the
     * confirmed fields until a sync event settles them.
     */
    var mTempSwitchState: Boolean = false //点下开关的临时状态
    var mTempOxygenValue: Int = 0 //修改后的临时血氧值
    /**
     * Shown in monitoring mode in place of mOxygenValue; nothing in this class changes it from 93.
     */
    var monitoringOxygenValue: Int = 93 //连续模式的血氧值
    /**
     * Built on first use; initData makes it cancelable, and showLoading and hideLoading show and
     * dismiss this same instance.
     */
    val mTipDialog by lazy {
        QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()
    }

    companion object {
        /**
         * Model code passed with every getInfo, syncData and updateSetting call in this class.
         */
        private const val CUR_MODEL = 20
        const val EXTRA_SWITCH = "switch"
        const val EXTRA_VALUE = "oxygen_value"
    }

    private fun initLiveEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync")
            .observe(this) {
                // Only a successful sync commits the pending values; a failed sync leaves the
                // confirmed state and the screen unchanged and puts the temp fields back.
                val isSync = it.data as Boolean
                if (!isSync) {
                    mTempSwitchState = mSwitchState
                    mTempOxygenValue = mOxygenValue
                    return@observe
                }
                mSwitchState = mTempSwitchState
                mOxygenValue = mTempOxygenValue
                refreshUI()
            }
    }

    override fun hideLoading() {
        mTipDialog.dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_oxyfit_setting_oxygen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    fun initData() {
        setTitle(R.string.equipment)
        // Only an extra of exactly 1 means on; a missing extra or any other number gives off, and
        // a missing threshold gives 0.
        mSwitchState = intent.getIntExtra(EXTRA_SWITCH, 0) == 1
        mOxygenValue = intent.getIntExtra(EXTRA_VALUE, 0)
        // The temp copies start equal to the confirmed values, so the first toggle or sync works
        // from the confirmed state.
        mTempSwitchState = mSwitchState
        mTempOxygenValue = mOxygenValue
        findViewById<ImageView>(R.id.iv_oxyfit_remind_switch).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cl_oxyfit_remind_value).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_oxyfit_ordinary).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_oxyfit_monitoring).setOnClickListener(this)
        initTipDialog()
        refreshUI()
        // Registered after the first refreshUI and tied to this activity's lifecycle through
        // observe(this).
        initLiveEvent()
        BleUtilService.getInfo(CUR_MODEL)
    }

    fun initTipDialog() {
        mTipDialog.setCancelable(true)
    }

    override fun onClick(v: View) {
        // Repeated clicks are dropped before the connection check, so a double tap neither sends
        // two commands nor shows two toasts.
        if (AntiShakeUtil.isRepeatedClick(v)) return
        val bleState = BleUtilService.getDeviceBoundState(BindDeviceUtils.findCurrentDevice())
        // Only bound state 1 lets a click through; in any other state a toast is shown and no
        // setting changes.
        if (bleState != 1) {
            ToastUtils.show(this, R.string.txt_device_not_connected)
            return
        }
        when (v.id) {
            R.id.iv_oxyfit_remind_switch -> remindSwitch()
            R.id.cl_oxyfit_remind_value -> showRemindValueDialog()
            R.id.tv_oxyfit_ordinary -> selectModel(false)
            R.id.tv_oxyfit_monitoring -> selectModel(true)
        }
    }

    override fun showLoading() {
        mTipDialog.show()
    }

    @SuppressLint("SetTextI18n")
    fun refreshUI() {
        findViewById<ImageView>(R.id.iv_oxyfit_remind_switch).isSelected = mSwitchState
        // Re-read on every refresh, so the persisted flag overrides the in-memory value each time
        // a successful sync calls refreshUI.
        isMonitoring = SPUtils.getInstance(Const.SP_FILE).getBoolean(Const.KEY_OXY_MONITORING)
        // Monitoring mode shows the fixed monitoring value and hides the arrow and the reminder
        // row; ordinary mode shows the confirmed threshold with both visible.
        if (isMonitoring) {
            findViewById<TextView>(R.id.tv_oxyfit_remind_pr).text =
                monitoringOxygenValue.toString() + "%"
            findViewById<TextView>(R.id.tv_oxy_remind_text).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_oxyfit_remind_pr).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_oxyfit_remind).visibility = View.GONE
            //选中态的选项加背景
            findViewById<TextView>(R.id.tv_oxyfit_monitoring)
                .setBackgroundResource(R.color.text_theme)
            findViewById<TextView>(R.id.tv_oxyfit_monitoring)
                .setTextColor(getColor(R.color.white))
            findViewById<TextView>(R.id.tv_oxyfit_ordinary)
                .setBackgroundResource(R.color.white)
            findViewById<TextView>(R.id.tv_oxyfit_ordinary).setTextColor(getColor(R.color.text_theme))
        } else {
            findViewById<TextView>(R.id.tv_oxyfit_remind_pr).text =
                mOxygenValue.toString() + "%"
            findViewById<RelativeLayout>(R.id.rl_oxyfit_remind).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_oxy_remind_text).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_oxyfit_remind_pr).visibility = View.VISIBLE
            //选中态的选项加背景
            findViewById<TextView>(R.id.tv_oxyfit_monitoring)
                .setBackgroundResource(R.color.white)
            findViewById<TextView>(R.id.tv_oxyfit_monitoring).setTextColor(getColor(R.color.text_theme))
            findViewById<TextView>(R.id.tv_oxyfit_ordinary)
                .setBackgroundResource(R.color.text_theme)
            findViewById<TextView>(R.id.tv_oxyfit_ordinary).setTextColor(getColor(R.color.white))
        }
    }

    fun remindSwitch() {
        // Only the temp state flips: with the switch confirmed off, this sends 1, and a false sync
        // event then puts the temp state back to off.
        mTempSwitchState = mTempSwitchState.not()
        val value = if (mTempSwitchState) 1 else 0
        BleUtilService.syncData(CUR_MODEL, "SetOxiSwitch", value)
    }

    /**
     *模式选择
     */
    fun selectModel(isMonitoringModel: Boolean) {
        // The views are updated here directly because refreshUI reads the persisted flag, which is
        // written only at the end of this method.
        isMonitoring = isMonitoringModel
        if (isMonitoringModel) {
            findViewById<TextView>(R.id.tv_oxy_remind_text).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_oxyfit_remind_pr).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_oxyfit_remind).visibility = View.GONE
            //选中态的选项加背景
            findViewById<TextView>(R.id.tv_oxyfit_monitoring)
                .setBackgroundResource(R.color.text_theme)
            findViewById<TextView>(R.id.tv_oxyfit_monitoring)
                .setTextColor(getColor(R.color.white))
            findViewById<TextView>(R.id.tv_oxyfit_ordinary)
                .setBackgroundResource(R.color.white)
            findViewById<TextView>(R.id.tv_oxyfit_ordinary).setTextColor(getColor(R.color.text_theme))
            // The temp switch is forced on, so the next successful sync event commits the switch
            // as on together with the monitoring settings.
            mTempSwitchState = true
            // Sends the switch and threshold in one call, taking both values from Const rather
            // than from the user's choices.
            BleServiceHelper.getBleServiceHelper().updateSetting(
                CUR_MODEL,
                arrayOf("SetOxiSwitch", "SetOxiThr"),
                intArrayOf(Const.MONITORING_OXI_SWITCH, Const.MONITORING_OXI_THR)
            )
        } else {
            findViewById<RelativeLayout>(R.id.rl_oxyfit_remind).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_oxy_remind_text).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_oxyfit_remind_pr).visibility = View.VISIBLE
            //选中态的选项加背景
            findViewById<TextView>(R.id.tv_oxyfit_monitoring)
                .setBackgroundResource(R.color.white)
            findViewById<TextView>(R.id.tv_oxyfit_monitoring).setTextColor(getColor(R.color.text_theme))
            findViewById<TextView>(R.id.tv_oxyfit_ordinary)
                .setBackgroundResource(R.color.text_theme)
            findViewById<TextView>(R.id.tv_oxyfit_ordinary).setTextColor(getColor(R.color.white))
            // Returning to ordinary mode sends the pending threshold again, not the monitoring
            // constant.
            BleUtilService.syncData(
                CUR_MODEL,
                "SetOxiThr",
                mTempOxygenValue
            )
        }
        // Persisted after the commands are sent, so later refreshUI calls and the next opening of
        // this screen show the chosen mode.
        SPUtils.getInstance(Const.SP_FILE).put(Const.KEY_OXY_MONITORING, isMonitoringModel)
        // Broadcasts the new mode to other observers of "oxy_inspection_switch".
        LiveEventBus.get<Boolean>("oxy_inspection_switch").post(isMonitoringModel)
    }

    /**
     *数值选择器
     */
    @SuppressLint("SetTextI18n")
    fun showRemindValueDialog() {
        // The threshold cannot be edited in monitoring mode, because that mode sends its own fixed
        // threshold.
        if (isMonitoring) {
            return
        }
        val numList = DeviceInfoUtil.getOxygenValues()
        val items = mutableListOf<String>()
        for (num in numList) {
            // Labels are built in the same order as numList, so a picker position indexes both
            // lists alike.
            items.add("$num%")
        }
        val mPvOptions =
            OptionsPickerBuilder(this) { options1, _, _, _ ->
                //返回的分别是三个级别的选中位置
                val tx = numList[options1]
                // Only the temp value changes here; mOxygenValue and the label update only after a
                // successful sync event.
                mTempOxygenValue = tx.toInt()
                BleUtilService.syncData(CUR_MODEL, "SetOxiThr", mTempOxygenValue)
            }.build<String>()
        // One column only; the second and third levels are passed as null.
        mPvOptions.setNPicker(items, null, null)
        mPvOptions.show()
    }
}
