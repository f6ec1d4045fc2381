/*
 * Fetches recent data for one account, member and set of device types through the injected
 * repository, and publishes the outcome as one immutable DeviceDataState that observers read
 * through the read-only state LiveData.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.DeviceDataRepository
import com.welsanex.lepucare.mvvm.viewstate.DeviceDataState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DeviceDataViewModel @Inject constructor(private val repository: DeviceDataRepository) :
    BaseViewModel() {
    /**
     * Seeded with initialState() so that the null checks below find a value; each later write is a
     * copy of the previous state.
     */
    private val mutableState = MutableLiveData(DeviceDataState.initialState())

    val state: LiveData<DeviceDataState> = mutableState

    fun loadRecentData(
        accountId: String,
        memberId: String,
        deviceTypes: IntArray
    ) {
        // Runs in viewModelScope, so clearing the ViewModel cancels the request and nothing is
        // posted.
        viewModelScope.launch {
            when (val results = repository.getRecentData(accountId, memberId, deviceTypes)) {
                is Results.Success -> {
                    // postValue delivers on the main thread later, so two quick loads may both
                    // copy the same older state.
                    val value = mutableState.value
                        ?: throw NullPointerException("MutableLiveData<${DeviceDataState::class.java}> not contain value.")
                    mutableState.postValue(
                        value.copy(
                            isLoading = false,
                            throwable = null,
                            recentDataBean = results.data.data
                        )
                    )
                }
                is Results.Failure -> {
                    // A failure drops any earlier recentDataBean, so observers see only the error.
                    val value = mutableState.value
                        ?: throw NullPointerException("MutableLiveData<${DeviceDataState::class.java}> not contain value.")
                    mutableState.postValue(
                        value.copy(
                            isLoading = false,
                            throwable = results.error,
                            recentDataBean = null
                        )
                    )
                }
                else -> {}
            }
        }
    }

}
