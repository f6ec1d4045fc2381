/*
 * Gives higher layers the shop URL lookup by passing the device type straight to the
 * DeviceShopUrlSource held by BaseRepositoryRemote, with no change to its result.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.BaseResponse
import com.welsanex.lepucare.mvp.model.entity.BeanPelmenexUrl
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.Results
import javax.inject.Inject

class DeviceShopUrlRepository @Inject constructor(
    familyRemoteData: DeviceShopUrlSource
):BaseRepositoryRemote<DeviceShopUrlSource>(familyRemoteData){
    suspend fun getPelmenexUrl2(deviceType:String): Results<BaseResponse<Any,BeanPelmenexUrl>> = remoteDataSource.getPelmenexUrl(deviceType)

}
