/*
 * Activity-scoped model for the trend graphics screen that carries an injected Gson and
 * Application beside the repository manager from its base class; it defines no queries, and
 * onDestroy drops both injected references after the base teardown runs.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.TrendGraphicsContract;

import javax.inject.Inject;

@ActivityScope
public class TrendGraphicsModel extends BaseModel implements TrendGraphicsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TrendGraphicsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
