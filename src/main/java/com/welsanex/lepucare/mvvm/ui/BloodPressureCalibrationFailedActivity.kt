/*
 * Shows the calibration failure screen. Its retry button sets RESULT_OK and closes the activity,
 * so the screen that opened it must act on that result to start over.
 */
package com.welsanex.lepucare.mvvm.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity

@Route(path = "/app/bloodPressureCalibrationFailedActivity")
class BloodPressureCalibrationFailedActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_blood_pressure_calibration_failed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Button>(R.id.re_alignment_btn).setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
