/*
 * Declares the app's server API as a Retrofit interface, so Retrofit generates the implementation
 * and every suspend method sends one HTTP request. Most methods POST a caller-built RequestBody to
 * a fixed relative path, with headers passed per call through a MutableMap. They return the raw
 * Response wrapping a NewBaseResponse of the expected payload, so callers must check both the HTTP
 * status and the wrapper. The form-encoded calls use BaseResponse instead, and postProtoBufData
 * and getWeather take their full URL at call time. The interface holds no state and imposes no
 * order between calls; pairing an upload with a later sync or list is left to callers.
 */
package com.welsanex.lepucare.mvvm.http

import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean
import com.welsanex.lepucare.ble.bean.data.FatMemberRequestBean
import com.welsanex.lepucare.ble.bean.data.MessageUnreadBean
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data
import com.welsanex.lepucare.mvp.model.BeanBuyVip
import com.welsanex.lepucare.mvp.model.BpReportResponseTrend
import com.welsanex.lepucare.mvp.model.EcgListResponse
import com.welsanex.lepucare.mvp.model.EcgMarkResponse
import com.welsanex.lepucare.mvp.model.EcgUploadResponse
import com.welsanex.lepucare.mvp.model.OxyConfigurationBean
import com.welsanex.lepucare.mvp.model.UserFocusBean
import com.welsanex.lepucare.mvp.model.WatchSportListResponse
import com.welsanex.lepucare.mvp.model.WatchSportListStepResponseTrend
import com.welsanex.lepucare.mvp.model.entity.BaseResponse
import com.welsanex.lepucare.mvp.model.entity.BeanPelmenexUrl
import com.welsanex.lepucare.mvp.model.entity.BeanWeather
import com.welsanex.lepucare.mvp.model.entity.BloodGluResponse
import com.welsanex.lepucare.mvp.model.entity.BodyFatListResponse
import com.welsanex.lepucare.mvp.model.entity.Bp3PpgListResponse
import com.welsanex.lepucare.mvp.model.entity.DeviceListResponse
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean
import com.welsanex.lepucare.mvp.model.entity.FhrListResponse
import com.welsanex.lepucare.mvp.model.entity.FhrUploadResponseBean
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.PpgListResponse
import com.welsanex.lepucare.mvp.model.entity.ServerVersionBean
import com.welsanex.lepucare.mvp.model.entity.SyncedBpmBean
import com.welsanex.lepucare.mvp.model.entity.SyncedOxyBean
import com.welsanex.lepucare.mvp.model.entity.TempListResponse
import com.welsanex.lepucare.mvp.model.entity.UpDataOxyBean
import com.welsanex.lepucare.mvp.model.entity.VersionUpgradeResponse
import com.welsanex.lepucare.mvvm.data.AlbumDialBean
import com.welsanex.lepucare.mvvm.data.BpServiceResponse
import com.welsanex.lepucare.mvvm.data.DeviceIsBindBean
import com.welsanex.lepucare.mvvm.data.EmergencyContactBean
import com.welsanex.lepucare.mvvm.data.FirstBindInfo
import com.welsanex.lepucare.mvvm.data.GpsInfo
import com.welsanex.lepucare.mvvm.data.HealthAssessmentReportListResponse
import com.welsanex.lepucare.mvvm.data.HealthReportListResponse
import com.welsanex.lepucare.mvvm.data.MedicationHistoryBean
import com.welsanex.lepucare.mvvm.data.MedicationRecordBeanService
import com.welsanex.lepucare.mvvm.data.MemberEcgBean
import com.welsanex.lepucare.mvvm.data.MemberInfoBean
import com.welsanex.lepucare.mvvm.data.MemberRecentlyDataResponse
import com.welsanex.lepucare.mvvm.data.OpenPlatformTokenBean
import com.welsanex.lepucare.mvvm.data.OrderBean
import com.welsanex.lepucare.mvvm.data.PpgBpResultBean
import com.welsanex.lepucare.mvvm.data.PpgReportListResponse
import com.welsanex.lepucare.mvvm.data.PulseWaveResult
import com.welsanex.lepucare.mvvm.data.RecentDataBean
import com.welsanex.lepucare.mvvm.data.ServerBFBean
import com.welsanex.lepucare.mvvm.data.ServiceInfo
import com.welsanex.lepucare.mvvm.data.ServiceMeaasgeBean
import com.welsanex.lepucare.mvvm.data.ServicePackCommodityBean
import com.welsanex.lepucare.mvvm.data.ServicePackResponse
import com.welsanex.lepucare.mvvm.data.ServicePacksResponse
import com.welsanex.lepucare.mvvm.data.SleepHrBean
import com.welsanex.lepucare.mvvm.data.SpaceListResponse
import com.welsanex.lepucare.mvvm.data.SpaceMemberInfo
import com.welsanex.lepucare.mvvm.data.SynceWatchFatigueBean
import com.welsanex.lepucare.mvvm.data.SynceWatchHrBean
import com.welsanex.lepucare.mvvm.data.SynceWatchSleepBean
import com.welsanex.lepucare.mvvm.data.W20ListMeasurementsServerBean
import com.welsanex.lepucare.mvvm.data.W20ListMedicationsServerBean
import com.welsanex.lepucare.mvvm.data.W20ListNotionServerBean
import com.welsanex.lepucare.mvvm.data.W20ListSleepsServerBean
import com.welsanex.lepucare.mvvm.data.W20PlanListServerRecords
import com.welsanex.lepucare.mvvm.data.W20SettingBean
import com.welsanex.lepucare.mvvm.data.W20listMotionsServerBean
import com.welsanex.lepucare.mvvm.data.W20listStepMotionsServerBean
import com.welsanex.lepucare.mvvm.data.WeeklyReportDetailResponse
import com.welsanex.lepucare.mvvm.data.WeeklyReportListResponse
import com.evvelor.lib.duoek.model.Record

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

import okhttp3.RequestBody

import kotlin.jvm.JvmSuppressWildcards

/**
 * 请求接口
 */
interface RequestService {

    /**
     * return data with protobuf type
     */
    @FormUrlEncoded
    @POST
    @JvmSuppressWildcards
    suspend fun postProtoBufData(@Url url: String, @Field("ht") data: String): Response<BaseResponse<List<ProtoBuf_80_data>, Any>>

    /**
     * 上传完整数据
     */
    @POST("api/b2c/ecg/data/upload")
    @JvmSuppressWildcards
    suspend fun uploadEcgData(@HeaderMap header: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<EcgUploadResponse>>

    /**
     * Pulls ECG records as an EcgListResponse. Because the method returns Response rather than the
     * bare body, a non-2xx reply does not throw: body() is null and the error text sits in
     * errorBody(). Only transport failures such as a dropped connection throw. The same holds for
     * every Response-returning method here.
     */
    @POST("api/b2c/ecg/data/sync")
    @JvmSuppressWildcards
    suspend fun syncEcgData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<EcgListResponse>>

    /**
     * Fetches ECG records for the ids the caller put in the body. The payload is a bare mutable
     * list of EcgListResponse.Record, not the EcgListResponse object that syncEcgData returns.
     * Callers that feed both into one screen must unwrap differently.
     */
    @POST("api/b2c/ecg/listByIds")
    @JvmSuppressWildcards
    suspend fun listEcgByIds(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<MutableList<EcgListResponse.Record>>>

    /**
     * Requests analysis or review of an ECG. It shares its BeanBuyVip result type with
     * buyServicePack and continuePayOrder, so the code that handles a purchase-style reply can be
     * reused for all three.
     */
    @POST("api/b2c/ecg/analysisOrReview")
    @JvmSuppressWildcards
    suspend fun analyzeOrReviewEcg(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<BeanBuyVip>>

    /**
     * Syncs ECG marks, which come back as their own EcgMarkResponse rather than inside the ECG
     * records from syncEcgData. Callers that need both must issue both calls.
     */
    @POST("api/b2c/ecgMark/data/sync")
    @JvmSuppressWildcards
    suspend fun syncEcgMarkData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<EcgMarkResponse>>

    /**
     * Saves an ECG mark. Each header map entry becomes one request header, with the value sent as
     * its string form. The payload is typed Any, so only the wrapper's status is meaningful to
     * callers.
     */
    @POST("api/b2c/ecgMark/mark")
    @JvmSuppressWildcards
    suspend fun markEcg(@HeaderMap header: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * user select a  simple report
     */
    @POST("api/b2c/questionAnswerResult/simpleReportSubmit")
    @JvmSuppressWildcards
    suspend fun submitSimpleReport(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * check whether the report exists
     */
    @POST("api/b2c/questionAnswerResult/checkQuestionReport")
    @JvmSuppressWildcards
    suspend fun checkQuestionReport(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Boolean>>

    /**
     * Submits account edits. The reply carries a FatMemberRequestBean, which lets the caller
     * refresh its copy of the member from the server's view instead of from what it sent.
     */
    @POST("api/b2c/account/info/edit")
    @JvmSuppressWildcards
    suspend fun editAccountInfo(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<FatMemberRequestBean>>

    /**
     * Checks an open-platform token. The payload type is nullable, so a successful wrapper may
     * still carry no OpenPlatformTokenBean, and callers must handle that null case.
     */
    @POST("api/b2c/account/verifyOpenPlatformToken")
    @JvmSuppressWildcards
    suspend fun verifyOpenPlatformToken(@HeaderMap header: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<OpenPlatformTokenBean?>>

    /**
     * 获取体温数据
     */
    @POST("api/b2c/temperature/data/sync")
    @JvmSuppressWildcards
    suspend fun syncTemperatureData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<TempListResponse>>

    /**
     * upload taiwen data
     */
    @POST("api/b2c/temperature/data/upload")
    @JvmSuppressWildcards
    suspend fun uploadTemperatureData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<MutableList<TempListResponse.Record>>>

    /**
     * Changes temperature records that already exist on the server. Unlike uploadTemperatureData,
     * it returns no records, only a status in a wrapper typed Any.
     */
    @POST("api/b2c/temperature/update")
    @JvmSuppressWildcards
    suspend fun updateTemperature(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * Reads the latest per-device values as one RecentDataBean. What the body must contain to
     * select a member or device is defined by the caller and the server, not here.
     */
    @POST("api/b2c/userDeviceData/recentData")
    @JvmSuppressWildcards
    suspend fun getRecentData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<RecentDataBean>>


    /**
     * Syncs watch sport sessions. For daily step trends, use syncWatchSportsTrend, which returns a
     * different type from a different path.
     */
    @POST("api/b2c/watchSports/data/sync")
    @JvmSuppressWildcards
    suspend fun syncWatchSportsData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<WatchSportListResponse>>

    /**
     * Creates a sport-health entry. The result is typed Any, so nothing beyond the wrapper's
     * status should be read from the reply.
     */
    @POST("api/b2c/sportsHealth/createSportHealth")
    @JvmSuppressWildcards
    suspend fun createSportHealth(@HeaderMap header: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * 获取体重数据
     */
    @POST("api/b2c/bodyFatSurface/data/sync")
    @JvmSuppressWildcards
    suspend fun syncBodyFatSurface(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<BodyFatListResponse>>

    /**
     * Lists body-fat data from a path different from syncBodyFatSurface, and returns a
     * ServerBFBean rather than a BodyFatListResponse. The two replies are not interchangeable.
     */
    @POST("api/b2c/bodyFatSurface/list/get")
    @JvmSuppressWildcards
    suspend fun getBodyFatList(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<ServerBFBean>>

    /**
     * Creates a body-fat record and returns a String payload. Despite its name, params fills the
     * request headers, not form fields; the record itself travels only in body.
     */
    @POST("api/b2c/bodyFatSurface/createBodyFat")
    @JvmSuppressWildcards
    suspend fun createBodyFat(@HeaderMap params: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<String>>

    /**
     * Syncs step and sport trend data as WatchSportListStepResponseTrend. This is separate from
     * the per-session data returned by syncWatchSportsData.
     */
    @POST("api/b2c/watchSportsTrend/data/sync")
    @JvmSuppressWildcards
    suspend fun syncWatchSportsTrend(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<WatchSportListStepResponseTrend>>

    /**
     * 绑定设备
     */
    @POST("api/b2c/userDevice/device/bind")
    @JvmSuppressWildcards
    suspend fun bindDevice(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * Asks the server for first-bind details as a FirstBindInfo, on the same userDevice path
     * family used by bindDevice and unbindDevice.
     */
    @POST("api/b2c/userDevice/findFirstBindInfo")
    @JvmSuppressWildcards
    suspend fun findFirstBindInfo(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<FirstBindInfo>>


    /**
     * 上传血氧数据
     */
    @POST("api/b2c/otworingData/data/upload")
    @JvmSuppressWildcards
    suspend fun uploadOxyData(@HeaderMap header: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<UpDataOxyBean>>

    /**
     * 获取血氧数据
     */
    @POST("api/b2c/otworingData/data/sync")
    @JvmSuppressWildcards
    suspend fun syncOxyData(@HeaderMap params: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<SyncedOxyBean>>

    /**
     * 查询血氧数据
     */
    @POST("api/b2c/otworingData/data/list")
    @JvmSuppressWildcards
    suspend fun listOxyData(@HeaderMap params: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<SyncedOxyBean>>

    /**
     * Uploads PPG data under ppg/ppg and returns only a status. uploadPpg posts to
     * api/b2c/ppg/uploadPpg instead and returns a PpgBpResultBean, so switching between them
     * changes what the caller gets back.
     */
    @POST("api/b2c/ppg/ppg/upload")
    @JvmSuppressWildcards
    suspend fun uploadPpgData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * Syncs under ppg/ppg/data/sync and yields Bp3PpgListResponse. syncPpgData uses ppg/data/sync
     * and yields PpgListResponse, so the two paths differ by one segment but return different
     * shapes.
     */
    @POST("api/b2c/ppg/ppg/data/sync")
    @JvmSuppressWildcards
    suspend fun syncBp3PpgData(@HeaderMap params: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Bp3PpgListResponse>>


    /**
     * Lists PPG data as a PpgListResponse, the same payload type as syncPpgData, so one parser can
     * serve both calls.
     */
    @POST("api/b2c/ppg/listPpgData")
    @JvmSuppressWildcards
    suspend fun listPpgData(@HeaderMap params: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<PpgListResponse>>

    /**
     * Syncs readings from the jamrPpg path family and returns them as SyncedBpmBean. That is a
     * different type from listJamrPpgData on the same family.
     */
    @POST("api/b2c/jamrPpg/data/sync")
    @JvmSuppressWildcards
    suspend fun syncJamrBpmData(@HeaderMap params: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<SyncedBpmBean>>

    /**
     * Uploads jamrPpg readings. The reply payload is a String, not a list of stored records as
     * with the temperature and blood-sugar uploads.
     */
    @POST("api/b2c/jamrPpg/data/upload")
    @JvmSuppressWildcards
    suspend fun uploadJamrPpgData(@HeaderMap params: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<String>>

    /**
     * Lists jamrPpg readings as a BpServiceResponse. The shape differs from syncJamrBpmData's
     * SyncedBpmBean even though both read the same family of data.
     */
    @POST("api/b2c/jamrPpg/data/list")
    @JvmSuppressWildcards
    suspend fun listJamrPpgData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<BpServiceResponse>>


    /**
     * Pages PPG reports. The page number and size, if any, go in the caller's body, because the
     * interface adds nothing besides the headers.
     */
    @POST("api/b2c/ppg/ppg/page")
    @JvmSuppressWildcards
    suspend fun pagePpgReports(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<PpgReportListResponse>>

    /**
     * Fetches one PPG report's detail as a PulseWaveResult. It is typically reached with an
     * identifier taken from a pagePpgReports entry, which the caller must place in the body.
     */
    @POST("api/b2c/ppg/ppg/detail")
    @JvmSuppressWildcards
    suspend fun getPpgDetail(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<PulseWaveResult>>

    /**
     * Fetches all members in one FatMemberAllListBean. Despite the path, this is a different reply
     * from getSpaceMemberInfo's MemberInfoBean.
     */
    @POST("api/b2c/member/info/get")
    @JvmSuppressWildcards
    suspend fun getMemberInfoAll(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<FatMemberAllListBean>>

    /**
     * Deletes a member. Only the wrapper's status is returned, so callers must drop local copies
     * themselves or refetch with getMemberInfoAll.
     */
    @POST("api/b2c/member/delete")
    @JvmSuppressWildcards
    suspend fun deleteMember(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>


    /**
     * 获取设备列表
     */
    @POST("api/b2c/userDevice/device/list")
    @JvmSuppressWildcards
    suspend fun getDevice(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody?): Response<NewBaseResponse<DeviceListResponse>>

    /**
     * Unbinds a device. The body is non-null here, unlike getDevice, whose nullable body Retrofit
     * rejects with an exception if null is actually passed.
     */
    @POST("api/b2c/userDevice/device/unbind")
    @JvmSuppressWildcards
    suspend fun unbindDevice(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>


    /**
     * Stores a device configuration on the server. getDeviceConfig reads the stored configuration
     * back typed as W20SettingBean.
     */
    @POST("api/b2c/userDevice/deviceConfig/upload")
    @JvmSuppressWildcards
    suspend fun uploadDeviceConfig(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * Reads the stored device configuration. The reply is always parsed as W20SettingBean,
     * whatever configuration the caller uploaded through uploadDeviceConfig.
     */
    @POST("api/b2c/userDevice/getDeviceConfig")
    @JvmSuppressWildcards
    suspend fun getDeviceConfig(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<W20SettingBean>>

    /**
     * 五项数据分享
     */
    @POST("api/b2c/dataReport/upload")
    @JvmSuppressWildcards
    suspend fun uploadDataReport(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * 查詢五項數據報告
     */
    @POST("api/b2c/dataReport/data/sync")
    @JvmSuppressWildcards
    suspend fun syncDataReport(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<BpReportResponseTrend>>

    /**
     * Syncs watch heart-rate data as SynceWatchHrBean. pageWatchHeart returns the same type, so
     * one handler can serve both.
     */
    @POST("api/b2c/watchHeart/data/sync")
    @JvmSuppressWildcards
    suspend fun syncWatchHeartData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<SynceWatchHrBean>>

    /**
     * Syncs watch fatigue data as SynceWatchFatigueBean, the same type that pageWatchFatigue
     * returns.
     */
    @POST("api/b2c/watchFatigue/data/sync")
    @JvmSuppressWildcards
    suspend fun syncWatchFatigueData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<SynceWatchFatigueBean>>

    /**
     * Syncs watch sleep data as SynceWatchSleepBean, the same type that pageWatchSleep returns.
     */
    @POST("api/b2c/watchSleep/data/sync")
    @JvmSuppressWildcards
    suspend fun syncWatchSleepData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<SynceWatchSleepBean>>


    /**
     * Pages heart-rate data using the same result type as syncWatchHeartData. Only the path, and
     * whatever paging fields the caller puts in the body, tell the two apart.
     */
    @POST("api/b2c/watchHeart/page")
    @JvmSuppressWildcards
    suspend fun pageWatchHeart(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<SynceWatchHrBean>>

    /**
     * Pages fatigue data into SynceWatchFatigueBean, mirroring pageWatchHeart for the fatigue
     * series.
     */
    @POST("api/b2c/watchFatigue/page")
    @JvmSuppressWildcards
    suspend fun pageWatchFatigue(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<SynceWatchFatigueBean>>

    /**
     * Pages sleep data into SynceWatchSleepBean, mirroring pageWatchHeart for the sleep series.
     */
    @POST("api/b2c/watchSleep/page")
    @JvmSuppressWildcards
    suspend fun pageWatchSleep(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<SynceWatchSleepBean>>

    /**
     * Edits existing sleep records and returns only a status. A fresh pageWatchSleep or
     * syncWatchSleepData call is needed to see the server's updated values.
     */
    @POST("api/b2c/watchSleep/modify")
    @JvmSuppressWildcards
    suspend fun modifyWatchSleep(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * Queries heart-rate data tied to sleep as a SleepHrBean. This is a separate type from the
     * SynceWatchHrBean returned by the plain heart-rate calls.
     */
    @POST("api/b2c/watchSleep/querySleepHrData")
    @JvmSuppressWildcards
    suspend fun querySleepHrData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<SleepHrBean>>

    /**
     * Uploads watch heart-rate data. The reply is typed Any, so the server's stored records are
     * not returned; callers needing them must sync again.
     */
    @POST("api/b2c/watchHeart/data/upload")
    @JvmSuppressWildcards
    suspend fun uploadWatchHeartData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * Uploads watch fatigue data, returning only a status like uploadWatchHeartData.
     */
    @POST("api/b2c/watchFatigue/data/upload")
    @JvmSuppressWildcards
    suspend fun uploadWatchFatigueData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * Uploads watch sleep data, returning only a status like the other watch uploads.
     */
    @POST("api/b2c/watchSleep/data/upload")
    @JvmSuppressWildcards
    suspend fun uploadWatchSleepData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>


    /**
     * Asks whether the user follows an account, returning a UserFocusBean. Which user is meant
     * comes from the caller's headers and body.
     */
    @POST("api/b2c/tencentUser/isFocus")
    @JvmSuppressWildcards
    suspend fun isUserFocus(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<UserFocusBean>>

    /**
     * Lists service packs. The payload is a read-only Kotlin List of ServicePacksResponse, so
     * callers that need to reorder or filter it must copy it first.
     */
    @POST("api/b2c/userBalance/listServicePacks")
    @JvmSuppressWildcards
    suspend fun listServicePacks(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<List<ServicePacksResponse>>>

    /**
     * Lists purchasable commodities for service packs as a read-only list. The chosen item is
     * later bought through buyServicePack.
     */
    @POST("api/b2c/userBalance/servicePackCommodity")
    @JvmSuppressWildcards
    suspend fun listServicePackCommodities(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<List<ServicePackCommodityBean>>>


    /**
     * Requests a telephone consultation against the user's balance. Only the wrapper's status
     * comes back.
     */
    @POST("api/b2c/userBalance/telConsultation")
    @JvmSuppressWildcards
    suspend fun consultTelemedicine(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<Any>>

    /**
     * Pages service pack usage records into a ServicePackResponse. Paging fields are whatever the
     * caller placed in the body.
     */
    @POST("api/b2c/userBalance/pageServicePackRecords")
    @JvmSuppressWildcards
    suspend fun pageServicePackRecords(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<ServicePackResponse>>

    /**
     * Queries the user's current service as a ServiceInfo. It sits on the same userBalance path
     * family as the pack calls.
     */
    @POST("api/b2c/userBalance/queryUserService")
    @JvmSuppressWildcards
    suspend fun queryUserService(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<ServiceInfo>>

    /**
     * 查询ai分析结果
     */
    @FormUrlEncoded
    @POST("/in/getAiAnalysisResultNew")
    @Headers("Domain-Name: in")
    @JvmSuppressWildcards
    suspend fun getAiAnalysisResult(@FieldMap params: MutableMap<String, Any>): Response<BaseResponse<Any, Record>>

    /**
     * Like getAiAnalysisResult, it sends params as form fields with a fixed Domain-Name header of
     * in, and returns the older BaseResponse wrapper. Because the path starts with a slash,
     * Retrofit resolves it from the host root, dropping any path part of the base URL.
     */
    @FormUrlEncoded
    @POST("/in/getInUrl")
    @Headers("Domain-Name: in")
    @JvmSuppressWildcards
    suspend fun getInUrl(@FieldMap params: MutableMap<String, Any>): Response<BaseResponse<Any, BeanPelmenexUrl>>

    /**
     * Unlike most paths here, this one starts with a slash, so Retrofit resolves it from the host
     * root rather than appending it to the base URL's path. Removing the slash would change the
     * requested URL whenever the base URL has a path.
     */
    @POST("/api/b2c/system/properties/settings")
    @JvmSuppressWildcards
    suspend fun getOxyConfiguration(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<OxyConfigurationBean>>

    /**
     * Checks for an app upgrade at startup. The payload type is nullable, so a successful reply
     * with no VersionUpgradeResponse must be treated as a valid outcome, not an error.
     */
    @POST("api/b2c/system/startup")
    @JvmSuppressWildcards
    suspend fun checkStartupVersionUpgrade(@HeaderMap header: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<VersionUpgradeResponse?>>

    /**
     * Returns the device types the user has used as Array<Int>. On the JVM this is an array of
     * boxed Integers, so a reply of [1, 5] gives a two-element array.
     */
    @POST("api/b2c/userDevice/getUsedDeviceType")
    @JvmSuppressWildcards
    suspend fun getUsedDeviceTypes(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Array<Int>>>

    /**
     * 查询护工卡、亲情卡和关爱卡列表
     */
    @POST("api/b2c/space/list/get")
    @JvmSuppressWildcards
    suspend fun listSpaces(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<SpaceListResponse>>

    /**
     * 获取成员信息(包括所在群组列表)
     */
    @POST("api/b2c/spaceMember/member/get")
    @JvmSuppressWildcards
    suspend fun getSpaceMemberInfo(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<MemberInfoBean>>

    /**
     * 查询群组成员列表
     */
    @POST("api/b2c/spaceMember/member/list/get")
    @JvmSuppressWildcards
    suspend fun listSpaceMembers(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<List<SpaceMemberInfo>>>

    /**
     * 创建一个群
     */
    @POST("api/b2c/space/create")
    @JvmSuppressWildcards
    suspend fun createSpace(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * 修改群组
     */
    @POST("api/b2c/space/edit")
    @JvmSuppressWildcards
    suspend fun editSpace(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * 删除群组
     */
    @POST("api/b2c/space/delete")
    @JvmSuppressWildcards
    suspend fun deleteSpace(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * 退出群组
     */
    @POST("api/b2c/spaceMember/member/exit")
    @JvmSuppressWildcards
    suspend fun exitSpaceMember(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * 邀请用户加入群组
     */
    @POST("api/b2c/spaceMember/member/invite")
    @JvmSuppressWildcards
    suspend fun inviteSpaceMember(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * 更新邀请状态
     */
    @POST("api/b2c/spaceMemberStatus/member/invite/status/update")
    @JvmSuppressWildcards
    suspend fun updateMemberInviteStatus(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * 将邀请的用户加入群组
     */
    @POST("api/b2c/spaceMember/member/add")
    @JvmSuppressWildcards
    suspend fun addSpaceMember(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * 设置成员显示的数据
     */
    @POST("api/b2c/spaceMemberShow/dataSwitch")
    @JvmSuppressWildcards
    suspend fun switchSpaceMemberData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * 设置允许查看成员的数据
     */
    @POST("api/b2c/spaceMemberShared/dataSharedConfig")
    @JvmSuppressWildcards
    suspend fun saveSharedDataConfig(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * 获取成员被允许查看的数据
     */
    @POST("api/b2c/spaceMemberShared/getSharedConfig")
    @JvmSuppressWildcards
    suspend fun getSharedConfig(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * 查询血糖数据
     */
    @POST("api/b2c/bloodSugar/data/sync")
    @JvmSuppressWildcards
    suspend fun syncBloodSugarData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<BloodGluResponse>>

    /**
     * 上传血糖数据
     */
    @POST("api/b2c/bloodSugar/data/upload")
    @JvmSuppressWildcards
    suspend fun uploadBloodSugarData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<MutableList<BloodGluResponse.Record>>>

    /**
     * 更新血糖数据
     */
    @POST("/api/b2c/bloodSugar/data/update")
    @JvmSuppressWildcards
    suspend fun updateBloodSugarData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<String>>

    /**
     * 删除血糖数据
     */
    @POST("api/b2c/bloodSugar/data/delete")
    @JvmSuppressWildcards
    suspend fun deleteBloodSugarData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<String>>

    //-----------------------------------------------------------------------------------------查询报告页面接口-----------------------------------------------------------------------------------

    @POST("api/b2c/weeklyData/pageWeekly")
    @JvmSuppressWildcards
    suspend fun pageWeeklyReports(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<WeeklyReportListResponse>>

    /**
     * Fetches one weekly report's detail. The identifier normally comes from an entry returned by
     * pageWeeklyReports and must be placed in the body by the caller.
     */
    @POST("api/b2c/weeklyData/detailWeekly")
    @JvmSuppressWildcards
    suspend fun getWeeklyReportDetail(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<WeeklyReportDetailResponse>>

    /**
     * Pages health plan reports into a HealthReportListResponse, which is separate from the
     * assessments listed by pageHealthAssessments.
     */
    @POST("api/b2c/healthPlan/pageReport")
    @JvmSuppressWildcards
    suspend fun pageHealthPlanReports(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<HealthReportListResponse>>

    /**
     * Pages health assessments on the healthPlan path family into a
     * HealthAssessmentReportListResponse.
     */
    @POST("api/b2c/healthPlan/pageAssessment")
    @JvmSuppressWildcards
    suspend fun pageHealthAssessments(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<HealthAssessmentReportListResponse>>

    /**
     * 获取天气信息
     */
    @GET
    @JvmSuppressWildcards
    suspend fun getWeather(@Url url: String): Response<BeanWeather?>


    /**
     * 我的订单列表
     */
    @POST("api/b2c/order/page/myOrders")
    @JvmSuppressWildcards
    suspend fun pageMyOrders(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<OrderBean>>


    /**
     * 取消订单
     */
    @POST("api/b2c/order/cancelOrder")
    @JvmSuppressWildcards
    suspend fun cancelOrder(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>


    /**
     * 继续支付
     */
    @POST("api/b2c/order/continuePay")
    @JvmSuppressWildcards
    suspend fun continuePayOrder(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<BeanBuyVip>>

    /**
     * find all original ecg data
     */
    @POST("api/b2c/ecg/page")
    @JvmSuppressWildcards
    suspend fun pageMemberEcg(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<MemberEcgBean>>


    /**
     *  add ppg data
     */
    @POST("api/b2c/ppg/uploadPpg")
    @JvmSuppressWildcards
    suspend fun uploadPpg(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<PpgBpResultBean>>

    /**
     * Buys a service pack. The BeanBuyVip reply has the same type as continuePayOrder's, so an
     * unpaid purchase can be resumed with the same handling.
     */
    @POST("api/b2c/userBalance/buyServicePack")
    @JvmSuppressWildcards
    suspend fun buyServicePack(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<BeanBuyVip>>

    /**
     * 领取服务包
     */
    @POST("api/b2c/userBalance/receiveServicePack")
    @JvmSuppressWildcards
    suspend fun receiveServicePack(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * dialBand 获取表盘
     */
    @POST("api/b2c/userDevice/device/face/query")
    @JvmSuppressWildcards
    suspend fun queryDeviceFaces(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<MutableList<AlbumDialBean>?>>

    /**
     * dialBand 设置表盘
     */
    @POST("api/b2c/userDevice/device/face/set")
    @JvmSuppressWildcards
    suspend fun setFaceDial(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * dialBand 设备是否绑定
     */
    @POST("api/b2c/userDevice/device/deviceIsBind")
    @JvmSuppressWildcards
    suspend fun checkDeviceBind(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<DeviceIsBindBean>>

    /**
     * Reads server version information. The payload type is nullable, so callers must handle a
     * successful reply that carries no ServerVersionBean.
     */
    @POST("api/b2c/system/service/version/info")
    @JvmSuppressWildcards
    suspend fun getServiceVersionInfo(@HeaderMap header: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<ServerVersionBean?>>

    /**
     * 手环设备匹配
     */
    @POST("api/b2c/firmwareUpgrade/versionValidation")
    @JvmSuppressWildcards
    suspend fun verifyFirmwareVersion(@HeaderMap header: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<Er1UpdateBean>>

    /**
     * gpsBand 获取最新的数据
     */
    @POST("api/b2c/userDevice/getDeviceLocation")
    @JvmSuppressWildcards
    suspend fun getDeviceLocation(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<GpsInfo>>

    /**
     * Fetches recent data items for space members as a read-only list of
     * MemberRecentlyDataResponse, one entry per item in the server's reply.
     */
    @POST("api/b2c/spaceMember/member/recently/items/get")
    @JvmSuppressWildcards
    suspend fun listRecentMemberData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<List<MemberRecentlyDataResponse>>>

    /**
     * 上传胎心
     */
    @POST("api/b2c/fetusVoiceData/data/upload")
    @JvmSuppressWildcards
    suspend fun uploadFetusVoiceData(@HeaderMap header: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<FhrUploadResponseBean>>

    /**
     * 查询胎心
     */
    @POST("api/b2c/fetusVoiceData/data/sync")
    @JvmSuppressWildcards
    suspend fun syncFetusVoiceData(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<FhrListResponse>>

    /**
     * 获取水晶头ppg数据
     */
    @POST("api/b2c/ppg/data/sync")
    @JvmSuppressWildcards
    suspend fun syncPpgData(@HeaderMap params: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<PpgListResponse>>

    /**
     * 绑定有心连心
     */
    @POST("api/b2c/heartPasteCode/code/bind")
    @JvmSuppressWildcards
    suspend fun bindHeartPasteCode(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * 上传主机信息
     */
    @POST("api/b2c/hostInformation/host/info/upload")
    @JvmSuppressWildcards
    suspend fun uploadHostInformation(@HeaderMap header: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<Any>>

    /**
     * 查询设备固件升级信息
     */
    @POST("api/b2c/firmwareUpgrade/firmware/verification")
    @JvmSuppressWildcards
    suspend fun verifyFirmwareUpgrade(@HeaderMap header: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<Er1UpdateBean>>

    /**
     * 用户反馈
     */
    @POST("api/b2c/userFeedback/feedback")
    @JvmSuppressWildcards
    suspend fun submitFeedback(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * fetch announcement list
     */
    @POST("api/b2c/pushMessage/list/get")
    @JvmSuppressWildcards
    suspend fun listPushMessages(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<ServiceMeaasgeBean>>

    /**
     * count unread announcements
     */
    @POST("api/b2c/pushMessage/statistical/unread")
    @JvmSuppressWildcards
    suspend fun countUnreadMessages(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<MessageUnreadBean>>

    /**
     * edit announcement
     */
    @POST("api/b2c/pushMessage/edit")
    @JvmSuppressWildcards
    suspend fun editPushMessage(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>


    /**
     * delete announcement
     */
    @POST("api/b2c/pushMessage/delete")
    @JvmSuppressWildcards
    suspend fun deletePushMessage(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * 查询紧急联系人
     */
    @POST("api/b2c/account/listEmergencyContacts")
    @JvmSuppressWildcards
    suspend fun listEmergencyContacts(@HeaderMap map: MutableMap<String, Any>): Response<NewBaseResponse<MutableList<EmergencyContactBean>?>>

    /**
     * 修改紧急联系人
     */
    @POST("api/b2c/account/modifyEmergencyContact")
    @JvmSuppressWildcards
    suspend fun modifyEmergencyContact(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

// --------------------------------------------------------------------------------------药品接口-----------------------------------------------------------------------

    @POST("api/b2c/memberMedicalRecord/delete/medicalRecord")
    @JvmSuppressWildcards
    suspend fun deleteMedicalRecord(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<Any>>

    /**
     * Pages medication records into a MedicationRecordBeanService. The same memberMedicalRecord
     * family handles insertMedicalRecord and deleteMedicalRecord.
     */
    @POST("api/b2c/memberMedicalRecord/page/medicalRecord")
    @JvmSuppressWildcards
    suspend fun pageMedicalRecords(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<MedicationRecordBeanService>>

    /**
     * Adds a medication record and returns only a status. The new record only becomes visible
     * after a later pageMedicalRecords call.
     */
    @POST("api/b2c/memberMedicalRecord/insert/medicalRecord")
    @JvmSuppressWildcards
    suspend fun insertMedicalRecord(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /**
     * Reads a member's medical history as a MedicationHistoryBean. modifyMedicalHistory writes it
     * back.
     */
    @POST("api/b2c/memberMedicalHistory/get/medicalHistory")
    @JvmSuppressWildcards
    suspend fun getMedicalHistory(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<MedicationHistoryBean>>

    /**
     * Saves medical history changes. Only the wrapper's status comes back, so callers that need
     * the stored result must call getMedicalHistory again.
     */
    @POST("api/b2c/memberMedicalHistory/modify/medicalHistory")
    @JvmSuppressWildcards
    suspend fun modifyMedicalHistory(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    // -- healthy plan ---------------------------------------------------------------------------------------------------------------------------------------------------#

    /** healthy plan add Plan */
    @POST("api/b2c/healthPlan/scanAuth")
    @JvmSuppressWildcards
    suspend fun scanHealthPlanAuth(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<Any>>

    /** 查询健康计划任务 */
    @POST("api/b2c/healthPlan/listNotices")
    @JvmSuppressWildcards
    suspend fun listHealthPlanNotices(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<List<W20ListNotionServerBean>>>

    /**
     * Updates a health plan notice and returns a String payload. It pairs with
     * listHealthPlanNotices, which reads the notices back.
     */
    @POST("api/b2c/healthPlan/modifyNotice")
    @JvmSuppressWildcards
    suspend fun modifyHealthPlanNotice(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<String>>

    /**
     * Lists health plan measurement tasks as a read-only list of W20ListMeasurementsServerBean.
     */
    @POST("api/b2c/healthPlan/listMeasurements")
    @JvmSuppressWildcards
    suspend fun listHealthPlanMeasurements(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<List<W20ListMeasurementsServerBean>>>

    /**
     * Updates a measurement task, returning a String payload like the other healthPlan modify
     * calls.
     */
    @POST("api/b2c/healthPlan/modifyMeasurement")
    @JvmSuppressWildcards
    suspend fun modifyHealthPlanMeasurement(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<String>>

    /**
     * Lists health plan medication tasks as a read-only list of W20ListMedicationsServerBean.
     */
    @POST("api/b2c/healthPlan/listMedications")
    @JvmSuppressWildcards
    suspend fun listHealthPlanMedications(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<List<W20ListMedicationsServerBean>>>

    /**
     * Updates a medication task, returning a String payload.
     */
    @POST("api/b2c/healthPlan/modifyMedication")
    @JvmSuppressWildcards
    suspend fun modifyHealthPlanMedication(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<String>>

    /**
     * Unlike the other healthPlan list calls, this one returns a single W20listMotionsServerBean
     * rather than a List, so code shared with the list-returning calls must handle it separately.
     */
    @POST("api/b2c/healthPlan/listMotions")
    @JvmSuppressWildcards
    suspend fun listHealthPlanMotions(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<W20listMotionsServerBean>>

    /**
     * Updates a motion task, returning a String payload.
     */
    @POST("api/b2c/healthPlan/modifyMotion")
    @JvmSuppressWildcards
    suspend fun modifyHealthPlanMotion(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<String>>

    /**
     * Lists health plan sleep tasks as a read-only list of W20ListSleepsServerBean.
     */
    @POST("api/b2c/healthPlan/listSleeps")
    @JvmSuppressWildcards
    suspend fun listHealthPlanSleeps(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<List<W20ListSleepsServerBean>>>

    /**
     * Updates a sleep task, returning a String payload.
     */
    @POST("api/b2c/healthPlan/modifySleep")
    @JvmSuppressWildcards
    suspend fun modifyHealthPlanSleep(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<String>>

    /**
     * Lists step tasks as a read-only list of W20listStepMotionsServerBean. This is separate from
     * the single object returned by listHealthPlanMotions.
     */
    @POST("api/b2c/healthPlan/listSteps")
    @JvmSuppressWildcards
    suspend fun listHealthPlanSteps(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody):  Response<NewBaseResponse<List<W20listStepMotionsServerBean>>>

    /**
     * Updates a step task, returning a String payload like the other healthPlan modify calls.
     */
    @POST("api/b2c/healthPlan/modifyStep")
    @JvmSuppressWildcards
    suspend fun modifyHealthPlanStep(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<String>>

    /** 查询健康计划计划 */
    @POST("api/b2c/healthPlan/listRecords")
    @JvmSuppressWildcards
    suspend fun listHealthPlanRecords(@HeaderMap map: MutableMap<String, Any>, @Body body: RequestBody): Response<NewBaseResponse<List<W20PlanListServerRecords>>>
}
