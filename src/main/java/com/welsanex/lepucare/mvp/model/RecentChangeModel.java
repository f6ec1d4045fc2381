/*
 * Fragment-scoped model for the RecentChange contract. It holds the repository manager through
 * BaseModel, gets Gson and Application by field injection after construction, and adds no data
 * methods.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.RecentChangeContract.Model;
import com.welsanex.lepucare.mvp.contract.RecentChangeContract;

import javax.inject.Inject;

@FragmentScope
public class RecentChangeModel extends BaseModel implements RecentChangeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RecentChangeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected references after the base teardown, so a destroyed model keeps no
     * Application or Gson alive.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
