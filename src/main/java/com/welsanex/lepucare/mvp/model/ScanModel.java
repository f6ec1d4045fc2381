/*
 * Activity-scoped model behind ScanContract.Model. Its repository manager comes through the
 * constructor, and Gson and Application arrive later by field injection.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ScanModel extends BaseModel implements com.welsanex.lepucare.mvp.contract.ScanContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ScanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after the base class cleanup, so any use of them after
        // onDestroy sees null.
        this.mGson = null;
        this.mApplication = null;
    }

}
