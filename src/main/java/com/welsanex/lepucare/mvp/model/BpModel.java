/*
 * Activity-scoped BaseModel implementing BpContract.Model. It adds just an injected Gson and
 * Application to what BaseModel receives through its constructor.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BpContract.Model;
import com.welsanex.lepucare.mvp.contract.BpContract;

import javax.inject.Inject;

@ActivityScope
public class BpModel extends BaseModel implements BpContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before both fields are cleared. Any later use of them sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
