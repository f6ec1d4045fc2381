/*
 * Shows a detail screen for one of four measurement kinds, chosen by an integer extra. onCreate
 * reads the extras mType, time and timeString, wires the back button and a loading observer, then
 * calls loadFragment. loadFragment maps the type to a fragment, sets the toolbar title and places
 * the fragment in frame_content. The oxygen and heart rate fragments get the long time as "date";
 * the step and workout fragments get the string timeString under the same key.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseFragment
import com.welsanex.lepucare.mvvm.ui.fragment.W20HrDetailFragment
import com.welsanex.lepucare.mvvm.ui.fragment.W20OxyDetailFragment
import com.welsanex.lepucare.mvvm.ui.fragment.W20SportDetailFragment
import com.welsanex.lepucare.mvvm.ui.fragment.W20StepDetailFragment
import com.welsanex.lepucare.mvvm.viewmodel.W20DetailViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/W20DetailActivity")
class W20DetailActivity : Hilt_W20DetailActivity() {

    /**
     * Only its loading LiveData is used here, to show or hide the loading indicator.
     */
    val viewModel by viewModels<W20DetailViewModel>()

    /**
     * Compared against DataType ordinals, so 0 means OXY, 1 HR, 2 STEP and 3 SPORT. A missing
     * extra gives -1, which matches none of them.
     */
    var mType: Int = 0
    var time = 0L
    var timeString: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_w20_detail
    }

    override fun setStatusBarColor(): Int {
        return R.color.c_F5F5F5
    }

    /**
     * The integers that callers pass are these ordinals, so reordering the entries changes which
     * screen a given number opens.
     */
    enum class DataType {
        OXY, HR, STEP, SPORT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // With no intent, setup stops here and no fragment is loaded.
        intent ?: return
        mType = intent.getIntExtra("mType", -1)
        time = intent.getLongExtra("time", 0L)
        timeString = intent.getStringExtra("timeString")
        LogUtils.i("mType:$mType date:$time")
        initView()
        initObserver()

        loadFragment(mType)
    }

    private fun initObserver() {
        viewModel.loading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    private fun initView() {
        //toolbar
        findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener { finish() }
    }

    private fun loadFragment(type: Int) {
        LogUtils.i("loadFragment type:$type")
        val fragment: BaseFragment? = when (type) {
            DataType.OXY.ordinal -> {
                findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.home_spo2)
                val bundle = Bundle()
                bundle.putLong("date", time)
                W20OxyDetailFragment.newInstance(bundle)
            }
            DataType.HR.ordinal -> {
                findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.home_hr)
                val bundle = Bundle()
                bundle.putLong("date", time)
                W20HrDetailFragment.newInstance(bundle)
            }
            DataType.STEP.ordinal -> {
                findViewById<TextView>(R.id.tv_toolbar_title).text =
                    getString(R.string.step_count)
                val bundle = Bundle()
                // timeString is null when the extra is absent, and it is passed on as null.
                bundle.putString("date", timeString)
                W20StepDetailFragment.newInstance(bundle)
            }
            DataType.SPORT.ordinal -> {
                findViewById<TextView>(R.id.tv_toolbar_title).text =
                    getString(R.string.workout)
                val bundle = Bundle()
                bundle.putString("date", timeString)
                W20SportDetailFragment.newInstance(bundle)
            }
            else -> null
        }
        if (fragment != null) {
            // Replaces whatever fragment is currently in frame_content with the new one.
            FragmentUtils.replace(supportFragmentManager, fragment, R.id.frame_content)
        }
    }

}
