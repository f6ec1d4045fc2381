package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BalanceContract;

import javax.inject.Inject;

/**
 * Activity-scoped; the fields are nulled in onDestroy and must not be read after that.
 */
@ActivityScope
public class BalanceModel extends BaseModel implements BalanceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BalanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The parent cleanup runs before the local references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
