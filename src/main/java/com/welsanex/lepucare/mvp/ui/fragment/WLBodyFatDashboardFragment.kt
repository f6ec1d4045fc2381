/*
 * Runs a body-fat dashboard whose start button follows the Bluetooth connection state and only
 * starts the scale test once the member profile is complete. onCreate registers a LiveEventBus
 * observer that re-posts each state change as an InterfaceEvent and enables or disables the
 * button. onViewCreated wires the button click, which either routes to the test screen or opens a
 * dialog that leads to profile editing.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.ui.UserInfoMangerActivity
import com.welsanex.lepucare.mvvm.viewmodel.WlbLEViewModel
import com.welsanex.lepucare.util.MemberUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_wlbody_fat_dashboard.*

@AndroidEntryPoint
class WLBodyFatDashboardFragment : Hilt_WLBodyFatDashboardFragment() {


    // The observer uses the fragment's own lifecycle, not the view's, because it is registered
    // from onCreate. Values other than 0, 1 and 2 leave both the button and the bus untouched.
    private fun initLivent(){
        //连接状态
        LiveEventBus.get(WlbLEViewModel.bluetoothStateKey, Int::class.java)
            .observe(this) {
                LogUtils.i("it=========", it)

                // States 1 and 0 are handled the same way: post InterfaceEvent(163, 2) and grey
                // out the button with the disabled drawable. Only state 2 posts (163, 1) and
                // enables the button.
                if (it == 1) {
                    LiveEventBus.get<Any>("com.welsanex.ble.change.state")
                        .post(InterfaceEvent(163, 2))
                    start_test_fat_f2_btn.isEnabled = false
                    start_test_fat_f2_btn.setBackgroundResource(R.drawable.dfkgtk)
                } else if (it == 2) {
                    LiveEventBus.get<Any>("com.welsanex.ble.change.state")
                        .post(InterfaceEvent(163, 1))
                    start_test_fat_f2_btn.isEnabled = true
                    start_test_fat_f2_btn.setBackgroundResource(R.drawable.bg_theme_btn)
                } else if (it == 0) {
                    LiveEventBus.get<Any>("com.welsanex.ble.change.state")
                        .post(InterfaceEvent(163, 2))
                    start_test_fat_f2_btn.isEnabled = false
                    start_test_fat_f2_btn.setBackgroundResource(R.drawable.dfkgtk)
                }

            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wlbody_fat_dashboard
    }

    fun initData(savedInstanceState: Bundle?) {


        initLivent()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    private fun initView() {

        start_test_fat_f2_btn.setOnClickListener {
            var currUser = MemberUtil.getDefaultMember()
            LogUtils.i("currUser=====" + currUser)
            // All three checks must pass: a non-empty Height, getFatScaleAge() above zero and a
            // non-null Sex. An age of 0 counts as missing.
            if (currUser.Height.isNotEmpty() && currUser.getFatScaleAge()>0 && currUser.Sex!=null){
                ARouter.getInstance().build("/app/BodyF2ProScaleTestActivity").navigation()
            }else{
                // The positive button opens the profile editor for the member's FamilyID with mode
                // 1. The negative button only closes the dialog.
                MaterialDialog.Builder(requireContext()).content("为保证测量结果的准确性，请先完善用户基本信息").title("请完善基本信息").positiveText("去完善").onPositive { dialog, which ->
                    UserInfoMangerActivity.navigate(currUser.FamilyID,1)
                    dialog.dismiss()
                }.negativeText("取消").onNegative { s, f ->
                    s.dismiss()
                }.show()
            }

        }
    }

    companion object {
        fun newInstance(): WLBodyFatDashboardFragment {
            return WLBodyFatDashboardFragment()
        }
    }


}
