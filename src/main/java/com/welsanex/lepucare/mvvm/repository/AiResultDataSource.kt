/*
 * Fetches the AI analysis result for one file id and wraps it in a Results value. The file id goes
 * into a map, which PasmUtil combines with the login token to build the call parameters. The
 * response is checked in two layers: a non-2xx HTTP status becomes a NetworkError with that status
 * and message, and a body that is not isSuccess() becomes a StringError.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.BaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.evvelor.lib.duoek.model.Record
import java.io.IOException
import javax.inject.Inject

class AiResultDataSource @Inject constructor(private val serviceManager: ServiceManager): IRemoteDataSource {
    suspend fun getAIAnalysisResult(fileId: Int): Results<BaseResponse<Any, Record>> {
        return try {
            val map = HashMap<String,Any>().apply {
                this["fileId"] = fileId
            }
            val response = serviceManager.commonService.getAiAnalysisResult(PasmUtil.getDesignatedMemberParam(map, LoginUtil.getLoginToken()))
            val code = response.code()
            val message = response.message()
            if (response.isSuccessful) {
                // The second layer runs only when HTTP succeeded, so business errors are never
                // reported as network errors.
                if (response.body()!!.isSuccess()) {/*分两层判断，第一层只是过滤错误码，第二层是筛选业务错误*/
                    Results.success(response.body()!!)
                } else Results.failure(Errors.StringError())
            } else Results.failure(Errors.NetworkError(code, message))
        } catch (e: IOException) {
            // Only IOException is caught here, and it maps to a NetworkError with no code or
            // message.
            Results.failure(Errors.NetworkError())
        }
    }
}
