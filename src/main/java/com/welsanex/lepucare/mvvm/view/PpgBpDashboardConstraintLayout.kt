/*
 * Renders a tappable dashboard card that routes each tap by checking, in order, the bound state of
 * the current device, then the spot-mode flag, then two stored preference values. A device state
 * of 0 or any other value except 1 shows a toast and stops. In spot mode a device guide dialog is
 * shown. Otherwise the consent flag and a stored configuration string pick one of three routes.
 * The dialog is built once, cached in a field, and then only re-shown.
 */
package com.welsanex.lepucare.mvvm.view

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvvm.util.showToast
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.duoek.dialog.DialogHelper
import com.evvelor.lib.duoek.utils.SharedPrefHelper

class PpgBpDashboardConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {


    /**
     * Public and also written by setIsSpotMode. It is read on each tap, so a change takes effect
     * on the next click.
     */
    var spotMode: Boolean = false
    private var dialog: Dialog ?= null

    init {
        LayoutInflater.from(context).inflate(R.layout.ppg_bp_dashboard_constraint_layout, this)

        setOnClickListener {

            // Preferences are read on every tap, so values saved elsewhere since the last tap are
            // seen.
            val shared = SharedPrefHelper.getInstance(context)
            val isAgree: Boolean = shared.getBoolean("IS_AGREE_HEART_HEALTH_CONSENT_FORM", false)
            val cardiacAnalysisReport = SharedPrefHelper.getInstance(context).getString("research_parameter_configuration", "")
            val device = BindDeviceUtils.findCurrentDevice()
            if (BleUtilService.getDeviceBoundState(device) == 0) {
                showToast("请将设备与手机绑定")
                return@setOnClickListener
            }
            // By this point state 0 has been handled, so any state other than 1 lands here.
            if (BleUtilService.getDeviceBoundState(device) != 1) {
                showToast("请确保设备开机与手机保持蓝牙连接")
                return@setOnClickListener
            }

            if (spotMode) {
                showDeviceDialog()
            } else {
                if (isAgree) {
                    // With no configuration stored (the default ""), the configuration screen
                    // opens. Otherwise the stored string is passed on to the report screen.
                    if (cardiacAnalysisReport.isEmpty()) {
                        ARouter.getInstance().build("/app/ResearchParameterConfigurationActivity").navigation()
                    } else {
                        ARouter.getInstance().build("/app/HeartAiReportActivity")
                            .withString("cardiacAnalysisReport", cardiacAnalysisReport)
                            .navigation()
                    }

                } else {
                    ARouter.getInstance().build("/app/HeartHealthConsentFormActivity").navigation()
                }
            }
        }
    }

    constructor(context: Context) : this(context, null)


    fun setIsSpotMode(spotMode: Boolean) {
        this.spotMode = spotMode
    }


    fun showDeviceDialog() {

        val device = BindDeviceUtils.findCurrentDevice()

        // The device type is read only when the dialog is first built. A later change of the
        // current device does not change the cached image or guide text.
        if (dialog == null) {
            val builder = DialogHelper.newInstance(context, R.layout.dialog_blood_oxygen_layout)
                .setText(R.id.dialog_title, R.string.str_monitor)
                .setDialogCancelable(true)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.close_dialog_iv)
                { dialog?.dismiss() }

            dialog = builder.createDialog(null, context)

            // DeviceType "15" gets the 20s image and guide. Any other type, and a missing device,
            // gets the 1-minute guide and the 3s image.
            if (device != null && device.DeviceType == "15") {
                (builder.findView(R.id.device_connect_img) as ImageView).setImageResource(
                    R.mipmap.device_20s
                )
                (builder.findView(R.id.des_tv) as TextView).text = context.getString(R.string.str_oxy_guide_20s)
            } else {
                (builder.findView(R.id.des_tv) as TextView).text = context.getString(R.string.str_oxy_guide_1min)
                (builder.findView(R.id.device_connect_img) as ImageView).setImageResource(R.mipmap.device_3s)
            }
        }

        // Prevents a second show() call while the cached dialog is already on screen.
        if (dialog != null && !dialog!!.isShowing) {
            dialog!!.show()
        }

    }
}
