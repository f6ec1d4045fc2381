/*
 * Activity-scoped model that holds the shared repository manager and an injected Gson and
 * Application, and makes no data calls of its own.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.Er1AiAnalysisContract;

import javax.inject.Inject;

@ActivityScope
public class Er1AiAnalysisModel extends BaseModel
        implements Er1AiAnalysisContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    final String AccessToken = "YOUR_ACCESS_TOKEN";

    @Inject
    public Er1AiAnalysisModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first; then both injected references are dropped so this
        // model no longer holds the Application after the screen ends.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
