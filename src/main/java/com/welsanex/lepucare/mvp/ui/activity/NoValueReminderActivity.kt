/*
 * Lets the user view and change an invalid-value reminder delay on the currently bound device,
 * plus an app-side reminder switch. onCreate runs initData, which resolves the device model, takes
 * the starting delay from the launching intent, subscribes to the sync result and draws the
 * screen. Picking a different delay shows loading, sends it to the device through BleUtilService
 * and parks it in tempDelay. When the result event reports true, tempDelay becomes delayTime and
 * the text is redrawn. The switch is read and written in shared preferences under a key built from
 * the current user id.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.util.AppSettingReminderDSKey
import com.welsanex.lepucare.ble.util.O2SettingValueConfig
import com.welsanex.lepucare.ble.util.buildUserKey
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil

@Route(path = "/app/NoValueReminderActivity")
class NoValueReminderActivity : BaseActivity() {
    lateinit var curDevice: MyDevice
    /**
     * Model number derived from the device name; every later BleUtilService call is addressed with
     * it.
     */
    var curModel = 0

    // 当前发送延迟值
    var delayTime: Int = 0

    // 临时延迟值
    var tempDelay: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.ac_no_value_reminder
    }

    /**
     * Order matters: curDevice must be set before curModel, and the observer is registered before
     * refreshUI draws the starting values.
     */
    fun initData() {
        curDevice =
            BindDeviceUtils.currentDevice
        curModel = Bluetooth.getDeviceModel(curDevice.DeviceName)
        BleUtilService.getInfo(curModel)
        // With no "value" extra the delay starts at 0; tempDelay starts equal so a success event
        // with no pending change keeps the same value.
        delayTime = intent.getIntExtra("value", 0)
        tempDelay = delayTime
        title = "无效值提醒"
        initLiveEvent()
        refreshUI()
        findViewById<RelativeLayout>(R.id.rl_delay).setOnClickListener {
            showDialog()
        }
        // Each tap flips the selected state and stores it at once, so refreshUI later reads back
        // the same value for this user.
        findViewById<ImageView>(R.id.iv_app_remind_switch).setOnClickListener {

            val ivSwitch = findViewById<ImageView>(R.id.iv_app_remind_switch)
            ivSwitch.isSelected = !ivSwitch.isSelected
            // 保存开关值
            val saveKey = AppSettingReminderDSKey.INTERVAL_REMINDER_DSKey_SWITCH.buildUserKey(LoginUtil.getUserId())
            SPUtils.getInstance(Const.SP_NAME).put(saveKey, ivSwitch.isSelected)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    /**
     * hideLoading runs for every event on this key, whether the device accepted the change or not.
     */
    private fun initLiveEvent() {
        // 无效值延迟提醒返回值
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync")
            .observe(this) { data: InterfaceEvent ->
                hideLoading()
                // The payload is cast to Boolean; only true commits the pending tempDelay, so a
                // failed sync leaves the shown delay unchanged.
                if (data.data as Boolean) {
                    this.delayTime = tempDelay
                    refreshUI()
                }
            }
    }

    private fun showDialog() {
        val str = O2SettingValueConfig.invalidValueReminderDelayThresholdListStr()
        val list = O2SettingValueConfig.invalidValueReminderDelayThresholdList()
        // The picker callback receives the chosen row index, which maps to list[options1] to get
        // the value to send.
        val pvOptions = OptionsPickerBuilder(
            this
        )
        { options1, _, _, _ ->
            val v = list[options1]
            // 未改变不作处理
            val value = v.toInt()
            // Re-picking the current delay sends nothing and shows no loading.
            if (delayTime != value) {
                showLoading()
                LogUtils.i("showScreenModeDialog = $value")
                BleUtilService.syncData(
                    curModel,
                    "SetIvThr",
                    value
                )
                // Kept as pending until the sync event confirms it; delayTime is not touched here.
                tempDelay = value
            }
        }.build<String>()
        // 传递数据
        var index = list.indexOf(delayTime)
        // A delay that is not in the list, such as the default 0, opens the picker on its first
        // row.
        if (index == -1) {
            // 没找到，显示第一个
            index = 0
        }
        pvOptions.setNPicker(str, null, null)
        pvOptions.setSelectOptions(index)
        pvOptions.show()
    }

    /**
     * Redraws both controls from stored state: the switch from preferences, the delay label from
     * the committed delayTime rather than tempDelay.
     */
    fun refreshUI() {
        // app界面无效值提醒开关
        val saveKey = AppSettingReminderDSKey.INTERVAL_REMINDER_DSKey_SWITCH.buildUserKey(LoginUtil.getUserId())
        // getBoolean with no saved entry yields false, so a new user sees the switch off.
        var switch = SPUtils.getInstance(Const.SP_NAME).getBoolean(saveKey)
        findViewById<ImageView>(R.id.iv_app_remind_switch).isSelected = switch
        // 延迟配置
        val str = O2SettingValueConfig.getInvalidReminderDelayStr(delayTime)
        findViewById<TextView>(R.id.tv_delay)?.text = str
    }
}
