/*
 * Shows the selected member's FHR records in a list, with month labels drawn by HomeStrDecoration.
 * Dagger injects the presenter. Every onResume posts the "sync_fhr_data" event, and the observer
 * registered in initData then asks the presenter to load records for the logged-in user and the
 * saved member. The loaded list comes back through setList. Tapping a row opens the detail route
 * by record id, and a long press offers deletion. A finished local delete posts the same event, so
 * the list reloads.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.di.component.DaggerAllFhrListComponent
import com.welsanex.lepucare.di.module.AllFhrListModule
import com.welsanex.lepucare.mvp.contract.AllFhrListContract
import com.welsanex.lepucare.mvp.model.entity.FhrListBean
import com.welsanex.lepucare.mvp.presenter.AllFhrListPresenter
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity
import com.welsanex.lepucare.mvp.ui.adapter.FhrListAdapter
import com.welsanex.lepucare.mvp.ui.adapter.HomeStrDecoration
import com.welsanex.lepucare.util.AntiShakeUtil
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.formatYearMonth
import com.evvelor.lib.duoek.model.FhrRecord
import com.evvelor.lib.duoek.utils.Constant
import io.realm.Realm

class AllFhrListFragment : BaseFragment<AllFhrListPresenter>(), AllFhrListContract.View {

    private lateinit var homeStrDecoration: HomeStrDecoration
    /**
     * Builds the component with this view inside AllFhrListModule and injects mPresenter. It must
     * run before any presenter call.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerAllFhrListComponent
            .builder()
            .appComponent(appComponent)
            .allFhrListModule(AllFhrListModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_all_fhr_list, container, false)
    }

    private lateinit var mAdapter: FhrListAdapter

    @BindView(R.id.rlv_fhr)
    lateinit var mRlv: RecyclerView

    /**
     * The observer follows this fragment's lifecycle. Every post of "sync_fhr_data", whether from
     * onResume or deleteSuccess, triggers a fresh load, and the posted payload is ignored.
     */
    private fun initLiveEvent() {
        LiveEventBus.get<Any>("sync_fhr_data").observe(this) {
            mPresenter?.loadRecords(LoginUtil.getUserId(), MemberUtil.getSavedUserId())
        }
    }


    /**
     * Must run before setList, because setList uses both homeStrDecoration and mAdapter, which are
     * lateinit.
     */
    private fun initRlv() {
        mRlv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mAdapter = FhrListAdapter(R.layout.item_fhr)
        homeStrDecoration = HomeStrDecoration()
        mRlv.addItemDecoration(homeStrDecoration)
        mRlv.adapter = mAdapter
        // The empty layout shows when the adapter has no items. The footer view is added once and
        // kept below the rows.
        mAdapter.setEmptyView(R.layout.adapter_no_data)
        val footer = layoutInflater.inflate(
            R.layout.item_bottom_item,
            null
        )
        mAdapter.setFooterView(footer)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as FhrListBean
            ARouter.getInstance().build("/app/FhrDetailActivity")
                .withInt("key_record_id", bean.recordId)
                .navigation()
        }
        // Returning true consumes the long press, so it is not also handled as a click.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as FhrListBean
            deleteRecord(bean)
            return@setOnItemLongClickListener true
        }
    }

    /**
     * Asks for confirmation first. Only the positive button leads to a delete, and cancelling
     * leaves the record untouched.
     */
    private fun deleteRecord(item: FhrListBean) {
        MaterialDialog.Builder(this.requireActivity())
            .title(R.string.sign_tab_delete)
            .positiveText(R.string.home_str_delete_tips)
            .negativeText(R.string.app_cancel)
            .onPositive { dialog, which ->
                // Records not yet uploaded only need the local soft delete
                if (!item.isHasUpload) {
                    deleteSuccess(item)
                } else {
                    // Uploaded records go through the presenter. deleteSuccess overrides the view
                    // contract, so the presenter is able to call it once the remote delete is
                    // done.
                    mPresenter?.deleteRecord(item);
                }
            }
            .show()
    }

    /**
     * 删除本地数据
     */
    override fun deleteSuccess(bean: FhrListBean) {
        // Sets isDeleted on the FhrRecord whose id equals bean.recordId instead of removing the
        // row. If no row matches, nothing changes, but the reload event is still posted. The Realm
        // instance is closed after the synchronous transaction finishes.
        val realm = Constant.getRealm()
        realm.executeTransaction { realm ->
            val record = realm.where(FhrRecord::class.java).equalTo("id", bean.recordId).findFirst()
            record?.let {
                it.isDeleted = true
                LogUtils.i("lq==软删除成功")
            }
        }
        realm.close()
        LiveEventBus.get<Any>("sync_fhr_data").post(true)


    }

    /**
     * initRlv runs before initLiveEvent, so the adapter and decoration exist before any event can
     * deliver a list.
     */
    override fun initData(savedInstanceState: Bundle?) {

        initRlv()
        initLiveEvent()

    }


    override fun setData(data: Any?) {

    }


    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {

    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    /**
     * Holds one month label per record, in the same order as the list, so a label's index matches
     * the adapter position of its record.
     */
    val dataList = mutableListOf<String>()
    override fun setList(list: List<FhrListBean>) {
        dataList.clear()
        list.forEach {
            dataList.add(formatYearMonth(it.startTimeMill))
        }
        homeStrDecoration.setLabels(dataList)
        // toMutableList gives the adapter its own new list rather than the one passed in.
        mAdapter.setNewInstance(list.toMutableList())
    }


    override fun showLoading() {

    }


    override fun hideLoading() {

    }

    @OnClick(R.id.tv_trend)
    fun onTrendClick(v: View) {
        val trenBundle = Bundle()
        trenBundle.putSerializable(
            "key_trend_type",
            TrendGraphicsActivity.DataType.FHR
        )

        val intent = Intent(requireActivity(), TrendGraphicsActivity::class.java)
        intent.putExtras(trenBundle)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the list loads on first display and
        // refreshes after returning from other screens.
        LiveEventBus.get<Any>("sync_fhr_data").post(true)

    }

    companion object {
        fun newInstance(
        ): AllFhrListFragment {
            val fragment = AllFhrListFragment()
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    @OnClick(R.id.top)
    fun onClickTop(view: View) {
        // A click that AntiShakeUtil reports as repeated is dropped.
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return
        }
        val topScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(requireActivity()) {
                // SNAP_TO_START aligns item 0 with the top edge, rather than stopping as soon as
                // it becomes visible.
                override fun getVerticalSnapPreference(): Int {
                    return LinearSmoothScroller.SNAP_TO_START
                }
            }
        topScroller.targetPosition = 0
        mRlv.layoutManager?.startSmoothScroll(topScroller)
    }
}
