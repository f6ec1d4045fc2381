/*
 * Activity-scoped model for EcgProductBaseFragmentContract with no data methods of its own. It
 * only keeps the injected Gson and Application, and clears both in onDestroy after the base
 * cleanup.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.EcgProductBaseFragmentContract;

import javax.inject.Inject;

@ActivityScope
public class EcgProductBaseFragmentModel extends BaseModel implements EcgProductBaseFragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EcgProductBaseFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
