/*
 * Inflates a sleep blood pressure dashboard and, when tapped, checks the device and then opens a
 * description or consent screen. onDashboardClicked stops with a toast unless the current device's
 * bound state is 1. It then uses the stored "IS_AGREE_PPG_BP_CONSENT_FORM" flag to choose the
 * ARouter destination.
 */
package com.welsanex.lepucare.mvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvvm.util.showToast
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.duoek.utils.SharedPrefHelper

class SleepBloodPressureDashboardConstraintLayout : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.sleep_blood_pressure_dashboard, this)
        setOnClickListener {
            onDashboardClicked(context, it)
        }
    }

    constructor(context: Context) : this(context, null)

    companion object {
        private fun onDashboardClicked(context: Context, view: View) {
            val device = BindDeviceUtils.findCurrentDevice()
            // A state of 0, and any state other than 1, each show a different toast and return.
            // Only state 1 carries on.
            if (BleUtilService.getDeviceBoundState(device) == 0) {
                showToast("请将设备与手机绑定")
                return
            } else if (BleUtilService.getDeviceBoundState(device) != 1) {
                showToast("请确保设备开机与手机保持蓝牙连接")
                return
            }

            // A missing flag counts as not agreed, so the first use goes to the consent form.
            if (SharedPrefHelper.getInstance(context)
                    .getBoolean("IS_AGREE_PPG_BP_CONSENT_FORM", false)
            ) {
                ARouter.getInstance().build("/app/SleepBloodPressureDescriptionActivity")
                    .navigation()
            } else {
                ARouter.getInstance().build("/app/PpgBpConsentFormActivity").navigation()
            }
        }
    }
}
