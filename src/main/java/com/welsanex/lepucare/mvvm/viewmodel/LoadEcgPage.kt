/*
 * Fetches one page of ECG records from the repository and, on the IO dispatcher, passes them as
 * JSON to SyncManager. It then moves a shared page counter backward through the remaining pages. A
 * request for page 0 sets mPageIndex to the server's page count and records the update time. Every
 * other page lowers the counter by one. When the counter reaches 0, the update time is stored per
 * user in SharedPreferences; otherwise getEcgData is called with the new index. A failed fetch is
 * ignored.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.manager.SyncManager
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.util.LoginUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EcgDataViewModel.loadEcgPage(dateHealth: String, page: Int) {
    LogUtils.i("getEcgData, $dateHealth, $page")
        when (val ret = repo.fetchEcgPage(dateHealth,page)) {
            is Results.Success -> {
                withContext(Dispatchers.IO) {
                    // 同步本地ecg波形
                    val jsonStr = Gson().toJson(ret.data.data.convertToEcgDataBean())
                    SyncManager.getInstance().syncEcgData(jsonStr)

                    // An empty page stops paging after the sync without storing the update time.
                    if (ret.data.data.records.isEmpty()) return@withContext

                    if (page == 0) {
                        mPageIndex = ret.data.data.pages.toInt()
                        // The update time comes from the last record of the first page only and is
                        // kept until the counter reaches 0.
                        updateTime = ret.data.data.records[ret.data.data.records.size - 1].updateTime
                    } else {
                        // If each call comes back here with pages = 3, pages are requested in the
                        // order 0, 3, 2, 1. After page 1 the counter reaches 0.
                        mPageIndex -= 1
                    }

                    if (mPageIndex <= 0) {
                        SPUtils.getInstance(Const.SP_NAME)
                            .put(Const.ECG_UPDATE_TIME + LoginUtil.getUserId(), updateTime)
                    } else {
                        getEcgData(mPageIndex)
                    }
                }
            }
            is Results.Failure -> {}
        }
}
