/*
 * Shows one member's blood pressure readings as a list with an embedded trend chart. On view
 * creation it wires the list adapter, asks the view model for the readings of the user and member
 * named in the host activity's intent, observes the result, then adds the chart fragment. Each
 * emitted list feeds the adapter, the cached data used for item clicks, the empty-state panel and
 * the chart. The chart fragment is created in loadFragment but written to by the observer, so it
 * must exist before the first list arrives.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import com.welsanex.lepucare.mvvm.base.BaseFragment
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity
import com.welsanex.lepucare.mvp.ui.adapter.MemberAllBpListAdapter
import com.welsanex.lepucare.mvp.ui.fragment.MemberBpTrendFragment
import com.welsanex.lepucare.mvvm.data.BpCustomBean
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.MemberDataListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MemberBpListFragment : Hilt_MemberBpListFragment() {

    private lateinit var mBpAdapter: MemberAllBpListAdapter
    private lateinit var memberBpTrendFragment: MemberBpTrendFragment
    val viewModel by viewModels<MemberDataListViewModel>()

    /**
     * Latest list from the view model, kept so a clicked position can be mapped back to its bean;
     * null until the first emission.
     */
    var data: List<BpCustomBean>? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        bind()
        loadFragment()
    }

    private fun initView() {
        // 配置列表适配器
        mBpAdapter = MemberAllBpListAdapter(R.layout.item_member_all_bp_list_info, null)
        //通过LinearLayoutManager设置为纵向，并且设置布局管理器为recyclerview
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.member_ecg_data_rv).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.member_ecg_data_rv).adapter = mBpAdapter
        //列表进行点击行为进入详情
        mBpAdapter.setOnItemClickListener { _, _,position ->
            val bundle = Bundle()
            // The position indexes the same list passed to the adapter, so rows and beans line up.
            bundle.putSerializable("bpCustomBean",data?.get(position))
            ARouter.getInstance().build("/app/MemberBpDetailActivity")
                .withBundle("bpCustomBean", bundle).navigation()
        }
    }

    private fun initData() {
        // Both ids come from the host activity's intent and fall back to 0 when absent.
        viewModel.queryMemberBpData(
            requireActivity().intent.getIntExtra("userId", 0),
            requireActivity().intent.getIntExtra("memberId", 0)
        )
    }

    private fun bind() {
        observe(viewModel.bpData) {
            // A mutable copy is handed to the adapter, while data keeps the original list.
            mBpAdapter.setList(it.toMutableList())
            this.data = it
            // An empty list shows the placeholder panel inside the included bp_empty_ic view and
            // wires its button to open a shop page.
            if (it.isEmpty()) {
                requireView().findViewById<View>(R.id.bp_empty_ic).findViewById<RelativeLayout>(
                    R.id.rll_data
                ).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.bp_empty_ic).findViewById<Button>(R.id.button)
                    .setOnClickListener {
                        // Skips the launch when the fragment is no longer attached.
                        context?.let { context ->
                            ScanActivity.launchWeChatMall(
                                "packages/goods/detail/index?alias=2xfk7ioll5uso&shopAutoEnter=1",
                                context
                            )
                        }
                    }
            } else {
                requireView().findViewById<View>(R.id.bp_empty_ic).findViewById<RelativeLayout>(
                    R.id.rll_data
                ).visibility = View.GONE
            }
            // The chart receives every emission, including an empty list.
            memberBpTrendFragment.setServiceData(it)
        }
    }

    private fun loadFragment() {
        // A fresh chart instance is made each time the view is created.
        memberBpTrendFragment = MemberBpTrendFragment()
        val transaction = childFragmentManager.beginTransaction()
        // Put into this fragment's child manager, replacing the one of an earlier view, into a
        // container in this fragment's layout.
        transaction.replace(R.id.member_bp_fragment, memberBpTrendFragment)
        // Allows the commit even after state is saved, accepting that the change may be lost on
        // restore.
        transaction?.commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        // This layout must contain member_ecg_data_rv, bp_empty_ic and member_bp_fragment, which
        // the methods above look up.
        return R.layout.fragment_member_bplist
    }


}
