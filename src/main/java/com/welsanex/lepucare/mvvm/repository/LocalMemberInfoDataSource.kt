/*
 * Supplies the body-fat user list by passing the call straight to BodyFatDataParser.listUserBeans.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean
import com.welsanex.lepucare.ble.util.BodyFatDataParser
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import javax.inject.Inject

class LocalMemberInfoDataSource @Inject constructor() : ILocalDataSource {
    suspend fun getUserList(): List<BodyFatUserBean> {
        return BodyFatDataParser.listUserBeans()
    }
}
