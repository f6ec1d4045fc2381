/*
 * Creates RecentDataChangePresenter instances for the activity scope named in ScopeMetadata. On
 * every call, get pulls a model and a view from the providers stored by the constructor and
 * forwards them to newInstance. newInstance does nothing but call the presenter constructor, so
 * this class sets none of the @Inject fields.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.RecentDataChangeContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class RecentDataChangePresenter_Factory implements Factory<RecentDataChangePresenter> {
  private final Provider<RecentDataChangeContract.Model> modelProvider;

  private final Provider<RecentDataChangeContract.View> viewProvider;

  /**
   * Both providers are kept as given; nothing is fetched from them until get is called.
   */
  public RecentDataChangePresenter_Factory(Provider<RecentDataChangeContract.Model> modelProvider,
      Provider<RecentDataChangeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RecentDataChangePresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static RecentDataChangePresenter newInstance(RecentDataChangeContract.Model model,
      RecentDataChangeContract.View view) {
    return new RecentDataChangePresenter(model, view);
  }
}
