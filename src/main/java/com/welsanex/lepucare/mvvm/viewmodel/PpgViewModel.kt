/*
 * Holds the PPG record screen state and moves records between the local store, the server and
 * object storage. queryReport loads the local beans into the LiveData state. syncPpg pulls server
 * records page by page, calling itself and sharing mPageIndex and updateTime between calls, and
 * saves the last sync time per user. uploadPpgData sends each local record to object storage and
 * then registers the stored path with the server. After records are saved, both sync paths post
 * true on the "sync_ppg_data" event.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.Bp3PpgListResponse
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.PpgDataRepository
import com.welsanex.lepucare.mvvm.viewstate.PpgState
import com.welsanex.lepucare.util.LoginUtil
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.evvelor.lib.duoek.model.PpgRecord
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class PpgViewModel @Inject constructor(private val repository: PpgDataRepository) : BaseViewModel() {

    /**
     * Starts from PpgState.initial(), so queryReport finds a value unless null is posted later.
     */
    private val stateLiveData = MutableLiveData(PpgState.initial())
    val state: LiveData<PpgState> = stateLiveData
    /**
     * Page counter and sync time shared across the recursive syncPpg calls.
     */
    var mPageIndex = 0
    var updateTime = ""

    /**
     * 获取报告
     */
    fun queryReport(){
        viewModelScope.launch {
            val old = stateLiveData.value
                ?: throw NullPointerException("MutableLiveData<${PpgState::class.java}> not contain value.")
            // Loading is cleared and any old error dropped in the same copy that carries the
            // fetched beans.
            stateLiveData.postValue(old.copy(isLoading = false, throwable = null, data = repository.getPpgBeans()))
        }
    }


    /**
     * current是否分页加载
     */
    fun syncPpg(current: Int=0){
        // The sync time is stored per user id and falls back to "" when nothing has been saved
        // yet.
        val dateHealth = SPUtils.getInstance(Const.SP_NAME).getString(Const.PPG_SYNC_TIME_KEY+LoginUtil.getUserId(), "")
        viewModelScope.launch {
            LogUtils.i("syncPpg $dateHealth $current")
            val resp = repository.getBp3PpgRecord2(dateHealth,current)
            if(resp is Results.Success) {
                val data = resp.data.data as Bp3PpgListResponse
                val records = data.records
                // An empty page stops the chain, so the stored sync time is not updated.
                if (records.isEmpty()) return@launch
                repository.saveRecords(records)
                LiveEventBus.get<Boolean>("sync_ppg_data").post(true)

                // With pages = 3, the first call sets mPageIndex to 3 and fetches page 3. That
                // call lowers it to 2 and fetches page 2, then 1, and then 0, which saves the
                // time. updateTime only comes from the last record of the first response.
                if (current == 0)  {
                    mPageIndex = (resp.data.data as Bp3PpgListResponse).pages.toInt()
                    updateTime = records[records.size - 1].updateTime
                }else
                    mPageIndex--

                if (mPageIndex <= 0) {
                    // Saved only after the countdown reaches zero or below.
                    SPUtils.getInstance(Const.SP_NAME).put(Const.PPG_SYNC_TIME_KEY+LoginUtil.getUserId(), updateTime)
                } else
                    syncPpg(mPageIndex)
            }
        }
    }


    fun uploadPpgData(){
        LogUtils.i("uploadPpgData")
        viewModelScope.launch {
            // Records are read on the IO dispatcher, and the loop then runs back on the launching
            // dispatcher.
            val records= async(Dispatchers.IO) {
                repository.getPpgRecords()
            }.await()
            for (r in records){
                // Each record is uploaded separately, and its callback updates only that record.
                repository.uploadRecordPpg2(r,object :CosXmlResultListener{
                    override fun onFail(
                        request: CosXmlRequest?,
                        clientException: CosXmlClientException?,
                        serviceException: CosXmlServiceException?
                    ) {
                        // A storage failure clears the uploading flag so the record can be sent
                        // again later.
                        r.isUploading = false
                        PpgRecord.saveOrUpdate(r)
                    }

                    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                        // The callback starts a new coroutine because the repository calls that
                        // follow are suspending.
                        viewModelScope.launch {
                            val res = request as COSXMLUploadTask.COSXMLUploadTaskRequest
                            val user = LoginUtil.getUser()
                            val nickName = user.NickName
                            LogUtils.i("user=====$user")
                            val dateOfBirth =
                                if (user.DateBirth?.isNotEmpty() == true) user.DateBirth else "1990-01-01"
                            // With no birth date or gender, the record is left unchanged, still
                            // marked as uploading.
                            if (user.DateBirth == null || user.Gender == null) return@launch
                            val filePath = res.cosPath
                            // A longer birth date is cut to its first 10 characters, for example
                            // "1990-01-01T00:00:00" becomes "1990-01-01".
                            val uploadResp = repository.uploadPpg2(
                                filePath,
                                if (dateOfBirth.length > 10) dateOfBirth.substring(0, 10) else dateOfBirth,
                                nickName,
                                user.Gender.toInt(),
                                r.fileCreateTime,
                                r.ecgTime
                            )
                            when (uploadResp) {
                                is Results.Success -> {
                                    // The server reply is stored as the testId, and
                                    // isUploadService = 1 marks the record as registered.
                                    val data = uploadResp.data.data as String
                                    r.testId = data
                                    r.fileServerPath = res.cosPath
                                    r.isUploadService = 1
                                    PpgRecord.saveOrUpdate(r)
                                    LiveEventBus.get<Boolean>("sync_ppg_data").post(true)
                                }
                                is Results.Failure ->{
                                    // A rejected registration only resets the uploading flag, and
                                    // the stored object path is not kept.
                                    r.isUploading = false
                                    PpgRecord.saveOrUpdate(r)
                                }
                            }
                        }
                    }

                })
            }
        }
    }
}
