/*
 * A Dagger factory that builds a SleepPresenter by taking a model and a view from its two
 * providers and calling the constructor. Field injection is left to
 * SleepPresenter_MembersInjector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.SleepContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class SleepPresenter_Factory implements Factory<SleepPresenter> {
  private final Provider<SleepContract.Model> modelProvider;

  private final Provider<SleepContract.View> rootViewProvider;

  public SleepPresenter_Factory(Provider<SleepContract.Model> modelProvider, Provider<SleepContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SleepPresenter get() {
    // Each call asks both providers again. Sharing one presenter per activity depends on the
    // component honouring the ActivityScope recorded above, not on this class.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static SleepPresenter newInstance(SleepContract.Model model, SleepContract.View rootView) {
    return new SleepPresenter(model, rootView);
  }
}
