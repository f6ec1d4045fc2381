/*
 * Activity-scoped model behind SeatContract.Model. It takes its repository manager in the
 * constructor and receives Gson and Application by field injection.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.SeatContract;

import javax.inject.Inject;

@ActivityScope
public class SeatModel extends BaseModel implements SeatContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SeatModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after the base cleanup has run, so reading them after onDestroy
        // gives null.
        this.mGson = null;
        this.mApplication = null;
    }

}
