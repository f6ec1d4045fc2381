/*
 * Lets the user create, update or delete a measurement reminder plan, deciding the mode from an
 * intent extra and, when editing, filling the screen from a serialized
 * W20ListMeasurementsServerBean. Reminder times are kept only as PlanItemView rows inside
 * reminder_measurement_time_ll, so that container is the shared state: the time picker adds rows,
 * clicking a row removes it, and saveOrEdit reads the rows back. saveOrEdit joins those times with
 * the weekday pattern and the measurement type into a ModifyMeasurementPlanServerBean and passes
 * it to W20PlanViewModel. The result comes back through editStateLiveData, observed in addBind,
 * which shows a toast and closes the screen on success.
 */
package com.welsanex.lepucare.mvvm.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.ModifyMeasurementPlanServerBean
import com.welsanex.lepucare.mvvm.data.PlanModifyMeasurement
import com.welsanex.lepucare.mvvm.data.PlanModifyMeasurementDetail
import com.welsanex.lepucare.mvvm.data.W20ListMeasurementsServerBean
import com.welsanex.lepucare.mvvm.enum_.W20PlanAddDeleteEnum
import com.welsanex.lepucare.mvvm.util.ext.PlanItemTimeInterface
import com.welsanex.lepucare.mvvm.util.ext.showTimePicker
import com.welsanex.lepucare.mvvm.view.PlanItemView
import com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.act_measurement_reminder_plan_setting.*

@Route(path = "/app/EditMeasurementRemindersPlanActivity")
@AndroidEntryPoint
class EditMeasurementRemindersPlanActivity :  Hilt_EditMeasurementRemindersPlanActivity() {
    // The getters expose the private extra keys, so callers can build the launching intent with
    // the same names this screen reads.
    companion object {
        private const val EDIT_MEASUREMENT_TYPE = "edit_measurement_type"
        val editMeasurementType get() = EDIT_MEASUREMENT_TYPE
        private const val MEASUREMENT_TYPE = "measurement_type"
        val measurementType get() = MEASUREMENT_TYPE
        private const val MEASUREMENT_PLAN_DATA = "measurement_plan_data"
        val measurementPlanData get() = MEASUREMENT_PLAN_DATA
    }
    private val mViewModel by viewModels<W20PlanViewModel>()
    // The position in this list is the measurement type code minus one, except for the fourth and
    // fifth labels, which map to codes 6 and 7 in initView and saveOrEdit.
    val array = arrayListOf("心率", "心电", "血氧", "体重/体脂", "血压测量")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addBind()
    }

    private fun addBind() {
        // A result with data means the request succeeded: the toast picks delete or save wording
        // from isDelete, then the screen finishes. A throwable only shows a failure toast and
        // keeps the screen open so the user can retry.
        mViewModel.editStateLiveData.observe(this) {
            when {
                it.data != null -> {
                    if (it.isDelete)
                        Toast.makeText(this, getString(R.string.delete_success), Toast.LENGTH_SHORT).show()
                    else Toast.makeText(this, getString(R.string.saveSuccess), Toast.LENGTH_SHORT).show()
                    finish()
                }
                it.throwable != null -> {
                    Toast.makeText(this, getString(R.string.plan_save_fail), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun getLayoutId(): Int =R.layout.act_measurement_reminder_plan_setting

    private fun getMeasurementList(): List<String> {
        return array
    }

    private fun initView() {

        var isEdit = intent.getStringExtra(EDIT_MEASUREMENT_TYPE)
        // Edit mode is chosen only when the extra holds the value of MEASUREMENT_TYPE; any other
        // value, or no extra, opens the add flow.
        if (isEdit == MEASUREMENT_TYPE) {
            title = getString(R.string.Measurementreminders)
            reminder_time_piv.setDeleteOrAddIv(R.drawable.icon_pluse_green)
            measurement_delete_schedule_btn.text = getString(R.string.UI2_DELETE_SCHEDULE)
            var bean = intent.getSerializableExtra(MEASUREMENT_PLAN_DATA) as W20ListMeasurementsServerBean
            // Turns the stored type code into a label, for example code 6 gives array[3], code 7
            // gives array[4], and code 2 gives array[1].
            when (bean.planDetail.measureType) {
                6 -> drug_name_measurement_piv.detailData = array[3]
                7 -> drug_name_measurement_piv.detailData = array[4]
                else -> drug_name_measurement_piv.detailData = array[bean.planDetail.measureType -  1]
            }
            drug_dose_unit_piv.setMultiSelectGl(bean.repeatVal)
            drug_dose_unit_piv.setItemRightIconGone()
            var add_time_ll: ViewGroup = reminder_measurement_time_ll
            // Each stored time becomes a deletable row inserted at index 0, so the order is
            // reversed on screen: ["08:00", "20:00"] shows 20:00 above 08:00.
            for (index in bean.planDetail.reminderTimes) {
                val planItemView = PlanItemView(applicationContext)
                planItemView.setPlanItemType(5)
                planItemView.titleData = index
                planItemView.setDeleteOrAddIv(R.drawable.icon_delete)
                (planItemView.parent as ViewGroup?)?.removeView(planItemView)
                reminder_measurement_time_ll.addView(planItemView, 0)
                // Clicking a time row removes it from the container, which also drops that time
                // from the next save.
                planItemView.setOnClickListener {
                    reminder_measurement_time_ll.removeView(
                        it
                    )
                }
                (planItemView.parent as ViewGroup?)?.removeView(planItemView)
                add_time_ll.addView(planItemView, 0)
            }

            measurement_delete_schedule_btn.setOnClickListener {
                DialogUtil.showConfirmDialog(this, "确定删除计划吗？", false) {
                    // The delete request still carries the old bean so saveOrEdit can send its id.
                    saveOrEdit(W20PlanAddDeleteEnum.DELETE, bean)
                }
            }
            var save = title_measurement_icl.findViewById<TextView>(com.welsanex.db.R.id.public_toolbar_right_tv)
            save.text = getString(R.string.str_save)
            // In edit mode saving goes through the toolbar's right text view, while the bottom
            // button becomes the delete action.
            save.setOnClickListener { saveOrEdit(W20PlanAddDeleteEnum.UPDATE, bean) }
        }
        else {
            title = getString(R.string.Addmeasurementreminders)
            measurement_delete_schedule_btn.text = getString(R.string.ADDPLAN)
            reminder_time_piv.setDeleteOrAddIv(R.drawable.icon_pluse_green)
            // In add mode the bottom button saves directly with no old bean, so no plan id is
            // sent.
            measurement_delete_schedule_btn.setOnClickListener {
                saveOrEdit(W20PlanAddDeleteEnum.ADD)
            }
        }
        reminder_time_piv.setOnClickListener {
            // The picker opens at 00:00, and each confirmed time is checked against the rows
            // already present before a new row is added.
            reminder_time_piv.showTimePicker("00:00", object : PlanItemTimeInterface {
                override fun dataStr(time: String) {
                    val planItemView = PlanItemView(applicationContext)
                    // New times are accepted only while the container holds fewer or more than
                    // five children; at exactly five a limit toast is shown instead.
                    if (reminder_measurement_time_ll.childCount != 5) {
                        val findViewById: ViewGroup = reminder_measurement_time_ll
                        for (index in 0 until findViewById.childCount) {
                            val childAt = findViewById.getChildAt(index)
                            if ((childAt as PlanItemView).titleData==time) {
                                Toast.makeText(
                                    this@EditMeasurementRemindersPlanActivity,
                                    planItemView.context.getString(R.string.PLSRESELECTTIME),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Returning here leaves the callback without adding a row, so the
                                // same time never appears twice.
                                return
                            }
                        }
                        planItemView.setPlanItemType(5)
                        val addLayout = reminder_measurement_time_ll
                        val count = addLayout.childCount

                        planItemView.titleData = time
                        planItemView.setDeleteOrAddIv(R.drawable.icon_delete)
                        addLayout.addView(planItemView, 0)
                        planItemView.setOnClickListener {
                            reminder_measurement_time_ll.removeView(
                                it
                            )
                        }
                    } else {
                        Toast.makeText(this@EditMeasurementRemindersPlanActivity, "最多添加四个", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }


        drug_dose_unit_piv.goSelectFrequency(drug_dose_unit_piv,this, 1)
        drug_name_measurement_piv.setOnClickListener {
            selectDialogInit(getMeasurementList(), drug_name_measurement_piv)
        }

    }

    private fun saveOrEdit(type:W20PlanAddDeleteEnum, old:W20ListMeasurementsServerBean ?= null)
    {
        // A weekday pattern of exactly "0000000" stops the save with a prompt to add a weekly
        // frequency.
        if (drug_dose_unit_piv.getMultiSelectGl() == "0000000")
        {
            Toast.makeText(this, getString(R.string.Addweeklyfrequency), Toast.LENGTH_SHORT).show()
            return
        }
        var timeList = arrayListOf<String>()
        val findViewById: ViewGroup = reminder_measurement_time_ll
        for (index in 0 until findViewById.childCount) {
            val childAt = findViewById.getChildAt(index)
            if (childAt is PlanItemView)
            {
                // Only rows whose getDeleteOrAddIv() returns 1 have their time collected.
                if (childAt.getDeleteOrAddIv() == 1)
                {
                    timeList.add(childAt.titleData)
                }
            }
        }
        // This reverses the mapping in initView: the third label gives index 2 + 1 = 3, and the
        // fourth label gives 4 here but is replaced by 6 below.
        val measureType = array.indexOf(drug_name_measurement_piv.detailData)+ 1
        val newMeasureType = when (drug_name_measurement_piv.detailData) {
            "体重/体脂" -> 6
            "血压测量" -> 7
            else -> measureType
        }
        val modifyDetail = PlanModifyMeasurementDetail(measureType = newMeasureType, reminderTimes = timeList)
        //计划ID (新增不用传，修改和删除需要传)
        val newOldId = when (type)
        {
            // A new plan is sent without an id, while update and delete reuse the id of the bean
            // passed in.
            W20PlanAddDeleteEnum.ADD -> null
            else -> old?.id
        }
        val repeatVal = drug_dose_unit_piv.getMultiSelectGl()
        // From here on type is a Boolean that is true only for delete; it sets isDeleted to 1 and
        // is also passed to the view model as the delete flag that addBind later reads.
        val type = W20PlanAddDeleteEnum.DELETE == type
        mViewModel.saveMeasurementPlan( ModifyMeasurementPlanServerBean(LoginUtil.getUserId(),
            listOf(
                PlanModifyMeasurement(
                    id =newOldId,
                    repeatVal = repeatVal,
                    detail = null,
                    isDeleted = if (type) 1 else 0,
                    planDetail = modifyDetail
                ))), type)

    }
    private fun selectDialogInit(list: List<String>, view: PlanItemView) {
        // The callback writes the chosen label into the given view, and saveOrEdit later reads
        // that label back to work out the type code.
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this) { options1, _, _, _ -> //返回的分别是三个级别的选中位置
            view.detailData = list[options1]
        }
            .setOptionsSelectChangeListener { options1, _, _ -> }
            .build()
        pvOptions.setNPicker(list, null, null)
        // The picker always opens on the first entry, whatever label the view currently shows.
        pvOptions.setSelectOptions(0, 0, 0)
        pvOptions.show()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned intent, whatever its request or result code, has its "frequency" extra
        // applied as the new weekday pattern.
        if (data != null) {
            val rst = data?.getStringExtra("frequency")
            drug_dose_unit_piv.setMultiSelectGl(rst)
        }
    }

}
