/*
 * Pulls body-fat records down from the server page by page and pushes locally stored ones up.
 * syncBodyFatList starts at page 0, reads the total page count from that response, then calls
 * itself for pages N, N-1 … 1. It saves only records not already in LitePal, and at the end stores
 * the sync time and posts "synFatScaleData" on EventBus. uploadBodyFatData loads pending items
 * from the repository, uploads them one at a time and marks each success locally.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.BodyFatListResponse
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.BodyDataRepository
import com.welsanex.lepucare.util.LoginUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import javax.inject.Inject

@HiltViewModel
class BodyFatViewModel @Inject constructor(private val repo: BodyDataRepository) :
    BaseViewModel() {

    /**
     * Pages still to fetch. It is shared by every call in one recursive sync chain, and a page-0
     * call resets it.
     */
    var mPageIndex = 0
    /**
     * Taken from the last record of the page-0 response, and written back as the sync time only
     * once the final page has been handled.
     */
    var updateTime = ""
    fun syncBodyFatList(page: Int) {
        viewModelScope.launch {
            // Last saved sync time for the current user, or an empty string before the first sync.
            // It goes to the server as the starting point for changed records.
            val dateHealth =
                SPUtils.getInstance(Const.SP_NAME).getString(Const.FAT_DATA_SEND_TIME + LoginUtil.getUserId(), "")
            LogUtils.i("Const.FAT_DATA_SEND_TIME=====" + Const.FAT_DATA_SEND_TIME)
            when (val result = repo.syncBodyFatList2(dateHealth, page)) {
                is Results.Success -> {
                    val baseResponse =
                        (result.data as NewBaseResponse<*>).data as BodyFatListResponse
                    // An empty page ends the chain early: no sync time is stored and no event is
                    // posted. A Failure result likewise just stops the chain.
                    if (baseResponse.records.isEmpty()) {
                        return@launch
                    } else {
                        baseResponse.records.let {
                            if (it.isNotEmpty()) {
                                val bodyFatItemList = arrayListOf<BodyFatItem>()
                                for (i in it.indices) {
                                    // A row counts as already stored when masterUserId, fatLable
                                    // and BFatID match the server record's accountId, memberId and
                                    // id. Only records with no match are added to the batch.
                                    val count = LitePal.where(
                                        "masterUserId= ? and  fatLable = ? and BFatID = ?",
                                        it[i].accountId.toString(),
                                        it[i].memberId.toString(),
                                        it[i].id.toString()
                                    ).count(BodyFatItem::class.java)
                                    if (count > 0) {
                                        LogUtils.i("count======${count}")

                                    } else {
                                        bodyFatItemList.add(BodyFatItem(it[i]))
                                    }
                                }
                                LogUtils.i("bodyFatItemList=======" + bodyFatItemList)
                                // The save runs asynchronously, so the next page request can start
                                // before this batch is written.
                                LitePal.saveAllAsync(bodyFatItemList)
                                    .listen { LogUtils.i("bodyfat保存成功") }
                                LogUtils.i("mPageIndex=============" + mPageIndex)
                                // Example with pages = 3: page 0 sets mPageIndex to 3, then pages
                                // 3, 2 and 1 each lower it, reaching 0 after page 1. With pages =
                                // 0 the chain finishes right after page 0.
                                if (page == 0) {
                                    mPageIndex = baseResponse.pages.toInt()// 获取总页数
                                    updateTime = it[it.size - 1].updateTime;
                                } else {
                                    mPageIndex -= 1// 循环条件  下一页页码
                                }
                                // 循环直到最后一页
                                if (mPageIndex <= 0) {
                                    // Keyed per user, so each account keeps its own sync point.
                                    SPUtils.getInstance(Const.SP_NAME)
                                        .put(Const.FAT_DATA_SEND_TIME + LoginUtil.getUserId(), updateTime)
                                    EventBus.getDefault().post(Event("synFatScaleData"))
                                } else {
                                    // Requests the page whose number equals the remaining count,
                                    // walking from the highest page down to 1.
                                    syncBodyFatList(mPageIndex)
                                }
                            }
                        }
                    }
                }

                is Results.Failure -> {
                }
            }
        }
    }


    /**
     * Uploads run in sequence inside one coroutine. Only the repository read is moved to the IO
     * dispatcher.
     */
    fun uploadBodyFatData() {
        viewModelScope.launch {
            val bodyFatData = async(Dispatchers.IO) {
                repo.getBodyFatItems()
            }.await()
            bodyFatData.forEach { item ->
                when (val result = repo.uploadBodyFat(item)) {
                    is Results.Success -> {
                        // On success the item is marked uploaded and given the id the server
                        // returned, then saved. A failed item is left unchanged.
                        item.dataStatus = 1
                        item.BFatID = (result.data as NewBaseResponse<*>).data as String
                        val isSuccess = item.saveMySelf()
                        LogUtils.d("上传体脂模块数据成功  isSuccess " + isSuccess)
                    }
                    is Results.Failure -> {
                    }
                }
            }
        }
    }

}
