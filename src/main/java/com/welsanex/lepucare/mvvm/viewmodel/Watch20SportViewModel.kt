/*
 * Holds GPS info state as LiveData, seeded with GpsInfoState.initial(), with a read-only view for
 * observers.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.repository.Watch20SportRepository
import com.welsanex.lepucare.mvvm.viewstate.GpsInfoState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class Watch20SportViewModel @Inject constructor(
    val repository: Watch20SportRepository
) : BaseViewModel() {

    /**
     * Public and mutable, so any holder of the view model can post new GPS state.
     */
    val mutableGpsInfo = MutableLiveData<GpsInfoState>(GpsInfoState.initial())
    val gpsInfo: LiveData<GpsInfoState> = mutableGpsInfo

}
