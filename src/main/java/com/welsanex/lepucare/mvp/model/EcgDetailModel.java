/*
 * Gives the ECG detail screen a BaseModel bound to the repository manager, with injected Gson and
 * Application fields that onDestroy sets to null after the base teardown; it declares no request
 * methods of its own.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.EcgDetailContract;

import javax.inject.Inject;

@ActivityScope
public class EcgDetailModel extends BaseModel implements EcgDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EcgDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
