/*
 * Exercise target settings screen, reachable through its ARouter path. getLayoutId supplies
 * activity_create_exercise_exercise, and onCreate calls initClick to attach click listeners to the
 * target, maximum heart rate and minimum heart rate text views.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * @Description  运动目标设置
 */
@AndroidEntryPoint
@Route(path = "/app/CreateExerciseExerciseActivity")
class CreateExerciseExerciseActivity : Hilt_CreateExerciseExerciseActivity() {



    private fun initClick(){

        findViewById<TextView>(R.id.set_the_target_tv).setOnClickListener {

        }
        findViewById<TextView>(R.id.set_max_hr).setOnClickListener {

        }
        findViewById<TextView>(R.id.set_min_hr).setOnClickListener {

        }
    }

    override fun getLayoutId(): Int = R.layout.activity_create_exercise_exercise


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       initClick()
    }
}
