/*
 * Shows the user's plans as a vertical list of cards and opens a per-type editor from each card.
 * In onCreate, addBind registers observers on six view model streams: exercise, step, sleep,
 * medication, measurement and notice. Each observer inflates a card per item and appends it to
 * plan_ll, so cards appear in the order the streams emit. Every onResume clears plan_ll and calls
 * queryAllMotionsPlan, which rebuilds the list whenever the screen comes back from an editor or
 * the create screen. Card buttons route through ARouter paths and pass the plan bean as a
 * Serializable extra under the companion keys.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.PlanStepMotionDetail
import com.welsanex.lepucare.mvvm.data.W20ListMeasurementsServerBean
import com.welsanex.lepucare.mvvm.data.W20ListMedicationsServerBean
import com.welsanex.lepucare.mvvm.data.W20ListNotionServerBean
import com.welsanex.lepucare.mvvm.data.W20ListSleepsServerBean
import com.welsanex.lepucare.mvvm.data.W20listMotionsServerBean
import com.welsanex.lepucare.mvvm.data.W20listStepMotionsServerBean
import com.welsanex.lepucare.mvvm.view.PlanItemView
import com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_edit_plan.*

@AndroidEntryPoint
@Route(path = "/app/EditW20PlanActivity")
class EditW20PlanActivity : Hilt_EditW20PlanActivity() {


    // Scoped to this activity through viewModels, so the same instance and its LiveData survive
    // configuration changes and are shared by every observer in addBind.
    private val mViewModel: W20PlanViewModel by viewModels()

    // Written only by the exercise observer. Any other reader must first check isInitialized, as
    // the step card's edit button does, or the read throws UninitializedPropertyAccessException.
    lateinit var w20listMotionsServerBean: W20listMotionsServerBean

    // Extra keys shared with the editor screens, plus label tables that are looked up by position
    // rather than by key.
    companion object {
        val EXERCISE_PLAN_DATA = "exercise_plan_data"
        val EXERCISE_STEP_PLAN_DATA = "exercise_step_plan_data"
        val SLEEP_PLAN_DATA = "sleep_plan_data"
        /**
         * Dosage unit labels indexed by planDetail.unitType. For example, unitType 1 with amount 5
         * renders as "5毫克".
         */
        val array = arrayOf("粒", "毫克", "毫升", "包")
        /**
         * Measurement type labels indexed by planDetail.measureType. For example, measureType 3
         * shows "血氧", and index 0 is the "未定义" entry.
         */
        val arrayType = arrayListOf(
            "未定义",
            "心率",
            "心电",
            "血氧",
            "体温",
            "血糖",
            "体重/体脂",
            "血压测量"
        )
    }

    // Builds text by concatenating numbers with Chinese unit suffixes, hence the lint suppression.
    // The observers only append cards and never clear them; initData's removeAllViews is what
    // keeps cards from being duplicated across resumes.
    @SuppressLint("SetTextI18n")
    private fun addBind() {
        mViewModel.motionsLiveData.observe(this) {
            if (it.data != null && it.data!="" ) {
                val view = View.inflate(this, R.layout.item_plan_exercise, null)
                // The bean is kept in a field, not a local, because the step-plan observer's edit
                // button reads it too; that button opens the editor in add mode if no exercise
                // data has set it yet.
                w20listMotionsServerBean = it.data as W20listMotionsServerBean
                // A targetTime of 0 means the exercise plan is switched off. The card shows "关闭"
                // and hides the repeat row, and both the edit and delete buttons are still wired.
                if (w20listMotionsServerBean.planDetail.targetTime == 0) {
                    view.findViewById<TextView>(R.id.time_value).setText("关闭")
                    view.findViewById<PlanItemView>(R.id.exercise_repeat_view).visibility = View.GONE
                } else {
                    view.findViewById<TextView>(R.id.time_value).setText(
                        w20listMotionsServerBean.planDetail.targetTime.toString()
                                + "分钟"
                    )
                }
                // Renders the heart-rate band from the two bounds. For example, minHr 90 and maxHr
                // 140 become "90-140次/分钟".
                view.findViewById<TextView>(R.id.heart_rate_range_tv).setText(
                    w20listMotionsServerBean.planDetail.minHr.toString() + "-" +
                            w20listMotionsServerBean.planDetail.maxHr.toString() + "次/分钟"
                )
                val rvpv = view.findViewById<PlanItemView>(R.id.exercise_repeat_view)
                // Hands the raw repeatVal to PlanItemView for display, and the next call hides the
                // row's right arrow because this card is read-only.
                rvpv.setMultiSelectGl(w20listMotionsServerBean.repeatVal)
                rvpv.setItemRightIconGone()
                plan_ll.addView(view)

                // Built once per emission and shared by both buttons below, so the exercise editor
                // always receives an EXERCISE_STEP_PLAN_DATA extra. The bean has id -1, empty
                // strings, 0 and a detail with target 0 and an empty list.
                val w20listStepMotionsServerBean =
                    W20listStepMotionsServerBean(
                        -1,
                        "", "",
                        "", 0,
                        PlanStepMotionDetail(
                            0, arrayListOf()
                        )
                    )

                //编辑按钮
                view.findViewById<ImageView>(R.id.level_2_bt).setOnClickListener {
                    // Opens the exercise editor in edit mode with both beans attached.
                    ARouter.getInstance().build("/app/EditExercisePlanActivity")
                        .withString(
                            EditExercisePlanActivity.exerciseType,
                            EditExercisePlanActivity.editExerciseType
                        )
                        .withSerializable(
                            EXERCISE_PLAN_DATA,
                            w20listMotionsServerBean
                        )
                        .withSerializable(
                            EXERCISE_STEP_PLAN_DATA,
                            w20listStepMotionsServerBean
                        )
                        .navigation()
                }

                //删除按钮
                view.findViewById<TextView>(R.id.exercise_delete_tv).setOnClickListener {
                    // Routes to the same screen with the same extras as the edit button.
                    ARouter.getInstance().build("/app/EditExercisePlanActivity")
                        .withString(
                            EditExercisePlanActivity.exerciseType,
                            EditExercisePlanActivity.editExerciseType
                        )
                        .withSerializable(
                            EXERCISE_PLAN_DATA,
                            w20listMotionsServerBean
                        )
                        .withSerializable(
                            EXERCISE_STEP_PLAN_DATA,
                            w20listStepMotionsServerBean
                        )
                        .navigation()
                }

            }
        }
        // Only the first step plan in the list becomes a card.
        mViewModel.stepMotionsLiveData.observe(this) {
            if (it.data != null) {
                val view = View.inflate(this, R.layout.item_plan_step, null)
                // An empty list returns from the observer before anything is added, so the card
                // inflated above is discarded and no step card appears.
                val w20listStepMotionsServerBean =
                    it.data!!.takeIf { list: List<W20listStepMotionsServerBean> ->
                        list.isNotEmpty()
                    }
                        ?.get(0) ?: return@observe

                // A targetStep of 0 marks the step plan as off. The else branch sets the repeat
                // row back to VISIBLE explicitly rather than relying on the layout default.
                if (w20listStepMotionsServerBean.planDetail.targetStep == 0) {
                    view.findViewById<TextView>(R.id.step_value_tv).setText("关闭")
                    view.findViewById<PlanItemView>(R.id.step_repeat_view).visibility = View.GONE
                } else {
                    view.findViewById<TextView>(R.id.step_value_tv).setText(
                        w20listStepMotionsServerBean.planDetail.targetStep.toString() + "步"
                    )
                    view.findViewById<PlanItemView>(R.id.step_repeat_view).visibility = View.VISIBLE
                }
                // For example, targetStep 8000 shows "8000步" and then the repeat days.
                val rvpv = view.findViewById<PlanItemView>(R.id.step_repeat_view)
                rvpv.setMultiSelectGl(w20listStepMotionsServerBean.repeatVal)
                rvpv.setItemRightIconGone()
                //编辑按钮
                view.findViewById<ImageView>(R.id.level_2_bt).setOnClickListener {
                    // The builder is kept in a local so that extras can be added conditionally
                    // before navigating.
                    val editor = ARouter.getInstance().build("/app/EditExercisePlanActivity")
                    // The exercise bean and the edit-mode flag are attached only when exercise
                    // data has already arrived. Otherwise the editor gets the step bean alone and
                    // no exerciseType string.
                    if (this@EditW20PlanActivity::w20listMotionsServerBean.isInitialized) {
                        editor.withString(
                            EditExercisePlanActivity.exerciseType,
                            EditExercisePlanActivity.editExerciseType
                        )
                        .withSerializable(
                            EXERCISE_PLAN_DATA,
                            w20listMotionsServerBean
                        )
                    }
                    // The step bean is always attached, whether or not the exercise extras were
                    // added.
                    editor.withSerializable(
                            EXERCISE_STEP_PLAN_DATA,
                            w20listStepMotionsServerBean
                        )
                        .navigation()
                }

                //删除按钮
                view.findViewById<TextView>(R.id.exercise_delete_tv).setOnClickListener {
                    // Unlike the edit button, this button targets EditStepPlanActivity and sends
                    // only the step bean. It reuses the exercise editor's mode key and value.
                    ARouter.getInstance().build("/app/EditStepPlanActivity")
                        .withString(
                            EditExercisePlanActivity.exerciseType,
                            EditExercisePlanActivity.editExerciseType
                        )
                        .withSerializable(
                            EXERCISE_STEP_PLAN_DATA,
                            w20listStepMotionsServerBean
                        )
                        .navigation()
                }
                plan_ll.addView(view)
            }
        }
        // Each sleep plan in the list gets its own card. An empty list adds nothing.
        mViewModel.sleepLiveData.observe(this) {
            if (it.data != null) {
                // Each loop iteration has its own val, so each card's click listeners capture
                // their own plan rather than the last one in the list.
                for (w20ListSleepServerBeanList in it.data) {

                    val view = View.inflate(this, R.layout.item_plan_sleep, null)
                    // Bedtime and wake time are shown as given by planDetail, with no formatting
                    // here.
                    view.findViewById<PlanItemView>(R.id.start_time_view)
                        .detailData = w20ListSleepServerBeanList.planDetail.sleepTime
                    view.findViewById<PlanItemView>(R.id.end_time_view)
                        .detailData = w20ListSleepServerBeanList.planDetail.wakeTime

                    view.findViewById<ImageView>(R.id.level_1_bt).setOnClickListener {
                        // The edit and delete buttons both open the sleep editor in edit mode with
                        // this card's plan.
                        ARouter.getInstance().build("/app/EditSleepPlanActivity")
                            .withString(
                                EditSleepPlanActivity.sleepType,
                                EditSleepPlanActivity.editSleepType
                            )
                            .withSerializable(
                                SLEEP_PLAN_DATA,
                                w20ListSleepServerBeanList
                            )
                            .navigation()
                    }
                    view.findViewById<TextView>(R.id.sleep_delete_tv).setOnClickListener {
                        ARouter.getInstance().build("/app/EditSleepPlanActivity")
                            .withString(
                                EditSleepPlanActivity.sleepType,
                                EditSleepPlanActivity.editSleepType
                            )
                            .withSerializable(
                                SLEEP_PLAN_DATA,
                                w20ListSleepServerBeanList
                            )
                            .navigation()
                    }

                    plan_ll.addView(view)
                }
            }
        }
        // One card per medication plan, appended immediately after it is filled, before its
        // listeners are set. That ordering is harmless because listeners are attached
        // synchronously in the same pass.
        mViewModel.medicationsLiveData.observe(this) {
            if (it.data != null) {
                for (w20ListMedicationsServerBeanList in it.data) {

                    val view = View.inflate(this, R.layout.item_plan_pharmaceuticals, null)
                    view.findViewById<TextView>(R.id.pharmaceuticals_name).setText(
                        w20ListMedicationsServerBeanList.planDetail.medicineName
                    )

                    // The amount is followed by the unit label chosen by position in array. For
                    // example, amount 2 with unitType 0 gives "2粒".
                    view.findViewById<TextView>(R.id.dosage_tv).setText(
                        w20ListMedicationsServerBeanList.planDetail.amount.toString() +
                                array[
                                    w20ListMedicationsServerBeanList.planDetail.unitType]
                    )
                    val rvpv = view.findViewById<PlanItemView>(R.id.pharmaceuticals_repeat_view)
                    rvpv.setMultiSelectGl(w20ListMedicationsServerBeanList.repeatVal)
                    rvpv.setItemRightIconGone()
                    // Reminder times go to a separate PlanItemView row, after the repeat-day row.
                    view.findViewById<PlanItemView>(R.id.pharmaceuticals_remind_time_view)
                        .setMultiSelectTimeGl(
                            w20ListMedicationsServerBeanList.planDetail.reminderTimes
                        )
                    plan_ll.addView(view)

                    //编辑与删除的监听
                    val onClickListener = View.OnClickListener {
                        ARouter.getInstance().build("/app/EditPharmaceuticalsPlanActivity")
                            .withString(
                                EditPharmaceuticalsPlanActivity.exerciseType,
                                EditPharmaceuticalsPlanActivity.editPharmaceuticalsType
                            )
                            .withSerializable(
                                EditPharmaceuticalsPlanActivity.pharmaceuticalsPlanData,
                                w20ListMedicationsServerBeanList
                            )
                            .navigation()
                    }
                    view.findViewById<ImageView>(R.id.pharmaceuticals_edit_bt).setOnClickListener(onClickListener)
                    view.findViewById<TextView>(R.id.pharmaceuticals_delete_tv).setOnClickListener(onClickListener)
                }
            }
        }

        // One card per measurement plan. The type label comes from arrayType by measureType index.
        mViewModel.measurementsLiveData.observe(this) {
            if (it.data != null) {
                for (w20ListMeasurementsServerBeanList in it.data) {

                    val view = View.inflate(this, R.layout.item_plan_measurement, null)
                    view.findViewById<PlanItemView>(R.id.type_view)
                        .detailData =
                            arrayType[w20ListMeasurementsServerBeanList.planDetail.measureType]


                    // This lambda captures this iteration's plan so both buttons navigate with the
                    // same bean. It passes editMeasurementType as the key and measurementType as
                    // the value.
                    val measurementPlanNavigation = {
                        ARouter.getInstance().build("/app/EditMeasurementRemindersPlanActivity")
                            .withString(
                                EditMeasurementRemindersPlanActivity.editMeasurementType,
                                EditMeasurementRemindersPlanActivity.measurementType
                            )
                            .withSerializable(
                                EditMeasurementRemindersPlanActivity.measurementPlanData,
                                w20ListMeasurementsServerBeanList
                            )
                            .navigation()
                    }

                    view.findViewById<ImageView>(R.id.level_2_bt).setOnClickListener {
                        measurementPlanNavigation()
                    }
                    view.findViewById<TextView>(R.id.delete_tv).setOnClickListener {
                        measurementPlanNavigation()
                    }

                    // The repeat and reminder rows are filled the same way as on the medication
                    // card.
                    val rvpv = view.findViewById<PlanItemView>(R.id.repeat_view)
                    rvpv.setMultiSelectGl(w20ListMeasurementsServerBeanList.repeatVal)
                    rvpv.setItemRightIconGone()
                    view.findViewById<PlanItemView>(R.id.remind_time_view)
                        .setMultiSelectTimeGl(
                            w20ListMeasurementsServerBeanList.planDetail.reminderTimes
                        )
                    plan_ll.addView(view)
                }
            }
        }

        // One card per notice plan.
        mViewModel.noticeLiveData.observe(this) {
            if (it.data != null) {
                for (w20ListNotionServerBean in it.data) {

                    val view = View.inflate(this, R.layout.item_plan_notice, null)
                    // An empty detail string hides the whole upper_view block instead of showing a
                    // blank type line.
                    if (w20ListNotionServerBean.detail.length == 0) {
                        view.findViewById<LinearLayout>(R.id.upper_view).visibility = View.GONE
                    } else {
                        view.findViewById<TextView>(R.id.type_tv).setText(
                            w20ListNotionServerBean.detail
                        )
                    }

                    val rvpv = view.findViewById<PlanItemView>(R.id.repeat_view)
                    rvpv.setMultiSelectGl(w20ListNotionServerBean.repeatVal)
                    rvpv.setItemRightIconGone()
                    view.findViewById<PlanItemView>(R.id.remind_time_view)
                        .setMultiSelectTimeGl(
                            w20ListNotionServerBean.planDetail.reminderTimes
                        )

                    //编辑与删除
                    val measurementPlanNavigation = {
                        ARouter.getInstance().build("/app/EditNoticePlanActivity")
                            .withString(
                                EditExercisePlanActivity.exerciseType,
                                EditExercisePlanActivity.editExerciseType
                            )
                            .withSerializable(
                                EditNoticePlanActivity.notionPlanData,
                                w20ListNotionServerBean
                            )
                            .navigation()
                    }

                    view.findViewById<ImageView>(R.id.level_2_bt).setOnClickListener {
                        measurementPlanNavigation.invoke()
                    }

                    view.findViewById<TextView>(R.id.delete_tv).setOnClickListener {
                        measurementPlanNavigation.invoke()
                    }

                    plan_ll.addView(view)
                }
            }
        }
    }

    // Removes all existing cards before querying, since every observer appends rather than
    // replaces. Without the clear, each return to this screen would stack a second copy of every
    // card.
    private fun initData() {
        plan_ll.removeAllViews()
        mViewModel.queryAllMotionsPlan()
    }

    private fun initView() {
        // Opens the plan-creation screen with no extras. New plans appear when onResume reloads
        // the list after navigating back.
        add_plan_btn.setOnClickListener {
            ARouter.getInstance()
                .build("/app/CreatePlanActivity")
                .navigation()
        }

    }

    // Supplies the layout that holds plan_ll and add_plan_btn, which are reached through the
    // synthetic view imports.
    override fun getLayoutId(): Int = R.layout.activity_edit_plan

    // Observers are registered here, once per activity instance, because observe ties them to this
    // lifecycle owner. Registering them in onResume would stack a new set on every resume.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.setting_ft_plans))
        initView()
        addBind()
    }

    override fun onResume() {
        // Runs on the first start and on every return, so edits made in the other screens show up
        // after the list is cleared and queried again.
        initData()
        super.onResume()
    }
}
