/*
 * Exposes family-space operations to the UI as three observable states: the space list, the result
 * of a create or edit, and the result of a delete. Each public method launches a coroutine in
 * viewModelScope, awaits the matching suspending repository call, and maps Results.Success or
 * Results.Failure onto a copy of the current state, published with postValue. createSpace and
 * editSpace write to the same state, so its observers see whichever call finished last. Only
 * getFamilySpace posts a loading state before calling the repository.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.FamilySpaceRepository
import com.welsanex.lepucare.mvvm.viewstate.CreateViewState
import com.welsanex.lepucare.mvvm.viewstate.DeleteViewState
import com.welsanex.lepucare.mvvm.viewstate.SpaceListState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

// Current state of the LiveData; it is always created with an initial value.
private inline fun <reified T> MutableLiveData<T>.requireValue(): T =
    value ?: throw NullPointerException("MutableLiveData<${T::class.java}> not contain value.")

@HiltViewModel
class FamilySpaceViewModel @Inject constructor(
    val repository: FamilySpaceRepository
) : BaseViewModel() {
    // Each holder starts from its type's initial() value, which is why requireValue() finds a
    // value here; the public LiveData beside it is the read-only view that observers use.
    private val mutableSpaceList = MutableLiveData(SpaceListState.initial())
    val spaceList: LiveData<SpaceListState> = mutableSpaceList

    // Receives the results of both createSpace and editSpace.
    private val mutableCreateState = MutableLiveData(CreateViewState.initial())
    val createState: LiveData<CreateViewState> = mutableCreateState

    private val mutableDeleteState = MutableLiveData(DeleteViewState.initial())
    val deleteState: LiveData<DeleteViewState> = mutableDeleteState

    // On success, the payload is the inner data of the repository response and the error is
    // cleared. On failure, the error is kept and data is set to null, so the posted state never
    // has both set.
    fun createSpace(userId: Int, spaceName: String) {
        viewModelScope.launch {
            when (val results = repository.createSpace(userId, spaceName)) {
                is Results.Success -> mutableCreateState.postValue(
                    mutableCreateState.requireValue().copy(
                        isLoading = false,
                        throwable = null,
                        data = results.data.data
                    )
                )
                is Results.Failure -> mutableCreateState.postValue(
                    mutableCreateState.requireValue().copy(
                        isLoading = false,
                        throwable = results.error,
                        data = null
                    )
                )
            }
        }
    }

    // Uses the same Success and Failure mapping as createSpace, but writes into deleteState.
    fun deleteSpace(spaceId: Int) {
        viewModelScope.launch {
            when(val results = repository.deleteSpace(spaceId)){
                is Results.Success -> mutableDeleteState.postValue(
                    mutableDeleteState.requireValue().copy(
                        isLoading = false,
                        throwable = null,
                        data = results.data.data
                    )
                )
                is Results.Failure -> mutableDeleteState.postValue(
                    mutableDeleteState.requireValue().copy(
                        isLoading = false,
                        throwable = results.error,
                        data = null
                    )
                )
            }
        }
    }

    // Reports into createState rather than a separate edit state. An edit and a create running
    // together therefore overwrite each other in whatever order their repository calls return.
    fun editSpace(spaceId: Int, spaceName: String){
        viewModelScope.launch {
            when(val results = repository.editSpace(spaceId, spaceName)){
                is Results.Success -> mutableCreateState.postValue(
                    mutableCreateState.requireValue().copy(
                        isLoading = false,
                        throwable = null,
                        data = results.data.data
                    )
                )
                is Results.Failure -> mutableCreateState.postValue(
                    mutableCreateState.requireValue().copy(
                        isLoading = false,
                        throwable = results.error,
                        data = null
                    )
                )
            }
        }
    }

    fun getFamilySpace(userId: Int) {
        viewModelScope.launch {
            // postValue hands the update to the main thread, so the loading state reaches
            // observers asynchronously. Any earlier list data and error are cleared at this step.
            mutableSpaceList.postValue(
                mutableSpaceList.requireValue().copy(
                    loading = true,
                    throwable = null,
                    data = null
                )
            )
            // requireValue() reads the current value, which may still be the pre-loading state if
            // the posted update has not been applied yet. copy sets loading, throwable and data
            // explicitly, so only the remaining fields come from that value.
            when(val results = repository.getFamilySpace(userId)){
                is Results.Success -> mutableSpaceList.postValue(mutableSpaceList.requireValue().copy(loading = false, throwable = null, data = results.data.data))
                is Results.Failure -> mutableSpaceList.postValue(
                    mutableSpaceList.requireValue().copy(
                        loading = false, throwable = results.error, data = null
                    )
                )
            }
        }
    }

}
