/*
 * Holds the data layer for the device screen but makes no requests of its own; it keeps the
 * repository manager in the base class plus the injected Gson and Application fields, and drops
 * those fields again in onDestroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.MyDeviceActivityContract.Model;
import com.welsanex.lepucare.mvp.contract.MyDeviceActivityContract;

import javax.inject.Inject;

@ActivityScope
public class MyDeviceActivityModel extends BaseModel implements MyDeviceActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyDeviceActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
