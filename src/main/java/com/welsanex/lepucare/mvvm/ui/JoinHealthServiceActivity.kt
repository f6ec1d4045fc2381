/*
 * Shows the health-service join screen. initView wires the back button, an agreement toggle and a
 * link that opens the user agreement page. initObserver switches the screen to its success layout
 * when the view model reports a successful submit, and shows or hides a loading indicator from the
 * view model's loading flag. initData reads the launching intent's ServiceInfo extra, but only for
 * the currently bound device of one type. onCreate calls initView, then initObserver, then
 * initData.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.welsanex.lepucare.R
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvvm.data.ServiceInfo
import com.welsanex.lepucare.mvvm.viewmodel.JoinServiceViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.CustomUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.text.ParseException
import java.util.Calendar

@AndroidEntryPoint
@Route(path = "/app/JoinHealthServiceActivity")
class JoinHealthServiceActivity : Hilt_JoinHealthServiceActivity() {

    /**
     * Activity-scoped view model from androidx viewModels, so the same instance is kept across
     * configuration changes.
     */
    private val viewModel by viewModels<JoinServiceViewModel>()

    companion object {
        // Extras key the launcher uses to pass a Serializable ServiceInfo.
        const val KEY_SERVICE_INFO = "key_service_info"
    }

    /**
     * Stays null unless the device type check passes and the intent carries a ServiceInfo.
     */
    private var serviceInfo: ServiceInfo? = null
    /**
     * Assigned at the start of initData, so reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var device: MyDevice

    override fun getLayoutId(): Int = R.layout.activity_join_health_service

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()

        initView()
        initObserver()
        initData()
    }

    private fun initData() {
        device = BindDeviceUtils.findCurrentDevice()
        // For any other DeviceType the method returns here, before the extras are read.
        if (device.DeviceType != "36") {
            return
        }
        val bundle = intent.extras
        var obj: Serializable? = null
        if (bundle != null) {
            obj = bundle.getSerializable(KEY_SERVICE_INFO)
        }
        // The is check also rejects null, so a missing extra or one of another type is skipped.
        if (obj is ServiceInfo) {
            serviceInfo = obj
            try {
                val sdf = CustomUtils.getDateFormat("yyyy-MM-dd HH:mm:ss")
                val startTime = sdf.parse(obj.firstBindTime)
                val cal = Calendar.getInstance()
                // Only ParseException is caught, so a null parse result throws at the not-null
                // assertion.
                cal.time = startTime!!
                // 90 days after the first binding
                cal.add(Calendar.DATE, 90)
                val endTime = sdf.format(cal.time)
                endTime.substring(0, 10)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }

    private fun initObserver() {
        // Only a true value changes the screen, so a false result leaves the service description
        // visible.
        viewModel.submitState.observe(this) {
            if (it) {
                findViewById<ScrollView>(R.id.sv_service_desc).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.join_success).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.service_join_success)
            }
        }
        viewModel.loading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener {
            finish()
        }
        // The agreement toggle starts selected, and each tap flips its selected state.
        findViewById<ImageView>(R.id.iv_agree).isSelected = true
        findViewById<ImageView>(R.id.iv_agree).setOnClickListener {
            it.isSelected = !it.isSelected
        }
        findViewById<TextView>(R.id.user_protocol).setOnClickListener { // 协议
            ARouter.getInstance().build("/app/WebActivity").withString("url", Const.USER_AGREEMENT_URL).navigation()
        }
    }

    /**
     * Releases the ImmersionBar set up in onCreate for this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
    }
}
