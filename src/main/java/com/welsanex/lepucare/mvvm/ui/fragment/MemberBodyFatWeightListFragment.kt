/*
 * Shows a member's body fat and weight records as a clickable list and an embedded trend chart.
 * When the view is created, it builds the list and a child trend fragment. It then asks the view
 * model to load data for the userId and memberId taken from the host activity's intent, and
 * observes the result. Each emitted list replaces the adapter's contents and is passed to the
 * trend fragment. An empty list hides the selector and shows an empty-state layout with a shop
 * button.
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
import com.welsanex.lepucare.mvp.ui.adapter.MemberAllBodyFatWeightListAdapter
import com.welsanex.lepucare.mvp.ui.fragment.MemberBodyFatWeightTrendFragment
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.MemberDataListViewModel
import com.welsanex.lepucare.view.BodyFatSelector
import com.welsanex.lepucare.view.CommonTrendView
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class MemberBodyFatWeightListFragment: Hilt_MemberBodyFatWeightListFragment() {

    /**
     * Both lateinit fields are assigned in initView, before bind registers the observer that reads
     * them.
     */
    private lateinit var mBodyFatAdapter: MemberAllBodyFatWeightListAdapter
    private lateinit var memberFatWeightTrendFragment: MemberBodyFatWeightTrendFragment

    val viewModel: MemberDataListViewModel by viewModels()

    private fun bind() {
        // Runs on each emission; the adapter and the trend fragment are refreshed in both the
        // empty and non-empty branches.
        observe(viewModel.bodyFatData) {
            if (it.isEmpty()) {
                requireView().findViewById<View>(R.id.body_fat_empty_ic).findViewById<RelativeLayout>(R.id.rootView).visibility = View.VISIBLE
                requireView().findViewById<BodyFatSelector>(R.id.body_fat_selector_container).visibility = View.GONE
                // The click listener is set again on every empty emission, replacing the previous
                // one.
                requireView().findViewById<View>(R.id.body_fat_empty_ic).findViewById<Button>(R.id.temperatureData).setOnClickListener { openShopPage(it) }
            } else {
                requireView().findViewById<View>(R.id.body_fat_empty_ic).findViewById<RelativeLayout>(R.id.rootView).visibility = View.GONE
                requireView().findViewById<BodyFatSelector>(R.id.body_fat_selector_container).visibility = View.VISIBLE
            }
            mBodyFatAdapter.setList(it.toMutableList())

            memberFatWeightTrendFragment.setServiceData(it)
        }
    }

    private fun openShopPage(view: View) {
        context?.let { ScanActivity.launchWeChatMall("packages/goods/detail/index?alias=2od60m4y5vn8o&shopAutoEnter=1", it) }
    }

    override fun getLayoutId(): Int = R.layout.member_fragment_data_list

    private fun initData() {
        // getIntExtra returns 0 when an id is absent from the intent, and that 0 is passed to the
        // query unchanged.
        viewModel.queryMemberBodyFatWeightData(
            requireActivity().intent.getIntExtra("userId", 0),
            requireActivity().intent.getIntExtra("memberId", 0)
        )
    }

    private fun initView() {
        mBodyFatAdapter = MemberAllBodyFatWeightListAdapter(R.layout.watch_device_state_item, null)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.member_ecg_data_rv).apply {
            layoutManager = linearLayoutManager
            adapter = mBodyFatAdapter
        }

        // The tapped record is cast to Serializable so it can travel in the route extras; an item
        // that is not Serializable throws ClassCastException here.
        mBodyFatAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/app/MemberBodyFatScaleDetailActivity")
                .withSerializable("bodyFatBean", mBodyFatAdapter.data[position] as Serializable)
                .navigation()
        }

        loadFragment()
    }

    private fun loadFragment() {
        memberFatWeightTrendFragment = MemberBodyFatWeightTrendFragment()
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // replace removes any fragment already in the data_trend container before adding the new
        // trend fragment.
        fragmentTransaction.replace(R.id.data_trend, memberFatWeightTrendFragment)
        fragmentTransaction?.commit()
        oxyTypeCheck()
    }


    // Selector index 0 shows the weight trend, index 1 the body fat trend
    private fun oxyTypeCheck() {
        // Selector positions other than 0 and 1 fall through the when and leave the trend type
        // unchanged.
        requireView().findViewById<BodyFatSelector>(R.id.body_fat_selector_container).setOnSelectedListener {
            when (it) {
                0 -> memberFatWeightTrendFragment.toggleType(CommonTrendView.DataType.SCALE_WEIGHT)
                1 -> memberFatWeightTrendFragment.toggleType(CommonTrendView.DataType.SCALE_BODY_FAT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView must create the adapter and the trend fragment before bind's
        // observer can use them, or the lateinit access throws.
        initView()
        initData()
        bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
