/*
 * Syncs blood-pressure records both ways. UploadBpmRecordData reads every Realm BpmRecord not yet
 * flagged as uploaded and sends each one. It flips the record's isUploading and isUploadService
 * flags around the network call and posts a BpmEvent per success. syncJamrBpmList downloads server
 * records with the same page-0-then-count-down scheme as the body-fat sync. It hands each page to
 * the repository for saving, then stores the sync time and posts true on the "sync_bp_data"
 * LiveEventBus channel.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.SyncedBpmBean
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.BpDataRepository
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.model.BpmRecord
import com.evvelor.lib.duoek.utils.Constant
import dagger.hilt.android.lifecycle.HiltViewModel
import io.realm.Realm
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import javax.inject.Inject

@HiltViewModel
class BpViewModel @Inject constructor(private val repo: BpDataRepository) : BaseViewModel() {
    /**
     * Remaining page count, shared across one recursive sync chain and reset by each page-0 call.
     */
    var mPageIndex = 0
    var updateTime = ""
    var pages = ""
    fun UploadBpmRecordData() {
        viewModelScope.launch {
            val realm: Realm? = Constant.getRealm()
            val where = realm?.where(BpmRecord::class.java)!!
            // copyFromRealm returns unmanaged copies, so the records stay usable after the realm
            // is closed on the next line.
            val records: List<BpmRecord> =
                realm.copyFromRealm(where.notEqualTo("IsUploadService", "1").findAll())
            realm.close()
            LogUtils.i("records size = " + records.size)
            for (record in records) {
                // The record is saved as uploading before the request is sent, so its local state
                // shows an upload in progress.
                record.isUploading = true
                BpmRecord.saveOrUpdate(record)
                when (val result = repo.uploadBpmRecord(record)) {
                    is Results.Success -> {
                        val fileId = (result.data as NewBaseResponse<*>).data as String
                        // The server returns the new file id as a string, which is parsed to an
                        // Int here.
                        record.fileId = fileId.toInt()
                        record.isUploading = false
                        record.isUploadService = "1"
                        BpmRecord.saveOrUpdate(record)
                        EventBus.getDefault().post(BpmEvent(8, 0.toByte(), HashMap<String, Any>()))
                    }
                    is Results.Failure -> {
                        // Only the uploading flag is cleared. isUploadService stays unchanged, so
                        // the record still matches the not-uploaded query on the next run.
                        record.isUploading = false
                        BpmRecord.saveOrUpdate(record)
                    }
                }
            }
        }
    }

    /**
     * The saved time for the current user is sent with each page request. An empty page or a
     * Failure ends the chain without storing a new time.
     */
    fun syncJamrBpmList(page: Int) {
        viewModelScope.launch {
            val dateHealth =
                SPUtils.getInstance(Const.SP_NAME).getString(Const.BP_DATA_SEND_TIME + LoginUtil.getUserId(), "")
            when (val result = repo.syncBpmList(dateHealth, page)) {
                is Results.Success -> {
                    val baseResponse = (result.data as NewBaseResponse<*>).data as SyncedBpmBean
                    if (baseResponse.records.isEmpty()) return@launch

                    repo.saveSyncedRecords(baseResponse.records)
                    // Example with pages = 2: page 0 sets mPageIndex to 2, page 2 lowers it to 1,
                    // and page 1 lowers it to 0, which stores updateTime and signals completion.
                    if (page == 0) {
                        mPageIndex = baseResponse.pages.toInt()
                        updateTime = baseResponse.records[baseResponse.records.size - 1].updateTime;
                    } else {
                        mPageIndex -= 1// 循环条件  下一页页码
                    }
                    if (mPageIndex <= 0) {
                        // The time stored is the updateTime of the last record on page 0, not of
                        // the last page fetched.
                        SPUtils.getInstance(Const.SP_NAME)
                            .put(Const.BP_DATA_SEND_TIME + LoginUtil.getUserId(), updateTime)
                        LiveEventBus.get<Boolean>("sync_bp_data").post(true)
                    } else {
                        syncJamrBpmList(mPageIndex)
                    }
                }
                is Results.Failure -> {
                }
            }
        }
    }
}
