/*
 * Model layer for the fat-scale screen shown while a test runs, scoped to a fragment. It holds an
 * injected Gson and Application beside the repository manager passed to BaseModel, and releases
 * both in onDestroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.FatScaleTestingContract;

import javax.inject.Inject;

/**
 * 体脂称测试中的Model层
 *
 */
@FragmentScope
public class FatScaleTestingModel extends BaseModel implements FatScaleTestingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FatScaleTestingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy(), so later reads of these fields get null.
        this.mGson = null;
        this.mApplication = null;
    }
}
