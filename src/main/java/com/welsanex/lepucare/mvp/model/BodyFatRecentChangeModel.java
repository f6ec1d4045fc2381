/*
 * Model for BodyFatRecentChangeContract that adds no operations of its own. It keeps the
 * repository manager passed to its constructor and receives Gson and the Application by field
 * injection.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BodyFatRecentChangeContract;

import javax.inject.Inject;

@ActivityScope
public class BodyFatRecentChangeModel extends BaseModel implements BodyFatRecentChangeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BodyFatRecentChangeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clears both injected references after the base teardown.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
