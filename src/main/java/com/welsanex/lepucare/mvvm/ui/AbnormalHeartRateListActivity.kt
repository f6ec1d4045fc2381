/*
 * Shows a list of abnormal heart rate entries passed in as JSON, and opens a waveform screen for a
 * tapped entry. The intent extra is parsed into an array. Each element's diagnoseItems fills one
 * row, and a click indexes the same array by row position, so rows and array entries must stay in
 * the same order.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.adapter.AbnormalHeartRateAdapter
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.mvvm.data.ListOfSymptoms
import kotlinx.android.synthetic.main.activity_abnormal_heart_rate_list.*

/**
 * 异常心率详情
 */
@Route(path = "/app/AbnormalHeartRateListActivity")
class AbnormalHeartRateListActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_abnormal_heart_rate_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        title = "异常心率"
    }

    private fun initView() {
        val listOfSymptomsStr = intent.getStringExtra("listOfSymptoms")
        val gson  = Gson()
        val listOfSymptoms = gson.fromJson(listOfSymptomsStr, Array<ListOfSymptoms>::class.java)
        rv_abnormal_heart_rate_list.layoutManager = LinearLayoutManager(this)
        val adapter = AbnormalHeartRateAdapter(R.layout.item_abnormal_heart_rate_diagnose_item)
        rv_abnormal_heart_rate_list.adapter = adapter
        // The lambda's adapter parameter shadows the outer one. The symptom label is read from the
        // clicked row's tv_type view and sent along with the whole entry, serialized again as
        // JSON.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_look_detail -> {
                    val symptoms = adapter.getViewByPosition(position, R.id.tv_type) as TextView
                    ARouter.getInstance()
                        .build("/app/PpgWaveformLandscapeActivity")
                        .withString("listOfSymptomsJson", gson.toJson(listOfSymptoms[position]))
                        .withString("symptoms", symptoms.text.toString())
                        .navigation()
                }
            }
        }
        // map keeps array order, so row 2 shows listOfSymptoms[2].diagnoseItems and its click
        // sends listOfSymptoms[2].
        adapter.setNewInstance(listOfSymptoms.map { it.diagnoseItems }.toMutableList())
    }


}
