/*
 * Shows the about screen for the currently bound device: its serial number comes from
 * BindDeviceUtils and its firmware version from the activity-scoped W20SettingViewModel. initView
 * looks up the views and wires the back icon to navigate up in the activity's main NavController,
 * then initData fills those views.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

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
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class W20AboutSettingFragment : Hilt_W20AboutSettingFragment() {

    lateinit var navHostController: NavController

    override fun getLayoutId(): Int {
        return R.layout.main_fragment_w20_sensor_about_setting
    }

    /**
     * Scoped to the activity, so fragments using activityViewModels in the same activity see the
     * same data.
     */
    private val viewModel: W20SettingViewModel by activityViewModels()
    private lateinit var device:MyDevice

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come after initView, since sn and version are lateinit and only assigned there;
        // reading them earlier would throw UninitializedPropertyAccessException.
        initView()
        initData()
    }

    private fun initView() {
        navHostController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_main)
        mRootView?.run {
            findViewById<TextView>(R.id.tv_title).text = getString(R.string.about_watchbp)
            findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                navHostController.navigateUp()
            }
            sn = findViewById(R.id.sn)
            version = findViewById(R.id.version)
        }
    }

    private lateinit var sn: TextView
    private lateinit var version: TextView
    private fun initData() {
        device = BindDeviceUtils.findCurrentDevice()
        sn.text = device.serialNumber
        // The version text updates on each emission while the view exists, and a null emission
        // leaves the previous text unchanged.
        viewModel.data.observe(this.viewLifecycleOwner) {
            it?.run {
                version.text = it.fwVersion
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
