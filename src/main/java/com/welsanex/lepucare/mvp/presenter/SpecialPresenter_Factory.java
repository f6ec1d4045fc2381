/*
 * A Dagger factory for SpecialPresenter that passes the model and view taken from its two
 * providers to the constructor. The injected fields are set afterwards by
 * SpecialPresenter_MembersInjector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.SpecialContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class SpecialPresenter_Factory implements Factory<SpecialPresenter> {
  private final Provider<SpecialContract.Model> modelProvider;

  private final Provider<SpecialContract.View> rootViewProvider;

  public SpecialPresenter_Factory(Provider<SpecialContract.Model> modelProvider, Provider<SpecialContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SpecialPresenter get() {
    // Both providers are queried on every get(). Whether callers share one presenter depends on
    // how the component applies the ActivityScope recorded on this class.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static SpecialPresenter newInstance(SpecialContract.Model model, SpecialContract.View rootView) {
    return new SpecialPresenter(model, rootView);
  }
}
