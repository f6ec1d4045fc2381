/*
 * Shows the overnight blood-pressure screen and guards its two actions, calibration and starting a
 * sleep measurement, behind checks on connection, wearing, charging and the user's profile. Two
 * LiveEventBus observers registered in onCreate keep the shared flags whetherToTakeItOff and
 * isCharging up to date from oximeter events, and both button handlers read those flags. onResume
 * and onPause prepare or stop the BLE interface for the current device's model. A toolbar popup
 * offers leaving the research program and opening the consent form and example screens.
 */
package com.welsanex.lepucare.mvvm.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.db.R
import com.welsanex.lepucare.R.id as AppId
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.CustomPopWindow
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.evvelor.lib.duoek.dialog.DialogHelper
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import org.xutils.common.util.DensityUtil

@Route(path = "/app/SleepBloodPressureDescriptionActivity")
class SleepBloodPressureDescriptionActivity : BaseActivity() {
    /**
     * Set by the real-time parameter observer and read by both buttons, which show a hint dialog
     * instead of continuing while it is true.
     */
    var whetherToTakeItOff: Boolean = false
    /**
     * Updated only from batteryState in the info observer, so it stays false until an info event
     * arrives.
     */
    var isCharging: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_sleep_blood_pressure_description
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.app_blood_pressure_24))
        // initView runs before initLivent, so the device info request goes out before the
        // observers are registered.
        initView()
        setImmersiveStatusBar()
        initLivent()
    }

    override fun onPause() {
        super.onPause()
        // findCurrentDevice() is force-unwrapped here, in onResume and in initView, so each of
        // these throws if no device is current.
        val model: Int =
            Bluetooth.getDeviceModel(BindDeviceUtils.findCurrentDevice()!!.DeviceName)
        // The interface is stopped only when the model is not connected, so a live link is kept
        // across pauses.
        if (!BleUtilService.isConnected(model)) {
            BleUtilService.stopInterface(model)
        }
    }

    override fun onResume() {
        super.onResume()
        val model: Int = Bluetooth.getDeviceModel(BindDeviceUtils.findCurrentDevice()!!.DeviceName)
        if (BleUtilService.isConnected(model)) {
            // Re-prepares a connected model with a delay argument of 200 each time the screen
            // returns to the foreground.
            BleUtilService.prepareModelWithDelay(model, 200)
        }
    }

    private fun initLivent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.rt.param.Data").observe(this, Observer<InterfaceEvent> { event: InterfaceEvent ->
            val data: Any? = event.data
            // The cast throws ClassCastException if an event on this key carries a different
            // payload type.
            val param = data as OxyBleResponse.RtParam
            // Counts as taken off only when SpO2 is 255, 0 or -1 and the pulse rate is also 65535
            // or 0; for example spo2 = 0 with pr = 72 falls through and clears the flag.
            if (param.spo2 == 255 || param.spo2 == 0 || param.spo2 == -1) {
                if (param.pr == 65535 || param.pr == 0) { //摘掉
                    whetherToTakeItOff = true
                    return@Observer
                }
            }
            whetherToTakeItOff = false
        })
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.info").observe(this, Observer<InterfaceEvent> { event: InterfaceEvent ->
            LogUtils.i("EventOxyInfo = $event")
            val data: Any? = event.data
            val deviceInfo = data as OxyBleResponse.OxyInfo
            // States 1 and 2 set charging and 0 clears it; any other value leaves the previous
            // flag unchanged.
            if (deviceInfo.batteryState == 1 || deviceInfo.batteryState == 2) {
                isCharging = true
            } else if (deviceInfo.batteryState == 0) {
                isCharging = false
            }
        })
    }

    private fun initView() {
        val model: Int =
            Bluetooth.getDeviceModel(BindDeviceUtils.findCurrentDevice()!!.DeviceName)
        // Asks the current model for its device info, which supplies the battery state that
        // isCharging is built from.
        BleServiceHelper.getInstance().getInfo(model)
        // Inflated once and reused as the content of every popup built in the toolbar click
        // handler below.
        val layoutView: View = LayoutInflater.from(this).inflate(R.layout.ppg_bp_consent_form_layout, null)
        layoutView.findViewById<TextView>(R.id.tv_exit).setOnClickListener {
            // One callback is empty; the other resets the stored consent flag to false, shows a
            // toast and closes the screen.
            showCustomDialog(true, getString(R.string.tip), getString(R.string.exit_bp_dialog_tip), getString(
                R.string.confirm
            ), getString(
                R.string.cancel
            ), {}, {
                SharedPrefHelper.getInstance(this).putBoolean("IS_AGREE_PPG_BP_CONSENT_FORM", false)
                this.showToast("已退出研究项目")
                finish()
            })
        }
        layoutView.findViewById<TextView>(R.id.tv_look_consent_form).setOnClickListener {
            ARouter.getInstance().build("/app/InformedConsentPageActivity").navigation()
        }
        layoutView.findViewById<TextView>(R.id.tv_style_case_introduce).setOnClickListener {
            ARouter.getInstance().build("/app/OxyBpStyleCaseActivity").navigation()
        }
        val rightLayout: RelativeLayout =
            findViewById<View>(AppId.include).findViewById<RelativeLayout>(R.id.public_toolbar_right)
        rightLayout.setOnClickListener {
            // A new popup window is built on every click of the toolbar's right area.
            val customPopWindow = CustomPopWindow.PopupWindowBuilder(this)
                .setContentView(layoutView)
                .setDark(true)
                .setDarkValue(0.7f)
                .setSize(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).build()
            if (!customPopWindow.isShowing) {
                // The x offset is the toolbar area's width minus 120 dp, so an area 48 dp wide
                // gives an offset of -72 dp in pixels.
                customPopWindow.showAsDropDownWithGravity(rightLayout, -(DensityUtil.dip2px(120f)) + rightLayout.getWidth(), 0, 0)
            } else {
                customPopWindow.getPopupWindow()?.dismiss()
            }
        }
        // The checks run in this order: connection, wearing, birth date, then charging, and the
        // first one that fails stops the click.
        findViewById<Button>(AppId.bp_calibration_btn).setOnClickListener {
            val bleDevice: MyDevice? = BindDeviceUtils.findCurrentDevice()
            val state: Int = BleUtilService.getDeviceBoundState(bleDevice!!)
            // 1 = device connected
            if (state != 1) {
                this.showToast("请确保设备开机与手机保持蓝牙连接")
                return@setOnClickListener
            }
            if (whetherToTakeItOff) {
                // The variable is declared before it is assigned so the confirm listener can
                // capture it and dismiss the same dialog.
                var customDialog: Dialog? = null
                customDialog = DialogHelper.newInstance(this, R.layout.dialog_custom_hint)
                    .setStyle(R.style.DialogDownload).setDialogCancelable(false).setGravity(
                        Gravity.CENTER
                    ).setWidth(280).setOnClickListener(
                        R.id.dialog_confirm
                    ) { customDialog?.dismiss() }.createDialog(null, this)
                customDialog?.show()
                return@setOnClickListener
            }
            if (LoginUtil.getUser().DateBirth == null) {
                this.showToast("请先完善个人信息")
                return@setOnClickListener
            }
            if (isCharging) {
                this.showToast("充电中，请结束充电后重试")
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/BloodPressureAlignmentOneActivity").navigation()
        }
        findViewById<Button>(AppId.start_sleep_bp_btn).setOnClickListener {
            // The timestamp is stored per logged-in user and per saved member, so each member's
            // document expires on its own.
            val key =
                "whether_the_comparison_document_is_out_of_date_" + LoginUtil.getUserId() + "_" + MemberUtil.getSavedUserId()
            val oldTime = SharedPrefHelper.getInstance(this).getLong(key)
            // The limit is 30 days, or 2,592,000,000 ms, computed as a Long from 30L so it cannot
            // overflow Int; a stored 0 is also treated as expired.
            if (System.currentTimeMillis() - oldTime > 30L * 24 * 60 * 60 * 1000 || oldTime == 0L) {
                //对照文书已过期
                ARouter.getInstance().build("/app/BloodPressureAlignmentOneActivity").navigation()
                finish()
            } else {
                // These are the same checks as for calibration, but here the birth date is checked
                // before wearing.
                val bleDevice: MyDevice? = BindDeviceUtils.findCurrentDevice()
                val state: Int = BleUtilService.getDeviceBoundState(bleDevice!!)
                // 1 = device connected
                if (state != 1) {
                    this.showToast("请确保设备开机与手机保持蓝牙连接")
                    return@setOnClickListener
                }
                if (LoginUtil.getUser().DateBirth == null) {
                    this.showToast("请先完善个人信息")
                    return@setOnClickListener
                }
                if (whetherToTakeItOff) {
                    var customDialog: Dialog? = null
                    customDialog = DialogHelper.newInstance(this, R.layout.dialog_custom_hint)
                        .setStyle(R.style.DialogDownload).setDialogCancelable(false).setGravity(
                            Gravity.CENTER
                        ).setWidth(280).setOnClickListener(
                            R.id.dialog_confirm
                        ) { customDialog?.dismiss() }.createDialog(null, this)
                    customDialog?.show()
                    return@setOnClickListener
                }
                if (isCharging) {
                    this.showToast("充电中，请结束充电后重试")
                    return@setOnClickListener
                }
                ARouter.getInstance().build("/app/SleepBloodPressureMeasureActivity").navigation()
                // Finishing removes this screen from the back stack once the measurement screen is
                // opened.
                finish()
            }
        }
    }
}
