/*
 * Lists the current member's oximeter records under month labels and opens the right detail screen
 * for a tapped row. initView inflates the layout and wires the trend button, and initData builds
 * the list and subscribes to the "oxy_get_data" event. Both that event and onResume call loadData,
 * which asks the presenter for records. The presenter answers through notifyAdapter, which swaps
 * rows and decoration labels together, or through deleteSuccess, which drops one row.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.welsanex.db.data.o2.O2RingRecord
import com.welsanex.lepucare.R
import com.welsanex.lepucare.di.component.DaggerAllRingRecordComponent
import com.welsanex.lepucare.mvp.contract.AllOxyRecordContract
import com.welsanex.lepucare.mvp.presenter.OxyAllRecordPresenter
import com.welsanex.lepucare.mvp.ui.activity.Pc60fwOxyDetailActivity
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity
import com.welsanex.lepucare.mvp.ui.adapter.HomeStrDecoration
import com.welsanex.lepucare.mvp.ui.adapter.OxyCommonListAdapter
import com.welsanex.lepucare.mvvm.ui.W20DetailActivity
import com.welsanex.lepucare.mvvm.util.ext.formatChineseYearMonth
import com.welsanex.lepucare.mvvm.util.ext.formatLocalDate
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil

/**
 * 血氧记录列表 (数据页 SpO2): all oximeter records of the current member, filtered by
 * OxyDataFilterBean (OxyFilterDialog), newest first.
 */
class AllOxyListFragment : BaseFragment<OxyAllRecordPresenter>(), AllOxyRecordContract.View {

    /**
     * Floating button that scrolls the list back to row 0.
     */
    private lateinit var top: FloatingActionButton
    private lateinit var mRlv: RecyclerView
    private lateinit var mAdapter: OxyCommonListAdapter
    /**
     * Kept so notifyAdapter can hand it one label per record. It is null until initList runs,
     * hence the safe call there.
     */
    private var homeStrDecoration: HomeStrDecoration? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerAllRingRecordComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_all_oxy_list, container, false)
        top = view.findViewById(R.id.top)
        mRlv = view.findViewById(R.id.rlv)
        view.findViewById<View>(R.id.tv_trend).setOnClickListener(View.OnClickListener { v -> onTrendClick(v) })
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        initList()
        // 同步完成 (OxyViewModel / record helpers) 后刷新列表
        LiveEventBus.get<Any>("oxy_get_data").observe(this) {
            loadData()
        }
    }

    private fun initList() {
        top.setOnClickListener { mRlv.smoothScrollToPosition(0) }
        mRlv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mAdapter = OxyCommonListAdapter(R.layout.item_oxy_common_list)
        homeStrDecoration = HomeStrDecoration()
        mRlv.addItemDecoration(homeStrDecoration!!)
        mRlv.adapter = mAdapter
        // The adapter shows this layout while its data is empty.
        mAdapter.setEmptyView(R.layout.adapter_no_data)
        mAdapter.setFooterView(layoutInflater.inflate(R.layout.item_bottom_item, null))
        mAdapter.setOnItemClickListener { _, view, position ->
            if (AntiShakeUtil.isRepeatedClick(view)) return@setOnItemClickListener
            openDetail(mAdapter.getItem(position))
        }
    }

    /**
     * Spot-check oximeters (PC-60FW, PC-102, Pod-1W, PF10AW, Checkme Pro spot records) open the
     * spot detail; W20 day summaries open the W20 SpO2 day page; everything else the sleep-oxygen
     * record detail.
     */
    private fun openDetail(record: O2RingRecord) {
        val type = record.oxyDataType
        // Branches are tested top to bottom. A type 36 record goes to the W20 day page only when
        // its fileUrl is null or empty; a type 36 record with a URL matches neither special branch
        // and opens the record detail.
        when {
            type == 36 && record.fileUrl.isNullOrEmpty() -> {
                ARouter.getInstance().build("/app/W20DetailActivity")
                    .withInt("mType", W20DetailActivity.DataType.OXY.ordinal)
                    .withLong("time", record.startTime)
                    .navigation()
            }
            // Type 47 counts here only with recordDuration 0. For example, a type 47 record
            // lasting 300 falls through to the else branch.
            type == 15 || type == 16 || type == 23 || type == 38 || (type == 47 && record.recordDuration == 0) -> {
                ARouter.getInstance().build("/app/Pc60fwOxyDetailActivity")
                    .withInt(Pc60fwOxyDetailActivity.KEY_RECORD_ID, record.id)
                    .navigation()
            }
            else -> {
                ARouter.getInstance().build("/app/O2RingRecordDetailActivity")
                    .withInt("recordId", record.id)
                    .navigation()
            }
        }
    }

    private fun loadData() {
        // The safe call means nothing loads before the presenter is injected. Records are
        // requested by account id plus the saved member id.
        mPresenter?.loadRecords(LoginUtil.getUserId(), MemberUtil.getSavedUserId(), "")
    }

    override fun notifyAdapter(recordList: List<O2RingRecord>) {
        // Labels are mapped in the same order as the records: each startTime becomes a local date,
        // then year-month text. Decoration label i therefore belongs to adapter row i.
        homeStrDecoration?.setLabels(recordList.map { formatChineseYearMonth(formatLocalDate(it.startTime)) })
        // The adapter needs a MutableList it can edit, for example in deleteSuccess, so the
        // presenter's list is copied first.
        mAdapter.setNewInstance(recordList.toMutableList())
    }

    override fun deleteSuccess(data: O2RingRecord) {
        // Removes the matching row from the adapter's own list without asking the presenter to
        // reload.
        mAdapter.remove(data)
    }

    fun onTrendClick(v: View) {
        val bundle = Bundle()
        // The trend screen gets the oximetry type as a Serializable extra under "key_trend_type".
        bundle.putSerializable("key_trend_type", TrendGraphicsActivity.DataType.OXY)
        val intent = Intent(requireActivity(), TrendGraphicsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun setData(data: Any?) {
    }

    override fun showMessage(message: String) {
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so records changed on other screens show up when the user comes
        // back.
        loadData()
    }

    companion object {
        fun newInstance(): AllOxyListFragment {
            return AllOxyListFragment()
        }
    }
}
