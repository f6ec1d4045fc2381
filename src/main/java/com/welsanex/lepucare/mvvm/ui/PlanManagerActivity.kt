/*
 * Shows the plan management screen and wires its buttons. Only the exercise button has behaviour:
 * it navigates by ARouter path, so the target screen is resolved at runtime from its @Route path
 * rather than by class reference.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import kotlinx.android.synthetic.main.activity_plan_manage.*

@Route(path = "/app/PlanManagerActivity")
class PlanManagerActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_plan_manage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The synthetic view properties look up views in the content view, so listeners can only
        // be set after super.onCreate has made that view available.
        click()

    }

    private fun click() {
        exercise_exercise_btn.setOnClickListener {
            // The path string must match the target's @Route path exactly, or ARouter finds no
            // destination.
            ARouter.getInstance().build("/app/CreateExerciseExerciseActivity")
                .navigation()
        }
        medication_reminders_btn.setOnClickListener {

        }
        measurement_reminders_btn.setOnClickListener {

        }
        sleep_plan_btn.setOnClickListener {

        }
    }


}
