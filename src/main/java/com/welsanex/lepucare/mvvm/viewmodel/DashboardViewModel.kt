/*
 * Holds live values that measurement pages write and screens observe. The class has no methods, so
 * every update comes from callers setting these holders directly.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.repository.DeviceShopUrlRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 实时测量仪表盘共用的数据：心电波形缓冲（单导联 dataEcgSrc，十二导联 dataEcgSrc1..12）、
 * 血氧波形环形缓冲与实时数值。页面写入，观察者负责重绘。
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val repository: DeviceShopUrlRepository
) : BaseViewModel() {

    /**
     * Each holder keeps only the last value set on it, and an observer that starts later first
     * receives that latest array.
     */
    val dataEcgSrc = MutableLiveData<FloatArray?>()
    val dataEcgSrc1 = MutableLiveData<FloatArray?>()
    val dataEcgSrc2 = MutableLiveData<FloatArray?>()
    val dataEcgSrc3 = MutableLiveData<FloatArray?>()
    val dataEcgSrc4 = MutableLiveData<FloatArray?>()
    val dataEcgSrc5 = MutableLiveData<FloatArray?>()
    val dataEcgSrc6 = MutableLiveData<FloatArray?>()
    val dataEcgSrc7 = MutableLiveData<FloatArray?>()
    val dataEcgSrc8 = MutableLiveData<FloatArray?>()
    val dataEcgSrc9 = MutableLiveData<FloatArray?>()
    val dataEcgSrc10 = MutableLiveData<FloatArray?>()
    val dataEcgSrc11 = MutableLiveData<FloatArray?>()
    val dataEcgSrc12 = MutableLiveData<FloatArray?>()

    /**
     * Oximeter waveform samples are held as whole numbers, unlike the float ECG arrays.
     */
    val dataOxySrc = MutableLiveData<IntArray?>()
    val pbSpoValue = MutableLiveData<Int?>()

    /**
     * These readings are nullable, so a page can post null to clear a shown value.
     */
    val oxyPr = MutableLiveData<Int?>()
    val spo2 = MutableLiveData<Int?>()
    val pi = MutableLiveData<Int?>()
    val ecgHr = MutableLiveData<Int?>()
}
