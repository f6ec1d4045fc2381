/*
 * Hosts the main health-data screen: a tab bar over a ViewPager2 whose pages are built from a list
 * of data types, plus the sync, upload, AI-review and device-button logic around them. onCreate
 * registers LiveEventBus observers that turn posted events into view-model upload or sync calls
 * and AI dialogs, starts AI-state polling and binds the view-model tip streams. initView starts
 * every view model's sync and sets up the dialogs, pull-to-refresh and the pager. initFragment
 * fills three parallel lists that the pager and the page-change callback index by the same
 * position, and that callback keeps currentFragment and nowTypeInterface in step with the visible
 * tab. currentFragment stays null until a page is selected, and pull-to-refresh, the download
 * button, auto-download and the add-BP button all branch on it.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.integration.lifecycle.FragmentLifecycleable
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.app.DataCollector
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.bean.sql.EcgItem
import com.welsanex.lepucare.ble.bean.sql.TB_SLEEP_Final_DATA
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.ble.util.BluetoothUtil
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.device.Device
import com.welsanex.lepucare.device.machine.Aoj20a
import com.welsanex.lepucare.manager.SyncManager
import com.welsanex.lepucare.mvp.inter.BaseDataTypeInterface
import com.welsanex.lepucare.mvp.inter.BloodGluDataTypeInterface
import com.welsanex.lepucare.mvp.inter.BodyFatTypeInterface
import com.welsanex.lepucare.mvp.inter.BpDataTypeInterface
import com.welsanex.lepucare.mvp.inter.EcgDataTypeInterface
import com.welsanex.lepucare.mvp.inter.FatigueLevelTypeInterface
import com.welsanex.lepucare.mvp.inter.FhrDataTypeInterface
import com.welsanex.lepucare.mvp.inter.FilterClickInterFace
import com.welsanex.lepucare.mvp.inter.HeartRateTypeInterface
import com.welsanex.lepucare.mvp.inter.NumberStepDataTypeInterface
import com.welsanex.lepucare.mvp.inter.OxyDataTypeInterface
import com.welsanex.lepucare.mvp.inter.OxyfitDownLoadIm
import com.welsanex.lepucare.mvp.inter.PpgDataTypeInterface
import com.welsanex.lepucare.mvp.inter.QueryAiDoctorStateEcgData
import com.welsanex.lepucare.mvp.inter.QueryLocalAllEcgData
import com.welsanex.lepucare.mvp.inter.SleepTypeInterface
import com.welsanex.lepucare.mvp.inter.StepReportDataTypeInterface
import com.welsanex.lepucare.mvp.inter.TemperatureDataTypeInterface
import com.welsanex.lepucare.mvp.inter.W20SportDataTypeInterface
import com.welsanex.lepucare.mvp.model.BloodGluDataFilterBean
import com.welsanex.lepucare.mvp.model.BpDataFilterBean
import com.welsanex.lepucare.mvp.model.EcgDataFilterBean
import com.welsanex.lepucare.mvp.model.FhrDataFilterBean
import com.welsanex.lepucare.mvp.model.HrDataFilterBean
import com.welsanex.lepucare.mvp.model.OxyDataFilterBean
import com.welsanex.lepucare.mvp.model.TempDataFilterBean
import com.welsanex.lepucare.mvp.model.entity.ActivityResultEvent
import com.welsanex.lepucare.mvp.model.entity.EventAiOverflow
import com.welsanex.lepucare.mvp.model.entity.EventAiResultData
import com.welsanex.lepucare.mvp.model.entity.EventGetAiResultData
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvp.ui.activity.BodyFatMainFragment
import com.welsanex.lepucare.mvp.ui.activity.MainActivity
import com.welsanex.lepucare.mvp.ui.activity.O2RingSettingActivity
import com.welsanex.lepucare.mvp.ui.adapter.MainPagerAdapter
import com.welsanex.lepucare.mvvm.ui.fragment.AllBloodGluListFragment
import com.welsanex.lepucare.mvvm.ui.fragment.NumberStepListFragment
import com.welsanex.lepucare.mvvm.ui.fragment.PpgListFragment
import com.welsanex.lepucare.mvvm.ui.fragment.ReportListFragment
import com.welsanex.lepucare.mvvm.ui.fragment.W20SportAllListFragment
import com.welsanex.lepucare.mvvm.util.CosServiceFactory
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.util.showToast
import com.welsanex.lepucare.mvvm.viewmodel.BloodGluViewModel
import com.welsanex.lepucare.mvvm.viewmodel.BodyFatViewModel
import com.welsanex.lepucare.mvvm.viewmodel.BpViewModel
import com.welsanex.lepucare.mvvm.viewmodel.EcgDataViewModel
import com.welsanex.lepucare.mvvm.viewmodel.EcgUpdateStateViewModel
import com.welsanex.lepucare.mvvm.viewmodel.FatigueViewModel
import com.welsanex.lepucare.mvvm.viewmodel.FhrDataViewModel
import com.welsanex.lepucare.mvvm.viewmodel.HealthUploadViewModel
import com.welsanex.lepucare.mvvm.viewmodel.HrViewModel
import com.welsanex.lepucare.mvvm.viewmodel.OxyViewModel
import com.welsanex.lepucare.mvvm.viewmodel.PpgViewModel
import com.welsanex.lepucare.mvvm.viewmodel.ReportViewModel
import com.welsanex.lepucare.mvvm.viewmodel.SleepViewModel
import com.welsanex.lepucare.mvvm.viewmodel.SportViewModel
import com.welsanex.lepucare.mvvm.viewmodel.TempDataViewModel
import com.welsanex.lepucare.mvvm.viewmodel.WeatherViewModel
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.welsanex.lepucare.wxapi.LingyuWeChat
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.trello.rxlifecycle2.android.FragmentEvent
import com.evvelor.lib.duoek.fragment.SettingsFragment
import com.evvelor.lib.duoek.model.BaseEcgRecord
import com.evvelor.lib.duoek.model.BpmRecord
import com.evvelor.lib.duoek.model.EcgCustomBean
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.model.Record
import com.evvelor.lib.duoek.model.WatchSleepRecord
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.supportedModels
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import me.jessyan.armscomponent.commonsdk.utils.SPTool
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal
import org.xutils.common.util.DensityUtil
import org.xutils.common.util.LogUtil

/**
 * Hilt entry point that also acts as a BLE state observer, an MVP view and a lifecycle-subject
 * provider. The sixteen view models are fragment-scoped and created lazily by the viewModels
 * delegate, so the first call to each one in onCreate or initView instantiates it.
 */
@AndroidEntryPoint
open class MainBaseFragment :Hilt_MainBaseFragment() ,BleChangeObserver , IView, FragmentLifecycleable {
    /**
     * Handed out by provideLifecycleSubject; a BehaviorSubject replays its latest event to each
     * new subscriber.
     */
    private val  mLifecycleSubject: BehaviorSubject<FragmentEvent> = BehaviorSubject.create()
    /**
     * Page currently shown in the pager; it is assigned only in onPageSelected, so it stays null
     * until the first selection. Refresh, the download button, auto-download and the add-BP button
     * all treat null as no data page yet.
     */
    private var currentFragment: Fragment? = null
    val ecgDataViewModel by viewModels<EcgDataViewModel>()
    val oxyViewModel by viewModels<OxyViewModel>()
    val bpViewModel by viewModels<BpViewModel>()
    val bodyFatViewModel by viewModels<BodyFatViewModel>()
    val fhrDataViewModel by viewModels<FhrDataViewModel>()
    val tempDataViewModel by viewModels<TempDataViewModel>()

    val ecgUpdateStateViewModel by viewModels<EcgUpdateStateViewModel>()
    val weatherViewModel by viewModels<WeatherViewModel>()
    val healthUploadViewModel by viewModels<HealthUploadViewModel>()
    val hrViewModel by viewModels<HrViewModel>()
    val fatigueViewModel by viewModels<FatigueViewModel>()
    val sleepViewMode by viewModels<SleepViewModel>()
    val sportViewModel by viewModels<SportViewModel>()
    val bloodGluViewModel by viewModels<BloodGluViewModel>()
    val reportViewModel by viewModels<ReportViewModel>()
    val ppgViewModel by viewModels<PpgViewModel>()


    /**
     * Set through setFilterClickListener; the header filter row forwards nowTypeInterface to it
     * and does nothing while it is null.
     */
    var filterClickInterFace: FilterClickInterFace? = null
    /**
     * Both AI dialogs are created in initView and switched by showMessage and tipTimer; calls made
     * before initView find them null and do nothing.
     */
    var aiLoadingTipDialog: QMUITipDialog? = null //AI结果加载中
    var aiSuccessTipDialog: QMUITipDialog? = null //AI结果加载完毕
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var transferManager: TransferManager
    /**
     * Data type of the selected tab, kept in step by onPageSelected; initFragment resets it to the
     * first entry, or to a new ECG type when the list is empty.
     */
    var nowTypeInterface: BaseDataTypeInterface? = null
    /**
     * listFragment, titleList and baseDataTypeInterfaceList are parallel: index i of each
     * describes the same tab. onPageSelected reads listFragment and baseDataTypeInterfaceList by
     * pager position, so all three must keep the same length and order.
     */
    var listFragment: ArrayList<Fragment> = ArrayList()
    var titleList: ArrayList<String> = ArrayList()
    var baseDataTypeInterfaceList = ArrayList<BaseDataTypeInterface>()
    /**
     * Registered as a lifecycle observer in initView and removed in onDestroy; both calls use !!,
     * relying on the init block having set it.
     */
    private var biol: BIOL? = null
    /**
     * Loading dialog created in initView and toggled by showLoading and hideLoading.
     */
    var tipDialog: QMUITipDialog? = null
    /**
     * Snapshot of the bound device taken at construction and refreshed in initView, onResume and
     * updateBtnState; the download button passes the latest snapshot on.
     */
    var myDevice = BindDeviceUtils.findCurrentDevice()
        /**
         * Runs during construction, after the fields above it. The model list is supportedModels,
         * then ten extra model numbers, then every model Device reports, joined with IntArray
         * plus.
         */
        init{
            biol = BIOL(this, supportedModels + intArrayOf(
                8, 149, 19, 23, 4, 26, 33, 43, 92, 30
            ) + Device.getInstance().allBluetoothModels)
        }

    /**
     * Binds three ecgUpdateStateViewModel streams to the UI. A non-empty tip goes to showMessage,
     * but first triggers a focus check unless the isFocus setting is already true; focuShow writes
     * that same setting when its checkbox is toggled. A non-empty secondary tip becomes a short
     * toast, and a false focus state opens the focus dialog. Empty strings are ignored on both tip
     * streams.
     */
    private fun addBind() {
        this.observe(ecgUpdateStateViewModel.tipState) { state ->

            if (state.data.isNotEmpty()) {
                if (!com.blankj.utilcode.util.SPUtils.getInstance(Const.SP_SETTING).getBoolean("isFocus")) {
                    ecgUpdateStateViewModel.checkUserFocus()
                }
                showMessage(state.data)
            }
        }
        this.observe(ecgUpdateStateViewModel.secondaryTipState) { state ->
            if (state.data.isNotEmpty()) {
                Toast.makeText(context, state.data, Toast.LENGTH_SHORT).show()
            }
        }
        this.observe(ecgUpdateStateViewModel.focusState) { isFocus ->
            if (!isFocus) {
                focuShow()
            }
        }
    }
    /**
     * Registers every LiveEventBus observer of this fragment with the fragment as lifecycle owner,
     * so deliveries follow its lifecycle. Most keys forward to a single view-model upload or sync
     * call. The payload casts below throw ClassCastException if a poster sends another type.
     */
    fun initLiventBus() {
        // getValue throws NoSuchElementException on a missing key, so AiResult, fileId and
        // recordId are required. recordId may be any value whose text parses as an Int, such as 42
        // or "42". deviceType is optional; when it is absent, -1 is passed on.
        LiveEventBus.get<Any>("ecg_error_result").observe(this) { any: Any ->
            val map = any as MutableMap<String, Any>
            val aiResult = map.getValue("AiResult") as String
            val fileId = map.getValue("fileId") as String
            var deviceType = -1
            val recordId: Int
            if (map.containsKey("deviceType")) {
                deviceType = map.getValue("deviceType") as Int
                recordId = map.getValue("recordId").toString().toInt()
                ecgAbnormalShow(recordId, fileId, deviceType)
            } else {
                recordId = map.getValue("recordId").toString().toInt()
                ecgAbnormalShow(recordId, fileId,-1)
            }
        }
        //AI
        LiveEventBus.get<Any>("ai_pro_intent").observe(this) {
            // The payload is the record id; returnBeanAssets decides between the one-time tip
            // dialog and opening the AI page.
            val recordId = it as Int
            returnBeanAssets(recordId)
        }
        // This event uploads heart-rate, fatigue and sleep data in that order; the next key
        // uploads sleep alone.
        LiveEventBus.get<Any>("HealthDataUpData").observe(this) {
                hrViewModel.uploadWatchHrData()
                fatigueViewModel.uploadWatchFatigueData()
                sleepViewMode.uploadWatchSleepData()
        }
        LiveEventBus.get<Any>("upload_sleep_upload").observe(this) {
                sleepViewMode.uploadWatchSleepData()
        }

        // Both keys copy local sleep rows into Realm through saveSleepData. Only the upload flag
        // differs: false for sync_Health_data and true for sync_sleep_Conversion.
        LiveEventBus.get<Any>("sync_Health_data").observe(this) { saveSleepData(false) }
        LiveEventBus.get<Any>("sync_sleep_Conversion").observe(this) { saveSleepData(true) }

        // Posted by onResume and by pull-to-refresh on the ECG list. It refreshes AI review state
        // with a new QueryAiDoctorStateEcgData, then reloads ECG data with argument 0.
        LiveEventBus.get<Boolean>("ai_review_state_update").observe(this) {
            ecgUpdateStateViewModel.refreshAiReviewState(QueryAiDoctorStateEcgData())
            ecgDataViewModel.getEcgData(0)
        }

        LiveEventBus.get<Any>("Notifi_BP_Doctor").observe(this) {
            // The payload must be a String of digits; toLong throws NumberFormatException
            // otherwise.
            val fileId = it as String
            ecgUpdateStateViewModel.syncAiReviewState(fileId.toLong())
        }

        LiveEventBus.get("ble_switch", ActivityResultEvent::class.java).observe(this) {
            // Only a RESULT_OK result re-creates the device link. The BLE interface is reset
            // before SyncManager sets up the current bound device with the final flag false.
            if (it.resultCode == Activity.RESULT_OK) {
                LogUtil.d("bleOPen======")
                BleUtilService.resetInterface()
                SyncManager.getInstance().setupDevice(activity, this, BindDeviceUtils.findCurrentDevice(), false)
            }
        }
        LiveEventBus.get<Boolean>("sync_realm_record_list_complete").observe(this) {
                // Flips OxyfitDownLoadIm.isSynced to true once; later events leave it unchanged.
                if (!OxyfitDownLoadIm.isSynced) {
                    OxyfitDownLoadIm.isSynced = true
                }
        }

        //上传
        LiveEventBus.get("upload_ppg_data", LivenEventDevice::class.java).observe(this) {
            // These upload events carry a LivenEventDevice. Only upload_ecg_data passes its type
            // on, to choose which ECG upload runs.
            LogUtil.d("uploadType=====" + it.type)
            ppgViewModel.uploadPpgData()
        }

        LiveEventBus.get("upload_ecg_data", LivenEventDevice::class.java).observe(this) {
            LogUtil.d("uploadType=====" + it.type)
            ecgDataViewModel.uploadSingleEcgData(it.type)
        }
        LiveEventBus.get("upload_mark_ecg_data", LivenEventDevice::class.java).observe(this) {
            LogUtil.d("UploadMarkEcgData=====" + it.type)
            ecgDataViewModel.uploadMarkEcgData()
        }
        // The Boolean payloads of these upload keys are ignored; any post starts the matching
        // upload.
        LiveEventBus.get<Boolean>("oxy_upload_data").observe(this) {
            oxyViewModel.uploadOxy()
        }

        LiveEventBus.get<Boolean>("oxy_upload_not_file_data").observe(this) {
            oxyViewModel.uploadNotFileOxy()
        }


        LiveEventBus.get<BpmRecord>("upload_hJmr_bp_data_comp").observe(this) {
            bpViewModel.UploadBpmRecordData()
        }
        LiveEventBus.get<LivenEventDevice>("upload_body_fat_data").observe(this) {
            bodyFatViewModel.uploadBodyFatData()
        }
        LiveEventBus.get<Boolean>("fhr_upload_data").observe(this) {
            fhrDataViewModel.uploadFhr()
        }

        LiveEventBus.get<Boolean>("temp_upload_data").observe(this) {
            tempDataViewModel.uploadTemp()
        }
        LiveEventBus.get<Boolean>("blood_glu_upload_data").observe(this) {
            bloodGluViewModel.upload()
        }
        // Relays completion as a sync_data post, the same key that allListUpdateAdapter posts.
        LiveEventBus.get<Boolean>("upload_data_comp").observe(this) {
            LiveEventBus.get<Any>("sync_data").post(true)
        }


        //AI
        LiveEventBus.get("ai_result_http_get", EventGetAiResultData::class.java).observe(this) {
            // Both AI result keys feed handleAnalysisResult with the event's device type and
            // object; ai_result_no_dialog also logs a click.
            ecgUpdateStateViewModel.handleAnalysisResult(it.deviceType, it.`object`)
        }

        LiveEventBus.get("ai_result_no_dialog", EventAiResultData::class.java).observe(this) {
            val deviceType = it.deviceType
            LogUtils.i("AiResult====", "click")
            ecgUpdateStateViewModel.handleAnalysisResult(deviceType, it.`object`)
        }


        LiveEventBus.get("check_fragment", MyDevice::class.java).observe(this) {
            // Switching device through this key sets it up with the final flag false, like the
            // BLE-switch path.
            LogUtil.d("SyncManager=====2")
            SyncManager.getInstance().setupDevice(activity, this, it,false)
        }

        LiveEventBus.get<EventAiOverflow>("ai_time_overflow").observe(this) { overflow: EventAiOverflow? ->
            if (overflow != null) {
                val msg = overflow.msg
                showAiDelayDialog(msg)
            }
        }

        // TH12 and ER3 records are uploaded through separate view-model calls.
        LiveEventBus.get<EcgCustomBean>("upload_th12_ecg_data").observe(this) { ecgdData: EcgCustomBean ->
            ecgDataViewModel.uploadTh12(ecgdData)
        }

        //ER3
        LiveEventBus.get<EcgCustomBean>("upload_er3_ecg_data").observe(this) { ecgdData: EcgCustomBean ->
            ecgDataViewModel.uploadEr3(ecgdData)
        }


        //接收同步时间成功事件
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aoj20a.set.time").observe(this, Observer {
            // InterfaceEvent.data must be a Boolean. On success, the operation Device returns for
            // that id is cast to Aoj20a and enabled, then updateBtnState re-evaluates the download
            // button.
            if (it.data as Boolean) {
                LogUtils.i("AOJ20A", "同步时间成功")
                val operation = Device.getInstance().getOperation(25) as Aoj20a
                operation.enabled = true

                updateBtnState()
            }
        })
    }

    //AI分析延迟提示弹窗
    private fun showAiDelayDialog(msg: String) {
        // Built on requireContext, so it throws IllegalStateException if the fragment is detached
        // when the overflow event arrives.
        MaterialDialog.Builder(requireContext())
            .content(msg)
            .positiveText(getString(R.string.i_know))
            .onPositive { dialog: MaterialDialog, which: DialogAction ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Shows the abnormal-ECG dialog for one record. The checkbox toggles a local flag that starts
     * false and stores it under ecg_result_abnormal on every click, so the first click stores
     * true. The result button opens the result page with fileId, recordId and deviceType; the AI
     * card opens the AI page with recordId only. Both dismiss the dialog. If the dialog has no
     * custom view, nothing is wired.
     */
    fun ecgAbnormalShow(recordId: Int,fileId:String,deviceType:Int) {
        var isShow = false
        val diaLog = DialogUtil.createDialog(activity, R.layout.dialog_er1_abnormal, Gravity.CENTER)
        val customView = diaLog.customView
        if (customView != null) {

            val iv_ecg_error_reminders = customView.findViewById<ImageView>(R.id.iv_ecg_error_reminders)

            // In large-text mode (big_size_model, default false) the labels shrink to 12 and 11
            // sp, and the image becomes 200 by 200 dp, converted to pixels.
            if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
                val tvResultDes = customView.findViewById<TextView>(R.id.tv_result_des)
                val tvAttribute = customView.findViewById<TextView>(R.id.tv_attribute)
                val tvBtn = customView.findViewById<TextView>(R.id.tv_btn)
                val ivImg = customView.findViewById<ImageView>(R.id.iv_img)
                tvResultDes.textSize = 12f
                tvBtn.textSize = 11f
                tvAttribute.textSize = 11f
                val params = ivImg.layoutParams
                params.width = DensityUtil.dip2px(200f)
                params.height = DensityUtil.dip2px(200f)
                ivImg.layoutParams = params
            }

            iv_ecg_error_reminders.setOnClickListener(View.OnClickListener {
                if (isShow) {
                    isShow = false
                    iv_ecg_error_reminders.setBackgroundResource(R.mipmap.cb_unselect)

                } else {
                    isShow = true
                    iv_ecg_error_reminders.setBackgroundResource(R.mipmap.cb_select)
                }
                com.blankj.utilcode.util.SPUtils.getInstance(Const.SP_SETTING).put("ecg_result_abnormal", isShow)
            })
            val tv_btn_abnormal = customView.findViewById<TextView>(R.id.tv_btn)
            tv_btn_abnormal.setOnClickListener {
                ARouter.getInstance().build("/app/Er1AiResultActivity").withString("fileId", fileId).withInt("recordId", recordId).withInt("deviceType",deviceType).navigation()
                diaLog.dismiss()
            }
            val cv_ai = customView.findViewById<CardView>(R.id.cv_ai)
            cv_ai.setOnClickListener {
                ARouter.getInstance().build("/app/Er1GetAiActivity").withInt("recordId", recordId).navigation()
                diaLog.dismiss()
            }
        }
    }

    //聚焦提示
    fun focuShow() {
        // Uses the same checkbox pattern as ecgAbnormalShow but stores under isFocus, the setting
        // addBind checks before asking the view model to verify focus. Close only dismisses; the
        // web link opens Const.OFFICIAL_WEB and then dismisses.
        var isShow = false
        val diaLog = DialogUtil.createDialog(activity, R.layout.dialog_focu_reminders, Gravity.CENTER)
        val customView = diaLog.customView
        if (customView != null) {
            val iv_focu_reminders = customView.findViewById<ImageView>(R.id.iv_focu_reminders)
            iv_focu_reminders.setOnClickListener(View.OnClickListener {
                if (isShow) {
                    isShow = false
                    iv_focu_reminders.setBackgroundResource(R.mipmap.cb_unselect)

                } else {
                    isShow = true
                    iv_focu_reminders.setBackgroundResource(R.mipmap.cb_select)
                }
                com.blankj.utilcode.util.SPUtils.getInstance(Const.SP_SETTING).put("isFocus", isShow)
            })
            val iv_close = customView.findViewById<ImageView>(R.id.iv_close)
            iv_close.setOnClickListener{
                diaLog.dismiss()
            }
            val tvGoOfficialWeb = customView.findViewById<TextView>(R.id.tv_go_official_web)
            tvGoOfficialWeb.setOnClickListener {
                LingyuWeChat.getInstance().openOfficialWeb(Const.OFFICIAL_WEB)
                diaLog.dismiss()
            }
        }
    }



    /**
     * Layout inflated for this fragment; it must contain every view id that is looked up with
     * requireView below.
     */
    override fun getContentViewId(): Int {
        return R.layout.fragment_main_base
    }

    /**
     * Does nothing until initView has created tipDialog; showLoading behaves the same way.
     */
    override fun hideLoading() {
        tipDialog?.hide()
    }


    /**
     * Rebuilds the tabs from list. Each title is matched to a data-type interface, and unmatched
     * titles, null included, fall back to ECG. Every matched title except the AI-pulse and report
     * ones also writes its own data_history number, so the stored value comes from the last such
     * title. For example, titles 血压 then 睡眠 give a BP page built with BpDataFilterBean's device
     * type, then a sleep page built with EcgDataFilterBean's, because types without their own
     * filter bean use the ECG default.
     */
    fun initFragment(list: List<MainActivity.DataType>) {

        listFragment.clear()
        titleList.clear()
        baseDataTypeInterfaceList.clear()

        for (dataType in list){
            val dType = when(dataType.title){
                "血氧"->  {
                    SPUtils.getInstance(Const.SP_DATA).put("data_history", 3)
                    OxyDataTypeInterface()
                }
                "血压"->{
                    SPUtils.getInstance(Const.SP_DATA).put("data_history", 2)
                    BpDataTypeInterface()
                }
                "胎心"->{
                    SPUtils.getInstance(Const.SP_DATA).put("data_history", 8)
                    FhrDataTypeInterface()
                }
                "体温"->{
                    SPUtils.getInstance(Const.SP_DATA).put("data_history", 9)
                    TemperatureDataTypeInterface()
                }
                "血糖"->{
                    SPUtils.getInstance(Const.SP_DATA).put("data_history", 11)
                    BloodGluDataTypeInterface()
                }
                "体重/体脂"->{
                    SPUtils.getInstance(Const.SP_DATA).put("data_history", 7)
                    BodyFatTypeInterface()
                }
                "运动"->{
                    SPUtils.getInstance(Const.SP_DATA).put("data_history", 12)
                    W20SportDataTypeInterface()
                }
                "心率"->{
                    SPUtils.getInstance(Const.SP_DATA).put("data_history", 4)
                    HeartRateTypeInterface()
                }
                "睡眠"->{
                    SPUtils.getInstance(Const.SP_DATA).put("data_history", 5)
                    SleepTypeInterface()
                }
                "步数"->{
                    SPUtils.getInstance(Const.SP_DATA).put("data_history", 13)
                    NumberStepDataTypeInterface()
                }
                "疲劳"->{
                    SPUtils.getInstance(Const.SP_DATA).put("data_history", 6)
                    FatigueLevelTypeInterface()
                }
                "AI脉搏"->{
                    PpgDataTypeInterface()
                }
                "报告"->{
                    StepReportDataTypeInterface()
                }
                else->{
                    SPUtils.getInstance(Const.SP_DATA).put("data_history", 1)
                    EcgDataTypeInterface()
                }
            }
            // !! throws NullPointerException if the chosen Defaults.deviceType is still null.
            val deviceType = when(dType){
                is BpDataTypeInterface->{
                    BpDataFilterBean.Defaults.deviceType!!
                }
                is OxyDataTypeInterface->{
                    OxyDataFilterBean.Defaults.deviceType!!
                }
                is FhrDataTypeInterface->{
                    FhrDataFilterBean.Defaults.deviceType!!
                }
                is TemperatureDataTypeInterface->{
                    TempDataFilterBean.Defaults.deviceType!!
                }
                is BloodGluDataTypeInterface->{
                    BloodGluDataFilterBean.Defaults.deviceType!!
                }
                else->{
                    EcgDataFilterBean.Defaults.deviceType!!
                }
            }
            listFragment.add(dType.createFragment(deviceType))
            // A null title becomes an empty tab label, which keeps the three lists the same
            // length.
            titleList.add(dataType.title?:"")
            baseDataTypeInterfaceList.add(dType)
        }
        // An empty list leaves no tabs but still gives nowTypeInterface an ECG type, so the header
        // filter always has something to forward.
        nowTypeInterface = if (baseDataTypeInterfaceList.size>0) {
            baseDataTypeInterfaceList[0]
        } else{
            EcgDataTypeInterface()
        }

        LogUtils.i("listFragment===",listFragment.size,titleList.size,baseDataTypeInterfaceList.size,listFragment.toString())
        // Notifies the pager's adapter only if both the pager and its adapter exist, so calling
        // this before initViewPager just fills the lists.
        requireView().findViewById<ViewPager2?>(R.id.main_view_pager)?.adapter?.notifyDataSetChanged()
    }

    /**
     * Reads the companion's static data type and device type, so newInstance must have run in this
     * process first. It then starts syncing every view model, pushes pending BP, marked-ECG and
     * PPG uploads, and sets up the bound device with the final flag true. Finally it wires the
     * buttons, dialogs, pull-to-refresh, pager and header filter.
     */
    override fun initView() {
        super.initView()
        myDevice= BindDeviceUtils.findCurrentDevice()
        LogUtil.d("MainBaseFragment initView")

        // currentFragment is still null here, so replaceFragment hides the add-BP button.
        replaceFragment(dataTypeInterface.createFragment(myDeviceType),dataTypeInterface)
        // !! relies on the init block having created biol.
        lifecycle.addObserver(biol!!)
        ecgDataViewModel.getEcgData()
        ecgDataViewModel.syncMarkEcgData()
        oxyViewModel.syncBloodOxygenRecord()
        bpViewModel.syncJamrBpmList(0)
        healthUploadViewModel.syncHealthData(1)
        hrViewModel.syncWatchHrData()
        fatigueViewModel.syncWatchFatigueData()
        sleepViewMode.syncWatchSleepData()
        bodyFatViewModel.syncBodyFatList(0)
        fhrDataViewModel.syncFhrList()
        tempDataViewModel.syncTemp()
        bloodGluViewModel.syncBloodGlu()
        sportViewModel.syncSportData()
        sportViewModel.syncWatchSport()
        reportViewModel.syncReport()
        ppgViewModel.syncPpg()

        bpViewModel.UploadBpmRecordData()
        ecgDataViewModel.uploadMarkEcgData()
        ppgViewModel.uploadPpgData()
        SyncManager.getInstance().setupDevice(activity, this, BindDeviceUtils.findCurrentDevice(), true)
        // Debounced with AntiShakeUtil. With no page selected yet, the button only shows a
        // network-error toast; otherwise Device handles the click for myDevice.
        requireView().findViewById<Button>(R.id.down_btn).setOnClickListener { view ->
            if (!AntiShakeUtil.isRepeatedClick(view)) {
                if (currentFragment == null) {
                    val string = getString(com.welsanex.db.R.string.public_client_error_network)
                    showToast(string)
                    return@setOnClickListener
                }
                Device.getInstance().handleDeviceClick(myDevice, activity)
            }
        }
        requireView().findViewById<ImageButton>(R.id.btn_add_bp).setOnClickListener{
            ARouter.getInstance().build("/app/AddBpActivity").navigation()
        }
        // These dialogs exist only from here on; showLoading, showMessage and tipTimer reach them
        // through safe calls.
        tipDialog = QMUITipDialog.Builder(requireContext())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()

        aiLoadingTipDialog = QMUITipDialog.Builder(requireContext())
            .setTipWord(getString(R.string.ai_tip_result_loading))
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()
        aiSuccessTipDialog = QMUITipDialog.Builder(requireContext())
            .setTipWord(getString(R.string.ai_tip_result_success))
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
            .create()

        // Pull-to-refresh is wired only when the current device is not bonded or its type is
        // neither 1 nor 2. For example, a bonded type-2 device gets no listener from this method,
        // but an unbonded one does.
        val deviceType = myDevice.deviceType.toInt()
        if (!BindDeviceUtils.findCurrentDevice().isBonded || (deviceType != 1 && deviceType != 2)) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_watch_layout).setOnRefreshListener { refreshLayout ->
                LogUtils.i("OnRefreshListener", currentFragment)
                // With no page selected yet, this asks for a device-type update. finishRefresh
                // runs before the sync starts, so the spinner does not wait for the data.
                if (currentFragment == null) {
                    LiveEventBus.get<Any>("home_update_device_type").post(true)
                }
                refreshLayout.finishRefresh(true)
                // Each page type refreshes its own view model. The report page does nothing, and
                // unlisted page types match no branch.
                when(currentFragment) {
                    is AllEcgListFragment -> {
                        LiveEventBus.get<Any>("ai_review_state_update").post(true)
                        ecgDataViewModel.getEcgData()
                    }
                    is AllBpListFragment -> {
                        bpViewModel.syncJamrBpmList(0)
                    }
                    is AllOxyListFragment -> {
                        oxyViewModel.syncBloodOxygenRecord()
                    }
                    is AllTempListFragment -> {
                        tempDataViewModel.syncTemp()
                    }
                    is AllBloodGluListFragment -> {
                        bloodGluViewModel.syncBloodGlu()
                    }
                    is BodyFatMainFragment -> {
                        bodyFatViewModel.syncBodyFatList(0)
                    }
                    is WatchFatigueLevelFragment -> {
                        fatigueViewModel.syncWatchFatigueData()
                    }
                    is AllFhrListFragment -> {
                        fhrDataViewModel.syncFhrList()
                    }
                    is WatchHrFragment -> {
                        hrViewModel.syncWatchHrData()
                    }
                    is NumberStepListFragment -> {
                        sportViewModel.syncSportData()
                    }
                    is WatchSleepFragment -> {
                        sleepViewMode.syncWatchSleepData()
                    }
                    is W20SportAllListFragment -> {
                        sportViewModel.syncWatchSport()
                    }
                    is PpgListFragment -> {
                        ppgViewModel.syncPpg()
                    }
                    is ReportListFragment -> {

                    }
                }
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_watch_layout).setHeaderTriggerRate(0.5f) // 触发刷新距离
        }
        // Built after initFragment may already have filled the lists; later initFragment calls
        // notify this adapter.
        initViewPager()

        // Tapping the header filter row hands the current data type to filterClickInterFace, if
        // both are set.
        requireView().findViewById<LinearLayout>(R.id.ll_container_header_data_filter).setOnClickListener {
            nowTypeInterface?.let { dataType->
                filterClickInterFace?.onFilterClick(dataType)
            }
        }
    }

    private fun initViewPager() {
        // The adapter is handed listFragment and titleList, and TabLayoutMediator titles each tab
        // from it. Selecting a page scales that tab to 1.2, resets the others to 1.0, then points
        // currentFragment and nowTypeInterface at the same index.
        val pagerAdapter = MainPagerAdapter(this, listFragment, titleList)
        requireView().findViewById<ViewPager2>(R.id.main_view_pager).adapter = pagerAdapter
        TabLayoutMediator(requireView().findViewById(R.id.main_tab_layout), requireView().findViewById(R.id.main_view_pager)) { tab: TabLayout.Tab, position: Int -> tab.setText(pagerAdapter.getPageTitle(position))
        }.attach()
        requireView().findViewById<TabLayout>(R.id.main_tab_layout).tabRippleColor = null

        val tvHeaderDataTime = requireView().findViewById<TextView?>(R.id.tv_header_data_time)
        tvHeaderDataTime!!.text="筛选"
        requireView().findViewById<ViewPager2>(R.id.main_view_pager).registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                for (i in requireView().findViewById<TabLayout>(R.id.main_tab_layout).tabCount - 1 downTo 0) {
                    if (position == i){
                        requireView().findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(position)?.view?.scaleY=1.2f
                        requireView().findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(position)?.view?.scaleX=1.2f
                    }else{
                        requireView().findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(i)?.view?.scaleY=1.0f
                        requireView().findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(i)?.view?.scaleX=1.0f
                    }
                }
                // position indexes listFragment and baseDataTypeInterfaceList directly, so both
                // need at least as many entries as the pager has pages.
                currentFragment = listFragment[position]

                nowTypeInterface = baseDataTypeInterfaceList[position]
                updateRightTimeUi(nowTypeInterface!!)
            }
        })
        // Keeps up to 12 pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        requireView().findViewById<ViewPager2>(R.id.main_view_pager).offscreenPageLimit=12
    }

    /**
     * Copies every LitePal sleep row of the logged-in user, oldest date first, into Realm inside
     * one transaction. The end time, formatted as yyyy-MM-dd HH:mm:ss in the default time zone, is
     * the lookup key. An existing record with the same user and testTime is reused and
     * overwritten; otherwise a new record is built. Row times are epoch seconds, hence the
     * multiplication by 1000 before formatting.
     */
    fun saveSleepData(isUpload: Boolean) {

        val listSleepDate = LitePal.where("userid=?", LoginUtil.getUserId()).order("date asc").find(TB_SLEEP_Final_DATA::class.java)
        val realm = Constant.getRealm()  //获取一个realm 实例
        realm.executeTransaction { r ->
            for (sleepData in listSleepDate) {
                val endTimes = sleepData.endTime
                val startTimes = sleepData.startTime
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val dateTime = sdf.format(Date(endTimes * 1000L)) as String //时间戳转化为时间字符串
                val startTime = sdf.format(Date(startTimes * 1000L)) as String
                var record = r.where(WatchSleepRecord::class.java)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("testTime", dateTime).findFirst() //查询同一用户同一时间的数据
                if (record == null) record = WatchSleepRecord()
                record.setUserID(LoginUtil.getUserId())
                record.setMemberId("-1")
                record.setTestTime(dateTime) //数据的时间
                // Device type, name and serial are kept only when the current device type is 1 or
                // 2. Any other device stores type 0 with an empty name and serial.
                val deviceType = BindDeviceUtils.findCurrentDevice().DeviceType.toInt()
                if (deviceType == 1 || deviceType == 2) {
                    record.setDataType(BindDeviceUtils.findCurrentDevice().DeviceType.toInt())
                    record.setDeviceName(BindDeviceUtils.findCurrentDevice().DeviceName)
                    record.setDeviceSn(BindDeviceUtils.findCurrentDevice().SerialNumber)
                } else {
                    record.setDataType(0)
                    record.setDeviceName("")
                    record.setDeviceSn("")
                }

                record.setTime(endTimes * 1000L) //时间戳
                record.setStartTime(startTime)  //开始时间
                record.setEndTime(dateTime) //结束时间
                record.setFileName(sleepData.fileName) //离线数据名
                record.setLastFileName(sleepData.lastName)
                record.setScore(score(sleepData))
                // Duration stays in seconds: a row from 23:00 to 06:00 gives 25200.
                val duration = (sleepData.endTime - sleepData.startTime).toInt()
                LogUtils.i("duration = $duration startTime = $startTime endDate = $dateTime")

                record.setDuration(duration)
                record.setUpload(isUpload) //是否上传
                record.setDelete(false)
                record.setDownload(true) //是否下载完成
                r.insertOrUpdate(record) //保存数据到本地
            }
        }
        realm.close() //释放realm
    }

    /**
     * Scores one night, at most 100, as onset (20) plus duration (60) plus deep-sleep share (20).
     * The start clock time becomes minutes since midnight i, and any i over 540 earns the full 20.
     * The duration and deep parts shrink with the distance from 8 hours and from 25%. Far enough
     * off, they go negative. Example: start 23:30 (i=1410), 420 minutes, deepSleepTime 105. That
     * gives 20 + 60*(1-60/480)=52.5 + 20*(1-0)=20, and 92.5 rounds to 93.
     */
    fun score(sleep: TB_SLEEP_Final_DATA): Int {
        val str = TimeUtils.millis2String(sleep.startTime * 1000L, SimpleDateFormat("HH:mm", Locale.getDefault()))
        val str2 = TimeUtils.millis2String(sleep.endTime * 1000L, SimpleDateFormat("HH:mm", Locale.getDefault()))
        val str3 = str.split(":").toTypedArray()
        val parseInt = str3[0].toInt()
        val parseInt2 = str3[1].toInt()
        val i = parseInt * 60 + parseInt2
        return ( /* 总分 = 入睡分数 + 睡眠时间分数 + 深睡占比分数*/
            Math.round(
                    /* 入睡分数 */
                    (if (i <= 540) 20 * (1 - i / 480).toDouble() else 20.0) + /* 睡眠时间分数，正常睡眠8小时 */
                            1 * 60 * (1 - Math.abs(
                                ((sleep.endTime - sleep.startTime) /
                                        60.toDouble() -
                                        8 * 60) / (8 * 60)
                            )) + /* 深睡占比分数=正常占比25%  ((深睡时间/睡眠时间*100-25)/25) */
                            1 * 20 * (1 - Math.abs(
                        (sleep.deepSleepTime / ((sleep.endTime - sleep.startTime) / 60.toDouble()) * 100 - 25) / 25
                    ))
            ).toInt())
    }

    /**
     * Each filter bean's timeDefaultsState must be non-null, or the !! throws
     * NullPointerException. The header time label then shows the fixed filter text, the same text
     * initViewPager sets.
     */
    private fun updateRightTimeUi(baseDataTypeInterface: BaseDataTypeInterface){
        when(baseDataTypeInterface){
            is BpDataTypeInterface ->{
                when(BpDataFilterBean.Defaults.timeDefaultsState!!.toInt()){
                    1->{
                        BpDataFilterBean.Defaults.timeStartTime
                    }
                    2->{
                        BpDataFilterBean.Defaults.timeDefaults
                    }
                    else->{
                        BpDataFilterBean.Defaults.timeDefaults
                    }
                }
            }
            is OxyDataTypeInterface ->{
                when(OxyDataFilterBean.Defaults.timeDefaultsState!!.toInt()){
                    1->{
                        OxyDataFilterBean.Defaults.timeStartTime
                    }
                    2->{
                        OxyDataFilterBean.Defaults.timeDefaults
                    }
                    else->{
                        OxyDataFilterBean.Defaults.timeDefaults
                    }
                }
            }
            is HeartRateTypeInterface,
            is SleepTypeInterface,
            is FatigueLevelTypeInterface,
            is BodyFatTypeInterface ->{
                when(HrDataFilterBean.Defaults.timeDefaultsState!!.toInt()){
                    1->{
                        HrDataFilterBean.Defaults.timeStartTime
                    }
                    2->{
                        HrDataFilterBean.Defaults.timeDefaults
                    }
                    else->{
                        HrDataFilterBean.Defaults.timeDefaults
                    }
                }
            }
            is FhrDataTypeInterface ->{
                when(FhrDataFilterBean.Defaults.timeDefaultsState!!.toInt()){
                    1->{
                        FhrDataFilterBean.Defaults.timeStartTime
                    }
                    2->{
                        FhrDataFilterBean.Defaults.timeDefaults
                    }
                    else->{
                        FhrDataFilterBean.Defaults.timeDefaults
                    }
                }
            }
            is TemperatureDataTypeInterface ->{
                when(TempDataFilterBean.Defaults.timeDefaultsState!!.toInt()){
                    1->{
                        TempDataFilterBean.Defaults.timeStartTime
                    }
                    2->{
                        TempDataFilterBean.Defaults.timeDefaults
                    }
                    else->{
                        TempDataFilterBean.Defaults.timeDefaults
                    }
                }
            }
            is BloodGluDataTypeInterface ->{
                when(BloodGluDataFilterBean.Defaults.timeDefaultsState!!.toInt()){
                    1->{
                        BloodGluDataFilterBean.Defaults.timeStartTime
                    }
                    2->{
                        BloodGluDataFilterBean.Defaults.timeDefaults
                    }
                    else->{
                        BloodGluDataFilterBean.Defaults.timeDefaults
                    }
                }
            }
            else->{
                when(EcgDataFilterBean.Defaults.timeDefaultsState!!.toInt()){
                    1->{
                        EcgDataFilterBean.Defaults.timeStartTime
                    }
                    2->{
                        EcgDataFilterBean.Defaults.timeDefaults
                    }
                    else->{
                        EcgDataFilterBean.Defaults.timeDefaults
                    }
                }

            }
        }
        requireView().findViewById<TextView?>(R.id.tv_header_data_time)!!.text="筛选"

    }
    interface QueryLocalAiStateInterface{
        fun queryLocalData():ArrayList<Long>
    }

    /**
     * Overridable hook; the base version posts sync_data whatever allData holds.
     */
    open fun allListUpdateAdapter(allData: MutableList<BaseEcgRecord>?) {
        LiveEventBus.get<Any>("sync_data").post(true)
    }

    /**
     * Reports entering or leaving the current page to DataCollector; with no page selected, it
     * records nothing.
     */
    fun buried(enter: Boolean) {
        if (!enter) {
            currentFragment?.let { DataCollector.onFragmentExit(it) }
        }else{
            currentFragment?.let { DataCollector.onFragmentEnter(it) }
        }
    }

    /**
     * Decides what opening AI analysis for recordId does, based on EcgDataFilterBean's current
     * device type. Each branch reads the record's AI state, file id and a length flag from Realm,
     * LitePal or Device. A missing Realm record returns with no action. If the flag is true and
     * tipDialog shows its one-time tip, the method stops there; otherwise it opens the AI page for
     * recordId.
     */
    open fun returnBeanAssets(recordId: Int) {
        var aiAnalysisStatus = -1
        var fileID = ""
        var isOver15S = true
        val nowDeviceType = EcgDataFilterBean.Defaults.nowDeviceType
        val nowDeviceTypeInt = nowDeviceType ?: -1
        when (nowDeviceType) {
            3 -> {
                val realm = Constant.getRealm()  //获取一个realm 实例
                // copyFromRealm detaches the record, so its getters stay valid after realm.close
                // on the next line.
                val er3Record = realm.where(Record::class.java).equalTo("id", recordId).findFirst()?.let { realm.copyFromRealm(it) } //根据ID查询数据
                realm.close() //释放realm
                if (er3Record == null) return
                aiAnalysisStatus = er3Record.getAutoAnalysisState()
                fileID = er3Record.getFileID()
                isOver15S = er3Record.getRecordingTime() < 900
            }
            6, 47, 33, 12, 14, 8 -> {
                val realm = Constant.getRealm()  //获取一个realm 实例
                val record = realm.where(Er2Record::class.java).equalTo("id", recordId).findFirst()?.let { realm.copyFromRealm(it) } //根据ID查询数据
                realm.close() //释放realm
                if (record == null) return
                aiAnalysisStatus = record.getAutoAnalysisState()
                fileID = record.getFileID()
                isOver15S = record.getDataLengthType()< 900
            }
            // For LitePal rows, a state of -1 is derived from isShowAiResult: "1" gives 0, and
            // anything else, null included, gives 1. The flag is false only when dataLengthType is
            // 2.
            1, 2 -> {
                val ecgItem = LitePal.find(EcgItem::class.java, recordId.toLong())
                aiAnalysisStatus = if (ecgItem.autoAnalysisState == -1) {
                    if (ecgItem.isShowAiResult == null || ecgItem.isShowAiResult != "1") 1 else 0
                } else {
                    ecgItem.autoAnalysisState
                }
                fileID = ecgItem.fileID
                isOver15S = ecgItem.dataLengthType != 2
            }
            4 -> {
                val ecgItem = LitePal.find(EcgItem::class.java, recordId.toLong())
                aiAnalysisStatus = if (ecgItem.autoAnalysisState == -1) {
                    if (ecgItem.isShowAiResult == null || ecgItem.isShowAiResult != "1") 1 else 0
                } else {
                    ecgItem.autoAnalysisState
                }
                fileID = ecgItem.fileID
                isOver15S = ecgItem.dataLengthType != 2
            }
            null->{
                // With no device type chosen, state -1 and an empty id are used, and the flag
                // keeps its default of true.
                aiAnalysisStatus = -1
                fileID = ""
            }
            else -> {
                // Other types ask Device for review params. A null result falls back to state -1,
                // an empty id and a flag of true.
                val params = Device.getInstance().getReviewParams(nowDeviceTypeInt, recordId)
                aiAnalysisStatus=params?.aiState ?: -1
                fileID= params?.fileId ?: ""
                isOver15S = params?.isOver15S ?: true
            }
        }

        // Evaluation short-circuits, so tipDialog is not called when the flag is false.
        if (isOver15S && tipDialog(aiAnalysisStatus, fileID)) {
            return
        }
        LogUtil.d("aiState:$aiAnalysisStatus==fileId==$fileID")
        //跳转到AI独立单个页面
        ARouter.getInstance().build("/app/Er1GetAiActivity").withInt("recordId", recordId).navigation()
    }

    /**
     * Shows an informational dialog at most once per user and file; its key joins the user id,
     * fileId and "AI". When aiState is not 0 and the key is unset, it stores the key and returns
     * true; both buttons only dismiss. Example: the first tap on a record with state 1 shows the
     * dialog and returns true. The second tap finds the key and returns false, so returnBeanAssets
     * opens the AI page.
     */
    open fun tipDialog(aiState: Int, fileId: String): Boolean {
        val tipSwitch = com.blankj.utilcode.util.SPUtils.getInstance(Const.SP_SETTING).getBoolean(LoginUtil.getUserId() + fileId + "AI", false)
        if (aiState != 0 && !tipSwitch) {

            MaterialDialog.Builder(requireContext())
                .content(R.string.ai_dialog_tip)
                .positiveText(R.string.ai_dialog_sure)
                .onPositive{ dialog,which ->
                    dialog.dismiss()
                }
                .negativeText(R.string.ai_dialog_cancel)
                .onNegative{ dialog,which ->
                    dialog.dismiss()
                }
                .show()
            com.blankj.utilcode.util.SPUtils.getInstance(Const.SP_SETTING).put(LoginUtil.getUserId() + fileId + "AI", true)
            return true
        } else {
            return false
        }
    }

    fun replaceFragment(fragment: Fragment, baseDataTypeInterface: BaseDataTypeInterface) {
        // Visibility follows currentFragment alone: the add-BP button is visible for an
        // AllBpListFragment and gone otherwise.
        if (currentFragment is AllBpListFragment) {
            requireView().findViewById<ImageButton>(R.id.btn_add_bp).setVisibility(
                View.VISIBLE)
        } else {
            requireView().findViewById<ImageButton>(R.id.btn_add_bp).setVisibility(
                View.GONE)
        }
    }

    open fun refreshOyData(){
        // Overridable hook that posts sync_data_oxy.
        LiveEventBus.get<Any>("sync_data_oxy").post(true)
    }

    fun setFilterClickListener(filterClickInterFace: FilterClickInterFace) {
        this.filterClickInterFace = filterClickInterFace
    }

    /**
     * Builds the upload transfer manager, registers the LiveEventBus observers and starts an
     * upload of all ECG data. It then starts AI-state polling, which onDestroy cancels, and binds
     * the view-model tip streams.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ArmsUtils.obtainAppComponentFromContext(getActivity())
        val cosXmlService = CosServiceFactory.createCosXmlService(context, "ap-shanghai", "YOUR_SECRET_ID", "YOUR_SECRET_KEY", true)
        val transferConfig = TransferConfig.Builder().build()
        transferManager = TransferManager(cosXmlService, transferConfig)

        initLiventBus()
        ecgDataViewModel.uploadAllEcg()


        ecgUpdateStateViewModel.startAiStatePolling(QueryLocalAllEcgData())

        addBind()
    }

    override fun showLoading() {
        tipDialog?.show()
    }

    /**
     * Routes the view model's tip text to the two AI dialogs. Cancelling first stops an earlier
     * success countdown from closing dialogs shown now. The analyzing text shows the loading
     * dialog. The success text shows the success dialog and restarts the timer, whose finish
     * closes both. Any other text closes both at once.
     */
    override fun showMessage(message: String) {
        tipTimer.cancel() // 取消之前的计时器

        if (message == getString(R.string.ai_tip_analyzing)) {
            aiSuccessTipDialog?.dismiss()
            aiLoadingTipDialog?.show()
        } else if (message == getString(R.string.ai_tip_result_success)) {
            aiLoadingTipDialog?.dismiss()
            aiSuccessTipDialog?.show()

            tipTimer.start() // 启动倒计时
        } else {
            aiLoadingTipDialog?.dismiss()
            aiSuccessTipDialog?.dismiss()
        }
    }

    /**
     * Lets the lifecycle framework bind work to this fragment's events through mLifecycleSubject.
     */
    override fun provideLifecycleSubject(): Subject<FragmentEvent> {
        return mLifecycleSubject
    }

    /**
     * EventBus subscriber delivered on the main thread; only three event names are handled, and
     * all others are ignored. Battery events refresh the weather for connected devices of type 1
     * or 2. Connect-status events show or hide the download button, and unbinding hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onDataReceiver(event: Event) {
        when (event.name) {

            "com.melsavia.app.BleConnectBattery" -> {
                val deviceType = SPTool.getGlobalDeviceType()
                if (deviceType == 1 || deviceType == 2) {
                    if (BluetoothUtil.isConnected()) {
                        weatherViewModel.updateWeather()
                    }
                }
            }
            "com.melsavia.app.BleConnectStatue" -> {
                if (BluetoothUtil.isConnected()) {
                    requireView().findViewById<Button>(R.id.down_btn).visibility=View.VISIBLE
                } else {
                    requireView().findViewById<Button>(R.id.down_btn).visibility=View.GONE
                }
            }

            "ble_un_bind" -> {
                requireView().findViewById<Button>(R.id.down_btn).visibility=View.GONE
            }
        }
    }

    /**
     * Removes the BLE lifecycle observer, unregisters from the default EventBus and stops the
     * AI-state polling started in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(biol!!)
        EventBus.getDefault().unregister(this)
        ecgUpdateStateViewModel.cancelPolling()
    }

    /**
     * Re-reads the bound device and refreshes the weather for connected type-1 and type-2 devices.
     * It then re-evaluates the download button and posts ai_review_state_update, which this
     * fragment's own observer turns into an AI-state refresh and an ECG reload.
     */
    override fun onResume() {
        super.onResume()
        myDevice = BindDeviceUtils.findCurrentDevice()
        val deviceType = SPTool.getGlobalDeviceType()
        if (deviceType == 1 || deviceType == 2) {
            if (BluetoothUtil.isConnected()) {
                weatherViewModel.updateWeather()
            }
        }
        updateBtnState()
        LogUtils.i("AI_REVIEW_STATE_UPDATE======")
        LiveEventBus.get<Any>("ai_review_state_update").post(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
       // When the BP list is the current page, it receives the hidden state and, on showing, a
       // data-collection event is sent. On showing, auto-download starts unless SettingsFragment
       // reports a fast click or no page is selected yet.
       if (currentFragment is AllBpListFragment){
            LogUtils.i("lq== hide:", hidden)
            (currentFragment as AllBpListFragment).isMainBaseHidden = hidden
            if (!hidden){
                DataCollector.buriedWithData("1", "2.1")
            }
        }

        if (!hidden && !SettingsFragment.isFastClick()) {
            if (currentFragment != null) {
                SyncManager.getInstance().startAutoDownLoad(activity)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * A single 3-second countdown, with the tick interval equal to the duration, restarted by
     * showMessage on success; when it finishes, it closes both AI dialogs.
     */
    val tipTimer = object : CountDownTimer(3000, 3000) {
        override fun onTick(millisUntilFinished: Long) {
            // No action needed on tick
        }
        override fun onFinish() {
            aiLoadingTipDialog?.dismiss()
            aiSuccessTipDialog?.dismiss()
        }
    }

    /**
     * The button state is refreshed first in every case. State 1 marks BLE as open in
     * O2RingSettingActivity and, while this fragment is visible with a page selected, starts
     * auto-download. Any other state marks BLE as closed.
     */
    override fun onBleStateChanged(model: Int, state: Int) {
        LogUtils.i("onBleStateChanged")

        updateBtnState()
        if (state == 1) {
            O2RingSettingActivity.isBleOpen = true
            if (isVisible) {
                if (currentFragment != null) {
                    SyncManager.getInstance().startAutoDownLoad(activity)
                }
            }
        } else {
            O2RingSettingActivity.isBleOpen = false
        }
    }
    /**
     * Returns early while the view or its download button is absent. Types 1, 2, 3, 7 and 8 always
     * show the button, and 15 and 44 never do. Any other type shows it when Bluetooth finds a
     * non-zero model for the device name; otherwise Device decides. For example, type 44 hides the
     * button even when connected.
     */
    fun updateBtnState() {
        if (view?.findViewById<Button>(R.id.down_btn) == null) return

        myDevice= BindDeviceUtils.findCurrentDevice()
        val devicetype = myDevice.DeviceType.toInt()
        if (myDevice!=null) {
            var isBtnShow = false
            isBtnShow = when (devicetype) {
                1,
                2,
                3,
                7,
                8
                -> true

                15,
                44
                -> false

                else -> {
                    val model = Bluetooth.getDeviceModel(myDevice.DeviceName)
                    LogUtils.i("model========", model)
                    if (model != 0) {
                        true
                    } else {
                        Device.getInstance().isBtnVisible(devicetype)
                    }
                }
            }
            requireView().findViewById<Button>(R.id.down_btn).visibility= if (isBtnShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * newInstance stores its arguments in static fields and returns a fragment without arguments.
     * initView reads those fields, so every instance shares them and the latest call wins. If the
     * process is recreated without a new call, reading the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var dataTypeInterface: BaseDataTypeInterface
        var myDeviceType: Int = 0
        @JvmStatic
        fun newInstance(baseDataTypeInterface: BaseDataTypeInterface, deviceType: Int): Fragment {
            dataTypeInterface = baseDataTypeInterface
            myDeviceType = deviceType
            val fragment = MainBaseFragment()
            return fragment
        }


    }
}
