/*
 * Syncs ECG data between the device records in Realm and the server. It downloads record files
 * that have a remote URL, loads ECG history pages into a LiveData UI state, and uploads pending
 * records of several device families along with user marks. Each public entry point launches its
 * own coroutine in viewModelScope, so a call returns before its work finishes. Pending items are
 * gathered on Dispatchers.IO, and transfers are handed to the injected repository. Most transfers
 * carry a per-record listener, and many of these listeners also receive this ViewModel. User
 * identity comes from LoginUtil and MemberUtil, and sync cursors come from SPUtils keys suffixed
 * with the login user id.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.welsanex.lepucare.ble.bean.sql.EcgItem
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.manager.RealmDataManager
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.EcgDataRepository
import com.welsanex.lepucare.mvvm.viewstate.EcgUiDataState
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.evvelor.lib.duoek.model.EcgCustomBean
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.model.MarkBean
import com.evvelor.lib.duoek.model.Record
import com.evvelor.lib.duoek.model.TH12Record
import com.evvelor.lib.duoek.model.ZxRecord
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.RecordUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import io.realm.Realm
import io.realm.RealmResults
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.armscomponent.commonsdk.core.Constants

@HiltViewModel
class EcgDataViewModel @Inject constructor(val repo: EcgDataRepository) : BaseViewModel() {

    /**
     * Starts with EcgUiDataState.initial(), so a value exists before the first load, and
     * getEcgIndexData can copy from it.
     */
    private val _ecgUiDataState = MutableLiveData<EcgUiDataState>(EcgUiDataState.initial())
    val ecgUiDataState: LiveData<EcgUiDataState> = _ecgUiDataState

    var updateTime = ""

    var mPageIndex = 0

    /**
     * Download the ecg files of the local records that have a remote file url
     */
    fun ecgFileDownload() {
        // Each element is a collection. A RealmResults may mix Record, Er2Record, TH12Record and
        // ZxRecord rows, which are handled by type, and rows of any other type are passed over.
        repo.queryDownloadList().forEach { records ->
            if (records is RealmResults<*>) {
                records.forEach {
                    when (it) {
                        is Record -> {
                            // Rows without a URL are skipped. The file is saved in DIR_ER1_ECG
                            // under the record's raw filename, and the listener is bound to that
                            // row.
                            if (it.eR1FileUrl != null) {
                                repo.downloadFile(
                                    it.eR1FileUrl, it.rawER1Filename,
                                    Constants.PATH.DIR_ER1_ECG, RawRecordDownloadListener(it)
                                )
                            }
                        }
                        is Er2Record -> {
                            if (it.fileUrl != null) {
                                repo.downloadEr2File(it, Er2RecordDownloadListener(it))
                            }
                        }
                        is TH12Record -> {
                            // copyFromRealm gives an unmanaged copy, so the coroutine passes a
                            // detached record to the repository instead of the managed Realm
                            // object.
                            viewModelScope.launch {
                                val realm: Realm = Constant.getRealm()
                                repo.downloadTh12File(realm.copyFromRealm(it))
                            }
                        }
                        is ZxRecord -> {
                            val zxRecord = it
                            // ZX files get one subdirectory per device serial number, for example
                            // DIR_ZX_ECG + serial + "/".
                            if (zxRecord.bflFileUrl != null) {
                                repo.downloadFile(
                                    zxRecord.bflFileUrl, zxRecord.originalFileName,
                                    Constants.PATH.DIR_ZX_ECG + zxRecord.serialNumber + "/",
                                    ZxRecordDownloadListener(zxRecord)
                                )
                            }
                        }
                    }
                }
            } else {
                // A collection that is not a RealmResults is cast to ArrayList, and any other
                // collection type throws ClassCastException. Only EcgItem entries with a file URL
                // are downloaded.
                for (data in records as ArrayList<*>) {
                    if (data is EcgItem) {
                        if (data.fileUrl != null) {
                            repo.downloadFile(
                                data.fileUrl, EcgItem.getEcgFileName(data), Constants.PATH.DIR_ECG,
                                object : DownloadListener {
                                    // Download errors are ignored, so the item is not saved.
                                    override fun onError(anError: ANError?) {
                                    }

                                    override fun onDownloadComplete() {
                                        // The callback is not a coroutine, so saving is launched
                                        // in viewModelScope.
                                        viewModelScope.launch {
                                            saveDownloadedEcgItem(data)
                                        }
                                    }
                                })
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取 Ecg History 索引列表
     */
    fun getEcgIndexData() {
        viewModelScope.launch {
            // The page is fetched for the member id saved by MemberUtil, not for the login user
            // id.
            val list = repo.fetchEcgIndexPage(MemberUtil.getSavedUserId())
            // An empty page leaves the state untouched, so the UI keeps the list it already
            // showed.
            if (list.isNotEmpty()) {
                val state = _ecgUiDataState.value
                    ?: throw NullPointerException("MutableLiveData<${EcgUiDataState::class.java}> not contain value.")
                // postValue allows the update from any thread. copy fills the first three
                // properties positionally with true, null and the fetched list.
                _ecgUiDataState.postValue(state.copy(true, null, list))
            }
        }
    }

    fun getEcgData(page: Int = 0) {
        // The paging cursor is stored per user under ECG_UPDATE_TIME plus the login id. It is ""
        // when nothing is stored yet.
        val token = SPUtils.getInstance(Const.SP_NAME).getString(
            Const.ECG_UPDATE_TIME + LoginUtil.getUserId(), "")
        viewModelScope.launch{
            loadEcgPage(token, page)
        }
    }


    fun syncMarkEcgData(page: Int = 0) {
        val markTime = SPUtils.getInstance(Const.SP_NAME).getString(
            Const.ECG_MARK_TIME + LoginUtil.getUserId(), "")
        viewModelScope.launch {

            // A failure is dropped with no retry and no state change.
            when (val result = repo.fetchEcgMarkPage(markTime, page)) {
                is Results.Success -> {
                    // syncMarkEcgDataJob runs on IO with the fetched result and the same page
                    // index.
                    withContext(Dispatchers.IO) {
                        syncMarkEcgDataJob(result, page)
                    }
                }
                is Results.Failure -> {
                    // 这里直接不处理
                }
            }
        }
    }

    /**
     * Upload of all custom ecg historical data
     */
    fun uploadAllEcg() {
        // Each call below only launches its own coroutine, so these uploads run concurrently and
        // in no guaranteed order, and uploadAllEcg returns before any of them completes.
        uploadEr1Ecg()

        uploadWatch()

        uploadEr2RecordEcg(6)

        uploadEr2RecordEcg(12)

        uploadEr2RecordEcg(14)

        uploadEr2RecordEcg(33)

        uploadEr2RecordEcg(47)

        //TH12
        uploadTh12Uploading()

        uploadEr3Uploading()
    }

    /**
     * upload ER1 ECG data
     */
    fun uploadEr1Ecg() {
        viewModelScope.launch {
            // Pending ER1 items are gathered on IO. The repository calls then run on
            // viewModelScope's main dispatcher, with one listener per item.
            val list = async(Dispatchers.IO) {
                return@async uploadEr1EcgUpload()
            }.await()

            list.forEach {
                repo.uploadEr1CosRecord(it, UploadEr1EcgListener(this@EcgDataViewModel, it)) }
        }
    }


    /**
     * Upload ecg data from device
     * @param ecgDataType Int
     */
    fun uploadEr2RecordEcg(ecgDataType: Int) {
        viewModelScope.launch {
            val list = async(Dispatchers.IO) {
                return@async uploadEr2RecordEcgUpload(ecgDataType)
            }.await()
            LogUtils.i("uploadEr2RecordEcg====" + list.size)

            list.forEach {
                // The same ecgDataType goes to both the repository and the listener, so the
                // callback handles the matching record type.
                repo.uploadEr2CosRecord(ecgDataType, it, UploadEr2RecordEcgListener(this@EcgDataViewModel, it, ecgDataType))
            }
        }
    }

    /**
     * Upload ER3 custom ecg data
     * @param ecgCustomBean EcgCustomBean
     */
    fun uploadEr3(ecgCustomBean: EcgCustomBean) {
        viewModelScope.launch {
            // The task runs inside the coroutine, so any suspension in it does not block the
            // caller.
            Er3UploadTask(ecgCustomBean, this@EcgDataViewModel).run()
        }
    }

    fun uploadEr3Uploading() {
        viewModelScope.launch {
            val list = async(Dispatchers.IO) {
                return@async Er3UploadingLoadTask(this@EcgDataViewModel).run()
            }.await()

            list.forEach {
                // Before upload, ecgPath is replaced with the directory returned by
                // RecordUtil.ensureDirectory.
                it.ecgPath = RecordUtil.ensureDirectory(
                    Utils.getApp().applicationContext).absolutePath

                // The Realm row keyed by fileCreateTime is flagged as uploading before the upload
                // request starts.
                RealmDataManager.updateEcgUploading(it.fileCreateTime, true)
                repo.uploadEr3CosRecord(it, Er3UploadingListener(this@EcgDataViewModel, it))
            }
        }
    }

    /**
     * Upload the ecg data of a single device type
     * @param deviceType Int
     */
    fun uploadSingleEcgData(deviceType: Int) {
        when (deviceType) {
            // Types 1, 2 and 4 take the watch path and type 3 takes the ER1 path. Every other
            // value is passed on unchanged as an ER2 record type, so 12 leads to
            // uploadEr2RecordEcg(12).
            1, 2, 4 -> {
                uploadWatch()
            }
            3 -> {
                uploadEr1Ecg()
            }
            else -> {
                uploadEr2RecordEcg(deviceType)
            }
        }
    }

    /**
     * Upload watch ecg data
     */
    fun uploadWatch() {
        viewModelScope.launch {
            val list = async(Dispatchers.IO) {
                // Watch items are loaded on IO, and each one is then uploaded with its own
                // WatchUploadListener.
                return@async WatchUploadItemsLoader(this@EcgDataViewModel).load()
            }.await()

            list.forEach {
                repo.uploadEcgItemCosRecord(it, WatchUploadListener(this@EcgDataViewModel, it))
            }
        }
    }
    /**
     * Upload of TH12 custom ecg data
     */
    fun uploadTh12(ecgCustomBean: EcgCustomBean) {
        viewModelScope.launch {
            Th12UploadLambda(ecgCustomBean, this@EcgDataViewModel).invoke()
        }
    }

    /**
     * 收集未上传的TH12数据
     */
    fun uploadTh12Uploading() {
        viewModelScope.launch {
            val list = async(Dispatchers.IO) {
                return@async UploadingFetchLambda(this@EcgDataViewModel).invoke()
            }.await()

            list.forEach {
                // TH12 items take the root directory from getRootDirectoryForContext, whereas ER3
                // items use ensureDirectory.
                it.ecgPath = RecordUtil.getRootDirectoryForContext(
                    Utils.getApp().applicationContext
                ).absolutePath
                // The row is flagged as uploading by fileCreateTime before any upload call is made
                // for it.
                RealmDataManager.updateTh12Uploading(it.fileCreateTime, true)
                // For an item whose zip is not finished, hasLocalCustomEcg is called on it before
                // the upload.
                if (!it.isZipEnd) {
                    repo.hasLocalCustomEcg(it)
                }
                repo.uploadTh12CosRecord(it, UploadingCosListener(this@EcgDataViewModel, it))
            }
        }
    }


    fun uploadMarkEcgData() {
        viewModelScope.launch {
            val list: List<MarkBean> = async(Dispatchers.IO) {
                // MarkEcgLoadTask reads the stored mark entries on IO.
                MarkEcgLoadTask(this@EcgDataViewModel).run()
            }.await()      // 得到数据库中的 Mark 结果

            list.forEach{

                // Entries whose markTime is the string "0" are skipped, so their local data stays
                // in place.
                if ("0" == it.markTime) return@forEach

                val family = MemberUtil.getSavedUserId()
                // Uploads run one after another in this coroutine. Integer.parseInt throws
                // NumberFormatException if the login id is not numeric.
                val results = repo.uploadMarkPath2(
                    Integer.parseInt(LoginUtil.getUserId()),
                    family, it.fileName, it.mark,
                    it.markStr, it.deviceName, it.deviceType,
                    it.markTime, it.tagIndex)

                when (results) {
                    is Results.Success -> {
                        // The local ECG named by fileName is deleted only after a successful
                        // upload. A failure is only logged.
                        repo.deleteLocalEcg(it.fileName)
                    }
                    is Results.Failure -> {  // 错误日志记录就结束，不做额外操作
                        LogUtils.e("uploadMarkEcgData====")
                    }
                }
            }
        }

    }
}
