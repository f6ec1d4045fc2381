/*
 * Activity-scoped model implementing BabyO2SettingContract.Model. The repository manager arrives
 * through the constructor, Gson and Application arrive through field injection, and onDestroy
 * clears both injected fields.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BabyO2SettingContract;

import javax.inject.Inject;

/**
 * MVP_MODEL
 */
@ActivityScope
public class BabyO2SettingModel extends BaseModel implements BabyO2SettingContract.Model {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public BabyO2SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled only after super.onDestroy has run, so the destroyed model stops holding the Gson
        // and the Application.
        mGson = null;
        mApplication = null;
    }
}
