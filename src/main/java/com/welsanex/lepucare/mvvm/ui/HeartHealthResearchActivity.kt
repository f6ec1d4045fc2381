/*
 * Entry screen for a heart health research study, where the user starts an evaluation, edits study
 * parameters or leaves the study. onCreate reads a saved configuration string. The start button
 * opens the configuration screen when that string is empty. Otherwise it opens the AI report
 * screen with the string attached, but only when the current device's bound state is 1. A BIOL
 * lifecycle observer is registered only when a current device exists, and BLE state changes arrive
 * through onBleStateChanged. The toolbar "..." button opens a popup whose exit option clears the
 * saved consent flag and closes the screen.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.db.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvvm.util.ext.showToast
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_heart_health_research.*
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper
import org.xutils.common.util.DensityUtil

@AndroidEntryPoint
@Route(path = "/app/HeartHealthResearchActivity")
class HeartHealthResearchActivity : Hilt_HeartHealthResearchActivity(), BleChangeObserver {

    @Inject
    lateinit var gson: Gson

    override fun getLayoutId(): Int {
       return R.layout.activity_heart_health_research
    }

    override fun onBleStateChanged(model: Int, state: Int) {
        if (state == 1) {
            device_connect_tip_tv.visibility = View.GONE
        } else {
            device_connect_tip_tv.visibility = View.GONE
        }
    }

    @SuppressLint("RtlHardcoded")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowHelper.setStatusBarColor(this, R.color.c_F3F3F3)
        WindowHelper.setStatusBarLightMode(this.window, true)
        // Read once here with an empty default and captured by the start button listener below.
        val configuration = SharedPrefHelper.getInstance(this).getString("research_parameter_configuration","")

        start_evaluation_btn.setOnClickListener {
            if (configuration.isEmpty()) {
                ARouter.getInstance().build("/app/ResearchParameterConfigurationActivity")
                    .navigation()
            } else {
                // The device is looked up again on every click, so a device bound after the screen
                // opened is still picked up.
                val device = BindDeviceUtils.findCurrentDevice()

                // Any state other than 1 counts as not connected and only shows a toast.
                if (BleUtilService.getDeviceBoundState(device) == 1) {
                    //设备连接成功
                    ARouter.getInstance().build("/app/HeartAiReportActivity")
                        .withString("cardiacAnalysisReport", configuration)
                        .navigation()

                } else {
                    this.showToast("设备未连接")
                }

            }
        }


        // The text and the arrow icon open the same configuration screen, with this activity
        // passed to navigation.
        modify_basic_information_tv.setOnClickListener {
            ARouter.getInstance().build("/app/ResearchParameterConfigurationActivity")
                .navigation(this)
        }

        plan_item_right_icon_iv.setOnClickListener {
            ARouter.getInstance().build("/app/ResearchParameterConfigurationActivity")
                .navigation(this)
        }

        val device = BindDeviceUtils.findCurrentDevice()
        if (BleUtilService.getDeviceBoundState(device) == 1) {
            //设备连接成功
            device_connect_tip_tv.visibility = View.GONE
        } else {
            device_connect_tip_tv.visibility = View.GONE
        }

        if (BindDeviceUtils.findCurrentDevice() != null) {
            // Added to the lifecycle so that BIOL follows this activity's lifecycle; it gets an
            // array holding the single value 4.
            val biol = BIOL(this, intArrayOf(4))
            lifecycle.addObserver(biol)
        }


        setTitle(getString(R.string.title_heart_health_research))
        // The right-hand container and text come from the shared title layout; setting the text to
        // "..." and showing the container turns it into a menu button.
        val moreToolbar = heart_health_research_title.findViewById<RelativeLayout>(R.id.public_toolbar_right_rl)
        val tvMore = heart_health_research_title.findViewById<TextView>(R.id.public_toolbar_right_tv)
        tvMore.text = "..."
        moreToolbar.visibility = View.VISIBLE

        moreToolbar.setOnClickListener {
            val layoutInflater: LayoutInflater =
                this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with a null parent because the view becomes the PopupWindow's content
            // instead of joining a view tree.
            val view: View = layoutInflater.inflate(R.layout.popup_heart_withdraw_research, null)
            val exitResearch = view.findViewById<LinearLayout>(R.id.exit_research_ll)
            exitResearch.setOnClickListener {

                // Setting the consent flag to false in shared preferences records the exit before
                // the toast and finish.
                SharedPrefHelper.getInstance(this).putBoolean("IS_AGREE_HEART_HEALTH_CONSENT_FORM", false)
                this.showToast("已退出研究项目")
                finish()
            }

            // The last argument makes the popup focusable, so it takes key events such as back.
            val window =
                PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

            // With RIGHT and TOP gravity the offsets count from the window's top-right corner:
            // 10dp in from the right and 76dp down, converted to pixels by DensityUtil.
            window.showAtLocation(moreToolbar, Gravity.RIGHT or Gravity.TOP, DensityUtil.dip2px(10f), DensityUtil.dip2px(76f))
        }

    }
}
