/*
 * Loads report lists and report details from the repository into LiveData state for the UI, and
 * saves single records locally. It also pulls paged trend records from the server into local
 * storage. It also checks whether a device is bound to another account. Each method starts its
 * work in viewModelScope. Paged sync keeps its progress in the shared mPageIndex and updateTime
 * fields across its chained calls.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.BpReportResponseTrend
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.DeviceIsBindBean
import com.welsanex.lepucare.mvvm.repository.ReportDataRepository
import com.welsanex.lepucare.mvvm.viewstate.ReportDetailState
import com.welsanex.lepucare.mvvm.viewstate.ReportState
import com.welsanex.lepucare.util.BindUIHelper
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.model.ReportRecord
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReportViewModel @Inject constructor(private val repository: ReportDataRepository):BaseViewModel(){

    /**
     * Countdown of pages still to fetch during a sync. Page 0 sets it from the server's page
     * count, and each later page lowers it by one.
     */
    var mPageIndex:Int=0
    private val mutableReportState = MutableLiveData(ReportState.initial())
    val reportState: LiveData<ReportState> = mutableReportState

    private val mutableReportDetailState = MutableLiveData(ReportDetailState.initial())
    val reportDetailState: LiveData<ReportDetailState> = mutableReportDetailState

    /**
     * Update time of the last record on page 0. It is written to preferences only after all pages
     * are fetched.
     */
    var updateTime:String=""
    fun queryReport(){
        viewModelScope.launch {
            // Only data is replaced with the repository result; copy keeps the state's other
            // fields as they are.
            mutableReportState.updateValue {
                it.copy(
                    loading = false,
                    throwable = null,
                    data = repository.queryLocalReports()
                )
            }
        }
    }

    /**
     * The detail is looked up by the report's start time string.
     */
    fun queryReportDetail(startTime:String){
        viewModelScope.launch {
            mutableReportDetailState.updateValue {
                    it.copy(
                        loading = false,
                        throwable = null,
                        data = repository.queryReportDetail(startTime)
                    )
                }
        }

    }

    /**
     *保存记录到本地
     */
    fun saveLocal(records: ReportRecord){
        viewModelScope.launch {
            repository.saveReportRecord(records)
        }
    }

    /**
     * A current of 0 starts a sync; nonzero values come only from the chained calls below.
     */
    fun syncReport(current: Int=0){
        // The sync starts from the update time the last complete sync saved for the user, or an
        // empty string if none is saved.
        val dateHealth: String = SPUtils.getInstance(Const.SP_NAME).getString(Const.KEY_REPORT_UPDATE_TIME + LoginUtil.getUserId(), "");
        viewModelScope.launch {
            val data = repository.syncReport2(dateHealth,current)
            // Failure and any other result end the sync without changing the stored update time.
            when (data) {
                is Results.Success->{
                    val response  = data.data as NewBaseResponse<*>
                    val bpReportResponseTrend = response.data as BpReportResponseTrend
                    // An empty page stops the whole sync, so the stored update time stays as it
                    // was.
                    if(bpReportResponseTrend.records.isEmpty()) return@launch
                    repository.saveTrendRecords(bpReportResponseTrend.records)
                    // With pages = 3, the calls run with 0, 3, 2 and 1, and mPageIndex goes 3, 2,
                    // 1, 0. After the last call the update time is saved.
                    if (current == 0) {
                        mPageIndex = bpReportResponseTrend.pages.toInt();
                        updateTime = bpReportResponseTrend.records[bpReportResponseTrend.records.size - 1].updateTime;
                    } else {
                        mPageIndex -= 1;
                    }
                    // Keep fetching pages until none are left, then remember the last update time
                    if (mPageIndex <= 0) {
                        com.blankj.utilcode.util.SPUtils.getInstance(Const.SP_NAME).put(Const.KEY_REPORT_UPDATE_TIME + LoginUtil.getUserId(), updateTime);
                    } else {
                        // Each chained call reads the stored start time again. That value only
                        // changes once the last page is done, so every page is requested with the
                        // same start time.
                        syncReport(mPageIndex);
                    }
                }
                is Results.Failure->{

                }
                else -> return@launch
            }
        }
    }

    fun queryDevicesBindUser(deviceSn:String,deviceType:Int){
        LogUtils.i("queryDevicesBindUser , $deviceSn, $deviceType")
        viewModelScope.launch {
            val data = repository.queryDevicesBindUser2(deviceSn,deviceType)
            when (data) {
                is Results.Success->{
                    val response  = data.data as NewBaseResponse<*>
                    val bean = response.data as DeviceIsBindBean
                    // The device is unbound locally only when the server reports it bound to an
                    // account other than the logged-in user.
                    if (bean.isBind && bean.accountId.toString() != LoginUtil.getUserId()) {
                        LogUtils.i("本地解绑");
                        BindUIHelper.getInstance()!!.unbind(deviceType);
                    }
                }
                else -> return@launch
            }
        }
    }
}
