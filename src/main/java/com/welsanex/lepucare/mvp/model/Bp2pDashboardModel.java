/*
 * Fragment-scoped BaseModel, implementing no contract interface, that holds an injected Gson and
 * Application alongside the repository manager passed to its constructor.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class Bp2pDashboardModel extends BaseModel {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public Bp2pDashboardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Fields are cleared only after base teardown.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
