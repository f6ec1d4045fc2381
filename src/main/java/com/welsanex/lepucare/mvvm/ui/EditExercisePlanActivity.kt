/*
 * Reads the plan rows from PlanItemView widgets and sends them through
 * W20PlanViewModel.saveMotionPlan; editStateLiveData reports the outcome and closes the screen on
 * success. initView picks edit or add mode from the intent, fills the rows, and wires the three
 * pickers, the on/off switch and the frequency page, whose result comes back through
 * onActivityResult. saveOrEdit validates only when the plan is on and not being deleted. It then
 * always sends a one-item list whose target is 0 when the switch is off.
 */
package com.welsanex.lepucare.mvvm.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.MotionPlanServerBean
import com.welsanex.lepucare.mvvm.data.PlanMotionDetail
import com.welsanex.lepucare.mvvm.data.PlanMotionList
import com.welsanex.lepucare.mvvm.data.W20listMotionsServerBean
import com.welsanex.lepucare.mvvm.enum_.W20PlanAddDeleteEnum
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.mvvm.view.PlanItemView
import com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * 锻炼计划: adds, edits or deletes the exercise plan (daily target minutes, heart-rate range and
 * weekly frequency). Opened with exerciseType = editExerciseType and the plan under
 * EditW20PlanActivity.EXERCISE_PLAN_DATA to edit it; without them it adds a new plan.
 */
@Route(path = "/app/EditExercisePlanActivity")
@AndroidEntryPoint
class EditExercisePlanActivity : Hilt_EditExercisePlanActivity() {
    private val mViewModel: W20PlanViewModel by viewModels()

    companion object {
        // Public getters for the private keys, so callers build the intent with exactly these
        // strings.
        val exerciseType get() = EXERCISE_TYPE
        private const val EXERCISE_TYPE = "type"

        val editExerciseType get() = EDIT_EXERCISE_TYPE
        private const val EDIT_EXERCISE_TYPE = "edit_exercise"
    }

    override fun getLayoutId() = R.layout.activity_edit_exercise_plan

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The custom frequency page returns its seven-digit mask under "frequency".
        data?.let {
            findViewById<PlanItemView>(R.id.exercise_frequency_pv).setMultiSelectGl(it.getStringExtra("frequency"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addBind()
    }

    private fun addBind() {
        // Non-null data means success, and a throwable means failure; a state with neither shows
        // nothing.
        mViewModel.editStateLiveData.observe(this) {
            if (it.data != null) {
                Toast.makeText(this, getString(if (it.isDelete) R.string.delete_success else R.string.save_success), Toast.LENGTH_SHORT).show()
                finish()
            } else if (it.throwable != null) {
                Toast.makeText(this, getString(R.string.failed), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initView() {
        val targetPv = findViewById<PlanItemView>(R.id.set_target_pv)
        val maxHrPv = findViewById<PlanItemView>(R.id.set_maximum_heart_rate_pv)
        val minHrPv = findViewById<PlanItemView>(R.id.set_minimum_heart_rate_pv)
        val frequencyPv = findViewById<PlanItemView>(R.id.exercise_frequency_pv)
        val switchPv = findViewById<PlanItemView>(R.id.exercise_plan_pv)
        val saveOrDeleteBtn = findViewById<Button>(R.id.save_or_delete_btn)
        // Starts switched on; only an edited plan whose stored target is 0 turns it off below.
        switchPv.switchData = true
        if (intent.getStringExtra(EXERCISE_TYPE) == EDIT_EXERCISE_TYPE) {
            title = getString(R.string.plan_edit)
            saveOrDeleteBtn.text = getString(R.string.delete)
            // Throws if edit mode is opened without this extra.
            val bean = intent.getSerializableExtra(EditW20PlanActivity.EXERCISE_PLAN_DATA) as W20listMotionsServerBean
            targetPv.detailData = bean.planDetail.targetTime.toString()
            maxHrPv.detailData = bean.planDetail.maxHr.toString()
            minHrPv.detailData = bean.planDetail.minHr.toString()
            frequencyPv.setMultiSelectGl(bean.repeatVal)
            frequencyPv.setItemRightIconGone()
            val titleRight =
                findViewById<View>(R.id.title_ic).findViewById<TextView>(com.welsanex.db.R.id.public_toolbar_right_tv)
            titleRight.text = getString(R.string.config)
            // In edit mode, the toolbar's right text saves and the bottom button deletes after a
            // confirmation.
            titleRight.setOnClickListener { saveOrEdit(W20PlanAddDeleteEnum.UPDATE, bean) }
            saveOrDeleteBtn.setOnClickListener {
                DialogUtil.showConfirmDialog(this, "确定删除计划吗？", false) {
                    saveOrEdit(W20PlanAddDeleteEnum.DELETE, bean)
                }
            }
            // A stored target of 0 means the plan was saved switched off.
            if (bean.planDetail.targetTime == 0) {
                switchPv.switchData = false
                showPlanRows(false)
            }
        } else {
            title = getString(R.string.add_target)
            saveOrDeleteBtn.text = getString(R.string.sure_add)
            // Placeholder text: toIntOrNull turns it into null, which saveOrEdit treats as unset.
            targetPv.detailData = getString(R.string.set_target_str)
            maxHrPv.detailData = getString(R.string.set_target_str)
            minHrPv.detailData = getString(R.string.set_target_str)
            saveOrDeleteBtn.setOnClickListener { saveOrEdit(W20PlanAddDeleteEnum.ADD) }
        }
        // "分钟" and "bpm" are stripped from the picked labels before they are shown.
        targetPv.setOnClickListener { selectDialogInit(30, getDailyGoals(), targetPv, 2) }
        // When a row holds no number, the picker opens at 30 minutes, 150 bpm maximum or 100 bpm
        // minimum. The last argument is the length of the unit suffix: 2 for 分钟 and 3 for bpm.
        maxHrPv.setOnClickListener { selectDialogInit(150, getHeartMaxRateGoals(), maxHrPv, 3) }
        minHrPv.setOnClickListener { selectDialogInit(100, getHeartMinRateGoals(), minHrPv, 3) }
        switchPv.setOnClickListener {
            switchPv.switchData = !switchPv.switchData
            showPlanRows(switchPv.switchData)
        }
        // The frequency page is started with request code 1.
        frequencyPv.goSelectFrequency(frequencyPv, this, 1)
    }

    private fun showPlanRows(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        findViewById<PlanItemView>(R.id.set_target_pv).visibility = visibility
        findViewById<PlanItemView>(R.id.set_maximum_heart_rate_pv).visibility = visibility
        findViewById<PlanItemView>(R.id.set_minimum_heart_rate_pv).visibility = visibility
        findViewById<PlanItemView>(R.id.exercise_frequency_pv).visibility = visibility
    }

    private fun saveOrEdit(type: W20PlanAddDeleteEnum, bean: W20listMotionsServerBean? = null) {
        val on = findViewById<PlanItemView>(R.id.exercise_plan_pv).switchData
        // Read even when the switch is off; hidden rows keep their numbers, and the heart-rate
        // values are still sent.
        val target = findViewById<PlanItemView>(R.id.set_target_pv).detailData.toIntOrNull()
        val maxHr = findViewById<PlanItemView>(R.id.set_maximum_heart_rate_pv).detailData.toIntOrNull()
        val minHr = findViewById<PlanItemView>(R.id.set_minimum_heart_rate_pv).detailData.toIntOrNull()
        val frequencyPv = findViewById<PlanItemView>(R.id.exercise_frequency_pv)
        // A delete, or a plan that is switched off, skips validation.
        if (on && type != W20PlanAddDeleteEnum.DELETE) {
            // target has to be a positive number, while max and min only have to be numbers.
            if (target == null || target <= 0 || maxHr == null || minHr == null) {
                this.showToast(getString(R.string.set_target_str))
                return
            }
            // All seven weekday digits at 0 means no day was chosen.
            if (frequencyPv.getMultiSelectGl() == "0000000") {
                Toast.makeText(this, getString(R.string.frequency_not_null), Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Switched off, the plan is sent with a target of 0, which the plan list shows as "关闭".
        val detail = PlanMotionDetail(maxHr ?: 0, minHr ?: 0, if (on) target ?: 0 else 0,
            bean?.planDetail?.reminderTimes ?: arrayListOf("08:00"))
        // Only DELETE sends 1; add and update both send 0.
        val isDelete = if (type == W20PlanAddDeleteEnum.DELETE) 1 else 0
        // id and detail come from the edited plan and are null when adding.
        val list = listOf(PlanMotionList(bean?.id, frequencyPv.getMultiSelectGl(), bean?.detail, isDelete, detail))
        mViewModel.saveMotionPlan(MotionPlanServerBean(LoginUtil.getUserId(), list), type == W20PlanAddDeleteEnum.DELETE)
    }

    private fun selectDialogInit(defValue: Int, data: List<String>, planItemView: PlanItemView, substringCount: Int) {
        // Writes the picked label back without its unit suffix: "45分钟" with 2 gives "45".
        val pvOptions = OptionsPickerBuilder(this) { option1, _, _, _ ->
            planItemView.detailData = data[option1].substring(0, data[option1].length - substringCount)
        }.build<String>()
        pvOptions.setPicker(data, null, null)
        // Preselects the row's current number, or defValue when the row holds a placeholder. "150"
        // in the maximum list (100, 105, …) selects index 10.
        val current = planItemView.detailData.toIntOrNull() ?: defValue
        val index = data.indexOfFirst { it.substring(0, it.length - substringCount).toInt() == current }
        // A number that is not in the list selects the first item.
        pvOptions.setSelectOptions(if (index < 0) 0 else index, 0, 0)
        pvOptions.show()
    }

    /** 5 to 120 minutes in steps of 5. */
    private fun getDailyGoals(): MutableList<String> = (5..120 step 5).mapTo(arrayListOf()) { "$it" + "分钟" }

    /** 100 to 180 bpm in steps of 5. */
    private fun getHeartMaxRateGoals(): MutableList<String> = (100..180 step 5).mapTo(arrayListOf()) { "$it" + "bpm" }

    /** 80 to 160 bpm in steps of 5. */
    private fun getHeartMinRateGoals(): MutableList<String> = (80..160 step 5).mapTo(arrayListOf()) { "$it" + "bpm" }
}
