/*
 * Builds DatasChangeWeightPresenter instances for Dagger. On each call, get() asks the model and
 * view providers for values and passes them to the constructor through newInstance. @ScopeMetadata
 * records the presenter's fragment scope. The public @Inject fields are not set here; the matching
 * members injector fills them after construction.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.DatasChangeWeightContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class DatasChangeWeightPresenter_Factory implements Factory<DatasChangeWeightPresenter> {
  private final Provider<DatasChangeWeightContract.Model> modelProvider;
  private final Provider<DatasChangeWeightContract.View> rootViewProvider;

  public DatasChangeWeightPresenter_Factory(Provider<DatasChangeWeightContract.Model> modelProvider,
      Provider<DatasChangeWeightContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DatasChangeWeightPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * This static method builds a presenter from values the caller already holds, without going
   * through the providers.
   */
  public static DatasChangeWeightPresenter newInstance(DatasChangeWeightContract.Model model,
      DatasChangeWeightContract.View rootView) {
    return new DatasChangeWeightPresenter(model, rootView);
  }
}
