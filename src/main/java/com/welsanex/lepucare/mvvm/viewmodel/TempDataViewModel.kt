/*
 * Pulls temperature records from the repository page by page into local storage, counting down the
 * remaining pages in mPageIndex and saving a sync time when the count ends. It also uploads
 * records and, on success, saves the returned list as uploaded.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.SPUtils
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.TempListResponse
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.TempDataRepository
import com.welsanex.lepucare.util.LoginUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class TempDataViewModel @Inject constructor(private val repository: TempDataRepository) :
    BaseViewModel() {

    /**
     * Remaining-page countdown shared across chained syncTemp calls. It is set from the pages
     * value of the first response.
     */
    var mPageIndex = 0
    var updateTime = "";


    fun syncTemp(page: Int = 0) {
        viewModelScope.launch {
            // The start time is read from the TEMP_QUERY_TIME key; the completion step below
            // writes to the TEMP_SYNC_TIME key.
            val dateHealth = SPUtils.getInstance(Const.SP_NAME)
                .getString(Const.TEMP_QUERY_TIME + LoginUtil.getUserId(), "")
            val result = repository.fetchTempList(dateHealth, page)
            if (result !is Results.Success) {
                return@launch
            }
            val response = result.data
            val tempList = response.data.records
            val tempInfo = response.data

            // A failed fetch or an empty page ends the chain without saving a new time.
            if (tempInfo.records.isEmpty()) {
                return@launch
            }

            repository.saveTempRecords(tempList)

            // The first request gives the page count; each following page counts it down
            if (page == 0) {
                mPageIndex = tempInfo.pages.toInt()
                // Only the last record of the first page supplies the time saved at the end.
                updateTime = tempInfo.records[tempInfo.records.size - 1].updateTime
            } else {
                mPageIndex--
            }

            // Example: pages = 2 requests page 0, then page 2 (count drops to 1), then page 1
            // (count drops to 0), which saves updateTime.
            if (mPageIndex <= 0) {
                SPUtils.getInstance(Const.SP_NAME).put(
                    Const.TEMP_SYNC_TIME + LoginUtil.getUserId(),
                    updateTime
                )
            } else {
                syncTemp(mPageIndex)
            }
        }
    }

    fun uploadTemp() {
        viewModelScope.launch {
            val result = repository.uploadTemp()
            if(result is Results.Success){
                // The response payload is cast to a list of TempListResponse.Record before being
                // stored as uploaded. Results that are not successful are ignored.
                val list = result.data.data as List<TempListResponse.Record>
                repository.saveUploaded(list)
            }
        }
    }
}
