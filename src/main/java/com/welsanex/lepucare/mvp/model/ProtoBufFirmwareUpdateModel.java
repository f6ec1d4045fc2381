/*
 * Model for the firmware update screen. It holds only injected Gson and Application and releases
 * both on destroy, with no requests of its own.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.ProtoBufFirmwareUpdateContract;

import javax.inject.Inject;

@ActivityScope
public class ProtoBufFirmwareUpdateModel extends BaseModel implements ProtoBufFirmwareUpdateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProtoBufFirmwareUpdateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clearing the fields lets the screen's Application and Gson references go once the model is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
