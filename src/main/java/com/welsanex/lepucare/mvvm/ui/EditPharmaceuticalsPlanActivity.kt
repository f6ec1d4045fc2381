/*
 * Screen for adding a new medication plan or editing or deleting an existing one, with the mode
 * chosen by an intent extra. initView fills the form from the passed plan in edit mode and wires
 * the pickers, the reminder time list and the action buttons. saveOrEdit validates the form,
 * builds a single-entry request and hands it to W20PlanViewModel. addBind observes two LiveData
 * results from that view model, shows a toast and closes the screen on success. Frequency comes
 * back through onActivityResult from a selection screen.
 */
package com.welsanex.lepucare.mvvm.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.ModifyMedicationPlanServerBean
import com.welsanex.lepucare.mvvm.data.PlanModifyMedicationDetail
import com.welsanex.lepucare.mvvm.data.PlanModifyMedicationList
import com.welsanex.lepucare.mvvm.data.W20ListMedicationsServerBean
import com.welsanex.lepucare.mvvm.enum_.W20PlanAddDeleteEnum
import com.welsanex.lepucare.mvvm.util.ext.PlanItemTimeInterface
import com.welsanex.lepucare.mvvm.util.ext.showTimePicker
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.mvvm.view.PlanItemView
import com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_edit_pharmaceuticals_plan.*

@AndroidEntryPoint
@Route(path = "/app/EditPharmaceuticalsPlanActivity")
class EditPharmaceuticalsPlanActivity : Hilt_EditPharmaceuticalsPlanActivity() {


    // Obtained through the activity-scoped delegate, so the same view model instance survives
    // configuration changes and keeps delivering results to the observers in addBind.
    private val mViewModel by viewModels<W20PlanViewModel>()

    // Exposes the intent extra keys through getters so callers can build the launching intent with
    // the same strings that initView reads.
    companion object {
        val exerciseType get() = EXERCISE_TYPE
        private const val EXERCISE_TYPE = "type"

        val pharmaceuticalsPlanData get() = PHARMACEUTICALS_PLAN_DATA
        private const val PHARMACEUTICALS_PLAN_DATA = "pharmaceuticals_plan_data"

        val editPharmaceuticalsType get() = EDIT_PHARMACEUTICALS_TYPE
        private const val EDIT_PHARMACEUTICALS_TYPE = "edit_exercise"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.editMedicationPlan)
        initView()
        addBind()
    }

    // Any result carrying data is applied as the new frequency, whatever the request or result
    // code, so only the frequency screen should return data here.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val frequency = data.getStringExtra("frequency")
            drug_frequency_piv.setMultiSelectGl(frequency)
        }
    }

    // Must run after initView so observers exist before any save is triggered; each observer
    // finishes the activity only when data is non-null and shows a network error only when a
    // throwable is present.
    private fun addBind() {
        mViewModel.motionsLiveData.observe(this, Observer {
            it.data?.let { str ->
                Toast.makeText(this, str.toString(), Toast.LENGTH_SHORT).show()
                finish()
            } ?: run {
                if (it.throwable != null) {
                    Toast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show()
                }
            }
        })

        mViewModel.editStateLiveData.observe(this, Observer {
            it.data?.let { _ ->
                if (it.isDelete) {
                    Toast.makeText(this, getString(R.string.deleteSuccess), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(this, getString(R.string.motions_set_save_success), Toast.LENGTH_SHORT).show()
                }
                finish()
            } ?: run {
                if (it.throwable != null) {
                    Toast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_pharmaceuticals_plan
    }

    // Builds a fresh list on each access; the order matters because a plan stores its unit as a
    // position in this list, e.g. "毫升" is stored as 2.
    private val drugDoseGoals: MutableList<String>
        get() {
            val list = mutableListOf<String>()
            list.add("粒")
            list.add("毫克")
            list.add("毫升")
            list.add("包")
            return list
        }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun initView() {

        // Only the exact edit key selects edit mode; a missing or different value falls through to
        // add mode.
        val fromWhich = intent.getStringExtra(EXERCISE_TYPE)

        drug_name_piv.setEditMaxLengthFilter()
        drug_dose_piv.setEditTextFilter()
        drug_dose_piv.setEditNumber()
        if (fromWhich == EDIT_PHARMACEUTICALS_TYPE) {
            title = getString(R.string.editMedicationPlan)
            save_or_delete_pharmaceuticals_btn.text = getString(R.string.delete)
            reminder_time_piv.setDeleteOrAddIv(R.drawable.ic_plan_add_icon)

            // Edit mode requires this extra to hold a W20ListMedicationsServerBean, otherwise the
            // cast throws.
            val data = intent.getSerializableExtra(PHARMACEUTICALS_PLAN_DATA) as W20ListMedicationsServerBean

            drug_name_piv.planDetailItemEt = data.planDetail.medicineName
            // unitType is used directly as an index, so it must lie in 0..3; saveOrEdit converts
            // back with indexOf.
            drug_dose_unit_piv.detailData = drugDoseGoals[data.planDetail.unitType]
            drug_dose_piv.planDetailItemEt = data.planDetail.amount.toString()
            drug_frequency_piv.setMultiSelectGl(data.repeatVal)
            drug_frequency_piv.setItemRightIconGone()
            // Each saved reminder time becomes a PlanItemView inserted at the top of the list, and
            // tapping one removes it from the list.
            for (i in data.planDetail.reminderTimes.indices) {

              val   planItemView = PlanItemView(applicationContext)
              planItemView.setPlanItemType(5)
              planItemView.titleData = data.planDetail.reminderTimes[i]
                planItemView.setDeleteOrAddIv(R.drawable.icon_add)
                if (planItemView.parent != null) {
                    val parent = planItemView.parent as ViewGroup
                    parent.removeView(planItemView)
                }
                reminder_time_ll.addView(planItemView, 0)
                planItemView.setOnClickListener {
                    reminder_time_ll.removeView(it)
                }
                if (planItemView.parent != null) {
                    val parent = planItemView.parent as ViewGroup
                    parent.removeView(planItemView)
                }
                reminder_time_ll.addView(planItemView, 0)

            }

            // In edit mode the bottom button deletes after confirmation, while the toolbar's right
            // text saves as an UPDATE for the same plan.
            save_or_delete_pharmaceuticals_btn.setOnClickListener {
                DialogUtil.showConfirmDialog(this, "确定删除计划吗？", false) {
                    saveOrEdit(W20PlanAddDeleteEnum.DELETE, data)
                }
            }

            val mRightT =
                title_pharmaceuticals_icl.findViewById<TextView>(R.id.public_toolbar_right_tv)
            mRightT.text = getString(R.string.save)
            mRightT.setOnClickListener {
                saveOrEdit(W20PlanAddDeleteEnum.UPDATE, data)
            }

        } else {

            title = getString(R.string.AddMedication)

            drug_dose_piv.setEditTextFilter()
            save_or_delete_pharmaceuticals_btn.text = getString(R.string.addMedicationPlan)
            reminder_time_piv.setDeleteOrAddIv(R.drawable.ic_plan_add_icon)


            // In add mode no model is passed, so saveOrEdit sends no id.
            save_or_delete_pharmaceuticals_btn.setOnClickListener {
                saveOrEdit(W20PlanAddDeleteEnum.ADD)
            }
        }


        reminder_time_piv.setOnClickListener {
            reminder_time_piv.showTimePicker(
                "00:00",
                DialogDateTime@ object : PlanItemTimeInterface {
                    override fun dataStr(time: String) {
                        val planItemView = PlanItemView(applicationContext)

                        // Caps the container at six children; past that the plan size message is
                        // shown instead.
                        if (reminder_time_ll.childCount != 6) {

                            val ll = reminder_time_ll
                            val childCount = ll.childCount
                            // Every child is cast to PlanItemView, so the container must only ever
                            // hold that view type; a time equal to an existing one is rejected and
                            // the callback returns early.
                            for (index in 0 until childCount) {
                                val childAt = ll.getChildAt(index)
                                childAt as PlanItemView
                                if (childAt.titleData == time) {
                                    Toast.makeText(
                                        this@EditPharmaceuticalsPlanActivity,
                                        planItemView.context.getString(R.string.rightTimeSet),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return
                                }
                            }

                            planItemView.setPlanItemType(5)
                            val childCountOut = reminder_time_ll.childCount
                            planItemView.titleData = time
                            planItemView.setDeleteOrAddIv(R.drawable.icon_add)
                            // New times go in at index 1, after the container's first child, and
                            // tapping one removes it again.
                            reminder_time_ll.addView(planItemView, 1)

                            planItemView.setOnClickListener {
                                reminder_time_ll.removeView(it)
                            }
                        } else {
                            Toast.makeText(this@EditPharmaceuticalsPlanActivity,planItemView.context.getString(R.string.planSize),Toast.LENGTH_SHORT).show()
                        }
                    }
                })
        }

        // Hides the keyboard from both text fields before the unit picker opens so it does not
        // cover the picker.
        drug_dose_unit_piv.setOnClickListener {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(drug_name_piv.windowToken, 0)
            manager.hideSoftInputFromWindow(drug_dose_piv.windowToken, 0)
            selectDialogInit(0, drugDoseGoals, drug_dose_unit_piv)
        }

        drug_frequency_piv.goSelectFrequency(drug_frequency_piv, this, 1)
    }

    private fun saveOrEdit(type: W20PlanAddDeleteEnum, model: W20ListMedicationsServerBean? = null) {

        fun judge(): Boolean {
            // A frequency made entirely of zero characters is rejected with the no-repeat message;
            // checks run in order and the first failure shows its toast and stops.
            if (drug_frequency_piv.getMultiSelectGl() == "0000000") {
                Toast.makeText(
                    this@EditPharmaceuticalsPlanActivity,
                    getString(R.string.noRepeatToast),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            if (drug_name_piv.planDetailItemEt.isEmpty()) {
                Toast.makeText(
                    this@EditPharmaceuticalsPlanActivity,
                    getString(R.string.drugNameToast),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            if (drug_dose_piv.planDetailItemEt.isEmpty()) {
                Toast.makeText(
                    this@EditPharmaceuticalsPlanActivity,
                    getString(R.string.drugDoseToast),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            // Doses of 1000 or more are refused, e.g. "999.5" passes and "1000" fails.
            if (drug_dose_piv.planDetailItemEt.toFloat()>=1000) {
                showToast("请输入正确得药品用量")
                return false
            }
            return true
        }

        fun timesList(): MutableList<String> {

            val list = mutableListOf<String>()
            // Collects only PlanItemView children whose icon state reads 1, in on-screen order,
            // into the reminder times list.
            for (i in 0..reminder_time_ll.childCount) {
                val childAt = reminder_time_ll.getChildAt(i)
                if (childAt is PlanItemView){
                    if (childAt.getDeleteOrAddIv() == 1){
                        list.add(childAt.titleData)
                    }
                }
            }

            // The toast is shown here, but the caller is the one that aborts when the list is
            // empty.
            if (list.size == 0) {
                Toast.makeText(
                    this@EditPharmaceuticalsPlanActivity,
                    getString(R.string.reminderTimeToast),
                    Toast.LENGTH_SHORT
                ).show()
            }
            return list
        }

        // Validation order is unit, then the judge checks, then reminder times; any failure
        // returns before a request is built.
        val drugUnit = drug_dose_unit_piv.detailData
        if (drugUnit.isEmpty()) {
            Toast.makeText(
                this@EditPharmaceuticalsPlanActivity,
                getString(R.string.drugUnitToast),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Converts the chosen unit back to its position, e.g. "包" becomes 3.
        val drugUnitInt = drugDoseGoals.indexOf(drugUnit)

        if (!judge()) return

        val list = timesList()

        if (list.size == 0) return

        val planModifyMedicationDetail = PlanModifyMedicationDetail(
            drug_name_piv.planDetailItemEt,
            drugUnitInt,
            drug_dose_piv.planDetailItemEt.toFloat(),
            ArrayList(list)
        )

        // ADD, or a call without a model, sends a null id so the server creates a plan; UPDATE and
        // DELETE reuse the existing plan's id.
        val id = if (type == W20PlanAddDeleteEnum.ADD || model == null) {
            null
        } else {
            model.id
        }
        val planModifyMedicationList = PlanModifyMedicationList(
            id,
            drug_frequency_piv.getMultiSelectGl(),
            null,
            if (type == W20PlanAddDeleteEnum.DELETE) {
                1
            } else {
                0
            },
            planModifyMedicationDetail
        )
        // The request wraps exactly one plan entry together with the current user's id.
        val modifyMedicationPlanServerBean = ModifyMedicationPlanServerBean(
            LoginUtil.getUserId(), listOf(planModifyMedicationList)
        )
        // isDelete is passed along so the result observer can tell a deletion from a save.
        mViewModel.saveMedicationPlan(
            modifyMedicationPlanServerBean,
            isDelete = type == W20PlanAddDeleteEnum.DELETE
        )
    }

    // Shows a single-column picker over list starting at its first entry; confirming writes
    // list[options1] into the target view's detailData.
    private fun selectDialogInit(
        selected: Int,
        list: List<String>,
        scanMode: PlanItemView,
        type: Int = 2
    ) {
        val pvOptions = OptionsPickerBuilder(
            this
        ) { options1, _, _, _ ->
            scanMode.detailData = list[options1]
        }
            .setOptionsSelectChangeListener { _, _, _ -> }
            .build<String>()
        pvOptions.setNPicker(list, null, null)
        pvOptions.setSelectOptions(0, 0, 0)
        pvOptions.show()
    }
}
