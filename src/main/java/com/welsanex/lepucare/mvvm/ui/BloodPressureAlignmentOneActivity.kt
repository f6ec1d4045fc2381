/*
 * Collects a systolic and a diastolic reading through two picker-backed rows and forwards both to
 * the second calibration step. Tapping a row builds that row's value lists and opens a wheel
 * picker. The picker starts on the row's current number, or on a default if the row still shows
 * its initial text, and writes the chosen value back with an "mmHg" suffix. Confirming checks that
 * both rows are filled and that systolic is not below diastolic. It then strips the suffix and
 * routes to the next screen with both numbers as string extras.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.mvvm.view.PlanItemView
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/app/BloodPressureAlignmentOneActivity")
@AndroidEntryPoint
class BloodPressureAlignmentOneActivity : Hilt_BloodPressureAlignmentOneActivity() {
    private fun initView() {
        findViewById<Button>(R.id.confirm_btn).setOnClickListener {
            // A row whose text still contains the "请输入" prompt counts as not yet chosen, so
            // confirming stops with a toast that names the missing value.
            if (findViewById<PlanItemView>(R.id.systolic_high_pressure_item).detailData.contains("请输入")) {
                this@BloodPressureAlignmentOneActivity.showToast("请输入收缩压")
                return@setOnClickListener
            }
            if (findViewById<PlanItemView>(R.id.diastolic_low_pressure_item).detailData.contains("请输入")) {
                this@BloodPressureAlignmentOneActivity.showToast("请输入舒张压")
                return@setOnClickListener
            }
            // Only the "mmHg" suffix is removed, so the extras passed on are bare digit strings
            // such as "120" and "80".
            val systolic = findViewById<PlanItemView>(R.id.systolic_high_pressure_item).detailData.replace("mmHg", "")
            val diastolic = findViewById<PlanItemView>(R.id.diastolic_low_pressure_item).detailData.replace("mmHg", "")
            // Equal values pass; only a systolic value strictly below the diastolic one, for
            // example 80 over 90, is rejected.
            if (systolic.toInt() < diastolic.toInt()) {
                this@BloodPressureAlignmentOneActivity.showToast("请输入正确的血压值")
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/BloodPressureAlignmentSecondStepActivity").withString("systolic", systolic)
                .withString("diastolic", diastolic).navigation()
        }
        // The systolic wheel offers 40 to 300 inclusive, which is 261 entries; the label and unit
        // wheels each hold a single fixed entry.
        findViewById<PlanItemView>(R.id.systolic_high_pressure_item).setOnClickListener {
            val listOne: MutableList<String> = ArrayList()
            val listTwo: MutableList<String> = ArrayList()
            val listThree: MutableList<String> = ArrayList()
            listThree.add("mmHg")
            listTwo.add("收缩压")
            for (i in 40..300) {
                listOne.add(i.toString())
            }
            val measure = findViewById<PlanItemView>(R.id.systolic_high_pressure_item)
            // When the row's text equals the str_0841 string, the wheel opens at 130; otherwise it
            // opens at the row's current number.
            val value = if (measure.detailData == getString(R.string.str_0841)) "130" else measure.detailData.replace(
                "mmHg",
                ""
            )
            var postion = 0
            val length = listOne.size
            // Each number appears once, so the index found is the value minus 40: "130" lands at
            // 90. A value outside the range leaves postion at 0, which is 40.
            for (i in 0 until length) {
                if (TextUtils.equals(listOne[i], value)) {
                    postion = i
                }
            }
            selectDialogInit(postion, listTwo, listOne, listThree, measure)
        }
        findViewById<PlanItemView>(R.id.diastolic_low_pressure_item).setOnClickListener {
            val listOne: MutableList<String> = ArrayList()
            val listTwo: MutableList<String> = ArrayList()
            val listThree: MutableList<String> = ArrayList()
            listThree.add("mmHg")
            listTwo.add("舒张压")
            // The diastolic range is 30 to 200, 171 entries, so the default "90" resolves to index
            // 60.
            for (i in 30..200) {
                listOne.add(i.toString())
            }
            val measure = findViewById<PlanItemView>(R.id.diastolic_low_pressure_item)
            val value = if (measure.detailData == getString(R.string.str_0841)) "90" else measure.detailData.replace(
                "mmHg",
                ""
            )
            var postion = 0
            val length = listOne.size
            for (i in 0 until length) {
                if (TextUtils.equals(listOne[i], value)) {
                    postion = i
                }
            }
            selectDialogInit(postion, listTwo, listOne, listThree, measure)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_pressure_alignment_one
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setTitle(getString(R.string.str_0161))
    }

    /**
     * listTwo fills the first wheel and listOne the second, so the numbers sit in the middle
     * column; this is why the selection callback indexes listOne with option2.
     */
    private fun selectDialogInit(
        position: Int,
        listTwo: List<String>,
        listOne: List<String>,
        listThree: List<String>,
        measure: PlanItemView
    ) {
        val builder: OptionsPickerView<String> = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            measure.detailData = listOne[option2] + "mmHg"
        }.setOptionsSelectChangeListener { options1, options2, options3 -> }.build()
        builder.setNPicker(listTwo, listOne, listThree)
        // Only the middle wheel is positioned; the single-entry label and unit wheels stay at
        // index 0.
        builder.setSelectOptions(
            0, position, 0
        )
        builder.show()
    }
}
