/*
 * onViewCreated wires the click targets and the LiveData observers once per view. Every onResume
 * then calls loadData, which asks W20LocalViewModel for the bound device's health-service info and
 * the user's questionnaire state, and asks W20PlanViewModel for the plan report list. The
 * observers write those results into the service label, the question prompt and the report count.
 * Every click is debounced with AntiShakeUtil and opens its page through an ARouter path.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.evvelor.lib.duoek.model.Watch20StepRecord
import com.evvelor.lib.duoek.utils.Constant
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.ui.W20DetailActivity
import com.welsanex.lepucare.mvvm.viewmodel.W20LocalViewModel
import com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Sort

/**
 * W20 心电手表 测量页 (device type 36): the watch measures on its own and uploads over 4G, so the
 * dashboard shows the health service, questionnaire and plan state of the bound watch and links to
 * its HR / SpO2 / step pages, location and health plan.
 */
@AndroidEntryPoint
class W20DashboardFragment : Hilt_W20DashboardFragment() {

    /**
     * Both view models are scoped to this fragment, so they outlive each view it creates.
     */
    private val localViewModel by viewModels<W20LocalViewModel>()
    private val planViewModel by viewModels<W20PlanViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_w20_dashboard

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initObserver(view)
    }

    /**
     * Data is reloaded on every resume, so changes made on a page opened from here show up when
     * the user comes back.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cached service info means the next view starts at null and shows an empty
        // label until loadData refills it.
        localViewModel.clearServiceInfo()
    }

    private fun initView(view: View) {
        // If there is no bound device, or its name is null, the fixed watch title is shown
        // instead.
        view.findViewById<TextView>(R.id.tv_device_name).text =
            BindDeviceUtils.findCurrentDevice()?.deviceName ?: getString(R.string.ecg_watch_w20_title)
        // The HR, SpO2 and step values all open the same detail screen through openDetail, which
        // does the debouncing.
        view.findViewById<View>(R.id.tv_hr).setOnClickListener { openDetail(it, W20DetailActivity.DataType.HR) }
        view.findViewById<View>(R.id.tv_spo2_value).setOnClickListener { openDetail(it, W20DetailActivity.DataType.OXY) }
        view.findViewById<View>(R.id.step_count_tv).setOnClickListener { openDetail(it, W20DetailActivity.DataType.STEP) }
        view.findViewById<View>(R.id.tv_location).setOnClickListener {
            if (AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            ARouter.getInstance().build("/app/W20LocalActivity").withString("userId", LoginUtil.getUserId()).navigation()
        }
        view.findViewById<View>(R.id.ll_plan).setOnClickListener {
            if (AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            ARouter.getInstance().build("/app/W20HealthPlanActivity").navigation()
        }
        view.findViewById<View>(R.id.tv_question).setOnClickListener {
            if (AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            ARouter.getInstance().build("/app/HealthAssessmentQuestionnaireActivity").navigation()
        }
        view.findViewById<View>(R.id.card_health_service).setOnClickListener {
            if (AntiShakeUtil.isRepeatedClick(it)) return@setOnClickListener
            // 已有生效的服务包: 电话问诊; 否则去购买服务包
            val info = localViewModel.serviceInfo.value
            // A null info, meaning not loaded yet or cleared on destroyView, takes the purchase
            // branch.
            if (info != null && info.hasEffectServicePack) {
                ARouter.getInstance().build("/app/PhoneConsultActivity").withSerializable("serviceInfo", info).navigation()
            } else {
                ARouter.getInstance().build("/app/W20ServicePackActivity").withString("endTime", "").navigation()  // no pack in effect: no end date
            }
        }
    }

    private fun initObserver(view: View) {
        localViewModel.serviceInfo.observe(viewLifecycleOwner) { info ->
            val tv = view.findViewById<TextView>(R.id.tv_service)
            tv.text = when {
                info == null -> ""
                info.hasEffectServicePack -> getString(R.string.check_service)
                else -> getString(R.string.app_purchase_service_pack)
            }
        }
        localViewModel.questionnaireState.observe(viewLifecycleOwner) { state ->
            // data == true: 已填写问卷, the prompt is hidden
            view.findViewById<View>(R.id.tv_question).visibility = if (state.data == true) View.GONE else View.VISIBLE
        }
        planViewModel.healthReportList.observe(viewLifecycleOwner) { state ->
            view.findViewById<TextView>(R.id.tv_report).text = (state.data?.size ?: 0).toString()
        }
    }

    private fun loadData() {
        // With no bound device nothing is requested, and the observers keep whatever they last
        // showed.
        val device = BindDeviceUtils.findCurrentDevice() ?: return
        // A missing serial number is sent as an empty string rather than skipping the request.
        val sn = device.serialNumber ?: ""
        localViewModel.getHealthServiceInfo(deviceSn = sn)
        localViewModel.queryIsFillInTheQuestionnaire(LoginUtil.getUserId())
        planViewModel.loadHealthPlanReportList()
    }

    private fun openDetail(v: View, type: W20DetailActivity.DataType) {
        if (AntiShakeUtil.isRepeatedClick(v)) return
        ARouter.getInstance().build("/app/W20DetailActivity")
            .withInt("mType", type.ordinal)
            .withLong("time", System.currentTimeMillis())
            .withString("timeString", if (type == W20DetailActivity.DataType.STEP) latestStepTime() else null)
            .navigation()
    }

    /** The step detail reads its day as the measureTime of a kept step record, as the step list opens it: the newest one. */
    private fun latestStepTime(): String? {
        // The realm is opened and closed on each call. measureTime is read into a plain value
        // before close, so nothing managed is used afterwards. If no record matches, findFirst
        // gives null and so does the result.
        val realm = Constant.getRealm()
        val time = realm.where(Watch20StepRecord::class.java).equalTo("userId", LoginUtil.getUserId())
            .equalTo("deviceType", 36).equalTo("isDeleted", false)
            .sort("time", Sort.DESCENDING).findFirst()?.measureTime
        realm.close()
        return time
    }
}
