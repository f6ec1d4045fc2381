/*
 * Forwards the systolic and diastolic strings received from the first step, unchanged, to the
 * measuring screen when the start button is pressed. Both extras are read once in initView and
 * captured by the click listener, so every press sends the same pair.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.widget.Button
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity

@Route(path = "/app/BloodPressureAlignmentSecondStepActivity")
class BloodPressureAlignmentSecondStepActivity : BaseActivity() {
    private fun initView() {
        // getStringExtra returns null when an extra is absent, and that value is passed on as it
        // is.
        val systolic = intent.getStringExtra("systolic")
        val diastolic = intent.getStringExtra("diastolic")
        findViewById<Button>(R.id.start_alignment_btn).setOnClickListener {
            ARouter.getInstance().build("/app/BloodPressureAlignmentMeasureActivity").withString("systolic", systolic)
                .withString(
                    "diastolic",
                    diastolic
                ).navigation()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_pressure_alignment_second_step
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setTitle("血压较准")
    }
}
