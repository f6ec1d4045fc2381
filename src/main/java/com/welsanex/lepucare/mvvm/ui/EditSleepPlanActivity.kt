/*
 * Lets a user create, update or delete one sleep plan entry. In onCreate, initView reads the
 * intent's type extra to choose between edit and create mode. In edit mode it fills two time rows
 * and a switch row from the passed plan; in both modes it wires the buttons. addBind then observes
 * the ViewModel's result. Every action goes through saveOrEdit, which reads the rows, checks them
 * and sends a one-item plan list for the logged-in user to the ViewModel.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.PlanSleepDetail
import com.welsanex.lepucare.mvvm.data.PlanSleepList
import com.welsanex.lepucare.mvvm.data.SleepPlanServerBean
import com.welsanex.lepucare.mvvm.data.W20ListSleepsServerBean
import com.welsanex.lepucare.mvvm.enum_.W20PlanAddDeleteEnum
import com.welsanex.lepucare.mvvm.util.ext.PlanItemTimeInterface
import com.welsanex.lepucare.mvvm.util.ext.showTimePicker
import com.welsanex.lepucare.mvvm.view.PlanItemView
import com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/app/EditSleepPlanActivity")
@AndroidEntryPoint
class EditSleepPlanActivity : Hilt_EditSleepPlanActivity() {

    override fun getLayoutId(): Int = R.layout.activity_edit_sleep_plan

    private val mViewModel: W20PlanViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.create_plan)
        initView()
        addBind()
    }

    private fun addBind() {
        // A result carrying data shows a delete or save toast, chosen by isDelete, and closes the
        // screen. A result with only a throwable shows an error toast and keeps the screen open,
        // so the user can try again.
        mViewModel.editStateLiveData.observe(this) { data ->
            if (data.data != null) {
                if (data.isDelete) {
                    Toast.makeText(this, getString(R.string.delete_success), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, getString(R.string.save_success), Toast.LENGTH_SHORT).show()
                }
                this.finish()
            } else if (data.throwable != null) {
                Toast.makeText(this, getString(R.string.error_exception), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initView() {
        // Only the value held in EDIT_SLEEP_TYPE turns on edit mode; a missing or different extra
        // falls through to create mode.
        val type = intent.getStringExtra(SLEEP_TYPE)

        // Edit mode needs a W20ListSleepsServerBean extra under EditW20PlanActivity.SLEEP_PLAN_DATA.
        // Without it the cast throws.
        if (type == EDIT_SLEEP_TYPE) {
            val data =
                intent.getSerializableExtra(EditW20PlanActivity.SLEEP_PLAN_DATA) as W20ListSleepsServerBean

            // This overrides the create title set in onCreate.
            title = getString(R.string.update_plan)

            findViewById<Button>(R.id.delete_schedule_btn).apply {
                text = getString(R.string.delete)
            }

            findViewById<PlanItemView>(R.id.sleep_plan_time_piv).detailData =
                data.planDetail.sleepTime

            // The second row shows the plan's wakeTime, and saveOrEdit later sends the same row's
            // value as the fourth PlanSleepDetail argument.
            findViewById<PlanItemView>(R.id.sleep_plan_duration_piv).detailData =
                data.planDetail.wakeTime

            // Only edit mode attaches a save action to the toolbar's right text view.
            findViewById<View>(R.id.title_sleep_cl).findViewById<TextView>(com.welsanex.db.R.id.public_toolbar_right_tv)
                .apply {
                    setOnClickListener {
                        saveOrEdit(W20PlanAddDeleteEnum.UPDATE, data)
                    }
                    text = getString(R.string.save)
                }

            // In edit mode the bottom button deletes, but only after the confirm dialog's callback
            // runs.
            findViewById<Button>(R.id.delete_schedule_btn).setOnClickListener {
                DialogUtil.showConfirmDialog(
                    this,
                    "\u786e\u5b9a\u5220\u9664\u8ba1\u5212\u5417\uff1f",
                    false
                ) {
                    saveOrEdit(W20PlanAddDeleteEnum.DELETE, data)
                }
            }

            // The switch is on only for the value 1; any other stored value shows it off.
            if (data.planDetail.sleepSwitch == 1) {
                findViewById<PlanItemView>(R.id.sleep_plan_name_piv).switchData = true
            } else {
                findViewById<PlanItemView>(R.id.sleep_plan_name_piv).switchData = false
            }
        } else {

            // In create mode the same bottom button is relabelled and submits a new plan, since
            // the toolbar has no save action here.
            findViewById<Button>(R.id.delete_schedule_btn).apply {
                text = getString(R.string.config_plan)
            }

            title = getString(R.string.create_plan)

            findViewById<Button>(R.id.delete_schedule_btn).setOnClickListener {
                saveOrEdit(W20PlanAddDeleteEnum.ADD)
            }
        }

        findViewById<PlanItemView>(R.id.sleep_plan_time_piv).setOnClickListener {
            val text = findViewById<PlanItemView>(R.id.sleep_plan_time_piv)
            // The condition holds only for a non-null, non-empty value; otherwise the picker opens
            // at 22:00.
            val dataStr = if (text.detailData?.isEmpty() == false) {
                text.detailData ?: ""
            } else {
                "22:00"
            }
            text.showTimePicker(
                dataStr,
                object : PlanItemTimeInterface {
                    override fun dataStr(data: String) {
                        findViewById<PlanItemView>(R.id.sleep_plan_time_piv).detailData = data
                    }
                }
            )
        }

        findViewById<PlanItemView>(R.id.sleep_plan_duration_piv).setOnClickListener {
            val text = findViewById<PlanItemView>(R.id.sleep_plan_duration_piv)
            // The duration row uses the same rule, with 07:00 as the default.
            val dataStr = if (text.detailData?.isEmpty() == false) {
                text.detailData ?: ""
            } else {
                "07:00"
            }
            text.showTimePicker(
                dataStr,
                object : PlanItemTimeInterface {
                    override fun dataStr(data: String) {
                        findViewById<PlanItemView>(R.id.sleep_plan_duration_piv).detailData = data
                    }
                }
            )
        }

        findViewById<PlanItemView>(R.id.sleep_plan_name_piv).setOnClickListener {
            val text = findViewById<PlanItemView>(R.id.sleep_plan_name_piv)
            // Tapping the row toggles the switch locally; nothing is sent until saveOrEdit runs.
            text.switchData = !text.switchData
        }
    }

    /**
     * Used for ADD with no bean, and for UPDATE and DELETE with the plan passed into edit mode.
     * Its validation runs even for a delete.
     */
    private fun saveOrEdit(
        w20PlanAddDeleteEnum: W20PlanAddDeleteEnum,
        w20ListSleepsServerBean: W20ListSleepsServerBean? = null
    ) {
        // Maps the switch to 1 for on and 0 for off.
        var sleepSwitch = 0
        if (findViewById<PlanItemView>(R.id.sleep_plan_name_piv).switchData) {
            sleepSwitch = 1
        }

        // An empty start time shows a prompt and returns before any request is built.
        if (findViewById<PlanItemView>(R.id.sleep_plan_time_piv).detailData?.isEmpty() == true) {
            Toast.makeText(
                this,
                getString(R.string.select_start_time),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }

        if (findViewById<PlanItemView>(R.id.sleep_plan_duration_piv).detailData?.isEmpty() == true) {
            Toast.makeText(
                this,
                getString(R.string.input_sleep_duration),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }

        val startTime = findViewById<PlanItemView>(R.id.sleep_plan_time_piv).detailData ?: ""

        val sleepDuration =
            findViewById<PlanItemView>(R.id.sleep_plan_duration_piv).detailData ?: ""

        // The same switch value fills both of the first two fields.
        val planDetail = PlanSleepDetail(
            sleepSwitch,
            sleepSwitch,
            startTime,
            sleepDuration
        )

        // An existing plan keeps its id. The third field is 1 only for DELETE, so an UPDATE sends
        // 0; a new plan has a null id and 0.
        val planBean = if (w20ListSleepsServerBean != null) {
            PlanSleepList(
                w20ListSleepsServerBean.id,
                null,
                if (w20PlanAddDeleteEnum == W20PlanAddDeleteEnum.DELETE) 1 else 0,
                planDetail
            )
        } else {
            PlanSleepList(
                null,
                null,
                0,
                planDetail
            )
        }

        val listBean = listOf(planBean)

        // Exactly one plan goes in the list, tied to LoginUtil's current user id.
        val bean = SleepPlanServerBean(
            accountId = LoginUtil.getUserId(),
            planList = listBean
        )

        // The boolean is true only for DELETE.
        mViewModel.saveSleepPlan(bean, w20PlanAddDeleteEnum == W20PlanAddDeleteEnum.DELETE)
    }

    companion object {
        /**
         * Public getters expose the private keys so callers can build the intent: put
         * editSleepType under sleepType to open in edit mode, and supply the bean extra as well.
         */
        val editSleepType get() = EDIT_SLEEP_TYPE

        val sleepType get() = SLEEP_TYPE

        private const val EDIT_SLEEP_TYPE = "edit_exercise"
        private const val SLEEP_TYPE = "type"
    }
}
