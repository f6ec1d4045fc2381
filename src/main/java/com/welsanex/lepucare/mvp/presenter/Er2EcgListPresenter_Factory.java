/*
 * Dagger factory for Er2EcgListPresenter, with the presenter's ActivityScope recorded in its scope
 * metadata. get() asks both providers and passes the results to newInstance, which calls the
 * presenter's two-argument constructor. create() wraps a pair of providers in a new factory. The
 * factory keeps no presenter, so every get() returns a fresh one.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Er2EcgListContract.Model;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract.View;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Er2EcgListPresenter_Factory implements Factory<Er2EcgListPresenter> {
  private final Provider<Er2EcgListContract.Model> modelProvider;

  private final Provider<Er2EcgListContract.View> rootViewProvider;

  public Er2EcgListPresenter_Factory(Provider<Er2EcgListContract.Model> modelProvider,
      Provider<Er2EcgListContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Er2EcgListPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  // create() only stores the providers; nothing is requested from them until get() is called.
  public static Er2EcgListPresenter_Factory create(Provider<Er2EcgListContract.Model> modelProvider,
      Provider<Er2EcgListContract.View> rootViewProvider) {
    return new Er2EcgListPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static Er2EcgListPresenter newInstance(Er2EcgListContract.Model model,
      Er2EcgListContract.View rootView) {
    return new Er2EcgListPresenter(model, rootView);
  }
}
