/*
 * Shows blood-oxygen alarm dialogs and Bluetooth disconnect prompts for a dashboard fragment,
 * based on live readings and connection changes. checkRtWarning and checkRtWarningOxy take each
 * reading, decide whether to clear the "never warn" mute, and either hand the decision to
 * O2ReminderAudioTool or start the alarm themselves; both paths end in warningShow.
 * onBleStateChanged clears the mute flags when the device disconnects or reconnects, and opens or
 * closes the disconnect dialog. The two dialog fields and the flags neverWaring and
 * isShowRtWarningDialog are shared by all these paths, and onDestroyView dismisses both dialogs
 * and stops the alarm.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.jess.arms.mvp.IPresenter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.O2ReminderAudioTool
import com.welsanex.lepucare.util.dialog.DialogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BaseSpo2DashboardFragment<P : IPresenter> : BaseDashboardAllFragment<P>() {
    /**
     * Last lead state seen by checkRtWarning outside home mode; a change from this value clears
     * neverWaring.
     */
    var leadState = 0
    /**
     * While true, both warning checks return before raising any alarm; it is set by the "no more"
     * button or whenever a home-mode dialog is shown.
     */
    var neverWaring = false
    var isLivingHome = false
    var warningDialog: MaterialDialog? = null
    /**
     * True while a non-home dialog is open, and for 10 s after it is acknowledged; during that
     * time new non-home alerts are skipped.
     */
    var isShowRtWarningDialog = false
    var disconnectWarningDialog: MaterialDialog? = null

    /**
     * Acts only when the fragment is visible, a bonded current device exists and its Bluetooth
     * type equals model; connect dismisses the dialog, disconnect builds one unless the audio tool
     * declines or one is already showing.
     */
    private fun bleConnectWarningShow(model: Int, connect: Boolean) {
        if (!userVisibleHint) return
        val device = BindDeviceUtils.findCurrentDevice() ?: return
        if (!device.isBonded) return
        if (BindDeviceUtils.getCurrentBluetoothType() != model) return
        val context = requireContext()
        if (connect) {
            if (disconnectWarningDialog != null) {
                disconnectWarningDialog!!.dismiss()
            }
        } else {
            if (!O2ReminderAudioTool.checkBleConnectWarning(context, false)) return
            if (disconnectWarningDialog != null && disconnectWarningDialog!!.isShowing) return
            disconnectWarningDialog = DialogUtil.createDialog(activity, R.layout.dialog_spo2_alter, Gravity.CENTER)
            var tvInfo = disconnectWarningDialog?.getCustomView()?.findViewById<TextView>(com.welsanex.db.R.id.content)
            tvInfo?.text = "设备蓝牙已断开，请检查"
            val tvOk = disconnectWarningDialog?.getCustomView()?.findViewById<TextView>(R.id.btn_know)
            tvOk?.setOnClickListener { disconnectWarningDialog?.dismiss() }
        }
    }

    /**
     * Any previous warningDialog is dismissed first, so only one dialog at a time is tracked
     * through this field.
     */
    private fun warningShow(msg: String, isLivingHome: Boolean, isShowNever: Boolean) {
        if (warningDialog != null) {
            warningDialog!!.dismiss()
        }
        if (isLivingHome) {
            warningDialog = DialogUtil.createDialog(activity, R.layout.dialog_spo2_alter, Gravity.CENTER)
            var tvInfo = warningDialog?.getCustomView()?.findViewById<TextView>(com.welsanex.db.R.id.content)
            tvInfo?.text = msg

            val tvOk = warningDialog?.getCustomView()?.findViewById<TextView>(R.id.btn_know)
            tvOk?.setOnClickListener {
                warningDialog?.dismiss()
                O2ReminderAudioTool.stopAlarm(isLivingHome, false)
            }
            warningDialog?.show()
            // Home mode mutes further alerts right away; they resume only once a reading above 93
            // clears the flag.
            neverWaring = true
        } else {
            val builder =
                MaterialDialog.Builder(requireContext())
                    .content(msg)
                    .positiveText(R.string.know)
                    .onPositive { dialog, which ->
                        dialog.dismiss()
                        O2ReminderAudioTool.stopAlarm(isLivingHome, true)
                        // The flag stays set for 10 s after acknowledging, so the next reading
                        // cannot reopen the dialog at once.
                        lifecycleScope.launch {
                            delay(10000)
                            isShowRtWarningDialog = false
                        }
                    }
            if (isShowNever) {
                builder.negativeText(R.string.no_more_noti)
                    .onNegative { dialog, which ->
                        neverWaring = true
                        isShowRtWarningDialog = false
                        dialog.dismiss()
                        O2ReminderAudioTool.stopAlarm(isLivingHome, true)
                    }
            }
            warningDialog = builder.show()
            warningDialog?.setCancelable(false)
            warningDialog?.setCanceledOnTouchOutside(false)
            // The 10 s auto-dismiss below clears the flag only if the dialog is still open; when a
            // button already closed it, that button's handler owns the flag.
            isShowRtWarningDialog = true

            // 弹窗自动消失
            lifecycleScope.launch {
                delay(10000L)
                if (warningDialog?.isShowing == true) {
                    warningDialog?.dismiss()

                    isShowRtWarningDialog = false
                }
            }
        }
    }

    /**
     * 血氧广播数据告警提醒
     */
    open fun checkRtWarning(model: Int, leadState: Int, spo2: Int, hr: Int, invalidIvState: Int, vectorIvState: Int) {
        LogUtils.i("checkRtWarning this lead = ${this.leadState}, lead = $leadState, neverWaring = $neverWaring, invalidIvState = $invalidIvState, vectorIvState = $vectorIvState")
        // Home mode only re-arms on recovery, e.g. spo2 95 clears the mute while 92 keeps it.
        // Otherwise models 30, 37 and 85 stop here, and the mute is cleared on a lead change or
        // when spo2 or hr falls outside 1..254, e.g. 0 or 255.
        if (isLivingHome) {
            // 在家测量 >93重置提醒状态
            if (spo2 > 93 && neverWaring) {
                neverWaring = false
            }
        } else {
            // 这些型号不在此处理提醒逻辑
            if (model == 30 || model == 37 || model == 85) {
                return
            }
            // 导联状态变化或数值无效时重置不再提醒状态
            if ((this.leadState != leadState || !(1 <= spo2 && spo2 < 255) || !(1 <= hr && hr < 255)) &&
                        neverWaring) {
                neverWaring = false
            }
            // Stored after the comparison, so the next call compares against this sample.
            this.leadState = leadState
        }
        LogUtils.i("isLivingHome = $isLivingHome, neverWaring = $neverWaring, isShowRtWarningDialog = $isShowRtWarningDialog")
        if (neverWaring) return
        if (!isLivingHome && isShowRtWarningDialog) return
        val device = BindDeviceUtils.findCurrentDevice()
        val context = requireContext()
        LogUtils.i("isLivingHome = $isLivingHome, neverWaring = $neverWaring, isShowRtWarningDialog = $isShowRtWarningDialog")
        // The tool gets the serial, link state, visibility and readings; its callback says whether
        // to notify, the message, the mode and whether to hide the "no more" option.
        O2ReminderAudioTool.checkRtWarning(
            context,
            model,
            device!!.serialNumber,
            bleState,
            userVisibleHint,
            spo2,
            hr,
            invalidIvState,
            vectorIvState
        ) { isNotify: Boolean, msg: String, isLivingHome: Boolean, hideNeverOption: Boolean ->
            if (isNotify) {
                warningShow(msg, isLivingHome, !hideNeverOption)

                // 启动定时器，过N秒后停止告警
                lifecycleScope.launch {
                    // The sound is stopped after 5 s whether or not the dialog has been
                    // acknowledged; the dialog itself stays open.
                    delay(5000L)
                    O2ReminderAudioTool.stopAlarm(true, false)
                }
            }
        }
    }

    /**
     * 在家测量血氧告警提醒
     */
    fun checkRtWarningOxy(model: Int, leadState: Int, spo2: Int) {
        // Alarms only in home mode, when visible and bleState is 1, for spo2 in 1..93 (below 94).
        // For example 93 alarms, while 94 or 0 stops it. isAlarming stops repeated low readings
        // from restarting it.
        LogUtils.i("checkRtWarning this lead = ${this.leadState}, lead = $leadState, neverWaring = $neverWaring")
        if (!isLivingHome) return

        // 在家测量 >93重置提醒状态
        if (spo2 > 93 && neverWaring) {
            neverWaring = false
        }
        LogUtils.i("isLivingHome = $isLivingHome, neverWaring = $neverWaring, isShowRtWarningDialog = $isShowRtWarningDialog")
        if (neverWaring) return
        val context = requireContext()
        if (userVisibleHint && bleState == 1) {
            if (1 <= spo2 && spo2 < 100 - 6) {
                if (!O2ReminderAudioTool.isAlarming()) {
                    O2ReminderAudioTool.startAlarm(context, true)
                    O2ReminderAudioTool.setAlarming(true)
                    // spo2小于100-6时弹窗提醒
                    var msg = context.getString(R.string.warning_oxy_dialog)
                    warningShow(msg, isLivingHome, false)
                    lifecycleScope.launch {
                        delay(5000)
                        O2ReminderAudioTool.stopAlarm(isLivingHome, false)
                    }
                }
            } else {
                O2ReminderAudioTool.stopAlarm(isLivingHome, false)
            }
        }
    }

    override fun onBleStateChanged(model: Int, state: Int) {
        super.onBleStateChanged(model, state)
        // bleState is read after super runs; state 2 while bleState is 1 counts as a disconnect,
        // and both flags are cleared so alerts can fire again.
        if (bleState == 1 && state == 2) {
            // 断开，弹出提醒弹窗
            neverWaring = false
            isShowRtWarningDialog = false
            // 这些型号不在此弹出断开提醒
            if (model == 30 || model == 37 || model == 85) {
                return
            }
            bleConnectWarningShow(model, false)
        }
        // Any other prior state moving to 1 counts as a reconnect, which closes the disconnect
        // dialog.
        if (bleState != 1 && state == 1) {
            // 重新连接
            neverWaring = false
            isShowRtWarningDialog = false
            bleConnectWarningShow(model, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 销毁弹出弹框
        if (disconnectWarningDialog != null) {
            disconnectWarningDialog!!.dismiss()
        }
        if (warningDialog != null) {
            warningDialog!!.dismiss()
        }
        // Stops any alarm still sounding once the view is gone.
        O2ReminderAudioTool.stopAlarm(isLivingHome, false)
    }
}
