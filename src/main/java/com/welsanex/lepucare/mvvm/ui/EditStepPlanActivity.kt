/*
 * Screen for adding a new daily step plan or editing or deleting an existing one; an intent extra
 * chooses the mode in initView. The target-step row is filled from a wheel picker, the frequency
 * row from a multi-select whose result comes back through onActivityResult, and the step_number_pv
 * switch decides whether the target and frequency rows count at all. saveOrEdit reads these rows
 * and wraps them in a MotionStepPlanServerBean for the view model. addBind then observes
 * editStateLiveData to report the outcome and close the screen on success.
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
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.MotionStepPlanServerBean
import com.welsanex.lepucare.mvvm.data.PlanStepMotionDetail
import com.welsanex.lepucare.mvvm.data.PlanStepMotionList
import com.welsanex.lepucare.mvvm.data.W20listStepMotionsServerBean
import com.welsanex.lepucare.mvvm.enum_.W20PlanAddDeleteEnum
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.mvvm.view.PlanItemView
import com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/app/EditStepPlanActivity")
@AndroidEntryPoint
class EditStepPlanActivity : Hilt_EditStepPlanActivity() {
    /**
     * Activity-scoped view model; editStateLiveData, observed in addBind, carries the result of
     * saveStepMotionPlan back to this screen.
     */
    private val mViewModel: W20PlanViewModel by viewModels()

    companion object {
        // Intent extra key; EDIT_EXERCISE_TYPE is the only value that switches the screen into
        // edit mode, and any other value or a missing extra means add mode.
        private const val EXERCISE_TYPE = "type"
        private const val EDIT_EXERCISE_TYPE = "edit_exercise"
    }

    override fun getLayoutId() = R.layout.activity_edit_step_plan

    /**
     * Whatever the request code, a non-null result's "frequency" extra is written into the
     * frequency row, which saveOrEdit later reads with getMultiSelectGl.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            data?.let {
                val frequency = it.getStringExtra("frequency")
                findViewById<PlanItemView>(R.id.frequency_pv).setMultiSelectGl(frequency)
            }
        } else {
            data?.let {
                val frequency = it.getStringExtra("frequency")
                findViewById<PlanItemView>(R.id.frequency_pv).setMultiSelectGl(frequency)
            }
        }
        LogUtils.i("onActivityResult", requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initView runs first so the rows and click listeners exist before initData and the
        // observer in addBind.
        super.onCreate(savedInstanceState)
        initView()
        initData()
        addBind()
    }

    private fun addBind() {
        // A non-null data field means the request succeeded: isDelete picks the delete or save
        // message and the screen finishes. A throwable shows a failure toast and keeps the screen
        // open so the user can retry.
        mViewModel.editStateLiveData.observe(this) {
            if (it.data != null) {
                if (it.isDelete) {
                    Toast.makeText(this, getString(R.string.delete_success), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(this, getString(R.string.save_success), Toast.LENGTH_SHORT)
                        .show()
                }
                finish()
            } else if (it.throwable != null) {
                Toast.makeText(this, getString(R.string.failed), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initData() {
        findViewById<PlanItemView>(R.id.frequency_pv).let {
            it.goSelectFrequency(it, this, 2)
        }
    }

    private fun initView() {
        val exercise_type = intent.getStringExtra(EXERCISE_TYPE)
        if (exercise_type == EDIT_EXERCISE_TYPE) {
            title = getString(R.string.plan_edit)
            findViewById<Button>(R.id.save_or_delete_btn).text = getString(R.string.delete)
            // Edit mode expects the existing plan bean under EditW20PlanActivity's key; its id and
            // detail are passed on by both update and delete.
            val w20listStepMotionsServerBean =
                intent.getSerializableExtra(EditW20PlanActivity.EXERCISE_STEP_PLAN_DATA) as W20listStepMotionsServerBean
            LogUtils.i("w20listStepMotionsServerBean", w20listStepMotionsServerBean)
            val targetStepPv = findViewById<PlanItemView>(R.id.set_target_step_pv)
            targetStepPv.detailData = w20listStepMotionsServerBean.planDetail.targetStep.toString()
            val frequency_pv = findViewById<PlanItemView>(R.id.frequency_pv)
            frequency_pv.setMultiSelectGl(w20listStepMotionsServerBean.repeatVal)
            frequency_pv.setItemRightIconGone()
            val titleRight =
                findViewById<View>(R.id.title_ic).findViewById<TextView>(com.welsanex.db.R.id.public_toolbar_right_tv)
            titleRight.text = getString(R.string.config)
            // In edit mode the toolbar's right text saves changes as UPDATE, while the bottom
            // button is repurposed for deletion.
            titleRight.setOnClickListener {
                saveOrEdit(W20PlanAddDeleteEnum.UPDATE, w20listStepMotionsServerBean)
            }
            findViewById<Button>(R.id.save_or_delete_btn).setOnClickListener {
                // Delete is sent only after the user confirms the dialog.
                DialogUtil.showConfirmDialog(this, "确定删除计划吗？", false) {
                    saveOrEdit(W20PlanAddDeleteEnum.DELETE, w20listStepMotionsServerBean)
                }
            }
            // A stored target of 0 marks a plan whose step goal is off, so the switch is set off
            // and both dependent rows are hidden. Example: targetStep 0 gives detailData "0".
            if (targetStepPv.detailData == "0") {
                findViewById<PlanItemView>(R.id.step_number_pv).switchData = false
                frequency_pv.setVisibility(View.GONE)
                targetStepPv.setVisibility(View.GONE)
            } else {
                frequency_pv.setVisibility(View.VISIBLE)
                targetStepPv.setVisibility(View.VISIBLE)
            }
        } else {
            title = getString(R.string.add_target)
            findViewById<Button>(R.id.save_or_delete_btn).text = getString(R.string.sure_add)
            findViewById<Button>(R.id.save_or_delete_btn).setOnClickListener { saveOrEdit(W20PlanAddDeleteEnum.ADD) }
        }
        // Default 6000 with substringCount 1 strips the one-character suffix, so "6000步" becomes
        // 6000, index 5 of the 1000..20000 list.
        findViewById<PlanItemView>(R.id.set_target_step_pv).setOnClickListener {
            selectDialogInit(6000, getStepGoals(), findViewById<PlanItemView>(R.id.set_target_step_pv), 1)
        }

        findViewById<PlanItemView>(R.id.step_number_pv).setOnClickListener {
            // switchData is read before it is flipped below, so a true value here means the goal
            // is being turned off and the rows are hidden.
            if (findViewById<PlanItemView>(R.id.step_number_pv).switchData) {
                findViewById<PlanItemView>(R.id.set_target_step_pv).setVisibility(View.GONE)
                findViewById<PlanItemView>(R.id.frequency_pv).setVisibility(View.GONE)
            } else {
                findViewById<PlanItemView>(R.id.set_target_step_pv).setVisibility(View.VISIBLE)
                findViewById<PlanItemView>(R.id.frequency_pv).setVisibility(View.VISIBLE)
            }
            // Any toggle resets the target to the placeholder text, so a target must be picked
            // again after switching on.
            findViewById<PlanItemView>(R.id.set_target_step_pv).detailData = getString(R.string.set_target_str)
            findViewById<PlanItemView>(R.id.step_number_pv).let {
                it.switchData = !it.switchData
            }
        }
        findViewById<PlanItemView>(R.id.frequency_pv).let {
            it.goSelectFrequency(it, this, 1)
        }
    }

    private fun saveOrEdit(
        type: W20PlanAddDeleteEnum,
        w20listStepMotionsServerBean: W20listStepMotionsServerBean? = null
    ) {
        // Every saved plan carries exactly one daily time, "08:00".
        val dailyTimeList = arrayListOf<String>()
        dailyTimeList.add("08:00")
        val getDetailData =
            findViewById<PlanItemView>(R.id.set_target_step_pv).detailData
        // The placeholder text means no target was picked; this is only an error while the switch
        // is on.
        if (getDetailData == getString(R.string.set_target_str) && findViewById<PlanItemView>(
                R.id.step_number_pv
            ).switchData
        ) {
            this.showToast("请选择步数目标值")
            return
        }
        val frequency_pv = findViewById<PlanItemView>(R.id.frequency_pv)
        // An all-zero frequency string is rejected only while the goal is switched on.
        if (frequency_pv.getMultiSelectGl() == "0000000" && findViewById<PlanItemView>(R.id.step_number_pv).switchData) {
            Toast.makeText(this, getString(R.string.frequency_not_null), Toast.LENGTH_SHORT).show()
            return
        }
        // Replace the placeholder with "0" so the toInt below gets a number when the switch is
        // off.
        if (getDetailData == getString(R.string.set_target_str)) {
            findViewById<PlanItemView>(R.id.set_target_step_pv).detailData = "0"
        }
        var targetStepValue =
            findViewById<PlanItemView>(R.id.set_target_step_pv).detailData.toInt()
        // With the switch off the target is forced to 0, the same marker initView reads as a
        // disabled plan.
        if (!findViewById<PlanItemView>(R.id.step_number_pv).switchData) {
            targetStepValue = 0
        }
        val list = arrayListOf<PlanStepMotionList>()
        val detail = PlanStepMotionDetail(targetStepValue, dailyTimeList)
        // Only DELETE sends 1; ADD and UPDATE both send 0, and ADD differs only by the null id and
        // detail.
        val isDelete = when (type) {
            W20PlanAddDeleteEnum.ADD -> {
                0
            }
            W20PlanAddDeleteEnum.UPDATE -> {
                0
            }
            else -> {
                1
            }
        }
        list.add(
            PlanStepMotionList(
                w20listStepMotionsServerBean?.id,
                frequency_pv.getMultiSelectGl(),
                w20listStepMotionsServerBean?.detail,
                isDelete,
                detail
            )
        )
        val uid: String = LoginUtil.getUserId()
        val motionBean = MotionStepPlanServerBean(uid, list)
        // The boolean lets editStateLiveData report isDelete, which picks the toast in addBind.
        mViewModel.saveStepMotionPlan(motionBean, type == W20PlanAddDeleteEnum.DELETE)
    }

    private fun selectDialogInit(
        defValue: Int,
        data: List<String>,
        planItemView: PlanItemView,
        substringCount: Int = 2
    ) {
        //条件选择器
        var selectValue = defValue
        // On confirm, the chosen label loses its last substringCount characters and the rest is
        // parsed. Any parse failure stores 0, and the value goes straight into the row's
        // detailData.
        val pvOptions = OptionsPickerBuilder(this) { option1, option2, option3, v ->
            var value = try {
                data[option1].substring(0, data[option1].length - substringCount).toInt()
            } catch (e: Exception) {
                0
            }
            selectValue = value
            planItemView.detailData = value.toString()
        }.setOptionsSelectChangeListener { _, _, _ ->

        }.build<String>()
        pvOptions.setPicker(data, null, null)
        //设置默认值
        var selectValueIndex = 0
        // The default index is the last entry whose number equals defValue, or 0 if none match.
        // Example: defValue 6000 selects "6000步" at index 5.
        data.forEachIndexed { index, s ->
            val targetValue = data[index].substring(0, data[index].length - substringCount).toInt()
            if (targetValue == selectValue) {
                selectValueIndex = index
            }
        }
        pvOptions.setSelectOptions(selectValueIndex, 0, 0)
        pvOptions.show()
    }

    /**
     * 24 labels from 5 to 120 minutes in steps of 5.
     */
    private fun getDailyGoals(): MutableList<String> {
        val data = arrayListOf<String>()
        var defaultTime = 5
        while (defaultTime <= 120) {
            data.add("$defaultTime" + "分钟")
            defaultTime += 5
        }
        return data
    }

    /**
     * 20 labels from 1000 to 20000 steps in steps of 1000; each carries the one-character suffix
     * that selectDialogInit strips.
     */
    private fun getStepGoals(): MutableList<String> {
        val data = arrayListOf<String>()
        var defaultTime = 1000
        while (defaultTime <= 20000) {
            data.add("$defaultTime" + "步")
            defaultTime += 1000
        }
        return data
    }

    /**
     * 17 labels from 100 to 180 bpm in steps of 5; the three-character suffix needs substringCount
     * 3 when passed to selectDialogInit.
     */
    private fun getHeartMaxRateGoals(): MutableList<String> {
        val data = arrayListOf<String>()
        var defaultTime = 100
        while (defaultTime <= 180) {
            data.add("$defaultTime" + "bpm")
            defaultTime += 5
        }
        return data
    }

    /**
     * 17 labels from 80 to 160 bpm in steps of 5, with the same three-character suffix.
     */
    private fun getHeartMinRateGoals(): MutableList<String> {
        val data = arrayListOf<String>()
        var defaultTime = 80
        while (defaultTime <= 160) {
            data.add("$defaultTime" + "bpm")
            defaultTime += 5
        }
        return data
    }
}
