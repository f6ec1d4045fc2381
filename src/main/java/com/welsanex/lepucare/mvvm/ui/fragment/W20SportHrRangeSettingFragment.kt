/*
 * Lets the user pick an upper and lower sports heart-rate limit from wheel pickers and sends the
 * pair to the shared W20SettingViewModel for the current device. onCreate resolves the device,
 * then onViewCreated wires the views and starts observing the view model, whose positive stored
 * limits fill the labels and commitHigh/commitLow. The picker callbacks write those same two
 * fields, and the submit button reads them, so whichever source wrote last is what gets sent. The
 * label references are dropped in onDestroyView.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvvm.viewmodel.W20SettingViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.ToastHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class W20SportHrRangeSettingFragment : Hilt_W20SportHrRangeSettingFragment() {
    private var mTvMax: TextView? = null//选择的最大心率
    private var mTvMin: TextView? = null//选择的最小心率
    lateinit var  navHostController :NavController
    /**
     * Scoped to the host activity, so this fragment shares the same data and updateSportHr target
     * with other fragments of that activity.
     */
    private val viewModel by activityViewModels<W20SettingViewModel>()
    /**
     * Zero means no limit chosen yet; the submit button ignores clicks while either limit is zero.
     */
    private var commitLow = 0//提交的低心率
    private var commitHigh = 0//提交的高心率
    private lateinit var device: MyDevice

    private fun initData(){
        // A non-positive stored limit leaves its label and commit field unchanged, so an unset
        // value on the device keeps what the picker already chose.
        viewModel.data.observe(viewLifecycleOwner){
            if (it != null) {
                if (it.sportsHrHigh > 0) {
                    mTvMax?.text= String.format("%d 次/分钟", it.sportsHrHigh)
                    commitHigh = it.sportsHrHigh
                }

                if (it.sportsHrLow > 0) {
                    mTvMin?.text= String.format("%d 次/分钟", it.sportsHrLow)
                    commitLow = it.sportsHrLow
                }
            }
        }
    }

    private fun initView() {

       navHostController=  Navigation.findNavController(requireActivity(),R.id.nav_host_fragment)
        // If the root view is null, nothing is wired and the label fields stay null.
        val view =mRootView ?:return

        (view.findViewById<View>(R.id.tv_title_bar) as TextView).text = getString(R.string.set_range)

        view.findViewById<ImageView>(R.id.backImageView).setOnClickListener {
          navHostController.navigateUp()
        }
        view.findViewById<TextView>(R.id.tv_help_alarm).setOnClickListener {
            ARouter.getInstance().build("/app/WebActivity").withString("url", Const.HR_ALARM_HELP_URL).navigation()
        }

        //心率上限选择框
        view.findViewById<ConstraintLayout>(R.id.cl_max).setOnClickListener {
            showMaxDialog()
        }
        //心率下限选择框
        view.findViewById<ConstraintLayout>(R.id.cl_min).setOnClickListener {
            showMinDialog()
        }

        //提交给设备
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            if (commitHigh == 0 || commitLow == 0)
                return@setOnClickListener
            // Equal limits are rejected too, so high 120 with low 120 shows the error toast and
            // sends nothing.
            if (commitHigh <= commitLow) {
                ToastHelper.showToast(view.context.getString(R.string.hr_add_error))
                return@setOnClickListener
            }
            // device is assigned in onCreate, which runs before any click can arrive.
            val sn = device.SerialNumber
            viewModel.updateSportHr(sn, commitHigh, commitLow)
        }

        mTvMax = view.findViewById(R.id.tv_max)
        mTvMin = view.findViewById(R.id.tv_min)
    }

    @SuppressLint("SetTextI18n")
    private fun showMaxDialog() {
        // The range yields 17 choices, 100, 105, … 180, stored as strings so they can feed the
        // picker directly.
        val max = (100..180 step 5).map {
            it.toString()
        }
        val pvOptions = OptionsPickerBuilder(this@W20SportHrRangeSettingFragment.requireActivity(), OnOptionsSelectListener { options1, _, _, _ ->
            //返回的分别是三个级别的选中位置
            mTvMax?.text = String.format("%s 次/分钟", max[options1])
            commitHigh = max[options1].toInt()
        })
            .setOptionsSelectChangeListener { _, _, _ -> }
            .build<String>()
        pvOptions.setPicker(max, null, null)

        //设置选中项，未匹配时使用默认位置
        var index = 8
        // The label is matched against each option by prefix, so "150 次/分钟" selects index 10; if
        // no option matches, index 8 (140) is preselected.
        mTvMax?.let {
            max.forEachIndexed { i, s ->
                if (it.text.startsWith(s)) index = i
            }
        }
        pvOptions.setSelectOptions(index, 0, 0)
        pvOptions.show()
    }


    @SuppressLint("SetTextI18n")
    private fun showMinDialog() {
        // The range yields 17 choices, 80, 85, … 160, overlapping the upper-limit range, which is
        // why submit checks the order.
        val min = (80..160 step 5).map {
            it.toString()
        }
        val pvOptions = OptionsPickerBuilder(this@W20SportHrRangeSettingFragment.requireActivity(), OnOptionsSelectListener { options1, _, _, _ ->
            //返回的分别是三个级别的选中位置
            mTvMin?.text = String.format("%s 次/分钟", min[options1])
            commitLow = min[options1].toInt()
        })
            .setOptionsSelectChangeListener { _, _, _ -> }
            .build<String>()
        pvOptions.setPicker(min, null, null)

        LogUtils.i("mTvMin1:${mTvMin}")

        //设置选中项，未匹配时使用默认位置
        var index = 2
        // Same prefix match as the upper picker; with no match, index 2 (90) is preselected.
        mTvMin?.let {
            LogUtils.i("mTvMin:${it.text}")
            min.forEachIndexed { i, s ->
                if (it.text.startsWith(s)) {
                    LogUtils.i("select:${i}")
                    index = i
                }
            }
        }
        pvOptions.setSelectOptions(index, 0, 0)
        pvOptions.show()
    }


    override fun getLayoutId(): Int = R.layout.act_w20_hr_range_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        device = BindDeviceUtils.findCurrentDevice()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is gone these are null, so the null-safe writes in the pickers and
        // observer become no-ops.
        mTvMax = null
        mTvMin = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first because it assigns the label fields that the observer set up in
        // initData writes to.
        initView()
        initData()

    }
}
