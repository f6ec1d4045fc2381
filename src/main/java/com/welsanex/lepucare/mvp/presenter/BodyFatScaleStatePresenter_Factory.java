/*
 * Dagger factory for BodyFatScaleStatePresenter. get pulls the model and view from their providers
 * and passes them to the constructor, and newInstance does the same for callers that already hold
 * both. The four @Inject fields are not touched here and are filled in a separate step.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.BodyFatScaleStateContract;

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
public final class BodyFatScaleStatePresenter_Factory implements Factory<BodyFatScaleStatePresenter> {
  private final Provider<BodyFatScaleStateContract.Model> modelProvider;

  private final Provider<BodyFatScaleStateContract.View> rootViewProvider;

  public BodyFatScaleStatePresenter_Factory(Provider<BodyFatScaleStateContract.Model> modelProvider,
      Provider<BodyFatScaleStateContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BodyFatScaleStatePresenter get() {
    // A new presenter is built on every call; keeping a single one per activity scope is up to the
    // component using this factory.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static BodyFatScaleStatePresenter newInstance(BodyFatScaleStateContract.Model model,
      BodyFatScaleStateContract.View rootView) {
    return new BodyFatScaleStatePresenter(model, rootView);
  }
}
