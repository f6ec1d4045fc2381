/*
 * Builds RealNamePresenter instances from a model provider and a view provider. On every call, get
 * asks both providers for a value and passes the two values to newInstance, which only runs the
 * constructor, so the four @Inject fields are not set here. ScopeMetadata records the activity
 * scope.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.RealNameContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class RealNamePresenter_Factory implements Factory<RealNamePresenter> {
  private final Provider<RealNameContract.Model> modelProvider;

  private final Provider<RealNameContract.View> viewProvider;

  public RealNamePresenter_Factory(Provider<RealNameContract.Model> modelProvider,
      Provider<RealNameContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RealNamePresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static RealNamePresenter newInstance(RealNameContract.Model model,
      RealNameContract.View view) {
    return new RealNamePresenter(model, view);
  }
}
