/*
 * Dagger factory for FatScaleDetailInfoPresenter, recording ActivityScope in its scope metadata.
 * get() asks the two providers for a model and a view and passes them to newInstance, which calls
 * the @Inject constructor. This factory sets none of the @Inject fields, and every get() builds a
 * new presenter.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.FatScaleDetailInfoContract.Model;
import com.welsanex.lepucare.mvp.contract.FatScaleDetailInfoContract.View;
import com.welsanex.lepucare.mvp.contract.FatScaleDetailInfoContract;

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
public final class FatScaleDetailInfoPresenter_Factory implements Factory<FatScaleDetailInfoPresenter> {
  private final Provider<FatScaleDetailInfoContract.Model> modelProvider;

  private final Provider<FatScaleDetailInfoContract.View> rootViewProvider;

  public FatScaleDetailInfoPresenter_Factory(Provider<FatScaleDetailInfoContract.Model> modelProvider,
      Provider<FatScaleDetailInfoContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FatScaleDetailInfoPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static FatScaleDetailInfoPresenter newInstance(FatScaleDetailInfoContract.Model model,
      FatScaleDetailInfoContract.View rootView) {
    return new FatScaleDetailInfoPresenter(model, rootView);
  }
}
