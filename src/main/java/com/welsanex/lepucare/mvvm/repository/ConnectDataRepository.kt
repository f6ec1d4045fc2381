/*
 * A thin repository that forwards each call unchanged to the ConnectRemoteDataSource held by
 * BaseRepositoryRemote and returns its Results as they come. All request building and error
 * mapping therefore happen in the data source.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.DeviceIsBindBean
import com.welsanex.lepucare.mvvm.data.QuestionnaireAnswerBean
import javax.inject.Inject

/**
 * The injected data source is handed to the base class, which the methods below reach through
 * remoteDataSource.
 */
class ConnectDataRepository @Inject constructor(connectDataRepository: ConnectRemoteDataSource): BaseRepositoryRemote<ConnectRemoteDataSource>(connectDataRepository) {
    suspend fun bindHeartPasteCode2(serviceCode: String): Results<NewBaseResponse<Any>> {
        return remoteDataSource.bindHeartPasteCode(serviceCode)
    }

    suspend fun authorizeHealthRecords(serviceCode: String): Results<NewBaseResponse<Any>> {
        return remoteDataSource.authorizeHealthRecords(serviceCode)
    }

    /**
     * Like the other methods, this one checks neither accountId nor type before forwarding them.
     */
    suspend fun queryIsFillInTheQuestionnaire2(accountId: String, type: Int): Results<NewBaseResponse<Boolean>> {
        return remoteDataSource.queryIsFillInTheQuestionnaire(accountId, type)
    }

    suspend fun simpleReportSubmit(questionResult: List<QuestionnaireAnswerBean>, chf: Int, sleepTime: String, wakeTime: String): Results<NewBaseResponse<Any>> {
        return remoteDataSource.simpleReportSubmit(questionResult, chf, sleepTime, wakeTime)
    }

    suspend fun queryDevicesBindUser(deviceSn: String, deviceType: Int): Results<NewBaseResponse<DeviceIsBindBean>> {
        return remoteDataSource.queryDevicesBindUser(deviceSn, deviceType)
    }
}
