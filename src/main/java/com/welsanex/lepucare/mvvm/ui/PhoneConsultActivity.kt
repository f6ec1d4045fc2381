/*
 * Shows a phone-consultation screen that loads the health-service status of the currently bound
 * device and lets the user request a call. onCreate injects route arguments, wires the views and
 * registers observers. onResume then fetches service info by the device serial number. The
 * observer stores the result in serviceInfo and fills in the call-count text. The join button
 * reads that shared serviceInfo and runs ordered checks (service pack, questionnaire, pending
 * task, quota) before asking the view model to submit, and each failing check ends in one of two
 * dialog builders.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Group
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.gyf.barlibrary.ImmersionBar
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.ServiceInfo
import com.welsanex.lepucare.mvvm.viewmodel.PhoneConsultViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.view.DoubleClickListener
import com.evvelor.lib.duoek.dialog.DialogHelper
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
@Route(path = "/app/PhoneConsultActivity")
class PhoneConsultActivity :Hilt_PhoneConsultActivity() {

    private val viewModel: PhoneConsultViewModel by viewModels()

    /**
     * Filled by ARouter injection in onCreate, then replaced every time the view model publishes
     * service info, including with null.
     */
    @Autowired @JvmField var serviceInfo : ServiceInfo?=null

    override fun getLayoutId(): Int = R.layout.activity_phone_consult

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        // Injection runs before the views and observers are set up, so serviceInfo already holds
        // any routed value when the first click can happen.
        ARouter.getInstance().inject(this)
        initView()
        initObserver()
        initData()
    }

    override fun onResume() {
        val device = BindDeviceUtils.findCurrentDevice()
        // Runs on every resume, so returning from the join or questionnaire screens refetches the
        // flags that the join button checks.
        viewModel.getHealthServiceInfo(device.SerialNumber)
        super.onResume()
    }

    private fun initData() {
    }
    
    private fun initObserver() {
        viewModel.serviceInfo.observe(this) {
            serviceInfo = it
            it?.let { serviceInfo->
                val left= serviceInfo.telSumCount.toInt() - serviceInfo.telServiceCount
                findViewById<TextView>(R.id.left_times).text = getString(R.string.phone_consult_left_times).format(serviceInfo.telSumCount,left.toString(),serviceInfo.telServiceCount.toString())

            }
        }
        viewModel.loading.observe(this){
            if(it) showLoading() else hideLoading()
        }
        viewModel.submitEnabled.observe(this){
            if(it){
                showServiceDialog1("提交申请成功","健康管家会尽快联系您，请耐心等待")
            }
        }
    }
    
    
    private fun initView() {
        // Large-text mode shrinks these labels to 12 and 11 sp, which keeps the screen's fixed
        // layout readable.
        if(SPUtils.getInstance().getBoolean("big_size_model",false)){
            findViewById<TextView>(R.id.textView178).setTextSize(12f)
            findViewById<TextView>(R.id.textView179).setTextSize(12f)
            findViewById<TextView>(R.id.textView180).setTextSize(12f)
            findViewById<TextView>(R.id.textView181).setTextSize(12f)
            findViewById<TextView>(R.id.textView182).setTextSize(12f)
            findViewById<TextView>(R.id.left_times).setTextSize(11f)
            findViewById<TextView>(R.id.work_time_tv).setTextSize(11f)
        }
        findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.join).setOnClickListener(object : DoubleClickListener() {
            override fun onDoubleClick(v: View?) {
                // Until the first fetch or routed value arrives there is nothing to check, so
                // clicks are ignored.
                if (serviceInfo == null) return
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // An unparsable or null-result bind time skips the service-pack check entirely and
                // falls through to the questionnaire check.
                val date = try { format.parse(serviceInfo!!.firstBindTime) } catch (e: ParseException) { null }
                if (date != null) {
                    // The elapsed time is in milliseconds. The 90-day bound below is 7,776,000,000
                    // ms, which is beyond Int range, hence the Long literal. A bind time in the
                    // future makes the elapsed time zero or negative, which matches neither
                    // branch, but the method still returns.
                    val elapsed = System.currentTimeMillis() - date.time
                    if (!serviceInfo!!.hasJoinServicePack) {
                        // within 90 days of the first binding the service can still be joined
                        if (elapsed > 0 && elapsed <= 1000L * 60 * 60 * 24 * 90) {
                            showServiceDialog2(serviceInfo!!, getString(R.string.tip), "抱歉，您还未接受心脏健康管理服务，无法申请电话咨询", getString(R.string.check_service))
                        } else if (elapsed > 1000L * 60 * 60 * 24 * 90) {
                            showServiceDialog1(getString(R.string.tip), "抱歉，您的心脏健康管理服务已到期，无法申请电话咨询")
                        }
                        return
                    }
                }
                // Reached only when the pack is joined or the bind date could not be read.
                if (!serviceInfo!!.hasQuestionReport) {
                    showServiceDialog2(serviceInfo!!, getString(R.string.tip), "请先填写评估问卷，医生了解您的病情信息，才可申请电话咨询", getString(R.string.i_see))
                    return
                }
                // A submit happens only with no task in progress and no earlier successful submit;
                // otherwise the in-progress notice at the end is shown.
                if (!serviceInfo!!.hasProcessTask && viewModel.submitEnabled.value != true) {
                    // telServiceCount is the number of calls left (the total minus it is the
                    // number used), so none left blocks the submit.
                    if (serviceInfo!!.telServiceCount == 0) {
                        showServiceDialog1(getString(R.string.tip), "抱歉，您本月的电话咨询次数已用完，无法申请电话咨询")
                        return
                    }
                    viewModel.submitPhoneConsult()
                    return
                }
                showServiceDialog1(getString(R.string.tip), "您的申请正在处理，健康管家工作时间为上午9点-12点，下午13点-17点，一个工作日内回访，回访时间以实际时间为准，请耐心等待")
            }
        })
        findViewById<TextView>(R.id.tv_toolbar_more).setOnClickListener { ARouter.getInstance().build("/app/PhoneConsultListActivity").navigation() }
    }

    /**
     * A single-button notice. The dialog variable is declared before the builder so the OK lambda
     * can capture it; it is assigned after createDialog and read only when OK is tapped.
     */
    private fun showServiceDialog1(title: String, content: String) {
        var dialog: Dialog? = null
        val helper = DialogHelper.newInstance(this, R.layout.dialog_dialog).setStyle(R.style.dialog)
            .setDialogCancelable(false)
            .setGravity(Gravity.CENTER)
            .setOnClickListener(R.id.tvOk) { dialog?.dismiss() }

        (helper.getView(R.id.tvTitle) as TextView).text = title
        (helper.getView(R.id.tvContent) as TextView).text = content
        dialog = helper.createDialog(null, this)
        dialog?.show()
    }

    /**
     * A two-button variant of the same layout: it shows the right-hand group and hides the single
     * OK button. The left button only dismisses the dialog.
     */
    private fun showServiceDialog2(serviceInfo: ServiceInfo, title: String, content: String, jumpText: String) {
        var dialog: Dialog? = null
        val helper = DialogHelper.newInstance(this, R.layout.dialog_dialog).setStyle(R.style.dialog)
            .setDialogCancelable(false)
            .setGravity(Gravity.CENTER)
            .setOnClickListener(R.id.tvOkRight) {
                // The target is picked from the passed snapshot's flags, in the same order as the
                // click checks. The join screen receives the whole ServiceInfo under
                // "key_service_info".
                if (!serviceInfo.hasJoinServicePack) {
                    ARouter.getInstance().build("/app/JoinHealthServiceActivity").withSerializable("key_service_info", serviceInfo).navigation()
                } else if (!serviceInfo.hasQuestionReport) {
                    ARouter.getInstance().build("/app/PrimaryUserInfoActivity").navigation()
                    dialog?.dismiss()
                }
            }.setOnClickListener(R.id.tvOkLeft) { dialog?.dismiss() }
        (helper.getView(R.id.group_right) as Group).visibility = View.VISIBLE
        (helper.getView(R.id.tvOk) as TextView).visibility = View.GONE
        (helper.getView(R.id.tvTitle) as TextView).text = title
        (helper.getView(R.id.tvContent) as TextView).text = content
        (helper.getView(R.id.tvOkRight) as TextView).text = jumpText
        dialog = helper.createDialog(null, this)
        dialog?.show()
    }

}
