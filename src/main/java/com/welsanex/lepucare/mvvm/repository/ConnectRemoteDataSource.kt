/*
 * Wraps five server calls that bind devices, check device binding, check questionnaire status,
 * authorize health records and submit questionnaire results, and turns each reply into a Results
 * value. Each suspend method builds a JSONObject from its arguments, sometimes adding the
 * logged-in user id from LoginUtil or the saved member id from MemberUtil. It serializes that
 * object into a UTF-8 JSON body and passes the same string to PasmUtil.getHeaderParams for the
 * headers, then calls one endpoint on serviceManager.commonService. Every method maps the reply
 * the same way: an HTTP failure becomes NetworkError, server code 1 becomes success, code 304
 * becomes a fixed "token失效" StringError, any other code becomes a StringError with the server
 * message, and an IOException becomes an empty NetworkError. No state is kept between calls, so
 * they need no particular order.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.DeviceIsBindBean
import com.welsanex.lepucare.mvvm.data.QuestionnaireAnswerBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.PasmUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Built by constructor injection; serviceManager is the only field and supplies commonService for
 * every request in this class.
 */
class ConnectRemoteDataSource @Inject
constructor(private val serviceManager: ServiceManager) : IRemoteDataSource {

	/**
	 * 授权健康档案
	 */
	suspend fun authorizeHealthRecords(token: String): Results<NewBaseResponse<Any>> {
		val objectData = JSONObject()
		objectData.put("accessToken", token)
		val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
		// The header parameters are computed from this same serialized string, so every put on
		// objectData must happen before this point or the headers and the body would describe
		// different payloads.
		val body: RequestBody = objectData.toString().toRequestBody(mediaType)
		return try {
			val response = serviceManager.commonService
                    .scanHealthPlanAuth(PasmUtil.getHeaderParams(objectData.toString()), body)

			if (response.isSuccessful) {
				// The star-projected view is used only to read code and message; on success the
				// typed body itself is returned unchanged.
				val newBaseResponse = response.body() as NewBaseResponse<*>

				// This return leaves the method directly with the when value, which is the same
				// value the try expression would yield.
				return when {
					newBaseResponse.code == 1 -> {
						Results.success(response.body()!!)
					}
					// For example, a body with code 304 always yields StringError(304, "token失效"),
					// and the server's own message is ignored.
					newBaseResponse.code == 304 -> {
						Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
					}
					else -> {
						Results.failure(Errors.StringError(newBaseResponse.code, newBaseResponse.message))
					}
				}
			} else {
				// A non-2xx HTTP status, such as 500, gives NetworkError(500, status message)
				// without reading any body.
				Results.failure(Errors.NetworkError(response.code(), response.message()))
			}
		} catch (e: IOException) {
			// Only IOException, such as a lost connection or a timeout, is turned into a failure;
			// any other exception propagates to the calling coroutine.
			Results.failure(Errors.NetworkError())
		}

	}

    /**
     *  通过心电贴编码绑定设备
     */
    suspend fun bindHeartPasteCode(serviceCode: String): Results<NewBaseResponse<Any>> {
        val objectData = JSONObject()
        objectData.put("heartPasteCode", serviceCode)
        // The account id is read from LoginUtil at call time rather than passed in, so the user
        // must already be logged in for the binding to target the right account.
        objectData.put("accountId", LoginUtil.getUserId())
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody = objectData.toString().toRequestBody(mediaType)
        return try {
            val response = serviceManager.commonService
                    .bindHeartPasteCode(PasmUtil.getHeaderParams(objectData.toString()), body)

            if (response.isSuccessful) {
                val newBaseResponse = response.body() as NewBaseResponse<*>

                return when {
                    newBaseResponse.code == 1 -> {
                        Results.success(response.body()!!)
                    }
                    newBaseResponse.code == 304 -> {
                        Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                    }
                    else -> {
                        Results.failure(Errors.StringError(newBaseResponse.code, newBaseResponse.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }

    }

    /**
     *  查询设备是否绑定在用户下
     */
    suspend fun queryDevicesBindUser(deviceSn: String, deviceType: Int): Results<NewBaseResponse<DeviceIsBindBean>> {
        val objectData = JSONObject()
        objectData.put("deviceSn", deviceSn)
        // deviceType is sent as a JSON number, while deviceSn is sent as a string.
        objectData.put("deviceType", deviceType)
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody = objectData.toString().toRequestBody(mediaType)
        return try {
            val response = serviceManager.commonService
                    .checkDeviceBind(PasmUtil.getHeaderParams(objectData.toString()), body)
            if (response.isSuccessful) {
                val newBaseResponse = response.body() as NewBaseResponse<*>
                return when {
                    newBaseResponse.code == 1 -> {
                        Results.success(response.body()!!)
                    }
                    newBaseResponse.code == 304 -> {
                        Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                    }
                    else -> {
                        Results.failure(Errors.StringError(newBaseResponse.code, newBaseResponse.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     *  查询是否填写问卷
     */
    suspend fun queryIsFillInTheQuestionnaire(accountId: String, type: Int): Results<NewBaseResponse<Boolean>> {
        val objectData = JSONObject()
        objectData.put("accountId", accountId)
        // memberId is always sent as -1 here, while accountId comes from the caller, unlike the
        // submit method, which reads both ids from the utilities.
        objectData.put("memberId", -1)
        objectData.put("type", type)
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody = objectData.toString().toRequestBody(mediaType)
        return try {
            val response = serviceManager.commonService
                    .checkQuestionReport(PasmUtil.getHeaderParams(objectData.toString()), body)

            if (response.isSuccessful) {
                val newBaseResponse = response.body() as NewBaseResponse<*>

                return when {
                    newBaseResponse.code == 1 -> {
                        Results.success(response.body()!!)
                    }
                    newBaseResponse.code == 304 -> {
                        Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                    }
                    else -> {
                        Results.failure(Errors.StringError(newBaseResponse.code, newBaseResponse.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }

    }

    /**
     *  提交问卷评估结果
     */
    suspend fun simpleReportSubmit(questionResult: List<QuestionnaireAnswerBean>, chf: Int, sleepTime: String, wakeTime: String): Results<NewBaseResponse<Any>> {
        val objectData = JSONObject()
        val array = JSONArray()
        // Each answer becomes one JSON object in list order; an empty list still sends an empty
        // questionResult array.
        for (bean in questionResult) {
            val objectData1 = JSONObject()
            objectData1.put("type", bean.type)
            objectData1.put("question", bean.question)
            objectData1.put("options", bean.options)
            objectData1.put("score", bean.score)
            objectData1.put("answer", bean.answer)
            objectData1.put("questionNo", bean.questionNo)
            array.put(objectData1)
        }
        objectData.put("questionResult", array)
        objectData.put("sleepTime", sleepTime)
        objectData.put("wakeTime", wakeTime)
        objectData.put("chf", chf)
        // Both ids are read at call time, so changing the logged-in user or the saved member
        // before this call changes whose report is submitted.
        objectData.put("accountId", LoginUtil.getUserId())
        objectData.put("memberId", MemberUtil.getSavedUserId())
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody = objectData.toString().toRequestBody(mediaType)
        return try {
            val response = serviceManager.commonService
                    .submitSimpleReport(PasmUtil.getHeaderParams(objectData.toString()), body)

            if (response.isSuccessful) {
                val newBaseResponse = response.body() as NewBaseResponse<*>

                return when {
                    newBaseResponse.code == 1 -> {
                        Results.success(response.body()!!)
                    }
                    newBaseResponse.code == 304 -> {
                        Results.failure(Errors.StringError(newBaseResponse.code, "token失效"))
                    }
                    else -> {
                        Results.failure(Errors.StringError(newBaseResponse.code, newBaseResponse.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }

    }
}
