/*
 * Shows fatigue statistics for a single date. onCreate first runs initView, which stores the date
 * from the intent and attaches a FatigueDetailAdapter to the list, then subscribes to the sticky
 * "member_fatigue_dateils" event. Each delivery replaces healthList and calls getData with the
 * stored date. getData filters the readings, computes the average, min and max, and fills the
 * header and the list. The adapter must exist before getData runs, so the order in onCreate
 * matters.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle

import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.data.DailyFatigueData
import com.welsanex.lepucare.mvp.ui.adapter.FatigueDetailAdapter
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.mvvm.data.HealthCustomBean

import kotlinx.android.synthetic.main.member_activity_fatiguedetial.*

@Route(path = "/app/MemberFatigueDetailActivity")
class MemberFatigueDetailActivity : BaseActivity() {

    // Created in initView and force-unwrapped in getData.
    private var mAdapter: FatigueDetailAdapter?=null
    var healthList = ArrayList<HealthCustomBean>()
    var fatigueDate = ""

    override fun getLayoutId(): Int = R.layout.member_activity_fatiguedetial

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initLiventBus()
    }

    // data is matched as a substring of each measureTime, so every reading whose time text
    // contains it is included.
    fun getData(data: String) {
        var totalAvg = 0f
        val dailyData = ArrayList<Pair<String, Int>>()
        var max = 0.0f
        var min = 0.0f
        var count = 0
        healthList.forEach {
            if (it.measureTime.contains(data)){
                // readings without a fatigue value (zero) are left out of the average, the range
                // and the list
                if (it.fatigue == 0f){
                    return@forEach
                }
                count++
                max = Math.max(max, it.fatigue)
                // A min of 0 means no value yet, so the first counted reading seeds it. For 60 and
                // 90, min becomes 60 and max 90.
                if (min == 0f) {
                    min = it.fatigue
                }else{
                    min = Math.min(min, it.fatigue)
                }
                totalAvg += it.fatigue
                // Each list entry keeps the full time text with the fatigue truncated to Int, so
                // 72.9 becomes 72.
                dailyData.add(Pair<String, Int>(it.measureTime, it.fatigue.toInt()))
            }
        }
        // Zero readings are not counted, so 60, 0 and 90 give 150 / 2 = 75. With no counted
        // reading, 0f / 0 is NaN and toInt() yields 0.
        val item1 = DailyFatigueData(data, (totalAvg / count).toInt(),
            min.toInt(), max.toInt(),
            dailyData
        )
        fatigue_detail_title.text = data
        fatigue_detail_avg.text = "${item1.avg}"
        fatigue_detail_min.text = "${item1.min}"
        fatigue_detail_max.text = "${item1.max}"
        mAdapter!!.setList(item1.list)
    }


   fun initLiventBus() {
       // Because the subscription is sticky, it also receives the last posted value, and it must
       // be a list of HealthCustomBean. Each delivery recomputes the screen from scratch.
       LiveEventBus.get<Any>("member_fatigue_dateils").observeSticky(this) {
           healthList = it as ArrayList<HealthCustomBean>
           getData(fatigueDate)
       }
   }

    fun initView(){

        // toString on a null extra yields the text "null", so a missing date matches only times
        // that contain that text.
        fatigueDate = intent.getStringExtra("key_fatigue_detail_date").toString()
        fatigue_detail_rlv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mAdapter = FatigueDetailAdapter(R.layout.fatigue_detail_item)
        fatigue_detail_rlv.adapter = mAdapter

        fatigue_detail_back.setOnClickListener {
            finish()
        }

    }

}
