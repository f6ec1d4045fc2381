/*
 * Holds the temperature screen's state: one day's temperature readings, and the loading, saving
 * and uploading of a remark, each kept as a LoadViewState2 in LiveData. Each public method starts
 * a coroutine in viewModelScope, calls TemperatureRepository and posts the result to its own
 * MutableLiveData, which observers read through the matching public property. Every state holder
 * starts with a non-null value, and the methods' null checks depend on that.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvp.model.entity.TemperatureDetailListBean
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.TemperatureRepository
import com.welsanex.lepucare.mvvm.viewstate.LoadViewState2
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TemperatureViewModel @Inject constructor(private val repo: TemperatureRepository) :
    BaseViewModel() {
    /**
     * Starts as (not loading, no error, no content). This way the copy calls in getTempDetailList
     * always have a value to copy from.
     */
    private val tempDetailListData = MutableLiveData<LoadViewState2<List<TemperatureDetailListBean>?>>(LoadViewState2(false, null, null))
    val tempDetailList: LiveData<LoadViewState2<List<TemperatureDetailListBean>?>> = tempDetailListData

    private val remarkData = MutableLiveData<LoadViewState2<String?>>(LoadViewState2(false, null, null))
    val remark: LiveData<LoadViewState2<String?>> = remarkData

    private val saveRemarkData = MutableLiveData<LoadViewState2<Boolean?>>(LoadViewState2(false, null, null))
    val saveRemark = saveRemarkData

    private val selectedRemarkData = MutableLiveData<Pair<Int, String>>(Pair(-1, ""))
    val selectedRemark: LiveData<Pair<Int, String>> = selectedRemarkData

    private val uploadRemarkData = MutableLiveData<LoadViewState2<Boolean?>>(LoadViewState2(false, null, null))
    val uploadRemark = uploadRemarkData

    /**
     * Posts a loading state first, so observers can show progress before the repository call
     * returns. The list is then posted with isLoading false.
     */
    fun getTempDetailList(date: String) {
        viewModelScope.launch {
            tempDetailListData.postValue(
                (tempDetailListData.value
                    ?: throw NullPointerException("MutableLiveData<${LoadViewState2::class.java}> not contain value."))
                    .copy(isLoading = true, errorMessage = null, contentData = null)
            )
            // Passes the requested date and two user ids to the repository.
            val list = repo.loadOneDayTempList(date, LoginUtil.getUserId(), MemberUtil.getSavedUserId())
            // postValue may not have updated value yet, so this can still read the state from
            // before loading. Because copy sets all three fields, the posted state is the same
            // either way.
            tempDetailListData.postValue(
                (tempDetailListData.value
                    ?: throw NullPointerException("MutableLiveData<${LoadViewState2::class.java}> not contain value.")).copy(
                    isLoading = false,
                    errorMessage = null,
                    contentData = list
                )
            )
        }
    }

    fun initRemark(id: Int) {
        viewModelScope.launch {
            val r = repo.getRemarkById(id)
            // The value read here is thrown away; this line only throws if the holder is empty.
            // The next line posts a new state and replaces whatever was there.
            remarkData.value
                ?: throw NullPointerException("MutableLiveData<${LoadViewState2::class.java}> not contain value.")
            remarkData.postValue(LoadViewState2(false, null, r))
        }
    }

    fun saveRemark(remark: String, id: Int) {
        viewModelScope.launch {
            val r = repo.saveRemark(remark, id)
            LogUtils.i("AOJ20A", "备注修改结果："+r)
            saveRemarkData.value
                ?: throw NullPointerException("MutableLiveData<${LoadViewState2::class.java}> not contain value.")
            // Posts the repository's Boolean result as content, with no loading flag and no error.
            saveRemarkData.postValue(LoadViewState2(false, null, r))
        }
    }

    fun uploadRemark(remark: String, id: Int) {
        viewModelScope.launch {
            // On Success, posts content true with no error. On Failure, posts content false and
            // passes results.error on as the error message.
            when (val results = repo.uploadRemark(remark, id)) {
                is Results.Success -> {
                    uploadRemarkData.postValue((uploadRemarkData.value
                        ?: throw NullPointerException("MutableLiveData<${LoadViewState2::class.java}> not contain value.")).copy(isLoading = false, errorMessage = null, contentData = true))
                }
                is Results.Failure -> {
                    uploadRemarkData.postValue((uploadRemarkData.value
                        ?: throw NullPointerException("MutableLiveData<${LoadViewState2::class.java}> not contain value.")).copy(isLoading = false, errorMessage = results.error, contentData = false))
                }
            }
        }
    }



}
