/*
 * Shows report entries in a vertical RecyclerView and loads them through ReportViewModel when the
 * view is created, on every resume and whenever a "sync_report_data" event is posted. Each list
 * the view model emits gets a display time built for every entry. A year-month label per entry
 * goes to HomeStrDecoration before the adapter receives the list. Tapping an entry routes to the
 * sleep blood pressure report screen with its startTime, and a long press opens a confirmation
 * dialog.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.ui.adapter.BpReportAdapter
import com.welsanex.lepucare.mvp.ui.adapter.HomeStrDecoration
import com.welsanex.lepucare.mvvm.data.ReportBean
import com.welsanex.lepucare.mvvm.viewmodel.ReportViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat

@AndroidEntryPoint
class ReportListFragment : Hilt_ReportListFragment() {

    //region 静态函数
    companion object {
        @JvmStatic
        fun newInstance(): ReportListFragment {
            return create()
        }

        @JvmStatic
        fun create(): ReportListFragment {
            return ReportListFragment()
        }
    }
    //endregion

    val reportViewModel by viewModels<ReportViewModel>()

    //controller  recyclerView
    private lateinit var rlv: RecyclerView

    private val mAdapter = BpReportAdapter(R.layout.item_report_bpw) //血压报告的适配器

    private lateinit var homeStrDecoration: HomeStrDecoration

    /**
     * One "yyyy年MM月" label per report whose startTime splits into exactly three dash-separated
     * parts, cleared and rebuilt on each emission and handed to the decoration.
     */
    val dataList: MutableList<String> = mutableListOf()

    //region 基本函数
    override fun getLayoutId(): Int {
        return R.layout.main_fragment_report_bw
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        loadData()
        // Runs after initView because the observer uses homeStrDecoration, which is lateinit and
        // assigned there.
        initLiveEvent()
    }

    override fun onResume() {
        super.onResume()
        // Queries again on every resume, on top of the query in onViewCreated.
        loadData()
    }

    private fun initView(view: View) {
        rlv = view.findViewById(R.id.rlv_report)
        rlv.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        homeStrDecoration = HomeStrDecoration()
        rlv.addItemDecoration(homeStrDecoration)
        rlv.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.item_empty)
        // The clicked row is cast to ReportBean, and only its startTime is passed, under the
        // "startTime" extra.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ReportBean
            ARouter.getInstance().build("/app/SleepBloodPressureReportActivity")
                .withString("startTime", item.startTime).navigation()
        }
        mAdapter.setOnItemLongClickListener { adapter, _, position ->
            MaterialDialog.Builder(requireActivity())
                .title("确定要删除报告数据吗")
                .positiveText(R.string.yes)
                .onPositive { _, _ ->
                    // No delete of a report exists locally or on the server, so confirming only
                    // closes the dialog.
                    val item = adapter.getItem(position) as ReportBean
                    item.reportId
                }.negativeText(R.string.cancel).show()
            // Returning true consumes the long press, so the click listener does not also fire for
            // it.
            true
        }
    }
    //endregion

    //region 业务处理
    private fun initLiveEvent() {
        // Any posted value triggers a reload, and the Boolean payload itself is ignored.
        LiveEventBus.get<Boolean>("sync_report_data").observe(this) {
            loadData()
        }
        reportViewModel.reportState.observe(viewLifecycleOwner) {
            // Each emission replaces the month labels in dataList with those of the new list.
            it.data?.let { list ->
                dataList.clear()
                list.forEach { r ->
                    val split = r.startTime.split("-")
                    // For "2023-05-12 22:30:00", splitting on "-" gives "2023", "05" and "12
                    // 22:30:00", so the label becomes "2023年05月".
                    if (split.size == 3) {
                        dataList.add("${split[0]}年${split[1]}月")
                    }
                    val fromTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val toTime = SimpleDateFormat("MM-dd HH:mm")
                    val toTime2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val toTime3 = SimpleDateFormat("HH:mm")
                    // With startTime "2023-05-12 22:30:00" and endTime "2023-05-13 06:15:00",
                    // uiTime becomes "05-12 22:30-06:15". Both strings must match "yyyy-MM-dd
                    // HH:mm:ss", or parse throws.
                    r.uiTime = "${toTime.format(fromTime.parse(r.startTime))}-${toTime3.format(toTime2.parse(r.endTime))}"
                }
                // Labels are set before the list so the decoration has them when the adapter
                // redraws.
                homeStrDecoration.setLabels(dataList)
                mAdapter.setList(list)
            }
        }

    }

    private fun loadData() {
        reportViewModel?.queryReport()
    }
    //endregion

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
