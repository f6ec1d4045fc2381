/*
 * Requests AI analysis for one ECG recording and passes two other calls straight through to the
 * remote source. For analysis, it first pulls the file id and data length type out of whichever
 * record class the device type code implies. It then wraps them in an AnalysisOrReviewBean.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.ble.bean.sql.EcgItem
import com.welsanex.lepucare.mvp.model.BeanBuyVip
import com.welsanex.lepucare.mvp.model.EcgListResponse
import com.welsanex.lepucare.mvp.model.UserFocusBean
import com.welsanex.lepucare.mvp.model.entity.AnalysisOrReviewBean
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.base.ResultsOther
import com.evvelor.lib.duoek.model.EcgCustomBean
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.model.Record
import com.evvelor.lib.duoek.model.ZxRecord
import java.math.BigDecimal
import javax.inject.Inject

class EcgUpdateStateRepository @Inject constructor(
    ecgUploadRemoteData: EcgUpdateStateSource,
    localEcgUploadDataSource: LocalEcgUpdateStateSource
) :
    BaseRepositoryBoth<EcgUpdateStateSource, LocalEcgUpdateStateSource>(
        ecgUploadRemoteData,
        localEcgUploadDataSource
    ) {
    /**
     * Passes the ids through unchanged; the remote source turns each one into a string.
     */
    suspend fun updateEcgAiStateList(fileIds: MutableList<Long>): Results<NewBaseResponse<MutableList<EcgListResponse.Record>>> {
        return remoteDataSource.updateEcgAiStateList(fileIds)
    }

    suspend fun userIsFocus(): Results<NewBaseResponse<UserFocusBean>> {
        return remoteDataSource.userIsFocus()
    }

    /**
     * Each branch casts ecgData to the class its type code expects. An object of another class
     * throws ClassCastException: for example, type 3 with an EcgItem fails.
     */
    suspend fun startAnalysis(
        ecgDataType: Int,
        ecgData: Any
    ): ResultsOther<NewBaseResponse<BeanBuyVip>> {
        // unknown data types keep fileId "-1"
        var fileId = "-1"
        // Stays 1 for type 7 and for unlisted types, since neither assigns it.
        var dataLengthType = 1
        when (ecgDataType) {
            1, 2, 4, 9 -> {
                ecgData as EcgItem
                fileId = ecgData.fileID
                dataLengthType = ecgData.dataLengthType
            }

            3 -> {
                ecgData as Record
                fileId = ecgData.fileID
                dataLengthType = ecgData.dataLengthType
            }

            18, 35, 36 -> {
                ecgData as EcgCustomBean
                fileId = ecgData.fileId
                dataLengthType = ecgData.dataLengthType
            }

            // ZxRecord gives only its id, so dataLengthType stays at 1.
            7 -> {
                ecgData as ZxRecord
                fileId = ecgData.fileID
            }

            6, 8, 12, 13, 14, 21, 33, 47, 48, 51 -> {
                ecgData as Er2Record
                fileId = ecgData.fileID
                dataLengthType = ecgData.dataLengthType
            }
        }

        var beanBuyVip = AnalysisOrReviewBean().apply {
            // The string id is parsed to Long, so a non-numeric fileID throws
            // NumberFormatException; unlisted types send -1.
            this.fileId = java.lang.Long.valueOf(fileId)
            this.dataLengthType = dataLengthType
            this.operationType = 1 //1为分析
            // Analysis is asked for at zero price with report type 0; the remote source copies
            // these fields into the JSON body.
            this.price = BigDecimal(0)
            this.reportType = 0
        }
        return remoteDataSource.startAnalaysisAi(beanBuyVip)
    }

}
