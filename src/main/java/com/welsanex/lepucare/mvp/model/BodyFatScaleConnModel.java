/*
 * Model for BodyFatScaleConnContract with no operations beyond BaseModel. It takes a repository
 * manager in its constructor and gets Gson and the Application by field injection after
 * construction.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class BodyFatScaleConnModel extends BaseModel implements com.welsanex.lepucare.mvp.contract.BodyFatScaleConnContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BodyFatScaleConnModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Nulls both fields once the base teardown has run.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
