/*
 * Lists PPG records in a RecyclerView and starts their AI analysis or opens their waveform screen.
 * PpgViewModel.queryReport is called on view creation, resume, visibility changes and each
 * "sync_ppg_data" event, and its state fills the adapter and the decoration's date labels. Tapping
 * the analysis button on a record whose analysisStatus is 2 polls OxyViewModel.queryPpg on a
 * Timer. When the ppgResult observer gets a final status, it writes the diagnosis into the
 * matching Realm PpgRecord and posts "sync_ppg_data", which reloads the list. initView must run
 * before initLiveEvent, because the state observer uses the decoration and adapter that initView
 * attaches.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice
import com.welsanex.lepucare.mvp.ui.adapter.HomeStrDecoration
import com.welsanex.lepucare.mvp.ui.adapter.PpgAdapter
import com.welsanex.lepucare.mvvm.data.DiagnoseItems
import com.welsanex.lepucare.mvvm.data.ListOfSymptoms
import com.welsanex.lepucare.mvvm.data.PpgBean
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.util.showToast
import com.welsanex.lepucare.mvvm.viewmodel.OxyViewModel
import com.welsanex.lepucare.mvvm.viewmodel.PpgViewModel
import com.evvelor.lib.duoek.model.PpgRecord
import com.evvelor.lib.duoek.utils.Constant
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.xutils.common.util.LogUtil

@AndroidEntryPoint
class PpgListFragment : Hilt_PpgListFragment(){

    private lateinit var rlv: RecyclerView

    private lateinit var homeStrDecoration: HomeStrDecoration

    @Inject
    lateinit var gson: Gson

    val reportViewModel: PpgViewModel by viewModels()

    val oxyViewModel: OxyViewModel by viewModels()

    /**
     * Polling timer for the analysis query. It is replaced on each tap and cancelled by the result
     * observer, by the 30-second stopper or in onDestroyView.
     */
    var timerQueryResult: Timer? = null

    companion object {
        @JvmStatic
        fun newInstance(): PpgListFragment = PpgListFragment()
    }

    override fun getLayoutId(): Int = R.layout.activity_report

    override fun onDestroyView() {
        // Stops further queryPpg calls once the view is gone, so no result lands on a destroyed
        // view.
        timerQueryResult?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("onResume")
        loadData()
    }

    private fun initLiveEvent() {
        // This observer is tied to the fragment's lifecycle, not the view's. Each posted event,
        // including the one this fragment posts after saving a result, triggers a reload.
        LiveEventBus.get<Boolean>("sync_ppg_data").observe(this){
            LogUtil.d("SyncPpgData")
            loadData()
        }

        reportViewModel.state.observe(viewLifecycleOwner){
            if (it.data != null) {
                if (it.data.any { !it.isUploaded }){
                    // A single upload event is posted per list load, however many records are not
                    // uploaded.
                    LiveEventBus.get<LivenEventDevice>("upload_ppg_data").post(LivenEventDevice(51))
                }
                // The labels are set only when every startTime has at least 10 characters, so
                // substring(0,10) cannot throw. If even one startTime has 9 characters, the labels
                // are left unchanged for the whole list.
                if (it.data.map { it.startTime }.filter { it.length < 10 }.isEmpty()){

                    homeStrDecoration.setLabels(it.data.map { it.startTime.substring(0,10) })
                }
                mAdapter.setList(it.data)
            }
        }

        observe(oxyViewModel.ppgResult){
            var result = it.data
            result?.let {
                LogUtils.i("ppg result = $it")
                // An empty status or "10010201" does nothing here, so the timer keeps polling. Any
                // other status ends the polling.
                if (result!!.status != "10010201" && result!!.status.isNotEmpty()){
                    if (result.status == "10010202" || result.status == "10010105") {
                        showToast("分析出错，请重新测量后分析")
                        timerQueryResult?.cancel()
                    } else {
                        val realm = Constant.getRealm()
                        // The record is looked up by testId inside the transaction. If none
                        // matches, nothing is written, but the sync event is still posted and the
                        // timer is still cancelled.
                        realm.executeTransaction {
                            val record = realm.where(PpgRecord::class.java)
                                .equalTo("testId", result.testId)
                                .findFirst()
                            if (record != null) {
                                // The diagnose items are stored as a JSON string, using the same
                                // injected Gson that later serializes ListOfSymptoms.
                                record.aiDiagnosis = gson.toJson(result.diagnoseItems)
                                record.autoAnalysisState = 0
                            }
                        }
                        LiveEventBus.get<Boolean>("sync_ppg_data").post(true)
                        timerQueryResult?.cancel()
                    }
                }
            }

        }

    }

    private fun initView(view: View) {
        rlv = view.findViewById(R.id.rlv_report)

        rlv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        homeStrDecoration = HomeStrDecoration()
        rlv.addItemDecoration(homeStrDecoration)
        rlv.adapter = mAdapter

        mAdapter.setEmptyView(R.layout.item_report_empty)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btn_analysis) {
                // The cast holds because the adapter is filled only through setList with the view
                // model's PpgBean list.
                val reportBean = adapter.data[position]  as PpgBean
                LogUtils.i("reportBean $reportBean")
                if (reportBean.analysisStatus == 2){
                    // Each tap cancels the previous query timer and creates a new Timer, which the
                    // result observer can cancel. With a period of 1000
                    // ms, queryPpg runs on a background thread about 30 times before the second
                    // timer stops it.
                    timerQueryResult?.cancel()
                    timerQueryResult = Timer()
                    timerQueryResult!!.scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            // This runs on the Timer's background thread. Each call's answer
                            // arrives through oxyViewModel.ppgResult, which is handled in
                            // initLiveEvent.
                            oxyViewModel.queryPpg(reportBean.testId)
                        }
                    }, 0, 1000)

                    //检测30s后没有返回取消timer
                    Timer().schedule(object : TimerTask(){
                        override fun run() {
                            timerQueryResult?.cancel()
                        }

                    },30000)
                } else if (reportBean.analysisDescription.isEmpty()) {
                    // With no stored analysis, the waveform screen gets a ListOfSymptoms built
                    // from a zeroed DiagnoseItems and the record's file path. The symptom text
                    // shown on screen is read from the row's tv_analysis view.
                    val tvSymptoms = adapter.getViewByPosition(position, R.id.tv_analysis) as TextView
                    ARouter.getInstance()
                        .build("/app/PpgWaveformLandscapeActivity")
                        .withString("listOfSymptomsJson", gson.toJson(ListOfSymptoms(DiagnoseItems(0L, 0, ""), reportBean.filePath)))
                        .withString("symptoms", tvSymptoms.text.toString())
                        .withInt("ecgTime", reportBean.ecgTime.toInt())
                        .navigation()
                } else {
                    // Only the first analysisDescription entry is passed to the waveform screen.
                    // Any further entries are ignored.
                    val tvSymptoms = adapter.getViewByPosition(position, R.id.tv_analysis) as TextView
                    ARouter.getInstance()
                        .build("/app/PpgWaveformLandscapeActivity")
                        .withString("listOfSymptomsJson", gson.toJson(ListOfSymptoms(reportBean.analysisDescription.get(0), reportBean.filePath)))
                        .withString("symptoms", tvSymptoms.text.toString())
                        .withInt("ecgTime", reportBean.ecgTime.toInt())
                        .navigation()
                }
            }
        }

    }

    private fun loadData() {
        reportViewModel.queryReport()
    }

    /**
     * Created with the fragment, so the same adapter, with its last list, is reattached each time
     * the view is recreated.
     */
    private val mAdapter: PpgAdapter = PpgAdapter(R.layout.item_report)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        loadData()
        initLiveEvent()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtils.i("setUserVisibleHint")
        // Fires on every visibility change from a pager, in addition to the reloads in onResume
        // and onViewCreated.
        loadData()
    }


}
