/*
 * Shows and edits the heart-rate monitor settings of the currently bound device: an upper
 * threshold, a lower threshold and an on/off switch. Values arrive from the activity-scoped
 * W20SettingViewModel's data stream and fill the labels and the cached mEditedMax/mEditedMin
 * fields. Every edit, whether a switch toggle or a picker choice, sends all three values together
 * through updateHrMonitor with the device's serial number. The device is resolved in onCreate, and
 * initView runs before initData because the observers write to views that initView assigns.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvvm.ui.EcgWatchW20SettingActivity
import com.welsanex.lepucare.mvvm.viewmodel.W20SettingViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.duoek.widget.SwitchButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class W20HrMonitorSettingFragment: Hilt_W20HrMonitorSettingFragment() {

    private lateinit var device: MyDevice

    private lateinit var navHostController: NavController

    private lateinit var mTvMax: TextView
    private lateinit var mTvMin: TextView

    private lateinit var mSwitch: SwitchButton

    /**
     * Last known thresholds, resent with every update so that changing one keeps the other. They
     * stay 0 until the data reports a positive value or the user picks one.
     */
    private var mEditedMax: Int = 0
    private var mEditedMin: Int = 0

    /**
     * Scoped to the host activity, so this fragment shares state and loading status with it.
     */
    private val viewModel: W20SettingViewModel by activityViewModels()

    private fun initData() {
        LogUtils.i("vm fragment:$viewModel")

        viewModel.loading.observe(viewLifecycleOwner) {
            // Assumes the host is EcgWatchW20SettingActivity, which owns the loading indicator.
            if (it) (activity as EcgWatchW20SettingActivity).showLoading() else (activity as EcgWatchW20SettingActivity).hideLoading()
        }

        viewModel.data.observe(viewLifecycleOwner) {
            it?.let {bean->
                if (bean.hrThresholdHigh > 0) {
                    mEditedMax = bean.hrThresholdHigh
                    mTvMax.text = String.format(getString(R.string.times_per_minutes), mEditedMax)
                }
                if (bean.hrThresholdLow > 0) {
                    mEditedMin = bean.hrThresholdLow
                    mTvMin.text = String.format(getString(R.string.times_per_minutes), mEditedMin)
                }

                // Any nonzero switch value counts as on.
                mSwitch.isChecked = bean.hrMonitorSwitch != 0
            }
        }
    }

    private fun initView() {
        navHostController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        // Views are looked up in the root view held by the base class.
        mRootView?.let {
            it.findViewById<TextView>(R.id.tv_head_title).text = getString(R.string.lepucare_hr_monitor)
            it.findViewById<ImageView>(R.id.iv_head_back).setOnClickListener {
                navHostController.navigateUp()
            }

            it.findViewById<ConstraintLayout>(R.id.rl_setting_hr_upper).setOnClickListener {
                showHighDialog()
            }
            it.findViewById<ConstraintLayout>(R.id.rl_setting_hr_lower).setOnClickListener {
                showLowDialog()
            }

            mTvMax = it.findViewById(R.id.tv_max)
            mTvMin = it.findViewById(R.id.tv_min)

            mSwitch = it.findViewById(R.id.btn_switch)
            mSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateHrMonitor(device.SerialNumber, if(isChecked) 1 else 0, mEditedMax, mEditedMin)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showHighDialog() {
        val list = arrayListOf<String>()
        // Yields 23 choices: 90, 95, …, 200.
        val numRange = 90..200 step 5
        numRange.forEach { i -> list.add("$i") }
        val picker = OptionsPickerBuilder(requireActivity()
        ) { options1, _, _, _ ->
            mEditedMax = list[options1].toInt()
            mTvMax.text =
                String.format(getString(R.string.times_per_minutes), mEditedMax)
            viewModel.updateHrMonitor(device.SerialNumber, if(mSwitch.isChecked) 1 else 0, mEditedMax, mEditedMin)
        }.build<String>()
        picker.setPicker(list, null, null)
        // Preselects the entry the current label starts with, and the last match wins. When
        // nothing matches, such as before any value is shown, the first entry (90) is selected.
        var temp = 0
        list.forEachIndexed { index, s ->
            if (mTvMax.text.startsWith(s)) {
                temp = index
            }
        }
        picker.setSelectOptions(temp, 0, 0)
        picker.show()
    }

    @SuppressLint("SetTextI18n")
    private fun showLowDialog() {
        val list = arrayListOf<String>()
        // Yields 11 choices: 30, 35, …, 80.
        val numRange = 30..80 step 5
        numRange.forEach { i -> list.add("$i")}
        val picker = OptionsPickerBuilder(requireActivity()
        ) { options1, _, _, _ ->
            mEditedMin = list[options1].toInt()
            mTvMin.text = String.format(getString(R.string.times_per_minutes), mEditedMin)
            viewModel.updateHrMonitor(device.SerialNumber, if(mSwitch.isChecked) 1 else 0, mEditedMax, mEditedMin)
        }.build<String>()
        picker.setPicker(list, null, null)
        var temp = 0
        list.forEachIndexed { index, s ->
            if (mTvMin.text.startsWith(s)) {
                temp = index
            }
        }
        picker.setSelectOptions(temp, 0, 0)
        picker.show()
    }

    override fun getLayoutId(): Int = R.layout.fragment_w20_hr_monitor_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved before the view exists, so every listener can read device.SerialNumber.
        device = BindDeviceUtils.findCurrentDevice()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
