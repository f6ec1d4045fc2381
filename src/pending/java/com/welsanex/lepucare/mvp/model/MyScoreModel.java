package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.MyScoreContract.Model;
import com.welsanex.lepucare.mvp.contract.MyScoreContract;

import javax.inject.Inject;

/**
 * One instance per activity scope. Its fields are injected after construction and cleared in
 * onDestroy.
 */
@ActivityScope
public class MyScoreModel extends BaseModel implements MyScoreContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyScoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
