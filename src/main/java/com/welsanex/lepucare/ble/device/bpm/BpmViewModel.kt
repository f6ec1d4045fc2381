/*
 * Holds the LiveData that BpmBleBridge writes. connectState carries the numeric connection code
 * and deviceInfo the parsed 0x03 reply. bluetoothData starts as null and is also exposed as
 * read-only LiveData through publicBluetooth.
 */
package com.welsanex.lepucare.ble.device.bpm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welsanex.blepro.ble.data.BpmDeviceInfo
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.ble.data.BpmDeviceInfo as DeviceInfo

class BpmViewModel : ViewModel() {
    val connectState by lazy { MutableLiveData<Int>() }
    val deviceInfo by lazy { MutableLiveData<DeviceInfo>() }
    val bpmDeviceInfo by lazy { MutableLiveData<BpmDeviceInfo>() }
    val bluetoothData = MutableLiveData<Bluetooth?>()
    var publicBluetooth : LiveData<Bluetooth?> = bluetoothData

    init {
        bluetoothData.value = null
    }
}
