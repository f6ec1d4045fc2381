/*
 * Dagger factory for InformationPresenter. get() reads the model and root view from its providers
 * on each call and hands them to newInstance, which only calls the constructor. The page counter
 * starts at its default of 1, and the injected fields stay unset until the members injector runs.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.InformationContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  private final Provider<InformationContract.Model> modelProvider;

  private final Provider<InformationContract.View> rootViewProvider;

  public InformationPresenter_Factory(
      Provider<InformationContract.Model> modelProvider,
      Provider<InformationContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public InformationPresenter get() {
    // Model first, then view, matching the constructor's parameter order.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static InformationPresenter newInstance(
      InformationContract.Model model, InformationContract.View rootView) {
    return new InformationPresenter(model, rootView);
  }
}
