/*
 * Syncs the user's watch sleep records down from the server page by page, and uploads records not
 * yet sent as files to cloud storage before reporting them. Sync reads a per-user sync point from
 * shared preferences, saves each page through the repository, and chains page requests until a
 * countdown reaches zero. It then stores the new sync point and posts the "sync_sleep_Complete"
 * event. Upload reads unsent records from Realm and uploads one or two files per record through
 * callbacks; a record is reported only after its uploads succeed, and marked uploaded only when
 * the report succeeds.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.ble.data.ProtoBufSleepSqlUtils
import com.welsanex.lepucare.ble.util.DateUtil
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.SleepUpdateRepository
import com.welsanex.lepucare.util.LoginUtil
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.evvelor.lib.duoek.model.WatchSleepRecord
import com.evvelor.lib.duoek.utils.Constant
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SleepViewModel @Inject constructor( private val repository: SleepUpdateRepository) : BaseViewModel() {
    /**
     * Page countdown shared across the chained calls: the first response sets it to the total page
     * count, each later page lowers it by one, and its value is the next page requested.
     */
    var mPageIndex: Int = 0
    /**
     * Update time of the last record on page 0; it becomes the stored sync point once the
     * countdown ends.
     */
    var updateTime: String = ""
    private var syncDate: String= ""
    private var uploadDate: String = ""


    /**
     * With pages = 3 the requests run 0, 3, 2, 1: page 0 sets the countdown to 3, then 3→2, 2→1
     * and 1→0, which finishes the sync.
     */
    fun syncWatchSleepData(page: Int = 0){
        // The key joins the sync-time constant with the user id, so each user keeps its own sync
        // point; with none stored, the empty default is sent.
        val dateHealth = SPUtils.getInstance(Const.SP_NAME).getString("${Const.SLEEP_SYNC_TIME}${LoginUtil.getUserId()}", "")
        viewModelScope.launch {
            val results = repository.syncWatchSleep2(dateHealth, page)
            when(results){
                is Results.Success ->{
                    val records = results.data.data.records
                    // Records are handed to the repository before the emptiness check below, so an
                    // empty page is passed on as well.
                    repository.saveUpdateWatchSleep(records)

                    // An empty page ends the chain without storing a sync point or posting
                    // completion.
                    if (results.data.data.records.isEmpty()) {
                        return@launch
                    }
                    if(page == 0) {
                        mPageIndex = results.data.data.pages.toInt()

                        updateTime = results.data.data.records[results.data.data.records.size - 1].updateTime
                    } else {
                        mPageIndex -= 1
                    }

                    // At zero or below, the sync point is persisted and listeners are told the
                    // sync finished; otherwise the next page is requested in a new coroutine.
                    if(mPageIndex <= 0) {
                        SPUtils.getInstance(Const.SP_NAME).put("${Const.SLEEP_SYNC_TIME}${LoginUtil.getUserId()}", updateTime)
                        LiveEventBus.get<Boolean>("sync_sleep_Complete").post(true)
                    } else {
                        syncWatchSleepData(mPageIndex)
                    }
                }
                else -> {}
            }
        }
    }

    fun uploadWatchSleepData(){
        viewModelScope.launch {
            val realm = Constant.getRealm()
            // copyFromRealm detaches the records so they stay readable after the Realm is closed
            // on the next lines.
            val result = realm.copyFromRealm(
                realm.where(WatchSleepRecord::class.java)
                    .equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("isUpload", false)
                    .findAll()
            )
            realm.close()
            if (result.size == 0) {
                return@launch
            }else{
                for(item in result){
                    // Records of these types upload a single file and are reported with an empty
                    // first path.
                    if(isCloudSleepType(item)){
                        val path = ProtoBufSleepSqlUtils.rootPath + "/" +"lepucare/sleep" + "/" + item.fileName
                        val file = File(path)
                        repository.uploadSleepFile(file,object : CosXmlResultListener {
                            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                                // The cloud path is read from the upload request, so the request
                                // is cast to the upload-task request type.
                                val task = request as COSXMLUploadTask.COSXMLUploadTaskRequest
                                viewModelScope.launch {
                                    val results = repository.uploadWatchSleep(item,"", task.cosPath)
                                    when(results){
                                        is Results.Success ->{
                                            repository.markSleepUploaded(item.time)
                                        }
                                        is Results.Failure ->{
                                            LogUtils.i("uploadWatchSleepDataFailure: $results")
                                        }
                                    }
                                }
                            }
                            override fun onFail(request: CosXmlRequest?, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                                LogUtils.i("uploadWatchSleepDataFailure: onFail")
                            }

                        })
                        // This logs when the upload is started, not when it finishes.
                        LogUtils.i("uploadWatchSleepData: ${file.absolutePath}")
                    }else{
                        // Two files are uploaded one after the other; the record is reported with both cloud paths.
                        val path = PathUtils.getExternalAppFilesPath() + buildSleepFilePath(item.time, item.deviceName)
                        val file = File(path)
                        repository.uploadSleepFile(file,object : CosXmlResultListener {
                            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                                val task = request as COSXMLUploadTask.COSXMLUploadTaskRequest
                                val du = DateUtil(item.time, false)
                                // This second file sits in the folder of the record's own date,
                                // not the day before.
                                val path2 = PathUtils.getExternalAppFilesPath() + "/lepucare/sleep/${du.getDateString()}/${item.fileName}"
                                val file2 = File(path2)
                                repository.uploadSleepFile(file2, object : CosXmlResultListener {
                                    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                                        val task2 = request as COSXMLUploadTask.COSXMLUploadTaskRequest
                                        viewModelScope.launch {
                                            val results = repository.uploadWatchSleep(item,task.cosPath, task2.cosPath)
                                            when(results){
                                                is Results.Success ->{
                                                    repository.markSleepUploaded(item.time)
                                                }
                                                else -> {}
                                            }
                                        }
                                    }

                                    // A failed second upload reports nothing, so the record keeps
                                    // isUpload false and is retried on the next call.
                                    override fun onFail(request: CosXmlRequest?, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {}
                                })
                            }

                            // A failed first upload skips the second upload and the report
                            // entirely.
                            override fun onFail(request: CosXmlRequest?, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {}
                        })
                    }
                }
            }
        }
    }

    /**
     * True only for the five listed dataType values, which choose the single-file upload.
     */
    private fun isCloudSleepType(watchSleep: WatchSleepRecord): Boolean {
        return watchSleep.dataType == 9 || watchSleep.dataType == 37 || watchSleep.dataType == 34 || watchSleep.dataType == 45 || watchSleep.dataType == 50
    }
}

/**
 * Extension appended to every built sleep file name.
 */
const val SLEEP_FILE_FORMAT = ".json"

/**
 * Builds the local path of the sleep file of the day before [data] for the current user and device.
 */
fun buildSleepFilePath(data: Long, deviceName: String): String {
    val dataUtils = DateUtil(data, false)
    // Steps back one day. A record timed on some date D gives a path whose folder and file name
    // both carry D − 1.
    dataUtils.addDay(-1)
    val date = dataUtils.getDateString()
    val uid = LoginUtil.getUserId()
    // Combines the current user id, the shifted date and the device name into the file name, for
    // example uid-<id>-date-<D−1>-source-<device>.json.
    val fileName = "uid-${uid}-date-${date}-source-${deviceName}$SLEEP_FILE_FORMAT"
    return "/lepucare/sleep/$date/$fileName"
}
