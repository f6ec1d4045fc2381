/*
 * Holds the LiveData that the UI observes: Er2BleBridge writes connection codes, device info and
 * switcher state here, while bluetooth starts null and is shown read-only through liveBluetooth.
 */
package com.welsanex.lepucare.ble.device.er2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welsanex.blepro.ble.data.Er2DeviceInfo
import com.welsanex.blepro.objs.Bluetooth

class Er2ViewModel : ViewModel() {

    val connectState: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    val deviceInfo: MutableLiveData<Er2DeviceInfo> by lazy {
        MutableLiveData<Er2DeviceInfo>()
    }
    val switcherState: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val bluetooth = MutableLiveData<Bluetooth>()
    var liveBluetooth: LiveData<Bluetooth> = bluetooth

    init {
        bluetooth.value = null
    }
}
