/*
 * Runs the message screen's server calls. Each public action launches a coroutine in
 * viewModelScope, calls one MessageRepository method and publishes the outcome to a LiveData that
 * the UI observes. The message list and the unread query publish a LoadViewState that moves from
 * loading to either data or error. Delete, read-state edits and member invitation changes publish
 * only true on Success or false on Failure. The getters return read-only views of the same
 * LiveData objects.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.MessageRepository
import com.welsanex.lepucare.mvvm.viewstate.LoadViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MessageViewModel @Inject constructor(private val repository: MessageRepository) : BaseViewModel() {

    /**
     * Starts as LoadViewState.empty(), so the non-null checks in queryMessageList find a value.
     * Each update copies the current state instead of building a new one, so fields that copy does
     * not name keep their values.
     */
    val loadState = MutableLiveData(LoadViewState.empty())
    /**
     * Same object as loadState, typed as LiveData so that callers of getLoadState cannot post to
     * it.
     */
    private val loadStateLiveData: LiveData<LoadViewState> = loadState
    /**
     * Set to true on a Success result and false on a Failure result. Because of this, an observer
     * sees a new emission even when the outcome repeats.
     */
    val deleteResult = MutableLiveData<Boolean>()
    private val deleteResultLiveData: LiveData<Boolean> = deleteResult
    val messageStateResult = MutableLiveData<Boolean>()
    private val messageStateResultLiveData: LiveData<Boolean> = messageStateResult
    val memberStatusResult = MutableLiveData<Boolean>()
    private val memberStatusResultLiveData: LiveData<Boolean> = memberStatusResult


    /**
     * Posts a loading state with data and error cleared. After the request it posts either the
     * payload with loading off, or the repository error with loading off.
     */
    fun queryMessageList(parameter: String) {
        viewModelScope.launch {
            loadState.postValue(
                (loadState.value
                    ?: throw NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))
                    .copy(loading = true, error = null, data = null)
            )
            // The parameter string is passed to the repository unchanged.
            val response = repository.queryMessageList2(parameter)
            if (response is Results.Success) {
                val state = loadState.value
                    ?: throw NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value.")
                LogUtils.i("state===" + response.data)
                loadState.postValue(
                    state.copy(
                        loading = false, error = null,

                        data = (response.data as NewBaseResponse<*>).data

                    )
                )
            } else if (response is Results.Failure) {
                // Only loading and error are named in this copy, so data keeps whatever the state
                // read here holds.
                loadState.postValue(
                    (loadState.value
                        ?: throw NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))
                        .copy(loading = false, error = response.error)
                )
            }

        }
    }

    fun getLoadState(): LiveData<LoadViewState> {
        return loadStateLiveData
    }


    fun messageDelete(parameter: String) {
        viewModelScope.launch {
            val response = repository.deleteMessage(parameter)
            if (response is Results.Success) {
                // Assigned with value rather than postValue. viewModelScope runs on the main
                // dispatcher, so the update reaches observers at once.
                deleteResult.value = true

            } else if (response is Results.Failure) {
                deleteResult.value = false
            }
        }
    }

    fun getDeleteResult(): LiveData<Boolean> = deleteResultLiveData

    fun editMessageState(parameter: String) {
        viewModelScope.launch {
            val response = repository.editMessageState2(parameter)
            if (response is Results.Success) {
                messageStateResult.value = true

            } else if (response is Results.Failure) {
                messageStateResult.value = false
            }
        }
    }

    fun getMessageStateResult(): LiveData<Boolean> = messageStateResultLiveData

    fun getMemberStatusResult(): LiveData<Boolean> = memberStatusResultLiveData

    /**
     * Shares memberStatusResult with editMemberStatus, so an observer cannot tell which of the two
     * calls produced a given true or false.
     */
    fun addInvitationMember(
        spaceId: Int,
        memberId: Int,
        userId: Int,
        messageId: Int
    ) {
        viewModelScope.launch {
            val response = repository.addMember2(spaceId, memberId, userId, messageId)
            if (response is Results.Success) {
                memberStatusResult.value = true

            } else if (response is Results.Failure) {
                memberStatusResult.value = false
            }
        }
    }

    /**
     * The request carries the inviteStatus code that the caller passes in.
     */
    fun editMemberStatus(
        spaceId: Int,
        memberId: Int,
        userId: Int,
        messageId: Int,
        inviteStatus: Int
    ) {
        viewModelScope.launch {
            val response = repository.updateMemberStatus2(
                spaceId,
                memberId,
                userId,
                messageId,
                inviteStatus
            )
            if (response is Results.Success) {
                memberStatusResult.value = true

            } else if (response is Results.Failure) {
                memberStatusResult.value = false
            }
        }
    }
    /**
     * Kept apart from loadState so that an unread query and a list query can run together without
     * overwriting each other's loading, data or error.
     */
    private val unreadState = MutableLiveData(LoadViewState.empty())
    private val unreadStateLiveData: LiveData<LoadViewState> = unreadState
    fun getUnreadState(): LiveData<LoadViewState> {
        return unreadStateLiveData
    }

    /**
     * Follows the same loading, then data or error sequence as queryMessageList, but takes no
     * parameter.
     */
    fun getMessageUnread() {
        viewModelScope.launch {
            unreadState.postValue(
                (unreadState.value
                    ?: throw NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))
                    .copy(loading = true, error = null, data = null)
            )
            val response = repository.getUnreadMessages()
            if (response is Results.Success) {
                val state = unreadState.value
                    ?: throw NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value.")
                LogUtils.i("state===" + response.data)
                unreadState.postValue(
                    state.copy(
                        loading = false, error = null,

                        data = (response.data as NewBaseResponse<*>).data

                    )
                )
            } else if (response is Results.Failure) {
                unreadState.postValue(
                    (unreadState.value
                        ?: throw NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))
                        .copy(loading = false, error = response.error)
                )
            }

        }
    }

}
