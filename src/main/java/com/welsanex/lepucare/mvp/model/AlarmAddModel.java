/*
 * Model whose constructor passes a repository manager to BaseModel; its Gson and Application
 * arrive later by field injection and are cleared again in onDestroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.AlarmAddContract;

import javax.inject.Inject;

@ActivityScope
public class AlarmAddModel extends BaseModel implements AlarmAddContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AlarmAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The parent's cleanup runs first; afterwards both fields are null, so code that uses them
        // after destruction hits a NullPointerException.
        this.mGson = null;
        this.mApplication = null;
    }

}
