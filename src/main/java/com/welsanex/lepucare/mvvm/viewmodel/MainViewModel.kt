package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsanex.lepucare.mvvm.base.BaseShareFileViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor() : BaseShareFileViewModel() {


    /**
     * Starts as an empty string so observers get a value at once.
     */
    val statusData = MutableLiveData<String>().apply { value ="" }
    var status:LiveData<String> = statusData

    var connected = false

    /**
     * True while a real-time measurement is running on the dashboard screen.
     */
    var isTesting = false

    /**
     * Created on first access with no value, so observers receive nothing until one is set.
     */
    val socketConnected:MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val socketIp:MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val socketPort:MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val wifiRssi:MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * Battery level of the connected device as text; battery is the read-only view observers use.
     */
    val batteryPercent = MutableLiveData<String>()
    val battery: LiveData<String> = batteryPercent

}
