/*
 * Loads a space's member list and those members' recent data through two repositories, and exposes
 * each result as its own LiveData view state. Each public method launches a coroutine in
 * viewModelScope. It first posts a loading state, then awaits the repository call and posts either
 * the returned data or the error. The two flows share no state and can be called in any order.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.MemberId
import com.welsanex.lepucare.mvvm.repository.MemberInfoRepository
import com.welsanex.lepucare.mvvm.repository.SpaceMemberDataRepository
import com.welsanex.lepucare.mvvm.viewstate.LoadViewState
import com.welsanex.lepucare.mvvm.viewstate.MemberRecentlyDataState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SpaceDetailViewModel @Inject constructor(
    private val memberInfoRepository: MemberInfoRepository,
    private val spaceMemberDataRepository: SpaceMemberDataRepository
) : BaseViewModel() {


    /**
     * Seeded with initial() so that every copy below has a current value to start from; the screen
     * observes only the read-only loadState.
     */
    private val mutableLoadState = MutableLiveData(LoadViewState.initial())
    val loadState: LiveData<LoadViewState> get() = mutableLoadState

    /**
     * Kept apart from the member-list state so that the two loads report their loading flags and
     * errors independently.
     */
    private val mutableMemberRecentlyDataState = MutableLiveData(MemberRecentlyDataState.initial())
    val memberRecentlyDataState: LiveData<MemberRecentlyDataState> get() = mutableMemberRecentlyDataState


    /**
     * Each call launches a new coroutine, and an earlier call still running is not cancelled, so
     * the state ends up holding whichever result is posted last.
     */
    fun getMemberList(spaceId: Int, userId: Int) {
        viewModelScope.launch {
            // Clearing the message and the list while isLoading is true stops an earlier error or
            // list from showing during a reload; copy carries any other fields over unchanged.
            mutableLoadState.postValue(
                (mutableLoadState.value
                    ?: throw NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))
                    .copy(isLoading = true, memberMessage = null, spaceInfoList = null)
            )
            // postValue delivers on the main thread later, so the value read below may still be
            // the pre-loading one; that is harmless because isLoading, memberMessage and
            // spaceInfoList are all set explicitly.
            when (val result = memberInfoRepository.fetchMemberList(spaceId, userId)) {
                is Results.Success -> {
                    // result.data is the repository response, and its own data field holds the
                    // list stored here.
                    mutableLoadState.postValue(
                        (mutableLoadState.value
                            ?: throw NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))
                            .copy(
                                isLoading = false,
                                memberMessage = null,
                                spaceInfoList = result.data.data
                            )
                    )
                }
                is Results.Failure -> mutableLoadState.postValue(
                    (mutableLoadState.value
                        ?: throw NullPointerException("MutableLiveData<${LoadViewState::class.java}> not contain value."))
                        .copy(
                            isLoading = false,
                            memberMessage = result.error,
                            spaceInfoList = null
                        )
                )
            }
        }
    }

    /**
     * The recent-data load follows the same loading, then success or failure, pattern as
     * getMemberList, but resets the list to an empty ArrayList rather than null.
     */
    fun getMemberRecentlyDataList(memberIdList: List<MemberId>, spaceId: Int) {
        viewModelScope.launch {
            mutableMemberRecentlyDataState.postValue(
                (mutableMemberRecentlyDataState.value
                    ?: throw NullPointerException("MutableLiveData<${MemberRecentlyDataState::class.java}> not contain value."))
                    .copy(
                        isLoading = true,
                        memberMessage = null,
                        memberDataList = ArrayList()
                    )
            )
            when (val result = spaceMemberDataRepository.queryMemberRecentlyData(
                memberIdList,
                spaceId
            )) {
                is Results.Success -> {
                    mutableMemberRecentlyDataState.postValue(
                        (mutableMemberRecentlyDataState.value
                            ?: throw NullPointerException("MutableLiveData<${MemberRecentlyDataState::class.java}> not contain value."))
                            .copy(
                                isLoading = false,
                                memberMessage = null,
                                memberDataList = result.data.data
                            )
                    )
                }
                is Results.Failure -> {
                    // On failure the list is emptied again and the repository's error is exposed
                    // through memberMessage.
                    mutableMemberRecentlyDataState.postValue(
                        (mutableMemberRecentlyDataState.value
                            ?: throw NullPointerException("MutableLiveData<${MemberRecentlyDataState::class.java}> not contain value."))
                            .copy(
                                isLoading = false,
                                memberMessage = result.error,
                                memberDataList = ArrayList()
                            )
                    )
                }
            }
        }
    }
}
