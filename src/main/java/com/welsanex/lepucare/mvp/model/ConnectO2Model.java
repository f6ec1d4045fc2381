/*
 * Extends the repository-backed base model with a Gson and an Application, both set into public
 * fields after construction, and releases them on destroy.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.ConnectO2Contract;

import javax.inject.Inject;

@FragmentScope
public class ConnectO2Model extends BaseModel implements ConnectO2Contract.Model {

  @Inject
  public Gson mGson;
  @Inject
  public Application mApplication;

  @Inject
  public ConnectO2Model(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }


  @Override
  public void onDestroy() {
    // Base cleanup runs first, then both injected fields become null, so any use after destruction
    // sees null.
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }
}
