/*
 * Holds scan-screen state as pairs of LiveData values. Each public read-only LiveData exposes a
 * MutableLiveData backing field, set to null or false at construction. Four backing fields are
 * public, so any holder of the ViewModel can write them. mutableConnected is private, so only this
 * class can change connected.
 */
package com.welsanex.lepucare.bind

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welsanex.blepro.objs.Bluetooth

class ScanViewModel : ViewModel() {

    val mutableMessage = MutableLiveData<String?>().apply { value = null }
    val message: LiveData<String?> = mutableMessage

    val mutableEnabled = MutableLiveData<Boolean>().apply { value = false }
    val enabled: LiveData<Boolean> = mutableEnabled


    /** 当前搜索到的设备。 */
    val mutableBluetooth = MutableLiveData<Bluetooth?>().apply { value = null }
    val bluetooth: LiveData<Bluetooth?> = mutableBluetooth

    val mutableScanning = MutableLiveData<Boolean>().apply { value = false }
    val scanning: LiveData<Boolean> = mutableScanning

    private val mutableConnected = MutableLiveData<Boolean>().apply { value = false }
    val connected: LiveData<Boolean> = mutableConnected

}
