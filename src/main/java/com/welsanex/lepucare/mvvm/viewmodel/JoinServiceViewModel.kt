/*
 * Exposes two screen flags, loading and submit state. Each is backed by a private MutableLiveData
 * that starts at false and is published as read-only LiveData, next to an injected join-service
 * repository and a W20 settings repository.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.repository.JoinServiceRepository
import com.welsanex.lepucare.mvvm.repository.W20SettingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class JoinServiceViewModel @Inject constructor(
    private val repo: JoinServiceRepository,
    private val settingRepo: W20SettingRepository,
) : BaseViewModel() {

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableSubmitState = MutableLiveData(false)
    val submitState: LiveData<Boolean> = mutableSubmitState

}
