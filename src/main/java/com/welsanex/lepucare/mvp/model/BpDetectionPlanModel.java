/*
 * Activity-scoped BaseModel implementing the BpDetectionPlanContract model. Its only additions are
 * an injected Gson and Application, filled in after construction.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BpDetectionPlanContract;

import javax.inject.Inject;

@ActivityScope
public class BpDetectionPlanModel extends BaseModel implements BpDetectionPlanContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    @Inject
    public BpDetectionPlanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Teardown of the base comes first. Afterwards both injected fields are null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
