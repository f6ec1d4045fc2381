/*
 * Lists the user's walking test assessment reports and opens one in a web page when it is tapped.
 * initView installs the layout manager, the adapter and its empty view, then asks the view model
 * to load a page. initLiveEvent observes pageAssessment and swaps the returned records into that
 * adapter, so initView must run first for the adapter cast to succeed.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.adapter.HeartHealthAssessmentReportAdapter
import com.welsanex.lepucare.mvvm.data.HealthAssessmentReportListResponse
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/HeartHealthAssessmentReportActivity")
class HeartHealthAssessmentReportActivity : Hilt_HeartHealthAssessmentReportActivity() {

    /**
     * Scoped to this activity, so the data it loads lives as long as the activity does.
     */
    private val mViewModel by viewModels<W20PlanViewModel>()

    override fun getLayoutId() = R.layout.activity_heart_health_assessment_report

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initLiveEvent()
    }

    private fun initLiveEvent() {
        observe(mViewModel.pageAssessment) {
            // A result with no response leaves the current list, or the empty view, untouched.
            it.response?.let { response ->
                (findViewById<RecyclerView>(R.id.heart_health_assessment_rv).adapter as HeartHealthAssessmentReportAdapter).setNewInstance(
                    response.records.toMutableList()
                )
            }
        }
    }

    fun initView() {
        setTitle("步行实验")
        //设置报告列表
        findViewById<RecyclerView>(R.id.heart_health_assessment_rv).run {
            layoutManager = LinearLayoutManager(this@HeartHealthAssessmentReportActivity)
            this.adapter = HeartHealthAssessmentReportAdapter(R.layout.item_heart_health_assessment_report).apply{
                // Inflated without a parent, and shown by the adapter in place of rows while its
                // data is empty.
                val emptyView = layoutInflater.inflate(
                    R.layout.layout_045d,
                    null
                )
                emptyView.findViewById<TextView>(R.id.tv).text = "暂无步行实验"
                setEmptyView(emptyView)
                // The item is read from the adapter's data at click time, so it matches the list
                // the observer set most recently.
                setOnItemClickListener { adapter, view, position ->
                    val item =
                        adapter.data[position] as HealthAssessmentReportListResponse.RecordsBean
                    item.run {
                        // The report URL is built from the record id, the logged-in user id, the
                        // saved member id and the login token, and WebNewActivity receives it
                        // under the key url.
                        ARouter.getInstance()
                            .build("/app/WebNewActivity")
                            .withString(
                                "url",
                                Const.buildAssessmentReportUrl(
                                    id ,
                                    LoginUtil.getUserId(),
                                    MemberUtil.getSavedUserId(),
                                    LoginUtil.getLoginToken()
                                )
                            )
                            .navigation(this@HeartHealthAssessmentReportActivity)
                    }
                }
            }
        }
        //获取列表的数据
        mViewModel.loadPageAssessment()

    }
}
