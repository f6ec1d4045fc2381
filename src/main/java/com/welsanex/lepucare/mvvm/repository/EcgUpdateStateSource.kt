/*
 * Sends three JSON POST requests through ServiceManager.commonService: a batch AI status lookup by
 * file ids, an analysis-or-review request and a follow-status check. Each request carries the
 * logged-in user's account id. Each method serialises its JSON and uses that same text both for
 * the PasmUtil header parameters and for the request body. It then maps the reply to a Results or
 * ResultsOther value. Body code 1 means success, and 304 shows the logout dialog and then fails
 * with a token message. Non-2xx HTTP replies and IOExceptions become NetworkError, and no other
 * exception type is caught around the calls.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.BeanBuyVip
import com.welsanex.lepucare.mvp.model.EcgListResponse
import com.welsanex.lepucare.mvp.model.UserFocusBean
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.AnalysisOrReviewBean
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.base.ResultsOther
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

class EcgUpdateStateSource @Inject constructor(
    private val serviceManager: ServiceManager,
) : IRemoteDataSource {
    //获取 批量检验 状态
    suspend fun updateEcgAiStateList(fileIds: MutableList<Long>):
            Results<NewBaseResponse<MutableList<EcgListResponse.Record>>> {
        var jsonObject = com.alibaba.fastjson.JSONObject().apply {
            // The account id is converted with toInt() here, while the other two requests put
            // getUserId() as returned.
            put("accountId", LoginUtil.getUserId().toInt())
            // Long ids go out as decimal strings, so 12345L becomes "12345".
            put("fileIds", ArrayList<String>().apply {
                for (fileId in fileIds) {
                    add("$fileId")
                }
            })
        }
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody = jsonObject.toString().toRequestBody(mediaType)
        return try {
            // Header parameters are derived from the exact body text, so any change to jsonObject
            // must happen before this point.
            val response =
                serviceManager.commonService.listEcgByIds(            PasmUtil.getHeaderParams(jsonObject.toString()), body)
            if (response.isSuccessful) {
                if (response.body()!!.code == 1) {
                    Results.success(response.body()!!)
                } else if (response.body()!!.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code,
                            "token失效"
                        )
                    )
                } else {
                    Results.failure(Errors.StringError(response.body()!!.code, response.body()!!.message!!))
                }
            } else {
                // HTTP-level failure: only the status code and reason phrase are kept, and the
                // body is not read.
                Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            // Connection or read errors give a NetworkError with no code or message.
            Results.failure(Errors.NetworkError())
        }
    }


    suspend fun startAnalaysisAi(
        ecgItem: AnalysisOrReviewBean,
    ): ResultsOther<NewBaseResponse<BeanBuyVip>> {
        // Built with org.json here, unlike the fastjson object in updateEcgAiStateList.
        var jsonObject = JSONObject()
        // A JSONException is only printed; the request is still sent with whatever fields were put
        // before it.
        try {
            jsonObject.put("accountId", LoginUtil.getUserId())
            jsonObject.put("operationType", ecgItem.operationType)
            jsonObject.put("dataLengthType", ecgItem.dataLengthType)
            jsonObject.put("price", ecgItem.price)
            jsonObject.put("reportType", ecgItem.reportType)
            // The bean's fileId travels under the key ecgId.
            jsonObject.put("ecgId", ecgItem.fileId)
            // Payment type is fixed at 1 on every request.
            jsonObject.put("paymentType", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody = jsonObject.toString().toRequestBody(mediaType)
        return try {
            val response = serviceManager.commonService.analyzeOrReviewEcg(
                PasmUtil.getHeaderParams(
                    jsonObject.toString()
                ), body
            )
            // Codes 201 and 569 come back through successOther with the code attached, so the
            // caller can tell them apart from a plain success with code 1. Any other code fails
            // with the server message.
            if (response.isSuccessful) {
                if (response.body()!!.code == 1)
                    ResultsOther.success(response.body()!!)
                else if (response.body()!!.code == 201)
                    ResultsOther.successOther(response.body()!!, response.body()!!.code)
                else if (response.body()!!.code == 569)
                    ResultsOther.successOther(response.body()!!, response.body()!!.code)
                else if (response.body()!!.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    ResultsOther.failure(
                        Errors.StringError(
                            response.body()!!
                                .code, "token失效"
                        )
                    )
                } else
                    ResultsOther.failure(
                        Errors.StringError(
                            response.body()!!
                                .code, response.body()!!.message
                        )
                    )
            } else
                ResultsOther.failure(Errors.NetworkError(response.code(), response.message()))
        } catch (e: IOException) {
            // IOException from the call maps to a code-less NetworkError, as in the other two
            // requests.
            ResultsOther.failure(Errors.NetworkError())
        }
    }


    /**
     * 指定的用户是否已关注
     */
    suspend fun userIsFocus(): Results<NewBaseResponse<UserFocusBean>> {
        //获取指定的用户是否已关注
        return try {
            // The request is built inside the try here, unlike the other two methods; only
            // IOException is handled.
            val json = JSONObject()
            json.put("accountId", LoginUtil.getUserId())
            val MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = json.toString().toRequestBody(MEDIA_TYPE)
            // The status mapping matches updateEcgAiStateList: 1 is success, 304 shows the logout
            // dialog and fails, and other codes fail with the server message.
            val response = serviceManager.commonService.isUserFocus(
                PasmUtil.getHeaderParams(json.toString()),requestBody)
            if (response.isSuccessful) {
                if (response.body()!!.code == 1) {
                    Results.success(response.body()!!)
                } else if (response.body()!!.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code,
                            "token失效"
                        )
                    )
                } else {
                    Results.failure(Errors.StringError(response.body()!!.code, response.body()!!.message!!))
                }
            } else {
                // A non-2xx HTTP reply becomes a NetworkError carrying the status code and reason
                // phrase.
                Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }
}
