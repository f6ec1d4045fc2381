/*
 * Activity-scoped model for the RecentDataChange contract. It keeps the repository manager via
 * BaseModel, receives Gson and Application by field injection, and declares no data methods.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.RecentDataChangeContract.Model;
import com.welsanex.lepucare.mvp.contract.RecentDataChangeContract;

import javax.inject.Inject;

@ActivityScope
public class RecentDataChangeModel extends BaseModel implements RecentDataChangeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RecentDataChangeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After the base teardown, nulls both injected fields so this model no longer references the
     * Application or Gson.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
