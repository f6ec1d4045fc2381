/*
 * Performs the update check for AppUpdateViewModel by awaiting the repository's checkUpdate2
 * request and writing the outcome into the view model's update-list state. It keeps no state
 * beyond the view model reference, and its suspend run() must be called from a coroutine, as
 * checkUpdate does with a fresh instance each time.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.VersionUpgradeResponse
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.viewstate.AppUpdateListState

internal class CheckUpdateAction(private val viewModel: AppUpdateViewModel) {

     /**
      * Launches nothing itself, so cancellation and threading follow the caller's scope.
      */
     suspend fun run() {
        when (val result = viewModel.repository.checkUpdate2()) {
            is Results.Success -> {
                // On success the payload is unwrapped from NewBaseResponse and cast to
                // VersionUpgradeResponse, and the error is cleared.
                viewModel.mutableUpdateListState.postValue(
                    viewModel.mutableUpdateListState.value?.copy(
                        isLoading = false,
                        error = null,
                        versionDetailData = (result.data as NewBaseResponse<*>).data as VersionUpgradeResponse
                    )
                        ?: throw NullPointerException("MutableLiveData<${AppUpdateListState::class.java}> not contain value.")
                )
            }
            is Results.Failure -> {
                // On failure the error is kept and versionDetailData is set to null, so an earlier
                // result is not shown with it.
                viewModel.mutableUpdateListState.postValue(
                    viewModel.mutableUpdateListState.value?.copy(
                        isLoading = false,
                        error = result.error,
                        versionDetailData = null
                    )
                        ?: throw NullPointerException("MutableLiveData<${AppUpdateListState::class.java}> not contain value.")
                )
            }
        }
    }

}
