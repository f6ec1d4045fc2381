/*
 * View model exposing the latest AI count as observable LiveData. It starts empty and is filled by
 * postValue from the callback.
 */
package com.welsanex.lepucare.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsanex.lepucare.mvp.model.entity.AITimes;

public class AiTimeViewModel extends ViewModel {
    public MutableLiveData<AITimes> aiTimesLiveData;

    public AiTimeViewModel() {
        new MutableLiveData<>();
        aiTimesLiveData = new MutableLiveData<>();
    }
}
