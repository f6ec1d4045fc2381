/*
 * Lists temperature records with month labels drawn by HomeStrDecoration, and reloads them each
 * time the fragment resumes. onResume posts "sync_temp_data", and the observer set up in initData
 * calls the presenter's fetchRecords for the logged-in user and the saved member. The result comes
 * back through setList. Tapping a row opens the detail list keyed by the bean's time, and the
 * floating button scrolls back to the first row.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.welsanex.db.R
import com.welsanex.lepucare.di.component.DaggerAllTempListComponent
import com.welsanex.lepucare.di.module.AllTempListModule
import com.welsanex.lepucare.mvp.contract.AllTempListContract
import com.welsanex.lepucare.mvp.model.entity.TemperatureListBean
import com.welsanex.lepucare.mvp.presenter.AllTempListPresenter
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity
import com.welsanex.lepucare.mvp.ui.adapter.HomeStrDecoration
import com.welsanex.lepucare.mvp.ui.adapter.TemperatureListAdapter
import com.welsanex.lepucare.mvvm.util.ext.formatChineseYearMonth
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil

class AllTempListFragment : BaseFragment<AllTempListPresenter>(), AllTempListContract.View {

    var homeStrDecoration: HomeStrDecoration?=null
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerAllTempListComponent
            .builder()
            .appComponent(appComponent)
            .allTempListModule(AllTempListModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_all_temp_list, container, false)
       // top is looked up here from the inflated view, because the private initView attaches its
       // click listener later, during initData.
       top= view.findViewById(R.id.top)
        return view
    }

    private lateinit var top: FloatingActionButton
    private lateinit var mAdapter: TemperatureListAdapter

    @BindView(R.id.rlv)
    lateinit var mRlv: RecyclerView

    private fun initView() {

        top.setOnClickListener(View.OnClickListener
        {
            // smoothScrollToPosition uses the layout manager's default scroller, so it stops once
            // item 0 is visible.
            mRlv.smoothScrollToPosition(0)
        })

        mRlv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mAdapter = TemperatureListAdapter(R.layout.item_temp)
        homeStrDecoration = HomeStrDecoration()
        // The !! cannot fail because the field was assigned just above. setList still uses a safe
        // call because the field stays nullable.
        mRlv.addItemDecoration(homeStrDecoration!!)
        mRlv.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.adapter_no_data)
        val footer = layoutInflater.inflate(
            R.layout.item_bottom_item,
            null
        )
        mAdapter.setFooterView(footer)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as TemperatureListBean
            // Passes the record's time string as key_date to the detail route.
            ARouter.getInstance().build("/app/TempDetailListActivity")
                .withString("key_date", bean.time)
                .navigation()
        }
    }

    private fun initListener() {}

    private fun initLiveEvent() {
        // Each post of "sync_temp_data" triggers a reload, and the payload is ignored. The
        // observer follows this fragment's lifecycle.
        LiveEventBus.get<Any>("sync_temp_data").observe(this) {
            mPresenter?.fetchRecords(LoginUtil.getUserId(), MemberUtil.getSavedUserId())
        }
    }


    override fun initData(savedInstanceState: Bundle?) {

        // initView runs before initLiveEvent, so mAdapter and the decoration are set before
        // setList can be called.
        initView()
        initLiveEvent()


    }


    override fun setData(data: Any?) {

    }


    override fun showMessage(message: String) {

    }

    /**
     * Holds one label per record, built with formatChineseYearMonth, in the same order as the
     * adapter items.
     */
    val dataList = mutableListOf<String>()
    override fun setList(list: List<TemperatureListBean>) {
        dataList.clear()

        list.forEach {
            dataList.add(formatChineseYearMonth(it.time))
        }
        homeStrDecoration?.setLabels(dataList)
        mAdapter.setNewInstance(list as MutableList<TemperatureListBean>)
    }

    @OnClick(R.id.tv_trend)
    fun onTrendClick(v: View) {
        val trenBundle = Bundle()
        trenBundle.putSerializable(
            "key_trend_type",
            TrendGraphicsActivity.DataType.TEMPERATURE
        )

        val intent = Intent(requireActivity(), TrendGraphicsActivity::class.java)
        intent.putExtras(trenBundle)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including the first, which triggers the initial load.
        LiveEventBus.get<Any>("sync_temp_data").post(true)
    }

    companion object {
        fun newInstance(
        ): AllTempListFragment {
            val fragment = AllTempListFragment()
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
