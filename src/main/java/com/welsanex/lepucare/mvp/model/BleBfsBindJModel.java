/*
 * Activity-scoped model behind BleBfsBindJContract.Model that adds no data access of its own; it
 * hands the repository manager to BaseModel and keeps an injected Gson and Application.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BleBfsBindJContract;

import javax.inject.Inject;

@ActivityScope
public class BleBfsBindJModel extends BaseModel implements BleBfsBindJContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BleBfsBindJModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // BaseModel's teardown runs first, then both references are cleared, so they read null
        // afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
