/*
 * Fetches the AI analysis result for one file and exposes it as an Er1AiResultRecordViewState on
 * LiveData. loadAiAnalysisResult first posts a loading state, then posts either the result's
 * detailInfo or the error returned by the repository.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.AiResultRepository
import com.welsanex.lepucare.mvvm.viewstate.Er1AiResultRecordViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * viewModel that loads the ai analysis result of a file.
 */
@HiltViewModel
class MemberOldAiResultViewModel @Inject constructor(private val repository: AiResultRepository) :
    BaseViewModel() {

    /**
     * Starts from the initial view state, so the reads of value below have a state to copy and do
     * not throw.
     */
    private val mutableState = MutableLiveData(Er1AiResultRecordViewState.initial())
    val state: LiveData<Er1AiResultRecordViewState> get() = mutableState

    /**
     * get aiAnalysis Result.
     */
    fun loadAiAnalysisResult(fileId: Int) {
        // Unlike the ECG list, the loading step keeps any data from an earlier load, so the old
        // details stay in the state while a new request runs.
        viewModelScope.launch {
            // when requesting, update loading state and reset error.
            mutableState.postValue(
                (mutableState.value
                    ?: throw  NullPointerException("MutableLiveData<${Er1AiResultRecordViewState::class.java}> not contain value."))
                    .copy(
                        isLoading = true,
                        throwable = null
                    )
            )

            // On failure, data is left out of the copy, so the last details that loaded without
            // error stay in the state next to the error.
            when (val results = repository.getAiAnalysisResult(fileId)) {
                is Results.Success -> mutableState.postValue(
                    (mutableState.value
                        ?: throw  NullPointerException("MutableLiveData<${Er1AiResultRecordViewState::class.java}> not contain value."))
                        .copy(
                            isLoading = false,
                            throwable = null,
                            data = results.data.result.detailInfo
                        )
                )
                is Results.Failure -> mutableState.postValue(
                    (mutableState.value
                        ?: throw  NullPointerException("MutableLiveData<${Er1AiResultRecordViewState::class.java}> not contain value."))
                        .copy(
                            isLoading = false,
                            throwable = results.error
                        )
                )
            }
        }
    }
}
