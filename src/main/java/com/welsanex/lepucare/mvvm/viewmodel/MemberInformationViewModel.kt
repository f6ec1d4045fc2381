/*
 * Exposes member operations for a space to the UI as read-only LiveData: QR lookup, local members,
 * data sharing, data switches, invitations and leaving. Each LiveData is backed by a private
 * MutableLiveData seeded with its state type's initial() value. Every public method launches a
 * coroutine in viewModelScope, awaits one MemberInfoRepository call, then writes a success or
 * failure copy of its own state. Only Results.Success and Results.Failure are branched on, and
 * success usually unwraps result.data.data into the state's data field. Each method writes only
 * its own LiveData, so the methods can be called in any order.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.MemberId
import com.welsanex.lepucare.mvvm.repository.MemberInfoRepository
import com.welsanex.lepucare.mvvm.viewstate.AddLocalMemberViewState
import com.welsanex.lepucare.mvvm.viewstate.DataSwitchState
import com.welsanex.lepucare.mvvm.viewstate.InviteMemberState
import com.welsanex.lepucare.mvvm.viewstate.LocalMemberState
import com.welsanex.lepucare.mvvm.viewstate.MemberDataShareState
import com.welsanex.lepucare.mvvm.viewstate.MemberExitSpaceState
import com.welsanex.lepucare.mvvm.viewstate.QrScanState
import com.welsanex.lepucare.mvvm.viewstate.SaveDataShareState
import com.welsanex.lepucare.mvvm.viewstate.UserInfoState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository. Coroutines launched here are tied to viewModelScope, so they end
 * when the ViewModel is cleared.
 */
@HiltViewModel
class MemberInformationViewModel@Inject constructor(
    private val repo: MemberInfoRepository
) :BaseViewModel(){




    /**
     * Uses the same QrScanState type and repository call as qrScanInfoState, but is a separate
     * stream, so the two screens or flows observing them do not see each other's results.
     */
    private val memberQueryState = MutableLiveData(QrScanState.initial())
    val memberQueryStateData: LiveData<QrScanState> = memberQueryState

    private val qrScanInfoState = MutableLiveData(QrScanState.initial())
    val qrScanInfoStateData: LiveData<QrScanState> = qrScanInfoState

    /**
     * InviteMemberState, MemberExitSpaceState, LocalMemberState, MemberDataShareState and
     * SaveDataShareState use loading/error fields. The other states use isLoading/throwable.
     */
    private val inviteMemberState = MutableLiveData(InviteMemberState.initial())
    val inviteMemberStateData: LiveData<InviteMemberState> = inviteMemberState

    private val memberExitSpaceState = MutableLiveData(MemberExitSpaceState.initial())
    val memberExitSpaceStateData: LiveData<MemberExitSpaceState> = memberExitSpaceState

    /**
     * data starts as "" here and is never set to null by this class, unlike the other states.
     */
    private val addLocalMemberState = MutableLiveData(AddLocalMemberViewState.initial())
    val addLocalMemberStateData: LiveData<AddLocalMemberViewState> = addLocalMemberState

    private val localMemberState = MutableLiveData(LocalMemberState.initial())
    val localMemberStateData: LiveData<LocalMemberState> = localMemberState

    private val memberDataShareState = MutableLiveData(MemberDataShareState.initial())
    val memberDataShareStateData: LiveData<MemberDataShareState> = memberDataShareState

    private val saveDataShareState = MutableLiveData(SaveDataShareState.initial())
    val saveDataShareStateData: LiveData<SaveDataShareState> = saveDataShareState

    /**
     * A completed switch update is signalled by data changing from null to "".
     */
    private val dataSwitchState = MutableLiveData(DataSwitchState.initial())
    val dataSwitchStateData: LiveData<DataSwitchState> = dataSwitchState

    private val userInfoState = MutableLiveData(UserInfoState.initial())
    val userInfoStateData: LiveData<UserInfoState> = userInfoState



    /**
     * Resets data to null before loading, so observers never show a previous scan's member while a
     * new lookup runs.
     */
    fun qrScanInfo(spaceId:Int, uniqueId:String){
        viewModelScope.launch {
            qrScanInfoState.updateState {
                it.copy(isLoading = true, throwable = null,data=null)
            }
            // If the same method is called again before this returns, both coroutines update the
            // same LiveData and the one finishing last decides the final state.
            val result =  repo.queryMemberInfo2(spaceId,uniqueId)
            if(result is Results.Success){
                qrScanInfoState.updateState {
                    LogUtils.i("state===${result.data}")
                    it.copy(isLoading = false, throwable = null,data=result.data.data)
                }
            }else if(result is Results.Failure){
                // Failure changes only the loading flag and error, so data stays whatever the
                // start of this call left it: null here.
                qrScanInfoState.updateState {
                    it.copy(isLoading = false, throwable = result.error)
                }
            }

        }
    }

    /**
     * Has no loading phase and no failure branch. The state jumps straight from its current value
     * to loaded with whatever list loadLocalMembers returns.
     */
    fun queryLocalMemberInfo(){
        viewModelScope.launch {
            val localList = repo.loadLocalMembers()
            localMemberState.updateState {
                it.copy(loading = false, error = null,data=localList)
            }
        }
    }
    /**
     * Unlike qrScanInfo, the start-of-call copy keeps data. An earlier result stays visible during
     * loading and after a failure.
     */
    fun queryMemberInfo(spaceId:Int, uniqueId:String){
        viewModelScope.launch {
            memberQueryState.updateState {
                it.copy(isLoading = true, throwable = null)
            }
            val result =  repo.queryMemberInfo2(spaceId,uniqueId)
            if(result is Results.Success){
                memberQueryState.updateState {
                    LogUtils.i("state===${result.data}")
                    it.copy(isLoading = false, throwable = null,data=result.data.data)
                }
            }else if(result is Results.Failure){
                memberQueryState.updateState {
                    it.copy(isLoading = false, throwable = result.error)
                }
            }

        }
    }

    /**
     * Observers can tell completion apart from the start by data. The start sets null, success
     * sets "", and failure keeps null. For example: null, then "" after a successful save.
     */
    fun saveSharedConfig(spaceId:Int,userId:Int,memberId:Int,items:ArrayList<Int>){
        viewModelScope.launch {
            saveDataShareState.updateState {
                it.copy(loading = true, error = null,data=null)
            }
            val result =  repo.saveSharedConfig2(spaceId,userId,memberId,items)
            if(result is Results.Success){
                saveDataShareState.updateState {
                    LogUtils.i("state===${result.data}")
                    // The response body is only logged. The state records just that the save
                    // succeeded.
                    it.copy(loading = false, error = null,data="")
                }
            }else if(result is Results.Failure){
                saveDataShareState.updateState {
                    it.copy(loading = false, error = result.error)
                }
            }

        }
    }
    /**
     * All five arguments are passed to updateDataSwitch in the same order, and switchStatus is
     * forwarded unchanged.
     */
    fun setDataSwitch(spaceId:Int,userId:Int,switchUserId:Int,switchMemberId:Int,switchStatus:Boolean){
        viewModelScope.launch {
            dataSwitchState.updateState {
                it.copy(isLoading = true, throwable = null,data=null)
            }
            val result =  repo.updateDataSwitch(spaceId,userId,switchUserId,switchMemberId,switchStatus)
            if(result is Results.Success){
                dataSwitchState.updateState {
                    LogUtils.i("state===${result.data}")
                    it.copy(isLoading = false, throwable = null,data="")
                }
            }else if(result is Results.Failure){
                dataSwitchState.updateState {
                    it.copy(isLoading = false, throwable = result.error)
                }
            }

        }
    }

    /**
     * Success stores the text form of result.data.data. Failure puts data back to "", so an
     * earlier success message does not survive a failed add.
     */
    fun addLocalMember(spaceId:Int,memberList:List<MemberId>){
        viewModelScope.launch {
            addLocalMemberState.updateState {
                it.copy(isLoading = true, throwable = null,data="")
            }
            val result =  repo.addMembers(spaceId,memberList)
            if(result is Results.Success){
                addLocalMemberState.updateState {
                    LogUtils.i("state===${result.data}")
                    // toString() flattens whatever payload type the response carries into the
                    // String field the state holds.
                    it.copy(isLoading = false, throwable = null,data=result.data.data.toString())
                }
            }else if(result is Results.Failure){
                addLocalMemberState.updateState {
                    it.copy(isLoading = false, throwable = result.error,data="")
                }
            }

        }
    }



    /**
     * Fetches the sharing configuration for one member. Success replaces data with
     * result.data.data, and failure keeps the null set at the start.
     */
    fun getSharedConfig(spaceId:Int,userId:Int,memberId:Int){
        viewModelScope.launch {
            memberDataShareState.updateState {
                it.copy(loading = true, error = null,data=null)
            }
            val result =  repo.fetchSharedConfig(spaceId,userId,memberId)
            if(result is Results.Success){
                memberDataShareState.updateState {
                    LogUtils.i("state===${result.data}")
                    it.copy(loading = false, error = null,data=result.data.data)
                }
            }else if(result is Results.Failure){
                memberDataShareState.updateState {
                    it.copy(loading = false, error = result.error)
                }
            }

        }
    }

    /**
     * Does not set a loading state first, so isLoading only ever becomes false here. Observers see
     * no change until the repository call returns.
     */
    fun getUserInfo(accountId:String,memberId:String){
        viewModelScope.launch {
            val result =  repo.fetchUserInfo(accountId,memberId)
            if(result is Results.Success){
                userInfoState.updateState {
                    LogUtils.i("state===${result.data.data}")
                    it.copy(isLoading = false, throwable = null,data=result.data.data)
                }
            }else if(result is Results.Failure){
                userInfoState.updateState {
                    it.copy(isLoading = false, throwable = result.error)
                }
            }

        }
    }



    /**
     * Arguments are forwarded as spaceId, memberId, userId, the same order inviteMember2 receives
     * them. Success stores the payload's toString() text.
     */
    fun inviteMember(spaceId:Int,memberId:Int,userId:Int){
        viewModelScope.launch {
            inviteMemberState.updateState {
                it.copy(loading = true, error = null,data=null)
            }
            val result =  repo.inviteMember2(spaceId,memberId,userId)
            if(result is Results.Success){
                inviteMemberState.updateState {
                    LogUtils.i("state===${result.data}")
                    it.copy(loading = false, error = null,data=result.data.data.toString())
                }
            }else if(result is Results.Failure){
                inviteMemberState.updateState {
                    it.copy(loading = false, error = result.error)
                }
            }

        }
    }

    /**
     * Data is reset to null at the start and set to the payload's text only on success. After a
     * failure, observers therefore see null data together with an error.
     */
    fun memberExitSpace(spaceId:Int,memberId:Int,userId:Int){
        viewModelScope.launch {
            memberExitSpaceState.updateState {
                it.copy(loading = true, error = null,data=null)
            }
            val result =  repo.exitMemberSpace(spaceId,memberId,userId)
            if(result is Results.Success){
                memberExitSpaceState.updateState {
                    LogUtils.i("state===${result.data}")
                    it.copy(loading = false, error = null,data=result.data.data.toString())
                }
            }else if(result is Results.Failure){
                memberExitSpaceState.updateState {
                    it.copy(loading = false, error = result.error)
                }
            }

        }
    }
}
