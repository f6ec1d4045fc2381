package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Holds injected Gson and Application for the activity scope but declares no requests of its own.
 */
@ActivityScope
public class O2RingSettingModel extends BaseModel {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public O2RingSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the Application reference after teardown keeps the model from holding it once
        // the scope ends.
        this.mGson = null;
        this.mApplication = null;
    }
}
