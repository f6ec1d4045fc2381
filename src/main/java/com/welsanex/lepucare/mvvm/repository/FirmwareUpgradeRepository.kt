/*
 * Repository layer that forwards both firmware checks to FirmwareUpgradeDataSource.
 * BaseRepositoryRemote holds that source as remoteDataSource, and its Results come back unchanged.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.Results
import com.evvelor.lib.duoek.model.DeviceInfo
import javax.inject.Inject

class FirmwareUpgradeRepository @Inject constructor(familyRemoteData: FirmwareUpgradeDataSource):
    BaseRepositoryRemote<FirmwareUpgradeDataSource>(familyRemoteData) {

    suspend fun  requestFirmwareUpgradeVerification(mDeviceInfo: DeviceInfo,mVersionName:String):Results<NewBaseResponse<Er1UpdateBean>>{
        return remoteDataSource.getFirmwareUpgradeVerification(mDeviceInfo,mVersionName)
    }

    /**
     * deviceType goes into the request body as given, so the caller must pass the server's numeric
     * device type.
     */
    suspend fun requestVersionValidation(mDeviceInfo: DeviceInfo,deviceType:Int):Results<NewBaseResponse<Er1UpdateBean>>{
        return remoteDataSource.getVersionValidation(mDeviceInfo,deviceType)
    }

}
