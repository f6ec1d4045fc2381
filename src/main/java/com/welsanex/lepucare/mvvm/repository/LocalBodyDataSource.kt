/*
 * Reads, on the IO dispatcher, the body-fat rows stored through LitePal for the logged-in user
 * whose dataStatus is still 0.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.ble.bean.sql.BodyFatItem
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.util.LoginUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class LocalBodyDataSource @Inject constructor() : ILocalDataSource {

    /**
     * The single placeholder is bound to LoginUtil.getUserId(), and the caller gets a list of
     * BodyFatItem.
     */
    suspend fun queryNeedUploadBodyFat() = withContext(Dispatchers.IO){
        LitePal.where("masterUserId = ? and  dataStatus = 0",LoginUtil.getUserId())
            .find(BodyFatItem::class.java)
    }


}
