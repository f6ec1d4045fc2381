/*
 * Loads a member's ECG records page by page through the repository and publishes each step as a
 * LoadViewState on LiveData for the screen to observe. A call with type 0 fetches the page at
 * mPageIndex, reads the total page count from the reply, and then calls itself again and again to
 * fetch pages from that count down to 1. The page cursor mPageIndex is state shared by these
 * chained calls, so its value decides which page each request asks for.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.MemberAllDataRepository
import com.welsanex.lepucare.mvvm.util.DataIsolationManager
import com.welsanex.lepucare.mvvm.viewstate.LoadViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MemberEcgListViewModel @Inject constructor(private val repository: MemberAllDataRepository) :
    BaseViewModel(){

    private val mutableState: MutableLiveData<LoadViewState>
    val state: LiveData<LoadViewState> get() = mutableState
    /**
     * Page number sent with the next request; it is set to the page count after a type 0 success
     * and lowered by one after each later success.
     */
    var mPageIndex = 0

    init {
        mutableState = MutableLiveData<LoadViewState>(LoadViewState.initial())
    }

    /**
     * Each success replaces data with that page's converted records and does not add them to
     * earlier ones; a failure clears data and ends the chain.
     */
    fun queryMemberEcgData(accountId: Int, memberId: Int, type: Int = 0) {
        viewModelScope.launch {
            // 请求之前，将加载状态更新，并且置空数据以及错误信息
            mutableState.postValue(
                (mutableState.value
                    ?: throw  NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))
                    .copy(
                        loading = true,
                        data = null,
                        error = null
                    )
            )
            // The request uses the cursor as it stands before the success branch below updates it.
            when (val results = repository.queryMemberEcgData(accountId, memberId, mPageIndex)) { // 请求结果
                is Results.Success -> mutableState.postValue(
                    (mutableState.value
                        ?: throw  NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))
                        .copy(
                            loading = false,
                            data = DataIsolationManager.toMemberEcgCustomBeans(
                                results.data.data.records
                            ),
                            error = null
                        ).apply {
                            // the first page request reads the page count, later ones walk back down
                            if (type == 0) {
                                this@MemberEcgListViewModel.mPageIndex = results.data.data.pages.toInt()
                            } else {
                                this@MemberEcgListViewModel.mPageIndex -= 1
                            }
                            // The recursive call passes mPageIndex as type, so type is never 0
                            // there and the decrement branch runs; with 3 pages the requests go to
                            // pages 0, 3, 2 and 1, and the chain stops when the cursor reaches 0.
                            if (this@MemberEcgListViewModel.mPageIndex > 0) {
                                queryMemberEcgData(accountId, memberId, this@MemberEcgListViewModel.mPageIndex)
                            }
                        }
                )
                is Results.Failure -> mutableState.postValue(
                    (mutableState.value
                        ?: throw  NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))
                        .copy(
                            loading = false,
                            data = null,
                            error = results.error
                        )
                )
            }
        }
    }

}
