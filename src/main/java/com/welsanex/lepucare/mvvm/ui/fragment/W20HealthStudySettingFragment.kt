/*
 * Shows a settings screen for the currently bound device, with one switch for the health study
 * heart-rate analysis option. Its state lives in a view model shared with the hosting activity.
 * The observed data sets the switch, and toggling the switch sends 1 or 0 for the device's serial
 * number back through that view model. The back icon navigates up in the activity's main host.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import com.welsanex.lepucare.mvvm.base.BaseFragment
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvvm.viewmodel.W20SettingViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.duoek.widget.SwitchButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class W20HealthStudySettingFragment : Hilt_W20HealthStudySettingFragment() {
    /**
     * Because this is scoped to the activity, other fragments in the same activity share this
     * instance and its data.
     */
    private val viewModel: W20SettingViewModel by activityViewModels()
    private lateinit var navHostController: NavController
    private lateinit var device: MyDevice
    private lateinit var mSwitch: SwitchButton

    override fun getLayoutId(): Int {
        return R.layout.w20_health_study_setting_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The device is resolved in onCreate so it is set before the switch listener added in
        // onViewCreated can read its serial number.
        device = BindDeviceUtils.findCurrentDevice()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView must run first, because the observer registered here writes to mSwitch, which
        // initView assigns.
        initData()
    }

    private fun initData() {
        viewModel.data.observe(viewLifecycleOwner) {
            it?.let {
                // Any nonzero flag counts as on, so 2 would also check the switch. A null value
                // leaves the switch as it is.
                mSwitch.isChecked = it.hrAnalyseSwitch != 0
            }
        }
    }

    private fun initView() {
        navHostController = Navigation.findNavController(requireActivity(), R.id.main_host_fragment)

        mRootView?.let {
            mSwitch = it.findViewById(R.id.btn_switch)
            mSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.updateHrAnalyse(device.SerialNumber, if (isChecked) 1 else 0)
            }

            it.findViewById<TextView>(R.id.key).text = getString(R.string.w20_health_study)
            it.findViewById<ImageView>(R.id.back).setOnClickListener {
                navHostController.navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
