/*
 * Activity-scoped model holding the repository manager, which goes to the base class, plus an
 * injected Gson and Application that it drops on destroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class DashboardEr2Model extends BaseModel {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DashboardEr2Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after the base teardown, so any use of them on a destroyed
        // model sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
