/*
 * Fragment-scoped model for the weight-change contract. It passes the repository manager to the
 * base class, receives Gson and Application by field injection, and adds no request methods, only
 * releasing those fields on destroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.DatasChangeWeightContract;

import javax.inject.Inject;

@FragmentScope
public class DatasChangeWeightModel extends BaseModel implements DatasChangeWeightContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DatasChangeWeightModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after the base teardown, after which both fields are null, so a destroyed model
        // must not be used again.
        this.mGson = null;
        this.mApplication = null;
    }
}
