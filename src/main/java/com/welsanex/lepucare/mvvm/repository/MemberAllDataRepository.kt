/*
 * Loads a family member's health records from the server page by page, and stores or downloads
 * synced watch data on the device. MemberAllDataRepository passes oximetry, watch sleep,
 * heart-rate, fatigue, ECG, blood-pressure and body-fat queries to MemberAllDataSource. That
 * source posts JSON to ServiceManager.commonService and turns each reply into a Results success or
 * failure. Only the blood-pressure query does more in the repository: it maps server records into
 * BpServiceBean objects and walks the remaining pages with the shared mPageIndex counter.
 * LocalMemberAllDataSource writes heart-rate rows into Realm, downloads sleep files with
 * AndroidNetworking, and scores one night of TB_SLEEP_Final_DATA.
 */
package com.welsanex.lepucare.mvvm.repository

import android.annotation.SuppressLint
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.ble.bean.sql.TB_SLEEP_Final_DATA
import com.welsanex.lepucare.ble.data.ProtoBufSleepSqlUtils
import com.welsanex.lepucare.ble.util.DateUtil
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.SyncedOxyBean
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.BpServiceBean
import com.welsanex.lepucare.mvvm.data.BpServiceResponse
import com.welsanex.lepucare.mvvm.data.MemberEcgBean
import com.welsanex.lepucare.mvvm.data.ServerBFBean
import com.welsanex.lepucare.mvvm.data.SynceWatchFatigueBean
import com.welsanex.lepucare.mvvm.data.SynceWatchHrBean
import com.welsanex.lepucare.mvvm.data.SynceWatchSleepBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.DataIsolationManager
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.evvelor.lib.duoek.model.WatchHrRecord
import com.evvelor.lib.duoek.model.WatchSleepRecord
import com.evvelor.lib.duoek.utils.Constant
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Built by injection with one remote and one local source. BaseRepositoryBoth holds them as
 * remoteDataSource and localDataSource, and every method below delegates to one of them.
 */
class MemberAllDataRepository @Inject constructor(
    familyRemoteData: MemberAllDataSource,
    localMemberAllDataSource: LocalMemberAllDataSource
) :BaseRepositoryBoth<MemberAllDataRepository.MemberAllDataSource, MemberAllDataRepository.LocalMemberAllDataSource>(familyRemoteData, localMemberAllDataSource){
    /**
     * Page counter kept on the instance and changed only by queryMemberBpData, so its value
     * carries over between blood-pressure loads until a page 0 call resets it. The mPageIndex
     * parameter of queryMemberEcgData only shadows it.
     */
    var mPageIndex:Int = 0

    /**
     * Passes straight through; page is sent as the server's current field, with Const.PAGE_SIZE
     * records per page.
     */
    suspend fun  queryMemberOxyData(userId: Int, memberId: Int,
                                    page: Int): Results<NewBaseResponse<SyncedOxyBean>> =
        remoteDataSource.queryMemberOxyData(userId, memberId, page)

    @Throws(JSONException::class)
    suspend fun  queryMemberWatchSleepData(userId: Int, memberId: Int,
                                           current: Int): Results<NewBaseResponse<SynceWatchSleepBean>> =
        remoteDataSource.queryMemberWatchSleepData(userId, memberId, current)

    suspend fun  queryMemberWatchHrData(userId: Int, memberId: Int,
                                           current: Int): Results<NewBaseResponse<SynceWatchHrBean>> =
        remoteDataSource.queryMemberWatchHrData(userId, memberId, current)

    suspend fun  queryMemberWatchFatigueData(userId: Int, memberId: Int,
                                           current: Int): Results<NewBaseResponse<SynceWatchFatigueBean>> =
        remoteDataSource.queryMemberWatchFatigueData(userId, memberId, current)

    /**
     * Stores heart-rate records locally. Rows whose UserID and testTime are already stored are
     * left as they are.
     */
    suspend fun  saveUpdateWatchHr(list: MutableList<SynceWatchHrBean.Record>){
        localDataSource.saveUpdateWatchHr(list)
    }
    /**
     * Starts the sleep-file downloads for these records. It returns once they are queued, not when
     * the files have arrived.
     */
    suspend fun  saveUpdateWatchSleep(list: List<SynceWatchSleepBean.Record>){
        localDataSource.saveUpdateWatchSleep(list)
    }
    /**
     * The mPageIndex parameter here is only the requested page and hides the field of the same
     * name, which this method neither reads nor changes.
     */
    suspend fun  queryMemberEcgData(userId: Int, memberId: Int,
                                    mPageIndex: Int): Results<NewBaseResponse<MemberEcgBean>> =
        remoteDataSource.queryMemberEcgData(userId, memberId, mPageIndex)

    /**
     * Maps one page of blood-pressure records into BpServiceBean objects and, starting from page
     * 0, requests the further pages by recursion. Example with pages = 3: page 0 sets mPageIndex
     * to 3 and requests page 3. That call lowers it to 2 and requests page 2, the next lowers it
     * to 1 and requests page 1, and the last lowers it to 0, which stops.
     */
    suspend fun  queryMemberBpData(userId: Int, memberId: Int,
                                   page: Int =0): Results<NewBaseResponse<MutableList<BpServiceBean>>> {
        // A failure on any page is returned at once, before any later page is requested.
        val it = remoteDataSource.queryMemberBpData(userId, memberId, page)
        return when (it) {
            is Results.Success -> {
                val it1 = it.data
                val list: MutableList<BpServiceBean> = mutableListOf()
                // The remote payload is cast to BpServiceResponse: records supplies the rows, and
                // pages supplies the total page count used below.
                var recordsBean = (it1.data as BpServiceResponse).records
                for (data in recordsBean) {
                    // Server field names differ from the local bean: systolicPressure becomes sp,
                    // diastolicPressure becomes dp and deviceSn becomes serialNumber. accountId
                    // and memberId are converted with toInt().
                    list.add(
                        BpServiceBean(
                            userId = data.accountId.toInt(),
                            memberId = data.memberId.toInt(),
                            sp = data.systolicPressure,
                            dp = data.diastolicPressure,
                            measureTime = data.measureTime,
                            pulseRate = data.pulseRate,
                            mode = data.mode,
                            measureResult = data.measureResult,
                            levelCode = data.levelCode,
                            serialNumber = data.deviceSn,
                            ppgDataType = data.ppgDataType,
                            remark = data.remark
                        )
                    )
                }
                // Logs the counter before this page updates it.
                LogUtils.i("mPageIndex==" + mPageIndex)
                // Only a page 0 call reads the server's total. Deeper calls count down from that
                // total one step each, so the pages visited after page 0 run from pages down to 1.
                if (page == 0){
                    mPageIndex = (it1.data as BpServiceResponse).pages.toInt()
                }else{
                    mPageIndex -=1
                }
                // Recursion ends when the counter reaches 0, so a server total of 0 requests
                // nothing further. A total of 1 requests page 1 once.
                if (mPageIndex>0){
                    queryMemberBpData(userId, memberId, mPageIndex)
                }
                // The mapped list is passed to it1.converter to build the response returned for
                // this page.
                Results.success(it1.converter(list))
            }
            is Results.Failure -> Results.failure(it.error)
        }
    }

    /**
     * Pass-through for body-fat and weight pages, with page sent as current.
     */
    suspend fun  queryMemberBodyFatWeightData(userId: Int, memberId: Int,
                                              page: Int): Results<NewBaseResponse<ServerBFBean>> =
        remoteDataSource.queryMemberBodyFatWeightData(userId, memberId, page)


    /**
     * Talks to the server through serviceManager.commonService. Each method sends one page request
     * and sorts the reply into success, body-code failure or network failure.
     */
    class MemberAllDataSource @Inject constructor(
        private val serviceManager: ServiceManager
    ): IRemoteDataSource {

        // Every query in this source follows the same pattern. It builds a JSON body with
        // accountId, memberId, size = Const.PAGE_SIZE and current = page, and passes the same JSON string
        // to PasmUtil.getHeaderParams for the headers. The header value is derived from the exact
        // body text, so the body must not be changed after that call.
        suspend fun  queryMemberOxyData(userId: Int, memberId: Int,
                                      page: Int): Results<NewBaseResponse<SyncedOxyBean>> {
            val mainRecordParams = JSONObject()
            mainRecordParams.put("accountId", userId)
            mainRecordParams.put("memberId", memberId)
            mainRecordParams.put("size", Const.PAGE_SIZE)
            mainRecordParams.put("current", page)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = mainRecordParams.toString().toRequestBody(mediaType)
            // Only IOException is caught, and it is reported as a NetworkError with no code. Any
            // other exception thrown inside the try propagates to the caller.
            return try {
                val response = serviceManager.commonService.listOxyData(
                    PasmUtil.getHeaderParams(mainRecordParams.toString()), body
                )
                // HTTP success alone is not enough; the body's code decides. Code 1 is success.
                // Code 304 opens the logout dialog and fails with the message token失效. Any other
                // code fails with the server's own code and message.
                return if (response.isSuccessful) {
                    if (response.body()!!.code == 1) {
                        Results.success(response.body() as NewBaseResponse<SyncedOxyBean>)
                    } else if (response.body()!!.code == 304) {
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(response.body()!!.code, response.body()!!.message))
                    }
                } else {
                    // A non-2xx HTTP status is reported as Errors.NetworkError with the HTTP code,
                    // while body-code failures use Errors.StringError, so callers can tell the two
                    // kinds apart by type.
                    Results.failure(Errors.NetworkError(response.code(), response.message()))
                }
            } catch (e: IOException) {
                //这个异常来自不可预期的问题，如IO异常
                Results.failure(Errors.NetworkError())
            }
        }

        @Throws(JSONException::class)
        suspend fun  queryMemberWatchSleepData(userId: Int, memberId: Int,
                                             current: Int): Results<NewBaseResponse<SynceWatchSleepBean>> {
            val mainRecordParams = JSONObject()
            mainRecordParams.put("accountId", userId)
            mainRecordParams.put("memberId", memberId)
            mainRecordParams.put("size", Const.PAGE_SIZE)
            mainRecordParams.put("current", current)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = mainRecordParams.toString().toRequestBody(mediaType)
            return try {
                // Same request and reply handling as queryMemberOxyData, against pageWatchSleep.
                val response = serviceManager.commonService.pageWatchSleep(
                    PasmUtil.getHeaderParams(mainRecordParams.toString()), body
                )
                return if (response.isSuccessful) {
                    if (response.body()!!.code == 1) {
                        Results.success(response.body() as NewBaseResponse<SynceWatchSleepBean>)
                    } else if (response.body()!!.code == 304) {
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(response.body()!!.code, response.body()!!.message))
                    }
                } else {
                    Results.failure(Errors.NetworkError(response.code(), response.message()))
                }
            } catch (e: IOException) {
                //这个异常来自不可预期的问题，如IO异常
                Results.failure(Errors.NetworkError())
            }
        }

        // Heart-rate pages use the same body fields and reply handling, against pageWatchHeart.
        suspend fun  queryMemberWatchHrData(userId: Int, memberId: Int,
                                               current: Int): Results<NewBaseResponse<SynceWatchHrBean>> {
            val mainRecordParams = JSONObject()
            mainRecordParams.put("accountId", userId)
            mainRecordParams.put("memberId", memberId)
            mainRecordParams.put("size", Const.PAGE_SIZE)
            mainRecordParams.put("current", current)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = mainRecordParams.toString().toRequestBody(mediaType)
            return try {
                val response = serviceManager.commonService.pageWatchHeart(
                    PasmUtil.getHeaderParams(mainRecordParams.toString()), body
                )
                return if (response.isSuccessful) {
                    if (response.body()!!.code == 1) {
                        Results.success(response.body() as NewBaseResponse<SynceWatchHrBean>)
                    } else if (response.body()!!.code == 304) {
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(response.body()!!.code, response.body()!!.message))
                    }
                } else {
                    Results.failure(Errors.NetworkError(response.code(), response.message()))
                }
            } catch (e: IOException) {
                //这个异常来自不可预期的问题，如IO异常
                Results.failure(Errors.NetworkError())
            }
        }

        // Fatigue pages use the same body fields and reply handling, against pageWatchFatigue.
        suspend fun  queryMemberWatchFatigueData(userId: Int, memberId: Int,
                                            current: Int): Results<NewBaseResponse<SynceWatchFatigueBean>> {
            val mainRecordParams = JSONObject()
            mainRecordParams.put("accountId", userId)
            mainRecordParams.put("memberId", memberId)
            mainRecordParams.put("size", Const.PAGE_SIZE)
            mainRecordParams.put("current", current)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = mainRecordParams.toString().toRequestBody(mediaType)
            return try {
                val response = serviceManager.commonService.pageWatchFatigue(
                    PasmUtil.getHeaderParams(mainRecordParams.toString()), body
                )
                return if (response.isSuccessful) {
                    if (response.body()!!.code == 1) {
                        Results.success(response.body() as NewBaseResponse<SynceWatchFatigueBean>)
                    } else if (response.body()!!.code == 304) {
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(response.body()!!.code, response.body()!!.message))
                    }
                } else {
                    Results.failure(Errors.NetworkError(response.code(), response.message()))
                }
            } catch (e: IOException) {
                //这个异常来自不可预期的问题，如IO异常
                Results.failure(Errors.NetworkError())
            }
        }


        // Unlike the other queries, the ECG body also carries hasResult and hasReport set to true.
        // The header is computed over these fields as well.
        suspend fun  queryMemberEcgData(userId: Int, memberId: Int,
                                        mPageIndex: Int): Results<NewBaseResponse<MemberEcgBean>> {
            val mainRecordParams = JSONObject()
            mainRecordParams.put("accountId", userId)
            mainRecordParams.put("memberId", memberId)
            mainRecordParams.put("hasResult", true)
            mainRecordParams.put("hasReport", true)
            mainRecordParams.put("size", Const.PAGE_SIZE)
            mainRecordParams.put("current", mPageIndex)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = mainRecordParams.toString().toRequestBody(mediaType)
            return try {
                val response = serviceManager.commonService.pageMemberEcg(
                    PasmUtil.getHeaderParams(mainRecordParams.toString()), body
                )
                return if (response.isSuccessful) {
                    if (response.body()!!.code == 1) {
                        Results.success(response.body() as NewBaseResponse<MemberEcgBean>)
                    } else if (response.body()!!.code == 304) {
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(response.body()!!.code, response.body()!!.message))
                    }
                } else {
                    Results.failure(Errors.NetworkError(response.code(), response.message()))
                }
            } catch (e: IOException) {
                //这个异常来自不可预期的问题，如IO异常
                Results.failure(Errors.NetworkError())
            }
        }

        // Blood-pressure pages come from listJamrPpgData, with current written before size in the
        // body.
        suspend fun queryMemberBpData(userId: Int, memberId: Int,
                                      page: Int): Results<NewBaseResponse<BpServiceResponse>>{
            val mainRecordParams = JSONObject()
            mainRecordParams.put("accountId", userId)
            mainRecordParams.put("memberId", memberId)
            mainRecordParams.put("current", page)
            mainRecordParams.put("size", Const.PAGE_SIZE)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = mainRecordParams.toString().toRequestBody(mediaType)
            return try {
                val response = serviceManager.commonService.listJamrPpgData(
                    PasmUtil.getHeaderParams(mainRecordParams.toString()), body
                )
                return if (response.isSuccessful) {
                    if (response.body()?.code == 1) {
                        Results.success(response.body() as NewBaseResponse<BpServiceResponse>)
                    } else if (response.body()?.code == 304) {
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(response.body()!!.code, response.body()!!.message))
                    }
                } else {
                    Results.failure(Errors.NetworkError(response.code(), response.message()))
                }
            } catch (e: IOException) {
                //这个异常来自不可预期的问题，如IO异常
                Results.failure(Errors.NetworkError())
            }
        }

        // Body-fat and weight pages come from getBodyFatList, with the same request shape and
        // reply handling as queryMemberBpData.
        suspend fun queryMemberBodyFatWeightData(userId: Int, memberId: Int,
                                      page: Int): Results<NewBaseResponse<ServerBFBean>>{
            val mainRecordParams = JSONObject()
            mainRecordParams.put("accountId", userId)
            mainRecordParams.put("memberId", memberId)
            mainRecordParams.put("size", Const.PAGE_SIZE)
            mainRecordParams.put("current", page)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = mainRecordParams.toString().toRequestBody(mediaType)
            return try {
                val response = serviceManager.commonService.getBodyFatList(
                    PasmUtil.getHeaderParams(mainRecordParams.toString()), body
                )
                return if (response.isSuccessful) {
                    if (response.body()?.code == 1) {
                        Results.success(response.body() as NewBaseResponse<ServerBFBean>)
                    } else if (response.body()?.code == 304) {
                        DialogUtil.showLoginOutDialog()
                        Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                    } else {
                        Results.failure(Errors.StringError(response.body()!!.code, response.body()!!.message))
                    }
                } else {
                    Results.failure(Errors.NetworkError(response.code(), response.message()))
                }
            } catch (e: IOException) {
                //这个异常来自不可预期的问题，如IO异常
                Results.failure(Errors.NetworkError())
            }
        }
    }

    /**
     * Has no injected dependencies. Each method or download callback opens its own Realm instance
     * and closes it there, and all downloads share okHttpClient.
     */
    class LocalMemberAllDataSource @Inject constructor() : ILocalDataSource {
        /**
         * Passed to every AndroidNetworking download below, so all sleep downloads get 120-second
         * connect, read and write timeouts.
         */
        var okHttpClient: OkHttpClient =  OkHttpClient().newBuilder().connectTimeout(
            120L, TimeUnit.SECONDS
        )
            .readTimeout(120L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS)
            .build()

        /**
         * Makes sure the previous night's file (lastFileName) is on disk before fetching the
         * current one. If the file already exists, downloadSleep runs at once. Otherwise it is
         * downloaded first, and downloadSleep runs only from onDownloadComplete.
         */
        @SuppressLint("CheckResult")
        private fun downloadLastSleep(watchSleepRecord : WatchSleepRecord){
            // A record with no previous-night file name does nothing, not even the current night's
            // download.
            if (watchSleepRecord.lastFileName.isNullOrBlank()){
                return
            }
            // lastFileName must contain at least six dash-separated fields: the fourth to sixth
            // (uid-<id>-date-<yyyy-MM-dd>-source-<device>) name the date folder, and a shorter
            // name throws IndexOutOfBoundsException.
            val strArray = watchSleepRecord.lastFileName.split("-").subList(3, 6).joinToString("-")
            val pathDir = File(PathUtils.getExternalAppFilesPath()+ "/lepucare/sleep/$strArray/")
            if (File(pathDir, watchSleepRecord.lastFileName).exists()){
                downloadSleep(watchSleepRecord)
            }else{
                // The previous night's file is fetched from lastFileKey and saved under
                // lastFileName in the same folder the existence check looked in.
                AndroidNetworking.download(watchSleepRecord.lastFileKey, pathDir.absolutePath,
                    watchSleepRecord.lastFileName)
                    .setTag("downloadSleepFile")
                    .setOkHttpClient(okHttpClient)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .setDownloadProgressListener(
                        { totalBytes, downloadedBytes ->

                        }
                    ).startDownload(object : DownloadListener {
                        override fun onDownloadComplete() {
                            downloadSleep(watchSleepRecord)
                        }

                        // On error nothing follows, so downloadSleep is not called for this
                        // record.
                        override fun onError(error: ANError) {
                        }
                    })
            }
        }

        /**
         * Downloads an oximetry sleep file (dataType 9 or 37) into one flat folder under
         * ProtoBufSleepSqlUtils.rootPath, with no check for an existing file. When the file
         * arrives, the matching WatchSleepRecord is flagged as uploaded and downloaded. It is
         * found by UserID and testTime. Then true is posted on the sync_sleep_Complete event for
         * subscribers.
         */
        @SuppressLint("CheckResult")
        private fun downloadOxySleep(watchSleepRecord : WatchSleepRecord){
            if (watchSleepRecord.fileName.isNullOrBlank()){
                return
            }
            val pathDir = File(ProtoBufSleepSqlUtils.rootPath+ "/lepucare/sleep/")
            AndroidNetworking.download(watchSleepRecord.filePath, pathDir.absolutePath,
                watchSleepRecord.fileName)
                .setTag("downloadSleepFile")
                .setOkHttpClient(okHttpClient)
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(
                    { totalBytes, downloadedBytes ->

                    }
                ).startDownload(object : DownloadListener {
                    override fun onDownloadComplete() {
                        // The callback opens its own Realm instance on the thread it runs on and
                        // closes it after the transaction, since Realm instances are confined to
                        // the thread that opened them.
                        val realm = Constant.getRealm()
                        realm.executeTransaction {
                            val query = it.where(WatchSleepRecord::class.java)
                                .equalTo("UserID", watchSleepRecord.userID)
                                .equalTo("testTime", watchSleepRecord.testTime)
                                .findFirst()
                            // A record not yet stored locally is skipped, but the completion event
                            // below is still posted.
                            if (query != null) {
                                query.isUpload = true
                                query.isDownload = true
                                realm.insertOrUpdate(query)
                            }
                        }

                        realm.close()
                        LiveEventBus
                                .get<Boolean>("sync_sleep_Complete")
                                .post(true)
                    }

                    // On error no flags are set and no completion event is posted.
                    override fun onError(error: ANError) {
                    }
                })
        }

        /**
         * Fetches the current night's file. An existing file returns early, so a file is never
         * downloaded twice. The date folder rule applies to fileName as well.
         */
        private fun downloadSleep(watchSleepRecord : WatchSleepRecord){
            // With no current file name, nothing is downloaded or parsed.
            if (watchSleepRecord.fileName.isNullOrBlank()){
                return
            }
            // The date folder comes from fileName's own fields, while the parser below finds the
            // file through watchSleepRecord.time. Both must name the same day for getMemberSleep
            // to find the file.
            val strArray = watchSleepRecord.fileName.split("-").subList(3, 6).joinToString("-")
            val pathDir = File(PathUtils.getExternalAppFilesPath()+ "/lepucare/sleep/$strArray/")
            if (File(pathDir, watchSleepRecord.fileName).exists()){
                return
            }
            AndroidNetworking.download(watchSleepRecord.filePath, pathDir.absolutePath,
                watchSleepRecord.fileName)
                .setTag("downloadSleepFile")
                .setOkHttpClient(okHttpClient)
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(
                    { totalBytes, downloadedBytes ->

                    }
                ).startDownload(object : DownloadListener {
                    // Parsing starts only after the current file arrives. downloadLastSleep calls
                    // this method only once the previous night's file is present.
                    override fun onDownloadComplete() {
                        // Example: if watchSleepRecord.time falls on day D, todayCalendarDate is
                        // D's string. After addDay(-1), yesterdayString is the day before, which
                        // is where lastFileName is looked up.
                        val todayDateUtil =
                            DateUtil(watchSleepRecord.time, false)
                        val todayCalendarDate = todayDateUtil.getDateString()
                        todayDateUtil.addDay(-1)
                        val yesterdayString = todayDateUtil.getDateString()

                        // getMemberSleep gets both relative paths plus a fresh DateUtil for the
                        // same time, because todayDateUtil has already been moved back one day.
                        ProtoBufSleepSqlUtils.getMemberSleep(
                            "/lepucare/sleep/$yesterdayString/" + watchSleepRecord.lastFileName,
                            "/lepucare/sleep/$todayCalendarDate/" + watchSleepRecord.fileName,
                            DateUtil(watchSleepRecord.time, false), watchSleepRecord.deviceName,
                            watchSleepRecord.fileName, watchSleepRecord.lastFileName,
                            watchSleepRecord.userID
                        )
                    }

                    // On error nothing is parsed for this record.
                    override fun onError(error: ANError) {
                    }
                })
        }

        /**
         * Converts each heart-rate record with DataIsolationManager.toWatchHrRecord and writes it
         * to Realm on the IO dispatcher. A record is written only when no stored row has the same
         * UserID and testTime. Stored rows therefore keep their values even though insertOrUpdate
         * is used, and that pair alone decides what counts as a duplicate.
         */
        @SuppressLint("CheckResult")
        suspend fun  saveUpdateWatchHr(list: MutableList<SynceWatchHrBean.Record>){
            withContext (Dispatchers.IO){
                val realm = Constant.getRealm()
                // One transaction covers the whole list, so the inserts commit together, and an
                // exception inside cancels them all.
                realm.executeTransaction { realm1 ->
                    list.forEach{
                        val watchRecord = DataIsolationManager.toWatchHrRecord(it)
                        val realmResults = realm1
                            .where(WatchHrRecord::class.java)
                            .equalTo("UserID", watchRecord.userID)
                            .equalTo("testTime", watchRecord.testTime)
                            .findFirst()
                        if (realmResults == null) {
                            realm1.insertOrUpdate(watchRecord)
                        }
                    }
                }
                realm.close()
            }
        }

        /**
         * Picks a download path for each record by dataType: 9 and 37 go to downloadOxySleep, and
         * every other type goes to the two-file chain that starts in downloadLastSleep.
         * AndroidNetworking runs the downloads asynchronously, so the IO dispatcher only covers
         * converting and queueing them.
         */
        @SuppressLint("CheckResult")
        suspend fun  saveUpdateWatchSleep(list: List<SynceWatchSleepBean.Record>) {
            withContext(Dispatchers.IO) {
            list.forEach {
                val watchRecord = DataIsolationManager.toWatchSleepRecord(it)
                if (it.dataType == 9 || it.dataType == 37) {
                    downloadOxySleep(watchRecord)
                } else {
                    downloadLastSleep(watchRecord)
                }
            }
            }
        }
        /**
         * Rates one night with a best case of 100: up to 20 points for bedtime, up to 60 for
         * duration and up to 20 for deep-sleep share, summed and rounded. Start and end times are
         * in seconds and are multiplied by 1000 for millis2String. The bedtime is formatted in the
         * default time zone.
         */
        fun  score(sleep: TB_SLEEP_Final_DATA): Int{
            val sleepStartTime = TimeUtils.millis2String(sleep.getStartTime() * 1000, SimpleDateFormat("HH:mm", Locale.getDefault()))
            val sleepEndTime = TimeUtils.millis2String(sleep.getEndTime() * 1000, SimpleDateFormat("HH:mm", Locale.getDefault()))
            // startValue is minutes after local midnight. For example, 23:30 gives 1410 and 01:30
            // gives 90.
            val startHour = sleepStartTime.split(":")[0].toInt()
            val startMin = sleepStartTime.split(":")[1].toInt()
            var startValue = startHour * 60 + startMin
            var startScore = 0.0

            // Any start after 09:00 scores the full 20, evening bedtimes included. Up to 09:00 the
            // score is 20 * (1 - startValue / 480): 00:00 gives 20, 02:00 (120) gives 15 and 04:00
            // (240) gives 10.
            if (startValue>540) {
                startScore = 20.0
            }else{
                startScore = (20 * (1 - (startValue / (24.0 * 20)))).toDouble()
            }
            // sleepTime is the night's length in minutes, since the stored times are seconds.
            val sleepTime = (sleep.getEndTime() - sleep.getStartTime()).toDouble()  / 60
            // The duration score peaks at 60 for exactly 480 minutes and loses 60 for every 480
            // minutes away from that, so 360 or 600 minutes give 45.
            val a = (1 - Math.abs((sleepTime - 480) / 480)) * 60
            // b is getDeepSleepTime() as a percentage of sleepTime.
            val b = (sleep.getDeepSleepTime().toDouble() / sleepTime * 100)
            // The deep-sleep score peaks at 20 for a 25% share: 20% or 30% give 16, and 0% gives
            // 0.
            val deepDiv = (1 - Math.abs((b - 25) / 25)) * 20

            // Example: a 00:00 start, 480 minutes and 25% deep sleep give 20 + 60 + 20 = 100. The
            // parts are summed as doubles and rounded once.
            return Math.round(startScore + a + deepDiv).toInt()
        }
    }


}
