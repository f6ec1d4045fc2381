/*
 * Shows one member's heart-rate records as a list and passes the same records to a child trend
 * fragment. onViewCreated calls initView, then initData, then bind. initView creates the adapter
 * and the trend fragment first, because the hrData observer writes to both through lateinit
 * fields. Each emission is deduplicated into hrList, sorted newest first, then pushed to the
 * adapter and the trend fragment. A true event on the bus re-runs the query. Tapping a row posts
 * the whole hrList on the bus.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity
import com.welsanex.lepucare.mvp.ui.adapter.MemberAllHrListAdapter
import com.welsanex.lepucare.mvp.ui.fragment.MemberHrTrendFragment
import com.welsanex.lepucare.mvvm.data.HealthHrCustomBean
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.MemberDataListViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections

@AndroidEntryPoint
class MemberHrListFragment : Hilt_MemberHrListFragment() {
   /**
    * Holds the current sorted records. The adapter, the trend fragment and the bus post on item
    * click all receive this one list, and each emission replaces its contents.
    */
   var hrList: ArrayList<HealthHrCustomBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_member_hr_list
    }

    val viewModel: MemberDataListViewModel by viewModels()
    private lateinit var mHrAdapter: MemberAllHrListAdapter
    private lateinit var memberHrTrendFragment: MemberHrTrendFragment

    private fun bind(){
        observe(viewModel.hrData) {
            // The HashSet drops duplicates only within this emission. hrList is cleared first,
            // so a repeated query replaces earlier results.
            var hrDensityList = HashSet(it)
            hrList.clear()
            hrList.addAll(hrDensityList)
            if (hrList.isEmpty()) {
                requireView().findViewById<View>(R.id.hr_empty_ic).findViewById<RelativeLayout>(R.id.rl_empty_ic).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.hr_empty_ic).findViewById<Button>(R.id.btn_go_to_bind).setOnClickListener {
                    context?.let { it1 -> ScanActivity.launchWeChatMall("packages/goods/detail/index?alias=2xbvp1pmr5z54&shopAutoEnter=1", it1) }
                }
            }else{
                requireView().findViewById<View>(R.id.hr_empty_ic).findViewById<RelativeLayout>(R.id.rl_empty_ic).visibility = View.GONE
            }
            // HashSet iteration keeps no order, so this sort is what gives the list a stable
            // newest-first order before display.
            listBaseSort(hrList)
            mHrAdapter.setList(hrList)
            // Needs loadFragment to have run already. initView runs before bind, so
            // memberHrTrendFragment is set when this observer fires.
            memberHrTrendFragment.setServiceData(hrList)
        }

        // Bound to this fragment's lifecycle. Each true event re-runs the query and refills
        // hrList.
        LiveEventBus.get("member_health_data_finish", Boolean::class.java).observe(this) {
            if (it){
                initData()
            }
        }
    }

    private fun initData() {
        // The query runs for any memberId in the intent. A missing extra reads as 0
        // and returns early.
        if (requireActivity().intent.getIntExtra("memberId", 0) == 0) {
            return
        }
        // userId falls back to 0 when the extra is absent. Only memberId is checked.
        viewModel.queryMemberWatchHrData(requireActivity().intent.getIntExtra("userId", 0),requireActivity().intent.getIntExtra("memberId", 0))
    }

    private fun initView() {
        mHrAdapter = MemberAllHrListAdapter(R.layout.item_hr_data, null)
        var  layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.member_ecg_data_rv).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.member_ecg_data_rv).adapter  = mHrAdapter

        mHrAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/app/MemberHRDateilsActivity")
                .withString(KEY_HR_DETAIL_DATE, mHrAdapter.data[position].measureTime.substring(0,10))
                .navigation()
            LiveEventBus.get<ArrayList<HealthHrCustomBean>>("member_hr_dateils").post(hrList)
        }
        loadFragment()
    }
    /**
     * Removes spaces, dashes and colons, then parses the rest as a Long. A yyyy-MM-dd HH:mm:ss
     * value becomes a 14-digit number, which fits in a Long, so numeric order follows time order.
     * A later time returns -1 and sorts first. If either value fails to parse, the exception is
     * caught and the pair compares as equal.
     */
    private fun compareMeasureTime(o1: HealthHrCustomBean, o2: HealthHrCustomBean): Int {
        return try {
            var time1 = o1.measureTime.replace(" ".toRegex(), "").replace("-".toRegex(), "").replace(":".toRegex(), "").toLong()
            var time2 = o2.measureTime.replace(" ".toRegex(), "").replace("-".toRegex(), "").replace(":".toRegex(), "").toLong()
            when {
                time1 < time2 -> 1
                time1 > time2 -> -1
                else -> 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
    private fun loadFragment(){
        // The trend fragment goes into childFragmentManager, replacing the one of an earlier view.
        var transaction = childFragmentManager.beginTransaction()
        memberHrTrendFragment = MemberHrTrendFragment()
        transaction.replace(R.id.member_hr_trend_container, memberHrTrendFragment)
        // commit is asynchronous, so the child fragment is attached after this method returns, not
        // at once.
        transaction?.commit()
    }

    fun listBaseSort(list: MutableList<HealthHrCustomBean>) {
        // Collections.sort is stable, so records whose times compare equal, including unparsable
        // ones, keep their relative order.
        Collections.sort(list, { o1, o2 -> compareMeasureTime(o1, o2) })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        bind()
    }

    companion object {
        /**
         * Extra key holding the date string of the tapped record for the details screen.
         */
        const val KEY_HR_DETAIL_DATE = "key_hr_detail_date"
    }

}
