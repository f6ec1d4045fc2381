/*
 * Saves one page of ECG mark records from the server into Realm, skipping any whose fileName and
 * markTime already exist, then drives paging downward. The first call (pageIndex 0) takes the page
 * count and the last record's updateTime, and later calls decrement mPageIndex. While mPageIndex
 * is above zero the next page is requested; at zero updateTime is stored per user in preferences.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.blankj.utilcode.util.SPUtils
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.EcgMarkResponse
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.model.MarkBean
import com.evvelor.lib.duoek.utils.Constant
import io.realm.Realm

internal suspend fun EcgDataViewModel.syncMarkEcgDataJob(
    results: Results<NewBaseResponse<EcgMarkResponse>>,
    pageIndex: Int
) {
    val resultData = (results as Results.Success).data.data
    val records = resultData.records
    val realm = Constant.getRealm()
    for (record in records) {
        val markBean = record.toMarkBean()
        val result = realm.where(MarkBean::class.java).equalTo("fileName", markBean.fileName)
            .equalTo("markTime", markBean.markTime).findFirst()
        if (result == null) {
            realm.executeTransaction { saveMarkBean(markBean, it) }
        }
    }
    if (resultData.records.isEmpty()) {
        return
    } else if (pageIndex == 0) {
        // With pages "3", pages 3, 2 and 1 are requested in turn, and the reply to page 1 brings
        // mPageIndex to 0, so the time is saved.
        mPageIndex = Integer.parseInt(resultData.pages)
        updateTime = resultData.records[resultData.records.size - 1].updateTime

    } else {
        --mPageIndex
    }
    if (mPageIndex > 0)
        syncMarkEcgData(mPageIndex)
    else
        SPUtils.getInstance(Const.SP_NAME).put(Const.MARK_UPDATE_TIME + LoginUtil.getUserId(), updateTime)
}

private fun saveMarkBean(markBean: MarkBean, realm: Realm) = realm.insertOrUpdate(markBean)
