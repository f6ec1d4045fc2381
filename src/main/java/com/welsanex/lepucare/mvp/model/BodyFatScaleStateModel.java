/*
 * An ActivityScope model that gets its repository manager through the constructor and a Gson and
 * an Application by field injection, and adds no requests of its own.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleStateContract;

import javax.inject.Inject;

@ActivityScope
public class BodyFatScaleStateModel extends BaseModel implements BodyFatScaleStateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BodyFatScaleStateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy both fields are null, so any use of them after destroy fails with a null
        // reference.
        this.mGson = null;
        this.mApplication = null;
    }

}
