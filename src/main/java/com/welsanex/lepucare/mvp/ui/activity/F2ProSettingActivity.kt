/*
 * Minimal settings screen: onCreate injects the model extra through ARouter and then sets the
 * title, while the click handler and live event hook do nothing.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity

import kotlin.jvm.JvmField

@Route(path = "/app/F2ProSettingActivity")
class F2ProSettingActivity : BaseActivity(), View.OnClickListener {
    private val layoutId = R.layout.activity_f2_pro_setting
    /**
     * Filled from the intent extra "model" by inject in onCreate; it keeps 0 when the extra is
     * absent.
     */
    @Autowired
    @JvmField
    var model: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initData so model holds the routed value.
        ARouter.getInstance().inject(this)
        initData()
    }

    private fun initLiveEvent() {}

    override fun getLayoutId(): Int {
        return layoutId
    }


    fun initData() {
        setTitle(R.string.key_settings)
    }

    override fun onClick(v: View) {

    }

    companion object {
        private val TAG = F2ProSettingActivity::class.java.simpleName

        const val EXTRA_SWITCH = "switch"
        const val EXTRA_VALUE = "oxygen_value"
    }
}
