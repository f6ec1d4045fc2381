/*
 * Shows a two-column grid of six plan types plus several text buttons, and decides for each plan
 * type whether to open a blank editor or ask before editing an existing plan. Clicks never decide
 * this themselves: they call a query on the shared W20PlanViewModel, and the matching LiveData
 * observer set up in initLivent inspects the result. Observers branch on the data: empty or below
 * a limit opens the editor through ARouter, otherwise a confirm dialog appears. Network failures
 * become toasts.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.ui.adapter.PlanTypeAdapter
import com.welsanex.lepucare.mvvm.data.PlanTypeBean
import com.welsanex.lepucare.mvvm.data.W20ListMeasurementsServerBean
import com.welsanex.lepucare.mvvm.data.W20ListMedicationsServerBean
import com.welsanex.lepucare.mvvm.data.W20ListNotionServerBean
import com.welsanex.lepucare.mvvm.data.W20ListSleepsServerBean
import com.welsanex.lepucare.mvvm.data.W20listMotionsServerBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.mvvm.view.CreatePlanItemDecoration
import com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel
import com.welsanex.lepucare.util.dialog.DialogUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_create_plan.*
import org.xutils.common.util.DensityUtil

/**
 * @description : 创建计划
 **/
@AndroidEntryPoint
@Route(path = "/app/CreatePlanActivity")
class CreatePlanActivity : Hilt_CreatePlanActivity() {

    /**
     * Activity-scoped view model shared by the grid, the text buttons and the observers; each
     * query posts its result to one LiveData observed in initLivent, which decouples the trigger
     * from the navigation decision.
     */
    private val mViewModel by viewModels<W20PlanViewModel>()

    /**
     * All three setup steps finish inside onCreate, before the screen accepts input, so every
     * observer is attached before any query can be started by a click.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.qq1))
        initClick()
        initLivent()
        initView()
    }

    /**
     * The synthetic view references used in initClick and initView, such as plan_type_rv, resolve
     * against this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_create_plan
    }

    /**
     * The six entries are positional: index i in data must match branch i of the click handler
     * below, so reordering or inserting an entry means changing both places.
     */
    private fun initView() {
        val manager = GridLayoutManager(applicationContext, 2, GridLayoutManager.VERTICAL, false)
        val data = ArrayList<PlanTypeBean>()
        data.add(PlanTypeBean(R.drawable.ic_notice_icon, "健康打卡"))
        data.add(PlanTypeBean(R.drawable.ic_step_plan_icon, "步行"))
        data.add(PlanTypeBean(R.drawable.ic_exercise_icon, "活动锻炼"))
        data.add(PlanTypeBean(R.drawable.ic_measure_pl_icon, "测量提醒"))
        data.add(PlanTypeBean(R.drawable.ic_medication_icon, "用药提醒"))
        data.add(PlanTypeBean(R.drawable.ic_sleep_plan_icon, "睡眠计划"))

        // The 5 dp spacing is converted to pixels for the current screen density before the
        // decoration receives it.
        plan_type_rv.addItemDecoration(CreatePlanItemDecoration(DensityUtil.dip2px(5f)))
        plan_type_rv.layoutManager = manager
        val adapter = PlanTypeAdapter(this, R.layout.layout_item_plan_type, data)
        plan_type_rv.adapter = adapter
        // Grid clicks never navigate directly; they only start a query, and the observer for that
        // query chooses between the editor and a dialog.
        adapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                /**健康打卡*/
                0 -> mViewModel.queryNotices()
                /**步行*/
                1 -> mViewModel.queryStepMotionsPlan()
                /**活动锻炼*/
                2 -> mViewModel.queryMotionsPlan()
                /**测量提醒 */
                3 -> mViewModel.queryMeasurements()
                /**用药提醒 */
                4 -> mViewModel.queryMedicationsPlan()
                /**睡眠计划 */
                5 -> mViewModel.querySleepPlan()
            }
        }
    }

    /**
     * These four query buttons repeat grid items; the health check-in button is different, opening
     * the notice editor directly and so skipping the five-item check that grid item 0 applies
     * through noticeLiveData.
     */
    private fun initClick() {
        //锻炼计划
        create_plan_exercise_tv.setOnClickListener {
            mViewModel.queryMotionsPlan()
        }
        //用药提醒
        create_plan_medication_reminders_tv.setOnClickListener {
            mViewModel.queryMedicationsPlan()
        }
        //测量提醒
        create_plan_measurement_reminders_tv.setOnClickListener {
            mViewModel.queryMeasurements()
        }
        //睡眠计划
        create_plan_sleep_plan_tv.setOnClickListener {
            mViewModel.querySleepPlan()
        }
        //健康打卡
        health_punch_in_tv.setOnClickListener {
            ARouter.getInstance().build("/app/EditNoticePlanActivity")
                .navigation()
        }
    }

    private fun initLivent() {
        // Each observer follows the same scheme: non-null data chooses between the editor and a
        // confirm dialog, null data carrying an Errors.NetworkError shows its desc as a toast, and
        // any other failure gives no feedback at all.
        mViewModel.motionsLiveData.observe(this, {
            if (it.data != null) {
                // Exercise data is compared with the empty string rather than checked as a list; a
                // matching value opens a blank editor, any other value is cast to
                // W20listMotionsServerBean and sent in edit mode once the user confirms.
                if (it.data == "") {
                    ARouter.getInstance().build("/app/EditExercisePlanActivity")
                        .navigation()
                } else {
                    DialogUtil.showConfirmDialog(
                        this,
                        "已添加锻炼计划，是否修改？",
                        false
                    ) {
                        ARouter.getInstance().build("/app/EditExercisePlanActivity")
                            .withString(EditExercisePlanActivity.exerciseType, EditExercisePlanActivity.editExerciseType)
                            .withSerializable(
                                EditW20PlanActivity.EXERCISE_PLAN_DATA,
                                it.data as W20listMotionsServerBean
                            )
                            .navigation()

                    }

                }
            } else if (it.throwable is Errors.NetworkError) {
                val errMsg = it.throwable.desc
                if (errMsg != null) this.showToast(errMsg)
            }
        })
        mViewModel.stepMotionsLiveData.observe(this, {
            if (it.data != null) {
                // For steps only the first list element is forwarded, with the edit-type flag,
                // even when the list holds several plans.
                if (it.data.isEmpty()) {
                    ARouter.getInstance().build("/app/EditStepPlanActivity")
                        .navigation()
                } else {
                    DialogUtil.showConfirmDialog(
                        this,
                        "已添加步行计划，是否修改？",
                        false
                    ) {
                        ARouter.getInstance().build("/app/EditStepPlanActivity")
                            .withString(EditExercisePlanActivity.exerciseType, EditExercisePlanActivity.editExerciseType)
                            .withSerializable(
                                EditW20PlanActivity.EXERCISE_STEP_PLAN_DATA,
                                it.data!![0] as Serializable
                            )
                            .navigation()

                    }
                }
            } else if (it.throwable is Errors.NetworkError) {
                val errMsg = it.throwable.desc
                if (errMsg != null) this.showToast(errMsg)
            }
        })
        mViewModel.sleepLiveData.observe(this, {
            if (it.data != null) {
                if (it.data.isEmpty()) {
                    ARouter.getInstance().build("/app/EditSleepPlanActivity")
                        .navigation()
                } else {
                    // When a sleep plan already exists, confirming this dialog only closes this
                    // screen; the sleep editor is not opened.
                    DialogUtil.showConfirmDialog(
                        this, "已有睡眠计划，是否修改",
                        false
                    ) {
                        finish()
                    }
                }
            } else if (it.throwable is Errors.NetworkError) {
                val errMsg = it.throwable.desc
                if (errMsg != null) this.showToast(errMsg)
            }
        })
        mViewModel.measurementsLiveData.observe(this, {
            if (it.data != null) {
                // Measurement plans are capped at five: with 4 entries the editor opens, with 5 or
                // more the dialog appears and confirming closes this screen.
                if (it.data.size < 5) {
                    ARouter.getInstance().build("/app/EditMeasurementRemindersPlanActivity")
                        .navigation()
                } else {
                    DialogUtil.showConfirmDialog(
                        this, "仅支持5项测量计划，是否修改",
                        false
                    ) {
                        finish()
                    }
                }
            } else if (it.throwable is Errors.NetworkError) {
                val errMsg = it.throwable.desc
                if (errMsg != null) this.showToast(errMsg)
            }
        })
        mViewModel.medicationsLiveData.observe(this, {
            if (it.data != null) {
                // Same five-entry cap as measurements, for medication plans.
                if (it.data.size < 5) {
                    ARouter.getInstance().build("/app/EditPharmaceuticalsPlanActivity")
                        .navigation()
                } else {
                    DialogUtil.showConfirmDialog(
                        this, "仅支持5项用药计划，是否修改",
                        false
                    ) {
                        finish()
                    }
                }
            } else if (it.throwable is Errors.NetworkError) {
                val errMsg = it.throwable.desc
                if (errMsg != null) this.showToast(errMsg)
            }
        })
        // Only grid item 0 triggers this observer, since the check-in text button navigates
        // without querying.
        mViewModel.noticeLiveData.observe(this, {
            if (it.data != null) {
                // Check-in plans share the five-entry cap, so 5 existing entries lead to the
                // dialog instead of the editor.
                if (it.data.size < 5) {
                    ARouter.getInstance().build("/app/EditNoticePlanActivity")
                        .navigation()
                } else {
                    DialogUtil.showConfirmDialog(
                        this, "仅支持5项健康打卡，是否修改",
                        false
                    ) {
                        finish()
                    }
                }
            } else if (it.throwable is Errors.NetworkError) {
                val errMsg = it.throwable.desc
                if (errMsg != null) this.showToast(errMsg)
            }
        })
    }
}
