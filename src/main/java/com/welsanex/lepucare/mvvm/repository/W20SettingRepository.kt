/*
 * The repository methods only delegate to W20SettingRemoteDataSource. For each request that data
 * source builds a JSON body, passes the same JSON text to PasmUtil.getHeaderParams for the
 * headers, and sends both through ServiceManager.commonService. call then turns each Response into
 * Results according to the body's code. The three heart-rate updates share uploadDeviceConfig and
 * differ only in the fields they put. Dial images go up to COS through TransferManager with a
 * callback; setWatchDial then sends the resulting cosPath to the server.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.AlbumDialBean
import com.welsanex.lepucare.mvvm.data.EmergencyContactBean
import com.welsanex.lepucare.mvvm.data.W20SettingBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.FileUploadUtils
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.transfer.TransferManager
import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response

/**
 * W20 手表的服务端设置：紧急联系人、设备配置（心率分析 / 运动心率 / 心率监测）、相册表盘
 */
class W20SettingRepository @Inject constructor(remoteDataSource: W20SettingRemoteDataSource) :
    BaseRepositoryRemote<W20SettingRepository.W20SettingRemoteDataSource>(remoteDataSource) {

    suspend fun getEmergencyContact2(): Results<NewBaseResponse<MutableList<EmergencyContactBean>>> =
        remoteDataSource.getEmergencyContact()

    /**
     * serverId 为 null 时新增联系人，否则修改该联系人
     */
    suspend fun editEmergency2(userId: String, relationShip: String, phone: String, serverId: Int?): Results<NewBaseResponse<Any>> =
        remoteDataSource.modifyEmergency(userId, relationShip, phone, serverId, false)

    /**
     * Same request as an edit, but with isDeleted true; serverId is non-null here, so the body
     * always carries id.
     */
    suspend fun deleteEmergency(userId: String, relationShip: String, phone: String, serverId: Int): Results<NewBaseResponse<Any>> =
        remoteDataSource.modifyEmergency(userId, relationShip, phone, serverId, true)

    /**
     * 读取设备保存在服务端的配置
     */
    suspend fun getAIAnalysisResult2(sn: String, deviceType: Int): Results<NewBaseResponse<W20SettingBean>> =
        remoteDataSource.getDeviceConfig(sn, deviceType)

    suspend fun queryWatchDial2(accountId: Int, deviceType: Int, deviceSn: String): Results<NewBaseResponse<MutableList<AlbumDialBean>>> =
        remoteDataSource.queryWatchDial(accountId, deviceType, deviceSn)

    /**
     * Not suspend: it only starts the upload, and the outcome arrives through listener.
     */
    fun uploadFileCosRecord2(file: File, listener: CosXmlResultListener, fileName: String, pathDir: String) =
        remoteDataSource.uploadFileCosRecord(file, listener, fileName, pathDir)

    suspend fun setWatchDial2(accountId: String, deviceType: Int, cosPath: String): Results<NewBaseResponse<Any>> =
        remoteDataSource.setWatchDial(accountId, deviceType, cosPath)

    /**
     * The body carries only hrAnalyseSwitch plus the device keys; other settings are not sent.
     */
    suspend fun updateHrAnalyse2(sn: String, deviceType: Int, switch: Int): Results<NewBaseResponse<Any>> =
        remoteDataSource.uploadDeviceConfig(sn, deviceType, JSONObject().put("hrAnalyseSwitch", switch))

    /**
     * high and low are the sports heart-rate bounds, sent together in one body.
     */
    suspend fun updateSportHr2(sn: String, deviceType: Int, high: Int, low: Int): Results<NewBaseResponse<Any>> =
        remoteDataSource.uploadDeviceConfig(sn, deviceType, JSONObject().put("sportsHrHigh", high).put("sportsHrLow", low))

    suspend fun updateHrMonitor2(sn: String, deviceType: Int, switch: Int, high: Int, low: Int): Results<NewBaseResponse<Any>> =
        remoteDataSource.uploadDeviceConfig(
            sn, deviceType,
            JSONObject().put("hrMonitorSwitch", switch).put("hrThresholdHigh", high).put("hrThresholdLow", low)
        )

    class W20SettingRemoteDataSource @Inject constructor(
        private val serviceManager: ServiceManager,
        private val transferManager: TransferManager
    ) : IRemoteDataSource {

        // Sends the JSON text as the body, typed application/json in UTF-8.
        private fun body(json: JSONObject): RequestBody =
            json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        /**
         * Code 1 is success; 304 means the token expired and opens the logout dialog; any other
         * code passes the server's message through.
         */
        @Suppress("UNCHECKED_CAST")
        private inline fun <T> call(request: () -> Response<*>): Results<NewBaseResponse<T>> {
            return try {
                val response = request()
                if (response.isSuccessful) {
                    // Unchecked cast: T is erased, so a body whose data has another type only
                    // fails later, when the data is read.
                    val result = response.body() as NewBaseResponse<T>
                    when (result.code) {
                        1 -> Results.success(result)
                        304 -> {
                            // Shows the logout dialog and still returns a failure, so the caller's
                            // normal failure path also runs.
                            DialogUtil.showLoginOutDialog()
                            Results.failure(Errors.StringError(result.code, "token失效"))
                        }
                        else -> Results.failure(Errors.StringError(result.code, result.message))
                    }
                } else {
                    // HTTP-level failure: the status code and reason phrase, whatever the body
                    // holds.
                    Results.failure(Errors.NetworkError(response.code(), response.message()))
                }
            } catch (e: IOException) {
                // Only I/O failures are caught; any other exception from request reaches the
                // caller.
                Results.failure(Errors.NetworkError())
            }
        }

        suspend fun getEmergencyContact(): Results<NewBaseResponse<MutableList<EmergencyContactBean>>> =
            call { serviceManager.commonService.listEmergencyContacts(PasmUtil.getHeaderParams("")) }

        suspend fun modifyEmergency(
            userId: String, relationShip: String, phone: String, serverId: Int?, delete: Boolean
        ): Results<NewBaseResponse<Any>> {
            val json = JSONObject()
            json.put("commonAccountId", userId)
            json.put("contactName", relationShip)
            json.put("contactPhone", phone)
            // Left out when serverId is null, which is the add case.
            if (serverId != null) json.put("id", serverId)
            json.put("isDeleted", delete)
            // The header parameters come from the same JSON text that is sent as the body, so
            // every put has to come before this call.
            return call { serviceManager.commonService.modifyEmergencyContact(PasmUtil.getHeaderParams(json.toString()), body(json)) }
        }

        suspend fun getDeviceConfig(sn: String, deviceType: Int): Results<NewBaseResponse<W20SettingBean>> {
            val json = JSONObject().put("deviceSn", sn).put("deviceType", deviceType)
            return call { serviceManager.commonService.getDeviceConfig(PasmUtil.getHeaderParams(json.toString()), body(json)) }
        }

        /**
         * fields holds only the settings being changed; device sn and type are added here.
         */
        suspend fun uploadDeviceConfig(sn: String, deviceType: Int, fields: JSONObject): Results<NewBaseResponse<Any>> {
            // Mutates the caller's JSONObject: fields comes back with deviceSn and deviceType
            // added.
            fields.put("deviceSn", sn).put("deviceType", deviceType)
            return call { serviceManager.commonService.uploadDeviceConfig(PasmUtil.getHeaderParams(fields.toString()), body(fields)) }
        }

        suspend fun queryWatchDial(accountId: Int, deviceType: Int, deviceSn: String): Results<NewBaseResponse<MutableList<AlbumDialBean>>> {
            val json = JSONObject().put("accountId", accountId).put("deviceType", deviceType).put("deviceSn", deviceSn)
            return call { serviceManager.commonService.queryDeviceFaces(PasmUtil.getHeaderParams(json.toString()), body(json)) }
        }

        suspend fun setWatchDial(accountId: String, deviceType: Int, cosPath: String): Results<NewBaseResponse<Any>> {
            val json = JSONObject().put("accountId", accountId).put("deviceType", deviceType).put("fileUrl", cosPath)
            return call { serviceManager.commonService.setFaceDial(PasmUtil.getHeaderParams(json.toString()), body(json)) }
        }

        /**
         * Starts the COS upload and returns at once; the result arrives through listener, whose
         * request carries the object key (cosPath).
         */
        fun uploadFileCosRecord(file: File, listener: CosXmlResultListener, fileName: String, pathDir: String) {
            // The object key is buildUploadPath(pathDir) followed directly by fileName; no
            // separator is added here.
            val task = transferManager.upload(
                "YOUR_COS_BUCKET",
                FileUploadUtils.buildUploadPath(pathDir) + fileName,
                file.absolutePath,
                null
            )
            task.setCosXmlResultListener(listener)
        }
    }
}
