/*
 * Model behind BodyFatEditUserNameContract. The repository manager arrives through the
 * constructor, while Gson and the Application are set as fields only after construction, so the
 * constructor cannot use them.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BodyFatEditUserNameContract;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BodyFatEditUserNameModel extends BaseModel implements BodyFatEditUserNameContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BodyFatEditUserNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Object, Object>> updateUserName(String newName, String userId) {
        return null;
    }

    @Override
    public void onDestroy() {
        // The fields are cleared after the base class teardown runs. Anything that calls into this
        // model after onDestroy will find both of them null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
