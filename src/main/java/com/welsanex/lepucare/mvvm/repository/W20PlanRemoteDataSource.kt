/*
 * Sends health-plan requests to the server and turns each reply into a Results value. Every method
 * takes the same path. It builds a JSONObject: empty for the list queries, a few scalar fields for
 * the record, assessment and report queries, or accountId plus a planList array for the modify
 * calls. It then serializes that object for both the request body and PasmUtil.getHeaderParams,
 * calls one commonService endpoint, and maps the reply the same way: body code 1 is success, 304
 * is a token error, any other code is a StringError, a non-2xx status or an IOException is a
 * NetworkError. The methods share only the injected serviceManager, so they can be called in any
 * order.
 */
package com.welsanex.lepucare.mvvm.repository

import com.google.gson.Gson
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.HealthAssessmentReportListResponse
import com.welsanex.lepucare.mvvm.data.HealthReportListResponse
import com.welsanex.lepucare.mvvm.data.ModifyMeasurementPlanServerBean
import com.welsanex.lepucare.mvvm.data.ModifyMedicationPlanServerBean
import com.welsanex.lepucare.mvvm.data.ModifyNotionPlanServerBean
import com.welsanex.lepucare.mvvm.data.MotionPlanServerBean
import com.welsanex.lepucare.mvvm.data.MotionStepPlanServerBean
import com.welsanex.lepucare.mvvm.data.SleepPlanServerBean
import com.welsanex.lepucare.mvvm.data.W20ListMeasurementsServerBean
import com.welsanex.lepucare.mvvm.data.W20ListMedicationsServerBean
import com.welsanex.lepucare.mvvm.data.W20ListNotionServerBean
import com.welsanex.lepucare.mvvm.data.W20ListSleepsServerBean
import com.welsanex.lepucare.mvvm.data.W20PlanListServerRecords
import com.welsanex.lepucare.mvvm.data.W20listMotionsServerBean
import com.welsanex.lepucare.mvvm.data.W20listStepMotionsServerBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.PasmUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no state besides serviceManager, so each call builds its own JSON, body and headers from
 * scratch and the result depends only on its arguments and the server reply.
 */
class W20PlanRemoteDataSource @Inject constructor(private val serviceManager: ServiceManager) : IRemoteDataSource {
    /**
     * Posts a medication plan to modifyHealthPlanMedication. On body code 1 it returns the whole
     * NewBaseResponse<String>, so the caller reads the server's data and message from it.
     */
    suspend fun modifyMedicationPlanServerBean(motionPlanServerBean:ModifyMedicationPlanServerBean): Results<NewBaseResponse<String>> {
        return try {
            val jsonObject = JSONObject()
            // accountId is put exactly as the bean holds it, so its JSON type (number or string)
            // follows the bean field's type.
            jsonObject.put("accountId", motionPlanServerBean.accountId)

            // 将 planList 列表转换为 JSON 数组
            val jobTypesJson = Gson().toJson(motionPlanServerBean.planList)
            // Parsing the Gson text into a JSONArray nests planList as a real array, for example
            // {"accountId":7,"planList":[{...}]}. Putting the raw string would store it as one
            // quoted string value. If Gson's output is not a JSON array, the constructor throws
            // JSONException, which the IOException handler below does not catch.
            jsonObject.put("planList", JSONArray(jobTypesJson))

            // The literal is a well-formed media type, so toMediaTypeOrNull yields JSON with UTF-8
            // rather than null.
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            // The headers are computed from the same serialized text as the body, and both
            // toString calls read the same unchanged object. Any new field must be put before this
            // line, or the headers and the body would describe different JSON.
            val res = serviceManager.commonService.modifyHealthPlanMedication(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
            // isSuccessful only covers the HTTP status (200–299). Whether the request worked is
            // decided next by the code field inside the body.
            if (res.isSuccessful) {
                // 1 is the only code treated as success. Any other value, including a missing
                // body's null, falls to the branches below.
                if (res.body()?.code == 1) {
                    Results.success(res.body()!!)
                } else {
                    // The 304 check comes before the general branch, so this case replaces the
                    // server's message with the fixed text and only the code survives.
                    if (res.body()?.code == 304) {   //错误码304表示token失效
                        Results.failure(Errors.StringError(res.body()!!.code, "token失效"))
                    } else {
                        // Any other body code, such as 0 or 500 inside a 200 reply, passes the
                        // server's own code and message through unchanged.
                        Results.failure(Errors.StringError(res.body()!!.code, res.body()!!.message))
                    }
                }
            } else {
                // Transport-level failure: for a 404 reply, the error carries 404 and the HTTP
                // reason phrase, and no body is read.
                Results.failure(Errors.NetworkError(res.code(), res.message()))
            }
        } catch (e: IOException) {
            // Only IOException (connection loss, timeout and the like) becomes this argument-less
            // NetworkError. Runtime exceptions such as JSONException reach the caller.
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Same build, send and map steps as the medication call, but the planList goes to
     * modifyHealthPlanStep.
     */
    suspend fun setStepModify(motionPlanServerBean:MotionStepPlanServerBean): Results<NewBaseResponse<String>> {
        return try {
            val jsonObject = JSONObject()
            jsonObject.put("accountId", motionPlanServerBean.accountId)

            // 将 planList 列表转换为 JSON 数组
            val jobTypesJson = Gson().toJson(motionPlanServerBean.planList)
            // Same nesting as in the medication call: the list is sent as a JSON array, not as a
            // string.
            jsonObject.put("planList", JSONArray(jobTypesJson))

            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            // Headers are again derived from the exact body text, so both must be built from the
            // finished jsonObject.
            val res = serviceManager.commonService.modifyHealthPlanStep(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
            if (res.isSuccessful) {
                if (res.body()?.code == 1) {
                    Results.success(res.body()!!)
                } else {
                    if (res.body()?.code == 304) {   //错误码304表示token失效
                        Results.failure(Errors.StringError(res.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(res.body()!!.code, res.body()!!.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(res.code(), res.message()))
            }
        } catch (e: IOException) {
            // Network failures carry no HTTP code here, unlike the non-2xx branch above.
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Sends the sleep plan's accountId and planList to modifyHealthPlanSleep, with the same result
     * mapping as the other modify calls.
     */
    suspend fun setSleepPlan(motionPlanServerBean:SleepPlanServerBean): Results<NewBaseResponse<String>> {
        return try {
            val jsonObject = JSONObject()
            jsonObject.put("accountId", motionPlanServerBean.accountId)

            // 将 planList 列表转换为 JSON 数组
            val jobTypesJson = Gson().toJson(motionPlanServerBean.planList)
            // An empty planList becomes [] and is still sent.
            jsonObject.put("planList", JSONArray(jobTypesJson))

            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            // The endpoint differs from the other modify calls, but the header and body pairing is
            // the same.
            val res = serviceManager.commonService.modifyHealthPlanSleep(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
            if (res.isSuccessful) {
                if (res.body()?.code == 1) {
                    Results.success(res.body()!!)
                } else {
                    if (res.body()?.code == 304) {   //错误码304表示token失效
                        Results.failure(Errors.StringError(res.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(res.body()!!.code, res.body()!!.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(res.code(), res.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }
    /**
     * Takes no arguments: the request body is the empty object "{}", and the headers are computed
     * from that same text.
     */
    suspend fun queryListStepMotionsPlan(): Results<NewBaseResponse<List<W20listStepMotionsServerBean>>> {
        return try {
            val jsonObject = JSONObject()
            // Even with no fields, an explicit JSON body is sent, so the endpoint receives "{}"
            // rather than no content.
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            // The headers come from "{}", so adding a field to jsonObject above would change both
            // the body and the headers together.
            val res = serviceManager.commonService.listHealthPlanSteps(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
            if (res.isSuccessful) {
                if (res.body()?.code == 1) {
                    Results.success(res.body()!!)
                } else {
                    if (res.body()?.code == 304) {   //错误码304表示token失效
                        Results.failure(Errors.StringError(res.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(res.body()!!.code, res.body()!!.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(res.code(), res.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }
    /**
     * Same empty-body request as the step list, aimed at listHealthPlanSleeps. The payload type is
     * a list of sleep beans.
     */
    suspend fun queryListSleepPlan(): Results<NewBaseResponse<List<W20ListSleepsServerBean>>> {
        return try {
            val jsonObject = JSONObject()
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            // On code 1, the list stays inside the returned NewBaseResponse and is not unwrapped
            // here.
            val res = serviceManager.commonService.listHealthPlanSleeps(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
            if (res.isSuccessful) {
                if (res.body()?.code == 1) {
                    Results.success(res.body()!!)
                } else {
                    if (res.body()?.code == 304) {   //错误码304表示token失效
                        Results.failure(Errors.StringError(res.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(res.body()!!.code, res.body()!!.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(res.code(), res.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Unlike the neighbouring list queries, the payload type is a single W20listMotionsServerBean,
     * not a List.
     */
    suspend fun queryListMotionsPlan(): Results<NewBaseResponse<W20listMotionsServerBean>> {
        return try {
            val jsonObject = JSONObject()
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            // The request is the same "{}" body and header pairing as the other no-argument
            // queries.
            val res = serviceManager.commonService.listHealthPlanMotions(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
            if (res.isSuccessful) {
                if (res.body()?.code == 1) {
                    Results.success(res.body()!!)
                } else {
                    if (res.body()?.code == 304) {   //错误码304表示token失效
                        Results.failure(Errors.StringError(res.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(res.body()!!.code, res.body()!!.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(res.code(), res.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Fetches notices with an empty body from listHealthPlanNotices and maps the reply exactly as
     * the other queries do.
     */
    suspend fun queryListNotices(): Results<NewBaseResponse<List<W20ListNotionServerBean>>> {
        return try {
            val jsonObject = JSONObject()
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            // The 304 and other-code branches below behave as in every other method.
            val res = serviceManager.commonService.listHealthPlanNotices(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
            if (res.isSuccessful) {
                if (res.body()?.code == 1) {
                    Results.success(res.body()!!)
                } else {
                    if (res.body()?.code == 304) {   //错误码304表示token失效
                        Results.failure(Errors.StringError(res.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(res.body()!!.code, res.body()!!.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(res.code(), res.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * The indentation is shifted, but the branch structure matches the other methods: body code 1
     * is success, 304 is a token error, other codes are a StringError, non-2xx is a NetworkError,
     * and IOException is an argument-less NetworkError.
     */
    suspend fun queryListMeasurements(): Results<NewBaseResponse<List<W20ListMeasurementsServerBean>>> {
        return try {
            val jsonObject = JSONObject()
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            // Sends "{}" to listHealthPlanMeasurements, with the headers derived from the same
            // text.
            val res = serviceManager.commonService.listHealthPlanMeasurements(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
            if (res.isSuccessful) {
                if (res.body()?.code == 1) {
                Results.success(res.body()!!)
            } else {
                if (res.body()?.code == 304) {   //错误码304表示token失效
                    Results.failure(Errors.StringError(res.body()!!.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(res.body()!!.code, res.body()!!.message))
                }
            }
        } else {
            Results.failure(Errors.NetworkError(res.code(), res.message()))
        }
        } catch (e: IOException) {
        Results.failure(Errors.NetworkError())
    }
    }
    /**
     * The medication list query follows the same empty-body pattern and mapping as the measurement
     * query above it.
     */
    suspend fun queryListMedicationsPlan(): Results<NewBaseResponse<List<W20ListMedicationsServerBean>>> {
        return try {
            val jsonObject = JSONObject()
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            // The endpoint is listHealthPlanMedications, and on code 1 the payload is a list of
            // medication beans.
            val res = serviceManager.commonService.listHealthPlanMedications(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
            if (res.isSuccessful) {
                if (res.body()?.code == 1) {
                Results.success(res.body()!!)
            } else {
                if (res.body()?.code == 304) {   //错误码304表示token失效
                    Results.failure(Errors.StringError(res.body()!!.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(res.body()!!.code, res.body()!!.message))
                }
            }
        } else {
            Results.failure(Errors.NetworkError(res.code(), res.message()))
        }
        } catch (e: IOException) {
        Results.failure(Errors.NetworkError())
    }
    }
    /**
     * Sends an account and a date to listHealthPlanRecords. recordDate is passed through
     * untouched, so its format is whatever the caller supplies.
     */
    suspend fun queryListHealthPlanRecords(userId:String,recordDate:String): Results<NewBaseResponse<List<W20PlanListServerRecords>>> {
        return try {
            val jsonObject = JSONObject()
            // toLong makes accountId a JSON number: "1024" gives {"accountId":1024,...}. A blank
            // or non-numeric userId throws NumberFormatException before any request is made, and
            // the IOException handler does not catch it.
            jsonObject.put("accountId", userId.toLong())
            // The date is stored as a string value with no parsing or checking.
            jsonObject.put("recordDate", recordDate)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            // The headers are computed only after both fields are put, so they match the body text
            // exactly.
            val res = serviceManager.commonService.listHealthPlanRecords(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
            if (res.isSuccessful) {
                if (res.body()?.code == 1) {
                    Results.success(res.body()!!)
                } else {
                    if (res.body()?.code == 304) {   //错误码304表示token失效
                        Results.failure(Errors.StringError(res.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(res.body()!!.code, res.body()!!.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(res.code(), res.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }
    /**
     * Posts a measurement plan to modifyHealthPlanMeasurement, using the same accountId plus
     * planList shape as the other modify calls.
     */
    suspend fun modifyMeasurementPlan(motionPlanServerBean:ModifyMeasurementPlanServerBean): Results<NewBaseResponse<String>> {
        return try {
            val jsonObject = JSONObject()
            jsonObject.put("accountId", motionPlanServerBean.accountId)

            // 将 planList 列表转换为 JSON 数组
            val jobTypesJson = Gson().toJson(motionPlanServerBean.planList)
            // The measurement list is converted through Gson and JSONArray, so the nested objects
            // keep Gson's field names.
            jsonObject.put("planList", JSONArray(jobTypesJson))

            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            // The header and body are again built from one serialized object.
            val res = serviceManager.commonService.modifyHealthPlanMeasurement(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
            if (res.isSuccessful) {
                if (res.body()?.code == 1) {
                    Results.success(res.body()!!)
                } else {
                    if (res.body()?.code == 304) {   //错误码304表示token失效
                        Results.failure(Errors.StringError(res.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(res.body()!!.code, res.body()!!.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(res.code(), res.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Requests the assessment page. userId is an Int, so accountId is always a JSON number, while
     * memberId is sent as a string.
     */
    suspend fun getPageAssessment(userId:Int,memberId:String): Results<NewBaseResponse<HealthAssessmentReportListResponse>> {
        return try {
            val jsonObject = JSONObject()
            jsonObject.put("accountId", userId)
            jsonObject.put("memberId", memberId)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            // On code 1 the caller gets the whole HealthAssessmentReportListResponse wrapper.
            val res = serviceManager.commonService.pageHealthAssessments(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
            if (res.isSuccessful) {
                if (res.body()?.code == 1) {
                    Results.success(res.body()!!)
                } else {
                    if (res.body()?.code == 304) {   //错误码304表示token失效
                        Results.failure(Errors.StringError(res.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(res.body()!!.code, res.body()!!.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(res.code(), res.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Requests reports from pageHealthPlanReports for one account and member, adding a size field
     * to the body.
     */
    suspend fun getNewestId(userId:Int,memberId:String): Results<NewBaseResponse<HealthReportListResponse>> {
        return try {
            val jsonObject = JSONObject()
            jsonObject.put("accountId", userId)
            jsonObject.put("memberId", memberId)
            // size is fixed at 500 on every call, and callers have no parameter to change it.
            jsonObject.put("size", 500)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            // The fixed size is part of the header input too, since the headers come from the full
            // body text.
            val res = serviceManager.commonService.pageHealthPlanReports(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
            if (res.isSuccessful) {
                if (res.body()?.code == 1) {
                    Results.success(res.body()!!)
                } else {
                    if (res.body()?.code == 304) {   //错误码304表示token失效
                        Results.failure(Errors.StringError(res.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(res.body()!!.code, res.body()!!.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(res.code(), res.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }
    /**
     * Posts a notice plan's accountId and planList to modifyHealthPlanNotice, with the same result
     * mapping.
     */
    suspend fun getModifyNotice(motionPlanServerBean:ModifyNotionPlanServerBean): Results<NewBaseResponse<String>> {
        return try {
            val jsonObject = JSONObject()
            jsonObject.put("accountId", motionPlanServerBean.accountId)

            // 将 planList 列表转换为 JSON 数组
            val jobTypesJson = Gson().toJson(motionPlanServerBean.planList)
            // As in the other modify calls, planList is nested as a JSON array.
            jsonObject.put("planList", JSONArray(jobTypesJson))

            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            // The headers are derived after planList is added, so they cover the full body.
            val res = serviceManager.commonService.modifyHealthPlanNotice(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
            if (res.isSuccessful) {
                if (res.body()?.code == 1) {
                    Results.success(res.body()!!)
                } else {
                    if (res.body()?.code == 304) {   //错误码304表示token失效
                        Results.failure(Errors.StringError(res.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(res.body()!!.code, res.body()!!.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(res.code(), res.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }
    /**
     * Posts a motion plan to modifyHealthPlanMotion. The build and mapping steps are identical to
     * the other modify calls.
     */
    suspend fun getModifyMotion(motionPlanServerBean:MotionPlanServerBean): Results<NewBaseResponse<String>> {
        return try {
            val jsonObject = JSONObject()
            jsonObject.put("accountId", motionPlanServerBean.accountId)

            // 将 planList 列表转换为 JSON 数组
            val jobTypesJson = Gson().toJson(motionPlanServerBean.planList)
            // Gson output is re-parsed so the motion list is sent as an array inside the object.
            jsonObject.put("planList", JSONArray(jobTypesJson))

            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            // The header and body are both taken from the same finished jsonObject.
            val res = serviceManager.commonService.modifyHealthPlanMotion(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
            if (res.isSuccessful) {
                if (res.body()?.code == 1) {
                    Results.success(res.body()!!)
                } else {
                    if (res.body()?.code == 304) {   //错误码304表示token失效
                        Results.failure(Errors.StringError(res.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(res.body()!!.code, res.body()!!.message))
                    }
                }
            } else {
                Results.failure(Errors.NetworkError(res.code(), res.message()))
            }
        } catch (e: IOException) {
            // An IOException ends the call with an argument-less NetworkError, so the caller
            // cannot tell it apart from other network failures by code.
            Results.failure(Errors.NetworkError())
        }
    }
}
