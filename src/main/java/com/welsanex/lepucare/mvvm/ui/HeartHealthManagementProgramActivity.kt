/*
 * Shows the user's heart health plan reports as a list and opens a report in a web page when it is
 * tapped. onCreate first builds the list with an empty adapter and asks W20PlanViewModel to load
 * the reports, then subscribes to its healthReportList. Each emission with non-null data replaces
 * the adapter contents and shows or hides the empty-state view. A row tap routes to the web screen
 * with a URL built from the user's phone, saved user id, report id and login token.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.adapter.HealthManagementProgramAdapter
import com.welsanex.lepucare.mvvm.data.HealthManagementProgramBean
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.W20PlanViewModel
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_health_management_program.*

@AndroidEntryPoint
@Route(path = "/app/HeartHealthManagementProgramActivity")
class HeartHealthManagementProgramActivity : Hilt_HeartHealthManagementProgramActivity() {

    // Shared by initView, which starts the load, and initLiveEvent, which observes the result.
    private val mViewModel: W20PlanViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_health_management_program
    }

    fun initView() {

        setTitle("心脏健康管理方案")

        health_data_rv.layoutManager = LinearLayoutManager(this)

        val mHeartMeasureTrendAdapter = HealthManagementProgramAdapter(R.layout.item_health_management_program)

        health_data_rv.adapter = mHeartMeasureTrendAdapter

        val list = ArrayList<HealthManagementProgramBean>()

        // The cast holds because the adapter is only ever given lists of
        // HealthManagementProgramBean.
        mHeartMeasureTrendAdapter.setOnItemClickListener { adapter, view, position ->
            val healthReportListData = adapter.data[position] as HealthManagementProgramBean
            ARouter.getInstance().build("/app/WebActivity")
                .withString("url", Const.getHealthReportUrl(LoginUtil.getUser().MobilePhone, MemberUtil.getSavedUserId(), healthReportListData.id, LoginUtil.getLoginToken()))
                .navigation(this)

        }

        // Rows appear only after healthReportList emits, so the list starts empty.
        mHeartMeasureTrendAdapter.setNewInstance(list)
        mViewModel.loadHealthPlanReportList()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load request is issued here, before initLiveEvent subscribes to its result.
        initView()
        initLiveEvent()
    }

    private fun initLiveEvent() {
        observe(mViewModel.healthReportList) {
            // An emission with null data leaves the rows and the empty view unchanged.
            it.data?.let {
                val adapter = health_data_rv.adapter as HealthManagementProgramAdapter
                val list = ArrayList<HealthManagementProgramBean>()
                // Reports without a createTime are dropped, so three reports with one null
                // createTime give two rows.
                it.forEach { it1 ->

                    it1.createTime?.let {
                        list.add(
                            HealthManagementProgramBean(
                            id = it1.id,
                            time = it,
                            content = it1.reportName
                        ))
                    }
                }
                // The check runs on the filtered list, so the empty view shows even when reports
                // exist but none has a createTime.
                if (list.isEmpty()){
                    health_programme_empty_cl.visibility = View.VISIBLE
                }else{
                    health_programme_empty_cl.visibility = View.GONE
                }
                adapter.setNewInstance(list)
            }
        }
    }
}
