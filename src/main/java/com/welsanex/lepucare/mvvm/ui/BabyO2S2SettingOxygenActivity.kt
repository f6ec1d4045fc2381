/*
 * Shows and edits the blood-oxygen reminder settings: an on/off switch and a percentage threshold,
 * both seeded from intent extras. Each setting is held twice, as an applied value and a pending
 * `mTemp…` value. A click first passes a repeat-click filter and a bound-device check. It then
 * sends the pending value to the device with `BleUtilService.syncData` and copies it into the
 * applied value at once through `updataUI`. `initLiveEvent` defines a handler for the sync-result
 * event: on true it redraws from the pending values, and on false it resets them to the applied
 * ones.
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

@Route(path = "/app/BabyO2S2SettingOxygenActivity")
class BabyO2S2SettingOxygenActivity :BaseActivity(), View.OnClickListener {

    companion object{
        /**
         * Read as an int, where only 1 means on; a missing extra or any other number means off.
         */
        const val EXTRA_SWITCH = "switch"
        const val EXTRA_VALUE = "oxygen_value"
        /**
         * Passed as the model argument to every `BleUtilService` call in this screen.
         */
        private const val CUR_MODEL = 29 //当前设备
    }


    /**
     * Pending state sent to the device. Paired with `mSwitchState`, which is what the screen
     * shows.
     */
    var mTempSwitchState = false //待设置状态
    var mSwitchState = false //当前状态

    var mOxygenValue = 0
    var mTempOxygenValue = 0


    /**
     * Built on first access, which happens in `initTipDialog` during `initData`.
     */
    val mTipDialog: QMUITipDialog by lazy {
        QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()
    }




    override fun showLoading() {
        mTipDialog.show()
    }

    override fun hideLoading() {
        mTipDialog.dismiss()
    }

    override fun getLayoutId(): Int = R.layout.activity_baby_o2s2_setting_oxygen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }



    override fun onClick(view: View) {
        // Repeated taps are dropped before the device is looked up, so they send no commands.
        if (AntiShakeUtil.isRepeatedClick(view)) return

        val device = BindDeviceUtils.findCurrentDevice()
        // Only bound state 1 lets a click through. Otherwise a toast is shown and neither pending
        // nor applied values change.
        if (BleUtilService.getDeviceBoundState(device) != 1) {
            ToastUtils.show(this, R.string.Please_connect_the_device_first)
            return
        }

        when (view.id) {
            R.id.iv_oxy_remind_switch -> {
                remindSwitch() //报警开关
            }
            R.id.rl_oxy_remind_value -> {
                showRemindValueDialog() //显示设置血氧值
            }
        }
    }


    /**
     * 初始化数据
     */
    fun initData() {
        setTitle(R.string.oxygen_remind)
        //  初始化默认数据
        mSwitchState = intent.getIntExtra(EXTRA_SWITCH, 0) == 1
        // Defaults to 0, which the label shows as "0%".
        mOxygenValue = intent.getIntExtra(EXTRA_VALUE, 0)

        mTempSwitchState = mSwitchState
        mTempOxygenValue = mOxygenValue

        initTipDialog()
        refreshUI()

        // Runs after the first `refreshUI`, so the views already show the intent values.
        BleUtilService.stopInterface(CUR_MODEL)
    }


    /**
     * 初始化弹窗
     */
    fun initTipDialog(){
        mTipDialog.setCancelable(true)
    }

    /**
     * 更新数据
     */
    @SuppressLint("SetTextI18n")
    fun refreshUI(){
        findViewById<ImageView>(R.id.iv_oxy_remind_switch).isSelected = mSwitchState
        findViewById<TextView>(R.id.tv_pr_remind_state).text = "${mOxygenValue}%"
        // Listeners are set again on every refresh. They are the same listener each time, so
        // clicks still fire only once.
        findViewById<ImageView>(R.id.iv_oxy_remind_switch).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_oxy_remind_value).setOnClickListener(this)
    }



    /**
     * 更新界面
     */
    fun updataUI(){
        // Makes the pending values the shown ones without waiting for any reply from the device.
        mSwitchState = mTempSwitchState
        mOxygenValue = mTempOxygenValue
        refreshUI()
    }


    /**
     * 开关报警
     */
    fun remindSwitch() {
        mTempSwitchState = !mTempSwitchState
        // Encodes the toggled state as the sync argument. For example, pending false becomes true,
        // so 1 is sent with "SetOxiSwitch".
        val switch = if (mTempSwitchState) 1 else 0
        BleUtilService.syncData(CUR_MODEL,"SetOxiSwitch",switch) //报警开关

        updataUI()  //点击的时候就更新界面
    }




    /**
     * 血氧提醒
     */
    fun showRemindValueDialog(){
        val list = DeviceInfoUtil.getOxygenValues()
        val listOxygenValue: MutableList<String> = mutableListOf()
        for (i in list.indices) {
            // Builds a label for each value in the same order as `list`, e.g. 95 becomes "95%".
            listOxygenValue.add("${list[i]}%")
        }
        val popView = OptionsPickerBuilder(this) { options1, _, _, _ ->
            //选中的内容是options1
            mTempOxygenValue = list[options1]
            BleUtilService.syncData(CUR_MODEL,"SetOxiThr",mTempOxygenValue)

            updataUI()  //点击的时候就更新界面
        }.build<String>()
        popView.setPicker(listOxygenValue, null, null)
        popView.show()
    }


    // 监听蓝牙广播，收到数据再做修改
    private fun initLiveEvent() {
        LiveEventBus
            .get<Any>("com.welsanex.ble.oxy.sync")
            .observe(this) {
                hideLoading()
                // The event payload must be an `InterfaceEvent` whose `data` is a Boolean;
                // anything else throws `ClassCastException`.
                if ((it as InterfaceEvent).data as Boolean) {
                    mSwitchState = mTempSwitchState
                    mOxygenValue = mTempOxygenValue
                    refreshUI()
                } else {
                    // A false result resets the pending values to the applied ones, and the views
                    // are not redrawn.
                    mTempSwitchState = mSwitchState
                    mTempOxygenValue = mOxygenValue
                }
            }
    }
}
