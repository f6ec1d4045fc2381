/*
 * Shows the settings screen for a Pod1w oximeter: device name, connection status, battery level,
 * the inspection-mode switch and unbinding. onCreate runs initData and then observeData. initData
 * fills in the name, asks OxyViewModel for two configuration codes, restores the switch from
 * SPUtils, wires the click handlers, subscribes to battery events and registers a BIOL lifecycle
 * observer for model 37. Configuration results come back through loadState, and connection changes
 * come through onBleStateChanged. Turning the switch on saves it, broadcasts it and opens a dialog
 * whose countdown closes the screen.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.PC60FwBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.device.machine.Pod1w
import com.welsanex.lepucare.mvp.model.OxyConfigurationBean
import com.welsanex.lepucare.mvvm.util.HttpError
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.OxyViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper
import com.welsanex.lepucare.util.dialog.DialogUtil

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_pod1w_setting.*

@AndroidEntryPoint
@Route(path = "/app/Pod1wSettingActivity")
class Pod1wSettingActivity : Hilt_Pod1wSettingActivity(), BleChangeObserver {
    // One view model serves both configuration requests through a single loadState, so observeData
    // tells the results apart by their code.
    val oxyViewModel by viewModels<OxyViewModel>()
    var inspectionDialog: MaterialDialog? = null
    var tvInspectionOk: TextView? = null
    // Mirrors the saved Const.OXY_INSPECTION_OPEN flag; when true, the oxygen-value row is shown.
    var isOpne = false
    // Holds the countdown subscription; it is disposed by the dialog's "next" button and in
    // onDestroy.
    var subscribe: Disposable? = null
    val mCount:Int =5
    //测量模式code
    val HOME_CHECK = "HOME_CHECK"
    val HOME_GUIDANCE = "HOME_GUIDANCE"
    // Set only in addBiol, which initData calls; onDestroy reads it, so initData must have reached
    // addBiol first.
    lateinit var biol:BIOL
    private fun addBiol(model:Int){
        this.biol = BIOL(this,intArrayOf(model))
        lifecycle.addObserver(biol)
    }
    private fun addLiveEvent() {
        // Only Battery payloads are handled; level codes 0 to 3 map to 25–100 %, and any other
        // code leaves the text unchanged.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc60fw.battery")
            .observe(this, Observer {
                it?.run {
                val battery = data
                if (battery is PC60FwBleResponse.Battery) {
                    when (battery.batteryLevel) {
                        0x00.toByte() -> tv_pod1w_setting_battery.text = "电量 25%"
                        0x01.toByte() -> tv_pod1w_setting_battery.text = "电量 50%"
                        0x02.toByte() -> tv_pod1w_setting_battery.text = "电量 75%"
                        0x03.toByte() -> tv_pod1w_setting_battery.text = "电量 100%"

                    }
                }
                }
            })

    }


    private fun initData() {

        val device = BindDeviceUtils.findCurrentDevice()
        tv_pod1w_name.text = Pod1w.normalizeName(device.DeviceName)
        // Both requests report back through loadState, handled in observeData.
        oxyViewModel.getConfiguration(HOME_CHECK)
        oxyViewModel.getConfiguration(HOME_GUIDANCE)
        // SPUtils returns false when the key was never saved, so the switch starts off.
        isOpne = SPUtils.getInstance(Const.SP_NAME).getBoolean(Const.OXY_INSPECTION_OPEN)
        if (isOpne) {
            rl_inspection_oxy_value.visibility = View.VISIBLE
            tv_inspection_oxy_value.visibility = View.VISIBLE
        }else{
            tv_inspection_oxy_value.visibility = View.GONE
            rl_inspection_oxy_value.visibility = View.GONE
        }
        iv_inspection_switch.isSelected = isOpne
        pod1w_info_back.setOnClickListener {
            finish()
        }
        // Turning off only hides the value row, while turning on first opens the countdown dialog;
        // in both cases the new state is saved, reflected on the switch and broadcast.
        rl_inspection_mode.setOnClickListener {
            if (isOpne) {
                isOpne = false
                rl_inspection_oxy_value.visibility = View.GONE
                tv_inspection_oxy_value.visibility = View.GONE
            } else {
                inspectionShow()
                isOpne = true
                tv_inspection_oxy_value.visibility = View.VISIBLE
                rl_inspection_oxy_value.visibility = View.VISIBLE
            }
            SPUtils.getInstance(Const.SP_NAME).put(Const.OXY_INSPECTION_OPEN, isOpne)
            iv_inspection_switch.isSelected = isOpne
            LiveEventBus.get<Any>("oxy_inspection_switch").post(isOpne)
        }
        btn_pod1w_setting_unbind.setOnClickListener {
            //弹窗确认后解除绑定
            val device = BindDeviceUtils.findCurrentDevice()
            if (device != null) {
                MaterialDialog.Builder(this).title(R.string.dialog_bt_unbind_title)
                    .content(R.string.dialog_bt_unbind_content)
                    .positiveText(R.string.dialog_bt_unbind_positive)
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        // The device type is passed as an Int; the UI is then marked disconnected
                        // before the screen closes.
                        val bindUIHelper = BindUIHelper.getInstance()!!
                        bindUIHelper.unbind(device.DeviceType.toInt())
                        unBindRefreshUI()
                        finish()
                    }.negativeText(R.string.dialog_bt_unbind_negative)
                    .onNegative { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
        }
        rl_inspection_oxy_value.setOnClickListener {
            val path = "/app/Pod1wOxySettingActivity"
            // Opens the oxygen-value settings screen with device_type 23.
            ARouter.getInstance().build(path).withInt("device_type", 23).navigation()
        }
        addLiveEvent()
        addBiol(37)
    }

    // Shows the disconnected state and stops the unbind button from taking further clicks.
    private fun unBindRefreshUI() {
        tv_pod1w_connected_status.text = "未连接"
        tv_pod1w_setting_battery.visibility = View.GONE
        btn_pod1w_setting_unbind.setTextColor(Color.GRAY)
        btn_pod1w_setting_unbind.isClickable = false
    }

    override fun getLayoutId(): Int = R.layout.activity_pod1w_setting

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the countdown here keeps its last tick from calling finish on a destroyed
        // activity.
        lifecycle.removeObserver(biol)
        subscribe?.dispose()
        LiveEventBus.get<Any>("oxy_isHidn").post(false)
    }



    fun countdown() {
        // intervalRange(1, 5, 0, 1 s) emits 1, 2, 3, 4, 5, with the first value at once. The text
        // therefore shows 4, 3, 2, 1, 0, and at 0 (about 4 s after start) the activity finishes.
        subscribe = Observable.intervalRange(1, mCount.toLong(), 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    tvInspectionOk?.text = getString(com.welsanex.lepucare.R.string.inspection_oxy_ok).format((mCount - it.toInt()).toString())
                    if (mCount - it.toInt() == 0) {
                        this.finish()
                    }
                }
    }

    fun inspectionShow() {
        // "OK" dismisses the dialog and leaves at once, while "next" dismisses it and cancels the
        // countdown so the user stays on this screen. The countdown starts only if the dialog has
        // a custom view.
        inspectionDialog = DialogUtil.createDialog(this, com.welsanex.lepucare.R.layout.dialog_inspection, Gravity.CENTER)
        inspectionDialog?.getCustomView()?.apply {
            tvInspectionOk = this.findViewById<TextView>(com.welsanex.lepucare.R.id.tv_inspection_dialog)
            // Starts at "5", but countdown replaces it at once with 4.
            tvInspectionOk?.text = getString(com.welsanex.lepucare.R.string.inspection_oxy_ok).format("5")
            tvInspectionOk?.setOnClickListener {
                inspectionDialog?.dismiss()
                this@Pod1wSettingActivity.finish()
            }
            this.findViewById<TextView>(com.welsanex.lepucare.R.id.tv_inspection_dialog_next).setOnClickListener {
                inspectionDialog?.dismiss()
                subscribe?.dispose()
            }
            countdown()

        }
    }

    fun observeData() {

        observe(oxyViewModel.loadState) {
            // Errors go to HttpError. Data is cast to OxyConfigurationBean: a code containing
            // HOME_CHECK fills the mode text, and any other code fills the oxygen-value text.
            it.error?.run {
                HttpError.showError(this, this@Pod1wSettingActivity)
            }
            it.data?.run {
                this as OxyConfigurationBean

                if (this.code.contains(HOME_CHECK)) {
                    tv_inspection_mode.text = this.value
                } else {
                    tv_inspection_oxy_value.text = this.value
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData runs before observeData, so the configuration requests are sent before
        // loadState is observed.
        initData()
        observeData()
    }

    override fun onBleStateChanged(model: Int, state: Int) {
        // Only model 37, the one registered in addBiol, is handled; state 1 means connected, state
        // 2 disconnected, and other states change nothing.
        when(model){
            37->{
                when(state){
                    1->{
                        tv_pod1w_connected_status.text = "已连接"
                        tv_pod1w_setting_battery.visibility = View.VISIBLE
                    }
                    2->{
                        tv_pod1w_connected_status.text = "未连接"
                        tv_pod1w_setting_battery.visibility = View.GONE
                    }
                }
            }
        }
    }
}
