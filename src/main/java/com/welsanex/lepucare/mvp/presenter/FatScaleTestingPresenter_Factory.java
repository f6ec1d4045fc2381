/*
 * Dagger factory for the fragment-scoped FatScaleTestingPresenter. get() pulls a model and a view
 * from the two providers and delegates to newFatScaleTestingPresenter, which simply calls the
 * constructor.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.FatScaleTestingContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class FatScaleTestingPresenter_Factory implements Factory<FatScaleTestingPresenter> {
  private final Provider<FatScaleTestingContract.Model> modelProvider;

  private final Provider<FatScaleTestingContract.View> rootViewProvider;

  public FatScaleTestingPresenter_Factory(Provider<FatScaleTestingContract.Model> modelProvider, Provider<FatScaleTestingContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Every call builds a fresh presenter from fresh provider values; the scope recorded in the
   * annotation is not enforced by this class.
   */
  @Override
  public FatScaleTestingPresenter get() {
    return newFatScaleTestingPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static FatScaleTestingPresenter newFatScaleTestingPresenter(FatScaleTestingContract.Model model, FatScaleTestingContract.View rootView) {
    return new FatScaleTestingPresenter(model, rootView);
  }
}
