/*
 * Activity-scoped model implementing BodyFatDataShareContract.Model without data access of its
 * own; it passes the repository manager to BaseModel, and its Gson and Application fields are
 * injected after construction.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BodyFatDataShareContract;

import javax.inject.Inject;

@ActivityScope
public class BodyFatDataShareModel extends BaseModel implements BodyFatDataShareContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BodyFatDataShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Runs BaseModel's teardown before clearing both references, so they read null afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
