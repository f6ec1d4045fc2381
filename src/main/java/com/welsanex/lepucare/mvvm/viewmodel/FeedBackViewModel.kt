/*
 * Sends user feedback through the repository and exposes the outcome as a FeedBackState stream
 * that the UI observes.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.FeedBackBean
import com.welsanex.lepucare.mvvm.repository.FeedBackRepository
import com.welsanex.lepucare.mvvm.viewstate.FeedBackState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FeedBackViewModel @Inject
constructor(private val repo: FeedBackRepository) :
    BaseViewModel() {
    // Starts from FeedBackState.initial() so the copies below normally find a value to copy.
    private val stateData = MutableLiveData(FeedBackState.initial())

    fun feedBack(feedBackBean: FeedBackBean) {
        viewModelScope.launch {

            val results = repo.feedBack2(feedBackBean)
            when(results){
                is Results.Success<*> ->{
                    // A non-null isComplete marks success, while the failure branch sets it to
                    // null and carries the error instead.
                    val oldState = stateData.value
                        ?: throw NullPointerException("MutableLiveData<" + FeedBackState::class.java + "> not contain value.")
                    // postValue hands the new state to the main thread later, so state.value may
                    // still show the old state right after this call.
                    stateData.postValue(oldState.copy(isLoading = false, error = null, isComplete = ""))
                }
                is Results.Failure->{
                    val oldState = stateData.value
                        ?: throw NullPointerException("MutableLiveData<" + FeedBackState::class.java + "> not contain value.")
                    stateData.postValue(oldState.copy(isLoading = false, error = results.error, isComplete = null))
                }
            }

        }
    }

    // Read-only view of stateData for observers.
    val state: LiveData<FeedBackState> = stateData
}
