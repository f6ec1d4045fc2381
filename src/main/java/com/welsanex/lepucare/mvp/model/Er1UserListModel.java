/*
 * Implements Er1UserListContract.Model without any data methods. The model only holds the
 * field-injected Gson and Application, and onDestroy runs the base cleanup and then clears both
 * references.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.Er1UserListContract;

import javax.inject.Inject;

@ActivityScope
public class Er1UserListModel extends BaseModel implements Er1UserListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public Er1UserListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
