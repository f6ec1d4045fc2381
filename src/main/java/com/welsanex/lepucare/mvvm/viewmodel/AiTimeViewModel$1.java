/*
 * Callback that publishes a successful AI count result into the owning view model's LiveData.
 * Failures are ignored, so observers keep the last posted value.
 */
package com.welsanex.lepucare.mvvm.viewmodel;

import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvvm.Callback;

public class AiTimeViewModel$1 implements Callback<AITimes> {
    public final AiTimeViewModel viewModel;

    public AiTimeViewModel$1(AiTimeViewModel aiTimeViewModel) {
        this.viewModel = aiTimeViewModel;
    }

    @Override
    public void onSuccess(AITimes o) {
        // postValue is used so this can run off the main thread; observers receive the value later
        // on the main thread.
        this.viewModel.aiTimesLiveData.postValue(o);
    }

    @Override
    public void onFailed(String err) {
    }
}
