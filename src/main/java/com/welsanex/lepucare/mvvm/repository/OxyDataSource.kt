/*
 * Wraps the app's remote calls for oxygen and PPG data. Each suspend method builds a JSON body,
 * sends it through serviceManager.commonService with headers that PasmUtil.getHeaderParams derives
 * from the same JSON text, and turns the HTTP response into Results or ResultsOther. In every one
 * of them, server code 1 counts as success, 304 opens the logout dialog and fails with "token失效",
 * any other server code fails with the server's message, a non-successful HTTP status becomes a
 * NetworkError carrying that status, and an IOException becomes a bare NetworkError. The two
 * non-suspend methods only start file transfers on the injected TransferManager and report through
 * the caller's listener.
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSONObject
import com.welsanex.db.data.o2.O2RingRecord
import com.welsanex.lepucare.mvp.model.OxyConfigurationBean
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.SyncedOxyBean
import com.welsanex.lepucare.mvp.model.entity.UpDataOxyBean
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.base.ResultsOther
import com.welsanex.lepucare.mvvm.data.PpgBpResultBean
import com.welsanex.lepucare.mvvm.data.PulseWaveResult
import com.welsanex.lepucare.mvvm.data.UploadOxyPpgBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.ext.buildPageParams
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.FileUploadUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.transfer.TransferManager
import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds only the two injected dependencies and no mutable state of its own, so one instance can
 * serve several callers.
 */
class OxyDataSource @Inject constructor(
        private val serviceManager: ServiceManager, private val transferManager: TransferManager) :
    IRemoteDataSource {

    /**
     * The record is flagged as uploading and persisted before any JSON is built, so the stored
     * copy shows that state even if the request later fails. No return path of this method clears
     * the flag. Success is ResultsOther.success for code 1; codes 201 and 569 come back through
     * successOther with the code attached, so callers can tell them apart from plain success.
     */
    suspend fun upload(
        record: O2RingRecord, cosPath: String
    ): ResultsOther<NewBaseResponse<UpDataOxyBean>> {
        return try {
            record.uploading = true
            O2RingRecord.saveOrUpdate(record)
            val jRoot = JSONObject()
            // An empty cosPath leaves oxygenFileKey out of the body entirely rather than sending
            // it as an empty value.
            if (cosPath.isNotEmpty()) {
                jRoot["oxygenFileKey"] = cosPath
            }
            jRoot["serialNumber"] = record.serialNumber
            jRoot["memberId"] = record.familyID
            jRoot["accountId"] = LoginUtil.getUserId()
            // measureTime is formatted by the record with a 24-hour pattern, and recordDuration is
            // sent as text rather than as a number.
            jRoot["measureTime"] = record.getDateStr("yyyy-MM-dd HH:mm:ss")
            jRoot["recordDuration"] = record.recordDuration.toString()
            jRoot["minOc"] = record.minOC
            jRoot["remark"] = record.remake
            // Stands in for a score of -1. For example, oxygenScore -1 is sent as "255", and any
            // other value is sent as its own toString().
            val defaultScore = "255"
            // Data types 15, 16, 23 and 38 get the same field set: the drop count is forced to 0,
            // the score is empty, and pulse rate, below-ninety time and average are added. Types
            // 20, 34 and any unlisted type send only the type, the score and the real drop count.
            // Type 47 sends the score and drop count plus pulse rate and average, but no
            // below-ninety time.
            when (record.oxyDataType) {
                15 -> {
                    jRoot["ocDropGtFourPercent"] = 0
                    jRoot["oxygenScore"] = ""
                    jRoot["oxygenDataType"] = 15
                    jRoot["avgPulseRate"] = "" + record.avgPulseRate
                    jRoot["oxygenLowerNinetyTime"] = record.avgOCLower90Duration
                    // The string prefix turns the value into text. toInt() truncates the fraction,
                    // so an average of 95.8 is sent as "95".
                    jRoot["avgOc"] = "" + record.avgOC.toInt()
                }
                16 -> {
                    jRoot["ocDropGtFourPercent"] = 0
                    jRoot["oxygenScore"] = ""
                    jRoot["oxygenDataType"] = 16
                    jRoot["avgPulseRate"] = "" + record.avgPulseRate
                    jRoot["oxygenLowerNinetyTime"] = record.avgOCLower90Duration
                    jRoot["avgOc"] = "" + record.avgOC.toInt()
                }
                // Unlike the fixed-type branches, this one copies the record's own type and drop
                // count, and it omits the pulse rate and average fields.
                20, 34 -> {
                    jRoot["oxygenDataType"] = record.oxyDataType
                    jRoot["oxygenScore"] =
                        if (record.oxygenScore.toInt() != -1) record.oxygenScore.toString() else defaultScore
                    jRoot["ocDropGtFourPercent"] = record.ocDropGTFourPercent
                }

                23 -> {
                    jRoot["ocDropGtFourPercent"] = 0
                    jRoot["oxygenScore"] = ""
                    jRoot["oxygenDataType"] = 23
                    jRoot["avgPulseRate"] = "" + record.avgPulseRate
                    jRoot["oxygenLowerNinetyTime"] = record.avgOCLower90Duration
                    jRoot["avgOc"] = "" + record.avgOC.toInt()
                }

                38 -> {
                    jRoot["ocDropGtFourPercent"] = 0
                    jRoot["oxygenScore"] = ""
                    jRoot["oxygenDataType"] = 38
                    jRoot["avgPulseRate"] = "" + record.avgPulseRate
                    jRoot["oxygenLowerNinetyTime"] = record.avgOCLower90Duration
                    jRoot["avgOc"] = "" + record.avgOC.toInt()
                }

                // Mixes the two other shapes: it sends the score and drop count like the default
                // branch and pulse rate and average like the fixed-type branches, but it never
                // sets oxygenLowerNinetyTime.
                47 -> {
                    jRoot["oxygenDataType"] = record.oxyDataType
                    jRoot["oxygenScore"] =
                        if (record.oxygenScore.toInt() != -1) record.oxygenScore.toString() else defaultScore
                    jRoot["ocDropGtFourPercent"] = record.ocDropGTFourPercent
                    jRoot["avgPulseRate"] = "" + record.avgPulseRate
                    jRoot["avgOc"] = "" + record.avgOC.toInt()
                }
                else -> {
                    jRoot["oxygenDataType"] = record.oxyDataType
                    jRoot["oxygenScore"] =
                        if (record.oxygenScore.toInt() != -1) record.oxygenScore.toString() else defaultScore
                    jRoot["ocDropGtFourPercent"] = record.ocDropGTFourPercent
                }
            }

            // Body and header both come from jRoot.toString(), so any field added to jRoot must be
            // added before this point to be covered by the header.
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = jRoot.toString().toRequestBody(mediaType)
            val response =
                serviceManager.commonService.uploadOxyData(PasmUtil.getHeaderParams(jRoot.toString()), body)
            // An HTTP-level success is not enough. The server's own code in the body decides which
            // result is returned.
            if (response.isSuccessful) {
                if (response.body()!!.code == 1) {
                    return ResultsOther.success(response.body()!!)
                }
                else if(response.body()!!.code == 201) {
                    return ResultsOther.successOther(response.body()!!, response.body()!!.code)
                }
                else if(response.body()!!.code == 569) {
                    return ResultsOther.successOther(response.body()!!, response.body()!!.code)
                }
                else if (response.body()!!.code == 304) {
                    //Token无效
                    DialogUtil.showLoginOutDialog()
                    return ResultsOther.failure(
                        Errors.StringError(
                            response.body()!!.code, "token失效"
                        )
                    )
                } else {
                    return ResultsOther.failure(
                        Errors.StringError(
                            response.body()!!.code, response.body()!!.message
                        )
                    )
                }
            } else {
                // Reached when the HTTP status itself is not successful, so the status code and
                // reason phrase are passed on instead of a server code.
                return ResultsOther.failure(
                    Errors.NetworkError(
                        response.code(), response.message()
                    )
                )
            }
        } catch (e: IOException) {
            // Only IOException is turned into a result. Any other exception thrown in the try
            // block propagates to the caller.
            ResultsOther.failure(Errors.NetworkError())
        }
    }

    /**
     * The object key is buildUploadPath(pathDir) followed by the file name. For example, with the
     * default "spo2" directory and a file "a.dat", it is the spo2 path plus "a.dat". The method
     * returns as soon as the task is created, and the outcome reaches the caller only through
     * cosXmlResultListener.
     */
    fun uploadOxyCosRecord(
        file: File, cosXmlResultListener: CosXmlResultListener, pathDir: String = "spo2"
    ) {
        val cosxmlTask = transferManager.upload(
            "YOUR_COS_BUCKET",
            FileUploadUtils.buildUploadPath(pathDir) + file.name,
            file.absolutePath,
            null
        )
        cosxmlTask.setCosXmlResultListener(cosXmlResultListener)
    }

    /**
     * Builds paged request parameters from the user id, the sync time and the page index. The user
     * id is parsed with toInt(), so a non-numeric id throws NumberFormatException, which the
     * IOException handler does not catch.
     */
    suspend fun syncBloodOxygenRecord(syncTime: String, current: Int, loadSize: Int): Results<NewBaseResponse<SyncedOxyBean>> {
        return try {
            val jRoot = buildPageParams(LoginUtil.getUserId().toInt(), syncTime, current)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = jRoot.toString().toRequestBody(mediaType)
            val response =
                serviceManager.commonService.syncOxyData(PasmUtil.getHeaderParams(jRoot.toString()), body,)
            // Here the if chain is the value of the try expression, so each branch's last
            // expression is the returned Results.
            if (response.isSuccessful) {
                if (response.body()!!.code == 1) {
                    Results.success(response.body()!!)
                } else if (response.body()!!.code == 304) {
                    //Token无效
                    DialogUtil.showLoginOutDialog()
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code, "token失效"
                        )
                    )
                } else {
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code, response.body()!!.message
                        )
                    )
                }
            } else {
                Results.failure(
                    Errors.NetworkError(
                        response.code(), response.message()
                    )
                )
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Uses org.json rather than fastjson. The body always carries dataType "MESSAGE", and the
     * caller's value goes under "code".
     */
    suspend fun getConfiguration(value: String): Results<NewBaseResponse<OxyConfigurationBean>> {
        return try {
            val jsonObject = org.json.JSONObject()
            jsonObject.put("dataType", "MESSAGE")
            jsonObject.put("code", value)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = jsonObject.toString().toRequestBody(mediaType)
            val response =
                serviceManager.commonService.getOxyConfiguration(PasmUtil.getHeaderParams(jsonObject.toString()), body)
            // Same response mapping as the sync call: code 1 succeeds, 304 opens the logout
            // dialog, and every other code fails with the server's message.
            if (response.isSuccessful) {
                if (response.body()!!.code == 1) {
                    Results.success(response.body()!!)
                } else if (response.body()!!.code == 304) {
                    //Token无效
                    DialogUtil.showLoginOutDialog()
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code, "token失效"
                        )
                    )
                } else {
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code, response.body()!!.message
                        )
                    )
                }
            } else {
                Results.failure(
                    Errors.NetworkError(
                        response.code(), response.message()
                    )
                )
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Sends only testId, and the server's answer is returned as a PulseWaveResult on code 1.
     */
    suspend fun queryPpg(testId: String): Results<NewBaseResponse<PulseWaveResult>> {
        return try {
            val jsonObject = org.json.JSONObject()
            jsonObject.put("testId", testId)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = jsonObject.toString().toRequestBody(mediaType)
            val response =
                serviceManager.commonService.getPpgDetail(PasmUtil.getHeaderParams(jsonObject.toString()), body)
            // Failure handling mirrors the other calls, so a token failure here also raises the
            // logout dialog as a side effect.
            if (response.isSuccessful) {
                if (response.body()!!.code == 1) {
                    Results.success(response.body()!!)
                } else if (response.body()!!.code == 304) {
                    //Token无效
                    DialogUtil.showLoginOutDialog()
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code, "token失效"
                        )
                    )
                } else {
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code, response.body()!!.message
                        )
                    )
                }
            } else {
                Results.failure(
                    Errors.NetworkError(
                        response.code(), response.message()
                    )
                )
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Same transfer as the oxygen upload, except that the directory is fixed to "ppg" and cannot
     * be overridden by the caller.
     */
    fun uploadPpgCosRecord(
        file: File, cosXmlResultListener: CosXmlResultListener) {
        val cosxmlTask = transferManager.upload(
            "YOUR_COS_BUCKET",
            FileUploadUtils.buildUploadPath("ppg") + file.name,
            file.absolutePath,
            null
        )
        cosxmlTask.setCosXmlResultListener(cosXmlResultListener)
    }

    /**
     * Copies the bean's eleven fields into the body under the same names. With org.json, put()
     * with a null value removes the key, so null fields are simply absent from the request.
     */
    suspend fun ppgBpAlignment(uploadOxyPpgBean: UploadOxyPpgBean): Results<NewBaseResponse<PpgBpResultBean>> {
        return try {
            val jsonObject = org.json.JSONObject()
            jsonObject.put("accountId", uploadOxyPpgBean.accountId)
            jsonObject.put("memberId", uploadOxyPpgBean.memberId)
            jsonObject.put("sbp", uploadOxyPpgBean.sbp)
            jsonObject.put("dbp", uploadOxyPpgBean.dbp)
            jsonObject.put("dataFormat", uploadOxyPpgBean.dataFormat)
            jsonObject.put("dataType", uploadOxyPpgBean.dataType)
            jsonObject.put("sampleRate", uploadOxyPpgBean.sampleRate)
            jsonObject.put("fileKey", uploadOxyPpgBean.fileKey)
            jsonObject.put("labelFileKey", uploadOxyPpgBean.labelFileKey)
            jsonObject.put("deviceType", uploadOxyPpgBean.deviceType)
            jsonObject.put("deviceSn", uploadOxyPpgBean.deviceSn)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = jsonObject.toString().toRequestBody(mediaType)
            val response =
                serviceManager.commonService.uploadPpg(PasmUtil.getHeaderParams(jsonObject.toString()), body)
            // The HTTP status is checked before the body's code, and only code 1 yields a
            // PpgBpResultBean result.
            if (response.isSuccessful) {
                if (response.body()!!.code == 1) {
                    Results.success(response.body()!!)
                } else if (response.body()!!.code == 304) {
                    //Token无效
                    DialogUtil.showLoginOutDialog()
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code, "token失效"
                        )
                    )
                } else {
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code, response.body()!!.message
                        )
                    )
                }
            } else {
                Results.failure(
                    Errors.NetworkError(
                        response.code(), response.message()
                    )
                )
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Account and member ids come from the login and member helpers rather than from parameters,
     * and device type and serial come from the currently bound device.
     */
    suspend fun uploadPpg(fileUrl: String, birth: String, name: String, gender: Int): Results<NewBaseResponse<Any>> {
        return try {
            val device = BindDeviceUtils.findCurrentDevice()
            val jsonObject = org.json.JSONObject()
            jsonObject.put("accountId", LoginUtil.getUserId())
            jsonObject.put("memberId", MemberUtil.getSavedUserId())
            // A null serial number is replaced by a fixed string, written onto the returned device
            // object before its fields are read into the body.
            if (device.serialNumber == null) {
                device.serialNumber = "1234567890"
            } else {
                device.serialNumber = device.serialNumber
            }
            // deviceType is read from the device's DeviceType field, and deviceSn now always has a
            // value because of the substitution above.
            jsonObject.put("deviceType", device.DeviceType)
            jsonObject.put("deviceSn", device.serialNumber)
            jsonObject.put("birth", birth)
            jsonObject.put("name", name)
            jsonObject.put("gender", gender)
            // fileUrl is sent under the key fileKey, so callers pass whatever key or URL the
            // server expects there.
            jsonObject.put("fileKey", fileUrl)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = jsonObject.toString().toRequestBody(mediaType)
            val response =
                serviceManager.commonService.uploadPpgData(PasmUtil.getHeaderParams(jsonObject.toString()), body)
            if (response.isSuccessful) {
                if (response.body()!!.code == 1) {
                    Results.success(response.body()!!)
                } else if (response.body()!!.code == 304) {
                    //Token无效
                    DialogUtil.showLoginOutDialog()
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code, "token失效"
                        )
                    )
                } else {
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code, response.body()!!.message
                        )
                    )
                }
            } else {
                Results.failure(
                    Errors.NetworkError(
                        response.code(), response.message()
                    )
                )
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * The dateType parameter is sent under the key dataType. dataBody is inserted as a plain
     * string value, so fastjson will quote and escape it rather than embed it as nested JSON.
     */
    suspend fun dataReportUpload(dateType: Int, startTime: String, endTime: String, dataBody: String, deviceType: Int, deviceSn: String): Results<NewBaseResponse<Any>> {
        return try {
            // Uses fastjson's map-style assignment. Account and member ids come from the helpers,
            // not from the parameters.
            val jRoot = JSONObject()
            jRoot["accountId"] = LoginUtil.getUserId()
            jRoot["memberId"] = MemberUtil.getSavedUserId()
            jRoot["dataType"] = dateType
            jRoot["startTime"] = startTime
            jRoot["endTime"] = endTime
            jRoot["dataBody"] = dataBody
            jRoot["deviceSn"] = deviceSn
            jRoot["deviceType"] = deviceType
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = jRoot.toString().toRequestBody(mediaType)
            // As in the other calls, the header is computed from the same serialized text that
            // forms the body.
            val response =
                serviceManager.commonService.uploadDataReport(PasmUtil.getHeaderParams(jRoot.toString()), body)
            if (response.isSuccessful) {
                if (response.body()!!.code == 1) {
                    Results.success(response.body()!!)
                } else if (response.body()!!.code == 304) {
                    //Token无效
                    DialogUtil.showLoginOutDialog()
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code, "token失效"
                        )
                    )
                } else {
                    Results.failure(
                        Errors.StringError(
                            response.body()!!.code, response.body()!!.message
                        )
                    )
                }
            } else {
                Results.failure(
                    Errors.NetworkError(
                        response.code(), response.message()
                    )
                )
            }
        } catch (e: IOException) {
            // Connection or read failures become a NetworkError without a code. Errors raised
            // while building the body or parsing the response fall outside this handler.
            Results.failure(Errors.NetworkError())
        }
    }
}
