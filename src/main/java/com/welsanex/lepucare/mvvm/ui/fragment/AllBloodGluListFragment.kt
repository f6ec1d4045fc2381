/*
 * Shows blood glucose records as a scrollable list where a tap opens the detail screen and a
 * confirmed long press deletes the record. onResume calls loadData, which asks BloodGluViewModel
 * for the record list. The getRecords2 observer then refills both the adapter and a matching list
 * of year-month labels for HomeStrDecoration. Two LiveEventBus keys also feed in: one triggers a
 * reload, and the other forwards remark uploads to the view model.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.db.R
import com.welsanex.lepucare.mvp.model.entity.BloodGluListBean
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity
import com.welsanex.lepucare.mvp.ui.adapter.BloodGluListAdapter
import com.welsanex.lepucare.mvp.ui.adapter.HomeStrDecoration
import com.welsanex.lepucare.mvvm.viewmodel.BloodGluViewModel
import com.welsanex.lepucare.util.formatYearMonth
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllBloodGluListFragment : Hilt_AllBloodGluListFragment() {

    private lateinit var top: FloatingActionButton
    private lateinit var trend: TextView
    private lateinit var rlv: RecyclerView
    private lateinit var homeStrDecoration: HomeStrDecoration

    override fun getLayoutId(): Int {
        return R.layout.fragment_bloodglu_list
    }

    val bloodGluViewModel: BloodGluViewModel by viewModels()

    private val mAdapter = BloodGluListAdapter(R.layout.item_home_bloodglu)
    /**
     * Holds one year-month label per record, in the same order as the adapter items, and is
     * rebuilt from scratch on every emission.
     */
    private val dataList: MutableList<String> = ArrayList()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is requested again after returning from the detail or
        // trend screens.
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // initView must run first because the records observer writes to homeStrDecoration, which
        // is lateinit and only assigned in initView.
        initLiveEvent()
    }

    private fun initLiveEvent() {
        // The Boolean payload is ignored, so any post on this key triggers a reload.
        LiveEventBus.get<Boolean>("sync_blood_glu_data").observe(this@AllBloodGluListFragment) {
            loadData()
        }

        LiveEventBus.get<Pair<Int, String>>("blood_glu_upload_remark").observe(this@AllBloodGluListFragment) {
            // The pair's first and second values are passed unchanged as the two uploadRemark
            // arguments.
            bloodGluViewModel.uploadRemark(it.first, it.second)
        }

        bloodGluViewModel.getRecords2().observe(viewLifecycleOwner) {
            // Clearing before refilling keeps the labels one-to-one with the rows, so three
            // records give exactly three labels.
            dataList.clear()
            for (bean in it) {
                dataList.add(formatYearMonth(bean.timeStamp).toString())
            }
            homeStrDecoration.setLabels(dataList)

            // The emitted list is copied into a new mutable list that the adapter takes over.
            mAdapter.setNewInstance(it.toMutableList())
        }
    }

    private fun initView(view: View) {
        top = view.findViewById(R.id.top)
        top.setOnClickListener { rlv.smoothScrollToPosition(0) }
        trend = view.findViewById(R.id.tv_trend_chart)
        trend.setOnClickListener {
            val bundle = Bundle()
            // TrendGraphicsActivity reads key_trend_type to pick which data type to chart.
            bundle.putSerializable("key_trend_type", TrendGraphicsActivity.DataType.BGM)
            val intent = Intent(requireActivity(), TrendGraphicsActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        rlv = view.findViewById(R.id.rlv_blood_glu)
        rlv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        homeStrDecoration = HomeStrDecoration()
        rlv.addItemDecoration(homeStrDecoration)
        rlv.adapter = mAdapter
        // Shown whenever setNewInstance receives an empty list.
        mAdapter.setEmptyView(R.layout.view_empty_list)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bloodGluListBean = adapter.getItem(position) as BloodGluListBean
            ARouter.getInstance()
                .build("/app/BloodGluDetailActivity")
                .withInt("KEY_BLOOD_GLU_DETAIL_ID", bloodGluListBean.id)
                .navigation()
        }

        // The item is read at the long press, so a list refresh while the dialog is open still
        // deletes the record that was pressed.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val bloodGluListBean = adapter.getItem(position) as BloodGluListBean
            // checkNotNull throws IllegalStateException if the fragment is no longer attached to
            // an activity.
            MaterialDialog.Builder(checkNotNull(activity))
                .content("确定要删除血糖数据吗")
                .positiveText(R.string.ok)
                .onPositive { _, _ ->
                    // Records with a file id are deleted remotely, others only locally
                    if (bloodGluListBean.fileId != 0) {
                        bloodGluViewModel.deleteBloodGluRemote(bloodGluListBean.id, bloodGluListBean.fileId)
                    } else {
                        bloodGluViewModel.deleteBloodGluLocal(bloodGluListBean.id)
                    }
                }.negativeText(R.string.cancel)
                .show()

            // Returning true consumes the long press, so the normal item click does not also fire.
            true
        }
    }

    private fun loadData() {
        bloodGluViewModel.getRecordList()
    }

    /**
     * Returns the backing list itself, so its contents change on the next records emission.
     */
    fun getDataList(): List<String> {
        return dataList
    }

    companion object {
        /**
         * Lets Java callers use AllBloodGluListFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): AllBloodGluListFragment = AllBloodGluListFragment()
    }
}
