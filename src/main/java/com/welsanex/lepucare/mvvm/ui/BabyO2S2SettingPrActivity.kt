/*
 * Shows and edits pulse-rate reminder settings: a local alarm flag, a device-side switch, and low
 * and high thresholds. The alarm flag lives only in shared preferences and is flipped without any
 * device command. The switch and thresholds are kept as applied/pending pairs. Clicks pass a
 * repeat-click filter and a bound-device check, then write a pending value and send it with
 * `syncData`. The applied values and views change only when the sync-result event registered in
 * `initData` reports true. A false result resets all pending values.
 */
package com.welsanex.lepucare.mvvm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brimevia.lib.utils.ToastUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.util.DeviceInfoUtil
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

@Route(path = "/app/BabyO2S2SettingPrActivity")
class BabyO2S2SettingPrActivity: BaseActivity(), View.OnClickListener {


    companion object{
        const val EXTRA_SWITCH = "switch"
        const val EXTRA_LOW_VALUE = "pr_low_value"
        const val EXTRA_HIGH_VALUE = "pr_high_value"
        /**
         * Chooses which list, command and pending field `showPrDialog` uses.
         */
        private const val LOW_VALUE_TYPE = 1
        private const val HIGH_VALUE_TYPE = 2
        private const val CUR_MODEL = 29 //当前设备
    }

    /**
     * Loaded from and saved to shared preferences under "babyO2S2_Pr_Alarm"; no device command
     * carries it.
     */
    var mPrAlarm = false // PR 报警(提醒)

    var mTempSwitchState = false // PR 弹窗(报警):待设置的开关状态
    var mSwitchState = false // PR 弹窗(报警):当前的开关状态

    var mPrLowValue = 0  // PR 报警最小值
    var mTempPrLowValue = 0
    var mPrHighValue = 0  // PR 报警最大值
    var mTempPrHighValue = 0

    val mTipDialog: QMUITipDialog by lazy {
        QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()
    }

    /**
     * Used only to choose the row the threshold picker opens on, not as stored values.
     */
    private val DEFAULT_LOW = 80
    private val DEFAULT_HIGH = 150

    override fun showLoading() {
        mTipDialog.show()
    }

    override fun hideLoading() {
        mTipDialog.dismiss()
    }

    override fun getLayoutId(): Int = R.layout.activity_baby_o2s2_setting_pr

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }


    /**
     * 初始化数据
     */
    fun initData() {
        setTitle(R.string.pulserate_remind)
        mPrAlarm = SPUtils.getInstance(Const.SP_NAME).getBoolean("babyO2S2_Pr_Alarm", false)
        //  初始化默认数据
        mSwitchState = intent.getIntExtra(EXTRA_SWITCH, 0) == 1
        mPrLowValue = intent.getIntExtra(EXTRA_LOW_VALUE, 0)
        // Missing extras give 0, so the labels would read 0 plus the unit.
        mPrHighValue = intent.getIntExtra(EXTRA_HIGH_VALUE, 0)

        mTempSwitchState = mSwitchState
        mTempPrLowValue = mPrLowValue
        mTempPrHighValue = mPrHighValue

        initTipDialog()

        refreshUI()

        // Registered with this activity as lifecycle owner after the first draw. The handler
        // therefore only ever updates views that already exist.
        initLiveEvent()

        BleUtilService.stopInterface(CUR_MODEL)
    }


    /**
     * 初始化弹窗
     */
    fun initTipDialog(){
        mTipDialog.setCancelable(true)
    }

    /**
     * 更新界面
     */
    @SuppressLint("SetTextI18n")
    private fun refreshUI(){
        findViewById<ImageView>(R.id.iv_pr_remind_switch).isSelected = mPrAlarm
        // Shows the applied state, so tapping the switch leaves the icon unchanged until a true
        // sync result calls `refreshUI`.
        findViewById<ImageView>(R.id.iv_pr_box_remind_switch).isSelected = mSwitchState
        // Label is the prefix string, a space, the number and the unit string joined with no gap,
        // e.g. prefix + " " + "60" + unit.
        findViewById<TextView>(R.id.tv_pr_value_low).text =  getString(R.string.awake_value_bot) + " " +
                mPrLowValue + getString(R.string.unit_pulserate)
        findViewById<TextView>(R.id.tv_pr_value_high).text =  getString(R.string.awake_value_up) + " " +
                mPrHighValue + getString(R.string.unit_pulserate)

        findViewById<ImageView>(R.id.iv_pr_box_remind_switch).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_pr_remind_switch).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_pr_value_low).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_pr_value_high).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (AntiShakeUtil.isRepeatedClick(view)) return

        val device = BindDeviceUtils.findCurrentDevice()
        // This gate also covers the local alarm flag, so it cannot be toggled while the device
        // isn't bound.
        if (BleUtilService.getDeviceBoundState(device) != 1) {
            ToastUtils.show(this, R.string.Please_connect_the_device_first)
            return
        }

        when (view.id) {
            R.id.iv_pr_remind_switch -> {
                //  脉率报警开关
                prAlarmSwitch()
            }
            R.id.iv_pr_box_remind_switch -> {
                // 脉率提醒弹窗，开关
                remindSwitch()
            }

            R.id.rl_pr_value_low -> {
                //  低值
                showPrDialog(LOW_VALUE_TYPE)
            }
            R.id.rl_pr_value_high -> {
                //  高值
                showPrDialog(HIGH_VALUE_TYPE)
            }
        }
    }





    /**
     * 脉率报警开关
     */
    private fun prAlarmSwitch(){
        mPrAlarm = !mPrAlarm
        // Saved at once, with no wait for the device, because this flag never goes to it.
        SPUtils.getInstance(Const.SP_NAME).put("babyO2S2_Pr_Alarm", mPrAlarm)
        findViewById<ImageView>(R.id.iv_pr_remind_switch).isSelected = mPrAlarm
    }

    /**
     * 开关弹窗
     */
    private fun remindSwitch(){
        // Only the pending value changes here. The applied value waits for the sync-result event.
        mTempSwitchState = !mTempSwitchState
        val switch = if (mTempSwitchState) 1 else 0
        BleUtilService.syncData(CUR_MODEL,"SetHRSwitch",switch) //弹窗开关
    }


    /**
     * 弹窗脉率范围选择框
     */
    private fun showPrDialog(type: Int) {
        // The lists are copied so that `options1` in the callback indexes the same values the
        // labels were built from.
        val list = if (type == LOW_VALUE_TYPE) ArrayList(DeviceInfoUtil.getPrLowValues()) else ArrayList(DeviceInfoUtil.getPrHighValues())
        val listPr: MutableList<String> = mutableListOf()
        for (i in list.indices) {
            // Each label is the number followed by the unit string, e.g. "80" + unit, and keeps
            // the same index as its value.
            listPr.add("${list[i]}" + getString(R.string.unit_pulserate))
        }
        val popView = OptionsPickerBuilder(this) { options1, _, _, _ ->
            if (type == LOW_VALUE_TYPE) {
                mTempPrLowValue = list[options1]
                BleUtilService.syncData(CUR_MODEL,"SetHRLowThr",mTempPrLowValue)
            } else {
                mTempPrHighValue = list[options1]
                BleUtilService.syncData(CUR_MODEL,"SetHRHighThr",mTempPrHighValue)
            }
        }.build<String>()
        popView.setPicker(listPr, null, null)
        // The loops only find DEFAULT_LOW (80) or DEFAULT_HIGH (150) inside their ranges. The
        // result is that value's position in the list, or 0 when the list lacks it.
        val current = if (type == LOW_VALUE_TYPE) {
            var cur = 0
            for (i in 30..110 step 5) {
                if (i == DEFAULT_LOW) {
                    cur = maxOf(0, list.indexOf(i))
                    break
                }
            }
            cur
        } else {
            var cur = 0
            for (i in 110..220 step 5) {
                if (i == DEFAULT_HIGH) {
                    cur = maxOf(0, list.indexOf(i))
                    break
                }
            }
            cur
        }
        // The picker opens on the default's row, not on the applied value. For example, with an
        // applied low of 60, it still opens where 80 sits.
        popView.setSelectOptions(current)
        popView.show()
    }

    /**
     * 监听蓝牙广播，设置成功后更新界面
     */
    private fun initLiveEvent() {
        // Any true result applies every pending value at once, whichever command it answers.
        LiveEventBus
            .get<Any>("com.welsanex.ble.oxy.sync")
            .observe(this) {
                // All three pending values are applied together; a false event puts them back to the
                // applied ones.
                if ((it as InterfaceEvent).data as Boolean) {
                        mSwitchState = mTempSwitchState
                        mPrLowValue = mTempPrLowValue
                        mPrHighValue = mTempPrHighValue

                    // Redraws the switch and both labels from the newly applied values and sets
                    // the click listeners again; `mPrAlarm` is left as is.
                    refreshUI()
                } else {
                    // A false result resets all three pending values together, even ones that no
                    // sent command touched.
                    mTempSwitchState = mSwitchState
                    mTempPrLowValue = mPrLowValue
                    mTempPrHighValue = mPrHighValue
                }
            }
    }






}
