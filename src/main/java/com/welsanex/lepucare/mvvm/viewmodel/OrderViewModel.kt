/*
 * Exposes order data to the UI through three LiveData streams, each fed by an OrderRepository call
 * launched in viewModelScope. Listing orders and continuing a payment follow the same cycle: post
 * a copy of the current state marked loading with data and error cleared, await the repository,
 * then post a copy carrying either the payload or the failure's error. Updates are copied from the
 * current LiveData value, so both state holders must never hold null. Cancelling an order reports
 * only its outcome, through the Boolean loading stream.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.OrderRepository
import com.welsanex.lepucare.mvvm.viewstate.OrderContinuePayState
import com.welsanex.lepucare.mvvm.viewstate.OrderListState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OrderViewModel @Inject constructor(repo: OrderRepository) : BaseViewModel() {
    private val repository = repo

    /**
     * Seeded with OrderListState.initial() because every update below copies the current value and
     * throws NullPointerException if it is null.
     */
    private val mutableOrderList = MutableLiveData(OrderListState.initial())
    val orderList: LiveData<OrderListState> = mutableOrderList

    /**
     * In this file only orderCance writes it: true after a successful cancel, false after a
     * failure.
     */
    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableContinuePay = MutableLiveData(OrderContinuePayState.initial())
    val continuePay: LiveData<OrderContinuePayState> = mutableContinuePay


    fun getOrderList(pageNo: Int, startTime: String) {
        viewModelScope.launch {
            // postValue queues the loading state for the main thread rather than applying it at
            // once, so a later read of value sees it only after that queued update has run.
            mutableOrderList.postValue(
                (mutableOrderList.value
                    ?: throw NullPointerException("MutableLiveData<" + OrderListState::class.java + "> not contain value."))
                    .copy(isLoading = true, error = null, data = null)
            )
            // The coroutine suspends here until the repository returns a Results.
            val result = repository.getOrderList2(pageNo, startTime)
            if (result is Results.Success) {
                // The success copy starts from whatever value holds now, then sets the payload and
                // clears isLoading.
                val state = mutableOrderList.value
                    ?: throw NullPointerException("MutableLiveData<" + OrderListState::class.java + "> not contain value.")
                LogUtils.i("state===" + result.data)
                mutableOrderList.postValue(
                    state.copy(
                        isLoading = false,
                        error = null,
                        data = result.data.getData()
                    )
                )
            } else {
                // A failure stores result.error and leaves data as the current state has it. Any
                // other Results case posts nothing, so orderList keeps its last state.
                if (result is Results.Failure) {
                    mutableOrderList.postValue(
                        (mutableOrderList.value
                            ?: throw NullPointerException("MutableLiveData<" + OrderListState::class.java + "> not contain value."))
                            .copy(
                                isLoading = false,
                                error = result.error
                            )
                    )
                }
            }
        }
    }

    /**
     * Nothing is set before the call, so loading reflects the last outcome rather than progress.
     * It is assigned directly because viewModelScope runs on the main thread.
     */
    fun orderCance(orderNumber: String) {
        viewModelScope.launch {
            val result = repository.cancelOrder(orderNumber)
            if (result is Results.Success) {
                mutableLoading.value = true
            } else {
                if (result is Results.Failure) {
                    mutableLoading.value = false
                }
            }
        }
    }

    /**
     * Same cycle as getOrderList, applied to continuePay, except that a failure also clears data
     * explicitly.
     */
    fun orderContinuePay(orderNumber: String) {
        viewModelScope.launch {
            mutableContinuePay.postValue(
                (mutableContinuePay.value
                    ?: throw NullPointerException("MutableLiveData<" + OrderContinuePayState::class.java + "> not contain value."))
                    .copy(isLoading = true, error = null, data = null)
            )
            val result = repository.continuePayOrder(orderNumber)
            if (result is Results.Success) {
                val state = mutableContinuePay.value
                    ?: throw NullPointerException("MutableLiveData<" + OrderContinuePayState::class.java + "> not contain value.")
                LogUtils.i("state===" + result.data)
                mutableContinuePay.postValue(
                    state.copy(
                        isLoading = false,
                        error = null,
                        data = result.data.getData()
                    )
                )
            } else {
                if (result is Results.Failure) {
                    mutableContinuePay.postValue(
                        (mutableContinuePay.value
                            ?: throw NullPointerException("MutableLiveData<" + OrderContinuePayState::class.java + "> not contain value."))
                            .copy(
                                isLoading = false,
                                error = result.error,
                                data = null
                            )
                    )
                }
            }
        }
    }

}
