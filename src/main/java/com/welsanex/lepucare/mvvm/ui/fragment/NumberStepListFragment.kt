/*
 * Shows step records as a vertical list, with a year-and-month label per record drawn by an item
 * decoration. Data is requested from SportViewModel when the view is created, on every resume and
 * whenever the "sync_number_step_data" event is posted. The stepState observer then rebuilds the
 * labels and replaces the adapter's list. A tap opens the step detail screen for that record's
 * original time, and a long press shows a confirm dialog. initView must run before initLiveEvent,
 * because the observer writes to homeStrDecoration.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.db.R
import com.welsanex.lepucare.mvp.ui.adapter.HomeStrDecoration
import com.welsanex.lepucare.mvp.ui.adapter.NumberStepAdapter
import com.welsanex.lepucare.mvvm.data.StepTypeBean
import com.welsanex.lepucare.mvvm.ui.W20DetailActivity
import com.welsanex.lepucare.mvvm.viewmodel.SportViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NumberStepListFragment : Hilt_NumberStepListFragment() {

    private lateinit var homeStrDecoration: HomeStrDecoration
    private lateinit var top: FloatingActionButton
    private lateinit var rlv: RecyclerView

    val sportViewModel: SportViewModel by viewModels()

    /**
     * Created with the fragment, not the view, so the same adapter is reattached to each new
     * RecyclerView.
     */
    private val mAdapter = NumberStepAdapter(R.layout.item_number_step_parent)

    val dataList = mutableListOf<String>()

    override fun getLayoutId(): Int = R.layout.fragment_number_step_list

    private fun initLiveEvent() {
        // Bound to the fragment's lifecycle rather than the view's, so it stays registered until
        // the fragment itself is destroyed.
        LiveEventBus.get<Boolean>("sync_number_step_data").observe(this) {
            loadData()
        }

        sportViewModel.stepState.observe(
            viewLifecycleOwner
        ) { stepTypeBean ->
            if (stepTypeBean.data != null) {
                // Cleared first so a reload replaces the labels instead of appending to the
                // previous ones.
                dataList.clear()
                stepTypeBean.data.forEach { item ->
                    val list = item.measureTime.split("-")
                    // Only a measureTime of three dash-separated parts yields a label: its first
                    // part becomes the year and its second the month, giving "<year>年<month>月".
                    // Any other shape adds nothing.
                    if (list.size == 3) {
                        val year = list[0]
                        val month = list[1]
                        dataList.add("${year}年${month}月")
                    }
                }
                homeStrDecoration.setLabels(dataList)
                mAdapter.setList(stepTypeBean.data)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 界面resume 会重新发送查询 发送比较频繁
    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        loadData()
        initLiveEvent()
    }

    /**
     * Initialize View
     */
    private fun initView(view: View) {
        top = view.findViewById(R.id.top)
        // The lambda reads rlv only when tapped, by which point the next line has assigned it.
        top.setOnClickListener { rlv.smoothScrollToPosition(0) }
        rlv = view.findViewById(R.id.rlv_number_step)
        rlv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        homeStrDecoration = HomeStrDecoration()
        rlv.addItemDecoration(
            homeStrDecoration
        )
        rlv.adapter = mAdapter
        // Shown by the adapter while its list is empty.
        mAdapter.setEmptyView(R.layout.my_empty)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as StepTypeBean
            ARouter.getInstance().build("/app/W20DetailActivity").withInt(
                "mType",
                W20DetailActivity.DataType.STEP.ordinal
            ).withString("timeString", bean.measureTimeOrigin).navigation()
        }
        mAdapter.setOnItemLongClickListener { adapter, _, position ->
            MaterialDialog.Builder(requireActivity()).content("确定要删除步数数据吗")
                .positiveText(R.string.ok).onPositive { _, _ ->
                    // No delete of a day's steps exists locally or on the server, so confirming
                    // only closes the dialog.
                    val bean = adapter.getItem(position) as StepTypeBean
                    val id = bean.measureTimeOrigin
                }.negativeText(R.string.cancel).show()
            // Returning true consumes the long press, so the item click listener does not also
            // fire.
            true
        }
    }

    private fun loadData() {
        // Results are not returned here; they arrive through the stepState observer.
        sportViewModel.queryWatchSportStep()
    }

    companion object {
        @JvmStatic
        fun newInstance() = NumberStepListFragment()
    }
}
