/*
 * Creates RecentChangePresenter instances for the fragment scope recorded in ScopeMetadata. Each
 * get call fetches a model and a view from the two providers this factory was built with and hands
 * them to newInstance. newInstance only calls the constructor, so the @Inject fields are not set
 * here. Callers that already hold a model and a view can use newInstance directly.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.RecentChangeContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class RecentChangePresenter_Factory implements Factory<RecentChangePresenter> {
  private final Provider<RecentChangeContract.Model> modelProvider;

  private final Provider<RecentChangeContract.View> viewProvider;

  public RecentChangePresenter_Factory(Provider<RecentChangeContract.Model> modelProvider,
      Provider<RecentChangeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RecentChangePresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static RecentChangePresenter newInstance(RecentChangeContract.Model model,
      RecentChangeContract.View view) {
    return new RecentChangePresenter(model, view);
  }
}
