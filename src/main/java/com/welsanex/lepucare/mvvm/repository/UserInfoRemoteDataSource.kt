/*
 * Wraps the server's medication-history, medication-record, member-profile and device-binding
 * endpoints as suspend calls that each return a Results value, plus one upload of a file to COS.
 * Every HTTP method follows the same path. It builds a JSON object of parameters and serializes it
 * into an application/json body. The same JSON text goes to PasmUtil.getHeaderParams to make the
 * headers, and the matching commonService endpoint is called. Body code 1 becomes success; 304
 * shows DialogUtil.showLoginOutDialog and fails; any other code fails with the server message; a
 * non-2xx status or an IOException becomes a NetworkError. The class keeps no state beyond the
 * injected ServiceManager and TransferManager.
 */
package com.welsanex.lepucare.mvvm.repository

import com.blankj.utilcode.util.StringUtils
import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean
import com.welsanex.lepucare.ble.bean.data.FatMemberRequestBean
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.DeviceListResponse
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.MedicationHistoryBean
import com.welsanex.lepucare.mvvm.data.MedicationRecordBean
import com.welsanex.lepucare.mvvm.data.MedicationRecordBeanService
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.FileUploadUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.transfer.COSXMLTask
import com.tencent.cos.xml.transfer.TransferManager

import java.io.File
import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class UserInfoRemoteDataSource @Inject constructor(
    private val serviceManager: ServiceManager,
    private val transferManager: TransferManager
) : IRemoteDataSource {

    //查询用药史
    suspend fun queryMedicationHistory(
        userId: Int,
        memberId: Int
    ): Results<NewBaseResponse<MedicationHistoryBean>> {
        // Only IOException is caught here; anything else thrown while building the request or
        // reading the reply, such as a failed cast, propagates to the caller unchanged.
        try {
            val params =
                com.alibaba.fastjson.JSONObject().apply {
                    put("accountId", userId)
                    put("memberId", memberId)
                }
            val mediaType = "application/json; charset=utf-8".toMediaType()
            // The body and the header below are made from the same serialized string, so every
            // parameter must be put before this point or the two would not include it.
            val requestBody = params.toString().toRequestBody(mediaType)
            val response = serviceManager.commonService.getMedicalHistory(
                PasmUtil.getHeaderParams(params.toString()),
                requestBody
            )
            // isSuccessful reflects the HTTP status only; whether the call succeeded for the
            // application is decided by the code field inside the body.
            return if (response.isSuccessful) {
                // The generic cast is unchecked, so a payload of the wrong shape shows up only
                // when the caller reads it; a null body makes this cast to a non-null type throw.
                val result = response.body() as NewBaseResponse<MedicationHistoryBean>
                if (result.code == 1) {
                    // Wraps response.body() again with !! rather than result; the cast above has
                    // already shown it is non-null.
                    Results.success(response.body()!!)
                } else if (result.code == 304) {
                    // Code 304 is the one reply with a side effect: the logout dialog is shown
                    // before the failure is returned, and a fixed message replaces result.message.
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(result.code, "token失效"))
                } else {
                    // Every other body code, including 0 or negative values, is returned as a
                    // failure carrying the server's own code and message.
                    Results.failure(Errors.StringError(result.code, result.message))
                }
            } else {
                // A non-2xx reply, e.g. status 500, carries the HTTP code and reason phrase and
                // never reaches the body-code checks.
                Results.failure(
                    Errors.NetworkError(response.code(), response.message())
                )
            }
        } catch (e: IOException) {
            // The no-argument NetworkError covers connection-level failures, where there is no
            // HTTP status to report.
            return Results.failure(Errors.NetworkError())
        }
    }

    //修改用药史
    suspend fun updateMedicationHistory(
        userId: Int,
        memberId: Int,
        historyItem: ArrayList<Int>,
        otherInfo: String
    ): Results<NewBaseResponse<Any>> {
        try {
            // Same request building and reply mapping as queryMedicationHistory; only the payload
            // and the endpoint differ.
            val params =
                com.alibaba.fastjson.JSONObject().apply {
                    put("accountId", userId)
                    put("memberId", memberId)
                    // historyItem is a list, which fastjson writes as a JSON array, e.g. a list of
                    // 1 and 4 becomes "historyItem":[1,4]; an empty list is sent as [].
                    put("historyItem", historyItem)
                    put("otherInfo", otherInfo)
                }
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = params.toString().toRequestBody(mediaType)
            val response = serviceManager.commonService.modifyMedicalHistory(
                PasmUtil.getHeaderParams(params.toString()),
                requestBody
            )
            return if (response.isSuccessful) {
                val result = response.body() as NewBaseResponse<Any>
                if (result.code == 1) {
                    Results.success(response.body()!!)
                } else if (result.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(result.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(result.code, result.message))
                }
            } else {
                Results.failure(
                    Errors.NetworkError(response.code(), response.message())
                )
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }


    // 添加用药记录
    suspend fun addMedicationRecord(medicationRecordBean: MedicationRecordBean): Results<NewBaseResponse<Any>> {
        try {
            // Switches to org.json; with it, a put whose value is null removes the key, so a null
            // field of medicationRecordBean is left out of the body instead of being sent as null.
            val params = JSONObject().apply {
                // The bean's userId is sent under the accountId key, the same key the other calls
                // use for the account.
                put("accountId", medicationRecordBean.userId)
                put("memberId", medicationRecordBean.memberId)
                put("medicalName", medicationRecordBean.medicalName)
                put("medicalDose", medicationRecordBean.medicalDose)
                put("medicalFrequency", medicationRecordBean.medicalFrequency)
                put("medicalTimes", medicationRecordBean.medicalTimes)
                put("startTime", medicationRecordBean.startTime)
            }
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = params.toString().toRequestBody(mediaType)
            val response = serviceManager.commonService.insertMedicalRecord(
                PasmUtil.getHeaderParams(params.toString()),
                requestBody
            )
            return if (response.isSuccessful) {
                val result = response.body() as NewBaseResponse<Any>
                if (result.code == 1) {
                    Results.success(response.body()!!)
                } else if (result.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(result.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(result.code, result.message))
                }
            } else {
                Results.failure(
                    Errors.NetworkError(response.code(), response.message())
                )
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }

    // 删除用药记录
    suspend fun deleteMedicationRecord(id: String): Results<NewBaseResponse<Any>> {
        try {
            val params = JSONObject().apply {
                // The record id is a String, so it is sent as a JSON string, e.g. "id":"42", not
                // as a number.
                put("id", id)
            }
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = params.toString().toRequestBody(mediaType)
            val response = serviceManager.commonService.deleteMedicalRecord(
                PasmUtil.getHeaderParams(params.toString()),
                requestBody
            )
            return if (response.isSuccessful) {
                val result = response.body() as NewBaseResponse<Any>
                if (result.code == 1) {
                    Results.success(response.body()!!)
                } else if (result.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(result.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(result.code, result.message))
                }
            } else {
                Results.failure(
                    Errors.NetworkError(response.code(), response.message())
                )
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }

    // 分页查询用药记录
    suspend fun queryMedicationRecord(
        userId: String,
        memberId: String,
        current: Int,
        size: Int
    ): Results<NewBaseResponse<MedicationRecordBeanService>> {
        try {
            // userId and memberId arrive as strings and are sent as JSON strings, e.g.
            // "accountId":"5", whereas queryMedicationHistory sends them as numbers.
            val params = JSONObject().apply {
                put("accountId", userId)
                put("memberId", memberId)
                // current and size are passed through without checks; zero or negative values
                // reach the server as given.
                put("current", current)
                put("size", size)
            }
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = params.toString().toRequestBody(mediaType)
            val response = serviceManager.commonService.pageMedicalRecords(
                PasmUtil.getHeaderParams(params.toString()),
                requestBody
            )
            return if (response.isSuccessful) {
                val result = response.body() as NewBaseResponse<MedicationRecordBeanService>
                if (result.code == 1) {
                    Results.success(response.body()!!)
                } else if (result.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(result.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(result.code, result.message))
                }
            } else {
                Results.failure(
                    Errors.NetworkError(response.code(), response.message())
                )
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }


    /**
     * Posts metadata about a file rather than its bytes: only a label made from crc and the path
     * string, sent as uploadFileKey.
     */
    suspend fun uploadUserFile(path: String, crc: Int): Results<NewBaseResponse<Any>> {
        try {
            val params = com.alibaba.fastjson.JSONObject().apply {
                // Concatenating with an empty string turns the CRC into decimal text, e.g.
                // 305419896 becomes "305419896" and -1 becomes "-1", so the label is sent as a
                // JSON string.
                put("uniqueLabel", "" + crc)
                put("uploadFileKey", path)
            }
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = params.toString().toRequestBody(mediaType)

            val response = serviceManager.commonService.uploadHostInformation(
                PasmUtil.getHeaderParams(params.toJSONString()),
                requestBody
            )
            return if (response.isSuccessful) {
                val result = response.body() as NewBaseResponse<Any>
                if (result.code == 1) {
                    Results.success(response.body()!!)
                } else if (result.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(result.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(result.code, result.message))
                }
            } else {
                Results.failure(
                    Errors.NetworkError(response.code(), response.message())
                )
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }

    //获取当前成员信息
    suspend fun getUserInfo(memberId: String): Results<NewBaseResponse<FatMemberAllListBean>> {
        try {
            // memberId is sent as a JSON string; the reply is read as a FatMemberAllListBean
            // payload.
            val params = JSONObject().apply {
                put("memberId", memberId)
            }
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = params.toString().toRequestBody(mediaType)
            val response = serviceManager.commonService.getMemberInfoAll(
                PasmUtil.getHeaderParams(params.toString()),
                requestBody
            )
            return if (response.isSuccessful) {
                val result = response.body() as NewBaseResponse<FatMemberAllListBean>
                if (result.code == 1) {
                    Results.success(response.body()!!)
                } else if (result.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(result.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(result.code, result.message))
                }
            } else {
                Results.failure(
                    Errors.NetworkError(response.code(), response.message())
                )
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }

    //更新个人信息
    suspend fun saveMainUserInfo(bean: BodyFatUserBean): Results<NewBaseResponse<FatMemberRequestBean>> {
        try {
            val params = JSONObject().apply {
                // avatarKey is added only when headImg is non-empty, so a null or empty headImg
                // leaves the key out rather than sending an empty value.
                if (!StringUtils.isEmpty(bean.headImg)) {
                    put("avatarKey", bean.headImg)
                }
                // The logged-in id comes from LoginUtil as text and is parsed to Int; a
                // non-numeric value throws NumberFormatException, which the IOException handler
                // does not catch.
                put("accountId", Integer.parseInt(LoginUtil.getUserId()))
                // A null or blank FamilyID leaves out both memberId and phone; e.g. FamilyID "12"
                // sends memberId 12 plus the phone, while "" sends neither.
                if (!bean.FamilyID.isNullOrBlank()) {
                    put("memberId", Integer.parseInt(bean.FamilyID))
                }
                // gender comes from originSex and nickName from memberName, so the JSON keys
                // differ from the bean's field names.
                put("gender", bean.originSex)
                // DateBirth is sent as its toString() text, in whatever format its type prints.
                put("birth", bean.DateBirth.toString())
                put("height", bean.Height)
                put("weight", bean.Weight)
                put("nickName", bean.memberName)
                if (!bean.FamilyID.isNullOrBlank()) {
                    // Under org.json a null mobilePhone removes the key, so phone can still be
                    // missing even when FamilyID is set.
                    put("phone", bean.mobilePhone)
                }
            }
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = params.toString().toRequestBody(mediaType)
            val response = serviceManager.commonService.editAccountInfo(
                PasmUtil.getHeaderParams(params.toString()),
                requestBody
            )
            return if (response.isSuccessful) {
                // Cast to a star-projected type only to read code and message; the success value
                // is the body exactly as the service returns it.
                val result = response.body() as NewBaseResponse<*>
                if (result.code == 1) {
                    Results.success(response.body()!!)
                } else if (result.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(result.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(result.code, result.message))
                }
            } else {
                Results.failure(
                    Errors.NetworkError(response.code(), response.message())
                )
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }

    // 删除用户
    suspend fun deleteUser(memberId: String): Results<NewBaseResponse<Any>> {
        try {
            val params = JSONObject().apply {
                // memberId is parsed to Int before sending, so "7" goes as 7; an empty or
                // non-numeric string throws NumberFormatException outside the IOException handler.
                put("memberId", Integer.parseInt(memberId))
                put("accountId", Integer.parseInt(LoginUtil.getUserId()))
            }
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = params.toString().toRequestBody(mediaType)
            val response = serviceManager.commonService.deleteMember(
                PasmUtil.getHeaderParams(params.toString()),
                requestBody
            )
            return if (response.isSuccessful) {
                val result = response.body() as NewBaseResponse<Any>
                if (result.code == 1) {
                    Results.success(response.body()!!)
                } else if (result.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(result.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(result.code, result.message))
                }
            } else {
                Results.failure(
                    Errors.NetworkError(response.code(), response.message())
                )
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }

    // 上传文件到cos
    suspend fun uploadCosOtherFile(
        f: File,
        fileName: String,
        cosXmlResultListener: CosXmlResultListener
    ) {
        // Only starting the transfer runs on Dispatchers.IO. The function returns once the task
        // exists, and the outcome reaches the caller only through cosXmlResultListener, never as a
        // return value.
        withContext(Dispatchers.IO) {
            // The object key is the prefix from FileUploadUtils.buildUploadPath("other") joined
            // directly to fileName; no separator is added here, so any slash must come from the
            // prefix.
            val cosxmlTask: COSXMLTask = transferManager.upload(
                "YOUR_COS_BUCKET",
                FileUploadUtils.buildUploadPath("other") + fileName,
                f.absolutePath,
                null
            )
            // The task is kept only in this local variable, so after the listener is attached
            // nothing here can pause or cancel the transfer.
            cosxmlTask.setCosXmlResultListener(cosXmlResultListener)
        }
    }

    //获取关联设备列表
    suspend fun getDeviceList(): Results<NewBaseResponse<DeviceListResponse>> {
        try {
            // Starts from an empty org.json object; size is added before serialization, so both
            // body and header carry {"size":50}.
            val params = JSONObject().apply {}
            val mediaType = "application/json; charset=utf-8".toMediaType()
            // A fixed size of 50 is the only parameter; no page index or account id is sent.
            params.put("size", 50)
            val requestBody = params.toString().toRequestBody(mediaType)
            val response = serviceManager.commonService.getDevice(
                PasmUtil.getHeaderParams(params.toString()),
                requestBody
            )
            return if (response.isSuccessful) {
                // As in saveMainUserInfo, the star-projected cast is only used to read the code
                // and message fields.
                val result = response.body() as NewBaseResponse<*>
                if (result.code == 1) {
                    Results.success(response.body()!!)
                } else if (result.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(result.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(result.code, result.message))
                }
            } else {
                Results.failure(
                    Errors.NetworkError(response.code(), response.message())
                )
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }

    //解绑绑定设备
    suspend fun deviceUnbind(
        accountId: String,
        deviceSn: String,
        deviceType: Int,
    ): Results<NewBaseResponse<Any>> {
        try {
            val params = com.alibaba.fastjson.JSONObject().apply {
                // accountId is a String here and is sent as a JSON string, while bindDevice sends
                // its account id as a number.
                put("accountId", accountId)
                put("deviceSn", deviceSn)
                // deviceType is sent as a number alongside the serial, so the pair deviceSn and
                // deviceType identifies what is unbound.
                put("deviceType", deviceType)
            }
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = params.toString().toRequestBody(mediaType)
            val response = serviceManager.commonService.unbindDevice(
                PasmUtil.getHeaderParams(params.toString()),
                requestBody
            )
            return if (response.isSuccessful) {
                val result = response.body() as NewBaseResponse<Any>
                if (result.code == 1) {
                    Results.success(response.body()!!)
                } else if (result.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(result.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(result.code, result.message))
                }
            } else {
                Results.failure(
                    Errors.NetworkError(response.code(), response.message())
                )
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }

    //获取已使用的设备类型
    suspend fun getUsedDeviceType(
        accountId: String
    ): Results<NewBaseResponse<Array<Int>>> {
        try {
            val params = JSONObject().apply {
                // accountId is sent as a JSON string; the reply payload is read as an array of
                // integer device types.
                put("accountId", accountId)
            }
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = params.toString().toRequestBody(mediaType)
            val response = serviceManager.commonService.getUsedDeviceTypes(
                PasmUtil.getHeaderParams(params.toString()),
                requestBody
            )
            return if (response.isSuccessful) {
                // The unchecked cast does not confirm the element type, so a payload with
                // non-integer elements fails only when an element is read.
                val result = response.body() as NewBaseResponse<Array<Int>>
                if (result.code == 1) {
                    Results.success(response.body()!!)
                } else if (result.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(result.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(result.code, result.message))
                }
            } else {
                Results.failure(
                    Errors.NetworkError(response.code(), response.message())
                )
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }

    //绑定设备
    suspend fun bindDevice(
        userId: Int,
        deviceType: Int,
        deviceSn: String,
        macAddress: String,
        deviceName: String,
    ): Results<NewBaseResponse<Any>> {
        try {
            val params = com.alibaba.fastjson.JSONObject().apply {
                // Kotlin's non-null parameters mean all five keys are always present; empty
                // strings such as a blank deviceName are sent as given.
                put("accountId", userId)
                put("deviceType", deviceType)
                put("deviceSn", deviceSn)
                put("macAddress", macAddress)
                put("deviceName", deviceName)
            }
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = params.toString().toRequestBody(mediaType)
            // Header and body both come from the text serialized above, so any new field must be
            // added inside the apply block to appear in both.
            val response = serviceManager.commonService.bindDevice(
                PasmUtil.getHeaderParams(params.toString()),
                requestBody
            )
            return if (response.isSuccessful) {
                val result = response.body() as NewBaseResponse<Any>
                if (result.code == 1) {
                    Results.success(response.body()!!)
                } else if (result.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(result.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(result.code, result.message))
                }
            } else {
                Results.failure(
                    Errors.NetworkError(response.code(), response.message())
                )
            }
        } catch (e: IOException) {
            return Results.failure(Errors.NetworkError())
        }
    }
}
