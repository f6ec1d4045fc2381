/*
 * Static sample screen for the blood-oxygen and blood-pressure display: it inflates a fixed layout
 * and sets its title, with no data loading, click handlers or other state.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity

/**
 * @description 血氧/血压回显效果样例
 */
@Route(path = "/app/OxyBpStyleCaseActivity")
class OxyBpStyleCaseActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_oxy_bp_style_case



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(getString(R.string.Home_SPO2_bp_effect))
    }



}
