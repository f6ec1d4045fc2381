/*
 * Fragment-scoped model for the fat-change contract. It gets a repository manager through its
 * constructor and a Gson and Application through fields, and it declares no request methods of its
 * own beyond releasing those fields on destroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.DatasChangeFatContract;

import javax.inject.Inject;

@FragmentScope
public class DatasChangeFatModel extends BaseModel implements DatasChangeFatContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DatasChangeFatModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, and afterwards both fields are null, so the model must not
        // be reused.
        this.mGson = null;
        this.mApplication = null;
    }
}
