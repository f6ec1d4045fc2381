/*
 * Activity-scoped MVP model with no data methods of its own. It holds the repository manager
 * passed to its base class, plus an injected Gson and Application.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.SportItemDetailContract;

import javax.inject.Inject;

@ActivityScope
public class SportItemDetailModel extends BaseModel implements SportItemDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SportItemDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base teardown, so nothing may use them once onDestroy
        // has run.
        this.mGson = null;
        this.mApplication = null;
    }

}
