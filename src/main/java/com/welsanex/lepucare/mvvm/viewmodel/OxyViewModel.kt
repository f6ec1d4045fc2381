/*
 * Holds the state of the pulse-oximetry screens and runs their network work. Each public method
 * launches a coroutine in viewModelScope, calls OxyDataRepository, and publishes the outcome
 * through one of five private MutableLiveData holders, each exposed as a read-only LiveData.
 * Several flows have two steps: they first send a file to COS object storage through a
 * CosXmlResultListener, then launch a new coroutine from the callback that sends the returned
 * cosPath to the server. Upload outcomes also update local O2RingRecord rows and post on
 * LiveEventBus keys such as oxy_get_data and ppg_upload_data_data, so any listener can refresh.
 * syncBloodOxygenRecord pages through server records by calling itself, and it keeps its cursor in
 * mPageIndex and updateTime between calls.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.db.data.o2.O2RingRecord
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.base.ResultsOther
import com.welsanex.lepucare.mvvm.data.PpgBpResultBean
import com.welsanex.lepucare.mvvm.data.PulseWaveResult
import com.welsanex.lepucare.mvvm.data.UploadOxyPpgBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.repository.OxyDataRepository
import com.welsanex.lepucare.mvvm.util.ext.getOxyRecordFile
import com.welsanex.lepucare.mvvm.viewstate.DataReportState
import com.welsanex.lepucare.mvvm.viewstate.LoadViewState
import com.welsanex.lepucare.mvvm.viewstate.PpgBpResultState
import com.welsanex.lepucare.mvvm.viewstate.PpgResultState
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.evvelor.lib.duoek.model.ReportRecord
import com.evvelor.lib.duoek.utils.RecordUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Hilt injects the repository. Every state update below reads the holder's current value, copies
 * it with new fields and posts the copy, so each holder must always contain a value.
 */
@HiltViewModel
class OxyViewModel @Inject constructor(
    private val repository: OxyDataRepository
) : BaseViewModel() {


    /**
     * Page cursor for syncBloodOxygenRecord. It is set to the server's page count when page 0
     * arrives and drops by one for each later page until it reaches zero.
     */
    var mPageIndex: Int = 0
    /**
     * The updateTime of the last record on page 0. It is kept while the later pages load, then
     * saved as the starting point for the next sync.
     */
    var updateTime: String = ""

    /**
     * Used by getConfiguration. Every copy-based update throws NullPointerException if this holder
     * ever holds null, so it starts from LoadViewState.empty().
     */
    private val mutableLoadState = MutableLiveData<LoadViewState>(LoadViewState.empty())
    val loadState: LiveData<LoadViewState> = mutableLoadState


    /**
     * Set only by dataReportUpload. Its loading and result states are built new each time, not
     * copied from the previous value.
     */
    private val mutableDataReport = MutableLiveData<DataReportState>(DataReportState.empty())
    val dataReport: LiveData<DataReportState> = mutableDataReport

    /**
     * Set only by ppgUpload, and only from COS or server callbacks. No loading state is posted
     * before the upload starts.
     */
    private val mutableUploadState = MutableLiveData<LoadViewState>(LoadViewState.empty())
    val uploadState: LiveData<LoadViewState> = mutableUploadState

    /**
     * Set only by queryPpg, which posts the result without a loading state first.
     */
    private val mutablePpgResult = MutableLiveData<PpgResultState>(PpgResultState.empty())
    val ppgResult: LiveData<PpgResultState> = mutablePpgResult

    /**
     * Set only by ppgBpAlignment. Any failure in its three steps posts a state whose data is null.
     */
    private val mutablePpgBpResult = MutableLiveData<PpgBpResultState>(PpgBpResultState.empty())
    val ppgBpResult: LiveData<PpgBpResultState> = mutablePpgBpResult


    /**
     * Sends a data report to the server. On success it mirrors the same arguments into a
     * ReportRecord, so observers get a local record that matches what was uploaded.
     */
    fun dataReportUpload(
        dateType: Int,
        startTime: String,
        endTime: String,
        dataBody: String,
        deviceType: Int,
        deviceSn: String,
        isErrorState: Int
    ) {
        viewModelScope.launch {
            // Observers see a loading state before the suspending upload call.
            mutableDataReport.postValue(DataReportState(true, null, data = null))
            when (val results = repository.uploadDataReport(
                dateType,
                startTime,
                endTime,
                dataBody,
                deviceType,
                deviceSn
            )) {
                is Results.Success -> {
                    // The ReportRecord is built only on success, so a failed upload never yields a
                    // record that could be saved locally.
                    val reportRecord = ReportRecord()
                    reportRecord.userId = LoginUtil.getUserId()
                    reportRecord.familyID = MemberUtil.getSavedUserId()
                    reportRecord.deviceType = deviceType
                    reportRecord.deviceSn = deviceSn
                    reportRecord.dataType = 1
                    reportRecord.startTime = startTime
                    reportRecord.dataBody = dataBody
                    reportRecord.isDeleted = false
                    reportRecord.endTime = endTime
                    // isErrorState reaches observers only on this success path. The failure state
                    // below leaves it at its default.
                    mutableDataReport.postValue(DataReportState(false, null, isErrorState, reportRecord))
                    LogUtils.i("dataReportUpload success")
                }
                is Results.Failure -> {
                    LogUtils.i("dataReportUpload failure")
                    // The repository's error is passed on unchanged, with no record attached.
                    mutableDataReport.postValue(DataReportState(false, results.error, data = null))
                }
            }
        }
    }

    fun getConfiguration(value: String) {
        viewModelScope.launch {
            // This reads .value, which can lag behind a postValue that has not yet reached the
            // main thread. The copy therefore starts from the last state that was actually
            // dispatched.
            mutableLoadState.postValue(mutableLoadState.value?.copy(isLoading = true, error = null, data = null)
                ?: throw NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))
            when (val results = repository.fetchConfiguration(value)) {
                is Results.Success -> {
                    LogUtils.i("state===${results.data}")
                    // results.data is the response wrapper, and its inner data becomes the loaded
                    // value.
                    mutableLoadState.postValue(mutableLoadState.value?.copy(
                        isLoading = false,
                        error = null,
                        data = results.data.data
                    )
                        ?: throw NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))
                }
                is Results.Failure -> {
                    // the previously loaded data is kept on failure
                    mutableLoadState.postValue(mutableLoadState.value?.copy(
                        isLoading = false,
                        error = results.error
                    )
                        ?: throw NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))
                }
            }
        }
    }


    /**
     * Calibrates blood pressure in three steps. It uploads the calibration file to COS, then
     * uploads the measure file, then sends both cosPaths with the entered sbp and dbp to the
     * server. Each step starts only when the previous one succeeds.
     */
    fun ppgBpAlignment(sbp: Int, dbp: Int, deviceType: Int) {
        //上传criteria给腾讯云 再上传measure
        val userId = LoginUtil.getUserId()
        val calibrationFile = RecordUtil.getUFile(userId + "_criteria")
        var measureFile = RecordUtil.getUFile(userId + "_measure")
        // If no measure file exists, the calibration file is uploaded twice, and both cosPaths
        // sent to the server point at copies of the same data.
        if (!measureFile.exists()) {
            measureFile = calibrationFile
        }

        // The first upload reports back through this listener instead of suspending, so the method
        // returns right after starting it.
        repository.uploadOxyRecordToCos(calibrationFile, object : CosXmlResultListener {
            override fun onFail(
                cosXmlRequest: CosXmlRequest?,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                // A failure of either upload posts null on ppg_upload_data_data, so listeners on
                // that key stop waiting, and records a NetworkError with code 1.
                LiveEventBus.get<Any?>("ppg_upload_data_data").post(null)
                mutablePpgBpResult.postValue(mutablePpgBpResult.value?.copy(
                    isLoading = false,
                    error = Errors.NetworkError(1, "上传失败"),
                    data = null
                ) ?: throw NullPointerException("MutableLiveData<${PpgBpResultState::class.java}> not contain value."))

                LogUtils.i("upload 腾讯云失败")
            }

            override fun onSuccess(
                calibrationCosXmlRequest: CosXmlRequest?,
                cosXmlResult: CosXmlResult?
            ) {
                // The calibration request is kept so its cosPath can be read after the second
                // upload finishes. The cast assumes the repository uploads through
                // COSXMLUploadTask.
                val cosXMLUploadTaskRequest = calibrationCosXmlRequest as COSXMLUploadTask.COSXMLUploadTaskRequest
                repository.uploadOxyRecordToCos(measureFile, object : CosXmlResultListener {
                    override fun onFail(
                        cosXmlRequest: CosXmlRequest?,
                        clientException: CosXmlClientException?,
                        serviceException: CosXmlServiceException?
                    ) {
                        LogUtils.i("upload 腾讯云失败")
                        LiveEventBus.get<Any?>("ppg_upload_data_data").post(null)
                        mutablePpgBpResult.postValue(mutablePpgBpResult.value?.copy(
                            isLoading = false,
                            error = Errors.NetworkError(1, "上传失败"),
                            data = null
                        ) ?: throw NullPointerException("MutableLiveData<${PpgBpResultState::class.java}> not contain value."))
                    }

                    override fun onSuccess(
                        cosXmlRequest: CosXmlRequest?,
                        cosXmlResult: CosXmlResult?
                    ) {
                        // The COS callback is not a coroutine, so a new coroutine is launched here
                        // before calling the suspending alignPpgBp.
                        viewModelScope.launch {

                            // If no device is bound, an empty serial number is sent.
                            val sn = BindDeviceUtils.findCurrentDevice()?.SerialNumber ?: ""
                            // Both user ids go through toInt, so they must be numeric strings, or
                            // the coroutine fails before the request is sent.
                            val uploadOxyPpgBean = UploadOxyPpgBean(
                                LoginUtil.getUserId().toInt(),
                                MemberUtil.getSavedUserId().toInt(),
                                sbp,
                                dbp,
                                1,
                                2,
                                150,
                                cosXMLUploadTaskRequest.cosPath,
                                (cosXmlRequest as COSXMLUploadTask.COSXMLUploadTaskRequest).cosPath,
                                deviceType,
                                sn
                            )

                            // The first cosPath comes from the calibration upload and the second
                            // from the measure upload. Their order in the bean must match this.
                            when (val results = repository.alignPpgBp(uploadOxyPpgBean)) {
                                is Results.Success -> {

                                    LogUtils.i("EventOxyPpgData = 555551")
                                    // The event bus gets the raw payload before the LiveData state
                                    // is posted, so listeners on the bus do not depend on this
                                    // ViewModel.
                                    LiveEventBus.get<Any?>("ppg_upload_data_data")
                                        .post(results.data.data)

                                    // The payload must be a PpgBpResultBean, or this cast throws.
                                    mutablePpgBpResult.postValue(mutablePpgBpResult.value?.copy(
                                        isLoading = false,
                                        error = null,
                                        data = results.data.data as PpgBpResultBean
                                    ) ?: throw NullPointerException("MutableLiveData<${PpgBpResultState::class.java}> not contain value."))
                                }
                                is Results.Failure -> {

                                    // A server failure also posts null on the bus, just as an
                                    // upload failure does.
                                    LiveEventBus.get<Any?>("ppg_upload_data_data").post(null)

                                    mutablePpgBpResult.postValue(mutablePpgBpResult.value?.copy(
                                        isLoading = false,
                                        error = results.error,
                                        data = null
                                    ) ?: throw NullPointerException("MutableLiveData<${PpgBpResultState::class.java}> not contain value."))
                                }
                            }
                        }
                    }
                })
            }
        })


    }

    /**
     * Uploads a PPG file to COS, then registers that cosPath with the user's birth date, name and
     * gender on the server, and reports the outcome in uploadState.
     */
    fun ppgUpload(file: File, birth: String, name: String, gender: Int) {
        viewModelScope.launch {
            // The upload reports through a callback, so the coroutine ends as soon as the upload
            // has started.
            repository.uploadPpgFileToCos(file, object : CosXmlResultListener {
                override fun onFail(
                    cosXmlRequest: CosXmlRequest?,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    // An upload failure becomes NetworkError code 1 with the data cleared.
                    mutableUploadState.postValue(mutableUploadState.value?.copy(
                        isLoading = false,
                        error = Errors.NetworkError(1, "上传失败"),
                        data = null
                    ) ?: throw NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))
                }

                override fun onSuccess(
                    cosXmlRequest: CosXmlRequest?,
                    cosXmlResult: CosXmlResult?
                ) {
                    LogUtils.i("upload 腾讯云成功")
                    val request = cosXmlRequest as COSXMLUploadTask.COSXMLUploadTaskRequest
                    viewModelScope.launch {
                        // If cosPath is null, the let block returns null and neither Results
                        // branch matches, so control falls to else.
                        when (val results = request.cosPath?.let { cosPath ->
                            repository.uploadPpgData(cosPath, birth, name, gender)
                        }) {
                            is Results.Success -> {

                                mutableUploadState.postValue(mutableUploadState.value?.copy(
                                    isLoading = false,
                                    error = null,
                                    data = results.data.data
                                ) ?: throw NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))

                                LogUtils.i("upload 服务器成功${results.data.data}")
                            }
                            is Results.Failure -> {

                                mutableUploadState.postValue(mutableUploadState.value?.copy(
                                    isLoading = false,
                                    error = results.error,
                                    data = null
                                ) ?: throw NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))

                                LogUtils.i("upload 服务器失败")
                            }
                            else -> {
                                // When cosPath is null, only a log line is written and uploadState
                                // keeps its previous value.
                                LogUtils.i("upload 服务器失败")
                            }
                        }
                    }
                }
            })
        }
    }


    /**
     * Fetches the pulse-wave result for testId and posts either the result or the error, with
     * loading false in both cases.
     */
    fun queryPpg(testId: String) {
        viewModelScope.launch {
            when (val results = repository.queryPpgResult(testId)) {
                is Results.Success -> {
                    // The payload must be a PulseWaveResult, or this cast throws.
                    mutablePpgResult.postValue(mutablePpgResult.value?.copy(
                        isLoading = false,
                        error = null,
                        data = results.data.data as PulseWaveResult
                    ) ?: throw NullPointerException("MutableLiveData<${PpgResultState::class.java}> not contain value."))
                }
                is Results.Failure -> {
                    mutablePpgResult.postValue(mutablePpgResult.value?.copy(
                        isLoading = false,
                        error = results.error,
                        data = null
                    )
                        ?: throw NullPointerException("MutableLiveData<${PpgResultState::class.java}> not contain value."))
                }
            }
        }
    }


    /**
     * Downloads blood-oxygen records changed since the last saved sync time. Page 0 is fetched
     * first, then the pages are fetched from the last page down to page 1. For example, if the
     * server reports 3 pages, the calls go 0, 3, 2, 1, and after page 1 mPageIndex reaches 0 and
     * the time is saved.
     */
    fun syncBloodOxygenRecord(page: Int = 0) {
        // The sync time is stored per user. An empty default means the server query starts with no
        // lower time bound from this key.
        val dateHealth = SPUtils.getInstance(Const.SP_NAME).getString(Const.OXY_SYNC_TIME_KEY + LoginUtil.getUserId(), "")
        viewModelScope.launch {
            //获取血氧记录
            when (val results = repository.syncBloodOxygenRecords(dateHealth, page, Const.PAGE_SIZE)) {
                is Results.Success -> {

                    val records = results.data.data.records


                    // An empty page ends the sync without saving a time, so the next sync starts
                    // from the same point.
                    if (records.isEmpty()) {
                        return@launch
                    }

                    // Records are saved before the cursor moves, so a later failed page does not
                    // discard earlier ones.
                    repository.saveSyncedRecords(records)

                    // Only page 0 sets the cursor and the saved updateTime. Later pages just count
                    // down.
                    if (page == 0) {
                        mPageIndex = results.data.data.pages.toInt()
                        updateTime = records[records.size - 1].updateTime
                    } else {
                        mPageIndex--
                    }
                    // The time is saved only once every page has loaded. A failed page falls
                    // through the empty else branch, so nothing is saved and paging stops.
                    if (mPageIndex <= 0) {
                        SPUtils.getInstance(Const.SP_NAME).put(Const.OXY_SYNC_TIME_KEY + LoginUtil.getUserId(), updateTime)
                    } else {
                        syncBloodOxygenRecord(mPageIndex)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Sends pending oximeter records to the server with an empty file path, without uploading any
     * file to COS first, and then marks the matching local rows as uploaded.
     */
    fun uploadNotFileOxy() {
        viewModelScope.launch {

            // async followed by await runs only the database query on the IO dispatcher. The
            // upload loop then continues in viewModelScope.
            val needUploadRecords = async(Dispatchers.IO) {
                //查询需要上传的数据
                return@async repository.queryRecordsNeedingUpload()
            }.await()

            // Each uploadRecord call is awaited before the next starts, so records go out one at a
            // time and in query order.
            for (record in needUploadRecords) {
                when (val results = repository.uploadRecord(record, "")) {
                    is ResultsOther.Success -> {
                        val data = results.data.data
                        // This lookup uses the local record's fileName, not a name returned by the
                        // server.
                        val itemByName =
                            O2RingRecord.getItemByName(
                                record.fileName,
                                LoginUtil.getUserId()
                            )
                        itemByName.isUploadService = Const.UPLOADED_TO_SERVICE
                        itemByName.oximeterID = data.id.toString()
                        // No file was uploaded, so the stored fileUrl is cleared.
                        itemByName.fileUrl = ""
                        itemByName.originalFileName = record.fileName
                        LogUtils.e(
                            "上传血氧完成:新数据",
                            itemByName.originalFileName
                        )

                        record.isUploading = false
                        O2RingRecord.saveOrUpdate(
                            itemByName
                        )

                        // An event is posted after every record, whatever the outcome, so
                        // listeners may refresh several times in one pass.
                        LiveEventBus.get<Boolean>("oxy_get_data").post(true)
                    }
                    is ResultsOther.SuccessOther -> {
                        // SuccessOther finds the local row by the server's id instead of by file
                        // name.
                        val data = results.data.data
                        val itemByFileOxyId =
                            O2RingRecord.getItemByFileOxId(data.id.toString())
                        itemByFileOxyId.isUploadService = Const.UPLOADED_TO_SERVICE
                        itemByFileOxyId.oximeterID = data.id.toString()

                        record.isUploading = false

                        O2RingRecord.saveOrUpdate(
                            itemByFileOxyId
                        )
                        LiveEventBus.get<Boolean>("oxy_get_data").post(true)
                    }

                    is ResultsOther.Failure -> {

                        // On failure only the uploading flag is cleared and the original record is
                        // saved, so it keeps its not-uploaded status and the next pass picks it up
                        // again.
                        record.isUploading = false

                        O2RingRecord.saveOrUpdate(
                            record
                        )
                        LiveEventBus.get<Boolean>("oxy_get_data").post(true)
                    }
                }
            }
        }
    }

    /**
     * Like uploadNotFileOxy, but each record's file is first uploaded to COS, and its cosPath is
     * sent with the record.
     */
    fun uploadOxy() {
        viewModelScope.launch {

            val needUploadRecords = async(Dispatchers.IO) {
                //查询需要上传的数据
                return@async repository.queryRecordsNeedingUpload()
            }.await()

            for (record in needUploadRecords) {
                LogUtils.i("need upload:${record.fileName}")
                // Finds the local file for this record.
                val file = getOxyRecordFile(record)
                // The COS upload is started without waiting for it, so all records' uploads can
                // run at once and their callbacks can finish in any order.
                repository.uploadOxyRecordToCos(file, object : CosXmlResultListener {
                    // A COS failure leaves the record untouched and posts no event.
                    override fun onFail(
                        cosXmlRequest: CosXmlRequest?,
                        clientException: CosXmlClientException?,
                        serviceException: CosXmlServiceException?
                    ) {
                        //上传失败
                    }

                    override fun onSuccess(
                        cosXmlRequest: CosXmlRequest?,
                        cosXmlResult: CosXmlResult?
                    ) {
                        LogUtils.i("upload 腾讯云成功")
                        val request = cosXmlRequest as COSXMLUploadTask.COSXMLUploadTaskRequest
                        // A new coroutine is needed because this runs inside the COS callback.
                        viewModelScope.launch {
                            when (val results = repository.uploadRecord(
                                record,
                                request.cosPath
                            )) {
                                is ResultsOther.Success -> {
                                    val data = results.data.data
                                    // Here the row is found by the originalFileName the server
                                    // returns, not by the local record's name.
                                    val itemByFileName =
                                        O2RingRecord.getItemByFileName(
                                            data.originalFileName,
                                            LoginUtil.getUserId()
                                        )
                                    itemByFileName.isUploadService = Const.UPLOADED_TO_SERVICE
                                    itemByFileName.oximeterID = data.id.toString()
                                    // The stored fileUrl is the server's URL for the uploaded
                                    // file.
                                    itemByFileName.fileUrl = data.fileUrl
                                    itemByFileName.originalFileName = data.originalFileName
                                    LogUtils.e(
                                        "上传血氧完成:新数据",
                                        itemByFileName.originalFileName
                                    )

                                    record.isUploading = false
                                    O2RingRecord.saveOrUpdate(
                                        itemByFileName
                                    )

                                    LiveEventBus.get<Boolean>("oxy_get_data").post(true)

                                }
                                is ResultsOther.SuccessOther -> {
                                    // The row is found by the server's id, as in uploadNotFileOxy.
                                    val data = results.data.data
                                    val itemByFileOxyId =
                                        O2RingRecord.getItemByFileOxId(data.id.toString())
                                    itemByFileOxyId.isUploadService = Const.UPLOADED_TO_SERVICE
                                    itemByFileOxyId.oximeterID = data.id.toString()

                                    record.isUploading = false

                                    O2RingRecord.saveOrUpdate(
                                        itemByFileOxyId
                                    )
                                    LiveEventBus.get<Boolean>("oxy_get_data").post(true)
                                }

                                is ResultsOther.Failure -> {

                                    // Clearing the flag and saving the original record lets a
                                    // later call retry it.
                                    record.isUploading = false

                                    O2RingRecord.saveOrUpdate(
                                        record
                                    )
                                    LiveEventBus.get<Boolean>("oxy_get_data").post(true)
                                }
                            }
                        }
                    }
                })
            }
        }
    }

}
