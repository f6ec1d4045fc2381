/*
 * Shows a member's sleep records in a vertical list above a child trend fragment, and opens a
 * detail screen when a record is tapped. onViewCreated builds the list and child fragment, asks
 * the view model for data, then starts observing. Each sleepData emission refills sleepList,
 * toggles the empty view, and hands the list to both the adapter and the trend fragment. A true
 * event on the bus triggers a fresh query, which arrives through the same observer.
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
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.data.CustomSleepData
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity
import com.welsanex.lepucare.mvp.ui.adapter.MemberAllSleepListAdapter
import com.welsanex.lepucare.mvp.ui.fragment.MemberSleepTrendFragment
import com.welsanex.lepucare.mvvm.util.ext.formatDateTime
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.MemberDataListViewModel
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.armscomponent.commonsdk.utils.Utils

@AndroidEntryPoint
class MemberSleepListFragment:Hilt_MemberSleepListFragment() {

    /**
     * Set in initView and read by the observer in bind, so initView must run before bind or the
     * lateinit access throws.
     */
    private lateinit var mSleepAdapter: MemberAllSleepListAdapter

    /**
     * Created by loadFragment; it gets each list the observer delivers, through setServiceData.
     */
    private lateinit var memberFatigueTrendFragment: MemberSleepTrendFragment

    val viewModel by viewModels<MemberDataListViewModel>()
    /**
     * Reused across emissions: cleared and refilled, never replaced.
     */
    var sleepList = ArrayList<CustomSleepData>()

    private fun initData() {
        // Both ids are Int extras on the host activity's intent, with 0 when missing; results come
        // back through viewModel.sleepData, not a return value.
        viewModel.queryMemberWatchSleepData(requireActivity().intent.getIntExtra("userId",0), requireActivity().intent.getIntExtra("memberId",0))
    }

    private fun initView() {
        mSleepAdapter = MemberAllSleepListAdapter(R.layout.layout_sleep_data_item, null)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.member_ecg_data_rv).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.member_ecg_data_rv).adapter = mSleepAdapter
        mSleepAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            val measureTime = mSleepAdapter.data[position].measureTime
            val endTime = mSleepAdapter.data[position].endTime
            // endTime is multiplied by 1000, giving milliseconds for formatDateTime; for example,
            // 1700000000 becomes 1700000000000.
            val endTimeStr = formatDateTime(1000 * endTime)
            LogUtils.i("endTimeStr = $endTimeStr======${endTime}")
            // Keeps the first 10 characters of measureTime as the date key for the older page; a
            // shorter string throws.
            val time = measureTime.substring(0, 10)
            val type = mSleepAdapter.data[position].type
            // these device types open the newer sleep detail page keyed by end time
            if (type == 9 || type == 50 || type == 36 || type == 37) {
                // Only this page gets the formatted end time and the type; the other page gets the
                // cut measureTime.
                bundle.putString("key_sleep_detail_date", endTimeStr)
                bundle.putInt("key_sleep_detail_type", type)
                bundle.putString("userId", (mSleepAdapter.data[position]).userId)
                Utils.startActivityByPathWithBundle(activity, "/app/SleepNewActivity", bundle)
            } else {
                bundle.putString("key_sleep_detail_date", time)
                bundle.putString("userId", (mSleepAdapter.data[position]).userId)
                Utils.startActivityByPathWithBundle(activity, "/app/SleepActivity", bundle)
            }
        }
        loadFragment()
    }
    private fun loadFragment() {
        memberFatigueTrendFragment = MemberSleepTrendFragment()
        val fragmentTransaction =childFragmentManager.beginTransaction()
        // replace puts the trend fragment into sleep_trend_ll and removes whatever that container
        // held.
        fragmentTransaction.replace(
            R.id.sleep_trend_ll,
            memberFatigueTrendFragment
        )
        fragmentTransaction?.commit()
    }

    private fun bind() {
        observe(viewModel.sleepData) { data ->
            sleepList.clear()
            sleepList.addAll(data)
            // The empty state is decided after replacing the list, so it shows when the latest
            // emission is empty.
            if (sleepList.isEmpty()) {
                // The empty layout sits inside the sleep_empty_ic include; each empty emission
                // sets the button's click listener again, replacing the previous one.
                requireView().findViewById<View>(R.id.sleep_empty_ic).findViewById<RelativeLayout>(R.id.rl_empty).visibility =
                        View.VISIBLE
                requireView().findViewById<View>(R.id.sleep_empty_ic).findViewById<Button>(R.id.ll_to_buy).setOnClickListener { v: View? ->
                    context?.let { ScanActivity.launchWeChatMall("packages/goods/detail/index?alias=270lesh6uhweg&shopAutoEnter=1", it) }
                }
            } else {
                requireView().findViewById<View>(R.id.sleep_empty_ic).findViewById<RelativeLayout>(
                    R.id.rl_empty
                ).setVisibility(View.GONE)
            }
            // The adapter and trend fragment get the list only after the empty check, so an empty
            // emission also clears both.
            mSleepAdapter.setList(sleepList)
            memberFatigueTrendFragment.setServiceData(sleepList)
        }
        // A true event on this bus repeats initData.
        LiveEventBus.get("member_health_data_finish", Boolean::class.java).observe(this){
            // A false event does nothing.
            if (it){
                initData()
            }
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This order matters: initView creates the adapter and trend fragment that the observer in
        // bind uses.
        initView()
        initData()
        bind()
    }

    override fun getLayoutId(): Int {
        return R.layout.sleep_list_fragment
    }
}
