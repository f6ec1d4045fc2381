/*
 * Shows the questionnaire page: it applies the status bar theme, inflates activity_job_coming_soon
 * and looks up the NavHostFragment there to get its navController.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.viewmodel.ConnectViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 健康评估问卷页
 */
@AndroidEntryPoint
@Route(path = "/app/HealthAssessmentQuestionnaireActivity")
class HealthAssessmentQuestionnaireActivity : Hilt_HealthAssessmentQuestionnaireActivity() {

    /**
     * ConnectViewModel scoped to this activity, created lazily on first access.
     */
    val model by viewModels<ConnectViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_job_coming_soon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusThemBar()

        // The as cast throws if the layout has no fragment with this id or it is not a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragment_questionnaire_nav_host) as NavHostFragment

        val navController = navHostFragment.navController
    }
}
