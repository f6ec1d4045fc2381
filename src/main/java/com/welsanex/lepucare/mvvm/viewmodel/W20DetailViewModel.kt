/*
 * Holds the data for a device detail screen and fills it from W20DetailRepository. Each public
 * method launches a coroutine in viewModelScope, awaits one repository call and publishes the
 * result to a private mutable holder exposed read-only: LiveData for the detail beans, PPG state
 * and loading flag, flows for purchase results and service-pack listings. The four detail loaders
 * share one loading flag, so it reflects whichever call last set it. Nothing is cached between
 * calls; each call replaces the previous value.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvp.model.BeanBuyVip
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.UiHrDetailBean
import com.welsanex.lepucare.mvvm.data.UiOxyDetailBean
import com.welsanex.lepucare.mvvm.data.UiSportDetailBean
import com.welsanex.lepucare.mvvm.data.UiStepDetailBean
import com.welsanex.lepucare.mvvm.repository.W20DetailRepository
import com.welsanex.lepucare.mvvm.viewstate.PpgDataState
import com.welsanex.lepucare.mvvm.viewstate.ServicePackCommodityState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class W20DetailViewModel @Inject constructor(
    private val repo: W20DetailRepository
) : BaseViewModel() {
    private val mutableOxyDetail = MutableLiveData<UiOxyDetailBean?>(null)
    val oxyDetail: LiveData<UiOxyDetailBean?> = mutableOxyDetail

    private val mutableHrDetail = MutableLiveData<UiHrDetailBean?>(null)
    val hrDetail: LiveData<UiHrDetailBean?> = mutableHrDetail

    private val mutableStepDetail = MutableLiveData<UiStepDetailBean?>(null)
    val stepDetail: LiveData<UiStepDetailBean?> = mutableStepDetail

    private val mutableSportDetail = MutableLiveData<UiSportDetailBean?>(null)
    val sportDetail: LiveData<UiSportDetailBean?> = mutableSportDetail

    private val mutablePpgData = MutableLiveData(PpgDataState.initial())
    val ppgData: LiveData<PpgDataState> = mutablePpgData

    /**
     * With no replay or buffer, a purchase result reaches only collectors active at emit time;
     * with none, it is dropped.
     */
    private val mutableBuyVip = MutableSharedFlow<BeanBuyVip>()
    val buyVip = mutableBuyVip.asSharedFlow()

    private val mutableServicePackCommodity: MutableStateFlow<ServicePackCommodityState> = MutableStateFlow(
        ServicePackCommodityState.initial()
    )
    /**
     * Exposed as SharedFlow but backed by a StateFlow, so new collectors still receive the current
     * state first, and a state equal to the current one is not delivered again.
     */
    val servicePackCommodity: SharedFlow<ServicePackCommodityState> = mutableServicePackCommodity.asSharedFlow()

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    fun buyServicePack(amount: Float, payAmount: Float, packId: Int, deviceSn: String, deviceType: Int) {
        // 开启协程，Main(主线程)调度器中
        viewModelScope.launch {
            val results =
                repo.buyServicePack2(amount, payAmount, packId, deviceSn, deviceType)
            // Only a Success result is emitted; results.data.data is the payload nested inside the
            // repository response.
            if (results is Results.Success) {
                mutableBuyVip.emit(results.data.data)
            } else if (results is Results.Failure) {

            }
        }
    }

    fun loadDayPpg(userId: String, memberId: String, measureDate: String, deviceType: Int) {
        viewModelScope.launch {
            val results =
                repo.getDayPpg2(userId, memberId, measureDate, deviceType)
            if (results is Results.Success) {
                LogUtils.i("getDayPpg: ${results.data.data.records}")
                // The new state is derived from the current PpgDataState through updateValue and a
                // positional copy: false, a null error and the fetched records. postValue queues
                // the update to the main thread.
                mutablePpgData.postValue(
                    mutablePpgData.updateValue {
                        copy(
                            false,
                            null,
                            results.data.data.records
                        )
                    }
                )
            } else if (results is Results.Failure) {
                // On failure the records are replaced with an empty list, so observers never see
                // records from an earlier day next to the new error.
                mutablePpgData.postValue(
                    mutablePpgData.updateValue {
                        copy(
                            false,
                            results.error,
                            arrayListOf()
                        )
                    }
                )
            }
        }
    }

    fun loadHrDetail(time: Long) {
        viewModelScope.launch {
            // setValue is valid here because viewModelScope runs on the main dispatcher, and it
            // notifies observers immediately.
            mutableLoading.value = true
            val data = repo.getHrDetail(time)
            // The flag is cleared before the bean is published, so observers see loading end and
            // then the new data. If getHrDetail throws, neither line runs and loading stays true.
            mutableLoading.value = false
            mutableHrDetail.value = data
        }
    }

    /**
     * Follows the same loading-then-publish sequence as loadHrDetail, feeding oxyDetail.
     */
    fun loadOxyDetail(time: Long) {
        viewModelScope.launch {
            mutableLoading.value = true
            val data = repo.getOxyDetail(time)
            mutableLoading.value = false
            mutableOxyDetail.value = data
        }
    }

    /**
     * Same sequence; the sport detail is keyed by a measureTime string rather than a Long.
     */
    fun loadSportHrDetail(measureTime: String) {
        viewModelScope.launch {
            mutableLoading.value = true
            val data = repo.getSportHrDetail(measureTime)
            mutableLoading.value = false
            mutableSportDetail.value = data
        }
    }

    fun loadStepDetail(time: String) {
        viewModelScope.launch {
            mutableLoading.value = true
            val data = repo.getStepDetail(time)
            mutableLoading.value = false
            mutableStepDetail.value = data
        }
    }

    fun loadServicePackCommodity(deviceSn: String) {
        viewModelScope.launch {
            val results =
                repo.servicePackCommodity2(deviceSn)
            if (results is Results.Success) {
                // Unlike loadDayPpg, a fresh state is built rather than copied from the current
                // one, so fields not passed here are not carried over.
                mutableServicePackCommodity.emit(
                    ServicePackCommodityState(
                        false,
                        null,
                        results.data.data
                    )
                )
            } else if (results is Results.Failure) {
                // On failure the commodity data is set to null alongside the error.
                mutableServicePackCommodity.emit(
                    ServicePackCommodityState(
                        false,
                        results.error,
                        null
                    )
                )
            }
        }
    }
}
