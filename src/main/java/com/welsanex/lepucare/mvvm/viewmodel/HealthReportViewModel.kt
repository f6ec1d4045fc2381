/*
 * Gathers a user's weekly reports page by page into tempList, then turns the full set into a
 * month-grouped list for sectionList. getReportList clears the accumulator and starts at page 1.
 * getReportListInner then calls itself for each next page until a page comes back empty or the
 * gathered count equals the reported total. The records are then sorted newest first by endDate,
 * and each month gets a header entry followed by its report entries.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvvm.adapter.ReportListSection
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.WeeklyReportListResponse
import com.welsanex.lepucare.mvvm.repository.HealthReportRepository
import com.welsanex.lepucare.util.LoginUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HealthReportViewModel @Inject constructor(
    private val repo: HealthReportRepository
): BaseViewModel() {

    private val _sectionList = MutableLiveData<List<ReportListSection>>()
    val sectionList: LiveData<List<ReportListSection>> = _sectionList

    private val _loading = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> = _loading

    /**
     * Holds the records gathered across the pages of the current load; only getReportList clears
     * it.
     */
    private val tempList = arrayListOf<WeeklyReportListResponse.RecordsBean>()

    private suspend fun getReportListInner(userID: Int, pageNum: Int, size: Int = 10){
        val data = when (val result = repo.fetchWeeklyReport(userID, pageNum, size)) {
            is Results.Success -> result.data.data
            is Results.Failure -> {
                // A failed page emits an empty list only when nothing has been gathered yet;
                // otherwise it returns without emitting anything.
                if(tempList.isEmpty()){
                    _sectionList.value = arrayListOf()
                }
                return
            }
        }

        // An empty page ends paging. The empty list is emitted only if nothing has been gathered;
        // otherwise the records gathered so far are shown.
        if (data == null || data.records.isEmpty()) {
            if(tempList.isEmpty()){
                _sectionList.value = arrayListOf()
                return
            }
        }

        LogUtils.i("getConsultListInner addAll")
        tempList.addAll(data?.records.orEmpty())

        // For example, with total 25 and size 10, pages 1 to 3 add 10, 10 and 5 records, and the
        // third page reaches 25 and builds the list.
        if (data == null || data.records.isEmpty() || data.total.toInt() == tempList.size) {
            // 一次性取列表
            val list:ArrayList<ReportListSection> = arrayListOf()
            val dateToDataMap: MutableMap<String, ArrayList<WeeklyReportListResponse.RecordsBean>> = mutableMapOf()

            //排序，时间降序
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            if(tempList.size>1) {
                // Sorting before grouping matters because mutableMapOf keeps insertion order, so
                // the months come out newest first.
                tempList.sortByDescending { sdf.parse(it.endDate)?.time }
            }

            tempList.forEach {
                // An endDate shaped like "YYYY-MM-dd HH:mm:ss" gives the key "YYYY-MM", which
                // becomes the header title "YYYY年MM月".
                val key = it.endDate.substring(0, 7) // 年月
                if (dateToDataMap.containsKey(key)) {
                    dateToDataMap[key]!!.add(it)
                } else {
                    dateToDataMap[key] = arrayListOf(it)
                }
            }
            dateToDataMap.forEach { (key, value)->
                list.add(ReportListSection(true, key.replace("-", "年") + "月", false, value.size))
                value.forEach {
                    list.add(ReportListSection(ReportListSection.InnerData(it.startDate, it.id, it.endDate, false)))
                }
            }

            _sectionList.value = list
        } else {
            // 获取下一页
            getReportListInner(userID, pageNum + 1, size)
        }
    }
    fun getReportList(){
        viewModelScope.launch {
            // Clearing here keeps an earlier load's records from mixing into the new one.
            tempList.clear()
            val userId = LoginUtil.getUserId().toInt()
            getReportListInner(userId, 1)
        }
    }
}
