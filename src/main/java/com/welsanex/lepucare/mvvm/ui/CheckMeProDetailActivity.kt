/*
 * Hosts a detail report screen that reads "mType", "time" and "timeString" from the launching
 * intent, then places a CheckMeProOxyDetailFragment into fl_root with the time passed on under
 * "date". ARouter injection runs before the extras are read. The back button and the view model's
 * loading observer are set up before the fragment is placed.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.mvvm.ui.fragment.CheckMeProOxyDetailFragment
import com.welsanex.lepucare.mvvm.viewmodel.W20DetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.app_activity_w20_detail.*

@AndroidEntryPoint
@Route(path = "/app/CheckMeProDetailActivity")
class CheckMeProDetailActivity : Hilt_CheckMeProDetailActivity() {
    var mType = 0 // 0:血氧
    var time = 0L
    var timeString: String? = null
    val viewModel by viewModels<W20DetailViewModel>()

    override fun getLayoutId(): Int = R.layout.app_activity_w20_detail

    override fun setStatusBarColor(): Int = R.color.cora_stability_color

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        val extras = intent ?: return
        // A missing mType extra gives -1, which matches no DataType ordinal and so takes the else
        // branch; the screen shown is the same.
        mType = extras.getIntExtra("mType", -1)
        time = extras.getLongExtra("time", 0L)
        timeString = extras.getStringExtra("timeString")

        LogUtils.i("mType:$mType date:$time")
        initView()
        initObserver()

        loadFragment(mType)
    }

    // Both branches set the same title and store the time under "date", so type 0
    // (DataType.OXY.ordinal) and every other value load the same oxygen detail fragment.
    private fun loadFragment(type: Int) {
        LogUtils.i("loadFragment type:$type")
        val bundle = Bundle()
        val fragment =
            when (type) {
                DataType.OXY.ordinal -> {
                    tv_toolbar_title.text = getString(R.string.report_title)
                    bundle.putLong("date", time)
                    CheckMeProOxyDetailFragment.newInstance(bundle)
                }
                else -> {
                    tv_toolbar_title.text = getString(R.string.report_title)
                    bundle.putLong("date", time)
                    CheckMeProOxyDetailFragment.newInstance(bundle)
                }
            }
        // The safe call skips the replace when no fragment was built; otherwise the fragment
        // replaces whatever fl_root holds.
        fragment?.let { FragmentUtils.replace(supportFragmentManager, it, R.id.fl_root) }
    }

    private fun initView() {
        iv_toolbar_back.setOnClickListener { finish() }
    }

    private fun initObserver() {
        // Each value of the loading flag shows or hides the indicator, and only while this
        // activity's lifecycle is active.
        viewModel.loading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    // OXY is the only constant, so ordinal 0 is the one type value matched by name.
    enum class DataType {
        OXY,
    }
}
