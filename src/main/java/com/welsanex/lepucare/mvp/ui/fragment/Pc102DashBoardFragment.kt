/*
 * Shows a blood-pressure and blood-oxygen dashboard for one BLE device, model 17, and saves each
 * finished blood-pressure reading. Device data comes in as LiveEventBus events, which the
 * observers in initLiveEvent turn into screen updates. Those updates go through switchUI, which
 * keeps the current STATE in mState and shows only that state's views. onCreate takes the current
 * device and sets up the BIOL helper, then initData registers the observers, picks the first state
 * and starts polling BleUtilService.getInfo. onBleStateChanged moves the screen between its ready
 * and not-ready looks and restarts that polling. Finished readings are written to Realm, and
 * remarks added later through the edit dialog update the same record by its id.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import butterknife.OnClick

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.welsanex.blepro.ble.cmd.Pc100BleResponse
import com.welsanex.blepro.ble.data.Pc100DeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.di.component.DaggerPc102DashBoardComponent
import com.welsanex.lepucare.di.module.Pc102DashBoardModule
import com.welsanex.lepucare.mvp.contract.Pc102DashBoardContract
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.presenter.Pc102DashBoardPresenter
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.helper.Pc102RecordHelper
import com.evvelor.lib.duoek.dialog.DialogHelper
import com.evvelor.lib.duoek.model.BpmRecord
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.widget.BatteryView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.util.Date
import java.util.concurrent.TimeUnit

import me.jessyan.armscomponent.commonsdk.utils.DateConvert

/**
 * Acts as the MVP view for Pc102DashBoardPresenter and as a BleChangeObserver, so it takes both
 * event-bus data and BLE state callbacks.
 */
class Pc102DashBoardFragment :
    BaseFragment<Pc102DashBoardPresenter>(),
    Pc102DashBoardContract.View, BleChangeObserver {

    companion object {
        fun newInstance(): Pc102DashBoardFragment {
            return Pc102DashBoardFragment()
        }
    }

    /**
     * Screen states used by switchUI. The shared stop/restart button is shown only in MEASURING,
     * RESULT and ERROR.
     */
    enum class STATE {
        UNCONNECTED,
        IDLE,
        MEASURING,
        RESULT,
        ERROR
    }

    private var disposable: Disposable? = null
    private var loopDisposable: Disposable? = null
    private lateinit var biol: BIOL
    /**
     * Last state passed to switchUI. The stop button, the BLE callback and the finger-out handler
     * all branch on it.
     */
    private var mState: STATE = STATE.UNCONNECTED
    /**
     * Left uninitialised when BindDeviceUtils.currentDevice is null in onCreate, so readers must
     * check isInitialized first.
     */
    private lateinit var mDevice: MyDevice

    private lateinit var mBluetooth: ImageView
    private lateinit var mBattery: BatteryView

    private lateinit var mTvSpo2: TextView
    private lateinit var mTvPr: TextView

    // 开始测量 UI
    private lateinit var mGroupPreMeasure: Group
    private lateinit var mBtnStart: Button

    // 测量中 UI
    private lateinit var mGroupProgress: Group
    private lateinit var mLayoutMeasuring: ConstraintLayout
    private lateinit var mLayoutResult: ConstraintLayout
    private lateinit var mLayoutError: ConstraintLayout

    private lateinit var mProgress: ProgressBar
    private lateinit var mTvBpValue: TextView
    private lateinit var mBtnStop: Button
    private lateinit var textView72: TextView
    private lateinit var textView77: TextView
    private lateinit var textView78: TextView
    /**
     * Id of the Realm BpmRecord saved for the latest result. It stays -1 until a result has been
     * saved, and while it is -1 the edit dialog changes only the text on screen.
     */
    private var mCurrentBpId = -1

    // 测量结果 UI
    private lateinit var mTvErrorCode: TextView
    private lateinit var mTvErrorDesc: TextView
    private lateinit var mIvResultDot: ImageView
    private lateinit var mTvResultEstimate: TextView
    private lateinit var mTvResultBp: TextView
    private lateinit var mTvResultPr: TextView
    /**
     * True after a blood-pressure result writes its pulse into mTvPr. It lets the finger-out
     * handler in RESULT keep that pulse on screen. A new measurement start or any oxygen real-time
     * frame sets it back to false.
     */
    private var mIsShowPrAfterBp = false

    // write remark
    private lateinit var mTvEdit: TextView
    private lateinit var mTvSaveSuccess: TextView

    /**
     * Inflates the layout and binds every view field before any event observer can touch them.
     */
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pc102_dash_board, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        mBattery = view.findViewById(R.id.battery_view)
        mTvSpo2 = view.findViewById(R.id.tv_pc102_sp02)
        mTvPr = view.findViewById(R.id.tv_pc102_pr)

        mGroupPreMeasure = view.findViewById(R.id.group_state_pre_measure)
        mBtnStart = view.findViewById(R.id.btn_pc102_start_measure)
        // The start button only sends the start command. The screen changes when the device's
        // start event arrives.
        mBtnStart.setOnClickListener {
            startBp()
        }

        mGroupProgress = view.findViewById(R.id.group_pc102_progress)
        mLayoutMeasuring = view.findViewById(R.id.layout_pc102_measuring)
        mLayoutResult = view.findViewById(R.id.layout_pc102_result)
        mLayoutError = view.findViewById(R.id.layout_pc102_error)

        mBluetooth = view.findViewById(R.id.iv_bt_state_bpm)

        // 测量中 UI
        mProgress = view.findViewById(R.id.pc102_progressBar)
        mTvBpValue = view.findViewById(R.id.tv_pc102_bp_measuring_value)
        mBtnStop = view.findViewById(R.id.btn_pc102_stop)
        textView72 = view.findViewById(R.id.textView72)
        textView77 = view.findViewById(R.id.textView77)
        textView78 = view.findViewById(R.id.textView78)
        // Reads the saved "big_size_model" flag, false when unset. When it is true, the block at
        // the end of this method enlarges the measuring and result texts.
        val bigSize = SPUtils.getInstance().getBoolean("big_size_model", false)
        // One button acts as stop while measuring and as restart after a result or an error. In
        // every other state it is hidden by switchUI, so nothing happens.
        mBtnStop.setOnClickListener {
            when (mState) {
                STATE.MEASURING -> {
                    stopBp()
                }

                STATE.RESULT -> {
                    startBp()
                }

                STATE.ERROR -> {
                    startBp() // 重测
                }

                else -> {
                    // 无
                }
            }
        }

        // 测量结果 UI
        mTvErrorCode = view.findViewById(R.id.tv_pc102_error_code)
        mTvErrorDesc = view.findViewById(R.id.tv_pc102_error_description)
        mIvResultDot = view.findViewById(R.id.iv_pc102_result_dot)
        mIvResultDot.setImageResource(R.drawable.bg_pressure_dark)
        mTvResultEstimate = view.findViewById(R.id.tv_pc102_result_bp_estimate)
        mTvResultBp = view.findViewById(R.id.tv_pc102_result_bp)
        mTvResultPr = view.findViewById(R.id.tv_pc102_result_pr)
        mTvEdit = view.findViewById(R.id.tv_pc102_edit)
        mTvSaveSuccess = view.findViewById(R.id.tv_pc102_result_save)

        if (bigSize) {
            mTvBpValue.textSize = 30f
            textView77.textSize = 10f
            textView78.textSize = 10f
            textView72.textSize = 10f
            mTvResultBp.textSize = 20f
        }
    }

    /**
     * The BIOL object gets this fragment as its observer and a model list holding only 17, and it
     * is added to the fragment lifecycle. Calling it from onCreate sets it up once per fragment
     * instance.
     */
    private fun addBiol() {
        biol = BIOL(this, intArrayOf(17))
        lifecycle.addObserver(biol)
    }

    /**
     * Hides every state-specific view so that switchUI can show just the set it needs.
     */
    private fun goneUI() {
        mGroupPreMeasure.visibility = View.GONE
        mGroupProgress.visibility = View.GONE
        mLayoutMeasuring.visibility = View.GONE
        mLayoutResult.visibility = View.GONE
        mLayoutError.visibility = View.GONE
        mBtnStop.visibility = View.GONE
        mTvSaveSuccess.visibility = View.GONE
    }

    /**
     * Each observer is bound to this fragment as lifecycle owner. Every handler checks the payload
     * type before use, so an event carrying other data changes nothing beyond the state switch
     * some handlers make first.
     */
    private fun initLiveEvent() {
        LiveEventBus.get<Any>("com.welsanex.ble.pc100.device.info").observe(this) {
            if (it is InterfaceEvent) {
                val info = it.data
                if (info is Pc100DeviceInfo) {
                    val power = info.battery
                    val isCharging = info.charging
                    mBattery.setState(isCharging)
                    // Turns the device's battery level into a percentage for BatteryView: 1→30,
                    // 2→70, 3→100, and any other value, 0 included, →0.
                    mBattery.setPower(
                        when (power) {
                            1 -> {
                                30
                            }

                            2 -> {
                                70
                            }

                            3 -> {
                                100
                            }

                            else -> {
                                0
                            }
                        }
                    )
                }
            }
        }

        // 血压测量结果
        LiveEventBus.get<Any>("com.welsanex.ble.pc100.bp.result").observe(this) {
            // Switches to RESULT before reading the payload, so the result layout appears even
            // when the data is not a BpResult.
            LogUtils.i("EventPc100BpResult")
            switchUI(STATE.RESULT)
            if (it is InterfaceEvent) {
                val result = it.data
                if (result is Pc100BleResponse.BpResult) {
                    val sys = result.sys
                    result.irregular
                    result.result
                    result.mean
                    val dia = result.dia
                    val pr = result.pr
                    // Bands are checked from lowest to highest, and both values must be below a
                    // band's limits. The higher of the two values therefore decides the band.
                    // Example: sys 125, dia 82 fails bands 1–2 and fits band 3. Example: sys 110,
                    // dia 95 fails bands 2–4 on dia and lands in band 5.
                    val (resultDesc, dotLevel) = when {
                        sys < 90 && dia < 60 -> {
                            R.string.newbp_estimate_sub1 to 1
                        }

                        sys < 120 && dia < 80 -> {
                            R.string.newbp_estimate_sub2 to 2
                        }

                        sys < 130 && dia < 85 -> {
                            R.string.newbp_estimate_sub3 to 3
                        }

                        sys < 140 && dia < 90 -> {
                            R.string.newbp_estimate_sub4 to 4
                        }

                        sys < 160 && dia < 100 -> {
                            R.string.newbp_estimate_sub5 to 5
                        }

                        sys < 180 && dia < 110 -> {
                            R.string.newbp_estimate_sub6 to 6
                        }

                        else -> {
                            R.string.newbp_estimate_sub7 to 7
                        }
                    }
                    mTvResultEstimate.text = getString(resultDesc)
                    mTvResultBp.text = "$sys / $dia"
                    mTvResultPr.text = "$pr"
                    mIsShowPrAfterBp = true
                    mTvPr.text = "$pr"
                    // The level picks the matching colour from the layered dot drawable.
                    mIvResultDot.setImageLevel(dotLevel)

                    // save to realm
                    val realm = Constant.getRealm()
                    // The transaction runs on a Realm background thread. The first callback runs
                    // on success, the second on error, and both close the Realm instance taken
                    // just above.
                    realm.executeTransactionAsync({ inRealm ->
                        val lastRecordId = inRealm.where(BpmRecord::class.java).max("id")
                        // A new id is one more than the largest stored id, or 1 when the table is
                        // empty. Example: max 41 gives 42.
                        val id: Int = lastRecordId?.toInt()?.plus(1) ?: 1
                        mCurrentBpId = id
                        val lastRecord = inRealm.createObject(BpmRecord::class.java, id)
                        lastRecord.userID = LoginUtil.getUserId()
                        lastRecord.familyID = MemberUtil.getSavedUserId()
                        lastRecord.lpDeviceType = "16"
                        val device = BindDeviceUtils.currentDevice
                        if (device != null) {
                            lastRecord.macAddress = device.macAddress
                            lastRecord.serialNumber = device.serialNumber
                        }
                        lastRecord.macAddress = BindDeviceUtils.currentDevice?.macAddress
                        lastRecord.sys = sys
                        lastRecord.dia = dia
                        lastRecord.pr = pr
                        lastRecord.measureTime = DateConvert.formatDateByPattern(
                            Date(),
                            "yyyy-MM-dd HH:mm"
                        )
                        lastRecord.status = 0
                        lastRecord.recordIsDeleted = 0
                        lastRecord.isUploadService = "0"
                        // A detached copy can be posted and read outside this transaction.
                        val bp = inRealm.copyFromRealm(lastRecord)
                        LiveEventBus.get<BpmRecord>("upload_hJmr_bp_data_comp").post(bp)
                    }, {
                        // Posts sync_bp_data only after the record is stored.
                        realm.close()
                        LiveEventBus.get<Boolean>("sync_bp_data").post(true)
                    }, {
                        realm.close()
                    })
                }
            }
        }

        LiveEventBus.get<Any>("com.welsanex.ble.pc100.bp.error.result").observe(this) {
            LogUtils.i("EventPc100BpErrorResult")
            switchUI(STATE.ERROR)
            if (it is InterfaceEvent) {
                val errorResult = it.data
                if (errorResult is Pc100BleResponse.BpResultError) {
                    LogUtils.i(
                        "errorType:${errorResult.errorType} errorMsg:${errorResult.errorCode}"
                    )
                    // Codes 1–6 and 15 have their own strings. Every other code gets the generic
                    // text, while its number still appears in mTvErrorCode.
                    val errorMsg =
                        when (errorResult.errorCode) {
                            1 -> {
                                getString(R.string.pc102_error_1)
                            }

                            2 -> {
                                getString(R.string.pc102_error_2)
                            }

                            3 -> {
                                getString(R.string.pc102_error_3)
                            }

                            4 -> {
                                getString(R.string.pc102_error_4)
                            }

                            5 -> {
                                getString(R.string.pc102_error_5)
                            }

                            6 -> {
                                getString(R.string.pc102_error_6)
                            }

                            15 -> {
                                getString(R.string.pc102_error_15)
                            }

                            else -> {
                                getString(R.string.pc102_error_undefine)
                            }
                        }
                    mTvErrorCode.text = "Error ${errorResult.errorCode}"
                    mTvErrorDesc.text = errorMsg
                }
            }
        }

        // 开始测量血压
        LiveEventBus.get<Any>("com.welsanex.ble.pc100.bp.start").observe(this) {
            LogUtils.i("EventPc100BpStart")
            switchUI(STATE.MEASURING)
            // Clears the flag so that a pulse kept from an earlier blood-pressure result is no
            // longer protected.
            mIsShowPrAfterBp = false
            // Ends any oxygen record in progress when a blood-pressure measurement starts.
            Pc102RecordHelper.stopRecord()
        }
        // 停止测量血压
        LiveEventBus.get<Any>("com.welsanex.ble.pc100.bp.stop").observe(this) {
            LogUtils.i("EventPc100BpStop")
            switchUI(STATE.IDLE)
        }
        // 血压测量实时结果
        LiveEventBus.get<Any>("com.welsanex.ble.pc100.bp.rtdata").observe(this) {
            LogUtils.i("EventPc100BpRtData")
            if (it is InterfaceEvent) {
                val rtBpData = it.data
                if (rtBpData is Pc100BleResponse.RtBpData) {
                    // A real-time frame that arrives while another state is showing switches to
                    // MEASURING first. switchUI resets the progress bar, and the frame's values
                    // then overwrite it.
                    if (mState != STATE.MEASURING) {
                        switchUI(STATE.MEASURING)
                    }
                    rtBpData.heartbeat
                    val pressure = rtBpData.pressure
                    mProgress.progress = pressure
                    mTvBpValue.text = pressure.toString()
                }
            }
        }

        // 血氧 PR 实时数据
        LiveEventBus.get<Any>("com.welsanex.ble.pc100.bo.rtparam").observe(this) {
            if (it is InterfaceEvent) {
                val rtBoParam = it.data
                if (rtBoParam is Pc100BleResponse.RtBoParam) {
                    rtBoParam.pi
                    val pr = rtBoParam.pr
                    val spo2 = rtBoParam.spo2
                    val isDetecting = rtBoParam.isDetecting
                    val isScanning = rtBoParam.isSearching
                    // A value of 0 is shown as "-".
                    if (pr == 0) {
                        mTvPr.text = "-"
                    } else {
                        mTvPr.text = pr.toString()
                    }
                    if (spo2 == 0) {
                        mTvSpo2.text = "-"
                    } else {
                        mTvSpo2.text = spo2.toString()
                    }

                    LogUtils.i("pc102 spo2:$spo2 pr:$pr isDetecting:$isDetecting isScanning:$isScanning")

                    // Recording happens only while the device is neither detecting nor searching.
                    // The first such frame starts a record without writing its bytes, and each
                    // later frame appends its bytes.
                    if (!isDetecting && !isScanning) {
                        if (Pc102RecordHelper.currentId == -1) {
                            LogUtils.i("pc102 开始记录")
                            Pc102RecordHelper.startCreateRecord()
                        } else {
                            LogUtils.i("pc102 更新记录")
                            Pc102RecordHelper.writeBytes(rtBoParam.bytes)
                        }
                    }
                    // Any oxygen frame means mTvPr now shows the oxygen pulse, so later finger-out
                    // events may clear it.
                    mIsShowPrAfterBp = false
                }
            }
        }

        // 血氧 手指移除
        LiveEventBus.get<Any>("com.welsanex.ble.pc100.bo.finger.out").observe(this) {
            LogUtils.i("pc102 EventPc100BoFingerOut")
            // Stops only when Pc102RecordHelper reports an open record, whose id is not -1.
            if (Pc102RecordHelper.currentId != -1) {
                LogUtils.i("pc102 结束记录")
                Pc102RecordHelper.stopRecord()
            }

            // In RESULT, SpO2 is cleared but the pulse stays on screen if it came from the
            // blood-pressure result.
            if (mState != STATE.RESULT) {
                mTvPr.text = "-"
                mTvSpo2.text = "-"
            } else {
                mTvSpo2.text = "-"
                if (!mIsShowPrAfterBp) {
                    mTvPr.text = "-"
                }
            }
        }

        // pc102 血氧数值无效
        LiveEventBus.get<Boolean>("pc102_oxy_invalid").observe(this) {
            if (!it) {  // the record helpers post true for a kept measurement
                ToastHelper.showToast(getString(R.string.oxy_invalid))
            } else {
                ToastHelper.showToast(getString(R.string.oxy_valid))
            }
        }

        // Replaces the shown remark with the one carried by the posted record.
        LiveEventBus.get("bpm_remark_sync", BpmRecord::class.java).observe(this) {
            mTvEdit.text = it.remark
        }
    }

    /**
     * Sends only the command for model 17. The screen changes when the device's start or stop
     * event comes back.
     */
    private fun startBp() {
        BleUtilService.startBpmForModel(17)
    }

    private fun stopBp() {
        BleUtilService.stopBpm(17)
    }

    /**
     * Stores the state before changing views, so handlers that read mState later see the new
     * value.
     */
    private fun switchUI(state: STATE) {
        mState = state
        // Hides everything first, so only views listed for the new state stay visible.
        goneUI()
        when (state) {
            STATE.MEASURING -> {
                mGroupProgress.visibility = View.VISIBLE
                mLayoutMeasuring.visibility = View.VISIBLE
                mBtnStop.visibility = View.VISIBLE
                mBtnStop.text = getString(R.string.bp_stop)
                mBtnStop.setTextColor(requireContext().getColor(R.color.red_stop))
                mBtnStop.setBackgroundResource(R.drawable.bg_red_border_btn)
                mProgress.progress = 0
                mTvBpValue.text = "-"
                mTvPr.text = "-"
                mTvSpo2.text = "-"
            }

            STATE.RESULT -> {
                mGroupProgress.visibility = View.VISIBLE
                mLayoutResult.visibility = View.VISIBLE
                mBtnStop.visibility = View.VISIBLE
                mTvSaveSuccess.visibility = View.VISIBLE
                mBtnStop.text = getString(R.string.bp_restart)
                mBtnStop.setTextColor(requireContext().getColor(R.color.blue_btn))
                mBtnStop.setBackgroundResource(R.drawable.bg_blue_border_btn)
                mProgress.progress = 0
                // Clears the remark left from the previous reading.
                mTvEdit.text = ""
            }

            STATE.ERROR -> {
                mLayoutError.visibility = View.VISIBLE
                mBtnStop.visibility = View.VISIBLE
                mBtnStop.text = getString(R.string.bp_restart)
                mBtnStop.setTextColor(requireContext().getColor(R.color.blue_btn))
                mBtnStop.setBackgroundResource(R.drawable.bg_blue_border_btn)
            }

            // UNCONNECTED and IDLE show the same pre-measure group. They differ only in whether
            // the start button is enabled.
            STATE.UNCONNECTED -> {
                mGroupPreMeasure.visibility = View.VISIBLE
                mBtnStart.isEnabled = false
            }

            STATE.IDLE -> {
                mGroupPreMeasure.visibility = View.VISIBLE
                mBtnStart.isEnabled = true
            }

            else -> {
                // nothing
            }
        }
    }

    /**
     * Dagger builds the component with this fragment passed into the module, then injects
     * mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPc102DashBoardComponent
            .builder()
            .appComponent(appComponent)
            .pc102DashBoardModule(Pc102DashBoardModule(this))
            .build()
            .inject(this)
    }

    /**
     * Event observers are registered before the first switchUI, so device events that arrive after
     * this point reach the screen.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initLiveEvent()
        // mDevice is set in onCreate, which runs before initData, when a device is current.
        if (::mDevice.isInitialized && BleUtilService.isDeviceBound(mDevice)) {
            switchUI(STATE.IDLE)
            // Disposes any earlier polling stream so that only one keeps calling getInfo.
            disposable?.dispose()
            // Emits every second, first after one second, and calls getInfo on the main thread
            // until the stream is disposed.
            disposable =
                Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe {
                        BleUtilService.getInfo(17)
                    }
            mBluetooth.isSelected = true
            mBattery.visibility = View.VISIBLE
        } else {
            switchUI(STATE.UNCONNECTED)
            mBluetooth.isSelected = false
            mBattery.visibility = View.GONE
        }
    }

    override fun setData(data: Any?) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
    }

    /**
     * Runs before initData, so mDevice and the BIOL observer are ready when the first state is
     * chosen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BindDeviceUtils.currentDevice?.let { mDevice = it }
        addBiol()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stops the info polling started in initData or onBleStateChanged.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        loopDisposable?.dispose()
    }

    override fun onBleStateChanged(model: Int, state: Int) {
        // Re-broadcasts every state change as an InterfaceEvent, whatever its value, before
        // updating this screen.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.change.state").post(InterfaceEvent(model, state))
        when (state) {
            // State 1 turns the Bluetooth icon selected and shows the battery. In IDLE or
            // UNCONNECTED it only enables start. Any measuring, result or error screen is replaced
            // by IDLE.
            1 -> {
                mBluetooth.isSelected = true
                mBattery.visibility = View.VISIBLE
                when (mState) {
                    STATE.UNCONNECTED, STATE.IDLE -> {
                        mBtnStart.isEnabled = true
                    }

                    else -> {
                        switchUI(STATE.IDLE)
                    }
                }
                // Unlike initData, this restarts polling with a one-second first delay and then
                // every five seconds.
                disposable?.dispose()
                disposable =
                    Observable.interval(1, 5, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(
                            AndroidSchedulers.mainThread()
                        ).subscribe {
                            BleUtilService.getInfo(17)
                        }
            }

            // State 2 deselects the icon, hides the battery, disables start only in the
            // pre-measure states and stops polling. Other screens stay as they are.
            2 -> {
                mBluetooth.isSelected = false
                mBattery.visibility = View.GONE
                when (mState) {
                    STATE.UNCONNECTED, STATE.IDLE -> {
                        mBtnStart.isEnabled = false
                    }

                    else -> {
                    }
                }
                disposable?.dispose()
            }

            else -> {
            }
        }
    }

    /**
     * ButterKnife click handler for both the remark text and its edit icon. It opens a dialog
     * filled with the current remark.
     */
    @OnClick(R.id.tv_pc102_edit, R.id.iv_edit)
    fun onEditClick() {
        val dialog =
            DialogHelper.newInstance(
                requireContext(),
                R.layout.layout_alert_dialog
            )
        dialog.setAnimStyle(R.style.DialogAnimStyle).setCancelableOutside(false)
            .setGravity(Gravity.CENTER).setOnClickListener(R.id.tv_confirm) {
                // On confirm, the trimmed text is shown at once. The Realm record is updated only
                // when mCurrentBpId points to a saved result.
                val remark = (dialog.findView(R.id.edtText) as EditText).text.toString().trim()
                mTvEdit.text = remark
                dialog.dismissDialog()
                if (mCurrentBpId != -1) {
                    val realm = Constant.getRealm()
                    realm.executeTransactionAsync({ inRealm ->
                        val item = inRealm.where(BpmRecord::class.java)
                            .equalTo("id", mCurrentBpId)
                            .findFirst()
                        if (item != null) {
                            item.remark = remark
                            val recordReal =
                                inRealm.copyFromRealm(item)
                            // The upload gets a detached copy so it can use the record outside
                            // this transaction.
                            mPresenter?.uploadRemark(recordReal)
                        }
                    }, {
                        // Closes Realm and asks for a sync only after the remark is stored.
                        realm.close()
                        LiveEventBus.get<Boolean>("sync_bp_data").post(true)
                    }, {
                        realm.close()
                    })
                }
            }
            .setOnClickListener(R.id.tv_cancel) {
                dialog.dismissDialog()
            }

        // Text length
        val textChars = dialog.findView(R.id.tv_chars) as CheckedTextView
        val edtText =
            dialog.findView(R.id.edtText) as EditText
        // Starts the dialog from the remark already on screen, so editing adds to what is there.
        val remark = mTvEdit.text.toString().trim()
        edtText.setText(remark)
        val length = remark.length
        textChars.text = "$length / 100"
        // The counter is checked at 100 or more trimmed characters, for example "100 / 100".
        textChars.isChecked = length >= 100
        edtText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Recounts the trimmed length after every edit, so leading and trailing spaces are not
            // counted.
            override fun afterTextChanged(s: Editable) {
                val l = s.toString().trim().length
                textChars.text = "$l / 100"
                textChars.isChecked = l >= 100
            }
        })
        // Shown through the activity's fragment manager with an empty tag.
        dialog.show(requireActivity().supportFragmentManager, "")
    }
}
