/*
 * Serves three screen states (update list, server version and open-platform token) as read-only
 * LiveData, each backed by a MutableLiveData seeded with its initial() value. Each public call
 * starts a coroutine in viewModelScope, awaits one repository request and posts a copy of the
 * current state with isLoading false and either the unwrapped payload or the error. The update
 * check is handed to CheckUpdateAction, which reaches the repository and the update-list holder
 * through their internal visibility.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.ServerVersionBean
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.OpenPlatformTokenBean
import com.welsanex.lepucare.mvvm.repository.AppUpdateRepository
import com.welsanex.lepucare.mvvm.viewstate.AppUpdateListState
import com.welsanex.lepucare.mvvm.viewstate.AppVersionState
import com.welsanex.lepucare.mvvm.viewstate.PlatformTokenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AppUpdateViewModel @Inject constructor(
    repo: AppUpdateRepository
) : BaseViewModel() {

    /**
     * Internal rather than private so that CheckUpdateAction, in the same module, can call
     * checkUpdate2 on it.
     */
    internal val repository: AppUpdateRepository = repo

    /**
     * Internal so CheckUpdateAction can post to it, and seeded with initial() so the copy calls
     * that read value find a state instead of hitting the NullPointerException branch.
     */
    internal val mutableUpdateListState: MutableLiveData<AppUpdateListState> =
        MutableLiveData(AppUpdateListState.initial())
    val updateListState: LiveData<AppUpdateListState> = mutableUpdateListState


    private val mutableAppVersionState: MutableLiveData<AppVersionState> =
        MutableLiveData(AppVersionState.initial())
    val appVersionState: LiveData<AppVersionState> = mutableAppVersionState

    private val mutablePlatformTokenState: MutableLiveData<PlatformTokenState> =
        MutableLiveData(PlatformTokenState.initial())
    val platformTokenState: LiveData<PlatformTokenState> = mutablePlatformTokenState
    /**
     * The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and its
     * outcome arrives only through updateListState.
     */
    fun checkUpdate() {
        viewModelScope.launch {
            CheckUpdateAction(this@AppUpdateViewModel).run()
        }
    }

    fun fetchServerVersion() {
        viewModelScope.launch {
            // Results is matched by subtype; on Success the data is unwrapped from NewBaseResponse
            // and cast to ServerVersionBean, so any other payload type throws ClassCastException
            // inside the coroutine.
            when (val result = repository.getServerVersion2()) {
                is Results.Success -> {
                    // postValue delivers on the main thread, and copy keeps the fields that are
                    // not named here, so only loading, error and version data change.
                    mutableAppVersionState.postValue(
                        mutableAppVersionState.value?.copy(
                            isLoading = false,
                            error = null,
                            appVersionResultData = (result.data as NewBaseResponse<*>).data as ServerVersionBean
                        )
                            ?: throw NullPointerException("MutableLiveData<${AppVersionState::class.java}> not contain value.")
                    )
                }
                is Results.Failure -> {
                    // The version data is set to null on failure, so observers never see an
                    // earlier version beside the new error.
                    mutableAppVersionState.postValue(
                        mutableAppVersionState.value?.copy(
                            isLoading = false,
                            error = result.error,
                            appVersionResultData = null
                        )
                            ?: throw NullPointerException("MutableLiveData<${AppVersionState::class.java}> not contain value.")
                    )
                }
            }
        }
    }

    /**
     * The token is passed to the repository unchanged, and the outcome goes only to
     * platformTokenState.
     */
    fun verifyOpenPlatformToken(token: String) {
        viewModelScope.launch {
            when (val result = repository.getVerifyOpenPlatformToken2(token)) {
                is Results.Success -> {
                    // On success the wrapped payload must be an OpenPlatformTokenBean, and any
                    // earlier error is cleared.
                    mutablePlatformTokenState.postValue(
                        mutablePlatformTokenState.value?.copy(
                            isLoading = false,
                            error = null,
                            openPlatformTokenData = (result.data as NewBaseResponse<*>).data as OpenPlatformTokenBean
                        )
                            ?: throw NullPointerException("MutableLiveData<${PlatformTokenState::class.java}> not contain value.")
                    )
                }
                is Results.Failure -> {
                    // On failure the token data is dropped, so an earlier verified token does not
                    // stay visible next to the error.
                    mutablePlatformTokenState.postValue(
                        mutablePlatformTokenState.value?.copy(
                            isLoading = false,
                            error = result.error,
                            openPlatformTokenData = null
                        )
                            ?: throw NullPointerException("MutableLiveData<${PlatformTokenState::class.java}> not contain value.")
                    )
                }
            }
        }
    }
}
