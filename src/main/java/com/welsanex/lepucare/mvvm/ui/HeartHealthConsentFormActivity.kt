/*
 * Consent screen: the join button only proceeds while the agreement checkbox is checked. It then
 * stores the consent flag in shared preferences and moves on to the research parameter
 * configuration screen. The checkbox listener only changes the button's background as a visual
 * cue, and the real check is repeated on the button click.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/HeartHealthConsentFormActivity")
class HeartHealthConsentFormActivity : Hilt_HeartHealthConsentFormActivity() {

    override fun getLayoutId() = R.layout.activity_heart_health_consent_form
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initClick()
        setTitle("")
    }

    private fun initClick() {
        // The click listener runs after the check state has toggled, so isChecked already holds
        // the new state.
        findViewById<CheckBox>(R.id.agree_consent_rb).setOnClickListener {
            if (findViewById<CheckBox>(R.id.agree_consent_rb).isChecked) {
                findViewById<Button>(R.id.Join_the_study_btn)
                    .setBackgroundResource(R.drawable.them_shape_5_bg)
            } else {
                findViewById<Button>(R.id.Join_the_study_btn).setBackgroundResource(R.drawable.grey_shape_5_bg)
            }
        }
        findViewById<Button>(R.id.Join_the_study_btn).setOnClickListener {
            if (findViewById<CheckBox>(R.id.agree_consent_rb).isChecked) {
                //参加研究
                SharedPrefHelper.getInstance(this)
                    .putBoolean("IS_AGREE_HEART_HEALTH_CONSENT_FORM", true)
                // Finishing before navigating keeps this screen off the back stack, so pressing
                // back on the next screen does not return here.
                finish()
                ARouter.getInstance().build("/app/ResearchParameterConfigurationActivity").navigation()
            } else {
                // When the box is unchecked, nothing is saved and the screen stays open.
                Toast.makeText(this, "请先阅读并勾选同意书", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
