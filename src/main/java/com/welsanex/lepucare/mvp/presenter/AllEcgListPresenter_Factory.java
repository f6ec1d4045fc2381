/*
 * Dagger provider for AllEcgListPresenter: get() reads a model and a view from its two providers
 * and passes them to the constructor. The ActivityScope value is only recorded here. The factory
 * caches nothing, so every get() returns a new presenter whose @Inject fields are still unset.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.AllEcgContract;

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
public final class AllEcgListPresenter_Factory implements Factory<AllEcgListPresenter> {
  private final Provider<AllEcgContract.Model> modelProvider;

  private final Provider<AllEcgContract.View> rootViewProvider;

  public AllEcgListPresenter_Factory(Provider<AllEcgContract.Model> modelProvider,
      Provider<AllEcgContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AllEcgListPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  // Static constructor call for callers that already have the values and don't need the providers.
  public static AllEcgListPresenter newInstance(AllEcgContract.Model model, AllEcgContract.View rootView) {
    return new AllEcgListPresenter(model, rootView);
  }
}
