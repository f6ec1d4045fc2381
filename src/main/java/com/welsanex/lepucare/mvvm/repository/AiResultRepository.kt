/*
 * Gives callers the AI analysis lookup by passing the file id straight to the injected
 * AiResultDataSource, so they receive its Results value, success or failure, unchanged.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.BaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.Results
import com.evvelor.lib.duoek.model.Record
import javax.inject.Inject

class AiResultRepository @Inject constructor(aiResultDataSource: AiResultDataSource): BaseRepositoryRemote<AiResultDataSource>(aiResultDataSource) {
    suspend fun getAiAnalysisResult(fileId: Int): Results<BaseResponse<Any, Record>> = remoteDataSource.getAIAnalysisResult(fileId)
}
