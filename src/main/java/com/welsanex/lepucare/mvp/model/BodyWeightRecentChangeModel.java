/*
 * Activity-scoped BaseModel implementing the BodyWeightRecentChangeContract model. It adds only an
 * injected Gson and Application, both set after the constructor runs and cleared on destroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BodyWeightRecentChangeContract.Model;
import com.welsanex.lepucare.mvp.contract.BodyWeightRecentChangeContract;

import javax.inject.Inject;

@ActivityScope
public class BodyWeightRecentChangeModel extends BaseModel implements BodyWeightRecentChangeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BodyWeightRecentChangeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first. Afterwards both fields read null, so nothing may use them past
        // this point.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
