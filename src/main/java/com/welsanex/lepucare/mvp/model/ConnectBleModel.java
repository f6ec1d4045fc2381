/*
 * Implements ConnectBleContract.Model without any methods of its own. It takes a repository
 * manager in its constructor and gets Gson and Application through field injection. onDestroy
 * nulls both fields after BaseModel's cleanup has run.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.ConnectBleContract.Model;
import com.welsanex.lepucare.mvp.contract.ConnectBleContract;

import javax.inject.Inject;

@ActivityScope
public class ConnectBleModel extends BaseModel implements ConnectBleContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConnectBleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
