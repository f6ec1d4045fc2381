/*
 * Holds an injected Gson and Application for a fragment-scoped dashboard model and makes no
 * requests of its own; both fields are cleared in onDestroy after the base teardown.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.Pc80bDashboardContract;

import javax.inject.Inject;

@FragmentScope
public class Pc80bDashboardModel extends BaseModel implements Pc80bDashboardContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public Pc80bDashboardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the fields are nulled, so later reads of either field get
        // null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
