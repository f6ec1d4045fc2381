/*
 * Fetches the check detail for a given time from W20DetailRepository and publishes it as nullable
 * LiveData, with a Boolean loading flag raised around the request.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.data.UiOxyCheckProDetailBean
import com.welsanex.lepucare.mvvm.data.UiOxyDetailBean
import com.welsanex.lepucare.mvvm.repository.W20DetailRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OxyDetailViewModel @Inject constructor(repo: W20DetailRepository) : BaseViewModel() {

    private val repository = repo

    /**
     * Holds null until getOxyDetail has finished at least once, and afterwards holds whatever the
     * repository returned.
     */
    private val mutableOxyCheckPro = MutableLiveData<UiOxyCheckProDetailBean?>(null)
    val oxyCheckPro : LiveData<UiOxyCheckProDetailBean?> = mutableOxyCheckPro

    private val mutableOxyDetail = MutableLiveData<UiOxyDetailBean?>(null)
    val oxyDetail : LiveData<UiOxyDetailBean?> = mutableOxyDetail

    //加载
    private val mutableLoading = MutableLiveData(false)
    val loading : LiveData<Boolean> = mutableLoading


    //读取oxy详情
    fun getOxyDetail(time : Long){
        viewModelScope.launch {
            // Both flag writes happen on the main thread around the suspending call. Observers see
            // true for the duration of the request, then false just before the bean is published.
            mutableLoading.value = true
            val bean = repository.getCheckProOxyDetail(time)
            mutableLoading.value = false
            mutableOxyCheckPro.value = bean
        }
    }

}
