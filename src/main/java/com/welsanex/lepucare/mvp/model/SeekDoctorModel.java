/*
 * Fragment-scoped model behind SeekDoctorContract.Model. Its repository manager comes through the
 * constructor, and Gson and Application are set by field injection after it is built.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.SeekDoctorContract;

import javax.inject.Inject;

@FragmentScope
public class SeekDoctorModel extends BaseModel implements SeekDoctorContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SeekDoctorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared once the base cleanup is done, so any code reading them after
        // onDestroy sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
