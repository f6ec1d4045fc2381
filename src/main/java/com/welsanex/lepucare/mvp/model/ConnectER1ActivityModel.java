/*
 * Holds an injected Gson and Application for the ConnectEr1Contract model without adding any data
 * calls. onDestroy drops both references after the base teardown runs.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.ConnectEr1Contract;

import javax.inject.Inject;

@ActivityScope
public class ConnectER1ActivityModel extends BaseModel implements ConnectEr1Contract.Model {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public ConnectER1ActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
