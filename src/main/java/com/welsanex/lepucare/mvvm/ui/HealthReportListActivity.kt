/*
 * Shows health reports as a grouped list whose group headers collapse or expand the rows beneath
 * them. onCreate builds the views first, then subscribes to the view model's loading flag and
 * section list, and only then asks for the reports, so the adapter is in place before any data
 * arrives. Tapping a report row opens a web page for that report.
 */
package com.welsanex.lepucare.mvvm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.adapter.HealthReportListAdapter
import com.welsanex.lepucare.mvvm.adapter.ReportListSection
import com.welsanex.lepucare.mvvm.data.WeeklyReportListResponse
import com.welsanex.lepucare.mvvm.viewmodel.HealthReportViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 每日每周健康报告
 */
@AndroidEntryPoint
@Route(path = "/app/HealthReportListActivity")
class HealthReportListActivity : Hilt_HealthReportListActivity() {

    /**
     * The first layout is for report rows and the second for section headers; null means the
     * adapter starts with no data until sectionList emits.
     */
    private val mAdapter by lazy { HealthReportListAdapter(R.layout.report_list_item, R.layout.report_list_section_item, null) }
    private val viewModel by viewModels<HealthReportViewModel>()

    /**
     * Receives a full copy of each emitted section list, so it always mirrors what the adapter was
     * last given.
     */
    private val temp = mutableListOf<ReportListSection>()

    override fun getLayoutId(): Int = R.layout.activity_measure_overview_report

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserver()
        initData()
    }


    private fun initData() {
        viewModel.getReportList()
    }

    private fun initObserver() {
        viewModel.run {
            loading.observe(this@HealthReportListActivity) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            // Each emission replaces the adapter's whole data set instead of appending to it.
            sectionList.observe(this@HealthReportListActivity) { list ->
                mAdapter.setNewData(list)
                temp.clear()
                temp.addAll(list)
                // The empty-state view is only made visible here; a later non-empty list does not
                // hide it again.
                if (list.isEmpty()) findViewById<TextView>(R.id.no_data).visibility = View.VISIBLE
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        //返回
        findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.report_list_title)

        // recListView 列表
        val rlv = findViewById<RecyclerView>(R.id.rlv)
        rlv.layoutManager = LinearLayoutManager(this@HealthReportListActivity, RecyclerView.VERTICAL, false)
        rlv.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val section = adapter.data[position] as ReportListSection
            if (section.isHeader) {
                // 展开或收起该分组下的条目
                section.headHide = !section.headHide
                // Assumes a header's size rows come directly after it, so a header at position 3
                // with size 2 toggles rows 4 and 5.
                for (i in 1..section.size) {
                    val reportListSection = adapter.data[position + i] as ReportListSection
                    reportListSection.t.hide = section.headHide
                }
                // Redraws the header and its size rows, for example starting at 3 with a count of
                // 3.
                mAdapter.notifyItemRangeChanged(position, section.size + 1)
            } else {
                // Passes only the id, start date and end date, rebuilt into a RecordsBean for the
                // web page.
                ARouter.getInstance().build("/app/WebNewActivity")
                    .withBoolean("isHealthReport", true)
                    .withSerializable(
                        "reportBean",
                        WeeklyReportListResponse.RecordsBean(
                            section.t.id,
                            section.t.startDate,
                            section.t.endDate
                        )
                    )
                    .navigation(this@HealthReportListActivity)
            }
        }
    }

}
