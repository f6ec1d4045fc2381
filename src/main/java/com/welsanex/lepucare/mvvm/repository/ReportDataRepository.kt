/*
 * Gives callers one entry point for report data. Reads and saves go to the local data source,
 * while bind checks and trend sync go to the remote one, and results are passed back unchanged.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.BpReportResponseTrend
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.DeviceIsBindBean
import com.welsanex.lepucare.mvvm.data.ReportBean
import com.welsanex.lepucare.mvvm.data.ReportDetailBean
import com.evvelor.lib.duoek.model.ReportRecord
import javax.inject.Inject

class ReportDataRepository @Inject constructor(
    reportRemoteData: ReportDataSource,
    localDataSource: ReportLocalDataSource
) : BaseRepositoryBoth<ReportDataSource, ReportLocalDataSource>(reportRemoteData, localDataSource) {

    /**
     * Looks up one stored report by its start time. The result is nullable, so callers must handle
     * a missing report.
     */
    suspend fun queryReportDetail(startTime: String): ReportDetailBean? {
        return localDataSource.queryReportDetail(startTime)
    }

    suspend fun queryLocalReports(): List<ReportBean> {
        return localDataSource.queryReportList()
    }

    suspend fun saveReportRecord(records: ReportRecord) {
        localDataSource.saveLocalRecord(records)
    }

    /**
     * Stores a list of trend records locally. Their type matches the record entries of the
     * BpReportResponseTrend that syncReport2 returns.
     */
    suspend fun saveTrendRecords(records: List<BpReportResponseTrend.Record>) {
        localDataSource.saveReportList(records)
    }


    suspend fun queryDevicesBindUser2(deviceSn: String, deviceType: Int): Results<NewBaseResponse<DeviceIsBindBean>> {
        return remoteDataSource.queryDevicesBindUser(deviceSn, deviceType)
    }

    /**
     * syncTime and current are passed unchanged to the remote sync request.
     */
    suspend fun syncReport2(
        syncTime: String,
        current: Int
    ): Results<NewBaseResponse<BpReportResponseTrend>> {
        return remoteDataSource.syncReport(syncTime, current)
    }
}
