/*
 * Activity-scoped model for the trend chart screen that holds only the repository manager passed
 * to its base class and an injected Application; it adds no data methods of its own.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.TrendChartContract;

import javax.inject.Inject;

@ActivityScope
public class TrendChartModel extends BaseModel implements TrendChartContract.Model {
    @Inject
    Application mApplication;

    @Inject
    public TrendChartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mApplication = null;
    }
}
