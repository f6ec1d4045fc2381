/*
 * Backs a screen showing a user's latest GPS position, health service package details and whether
 * a questionnaire was filled in. Each dataset is loaded by a coroutine in viewModelScope, so
 * pending work is dropped when the view model is cleared. Results reach the UI through read-only
 * LiveData backed by private mutable holders. The GPS load flips a separate loading flag.
 * Questionnaire progress is kept as one state object, copied at each step from loading to either
 * data or an error.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.GpsInfo
import com.welsanex.lepucare.mvvm.data.ServiceInfo
import com.welsanex.lepucare.mvvm.repository.ConnectDataRepository
import com.welsanex.lepucare.mvvm.repository.W20LocationRepository
import com.welsanex.lepucare.mvvm.viewstate.QuestionnaireState
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class W20LocalViewModel @Inject constructor(
    private val repo: W20LocationRepository,
    val connectData: ConnectDataRepository
) : BaseViewModel() {


    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = _loading
    private val _gpsInfo = MutableLiveData<GpsInfo?>(null)
    val gpsInfo: LiveData<GpsInfo?>
        get() = _gpsInfo

    private val _serviceInfo = MutableLiveData<ServiceInfo>()
    val serviceInfo: LiveData<ServiceInfo>
        get() = _serviceInfo

    private val _questionnaireState = MutableLiveData(QuestionnaireState.initial())
    val questionnaireState: LiveData<QuestionnaireState> get() = _questionnaireState

    /**
     * A userId that is not numeric makes toInt throw inside the coroutine, before the loading flag
     * is set.
     */
    fun getGpsInfo(userId: String = LoginUtil.getUserId(), isShowTip: Boolean = true) {
        viewModelScope.launch {
            _loading.value = true
            val resp = repo.fetchGpsInfo(userId.toInt(), 36)
            when (resp) {
                is Results.Success -> {

                    _loading.value = false
                    // previously shown position, compared with the new one for the tip
                    val oldInfo = _gpsInfo.value
                    _gpsInfo.value = resp.data.data

                    // The tip needs a previous position, so the first successful load shows no
                    // toast. Later loads compare measureTime: a changed time reports an update,
                    // and an equal one reports that the position is already the latest.
                    if (isShowTip) {
                        oldInfo?.let {
                            if (it.measureTime != resp.data.data.measureTime) {
                                ToastHelper.show("更新成功")
                            } else {
                                ToastHelper.show("最新位置")
                            }
                        }
                    }
                }
                is Results.Failure -> {
                    // A failure only clears the flag; the last known position stays published.
                    _loading.value = false
                }
            }
        }
    }


    /**
     * Both requests start at once through async, so the total wait is roughly the slower call
     * rather than the sum of both.
     */
    fun getHealthServiceInfo(userId: String = LoginUtil.getUserId(), deviceSn: String) {
        viewModelScope.launch {
            val resp1 = async {
                repo.fetchFirstBindTime(
                    userId.toInt(),
                    36, deviceSn
                )
            } // 首次绑定时间
            val resp2 = async { repo.fetchServiceInfo() } // 服务套餐信息

            var firstBindTime: String? = null
            var hasServicePack = false
            // A failed first request leaves firstBindTime null, which stops the service info below
            // from being published.
            when (val r1 = resp1.await()) {
                is Results.Success -> {
                    firstBindTime = r1.data.data.createTime
                    hasServicePack = r1.data.data.hasServicePack
                }
                else -> {}
            }
            when (val r2 = resp2.await()) {
                is Results.Success -> {
                    // The service info is emitted only when createTime arrived non-null. It is the
                    // object returned by the second request, with the first request's two fields
                    // written into it. If the first request fails while the second succeeds,
                    // observers receive nothing and no toast appears.
                    firstBindTime?.let {
                        r2.data.data.run {
                            this.firstBindTime = firstBindTime
                            this.hasServicePack = hasServicePack
                            _serviceInfo.value = this
                        }
                    }
                }
                is Results.Failure -> {
                    ToastHelper.show("健康服务获取失败")
                }
            }
        }
    }

    fun clearServiceInfo() {
        // Observers receive null here even though the LiveData is typed non-null, so they must
        // handle a null value.
        _serviceInfo.value = null
    }

    fun  queryIsFillInTheQuestionnaire(accountId: String, type: Int = 5){
        LogUtils.i("queryIsFillInTheQuestionnaire===========")
        // Before the request, the loading flag is set and the previous data and error are cleared,
        // so the UI does not show an old answer while waiting.
        _questionnaireState.postValue(_questionnaireState.valueOrThrow.copy(
            loading = true, throwable = null, data = null
        ))
        viewModelScope.launch {
            when(val result = connectData.queryIsFillInTheQuestionnaire2(accountId, type)){
                is Results.Success -> {
                    _questionnaireState.postValue(_questionnaireState.valueOrThrow.copy(
                        loading = false, throwable = null, data = result.data.data
                    ))
                }
                is Results.Failure ->{
                    _questionnaireState.postValue(_questionnaireState.valueOrThrow.copy(
                        loading = false, throwable = result.error, data = null
                    ))
                }
            }
        }
    }

}
