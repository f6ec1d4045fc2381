/*
 * Saves a record through LocalRecordRepository and, once the repository's callback reports
 * completion, posts an upload event and tells the user where to find the data. Before each save
 * the flag is reset to false, and the callback flips it to true. The coroutine waits on that flag
 * before it notifies anyone.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.repository.LocalRecordRepository
import com.welsanex.lepucare.mvvm.util.showToast
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DashboardRecordViewModel @Inject constructor(
    private val repository: LocalRecordRepository
): BaseViewModel() {
    /**
     * This flag is public and mutable, and saveStateView is the same object, so both names read
     * and write one flag.
     */
    val _saveStateView: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val saveStateView = _saveStateView

    /**
     * @Param recordData Short
     * @Param id Long
     * 保存checkme pro 记录
     */
    fun saveCheckMeProRecordData(recordData: ShortArray, id: Long){
        viewModelScope.launch {
            _saveStateView.value = false
            repository.saveCheckMeProRecordData(recordData, id) {
                _saveStateView.value =true
            }
            // Wait only for the first true value of this save, then the coroutine finishes.
            saveStateView.first { it }
            LiveEventBus.get<LivenEventDevice>("upload_ecg_data").post(LivenEventDevice(47))
            showToast("请在数据页查看数据")
        }
    }
}
