/*
 * Runs a live ECG dashboard for one BLE device model: connection state, heart rate, battery,
 * electrode-off prompts, twelve lead waveforms and user-started recording. Each real-time packet
 * from LiveEventBus sets leadNum, feeds samples to Er3DataController and refreshes the panels.
 * While the shared startEcgTranscribe flag is on, it also appends samples to a .dat file.
 * Er3EcgWaveTask loops on waveHandler, pulling frames into DashboardViewModel LiveData that redraw
 * the Er3EcgView instances from initEr3EcgView. BLE state callbacks and onResume call refreshUi to
 * pick the layout; ending a recording splits the file by lead, writes XML and upserts a Realm
 * record.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.LepodBleResponse
import com.welsanex.blepro.ble.data.Er3DataController
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.device.Device
import com.welsanex.lepucare.manager.RealmDataManager
import com.welsanex.lepucare.mvp.contract.BabyO2DashboardContract
import com.welsanex.lepucare.mvp.ui.activity.MainActivity
import com.welsanex.lepucare.mvvm.viewmodel.DashboardViewModel
import com.welsanex.lepucare.mvvm.viewmodel.UserInfoViewModel
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.CustomPopWindow
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.LottieComponent
import com.welsanex.lepucare.util.XmlUtil
import com.evvelor.lib.duoek.utils.DataController
import com.evvelor.lib.duoek.utils.RecordUtil
import com.evvelor.lib.duoek.widget.BatteryView
import com.evvelor.lib.duoek.widget.EcgBkg
import com.evvelor.lib.duoek.widget.Er3EcgView

import dagger.hilt.android.AndroidEntryPoint

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat

import kotlin.math.floor

import me.jessyan.armscomponent.commonsdk.utils.DateConvert
import me.jessyan.autosize.utils.LogUtils

import org.xutils.common.util.DensityUtil

/**
 * Hilt-injected fragment that acts as both the contract View and a BleChangeObserver. addBiol,
 * guidePop and guideView are open, so a subclass can replace the BLE observer registration or the
 * first-run guide without touching the packet handling.
 */
@AndroidEntryPoint
open class Er3DashboardFragment : Hilt_Er3DashboardFragment(), BabyO2DashboardContract.View, BleChangeObserver {
    /**
     * Holds the twelve per-lead wave LiveData. Er3EcgWaveTask writes them with setValue on each
     * tick and addViewModel observes them, so both sides must keep dataEcgSrc1 to dataEcgSrc12 in
     * the order I, II, III, aVR, aVL, aVF, V1 to V6.
     */
    private val viewModel by viewModels<DashboardViewModel>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()

    /**
     * Set by addBiol, which builds it with this fragment and the model as a one-element int array
     * and adds it as a lifecycle observer. onDestroy removes it again when it is non-null.
     */
    var biol: BIOL? = null
    /**
     * Model number given to addBiol and BleUtilService.isBonded. Several other BleUtilService
     * calls and the onBleStateChanged filter use the literal 96 instead, so changing this field
     * alone does not move them.
     */
    var curModel = 96
    val LEAD_II = 5
    /**
     * Preference key for whether the user tapped the lead-off dialog's positive button.
     * dialogTipLeadOff reads it to avoid re-showing an unchanged warning. It is reset to false
     * when no lead is off, when the fragment is hidden, or when the lead wire is out.
     */
    val IS_CLICK_I_KNOW = "IS_CLICK_I_KNOW"
    override fun getContentViewId(): Int {
        return R.layout.fragment_er3_dashboard
    }

    companion object {
        fun newInstance(): Er3DashboardFragment {
            return Er3DashboardFragment()
        }
        /**
         * Lives in the companion object, so one flag is shared by every instance. startWave
         * returns early while it is true, and Er3EcgWaveTask stops rescheduling itself once it
         * turns false.
         */
        var runWave = false
        /**
         * Also shared across instances; while true, each real-time packet appends its samples to
         * the current .dat file. It is flipped rather than assigned, so each flip from the record
         * button must be matched by exactly one flip in stopRecordCick or saveRecordingEcg.
         */
        var startEcgTranscribe = false
        @JvmStatic
        var prValue = 0

        /**
         * Lead identifiers 1 to 12, passed as the LEAD_TYPE extra when a lead panel is tapped.
         * Their order matches dataEcgSrc1 to dataEcgSrc12 and the views built in initEr3EcgView.
         */
        val I = 1
        val II = 2
        val III = 3
        val aVR = 4
        val aVL = 5
        val aVF = 6
        val V1 = 7
        val V2 = 8
        val V3 = 9
        val V4 = 10
        val V5 = 11
        val V6 = 12
    }

    /**
     * Wall-clock milliseconds at the moment recording started. startEcgTranscribe subtracts it
     * from the current time to get transcribeTime, and every stop path resets it to 0.
     */
    var createRecordTimeLong = 0L
    /**
     * yyyyMMddHHmmss stamp of the recording start. It is joined as user id + "E" + stamp to name
     * both the .dat and .xml files, and stopEr3EcgRecord later takes the part after "E" as the
     * Realm key.
     */
    var createTimeTransient: String = ""
    /**
     * Elapsed recording time in milliseconds, recomputed for each packet. ecgLeadWireUi reads any
     * non-zero value as a recording in progress, so every stop path sets it back to 0.
     */
    var transcribeTime = 0 // 录制时间
    /**
     * Builds the BIOL for the given model and ties it to the fragment lifecycle. onViewCreated
     * calls it with curModel, and onDestroy unregisters it.
     */
    open fun addBiol(model: Int) {
        biol = BIOL(this, intArrayOf(model))
        lifecycle.addObserver(biol!!)
    }

    @SuppressLint("SimpleDateFormat", "ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        // A stored big_size_model flag enlarges only the heart-rate text to 20sp; all other text
        // sizes come from the layout.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            requireView().findViewById<TextView>(R.id.hr_tv).textSize = 20F
        }
        // Switches to the second waveform page and swaps the arrow icons. Like the lead panels and
        // swipe handlers, it does nothing while leadNum is -1, which holds before the first
        // real-time packet and after onBleStateChanged resets it, because leadUiVisible chooses
        // its groups from leadNum.
        requireView().findViewById<ImageView>(R.id.next_iv).setOnClickListener {
            if(AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            if (leadNum==-1){
                return@setOnClickListener
            }
            isFirstWave = false
            leadUiVisible(isFirstWave)
            requireView().findViewById<ImageView>(R.id.next_iv).setImageResource(R.drawable.last_small)
            requireView().findViewById<ImageView>(R.id.first_iv).setImageResource(R.drawable.home_last_gray)
        }
        // Mirror of the next_iv handler: returns to the first page and swaps the two arrow icons
        // back.
        requireView().findViewById<ImageView>(R.id.first_iv).setOnClickListener {
            if(AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            if (leadNum==-1){
                return@setOnClickListener
            }
            isFirstWave = true
            leadUiVisible(isFirstWave)
            requireView().findViewById<ImageView>(R.id.first_iv).setImageResource(R.drawable.first_small)
            requireView().findViewById<ImageView>(R.id.next_iv).setImageResource(R.drawable.home_ne_gray)
        }
        // Opens the binding screen through Device, passing 35 as is. A click that AntiShakeUtil
        // reports as repeated is ignored.
        requireView().findViewById<Button>(R.id.go_bound_btn).setOnClickListener {
            if(AntiShakeUtil.isRepeatedClick(it)){
                return@setOnClickListener
            }
            Device.getInstance().goBindPage(35,activity)
        }
        // Each lead panel opens the landscape activity by its ARouter path, with that lead's id as
        // LEAD_TYPE and the current leadNum as LEAD_NUM. The twelve handlers differ only in view
        // id and lead constant, so adding a lead needs both a panel id and a constant here.
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V1_rl).setOnClickListener {
            if(AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            if (leadNum==-1){
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/Er3LandscapeDashboardActivity")
                    .withInt("LEAD_TYPE", V1)
                    .withInt("LEAD_NUM", leadNum).navigation()
        }
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V2_rl).setOnClickListener {
            if(AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            if (leadNum==-1){
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/Er3LandscapeDashboardActivity")
                    .withInt("LEAD_TYPE", V2)
                    .withInt("LEAD_NUM", leadNum).navigation()
        }
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V3_rl).setOnClickListener {
            if(AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            if (leadNum==-1){
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/Er3LandscapeDashboardActivity")
                    .withInt("LEAD_TYPE", V3)
                    .withInt("LEAD_NUM", leadNum).navigation()
        }
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V4_rl).setOnClickListener {
            if(AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            if (leadNum==-1){
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/Er3LandscapeDashboardActivity")
                    .withInt("LEAD_TYPE", V4)
                    .withInt("LEAD_NUM", leadNum).navigation()
        }
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V5_rl).setOnClickListener {
            if(AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            if (leadNum==-1){
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/Er3LandscapeDashboardActivity")
                    .withInt("LEAD_TYPE", V5)
                    .withInt("LEAD_NUM", leadNum).navigation()
        }
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V6_rl).setOnClickListener {
            if(AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            if (leadNum==-1){
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/Er3LandscapeDashboardActivity")
                    .withInt("LEAD_TYPE", V6)
                    .withInt("LEAD_NUM", leadNum).navigation()
        }
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_I_rl).setOnClickListener {
            if(AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            if (leadNum==-1){
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/Er3LandscapeDashboardActivity")
                    .withInt("LEAD_TYPE", I)
                    .withInt("LEAD_NUM", leadNum).navigation()
        }
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_II_rl).setOnClickListener {
            if(AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            if (leadNum==-1){
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/Er3LandscapeDashboardActivity")
                    .withInt("LEAD_TYPE", II)
                    .withInt("LEAD_NUM", leadNum).navigation()
        }
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_III_rl).setOnClickListener {
            if(AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            if (leadNum==-1){
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/Er3LandscapeDashboardActivity")
                    .withInt("LEAD_TYPE", III)
                    .withInt("LEAD_NUM", leadNum).navigation()
        }
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVR_rl).setOnClickListener {
            if(AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            if (leadNum==-1){
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/Er3LandscapeDashboardActivity")
                    .withInt("LEAD_TYPE", aVR)
                    .withInt("LEAD_NUM", leadNum).navigation()
        }
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVF_rl).setOnClickListener {
            if(AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            if (leadNum==-1){
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/Er3LandscapeDashboardActivity")
                    .withInt("LEAD_TYPE", aVF)
                    .withInt("LEAD_NUM", leadNum).navigation()
        }
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVL_rl).setOnClickListener {
            if(AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            if (leadNum==-1){
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/Er3LandscapeDashboardActivity")
                    .withInt("LEAD_TYPE", aVL)
                    .withInt("LEAD_NUM", leadNum).navigation()
        }

        requireView().findViewById<Button>(R.id.record_ecg_btn).setOnClickListener {
            // Recording is only allowed once the device reports a measurement time: an empty or
            // 00:00 duration shows a toast instead. durationHrBatteryUi writes this text, and it
            // is reset to 00:00 when measurement is ended from the dialog.
            if (requireView().findViewById<TextView>(R.id.test_duration_tv).text == "00:00" || requireView().findViewById<TextView>(R.id.test_duration_tv).text.isEmpty()) {
                Toast.makeText(context, getString(R.string.ecg_measurement_needs), Toast.LENGTH_SHORT).show()
            } else {
                // Hides the record button and shows the recording bar, whose click runs
                // stopRecordCick.
                requireView().findViewById<Button>(R.id.record_ecg_btn).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_btn_recording).visibility = View.VISIBLE
                // The start millis and the file-name stamp are both set before the flag flips. The
                // very next packet in startEcgTranscribe uses them to name the file and compute
                // transcribeTime.
                createRecordTimeLong = System.currentTimeMillis()
                val format = SimpleDateFormat("yyyyMMddHHmmss")
                createTimeTransient = format.format(System.currentTimeMillis())
                startEcgTranscribe = !startEcgTranscribe
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_btn_recording).setOnClickListener {
            stopRecordCick()
        }
        // The button's label doubles as its state. endEcgBtnUi sets the end-measurement text
        // during prepare and measure packets, and startEcgBtnUi sets the start text for runStatus
        // 0, so this text comparison chooses between the end dialog and releaseModel.
        requireView().findViewById<Button>(R.id.end_monitoring_btn).setOnClickListener {
            if (getString(R.string.end_measurement) == requireView().findViewById<Button>(R.id.end_monitoring_btn).text) {
                val measureTip: String
                // nowTestTime comes from the last packet's recordTime. Below TEST_SMALLEST_LENGTH
                // (300) the dialog warns that the test is short; otherwise it shows the normal end
                // tip. For example, recordTime 120 picks the short-test text and 300 picks the
                // other one.
                if (nowTestTime < TEST_SMALLEST_LENGTH) {
                    measureTip = getString(R.string.test_smallest_length_tip)
                } else {
                    measureTip = getString(R.string.over_testing_tip)
                }
                // Confirming stops measurement for the model, posts 0 on check_home_position,
                // resets the duration text to 00:00 and hides it. A later record click therefore
                // hits the 00:00 guard until new packets rewrite the text.
                val builder = MaterialDialog.Builder(requireActivity())
                        .title(getString(R.string.tip))
                        .content(measureTip)
                        .positiveText(getString(R.string.confirm))
                        .negativeText(getString(R.string.cancel))
                        .onPositive { dialog, _ ->
                            BleUtilService.stopMeasure(96)
                            dialog.dismiss()
                            LiveEventBus.get<Int>("check_home_position").post(0)
                            requireView().findViewById<TextView>(R.id.test_duration_tv).text = "00:00"
                            requireView().findViewById<TextView>(R.id.test_duration_tv).setVisibility(View.GONE)
                        }
                        .onNegative { dialog, _ ->
                            dialog.dismiss()
                        }
                builder.show()
            } else {
                // When the label is not the end text, releaseModel is called with the same model
                // number instead of opening a dialog.
                BleUtilService.releaseModel(96)
            }
        }
    }

    /**
     * Ends a recording from the recording bar, from refreshUi when the model is not bonded, or
     * from onBleStateChanged on state 2. Under 30 s it only shows a too-short dialog and resets
     * state, so stopEr3EcgRecord is not called and no XML or Realm record is made. Otherwise it
     * finalises the file, resets the same state and shows an analyzing dialog.
     */
    private fun stopRecordCick(){
        // Integer division truncates: transcribeTime 29999 gives 29 and is discarded, while 30000
        // gives 30 and is saved.
        if ((transcribeTime / 1000) < 30) {
            val builder = MaterialDialog.Builder(requireActivity())
                    .title(getString(R.string.recording_time_is_too_short))
                    .content(getString(R.string.the_time_of_this_measurement_was_less_than_30_s))
                    .positiveText(getString(R.string.i_know))
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                    }
            builder.show()
            // Resetting transcribeTime to 0 matters beyond this method, because ecgLeadWireUi
            // treats any non-zero value as an ongoing recording and keeps the record button
            // hidden.
            transcribeTime = 0
            createTimeTransient = ""
            createRecordTimeLong = 0L
            requireView().findViewById<LinearLayout>(R.id.ll_btn_recording).visibility = View.GONE
            requireView().findViewById<Button>(R.id.record_ecg_btn).visibility = View.VISIBLE
            // Flips the shared flag back to false so startEcgTranscribe stops appending; this
            // assumes the flag is currently true.
            startEcgTranscribe = !startEcgTranscribe
        } else {
            // The file name must be rebuilt from createTimeTransient before that field is cleared
            // on the following lines. Seconds are truncated the same way as in the check above.
            stopEr3EcgRecord(LoginUtil.getUserId() + "E" + createTimeTransient,transcribeTime/1000)
            transcribeTime = 0
            createTimeTransient = ""
            createRecordTimeLong = 0L
            requireView().findViewById<LinearLayout>(R.id.ll_btn_recording).visibility = View.GONE
            requireView().findViewById<Button>(R.id.record_ecg_btn).visibility = View.VISIBLE
            startEcgTranscribe = !startEcgTranscribe
            val builder = MaterialDialog.Builder(requireActivity())
                    .title(getString(R.string.recorded))
                    .content(getString(R.string.analyzing))
                    .positiveText(getString(R.string.i_know))
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                    }
            builder.show()
        }
    }

    /**
     * The lead-off warning dialog and the builder it came from. dialogTipLeadOff keeps the builder
     * so it can change the text and re-show without rebuilding, and sets leadTipDialog to null
     * once no lead is reported off.
     */
    var leadTipDialog: MaterialDialog? = null
    var leadTipDialogBuilder: MaterialDialog.Builder? = null
    /**
     * Last recordTime reported by the device, compared with TEST_SMALLEST_LENGTH when the user
     * ends measurement.
     */
    var nowTestTime = 0
    var isResetLead = false
    val TEST_SMALLEST_LENGTH = 300
    var isStrongReminders = false

    /**
     * Builds a comma-separated list of electrodes reported off, in the fixed order RA, LA, RL, LL,
     * V1, V5, then V2, V3, V4, V6 when leadNum is 0. Each append adds a comma only when the string
     * is already non-empty, so RA and LL off give "RA,LL". With nothing off it returns an empty
     * string, which callers treat as all attached.
     */
    fun buildLeadFallsOff(data: LepodBleResponse.RtData): String {
        var leadFallsOffStr = ""
        LogUtils.d(
                "isLeadOffRA===" + data.param.isRaOff + "===isLeadOffLA==" + data.param.isLaOff + "===isLeadOffRL===" +
                        data.param.isRlOff + "===isLeadOffLL===" + data.param.isLlOff
        )
        if (data.param.isRaOff) {
            leadFallsOffStr = "RA"
        }
        if (data.param.isLaOff) {
            leadFallsOffStr += if (leadFallsOffStr.isNotEmpty()) ",LA" else "LA"
        }
        if (data.param.isRlOff) {
            leadFallsOffStr += if (leadFallsOffStr.isNotEmpty()) ",RL" else "RL"
        }
        if (data.param.isLlOff) {
            leadFallsOffStr += if (leadFallsOffStr.isNotEmpty()) ",LL" else "LL"
        }
        if (data.param.isV1Off) {
            leadFallsOffStr += if (leadFallsOffStr.isNotEmpty()) ",V1" else "V1"
        }
        if (data.param.isV5Off) {
            leadFallsOffStr += if (leadFallsOffStr.isNotEmpty()) ",V5" else "V5"
        }
        // The extra chest electrodes are checked only for leadNum 0, so for other lead types their
        // off flags never reach the warning text.
        when (leadNum) {
            0 -> {
                if (data.param.isV2Off) {
                    leadFallsOffStr += if (leadFallsOffStr.isNotEmpty()) ",V2" else "V2"
                }
                if (data.param.isV3Off) {
                    leadFallsOffStr += if (leadFallsOffStr.isNotEmpty()) ",V3" else "V3"
                }
                if (data.param.isV4Off) {
                    leadFallsOffStr += if (leadFallsOffStr.isNotEmpty()) ",V4" else "V4"
                }
                if (data.param.isV6Off) {
                    leadFallsOffStr += if (leadFallsOffStr.isNotEmpty()) ",V6" else "V6"
                }
            }
            2 -> {
                if (data.param.isV1Off) {
                    leadFallsOffStr += if (leadFallsOffStr.isNotEmpty()) ",V1" else "V1"
                }
            }
        }
        if (leadFallsOffStr.isNotEmpty()) {
            if (leadFallsOffStr.substring(0, 1) == ",") {
                leadFallsOffStr = leadFallsOffStr.replaceFirst(",", "")
            }
        }
        return leadFallsOffStr
    }

    /**
     * Lead type from the latest real-time packet; it is -1 before the first packet and after
     * onBleStateChanged handles state 2. It selects which view groups leadUiVisible and leadUiGone
     * touch, and it is passed to LeadSplitter and the XML writer when saving.
     */
    var leadNum = -1
    /**
     * Writes the packet's recordTime as h:m:s text and stores it in nowTestTime for the
     * end-measurement dialog. It also updates the heart-rate text and the battery view.
     */
    private fun durationHrBatteryUi(data: LepodBleResponse.RtData) {
        requireView().findViewById<TextView>(R.id.test_duration_tv).text = DateConvert.formatHms(data.param.recordTime, ":", true)
        nowTestTime = data.param.recordTime
        // Only heart rates from 31 to 279 are shown; 30 or less and 280 or more show "--". For
        // example, hr 72 displays 72 and hr 30 displays --.
        if (data.param.hr <= 30 || data.param.hr >= 280) {
            requireView().findViewById<TextView>(R.id.hr_tv).text = "--"
        } else {
            requireView().findViewById<TextView>(R.id.hr_tv).text = "" + (data.param.hr)
        }
        requireView().findViewById<BatteryView>(R.id.bv_dash_battery).setPower(data.param.battery)
    }

    /**
     * Chooses between the wave layout and the lead-off layout from the packet's wire-in flag. With
     * the wire in, waves stay hidden while the step-two electrode panel is showing, and the record
     * button is hidden during a recording or while that panel shows. With the wire out, the waves
     * and the current page's groups are hidden and the lead-off panel appears.
     */
    private fun ecgLeadWireUi(isInsertEcgLeadWire: Boolean) {
        if (isInsertEcgLeadWire) {
            if (requireView().findViewById<RelativeLayout>(R.id.ecg_lead_step_two_off).visibility == View.VISIBLE) {
                requireView().findViewById<Group>(R.id.wave_content_gp).visibility = View.GONE
            } else {
                requireView().findViewById<Group>(R.id.wave_content_gp).visibility = View.VISIBLE
            }
            leadUiVisible(isFirstWave)
            LogUtils.d("transcribeTime=====" + transcribeTime + "=======" + (requireView().findViewById<RelativeLayout>(R.id.ecg_lead_step_two_off).visibility == View.VISIBLE) + "=====" + requireView().findViewById<Button>(R.id.record_ecg_btn).visibility)
            if (transcribeTime != 0) {//在录制中
                requireView().findViewById<Button>(R.id.record_ecg_btn).visibility = View.GONE
            } else {//没有在录制中
                if (requireView().findViewById<RelativeLayout>(R.id.ecg_lead_step_two_off).visibility == View.VISIBLE) {
                    requireView().findViewById<Button>(R.id.record_ecg_btn).visibility = View.GONE
                } else {
                    requireView().findViewById<Button>(R.id.record_ecg_btn).visibility = View.VISIBLE
                }
            }
            requireView().findViewById<RelativeLayout>(R.id.ecg_lead_off).visibility = View.GONE
        } else {
            requireView().findViewById<Group>(R.id.wave_content_gp).visibility = View.GONE
            leadUiGone(isFirstWave)
            requireView().findViewById<RelativeLayout>(R.id.ecg_lead_off).visibility = View.VISIBLE
        }
    }

    /**
     * Picks one of three layouts. No bonded device in BindDeviceUtils shows the empty dashboard. A
     * bonded device whose model BleUtilService does not report as bonded shows the not-connected
     * view. Otherwise the waveform content and the current page's groups are shown, with the OK
     * Bluetooth icon and the battery.
     */
    private fun refreshUi() {
        val device = BindDeviceUtils.findCurrentDevice()
        if (device != null && device.isBonded) {
            if (BleUtilService.isBonded(curModel)) {
                requireView().findViewById<Group>(R.id.empty_not_connect_gp).visibility = View.GONE
                requireView().findViewById<Group>(R.id.empty_dashboard_gp).visibility = View.GONE
                requireView().findViewById<Group>(R.id.wave_content_gp).visibility = View.VISIBLE
                // leadUiVisible sets the groups for leadNum, and then the other page's main group
                // is hidden again so only the current page remains.
                leadUiVisible(isFirstWave)
                if (isFirstWave) {
                    requireView().findViewById<Group>(R.id.two_group).visibility = View.GONE
                } else {
                    requireView().findViewById<Group>(R.id.first_group).visibility = View.GONE
                }
                requireView().findViewById<ImageView>(R.id.iv_ble_state).setImageResource(R.drawable.bluetooth_ok)
                requireView().findViewById<BatteryView>(R.id.bv_dash_battery).visibility = View.VISIBLE
            } else {
                // A recording still running when the model is not bonded is ended here through
                // stopRecordCick, which saves it only if it has reached 30 s.
                if (requireView().findViewById<LinearLayout>(R.id.ll_btn_recording).visibility == View.VISIBLE) {
                    stopRecordCick()
                }
                requireView().findViewById<Group>(R.id.empty_not_connect_gp).visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.empty_dashboard_gp).visibility = View.GONE
                requireView().findViewById<Group>(R.id.wave_content_gp).visibility = View.GONE
                leadUiGone(isFirstWave)
                requireView().findViewById<ImageView>(R.id.iv_ble_state).setImageResource(R.drawable.bluetooth_error)
                requireView().findViewById<BatteryView>(R.id.bv_dash_battery).visibility = View.GONE
            }
        } else {
            requireView().findViewById<Group>(R.id.empty_not_connect_gp).visibility = View.GONE
            requireView().findViewById<Group>(R.id.empty_dashboard_gp).visibility = View.VISIBLE
            requireView().findViewById<BatteryView>(R.id.bv_dash_battery).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_ble_state).setImageResource(R.drawable.bluetooth_error)
            requireView().findViewById<Group>(R.id.wave_content_gp).visibility = View.GONE
            leadUiGone(isFirstWave)
        }
    }

    /**
     * Connects each per-lead LiveData to its Er3EcgView: new data replaces the view's source, and
     * invalidate schedules a redraw. The views are dereferenced with !!, so initEr3EcgView must
     * run first, as it does in onViewCreated. Observing on viewLifecycleOwner stops the updates
     * when the view is destroyed.
     */
    private fun addViewModel() {
        viewModel.dataEcgSrc1.observe(viewLifecycleOwner) {
            ecgView1!!.setDataSrc(it)
            ecgView1!!.invalidate()
        }
        viewModel.dataEcgSrc2.observe(viewLifecycleOwner) {
            ecgViewII!!.setDataSrc(it)
            ecgViewII!!.invalidate()
        }
        viewModel.dataEcgSrc3.observe(viewLifecycleOwner) {
            ecgViewIII!!.setDataSrc(it)
            ecgViewIII!!.invalidate()
        }
        viewModel.dataEcgSrc4.observe(viewLifecycleOwner) {
            ecgViewAVR!!.setDataSrc(it)
            ecgViewAVR!!.invalidate()
        }
        viewModel.dataEcgSrc5.observe(viewLifecycleOwner) {
            ecgViewAVL!!.setDataSrc(it)
            ecgViewAVL!!.invalidate()
        }
        viewModel.dataEcgSrc6.observe(viewLifecycleOwner) {
            ecgViewAVF!!.setDataSrc(it)
            ecgViewAVF!!.invalidate()
        }
        viewModel.dataEcgSrc7.observe(viewLifecycleOwner) {
            ecgViewV1!!.setDataSrc(it)
            ecgViewV1!!.invalidate()
        }
        viewModel.dataEcgSrc8.observe(viewLifecycleOwner) {
            ecgViewV2!!.setDataSrc(it)
            ecgViewV2!!.invalidate()
        }
        viewModel.dataEcgSrc9.observe(viewLifecycleOwner) {
            ecgViewV3!!.setDataSrc(it)
            ecgViewV3!!.invalidate()
        }
        viewModel.dataEcgSrc10.observe(viewLifecycleOwner) {
            ecgViewV4!!.setDataSrc(it)
            ecgViewV4!!.invalidate()
        }
        viewModel.dataEcgSrc11.observe(viewLifecycleOwner) {
            ecgViewV5!!.setDataSrc(it)
            ecgViewV5!!.invalidate()
        }
        viewModel.dataEcgSrc12.observe(viewLifecycleOwner) {
            ecgViewV6!!.setDataSrc(it)
            ecgViewV6!!.invalidate()
        }
    }

    /**
     * Shows the groups for the selected page and the current leadNum. Page one shows first_group
     * for leadNum 0 and first_five_lead_group for any other value. Page two shows two_group for 0,
     * two_six_lead_group for values other than 0 and 2, and none of these groups for 2. Each
     * branch hides the other groups it lists.
     */
    fun leadUiVisible(isFirst: Boolean) {
        if (isFirst) {
            when (leadNum) {
                0 -> {
                    requireView().findViewById<Group>(R.id.two_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_group).visibility = View.VISIBLE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_five_lead_group).visibility = View.GONE
                }
                2 -> {
                    requireView().findViewById<Group>(R.id.first_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_five_lead_group).visibility = View.VISIBLE
                }
                else -> {
                    requireView().findViewById<Group>(R.id.first_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_six_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_five_lead_group).visibility = View.VISIBLE
                }
            }
        } else {
            when (leadNum) {
                0 -> {
                    requireView().findViewById<Group>(R.id.two_group).visibility = View.VISIBLE
                    requireView().findViewById<Group>(R.id.two_six_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_five_lead_group).visibility = View.GONE

                }
                2 -> {
                    requireView().findViewById<Group>(R.id.first_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_six_lead_group).visibility = View.GONE

                }
                else -> {
                    requireView().findViewById<Group>(R.id.two_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_six_lead_group).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only hides groups and never shows any. ecgLeadWireUi and refreshUi call it when the waveform
     * content is hidden. The groups it touches depend on leadNum and the page flag, much as in
     * leadUiVisible.
     */
    fun leadUiGone(isFirst: Boolean) {
        if (isFirst) {
            when (leadNum) {
                0 -> {
                    requireView().findViewById<Group>(R.id.first_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_group).visibility = View.GONE
                }
                2 -> {
                    requireView().findViewById<Group>(R.id.first_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                }
                else -> {
                    requireView().findViewById<Group>(R.id.first_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_five_lead_group).visibility = View.GONE
                }
            }
        } else {
            when (leadNum) {
                0 -> {
                    requireView().findViewById<Group>(R.id.first_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_five_lead_group).visibility = View.GONE
                }
                2 -> {
                    requireView().findViewById<Group>(R.id.first_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_five_lead_group).visibility = View.GONE
                }
                else -> {
                    requireView().findViewById<Group>(R.id.first_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Lead-off text from the previous call made while the dialog was showing. A change from a
     * non-empty previous value is what makes the dialog reappear after the user has acknowledged
     * it.
     */
    var oldLeadStr = ""
    fun dialogTipLeadOff(data: LepodBleResponse.RtData) {
        var leadFallsOffStr = buildLeadFallsOff(data)
        var isShowIKnow = sharedPrefHelper.getBoolean(IS_CLICK_I_KNOW)
        isStrongReminders = false
        if(leadFallsOffStr.contains("LL") && leadFallsOffStr.contains("LA") ){
            isStrongReminders = true
            leadFallsOffStr = getString(R.string.all_lead_off_str)
        }
        if(leadFallsOffStr.contains("RA") || leadFallsOffStr.contains("RL") ){
            isStrongReminders = true
            leadFallsOffStr = getString(R.string.all_lead_off_str)
        }
        if(leadFallsOffStr.contains("LL") || leadFallsOffStr.contains("LA") ){
            isStrongReminders = true
        }
        LogUtils.d("leadFallsOffStr======" + mIsFragmentVisible)
        // The dialog is only handled while the fragment is not hidden. When nothing is off or the
        // fragment is hidden, the else branch clears the acknowledgement flag and drops the
        // dialog, so the next lead-off warning starts fresh.
        if (leadFallsOffStr.isNotEmpty() && mIsFragmentVisible) {
            // First warning since the last reset: builds a non-cancelable dialog whose positive
            // button stores the acknowledgement flag.
            if (leadTipDialog == null) {
                val iKnowStr = if(!isStrongReminders) { getString(R.string.public_i_know) } else { "" }
                leadTipDialogBuilder = MaterialDialog.Builder(requireActivity())
                        .title(getString(R.string.attention))
                        .content(getString(R.string.lead_fall_down_append, leadFallsOffStr))
                        .cancelable(false)
                        .positiveText(iKnowStr)
                        .onPositive { dialog, _ ->
                            sharedPrefHelper.putBoolean(IS_CLICK_I_KNOW, true)
                            dialog.dismiss()
                        }
                leadTipDialog = leadTipDialogBuilder!!.show()
            } else {
                val iKnowStr = if(!isStrongReminders) { getString(R.string.public_i_know) } else { "" }
                // The dialog exists but is not on screen, for example after the user dismissed it.
                // The builder gets the current text, and the dialog is shown again unless the user
                // acknowledged it. In that case only a change from a non-empty previous list
                // re-shows it.
                if (!leadTipDialog!!.isShowing) {
                    //有的时候弹框，但是没有显示需要注意
                    leadTipDialogBuilder!!.positiveText(iKnowStr)
                    leadTipDialogBuilder!!.content(getString(R.string.lead_fall_down_append, leadFallsOffStr))
                    if (!isShowIKnow) {
                        leadTipDialog = leadTipDialogBuilder!!.show()
                    } else {
                        if (oldLeadStr != leadFallsOffStr && oldLeadStr.isNotEmpty()) {
                            leadTipDialog = leadTipDialogBuilder!!.show()
                        }
                    }
                } else {
                    // While the dialog is visible, a change in the list dismisses it and re-shows
                    // it with the new text, so the content follows which electrodes are off.
                    // oldLeadStr is updated only on this path.
                    if (oldLeadStr != leadFallsOffStr && oldLeadStr.isNotEmpty()) {
                        leadTipDialog?.dismiss()
                        leadTipDialogBuilder!!.positiveText(iKnowStr)

                        leadTipDialogBuilder!!.content(getString(R.string.lead_fall_down_append, leadFallsOffStr))
                        leadTipDialog = leadTipDialogBuilder!!.show()
                    }
                    oldLeadStr = leadFallsOffStr
                }
            }
        } else {
            sharedPrefHelper.putBoolean(IS_CLICK_I_KNOW,false)
            leadTipDialog?.dismiss()
            leadTipDialog = null
            LogUtils.d("leadFallsOffStr=========dismiss=====" + leadTipDialog)

        }
    }
    /**
     * Which waveform page is current, true for the first page. The arrow icons and swipe events
     * change it, and every group show or hide call reads it.
     */
    var isFirstWave = true
    /**
     * Moves the aVL, aVF and V1 panels inside the ConstraintLayout according to the packet's
     * leadType. Type 0, type 1, and types 2 and 6 each get different anchors and margins; other
     * types leave the layout unchanged. It also reapplies leadUiVisible. Each edited params object
     * is assigned back to layoutParams, which is what requests the new layout.
     */
    fun leadWaveUi(data: LepodBleResponse.RtData) {
        LogUtils.d("leadType=====" + data.param.leadType)
        when (data.param.leadType) {
            0 -> {
                leadUiVisible(isFirstWave)
                val clV1 = requireView().findViewById<RelativeLayout>(R.id.ecg_view_V1_rl).layoutParams as ConstraintLayout.LayoutParams
                // 0 is ConstraintLayout's PARENT_ID, so V1's top is pinned to the parent with a
                // 94dp margin that DensityUtil converts to pixels.
                clV1.topToTop = 0
                clV1.topMargin = DensityUtil.dip2px(94f)
                requireView().findViewById<RelativeLayout>(R.id.ecg_view_V1_rl).layoutParams = clV1

                val clAvL = requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVL_rl).layoutParams as ConstraintLayout.LayoutParams
                // -1 is UNSET, which removes the parent anchor so that topToBottom on the spacer
                // view takes over; the negative margin pulls the panel up by 20dp.
                clAvL.topToTop = -1
                clAvL.topMargin = DensityUtil.dip2px(-20f)
                clAvL.topToBottom = R.id.ecg_view_aVL_top_space
                requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVL_rl).layoutParams = clAvL
                val clAvF = requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVF_rl).layoutParams as ConstraintLayout.LayoutParams
                clAvL.topToTop = -1
                clAvF.topToBottom = R.id.ecg_view_aVS_rl
                requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVF_rl).layoutParams = clAvF
            }
            1 -> {
                leadUiVisible(isFirstWave)
                val clAvL = requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVL_rl).layoutParams as ConstraintLayout.LayoutParams
                clAvL.topToTop = 0
                clAvL.topMargin = DensityUtil.dip2px(94f)
                clAvL.topToBottom = -1
                requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVL_rl).layoutParams = clAvL
                val clAvF = requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVF_rl).layoutParams as ConstraintLayout.LayoutParams
                clAvF.topToBottom = R.id.ecg_view_aVS_rl
                requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVF_rl).layoutParams = clAvF
                val clV1 = requireView().findViewById<RelativeLayout>(R.id.ecg_view_V1_rl).layoutParams as ConstraintLayout.LayoutParams
                clV1.topToBottom = R.id.ecg_view_V1_top_space
                clV1.topMargin = DensityUtil.dip2px(-20f)
                clV1.topToTop = -1
                requireView().findViewById<RelativeLayout>(R.id.ecg_view_V1_rl).layoutParams = clV1
            }
            // Types 2 and 6 share one layout, in which V1 is anchored to both of its space views
            // with a 210dp top margin.
            2,6 -> {
                leadUiVisible(isFirstWave)
                val clAvL = requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVL_rl).layoutParams as ConstraintLayout.LayoutParams
                clAvL.topToTop = 0
                clAvL.topMargin = DensityUtil.dip2px(90f)
                requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVL_rl).layoutParams = clAvL
                val clAvF = requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVF_rl).layoutParams as ConstraintLayout.LayoutParams
                clAvF.topToBottom = R.id.ecg_view_aVS_rl
                requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVF_rl).layoutParams = clAvF

                val clV1 = requireView().findViewById<RelativeLayout>(R.id.ecg_view_V1_rl).layoutParams as ConstraintLayout.LayoutParams
                clV1.topToTop = R.id.ecg_view_V1_ll_space
                clV1.topToBottom = R.id.ecg_view_V1_top_space
                clV1.topMargin = DensityUtil.dip2px(210f)
                requireView().findViewById<RelativeLayout>(R.id.ecg_view_V1_rl).layoutParams = clV1
            }
        }
    }
    /**
     * Registers three LiveEventBus observers bound to the fragment's lifecycle: swipe direction
     * from MainActivity, real-time device packets, and a stop event. onViewCreated calls it once.
     */
    fun initLiveEvent() {
        // Swipes perform the same page switch as the arrow icons, including the leadNum -1 guard.
        LiveEventBus.get<Int>("main_ontouch_direction").observe(this) {
            when (it) {
                MainActivity.MOVE_LEFT -> {
                    if (leadNum==-1){
                        return@observe
                    }
                    LogUtils.d("leadNum=======" + leadNum)
                    isFirstWave = false
                    leadUiVisible(isFirstWave)
                    requireView().findViewById<ImageView>(R.id.next_iv).setImageResource(R.drawable.last_small)
                    requireView().findViewById<ImageView>(R.id.first_iv).setImageResource(R.drawable.home_last_gray)
                }
                MainActivity.MOVE_RIGHT -> {
                    if (leadNum==-1){
                        return@observe
                    }
                    LogUtils.d("leadNum=======" + leadNum)
                    isFirstWave = true
                    leadUiVisible(isFirstWave)
                    requireView().findViewById<ImageView>(R.id.first_iv).setImageResource(R.drawable.first_small)
                    requireView().findViewById<ImageView>(R.id.next_iv).setImageResource(R.drawable.home_ne_gray)
                }
            }
        }
        // Per-packet pipeline, where order matters. leadNum is set first because
        // buildLeadFallsOff, the group choices and the recording writer all read it. Samples go to
        // Er3DataController before any early return, so the waveform keeps its data.
        // startEcgTranscribe runs before the status switch, so recording continues whatever the
        // status is.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lepod.rtData").observe(this) { it: InterfaceEvent ->
            val data: LepodBleResponse.RtData = it.data as LepodBleResponse.RtData
            leadNum = data.param.leadType
            Er3DataController.addWave(data.wave.mv,data.param.isLaOff,data.param.isLlOff)
            durationHrBatteryUi(data)
            startEcgTranscribe(data)
            // status only receives a label for the log line; the real work is done by the side
            // effects in each branch. runStatus 0 sets the start text and disables the record
            // button.
            val status = when (data.param.runStatus) {
                0 -> {
                    requireView().findViewById<TextView>(R.id.test_duration_tv).setVisibility(View.GONE)
                    startEcgBtnUi()
                    requireView().findViewById<Button>(R.id.record_ecg_btn).setBackground(context?.getDrawable(R.drawable.ecg_record_unenable))
                    requireView().findViewById<Button>(R.id.record_ecg_btn).setClickable(false)
                }
                1 -> { //准备
                    // In the prepare state with every electrode attached, the handler returns
                    // here. leadWaveUi, ecgLeadWireUi, the V labels and the guide check are then
                    // skipped for that packet.
                    if (buildLeadFallsOff(data) == "") {
                        return@observe
                    }
                    // Prepare state with something off: shows the step-two electrode panel,
                    // enables recording and dismisses any warning dialog. The panel's icons then
                    // show each attached electrode and hide each detached one.
                    requireView().findViewById<TextView>(R.id.test_duration_tv).setVisibility(View.VISIBLE)
                    requireView().findViewById<Button>(R.id.record_ecg_btn).setBackground(context?.getDrawable(R.drawable.ecg_record_enable))
                    requireView().findViewById<Button>(R.id.record_ecg_btn).setClickable(true)
                    endEcgBtnUi()
                    leadTipDialog?.dismiss()
                    requireView().findViewById<RelativeLayout>(R.id.ecg_lead_step_two_off).setVisibility(View.VISIBLE)
                    // leadNum 0 uses the image with all chest electrodes and first shows the V2,
                    // V3, V4 and V6 icons, while other lead types hide them. The per-electrode
                    // checks below then override these defaults.
                    if(leadNum==0){
                        requireView().findViewById<ImageView>(R.id.v2_iv).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.v3_iv).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.v4_iv).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.v6_iv).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.tip_lead_two_iv).setImageResource(R.drawable.lead_wire_alltwo)
                    }else{
                        requireView().findViewById<ImageView>(R.id.v2_iv).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.v3_iv).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.v4_iv).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.v6_iv).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.tip_lead_two_iv).setImageResource(R.drawable.lead_wire_lltwo)
                    }
                    requireView().findViewById<RelativeLayout>(R.id.ecg_lead_off).setVisibility(View.GONE)
                    if(!data.param.isV1Off){
                        requireView().findViewById<ImageView>(R.id.v1_iv).visibility = View.VISIBLE
                    }else{
                        requireView().findViewById<ImageView>(R.id.v1_iv).visibility = View.GONE
                    }
                    if(!data.param.isV2Off){
                        requireView().findViewById<ImageView>(R.id.v2_iv).visibility = View.VISIBLE
                    }else{
                        requireView().findViewById<ImageView>(R.id.v2_iv).visibility = View.GONE
                    }
                    if(!data.param.isV3Off){
                        requireView().findViewById<ImageView>(R.id.v3_iv).visibility = View.VISIBLE
                    }else{
                        requireView().findViewById<ImageView>(R.id.v3_iv).visibility = View.GONE
                    }
                    if(!data.param.isV4Off){
                        requireView().findViewById<ImageView>(R.id.v4_iv).visibility = View.VISIBLE
                    }else{
                        requireView().findViewById<ImageView>(R.id.v4_iv).visibility = View.GONE
                    }
                    if(!data.param.isV6Off){
                        requireView().findViewById<ImageView>(R.id.v6_iv).visibility = View.VISIBLE
                    }else{
                        requireView().findViewById<ImageView>(R.id.v6_iv).visibility = View.GONE
                    }
                    if(!data.param.isV5Off){
                        requireView().findViewById<ImageView>(R.id.v5_iv).visibility = View.VISIBLE
                    }else{
                        requireView().findViewById<ImageView>(R.id.v5_iv).visibility = View.GONE
                    }
                    if(!data.param.isLaOff){
                        requireView().findViewById<ImageView>(R.id.la_iv).visibility = View.VISIBLE
                    }else{
                        requireView().findViewById<ImageView>(R.id.la_iv).visibility = View.GONE
                    }
                    if(!data.param.isLlOff){
                        requireView().findViewById<ImageView>(R.id.ll_iv).visibility = View.VISIBLE
                    }else{
                        requireView().findViewById<ImageView>(R.id.ll_iv).visibility = View.GONE
                    }
                   // An attached RA shows both the RA and RL icons. The next check hides every
                   // icon when RA or RL is off, whatever the earlier checks set.
                   if(!data.param.isRaOff){
                       requireView().findViewById<ImageView>(R.id.ra_iv).visibility = View.VISIBLE
                       requireView().findViewById<ImageView>(R.id.rl_iv).visibility = View.VISIBLE
                    }
                    if(data.param.isRaOff || data.param.isRlOff){
                        requireView().findViewById<ImageView>(R.id.v1_iv).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.v2_iv).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.v3_iv).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.v4_iv).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.v5_iv).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.v6_iv).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.ra_iv).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.rl_iv).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.la_iv).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.ll_iv).visibility = View.GONE
                    }
                    "准备中"
                }
                // Measuring state: hides the prepare panels and the limb, V1 and V5 icons, and
                // lets dialogTipLeadOff decide on the warning. It also sets the end-measurement
                // label that the end button compares against.
                2, 3 -> { //测量
                    requireView().findViewById<TextView>(R.id.test_duration_tv).setVisibility(View.VISIBLE)
                    requireView().findViewById<Button>(R.id.record_ecg_btn).setBackground(context?.getDrawable(R.drawable.ecg_record_enable))
                    requireView().findViewById<Button>(R.id.record_ecg_btn).setClickable(true)
                    requireView().findViewById<ImageView>(R.id.v1_iv).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.v5_iv).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.ra_iv).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.rl_iv).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.la_iv).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.ll_iv).visibility = View.GONE
                    dialogTipLeadOff(data)
                    requireView().findViewById<RelativeLayout>(R.id.ecg_lead_off).setVisibility(View.GONE)
                    requireView().findViewById<RelativeLayout>(R.id.ecg_lead_step_two_off).setVisibility(View.GONE)
                    endEcgBtnUi()
                    "测量中"
                }
                else -> {
                    ""
                }
            }
            // Runs for every packet that did not return early above.
            leadWaveUi(data)
            LogUtils.d("status=====" + status + "========" + data.param.runStatus)
            ecgLeadWireUi(data.param.isWireIn)

            LogUtils.d("isLead========" + data.param.isRaOff + "===" + data.param.isLaOff + "===" + data.param.isLlOff + "===" + data.param.isRlOff + "===" + data.param.isV1Off + "===" + data.param.isV2Off + "======" + data.param.isWireIn)
            // Any limb electrode off hides all six chest-lead labels; otherwise each V label is
            // shown only when its own electrode is off.
            if(data.param.isRaOff || data.param.isRlOff || data.param.isLaOff || data.param.isLlOff){
                requireView().findViewById<TextView>(R.id.ecg_view_V1_tv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.ecg_view_V2_tv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.ecg_view_V3_tv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.ecg_view_V4_tv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.ecg_view_V5_tv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.ecg_view_V6_tv).visibility = View.GONE
            }else{
                if(!data.param.isV1Off){
                    requireView().findViewById<TextView>(R.id.ecg_view_V1_tv).visibility = View.GONE
                }else{
                    requireView().findViewById<TextView>(R.id.ecg_view_V1_tv).visibility = View.VISIBLE
                }
                if(!data.param.isV2Off){
                    requireView().findViewById<TextView>(R.id.ecg_view_V2_tv).visibility = View.GONE
                }else{
                    requireView().findViewById<TextView>(R.id.ecg_view_V2_tv).visibility = View.VISIBLE
                }
                if(!data.param.isV3Off){
                    requireView().findViewById<TextView>(R.id.ecg_view_V3_tv).visibility = View.GONE
                }else{
                    requireView().findViewById<TextView>(R.id.ecg_view_V3_tv).visibility = View.VISIBLE
                }
                if(!data.param.isV4Off){
                    requireView().findViewById<TextView>(R.id.ecg_view_V4_tv).visibility = View.GONE
                }else{
                    requireView().findViewById<TextView>(R.id.ecg_view_V4_tv).visibility = View.VISIBLE
                }
                if(!data.param.isV5Off){
                    requireView().findViewById<TextView>(R.id.ecg_view_V5_tv).visibility = View.GONE
                }else{
                    requireView().findViewById<TextView>(R.id.ecg_view_V5_tv).visibility = View.VISIBLE
                }
                if(!data.param.isV6Off){
                    requireView().findViewById<TextView>(R.id.ecg_view_V6_tv).visibility = View.GONE
                }else{
                    requireView().findViewById<TextView>(R.id.ecg_view_V6_tv).visibility = View.VISIBLE
                }
            }
            // Wire out: shows the lead-off panel, clears the acknowledgement flag and dismisses
            // the dialog, so warnings are shown again once the wire is back in.
            if (!data.param.isWireIn) {
                requireView().findViewById<RelativeLayout>(R.id.ecg_lead_step_two_off).setVisibility(View.GONE)
                requireView().findViewById<RelativeLayout>(R.id.ecg_lead_off).setVisibility(View.VISIBLE)
                isResetLead = true
                sharedPrefHelper.putBoolean(IS_CLICK_I_KNOW,false)
                leadTipDialog?.dismiss()
            } else {
                LogUtils.d("ER3_GUIDE====" + mIsFragmentVisible)
                // The first-run guide is shown only while the fragment is visible, the wire is in
                // and no electrode is off. The er3_guide flag is stored before guidePop runs, so a
                // guide the user leaves early is not shown again.
                val leadFallsOffStr = buildLeadFallsOff(data)
                if(mIsFragmentVisible) {
                    if(!SPUtils.getInstance("config_app").getBoolean("er3_guide")) {
                        if(leadFallsOffStr == "") {
                            LogUtils.d("ER3_GUIDE====1")
                            SPUtils.getInstance("config_app").put("er3_guide", true)
                            guidePop()
                        }
                    }
                }
            }
        }
        // A stop event only shows a fixed toast text.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lepod.ecg.stop").observe(this) {
            Toast.makeText(context,"结束测量",Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * The first-run guide popup, kept in a field so that its background click can dismiss it.
     */
    private var customPopWindow: CustomPopWindow? = null
    /**
     * 展示弹窗
     */
    open fun guidePop() {
        // Inflates the first guide layout into a full-screen popup over the activity's decor view,
        // with a dark value of 0.5. Tapping its background starts the highlight guide in guideView
        // and then dismisses the popup.
        val contentView = LayoutInflater.from(activity).inflate(R.layout.layout_er3_guide1, null)

        val relativeLayout = contentView.findViewById<RelativeLayout>(R.id.background)
        relativeLayout.setOnClickListener {
            guideView()
            customPopWindow?.getPopupWindow()?.dismiss()
        }
        //创建并显示popWindow
        customPopWindow = CustomPopWindow.PopupWindowBuilder(requireActivity())
                .setContentView(contentView)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setDarkValue(0.5f)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .build()
                .showAtLocation(activity?.window?.decorView, Gravity.CENTER, 0, 0)

    }
    open fun guideView() {
        //构建Guide
        val guideBuilder = GuideBuilder()
        guideBuilder.setTargetView(requireView().findViewById<RelativeLayout>(R.id.ecg_view_I_rl))
                .setAlpha(150)
                .setAutoDismiss(true)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
        guideBuilder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onDismiss() {
            }

            override fun onShown() {

            }
        })

        guideBuilder.addComponent(LottieComponent())
        val controller: Guide = guideBuilder.createGuide()
        // Location-in-window checking is turned off before show, and show is given the fragment's
        // activity.
        controller.setShouldCheckLocInWindow(false)

        controller.show(activity)
    }

    override fun showMessage(message: String) {
    }

    /**
     * The current drawing task; startWave creates a new one each time it actually starts the loop.
     */
    private var er3EcgWaveTask: Er3EcgWaveTask? = null
    /**
     * Handler() without arguments binds to the looper of the thread that constructs the fragment,
     * normally the main thread, which the task's LiveData setValue calls require. It also carries
     * the delayed start posted in onCreate, and onDestroy removes all of its callbacks.
     */
    private val waveHandler = Handler()
    /**
     * Starts the drawing loop only once: it returns if the shared runWave is already true, and
     * otherwise resets Er3DataController with 0 and posts a new task. onBleStateChanged calls it
     * for state 1, and the delayed check in onCreate calls it too, so this guard keeps the two
     * from starting two loops.
     */
    private fun startWave() {
        if (runWave) {
            return
        }
        runWave = true
        er3EcgWaveTask = Er3EcgWaveTask()
        Er3DataController.reset(0)
        waveHandler.post(er3EcgWaveTask!!)
    }

    /**
     * Clearing runWave makes the running task return on its next tick without rescheduling; the
     * controller's buffered data is cleared as well.
     */
    private fun stopWave() {
        runWave = false
        Er3DataController.clear()
    }

    /**
     * One tick of the waveform loop. It picks a delay from the backlog, reschedules itself, calls
     * writeFrames(10) and publishes all twelve lead buffers to the view model.
     */
    inner class Er3EcgWaveTask : Runnable {
        override fun run() {
            if (!runWave) {
                return
            }
            // The backlog size decides the next delay; the initial 45 is overwritten by the if
            // chain below.
            val array = Er3DataController.getPending()
            val len = array.size
            var n1 = 45
            // the more data is buffered, the shorter the redraw interval
            n1 = if (len > 4000) {
                30
            } else if (len > 2400) {
                35
            } else if (len > 1200) {
                40
            } else {
                45
            }

            // Rescheduling before the drawing work makes the delay count from the start of this
            // tick rather than its end. Example delays: 5000 pending entries give 30 ms, 3000 give
            // 35, 1500 give 40, and 1200 or fewer give 45.
            waveHandler.postDelayed(
                this, n1.toLong()
            )

            Er3DataController.writeFrames(10)
            viewModel.dataEcgSrc1.setValue(Er3DataController.getLeadI())
            viewModel.dataEcgSrc2.setValue(Er3DataController.getLeadII())
            viewModel.dataEcgSrc3.setValue(Er3DataController.getLeadIII())
            viewModel.dataEcgSrc4.setValue(Er3DataController.getLeadAVR())
            viewModel.dataEcgSrc5.setValue(Er3DataController.getLeadAVL())
            viewModel.dataEcgSrc6.setValue(Er3DataController.getLeadAVF())
            viewModel.dataEcgSrc7.setValue(Er3DataController.getLeadV1())
            viewModel.dataEcgSrc8.setValue(Er3DataController.getLeadV2())
            viewModel.dataEcgSrc9.setValue(Er3DataController.getLeadV3())
            viewModel.dataEcgSrc10.setValue(Er3DataController.getLeadV4())
            viewModel.dataEcgSrc11.setValue(Er3DataController.getLeadV5())
            viewModel.dataEcgSrc12.setValue(Er3DataController.getLeadV6())
        }

    }

    /**
     * Sets the end-measurement label, gray text and end background. The end_monitoring_btn handler
     * compares against this label to decide whether to show the end dialog.
     */
    private fun endEcgBtnUi(){
        requireView().findViewById<Button>(R.id.end_monitoring_btn).text = getString(R.string.end_measurement)
        requireView().findViewById<Button>(R.id.end_monitoring_btn).setTextColor(context?.getColor(R.color.text_gray)!!)
        requireView().findViewById<Button>(R.id.end_monitoring_btn).setBackground(context?.getDrawable(R.drawable.er3_end_btn))
    }
    /**
     * Start-measurement look, used for runStatus 0. With this label the button calls releaseModel
     * instead of opening the end dialog.
     */
    private fun startEcgBtnUi(){
        requireView().findViewById<Button>(R.id.end_monitoring_btn).text = getString(R.string.start_measurement)
        requireView().findViewById<Button>(R.id.end_monitoring_btn).setTextColor(context?.getColor(R.color.blue)!!)
        requireView().findViewById<Button>(R.id.end_monitoring_btn).setBackground(context?.getDrawable(R.drawable.er2_stop_background))
    }

    /**
     * One Er3EcgView per lead, created in initEr3EcgView and fed by addViewModel; each is null
     * until onViewCreated.
     */
    private var ecgView1: Er3EcgView? = null
    private var ecgViewII: Er3EcgView? = null
    private var ecgViewIII: Er3EcgView? = null
    private var ecgViewAVR: Er3EcgView? = null
    private var ecgViewAVL: Er3EcgView? = null
    private var ecgViewAVF: Er3EcgView? = null
    private var ecgViewV1: Er3EcgView? = null
    private var ecgViewV2: Er3EcgView? = null
    private var ecgViewV3: Er3EcgView? = null
    private var ecgViewV4: Er3EcgView? = null
    private var ecgViewV5: Er3EcgView? = null
    private var ecgViewV6: Er3EcgView? = null
    /**
     * Sizes the shared drawing buffers from the physical screen width, then adds a background grid
     * and one Er3EcgView per lead. It must run before addViewModel, whose observers use the views
     * with !!.
     */
    fun initEr3EcgView() {
        val metrics: DisplayMetrics = resources.displayMetrics
        // Width in millimetres is widthPixels / xdpi * 25.4; dividing by 25 and multiplying by 250
        // gives ten buffer entries per millimetre, floored. For example, 1080 px at 420 dpi is
        // about 65.3 mm and gives 653, which becomes both Er3DataController's max index and
        // DataController.bufferSize.
        val i = floor(metrics.widthPixels/metrics.xdpi*25.4/25 * 250).toInt()
        Er3DataController.setMaxIndex(i)
        val er3Text = "Er3Text====222=" + metrics.widthPixels + "====" + metrics.xdpi+ "====" + i
        LogUtils.d(er3Text)
        // Millimetres per pixel, 25.4 / xdpi; at 420 dpi this is about 0.0605, and the same value
        // goes to DataController.scaleFactor.
        Er3DataController.setMmPerPixel(25.4f/metrics.xdpi)
        DataController.bufferSize = i
        DataController.scaleFactor = 25.4f/metrics.xdpi

        // measure(0, 0) passes UNSPECIFIED specs with size 0 on both axes, so each container is
        // measured before its child view is added.
        requireView().findViewById<RelativeLayout>(R.id.ecg_bkg_I).measure(0, 0)
        // Only lead I's container receives the EcgBkg background.
        val er3EcgBkg = EcgBkg(context)
        requireView().findViewById<RelativeLayout>(R.id.ecg_bkg_I).addView(er3EcgBkg)

        requireView().findViewById<RelativeLayout>(R.id.ecg_view_I).measure(0, 0)
        ecgView1 = Er3EcgView(context)
        ecgView1!!.setLeadStr("I")
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_I).addView(ecgView1)
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_II).measure(0, 0)
        ecgViewII = Er3EcgView(context)
        ecgViewII!!.setLeadStr("II")
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_II).addView(ecgViewII)
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_III).measure(0, 0)
        ecgViewIII = Er3EcgView(context)
        ecgViewIII!!.setLeadStr("III")
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_III).addView(ecgViewIII)
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVR).measure(0, 0)
        ecgViewAVR = Er3EcgView(context)
        ecgViewAVR!!.setLeadStr("aVR")
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVR).addView(ecgViewAVR)
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVL).measure(0, 0)
        ecgViewAVL = Er3EcgView(context)
        ecgViewAVL!!.setLeadStr("aVL")
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVL).addView(ecgViewAVL)
        // aVF's view goes into ecg_view_aVF_rl, the same view that handles aVF clicks and that
        // leadWaveUi repositions.
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVF_rl).measure(0, 0)
        ecgViewAVF = Er3EcgView(context)
        ecgViewAVF!!.setLeadStr("aVF")
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_aVF_rl).addView(ecgViewAVF)
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V1).measure(0, 0)
        ecgViewV1 = Er3EcgView(context)
        ecgViewV1!!.setLeadStr("V1")
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V1).addView(ecgViewV1)
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V2).measure(0, 0)
        ecgViewV2 = Er3EcgView(context)
        ecgViewV2!!.setLeadStr("V2")
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V2).addView(ecgViewV2)
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V3).measure(0, 0)
        ecgViewV3 = Er3EcgView(context)
        ecgViewV3!!.setLeadStr("V3")
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V3).addView(ecgViewV3)
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V4).measure(0, 0)
        ecgViewV4 = Er3EcgView(context)
        ecgViewV4!!.setLeadStr("V4")
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V4).addView(ecgViewV4)
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V5).measure(0, 0)
        ecgViewV5 = Er3EcgView(context)
        ecgViewV5!!.setLeadStr("V5")
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V5).addView(ecgViewV5)
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V6).measure(0, 0)
        ecgViewV6 = Er3EcgView(context)
        ecgViewV6!!.setLeadStr("V6")
        requireView().findViewById<RelativeLayout>(R.id.ecg_view_V6).addView(ecgViewV6)
    }

    /**
     * Recording step, called for every real-time packet. While the shared flag is on, it opens the
     * .dat file named from the user id and createTimeTransient in append mode, copies the packet's
     * wave samples into it and closes it, so the file grows packet by packet. Any exception is
     * printed and that packet's write is dropped, but the elapsed time is still updated.
     */
    fun startEcgTranscribe(data: LepodBleResponse.RtData) {
        if(startEcgTranscribe){
            val `is` = ByteArrayInputStream(data.wave.samples)
            try {
                // RecordUtil.ensureDirectory supplies the folder, and stopEr3EcgRecord rebuilds
                // the same path from the same name, so both places must use identical naming.
                val receivedFile = File(RecordUtil.ensureDirectory(context), LoginUtil.getUserId() + "E" + createTimeTransient + ".dat")
                val fileOutputStream = FileOutputStream(receivedFile, true)
                var data2 = ByteArray(data.wave.bytes.size)
                while (`is`.read(data2) != -1) {
                    fileOutputStream.write(data2)
                }
                fileOutputStream.close()
                `is`.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // transcribeTime is the wall-clock time since the record click, not a count of samples
            // written. toInt limits it to about 24 days of milliseconds.
            transcribeTime = (System.currentTimeMillis() - createRecordTimeLong).toInt()
            LogUtils.d("transcribeTime=======" + transcribeTime + "=====" + data.bytes.size)
            val recordSeconds = transcribeTime / 1000
            if (requireView().findViewById<TextView>(R.id.tv_tx_recording_time) != null) {
                requireView().findViewById<TextView>(R.id.tv_tx_recording_time).text = DateConvert.formatHms(recordSeconds, ":", true )
            }
            // Auto-save at exactly 300 whole seconds: the first packet whose elapsed time falls in
            // 300000 to 300999 ms calls saveRecordingEcg. That call turns the flag off, so later
            // packets in the same second do not save again.
            if(recordSeconds ==300){
               saveRecordingEcg()
            }
        }
    }
    /**
     * Same save path as the long-recording branch of stopRecordCick, used when the 300-second
     * limit is reached. It finalises the file, resets the recording state and UI, flips the flag
     * off and shows the analyzing dialog.
     */
    private fun saveRecordingEcg(){
        stopEr3EcgRecord(LoginUtil.getUserId() + "E" + createTimeTransient,transcribeTime/1000)
        transcribeTime = 0
        createTimeTransient = ""
        createRecordTimeLong = 0L
        requireView().findViewById<LinearLayout>(R.id.ll_btn_recording).visibility = View.GONE
        requireView().findViewById<Button>(R.id.record_ecg_btn).visibility = View.VISIBLE
        startEcgTranscribe = !startEcgTranscribe
        val builder = MaterialDialog.Builder(requireActivity())
                .title(getString(R.string.recorded))
                .content(getString(R.string.analyzing))
                .positiveText(getString(R.string.i_know))
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                }
        builder.show()
    }
    /**
     * Finalises a recording: reads the whole .dat file into memory and splits it by the current
     * leadNum with LeadSplitter. It then writes an XML file with the same base name, upserts a
     * Realm record with the given seconds and posts true on sync_data.
     */
    fun stopEr3EcgRecord(fileName:String,recordTime:Int = 30){
        val receivedFile = File(RecordUtil.ensureDirectory(context), "$fileName.dat")
        val receivedXMLFile = File(RecordUtil.ensureDirectory(context), "$fileName.xml")
        LogUtils.d("file======" + receivedFile.absolutePath + "====" + receivedXMLFile.absolutePath)

        val `is` = FileInputStream(receivedFile)
        // The file length is cast to Int and a single read fills the buffer, so the whole
        // recording is held in memory at once.
        val bytes = ByteArray(receivedFile.length().toInt())
        `is`.read(bytes)
        `is`.close()
        val ret: List<ByteArray>
        // leadNum is read at save time, so it must still hold the lead type used during recording.
        // On state 2, onBleStateChanged calls stopRecordCick before resetting leadNum to -1.
        ret = LepodBleResponse.LeadSplitter.split(bytes,leadNum)
        XmlUtil.writeXml(context, receivedXMLFile.absolutePath, fileName, LoginUtil.getUserId(), ret as ArrayList<ByteArray>, leadNum)
        // The key is the text after the first "E" in the name, which is the start stamp when the
        // user id itself contains no "E". For user id 42, the name is 42E followed by the 14-digit
        // stamp, and index 1 is that stamp.
        RealmDataManager.upsertEcgRecord(fileName.split("E")[1],recordTime,fileName)
        LiveEventBus.get<Boolean>("sync_data").post(true)
    }
    /**
     * Order matters here: the views are built first, then the bus observers that drive them, then
     * the BLE observer, then the LiveData wiring that dereferences the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEr3EcgView()
        initLiveEvent()
        addBiol(curModel)
        addViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stops the device interface and ends the drawing loop. It then drops all pending handler
     * work, including the delayed start from onCreate, and unregisters BIOL before the base
     * teardown.
     */
    override fun onDestroy() {
        BleUtilService.stopInterface(96)
        stopWave()
        waveHandler.removeCallbacksAndMessages(null)
        if (biol != null) {
            lifecycle.removeObserver(biol!!)
        }
        super.onDestroy()
    }

    /**
     * Only events for model 96 are handled, and each is reposted on the change-state bus key.
     * State 2 stops the interface and drawing, hides the waveform groups, ends any recording and
     * sets leadNum to -1. State 1 prepares the model after 200 ms and starts drawing. Every
     * handled event ends in refreshUi.
     */
    override fun onBleStateChanged(model: Int, state: Int) {
        if (model == 96) {
            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.change.state").post(InterfaceEvent(model, state))
            when (state) {
                2 ->  {
                    BleUtilService.stopInterface(96)
                    stopWave()
                    runWave = false
                    leadTipDialog?.dismiss()
                    requireView().findViewById<Group>(R.id.two_six_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.first_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_five_lead_group).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.two_group).visibility = View.GONE
                    if (requireView().findViewById<LinearLayout>(R.id.ll_btn_recording).visibility == View.VISIBLE) {
                        stopRecordCick()
                    }
                    // Reset last, after stopRecordCick has saved with the old lead type. -1 then
                    // blocks page switching and lead clicks until the next packet arrives.
                    leadNum = -1
                }
                1 ->  {
                    BleUtilService.prepareModelWithDelay(96, 200L)
                    startWave()

                }
            }
            refreshUi()
        }
    }

    /**
     * Re-evaluates the layout each time the fragment resumes, using the current bond state.
     */
    override fun onResume() {
        super.onResume()
        refreshUi()
    }

    /**
     * Two seconds after creation, if the model is already bonded, this prepares it and starts
     * drawing. startWave's guard prevents a second loop if a state 1 callback has already started
     * one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        waveHandler.postDelayed(Runnable {
            run {
                if (BleUtilService.isBonded(curModel)) {
                    BleUtilService.prepareModelWithDelay(96, 200L)
                    startWave()
                }
            }
        }, 2000)

    }
    /**
     * False while the fragment is hidden through onHiddenChanged; it gates the lead-off dialog and
     * the first-run guide. It starts true, and onHiddenChanged is only called for show and hide
     * transactions, so other ways of leaving the screen leave it true.
     */
    var mIsFragmentVisible = true
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mIsFragmentVisible = !hidden
    }
}
