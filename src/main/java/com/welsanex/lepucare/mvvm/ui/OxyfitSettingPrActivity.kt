/*
 * Lets the user change a pulse-rate reminder on a connected BLE device: an on/off switch plus low
 * and high thresholds. Starting values come from the launching Intent, and each change goes to
 * BleUtilService.syncData while a loading dialog shows. Every change is written first to the mTemp
 * fields. The shown fields and the UI take the new value only when the "com.welsanex.ble.oxy.sync"
 * event reports true, and initData registers that observer before any click can send a change.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brimevia.lib.utils.ToastUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.util.DeviceInfoUtil
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.activity_union_pr_setting.*

@Route(path = "/app/OxyfitSettingPrActivity")
class OxyfitSettingPrActivity : BaseActivity(), View.OnClickListener {
    companion object {

        const val EXTRA_LOW_VALUE = "pr_low_value"
        const val EXTRA_HIGH_VALUE = "pr_high_value"
        const val EXTRA_SWITCH = "switch"

        private const val LOW_VALUE_TYPE = 1
        private const val HIGH_VALUE_TYPE = 2

        /**
         * Model number passed to every BleUtilService call on this screen.
         */
        private const val CUR_MODEL = 20
    }

    // Lazy, so the dialog is built on first use, which is initTipDialog during onCreate.
    val mTipDialog: QMUITipDialog by lazy {
        QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()
    }

    // Used only to choose the picker's preselected row, never as the current threshold.
    private val DEFAULT_LOW: Int = 80
    private val DEFAULT_HIGH: Int = 150

    override fun getLayoutId(): Int = R.layout.activity_union_pr_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    fun initData() {
        setTitle(R.string.setting_pr_remind)

        // Missing extras give 0, so the switch shows off and both thresholds show 0.
        mSwitchState = intent.getIntExtra(EXTRA_SWITCH, 0) == 1
        mPrLowValue = intent.getIntExtra(EXTRA_LOW_VALUE, 0)
        mPrHighValue = intent.getIntExtra(EXTRA_HIGH_VALUE, 0)
        // The temp copies start equal to the shown values and hold a pending change until the sync
        // event commits or reverts it.
        mTempSwitchState = mSwitchState
        mTempPrLowValue = mPrLowValue
        mTempPrHighValue = mPrHighValue

        initTipDialog()
        refreshUI()
        initLiveEvent()
        BleUtilService.getInfo(CUR_MODEL)
    }

    fun initTipDialog() {
        mTipDialog.setCancelable(true)
    }

    var mSwitchState = false
    var mPrLowValue = 0
    var mPrHighValue = 0

    // Pending values sent to the device; only the sync observer copies them into the fields above.
    var mTempSwitchState = false
    var mTempPrLowValue = 0
    var mTempPrHighValue = 0

    private fun initLiveEvent() {
        // Any sync result hides the loading dialog; only a true result commits the temp values to
        // the shown ones, and a false one puts the temp values back.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync")
            .observe(this, {
                hideLoading()
                if (!((it as InterfaceEvent).data as Boolean)) {
                    mTempSwitchState = mSwitchState
                    mTempPrLowValue = mPrLowValue
                    mTempPrHighValue = mPrHighValue
                    return@observe
                }
                mSwitchState = mTempSwitchState
                mPrLowValue = mTempPrLowValue
                mPrHighValue = mTempPrHighValue
                // A failed sync needs no refresh, because the UI never showed the pending value.
                refreshUI()
            })
    }

    private fun refreshUI() {
        iv_pr_remind_switch.isSelected = mSwitchState
        tv_pr_value_low.text = "$mPrLowValue"
        tv_pr_value_high.text = "$mPrHighValue"

        iv_pr_remind_switch.setOnClickListener(this)
        rl_pr_value_low.setOnClickListener(this)
        rl_pr_value_high.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Repeated clicks on the same view are dropped before the connection check.
        if (AntiShakeUtil.isRepeatedClick(view)) return
        val device = BindDeviceUtils.findCurrentDevice()
        // settings are only sent while the device is connected (state 1)
        if (BleUtilService.getDeviceBoundState(device) != 1) {
            ToastUtils.show(this, R.string.device_disconnect)
            return
        }
        when (view.id) {
            R.id.iv_pr_remind_switch -> {
                remindSwitch()
            }

            R.id.rl_pr_value_low -> {
                showPrDialog(LOW_VALUE_TYPE)
            }

            R.id.rl_pr_value_high -> {
                showPrDialog(HIGH_VALUE_TYPE)
            }
        }
    }

    private fun remindSwitch() {
        showLoading()
        // Toggles the pending state, not the shown one: a shown "off" sends 1, and a false sync
        // puts the pending state back to off.
        mTempSwitchState = !mTempSwitchState
        val `val` = if (mTempSwitchState) 1 else 0
        BleUtilService.syncData(CUR_MODEL, "SetHRSwitch", `val`)
    }

    private fun showPrDialog(type: Int) {
        // The picker returns a row index, and values and tempList share one order, so
        // values[options1] is the chosen number.
        val values = ArrayList(if (type == LOW_VALUE_TYPE) {
            DeviceInfoUtil.getPrLowValues()
        } else {
            DeviceInfoUtil.getPrHighValues()
        })
        val tempList = values.map { "$it" + getString(R.string.stat_bpm) }
        var defaultSelect = 0
        if (type == LOW_VALUE_TYPE) {
            // The loop only finds DEFAULT_LOW (80) inside 30..110, then looks its row up in
            // values; maxOf turns a missing value's -1 into row 0, so a list without 80 preselects
            // the first row.
            for (value in 30..110 step 5) {
                if (value == DEFAULT_LOW) {
                    defaultSelect = maxOf(0, values.indexOf(value))
                    break
                }
            }
        } else {
            // Same lookup for DEFAULT_HIGH (150) inside 110..220.
            for (value in 110..220 step 5) {
                if (value == DEFAULT_HIGH) {
                    defaultSelect = maxOf(0, values.indexOf(value))
                    break
                }
            }
        }
        OptionsPickerBuilder(this) { options1, options2, options3, v ->
            showLoading()
            if (type == LOW_VALUE_TYPE) {
                mTempPrLowValue = values[options1]
                // The result arrives through the sync observer, which hides the loading dialog
                // shown above.
                BleUtilService.syncData(CUR_MODEL, "SetHRLowThr", mTempPrLowValue)
            } else {
                mTempPrHighValue = values[options1]
                BleUtilService.syncData(CUR_MODEL, "SetHRHighThr", mTempPrHighValue)
            }
        }.build<Any>().apply {
            setPicker(tempList as MutableList<Any>?, null, null)
            setSelectOptions(defaultSelect)
            show()
        }
    }

    override fun showLoading() {
        mTipDialog.show()
    }

    override fun hideLoading() {
        mTipDialog.dismiss()
    }

}
