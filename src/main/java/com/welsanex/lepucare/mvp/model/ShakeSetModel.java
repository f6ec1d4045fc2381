/*
 * Holds the injected Gson and Application next to the repository manager given to BaseModel, and
 * defines no requests of its own; onDestroy drops both injected references after the base class
 * cleanup.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.ShakeSetContract;

import javax.inject.Inject;

@ActivityScope
public class ShakeSetModel extends BaseModel implements ShakeSetContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShakeSetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Reading either field after this call gives null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
