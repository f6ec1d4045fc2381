/*
 * Model behind BpTrendChartContract that adds no calls of its own. It only keeps the repository
 * manager from BaseModel and the injected Gson and Application, and clears the latter two on
 * destroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BpTrendChartContract;

import javax.inject.Inject;

@ActivityScope
public class BpTrendChartModel extends BaseModel implements BpTrendChartContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BpTrendChartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
