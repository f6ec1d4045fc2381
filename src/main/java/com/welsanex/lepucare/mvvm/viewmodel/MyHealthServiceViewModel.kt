/*
 * Loads the service packs for a user and exposes them, along with a loading flag, as LiveData.
 * getServicePacks raises the flag, asks the repository for the packs and publishes the list on
 * success. It then clears the flag on success and on failure alike.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.ServicePacksResponse
import com.welsanex.lepucare.mvvm.repository.MyHealthServiceRepository
import com.welsanex.lepucare.util.LoginUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MyHealthServiceViewModel @Inject constructor(private val repository: MyHealthServiceRepository) : BaseViewModel() {

    val loading = MutableLiveData(false)
    private val loadingLiveData: LiveData<Boolean> = loading
    private val servicePacksResult = MutableLiveData<List<ServicePacksResponse>>()
    val servicePacks: LiveData<List<ServicePacksResponse>> = servicePacksResult

    /**
     * 加载服务包列表
     */
    fun getServicePacks(userId: String = LoginUtil.getUserId()) {
        viewModelScope.launch {
            loading.value = true
            // toInt throws NumberFormatException for a non-numeric id, and this happens before any
            // request is made.
            val response = repository.getServicePacks2(userId.toInt())
            if (response is Results.Success) {
                // This is an unchecked cast of the inner data to a list of ServicePacksResponse.
                val list = response.data.data as List<ServicePacksResponse>
                servicePacksResult.value = list
            } else if (response is Results.Failure) {
            }
            // Runs after either branch. On Failure nothing is published, so observers of
            // servicePacks keep the previous list.
            loading.value = false
        }
    }

    fun getLoading(): LiveData<Boolean> = loadingLiveData
}
