/*
 * Shows the watch's sport records as a scrolling list with month labels. onViewCreated sets up the
 * list first, then the observers, because the sportState observer uses the lateinit
 * homeStrDecoration. Resuming the fragment, or posting the "sync_watch_sport_data" bus event,
 * calls queryWatchSport. The view model's sportState then refills the adapter and rebuilds a
 * matching list of month labels for the decoration.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.db.R
import com.welsanex.lepucare.mvp.ui.adapter.HomeStrDecoration
import com.welsanex.lepucare.mvp.ui.adapter.WatchSportAdapter
import com.welsanex.lepucare.mvvm.data.SportTypeBean
import com.welsanex.lepucare.mvvm.ui.W20DetailActivity
import com.welsanex.lepucare.mvvm.viewmodel.SportViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class W20SportAllListFragment : Hilt_W20SportAllListFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = W20SportAllListFragment()
    }

    val sportViewModel: SportViewModel by viewModels()
    private lateinit var rlv: RecyclerView
    private lateinit var top: FloatingActionButton
    private lateinit var homeStrDecoration: HomeStrDecoration
    private val mAdapter = WatchSportAdapter(R.layout.list_sport_item)
    /**
     * Holds one month label per adapter item, in the same order, so label i belongs to row i.
     */
    private val dataList = ArrayList<String>()

    private fun initLiveEvent() {

        LiveEventBus
            .get<Boolean>("sync_watch_sport_data")
            .observe(this) {
                loadData()
            }

        sportViewModel.sportState.observe(viewLifecycleOwner) {
            // A state with null data leaves both the rows and the labels as they were.
            it.data?.let { data ->
                dataList.clear()
                // A label is added for each record in list order, which keeps it aligned with the
                // adapter. A measureTime shorter than seven characters makes substring throw.
                data.forEach {
                    // Month label per item, "yyyy-MM" becomes "yyyy年MM月"
                    val str = it.measureTime.substring(0, 7)
                    dataList.add(str.replace("-", "年") + "月")
                }
                // The labels are set before the adapter list, so they are already in place when
                // the new rows are drawn.
                homeStrDecoration.setLabels(dataList)
                mAdapter.setList(data)
            }
        }
    }

    private fun initView(view: View) {
        top = view.findViewById(R.id.top)
        // rlv is assigned a few lines later, but that is before any click can reach this listener.
        top.setOnClickListener {
            rlv.smoothScrollToPosition(0)
        }
        rlv = view.findViewById(R.id.rlv_number_step)
        rlv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        homeStrDecoration = HomeStrDecoration()
        rlv.addItemDecoration(homeStrDecoration)
        rlv.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty)
        // Opens the detail screen through its route, passing the SPORT type ordinal and the
        // record's untouched measureTimeOrigin as the time key.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as SportTypeBean
            LogUtils.i("sport 1:$bean")
            ARouter.getInstance().build("/app/W20DetailActivity")
                .withInt("mType", W20DetailActivity.DataType.SPORT.ordinal)
                .withString("timeString", bean.measureTimeOrigin)
                .navigation()
        }
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            MaterialDialog.Builder(requireActivity())
                .title("确定要删除步数数据吗")
                .positiveText(R.string.ok)
                .onPositive { dialog: MaterialDialog?, which: DialogAction? ->
                    // No delete of a workout exists locally or on the server, so confirming only
                    // closes the dialog.
                    (adapter.getItem(position) as SportTypeBean).measureTimeOrigin
                }
                .negativeText(R.string.cancel)
                .show()
            // Returning true consumes the long press, so the regular item click does not also
            // fire.
            return@setOnItemLongClickListener true
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_all_sport_list

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the list current after returning from the detail screen.
        loadData()
    }

    private fun loadData() {
        sportViewModel.queryWatchSport()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initLiveEvent()
    }

    fun getDataList(): List<String> {
        // Returns the live label list rather than a copy, so its contents change whenever the data
        // reloads.
        return dataList
    }
}
