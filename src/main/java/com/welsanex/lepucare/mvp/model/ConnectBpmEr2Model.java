/*
 * Implements ConnectBpmEr2Contract.Model with no request methods, holding only a repository
 * manager and injected Gson and Application. Unlike its sibling models it carries no scope
 * annotation. onDestroy clears both injected fields.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.ConnectBpmEr2Contract.Model;
import com.welsanex.lepucare.mvp.contract.ConnectBpmEr2Contract;

import javax.inject.Inject;

public class ConnectBpmEr2Model extends BaseModel implements ConnectBpmEr2Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConnectBpmEr2Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
