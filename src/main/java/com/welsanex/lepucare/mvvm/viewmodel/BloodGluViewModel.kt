/*
 * Exposes blood glucose records to the UI and runs deletes, paged server sync, upload and remark
 * updates through BloodGluDataRepository, each in its own viewModelScope coroutine. After a record
 * is removed locally, a true is posted on the "sync_blood_glu_data" event bus so listeners can
 * refresh. getRecordList loads records into a LiveData that is read through getRecords2.
 * syncBloodGlu keeps mPageIndex and updateTime across its recursive calls, so overlapping sync
 * chains would overwrite each other's counters.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.BloodGluListBean
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.BloodGluDataRepository
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BloodGluViewModel @Inject constructor(private val repo: BloodGluDataRepository) :
    BaseViewModel() {
    /**
     * Starts as an empty list so observers get a non-null list before the first query finishes.
     */
    private val mutableRecords = MutableLiveData<List<BloodGluListBean>>(emptyList())
    private val records: LiveData<List<BloodGluListBean>> = mutableRecords
    var mPageIndex = 0
    var updateTime = ""

    fun deleteBloodGluLocal(id: Int) {
        viewModelScope.launch {
            repo.deleteLocal(id)
            LiveEventBus.get<Boolean>("sync_blood_glu_data").post(true)
        }
    }

    fun deleteBloodGluRemote(id: Int, fileId: Int) {
        viewModelScope.launch {
            // The local row is removed only when the call is a Results.Success and its payload
            // reports isSuccess, so a failed server delete leaves the local record in place.
            repo.deleteRemote(fileId).run {
                if (this is Results.Success
                    && this.data.isSuccess
                ) {
                    repo.deleteLocal(id)
                    LiveEventBus.get<Boolean>("sync_blood_glu_data").post(true)
                }
            }
        }
    }

    fun getRecordList() {
        viewModelScope.launch {
            // Records are scoped to the logged-in user id plus the saved member id.
            val uid = LoginUtil.getUserId()
            val familyId = MemberUtil.getSavedUserId()
            repo.queryAllRecords(uid, familyId)
                .run {
                    mutableRecords.value = this
                }
        }
    }

    fun getRecords2(): LiveData<List<BloodGluListBean>> {
        return records
    }

    fun syncBloodGlu(page: Int = 0) {
        viewModelScope.launch {
            // The sync date is read per user, under Const.ADD joined with the user id.
            val date = SPUtils.getInstance(Const.SP_NAME).getString(Const.ADD.plus(LoginUtil.getUserId()), "")
            repo.syncBloodGlu(date, page)
            repo.syncBloodGlu(
                date,
                page
            ).run {
                when (this) {
                    is Results.Success -> {
                        val gluData = data.data.records
                        // An empty page ends the chain without changing mPageIndex or the stored
                        // update time.
                        if (data.data.records.isEmpty()) {
                            return@launch
                        }
                        repo.saveBloodGluLocal(gluData)
                        // Page 0 sets the countdown from the server's page count, and later pages
                        // decrement it. With pages = 3, the calls go 0, 3, 2, 1, and mPageIndex
                        // reaches 0 after page 1.
                        if (page == 0) {
                            mPageIndex = data.data.pages.toInt()
                            // updateTime comes from the last record of page 0 only.
                            updateTime = this.data.data.records[this.data.data.records.size - 1]
                                .updateTime

                        } else {
                            mPageIndex--
                        }
                        // Keep requesting pages until none remain, then store the last update time
                        if (mPageIndex <= 0) {
                            // The final time is stored under Const.UPDATE joined with the user id.
                            SPUtils.getInstance(Const.SP_NAME).put(Const.UPDATE.plus(LoginUtil.getUserId()), "$updateTime")
                        } else {
                            syncBloodGlu(mPageIndex)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    fun upload() {
        viewModelScope.launch {
            repo.uploadRecord().run {
                if (this is Results.Success) {
                    val recordList = data.data
                    // The records the server returns from the upload are passed back to the
                    // repository to update the local temporary entries.
                    repo.updateLocalTemp(recordList)
                }
            }
        }
    }

    fun uploadRemark(id: Int, remark: String) {
        viewModelScope.launch {
            repo.uploadRemark(id, remark)
        }
    }
}
