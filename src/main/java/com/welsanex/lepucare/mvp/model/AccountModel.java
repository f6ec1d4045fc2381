/*
 * Activity-scoped model for the account screen. It receives its repository manager through the
 * constructor, and Gson and Application through field injection.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.AccountContract;

import javax.inject.Inject;

/**
 * Model 层实现
 */
@ActivityScope
public class AccountModel extends BaseModel implements AccountContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the parent cleanup, so the destroyed model no longer
        // holds them.
        this.mGson = null;
        this.mApplication = null;
    }
}
