/*
 * Lets the user pick an oxygen reminder threshold for device model 1 and switch between the
 * monitoring and ordinary buttons. The starting threshold comes from the intent, and the chosen
 * mode is kept in SharedPreferences, which refreshUI reads to draw the screen. A picker choice is
 * stored in mTempOxygenValue, sent to the device and copied into mOxygenValue for display. The
 * "com.welsanex.ble.oxy.sync" event with true copies it again. Mode changes send settings over
 * BLE, save the mode and post it on "oxy_inspection_switch".
 */
package com.welsanex.lepucare.mvvm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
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
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

@Route(path = "/app/CheckmeO2SettingOxygenActivity")
class CheckmeO2SettingOxygenActivity : BaseActivity(), View.OnClickListener {

    /**
     * Built on first use; initTipDialog touches it during onCreate, so it is created before
     * showLoading can run.
     */
    val mTipDialog: QMUITipDialog by lazy {
        QMUITipDialog.Builder(this).setIconType(1).create()
    }

    companion object {
        private const val CUR_MODEL = 1
        /**
         * Intent extra key for the starting threshold; when the extra is missing the threshold
         * starts at 0.
         */
        const val EXTRA_VALUE = "oxygen_value"
    }

    /**
     * mOxygenValue is what ordinary mode displays; mTempOxygenValue is the last value picked and
     * sent, and is copied into mOxygenValue by updataUI and by the sync event.
     */
    var mOxygenValue = 0
    var mTempOxygenValue = 0

    /**
     * Shown as the threshold while in monitoring mode; this class only reads it.
     */
    var monitoringOxygenValue = 93
    /**
     * Set by refreshUI from preferences and by selectModel; while true, showRemindValueDialog does
     * nothing.
     */
    var isMonitoring = false

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_oxygen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    fun initData() {
        setTitle(R.string.app_spo2)
        // Both values must be set before refreshUI below, which renders mOxygenValue.
        mOxygenValue = intent.getIntExtra(EXTRA_VALUE, 0)
        mTempOxygenValue = mOxygenValue

        findViewById<ConstraintLayout>(R.id.cl_checkmeo2_remind_value).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_checkmeo2_monitoring).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_checkmeo2_ordinary).setOnClickListener(this)

        initLiveEvent()
        initTipDialog()
        refreshUI()

        BleUtilService.getInfo(CUR_MODEL)
    }

    fun initTipDialog() {
        mTipDialog.setCancelable(true)
    }

    private fun initLiveEvent() {
        // Observed with this activity as lifecycle owner; data is cast to Boolean, so a
        // non-Boolean payload throws, and false leaves the display unchanged.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync").observe(this, {
            val isOxySwitch = it.data as Boolean
            if (isOxySwitch) {
                mOxygenValue = mTempOxygenValue
                refreshUI()
            }
        })
    }

    override fun onClick(view: View) {
        // Debounced first; then every button needs a live connection, otherwise only a toast is
        // shown.
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        if (!BleUtilService.isConnected(CUR_MODEL)) {
            ToastUtils.show(this, R.string.connect_devices_first)
            return
        }

        when (view.id) {
            R.id.cl_checkmeo2_remind_value -> {
                showRemindValueDialog()
            }
            R.id.tv_checkmeo2_monitoring -> {
                selectModel(true)
            }
            R.id.tv_checkmeo2_ordinary -> {
                selectModel(false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshUI() {
        // getBoolean defaults to false when the key was never written, so a first visit renders
        // ordinary mode.
        isMonitoring = SPUtils.getInstance(Const.SP_FILE).getBoolean(Const.KEY_OXY_MONITORING)
        // Monitoring shows the fixed value and the extra text, hides the image and swaps the two
        // buttons' background and text colours; the else branch reverses all of these.
        if (isMonitoring) {
            findViewById<TextView>(R.id.tv_checkmeo2_remind_pr).text = "${monitoringOxygenValue}%"
            findViewById<TextView>(R.id.tv_checkmeo2_remind_text).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_checkmeo2_remind_pr).visibility = View.GONE

            findViewById<TextView>(R.id.tv_checkmeo2_monitoring).setBackgroundResource(R.color.gl_theme_color)
            findViewById<TextView>(R.id.tv_checkmeo2_monitoring).setTextColor(getColor(R.color.gl_blue))
            findViewById<TextView>(R.id.tv_checkmeo2_ordinary).setBackgroundResource(R.color.gl_blue)
            findViewById<TextView>(R.id.tv_checkmeo2_ordinary).setTextColor(getColor(R.color.gl_theme_color))
        } else {
            findViewById<TextView>(R.id.tv_checkmeo2_remind_pr).text = "${mOxygenValue}%"
            findViewById<TextView>(R.id.tv_checkmeo2_remind_text).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_checkmeo2_remind_pr).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tv_checkmeo2_monitoring).setBackgroundResource(R.color.gl_blue)
            findViewById<TextView>(R.id.tv_checkmeo2_monitoring).setTextColor(getColor(R.color.gl_theme_color))
            findViewById<TextView>(R.id.tv_checkmeo2_ordinary).setBackgroundResource(R.color.gl_theme_color)
            findViewById<TextView>(R.id.tv_checkmeo2_ordinary).setTextColor(getColor(R.color.gl_blue))
        }
    }

    /**
     * Repeats refreshUI's drawing but follows the argument instead of preferences, then pushes the
     * matching setting to the device.
     */
    fun selectModel(model: Boolean) {
        isMonitoring = model
        if (model) {
            findViewById<TextView>(R.id.tv_checkmeo2_remind_pr).text = "${monitoringOxygenValue}%"
            findViewById<TextView>(R.id.tv_checkmeo2_remind_text).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_checkmeo2_remind_pr).visibility = View.GONE

            findViewById<TextView>(R.id.tv_checkmeo2_monitoring).setBackgroundResource(R.color.gl_theme_color)
            findViewById<TextView>(R.id.tv_checkmeo2_monitoring).setTextColor(getColor(R.color.gl_blue))
            findViewById<TextView>(R.id.tv_checkmeo2_ordinary).setBackgroundResource(R.color.gl_blue)
            findViewById<TextView>(R.id.tv_checkmeo2_ordinary).setTextColor(getColor(R.color.gl_theme_color))

            // Monitoring sends the switch and threshold constants from Const together in one call.
            BleServiceHelper.getInstance()
                .updateSetting(CUR_MODEL, arrayOf("SetOxiSwitch", "SetOxiThr"),
                    intArrayOf(Const.MONITORING_OXI_SWITCH, Const.MONITORING_OXI_THR)
                )
        } else {
            findViewById<TextView>(R.id.tv_checkmeo2_remind_pr).text = "${mOxygenValue}%"
            findViewById<TextView>(R.id.tv_checkmeo2_remind_text).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_checkmeo2_remind_pr).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tv_checkmeo2_monitoring).setBackgroundResource(R.color.gl_blue)
            findViewById<TextView>(R.id.tv_checkmeo2_monitoring).setTextColor(getColor(R.color.gl_theme_color))
            findViewById<TextView>(R.id.tv_checkmeo2_ordinary).setBackgroundResource(R.color.gl_theme_color)
            findViewById<TextView>(R.id.tv_checkmeo2_ordinary).setTextColor(getColor(R.color.gl_blue))
            // Ordinary mode sends back the last picked threshold, not a constant.
            BleUtilService.syncData(CUR_MODEL, "SetOxiThr", mTempOxygenValue)
        }
        // Saving the mode here lets later refreshUI calls, including the one from the sync event,
        // draw this mode; the post tells other observers of the switch.
        SPUtils.getInstance(Const.SP_FILE).put(Const.KEY_OXY_MONITORING, model)
        LiveEventBus.get<Any>("oxy_inspection_switch").post(model)
    }

    override fun showLoading() {
        mTipDialog.show()
    }

    override fun hideLoading() {
        mTipDialog.dismiss()
    }

    /**
     * Picker entries are built from getOxygenValues in the same order, so the selected index maps
     * straight back to optionsItems; each value goes through toInt before "%" is added.
     */
    fun showRemindValueDialog() {
        if (isMonitoring) return
        val optionsItems = DeviceInfoUtil.getOxygenValues()
        var options = ArrayList<String>()
        for (i in optionsItems) {
            options.add("${i.toInt()}%")
        }
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, _, _, _ ->
            mTempOxygenValue = optionsItems[options1].toInt()
            // The device is sent the value right away, and updataUI redraws without waiting for
            // the sync event.
            BleUtilService.syncData(CUR_MODEL, "SetOxiThr", mTempOxygenValue)
            updataUI()
        }).build<String>()
        pvOptions.setPicker(options, null, null)
        pvOptions.show()
    }

    /**
     * Commits the pending value to the displayed one and redraws from stored mode.
     */
    fun updataUI() {
        mOxygenValue = mTempOxygenValue
        refreshUI()
    }
}
