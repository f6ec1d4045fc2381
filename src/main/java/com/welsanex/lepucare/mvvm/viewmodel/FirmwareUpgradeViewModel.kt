/*
 * Asks a firmware repository whether a device's firmware needs an upgrade and publishes each
 * outcome as a state object for the UI to observe. Each public method starts its own coroutine,
 * awaits one repository call, and maps Success or Failure onto one of three LiveData streams:
 * upgradeList, versionValidation or firmwareUpdate. The two version-check methods make the same
 * repository call but publish to different streams, so observers of one never see the other's
 * results. None of these methods sets isLoading to true.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.FirmwareUpgradeRepository
import com.welsanex.lepucare.mvvm.viewstate.FirmwareUpdateState
import com.welsanex.lepucare.mvvm.viewstate.FirmwareUpgradeListState
import com.welsanex.lepucare.mvvm.viewstate.VersionValidationState
import com.evvelor.lib.duoek.model.DeviceInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FirmwareUpgradeViewModel @Inject constructor(private val firmwareUpgradeRepository: FirmwareUpgradeRepository) : BaseViewModel() {
    /**
     * Seeded with the initial state so observers receive a value before any request finishes; only
     * this class writes to it.
     */
    private val mutableUpgradeList = MutableLiveData(FirmwareUpgradeListState.initial())
    val upgradeList: LiveData<FirmwareUpgradeListState> = mutableUpgradeList

    private val mutableVersionValidation = MutableLiveData(VersionValidationState.initial())
    val versionValidation: LiveData<VersionValidationState> = mutableVersionValidation

    private val mutableFirmwareUpdate = MutableLiveData(FirmwareUpdateState.initial())
    val firmwareUpdate: LiveData<FirmwareUpdateState> = mutableFirmwareUpdate

    /**
     * 检查固件升级
     */
    fun fetchFirmwareUpgradeVerification(deviceInfo: DeviceInfo, versionName: String) {
        // The coroutine is cancelled when the ViewModel is cleared. Overlapping calls run
        // independently, and whichever finishes last sets the published state.
        viewModelScope.launch {
            when (val result = firmwareUpgradeRepository.requestFirmwareUpgradeVerification(deviceInfo, versionName)) {
                is Results.Success -> {
                    mutableUpgradeList.update {
                        // A successful response with null data hands back the current state
                        // unchanged, so isLoading and any earlier throwable or bean stay as they
                        // were.
                        val lastData = result.data.data ?: return@update it
                        it.copy(
                            isLoading = false,
                            throwable = null,
                            er1UpdateBean =lastData,
                            deviceInfo = deviceInfo
                        )
                    }
                }
                is Results.Failure -> {
                    // Failure clears the bean and device info as well as storing the error, so
                    // observers never pair an old bean with a new error.
                    mutableUpgradeList.update {
                        it.copy(
                            isLoading = false,
                            throwable = result.error,
                            er1UpdateBean =null,
                            deviceInfo = null
                        )
                    }
                }
            }
        }
    }

    /**
     * 版本校验
     */
    fun fetchVersionValidation(deviceInfo: DeviceInfo, deviceType: Int) {
        viewModelScope.launch {
            // The caller's deviceType is passed as given, whereas
            // fetchVersionValidationNoShowDialog takes it from deviceInfo.deviceType.
            when (val result = firmwareUpgradeRepository.requestVersionValidation(deviceInfo, deviceType)) {
                is Results.Success -> {
                    mutableVersionValidation.update {
                        val lastData = result.data.data ?: return@update it
                        it.copy(
                            isLoading = false,
                            throwable = null,
                            er1UpdateBean =lastData,
                            deviceInfo = deviceInfo
                            )
                    }
                }
                is Results.Failure -> {
                    mutableVersionValidation.update {
                        it.copy(
                            isLoading = false,
                            throwable = result.error,
                            er1UpdateBean =null,
                            deviceInfo = null
                        )
                    }
                }
            }
        }
    }


    /**
     * 版本校验，结果发布到 firmwareUpdate(不弹对话框)
     */
    fun fetchVersionValidationNoShowDialog(deviceInfo: DeviceInfo) {
        viewModelScope.launch {
            // Same request as fetchVersionValidation, but the result goes to firmwareUpdate, so
            // observers of versionValidation are not triggered.
            when (val result =
                firmwareUpgradeRepository.requestVersionValidation(deviceInfo, deviceInfo.deviceType)) {
                is Results.Success -> {
                    mutableFirmwareUpdate.update {
                        val lastData = result.data.data ?: return@update it
                        it.copy(
                            isLoading = false,
                            throwable = null,
                            er1UpdateBean =lastData,
                            deviceInfo = deviceInfo
                            )
                    }
                }
                is Results.Failure -> {
                    // Because deviceInfo is set to null here, this state alone cannot tell an
                    // observer which device the failed check was for.
                    mutableFirmwareUpdate.update {
                        it.copy(
                            isLoading = false,
                            throwable = result.error,
                            er1UpdateBean =null,
                            deviceInfo = null
                        )
                    }
                }
            }
        }
    }
}
