/*
 * Exposes a loading flag, service info, a submit flag and a consult record list as read-only
 * LiveData, each backed by a private mutable field. Consult records are loaded page by page, with
 * each later page fetched recursively and appended to one shared buffer. Service info is merged
 * with a first-bind time fetched in parallel, and after a submission it is fetched again. Every
 * public action runs in viewModelScope and brackets its work with the loading flag.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.ServiceInfo
import com.welsanex.lepucare.mvvm.data.ServicePackResponse
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.repository.PhoneConsultRepository
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class PhoneConsultViewModel @Inject constructor(private val repo: PhoneConsultRepository): BaseViewModel() {
    private val loadingData = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = loadingData

    private val serviceInfoData = MutableLiveData<ServiceInfo>()
    val serviceInfo: LiveData<ServiceInfo> get() = serviceInfoData

    private val submitEnabledData = MutableLiveData(false)
    val submitEnabled: LiveData<Boolean> get() = submitEnabledData

    private val consultListData = MutableLiveData<List<ServicePackResponse.RecordsBean>>()
    val consultList: LiveData<List<ServicePackResponse.RecordsBean>> get() = consultListData
    /**
     * Holds the records from every page of the current load; consultList receives a copy of it
     * only in the failure branch with code 203.
     */
    private val consultRecords = ArrayList<ServicePackResponse.RecordsBean>()


    /**
     * The buffer is cleared before the first request so records from an earlier load are not mixed
     * in; with the defaults, pages 1, 2, 3 and so on are requested ten at a time.
     */
    fun loadConsultList(userId: Int, page: Int = 1, countPerPage: Int = 10) {
        viewModelScope.launch {
            loadingData.value = true
            consultRecords.clear()
            getConsultListInner(userId, page, countPerPage)
            loadingData.value = false
        }
    }

    fun getHealthServiceInfo(deviceSn: String, userId: String = LoginUtil.getUserId()) {
        viewModelScope.launch {
            loadingData.value = true

            // Both requests start at once and are awaited afterwards, so the total wait is roughly
            // the slower one; userId must parse as an Int, or toInt throws.
            val createTimeJob = async { repo.getFirstBindTime2(userId.toInt(), 36,deviceSn) }
            val serviceInfoJob = async { repo.getServiceInfo2() }

            var firstBindTime: String? = null
            when (val response = createTimeJob.await()) {
                is Results.Success -> {
                    firstBindTime = response.data.data.createTime
                }
                else -> {}
            }

            when(val response = serviceInfoJob.await()) {
                is Results.Success -> {
                    // Service info is published only when the bind time request succeeded;
                    // otherwise nothing is posted and no toast is shown.
                    if (firstBindTime != null) {
                        response.data.data.apply {
                            this.firstBindTime = firstBindTime
                            serviceInfoData.value = this
                        }
                    }
                }
                is Results.Failure -> {
                    // 提示获取失败
                    ToastHelper.showToast("健康服务获取失败")
                }
            }

            loadingData.value = false
        }
    }
    
    private suspend fun getConsultListInner(userId: Int, page: Int, countPerPage: Int) {
        LogUtils.i("getConsultListInner page:$page")
        when(val response = repo.getConsultList2(userId, page, countPerPage)) {
            is Results.Success -> {
                val info = response.data.data
                // A null body or an empty page ends the recursion without publishing the buffer.
                if (info == null || info.records.isEmpty()) return
                LogUtils.i("getConsultListInner addAll")
                // Records from every page of the current load are appended to this list, which is
                // cleared when a new load starts.
                consultRecords.addAll(info.records)
                // keep loading the following pages until an empty page is returned
                getConsultListInner(userId, page + 1, countPerPage)
            }
            is Results.Failure -> {
                val error = response.error
                if (error is Errors.StringError) {
                    // Any other failure leaves consultList unchanged.
                    if (error.code == 203) {
                        consultListData.value = consultRecords.toList()
                    }
                }
            }
        }
    }

    fun submitPhoneConsult() {
        viewModelScope.launch {
            loadingData.value = true
            when(val response = repo.submitPhoneConsult2()) {
                is Results.Success -> {
                    when (val response2 = repo.getServiceInfo2()) {
                        is Results.Success -> {
                            // The fresh service info does not carry the bind time, so the one from
                            // the previously published value is copied onto it.
                            val oldInfo = serviceInfoData.value
                            response2.data.data.apply {
                                if (oldInfo != null) this.firstBindTime = oldInfo.firstBindTime
                                serviceInfoData.value = this
                            }
                        }
                        else -> {}
                    }
                    // The flag becomes true once the submission succeeds, even if the follow-up
                    // service info request fails.
                    submitEnabledData.value = true
                }
                is Results.Failure -> {
                    submitEnabledData.value = false
                }
            }
            loadingData.value = false
        }
    }
}
