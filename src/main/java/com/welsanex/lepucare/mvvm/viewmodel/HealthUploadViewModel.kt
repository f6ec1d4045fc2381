/*
 * Downloads health records page by page from the last sync date stored for the current user, then
 * saves them all and stores the sync time. Each non-empty page is appended to dataList and
 * launches a call for the next page. An empty page ends paging. Callers start with page 1, which
 * resets the page counter and the accumulated list.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.HealthUploadDataRepository
import com.welsanex.lepucare.util.LoginUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HealthUploadViewModel @Inject constructor(private val repository: HealthUploadDataRepository) :BaseViewModel(){
    var mPageIndex = 1
    var dataList = mutableListOf<ProtoBuf_80_data>()
        private set

    fun syncHealthData(pageIndex: Int){
        if (pageIndex == 1) {
            mPageIndex = 1
            dataList.clear()
        }
        // The date is keyed per user and is written only after a full sync, so every page of one
        // run uses the same date.
        val lastDate = SPUtils.getInstance(Const.SP_NAME).getString(Const.HEALTH_SYNC_DATE_KEY + LoginUtil.getUserId(),"")
        viewModelScope.launch {
            val data = when( val result = repository.fetchHealthData(lastDate, pageIndex)) {
                is Results.Success -> {
                    result.data.result.listInfo
                }
                is Results.Failure -> {
                    // A failed page stops paging, so nothing is saved and the stored sync date
                    // stays as it was.
                    null
                }
            }
            if (data != null) {
                dataList.addAll(data)
                if (data.size > 0) {
                    this@HealthUploadViewModel.mPageIndex += 1
                    syncHealthData(this@HealthUploadViewModel.mPageIndex)
                } else {
                    repository.saveHealthData(dataList)
                    // The next run passes this time as lastDate.
                    SPUtils.getInstance(Const.SP_NAME).put(Const.HEALTH_SYNC_DATE_KEY + LoginUtil.getUserId() ,TimeUtils.date2String(Date()))
                }
            }
        }

    }
}
