/*
 * Shows a member's fatigue readings as one row per day, plus a trend fragment. Each batch of raw
 * readings from the view model becomes a per-day average, minimum and maximum. The list gets these
 * days newest first. The trend fragment gets them in arrival order. Tapping a row opens that day's
 * detail page and posts all raw readings on the event bus.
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
import com.welsanex.lepucare.ble.bean.data.DailyFatigueData
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity
import com.welsanex.lepucare.mvp.ui.adapter.MemberAllFatigueListAdapter
import com.welsanex.lepucare.mvp.ui.fragment.MemberFatigueTrendFragment
import com.welsanex.lepucare.mvvm.data.HealthCustomBean
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.MemberDataListViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class MemberFatigueListFragment(): Hilt_MemberFatigueListFragment() {

    companion object {
        /**
         * Extra key under which a tapped row's day string goes to the detail page.
         */
        const val KEY_FATIGUE_DETAIL_DATE = "key_fatigue_detail_date"
    }

    lateinit var memberFatigueTrendFragment: MemberFatigueTrendFragment
    lateinit var mFatigueAdapter: MemberAllFatigueListAdapter
    val viewModel: MemberDataListViewModel by viewModels()

    var fatigueList = ArrayList<DailyFatigueData>()
    /**
     * Raw readings from the last emission. The click handler posts this whole list, not only the
     * tapped day.
     */
    var healthList = ArrayList<HealthCustomBean>()

    override fun getLayoutId(): Int = R.layout.fragment_member_data_fatigue

    private fun bind() {
        observe(viewModel.fatigueData) {
            healthList.clear()
            healthList.addAll(it)
            // 按日期分组 计算每天的平均、最小、最大疲劳值
            runBlocking {
                fatigueList.clear()
                val listLm = ArrayList<DailyFatigueData>()
                var totalFat = 0f
                var avgFat = 0f
                var maxFat = 0f
                var minFat = 0f
                var index = 0
                var time = ""
                // Readings are merged only while consecutive ones share the first ten characters
                // of measureTime. So input must arrive grouped by day, and each measureTime needs
                // ten characters or substring throws. Example: one day with 40, 0 and 60 gives
                // index 2 and total 100, so the average is 50, the minimum 40 and the maximum 60.
                healthList.forEachIndexed { indexHealth, healthCustomBean ->

                    if (time == ""){
                        time = healthCustomBean.measureTime.substring(0,10)
                    }
                    if (time == healthCustomBean.measureTime.substring(0,10)){
                        // a reading without a fatigue value (zero) is left out of the average and
                        // the range, as on the day's detail page
                        if (healthCustomBean.fatigue != 0f) index++
                        maxFat = maxFat.coerceAtLeast(healthCustomBean.fatigue)
                        if (minFat == 0f){
                            minFat = healthCustomBean.fatigue
                        }else if (healthCustomBean.fatigue != 0f){
                            minFat = minFat.coerceAtMost(healthCustomBean.fatigue)
                        }
                        totalFat += healthCustomBean.fatigue
                    }else{
                        // A change of day closes the previous day, then starts the new one with
                        // this reading. A day whose readings are all zero divides 0 by 0, and
                        // NaN.toInt() yields 0.
                        avgFat = totalFat/index.toFloat()
                        listLm.add(DailyFatigueData(time,avgFat.toInt(),minFat.toInt(),maxFat.toInt()))

                        index = 0
                        totalFat = 0f
                        maxFat = 0f
                        if (healthCustomBean.fatigue != 0f) index++
                        maxFat = maxFat.coerceAtLeast(healthCustomBean.fatigue)
                        // Assigned even when zero. A later non-zero reading then replaces it
                        // through the minFat == 0 branch.
                        minFat = healthCustomBean.fatigue
                        totalFat += healthCustomBean.fatigue
                        time = healthCustomBean.measureTime.substring(0,10)

                    }

                    // The last reading closes whatever day is open. So a final single-reading day
                    // is emitted right after the previous day, in the same pass.
                    if (indexHealth == healthList.size-1){
                        avgFat = totalFat/index.toFloat()
                        listLm.add(DailyFatigueData(time, avgFat.toInt(), minFat.toInt(), maxFat.toInt()))
                    }
                }

                // With no readings, the empty state shows a button that opens a fixed mall page.
                // Any data hides the empty state again.
                if (healthList.size == 0){
                    requireView().findViewById<View>(R.id.fatigue_empty_ic).findViewById<RelativeLayout>(R.id.empty_rl).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.fatigue_empty_ic).findViewById<Button>(R.id.go_buy_bt).setOnClickListener {
                        context?.let { context ->
                            ScanActivity.launchWeChatMall("packages/goods/detail/index?alias=2fy4aooafe7go&shopAutoEnter=1", context)
                        }
                    }
                }else{
                    requireView().findViewById<View>(R.id.fatigue_empty_ic).findViewById<RelativeLayout>(R.id.empty_rl).visibility = View.GONE
                }



                fatigueList.addAll(listLm)

                // Only fatigueList is sorted. listLm keeps arrival order for the trend fragment.
                listBaseSort(fatigueList)
                mFatigueAdapter.setList(fatigueList)
                memberFatigueTrendFragment.setServiceData(listLm)
            }


        }

        // A true on this key re-runs the query, so the observer above rebuilds both views.
        LiveEventBus.get("member_health_data_finish", Boolean::class.java).observe(this) {
            if (it) {
                initData()
            }
        }
    }

    private fun initData() {
        // The query runs for any memberId in the intent. A missing extra reads as 0 and returns
        // early.
        if (requireActivity().intent.getIntExtra("memberId", 0) == 0) {
            return
        }
        viewModel.queryMemberWatchFatigueData(requireActivity().intent.getIntExtra("userId", 0), requireActivity().intent.getIntExtra("memberId", 0))
    }

    private fun initView() {
        mFatigueAdapter = MemberAllFatigueListAdapter(R.layout.item_member_all_data, null)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.member_ecg_data_rv).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.member_ecg_data_rv).adapter = mFatigueAdapter
        // Navigation carries only the tapped row's day string. The raw readings follow separately
        // over the event bus.
        mFatigueAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/app/MemberFatigueDetailActivity")
                .withString(MemberFatigueListFragment.KEY_FATIGUE_DETAIL_DATE, mFatigueAdapter.data[position].time)
                .navigation()
            LiveEventBus.get<Any>("member_fatigue_dateils").post(healthList)
        }
        loadFragment()
    }

    fun listBaseSort(list: List<DailyFatigueData>) {
        // Each time is reduced to digits by removing spaces, hyphens and colons. A hyphenated
        // year-month-day becomes an eight-digit Long whose numeric order matches calendar order.
        // Returning 1 when left is smaller puts later days first. A pair that fails to parse
        // compares as equal.
        Collections.sort(list) { o1, o2 ->
            var left: Long
            var right: Long
            try {
                left = o1.time.replace(Regex(" "), "").replace(Regex("-"), "")
                    .replace(Regex(":"), "").toLong()
                right = o2.time.replace(Regex(" "), "").replace(Regex("-"), "")
                    .replace(Regex(":"), "").toLong()
            } catch (e: Exception) {
                e.printStackTrace()
                return@sort 0
            }
            return@sort if (left < right) 1 else if (left > right) -1 else 0
        }
    }

    private fun loadFragment() {
        // Each call places a new trend fragment in the container through the activity's fragment
        // manager. It must exist before data arrives, because the observer calls setServiceData on
        // it.
        memberFatigueTrendFragment = MemberFatigueTrendFragment()
        activity?.supportFragmentManager?.beginTransaction()?.replace(
            R.id.member_fatigue_trend_frament,
            memberFatigueTrendFragment
        )?.commit()
    }

    /**
     * initView must run before bind, so the lateinit adapter and trend fragment are set before any
     * emission reaches the observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
