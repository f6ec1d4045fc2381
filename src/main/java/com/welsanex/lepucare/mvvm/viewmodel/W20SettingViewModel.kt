/*
 * Backs a device settings screen, holding one LiveData stream per concern: the device settings
 * record, the emergency contacts, the album dial and the result of setting a dial. Each public
 * method starts a coroutine or upload, calls W20SettingRepository and writes the outcome into its
 * private MutableLiveData, which the screen observes through read-only views. The shared loading
 * flag is raised by most operations and cleared either in the same call or by a later
 * getW20Setting. setWatchDial runs in two stages: a COS file upload, then a server call with the
 * uploaded path.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.EmergencyContactBean
import com.welsanex.lepucare.mvvm.data.W20SettingBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.repository.W20SettingRepository
import com.welsanex.lepucare.mvvm.viewstate.AlbumDialBeanState
import com.welsanex.lepucare.mvvm.viewstate.SetAlbumDialState
import com.welsanex.lepucare.util.ToastHelper
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Constructed by Hilt with the repository injected; every backing MutableLiveData starts non-null
 * except data and emergency, which start empty.
 */
@HiltViewModel
class W20SettingViewModel @Inject constructor(private val repo: W20SettingRepository) : BaseViewModel() {

   /**
    * Holds the last settings record that getW20Setting loaded successfully; a failed fetch leaves
    * the previous value in place.
    */
   private val _data: MutableLiveData<W20SettingBean?> = MutableLiveData(null)
    val data:LiveData<W20SettingBean?> = _data
    /**
     * Shared busy flag: the three update methods raise it and rely on their follow-up
     * getW20Setting call to lower it again.
     */
    private val _loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading:LiveData<Boolean> = _loading
    private val _emergency: MutableLiveData<List<EmergencyContactBean>?> = MutableLiveData(null)
    val emergency:LiveData<List<EmergencyContactBean>?> = _emergency
    /**
     * Set to true when an add or edit succeeds; getEmergency checks it and resets it, so each
     * successful edit is handled once.
     */
    private val _editOk: MutableLiveData<Boolean> = MutableLiveData(false)
    val editOk:LiveData<Boolean> = _editOk
    /**
     * Starts as Uri.EMPTY rather than null; setPicUri can still store null.
     */
    private val _picUri: MutableLiveData<Uri?> = MutableLiveData(Uri.EMPTY)
    val picUri:LiveData<Uri?> = _picUri
    /**
     * Both dial states need an initial value because the dial methods throw a NullPointerException
     * when the LiveData is empty.
     */
    private val _albumDialBeanState: MutableLiveData<AlbumDialBeanState> = MutableLiveData(AlbumDialBeanState.getInitialState())
    val albumDialBeanState:LiveData<AlbumDialBeanState> = _albumDialBeanState
    private val _setAlbumDialState: MutableLiveData<SetAlbumDialState> = MutableLiveData(SetAlbumDialState.getInitialState())
    val setAlbumDialState:LiveData<SetAlbumDialState> = _setAlbumDialState

    //紧急联系人
    fun getEmergency(){
        viewModelScope.launch {
            // Loading is raised only when the fetch follows a successful add or edit; a plain
            // refresh runs without the spinner.
            if (_editOk.value == true){
                _editOk.value = false
                _loading.value = true
            }
            when (val results = repo.getEmergencyContact2()) {
                is Results.Success ->{
                    // Drops deleted contacts and puts the highest id first, for example ids 3, 7
                    // and 5 with 5 deleted become 7, 3.
                    _emergency.value = results.data.data.filter { !it.isDeleted }.sortedByDescending { it.id }
                    _loading.value = false
                }
                is Results.Failure ->{
                    _loading.value = false
                }
            }
        }
    }

    fun addEmergency(userId:String,relationShip:String,phone:String){
        viewModelScope.launch {
            _loading.value = true
            // Passes null as the last argument, where editEmergency passes the contact's serverId.
            when (val results = repo.editEmergency2(userId,relationShip,phone,null)) {
                is Results.Success ->{
                    _editOk.value = true
                    _loading.value = false
                }
                is Results.Failure ->{
                    _editOk.value = false
                    _loading.value = false
                    ToastHelper.showToast("操作失败，请重试")
                }
            }
        }
    }

    fun deletedEmergency(userId:String,serverId:Int,relationShip:String,phone:String){
        viewModelScope.launch {
            _loading.value = true
            when (val results = repo.deleteEmergency(userId, relationShip, phone, serverId)) {
                is Results.Success ->{
                    _loading.value = false
                    // Reloads the list after a delete; editOk is not set here, so getEmergency
                    // does not raise loading again.
                    getEmergency()
                }
                is Results.Failure ->{
                    _loading.value = false
                    ToastHelper.showToast("操作失败，请重试")
                }
            }
        }
    }

    fun editEmergency(userId:String,serverId:Int,relationShip:String,phone:String){
        viewModelScope.launch {
            _loading.value = true
            when (val results = repo.editEmergency2(userId, relationShip, phone, serverId)) {
                is Results.Success ->{
                    _editOk.value = true
                    _loading.value = false
                }
                is Results.Failure ->{
                    _editOk.value = false
                    _loading.value = false
                    ToastHelper.showToast("操作失败，请重试")
                }
            }
        }
    }

    fun getW20Setting(sn:String) {
        viewModelScope.launch {
            _loading.value = true
            // Requests the record with the fixed value 36, the same value the update methods send.
            val results = repo.getAIAnalysisResult2(sn, 36)
            // Loading is cleared before the result is checked, so both success and failure end
            // with the flag false.
            _loading.value = false
            when (results) {
                is Results.Success ->{
                    _data.value = results.data.data
                }
                is Results.Failure ->{

                }
            }


        }
    }

    //相册表盘
    fun queryWatchDial (accountId:Int,deviceType:Int,deviceSn: String) {
        viewModelScope.launch {
            val results = repo.queryWatchDial2(accountId,deviceType,deviceSn)
            when(results) {
                is Results.Success -> {
                    // Copies the current state so that fields other than those listed below are
                    // carried over.
                    val value = _albumDialBeanState.value ?: throw NullPointerException(
                        "MutableLiveData<${AlbumDialBeanState::class.java}> not contain value."
                    )
                    // Only the first dial in the returned list is kept; an empty list (no dial set
                    // yet) leaves none.
                    _albumDialBeanState.postValue(value.copy(isLoading = false, throwable = null, albumDialBean = results.data.data.firstOrNull()))
                }
                is Results.Failure -> {
                    val value = _albumDialBeanState.value ?: throw NullPointerException(
                        "MutableLiveData<${AlbumDialBeanState::class.java}> not contain value."
                    )
                    // On failure the dial is cleared and the state keeps whatever throwable it
                    // already held.
                    _albumDialBeanState.postValue(value.copy(isLoading = false, throwable = value.throwable, albumDialBean = null))
                }
            }
        }

    }

    /**
     * Sets the value inside a viewModelScope coroutine, so the write happens on the scope's
     * dispatcher instead of the caller's thread.
     */
    fun setPicUri(uri:Uri?) {
        viewModelScope.launch {
            LogUtils.i("picUri:$uri")
            _picUri.value = uri
        }
    }

    //上传然后设置
    fun setWatchDial (accountId:String,deviceType:Int,filePath: String, fileName: String,pathDir:String = "image") {

        // Reads and publishes the loading state synchronously, before the upload starts.
        val value = _setAlbumDialState.value ?: throw NullPointerException(
            "MutableLiveData<${SetAlbumDialState::class.java}> not contain value."
        )
        // Clears any earlier throwable and data, so observers do not show a stale result while the
        // upload runs.
        _setAlbumDialState.postValue(value.copy(loading = true,throwable = null ,data = null))

        // The listener decides the outcome: onSuccess goes on to the server call and onFail ends
        // the flow.
        repo.uploadFileCosRecord2(File(filePath),object : CosXmlResultListener {
            override fun onSuccess(p0: CosXmlRequest?, p1: CosXmlResult?) {
                viewModelScope.launch {
                    // Reads the uploaded object's path from the request, assuming the request is
                    // an upload-task request; the server is given this path, not the local file.
                    val cosPath = (p0 as COSXMLUploadTask.COSXMLUploadTaskRequest).cosPath
                    when (val results = repo.setWatchDial2(accountId,deviceType, cosPath)) {
                        is Results.Success ->{
                            val value = _setAlbumDialState.value
                                ?: throw NullPointerException(
                                    "MutableLiveData<${SetAlbumDialState::class.java}> not contain value."
                                )
                            // A finished dial set is marked by a non-null data text with a null
                            // throwable.
                            _setAlbumDialState.postValue(
                                value.copy(
                                    loading = false,
                                    throwable = null,
                                    data = "成功"
                                )
                            )
                        }
                        is Results.Failure ->{
                            val value = _setAlbumDialState.value
                                ?: throw NullPointerException(
                                    "MutableLiveData<${SetAlbumDialState::class.java}> not contain value."
                                )
                            _setAlbumDialState.postValue(
                                value.copy(
                                    loading = false,
                                    throwable = results.error,
                                    data = null
                                )
                            )
                        }
                    }



                }
            }

            // Client and service exceptions are not inspected; any upload failure is reported as
            // Errors.NetworkError.
            override fun onFail(
                p0: CosXmlRequest?,
                p1: CosXmlClientException?,
                p2: CosXmlServiceException?
            ) {
                // Runs outside a coroutine in the listener callback, so the state is posted with
                // postValue.
                val value = _setAlbumDialState.value
                    ?: throw NullPointerException(
                        "MutableLiveData<${SetAlbumDialState::class.java}> not contain value."
                    )
                _setAlbumDialState.postValue(
                    value.copy(
                        loading = false,
                        throwable = Errors.NetworkError(),
                        data = null
                    )
                )
            }

        },fileName,pathDir)
    }


    //心率分析修改开关
    fun updateHrAnalyse (sn: String,switch:Int) {
        viewModelScope.launch {
            _loading.value = true
            // Only a failure is handled, with a toast; both outcomes go on to reload the settings.
            when (val results = repo.updateHrAnalyse2(sn,36,switch)) {
                is Results.Success ->{

                }
                is Results.Failure ->{
                     ToastHelper.showToast("操作失败，请重试")
                }
            }
            // Reloads the settings so the screen shows the server's values and so loading is
            // cleared.
            getW20Setting(sn)
        }
    }

  //运动心率监测设置
    fun updateSportHr (sn: String,high:Int,low:Int) {
        viewModelScope.launch {
            _loading.value = true
            // Sends the high and low limits together with the fixed value 36; success needs no
            // handling of its own.
            when (val results = repo.updateSportHr2(sn,36,high,low)) {
                is Results.Success ->{

                }
                is Results.Failure ->{
                    ToastHelper.showToast("操作失败，请重试")
                }
            }
            // The reload runs after a failure as well, so a rejected change shows the earlier
            // server values again.
            getW20Setting(sn)
        }
    }

    //心率监测设置
    fun updateHrMonitor (sn: String,switch:Int,high:Int,low:Int) {
        viewModelScope.launch {
            _loading.value = true
            // Sends the switch and both limits in one request; the result is reported only through
            // a failure toast.
            when (val results = repo.updateHrMonitor2(sn, 36, switch, high, low)) {
                is Results.Success ->{

                }
                is Results.Failure ->{
                    ToastHelper.showToast("操作失败，请重试")
                }
            }
            // The reload ends the busy state raised above, because getW20Setting clears loading
            // once its fetch returns.
            getW20Setting(sn)
        }
    }

}
