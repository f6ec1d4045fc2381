/*
 * Requests a URL for a device type from the remote common service. The device type goes into a map
 * under the key DeviceType, and PasmUtil.getParams turns that map into the request parameters. The
 * call runs inside apiCallWithCodeCheck, which returns a Results wrapping the BaseResponse.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.BaseResponse
import com.welsanex.lepucare.mvp.model.entity.BeanPelmenexUrl
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.util.PasmUtil
import javax.inject.Inject

class DeviceShopUrlSource @Inject constructor(private val serviceManager: ServiceManager) : IRemoteDataSource {
    suspend fun getPelmenexUrl(deviceType:String): Results<BaseResponse<Any,BeanPelmenexUrl>> {

        val map: MutableMap<String, Any> = HashMap()
        map["DeviceType"] = deviceType

        return apiCallWithCodeCheck {
            serviceManager.commonService.getInUrl(
                PasmUtil.getParams(
                    map
                )
            )
        }
    }
}
