/*
 * Implements ConnectZhixinContract.Model without adding methods. Construction passes the
 * repository manager to BaseModel, and Gson and Application arrive by field injection afterwards.
 * onDestroy nulls those fields once BaseModel's cleanup is done, so they are unavailable after
 * destruction.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.ConnectZhixinContract.Model;
import com.welsanex.lepucare.mvp.contract.ConnectZhixinContract;

import javax.inject.Inject;

@ActivityScope
public class ConnectZhixinModel extends BaseModel implements ConnectZhixinContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConnectZhixinModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
