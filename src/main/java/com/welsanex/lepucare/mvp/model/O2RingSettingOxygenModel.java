/*
 * Model for the oxygen setting screen that holds only an injected Gson and Application and does no
 * data work of its own. onDestroy clears both fields after the base cleanup, so any later use sees
 * null.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.O2RingSettingOxygenContract;

import javax.inject.Inject;

@ActivityScope
public class O2RingSettingOxygenModel extends BaseModel implements O2RingSettingOxygenContract.Model {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public O2RingSettingOxygenModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
