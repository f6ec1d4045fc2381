/*
 * Publishes the logged-in user's newest weekly report as LiveData. loadLatestReport asks
 * HealthReportRepository for one record of the first page and posts that record, or null.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.WeeklyReportListResponse
import com.welsanex.lepucare.mvvm.repository.HealthReportRepository
import com.welsanex.lepucare.mvvm.repository.WebNewRepository
import com.welsanex.lepucare.util.LoginUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class WebNewViewModel @Inject constructor(
    private val repo: WebNewRepository,
    private val reportRepo: HealthReportRepository
) : BaseViewModel() {

    /**
     * Only this class writes the value. The UI reads it through latestReport, where null means
     * there is no report or the request failed.
     */
    private val _latestReport = MutableLiveData<WeeklyReportListResponse.RecordsBean?>()
    val latestReport: LiveData<WeeklyReportListResponse.RecordsBean?> = _latestReport

    /**
     * 取周报列表第一页的第一条作为最新周报；没有周报或请求失败时发出 null
     */
    fun loadLatestReport() {
        viewModelScope.launch {
            val userId = LoginUtil.getUserId().toInt()
            // Setting value directly works because viewModelScope runs on the main thread. A null
            // body or a null record list also yields null.
            _latestReport.value = when (val result = reportRepo.fetchWeeklyReport(userId, 1, 1)) {
                is Results.Success -> result.data.data?.records?.firstOrNull()
                is Results.Failure -> null
            }
        }
    }
}
