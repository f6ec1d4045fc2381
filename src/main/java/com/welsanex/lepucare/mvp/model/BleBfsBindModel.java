/*
 * Activity-scoped model extending BaseModel without implementing any contract interface; it
 * forwards the repository manager to BaseModel and holds an injected Gson and Application.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class BleBfsBindModel extends BaseModel {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BleBfsBindModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Calls BaseModel's teardown before clearing both fields, leaving them null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
