/*
 * Pulls fatigue records from the server page by page, starting from a sync time saved per user in
 * SharedPreferences, and saves each page through the repository. It also pushes locally pending
 * records back up. A full download ends by storing the new sync time and posting a completion
 * event on LiveEventBus.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.SynceWatchFatigueBean
import com.welsanex.lepucare.mvvm.repository.FatigueUpdataRepository
import com.welsanex.lepucare.util.LoginUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class FatigueViewModel @Inject constructor(private val repo: FatigueUpdataRepository) :
    BaseViewModel() {
    /**
     * Also used as the next page number requested, so the pages after the first are fetched from
     * the highest down.
     */
    var mPageIndex = 0
    /**
     * Taken from the last record of page 0, and saved as the new sync time only once every page is
     * done.
     */
    var updateTime = ""
    fun syncWatchFatigueData(page: Int = 0) {
        // Keyed by user id so each account keeps its own sync point, with an empty default when
        // none is stored.
        val dateHealth = SPUtils.getInstance(Const.SP_NAME).getString(Const.FATIGUE_SYNC_TIME_KEY + LoginUtil.getUserId(), "")
        viewModelScope.launch {
            val results = repo.syncWatchFatigue2(dateHealth, page)
            when(results){
                is Results.Success<*> -> {
                    val list = (results.data as NewBaseResponse<SynceWatchFatigueBean>).data.records
                    repo.saveWatchFatigue(list)
                    // An empty page stops the chain, with no sync time saved and no completion
                    // event.
                    if (list.isNotEmpty()) {
                        // The first page sets the page count, every later page counts it down
                        if (page == 0) {
                            mPageIndex = results.data.data.pages.toInt()
                            updateTime = list[list.size - 1].updateTime
                        } else {
                            mPageIndex--
                        }
                        if (mPageIndex <= 0) {
                            SPUtils.getInstance(Const.SP_NAME).put(Const.FATIGUE_SYNC_TIME_KEY + LoginUtil.getUserId(), updateTime)
                            LiveEventBus.get<Boolean>("sync_fatigue_Complete").post(true)
                        } else {
                            // Example: page 0 reports 3 pages, so pages 3, 2 and 1 follow, and
                            // mPageIndex reaches 0 after page 1.
                            syncWatchFatigueData(mPageIndex)
                        }
                    }
                }
                else -> {}
            }
        }
    }
    fun uploadWatchFatigueData() {
        viewModelScope.launch {
            // The database query runs on the IO dispatcher, and the upload call itself is left to
            // the repository.
            val list = async(Dispatchers.IO) { repo.queryNeedUploadRecords() }.await()
            if (list.size == 0) return@launch
            val results = repo.uploadWatchFatigue(list)
            when(results){
                is Results.Success<*> -> {
                    // Marks sent records by their testTime so a later call skips them, while on
                    // failure they stay pending.
                    repo.updateLocalUploadState(list.map { it.testTime }, true)
                }
                else -> {

                }
            }
        }
    }
}
