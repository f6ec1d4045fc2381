/*
 * Dagger factory for BpmManagePresenter. get pulls a model and a view from the two providers on
 * each call and builds the presenter through newInstance. Its four injected fields are left null
 * and are filled later by the members injector. Scoping to the activity is done by the component,
 * not by this factory.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BpmManageContract;
import com.welsanex.lepucare.mvp.contract.BpmManageContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BpmManagePresenter_Factory implements Factory<BpmManagePresenter> {
  private final Provider<BpmManageContract.Model> modelProvider;

  private final Provider<BpmManageContract.View> rootViewProvider;

  public BpmManagePresenter_Factory(Provider<BpmManageContract.Model> modelProvider,
      Provider<BpmManageContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BpmManagePresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Builds the presenter directly from instances the caller already holds, without touching the
   * providers.
   */
  public static BpmManagePresenter newInstance(BpmManageContract.Model model, BpmManageContract.View rootView) {
    return new BpmManagePresenter(model, rootView);
  }
}
