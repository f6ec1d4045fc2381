/*
 * Keeps the watch heart-rate records in step with the server in both directions. syncWatchHrData
 * pulls pages newer than a per-user timestamp kept in SharedPreferences and saves each page. After
 * the last page it stores the new timestamp and posts "sync_Hr_Complete". uploadWatchHrData sends
 * the records still waiting to upload in slices of 1000 and marks each accepted slice as uploaded.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.HrUpdataRepository
import com.welsanex.lepucare.util.LoginUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class HrViewModel @Inject constructor(
    private val repo: HrUpdataRepository
) : BaseViewModel(){



    /**
     * Pages still left to fetch in the current sync. The recursive calls share it, and it is reset
     * only when page 0 returns records.
     */
    var mPageIndex = 0
    /**
     * updateTime of the last record on page 0. It becomes the stored sync timestamp once every
     * page has been fetched.
     */
    var updateTime = ""

    fun syncWatchHrData(page:Int = 0) {

        // This is read on every call but written only after a full sync, so every page of one sync
        // uses the same start time.
        val dateHealth = SPUtils.getInstance(Const.configAppPrefsName)
            .getString(Const.watchHrRecordCreateTimeKey + LoginUtil.getUserId(), "")

        viewModelScope.launch {
            val results = repo.syncWatchHrRecord2(dateHealth, page)
            if (results is Results.Success) {
                repo.saveUpdateWatchHr(results.data.data.records)
                // An empty page ends the sync without saving the timestamp or posting the event. A
                // Failure result is ignored in the same way.
                if (results.data.data.records.isNotEmpty()){

                    // The first page reports the total page count; the remaining pages are fetched counting down
                    if (page == 0){
                        mPageIndex  = results.data.data.pages.toInt()
                        updateTime = results.data.data.records[results.data.data.records.size - 1].updateTime
                    }else{
                        mPageIndex --
                    }

                    // With pages = 3 the fetch order is 0, 3, 2, 1. After page 1, mPageIndex drops
                    // to 0, so the timestamp is saved and the event is posted.
                    if (mPageIndex > 0){
                        syncWatchHrData(mPageIndex)
                    }else{
                        SPUtils.getInstance(Const.configAppPrefsName).put(
                            Const.watchHrRecordCreateTimeKey + LoginUtil.getUserId(),
                            updateTime
                        )
                        LiveEventBus.get<Boolean>("sync_Hr_Complete").post(true)
                    }


                }
            } else if (results is Results.Failure) {

            }
        }
    }
    fun uploadWatchHrData() {
        viewModelScope.launch {
            // The query runs on the IO dispatcher, while the uploads below run in the context of
            // viewModelScope.
            val allData=async(Dispatchers.IO) { repo.queryWatchHrNeedUpload2() }.await()
            if (allData.isEmpty()){
                return@launch
            }
            val pageSize=1000
            // Ceiling division: 2500 records give (2500 + 999) / 1000 = 3 pages, and the last page
            // covers indices 2000 to 2499.
            val totalPages=(allData.size+pageSize-1) / pageSize
            LogUtils.i("uploadWatchHrData allData =${allData.size} totalPages = $totalPages")
            for (page in 0 until totalPages) {
                val start=page * pageSize
                val end=minOf((page + 1) * pageSize, allData.size)
                val pageData=allData.subList(start, end)
                LogUtils.i("uploadWatchHrData page = $page, start...")
                val results=repo.uploadWatchHr(pageData)
                if (results is Results.Success) {
                    val testTimes=pageData.map { it.testTime }
                    LogUtils.i("uploadWatchHrData 上传成功 page= $page, $testTimes")
                    // The records of this slice are marked as uploaded by their testTime values.
                    repo.updateWatchHrUploadState(testTimes, true)
                } else if (results is Results.Failure) {
                    // A failed slice keeps its upload state and the loop goes on to the next
                    // slice.
                    LogUtils.e("uploadWatchHrData 上传失败 page= $page")
                }
            }
        }
    }

}
