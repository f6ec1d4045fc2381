/*
 * Activity-scoped model for the deal-detail contract. It gets its repository manager by
 * constructor and its Gson and Application by field injection, and adds no request methods, only
 * clearing those fields on destroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.DealDetailContract;

import javax.inject.Inject;

@ActivityScope
public class DealDetailModel extends BaseModel implements DealDetailContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DealDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so both fields are null from here on and the model must
        // not be reused.
        this.mGson = null;
        this.mApplication = null;
    }
}
