/*
 * Model layer for the fat-scale test screen. It adds no data methods of its own: it keeps an
 * injected Gson and Application next to the repository manager given to BaseModel, and drops both
 * on destroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.FatScaleTestContract;

import javax.inject.Inject;

/**
 * 体脂称测试的Model层
 *
 */
@ActivityScope
public class FatScaleTestModel extends BaseModel implements FatScaleTestContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FatScaleTestModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after the base cleanup, so any use of the fields after onDestroy sees
        // null.
        this.mGson = null;
        this.mApplication = null;
    }
}
