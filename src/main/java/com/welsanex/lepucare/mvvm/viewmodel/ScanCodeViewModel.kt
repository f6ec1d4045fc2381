/*
 * Checks whether a scanned device is bound to a user, binds a service code, and authorizes health
 * records, each through one repository call launched in viewModelScope. The first two calls
 * publish their outcome as state objects. For each, the current MutableLiveData value is copied
 * with loading cleared and the result or error set, then posted. Screens observe only the
 * read-only LiveData views. Health-record authorization keeps no state and reports to the caller's
 * callback instead.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.DeviceIsBindBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.repository.ConnectDataRepository
import com.welsanex.lepucare.mvvm.viewstate.DeviceIsBindState
import com.welsanex.lepucare.mvvm.viewstate.RechargeCardBindState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ScanCodeViewModel @Inject constructor(repo: ConnectDataRepository) : BaseViewModel() {
    private val repository: ConnectDataRepository = repo
    /**
     * Seeded with initial(), so the value read before each copy is non-null; the throw below fires
     * only if the value has been set to null.
     */
    private val deviceIsBindStateMutable = MutableLiveData(DeviceIsBindState.initial())
    private val deviceIsBindStateLive: LiveData<DeviceIsBindState> = deviceIsBindStateMutable
    val deviceIsBindState: LiveData<DeviceIsBindState> get() = deviceIsBindStateLive
    fun queryDevicesBindUser(deviceSn: String, deviceType: Int) {
        viewModelScope.launch {
            when (val results = repository.queryDevicesBindUser(deviceSn, deviceType)) {
                is Results.Success -> {
                    val state = deviceIsBindStateMutable.value
                        ?: throw NullPointerException("MutableLiveData<${DeviceIsBindState::class.java}> not contain value.")
                    // The success payload is the data field of a NewBaseResponse, cast to
                    // DeviceIsBindBean. Clearing throwable drops any earlier error.
                    deviceIsBindStateMutable.postValue(state.copy(isLoading = false, data = (results.data as NewBaseResponse<*>).data as DeviceIsBindBean, throwable = null))
                }
                is Results.Failure -> {
                    val error = results.error
                    val state = deviceIsBindStateMutable.value
                        ?: throw NullPointerException("MutableLiveData<${DeviceIsBindState::class.java}> not contain value.")
                    // Failure clears data so observers do not see an earlier binding result next
                    // to the error.
                    deviceIsBindStateMutable.postValue(state.copy(isLoading = false, data = null, throwable = error))
                }
            }
        }
    }

    private val rechargeCardBindStateMutable = MutableLiveData(RechargeCardBindState.initial())
    private val rechargeCardBindStateLive: LiveData<RechargeCardBindState> = rechargeCardBindStateMutable
    val rechargeCardBindState: LiveData<RechargeCardBindState> get() = rechargeCardBindStateLive

    fun bindHeartPasteCode(serviceCode: String) {
        viewModelScope.launch {
            when (val results = repository.bindHeartPasteCode2(serviceCode)) {
                is Results.Success -> {
                    val state = rechargeCardBindStateMutable.value
                        ?: throw NullPointerException("MutableLiveData<${RechargeCardBindState::class.java}> not contain value.")
                    // On success the state's data holds the response message, not a payload.
                    rechargeCardBindStateMutable.postValue(state.copy(loading = false, data = (results.data as NewBaseResponse<*>).message , throwable = null))
                }
                is Results.Failure -> {
                    val state = rechargeCardBindStateMutable.value
                        ?: throw NullPointerException("MutableLiveData<${RechargeCardBindState::class.java}> not contain value.")
                    val error = results.error
                    // Failure text also goes into data as the error's description, with throwable
                    // left null, so observers read success and failure text from the same field.
                    // The cast requires the error to be an Errors.StringError.
                    rechargeCardBindStateMutable.postValue(state.copy(loading = false, data = (error as Errors.StringError).desc, throwable = null))
                }
            }
        }
    }

    /**
     * onComplete runs on the viewModelScope dispatcher and is not called if the scope is cancelled
     * first.
     */
    fun authorizeHealthRecords(token: String, onComplete: ((success: Boolean, msg: String) -> Unit)) {
        viewModelScope.launch {
            when (val results = repository.authorizeHealthRecords(token)) {
                is Results.Success -> {
                    onComplete(true, "授权成功")
                }
                is Results.Failure -> {
                    LogUtils.i("res = $results")
                    val res = results.error
                    // A StringError's description is passed through; any other error yields a
                    // fixed failure message.
                    onComplete(false, if (res is Errors.StringError) res.desc else "授权失败")
                }
            }
        }
    }

}
