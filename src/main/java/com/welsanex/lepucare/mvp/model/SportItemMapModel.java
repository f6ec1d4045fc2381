/*
 * Fragment-scoped MVP model with no data methods of its own. It holds the repository manager
 * passed to its base class, plus an injected Gson and Application.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.SportItemMapContract;

import javax.inject.Inject;

@FragmentScope
public class SportItemMapModel extends BaseModel implements SportItemMapContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SportItemMapModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after the base teardown, so any use of these fields after onDestroy
        // sees null.
        this.mGson = null;
        this.mApplication = null;
    }

}
