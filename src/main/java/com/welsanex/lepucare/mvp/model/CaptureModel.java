package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.CaptureContract.Model;
import com.welsanex.lepucare.mvp.contract.CaptureContract;

import javax.inject.Inject;

/**
 * Activity scope means one instance per activity component, so onDestroy runs once per that
 * lifetime.
 */
@ActivityScope
public class CaptureModel extends BaseModel implements CaptureContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CaptureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Clearing the injected fields after the base teardown drops references to the application and
     * Gson; any use after this point sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
