/*
 * Fetches detailInfo for one device type string through the injected repository, and publishes the
 * outcome as an immutable DeviceShopUrlState that observers read through the read-only state
 * LiveData. Success and failure each replace the state with a copy of the current one, and any
 * other result leaves it unchanged.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.DeviceShopUrlRepository
import com.welsanex.lepucare.mvvm.viewstate.DeviceShopUrlState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DeviceShopUrlViewModel @Inject constructor (private val repository: DeviceShopUrlRepository) :
    BaseViewModel() {
    /**
     * Starts at initialState(), so the value reads below are non-null.
     */
    private val mutableState = MutableLiveData(DeviceShopUrlState.initialState())

    val state: LiveData<DeviceShopUrlState> = mutableState

    fun loadPelmenexUrl(deviceType: String) {
        // Runs in viewModelScope, so clearing the ViewModel cancels the request before any state
        // is posted.
        viewModelScope.launch {
            when (val results = repository.getPelmenexUrl2(deviceType)) {
                is Results.Success -> {
                    val value = mutableState.value
                        ?: throw NullPointerException("MutableLiveData<${DeviceShopUrlState::class.java}> not contain value.")
                    // Only data and the two status fields change; every other field carries over
                    // from the current value.
                    mutableState.postValue(
                        value.copy(
                            isLoading = false,
                            throwable = null,
                            data = results.data.result.detailInfo
                        )
                    )
                }
                is Results.Failure -> {
                    // A failure sets data to null, so no earlier detailInfo is kept alongside the
                    // error.
                    val value = mutableState.value
                        ?: throw NullPointerException("MutableLiveData<${DeviceShopUrlState::class.java}> not contain value.")
                    mutableState.postValue(
                        value.copy(
                            isLoading = false,
                            throwable = results.error,
                            data = null
                        )
                    )
                }
                else -> {}
            }
        }
    }
}
