/*
 * Builds the settings home screen for the current device. initView wires each row either to a
 * destination in the activity's nav host or to the real-name ARouter activity. It also wires a
 * delete button that unbinds the device after confirmation. initData then observes the shared
 * emergency contact list to fill the subtitle and enable the emergency row. initData must run
 * after initView, because the observer writes through the phone and containerEmergency references
 * that initView assigns. Both references are cleared again in onDestroyView.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvvm.viewmodel.W20SettingViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.BindUIHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class W20SettingHomeFragment : Hilt_W20SettingHomeFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_w20_setting_home

    /**
     * Activity-scoped, so the emergency list and card data are shared with the other setting pages
     * under the same activity.
     */
    private val viewModel: W20SettingViewModel by activityViewModels()
    private lateinit var navHostController: NavController
    /**
     * Assigned in initData during onViewCreated, before any click can reach the delete dialog that
     * reads it.
     */
    private lateinit var device: MyDevice
    /**
     * Nullable view references that are valid only between initView and onDestroyView.
     */
    private var phone: TextView? = null
    private var containerEmergency: ConstraintLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        // Captured once per view creation; the delete action uses this copy.
        device = BindDeviceUtils.findCurrentDevice()
        viewModel.emergency.observe(viewLifecycleOwner) {
            it?.let {
                // Any non-null list enables the row, even an empty one; an empty list leaves the
                // subtitle unchanged.
                containerEmergency?.isClickable = true
                if (it.isNotEmpty()) {
                    // One contact shows its phone number; three contacts show emergency_size
                    // formatted with 3.
                    if (it.size == 1) {
                        phone?.text = it[0].contactPhone
                    } else {
                        val text = String.format(
                            getString(R.string.emergency_size),
                            it.size
                        )
                        phone?.text = text
                    }
                }
            } ?: run {
                // No contact list yet: the emergency entry stays disabled
                containerEmergency?.isClickable = false
            }
        }
    }

    private fun initView() {
        // The nav host belongs to the activity, so each navigate call switches pages inside the
        // same activity.
        navHostController = Navigation.findNavController(requireActivity(), R.id.nav_host_controller)
        // If mRootView is null, nothing is wired and every row stays inert.
        mRootView?.let {
            it.findViewById<TextView>(R.id.title).text = getString(R.string.监护设备)
            phone = it.findViewById(R.id.sub_title)
            it.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                requireActivity().finish()
            }
            it.findViewById<ConstraintLayout>(R.id.container_ble).setOnClickListener {
                navHostController.navigate(R.id.w20_setting_ble)
            }
            it.findViewById<ConstraintLayout>(R.id.container_name).setOnClickListener {
                navHostController.navigate(R.id.w20_setting_name)
            }
            it.findViewById<ConstraintLayout>(R.id.container_user_info)
                .setOnClickListener {
                    navHostController.navigate(R.id.w20_setting_user_info)
                }
            it.findViewById<ConstraintLayout>(R.id.container_notification)
                .setOnClickListener {
                    navHostController.navigate(R.id.w20_setting_notification)
                }
            containerEmergency =
                it.findViewById<ConstraintLayout>(R.id.container_emergency).apply {
                    setOnClickListener {
                        navHostController.navigate(R.id.w20_setting_emergency)
                    }
                }
            it.findViewById<ConstraintLayout>(R.id.container_sn).setOnClickListener {
                // Card number and ICCID are passed only when data holds a value; otherwise the
                // activity opens without extras.
                if (viewModel.data.value != null) {
                    LogUtils.i("jump witch card")
                    ARouter.getInstance().build("/app/W20RealNameSettingActivity")
                        .withString("cardId", viewModel.data.value!!.cardNum)
                        .withString("iccid", viewModel.data.value!!.iccid).navigation()
                } else {
                    LogUtils.i("jump no card")
                    ARouter.getInstance().build("/app/W20RealNameSettingActivity").navigation()
                }
            }
            it.findViewById<ConstraintLayout>(R.id.container_support).setOnClickListener {
                navHostController.navigate(R.id.w20_setting_support)
            }
            it.findViewById<Button>(R.id.btn_delete).setOnClickListener {
                MaterialDialog.Builder(requireContext())
                    .title(R.string.delete_device)
                    .content(R.string.delete_device_tips)
                    .positiveText(R.string.common_continue)
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        // The device type is converted to Int for unbind, and the activity is
                        // finished afterwards so no setting page remains for the removed device.
                        BindUIHelper.getInstance()!!.unbind(device.DeviceType.toInt())
                        activity?.finish()
                    }
                    .negativeText(R.string.cancel)
                    .onNegative { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed views so the fragment does not hold them until the
        // next onViewCreated.
        containerEmergency = null
        phone = null
    }
}
