/*
 * A model with no request methods of its own: it takes the repository manager in its constructor,
 * gets Gson and the Application by field injection afterwards, and releases both on destroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BfTrendChartContract;

import javax.inject.Inject;

@ActivityScope
public class BfTrendChartModel extends BaseModel implements BfTrendChartContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BfTrendChartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first; afterwards both injected fields are null, so nothing may
        // use them once onDestroy has run.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
