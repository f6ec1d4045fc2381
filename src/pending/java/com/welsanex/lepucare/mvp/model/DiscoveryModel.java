package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.DiscoveryContract;

import javax.inject.Inject;

/**
 * Fragment scoped, unlike the activity-scoped models here, so one instance lives as long as its
 * fragment component.
 */
@FragmentScope
public class DiscoveryModel extends BaseModel implements DiscoveryContract.Model {

    /**
     * Public constant holding a display name; nothing in this class reads it.
     */
    public static final String LEPU_DOCTOR = "示例健康平台";
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DiscoveryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping references after the base teardown lets the model release Gson and the
        // Application once destroyed; later use sees null.
        this.mGson = null;
        this.mApplication = null;
    }


}
