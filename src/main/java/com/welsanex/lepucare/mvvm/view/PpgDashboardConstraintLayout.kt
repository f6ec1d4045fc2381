/*
 * Inflates a dashboard layout and, when tapped, sends the user on based on device state, a mode
 * flag and stored preferences. A tap goes to the companion's onLayoutClicked, which first requires
 * a bound and connected device. It then either opens an instruction dialog when spotMode is set,
 * or uses ARouter to open a research-configuration, report or consent screen. showDeviceDialog
 * builds the dialog once and keeps it in the dialog field. The dialog's OK button closes it
 * through dismissDialog.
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

class PpgDashboardConstraintLayout : ConstraintLayout {
    private var dialog: Dialog? = null
    /**
     * Read on every tap. It can be set directly or through setIsSpotMode, which does the same
     * thing.
     */
    var spotMode = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.ppg_dashboard, this)
        setOnClickListener {
            onLayoutClicked(context, this, it)
        }
    }

    constructor(context: Context) : this(context, null)

    private fun showDeviceDialog() {
        val device = BindDeviceUtils.findCurrentDevice()
        // The dialog is built only on the first call. The device type below is read at that
        // moment, so the image and title keep their first values even if the current device
        // changes later.
        if (dialog == null) {
            val builder = DialogHelper.newInstance(context, R.layout.custom_dialog_1)
                .setStyle(R.style.CustomDialog)
                .setDialogCancelable(true)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.dialog_ok) {
                    dismissDialog(this, it)
                }

            dialog = builder.createDialog(null, context)
            // Device type "15" gets the wrist image and title. Any other type, or no device at
            // all, gets the finger ones.
            if (device != null && device.DeviceType == "15") {
                val ivDesc = builder.getView(R.id.tv_dialog_desc) as ImageView
                ivDesc.setImageResource(R.mipmap.pluse_rate_sleep_wrist)
                val tvTitle = builder.getView(R.id.tv_dialog_title) as TextView
                tvTitle.text = context.getString(R.string.ppg_sleep_wrist_des)
            } else {
                val tvTitle = builder.getView(R.id.tv_dialog_title) as TextView
                tvTitle.text = context.getString(R.string.ppg_sleep_des)
                val ivDesc = builder.getView(R.id.tv_dialog_desc) as ImageView
                ivDesc.setImageResource(R.mipmap.pluse_rate_sleep_finger)
            }
        }

        // Shows the cached dialog unless it is already on screen, so repeated taps do not stack
        // copies of it.
        if (dialog != null && !dialog!!.isShowing) {
            dialog!!.show()
        }
    }

    fun setIsSpotMode(spotMode: Boolean) {
        this.spotMode = spotMode
    }


    companion object {
        fun onLayoutClicked(context: Context, layout: PpgDashboardConstraintLayout, view: View) {
            val preferencesHelper = SharedPrefHelper.getInstance(context)
            val isAgree =
                preferencesHelper.getBoolean("IS_AGREE_HEART_HEALTH_CONSENT_FORM", false)
            val researchConfigurationData = SharedPrefHelper.getInstance(context)
                .getString("research_parameter_configuration", "")
            val device = BindDeviceUtils.findCurrentDevice()
            // A bound state of 0, or any state other than 1, shows a toast and stops. Only state 1
            // continues.
            if (BleUtilService.getDeviceBoundState(device) == 0) {
                showToast("请绑定设备")
                return
            } else if (BleUtilService.getDeviceBoundState(device) != 1) {
                showToast("请确保设备开机与手机保持蓝牙连接")
                return
            }

            // In spot mode the dialog replaces all navigation, and the consent and configuration
            // values read above are not used.
            if (layout.spotMode) {
                layout.showDeviceDialog()
                return
            }

            if (isAgree) {
                // Once consent is given, an empty stored configuration string sends the user to
                // set it up. Otherwise the string is passed to the report screen under
                // "cardiacAnalysisReport".
                if (researchConfigurationData.isEmpty()) {
                    ARouter.getInstance().build("/app/ResearchParameterConfigurationActivity")
                        .navigation()
                } else {
                    ARouter.getInstance().build("/app/HeartAiReportActivity")
                        .withString("cardiacAnalysisReport", researchConfigurationData)
                        .navigation()
                }
            } else {
                ARouter.getInstance().build("/app/HeartHealthConsentFormActivity").navigation()
            }
        }

        private fun dismissDialog(layout: PpgDashboardConstraintLayout, view: View) {
            if (layout.dialog != null) {
                layout.dialog!!.dismiss()
            }
        }

    }
}
