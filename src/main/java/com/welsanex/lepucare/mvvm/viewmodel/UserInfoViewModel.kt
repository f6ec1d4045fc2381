/*
 * Exposes user, family member, medication, device-binding and file-upload operations to the UI.
 * Each operation runs as a coroutine in viewModelScope, calls UserInfoRepository, and reports the
 * outcome through one LiveData state object. Every state starts from its initialState(). Each
 * update is a copy that sets isLoadingState to false and fills either throwable or any, so
 * observers read the latest snapshot rather than a queue of events. Some states are shared: the
 * medication history query and update write to one LiveData, and the add and delete of medication
 * records write to another. Repository calls return the Results type, matched as Success or
 * Failure, while paged medication records are returned as a cached Flow instead of a LiveData.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.ble.util.Utils
import com.welsanex.lepucare.mvp.model.entity.DeviceListResponse
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.MedicationRecordBean
import com.welsanex.lepucare.mvvm.data.MedicationTakingRecordUiBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.repository.UserInfoRepository
import com.welsanex.lepucare.mvvm.viewstate.DeviceBindState
import com.welsanex.lepucare.mvvm.viewstate.DeviceListState
import com.welsanex.lepucare.mvvm.viewstate.QueryUserMedicationState
import com.welsanex.lepucare.mvvm.viewstate.SaveFamilyInfoState
import com.welsanex.lepucare.mvvm.viewstate.SaveUserInfoState
import com.welsanex.lepucare.mvvm.viewstate.UnbindState
import com.welsanex.lepucare.mvvm.viewstate.UploadUserFileState
import com.welsanex.lepucare.mvvm.viewstate.UsedDeviceTypeState
import com.welsanex.lepucare.mvvm.viewstate.UserDeleteState
import com.welsanex.lepucare.mvvm.viewstate.UserInfoState
import com.welsanex.lepucare.mvvm.viewstate.UserMedicationHistoryState
import com.welsanex.lepucare.mvvm.viewstate.UserMedicationState
import com.welsanex.lepucare.util.CustomUtils
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@HiltViewModel
class UserInfoViewModel @Inject constructor(private val repo: UserInfoRepository) :
    BaseViewModel() {
    //保存用户信息
    private val mutableSaveUserInfoState = MutableLiveData(SaveUserInfoState.initialState())
    /**
     * Each private MutableLiveData is written only inside this class, and the public property is
     * the same object upcast to LiveData, so observers cannot post to it. All writes use
     * postValue, so values reach observers on the main thread. Two posts made before the main
     * thread runs may be merged, and then only the later one is seen.
     */
    val saveUserInfoState = mutableSaveUserInfoState as LiveData<SaveUserInfoState>//可以通过修改livedata来修改状态

    //保存家庭信息
    private val mutableSaveFamilyInfoState = MutableLiveData(SaveFamilyInfoState.initialState())
    val saveFamilyInfoState = mutableSaveFamilyInfoState as LiveData<SaveFamilyInfoState>//可以通过修改livedata来修改状态

    //查询用户信息
    private val mutableUserInfoState = MutableLiveData(UserInfoState.initialState())
    val userInfoState = mutableUserInfoState as LiveData<UserInfoState>//可以通过修改livedata来修改状态

    //查询用户经常使用的设备类型
    private val mutableUsedDeviceTypeState = MutableLiveData(UsedDeviceTypeState.initialState())
    val usedDeviceTypeState = mutableUsedDeviceTypeState as LiveData<UsedDeviceTypeState>//可以通过修改livedata来修改状态

    //删除用户
    private val mutableUserDeleteState = MutableLiveData(UserDeleteState.initialState())
    val userDeleteState = mutableUserDeleteState as LiveData<UserDeleteState>//可以通过修改livedata来修改状态

    //保存用户药品记录
    private val mutableUserMedicationState = MutableLiveData(UserMedicationState.initialState())
    /**
     * Shared by addMedicationRecord, which puts the medicine name in any, and
     * deleteMedicationRecord, which puts an empty string there, so an observer tells the two apart
     * by the content of any.
     */
    val userMedicationState = mutableUserMedicationState as LiveData<UserMedicationState>//可以通过修改livedata来修改状态

    //查询用户药品记录
    private val mutableQueryUserMedicationState =
        MutableLiveData(QueryUserMedicationState.initialState())
    /**
     * Written only by queryMedicationRecord; the paged list from pagedMedicationRecords never
     * updates it.
     */
    val queryUserMedicationState =
        mutableQueryUserMedicationState as LiveData<QueryUserMedicationState>//可以通过修改livedata来修改状态

    //查询用户药品基础问卷调查结果
    private val mutableUserMedicationHistoryState =
        MutableLiveData(UserMedicationHistoryState.initialState())
    /**
     * Shared by queryMedicationHistory, which stores the fetched payload in any, and
     * updateMedicationHistory, which stores an empty string after a successful update.
     */
    val userMedicationHistoryState =
        mutableUserMedicationHistoryState as LiveData<UserMedicationHistoryState>//可以通过修改livedata来修改状态

    //解绑设备
    private val mutableUnbindState = MutableLiveData(UnbindState.initialState())
    val unbindState = mutableUnbindState as LiveData<UnbindState>//可以通过修改livedata来修改状态

    //查询设备列表数据
    private val mutableDeviceListState = MutableLiveData(DeviceListState.initialState())
    val deviceListState = mutableDeviceListState as LiveData<DeviceListState>//可以通过修改livedata来修改状态

    //绑定设备
    private val mutableDeviceBindState = MutableLiveData(DeviceBindState.initialState())
    /**
     * Only bindDevicePost writes this state, and its failure snapshots always carry a fresh
     * Errors.NetworkError.
     */
    val deviceBindState = mutableDeviceBindState as LiveData<DeviceBindState>//可以通过修改livedata来修改状态

    //上传用户自定义数据
    private val mutableUploadUserFileState = MutableLiveData(UploadUserFileState.initialState())
    val uploadUserFileState = mutableUploadUserFileState as LiveData<UploadUserFileState>//可以通过修改livedata来修改状态

    //获取用户信息
    fun getUserInfo(familyMemberId: String) {
        // No loading snapshot is posted before the request here; only the outcome is posted once
        // the repository returns.
        viewModelScope.launch {
            // The Success branch unwraps twice: responseValue.data is the server response and its
            // data field is the payload.
            when (val responseValue = repo.getUserInfo2(familyMemberId)) {
                is Results.Success -> {
                    LogUtils.i("state===${(responseValue.data).data}")
                    // The cast to FatMemberAllListBean fails inside the coroutine if the payload
                    // is null or of another type. The elvis throw fires only if the LiveData value
                    // was set to null, since it starts from initialState().
                    mutableUserInfoState.postValue(
                        mutableUserInfoState.value?.copy(
                            isLoadingState = false,
                            throwable = null,
                            any = (responseValue.data).data as FatMemberAllListBean
                        ) ?: throw NullPointerException("MutableLiveData<${UserInfoState::class.java}> not contain value.")
                    )
                }

                is Results.Failure -> {
                    // On failure, copy keeps the previous any, so an observer may still see the
                    // last fetched member alongside the new throwable.
                    mutableUserInfoState.postValue(
                        mutableUserInfoState.value?.copy(
                            isLoadingState = false,
                            throwable = responseValue.error
                        ) ?: throw NullPointerException("MutableLiveData<${UserInfoState::class.java}> not contain value.")
                    )
                }
            }
        }
    }


    //查询用户经常使用的设备类型
    fun homeDeviceType(accountId: String) {
        viewModelScope.launch {

            when (val responseValue = repo.getUsedDeviceType2(accountId)) {
                is Results.Success -> {
                    // The payload is cast to Array<Int> here, so a payload of a different type
                    // fails in this coroutine before anything is posted.
                    mutableUsedDeviceTypeState.postValue(
                        mutableUsedDeviceTypeState.value?.copy(
                            isLoadingState = false,
                            throwable = null,
                            any = (responseValue.data).data as Array<Int>
                        )
                            ?: throw NullPointerException("MutableLiveData<${UsedDeviceTypeState::class.java}> not contain value.")
                    )
                }

                is Results.Failure -> {
                    // As in getUserInfo, any keeps its previous value on failure and only
                    // throwable changes.
                    mutableUsedDeviceTypeState.postValue(
                        mutableUsedDeviceTypeState.value?.copy(
                            isLoadingState = false,
                            throwable = responseValue.error
                        ) ?: throw NullPointerException("MutableLiveData<${UsedDeviceTypeState::class.java}> not contain value.")
                    )
                }
            }
        }
    }


    //查询用户药品基础问卷调查结果
    fun queryMedicationHistory(userId: Int, memberId: Int) {
        viewModelScope.launch {
            when (val responseValue = repo.queryMedicationHistory2(userId, memberId)) {
                is Results.Success -> {
                    // any receives the payload without a cast, so the observer must know its
                    // runtime type to use it.
                    mutableUserMedicationHistoryState.postValue(
                        mutableUserMedicationHistoryState.value?.copy(
                            isLoadingState = false,
                            throwable = null,
                            any = (responseValue.data).data
                        ) ?: throw NullPointerException(
                            "MutableLiveData<${UserMedicationHistoryState::class.java}> not contain value."
                        )
                    )
                }

                is Results.Failure -> {
                    mutableUserMedicationHistoryState.postValue(
                        mutableUserMedicationHistoryState.value?.copy(
                            isLoadingState = false,
                            throwable = responseValue.error
                        ) ?: throw NullPointerException(
                            "MutableLiveData<${UserMedicationHistoryState::class.java}> not contain value."
                        )
                    )
                }
            }
        }
    }

    //查询用户药品病录网络
    fun queryMedicationRecord(userId: String, memberId: String) {
        viewModelScope.launch {
            when (val responseValue = repo.queryMedicationRecord2(userId, memberId)) {
                is Results.Success -> {
                    mutableQueryUserMedicationState.postValue(
                        mutableQueryUserMedicationState.value?.copy(
                            isLoadingState = false,
                            throwable = null,
                            any = (responseValue.data).data
                        ) ?: throw NullPointerException(
                            "MutableLiveData<${QueryUserMedicationState::class.java}> not contain value."
                        )
                    )
                }

                is Results.Failure -> {
                    // On failure the previously fetched record data stays in any next to the new
                    // error.
                    mutableQueryUserMedicationState.postValue(
                        mutableQueryUserMedicationState.value?.copy(
                            isLoadingState = false,
                            throwable = responseValue.error
                        )
                            ?: throw NullPointerException("MutableLiveData<${QueryUserMedicationState::class.java}> not contain value.")
                    )
                }
            }
        }
    }

    //服药记录分页列表
    fun pagedMedicationRecords(userId: String, memberId: String): Flow<PagingData<MedicationTakingRecordUiBean>> =
        repo.queryMedicationRecordPage(userId, memberId).cachedIn(viewModelScope)

    //保存用户信息
    fun saveUserInfo(bodyFatUserBean: BodyFatUserBean) {
        // Logs the whole bean through its toString before any request is made.
        LogUtils.i("saveUserInfo $bodyFatUserBean")
        viewModelScope.launch {
            // This is the only operation here that posts a loading snapshot first. It clears the
            // previous error and result so a stale outcome is not shown while saving.
            mutableSaveUserInfoState.postValue(
                mutableSaveUserInfoState.value?.copy(
                    isLoadingState = true,
                    throwable = null,
                    any = null
                ) ?: throw NullPointerException("MutableLiveData<${SaveUserInfoState::class.java}> not contain value.")
            )
            when (val responseValue = repo.saveMainUserInfo(bodyFatUserBean)) {
                is Results.Success -> {
                    LogUtils.i("state===${(responseValue.data)}")
                    // copy reads .value, which may still be the snapshot from before the loading
                    // post if the main thread has not applied it yet. This snapshot sets all three
                    // fields, so the result is the same either way.
                    mutableSaveUserInfoState.postValue(
                        mutableSaveUserInfoState.value?.copy(
                            isLoadingState = false,
                            throwable = null,
                            any = (responseValue.data).data
                        ) ?: throw NullPointerException("MutableLiveData<${SaveUserInfoState::class.java}> not contain value.")
                    )
                }

                is Results.Failure -> {
                    // any is not set here, so it keeps whatever the current snapshot holds, which
                    // is null once the loading post has been applied.
                    mutableSaveUserInfoState.postValue(
                        mutableSaveUserInfoState.value?.copy(
                            isLoadingState = false,
                            throwable = responseValue.error
                        ) ?: throw NullPointerException("MutableLiveData<${SaveUserInfoState::class.java}> not contain value.")
                    )
                }
            }
        }
    }


    //修改药品基础问卷调查结果
    fun updateMedicationHistory(userId: Int, memberId: Int, historyItem: ArrayList<Int>, otherInfo: String) {
        viewModelScope.launch {
            when (val responseValue =
                repo.updateMedicationHistory2(userId, memberId, historyItem, otherInfo)) {
                is Results.Success -> {
                    // Success stores an empty string rather than the server payload. This replaces
                    // any history data fetched earlier in the shared state.
                    mutableUserMedicationHistoryState.postValue(
                        mutableUserMedicationHistoryState.value?.copy(
                            isLoadingState = false,
                            throwable = null,
                            any = ""
                        ) ?: throw NullPointerException(
                            "MutableLiveData<${UserMedicationHistoryState::class.java}> not contain value."
                        )
                    )
                }

                is Results.Failure -> {
                    mutableUserMedicationHistoryState.postValue(
                        mutableUserMedicationHistoryState.value?.copy(
                            isLoadingState = false, throwable = responseValue.error
                        ) ?: throw NullPointerException(
                            "MutableLiveData<${UserMedicationHistoryState::class.java}> not contain value."
                        )
                    )
                }
            }
        }
    }

    //上传用户自定义数据
    fun uploadUserFile(event: Event, model: Int) {
        // Runs in three steps: obtain the local file for model, start the object-storage upload
        // with a listener, then remove the sticky event.
        viewModelScope.launch {
            // async followed at once by await runs getModelFile in the same scope and suspends
            // this coroutine until it returns a pair. The first element is handed to
            // uploadCosCrcFile, and the second is sent with the remote path to uploadUserCrcFile.
            val localFile = async {
                repo.getModelFile(model)
            }

            val filePair = localFile.await()
            // onSuccess starts its own coroutine in viewModelScope because the listener callback
            // is not a suspending context. That coroutine is cancelled if the ViewModel is cleared
            // before it finishes.
            repo.uploadCosCrcFile(filePair.first, object : CosXmlResultListener {
                override fun onSuccess(
                    cosXmlRequest: CosXmlRequest?, result: CosXmlResult?
                ) {
                    viewModelScope.launch {
                        // The request is cast to COSXMLUploadTaskRequest to read cosPath, the
                        // remote path of the uploaded object; a request of another type throws
                        // ClassCastException here.
                        val req1 = cosXmlRequest as COSXMLUploadTask.COSXMLUploadTaskRequest
                        val cosPath = req1.cosPath

                        when (val responseValue =
                            repo.uploadUserCrcFile(cosPath, filePair.second)) {
                            is Results.Success -> {
                                // Only the outcome of this second request reaches
                                // uploadUserFileState; no state is posted when the upload starts.
                                mutableUploadUserFileState.postValue(
                                    mutableUploadUserFileState.value?.copy(
                                        isLoadingState = false,
                                        throwable = null,
                                        any = (responseValue.data).data
                                    ) ?: throw NullPointerException("MutableLiveData<${UploadUserFileState::class.java}> not contain value.")
                                )
                            }

                            is Results.Failure -> {
                                mutableUploadUserFileState.postValue(
                                    mutableUploadUserFileState.value?.copy(
                                        isLoadingState = false,
                                        throwable = responseValue.error
                                    ) ?: throw NullPointerException("MutableLiveData<${UploadUserFileState::class.java}> not contain value.")
                                )
                            }
                        }
                    }
                }

                // 如果失败，会回调此方法
                override fun onFail(
                    request: CosXmlRequest?,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {

                }
            })

            // This removal runs in the outer coroutine right after the call to uploadCosCrcFile
            // returns, not inside either listener callback.
            EventBus.getDefault().removeStickyEvent(event)
        }
    }


    //增加药品病录网络请求
    fun addMedicationRecord(
        medicationRecordBean: MedicationRecordBean
    ) {
        viewModelScope.launch {
            when (val responseValue = repo.addMedicationRecord2(medicationRecordBean)) {
                is Results.Success -> {
                    LogUtils.i("state===${(responseValue.data)}")
                    // any carries the medicine name taken from the input bean, not from the
                    // response, which is only logged.
                    mutableUserMedicationState.postValue(
                        mutableUserMedicationState.value?.copy(
                            isLoadingState = false,
                            throwable = null,
                            any = medicationRecordBean.medicalName
                        ) ?: throw NullPointerException("MutableLiveData<${UserMedicationState::class.java}> not contain value.")
                    )
                }

                is Results.Failure -> {
                    mutableUserMedicationState.postValue(
                        mutableUserMedicationState.value?.copy(
                            isLoadingState = false,
                            throwable = responseValue.error
                        ) ?: throw NullPointerException("MutableLiveData<${UserMedicationState::class.java}> not contain value.")
                    )
                }
            }
        }
    }

    //设备绑定
    private var lastBindTime: Long = 0
    /**
     * lastBindTime is read and written only inside coroutines started on viewModelScope, whose
     * dispatcher is the main thread, so calls check and update it one at a time in order.
     */
    fun bindDevicePost(
        userId: Int, deviceType: Int, deviceSn: String, macAddress: String, deviceName: String
    ) {
        viewModelScope.launch {
            val currentTime = System.currentTimeMillis()
            // For example, a call at 10 000 ms proceeds and stores 10 000. A call at 12 500 ms
            // gives 2 500, which is below 3 000, so it returns without posting anything. A call at
            // 13 000 ms gives exactly 3 000 and proceeds. A rejected call does not move
            // lastBindTime, and the first call passes because the clock is far past 3 000 ms from
            // the initial 0.
            if (currentTime - lastBindTime < 3000) {
                // Don't do anything, this call is too frequent
                return@launch
            }

            // Otherwise, set last call time to now and proceed
            lastBindTime = currentTime

            when (val responseValue = repo.bindDevice2(
                userId, deviceType, deviceSn, macAddress, deviceName
            )) {
                is Results.Success -> {
                    // Success puts an empty string in any; the response payload is not used.
                    mutableDeviceBindState.postValue(
                        mutableDeviceBindState.value?.copy(
                            isLoadingState = false, throwable = null, any = ""
                        ) ?: throw NullPointerException("MutableLiveData<${DeviceBindState::class.java}> not contain value.")
                    )
                }

                is Results.Failure -> {
                    // The repository's error value is not passed on: the posted snapshot always
                    // holds a new Errors.NetworkError with any cleared.
                    mutableDeviceBindState.postValue(
                        mutableDeviceBindState.value?.copy(
                            isLoadingState = false, throwable = Errors.NetworkError(), any = null
                        ) ?: throw NullPointerException("MutableLiveData<${DeviceBindState::class.java}> not contain value.")
                    )
                }
            }
        }
    }


    //删除病例
    fun deleteMedicationRecord(id: String) {
        viewModelScope.launch {
            when (val responseValue = repo.deleteMedicationRecord2(id)) {
                is Results.Success -> {
                    // The deleted id is not included in the state, so observers cannot tell from
                    // it which record was removed.
                    mutableUserMedicationState.postValue(
                        mutableUserMedicationState.value?.copy(
                            isLoadingState = false, throwable = null, any = ""
                        ) ?: throw NullPointerException("MutableLiveData<${UserMedicationState::class.java}> not contain value.")
                    )

                }

                is Results.Failure -> {
                    mutableUserMedicationState.postValue(
                        mutableUserMedicationState.value?.copy(
                            isLoadingState = false, throwable = responseValue.error
                        ) ?: throw NullPointerException("MutableLiveData<${UserMedicationState::class.java}> not contain value.")
                    )
                }
            }
        }
    }

    /**
     * The context is used only after a successful delete, when it is passed with the removed
     * member id to Utils.checkUserMatchMember before the state is posted. A failed delete does not
     * call it.
     */
    fun deleteUser(context: Context, familyMemberId: String) {
        viewModelScope.launch {
            when (val responseValue = repo.deleteUser(familyMemberId)) {
                is Results.Success -> {
                    Utils.checkUserMatchMember(context, familyMemberId)
                    LogUtils.i("state===${responseValue.data}")
                    // any carries the whole unwrapped response here, not its data field as in most
                    // other operations.
                    mutableUserDeleteState.postValue(
                        mutableUserDeleteState.value?.copy(
                            isLoadingState = false,
                            throwable = null,
                            any = (responseValue.data)
                        ) ?: throw NullPointerException("MutableLiveData<${UserDeleteState::class.java}> not contain value.")
                    )
                }

                is Results.Failure -> {
                    mutableUserDeleteState.postValue(
                        mutableUserDeleteState.value?.copy(
                            isLoadingState = false, throwable = responseValue.error
                        ) ?: throw NullPointerException("MutableLiveData<${UserDeleteState::class.java}> not contain value.")
                    )
                }
            }
        }
    }

    //解除绑定设备
    fun deviceUnbind(accountId: String, deviceSn: String, deviceType: Int) {
        viewModelScope.launch {
            when (val responseValue = repo.deviceUnbind2(accountId, deviceSn, deviceType)) {
                is Results.Success -> {
                    // any carries the deviceType passed in, so the observer knows which kind of
                    // device was unbound; deviceSn is not included.
                    mutableUnbindState.postValue(
                        mutableUnbindState.value?.copy(
                            isLoadingState = false, throwable = null, any = deviceType
                        ) ?: throw NullPointerException("MutableLiveData<${UnbindState::class.java}> not contain value.")
                    )
                }

                is Results.Failure -> {
                    mutableUnbindState.postValue(
                        mutableUnbindState.value?.copy(
                            isLoadingState = false, throwable = responseValue.error
                        ) ?: throw NullPointerException("MutableLiveData<${UnbindState::class.java}> not contain value.")
                    )
                }
            }
        }
    }

    //查询设备列表数据
    fun getDeviceList() {
        viewModelScope.launch {
            when (val responseValue = repo.getDeviceList2()) {
                is Results.Success -> {
                    // The payload is cast to DeviceListResponse, and a payload of another type or
                    // null fails in the coroutine before any post.
                    mutableDeviceListState.postValue(
                        mutableDeviceListState.value?.copy(
                            isLoadingState = false,
                            throwable = null,
                            any = responseValue.data.data as DeviceListResponse
                        ) ?: throw NullPointerException("MutableLiveData<${DeviceListState::class.java}> not contain value.")
                    )
                }

                is Results.Failure -> {
                    // On failure this records the repository error and clears any.
                    mutableDeviceListState.postValue(
                        mutableDeviceListState.value?.copy(
                            isLoadingState = false,
                            throwable = responseValue.error,
                            any = null
                        ) ?: throw NullPointerException("MutableLiveData<${DeviceListState::class.java}> not contain value.")
                    )
                }
            }
        }
    }

    /**
     * Does not touch the repository or any LiveData. It calls CustomUtils.loadFamilyMembers with
     * isForceUpdate and null, and the trailing lambda, when invoked, posts an Event named
     * changeFamilyMemberInfo on the default EventBus.
     */
    fun fetchDeviceList(isForceUpdate: Boolean) {
        CustomUtils.loadFamilyMembers(isForceUpdate, null) {
            EventBus.getDefault().post(Event("changeFamilyMemberInfo"))
        }
    }
}
