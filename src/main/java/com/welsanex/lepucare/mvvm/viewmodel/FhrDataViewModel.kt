/*
 * Downloads FHR records for the logged-in user and uploads pending local ones. syncFhrList reads a
 * per-user sync time from SharedPreferences, asks the repository for records after it, saves each
 * page locally and calls itself for the remaining pages before storing the new time. uploadFhr
 * loads pending records and passes each to uploadCosFhr2. From that listener's callback it posts
 * the record with the two returned strings and writes the server response back locally. Failure
 * results are dropped in both flows.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.FhrListResponse
import com.welsanex.lepucare.mvp.model.entity.FhrUploadResponseBean
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.FhrCosSuccessListener
import com.welsanex.lepucare.mvvm.repository.FhrDataRepository
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.model.FhrRecord
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class FhrDataViewModel @Inject constructor(
    private val repository: FhrDataRepository
) : BaseViewModel() {

    /**
     * Set to the page count from the first response, then counted down as the next page to fetch.
     * It is shared across the recursive syncFhrList calls.
     */
    var mPageIndex = 0
    /**
     * Holds the updateTime of the last record on page 0, which is saved as the sync time once all
     * pages are done.
     */
    var updateTime = ""

    fun syncFhrList(page: Int = 0) {
        viewModelScope.launch {
            // This is an empty string when this user has never completed a sync.
            val dateHealth = SPUtils.getInstance(Const.SP_NAME).getString(Const.FHR_SYNC_TIME_KEY + LoginUtil.getUserId(), "")

            when (val result = repository.syncFhrList2(dateHealth, page)) {
                is Results.Success -> {
                    val data = result.data.data as FhrListResponse
                    val records = data.records

                    // When no records come back, the stored sync time stays unchanged.
                    if (records.isEmpty()) return@launch
                    LogUtils.i("lq==", "获取fhr列表成功:${records.size}")
                    if (records.isEmpty()) return@launch
                    repository.saveFhrLocal2(records)
                    // The first request reports the page count; the remaining pages are then fetched downward
                    if (page == 0) {
                        mPageIndex = data.pages.toInt()
                        updateTime = records[records.size - 1].updateTime
                    } else {
                        mPageIndex--
                    }
                    // Example with pages = 3: page 0 sets 3 and requests page 3, then 2, then 1.
                    // After page 1 the index reaches 0 and updateTime is stored.
                    if (mPageIndex <= 0) {
                        SPUtils.getInstance(Const.SP_NAME).put(Const.FHR_SYNC_TIME_KEY + LoginUtil.getUserId(), updateTime)
                    } else {
                        syncFhrList(mPageIndex)
                    }
                }
                is Results.Failure -> {
                }
            }
        }
    }

    fun uploadFhr() {
        viewModelScope.launch {
            // Pending records are queried on the IO dispatcher, and the loop then resumes on the
            // ViewModel's scope.
            val fhrRecordList = async(Dispatchers.IO) {
                repository.queryNeedUploadFhr2()
            }.await()

            LogUtils.i("fhrRecordList===${fhrRecordList.size}")
            for (record in fhrRecordList) {
                repository.uploadCosFhr2(
                    object : FhrCosSuccessListener {
                        override fun onCosUploadSuccess(
                            fhrRecord: FhrRecord,
                            req1: String,
                            req2: String
                        ) {
                            // The callback is not a suspend function, so a new coroutine is
                            // launched to call the suspending upload.
                            viewModelScope.launch {
                                when (val result = repository.uploadFhr2(fhrRecord, req1, req2)) {
                                    is Results.Success -> {
                                        val data = result.data.data as FhrUploadResponseBean
                                        repository.updateLocalFhrData2(data)
                                    }
                                    is Results.Failure -> {
                                    }
                                }
                            }
                        }
                    },
                    record
                )
            }
        }
    }
}
